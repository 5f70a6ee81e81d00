/*
 * Shows one FragmentLifeWeight page in a ViewPager under a transparent status-bar stub, with a
 * back image that finishes the activity. It hides the support action bar before super.onCreate,
 * then inflates the layout, fills the pager with its single page and wires the back image after
 * looking it up.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentLifeWeight;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class LifeWeight  extends AppCompatActivity {
    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private ImageView  returnImg;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only hides a bar that exists; getSupportActionBar returns null when the theme has none.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_life_weight_base);

        View stub = findViewById(R.id.view_status);
        sbu.statusBarClor(this,stub, R.color.transparent);

        sbu.setCommonUI(this,true);

        returnImg = findViewById(R.id.back_img);
        // 获取ViewPager
        mViewPager = findViewById(R.id.life_weight_pager);

        // 设置缓存的页面数量
        mViewPager.setOffscreenPageLimit(1);

        // 添加页面
        mContents = new ArrayList<>();
        // The single fragment in mContents, so the adapter exposes one page and the offscreen
        // limit keeps no extra.
        FragmentLifeWeight  fragmentLifeWeight = new FragmentLifeWeight();
        mContents.add(fragmentLifeWeight);

        // 设置适配器
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        clickBack();

    }

    /**
     * Requires returnImg to be set by onCreate first; tapping it calls finish() and closes the
     * screen.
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
