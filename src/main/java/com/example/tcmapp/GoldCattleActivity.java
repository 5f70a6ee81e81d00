/*
 * Shows one result page for a star sign: the activity tints the status bar, puts a single
 * FragmentGoldCattle in a ViewPager through the shared pager adapter, and wires the back image.
 * The pager holds only this one fragment, so there is no paging between results. Tapping the back
 * image finishes the activity, which returns the user to the screen below it.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentGoldCattle;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class GoldCattleActivity extends AppCompatActivity {
    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private ImageView returnImg;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    private String boyOne = "可靠:" + " " +  "不管是物质还是感情，现实主义的你们总是以“可靠”作为自己一切的衡量标准。";
    private String boyTwo = "坚定:" + " " +  "一根筋的特性让你们认定一件事情就会很专注的去执行。";
    private String boyThree = "沉稳:" + " " +  "性格保守且沉稳的金牛座男生，如同归隐诗人般追求安稳静谧的田园生活。";
    private String girlOne = "八面玲珑:" + " " +  "处事周到。";
    private String girlTwo = "精明能干:" + " " +  "深沉的事业野心，往往督促金牛成为精明能干的女强人。";
    private String girlThree = "勤俭节约:" + " " +  "以金牛女勤俭节约的内敛个性，必然会是个模范的家庭主妇。";
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_gold_cattle_base);

        /** 状态栏插入View设置 **/
        View systemBar = findViewById(R.id.view_status);
        // This screen tints the status bar with second_color, unlike the tab fragments, which use
        // StatusColor.
        sbu.statusBarClor(GoldCattleActivity.this, systemBar, R.color.second_color);
        StatusBarUiUtil.setCommonUI(GoldCattleActivity.this, true);

        returnImg = findViewById(R.id.back_img);

        mViewPager = findViewById(R.id.gold_cattle_pager);
        // 预加载View数量
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();
        FragmentGoldCattle fragmentGoldCattle = new FragmentGoldCattle();
        // 金牛座 结果
        mContents.add(fragmentGoldCattle);
        // The activity's support fragment manager owns the page, since here the pager sits
        // directly in the activity and not inside a fragment.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(
                getSupportFragmentManager(), mContents));

        // Must come after returnImg is looked up, since clickBack sets its listener on that view.
        clickBack();
    }

    public void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish() closes this activity and returns to the one below it in the back stack.
                finish();
            }
        });
    }
}
