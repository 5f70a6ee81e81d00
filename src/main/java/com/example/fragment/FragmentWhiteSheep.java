/*
 * Follows the same pattern with its own layout: it inflates fragment_white_sheep and writes six
 * hard-coded Chinese trait entries and a disclaimer into text views. Three entries go to ids named
 * boy and three to ids named girl. The view is rebuilt from these fields on every onCreateView,
 * with no input from arguments or state.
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

public class FragmentWhiteSheep extends Fragment {
    private TextView boyOneText;
    private TextView boyTwoText;
    private TextView boyThreeText;

    private TextView girlOneText;
    private TextView girlTwoText;
    private TextView girlThreeText;
    private TextView alertText;
    private String boyOne = "火热: 满腔热情的白羊座男生，总是一副无畏无惧的“超人”模样。";
    private String boyTwo = "勇敢: 在白羊男的字典中根本就没有“放弃”、“失败”等负面字眼。";
    private String boyThree = "直白: 这样的白羊男直白不含蓄，技能是速战速决，长驱直入！";
    private String girlOne = "豪放率真: 豪放率真的白羊座女生，富有强大的想象力，热情勇敢，女汉子味十足。";
    private String girlTwo = "迎接挑战: 勇往直前，是你们最大的特点，是极具战斗精神的新时代女性。";
    private String girlThree = "充满侠气: 在异性的眼中却永远都少了点女人味专属的温柔，往往都是称兄道弟的份。";
    /**
     * Static and identical to the disclaimer in the other sign fragment, so one value serves every
     * instance of this class.
     */
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false leaves attaching to the fragment manager; the container only supplies
        // layout parameters.
        View view = inflater.inflate(R.layout.fragment_white_sheep,container,false);
        boyOneText = view.findViewById(R.id.boy_one);
        boyTwoText = view.findViewById(R.id.boy_two);
        boyThreeText = view.findViewById(R.id.boy_three);

        girlOneText = view.findViewById(R.id.girl_one);
        girlTwoText = view.findViewById(R.id.girl_two);
        girlThreeText = view.findViewById(R.id.girl_three);

        // The ids are looked up in the freshly inflated view, so they must exist in this layout
        // for the setText calls below to work.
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
