/*
 * Shows the installed app's version name and links to two further screens, VersionCheckActivity
 * and SoftActivity, with a back image that closes the screen. onCreate sets up the status bar,
 * reads the version through getVersionName, and wires each click.
 */
package com.example.tcmapp;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.utils.StatusBarUiUtil;

public class VersionActivity extends AppCompatActivity {

    private ImageView returnImg;
    private TextView versionText;
    private LinearLayout version_check;
    private LinearLayout version_content;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getSupportActionBar() != null)
            getSupportActionBar().hide();
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_version);

        View statusBarView = findViewById(R.id.view_status);
        sbu.statusBarClor(this,statusBarView,R.color.transparent);
        StatusBarUiUtil.setCommonUI(this,true);

        returnImg = findViewById(R.id.back_img);
        versionText = findViewById(R.id.version);
        // The version is read once at creation and not refreshed while the screen stays open.
        versionText.setText(getVersionName());
        version_check = findViewById(R.id.version_check);
        version_content = findViewById(R.id.version_content);

        clickBack();
        clickVersionCheck();
        clickVersionContent();
    }

    /**
     * 获取当前app版本信息，即清单文件配置的 versionName 配置项
     */
    private String getVersionName() {
        PackageManager packageManager = getPackageManager();
        PackageInfo packInfo = null;
        try {
            // Flag 0 requests only the basic package info, which is enough for versionName.
            packInfo = packageManager.getPackageInfo(getPackageName(),0);
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package name is looked up, so this exception is not expected at
            // runtime; if it happens, it is rethrown unchecked and ends onCreate.
            throw new RuntimeException(e);
        }
        // A null versionName, when none is declared, leaves the TextView empty.
        return packInfo.versionName;
    }

    public void clickVersionCheck(){
        version_check.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each click starts a new activity on top of this one, so pressing back returns
                // here.
                Intent intent = new Intent(VersionActivity.this, VersionCheckActivity.class);
                startActivity(intent);
            }
        });
    }

    public void clickVersionContent(){
        version_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Like the version-check row, this leaves VersionActivity on the back stack
                // beneath the new screen.
                Intent intent = new Intent(VersionActivity.this, SoftActivity.class);
                startActivity(intent);
            }
        });
    }

    public void clickBack() {
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing pops this screen and returns to the one that started it.
                finish();
            }
        });
    }
}
