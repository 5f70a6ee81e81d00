/*
 * Shows a fixed profile page: onCreateView inflates fragment_sky_balance, finds six text views
 * split into boy and girl rows plus a notice view, and fills each one from a string held in a
 * field. Nothing is loaded or changed after creation, so the page always shows the same text.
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
public class FragmentSkyBalance extends Fragment {

    /**
     * Each of the six boy and girl strings is copied by onCreateView into the view with the
     * matching suffix, for example boyOne into boy_one, so editing one string changes only that
     * row.
     */
    private String boyOne="花心: 虽然你们是体贴入微的好恋人，但过分讨好的异性缘却难免有朝三暮四的嫌疑。";

    private String boyTwo="温柔: 他们很注意自己的形象，在社交场合也是保持自己彬彬有礼的绅士风度。";
    private String boyThree="善交: 能说会道的你们在任何场合都深得别人的欢心。";
    private TextView boyOneText;
    private TextView boyTwoText;
    private TextView boyThreeText;
    private String girlOne="追求美感: 天生追求“美感”的天秤女，本来就是美的化身，拥有着天使的面孔魔鬼的身材。";
    private String girlTwo="艺术性强: 就算是生活中再平凡的小事，天秤女都能将其幻化得奇妙无穷！";
    private String girlThree="外貌协会: 你们就是典型的外貌协会会员，注重外表之余往往会弱化看人的能力。";
    private TextView girlOneText;
    private TextView girlTwoText;
    private TextView girlThreeText;
    private TextView alertText;
    /**
     * Static, so every instance shares the one notice text that onCreateView places in alert_text.
     */
    private static String alert_content="当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view;
        view=inflater.inflate(R.layout.fragment_sky_balance, container, false);
        boyOneText=view.findViewById(R.id.boy_one);
        boyTwoText=view.findViewById(R.id.boy_two);
        boyThreeText=view.findViewById(R.id.boy_three);
        girlOneText=view.findViewById(R.id.girl_one);
        girlTwoText=view.findViewById(R.id.girl_two);
        girlThreeText=view.findViewById(R.id.girl_three);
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
