/*
 * Shows one FragmentLifeStar page in a ViewPager under a transparent status-bar stub, with a back
 * image that finishes the activity. The support action bar is hidden before super.onCreate, after
 * which the layout is inflated, the single-page pager is built and the back image gets its
 * listener once found.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentLifeStar;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class LifeStar  extends AppCompatActivity {

    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private ImageView  returnImg;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Without this null check a theme lacking an action bar would make hide() throw
        // NullPointerException.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_life_star_base);

        View stub = findViewById(R.id.view_status);
        sbu.statusBarClor(this,stub, R.color.transparent);

        sbu.setCommonUI(this,true);

        returnImg = findViewById(R.id.back_img);
        // 获取ViewPager
        mViewPager = findViewById(R.id.life_star_pager);

        // 设置缓存的页面数量
        mViewPager.setOffscreenPageLimit(1);

        // 添加页面
        mContents = new ArrayList<>();
        // Only page in the list, so the pager has nothing to swipe to.
        FragmentLifeStar fragmentLifeStar = new FragmentLifeStar();
        mContents.add(fragmentLifeStar);

        // 设置适配器
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        clickBack();


    }


    /**
     * Uses returnImg found in onCreate; each tap calls finish() on this activity.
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
