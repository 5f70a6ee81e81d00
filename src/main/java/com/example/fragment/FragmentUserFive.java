/*
 * Builds a five-element breakdown screen from the "lifeContent" extra of the host activity's
 * intent, which must hold at least four space-separated two-character tokens. onCreateView first
 * calls loadData to fill the static lookup maps from YAML assets. It then classifies the first
 * character of each token, and every character that cangMap maps each token's second character to,
 * into one of five element counters. Those counters drive the summary text, the list of elements
 * under 20 percent, and the pie chart that initPieChart, initLegend and initData set up in that
 * order. Each token is also looked up whole in sixtyData to fill the four paired label and content
 * views.
 */
package com.example.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.tcmapp.R;
import com.example.utils.ReadYaml;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Keeps the element counters as instance fields so that initData, called after the counting in
 * onCreateView, can read the same totals.
 */
public class FragmentUserFive extends Fragment{
    private TextView lifeOne;
    private TextView lifeTwo;
    private TextView alertText;
    private TextView goldText;
    private TextView woodText;
    private TextView waterText;
    private TextView fireText;
    private TextView landText;

    private TextView yearNa;
    private TextView yearNaContent;
    private TextView monthNa;
    private TextView monthNaContent;
    private TextView dateNa;
    private TextView dateNaContent;
    private TextView hourNa;
    private TextView hourNaContent;

    private String userType;

    /**
     * Shown unchanged in alertText at the end of onCreateView.
     */
    private static String alert_content="当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    /**
     * Static, so every instance shares these maps; loadData replaces each one with a freshly
     * parsed map on every onCreateView, and all lookups below depend on that having happened
     * first.
     */
    private static Map<String, String> lifeImagemap=new HashMap<>();
    /**
     * Keyed by the element characters 金, 木, 水, 火 and 土; each value is a string whose characters
     * belong to that element, tested with String.contains.
     */
    private static Map<String, String> fiveMap=new HashMap<>();
    /**
     * Keyed by a single character, the second character of a token; each character of the value is
     * then counted like a stem through fiveMap.
     */
    private static Map<String, String> cangMap=new HashMap<>();
    private static  Map<String, String> imageDate=new HashMap<>();
    /**
     * Keyed by a whole two-character token; the value holds a title and a body separated by "#".
     */
    private static Map<String,String> sixtyData=new HashMap<>();

    /**
     * The five element texts are set verbatim on their TextViews and never change with the
     * computed counts.
     */
    private String goldStr="金主义，其性刚，其情烈。金气中和之人，义理分明，仗义疏财，知廉知耻，刚毅果决；金气过强则轻信寡仁，好斗贪欲；金气过弱忧柔寡断，作事挫志。";
    private String woodStr="木主仁，其性直，其情和。木气中和之人，仁慈乐善，怜悯恻隐，刚直豪气，勤勉朴实；木气过强则顽强固执，偏激执咧；木气过弱则懦弱嫉妒，冷酷无情。";
    private String waterStr="水主智，其性聪，其情善。水气中和地人，足智多谋，明辩是非，我才多艺，反应机巧；水气过强则诡诈阴谋，激进善变；水气过弱则胆怯无谋，胸襟狭窄。";
    private String fireStr="火主礼，其性急，其情恭。火气中和之人，礼让恭敬，热忱忐率，重谊豪迈，乐观进取；火气过强则性躁冲动，逞强霸道；火气过弱则奸巧妒毒，有始无终。";
    private String landStr="土主信，其性重，其情厚。土气中和之人，诚信敦厚，言行一致，诚信雅量，脚踏实地；土气过强则愚蠢固执，好逸恶劳；土气过弱则言而无信，自私吝啬。";


    private PieChart pieChart;

    /**
     * Reset and then incremented by the counting passes in onCreateView; initData turns them into
     * pie slices.
     */
    int goldSum=0;
    int woodSum=0;
    int waterSum=0;
    int fireSum=0;
    int landSum=0;
    /**
     * Total of the five counters, used as the divisor for every share in onCreateView and
     * initData.
     */
    int sum=0;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view= inflater.inflate(R.layout.fragment_five_element,container,false);

