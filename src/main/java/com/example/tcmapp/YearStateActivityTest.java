/*
 * Shows a single FragmentYearState page in a ViewPager, with a status bar colored line_gray and a
 * back image that finishes the screen. It builds the pager the same way as WhiteSheepActivity: a
 * one-entry fragment list handed to MyFragmentPagerAdapter.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentYearState;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class YearStateActivityTest extends AppCompatActivity {
    private ImageView returnImg;
    private ViewPager mViewPager;
    //用于存放ViewPager中的fragment
    private List<Fragment> mContents;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_year_state_base);
        View statusBarView = findViewById(R.id.view_status);
        /**
         * 设置状态栏颜色
         */
        sbu.statusBarClor(this,statusBarView,R.color.line_gray);
        StatusBarUiUtil.setCommonUI(this, true);
        // 获取返回控件
        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.year_state_pager);
        // A limit of 1 keeps no extra page, because the list below holds only one fragment.
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<Fragment>();
        Fragment fragmentOne = new FragmentYearState();
        mContents.add(fragmentOne);

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),mContents));
        // 绑定返回点击事件
        clickBack();
    }
    /**
     * Must run after returnImg is found in onCreate, otherwise it dereferences null; the click
     * simply closes this activity.
     */
    public void clickBack() {
        returnImg.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }

        });
    }

}
