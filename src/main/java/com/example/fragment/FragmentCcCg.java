/*
 * Collects a name, sex, calendar type and birth time, then turns the birth date into a bone weight
 * and shows the text that matches it. The birthday field opens a lunar or a solar wheel dialog,
 * prefilled from the field's current text. When the start button is pressed, the date is converted
 * to lunar year, month, day and two-hour period names. Each name is looked up in its own weight
 * table and the four weights are summed. The sum is then spelled out in liang and qian, and that
 * string selects a result and tip text for the chosen sex. onCreateView binds the views, registers
 * the listeners and then runs loadData, which fills the static tables the button handler reads.
 */
package com.example.fragment;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.tcmapp.LoginActivity;
import com.example.tcmapp.R;
import com.example.utils.ChinaDateChooseWheelViewDialog;
import com.example.utils.ChineseCalendar;
import com.example.utils.DateChooseWheelViewDialog;
import com.example.utils.ReadYaml;

import java.util.HashMap;
import java.util.Map;

/**
 * @Description: Fragment-测测骨重
 */
public class FragmentCcCg extends Fragment implements View.OnClickListener {

    /**
     * Weight tables keyed by lunar year, month, day and two-hour period names; loadData replaces
     * these maps wholesale, so every instance of this fragment shares whatever was read last.
     */
    private static Map<String, Integer> year_weight = new HashMap();    // 年
    private static Map<String, Integer> month_weight = new HashMap();   // 月
    private static Map<String, Integer> day_weight = new HashMap();     // 日
    private static Map<String, Integer> hour_weight = new HashMap();    // 时
    /**
     * Maps the digits 1 to 9 to Chinese numerals for spelling the liang and qian parts of a
     * weight; zero has no entry.
     */
    private static Map<Integer, String> dmap = new HashMap();   // map -小写大写钱数
    /**
     * Keyed by the exact weight string built in test(); each value holds a result text and a tips
     * text separated by '#', and the handler splits it on that character.
     */
    private static Map<String, String> man_weight_content = new HashMap();
    private static Map<String, String> woman_weight_content = new HashMap();
    /**
     * Filled from YAML in loadData and used on the lunar path to turn the numeric month and day of
     * the birthday into the names the weight tables use.
     */
    private static Map<String, String> monthWestToEast = new HashMap(); // 农历月公历转农历
    private static Map<String, String> dateWestToEast = new HashMap();  // 农历日公历转农历

    TextView titleText, weightText, resultText, tipsText;
    private Button start_test;
    private GridLayout girdResult;
    private RelativeLayout alert_relative;
    private TextView alert_view;
    private EditText editTime;
    private EditText name_edit;
    private RadioGroup sex_radio_group;
    private RadioButton male;
    private RadioButton female;
    private RadioGroup calendar_radio_group;
    private RadioButton eastCalendar;
    private RadioButton westCalendar;

    private String content = "骨重测测看";   // 标题
    private String time = "";
    private String name, sex, calendar, birthday;
    /**
     * Year, month, day, hour and minute parsed as integers from the field text, passed to the
     * solar dialog so it opens at the current value.
     */
    private Integer[] data = new Integer[5];
    /**
     * The same five parts kept as strings for the lunar dialog, so a month carrying a leap marker
     * passes through unchanged.
     */
    private String[] dataTwo = new String[5];
    private String weight = "六两五钱";
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    /**
     * Holds the result of computeBySolarDate2; only index 0 is read, as the argument to
     * getFullLunarName_three.
     */
    private int[] ldata = new int[]{};  // 农历日期数据
    private String[] s_ldata = new String[]{};  // 公历日期


    static {
        // Only 1 to 9 are needed because each digit of the total is converted separately.
        dmap.put(1, "一");
        dmap.put(2, "二");
        dmap.put(3, "三");
        dmap.put(4, "四");
        dmap.put(5, "五");
        dmap.put(6, "六");
        dmap.put(7, "七");
        dmap.put(8, "八");
        dmap.put(9, "九");
    }