        lifeOne=view.findViewById(R.id.life_one);
        lifeTwo=view.findViewById(R.id.life_two);
        pieChart=view.findViewById(R.id.pieChart);
        alertText=view.findViewById(R.id.alert_text);
        goldText=view.findViewById(R.id.gold_content);
        woodText=view.findViewById(R.id.wood_content);
        waterText=view.findViewById(R.id.water_content);
        fireText=view.findViewById(R.id.fire_content);
        landText=view.findViewById(R.id.land_content);


        yearNa=view.findViewById(R.id.year_na_yin);
        monthNa=view.findViewById(R.id.month_na_yin);
        dateNa=view.findViewById(R.id.date_na_yin);
        hourNa=view.findViewById(R.id.hour_na_yin);

        yearNaContent=view.findViewById(R.id.year_na_yin_content);
        monthNaContent=view.findViewById(R.id.month_na_yin_content);
        dateNaContent=view.findViewById(R.id.date_na_yin_content);
        hourNaContent=view.findViewById(R.id.hour_na_yin_content);

        //加载数据
        loadData();


        // Extras come from the host activity's intent, not from fragment arguments; "lifeContent"
        // must be present, otherwise the split below fails.
        Bundle bundle=getActivity().getIntent().getExtras();

        //日主天干
        String mainContent=bundle.getString("lifeContent").split(" ") [2];
        // split("") yields one string per character, so index 0 is the first character of token 2;
        // it is reused below for the fiveMap and imageDate lookups.
        String mainShu=mainContent.split("")[0];
        // A linear scan that works like lifeImagemap.get(mainShu); lifeOne gets text and black
        // colour only on a match and otherwise keeps its layout defaults.
        for(String key:lifeImagemap.keySet()){
            if(key.equals(mainShu)) {
                lifeOne.setText(lifeImagemap.get(key));
                lifeOne.setTextColor(getActivity().getResources().getColor(R.color.black));
                break;
            }
        }

        // Token 2 is read here a second time, so the character in mainShu is also the stem counted
        // in the third counting pass.
        String yearGanZhi=bundle.getString("lifeContent").split(" ")[0];
        String monthGanZhi=bundle.getString("lifeContent").split(" ")[1];
        String dateGanZhi=bundle.getString("lifeContent").split(" ")[2];
        String hourGanZhi=bundle.getString("lifeContent").split(" ")[3];

        goldSum=0;woodSum=0;waterSum=0;fireSum=0;landSum=0;
        //----------------------------------年月日时干地支五行计算--------------------------------------------------------
        //年
        for(String key:fiveMap.keySet()){
            // Walks the keys and stops at the first element whose character string contains the
            // token's first character, so each character adds at most one; a character found under
            // no key adds nothing, and one found under two keys is counted for whichever comes
            // first in HashMap order.
            if(key.equals("金")&&fiveMap.get(key).contains(yearGanZhi.split("")[0])){
                goldSum=goldSum+1;
                break;
            }else if(key.equals("木")&&fiveMap.get(key).contains(yearGanZhi.split("")[0])){
                woodSum=woodSum+1;
                break;
            }else if(key.equals("水")&&fiveMap.get(key).contains(yearGanZhi.split("")[0])){
                waterSum=waterSum+1;
                break;
            }else if(key.equals("火")&&fiveMap.get(key).contains(yearGanZhi.split("")[0])){
                fireSum=fireSum+1;
                break;
            }else if(key.equals("土")&&fiveMap.get(key).contains(yearGanZhi.split("")[0])){
                landSum=landSum+1;
                break;
            }
        }

