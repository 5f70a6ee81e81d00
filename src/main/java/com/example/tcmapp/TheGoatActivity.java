/*
 * Sets up the status bar, then fills a ViewPager with a single FragmentTheGoat through the shared
 * fragment pager adapter. It also makes the back image finish the activity. The page content lives
 * in that fragment; this activity supplies only the frame and the navigation back.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentTheGoat;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class TheGoatActivity extends AppCompatActivity {
    private TextView alertText;
    private String boyOne = "闷骚: 外表看起来就很沉默，话也不多，其实心里想得可多可远了。";
    private String boyTwo = "实际: 他们更相信物质作用力所能够证实的感情比语言或者其他那些更实在和可靠。";
    private String boyThree = "执着: 摩羯男习惯固执且谨慎地坚持认定的事，所以也经常与机会擦身而过。";
    private String girlOne = "务实: 极端现实的你们，终身都在为着实现目标而努力，连做梦都与现实有关。";
    private String girlTwo = "独立: 不喜欢拘泥于家庭生活，更加喜欢有自己的事业，自己的朋友。";
    private String girlThree = "正义: 总是一副“路见不平拔刀相助”的侠义心肠。";
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    private ViewPager mViewPager;

    private TextView boyOneText;
    private TextView boyTwoText;
    private TextView boyThreeText;
    private TextView girlOneText;
    private TextView girlTwoText;
    private TextView girlThreeText;

    private List<Fragment> mContents;
    private ImageView returnImg;

    //状态栏
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_the_goat_base);

        //设置黑色字体
        View statusBar = findViewById(R.id.view_status);
        // Colours the status bar view from the layout with second_color before the pager is built.
        sbu.statusBarClor(this, statusBar, R.color.second_color);
        sbu.setCommonUI(this, true);

        returnImg = findViewById(R.id.back_img);

        mViewPager = findViewById(R.id.the_goat_pager);
        // With only one page there is no neighbour to keep alive, so a limit of 1 has no effect
        // beyond the default behaviour.
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();
        FragmentTheGoat fragmentTheGoat = new FragmentTheGoat();
        mContents.add(fragmentTheGoat);


        // The adapter takes the support fragment manager and the page list, and it serves the
        // pages in list order, here just the one fragment.
        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents);

        mViewPager.setAdapter(adapter);

        clickBack();
    }

    /**
     * Called once at the end of onCreate, after returnImg has been found; calling it earlier would
     * dereference a null field.
     */
    public void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Finishing pops this screen, returning to whatever activity started it.
                TheGoatActivity.this.finish();
            }
        });
    }
}
