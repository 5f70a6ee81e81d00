/*
 * Shows a fixed personality page with no later state changes. onCreateView inflates the layout,
 * finds three text views for the boy group, three for the girl group and one for the disclaimer,
 * and sets each to a hard-coded string held in a field.
 */
package com.example.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.tcmapp.R;

public class FragmentShooterHand extends Fragment {

    private TextView boyOneText;

    private TextView boyTwoText;
    private TextView boyThreeText;
    private TextView girlOneText;
    private TextView girlTwoText;
    private TextView girlThreeText;
    private TextView alertText;
    /**
     * Static, so one copy is shared by every instance.
     */
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private String boyOne = "乐观: 风趣幽默的射手座男生，个性爽朗而机敏，给人的印象就是典型的阳光大男孩。";

    private String boyTwo = "花心: 很容易与人发生交集，一旦感觉跟某个女生很投缘，就会付出自己的感情。";
    private String boyThree = "自由: 来无踪去无影如同风一样的男子！";

    private String girlOne = "开朗: 日常嘻嘻哈哈，自带搞笑属性，笑点超低。";

    private String girlTwo = "活泼: 特别喜欢跟各种各样的人相处，放浪不羁的个性，易激发更多异性的征服欲。";
    private String girlThree = "刺激: 认为生活就是一系列的探险，尤其偏爱新奇刺激的经验。";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_shooter_hand,container,false);
        boyOneText = view.findViewById(R.id.boy_one);
        boyTwoText = view.findViewById(R.id.boy_two);
        boyThreeText = view.findViewById(R.id.boy_three);
        girlOneText = view.findViewById(R.id.girl_one);
        girlTwoText = view.findViewById(R.id.girl_two);
        girlThreeText = view.findViewById(R.id.girl_three);
        alertText = view.findViewById(R.id.alert_text);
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
