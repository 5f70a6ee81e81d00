/*
 * Shows one text section passed in through the Intent: a title and three paragraphs taken from the
 * extras section, sectionContentOne, sectionContentTwo and sectionContentThree. When the title
 * contains a full-width colon, the part after the first colon becomes the heading. The part before
 * it is moved to the top of the first paragraph, followed by 〔唐代〕 and a blank line. The back image
 * closes the activity.
 */
package com.example.tcmapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.utils.StatusBarUiUtil;

public class PopupBook extends AppCompatActivity {
    private TextView sectionTitle;
    private TextView sectionOne;
    private TextView sectionTwo;
    private TextView sectionThree;
    private ImageView backImg;
    private String title;
    private String contentOne;
    private String contentTwo;
    private String contentThree;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.popup_page);
        sbu.setCommonUI(this, true);
        sectionTitle = findViewById(R.id.section_title);
        sectionOne = findViewById(R.id.section_one);
        sectionTwo = findViewById(R.id.section_two);
        sectionThree = findViewById(R.id.section_three);
        backImg = findViewById(R.id.backImg);

        Intent intent = getIntent();
        title = intent.getStringExtra("section");
        contentOne = intent.getStringExtra("sectionContentOne");
        contentTwo = intent.getStringExtra("sectionContentTwo");
        contentThree = intent.getStringExtra("sectionContentThree");
        // The section extra must be present, because contains is called on it directly.
        if(title.contains("：")){
            // For a title 甲：乙 the heading shows 乙, and paragraph one becomes 甲〔唐代〕, a blank line,
            // then the original text. The title needs text after its first colon for index 1 to
            // exist.
            sectionTitle.setText(title.split("：")[1]);
            contentOne = title.split("：")[0] + "〔唐代〕\n\n" + contentOne;
        }
        else{
            sectionTitle.setText(title);
        }

        // The three paragraphs are shown as received; a missing extra just leaves its view empty.
        sectionOne.setText(contentOne);
        sectionTwo.setText(contentTwo);
        sectionThree.setText(contentThree);
        clickBackImg();
    }
    public void clickBackImg() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