        //月
        for(String key:fiveMap.keySet()){
            // Same classification as the pass above, applied to the first character of token 1.
            if(key.equals("金")&&fiveMap.get(key).contains(monthGanZhi.split("")[0])){
                goldSum=goldSum+1;
                break;
            }else if(key.equals("木")&&fiveMap.get(key).contains(monthGanZhi.split("")[0])){
                woodSum=woodSum+1;
                break;
            }else if(key.equals("水")&&fiveMap.get(key).contains(monthGanZhi.split("")[0])){
                waterSum=waterSum+1;
                break;
            }else if(key.equals("火")&&fiveMap.get(key).contains(monthGanZhi.split("")[0])){
                fireSum=fireSum+1;
                break;
            }else if(key.equals("土")&&fiveMap.get(key).contains(monthGanZhi.split("")[0])){
                landSum=landSum+1;
                break;
            }
        }

        //日
        for(String key:fiveMap.keySet()){
            // Same classification, applied to the first character of token 2.
            if(key.equals("金")&&fiveMap.get(key).contains(dateGanZhi.split("")[0])){
                goldSum=goldSum+1;
                break;
            }else if(key.equals("木")&&fiveMap.get(key).contains(dateGanZhi.split("")[0])){
                woodSum=woodSum+1;
                break;
            }else if(key.equals("水")&&fiveMap.get(key).contains(dateGanZhi.split("")[0])){
                waterSum=waterSum+1;
                break;
            }else if(key.equals("火")&&fiveMap.get(key).contains(dateGanZhi.split("")[0])){
                fireSum=fireSum+1;
                break;
            }else if(key.equals("土")&&fiveMap.get(key).contains(dateGanZhi.split("")[0])){
                landSum=landSum+1;
                break;
            }
        }

        //时
        for(String key:fiveMap.keySet()){
            // Same classification, applied to the first character of token 3.
            if(key.equals("金")&&fiveMap.get(key).contains(hourGanZhi.split("")[0])){
                goldSum=goldSum+1;
                break;
            }else if(key.equals("木")&&fiveMap.get(key).contains(hourGanZhi.split("")[0])){
                woodSum=woodSum+1;
                break;
            }else if(key.equals("水")&&fiveMap.get(key).contains(hourGanZhi.split("")[0])){
                waterSum=waterSum+1;
                break;
            }else if(key.equals("火")&&fiveMap.get(key).contains(hourGanZhi.split("")[0])){
                fireSum=fireSum+1;
                break;
            }else if(key.equals("土")&&fiveMap.get(key).contains(hourGanZhi.split("")[0])){
                landSum=landSum+1;
                break;
            }
        }

        //----------------------------------年月日时地支藏干计算--------------------------------------------------------
        String yearCang=null;
        //年
        for(String key:cangMap.keySet()){
            // Looks up the token's second character; if it is not a cangMap key the variable stays
            // null and the length call below throws NullPointerException, so every token's second
            // character must be a key.
            if(key.equals(yearGanZhi.split("")[1])){
                yearCang=cangMap.get(key);
                break;
            }
        }
        // Classifies each character of the looked-up string separately, so a value of three
        // characters can add up to three to the counters, for example 1 to 土 and 2 to 火.
        for(int i=0;i<yearCang.split("").length;i++){
            for(String key:fiveMap.keySet()){
                if(key.equals("金")&&fiveMap.get(key).contains(yearCang.split("")[i])){
                    goldSum=goldSum+1;
                    break;
                }else if(key.equals("木")&&fiveMap.get(key).contains(yearCang.split("")[i])){
                    woodSum=woodSum+1;
                    break;
                }else if(key.equals("水")&&fiveMap.get(key).contains(yearCang.split("")[i])){
                    waterSum=waterSum+1;
                    break;
                }else if(key.equals("火")&&fiveMap.get(key).contains(yearCang.split("")[i])){
                    fireSum=fireSum+1;
                    break;
                }else if(key.equals("土")&&fiveMap.get(key).contains(yearCang.split("")[i])){
                    landSum=landSum+1;
                    break;
                }
            }
        }

