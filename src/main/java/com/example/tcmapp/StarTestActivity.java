/*
 * Shows a sign's name and its alternate image, both chosen by strings in the launching intent's
 * extras.
 */
package com.example.tcmapp;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class StarTestActivity extends AppCompatActivity {

    private TextView starNameText;
    private ImageView starImgView;
    private Integer[] starImgList = {R.drawable.water_cup_two,R.drawable.double_fish_two,R.drawable.white_sheep_two,R.drawable.gold_cattle_two,
            R.drawable.double_son_two,R.drawable.large_crab_two,R.drawable.lion_son_two,R.drawable.virgin_girl_two,
            R.drawable.sky_balance_two, R.drawable.sky_scorpion_two,R.drawable.shooter_hand_two,R.drawable.the_goat_two};


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_star_test);

        starNameText = findViewById(R.id.star_test);
        starImgView = findViewById(R.id.star_test_img);

        // Both extras are required; a missing bundle throws on the next line.
        Bundle bundle = getIntent().getExtras();
        String starName = bundle.getString("starName");
        String starImg = bundle.getString("starImg");
        starNameText.setText(starName);
        // starImg must be a decimal string from 0 to 11, so "9" selects sky_scorpion_two. A
        // non-number throws NumberFormatException, and a value outside that range throws
        // ArrayIndexOutOfBoundsException.
        starImgView.setImageResource(starImgList[Integer.valueOf(starImg)]);

    }
}
