/*
 * Shows a fixed fragment screen of six trait lines, three in the boy views and three in the girl
 * views, plus a disclaimer. onCreateView inflates the layout, binds each view by id and sets its
 * text from the matching string field. Nothing reads the date or outside data, so the screen shows
 * the same content every time.
 */
package com.example.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.tcmapp.R;

public class FragmentDoubleFish extends Fragment {
    private TextView boyOneText, boyTwoText, boyThreeText;
    private TextView girlOneText, girlTwoText, girlThreeText;
    private TextView alertText;
    private String boyOne = "浪漫: 双鱼男充满了浪漫唯美的色彩，在你们的世界里拥有着对爱情美好得如童话般的追求。";
    private String boyTwo = "善良: 双鱼座男生个性很是安静，不爱多说话，同情心满满，喜欢参加活动。";
    private String boyThree = "知足: 只要得过且过即可，对于生活事业并没有太大的追求。";

    private String girlOne = "心软: 耳根子也很软，只要对方认错就会原谅，容易上当。";
    private String girlTwo = "可爱: 有着让人怜爱的个性，往往是异性朋友圈中的小公主。";
    private String girlThree = "浪漫: 天生浪漫且富有幻想，对众多男生来说有着一种特别的魅力。";
    /**
     * Static, so the class holds this text once rather than each fragment instance holding a copy.
     */
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_double_fish, container, false);

        boyOneText = view.findViewById(R.id.boy_one);
        boyTwoText = view.findViewById(R.id.boy_two);
        boyThreeText = view.findViewById(R.id.boy_three);
        girlOneText = view.findViewById(R.id.girl_one);
        girlTwoText = view.findViewById(R.id.girl_two);
        girlThreeText = view.findViewById(R.id.girl_three);
        alertText = view.findViewById(R.id.alert_text);

        // All views must be bound above first; an id absent from the layout leaves a null view,
        // and setText on it throws.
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
