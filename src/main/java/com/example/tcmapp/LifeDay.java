/*
 * Shows one FragmentLifeDay page in a ViewPager under a transparent status-bar stub, with a back
 * image that finishes the activity. It hides the support action bar before super.onCreate, then
 * inflates the layout, sets up the single-page pager and wires the back image, which must be found
 * before clickBack runs.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentLifeDay;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class LifeDay extends AppCompatActivity {

    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private ImageView  returnImg;

    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The null check covers themes without an action bar, where getSupportActionBar returns
        // null and hide() would throw.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_life_day_base);

        View stub = findViewById(R.id.view_status);
        sbu.statusBarClor(this,stub, R.color.transparent);

        sbu.setCommonUI(this,true);

        returnImg = findViewById(R.id.back_img);
        // 获取ViewPager
        mViewPager = findViewById(R.id.life_day_pager);

        // 设置缓存的页面数量
        mViewPager.setOffscreenPageLimit(1);

        // 添加页面
        mContents = new ArrayList<>();
        // The pager's only page, so the offscreen limit of 1 has no neighbour to keep loaded.
        FragmentLifeDay fragmentLifeDay = new FragmentLifeDay();
        mContents.add(fragmentLifeDay);

        // 设置适配器
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        clickBack();


    }


    /**
     * Needs returnImg from onCreate; each tap calls finish() and closes this screen.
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
