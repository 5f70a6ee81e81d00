/*
 * Shows, for the four tokens in the hosting activity's intent extra "lifeContent", what each stem
 * and branch maps to when paired with the day stem, and charts how often each result occurs.
 * onCreateView inflates the view and fills the shared color map. It then calls loadData before any
 * lookup, so every map read below is already filled. Each match is added to elementValue, grouped
 * by the label the lookup returns, and the group sizes become bar heights. initBar styles the
 * chart before data is set. The static maps are shared by all instances and replaced on each
 * loadData call.
 */
package com.example.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.tcmapp.R;
import com.example.utils.ReadYaml;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FragmentUserTen extends Fragment {
    /**
     * Title and text views come in pairs, one pair per position that gets a lookup; the day stem
     * has no pair because it only serves as the second character of every search key.
     */
    private TextView lifeOne, hourGanTitle, hourGanTxt, monthGanTitle, monthGanTxt, monthZhiTitle, monthZhiTxt, alertText, dateZhiTitle,
                     dateZhiTxt, hourZhiTitle, hourZhiTxt, yearZhiTitle, yearZhiTxt, yearGanTxt, yearGanTitle;
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    /**
     * Keyed by two-character strings; a bar takes the color whose key contains the first character
     * of its group's first entry. Static, so every instance refills the same map in onCreateView.
     */
    private static Map<String, Integer> tenColorMap = new HashMap<>();
    /**
     * All four are replaced wholesale by loadData. cangMap maps a branch to a string whose
     * characters are each fed through tenElement. tenElement and zhiTenElement map a two-character
     * key to a label, and tenShenContent maps that label to display text.
     */
    private static Map<String, String> cangMap = new HashMap<>(),tenElement = new HashMap<>(), zhiTenElement = new HashMap<>(), tenShenContent = new HashMap<>();
    private BarChart barChart;
    /**
     * Assigned in initBar; xAxis is also taken in onCreateView before initBar runs.
     */
    private YAxis leftAxis, rightAxis;
    private XAxis xAxis;
    private String userType;
    /**
     * Groups every matched key under its tenElement label, and the size of each list is that
     * label's count for the chart. Emptied and then appended to, in onCreateView.
     */
    private Map<String, ArrayList<String>> elementValue = new HashMap<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ten_element,container, false);
        lifeOne = view.findViewById(R.id.life_one);barChart = view.findViewById(R.id.barChart);alertText = view.findViewById(R.id.alert_text);
        yearGanTxt = view.findViewById(R.id.year_gan_content);yearGanTitle = view.findViewById(R.id.year_gan);yearZhiTitle = view.findViewById(R.id.year_zhi);
        yearZhiTxt = view.findViewById(R.id.year_zhi_content);monthGanTitle = view.findViewById(R.id.month_gan);monthGanTxt = view.findViewById(R.id.month_gan_content);
        monthZhiTitle = view.findViewById(R.id.month_zhi);monthZhiTxt = view.findViewById(R.id.month_zhi_content);dateZhiTitle = view.findViewById(R.id.date_zhi);
        dateZhiTxt = view.findViewById(R.id.date_zhi_content);hourGanTitle = view.findViewById(R.id.hour_gan);hourGanTxt = view.findViewById(R.id.hour_gan_content);
        hourZhiTitle = view.findViewById(R.id.hour_zhi);hourZhiTxt = view.findViewById(R.id.hour_zhi_content);
        lifeOne.setText("十神强弱");
        alertText.setText(alert_content);
        // Colors are resolved through the activity, so getActivity() must return an attached
        // activity here.
        tenColorMap.put("甲乙",getActivity().getResources().getColor(R.color.light_green));
        tenColorMap.put("丙丁",getActivity().getResources().getColor(R.color.button_red));
        tenColorMap.put("戊己",getActivity().getResources().getColor(R.color.light_earth));
        tenColorMap.put("庚辛",getActivity().getResources().getColor(R.color.gold));
        tenColorMap.put("壬癸",getActivity().getResources().getColor(R.color.light_blue));
        //加载十神资料
        loadData();
        elementValue.clear();
        if(true){
            // loadData has already run at this point, which every lookup below depends on because
            // they read the maps it fills.
            Bundle bundle = getActivity().getIntent().getExtras();
            // lifeContent is split on spaces into four tokens, and split("") breaks a token into
            // single characters. For "ab cd ef gh", dayGan is "e", the first character of the
            // third token.
            String dayGan = bundle.getString("lifeContent").split(" ")[2].split("")[0];//获取天干
            // The year token holds both characters: index 0 is read as the stem and index 1 as the
            // branch, despite the variable's name.
            String yearGan = bundle.getString("lifeContent").split(" ")[0];
            String monthGanZhi = bundle.getString("lifeContent").split(" ")[1];
            String dateZhi= bundle.getString("lifeContent").split(" ")[2];
            String hourGanZhi= bundle.getString("lifeContent").split(" ")[3];
            //年干
            String yearGanSearch = yearGan.split("")[0]+dayGan;
            // Every search key is one character followed by the day stem: with the example above,
            // yearGanSearch is "ae" and yearZhiSearch is "be".
            String yearZhiSearch = yearGan.split("")[1]+dayGan;
            // Scanning keySet with equals finds the same entry a direct get would. When nothing
            // matches, the title and text keep whatever the layout set.
            for(String key:tenElement.keySet()){
                if(key.equals(yearGanSearch)){
                    yearGanTitle.setText("年干·"+ tenElement.get(key));
                    yearGanTxt.setText(tenShenContent.get(tenElement.get(key)));
                    break;
                }
            }
            // Branch keys are looked up in zhiTenElement rather than tenElement, and the label
            // found there also keys tenShenContent for the body text.
            for(String key:zhiTenElement.keySet()){
                if(key.equals(yearZhiSearch)){
                    yearZhiTitle.setText("年支·"+zhiTenElement.get(key));
                    yearZhiTxt.setText(tenShenContent.get(zhiTenElement.get(key)));
                    break;
                }
            }
            //月干支
            String monthGanSearch = monthGanZhi.split("")[0]+dayGan;
            // Same pattern for the month token, e.g. "ce" and "de" for the example input.
            String monthZhiSearch = monthGanZhi.split("")[1]+dayGan;
            for(String key:tenElement.keySet()){
                if(key.equals(monthGanSearch)){
                    monthGanTitle.setText("月干·"+ tenElement.get(key));
                    monthGanTxt.setText(tenShenContent.get(tenElement.get(key)));
                    break;
                }
            }
            for(String key:zhiTenElement.keySet()){
                if(key.equals(monthZhiSearch)){
                    monthZhiTitle.setText("月支·"+zhiTenElement.get(key));
                    monthZhiTxt.setText(tenShenContent.get(zhiTenElement.get(key)));
                    break;
                }
            }
            //日支
            String dateZhiSearch = dateZhi.split("")[1]+dayGan;
            // Only the day branch gets a title and text, taken from index 1 of the day token: "fe"
            // for the example.
            for(String key:zhiTenElement.keySet()){
                if(key.equals(dateZhiSearch)){
                    dateZhiTitle.setText("日支·"+zhiTenElement.get(key));
                    dateZhiTxt.setText(tenShenContent.get(zhiTenElement.get(key)));
                    break;
                }
            }
            //时干支
            String hourGanSearch = hourGanZhi.split("")[0]+dayGan;
            // Same pattern for the hour token, e.g. "ge" and "he".
            String hourZhiSearch = hourGanZhi.split("")[1]+dayGan;
            for(String key:tenElement.keySet()){
                if(key.equals(hourGanSearch)){
                    hourGanTitle.setText("时干·"+ tenElement.get(key));
                    hourGanTxt.setText(tenShenContent.get(tenElement.get(key)));
                    break;
                }
            }
            for(String key:zhiTenElement.keySet()){
                if(key.equals(hourZhiSearch)){
                    hourZhiTitle.setText("时支·"+zhiTenElement.get(key));
                    hourZhiTxt.setText(tenShenContent.get(zhiTenElement.get(key)));
                    break;
                }
            }
            //统计十神的对应的命盘八字的比例
            String yearZhi = yearGan.split("")[1];yearGan = yearGan.split("")[0];
            // From here each token is reduced to single characters; yearZhi was taken just above,
            // before yearGan was overwritten with its own first character.
            String monthGan = monthGanZhi.split("")[0];String monthZhi = monthGanZhi.split("")[1];
            // dateZhi now holds only the day branch; the day stem stays in dayGan.
            dateZhi = dateZhi.split("")[1];
            String hourGan = hourGanZhi.split("")[0];String hourZhi = hourGanZhi.split("")[1];
            //年干
            String user = yearGan+dayGan;
            // A stem adds one entry: the matched key is appended to its label's list, and the list
            // is created on first use. elementValue therefore ends with one list per distinct
            // label.
            for(String key:tenElement.keySet()){
                if(key.equals(user)){
                    if(elementValue.keySet().contains(tenElement.get(key))){
                        elementValue.get(tenElement.get(key)).add(key);
                    }else{
                        // The new list is an ArrayList, so the cast to the map's value type holds.
                        List<String> fakeList = new ArrayList<>();
                        fakeList.add(key);
                        elementValue.put(tenElement.get(key), (ArrayList<String>) fakeList);
                    }
                    break;
                }
            }
            //年支
            String cgResult = null;
            // The branch is resolved to a string through cangMap. cgResult stays null when no key
            // matches, and the loop below needs a string, so each branch must be a key of cangMap.
            for(String key:cangMap.keySet()){
                if(key.equals(yearZhi)){
                    cgResult = cangMap.get(key);
                    break;
                }
            }
            // Each character of that string is paired with the day stem and counted through
            // tenElement, so a branch can add several entries: a three-character string adds up to
            // three.
            for(int i=0;i<cgResult.length();i++){
                String searchItem = cgResult.charAt(i)+dayGan;
                for(String key:tenElement.keySet()){
                    if(key.equals(searchItem)){
                        if(elementValue.keySet().contains(tenElement.get(key))){
                            elementValue.get(tenElement.get(key)).add(key);
                        }else{
                            List<String> fakeList = new ArrayList<>();
                            fakeList.add(key);
                            elementValue.put(tenElement.get(key), (ArrayList<String>) fakeList);
                        }
                        break;
                    }
                }
            }
            //月干
            user = monthGan+dayGan;
            // The month stem is counted the same way as the year stem.
            for(String key:tenElement.keySet()){
                if(key.equals(user)){
                    if(elementValue.keySet().contains(tenElement.get(key))){
                        elementValue.get(tenElement.get(key)).add(key);
                    }else{
                        List<String> fakeList = new ArrayList<>();
                        fakeList.add(key);
                        elementValue.put(tenElement.get(key), (ArrayList<String>) fakeList);
                    }
                    break;
                }
            }
            //月支
            cgResult = null;
            // cgResult was cleared just above, so a month branch that is absent from cangMap
            // cannot reuse the year branch's string.
            for(String key:cangMap.keySet()){
                if(key.equals(monthZhi)){
                    cgResult = cangMap.get(key);
                    break;
                }
            }
            for(int i=0;i<cgResult.length();i++){
                String searchItem = cgResult.charAt(i)+dayGan;
                for(String key:tenElement.keySet()){
                    if(key.equals(searchItem)){
                        if(elementValue.keySet().contains(tenElement.get(key))){
                            elementValue.get(tenElement.get(key)).add(key);
                        }else{
                            List<String> fakeList = new ArrayList<>();
                            fakeList.add(key);
                            elementValue.put(tenElement.get(key), (ArrayList<String>) fakeList);
                        }
                        break;
                    }
                }
            }
            //日支
            cgResult = null;
            for(String key:cangMap.keySet()){
                if(key.equals(dateZhi)){
                    cgResult = cangMap.get(key);
                    break;
                }
            }
            // The day branch expands through cangMap like the other branches, although its title
            // above came from zhiTenElement.
            for(int i=0;i<cgResult.length();i++){
                String searchItem = cgResult.charAt(i)+dayGan;
                for(String key:tenElement.keySet()){
                    if(key.equals(searchItem)){
                        if(elementValue.keySet().contains(tenElement.get(key))){
                            elementValue.get(tenElement.get(key)).add(key);
                        }else{
                            List<String> fakeList = new ArrayList<>();
                            fakeList.add(key);
                            elementValue.put(tenElement.get(key), (ArrayList<String>) fakeList);
                        }
                        break;
                    }
                }
            }
            //时干
            user = hourGan+dayGan;
            // The hour stem is counted once, like the other stems.
            for(String key:tenElement.keySet()){
                if(key.equals(user)){
                    if(elementValue.keySet().contains(tenElement.get(key))){
                        elementValue.get(tenElement.get(key)).add(key);
                    }else{
                        List<String> fakeList = new ArrayList<>();
                        fakeList.add(key);
                        elementValue.put(tenElement.get(key), (ArrayList<String>) fakeList);
                    }
                    break;
                }
            }
            //时支
            cgResult = null;
            for(String key:cangMap.keySet()){
                if(key.equals(hourZhi)){
                    cgResult = cangMap.get(key);
                    break;
                }
            }
            // The last expansion; after it elementValue holds every entry that feeds the chart.
            for(int i=0;i<cgResult.length();i++){
                String searchItem = cgResult.charAt(i)+dayGan;
                for(String key:tenElement.keySet()){
                    if(key.equals(searchItem)){
                        if(elementValue.keySet().contains(tenElement.get(key))){
                            elementValue.get(tenElement.get(key)).add(key);
                        }else{
                            List<String> fakeList = new ArrayList<>();
                            fakeList.add(key);
                            elementValue.put(tenElement.get(key), (ArrayList<String>) fakeList);
                        }
                        break;
                    }
                }
            }
            //计算比例
            int totalCount = 0;
            for(ArrayList<String> entryList:elementValue.values()){
                totalCount += entryList.size();
            }
            double entryRatio = 1.0/totalCount;
            entryRatio = Double.parseDouble(
                    new DecimalFormat("#0.00", DecimalFormatSymbols.getInstance(Locale.US)).format(entryRatio)
            );
            //处理bar数据
            Map<String, Integer> barDataMap = new HashMap<>();
            for(String eleKey:elementValue.keySet()){
                // Height is the ratio as a percentage times the list size, truncated to int. With
                // 0.33, a label holding two entries gets 66 and one holding a single entry gets
                // 33.
                int countNum = (int)((entryRatio*100) * (elementValue.get(eleKey).size()));
                barDataMap.put(eleKey, countNum);
            }
            for (String key:barDataMap.keySet()){
                // Logs each label's height, using the label itself as the log tag.
                Log.d(key, String.valueOf(barDataMap.get(key)));
            }
            //绘制柱状图
            // 设置坐标轴线
            xAxis = barChart.getXAxis();
            barChart.getDescription().setText("");
            // initBar reassigns xAxis from the same chart, then sets the label count on it below.
            initBar();
            ArrayList<String> labels  = new ArrayList<>();
            // labels and valueList both iterate the unchanged barDataMap, so the label at index i
            // belongs to the value at index i.
            for(String key:barDataMap.keySet()){
                labels.add(key);
            }
            xAxis.setLabelCount(labels.size());
            // 创建触点数据集
            List<BarEntry> entries = new ArrayList<>();
            List<Integer> valueList = new ArrayList<>();
            for(Integer val:barDataMap.values()){
                valueList.add(val);
            }
            for (int i = 0; i < valueList.size(); i++) {
                // Bars sit at x = 1..n, leaving x = 0 for the blank slot the formatter below
                // returns.
                entries.add(new BarEntry(i+1, (float) valueList.get(i)));
            }
            // 创建数据集，并设置样式
            BarDataSet dataSet = new BarDataSet(entries, "");
            // If no tenColorMap key contains the group's first character, the slot stays 0, which
            // is a fully transparent ARGB color.
            int[] colors = new int[labels.size()];
            for(int i=0;i<labels.size();i++){
                String stem = elementValue.get(labels.get(i)).get(0).split("")[0];
                for(String eleKey:tenColorMap.keySet()){
                    if(eleKey.contains(stem)){
                        colors[i] = tenColorMap.get(eleKey);
                        break;
                    }
                }
            }
            dataSet.setColors(colors);
            // 创建条形数据，并添加到图表中
            BarData barData = new BarData(dataSet);
            // Half the spacing of 1 between bar positions.
            barData.setBarWidth(0.5f);
            barChart.setData(barData);
            //设置x轴范围
            barChart.getXAxis().setAxisMinimum(0); // X轴最小值为0
            // The formatter truncates the float position and returns labels.get(n - 1) for
            // position n; position 0 prints nothing.
            barChart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    int roundedValue = (int) value;
                    if(roundedValue==0){
                        return "";
                    }else{
                        return labels.get(roundedValue-1);
                    }
                }
            });
            // Runs after initBar's animateX and animates the Y direction over one second.
            barChart.animateY(1000);

            barChart.getAxisLeft().setDrawAxisLine(false);
            barChart.getXAxis().setDrawGridLines(false);
            // 刷新图表
            barChart.invalidate();
        }
        return view;
    }
    //加载图表的一些配置
    public void initBar(){
        // onCreateView calls this before setData. It gives the chart a white background and no
        // borders, shadows or legend.
        barChart.setBackgroundColor(Color.WHITE);
        barChart.setDrawGridBackground(false);
        // 是否开启绘制阴影
        barChart.setDrawBarShadow(false);
        // 是否显示高亮的阴影
        barChart.setHighlightFullBarEnabled(false);
        //不显示边框
        barChart.setDrawBorders(false);
        // 动画
        barChart.animateX(1000);
        // X轴样式
        xAxis = barChart.getXAxis();
        // 在底部
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        // The X axis starts at 0 so the blank slot at x = 0 appears before the first bar.
        xAxis.setAxisMinimum(0f);
        // Y轴样式
        leftAxis = barChart.getAxisLeft();
        rightAxis = barChart.getAxisRight();
        // 保证y轴从0开始，不然会上移一点
        leftAxis.setAxisMinimum(0f);
        // The Y axis is fixed to 0–100 with steps of 25, matching heights given as percentages.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setGranularity(25f);
        leftAxis.setGranularityEnabled(true);
        // Only the left axis is shown.
        rightAxis.setEnabled(false);
        // 不显示图例
        barChart.getLegend().setEnabled(false);
    }
    //加载十神对应内容
    public void loadData(){
        // Reads four YAML files through ReadYaml and replaces the static maps with the parsed
        // results. onCreateView calls it before any lookup.
        String tenShenData = ReadYaml.readYaml(getContext(),"file/userTenData.yaml");
        tenShenContent = ReadYaml.parseYaml(tenShenData);
        String cgData = ReadYaml.readYaml(getContext(),"file/cgData.yaml");
        cangMap = ReadYaml.parseYaml(cgData);
        String eleData = ReadYaml.readYaml(getContext(),"file/ssData.yaml");
        tenElement = ReadYaml.parseYaml(eleData);
        String zhiData = ReadYaml.readYaml(getContext(),"file/luckStateData.yaml");
        zhiTenElement = ReadYaml.parseYaml(zhiData);
    }
}
