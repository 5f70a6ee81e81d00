/*
 * Inflates one fixed layout and fills seven text views with text held in this class: three boy
 * entries, three girl entries and one disclaimer. Each entry is a Chinese trait label, a colon and
 * a sentence. Nothing comes from arguments or saved state, so every new view shows the same text.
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

public class FragmentWaterCup extends Fragment {
    private TextView boyOneText;
    private TextView boyTwoText;
    private TextView boyThreeText;

    private TextView girlOneText;
    private TextView girlTwoText;
    private TextView girlThreeText;
    private TextView alertText;
    /**
     * Each string is shown as-is in the view with the matching id, so changing the text here needs
     * no layout change.
     */
    private String boyOne = "聪慧: 有独特的思维，大脑里充满了稀奇古怪、让人震惊的思想和主意。";
    private String boyTwo = "勇敢: 水瓶男面对生活的时候是勇敢的，这样的性格让水瓶男把握住很多发展的好机会。";
    private String boyThree = "冷漠: 热情率直且乐于助人的水瓶男，有时候却会表现出不近人情的冷漠一面。";
    private String girlOne = "独立: 具独立精神的你们，喜欢我行我素的自由，说着自己的话走着自己的路。";
    private String girlTwo = "善良: 水瓶女的善良性格体现在了日常的生活小事上面了，所以水瓶女是有不错的人缘。";
    private String girlThree = "好学: 不懂就问是水瓶女一贯的工作态度和表现，遇见可以改变自己的贵人几率多。";
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_water_cup,container,false);
        boyOneText = view.findViewById(R.id.boy_one);
        boyTwoText = view.findViewById(R.id.boy_two);
        boyThreeText = view.findViewById(R.id.boy_three);

        girlOneText = view.findViewById(R.id.girl_one);
        girlTwoText = view.findViewById(R.id.girl_two);
        girlThreeText = view.findViewById(R.id.girl_three);

        // Every lookup must find its id in fragment_water_cup, or the matching setText below
        // throws a NullPointerException.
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
