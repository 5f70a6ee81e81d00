/*
 * Works like FragmentUserLaw, but reads file/userPrivateLawData.yaml and inflates the
 * fragment_user_private_law layout. loadData reads and parses the file into content and
 * contentTwo. onCreateView then wraps each in a justified HTML paragraph and loads it into its own
 * WebView.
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

public class FragmentUserPrivateLaw extends Fragment {

    private String content;
    private String contentTwo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_user_private_law, container,false);
        // Both fields are filled here and read by the two format calls, so this call must stay
        // first.
        loadData();
        WebView webView = view.findViewById(R.id.user_private_law_content);
        webView.setVerticalScrollBarEnabled(false);
        // %s inserts the raw value, so HTML in the file is rendered and a null value becomes the
        // text "null".
        String strData = String.format("<html><head></head><body><p style=\"text-align:justify;font-size:15px;line-height:1.4rem;color:rgba(0,0,0,1);\">%s</p></body></html>",content);
        webView.loadData(strData,"text/html; charset=utf-8","utf-8");
        WebView webViewTwo = view.findViewById(R.id.user_private_law_content_two);
        webViewTwo.setVerticalScrollBarEnabled(false);
        // Same wrapper as above, but at 13px for the second block.
        String strDataTwo = String.format("<html><head></head><body><p style=\"text-align:justify;font-size:13px;line-height:1.4rem;color:rgba(0,0,0,1);\">%s</p></body></html>",contentTwo);
        webViewTwo.loadData(strDataTwo,"text/html; charset=utf-8","utf-8");
        return view;

    }
    protected void loadData(){
        String str = ReadYaml.readYaml(getContext(),"file/userPrivateLawData.yaml");
        Map<String,String> map = ReadYaml.parseYaml(str);
        content = map.get("content");
        contentTwo  = map.get("contentTwo");
    }
}
