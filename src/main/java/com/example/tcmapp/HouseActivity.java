/*
 * Shows one FragmentHouse page in a ViewPager under a status-bar stub tinted with line_gray, with
 * a back image that finishes the activity. onCreate must find back_img before clickBack attaches
 * its listener to it.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentHouse;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class HouseActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private List<Fragment> mContents;

    private ImageView  returnImg;
    /**
     * One helper per activity, used in onCreate to tint the status-bar stub and apply the shared
     * screen settings.
     */
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_house_base);

        View stub = findViewById(R.id.view_status);
        sbu.statusBarClor(this,stub, R.color.line_gray);

        sbu.setCommonUI(this,true);

        returnImg = findViewById(R.id.back_img);
        // 获取ViewPager
        mViewPager = findViewById(R.id.house_pager);

        // 设置缓存的页面数量
        mViewPager.setOffscreenPageLimit(1);

        // 添加页面
        mContents = new ArrayList<>();
        FragmentHouse fragmentHouse = new FragmentHouse();
        // With only this fragment in the list the pager has a single page, so swiping has nowhere
        // to go.
        mContents.add(fragmentHouse);

        // 设置适配器
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        clickBack();
    }


    /**
     * Depends on returnImg having been set in onCreate; called earlier, setOnClickListener would
     * throw NullPointerException.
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
