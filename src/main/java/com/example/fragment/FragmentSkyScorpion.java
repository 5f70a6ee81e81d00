/*
 * Shows a fixed profile page from fragment_sky_scorpion: onCreateView inflates the layout, looks
 * up six text views for the boy and girl rows plus a notice view, and writes a field string into
 * each. Nothing is fetched or updated after creation.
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
 * A simple {@link Fragment} subclass.
 */
public class FragmentSkyScorpion extends Fragment {

    /**
     * Each of these six strings goes into the view with the same suffix, for example boyTwo into
     * boy_two, in onCreateView.
     */
    private String boyOne="冷静: 深沉的性格不易展现出自己的情绪，通常喜怒不形于色。";
    private String boyTwo="敏锐: 高冷的天蝎座男生，性格属于思辨型，拥有着高度敏锐的洞察力。";
    private String boyThree="深谋: 你们展望的可是未来的谋划，而非眼前的小利。";
    private String girlOne="深沉: 外表冷若冰霜，内在狂热不羁，让人捉摸不透。";
    private String girlTwo="洒脱: 敢爱敢恨的星座，一旦爱上就是“不成功便成仁”的壮烈追求。";
    private String girlThree="犀利: 常常一针见血，别妄想吵架能吵赢她。";
    private TextView boyOneText;
    private TextView boyTwoText;
    private TextView boyThreeText;
    private TextView girlOneText;
    private TextView girlTwoText;
    private TextView girlThreeText;
    private TextView alertText;
    private static String alert_content="当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view=inflater.inflate(R.layout.fragment_sky_scorpion, container, false);
        boyOneText=view.findViewById(R.id.boy_one);
        boyTwoText=view.findViewById(R.id.boy_two);
        boyThreeText=view.findViewById(R.id.boy_three);
        girlOneText=view.findViewById(R.id.girl_one);
        girlTwoText=view.findViewById(R.id.girl_two);
        girlThreeText=view.findViewById(R.id.girl_three);
        // The layout must declare boy_one to girl_three and alert_text, because findViewById
        // returns null for a missing id and the setText calls below would then fail.
        alertText=view.findViewById(R.id.alert_text);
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
