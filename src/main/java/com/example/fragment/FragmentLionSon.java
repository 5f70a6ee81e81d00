/*
 * Inflates the fragment_lion_son layout and fills six trait views and one notice view with fixed
 * strings kept in fields; the view is rebuilt on every onCreateView call and nothing is read back
 * from it.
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

public class FragmentLionSon extends Fragment {

    /**
     * Each boy or girl view is bound in onCreateView and shows the string field with the same
     * number.
     */
    private TextView boyOneText;
    private TextView boyTwoText;
    private TextView boyThreeText;

    private TextView girlOneText;
    private TextView girlTwoText;
    private TextView girlThreeText;

    private TextView alertText;

    private String boyOne = "自信: 有主见的狮子男，有着卓越的领导才能，不仅威信十足，而且身边不乏追随者。";
    private String boyTwo = "坚韧: 极具个性的狮子座男生，拥有着异于常人的能耐和韧性。这也是你们被成功之神眷顾的。";
    private String boyThree = "强势: 不管是自己的女人还是自己的物品，恨不得把他们都冠上自己的名字。";

    private String girlOne = "真性情: 慷慨大方是狮子女的天性，从不矫柔造作，喜欢做真实的自己。";
    private String girlTwo = "能力强: 同样是事业型女强人的范，狮子女却是天生的领导者，拥有杰出的才能。";
    private String girlThree = "好面子: 狮子座女性的面子是非常重要的，极为重要的。因此在外面一定要尊重狮子座女生。";

    /**
     * Static, so all instances share one copy of the notice text.
     */
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_lion_son, container, false);

        boyOneText = view.findViewById(R.id.boy_one);
        boyTwoText = view.findViewById(R.id.boy_two);
        boyThreeText = view.findViewById(R.id.boy_three);

        girlOneText = view.findViewById(R.id.girl_one);
        girlTwoText = view.findViewById(R.id.girl_two);
        girlThreeText = view.findViewById(R.id.girl_three);

        alertText = view.findViewById(R.id.alert_text);

        // Texts are set only after every lookup has run; each id must exist in this layout or
        // setText is called on null.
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
