/*
 * Shows a fixed, read-only page: the view is inflated, seven text views are looked up, and each is
 * filled with one of the constant strings in the fields. Nothing is loaded or changed later, so
 * the screen always shows exactly these fields.
 */
package com.example.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.tcmapp.R;

public class FragmentGoldCattle extends Fragment {

    /**
     * Notice text shown in alert_text. It is static, so every instance of the fragment shares this
     * one value.
     */
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private String boyOne = "可靠: 不管是物质还是感情，现实主义的你们总是以“可靠”作为自己一切的衡量标准。";
    private String boyTwo = "坚定: 一根筋的特性让你们认定一件事情就会很专注的去执行。";
    private String boyThree = "沉稳: 性格保守且沉稳的金牛座男生，如同归隐诗人般追求安稳恬静的田园生活。";
    private String girlOne = "八面玲珑: 处事周到。";
    private String girlTwo = "精明能干: 深沉的事业野心，往往督促金牛成为精明能干的女强人。";
    private String girlThree = "勤俭节约: 以金牛女勤俭节约的内敛个性，必然会是个模范的家庭主妇。";
    private TextView boyOneText, boyTwoText, boyThreeText, girlOneText, girlTwoText, girlThreeText, alertText;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_gold_cattle, container, false);
        boyOneText = view.findViewById(R.id.boy_one);
        boyTwoText = view.findViewById(R.id.boy_two);
        boyThreeText = view.findViewById(R.id.boy_three);
        girlOneText = view.findViewById(R.id.girl_one);
        girlTwoText = view.findViewById(R.id.girl_two);
        girlThreeText = view.findViewById(R.id.girl_three);
        alertText = view.findViewById(R.id.alert_text);

        // Each string goes to the view whose id matches its field name, so renaming an id means
        // changing both places.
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
