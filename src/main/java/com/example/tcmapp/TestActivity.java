/*
 * Builds a four-tab screen. Four fragments go into a list that the pager adapter serves to the
 * ViewPager, and the custom indicator is bound to that pager to show the tab titles. Page changes
 * are reported on two paths: through the indicator to this activity, and straight from the pager
 * to an anonymous listener. Both paths only log the selected position, each with a different
 * label. The back image closes the activity.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentCcBz;
import com.example.fragment.FragmentCcCg;
import com.example.fragment.FragmentCcRs;
import com.example.fragment.FragmentCcXz;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;
import com.example.utils.ViewPagerIndicatorCeCe;

import java.util.ArrayList;
import java.util.List;

public class TestActivity extends AppCompatActivity implements ViewPager.OnPageChangeListener{

    private ViewPager mViewPager;

    //定义成员变量
    private ViewPagerIndicatorCeCe mIndicator;
    private List<Fragment> mContents;


    private MyFragmentPagerAdapter mAdapter;

    private ImageView backImg;

    /**
     * Titles are matched to the pages by index, so this order must stay aligned with the order in
     * which fragments are added to mContents below.
     */
    private String[] mTitle = {"称骨", "日时", "生辰", "星座"};

    //状态栏
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_test);
        //设置黑色字体
        View statusBar = findViewById(R.id.view_status);
        sbu.statusBarClor(this, statusBar, R.color.StatusColor);
        sbu.setCommonUI(this, true);

        mViewPager = findViewById(R.id.test_pager);
        backImg = findViewById(R.id.back_img);
        mIndicator = findViewById(R.id.test_indicator);


        // With four pages the farthest page is three away, so a limit of 4 keeps every fragment
        // alive once it has been created, and switching tabs does not rebuild them.
        mViewPager.setOffscreenPageLimit(4);


        mContents = new ArrayList<>();

        mContents.add(new FragmentCcCg());
        mContents.add(new FragmentCcRs());
        mContents.add(new FragmentCcBz());
        mContents.add(new FragmentCcXz());


        /**
         * ViewPager
         */
        mAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents);
        mViewPager.setAdapter(mAdapter);
        //mIndicator与mViewPager绑定是其进行监听移动初始位置

        mIndicator.setTabTitles(mTitle, 18);
        // Binds the indicator to the pager, which already has its adapter at this point; index 0
        // starts on the first tab.
        mIndicator.setViewPager(mViewPager, 0);
        // The activity receives the indicator's page events, while the pager's own listener below
        // is separate, so one page change can be logged twice, once under each label.
        mIndicator.setOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                Log.d("CeCe", "viewpager onPageSelected" + position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // Must run after backImg has been looked up above, since it dereferences that field.
        clickBack();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        Log.d("CeCe", "容器 onPageSelected" + position);
    }

    public void clickBack(){
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TestActivity.this.finish();
            }
        });
    }

}
