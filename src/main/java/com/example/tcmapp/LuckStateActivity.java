/*
 * Hosts one FragmentLuckState in a ViewPager through MyFragmentPagerAdapter. onCreate first
 * colours the status view with line_gray and applies setCommonUI. clickBack then wires the back
 * image, which is looked up before it runs, to close the activity.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentLuckState;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class LuckStateActivity extends AppCompatActivity {
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    private ImageView returnImg;
    private ViewPager mViewPager;
    private List<Fragment> mContents;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_luck_state_base);
        View view=findViewById(R.id.view_status);
        // Uses line_gray here, where the other zodiac screens use second_color.
        sbu.statusBarClor(this,view,R.color.line_gray);
        StatusBarUiUtil.setCommonUI(this,true);
        returnImg= findViewById(R.id.back_img);
        mViewPager= findViewById(R.id.luck_state_pager);
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();
        FragmentLuckState fragmentOne = new FragmentLuckState();//向ViewPager添加需要显示的Fragment
        // The list holds only this fragment, so the pager shows one page.
        mContents.add(fragmentOne);
        FragmentManager fragmentManager = getSupportFragmentManager();
        MyFragmentPagerAdapter myAdapter = new MyFragmentPagerAdapter(fragmentManager, mContents);
        mViewPager.setAdapter(myAdapter);//设置显示的内容
        // Must follow the returnImg lookup above; otherwise the listener would be attached to
        // nothing.
        clickBack();

    }
    public void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
}