        //月
        String monthCang=null;
        for(String key:cangMap.keySet()){
            if(key.equals(monthGanZhi.split("")[1])){
                monthCang=cangMap.get(key);
                break;
            }
        }
        // Same expansion for token 1; the split is recomputed on every test but gives the same
        // characters each time.
        for(int j=0;j<monthCang.split("").length;j++){
            for(String key:fiveMap.keySet()){
                if(key.equals("金")&&fiveMap.get(key).contains(monthCang.split("")[j])){
                    goldSum=goldSum+1;
                    break;
                }else if(key.equals("木")&&fiveMap.get(key).contains(monthCang.split("")[j])){
                    woodSum=woodSum+1;
                    break;
                }else if(key.equals("水")&&fiveMap.get(key).contains(monthCang.split("")[j])){
                    waterSum=waterSum+1;
                    break;
                }else if(key.equals("火")&&fiveMap.get(key).contains(monthCang.split("")[j])){
                    fireSum=fireSum+1;
                    break;
                }else if(key.equals("土")&&fiveMap.get(key).contains(monthCang.split("")[j])){
                    landSum=landSum+1;
                    break;
                }
            }
        }

        //日
        String dateCang=null;
        for(String key:cangMap.keySet()){
            if(key.equals(dateGanZhi.split("")[1])){
                dateCang=cangMap.get(key);
                break;
            }
        }
        // Same expansion for token 2.
        for(int i=0;i<dateCang.split("").length;i++){
            for(String key:fiveMap.keySet()){
                if(key.equals("金")&&fiveMap.get(key).contains(dateCang.split("")[i])){
                    goldSum=goldSum+1;
                    break;
                }else if(key.equals("木")&&fiveMap.get(key).contains(dateCang.split("")[i])){
                    woodSum=woodSum+1;
                    break;
                }else if(key.equals("水")&&fiveMap.get(key).contains(dateCang.split("")[i])){
                    waterSum=waterSum+1;
                    break;
                }else if(key.equals("火")&&fiveMap.get(key).contains(dateCang.split("")[i])){
                    fireSum=fireSum+1;
                    break;
                }else if(key.equals("土")&&fiveMap.get(key).contains(dateCang.split("")[i])){
                    landSum=landSum+1;
                    break;
                }
            }
        }

        //时
        String hourCang=null;
        for(String key:cangMap.keySet()){
            if(key.equals(hourGanZhi.split("")[1])){
                hourCang=cangMap.get(key);
                break;
            }
        }
        // Same expansion for token 3, after which the counters hold four stem counts plus all
        // looked-up characters.
        for(int i=0;i<hourCang.split("").length;i++){
            for(String key:fiveMap.keySet()){
                if(key.equals("金")&&fiveMap.get(key).contains(hourCang.split("")[i])){
                    goldSum=goldSum+1;
                    break;
                }else if(key.equals("木")&&fiveMap.get(key).contains(hourCang.split("")[i])){
                    woodSum=woodSum+1;
                    break;
                }else if(key.equals("水")&&fiveMap.get(key).contains(hourCang.split("")[i])){
                    waterSum=waterSum+1;
                    break;
                }else if(key.equals("火")&&fiveMap.get(key).contains(hourCang.split("")[i])){
                    fireSum=fireSum+1;
                    break;
                }else if(key.equals("土")&&fiveMap.get(key).contains(hourCang.split("")[i])){
                    landSum=landSum+1;
                    break;
                }
            }
        }

        // With four tokens, sum is at least 4 only if every first character matched some fiveMap
        // value.
        sum=goldSum+woodSum+waterSum+fireSum+landSum;
        // "#0.00" gives a fraction with two decimals, for example goldSum 3 of sum 12 gives
        // "0.25".
        DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        String goldPe=df.format((double)goldSum / sum);
        String woodPe=df.format((double)woodSum/sum);
        String waterPe=df.format((double)waterSum/sum);
        String firePe=df.format((double)fireSum/sum);
        String landPe=df.format((double)landSum/sum);

