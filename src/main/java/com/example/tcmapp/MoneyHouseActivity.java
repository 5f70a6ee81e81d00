/*
 * Hosts a single FragmentMoneyHouse page in a ViewPager, colours the status-bar strip with the
 * line_gray colour resource, and finishes when the back image is tapped. Views are looked up only
 * after setContentView, and clickBack runs only after returnImg has been assigned.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentMoneyHouse;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

//财气屋
public class MoneyHouseActivity extends AppCompatActivity {
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    private ViewPager mViewPager;
    private List<Fragment> mContents;

    private ImageView returnImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_money_house_base);

        View toolBarPositionView = findViewById(R.id.view_status);
        sbu.statusBarClor(this,toolBarPositionView, R.color.line_gray);
        StatusBarUiUtil.setCommonUI(this, true);


        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.money_house_pager);
//        预加载的相邻页面数量为1
        mViewPager.setOffscreenPageLimit(1);

        mContents = new ArrayList<>();
        FragmentMoneyHouse fragmentMoneyHouse = new FragmentMoneyHouse();
        mContents.add(fragmentMoneyHouse);
        // One page only, so the offscreen limit set above has no neighbouring page to preload.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        // 点击返回
        clickBack();
    }

    // 点击返回
    public void clickBack() {
        // Registered once in onCreate; every tap simply finishes the activity without setting a
        // result.
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
