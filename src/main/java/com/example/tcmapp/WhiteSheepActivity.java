/*
 * Shows a single FragmentWhiteSheep page inside a ViewPager and gives the screen a colored status
 * bar and a back button. onCreate inflates the layout, colors the status bar view, builds the
 * one-element fragment list and wraps it in MyFragmentPagerAdapter with the support fragment
 * manager. clickBack must run after returnImg has been looked up, which is why it comes last in
 * onCreate.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentWhiteSheep;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class WhiteSheepActivity extends AppCompatActivity {
    private ImageView returnImg;
    private TextView alertText;
    private TextView boyOneText;
    private TextView boyTwoText;
    private TextView boyThreeText;
    private TextView girlOneText;
    private TextView girlTwoText;
    private TextView girlThreeText;
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private String boyOne = "火热: 满腔热情的白羊座男生，总是一副无畏无惧的“超人”模样。";
    private String boyTwo = "勇敢: 在白羊男的字典中根本就没有“放弃”、“失败”等负面字眼。";
    private String boyThree = "直白: 这样的白羊男直白不含蓄，技能是速战速决，长驱直入！";
    private String girlOne = "豪放率真: 豪放率真的白羊座女生，富有强大的想象力，热情勇敢，女汉子味十足。";
    private String girlTwo = "迎接挑战: 勇往直前，是你们最大的特点，是极具战斗精神的新时代女性。";
    private String girlThree = "充满侠气: 在异性的眼中却永远都少了点女人味专属的温柔，往往都是称兄道弟的份。";

    private ViewPager mViewPager;
    //用于存放ViewPager中的fragment
    private List<Fragment> mContents;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_white_sheep_base);
        View statusBarView = findViewById(R.id.view_status);
        /**
         * 设置状态栏颜色
         */
        sbu.statusBarClor(this,statusBarView,R.color.second_color);
        StatusBarUiUtil.setCommonUI(this, true);
        // 获取返回控件
        returnImg = findViewById(R.id.back_img);
        mViewPager = findViewById(R.id.white_sheep_pager);
        // With only one fragment in the list, the offscreen limit of 1 has no neighbouring page to
        // keep.
        mViewPager.setOffscreenPageLimit(1);
        mContents = new ArrayList<Fragment>();
        Fragment fragmentOne = new FragmentWhiteSheep();
        mContents.add(fragmentOne);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(),mContents));
        // 绑定返回点击事件
        clickBack();
    }
    /**
     * Relies on returnImg already being set by onCreate; calling it earlier would dereference
     * null. Tapping the image finishes the activity, returning to whatever started it.
     */
    public void clickBack() {
        returnImg.setOnClickListener( new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();

            }

        });
    }
}
