/*
 * Hosts a single FragmentSkyBalance page in a ViewPager under a status bar tinted second_color,
 * and the back image finishes the activity. The layout must be set before the views are looked up,
 * and returnImg must be found before clickBack attaches its listener to it.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentSkyBalance;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class SkyBalanceActivity extends AppCompatActivity {

    private List<Fragment> mContents;
    private ViewPager mViewPager;
    private ImageView returnImg;
    private TextView alertText;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    private TextView boyOneText;
    private TextView boyTwoText;
    private TextView boyThreeText;
    private TextView girlOneText;
    private TextView girlTwoText;
    private TextView girlThreeText;

    /**
     * Each trait string is written as a short label, a colon, and then a description.
     */
    private String boyOne = "花心: 虽然你们是体贴入微的好恋人，但过分讨好的异性缘却难免有朝三暮四的嫌疑。";
    private String boyTwo = "温柔: 他们很注意自己的形象，在社交场合也是保持自己彬彬有礼的绅士风度。";
    private String boyThree = "善交: 能说会道的你们在任何场合都深得别人的欢心。";
    private String girlOne = "追求美感: 天生追求“美感”的天秤女，本来就是美的化身，拥有着天使的面孔魔鬼的身材。";
    private String girlTwo = "艺术性强: 就算是生活中再平凡的小事，天秤女都能将其幻化得奇妙无穷！";
    private String girlThree = "外貌协会: 你们就是典型的外貌协会会员，注重外表之余往往会弱化看人的能力。";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_sky_balance_base);

        View statusBarView = findViewById(R.id.view_status);
        sbu.statusBarClor(SkyBalanceActivity.this,statusBarView,R.color.second_color);
        sbu.setCommonUI(SkyBalanceActivity.this,true);

        returnImg = findViewById(R.id.back_img);

        mViewPager = findViewById(R.id.sky_balance_pager);
        // 设置缓存页数为1
        mViewPager.setOffscreenPageLimit(1);

        mContents = new ArrayList<>();
        // The list handed to MyFragmentPagerAdapter holds one fragment, so the pager has exactly
        // one page.
        Fragment fragmentSkyBalance = new FragmentSkyBalance();
        mContents.add(fragmentSkyBalance);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        clickBack();
    }

    /**
     * Attaches the listener that closes the screen when the back image is tapped.
     */
    public void clickBack() {
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
