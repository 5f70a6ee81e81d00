/*
 * Shows hard-coded text: three descriptions under the boy views, three under the girl views, plus
 * the disclaimer. It reads no input, so every instance shows the same content.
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

/**
 * @Description: 巨蟹座
 */
public class FragmentLargeCrab extends Fragment {
    // 男性描述
    private TextView boyOneText;
    private TextView boyTwoText;
    private TextView boyThreeText;
    // 女性描述
    private TextView girlOneText;
    private TextView girlTwoText;
    private TextView girlThreeText;
    // 解释文本
    private String boyOne = "稳重: 巨蟹座男生向来低调，个性温顺亲和，平易近人，举止稳重。";
    private String boyTwo = "偏执: 在面对已认定的问题上，巨蟹男则略显固执，甚至会顽强抵制。";
    private String boyThree = "温情: 众人都称赞巨蟹男温情顾家，心地善良。";
    private String girlOne = "思想单纯: 巨蟹女思想单纯，心态永远都处于年轻的状态。";
    private String girlTwo = "性情慢热: 在陌生人眼里，很文静；在熟人面前，热情活泼。";
    private String girlThree = "多愁善感: 感情细腻的巨蟹女，注定是个多愁善感的悲情人。";

    // 提示内容
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private TextView alertText;

    /**
     * Binds each TextView by id and sets its text in one pass. If an id is missing from
     * fragment_large_crab, findViewById returns null and setText throws.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_large_crab, container, false);
        boyOneText = view.findViewById(R.id.boy_one);
        boyTwoText = view.findViewById(R.id.boy_two);
        boyThreeText = view.findViewById(R.id.boy_three);
        girlOneText = view.findViewById(R.id.girl_one);
        girlTwoText = view.findViewById(R.id.girl_two);
        girlThreeText = view.findViewById(R.id.girl_three);

        alertText = view.findViewById(R.id.alert_text);

        // 巨蟹座
        boyOneText.setText(boyOne);
        boyTwoText.setText(boyTwo);
        boyThreeText.setText(boyThree);
        girlOneText.setText(girlOne);
        girlTwoText.setText(girlTwo);
        girlThreeText.setText(girlThree);

        // alert_content holds the same text as the one in FragmentHouse. Each class keeps its own
        // static copy.
        alertText.setText(alert_content);

        // Not attached here. The fragment framework adds the view to the container.
        return view;
    }
}