    /**
     * Set in onClick to 0 when the lunar radio is checked and to 1 otherwise, and read by the
     * radio listeners to tell which calendar the field text was entered in; it is 0 until the
     * field is first clicked.
     */
    private int calenderFlag; // calenderFlag = 0农历，calenderFlag = 1公历

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the fragment framework attaches the returned
        // view itself.
        View root = inflater.inflate(R.layout.fragment_cc_cg, container, false);
        titleText = root.findViewById(R.id.cg_text);
        weightText = root.findViewById(R.id.result_weight);
        resultText = root.findViewById(R.id.result_text);
        tipsText = root.findViewById(R.id.relation_text);
        start_test = root.findViewById(R.id.start_test);
        girdResult = root.findViewById(R.id.result_layout);
        alert_relative = root.findViewById(R.id.alert_relative);
        alert_view = root.findViewById(R.id.alert_text);
        alert_view.setText(alert_content);
        // The results grid and the disclaimer stay hidden until a computation in test() succeeds.
        girdResult.setVisibility(View.GONE);
        alert_relative.setVisibility(View.GONE);

        name_edit = root.findViewById(R.id.name_edit);
        sex_radio_group = root.findViewById(R.id.male_check);
        male = root.findViewById(R.id.male_rb);
        female = root.findViewById(R.id.female_rb);
        calendar_radio_group = root.findViewById(R.id.calendar);
        eastCalendar = root.findViewById(R.id.eastCalendar);
        westCalendar = root.findViewById(R.id.westCalendar);
        editTime = root.findViewById(R.id.birthday_edit);
        // With focus disabled the keyboard never opens, so the birth time can only be entered
        // through the dialog that onClick shows.
        editTime.setFocusable(false);
        editTime.setFocusableInTouchMode(false);
        editTime.setOnClickListener(this);

        //注册农历、公历监听器
        calenderListener();

        // test() only registers the start button listener, so the computation runs later, after
        // loadData below has filled the tables.
        test();
        titleText.setText(content);
        titleText.setVisibility(View.GONE);

        //初始化数据到哈希表
        loadData();

