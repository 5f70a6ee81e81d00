/*
 * Shows a title screen with the action bar hidden and a white status bar with dark icons, then
 * displays the "position" string passed in the launching intent's extras.
 */
package com.example.tcmapp;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class TitleOneActivity extends AppCompatActivity {
    private Context context;
    @Override
    public void onCreate(Bundle savedInstanceState) {

        // The action bar is hidden before super.onCreate, so it is not shown for this screen.
        if(getSupportActionBar() != null){
            getSupportActionBar().hide();
        }

        super.onCreate(savedInstanceState);
        setContentView(R.layout.title_item);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // This call replaces the flags set two lines above rather than adding to them, leaving
            // only full-screen layout plus the light status bar.
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // On M and later, white overrides the transparent colour set above; the light
                // status bar flag also takes effect only from M.
                getWindow().setStatusBarColor(getColor(R.color.white));
            }
        }

        context = this;
        // The launching intent must carry extras, or getExtras returns null and this line throws;
        // a missing key shows as "null" in the title.
        String position = getIntent().getExtras().getString("position");
        TextView title=findViewById(R.id.title_txt);
        title.setText("Title跳转页面：" + position);
    }
}
