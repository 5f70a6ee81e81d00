/*
 * Builds a one-page screen: onCreate sets fragment_double_son_base, colours the status bar view
 * with second_color and applies the common status bar UI. It then loads one FragmentDoubleSon into
 * a ViewPager through MyFragmentPagerAdapter and wires the back image to finish the activity.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentDoubleSon;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class DoubleSonActivity extends AppCompatActivity {

    private ImageView returnImg;

    private List<Fragment> mContents;
    private ViewPager mViewPager;

    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private String boyOne = "好奇: 好奇心旺盛的双子座男生，对周围一切新奇刺激的玩意都充满着无止境的探索欲望。";
    private String boyTwo = "开朗: 天生乐天派，乐于接受瞬息万变的生活节奏。";
    private String boyThree = "机智: 双子男是个小机灵鬼，总是在某个角落弹奏着恰到好处的弦律。";
    private String girlOne = "聪明伶俐: 聪明伶俐的双子座女生，爱耍小聪明之余还有点神经质。";
    private String girlTwo = "思维敏捷: 总是可以将一件事情分析得特别清楚明确，也是成功机会非常高的人。";
    private String girlThree = "性情多变: 双子女的身体里住着两个人，喜欢折腾人，忽冷忽热反反复复。";

    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_double_son_base);

        View statusView = findViewById(R.id.view_status);
        // Uses the view_status placeholder from the layout just set, so setContentView must come
        // before this lookup.
        sbu.statusBarClor(DoubleSonActivity.this, statusView, R.color.second_color);
        StatusBarUiUtil.setCommonUI(DoubleSonActivity.this, true);

        returnImg = findViewById(R.id.back_img);

        mViewPager = findViewById(R.id.double_son_pager);
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<>();

        // The sole fragment given to the adapter, so the pager never has more than one page.
        FragmentDoubleSon fragmentDoubleSon = new FragmentDoubleSon();
        mContents.add(fragmentDoubleSon);

        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));
        // Runs after returnImg is assigned, because clickBack sets a listener on that view.
        clickBack();
    }

    public void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener(){

            @Override
            public void onClick(View v) {
                // Only this activity is finished, so control goes back to the screen that opened
                // it.
                DoubleSonActivity.this.finish();
            }
        });
    }
}
