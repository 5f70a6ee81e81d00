/*
 * Shows a single FragmentUserLaw page inside a ViewPager, with the action bar hidden and a
 * transparent status bar with dark text. The back image only closes the screen.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentUserLaw;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class UserLawActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private ImageView returnImg;
    //沉浸式清除背景颜色
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        //头文件不要显示
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_user_law_base);
        /**
         * activity中的状态栏显示样式
         */
        View status=findViewById(R.id.view_status);
        sbu.statusBarClor(this,status, R.color.transparent);
        //statusBar 设置深色字体
        StatusBarUiUtil.setCommonUI(this,true);

        returnImg = findViewById(R.id.back_img);

        mViewPager = findViewById(R.id.user_law_pager);
        // With only one page in mContents, a limit of 1 keeps no extra pages alive. It starts to
        // matter only if more fragments are added.
        mViewPager.setOffscreenPageLimit(1);
        mContents= new ArrayList<>();
        FragmentUserLaw userLaw=new FragmentUserLaw();
        mContents.add(userLaw);
        // The adapter receives the list built above, so the pages appear in the order they were
        // added to mContents.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),mContents));


        //点击返回按钮关闭当前页面
        clickBack();
    }

    /**
     * 返回按钮对应操作
     */
    public void  clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


}
