/*
 * Shows one FragmentLifeMethod page in a ViewPager under a transparent status-bar stub, with a
 * back image that finishes the activity. The support action bar is hidden before super.onCreate;
 * the layout is then inflated, the single-page pager is filled and the back image is wired once it
 * has been found.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentLifeMethod;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class LifeMethod  extends AppCompatActivity {
    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private ImageView  returnImg;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();


    @Override
    public void onCreate(Bundle savedInstanceState) {

        // Skipped when the theme supplies no action bar, since getSupportActionBar then returns
        // null.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_life_method_base);

        View stub = findViewById(R.id.view_status);
        sbu.statusBarClor(this,stub, R.color.transparent);

        sbu.setCommonUI(this,true);

        returnImg = findViewById(R.id.back_img);
        // 获取ViewPager
        mViewPager = findViewById(R.id.life_method_pager);

        // 设置缓存的页面数量
        mViewPager.setOffscreenPageLimit(1);

        // 添加页面
        mContents = new ArrayList<>();
        // Sole entry in mContents, so the adapter reports a single page.
        FragmentLifeMethod  fragmentLifeMethod = new FragmentLifeMethod ();
        mContents.add(fragmentLifeMethod);

        // 设置适配器
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        clickBack();
    }


    /**
     * Relies on returnImg having been assigned in onCreate; every tap just calls finish().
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