        return root;
    }

    // 注册农历、公历依赖监听器事件
    private void calenderListener() {
        // Switching calendars is meant to clear text entered under the other calendar, because
        // test() parses lunar and solar birthdays along different paths.
        eastCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 公历到农历
                if (calenderFlag == 1 && !editTime.getText().equals("")) {
                    editTime.setText("");
                }
            }
        });
        westCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 农历到公历
                if (calenderFlag == 0 && !editTime.getText().equals("")) {
                    editTime.setText("");
                }
            }
        });

    }

    /**
     * Recursively unwraps ContextWrapper layers until it finds an Activity; it returns null for
     * null input or when the chain ends in a context that is neither.
     */
    private static Activity scanForActivity(Context cont) {
        if (cont == null)
            return null;
        else if (cont instanceof Activity)
            return (Activity) cont;
        else if (cont instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) cont).getBaseContext());

        return null;
    }

    /**
     * Walks the ContextWrapper chain in a loop; Application and Service contexts return null at
     * once, without their chain being searched.
     */
    public static Activity getActivityFromContext(Context context) {
        if (null == context) {
            return null;
        }
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (!(context instanceof Application) && !(context instanceof Service)) {
            // 沿 ContextWrapper 链查找 Activity
            while (context instanceof ContextWrapper) {
                context = ((ContextWrapper) context).getBaseContext();
                if (context instanceof Activity) {
                    return (Activity) context;
                }
            }
        }
        return null;
    }

    @Override
    public void onClick(View v) {
        // Only the birthday field registers this fragment as its listener, so this is the only id
        // handled.
        if (v.getId() == R.id.birthday_edit) {
            // 获取出生日期
            if (eastCalendar.isChecked()) {
                // 农历
                calenderFlag = 0;
                time = String.valueOf(editTime.getText());
                // An empty field opens the dialog at its default date; otherwise the text must be
                // a date and a time separated by a space, with the date split by '-' and the time
                // by ':'. For example, "1990-5-12 14:30" becomes {"1990","5","12","14","30"}.
                if (time.equals("")) {
                    final ChinaDateChooseWheelViewDialog chinaDialog = new ChinaDateChooseWheelViewDialog(getActivityFromContext(getActivity()), new ChinaDateChooseWheelViewDialog.DateChooseInterface() {
                        @Override
                        public void getDateTime(String time, boolean longTimeChecked) {
                            // The dialog callback writes the chosen value back to the field, and
                            // test() later parses that string.
                            editTime.setText(time);
                        }
                    });
                    chinaDialog.setDateDialogTitle("出生时间");
                    chinaDialog.showDateChooseDialog();
                } else {
                    String[] str = time.split(" ");
                    String[] date = str[0].split("-");
                    String[] t = str[1].split(":");
                    dataTwo[0] = date[0];
                    dataTwo[1] = date[1];
                    dataTwo[2] = date[2];
                    dataTwo[3] = t[0];
                    dataTwo[4] = t[1];

                    final ChinaDateChooseWheelViewDialog visitorChinaDialog = new ChinaDateChooseWheelViewDialog(getActivityFromContext(getActivity()), new ChinaDateChooseWheelViewDialog.DateChooseInterface() {
                        @Override
                        public void getDateTime(String time, boolean longTimeChecked) {
                            // 选择出生日期回调
                            editTime.setText(time);

                        }
                    }, dataTwo);
                    visitorChinaDialog.setDateDialogTitle("出生时间");
                    visitorChinaDialog.showDateChooseDialog();
                }
            } else {
                // 公历
                calenderFlag = 1;
                time = String.valueOf(editTime.getText());
                if (time.equals("")) {
                    final DateChooseWheelViewDialog chinaDialog = new DateChooseWheelViewDialog(getActivityFromContext(getActivity()), new DateChooseWheelViewDialog.DateChooseInterface() {
                        @Override
                        public void getDateTime(String time, boolean longTimeChecked) {
                            editTime.setText(time);
                        }
                    });
                    chinaDialog.setDateDialogTitle("出生时间");
                    chinaDialog.showDateChooseDialog();
                } else {
                    String[] str = time.split(" ");
                    String[] date = str[0].split("-");
                    String[] t = str[1].split(":");
                    data[0] = Integer.valueOf(date[0]);
                    // The integer parse cannot accept a leap marker, so the text after it is kept:
                    // "闰4" becomes 4.
                    if (date[1].contains("闰")) {
                        String con = date[1].split("闰")[1];
                        data[1] = Integer.valueOf(con);
                    } else {
                        data[1] = Integer.valueOf(date[1]);
                    }
                    data[2] = Integer.valueOf(date[2]);
                    data[3] = Integer.valueOf(t[0]);
                    data[4] = Integer.valueOf(t[1]);
                    final DateChooseWheelViewDialog visitorChinaDialog = new DateChooseWheelViewDialog(getActivityFromContext(getActivity()), new DateChooseWheelViewDialog.DateChooseInterface() {
                        @Override
                        public void getDateTime(String time, boolean longTimeChecked) {
                            // 选择出生日期回调
                            editTime.setText(time);

                        }
                    }, data);
                    visitorChinaDialog.setDateDialogTitle("出生时间");
                    visitorChinaDialog.showDateChooseDialog();
                }
            }
        }
    }


    public void test() {
        final ChineseCalendar chineseCalendar = new ChineseCalendar();

        start_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取用户信息
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
                sharedPreferences.getString("userId", null);
                String token = sharedPreferences.getString("token", null);

                if (token == null || token.equals("token")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // 获取姓名、性别、农历/公历、出生日期
                    name = name_edit.getText().toString();
                    // sex is always set to one of the two values, so in the check below only an
                    // empty birthday can trigger the toast.
                    if (male.isChecked()) {
                        sex = "男";
                    } else {
                        sex = "女";
                    }
                    if (eastCalendar.isChecked()) {
                        calendar = "农历";
                    } else {
                        calendar = "公历";
                    }
                    birthday = editTime.getText().toString();

                    if (sex.equals("") || birthday.equals("")) {
                        Log.d("toast", "Toast");
                        Toast toast = Toast.makeText(getContext(), "请输入出生时间、性别。", Toast.LENGTH_SHORT);
                        toast.show();
                    } else {
                        // 显示结果信息
                        girdResult.setVisibility(View.VISIBLE);
                        alert_relative.setVisibility(View.VISIBLE);

                        // 公历
                        if (calendar == "公历") {
                            // On the solar path ChineseCalendar converts the date to lunar first,
                            // with the month passed zero-based: 1990-5-12 becomes
                            // computeBySolarDate2(1990, 4, 12).
                            ldata = new int[]{};
                            String[] strings = birthday.split(" ");
                            String[] date = strings[0].split("-");
                            String[] t = strings[1].split(":");
                            String hours = t[0];
                            String afterHours = timeToHour(Integer.valueOf(hours));
                            ldata = chineseCalendar.computeBySolarDate2(Integer.valueOf(date[0]), Integer.valueOf(date[1]) - 1, Integer.valueOf(date[2]));
                            String lDate = chineseCalendar.getFullLunarName_three(ldata[0]);
                            String[] strList = {"", "", "", ""};
                            // The lunar name is split on spaces, and parts 3, 1 and 2 serve as the
                            // year, month and day keys, so the YAML keys must match
                            // getFullLunarName_three's spelling exactly.
                            String[] s = lDate.split(" ");
                            strList[0] = s[3];  // 年
                            strList[1] = s[1];  // 月
                            // Dropping the leap prefix makes a leap month weigh the same as the
                            // regular month of the same name.
                            if (s[1].contains("闰")) {
                                String con = s[1].split("闰")[1];
                                strList[1] = con;
                            } else {
                                strList[1] = s[1];  // 月
                            }
                            strList[2] = s[2];  // 日
                            // Minutes are ignored; only the hour picks the two-hour period.
                            strList[3] = afterHours;    // 时辰

                            // 获取重量
                            int year = year_weight.get(strList[0]);
                            int month = month_weight.get(strList[1]);
                            int day = day_weight.get(strList[2]);
                            int hour = hour_weight.get(strList[3]);
                            // The total is in qian: ten qian make one liang.
                            int total = year + month + day + hour;

                            // 计算钱数
                            int qian = total % 10;
                            int liang = (total / 10) % 10;
                            if (qian != 0) {
                                weight = dmap.get(liang) + "两" + dmap.get(qian) + "钱";
                            } else {
                                weight = dmap.get(liang) + "两";
                            }
                            weightText.setText(weight);  // 骨重
                            // The weight string must exactly match a key in the content table, and
                            // index 0 of the '#' split is shown as the result and index 1 as the
                            // tip.
                            if (sex == "男") {
                                // 根据重量显示用户信息
                                String content = man_weight_content.get(weight);
                                String result = content.split("#")[0];
                                String tips = content.split("#")[1];

                                resultText.setText(result);
                                tipsText.setText(tips);
                            } else {
                                // 根据重量显示用户信息
                                String content = woman_weight_content.get(weight);
                                String result = content.split("#")[0];
                                String tips = content.split("#")[1];

                                resultText.setText(result);
                                tipsText.setText(tips);
                            }

                        } else {
                            // 农历
                            girdResult.setVisibility(View.VISIBLE);
                            // 使用ChineseCalendar.getTraditionalYearName2()获取年干支
                            s_ldata = birthday.split(" ");
                            int sum = 0;
                            String year = ChineseCalendar.getTraditionalYearName2(Integer.valueOf(s_ldata[0].split("-")[0]));
                            //判断是否有闰字
                            if (s_ldata[0].contains("闰")) {
                                sum = year_weight.get(year) +
                                        month_weight.get(monthWestToEast.get(Integer.valueOf(s_ldata[0].split("-")[1].split("闰")[1]))) +
                                        day_weight.get(dateWestToEast.get(Integer.valueOf(s_ldata[0].split("-")[2])));
                                // The hour weight comes from the two-hour period of the clock
                                // hour, and the minutes are discarded.
                                sum = sum + hour_weight.get(timeToHour(Integer.valueOf(s_ldata[1].split(":")[0])));
                            } else {
                                sum = year_weight.get(year) +
                                        month_weight.get(monthWestToEast.get(Integer.valueOf(s_ldata[0].split("-")[1]))) +
                                        day_weight.get(dateWestToEast.get(Integer.valueOf(s_ldata[0].split("-")[2])));
                                sum = sum + hour_weight.get(timeToHour(Integer.valueOf(s_ldata[1].split(":")[0])));
                            }
                            // The same liang and qian conversion as the solar path, so both
                            // calendars produce keys of the same form.
                            int qian = sum % 10;
                            int liang = (sum / 10) % 10;
                            if (qian != 0) {
                                weight = dmap.get(liang) + "两" + dmap.get(qian) + "钱";
                            } else {
                                weight = dmap.get(liang) + "两";
                            }
                            weightText.setText(weight);
                            if (sex == "男") {
                                // 根据重量显示用户信息
                                String content = man_weight_content.get(weight);
                                String result = content.split("#")[0];
                                String tips = content.split("#")[1];

                                resultText.setText(result);
                                tipsText.setText(tips);
                            } else {
                                // 根据重量显示用户信息
                                String content = woman_weight_content.get(weight);
                                String result = content.split("#")[0];
                                String tips = content.split("#")[1];

                                resultText.setText(result);
                                tipsText.setText(tips);
                            }
                        }
                    }
                }
            }
        });
    }

    // 初始化数据
    public void loadData() {
        // 初始化表
        String monthContent1 = ReadYaml.readYaml(getContext(), "file/cgmData.yaml");
        monthWestToEast = ReadYaml.parseYaml(monthContent1);
        String dayContent1 = ReadYaml.readYaml(getContext(), "file/cgdData.yaml");
        dateWestToEast = ReadYaml.parseYaml(dayContent1);
        String yearContent = ReadYaml.readYaml(getContext(), "file/cgywData.yaml");
        year_weight = ReadYaml.parseYamlInteger(yearContent);
        String monthContent = ReadYaml.readYaml(getContext(), "file/cgmwData.yaml");
        month_weight = ReadYaml.parseYamlInteger(monthContent);
        String dayContent = ReadYaml.readYaml(getContext(), "file/cgdwData.yaml");
        day_weight = ReadYaml.parseYamlInteger(dayContent);
        String hourContent = ReadYaml.readYaml(getContext(), "file/cghwData.yaml");
        hour_weight = ReadYaml.parseYamlInteger(hourContent);
        String contentVule = ReadYaml.readYaml(getContext(), "file/cgmContentData.yaml");
        man_weight_content = ReadYaml.parseYaml(contentVule);
        String contentVule2 = ReadYaml.readYaml(getContext(), "file/cgwContentData.yaml");
        woman_weight_content = ReadYaml.parseYaml(contentVule2);
    }

    // 时间转时辰
    public String timeToHour(int hour) {
        // Each period covers two clock hours, and 子时 spans midnight (23 and 0); so 14 gives 未时,
        // and any value outside 0 to 23 returns null.
        String res = null;
        if (hour == 23 || hour == 0) {
            res = "子时";
        } else if (hour == 1 || hour == 2) {
            res = "丑时";
        } else if (hour == 3 || hour == 4) {
            res = "寅时";
        } else if (hour == 5 || hour == 6) {
            res = "卯时";
        } else if (hour == 7 || hour == 8) {
            res = "辰时";
        } else if (hour == 9 || hour == 10) {
            res = "巳时";
        } else if (hour == 11 || hour == 12) {
            res = "午时";
        } else if (hour == 13 || hour == 14) {
            res = "未时";
        } else if (hour == 15 || hour == 16) {
            res = "申时";
        } else if (hour == 17 || hour == 18) {
            res = "酉时";
        } else if (hour == 19 || hour == 20) {
            res = "戌时";
        } else if (hour == 21 || hour == 22) {
            res = "亥时";
        }
        return res;
    }

}
