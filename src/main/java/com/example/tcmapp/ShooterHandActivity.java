/*
 * Hosts a single FragmentShooterHand page in a ViewPager under a status bar tinted second_color,
 * and the back image finishes the activity. The order in onCreate matters: the layout must be set
 * before any view is looked up, and returnImg must be found before clickBack attaches its listener
 * to it.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.example.fragment.FragmentShooterHand;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class ShooterHandActivity extends AppCompatActivity {

    private List<Fragment> mContents;
    private ViewPager mViewPager;
    private ImageView returnImg;
    private TextView alertText;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    private TextView boyOneText;
    private TextView boyTwoText;
    private TextView boyThreeText;
    private TextView girlOneText;
    private TextView girlTwoText;
    private TextView girlThreeText;

    /**
     * Each trait string is written as a short label, a colon, and then a description.
     */
    private String boyOne = "乐观: 风趣幽默的射手座男生，个性爽朗而机敏，给人的印象就是典型的阳光大男孩。";
    private String boyTwo = "花心: 很容易与人发生交集，一旦感觉跟某个女生很投缘，就会付出自己的感情。";
    private String boyThree = "自由: 来无踪去无影如同风一样的男子！";
    private String girlOne = "开朗: 日常嘻嘻哈哈，自带搞笑属性，笑点超低。";
    private String girlTwo = "活泼: 特别喜欢跟各种各样的人相处，放浪不羁的个性，易激发更多异性的征服欲。";
    private String girlThree = "刺激: 认为生活就是一系列的探险，尤其偏爱新奇刺激的经验。";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_shooter_hand_base);

        View statusBarView = findViewById(R.id.view_status);
        sbu.statusBarClor(ShooterHandActivity.this,statusBarView,R.color.second_color);
        sbu.setCommonUI(ShooterHandActivity.this,true);

        returnImg = findViewById(R.id.back_img);

        mViewPager = findViewById(R.id.shooter_hand_pager);
        // 设置缓存页数为1
        mViewPager.setOffscreenPageLimit(1);

        mContents = new ArrayList<>();
        // The list handed to MyFragmentPagerAdapter holds one fragment, so the pager has exactly
        // one page.
        Fragment fragmentShooterHand = new FragmentShooterHand();
        mContents.add(fragmentShooterHand);
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), mContents));

        clickBack();
    }

    /**
     * Attaches the listener that closes the screen when the back image is tapped.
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