        int goldPeInt=0;
        int woodPeInt=0;
        int waterPeInt=0;
        int firePeInt=0;
        int landPeInt=0;
        // Turns the two-decimal fraction into a truncated whole percent: "0.25" becomes 25; a
        // share of "0.00" stays 0 without parsing.
        if(!goldPe.equals("0.00")){
            goldPeInt=((int)((Double.parseDouble(goldPe)*100)));
        }
        if(!woodPe.equals("0.00")){
            woodPeInt=(int) (Double.parseDouble(woodPe)*100);
        }
        if(!waterPe.equals("0.00")){
            waterPeInt=(int) (Double.parseDouble(waterPe)*100);
        }
        if(!firePe.equals("0.00")){
            firePeInt=(int) (Double.parseDouble(firePe)*100);
        }
        if(!landPe.equals("0.00")){
            landPeInt=(int) (Double.parseDouble(landPe)*100);
        }


        // Picks the element whose character string contains the first character of token 2 and
        // starts the summary with it; this must match, because the concat calls below are made on
        // userType.
        for(String key:fiveMap.keySet()){
            if(fiveMap.get(key).contains(mainShu)){
                userType="日主五行为"+key+"，";
                break;
            }
        }


        // Appends the imageDate text for the same character and the connective text that precedes
        // the list of needed elements.
        for(String key:imageDate.keySet()){
            if(key.equals(mainShu)){
                userType=userType.concat(imageDate.get(key)).concat("，需要");
                break;
            }

        }


        //收集占比小于20%的五行
        List<String> itemsNeed= new ArrayList<>();
        // Any element below 20 percent is listed as needed, in the fixed order 金, 木, 水, 火, 土; one
        // with no count at all (0) is always listed.
        if(goldPeInt<20){
            itemsNeed.add("金");
        }
        if(woodPeInt<20){
            itemsNeed.add("木");
        }

        if(waterPeInt<20){
            itemsNeed.add("水");
        }
        if(firePeInt<20){
            itemsNeed.add("火");
        }

        if(landPeInt<20){
            itemsNeed.add("土");
        }
        //拼接五行信息
        for(int i=0;i<itemsNeed.size();i++){
            // Adds "/" to every entry except the last, so ["金","水"] becomes "金/水" once appended; a
            // single entry stays bare and an empty list appends nothing.
            if(i>=0&&i<itemsNeed.size()-1){
                itemsNeed.set(i,itemsNeed.get(i)+"/");
            }
        }
        StringBuilder sb=new StringBuilder();
        for(String str:itemsNeed){
            sb.append(str);
        }


        // Each loop is a linear scan like sixtyData.get(token); on a match the part before "#"
        // follows the fixed title and the part after it fills the content view, and on no match
        // both views keep their layout text.
        for(String key:sixtyData.keySet()){
            if(key.equals(yearGanZhi)){
                yearNa.setText("年柱纳音"+"·"+sixtyData.get(key).split("#")[0]);
                yearNaContent.setText(sixtyData.get(key).split("#")[1]);
                break;
            }
        }
        for(String key:sixtyData.keySet()){
            if(key.equals(monthGanZhi)){
                monthNa.setText("月柱纳音"+"·"+sixtyData.get(key).split("#")[0]);
                monthNaContent.setText(sixtyData.get(key).split("#")[1]);
                break;
            }
        }
        for(String key:sixtyData.keySet()){
            if(key.equals(dateGanZhi)){
                dateNa.setText("日柱纳音"+"·"+sixtyData.get(key).split("#")[0]);
                dateNaContent.setText(sixtyData.get(key).split("#")[1]);
                break;
            }
        }

        for(String key:sixtyData.keySet()){
            if(key.equals(hourGanZhi)){
                hourNa.setText("时柱纳音"+"·"+sixtyData.get(key).split("#")[0]);
                hourNaContent.setText(sixtyData.get(key).split("#")[1]);
                break;
            }
        }

        // Completes the summary with the needed-element list built above; "的平衡" is appended only
        // when setting lifeTwo.
        userType=userType.concat(sb.toString());



        lifeTwo.setText(userType+"的平衡");

