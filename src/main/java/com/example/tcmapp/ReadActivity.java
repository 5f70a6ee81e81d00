/*
 * Hosts FragmentRead as the only page of a ViewPager under a transparent status bar. The back
 * image closes the activity. The action bar is hidden before setup, then the status bar
 * placeholder is coloured and the common window settings applied.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentRead;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class ReadActivity extends AppCompatActivity {
    // 轮播页设置
    private ImageView returnImg;
    private List<Fragment> mContents;
    private ViewPager mViewPager;

    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //去掉标题栏
        if (getSupportActionBar() != null) {
            // Hiding happens before super.onCreate and the layout is set afterwards.
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_read_base);
        View view = findViewById(R.id.view_status);
        // Uses a transparent placeholder colour, unlike the zodiac screens.
        sbu.statusBarClor(this,view,R.color.transparent);
        sbu.setCommonUI(this, true);
//        父Fragment的PagerAdapter用法
        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.read_pager);
        // Keeps one neighbouring page alive on each side; with one page in the adapter there is
        // nothing else to keep.
        mViewPager.setOffscreenPageLimit(1);
        //一: 初始化数据
        mContents = new ArrayList<>();
        FragmentRead fragmentRead = new FragmentRead();
        // The reading page is the sole entry, so the pager never scrolls.
        mContents.add(fragmentRead);
        //二: 绑定 fragment 适配器
        MyFragmentPagerAdapter myFragmentPagerAdapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents);
        mViewPager.setAdapter(myFragmentPagerAdapter);

        // Must run after returnImg has been looked up, since the listener is set on it directly.
        clickBack();
    }

    public void clickBack() {
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
