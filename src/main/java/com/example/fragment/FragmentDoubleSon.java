/*
 * Shows a fixed fragment screen of six trait lines, split between boy and girl views, followed by
 * a disclaimer. onCreateView inflates the layout, looks up seven text views by id, and copies each
 * string field into its view. There is no date lookup or luck map here, so the output never
 * changes between displays.
 */
package com.example.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.tcmapp.R;

public class FragmentDoubleSon extends Fragment {
    private TextView boyOneText, boyTwoText, boyThreeText;
    private TextView girlOneText, girlTwoText, girlThreeText;
    private TextView alertText;
    private String boyOne = "好奇: 好奇心旺盛的双子座男生，对周围一切新奇刺激的玩意都充满着无止境的探索欲望。";
    private String boyTwo = "开朗: 天生乐天派，乐于接受瞬息万变的生活节奏。";
    private String boyThree = "机智: 双子男是个小机灵鬼，总是在某个角落弹奏着恰到好处的弦律。";

    private String girlOne = "聪明伶俐: 聪明伶俐的双子座女生，爱耍小聪明之余还有点神经质。";
    private String girlTwo = "思维敏捷: 总是可以将一件事情分析得特别清楚明确，也是成功机会非常高的人。";
    private String girlThree = "性情多变: 双子女的身体里住着两个人，喜欢折腾人，忽冷忽热反反复复。";
    /**
     * Static, so every instance of this fragment shares one copy of the disclaimer text.
     */
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing false avoids attaching here; the framework adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_double_son, container, false);

        boyOneText = view.findViewById(R.id.boy_one);
        boyTwoText = view.findViewById(R.id.boy_two);
        boyThreeText = view.findViewById(R.id.boy_three);
        girlOneText = view.findViewById(R.id.girl_one);
        girlTwoText = view.findViewById(R.id.girl_two);
        girlThreeText = view.findViewById(R.id.girl_three);
        alertText = view.findViewById(R.id.alert_text);

        // These calls rely on the lookups above; a missing id would leave a null view and make
        // setText throw.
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
