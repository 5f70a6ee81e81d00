/*
 * Hosts a single FragmentMind page inside a ViewPager under a status-bar strip, and closes itself
 * when the back image is tapped. The layout must be inflated before any findViewById, and
 * returnImg must be assigned before clickBack registers its listener, which is why clickBack is
 * called last.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentMind;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

// 心理疏导
public class MindActivity extends AppCompatActivity {
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    private ViewPager mViewPager;
    /**
     * Page list handed to the adapter; its order is the page order, and it holds exactly one
     * fragment here.
     */
    private List<Fragment> mContents;

    private ImageView returnImg;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_mind_base);

        View toolBarPositionView = findViewById(R.id.view_status);
        sbu.statusBarClor(this,toolBarPositionView, R.color.StatusColor);
        StatusBarUiUtil.setCommonUI(this, true);

        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.mind_pager);
//        预加载的相邻页面数量为1
        mViewPager.setOffscreenPageLimit(1);

        mContents = new ArrayList<>();
        FragmentMind fragmentMind = new FragmentMind();
        mContents.add(fragmentMind);
        // With one entry the pager shows a single page, so the offscreen limit above has no
        // neighbour to preload.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        // 点击返回
        clickBack();
    }

    // 点击返回
    public void clickBack() {
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ends only this activity and returns to whatever screen lies beneath it, with no
                // result set.
                finish();
            }
        });
    }
}
