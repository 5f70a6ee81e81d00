/*
 * Presents an introduction screen whose heading comes from the "data" extra and whose five rows
 * each open another activity: LifeMethod, LifeRead, LifeWeight, LifeDay and LifeStar. onCreate
 * binds all views first and then attaches one click listener per row plus one for the back image,
 * so each listener method relies on its view field already being set. The started activities
 * receive no extras, and this screen stays beneath them so back returns here.
 */
package com.example.tcmapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.utils.StatusBarUiUtil;

public class NewPlayerIntroduce extends AppCompatActivity {
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    private ImageView returnImg;

    private TextView textViewLife;
    private TextView textViewInformation;
    private TextView textViewWeight;
    private TextView textViewDay;
    private TextView textViewStar;

    private LinearLayout linearLife;
    private LinearLayout linearInformation;
    private LinearLayout linearWeight;
    private LinearLayout linearDay;
    private LinearLayout linearStar;
    private TextView head;


    @Override
    public void onCreate(Bundle savedInstanceState) {
//        隐藏使用ActionBar
        if(getSupportActionBar() != null){
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_player_introduce);

        View toolBarPositionView = findViewById(R.id.view_status);
        sbu.statusBarClor(this,toolBarPositionView, R.color.StatusColor);
        StatusBarUiUtil.setCommonUI(this, true);

        returnImg = findViewById(R.id.return_img);

        textViewLife = findViewById(R.id.letters_one);
        textViewInformation = findViewById(R.id.letters_two);
        textViewWeight= findViewById(R.id.letters_three);
        textViewDay = findViewById(R.id.letters_four);
        textViewStar = findViewById(R.id.letters_five);

        linearLife = findViewById(R.id.content_one);
        linearInformation = findViewById(R.id.content_two);
        linearWeight = findViewById(R.id.content_three);
        linearDay = findViewById(R.id.content_four);
        linearStar = findViewById(R.id.content_five);
        head = findViewById(R.id.head);
//        接收传递过来的数据
        Bundle bundle = getIntent().getExtras();
        String data = bundle.getString("data");
        head.setText(data);
//        点击图片返回
        clickBack();
//        点击跳转到LifeMethod
        clickLinearLife();
//        点击跳转到LifeRead
        clickLinearInformation();
//        点击跳转到LifeWeight
        clickLinearWeight();
//        点击跳转到LifeDay
        clickLinearDay();
//        点击跳转到LifeStar
        clickLinearStar();
    }

    //  点击图片返回
    public void clickBack() {
        // Finishing returns to the screen that started this one; no result is passed back.
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

//   点击跳转到LifeMethod
    public void clickLinearLife() {
        linearLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A plain explicit intent with no extras; the new activity goes on top and
                // pressing back lands here again.
                Intent intent = new Intent(NewPlayerIntroduce.this,LifeMethod.class);
                startActivity(intent);
            }
        });
    }

    //   点击跳转到LifeRead
    public void clickLinearInformation() {
        linearInformation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern for the second row: each tap starts a new LifeRead instance, so
                // repeated taps can stack several copies.
                Intent intent = new Intent(NewPlayerIntroduce.this,LifeRead.class);
                startActivity(intent);
            }
        });
    }

    //   点击跳转到LifeWeight
    public void clickLinearWeight() {
        linearWeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The third row opens LifeWeight the same way, carrying no data from this screen.
                Intent intent = new Intent(NewPlayerIntroduce.this,LifeWeight.class);
                startActivity(intent);
            }
        });
    }

    //   点击跳转到LifeDay
    public void clickLinearDay() {
        linearDay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fourth row opens LifeDay; nothing here waits for a result from it.
                Intent intent = new Intent(NewPlayerIntroduce.this,LifeDay.class);
                startActivity(intent);
            }
        });
    }


    //   点击跳转到LifeStar
    public void clickLinearStar() {
        linearStar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The fifth row opens LifeStar; this screen stays in the back stack underneath.
                Intent intent = new Intent(NewPlayerIntroduce.this,LifeStar.class);
                startActivity(intent);
            }
        });
    }
}
