/*
 * Shows two blocks of text read through ReadYaml from file/userLawData.yaml. loadData fills
 * content and contentTwo from the parsed map, then onCreateView wraps each in a styled HTML
 * paragraph and loads it into its own WebView.
 */
package com.example.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.tcmapp.R;
import com.example.utils.ReadYaml;

import java.util.Map;

public class FragmentUserLaw extends Fragment {
private String content;
private String contentTwo;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_law,container,false);
        // This must run before the format calls below. A missing key leaves a field null, and %s
        // then inserts the text "null".
        loadData();
        WebView webView = view.findViewById(R.id.law_content);
        webView.setVerticalScrollBarEnabled(false);
        // The value goes in without escaping, so any markup in it is rendered. This block uses
        // 15px and the second block 13px.
        String strData = String.format("<html><head></head><body><p style=\"text-align:justify;font-size:15px;line-height:1.4rem;color:rgba(0,0,0,1);\">%s</p></body></html>",content);
        webView.loadData(strData,"text/html; charset=utf-8","utf-8");
        WebView webViewTwo = view.findViewById(R.id.law_content_two);
        webViewTwo.setVerticalScrollBarEnabled(false);
        String strDataTwo = String.format("<html><head></head><body><p style=\"text-align:justify;font-size:13px;line-height:1.4rem;color:rgba(0,0,0,1);\">%s</p></body></html>",contentTwo);
        webViewTwo.loadData(strDataTwo,"text/html; charset=utf-8","utf-8");
        return view;
    }

protected void loadData(){
    // This is called from onCreateView while the fragment is attached, so getContext() is
    // available.
    String str = ReadYaml.readYaml(getContext(),"file/userLawData.yaml");
    Map<String,String> map = ReadYaml.parseYaml(str);
    content = map.get("content");
    contentTwo = map.get("contentTwo");
}

}