        goldText.setText(goldStr);
        woodText.setText(woodStr);
        waterText.setText(waterStr);
        fireText.setText(fireStr);
        landText.setText(landStr);

        alertText.setText(alert_content);

        //饼图
        initPieChart();
        // initData must run after initPieChart and initLegend so the data is set and drawn with
        // the styling already applied.
        initLegend();
        initData();
        return view;
    }


    /**
     * Only styles the chart; no data is attached until initData runs.
     */
    private void initPieChart(){

        // With percentage mode on, each slice value is divided by the sum of all slice values and
        // multiplied by 100 before formatting, so the raw fractions from initData only need to be
        // proportional.
        pieChart.setUsePercentValues(true); // 使用百分比
        pieChart.getDescription().setText(""); // 饼状图描述
        pieChart.setHighlightPerTapEnabled(true); // 点击不同分区会出现半透明高亮效果
        pieChart.animateX(0); // 设置动画
        pieChart.setDrawEntryLabels(false); // 设置扇区是否显示图例名称 为false则不显示
        pieChart.setEntryLabelColor(Color.WHITE); // 图例字体颜色
        pieChart.setEntryLabelTextSize(10f); // 图例字体size
        // 设置内圆参数
        pieChart.setDrawHoleEnabled(true); // 是否绘制圆心空白区域（环形图）
        pieChart.setHoleRadius(42f); // 设置内圆半径为饼状图半径的百分比
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setDrawCenterText(false); // 是否在中心显示文本
        pieChart.setCenterText(""); // 设置中心文本
        pieChart.setCenterTextSize(10f); // 设置中心文本字大小
        pieChart.setCenterTextColor(Color.RED); // 设置中心文本字颜色
        pieChart.setTransparentCircleRadius(31f); // 设置半透明圆半径
        pieChart.setTransparentCircleColor(Color.BLACK);  // 设置半透明圆颜色
        pieChart.setTransparentCircleAlpha(50); // 设置半透明圆透明度
        pieChart.setRotationAngle(20f); // 设置饼图起始角度
        pieChart.setRotationEnabled(false); // 设置饼图是否能动态旋转 为false 不能转动
        pieChart.setExtraOffsets(10, 10, 10, 10); // 设置饼状图距离上下左右的偏移量
    }

    /**
     * The legend is the only place element names and counts appear, because entry labels on the
     * slices are turned off in initPieChart.
     */
    private void initLegend() {
        Legend legend = pieChart.getLegend();
        // 设置是否显示图例 图例为绘制在每个饼块的label
        legend.setEnabled(true);
        //设置图例在饼图中的位置
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setXOffset(0f);
        // Repeats the same 10-unit offsets already set in initPieChart.
        pieChart.setExtraOffsets(10f, 10f, 10f, 10f);
        legend.setXEntrySpace(15f); // 设置图例项之间的水平间距
        // 设置图例参数
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setForm(Legend.LegendForm.SQUARE);
        legend.setFormSize(13f);
        legend.setTextSize(13f);
        legend.setTextColor(getResources().getColor(R.color.black));
        legend.setFormToTextSpace(0f);
        legend.setDrawInside(false);
        legend.setWordWrapEnabled(false); // 不允许自动换行
    }




    /**
     * Reads the counters and sum left by onCreateView; calling it before the counting passes would
     * divide by zero.
     */
    private void initData() {
        ArrayList<PieEntry> yValues = new ArrayList<>();

        DecimalFormat df = new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US));
        // Each share is formatted to two decimals with "%" appended, and the next lines strip that
        // last character again, so the value parsed is the plain fraction such as "0.25".
        String goldPe=df.format((double)goldSum / sum)+"%";
        String woodPe=df.format((double)woodSum/sum)+"%";
        String waterPe=df.format((double)waterSum/sum)+"%";
        String firePe=df.format((double)fireSum/sum)+"%";
        String landPe=df.format((double)landSum/sum)+"%";

        String goldPeStr=goldPe.substring(0,goldPe.length()-1);
        String woodPeStr=woodPe.substring(0,woodPe.length()-1);
        String waterPeStr=waterPe.substring(0,waterPe.length()-1);
        String firePeStr=firePe.substring(0,firePe.length()-1);
        String landPeStr=landPe.substring(0,landPe.length()-1);

        // Entry order fixes slice order, and the labels read like " 3金" with the raw count, so a
        // legend shows counts while slices show percentages.
        yValues.add(new PieEntry(Float.parseFloat(goldPeStr), " "+goldSum+"金"));
        yValues.add(new PieEntry(Float.parseFloat(woodPeStr), " "+woodSum+"木"));
        yValues.add(new PieEntry(Float.parseFloat(waterPeStr), " "+waterSum+"水"));
        yValues.add(new PieEntry(Float.parseFloat(firePeStr), " "+fireSum+"火"));
        yValues.add(new PieEntry(Float.parseFloat(landPeStr), " "+landSum+"土"));



        // A null label leaves the data set without a name of its own; the legend lists the
        // entries' labels.
        PieDataSet pieDataSet = new PieDataSet(yValues, null);
        pieDataSet.setSliceSpace(0f);
        pieDataSet.setSelectionShift(0f);
        // Colours are applied to entries in order, so the first colour goes to the 金 slice and the
        // last to 土; changing the entry order requires changing this list.
        pieDataSet.setColors(getActivity().getResources().getColor(R.color.gold),getActivity().getResources().getColor(R.color.light_green)
                ,getActivity().getResources().getColor(R.color.light_blue),getActivity().getResources().getColor(R.color.button_red),getActivity().getResources().getColor(R.color.light_earth));

        PieData pieData = new PieData(pieDataSet);

        // 是否显示百分比的值 true：显示 false：不显示
        pieData.setDrawValues(true);
        pieData.setValueTextColor(Color.WHITE);
        pieData.setValueTextSize(12f);
        // 格式化显示数据：值为0时不显示，其余四舍五入取整后加%
        pieData.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Slices with a zero share get no text, so elements that were never counted leave
                // no label on the chart.
                if(value==0){
                    return "";
                }else{
                    // Rounds the percentage the chart passes in to a whole number, halves going
                    // up, for example 33.33 becomes 33; floatValue prints as "33.0", so the shown
                    // text is "33.0%".
                    BigDecimal bigDecimal = new BigDecimal(String.valueOf(value)).setScale(0, BigDecimal.ROUND_HALF_UP);
                    return bigDecimal.floatValue() + "%";
                }
            }
        });

        // The chart shows nothing from this data until it is set here.
        pieChart.setData(pieData);
        // 撤销所有的高亮显示
        pieChart.highlightValues(null);

        // 设置动画效果
        pieChart.animateXY(1000, 1000);
        // 更新pieChat图表
        pieChart.invalidate();

    }


    /**
     * Must run before any lookup in onCreateView, since each lookup scans one of the static maps
     * filled here; it needs a non-null context, which the fragment has during onCreateView.
     */
    protected void loadData(){
        // Each file is read from the app's assets with ReadYaml and parsed into a flat
        // string-to-string map that replaces the previous static one.
        sixtyData=ReadYaml.parseYaml(ReadYaml.readYaml(getContext(),"file/userFiveData.yaml"));
        imageDate=ReadYaml.parseYaml(ReadYaml.readYaml(getContext(),"file/userFiveData2.yaml"));

        // lifeImagemap and fiveMap are both matched against the first character of token 2, and
        // fiveMap also against the first character of every token.
        lifeImagemap=ReadYaml.parseYaml(ReadYaml.readYaml(getContext(),"file/userFiveData3.yaml"));
        fiveMap=ReadYaml.parseYaml(ReadYaml.readYaml(getContext(),"file/userFiveData4.yaml"));
        // cangMap supplies the extra characters counted for each token's second character.
        cangMap=ReadYaml.parseYaml(ReadYaml.readYaml(getContext(),"file/cgData.yaml"));

    }
}
