/*
 * Shows fixed text in a fragment. onCreateView inflates the fragment_the_goat layout, looks up
 * seven TextViews by id and sets each one from a string field: three for the boy group, three for
 * the girl group and one shared notice. Nothing is loaded or computed, so the view always shows
 * the same text.
 */
package com.example.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.tcmapp.R;

public class FragmentTheGoat extends Fragment {
    /**
     * These references are set only in onCreateView and point into the view that call returns.
     */
    private TextView boyOneText;
    private TextView boyTwoText;
    private TextView boyThreeText;
    private TextView girlOneText;
    private TextView girlTwoText;
    private TextView girlThreeText;
    private TextView alertText;
    private String boyOne= "闷骚: 外表看起来就很沉默，话也不多，其实心里想得可多可远了。";
    private String boyTwo = "实际: 他们更相信物质作用力所能够证实的感情比语言或者其他那些更实在和可靠。";
    private String boyThree = "执着: 摩羯男习惯固执且谨慎地坚持认定的事，所以也经常与机会擦身而过。";
    private String girlOne = "务实: 极端现实的你们，终身都在为着实现目标而努力，连做梦都与现实有关。";
    private String girlTwo = "独立: 不喜欢拘泥于家庭生活，更加喜欢有自己的事业，自己的朋友。";
    private String girlThree = "正义: 总是一副“路见不平拔刀相助”的侠义心肠。";
    /**
     * Static, so every instance shares one copy; FragmentTiger holds the same notice text.
     */
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment host attaches the returned view itself.
        // Passing container still lets the root layout params in the XML apply.
        View view = inflater.inflate(R.layout.fragment_the_goat, container, false);
        this.boyOneText = view.findViewById(R.id.boy_one);
        this.boyTwoText = view.findViewById(R.id.boy_two);
        this.boyThreeText = view.findViewById(R.id.boy_three);
        this.girlOneText = view.findViewById(R.id.girl_one);
        this.girlTwoText = view.findViewById(R.id.girl_two);
        this.girlThreeText = view.findViewById(R.id.girl_three);
        this.alertText = view.findViewById(R.id.alert_text);
        // findViewById returns null for an id missing from the layout, so each setText here would
        // then throw a NullPointerException.
        boyOneText.setText(boyOne);
        boyTwoText.setText(boyTwo);
        boyThreeText.setText(boyThree);
        girlOneText.setText(girlOne);
        girlTwoText.setText(girlTwo);
        girlThreeText.setText(girlThree);
        alertText.setText(alert_content);
        return view;
    }
}
