/*
 * Shows one FragmentLargeCrab page in a ViewPager with a back image that finishes the activity,
 * after tinting the status-bar stub with second_color through StatusBarUiUtil. The layout must
 * contain view_status, back_img and large_crab_pager, since each looked-up view is used right
 * away, and the back image's listener is attached only once onCreate has found it.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentLargeCrab;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class LargeCrabActivity extends AppCompatActivity {

    private ViewPager mViewPager;
    private List<Fragment> mContents;
    private ImageView  returnImg;
    /**
     * Static, so all instances share one notice text saying the content is free and for
     * entertainment only.
     */
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private TextView girlOneText;
    private TextView girlTwoText;
    private TextView girlThreeText;
    private TextView boyOneText;
    private TextView boyTwoText;
    private TextView boyThreeText;
    private TextView alertText;
    /**
     * Each trait text puts a short label before ": " and its description after it, three for boys
     * and three for girls.
     */
    private String boyOne= "稳重: 巨蟹座男生向来低调，个性温顺亲和，平易近人，举止稳重。";
    private String boyTwo = "偏执: 在面对已认定的问题上，巨蟹男则略显固执，甚至会顽强抵制。";
    private String boyThree = "温情: 众人都称赞巨蟹男温情顾家，心地善良。";
    private String girlOne = "思想单纯: 巨蟹女思想单纯，心态永远都处于年轻的状态。";
    private String girlTwo = "性情慢热: 在陌生人眼里，很文静；在熟人面前，热情活泼。";
    private String girlThree = "多愁善感: 感情细腻的巨蟹女，注定是个多愁善感的悲情人。";

    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_large_crab_base);

        View stub = findViewById(R.id.view_status);
        sbu.statusBarClor(this,stub, R.color.second_color);

        sbu.setCommonUI(this,true);

        returnImg = findViewById(R.id.back_img);
        // 获取ViewPager
        mViewPager = findViewById(R.id.large_crab_pager);

        // 设置缓存的页面数量
        mViewPager.setOffscreenPageLimit(1);

        // 添加页面
        mContents = new ArrayList<>();
        // The only page handed to the adapter, so the pager never has more than one item.
        FragmentLargeCrab fragmentLargeCrab = new FragmentLargeCrab();
        mContents.add(fragmentLargeCrab);

        // 设置适配器
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        // Runs last in onCreate because it needs returnImg, which is found a few lines above.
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
