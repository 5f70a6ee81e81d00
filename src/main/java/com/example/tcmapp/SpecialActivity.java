/*
 * Shows a single text passed in by the launching intent under the key special, on a window with
 * the action bar hidden and a light status bar.
 */
package com.example.tcmapp;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class SpecialActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.special_item);
        // Android 5.0以上透明状态栏
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getWindow().setStatusBarColor(Color.TRANSPARENT);
            //状态栏深色图标
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
                getWindow().setStatusBarColor(getColor(R.color.white));
            }
        }
        // Expects the intent to carry extras; with none, bundle is null and the next line throws.
        Bundle bundle = getIntent().getExtras();
        String special = bundle.getString("special");
        TextView specialText = findViewById(R.id.special_item);

        specialText.setText(special);

    }
}
