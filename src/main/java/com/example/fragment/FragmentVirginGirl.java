/*
 * Shows fixed text only. onCreateView inflates its layout, finds three boy views, three girl views
 * and a notice view, and sets each from its matching string field. Nothing is read from arguments
 * or the activity, and no state changes after the view is created.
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

public class FragmentVirginGirl extends Fragment {
    private TextView boyOneText,boyTwoText,boyThreeText,girlOneText,girlTwoText,girlThreeText,alertText;
    /**
     * Each description is a constant built by concatenation; the part before the colon acts as
     * that line's heading.
     */
    private String boyOne = "细腻: 有着和女生一样的细腻如丝的情感和"+"思绪。";
    private String boyTwo = "完美: 做事按部就班的处女男，是个典型的完美主义者，这"+"已经是家喻户晓的事实。";
    private String boyThree = "保守: 处女座男人是保守的，专注于自己，特别是"+"在周围有不认识的人的社交场合。";
    private String girlOne = "挑剔: 如果自己没按照严苛的要求来对待当下的生活、工作与感情，常会觉得缺失了些什么。";
    private String girlTwo = "谨慎: 对于爱情她们总是抱有小心和谨慎的态度，期待一生一世一双人的完美爱情。";
    private String girlThree = "腼腆: 内敛而保守的个性，使得处女女总是一副腼腆害羞的邻家女生模样。";
    /**
     * Static notice text, the same string FragmentUserTen shows in its alert view.
     */
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_virgin_girl,container, false);
        boyOneText = view.findViewById(R.id.boy_one);boyTwoText = view.findViewById(R.id.boy_two);boyThreeText = view.findViewById(R.id.boy_three);
        girlOneText = view.findViewById(R.id.girl_one);girlTwoText = view.findViewById(R.id.girl_two);girlThreeText = view.findViewById(R.id.girl_three);
        alertText = view.findViewById(R.id.alert_text);
        // Each view gets its own field, so the order of these calls does not matter.
        boyOneText.setText(boyOne);boyTwoText.setText(boyTwo);boyThreeText.setText(boyThree);
        girlOneText.setText(girlOne);girlTwoText.setText(girlTwo);girlThreeText.setText(girlThree);
        alertText.setText(alert_content);
        return view;
    }
}
