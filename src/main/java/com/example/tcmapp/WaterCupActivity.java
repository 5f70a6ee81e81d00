/*
 * Shows one FragmentWaterCup page in a ViewPager, below a status bar tinted second_color, with a
 * back image that closes the activity. Layout, view lookups, page list and adapter are set up in
 * that order inside onCreate.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentWaterCup;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class WaterCupActivity extends AppCompatActivity {
    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private ImageView returnImg;
    private TextView alertText;
    private TextView boyOneText;
    private TextView boyTwoText;
    private TextView boyThreeText;
    private TextView girlOneText;
    private TextView girlTwoText;
    private TextView girlThreeText;
    /**
     * Static, so every instance of the activity shares this one string.
     */
    private static String alert_content="当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private String boyOne="聪慧: 有独特的思维，大脑里充满了稀奇古怪、让人震惊的思想和主意。";
    private String boyTwo="勇敢: 水瓶男面对生活的时候是勇敢的，这样的性格让水瓶男把握住很多发展的好机会。";
    private String boyThree="冷漠: 热情率直且乐于助人的水瓶男，有时候却会表现出不近人情的冷漠一面。";
    private String girlOne="独立: 具独立精神的你们，喜欢我行我素的自由，说着自己的话走着自己的路。";
    private String girlTwo="善良: 水瓶女的善良性格体现在了日常的生活小事上面了，所以水瓶女是有不错的人缘。";
    private String girlThree="好学: 不懂就问是水瓶女一贯的工作态度和表现，遇见可以改变自己的贵人几率多。";
    private StatusBarUiUtil sbu=new StatusBarUiUtil();
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_water_cup_base);
        View view=findViewById(R.id.view_status);
        sbu.statusBarClor(this,view,R.color.second_color);
        StatusBarUiUtil.setCommonUI(this,true);
        // These IDs must exist in fragment_water_cup_base, set just above, or the lookups return
        // null.
        returnImg= findViewById(R.id.back_img);
        mViewPager= findViewById(R.id.water_cup_pager);
        // With a single page, this limit keeps every fragment alive.
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<Fragment>();
        Fragment f_one=new FragmentWaterCup();
        mContents.add(f_one);
        // The page order comes from mContents, so FragmentWaterCup is the only page, at index 0.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));
        clickBack();
    }


    /**
     * Must run after returnImg is found; tapping it finishes the activity and returns to the
     * screen that started it.
     */
    public  void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

}
