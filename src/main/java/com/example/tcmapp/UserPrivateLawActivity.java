/*
 * Shows a single FragmentUserPrivateLaw page inside a ViewPager, under a transparent status bar
 * with dark icons. A back image closes the screen. The page list is built in onCreate and handed
 * to MyFragmentPagerAdapter, which the pager then displays.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentUserPrivateLaw;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class UserPrivateLawActivity extends AppCompatActivity {

    private ViewPager mViewPager;   //viewPager
    /**
     * The pages handed to the adapter; it holds one fragment, created fresh in each onCreate.
     */
    private List<Fragment> mContents;   //存放所有子fragment
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    private ImageView returnImg;    //返回按钮
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //隐藏默认标题栏
        if(getSupportActionBar() != null)
            getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById, or the lookups below return null.
        setContentView(R.layout.fragment_user_private_law_base);

        //设置透明状态栏
        View statusBarView = findViewById(R.id.view_status);
        sbu.statusBarClor(this,statusBarView,R.color.transparent);
        //设置状态栏深色字体
        StatusBarUiUtil.setCommonUI(this,true);

        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.user_private_law_pager);
        // With only one page, this limit has no visible effect until more fragments are added to
        // mContents.
        mViewPager.setOffscreenPageLimit(1);
        //准备Fragment数据源
        mContents = new ArrayList<>();
        FragmentUserPrivateLaw privateLaw = new FragmentUserPrivateLaw();
        mContents.add(privateLaw);
        // The support fragment manager ties the pages to this activity's lifecycle.
        MyFragmentPagerAdapter pagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(),mContents);
        mViewPager.setAdapter(pagerAdapter);
        // Called after the findViewById lookups, because it dereferences returnImg.
        clickBack();
    }

    public void clickBack() {
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
