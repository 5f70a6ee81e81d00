/*
 * Screen that shows a text file from the app's private storage in a scrolling TextView. The file
 * name comes from the launching Intent's "extra" string, and load reads the file line by line into
 * one string for the view.
 */
package com.example.tcmapp;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.utils.StatusBarUiUtil;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;

public class Book extends AppCompatActivity {
    String bookAddress;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if(getSupportActionBar()!=null){
            getSupportActionBar().hide();}
        super.onCreate(savedInstanceState);
        setContentView(R.layout.book_page);
        View view = findViewById(R.id.view_status);
        Intent getDetail =getIntent();
        // Must be set before load runs, because load opens this name.
        bookAddress=getDetail.getStringExtra("extra");
        TextView bookText= findViewById(R.id.book_page);
        bookText.setMovementMethod(ScrollingMovementMethod.getInstance());//设置TextView可滚动
        bookText.setSelected(true);
        bookText.setText(load());
        sbu.statusBarClor(this, view,R.color.transparent);
        StatusBarUiUtil.setCommonUI(this, true);
    }
    public String load(){
        FileInputStream in=null;
        BufferedReader reader = null;
        StringBuilder content = new StringBuilder();
        try {
            // openFileInput looks the name up in the app's own files directory and throws
            // IllegalArgumentException if the name contains a path separator; the catch below logs
            // it.
            in=openFileInput(bookAddress);//打开输入流
            reader=new BufferedReader(new InputStreamReader(in));//打开读取器
            String line="";

            while ((line=reader.readLine())!=null){
                // A newline goes before every line, so the text starts with one: lines "a" and "b"
                // give "\na\nb".
                content.append("\n");//换行
                content.append(line);}
        }catch (Exception e){ e.printStackTrace();}
        finally {if(reader!=null)
        {
            try {
                // Closing the reader also closes the wrapped FileInputStream.
                reader.close();//关闭读取器
            }catch (Exception e){
                e.printStackTrace();
            }
        }}
        // On any failure this returns whatever was read before it, possibly an empty string, so
        // the screen still opens.
        return content.toString();
    }
}
