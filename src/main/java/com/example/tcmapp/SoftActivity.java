/*
 * Displays the app's version name and offers links to two legal pages, plus a back button.
 * onCreate hides the action bar, tints the status-bar view transparent and reads the version
 * through getVersionName. It then attaches three click listeners, which need the views found just
 * above.
 */
package com.example.tcmapp;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.utils.StatusBarUiUtil;

public class SoftActivity extends AppCompatActivity {

    private TextView versionText,userLaw,userSecret;
    private ImageView returnImg;
    private String codeContent;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();



    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Hiding happens only when the theme supplies an action bar; otherwise getSupportActionBar
        // returns null and this step is skipped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_soft);

        View viewStatus = findViewById(R.id.view_status);
        sbu.statusBarClor(this,viewStatus,R.color.transparent);
        StatusBarUiUtil.setCommonUI(this,true);

        userLaw = findViewById(R.id.user_law);
        userSecret = findViewById(R.id.user_secret);
        returnImg = findViewById(R.id.back_img);
        versionText = findViewById(R.id.code_content);

        codeContent = getVersionName();
        versionText.setText(codeContent);

        clickBack();
        clickUserServiceLaw();
        clickUserPrivateLaw();
    }

    /**
     * Returns the versionName string of this app's own package, not the numeric version code. A
     * NameNotFoundException is rethrown unchecked instead of returning null.
     */
    private String getVersionName(){
        String versionname = null;
        PackageManager pm = getPackageManager();
        try {
            PackageInfo packageInfo = pm.getPackageInfo(getPackageName(), 0);
            versionname = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new RuntimeException(e);
        }
        return versionname;
    }

    public void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    /**
     * Tapping the service-terms text starts UserLawActivity on top of this one, which stays in the
     * back stack.
     */
    public void clickUserServiceLaw(){
        userLaw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SoftActivity.this,UserLawActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Tapping the privacy text starts UserPrivateLawActivity in the same way.
     */
    public void clickUserPrivateLaw(){
        userSecret.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SoftActivity.this,UserPrivateLawActivity.class);
                startActivity(intent);
            }
        });
    }
}
