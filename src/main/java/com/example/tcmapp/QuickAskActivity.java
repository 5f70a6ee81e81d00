/*
 * Shows a quick-consultation page whose text is 快速问诊 followed by the information extra. Before
 * that it hides the action bar and makes the status bar white with dark icons.
 */
package com.example.tcmapp;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class QuickAskActivity extends AppCompatActivity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //去掉标题栏
        if (getSupportActionBar() != null) {
            // The action bar is hidden before super.onCreate runs.
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.quick_ask);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            // 状态栏使用深色图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // The second setSystemUiVisibility call above replaces the first, so LAYOUT_STABLE is
            // no longer set. From API 23 the transparent colour is replaced by white, which suits
            // the dark icons requested by LIGHT_STATUS_BAR.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                getWindow().setStatusBarColor(getColor(R.color.white));
            }
        }

        Bundle bundle = getIntent().getExtras();
        // The Intent must carry extras, because getString is called on the bundle directly.
        String information = bundle.getString("information");

        TextView quickPage = findViewById(R.id.quick_page);
        quickPage.setText("快速问诊" + information);



    }
}
