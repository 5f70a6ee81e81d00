/*
 * Hosts a single-page screen: onCreate inflates fragment_double_fish_base and tints the status bar
 * view with second_color. It then puts one FragmentDoubleFish into a ViewPager through
 * MyFragmentPagerAdapter and makes the back image finish the activity.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentDoubleFish;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class DoubleFishActivity extends AppCompatActivity {

    private ImageView returnImg;

    private ViewPager mViewPager;
    private List<Fragment> mContents;

    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private String boyOne = "浪漫: 双鱼男充满了浪漫唯美的色彩，在你们的世界里拥有着对爱情美好得如童话般的追求。";
    private String boyTwo = "善良: 双鱼座男生个性很是安静，不爱多说话，同情心满满，喜欢参加活动。";
    private String boyThree = "知足: 只要得过且过即可，对于生活事业并没有太大的追求。";
    private String girlOne = "心软: 耳根子也很软，只要对方认错就会原谅，容易上当。";
    private String girlTwo = "可爱: 有着让人怜爱的个性，往往是异性朋友圈中的小公主。";
    private String girlThree = "浪漫: 天生浪漫且富有幻想，对众多男生来说有着一种特别的魅力。";

    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_double_fish_base);

        View statusView = findViewById(R.id.view_status);
        // The status bar placeholder found just above is passed in, so view_status must exist in
        // this layout or the call receives null.
        sbu.statusBarClor(DoubleFishActivity.this, statusView, R.color.second_color);
        StatusBarUiUtil.setCommonUI(this, true);

        returnImg = findViewById(R.id.back_img);

        mViewPager = findViewById(R.id.double_fish_pager);
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();

        // This is the only entry in mContents, so the pager shows exactly one page and there is
        // nothing to swipe to.
        FragmentDoubleFish fragmentDoubleFish = new FragmentDoubleFish();
        mContents.add(fragmentDoubleFish);

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));
        // Called last, after returnImg has been found, because the listener is set on that view.
        clickBack();
    }

    public void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // finish() closes only this activity and returns to the screen that started it.
                DoubleFishActivity.this.finish();
            }
        });
    }

}
