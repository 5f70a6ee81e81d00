/*
 * A Fragment that holds the text, image and layout views of a grid-style chart, plus static lookup
 * tables that turn single characters into colour resource ids, paired entries and digits. All
 * tables are built once in static initialisers when the class loads, before any instance exists.
 * Several fields are static, so every instance of the fragment shares them.
 *
 * Builds a birth-chart screen from fragment arguments: a birth time in either the solar or the
 * lunar calendar, plus name, nickname, sex and a leap-month flag. onCreateView inflates the layout
 * and reads the arguments into fields. It then shows the date in both calendars, binds the pillar
 * views and calls test(). test() settles the solar date the chart uses and gets the year, month,
 * day and hour pillars for it. Many fields are static, so time, sex, view and the others belong to
 * whichever instance last ran onCreateView.
 */
package com.example.fragment;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.example.tcmapp.R;
import com.example.utils.ChinaDateAndFestivals;
import java.util.HashMap;
import java.util.Map;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import com.example.tcmapp.FiveElementActivity;
import com.example.tcmapp.TenElementActivity;
import com.example.utils.ChangeChinese24;
import com.example.utils.ChineseCalendar;
import com.example.utils.ReadYaml;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;

/**
 * Instances carry their own view references, but the tables and the fields marked static below
 * belong to the class, so a second instance sees and overwrites the same values.
 */
public class FragmentBase extends Fragment{

    /**
     * Being static, this one View reference is shared by every instance and outlives any single
     * fragment.
     */
    private static View view;
    private TextView east_calender, west_calender, life_type;
    private TextView year_gan, month_gan, date_gan, hour_gan, year_ten, month_ten, date_ten, hour_ten;
    private TextView year_nayin, month_nayin, date_nayin, hour_nayin, year_zhangsheng, month_zhangsheng;
    private TextView date_zhangsheng, hour_zhangsheng, year_zhi, month_zhi, date_zhi, hour_zhi, year_middle_cang, month_middle_cang;
    private TextView date_middle_cang, hour_middle_cang, year_middle_zhi_shen, month_middle_zhi_shen, date_middle_zhi_shen, hour_middle_zhi_shen;
    private TextView year_below_cang, month_below_cang, date_below_cang, hour_below_cang, year_below_zhi_shen, month_below_zhi_shen;
    private TextView date_below_zhi_shen, hour_below_zhi_shen, year_cang, month_cang, date_cang, hour_cang, year_zhi_shen, month_zhi_shen;
    private TextView date_zhi_shen, hour_zhi_shen;
    private LinearLayout first_row, seven_row;
    private RelativeLayout five_element, ten_element;
    private TextView first_year_ss, first_month_ss, first_date_ss, first_hour_ss, second_year_ss, second_month_ss;
    private TextView second_date_ss, second_hour_ss, three_year_ss, three_month_ss, three_date_ss, three_hour_ss;
    private TextView four_year_ss, four_month_ss, four_date_ss, four_hour_ss, five_year_ss, five_month_ss;
    private TextView five_date_ss, five_hour_ss, six_year_ss, six_month_ss, six_date_ss, six_hour_ss;
    private ImageView image;
    private TextView nick_name;

    /*颜色数据以及字符串名字*/
    private static Map<String, Integer> map_one_color = new HashMap<>();
    /**
     * Values are strings of the form character, '*', element, for example "己*土", so a reader must
     * split on '*'; the element half matches a key of map_five_color.
     */
    private static Map<String, String[]> map_two_cang = new HashMap<>();
    private static Map<String, String> map_three_ten = new HashMap<>();
    private static Map<String, String> map_four_nayin = new HashMap<>();
    private static Map<String, String> map_five_12 = new HashMap<>();
    /**
     * Keys are two-character pairs; each maps to one row of scArray, and the array itself is
     * stored, not a copy.
     */
    private static Map<String, String[]> mapList = new HashMap<>();
    private static Map<String, Integer> map_five_color = new HashMap<>();
    private static Map<String, String> tianyi_map = new HashMap<>();
    private static Map<String, String> taiji_map = new HashMap<>();
    private static Map<String, String> wenchang_map = new HashMap<>();
    private static Map<String, String> jinyu_map = new HashMap<>();
    private static Map<String, String> lushen_map = new HashMap<>();
    private static Map<String, String> guoyin_map = new HashMap<>();
    private static Map<String, String> yangren_map = new HashMap<>();
    private static Map<String, String> fuxing_map = new HashMap<>();
    private static Map<String, String> tiande_map = new HashMap<>();
    private static Map<String, String> yuede_map = new HashMap<>();
    private static Map<String, String> tianyi_two_map = new HashMap<>();
    private static Map<String, String> liue_map = new HashMap<>();
    private static Map<String, String> guchen_map = new HashMap<>();
    private static Map<String, String> guasu_map = new HashMap<>();
    private static Map<String, String> xianchi_map = new HashMap<>();
    private static Map<String, String> wangshen_map = new HashMap<>();
    private static Map<String, String> jiesha_map = new HashMap<>();
    private static Map<String, String> zaisha_map = new HashMap<>();
    private static Map<String, String> yima_map = new HashMap<>();
    private static Map<String, String> huagai_map = new HashMap<>();
    private static Map<String, String> jiangxing_map = new HashMap<>();
    private static Map<String, String> taohua_map = new HashMap<>();

    private static String monthDouble, time;
    private static TextView alert_text;
    /**
     * Static and shared; alert_text and alert_content are class-wide, not per fragment.
     */
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    /*排盘中的数组*/
    private static String [][]scArray = {{"甲子","乙丑","丙寅","丁卯","戊辰","己巳","庚午","辛未","壬申","癸酉","甲戌","乙亥"},
                                        {"丙子","丁丑","戊寅","己卯","庚辰","辛巳","壬午","癸未","甲申","乙酉","丙戌","丁亥"},
                                        {"戊子","己丑","庚寅","辛卯","壬辰","癸巳","甲午","乙未","丙申","丁酉","戊戌","己亥"},
                                        {"庚子","辛丑","壬寅","癸卯","甲辰","乙巳","丙午","丁未","戊申","己酉","庚戌","辛亥"},
                                        {"壬子","癸丑","甲寅","乙卯","丙辰","丁巳","戊午","己未","庚申","辛酉","壬戌","癸亥"},};

    static {
        mapList.put("甲己", scArray[0]);
        mapList.put("乙庚", scArray[1]);
        mapList.put("丙辛", scArray[2]);
        mapList.put("丁壬", scArray[3]);
        mapList.put("戊癸", scArray[4]);
    }
    static {
        // Each key groups several characters that share one colour, so a single character is not
        // itself a key and a lookup must find the key that contains it. Values are R.color
        // resource ids, not colour values, and must be resolved through a Context.
        map_one_color.put("甲乙", R.color.light_green);
        map_one_color.put("丙丁", R.color.button_red);
        map_one_color.put("戊己", R.color.light_earth);
        map_one_color.put("庚辛", R.color.gold);
        map_one_color.put("壬癸", R.color.light_blue);
        /*这里是地支*/
        map_one_color.put("子亥", R.color.light_blue);
        map_one_color.put("寅卯", R.color.light_green);
        map_one_color.put("巳午", R.color.button_red);
        map_one_color.put("申酉", R.color.gold);
        // This is the only four-character key; every other key here has two.
        map_one_color.put("丑辰未戌", R.color.light_earth);
    }
    static {
        // Uses the same colour ids as map_one_color, so an element and its characters render
        // alike.
        map_five_color.put("金", R.color.gold);
        map_five_color.put("木", R.color.light_green);
        map_five_color.put("水", R.color.light_blue);
        map_five_color.put("火", R.color.button_red);
        map_five_color.put("土", R.color.light_earth);
    }
    static {
        // Twelve keys, each holding one to three entries in the order listed.
        map_two_cang.put("子", new String[]{"癸*水"});
        map_two_cang.put("丑", new String[]{"己*土", "癸*水", "辛*金"});
        map_two_cang.put("寅", new String[]{"甲*木", "丙*火", "戊*土"});
        map_two_cang.put("卯", new String[]{"乙*木"});
        map_two_cang.put("辰", new String[]{"戊*土", "乙*木", "癸*水"});
        map_two_cang.put("巳", new String[]{"丙*火", "庚*金", "戊*土"});
        map_two_cang.put("午", new String[]{"丁*火", "己*土"});
        map_two_cang.put("未", new String[]{"己*土", "丁*火", "乙*木"});
        map_two_cang.put("申", new String[]{"庚*金", "壬*水", "戊*土"});
        map_two_cang.put("酉", new String[]{"辛*金"});
        map_two_cang.put("戌", new String[]{"戊*土", "辛*金", "丁*火"});
        map_two_cang.put("亥", new String[]{"壬*水", "甲*木"});
    }

    private String nick, timeTemp, calender;
    public String lifeContent;

    private GridLayout gird_layout;
    float radius = 20;
    /**
     * Eight values as four x/y pairs in Android's corner-radii order (top-left, top-right,
     * bottom-right, bottom-left): radii_one rounds only the top corners and radii_two only the
     * bottom ones. The arrays copy radius when the field is initialised, so changing radius later
     * leaves them unchanged.
     */
    float radii_one[] = { radius, radius, radius,radius , 0,0, 0, 0};
    float radii_two[] ={0,0, 0,0,radius,radius, radius,radius};

    /**
     * Starts empty, so any read of an index before reassignment throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] ldata = new int[0];
    /*每月天数（平年）*/
    int[] solarMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    private static String name, sex;
    /**
     * Static, so the last value set applies to every instance.
     */
    private static ChinaDateAndFestivals.Element element;

    /*中文数字到阿拉伯数字*/
    private static HashMap<String, String> chToNumber;

    static {
        // Keys are single characters with no entry for 十, so a multi-character number is converted
        // one character at a time, for example "三〇" gives "3" then "0".
        chToNumber = new HashMap<>();
        chToNumber.put("〇", "0");
        chToNumber.put("一", "1");
        chToNumber.put("二", "2");
        chToNumber.put("三", "3");
        chToNumber.put("四", "4");
        chToNumber.put("五", "5");
        chToNumber.put("六", "6");
        chToNumber.put("七", "7");
        chToNumber.put("八", "8");
        chToNumber.put("九", "9");
    }

    /**
     * The argument reads, calendar text and view binding must all finish before test() runs,
     * because test() reads calender, time and monthDouble.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //获得布局

        view = inflater.inflate(R.layout.fragment_base_table,container,false);

        nick_name = view.findViewById(R.id.nick_name);
        life_type = view.findViewById(R.id.life_type);
        west_calender = view.findViewById(R.id.west_calender);
        east_calender = view.findViewById(R.id.east_calender);
        image = view.findViewById(R.id.person_img);
        // chToNumber is read by the year loops below and has no initializer in its declaration, so
        // it must already be populated when those loops run.
        loadData();


        //获得参数
        Bundle bundle = getArguments();
        // trim() is called on every value, so each of these argument keys must be present and
        // non-null or creation throws.
        time = bundle.getString("time").trim();
        name = bundle.getString("name").trim();
        sex = bundle.getString("sex").trim();
        nick = bundle.getString("nickname").trim();
        calender = bundle.getString("calender").trim();
        monthDouble = bundle.getString("monthDouble").trim();

        five_element = view.findViewById(R.id.five_element);
        ten_element = view.findViewById(R.id.ten_element);

         //此处为传来的为公历
        if (calender.equals("公历")){
            west_calender.setText(time);
            ldata = new int[]{};
            // time is expected as "yyyy-M-d H:mm"; the date part is split on '-' and the hour is
            // taken before the first ':'.
            String[] fullTime = time.split(" ")[0].split("-");
            String timeHour = time.split(" ")[1].split(":")[0];
            String m = fullTime[1];
            String d = fullTime[2];

            String hour = timeToHour(Integer.valueOf(timeHour));

            ChineseCalendar chineseCalendar = new ChineseCalendar();

            // The month is passed minus one, matching the zero-based months of java.util.Calendar.
            ldata = chineseCalendar.computeBySolarDate2(Integer.valueOf(fullTime[0]),
                    Integer.valueOf(fullTime[1])-1, Integer.valueOf(fullTime[2]));

            if (sex.equals("男")){
                life_type.setText("（乾造）");
                image.setImageResource(R.drawable.man);
            }else {
                life_type.setText("（坤造）");
                image.setImageResource(R.drawable.woman);
            }


            //输出农历年月日时信息
            String[] lunarName = chineseCalendar.getFullLunarName_three(ldata[0])
                    .split(" ");
            // split("") breaks the lunar year name into single characters; the four loops below
            // translate characters 0 to 3 through chToNumber, and a character with no key adds
            // nothing.
            String[] yearSpilt = lunarName[0].split("");
            StringBuilder year = new StringBuilder();
            // A linear scan over the keys is equivalent to chToNumber.get(yearSpilt[0]) guarded by
            // a presence check; the first match ends the scan.
            for (String s:chToNumber.keySet()){
                if (s.equals(yearSpilt[0])){
                    year.append(chToNumber.get(s));
                    break;
                }
                }

            for (String s:chToNumber.keySet()){
                if (s.equals(yearSpilt[1])){
                    year.append(chToNumber.get(s));
                    break;
                }
                }

            for (String s:chToNumber.keySet()){
                if (s.equals(yearSpilt[2])){
                    year.append(chToNumber.get(s));
                    break;
                }
                }
            for (String s:chToNumber.keySet()){
                if (s.equals(yearSpilt[3])){
                    year.append(chToNumber.get(s));
                    break;
                }
                }
            Log.d("农历:",year.toString());

            // Produces the converted year digits, then "年", the lunar month and day names, and the
            // hour label from timeToHour followed by "时".
            String FullSet = year.toString()+"年"+lunarName[1]+lunarName[2]+" "+ timeToHour(Integer.valueOf(timeHour))+"时";

        east_calender.setText(FullSet);

            //设置姓名
        if (nick.equals("null")){
            // The literal string "null" stands for no nickname, in which case the real name is
            // shown.
            nick_name.setText(name);
        }else {
            nick_name.setText(nick);
        }}



        //此处为传来的为农历，要先转为公历，再解析
        else {
            if (sex.equals("男")){
                life_type.setText("（乾造）");
                image.setImageResource(R.drawable.man);
            }else {
                life_type.setText("（坤造）");
                image.setImageResource(R.drawable.woman);
            }
            // Reads "time" again without trim(), so the lunar string keeps any surrounding spaces
            // here.
            String lunarTime = bundle.getString("time");
            String month = bundle.getString("monthDouble");
            Log.d("农历", lunarTime);
            String[] lunarSplit = lunarTime.split(" ");
            String[] ymd = lunarSplit[0].split("-");

            boolean isLeap = false;
            // Only the exact value "1" means the lunar month is a leap month; every other value,
            // including empty, is treated as a regular month.
            if (month.equals("1")){
                 isLeap = true;
            }

            Calendar cal = ChineseCalendar.lunar2Solar(
                    Integer.valueOf(ymd[0]),
                    Integer.valueOf(ymd[1]),
                    Integer.valueOf(ymd[2]),
                    isLeap);

            // Calendar.MONTH is zero-based, hence the +1; nothing is zero-padded, so a lunar date
            // converting to 5 March 2023 at "13:20" gives "2023-3-5 13:20".
            timeTemp = String.valueOf(cal.get(Calendar.YEAR))+"-"+(cal.get(Calendar.MONTH)+1)
                    +"-"+cal.get(Calendar.DAY_OF_MONTH)+" "+lunarSplit[1];
            west_calender.setText(timeTemp);


            ldata = new int[]{};
            String[] fullTime = timeTemp.split(" ")[0].split("-");
            String timeHour = timeTemp.split(" ")[1].split(":")[0];
            String m = fullTime[1];
            String d = fullTime[2];

            String hour = timeToHour(Integer.valueOf(timeHour));

            ChineseCalendar chineseCalendar = new ChineseCalendar();

            // From here on, the lunar branch repeats the solar branch, using the converted solar
            // string in place of time.
            ldata = chineseCalendar.computeBySolarDate2(Integer.valueOf(fullTime[0]),
                    Integer.valueOf(fullTime[1])-1, Integer.valueOf(fullTime[2]));

            //输出农历年月日时信息
            String[] lunarName = chineseCalendar.getFullLunarName_three(ldata[0])
                    .split(" ");
            String[] yearSpilt = lunarName[0].split("");
            StringBuilder year = new StringBuilder();
            for (String s:chToNumber.keySet()){
                if (s.equals(yearSpilt[0])){
                    year.append(chToNumber.get(s));
                    break;
                }
            }

            for (String s:chToNumber.keySet()){
                if (s.equals(yearSpilt[1])){
                    year.append(chToNumber.get(s));
                    break;
                }
            }

            for (String s:chToNumber.keySet()){
                if (s.equals(yearSpilt[2])){
                    year.append(chToNumber.get(s));
                    break;
                }
            }
            for (String s:chToNumber.keySet()){
                if (s.equals(yearSpilt[3])){
                    year.append(chToNumber.get(s));
                    break;
                }
            }
            Log.d("农历",year.toString());

            String FullSet = year.toString()+"年"+lunarName[1]+lunarName[2]+" "+ timeToHour(Integer.valueOf(timeHour))+"时";

            east_calender.setText(FullSet);

            //设置姓名
            if (nick.equals("null")){
                nick_name.setText(name);
            }else {
                nick_name.setText(nick);
            }
        }

        //五行结果布局
        gird_layout = view.findViewById(R.id.result);
        first_row = view.findViewById(R.id.first_row);
        seven_row = view.findViewById(R.id.seven_row);

        //每日提醒标识
        alert_text = view.findViewById(R.id.alert_text);

        //十神八字对应
        year_ten = view.findViewById(R.id.year_shishen);
        month_ten = view.findViewById(R.id.month_shishen);
        date_ten = view.findViewById(R.id.date_shishen);
        hour_ten = view.findViewById(R.id.hour_shishen);

        //天干地支
        year_gan = view.findViewById(R.id.year_gan);
        year_zhi = view.findViewById(R.id.year_zhi);
        month_gan = view.findViewById(R.id.month_gan);
        month_zhi = view.findViewById(R.id.month_zhi);
        date_gan = view.findViewById(R.id.date_gan);
        date_zhi = view.findViewById(R.id.date_zhi);
        hour_gan = view.findViewById(R.id.hour_gan);
        hour_zhi = view.findViewById(R.id.hour_zhi);

        //纳音
        year_nayin = view.findViewById(R.id.year_nayin);
        month_nayin = view.findViewById(R.id.month_nayin);
        date_nayin = view.findViewById(R.id.date_nayin);
        hour_nayin = view.findViewById(R.id.hour_nayin);

        //十二长生
        year_zhangsheng = view.findViewById(R.id.year_zhangsheng);
        month_zhangsheng = view.findViewById(R.id.month_zhangsheng);
        date_zhangsheng = view.findViewById(R.id.date_zhangsheng);
        hour_zhangsheng = view.findViewById(R.id.hour_zhangsheng);

        // Set before test() runs and before the click handlers; radii_one rounds only the top
        // row's top corners.
        first_row.setBackground(getRoundedDrawable(radii_one));

        //计算年月日时与节气信息
        test();

        //点击五行对应反馈提升部分
        fiveElementClick();

        //点击十神反馈提升部分
        tenElementClick();

        seven_row.setBackground(getRoundedDrawable(radii_two));


        alert_text.setText(alert_content);


        return view;
    }

    /**
     * Called once from onCreateView; for lunar input it overwrites time with the solar string
     * while calender still reads lunar.
     */
    public void test(){
        ChangeChinese24.getFestivalData(getContext());
        //传来的为农历
        if (calender.equals("农历")){
            String lunarTime = time;
            String month = monthDouble;
            Log.d("农历", lunarTime);
            String[] lunarSplit = lunarTime.split(" ");
            String[] ymd = lunarSplit[0].split("-");

            boolean isLeap = false;
            if (month.equals("1")){
                isLeap = true;
            }

            Calendar cal = ChineseCalendar.lunar2Solar(Integer.valueOf(ymd[0]),
                    Integer.valueOf(ymd[1]),
                    Integer.valueOf(ymd[2]),
                    isLeap);

            String lunarToSolar = String.valueOf(cal.get(Calendar.YEAR))+"-"+(cal.get(Calendar.MONTH)+1)+"-"+cal.get(Calendar.DAY_OF_MONTH)+" "+lunarSplit[1];
            Log.d("农历转公历", lunarToSolar);
            // After this, time always holds a solar "yyyy-M-d H:mm" string for the rest of the
            // method.
            time = lunarToSolar;
        }


        //获得年月日时信息，时辰
        String[] yyyyMMdd = time.split(" ")[0].split(" ");
        // yyyyMMdd is split on a space a second time, so yyyyMMdd[0] is the whole "yyyy-M-d" date
        // part.
        String timeHour = time.split(" ")[1].split(":")[0];
        String hour = timeToHour(Integer.valueOf(timeHour));
        Log.d("时辰", hour);
        String date;

        //判断时辰是子时，若子时则加一天，若不是则选取当前时间的公历之后带入函数获得结果
        if (hour.equals("子")){
            // The zi hour spans midnight: an hour of "0" or "00" already falls on the new day, so
            // only a late-evening hour such as "23" advances the date by one.
            if (!timeHour.equals("00")&&!timeHour.equals("0")){
                //获取每月的天数
                int monthDays = getMonthDays(
                        Integer.valueOf(yyyyMMdd[0].split("-")[0]),
                        Integer.valueOf(yyyyMMdd[0].split("-")[1])-1
                );

                Log.d("公历月天数", String.valueOf(monthDays));
                //将该月的天数作为该月最大天数，将其与当前的日相加，大于该月的最大天数则不再相加。

                String[] date_temp = yyyyMMdd[0].split("-");
                // Rolls past month end: "2023-12-31 23:10" gives "2024-01-01", and "2023-09-30
                // 23:00" gives "2023-10-01", keeping two digits because the month began with '0'.
                if (Integer.valueOf(date_temp[2])+1>monthDays){
                    if (date_temp[1].substring(0,1).equals("0")){
                        date = date_temp[0]+"-"+String.format("%02d", Integer.valueOf(date_temp[1].substring(1,2))+1)+"-"+"01";
                    }else if (Integer.valueOf(date_temp[1])!=12){
                        date = date_temp[0]+"-"+String.valueOf(Integer.valueOf(date_temp[1])+1)+"-"+"01";
                    }else {
                        date = (Integer.valueOf(date_temp[0])+1)+"-01-01";
                    }
                }else {
                    // Within the month only the day changes, and it is written without padding:
                    // "2023-3-5" becomes "2023-3-6".
                    String temp = String.valueOf(Integer.valueOf(date_temp[2])+1);
                    date = date_temp[0]+"-"+date_temp[1]+"-"+temp;

                    Log.d("yyyy-MM-dd", date);
                }

            }else {
                date = yyyyMMdd[0];
            }
        }else {
            date = yyyyMMdd[0];
        }




        // The date string is parsed with the pattern "yyyy-MM-dd"; the unpadded forms built above,
        // such as "2023-3-6", are what gets passed in.
        try {
            //提取万年历里面的节气与节日信息
            element = ChinaDateAndFestivals.getCalendarDetail(date,"yyyy-MM-dd");
        } catch (ParseException e) {
            // A parse failure is rethrown unchecked, which ends onCreateView with an exception.
            throw new RuntimeException(e);
        }

        String year = element.getcYear();
        String month = element.getcMonth();
        String day = element.getcDay();

        String lunarHour = "";
        // The first character of the day pillar, its heavenly stem, selects the row in mapList
        // whose key contains it.
        String[] dayStr = day.split("");
        for (String s : mapList.keySet()){
            if (s.contains(dayStr[0])){
                String[] data_ten = mapList.get(s);
                for (int i = 0;i<12;i++){
                    // Each row holds twelve hour pillars; the one containing the hour branch is
                    // kept, with a later match replacing an earlier one, and lunarHour stays empty
                    // if nothing matches.
                    if (data_ten[i].contains(hour)){
                        lunarHour = data_ten[i];
                    }
                }
            }
        }

        Log.d("年", year);
        Log.d("月", month);
        Log.d("日", day);
        Log.d("时", lunarHour);
        // For example, year, month, day and hour pillars joined by single spaces.
        lifeContent = year + " " + month + " " +day + " " + lunarHour;

        String festival = element.getSolarTerms();

        Log.d("节气", festival);
        String[] wordChange = {};
            // An empty solar-term string means the date is not a solar-term day, so the branch
            // without a term is taken; wordChange is always passed empty.
            if (!festival.equals("")){
                festival_test(lunarHour, festival, wordChange);
            }else {
                //不是节气的情况
                festival_no_test(lunarHour);
            }


    }

    /**
     * Renders the full chart for one moment. cHour is the hour pillar: its first character is the
     * hour stem and its second the hour branch. strDate and the static time are passed to
     * getYearAndMonth. Every later step reads pillars with split("")[0] or [1], so a pillar
     * shorter than two characters throws ArrayIndexOutOfBoundsException and ends the method part
     * way. The method touches TextViews and resources, so it must run on the main thread while the
     * fragment is attached.
     */
    public void festival_test(String cHour, String
            strDate,
                              String[] jjieqi_pao) {
        // Receives the year, month and day pillars at indices 0, 1 and 2, which is how every later
        // step reads it. A null result is a normal outcome here: it selects the element fallback
        // rather than signalling an error.
        String[] test_six;
        try {
            // ParseException is a checked exception, so it is wrapped in an unchecked
            // RuntimeException. A date or time that getYearAndMonth cannot parse therefore aborts
            // festival_test before any cell changes, and the element fallback is not tried in that
            // case. A birth at 23 o'clock was moved to the next day, the term's day, so it is
            // passed as that day at hour -1, before the term's time.
            test_six = getYearAndMonth(strDate, Integer.valueOf(time.split(" ")[1].split(":")[0]) == 23 ? element.getsYear() + "-" + element.getsMonth() + "-" + element.getsDay() + " -1:00" : time);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // Both sides of this if run the same sequence: hidden-stem counts, then the year, month,
        // day and hour columns, then shensha matching and the shensha row layout. The else side
        // reads its pillars from element instead of test_six. A change to one side has to be
        // copied to the other, or the two data sources will render differently.
        if (test_six != null) {
            // Born on the term day before the term's time: the pillars shown here, not the day's,
            // are the chart the five-element and ten-god screens get.
            lifeContent = test_six[0] + " " + test_six[1] + " " + test_six[2] + " " + cHour;
            // Debug logging of the three pillars and the hour pillar. The logged values are not
            // used again, and removing these calls changes nothing on screen.
            Log.d("年", test_six[0]);
            Log.d("月", test_six[1]);
            Log.d("日", test_six[2]);
            Log.d("时", cHour);
            //十二地支数据
            String year_dizhi = test_six[0].split("")[1];
            String month_dizhi = test_six[1].split("")[1];
            String data_dizhi = test_six[2].split("")[1];
            String hour_dizhi = cHour.split("")[1];
            // Stays 0 when the year branch is not a key of map_two_cang. That lowers max_canggan
            // only if the other three branches are also missing or have shorter arrays.
            int year_canggan = 0;
            //        获取年地支藏干
            for (String nian : map_two_cang.keySet()) {
                // Keys are unique, so this equals scan hits at most one key and acts like a get
                // followed by reading the array length. Only the count is kept at this point; the
                // array contents are read again later inside the switch.
                if (nian.equals(year_dizhi)) {
                    String[] strings_dizhi_cang = map_two_cang.get(nian);
                    Log.d("年藏数据", String.valueOf(strings_dizhi_cang.length));
                    year_canggan = strings_dizhi_cang.length;
                }
            }
//        获取月地支藏干
            int month_canggan = 0;
            // Same count for the month branch. The four counting loops differ only in which branch
            // they compare against.
            for (String yue : map_two_cang.keySet()) {
                if (yue.equals(month_dizhi)) {
                    String[] strings_month_cang = map_two_cang.get(yue);
                    Log.d("月藏数据", String.valueOf(strings_month_cang.length));
                    month_canggan = strings_month_cang.length;
                }
            }
//        获取日地支藏干
            int date_canggan = 0;
            // Same count for the day branch, taken from the second character of the day pillar.
            for (String ri : map_two_cang.keySet()) {
                if (ri.equals(data_dizhi)) {
                    String[] strings_date_cang = map_two_cang.get(ri);
                    Log.d("日藏数据", String.valueOf(strings_date_cang.length));
                    date_canggan = strings_date_cang.length;
                }
            }
//        获取时地支藏干
            int hour_canggan = 0;
            // The hour branch comes from cHour rather than from test_six, so cHour must follow the
            // same stem-then-branch format as the other pillars.
            for (String shi : map_two_cang.keySet()) {
                if (shi.equals(hour_dizhi)) {
                    String[] strings_hour_cang = map_two_cang.get(shi);
                    Log.d("时藏数据", String.valueOf(strings_hour_cang.length));
                    hour_canggan = strings_hour_cang.length;
                }
            }
            // Sorting puts the largest of the four counts last. For example, counts 1, 3, 2 and 1
            // sort to 1, 1, 2, 3, so max_canggan is 3. Every column then keeps all three
            // hidden-stem rows, even though only one branch has three entries.
            int[] arrays = {year_canggan, month_canggan, date_canggan, hour_canggan};
            Arrays.sort(arrays);
//        获取藏干最大值
            int max_canggan = arrays[arrays.length - 1];
            // If no branch is found in map_two_cang, max_canggan is 0. None of the four
            // hidden-stem switches has a case for 0, so those cells and rows stay as an earlier
            // call left them.
            Log.d("藏干最大值", String.valueOf(max_canggan));
            //获取年数据
            String year_data = test_six[0].split("")[0] + test_six[2].split("")[0];
            Log.d("年数据", year_data);
            // year_data is the year stem followed by the day stem. For example, year pillar 甲子
            // with day pillar 丙寅 gives 甲丙, and the map_three_ten value for that key becomes the
            // year's ten-god label. The loop has no break, but with unique keys there is at most
            // one hit.
            for (String ten : map_three_ten.keySet()) {
                if (ten.equals(year_data)) {
                    year_ten.setText(map_three_ten.get(ten));
                }
            }
            // year_split[0] is the year stem and year_split[1] the year branch. The ten-god label
            // takes its colour from the year stem, so the label and the stem cell share one colour
            // whenever a colour key matches.
            String[] year_split = test_six[0].split("");
            for (String color : map_one_color.keySet()) {
                if (color.contains(year_split[0])) {
                    year_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                    break;
                }
            }
            // The stem text is written only inside the colour match. A stem that no map_one_color
            // key contains leaves year_gan with both its earlier text and its earlier colour.
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(year_split[0])) {
                    year_gan.setText(year_split[0]);
                    year_gan.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // The branch cell follows the same rule using year_split[1]: its text and colour
            // change only when some colour key contains the branch character.
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(year_split[1])) {
                    year_zhi.setText(year_split[1]);
                    year_zhi.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // Sets how many hidden-stem rows each column uses. The case comes from the largest
            // count over all four pillars, not from this pillar's own count. All columns therefore
            // show the same number of rows, and columns with fewer hidden stems get blank cells in
            // the lower rows.
            switch (max_canggan) {
                // One row: the second and third rows of the hidden-stem block and of the zhi_shen
                // block are set GONE. These row ids do not belong to any one column. Nothing in
                // this method sets them back to VISIBLE.
                case 1:
                    LinearLayout year_three = view.findViewById(R.id.third_row_two);
                    LinearLayout year_four = view.findViewById(R.id.third_row_three);
                    year_three.setVisibility(View.GONE);
                    year_four.setVisibility(View.GONE);
                    LinearLayout year_five = view.findViewById(R.id.four_row_two);
                    LinearLayout year_six = view.findViewById(R.id.four_row_three);
                    year_five.setVisibility(View.GONE);
                    year_six.setVisibility(View.GONE);
                    // The top cells are rebound and cleared before the lookup. If the year branch
                    // is missing from map_two_cang, they end up blank instead of showing values
                    // from an earlier chart.
                    year_cang = view.findViewById(R.id.year_cang);
                    year_cang.setText("");
                    year_zhi_shen = view.findViewById(R.id.year_zhi_shen);
                    year_zhi_shen.setText("");
                    // Finds the year branch's hidden-stem array. strings_two[0] is written into
                    // the top row exactly as stored, including any characters after the stem.
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(year_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            year_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            // The key is the hidden stem plus the day stem, the same order as
                            // year_data. For example, hidden stem 癸 with day stem 丙 gives 癸丙. When
                            // the key is found, the zhi_shen label takes the hidden stem's colour
                            // and both loops stop.
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    year_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }
                    break;
                // Two rows: only the third row of each block is hidden. The top and middle cells
                // are rebound and cleared so that leftovers from an earlier chart cannot show
                // through.
                case 2:
                    LinearLayout year_seven = view.findViewById(R.id.third_row_three);
                    year_seven.setVisibility(View.GONE);
                    LinearLayout year_nine = view.findViewById(R.id.four_row_three);
                    year_nine.setVisibility(View.GONE);
                    year_cang = view.findViewById(R.id.year_cang);
                    year_middle_cang = view.findViewById(R.id.year_middle_cang);
                    year_cang.setText("");
                    year_middle_cang.setText("");
                    year_zhi_shen = view.findViewById(R.id.year_zhi_shen);
                    year_middle_zhi_shen = view.findViewById(R.id.year_middle_zhi_shen);
                    year_zhi_shen.setText("");
                    year_middle_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(year_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            year_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    year_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            // The try covers a branch array that has only one entry: index 1
                            // throws ArrayIndexOutOfBoundsException and the catch blanks the
                            // middle cells. An entry equal to a single space is skipped, which
                            // leaves the cells blank from the clearing above. Both paths give the
                            // same visible result.
                            try {
                                if (!strings_two[1].equals(" ")) {
                                    year_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            year_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + test_six[2].split("")[0])) {
                                            year_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    year_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                year_middle_cang.setText("");
                                year_middle_zhi_shen.setText("");
                            }

                        }
                    }
                    break;
                // Three rows: no row is hidden, and all six year cells are rebound and cleared
                // before they are filled.
                case 3:
                    year_cang = view.findViewById(R.id.year_cang);
                    year_middle_cang = view.findViewById(R.id.year_middle_cang);
                    year_below_cang = view.findViewById(R.id.year_below_cang);
                    year_zhi_shen = view.findViewById(R.id.year_zhi_shen);
                    year_middle_zhi_shen = view.findViewById(R.id.year_middle_zhi_shen);
                    year_below_zhi_shen = view.findViewById(R.id.year_below_zhi_shen);
                    year_cang.setText("");
                    year_middle_cang.setText("");
                    year_below_cang.setText("");
                    year_zhi_shen.setText("");
                    year_middle_zhi_shen.setText("");
                    year_below_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(year_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            year_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    year_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            // Middle entry, handled exactly as in the two-row case. Either a
                            // one-entry array or a single-space entry leaves both middle cells
                            // blank.
                            try {
                                if (!strings_two[1].equals(" ")) {
                                    year_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            year_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + test_six[2].split("")[0])) {
                                            year_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    year_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                year_middle_cang.setText("");
                                year_middle_zhi_shen.setText("");
                            }


                            // Bottom entry, guarded the same way. For example, max_canggan may be
                            // 3 because another branch has three entries while the year branch has
                            // only two. Then strings_two[2] throws, and the catch clears
                            // year_below_cang and year_below_zhi_shen.
                            try {
                                if (!strings_two[2].equals(" ")) {
                                    year_below_cang.setText(strings_two[2]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[2].split("/*")[0])) {
                                            year_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[2].split("/*")[0] + test_six[2].split("")[0])) {
                                            year_below_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[2].split("/*")[0])) {
                                                    year_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                year_below_cang.setText("");
                                year_below_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
            }

            //        定义纳音
            for (String nayin : map_four_nayin.keySet()) {
                // Nayin is keyed by the whole year pillar string. Its colour comes from the first
                // map_five_color key found inside the nayin text, not from map_one_color, so nayin
                // colours follow the value rather than the pillar's stem.
                if (nayin.equals(test_six[0])) {
                    year_nayin.setText(map_four_nayin.get(nayin));
                    for (String color : map_five_color.keySet()) {
                        if (map_four_nayin.get(nayin).contains(color)) {
                            year_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                            break;
                        }
                    }
                    break;
                }
            }
            // The growth-stage key is the day stem followed by the year branch. For example, day
            // 丙寅 and year 甲子 give 丙子. The loop stops at the first equal key.
            String year_12shen = test_six[2].split("")[0] + test_six[0].split("")[1];
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(year_12shen)) {
                    year_zhangsheng.setText(map_five_12.get(twelve));
                    break;
                }
            }
            // The zizuo cell looks up the full year pillar in the same table. year_zizuo is found
            // with findViewById each time rather than kept in a field, and it is only looked up
            // when a key matches.
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(test_six[0])) {
                    TextView year_zizuo = view.findViewById(R.id.year_zizuo);
                    year_zizuo.setText(map_five_12.get(twelve));
                    break;
                }
            }
//            定义月
            String month_data = test_six[1].split("")[0] + test_six[2].split("")[0];
            // month_data is the month stem followed by the day stem, the same order as year_data.
            // For example, month 丁卯 with day 丙寅 gives 丁丙.
            for (String ten : map_three_ten.keySet()) {
                if (ten.equals(month_data)) {
                    month_ten.setText(map_three_ten.get(ten));
                    break;
                }
            }
            // month_split[0] is the month stem and month_split[1] the month branch. The label,
            // stem and branch cells follow the same colour rules as the year column.
            String[] month_split = test_six[1].split("");
            for (String color : map_one_color.keySet()) {
                if (color.contains(month_split[0])) {
                    month_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(month_split[0])) {
                    month_gan.setText(month_split[0]);
                    month_gan.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(month_split[1])) {
                    month_zhi.setText(month_split[1]);
                    month_zhi.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // Hidden stems for the month column. Each case hides the same shared rows as the year
            // switch, so repeating the hide changes nothing visible; only the month cells differ.
            switch (max_canggan) {
                case 1:
                    LinearLayout month_three = view.findViewById(R.id.third_row_two);
                    LinearLayout month_four = view.findViewById(R.id.third_row_three);
                    month_three.setVisibility(View.GONE);
                    month_four.setVisibility(View.GONE);
                    LinearLayout month_five = view.findViewById(R.id.four_row_two);
                    LinearLayout month_six = view.findViewById(R.id.four_row_three);
                    month_five.setVisibility(View.GONE);
                    month_six.setVisibility(View.GONE);
                    month_cang = view.findViewById(R.id.month_cang);
                    month_cang.setText("");
                    month_zhi_shen = view.findViewById(R.id.month_zhi_shen);
                    month_zhi_shen.setText("");
                    // The month branch selects the array, but the ten-god key below still pairs
                    // each hidden stem with the day stem, not with the month stem.
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(month_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            month_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    month_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case 2:
                    LinearLayout month_seven = view.findViewById(R.id.third_row_three);
                    month_seven.setVisibility(View.GONE);
                    LinearLayout month_nine = view.findViewById(R.id.four_row_three);
                    month_nine.setVisibility(View.GONE);
                    month_cang = view.findViewById(R.id.month_cang);
                    month_middle_cang = view.findViewById(R.id.month_middle_cang);
                    month_cang.setText("");
                    month_middle_cang.setText("");
                    month_zhi_shen = view.findViewById(R.id.month_zhi_shen);
                    month_middle_zhi_shen = view.findViewById(R.id.month_middle_zhi_shen);
                    month_zhi_shen.setText("");
                    month_middle_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(month_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            month_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    month_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            // Same handling as in the year column: a one-entry array or a
                            // single-space entry leaves both middle month cells blank.
                            try {
                                if (!strings_two[1].equals(" ")) {
                                    month_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            month_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + test_six[2].split("")[0])) {
                                            month_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    month_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                month_middle_cang.setText("");
                                month_middle_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
                case 3:
                    month_cang = view.findViewById(R.id.month_cang);
                    month_middle_cang = view.findViewById(R.id.month_middle_cang);
                    month_below_cang = view.findViewById(R.id.month_below_cang);
                    month_zhi_shen = view.findViewById(R.id.month_zhi_shen);
                    month_middle_zhi_shen = view.findViewById(R.id.month_middle_zhi_shen);
                    month_below_zhi_shen = view.findViewById(R.id.month_below_zhi_shen);
                    month_cang.setText("");
                    month_middle_cang.setText("");
                    month_below_cang.setText("");
                    month_zhi_shen.setText("");
                    month_middle_zhi_shen.setText("");
                    month_below_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(month_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            month_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    month_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    month_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            month_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + test_six[2].split("")[0])) {
                                            month_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    month_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                month_middle_cang.setText("");
                                month_middle_zhi_shen.setText("");
                            }

                            // Bottom month entry. A two-entry array reaches the catch here, which
                            // blanks both bottom cells.
                            try {
                                if (!strings_two[2].equals(" ")) {
                                    month_below_cang.setText(strings_two[2]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[2].split("/*")[0])) {
                                            month_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[2].split("/*")[0] + test_six[2].split("")[0])) {
                                            month_below_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[2].split("/*")[0])) {
                                                    month_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                month_below_cang.setText("");
                                month_below_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
            }

            //        定义纳音
            for (String nayin : map_four_nayin.keySet()) {
                // Month nayin, keyed by the whole month pillar and coloured through
                // map_five_color.
                if (nayin.equals(test_six[1])) {
                    month_nayin.setText(map_four_nayin.get(nayin));
                    for (String color : map_five_color.keySet()) {
                        if (map_four_nayin.get(nayin).contains(color)) {
                            month_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                            break;
                        }
                    }
                    break;
                }
            }
            // The growth-stage key is the day stem followed by the month branch. For example, day
            // 丙寅 and month 丁卯 give 丙卯.
            String month_12shen = test_six[2].split("")[0] + test_six[1].split("")[1];
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(month_12shen)) {
                    month_zhangsheng.setText(map_five_12.get(twelve));
                    break;
                }
            }
            for (String twelve : map_five_12.keySet()) {
                // The whole month pillar is the key for month_zizuo, mirroring the year column.
                if (twelve.equals(test_six[1])) {
                    TextView month_zizuo = view.findViewById(R.id.month_zizuo);
                    month_zizuo.setText(map_five_12.get(twelve));
                    break;
                }
            }
//            定义日
            date_ten.setText("日元");
            // The day column's ten-god cell holds a fixed label rather than a lookup, because
            // every ten-god key pairs some stem with the day stem itself. date_ten and date_gan
            // share the day stem's colour, and both are set only when a colour key contains that
            // stem.
            String[] data_split = test_six[2].split("");
            for (String color : map_one_color.keySet()) {
                if (color.contains(data_split[0])) {
                    date_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                    date_gan.setText(data_split[0]);
                    date_gan.setTextColor(getResources().getColor(map_one_color.get(color)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(data_split[1])) {
                    date_zhi.setText(data_split[1]);
                    date_zhi.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // Hidden stems for the day column. The row rules are the same as for the other
            // columns, because max_canggan is shared by all of them.
            switch (max_canggan) {
                case 1:
                    LinearLayout data_three = view.findViewById(R.id.third_row_two);
                    LinearLayout data_four = view.findViewById(R.id.third_row_three);
                    data_three.setVisibility(View.GONE);
                    data_four.setVisibility(View.GONE);
                    LinearLayout data_five = view.findViewById(R.id.four_row_two);
                    LinearLayout data_six = view.findViewById(R.id.four_row_three);
                    data_five.setVisibility(View.GONE);
                    data_six.setVisibility(View.GONE);
                    date_cang = view.findViewById(R.id.date_cang);
                    date_cang.setText("");
                    date_zhi_shen = view.findViewById(R.id.date_zhi_shen);
                    date_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(data_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            date_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                // In this column the key pairs each hidden stem with the column's
                                // own stem, since the day stem is this column's stem.
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    date_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case 2:
                    LinearLayout data_seven = view.findViewById(R.id.third_row_three);
                    data_seven.setVisibility(View.GONE);
                    LinearLayout data_nine = view.findViewById(R.id.four_row_three);
                    data_nine.setVisibility(View.GONE);
                    date_cang = view.findViewById(R.id.date_cang);
                    date_middle_cang = view.findViewById(R.id.date_middle_cang);
                    date_cang.setText("");
                    date_middle_cang.setText("");
                    date_zhi_shen = view.findViewById(R.id.date_zhi_shen);
                    date_middle_zhi_shen = view.findViewById(R.id.date_middle_zhi_shen);
                    date_zhi_shen.setText("");
                    date_middle_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(data_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            date_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    date_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            // Middle day entry. A missing index or a single-space entry leaves
                            // both middle cells blank.
                            try {
                                if (!strings_two[1].equals(" ")) {
                                    date_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            date_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + test_six[2].split("")[0])) {
                                            date_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    date_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                date_middle_cang.setText("");
                                date_middle_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
                case 3:
                    date_cang = view.findViewById(R.id.date_cang);
                    date_middle_cang = view.findViewById(R.id.date_middle_cang);
                    date_below_cang = view.findViewById(R.id.date_below_cang);
                    date_zhi_shen = view.findViewById(R.id.date_zhi_shen);
                    date_middle_zhi_shen = view.findViewById(R.id.date_middle_zhi_shen);
                    date_below_zhi_shen = view.findViewById(R.id.date_below_zhi_shen);
                    date_cang.setText("");
                    date_middle_cang.setText("");
                    date_below_cang.setText("");
                    date_zhi_shen.setText("");
                    date_middle_zhi_shen.setText("");
                    date_below_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(data_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            date_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    date_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    date_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            date_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + test_six[2].split("")[0])) {
                                            date_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    date_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                date_middle_cang.setText("");
                                date_middle_zhi_shen.setText("");
                            }

                            // Bottom day entry, guarded the same way. A branch with fewer than
                            // three entries leaves these cells blank.
                            try {
                                if (!strings_two[2].equals(" ")) {
                                    date_below_cang.setText(strings_two[2]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[2].split("/*")[0])) {
                                            date_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[2].split("/*")[0] + test_six[2].split("")[0])) {
                                            date_below_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[2].split("/*")[0])) {
                                                    date_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                date_below_cang.setText("");
                                date_below_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
            }

            //        定义纳音
            for (String nayin : map_four_nayin.keySet()) {
                // Day nayin, keyed by the whole day pillar.
                if (nayin.equals(test_six[2])) {
                    date_nayin.setText(map_four_nayin.get(nayin));
                    for (String color : map_five_color.keySet()) {
                        if (map_four_nayin.get(nayin).contains(color)) {
                            date_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                            break;
                        }
                    }
                    break;
                }
            }
            // date_zhangsheng is looked up with the whole day pillar, the zizuo-style key, rather
            // than with a day stem plus branch pair.
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(test_six[2])) {
                    date_zhangsheng.setText(map_five_12.get(twelve));
                    break;
                }
            }
//            定义时
            String hour_data = cHour.split("")[0] + test_six[2].split("")[0];
            // hour_data is the hour stem followed by the day stem. For example, cHour 戊子 with day
            // 丙寅 gives 戊丙.
            for (String ten : map_three_ten.keySet()) {
                if (ten.equals(hour_data)) {
                    hour_ten.setText(map_three_ten.get(ten));
                    break;
                }
            }
            // hour_ten and hour_gan take the hour stem's colour inside one loop, so neither one is
            // updated when no colour key contains that stem.
            String[] hour_split = cHour.split("");
            for (String color : map_one_color.keySet()) {
                if (color.contains(hour_split[0])) {
                    hour_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                    hour_gan.setText(hour_split[0]);
                    hour_gan.setTextColor(getResources().getColor(map_one_color.get(color)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(hour_split[1])) {
                    hour_zhi.setText(hour_split[1]);
                    hour_zhi.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // Hidden stems for the hour column. The case again comes from max_canggan over all
            // four pillars.
            switch (max_canggan) {
                case 1:
                    LinearLayout hour_three = view.findViewById(R.id.third_row_two);
                    LinearLayout hour_four = view.findViewById(R.id.third_row_three);
                    hour_three.setVisibility(View.GONE);
                    hour_four.setVisibility(View.GONE);
                    LinearLayout hour_five = view.findViewById(R.id.four_row_two);
                    LinearLayout hour_six = view.findViewById(R.id.four_row_three);
                    hour_five.setVisibility(View.GONE);
                    hour_six.setVisibility(View.GONE);
                    hour_cang = view.findViewById(R.id.hour_cang);
                    hour_cang.setText("");
                    hour_zhi_shen = view.findViewById(R.id.hour_zhi_shen);
                    hour_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        // hour_split[1] is the hour branch. It holds the same character as
                        // hour_dizhi, which the three-row case uses instead.
                        if (zhi_cang.equals(hour_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            hour_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    hour_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case 2:
                    LinearLayout hour_seven = view.findViewById(R.id.third_row_three);
                    hour_seven.setVisibility(View.GONE);
                    LinearLayout hour_nine = view.findViewById(R.id.four_row_three);
                    hour_nine.setVisibility(View.GONE);
                    hour_cang = view.findViewById(R.id.hour_cang);
                    hour_middle_cang = view.findViewById(R.id.hour_middle_cang);
                    hour_cang.setText("");
                    hour_middle_cang.setText("");
                    hour_zhi_shen = view.findViewById(R.id.hour_zhi_shen);
                    hour_middle_zhi_shen = view.findViewById(R.id.hour_middle_zhi_shen);
                    hour_zhi_shen.setText("");
                    hour_middle_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(hour_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            hour_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    hour_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    hour_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            hour_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + test_six[2].split("")[0])) {
                                            hour_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    hour_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                hour_middle_cang.setText("");
                                hour_middle_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
                case 3:
                    hour_cang = view.findViewById(R.id.hour_cang);
                    hour_middle_cang = view.findViewById(R.id.hour_middle_cang);
                    hour_below_cang = view.findViewById(R.id.hour_below_cang);
                    hour_zhi_shen = view.findViewById(R.id.hour_zhi_shen);
                    hour_middle_zhi_shen = view.findViewById(R.id.hour_middle_zhi_shen);
                    hour_below_zhi_shen = view.findViewById(R.id.hour_below_zhi_shen);
                    hour_cang.setText("");
                    hour_middle_cang.setText("");
                    hour_below_cang.setText("");
                    hour_zhi_shen.setText("");
                    hour_middle_zhi_shen.setText("");
                    hour_below_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        // hour_dizhi was taken from cHour.split("")[1] at the start, so this case
                        // matches the same key as hour_split[1] in the one- and two-row cases.
                        if (zhi_cang.equals(hour_dizhi)) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            // Debug output of the top hidden-stem entry only. It does not affect
                            // the page.
                            Log.d("canggan", strings_two[0]);
                            hour_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    hour_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    hour_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            hour_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + test_six[2].split("")[0])) {
                                            hour_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    hour_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                hour_middle_cang.setText("");
                                hour_middle_zhi_shen.setText("");
                            }

                            try {
                                if (!strings_two[2].equals(" ")) {
                                    hour_below_cang.setText(strings_two[2]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[2].split("/*")[0])) {
                                            hour_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[2].split("/*")[0] + test_six[2].split("")[0])) {
                                            hour_below_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[2].split("/*")[0])) {
                                                    hour_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                hour_below_cang.setText("");
                                hour_below_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
            }

            //        定义纳音
            for (String nayin : map_four_nayin.keySet()) {
                // The hour nayin uses cHour unchanged as the key. cHour must therefore be exactly
                // a pillar string, with no extra characters, for a match.
                if (nayin.equals(cHour)) {
                    hour_nayin.setText(map_four_nayin.get(nayin));
                    for (String color : map_five_color.keySet()) {
                        if (map_four_nayin.get(nayin).contains(color)) {
                            hour_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                            break;
                        }
                    }
                    break;
                }
            }
            // The growth-stage key is the day stem followed by the hour branch. For example, day
            // 丙寅 and cHour 戊子 give 丙子.
            String hour_12shen = test_six[2].split("")[0] + cHour.split("")[1];
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(hour_12shen)) {
                    hour_zhangsheng.setText(map_five_12.get(twelve));
                    break;
                }
            }
            for (String twelve : map_five_12.keySet()) {
                // The whole hour pillar is the key for the hour_zizuo cell.
                if (twelve.equals(cHour)) {
                    TextView hour_zizuo = view.findViewById(R.id.hour_zizuo);
                    hour_zizuo.setText(map_five_12.get(twelve));
                    break;
                }
            }

            //开始匹配神煞值
            String year_gan = test_six[0].split("")[0];
            // Shensha matching starts here. Most tables are keyed on the day stem, and some also
            // on the year stem. Others are keyed on the month branch, or on the year and day
            // branches. The local year_gan string hides the year_gan TextView field for the rest
            // of this block, so that field cannot be reached by that name from here on.
            String day_gan = test_six[2].split("")[0];
            //记录四柱值
            ArrayList<String> first_list = new ArrayList<String>();
            // first_list through four_list gather shensha names for the year, month, day and hour
            // pillars. A pillar can collect the same name from several tables or several checks,
            // so duplicates are expected and are removed later.
            ArrayList<String> second_list = new ArrayList<String>();
            ArrayList<String> three_list = new ArrayList<String>();
            ArrayList<String> four_list = new ArrayList<String>();
            //开始匹配天乙贵人
            for (String tianyi : tianyi_map.keySet()) {
                // A tianyi key starts with a stem and holds branches at positions 1 and 2, read
                // with substring(1, 3). The pillar gets the value when its branch appears there. A
                // key shorter than three characters would throw StringIndexOutOfBoundsException.
                // For example, day stem 甲 with a key 甲丑未 matches a year branch of 丑 or 未.
                if (tianyi.split("")[0].equals(day_gan) && tianyi.substring(1, 3).contains(test_six[0].split("")[1])) {
                    first_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(day_gan) && tianyi.substring(1, 3).contains(test_six[1].split("")[1])) {
                    second_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(day_gan) && tianyi.substring(1, 3).contains(test_six[2].split("")[1])) {
                    three_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(day_gan) && tianyi.substring(1, 3).contains(cHour.split("")[1])) {
                    four_list.add(tianyi_map.get(tianyi));
                }
                // The year-stem checks run only when the year stem differs from the day stem. With
                // equal stems, the day-stem checks above already compare the same keys.
                if (tianyi.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && tianyi.substring(1, 3).contains(test_six[0].split("")[1])) {
                    first_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && tianyi.substring(1, 3).contains(test_six[2].split("")[1])) {
                    three_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && tianyi.substring(1, 3).contains(test_six[2].split("")[1])) {
                    three_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(day_gan) && !year_gan.equals(day_gan) && tianyi.substring(1, 3).contains(cHour.split("")[1])) {
                    four_list.add(tianyi_map.get(tianyi));
                }

            }
//            开始匹配太极贵人
            for (String taiji : taiji_map.keySet()) {
                // A taiji key is a stem followed by a branch list of any length, read with
                // substring(1, length). contains therefore accepts any branch in that tail, not
                // just two positions as with tianyi.
                if (taiji.substring(0, 1).equals(day_gan) && taiji.substring(1, taiji.length()).contains(test_six[0].split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(day_gan) && taiji.substring(1, taiji.length()).contains(test_six[1].split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(day_gan) && taiji.substring(1, taiji.length()).contains(test_six[2].split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(day_gan) && taiji.substring(1, taiji.length()).contains(cHour.split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(year_gan) && !year_gan.equals(day_gan) && taiji.substring(1, taiji.length()).contains(test_six[0].split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(year_gan) && !year_gan.equals(day_gan) && taiji.substring(1, taiji.length()).contains(test_six[1].split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(year_gan) && !year_gan.equals(day_gan) && taiji.substring(1, taiji.length()).contains(test_six[2].split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(year_gan) && !year_gan.equals(day_gan) && taiji.substring(1, taiji.length()).contains(cHour.split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
            }
//            开始匹配文昌
            for (String wenchang : wenchang_map.keySet()) {
                // Wenchang keys are two characters, a stem then a branch, each compared with
                // equals. For example, day stem 丙 with hour branch 申 matches a key 丙申 if the table
                // holds one.
                if (wenchang.split("")[0].equals(day_gan) && wenchang.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(day_gan) && wenchang.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(day_gan) && wenchang.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(day_gan) && wenchang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && wenchang.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && wenchang.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && wenchang.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && wenchang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(wenchang_map.get(wenchang));
                }
            }
            //开始匹配金舆
            for (String jinyu : jinyu_map.keySet()) {
                // Jinyu uses the day stem only; there is no year-stem pass.
                if (jinyu.split("")[0].equals(day_gan) && jinyu.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(jinyu_map.get(jinyu));
                }
                if (jinyu.split("")[0].equals(day_gan) && jinyu.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(jinyu_map.get(jinyu));
                }
                if (jinyu.split("")[0].equals(day_gan) && jinyu.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(jinyu_map.get(jinyu));
                }
                if (jinyu.split("")[0].equals(day_gan) && jinyu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jinyu_map.get(jinyu));
                }
            }
            //开始匹配禄神
            for (String lu : lushen_map.keySet()) {
                // Lushen compares the day stem and the pillar branch in the same way, also with no
                // year-stem pass.
                if (lu.split("")[0].equals(day_gan) && lu.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(lushen_map.get(lu));
                }
                if (lu.split("")[0].equals(day_gan) && lu.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(lushen_map.get(lu));
                }
                if (lu.split("")[0].equals(day_gan) && lu.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(lushen_map.get(lu));
                }
                if (lu.split("")[0].equals(day_gan) && lu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(lushen_map.get(lu));
                }
            }
            //开始匹配国印
            for (String yin : guoyin_map.keySet()) {
                // Guoyin checks the day stem and, when it differs, the year stem against every
                // pillar branch.
                if (yin.split("")[0].equals(day_gan) && yin.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(day_gan) && yin.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(day_gan) && yin.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(day_gan) && yin.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && yin.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && yin.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && yin.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && yin.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(guoyin_map.get(yin));
                }
            }
            //开始匹配羊刃
            for (String yangren : yangren_map.keySet()) {
                // Yangren uses the day stem only, comparing the key's second character with each
                // pillar branch.
                if (yangren.split("")[0].equals(day_gan) && yangren.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(yangren_map.get(yangren));
                }
                if (yangren.split("")[0].equals(day_gan) && yangren.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(yangren_map.get(yangren));
                }
                if (yangren.split("")[0].equals(day_gan) && yangren.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(yangren_map.get(yangren));
                }
                if (yangren.split("")[0].equals(day_gan) && yangren.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(yangren_map.get(yangren));
                }
            }
            //开始匹配福星
            for (String fu : fuxing_map.keySet()) {
                // Fuxing uses the day stem only, in the same stem-then-branch key form.
                if (fu.split("")[0].equals(day_gan) && fu.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(fuxing_map.get(fu));
                }
                if (fu.split("")[0].equals(day_gan) && fu.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(fuxing_map.get(fu));
                }
                if (fu.split("")[0].equals(day_gan) && fu.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(fuxing_map.get(fu));
                }
                if (fu.split("")[0].equals(day_gan) && fu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(fuxing_map.get(fu));
                }
            }
            //开始匹配天德
            for (String tiande : tiande_map.keySet()) {
                // b depends only on the month branch: it is false for 午, 酉 and 卯 and true for the
                // other nine branches. It selects which half of the comparisons below applies.
                boolean b = true;
                if (month_dizhi.equals("午") || month_dizhi.equals("酉") || month_dizhi.equals("卯")) {
                    b = false;
                }
                // Tiande keys start with a month branch. When b is true, the key's second
                // character is compared with pillar stems, which are at split index 0.
                if (tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(test_six[0].split("")[0]) && b) {
                    first_list.add(tiande_map.get(tiande));
                }
                if (tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(test_six[1].split("")[0]) && b) {
                    first_list.add(tiande_map.get(tiande));
                }
                if (tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(test_six[2].split("")[0]) && b) {
                    three_list.add(tiande_map.get(tiande));
                }
                if (tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(cHour.split("")[0]) && b) {
                    four_list.add(tiande_map.get(tiande));
                }
                // For months 午, 酉 and 卯, the key's second character is compared with pillar
                // branches instead. b and this contains test are exact opposites, so for any one
                // month only one family of checks can fire.
                if (("午酉卯").contains(month_dizhi) && tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(tiande_map.get(tiande));
                }
                if (("午酉卯").contains(month_dizhi) && tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(tiande_map.get(tiande));
                }
                if (("午酉卯").contains(month_dizhi) && tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(tiande_map.get(tiande));
                }
            }
//            开始匹配月德
            for (String yue : yuede_map.keySet()) {
                // Yuede keys start with the month branch and are always compared with pillar
                // stems. Unlike tiande, there is no branch variant.
                if (yue.split("")[0].equals(month_dizhi) && yue.split("")[1].equals(test_six[0].split("")[0])) {
                    first_list.add(yuede_map.get(yue));
                }
                if (yue.split("")[0].equals(month_dizhi) && yue.split("")[1].equals(test_six[1].split("")[0])) {
                    first_list.add(yuede_map.get(yue));
                }
                if (yue.split("")[0].equals(month_dizhi) && yue.split("")[1].equals(test_six[2].split("")[0])) {
                    three_list.add(yuede_map.get(yue));
                }
                if (yue.split("")[0].equals(month_dizhi) && yue.split("")[1].equals(cHour.split("")[0])) {
                    four_list.add(yuede_map.get(yue));
                }

            }
//            匹配天医
            for (String tian : tianyi_two_map.keySet()) {
                // tianyi_two_map keys are a month branch followed by a pillar branch, so only the
                // year, day and hour branches are tested here.
                if (tian.split("")[0].equals(month_dizhi) && tian.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(yuede_map.get(tian));
                }
                if (tian.split("")[0].equals(month_dizhi) && tian.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(yuede_map.get(tian));
                }
                if (tian.split("")[0].equals(month_dizhi) && tian.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(yuede_map.get(tian));
                }

            }
            //开始匹配六厄
            for (String liu : liue_map.keySet()) {
                // From here on, keys are branch pairs whose first character is the year branch;
                // the second character is compared with the month, day and hour branches. The year
                // pillar never receives these names here, since its own branch is the base of the
                // lookup.
                if (liu.split("")[0].equals(test_six[0].split("")[1]) && liu.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(liue_map.get(liu));
                }
                if (liu.split("")[0].equals(test_six[0].split("")[1]) && liu.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(liue_map.get(liu));
                }
                if (liu.split("")[0].equals(test_six[0].split("")[1]) && liu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(liue_map.get(liu));
                }
            }
//            匹配孤辰
            for (String gu : guchen_map.keySet()) {
                // Guchen follows the same year-branch pattern.
                if (gu.split("")[0].equals(test_six[0].split("")[1]) && gu.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(guchen_map.get(gu));
                }
                if (gu.split("")[0].equals(test_six[0].split("")[1]) && gu.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(guchen_map.get(gu));
                }
                if (gu.split("")[0].equals(test_six[0].split("")[1]) && gu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(guchen_map.get(gu));
                }
            }
//            匹配寡宿
            for (String gu : guasu_map.keySet()) {
                // Guasu follows the same year-branch pattern.
                if (gu.split("")[0].equals(test_six[0].split("")[1]) && gu.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(guasu_map.get(gu));
                }
                if (gu.split("")[0].equals(test_six[0].split("")[1]) && gu.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(guasu_map.get(gu));
                }
                if (gu.split("")[0].equals(test_six[0].split("")[1]) && gu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(guasu_map.get(gu));
                }
            }
//            开始匹配咸池
            for (String xian : xianchi_map.keySet()) {
                // Xianchi, wangshen, jiesha and jiangxing use two bases. The first base is the
                // year branch, tested against the month, day and hour branches.
                if (xian.split("")[0].equals(test_six[0].split("")[1]) && xian.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(xianchi_map.get(xian));
                }
                if (xian.split("")[0].equals(test_six[0].split("")[1]) && xian.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(xianchi_map.get(xian));
                }
                if (xian.split("")[0].equals(test_six[0].split("")[1]) && xian.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(xianchi_map.get(xian));
                }
                // The second base is the day branch, tested against the year, month and hour
                // branches. It runs only when the day branch differs from the year branch. This
                // pass is the only way the year pillar can receive these names.
                if (xian.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && xian.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(xianchi_map.get(xian));
                }
                if (xian.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && xian.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(xianchi_map.get(xian));
                }
                if (xian.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && xian.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(xianchi_map.get(xian));
                }
            }
            //开始匹配亡神
            for (String wang : wangshen_map.keySet()) {
                // Wangshen uses the same two-base pattern as xianchi.
                if (wang.split("")[0].equals(test_six[0].split("")[1]) && wang.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(test_six[0].split("")[1]) && wang.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(test_six[0].split("")[1]) && wang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && wang.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && wang.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && wang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(wangshen_map.get(wang));
                }
            }
            //开始匹配劫煞
            for (String jie : jiesha_map.keySet()) {
                // Jiesha uses the same two-base pattern.
                if (jie.split("")[0].equals(test_six[0].split("")[1]) && jie.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(test_six[0].split("")[1]) && jie.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(test_six[0].split("")[1]) && jie.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && jie.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && jie.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && jie.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jiesha_map.get(jie));
                }
            }
//            开始匹配灾煞
            for (String zai : zaisha_map.keySet()) {
                // Zaisha uses the year-branch base only.
                if (zai.split("")[0].equals(test_six[0].split("")[1]) && zai.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(zaisha_map.get(zai));
                }
                if (zai.split("")[0].equals(test_six[0].split("")[1]) && zai.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(zaisha_map.get(zai));
                }
                if (zai.split("")[0].equals(test_six[0].split("")[1]) && zai.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(zaisha_map.get(zai));
                }
            }
//            开始匹配驿马
            for (String yi : yima_map.keySet()) {
                // Yima uses the year-branch base only.
                if (yi.split("")[0].equals(test_six[0].split("")[1]) && yi.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(yima_map.get(yi));
                }
                if (yi.split("")[0].equals(test_six[0].split("")[1]) && yi.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(yima_map.get(yi));
                }
                if (yi.split("")[0].equals(test_six[0].split("")[1]) && yi.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(yima_map.get(yi));
                }
            }
//            开始匹配华盖
            for (String hua : huagai_map.keySet()) {
                // Huagai uses the year-branch base only.
                if (hua.split("")[0].equals(test_six[0].split("")[1]) && hua.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(huagai_map.get(hua));
                }
                if (hua.split("")[0].equals(test_six[0].split("")[1]) && hua.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(huagai_map.get(hua));
                }
                if (hua.split("")[0].equals(test_six[0].split("")[1]) && hua.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(huagai_map.get(hua));
                }
            }
//            开始匹配将星
            for (String jiang : jiangxing_map.keySet()) {
                // Jiangxing uses the two-base pattern.
                if (jiang.split("")[0].equals(test_six[0].split("")[1]) && jiang.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(test_six[0].split("")[1]) && jiang.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(test_six[0].split("")[1]) && jiang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && jiang.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && jiang.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && jiang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jiangxing_map.get(jiang));
                }
            }

//            开始去重添加
            ArrayList<String> farry = new ArrayList<String>();
            // farry, sarry, tarry and farry1 receive the distinct names for the year, month, day
            // and hour columns, in that order.
            ArrayList<String> sarry = new ArrayList<String>();
            ArrayList<String> tarry = new ArrayList<String>();
            ArrayList<String> farry1 = new ArrayList<String>();
            // Copies each name once, in order of first appearance, by calling contains on the
            // growing list. For example, [天乙, 文昌, 天乙] becomes [天乙, 文昌]. With the short lists used
            // here, the quadratic scan costs little.
            for (String str : first_list) {
                if (!farry.contains(str)) {
                    farry.add(str);
                }
            }
            for (String str : second_list) {
                if (!sarry.contains(str)) {
                    sarry.add(str);
                }
            }
            for (String str : three_list) {
                if (!tarry.contains(str)) {
                    tarry.add(str);
                }
            }
            for (String str : four_list) {
                if (!farry1.contains(str)) {
                    farry1.add(str);
                }
            }
            // The four distinct-name counts are sorted to find the largest. For example, counts 2,
            // 5, 0 and 3 give 5, so rows one to five stay and row six is hidden.
            ArrayList<Integer> intArry = new ArrayList<Integer>();
            intArry.add(farry.size());
            intArry.add(sarry.size());
            intArry.add(tarry.size());
            intArry.add(farry1.size());
            Collections.sort(intArry);
            int max_size = intArry.get(intArry.size() - 1);
            // Capped at 6, the number of shensha rows per column in the layout ids used below. A
            // column with more than six names still passes its whole list to addDataToPage.
            max_size = Math.min(max_size, 6);
            // A maximum of 0 matches no case. When no pillar matched any shensha, the rows and
            // texts stay as an earlier call left them.
            switch (max_size) {
                // One row: rows two to six of the shensha block are set GONE, and each column's
                // list holds only its first cell.
                case 1:
                    LinearLayout seven_row_two = view.findViewById(R.id.seven_row_two);
                    LinearLayout seven_row_three = view.findViewById(R.id.seven_row_three);
                    LinearLayout seven_row_four = view.findViewById(R.id.seven_row_four);
                    LinearLayout seven_row_five = view.findViewById(R.id.seven_row_five);
                    LinearLayout seven_row_six = view.findViewById(R.id.seven_row_six);
                    seven_row_two.setVisibility(View.GONE);
                    seven_row_three.setVisibility(View.GONE);
                    seven_row_four.setVisibility(View.GONE);
                    seven_row_five.setVisibility(View.GONE);
                    seven_row_six.setVisibility(View.GONE);
                    // Each column's cells go into a list in row order. clearPageData is called on
                    // that list, and afterwards addDataToPage receives the same list along with
                    // that column's names.
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    ArrayList<TextView> first_year = new ArrayList<TextView>();
                    first_year.add(first_year_ss);
                    clearPageData(first_year);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    ArrayList<TextView> first_month = new ArrayList<TextView>();
                    first_month.add(first_month_ss);
                    clearPageData(first_month);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    ArrayList<TextView> date_ss = new ArrayList<TextView>();
                    date_ss.add(first_date_ss);
                    clearPageData(date_ss);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    ArrayList<TextView> first_hour = new ArrayList<TextView>();
                    first_hour.add(first_hour_ss);
                    clearPageData(first_hour);
                    // Cell lists and name lists pair by position: year with farry, month with
                    // sarry, day with tarry and hour with farry1.
                    addDataToPage(first_year, farry);
                    addDataToPage(first_month, sarry);
                    addDataToPage(date_ss, tarry);
                    addDataToPage(first_hour, farry1);
                    break;
                // Two rows: rows three to six are hidden, and each column list holds its first and
                // second cells.
                case 2:
                    LinearLayout seven_row_three2 = view.findViewById(R.id.seven_row_three);
                    LinearLayout seven_row_four2 = view.findViewById(R.id.seven_row_four);
                    LinearLayout seven_row_five2 = view.findViewById(R.id.seven_row_five);
                    LinearLayout seven_row_six2 = view.findViewById(R.id.seven_row_six);
                    seven_row_three2.setVisibility(View.GONE);
                    seven_row_four2.setVisibility(View.GONE);
                    seven_row_five2.setVisibility(View.GONE);
                    seven_row_six2.setVisibility(View.GONE);
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    // Second-row ids use the prefix two_, not second_.
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    ArrayList<TextView> first_year2 = new ArrayList<TextView>();
                    first_year2.add(first_year_ss);
                    first_year2.add(second_year_ss);
                    clearPageData(first_year2);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    ArrayList<TextView> first_month2 = new ArrayList<TextView>();
                    first_month2.add(first_month_ss);
                    first_month2.add(second_month_ss);
                    clearPageData(first_month2);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    ArrayList<TextView> date_ss2 = new ArrayList<TextView>();
                    date_ss2.add(first_date_ss);
                    date_ss2.add(second_date_ss);
                    clearPageData(date_ss2);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    ArrayList<TextView> first_hour2 = new ArrayList<TextView>();
                    first_hour2.add(first_hour_ss);
                    first_hour2.add(second_hour_ss);
                    clearPageData(first_hour2);
                    addDataToPage(first_year2, farry);
                    addDataToPage(first_month2, sarry);
                    addDataToPage(date_ss2, tarry);
                    addDataToPage(first_hour2, farry1);
                    break;
                // Three rows: rows four to six are hidden, and each column list holds three cells.
                case 3:
                    LinearLayout seven_row_four3 = view.findViewById(R.id.seven_row_four);
                    LinearLayout seven_row_five3 = view.findViewById(R.id.seven_row_five);
                    LinearLayout seven_row_six3 = view.findViewById(R.id.seven_row_six);
                    seven_row_four3.setVisibility(View.GONE);
                    seven_row_five3.setVisibility(View.GONE);
                    seven_row_six3.setVisibility(View.GONE);
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    three_year_ss = view.findViewById(R.id.three_year_shensha);
                    ArrayList<TextView> first_year3 = new ArrayList<TextView>();
                    first_year3.add(first_year_ss);
                    first_year3.add(second_year_ss);
                    first_year3.add(three_year_ss);
                    clearPageData(first_year3);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    three_month_ss = view.findViewById(R.id.three_month_shensha);
                    ArrayList<TextView> first_month3 = new ArrayList<TextView>();
                    first_month3.add(first_month_ss);
                    first_month3.add(second_month_ss);
                    first_month3.add(three_month_ss);
                    clearPageData(first_month3);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    three_date_ss = view.findViewById(R.id.three_date_shensha);
                    ArrayList<TextView> date_ss3 = new ArrayList<TextView>();
                    date_ss3.add(first_date_ss);
                    date_ss3.add(second_date_ss);
                    date_ss3.add(three_date_ss);
                    clearPageData(date_ss3);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                    ArrayList<TextView> first_hour3 = new ArrayList<TextView>();
                    first_hour3.add(first_hour_ss);
                    first_hour3.add(second_hour_ss);
                    first_hour3.add(three_hour_ss);
                    clearPageData(first_hour3);
                    addDataToPage(first_year3, farry);
                    addDataToPage(first_month3, sarry);
                    addDataToPage(date_ss3, tarry);
                    addDataToPage(first_hour3, farry1);
                    break;
                // Four rows: rows five and six are hidden.
                case 4:
                    LinearLayout seven_row_five4 = view.findViewById(R.id.seven_row_five);
                    LinearLayout seven_row_six4 = view.findViewById(R.id.seven_row_six);
                    seven_row_five4.setVisibility(View.GONE);
                    seven_row_six4.setVisibility(View.GONE);
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    three_year_ss = view.findViewById(R.id.three_year_shensha);
                    four_year_ss = view.findViewById(R.id.four_year_shensha);
                    ArrayList<TextView> first_year4 = new ArrayList<TextView>();
                    first_year4.add(first_year_ss);
                    first_year4.add(second_year_ss);
                    first_year4.add(three_year_ss);
                    first_year4.add(four_year_ss);
                    clearPageData(first_year4);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    three_month_ss = view.findViewById(R.id.three_month_shensha);
                    four_month_ss = view.findViewById(R.id.four_month_shensha);
                    ArrayList<TextView> first_month4 = new ArrayList<TextView>();
                    first_month4.add(first_month_ss);
                    first_month4.add(second_month_ss);
                    first_month4.add(three_month_ss);
                    first_month4.add(four_month_ss);
                    clearPageData(first_month4);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    three_date_ss = view.findViewById(R.id.three_date_shensha);
                    four_date_ss = view.findViewById(R.id.four_date_shensha);
                    ArrayList<TextView> date_ss4 = new ArrayList<TextView>();
                    date_ss4.add(first_date_ss);
                    date_ss4.add(second_date_ss);
                    date_ss4.add(three_date_ss);
                    date_ss4.add(four_date_ss);
                    clearPageData(date_ss4);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                    four_hour_ss = view.findViewById(R.id.four_hour_shensha);
                    ArrayList<TextView> first_hour4 = new ArrayList<TextView>();
                    first_hour4.add(first_hour_ss);
                    first_hour4.add(second_hour_ss);
                    first_hour4.add(three_hour_ss);
                    first_hour4.add(four_hour_ss);
                    clearPageData(first_hour4);
                    addDataToPage(first_year4, farry);
                    addDataToPage(first_month4, sarry);
                    addDataToPage(date_ss4, tarry);
                    addDataToPage(first_hour4, farry1);
                    break;
                // Five rows: only row six is hidden.
                case 5:
                    LinearLayout seven_row_six5 = view.findViewById(R.id.seven_row_six);
                    seven_row_six5.setVisibility(View.GONE);
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    three_year_ss = view.findViewById(R.id.three_year_shensha);
                    four_year_ss = view.findViewById(R.id.four_year_shensha);
                    five_year_ss = view.findViewById(R.id.five_year_shensha);
                    ArrayList<TextView> first_year5 = new ArrayList<TextView>();
                    first_year5.add(first_year_ss);
                    first_year5.add(second_year_ss);
                    first_year5.add(three_year_ss);
                    first_year5.add(four_year_ss);
                    first_year5.add(five_year_ss);
                    clearPageData(first_year5);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    three_month_ss = view.findViewById(R.id.three_month_shensha);
                    four_month_ss = view.findViewById(R.id.four_month_shensha);
                    five_month_ss = view.findViewById(R.id.five_month_shensha);
                    ArrayList<TextView> first_month5 = new ArrayList<TextView>();
                    first_month5.add(first_month_ss);
                    first_month5.add(second_month_ss);
                    first_month5.add(three_month_ss);
                    first_month5.add(four_month_ss);
                    first_month5.add(five_month_ss);
                    clearPageData(first_month5);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    three_date_ss = view.findViewById(R.id.three_date_shensha);
                    four_date_ss = view.findViewById(R.id.four_date_shensha);
                    five_date_ss = view.findViewById(R.id.five_date_shensha);
                    ArrayList<TextView> date_ss5 = new ArrayList<TextView>();
                    date_ss5.add(first_date_ss);
                    date_ss5.add(second_date_ss);
                    date_ss5.add(three_date_ss);
                    date_ss5.add(four_date_ss);
                    date_ss5.add(five_date_ss);
                    clearPageData(date_ss5);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                    four_hour_ss = view.findViewById(R.id.four_hour_shensha);
                    five_hour_ss = view.findViewById(R.id.five_hour_shensha);
                    ArrayList<TextView> first_hour5 = new ArrayList<TextView>();
                    first_hour5.add(first_hour_ss);
                    first_hour5.add(second_hour_ss);
                    first_hour5.add(three_hour_ss);
                    first_hour5.add(four_hour_ss);
                    first_hour5.add(five_hour_ss);
                    clearPageData(first_hour5);
                    addDataToPage(first_year5, farry);
                    addDataToPage(first_month5, sarry);
                    addDataToPage(date_ss5, tarry);
                    addDataToPage(first_hour5, farry1);
                    break;
                // Six rows: nothing is hidden. As with the hidden-stem rows, this method never
                // sets a shensha row back to VISIBLE.
                case 6:
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    three_year_ss = view.findViewById(R.id.three_year_shensha);
                    four_year_ss = view.findViewById(R.id.four_year_shensha);
                    five_year_ss = view.findViewById(R.id.five_year_shensha);
                    six_year_ss = view.findViewById(R.id.six_year_shensha);
                    ArrayList<TextView> first_year6 = new ArrayList<TextView>();
                    first_year6.add(first_year_ss);
                    first_year6.add(second_year_ss);
                    first_year6.add(three_year_ss);
                    first_year6.add(four_year_ss);
                    first_year6.add(five_year_ss);
                    first_year6.add(six_year_ss);
                    clearPageData(first_year6);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    three_month_ss = view.findViewById(R.id.three_month_shensha);
                    four_month_ss = view.findViewById(R.id.four_month_shensha);
                    five_month_ss = view.findViewById(R.id.five_month_shensha);
                    six_month_ss = view.findViewById(R.id.six_month_shensha);
                    ArrayList<TextView> first_month6 = new ArrayList<TextView>();
                    first_month6.add(first_month_ss);
                    first_month6.add(second_month_ss);
                    first_month6.add(three_month_ss);
                    first_month6.add(four_month_ss);
                    first_month6.add(five_month_ss);
                    first_month6.add(six_month_ss);
                    clearPageData(first_month6);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    three_date_ss = view.findViewById(R.id.three_date_shensha);
                    four_date_ss = view.findViewById(R.id.four_date_shensha);
                    five_date_ss = view.findViewById(R.id.five_date_shensha);
                    six_date_ss = view.findViewById(R.id.six_date_shensha);
                    ArrayList<TextView> date_ss6 = new ArrayList<TextView>();
                    date_ss6.add(first_date_ss);
                    date_ss6.add(second_date_ss);
                    date_ss6.add(three_date_ss);
                    date_ss6.add(four_date_ss);
                    date_ss6.add(five_date_ss);
                    date_ss6.add(six_date_ss);
                    clearPageData(date_ss6);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                    four_hour_ss = view.findViewById(R.id.four_hour_shensha);
                    five_hour_ss = view.findViewById(R.id.five_hour_shensha);
                    six_hour_ss = view.findViewById(R.id.six_hour_shensha);
                    ArrayList<TextView> first_hour6 = new ArrayList<TextView>();
                    first_hour6.add(first_hour_ss);
                    first_hour6.add(second_hour_ss);
                    first_hour6.add(three_hour_ss);
                    first_hour6.add(four_hour_ss);
                    first_hour6.add(five_hour_ss);
                    first_hour6.add(six_hour_ss);
                    clearPageData(first_hour6);
                    addDataToPage(first_year6, farry);
                    addDataToPage(first_month6, sarry);
                    addDataToPage(date_ss6, tarry);
                    addDataToPage(first_hour6, farry1);
                    break;
            }
        } else {
            // Fallback when getYearAndMonth returns null: the year, month and day pillars come
            // from the static element. element must be non-null here, or the first getter call
            // throws NullPointerException.
            String year = element.getcYear();
            String month = element.getcMonth();
            String daa = element.getcDay();
            //十二地支数据
            String year_dizhi = year.split("")[1];
            String month_dizhi = month.split("")[1];
            String data_dizhi = daa.split("")[1];
            String hour_dizhi = cHour.split("")[1];
            // From here on, the hidden-stem counts, column rendering and shensha matching follow
            // the other branch. year holds the year pillar, month the month pillar and daa the day
            // pillar.
            int year_canggan = 0;
            //        获取年地支藏干
            for (String nian : map_two_cang.keySet()) {
                if (nian.equals(year_dizhi)) {
                    String[] strings_dizhi_cang = map_two_cang.get(nian);
                    Log.d("年藏数据", String.valueOf(strings_dizhi_cang.length));
                    year_canggan = strings_dizhi_cang.length;
                }
            }
//        获取月地支藏干
            int month_canggan = 0;
            for (String yue : map_two_cang.keySet()) {
                if (yue.equals(month_dizhi)) {
                    String[] strings_month_cang = map_two_cang.get(yue);
                    Log.d("月藏数据", String.valueOf(strings_month_cang.length));
                    month_canggan = strings_month_cang.length;
                }
            }
//        获取日地支藏干
            int date_canggan = 0;
            for (String ri : map_two_cang.keySet()) {
                if (ri.equals(data_dizhi)) {
                    String[] strings_date_cang = map_two_cang.get(ri);
                    Log.d("日藏数据", String.valueOf(strings_date_cang.length));
                    date_canggan = strings_date_cang.length;
                }
            }
//        获取时地支藏干
            int hour_canggan = 0;
            for (String shi : map_two_cang.keySet()) {
                if (shi.equals(hour_dizhi)) {
                    String[] strings_hour_cang = map_two_cang.get(shi);
                    Log.d("时藏数据", String.valueOf(strings_hour_cang.length));
                    hour_canggan = strings_hour_cang.length;
                }
            }
            // For example, branches with 2, 2, 1 and 3 hidden stems sort to 1, 2, 2, 3, which
            // gives max_canggan 3.
            int[] arrays = {year_canggan, month_canggan, date_canggan, hour_canggan};
            Arrays.sort(arrays);
//        获取藏干最大值
            int max_canggan = arrays[arrays.length - 1];
            // A value of 0 here again leaves all four switches without a matching case.
            Log.d("藏最大值", String.valueOf(max_canggan));
            //获取年数据
            String year_data = year.split("")[0] + daa.split("")[0];
            // year_data is year's stem followed by daa's stem, that is, the year stem then the day
            // stem. This loop stops at its first hit.
            for (String ten : map_three_ten.keySet()) {
                if (ten.equals(year_data)) {
                    year_ten.setText(map_three_ten.get(ten));
                    break;
                }
            }
            // year's first character colours the year ten-god label and the stem cell; its second
            // character colours the branch cell.
            String[] year_split = year.split("");
            for (String color : map_one_color.keySet()) {
                if (color.contains(year_split[0])) {
                    year_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(year_split[0])) {
                    year_gan.setText(year_split[0]);
                    year_gan.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(year_split[1])) {
                    year_zhi.setText(year_split[1]);
                    year_zhi.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // Hidden stems for the year column on the fallback path. The case is chosen by
            // max_canggan, as before.
            switch (max_canggan) {
                case 1:
                    LinearLayout year_three = view.findViewById(R.id.third_row_two);
                    LinearLayout year_four = view.findViewById(R.id.third_row_three);
                    year_three.setVisibility(View.GONE);
                    year_four.setVisibility(View.GONE);
                    LinearLayout year_five = view.findViewById(R.id.four_row_two);
                    LinearLayout year_six = view.findViewById(R.id.four_row_three);
                    year_five.setVisibility(View.GONE);
                    year_six.setVisibility(View.GONE);
                    // Cleared before the lookup, so a missing branch shows blank cells.
                    year_cang = view.findViewById(R.id.year_cang);
                    year_cang.setText("");
                    year_zhi_shen = view.findViewById(R.id.year_zhi_shen);
                    year_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(year_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            year_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                // The regex split keeps only the entry's first character for the
                                // colour search.
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                // The ten-god key pairs the hidden stem with daa's stem, which is
                                // the day stem.
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    year_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case 2:
                    LinearLayout year_seven = view.findViewById(R.id.third_row_three);
                    year_seven.setVisibility(View.GONE);
                    LinearLayout year_nine = view.findViewById(R.id.four_row_three);
                    year_nine.setVisibility(View.GONE);
                    year_cang = view.findViewById(R.id.year_cang);
                    year_middle_cang = view.findViewById(R.id.year_middle_cang);
                    year_cang.setText("");
                    year_middle_cang.setText("");
                    year_zhi_shen = view.findViewById(R.id.year_zhi_shen);
                    year_middle_zhi_shen = view.findViewById(R.id.year_middle_zhi_shen);
                    year_zhi_shen.setText("");
                    year_middle_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(year_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            year_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    year_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            // A one-entry array throws at index 1, and the catch blanks the middle
                            // cells.
                            try {
                                if (!strings_two[1].equals(" ")) {
                                    year_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            year_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + daa.split("")[0])) {
                                            year_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    year_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                year_middle_cang.setText("");
                                year_middle_zhi_shen.setText("");
                            }

                        }
                    }
                    break;
                case 3:
                    year_cang = view.findViewById(R.id.year_cang);
                    year_middle_cang = view.findViewById(R.id.year_middle_cang);
                    year_below_cang = view.findViewById(R.id.year_below_cang);
                    year_zhi_shen = view.findViewById(R.id.year_zhi_shen);
                    year_middle_zhi_shen = view.findViewById(R.id.year_middle_zhi_shen);
                    year_below_zhi_shen = view.findViewById(R.id.year_below_zhi_shen);
                    year_cang.setText("");
                    year_middle_cang.setText("");
                    year_below_cang.setText("");
                    year_zhi_shen.setText("");
                    year_middle_zhi_shen.setText("");
                    year_below_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(year_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            year_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    year_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    year_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            year_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + daa.split("")[0])) {
                                            year_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    year_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                year_middle_cang.setText("");
                                year_middle_zhi_shen.setText("");
                            }

                            // Bottom entry. An array shorter than three leaves these cells blank.
                            try {
                                if (!strings_two[2].equals(" ")) {
                                    year_below_cang.setText(strings_two[2]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[2].split("/*")[0])) {
                                            year_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[2].split("/*")[0] + daa.split("")[0])) {
                                            year_below_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[2].split("/*")[0])) {
                                                    year_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                year_below_cang.setText("");
                                year_below_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
            }

            //        定义纳音
            for (String nayin : map_four_nayin.keySet()) {
                // Year nayin, keyed by the whole year pillar.
                if (nayin.equals(year)) {
                    year_nayin.setText(map_four_nayin.get(nayin));
                    for (String color : map_five_color.keySet()) {
                        if (map_four_nayin.get(nayin).contains(color)) {
                            year_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                            break;
                        }
                    }
                    break;
                }
            }
            // The growth-stage key is the day stem followed by the year branch. For example, daa
            // 庚午 and year 壬申 give 庚申.
            String year_12shen = daa.split("")[0] + year.split("")[1];
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(year_12shen)) {
                    year_zhangsheng.setText(map_five_12.get(twelve));
                    break;
                }
            }
            for (String twelve : map_five_12.keySet()) {
                // The whole year pillar is the key for year_zizuo.
                if (twelve.equals(year)) {
                    TextView year_zizuo = view.findViewById(R.id.year_zizuo);
                    year_zizuo.setText(map_five_12.get(twelve));
                    break;
                }
            }
//            定义月
            String month_data = month.split("")[0] + daa.split("")[0];
            // The month stem followed by the day stem, taken from month and daa.
            for (String ten : map_three_ten.keySet()) {
                if (ten.equals(month_data)) {
                    month_ten.setText(map_three_ten.get(ten));
                    break;
                }
            }
            String[] month_split = month.split("");
            for (String color : map_one_color.keySet()) {
                if (color.contains(month_split[0])) {
                    month_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(month_split[0])) {
                    month_gan.setText(month_split[0]);
                    month_gan.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(month_split[1])) {
                    month_zhi.setText(month_split[1]);
                    month_zhi.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // Hidden stems for the month column on the fallback path.
            switch (max_canggan) {
                case 1:
                    LinearLayout month_three = view.findViewById(R.id.third_row_two);
                    LinearLayout month_four = view.findViewById(R.id.third_row_three);
                    month_three.setVisibility(View.GONE);
                    month_four.setVisibility(View.GONE);
                    LinearLayout month_five = view.findViewById(R.id.four_row_two);
                    LinearLayout month_six = view.findViewById(R.id.four_row_three);
                    month_five.setVisibility(View.GONE);
                    month_six.setVisibility(View.GONE);
                    month_cang = view.findViewById(R.id.month_cang);
                    month_cang.setText("");
                    month_zhi_shen = view.findViewById(R.id.month_zhi_shen);
                    month_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        // The month branch selects the array, and each hidden stem is still paired
                        // with the day stem.
                        if (zhi_cang.equals(month_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            month_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    month_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case 2:
                    LinearLayout month_seven = view.findViewById(R.id.third_row_three);
                    month_seven.setVisibility(View.GONE);
                    LinearLayout month_nine = view.findViewById(R.id.four_row_three);
                    month_nine.setVisibility(View.GONE);
                    month_cang = view.findViewById(R.id.month_cang);
                    month_middle_cang = view.findViewById(R.id.month_middle_cang);
                    month_cang.setText("");
                    month_middle_cang.setText("");
                    month_zhi_shen = view.findViewById(R.id.month_zhi_shen);
                    month_middle_zhi_shen = view.findViewById(R.id.month_middle_zhi_shen);
                    month_zhi_shen.setText("");
                    month_middle_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(month_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            month_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    month_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    month_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            month_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + daa.split("")[0])) {
                                            month_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    month_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                month_middle_cang.setText("");
                                month_middle_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
                case 3:
                    month_cang = view.findViewById(R.id.month_cang);
                    month_middle_cang = view.findViewById(R.id.month_middle_cang);
                    month_below_cang = view.findViewById(R.id.month_below_cang);
                    month_zhi_shen = view.findViewById(R.id.month_zhi_shen);
                    month_middle_zhi_shen = view.findViewById(R.id.month_middle_zhi_shen);
                    month_below_zhi_shen = view.findViewById(R.id.month_below_zhi_shen);
                    month_cang.setText("");
                    month_middle_cang.setText("");
                    month_below_cang.setText("");
                    month_zhi_shen.setText("");
                    month_middle_zhi_shen.setText("");
                    month_below_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(month_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            month_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    month_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    month_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            month_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + daa.split("")[0])) {
                                            month_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    month_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                month_middle_cang.setText("");
                                month_middle_zhi_shen.setText("");
                            }

                            try {
                                if (!strings_two[2].equals(" ")) {
                                    month_below_cang.setText(strings_two[2]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[2].split("/*")[0])) {
                                            month_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[2].split("/*")[0] + daa.split("")[0])) {
                                            month_below_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[2].split("/*")[0])) {
                                                    month_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                month_below_cang.setText("");
                                month_below_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
            }

            //        定义纳音
            for (String nayin : map_four_nayin.keySet()) {
                // Month nayin, keyed by the whole month pillar.
                if (nayin.equals(month)) {
                    month_nayin.setText(map_four_nayin.get(nayin));
                    for (String color : map_five_color.keySet()) {
                        if (map_four_nayin.get(nayin).contains(color)) {
                            month_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                            break;
                        }
                    }
                    break;
                }
            }
            // The growth-stage key is the day stem followed by the month branch. For example, daa
            // 庚午 and month 己酉 give 庚酉.
            String month_12shen = daa.split("")[0] + month.split("")[1];
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(month_12shen)) {
                    month_zhangsheng.setText(map_five_12.get(twelve));
                    break;
                }
            }
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(month)) {
                    TextView month_zizuo = view.findViewById(R.id.month_zizuo);
                    month_zizuo.setText(map_five_12.get(twelve));
                    break;
                }
            }
//            定义日
            date_ten.setText("日元");
            // Day column: a fixed ten-god label, with the day stem's colour shared by the label
            // and the stem cell.
            String[] data_split = daa.split("");
            for (String color : map_one_color.keySet()) {
                if (color.contains(data_split[0])) {
                    date_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                    date_gan.setText(data_split[0]);
                    date_gan.setTextColor(getResources().getColor(map_one_color.get(color)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(data_split[1])) {
                    date_zhi.setText(data_split[1]);
                    date_zhi.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // Hidden stems for the day column on the fallback path.
            switch (max_canggan) {
                case 1:
                    LinearLayout data_three = view.findViewById(R.id.third_row_two);
                    LinearLayout data_four = view.findViewById(R.id.third_row_three);
                    data_three.setVisibility(View.GONE);
                    data_four.setVisibility(View.GONE);
                    LinearLayout data_five = view.findViewById(R.id.four_row_two);
                    LinearLayout data_six = view.findViewById(R.id.four_row_three);
                    data_five.setVisibility(View.GONE);
                    data_six.setVisibility(View.GONE);
                    date_cang = view.findViewById(R.id.date_cang);
                    date_cang.setText("");
                    date_zhi_shen = view.findViewById(R.id.date_zhi_shen);
                    date_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(data_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            date_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                // The key is the hidden stem plus the day stem, which is this
                                // column's own stem.
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    date_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case 2:
                    LinearLayout data_seven = view.findViewById(R.id.third_row_three);
                    data_seven.setVisibility(View.GONE);
                    LinearLayout data_nine = view.findViewById(R.id.four_row_three);
                    data_nine.setVisibility(View.GONE);
                    date_cang = view.findViewById(R.id.date_cang);
                    date_middle_cang = view.findViewById(R.id.date_middle_cang);
                    date_cang.setText("");
                    date_middle_cang.setText("");
                    date_zhi_shen = view.findViewById(R.id.date_zhi_shen);
                    date_middle_zhi_shen = view.findViewById(R.id.date_middle_zhi_shen);
                    date_zhi_shen.setText("");
                    date_middle_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(data_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            date_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    date_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    date_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            date_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + daa.split("")[0])) {
                                            date_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    date_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                date_middle_cang.setText("");
                                date_middle_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
                case 3:
                    date_cang = view.findViewById(R.id.date_cang);
                    date_middle_cang = view.findViewById(R.id.date_middle_cang);
                    date_below_cang = view.findViewById(R.id.date_below_cang);
                    date_zhi_shen = view.findViewById(R.id.date_zhi_shen);
                    date_middle_zhi_shen = view.findViewById(R.id.date_middle_zhi_shen);
                    date_below_zhi_shen = view.findViewById(R.id.date_below_zhi_shen);
                    date_cang.setText("");
                    date_middle_cang.setText("");
                    date_below_cang.setText("");
                    date_zhi_shen.setText("");
                    date_middle_zhi_shen.setText("");
                    date_below_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(data_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            date_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    date_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    date_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            date_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + daa.split("")[0])) {
                                            date_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    date_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                date_middle_cang.setText("");
                                date_middle_zhi_shen.setText("");
                            }

                            try {
                                if (!strings_two[2].equals(" ")) {
                                    date_below_cang.setText(strings_two[2]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[2].split("/*")[0])) {
                                            date_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[2].split("/*")[0] + daa.split("")[0])) {
                                            date_below_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[2].split("/*")[0])) {
                                                    date_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                date_below_cang.setText("");
                                date_below_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
            }

            //        定义纳音
            for (String nayin : map_four_nayin.keySet()) {
                // Day nayin, keyed by daa.
                if (nayin.equals(daa)) {
                    date_nayin.setText(map_four_nayin.get(nayin));
                    for (String color : map_five_color.keySet()) {
                        if (map_four_nayin.get(nayin).contains(color)) {
                            date_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                            break;
                        }
                    }
                    break;
                }
            }
            // On this path, date_zhangsheng and date_zizuo both look up the whole day pillar daa,
            // so they show the same value when the key is found.
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(daa)) {
                    date_zhangsheng.setText(map_five_12.get(twelve));
                    break;
                }
            }
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(daa)) {
                    TextView date_zizuo = view.findViewById(R.id.date_zizuo);
                    date_zizuo.setText(map_five_12.get(twelve));
                    break;
                }
            }
//            定义时
            String hour_data = cHour.split("")[0] + daa.split("")[0];
            // The hour stem followed by the day stem. For example, cHour 丙子 with daa 庚午 gives 丙庚.
            for (String ten : map_three_ten.keySet()) {
                if (ten.equals(hour_data)) {
                    hour_ten.setText(map_three_ten.get(ten));
                    break;
                }
            }
            String[] hour_split = cHour.split("");
            for (String color : map_one_color.keySet()) {
                if (color.contains(hour_split[0])) {
                    hour_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                    hour_gan.setText(hour_split[0]);
                    hour_gan.setTextColor(getResources().getColor(map_one_color.get(color)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(hour_split[1])) {
                    hour_zhi.setText(hour_split[1]);
                    hour_zhi.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // Hidden stems for the hour column on the fallback path.
            switch (max_canggan) {
                case 1:
                    LinearLayout hour_three = view.findViewById(R.id.third_row_two);
                    LinearLayout hour_four = view.findViewById(R.id.third_row_three);
                    hour_three.setVisibility(View.GONE);
                    hour_four.setVisibility(View.GONE);
                    LinearLayout hour_five = view.findViewById(R.id.four_row_two);
                    LinearLayout hour_six = view.findViewById(R.id.four_row_three);
                    hour_five.setVisibility(View.GONE);
                    hour_six.setVisibility(View.GONE);
                    hour_cang = view.findViewById(R.id.hour_cang);
                    hour_cang.setText("");
                    hour_zhi_shen = view.findViewById(R.id.hour_zhi_shen);
                    hour_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(hour_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            hour_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    hour_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case 2:
                    LinearLayout hour_seven = view.findViewById(R.id.third_row_three);
                    hour_seven.setVisibility(View.GONE);
                    LinearLayout hour_nine = view.findViewById(R.id.four_row_three);
                    hour_nine.setVisibility(View.GONE);
                    hour_cang = view.findViewById(R.id.hour_cang);
                    hour_middle_cang = view.findViewById(R.id.hour_middle_cang);
                    hour_cang.setText("");
                    hour_middle_cang.setText("");
                    hour_zhi_shen = view.findViewById(R.id.hour_zhi_shen);
                    hour_middle_zhi_shen = view.findViewById(R.id.hour_middle_zhi_shen);
                    hour_zhi_shen.setText("");
                    hour_middle_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(hour_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            hour_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    hour_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    hour_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            hour_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + daa.split("")[0])) {
                                            hour_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    hour_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                hour_middle_cang.setText("");
                                hour_middle_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
                case 3:
                    hour_cang = view.findViewById(R.id.hour_cang);
                    hour_middle_cang = view.findViewById(R.id.hour_middle_cang);
                    hour_below_cang = view.findViewById(R.id.hour_below_cang);
                    hour_zhi_shen = view.findViewById(R.id.hour_zhi_shen);
                    hour_middle_zhi_shen = view.findViewById(R.id.hour_middle_zhi_shen);
                    hour_below_zhi_shen = view.findViewById(R.id.hour_below_zhi_shen);
                    hour_cang.setText("");
                    hour_middle_cang.setText("");
                    hour_below_cang.setText("");
                    hour_zhi_shen.setText("");
                    hour_middle_zhi_shen.setText("");
                    hour_below_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        // hour_dizhi equals hour_split[1]; both are the second character of cHour.
                        if (zhi_cang.equals(hour_dizhi)) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            hour_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    hour_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    hour_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            hour_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + daa.split("")[0])) {
                                            hour_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    hour_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                hour_middle_cang.setText("");
                                hour_middle_zhi_shen.setText("");
                            }

                            try {
                                if (!strings_two[2].equals(" ")) {
                                    hour_below_cang.setText(strings_two[2]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[2].split("/*")[0])) {
                                            hour_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[2].split("/*")[0] + daa.split("")[0])) {
                                            hour_below_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[2].split("/*")[0])) {
                                                    hour_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                hour_below_cang.setText("");
                                hour_below_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
            }

            //        定义纳音
            for (String nayin : map_four_nayin.keySet()) {
                // Hour nayin, keyed by cHour itself.
                if (nayin.equals(cHour)) {
                    hour_nayin.setText(map_four_nayin.get(nayin));
                    for (String color : map_five_color.keySet()) {
                        if (map_four_nayin.get(nayin).contains(color)) {
                            hour_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                            break;
                        }
                    }
                    break;
                }
            }
            // The day stem followed by the hour branch.
            String hour_12shen = daa.split("")[0] + cHour.split("")[1];
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(hour_12shen)) {
                    hour_zhangsheng.setText(map_five_12.get(twelve));
                    break;
                }
            }
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(cHour)) {
                    TextView hour_zizuo = view.findViewById(R.id.hour_zizuo);
                    hour_zizuo.setText(map_five_12.get(twelve));
                    break;
                }
            }

            //开始匹配神煞值
            String year_gan = year.split("")[0];
            // Stems for shensha matching on the fallback path. year_gan again hides the TextView
            // field of the same name.
            String day_gan = daa.split("")[0];
            //记录四柱值
            ArrayList<String> first_list = new ArrayList<String>();
            // Name lists for the year, month, day and hour columns.
            ArrayList<String> second_list = new ArrayList<String>();
            ArrayList<String> three_list = new ArrayList<String>();
            ArrayList<String> four_list = new ArrayList<String>();
            //开始匹配天乙贵人
            for (String tianyi : tianyi_map.keySet()) {
                // Tianyi: the day stem is compared with the key's first character, and the pillar
                // branch is searched for in key characters 1 and 2. Each of the four pillars feeds
                // its own list.
                if (tianyi.split("")[0].equals(day_gan) && tianyi.substring(1, 3).contains(year.split("")[1])) {
                    first_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(day_gan) && tianyi.substring(1, 3).contains(month.split("")[1])) {
                    second_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(day_gan) && tianyi.substring(1, 3).contains(daa.split("")[1])) {
                    three_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(day_gan) && tianyi.substring(1, 3).contains(cHour.split("")[1])) {
                    four_list.add(tianyi_map.get(tianyi));
                }
                // Year-stem pass, skipped when the year and day stems are equal.
                if (tianyi.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && tianyi.substring(1, 3).contains(year.split("")[1])) {
                    first_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && tianyi.substring(1, 3).contains(month.split("")[1])) {
                    second_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && tianyi.substring(1, 3).contains(daa.split("")[1])) {
                    three_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && tianyi.substring(1, 3).contains(cHour.split("")[1])) {
                    four_list.add(tianyi_map.get(tianyi));
                }

            }
//            开始匹配太极贵人
            for (String taiji : taiji_map.keySet()) {
                // Taiji: a match on a pillar's branch goes into that pillar's own list.
                if (taiji.substring(0, 1).equals(day_gan) && taiji.substring(1, taiji.length()).contains(year.split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(day_gan) && taiji.substring(1, taiji.length()).contains(month.split("")[1])) {
                    second_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(day_gan) && taiji.substring(1, taiji.length()).contains(daa.split("")[1])) {
                    three_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(day_gan) && taiji.substring(1, taiji.length()).contains(cHour.split("")[1])) {
                    four_list.add(taiji_map.get(taiji));
                }
                // Taiji year-stem pass, skipped when the stems are equal.
                if (taiji.substring(0, 1).equals(year_gan) && !year_gan.equals(day_gan) && taiji.substring(1, taiji.length()).contains(year.split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(year_gan) && !year_gan.equals(day_gan) && taiji.substring(1, taiji.length()).contains(month.split("")[1])) {
                    second_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(year_gan) && !year_gan.equals(day_gan) && taiji.substring(1, taiji.length()).contains(daa.split("")[1])) {
                    three_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(year_gan) && !year_gan.equals(day_gan) && taiji.substring(1, taiji.length()).contains(cHour.split("")[1])) {
                    four_list.add(taiji_map.get(taiji));
                }
            }
//            开始匹配文昌
            for (String wenchang : wenchang_map.keySet()) {
                // Wenchang compares the stem and branch characters with equals.
                if (wenchang.split("")[0].equals(day_gan) && wenchang.split("")[1].equals(year.split("")[1])) {
                    first_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(day_gan) && wenchang.split("")[1].equals(month.split("")[1])) {
                    second_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(day_gan) && wenchang.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(year_gan) && wenchang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && wenchang.split("")[1].equals(year.split("")[1])) {
                    first_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(day_gan) && !year_gan.equals(day_gan) && wenchang.split("")[1].equals(month.split("")[1])) {
                    second_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(day_gan) && !year_gan.equals(day_gan) && wenchang.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(day_gan) && !year_gan.equals(day_gan) && wenchang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(wenchang_map.get(wenchang));
                }
            }
            //开始匹配金舆
            for (String jinyu : jinyu_map.keySet()) {
                // Jinyu, day stem only.
                if (jinyu.split("")[0].equals(day_gan) && jinyu.split("")[1].equals(year.split("")[1])) {
                    first_list.add(jinyu_map.get(jinyu));
                }
                if (jinyu.split("")[0].equals(day_gan) && jinyu.split("")[1].equals(month.split("")[1])) {
                    second_list.add(jinyu_map.get(jinyu));
                }
                if (jinyu.split("")[0].equals(day_gan) && jinyu.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(jinyu_map.get(jinyu));
                }
                if (jinyu.split("")[0].equals(day_gan) && jinyu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jinyu_map.get(jinyu));
                }
            }
            //开始匹配禄神
            for (String lu : lushen_map.keySet()) {
                // Lushen, day stem only.
                if (lu.split("")[0].equals(day_gan) && lu.split("")[1].equals(year.split("")[1])) {
                    first_list.add(lushen_map.get(lu));
                }
                if (lu.split("")[0].equals(day_gan) && lu.split("")[1].equals(month.split("")[1])) {
                    second_list.add(lushen_map.get(lu));
                }
                if (lu.split("")[0].equals(day_gan) && lu.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(lushen_map.get(lu));
                }
                if (lu.split("")[0].equals(day_gan) && lu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(lushen_map.get(lu));
                }
            }
            //开始匹配国印
            for (String yin : guoyin_map.keySet()) {
                // Guoyin, with a day-stem pass and a year-stem pass.
                if (yin.split("")[0].equals(day_gan) && yin.split("")[1].equals(year.split("")[1])) {
                    first_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(day_gan) && yin.split("")[1].equals(month.split("")[1])) {
                    second_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(day_gan) && yin.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(day_gan) && yin.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && yin.split("")[1].equals(year.split("")[1])) {
                    first_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && yin.split("")[1].equals(month.split("")[1])) {
                    second_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && yin.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && yin.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(guoyin_map.get(yin));
                }
            }
            //开始匹配羊刃
            for (String yangren : yangren_map.keySet()) {
                // Yangren, day stem only.
                if (yangren.split("")[0].equals(day_gan) && yangren.split("")[1].equals(year.split("")[1])) {
                    first_list.add(yangren_map.get(yangren));
                }
                if (yangren.split("")[0].equals(day_gan) && yangren.split("")[1].equals(month.split("")[1])) {
                    second_list.add(yangren_map.get(yangren));
                }
                if (yangren.split("")[0].equals(day_gan) && yangren.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(yangren_map.get(yangren));
                }
                if (yangren.split("")[0].equals(day_gan) && yangren.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(yangren_map.get(yangren));
                }
            }
            //开始匹配福星
            for (String fu : fuxing_map.keySet()) {
                // Fuxing, day stem only.
                if (fu.split("")[0].equals(day_gan) && fu.split("")[1].equals(year.split("")[1])) {
                    first_list.add(fuxing_map.get(fu));
                }
                if (fu.split("")[0].equals(day_gan) && fu.split("")[1].equals(month.split("")[1])) {
                    second_list.add(fuxing_map.get(fu));
                }
                if (fu.split("")[0].equals(day_gan) && fu.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(fuxing_map.get(fu));
                }
                if (fu.split("")[0].equals(day_gan) && fu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(fuxing_map.get(fu));
                }
            }
            //开始匹配天德
            for (String tiande : tiande_map.keySet()) {
                // b is false only for months 午, 酉 and 卯.
                boolean b = true;
                if (month_dizhi.equals("午") || month_dizhi.equals("酉") || month_dizhi.equals("卯")) {
                    b = false;
                }
                // With b true, the key's second character is compared with a pillar stem.
                if (tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(year.split("")[0]) && b) {
                    first_list.add(tiande_map.get(tiande));
                }
                if (tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(daa.split("")[0]) && b) {
                    three_list.add(tiande_map.get(tiande));
                }
                if (tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(cHour.split("")[0]) && b) {
                    four_list.add(tiande_map.get(tiande));
                }
                // For months 午, 酉 and 卯, the key's second character is compared with pillar
                // branches.
                if (("午酉卯").contains(month_dizhi) && tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(year.split("")[1])) {
                    first_list.add(tiande_map.get(tiande));
                }
                if (("午酉卯").contains(month_dizhi) && tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(tiande_map.get(tiande));
                }
                if (("午酉卯").contains(month_dizhi) && tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(tiande_map.get(tiande));
                }
            }
//            开始匹配月德
            for (String yue : yuede_map.keySet()) {
                // Yuede compares the key's second character with each pillar's stem, including the
                // month pillar's own stem.
                if (yue.split("")[0].equals(month_dizhi) && yue.split("")[1].equals(year.split("")[0])) {
                    first_list.add(yuede_map.get(yue));
                }
                if (yue.split("")[0].equals(month_dizhi) && yue.split("")[1].equals(month.split("")[0])) {
                    second_list.add(yuede_map.get(yue));
                }
                if (yue.split("")[0].equals(month_dizhi) && yue.split("")[1].equals(daa.split("")[0])) {
                    three_list.add(yuede_map.get(yue));
                }
                if (yue.split("")[0].equals(month_dizhi) && yue.split("")[1].equals(cHour.split("")[0])) {
                    four_list.add(yuede_map.get(yue));
                }

            }
//            匹配天医
            for (String tian : tianyi_two_map.keySet()) {
                // Keys from tianyi_two_map: a month branch followed by a pillar branch.
                if (tian.split("")[0].equals(month_dizhi) && tian.split("")[1].equals(year.split("")[1])) {
                    first_list.add(yuede_map.get(tian));
                }
                if (tian.split("")[0].equals(month_dizhi) && tian.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(yuede_map.get(tian));
                }
                if (tian.split("")[0].equals(month_dizhi) && tian.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(yuede_map.get(tian));
                }

            }
            //开始匹配六厄
            for (String liu : liue_map.keySet()) {
                // Year-branch base tables: the second key character is compared with the month,
                // day and hour branches.
                if (liu.split("")[0].equals(year.split("")[1]) && liu.split("")[1].equals(month.split("")[1])) {
                    second_list.add(liue_map.get(liu));
                }
                if (liu.split("")[0].equals(year.split("")[1]) && liu.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(liue_map.get(liu));
                }
                if (liu.split("")[0].equals(year.split("")[1]) && liu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(liue_map.get(liu));
                }
            }
//            匹配孤辰
            for (String gu : guchen_map.keySet()) {
                // Guchen, year-branch base.
                if (gu.split("")[0].equals(year.split("")[1]) && gu.split("")[1].equals(month.split("")[1])) {
                    second_list.add(guchen_map.get(gu));
                }
                if (gu.split("")[0].equals(year.split("")[1]) && gu.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(guchen_map.get(gu));
                }
                if (gu.split("")[0].equals(year.split("")[1]) && gu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(guchen_map.get(gu));
                }
            }
//            匹配寡宿
            for (String gu : guasu_map.keySet()) {
                // Guasu, year-branch base.
                if (gu.split("")[0].equals(year.split("")[1]) && gu.split("")[1].equals(month.split("")[1])) {
                    second_list.add(guasu_map.get(gu));
                }
                if (gu.split("")[0].equals(year.split("")[1]) && gu.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(guasu_map.get(gu));
                }
                if (gu.split("")[0].equals(year.split("")[1]) && gu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(guasu_map.get(gu));
                }
            }
//            开始匹配咸池
            for (String xian : xianchi_map.keySet()) {
                // Xianchi from the year branch.
                if (xian.split("")[0].equals(year.split("")[1]) && xian.split("")[1].equals(month.split("")[1])) {
                    second_list.add(xianchi_map.get(xian));
                }
                if (xian.split("")[0].equals(year.split("")[1]) && xian.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(xianchi_map.get(xian));
                }
                if (xian.split("")[0].equals(year.split("")[1]) && xian.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(xianchi_map.get(xian));
                }
                // Xianchi from the day branch, run only when it differs from the year branch. Only
                // this pass can reach the year column.
                if (xian.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(year.split("")[1]) && xian.split("")[1].equals(year.split("")[1])) {
                    first_list.add(xianchi_map.get(xian));
                }
                if (xian.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(year.split("")[1]) && xian.split("")[1].equals(month.split("")[1])) {
                    second_list.add(xianchi_map.get(xian));
                }
                if (xian.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(year.split("")[1]) && xian.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(xianchi_map.get(xian));
                }
            }
            //开始匹配亡神
            for (String wang : wangshen_map.keySet()) {
                // Wangshen from the year branch.
                if (wang.split("")[0].equals(year.split("")[1]) && wang.split("")[1].equals(month.split("")[1])) {
                    second_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(year.split("")[1]) && wang.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(year.split("")[1]) && wang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(wangshen_map.get(wang));
                }
                // Wangshen from the day branch, with the same guard.
                if (wang.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(year.split("")[1]) && wang.split("")[1].equals(year.split("")[1])) {
                    first_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(year.split("")[1]) && wang.split("")[1].equals(month.split("")[1])) {
                    second_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(year.split("")[1]) && wang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(wangshen_map.get(wang));
                }
            }
            //开始匹配劫煞
            for (String jie : jiesha_map.keySet()) {
                // Jiesha from the year branch.
                if (jie.split("")[0].equals(year.split("")[1]) && jie.split("")[1].equals(month.split("")[1])) {
                    second_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(year.split("")[1]) && jie.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(year.split("")[1]) && jie.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jiesha_map.get(jie));
                }
                // Jiesha from the day branch, with the same guard.
                if (jie.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(year.split("")[1]) && jie.split("")[1].equals(year.split("")[1])) {
                    first_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(year.split("")[1]) && jie.split("")[1].equals(month.split("")[1])) {
                    second_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(year.split("")[1]) && jie.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jiesha_map.get(jie));
                }
            }
//            开始匹配灾煞
            for (String zai : zaisha_map.keySet()) {
                // Zaisha, year-branch base only.
                if (zai.split("")[0].equals(year.split("")[1]) && zai.split("")[1].equals(month.split("")[1])) {
                    second_list.add(zaisha_map.get(zai));
                }
                if (zai.split("")[0].equals(year.split("")[1]) && zai.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(zaisha_map.get(zai));
                }
                if (zai.split("")[0].equals(year.split("")[1]) && zai.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(zaisha_map.get(zai));
                }
            }
//            开始匹配驿马
            for (String yi : yima_map.keySet()) {
                // Yima, year-branch base only.
                if (yi.split("")[0].equals(year.split("")[1]) && yi.split("")[1].equals(month.split("")[1])) {
                    second_list.add(yima_map.get(yi));
                }
                if (yi.split("")[0].equals(year.split("")[1]) && yi.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(yima_map.get(yi));
                }
                if (yi.split("")[0].equals(year.split("")[1]) && yi.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(yima_map.get(yi));
                }
            }
//            开始匹配华盖
            for (String hua : huagai_map.keySet()) {
                // Huagai, year-branch base only.
                if (hua.split("")[0].equals(year.split("")[1]) && hua.split("")[1].equals(month.split("")[1])) {
                    second_list.add(huagai_map.get(hua));
                }
                if (hua.split("")[0].equals(year.split("")[1]) && hua.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(huagai_map.get(hua));
                }
                if (hua.split("")[0].equals(year.split("")[1]) && hua.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(huagai_map.get(hua));
                }
            }
//            开始匹配将星
            for (String jiang : jiangxing_map.keySet()) {
                // Jiangxing from the year branch.
                if (jiang.split("")[0].equals(year.split("")[1]) && jiang.split("")[1].equals(month.split("")[1])) {
                    second_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(year.split("")[1]) && jiang.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(year.split("")[1]) && jiang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jiangxing_map.get(jiang));
                }
                // Jiangxing from the day branch, with the same guard.
                if (jiang.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(year.split("")[1]) && jiang.split("")[1].equals(year.split("")[1])) {
                    first_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(year.split("")[1]) && jiang.split("")[1].equals(month.split("")[1])) {
                    second_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(year.split("")[1]) && jiang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jiangxing_map.get(jiang));
                }
            }

//            开始去重添加
            ArrayList<String> farry = new ArrayList<String>();
            // Distinct-name lists for the four columns.
            ArrayList<String> sarry = new ArrayList<String>();
            ArrayList<String> tarry = new ArrayList<String>();
            ArrayList<String> farry1 = new ArrayList<String>();
            // First appearance is kept. For example, [华盖, 驿马, 华盖, 驿马] becomes [华盖, 驿马].
            for (String str : first_list) {
                if (!farry.contains(str)) {
                    farry.add(str);
                }
            }
            for (String str : second_list) {
                if (!sarry.contains(str)) {
                    sarry.add(str);
                }
            }
            for (String str : three_list) {
                if (!tarry.contains(str)) {
                    tarry.add(str);
                }
            }
            for (String str : four_list) {
                if (!farry1.contains(str)) {
                    farry1.add(str);
                }
            }
            // For example, counts 0, 1, 7 and 2 give 7, which the cap below reduces to 6.
            ArrayList<Integer> intArry = new ArrayList<Integer>();
            intArry.add(farry.size());
            intArry.add(sarry.size());
            intArry.add(tarry.size());
            intArry.add(farry1.size());
            Collections.sort(intArry);
            int max_size = intArry.get(intArry.size() - 1);
            max_size = Math.min(max_size, 6);
            // Row layout for the fallback path, case for case as before. A maximum of 0 matches no
            // case.
            switch (max_size) {
                // The braces give each case its own scope for its local variables.
                case 1: {
                    LinearLayout seven_row_two = view.findViewById(R.id.seven_row_two);
                    LinearLayout seven_row_three = view.findViewById(R.id.seven_row_three);
                    LinearLayout seven_row_four = view.findViewById(R.id.seven_row_four);
                    LinearLayout seven_row_five = view.findViewById(R.id.seven_row_five);
                    LinearLayout seven_row_six = view.findViewById(R.id.seven_row_six);
                    seven_row_two.setVisibility(View.GONE);
                    seven_row_three.setVisibility(View.GONE);
                    seven_row_four.setVisibility(View.GONE);
                    seven_row_five.setVisibility(View.GONE);
                    seven_row_six.setVisibility(View.GONE);
                    // Single-cell lists for each column, each passed to clearPageData.
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    ArrayList<TextView> first_year = new ArrayList<TextView>();
                    first_year.add(first_year_ss);
                    clearPageData(first_year);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    ArrayList<TextView> first_month = new ArrayList<TextView>();
                    first_month.add(first_month_ss);
                    clearPageData(first_month);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    ArrayList<TextView> date_ss = new ArrayList<TextView>();
                    date_ss.add(first_date_ss);
                    clearPageData(date_ss);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    ArrayList<TextView> first_hour = new ArrayList<TextView>();
                    first_hour.add(first_hour_ss);
                    clearPageData(first_hour);
                    // Each column's names are paired with its cells by position.
                    addDataToPage(first_year, farry);
                    addDataToPage(first_month, sarry);
                    addDataToPage(date_ss, tarry);
                    addDataToPage(first_hour, farry1);
                    break;
                }
                // Two rows are kept.
                case 2: {
                    LinearLayout seven_row_three2 = view.findViewById(R.id.seven_row_three);
                    LinearLayout seven_row_four2 = view.findViewById(R.id.seven_row_four);
                    LinearLayout seven_row_five2 = view.findViewById(R.id.seven_row_five);
                    LinearLayout seven_row_six2 = view.findViewById(R.id.seven_row_six);
                    seven_row_three2.setVisibility(View.GONE);
                    seven_row_four2.setVisibility(View.GONE);
                    seven_row_five2.setVisibility(View.GONE);
                    seven_row_six2.setVisibility(View.GONE);
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    ArrayList<TextView> first_year2 = new ArrayList<TextView>();
                    first_year2.add(first_year_ss);
                    first_year2.add(second_year_ss);
                    clearPageData(first_year2);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    ArrayList<TextView> first_month2 = new ArrayList<TextView>();
                    first_month2.add(first_month_ss);
                    first_month2.add(second_month_ss);
                    clearPageData(first_month2);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    ArrayList<TextView> date_ss2 = new ArrayList<TextView>();
                    date_ss2.add(first_date_ss);
                    date_ss2.add(second_date_ss);
                    clearPageData(date_ss2);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    ArrayList<TextView> first_hour2 = new ArrayList<TextView>();
                    first_hour2.add(first_hour_ss);
                    first_hour2.add(second_hour_ss);
                    clearPageData(first_hour2);
                    addDataToPage(first_year2, farry);
                    addDataToPage(first_month2, sarry);
                    addDataToPage(date_ss2, tarry);
                    addDataToPage(first_hour2, farry1);
                    break;
                }
                // Three rows are kept.
                case 3: {
                    LinearLayout seven_row_four3 = view.findViewById(R.id.seven_row_four);
                    LinearLayout seven_row_five3 = view.findViewById(R.id.seven_row_five);
                    LinearLayout seven_row_six3 = view.findViewById(R.id.seven_row_six);
                    seven_row_four3.setVisibility(View.GONE);
                    seven_row_five3.setVisibility(View.GONE);
                    seven_row_six3.setVisibility(View.GONE);
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    three_year_ss = view.findViewById(R.id.three_year_shensha);
                    ArrayList<TextView> first_year3 = new ArrayList<TextView>();
                    first_year3.add(first_year_ss);
                    first_year3.add(second_year_ss);
                    first_year3.add(three_year_ss);
                    clearPageData(first_year3);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    three_month_ss = view.findViewById(R.id.three_month_shensha);
                    ArrayList<TextView> first_month3 = new ArrayList<TextView>();
                    first_month3.add(first_month_ss);
                    first_month3.add(second_month_ss);
                    first_month3.add(three_month_ss);
                    clearPageData(first_month3);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    three_date_ss = view.findViewById(R.id.three_date_shensha);
                    ArrayList<TextView> date_ss3 = new ArrayList<TextView>();
                    date_ss3.add(first_date_ss);
                    date_ss3.add(second_date_ss);
                    date_ss3.add(three_date_ss);
                    clearPageData(date_ss3);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                    ArrayList<TextView> first_hour3 = new ArrayList<TextView>();
                    first_hour3.add(first_hour_ss);
                    first_hour3.add(second_hour_ss);
                    first_hour3.add(three_hour_ss);
                    clearPageData(first_hour3);
                    addDataToPage(first_year3, farry);
                    addDataToPage(first_month3, sarry);
                    addDataToPage(date_ss3, tarry);
                    addDataToPage(first_hour3, farry1);
                    break;
                }
                // Four rows are kept.
                case 4: {
                    LinearLayout seven_row_five4 = view.findViewById(R.id.seven_row_five);
                    LinearLayout seven_row_six4 = view.findViewById(R.id.seven_row_six);
                    seven_row_five4.setVisibility(View.GONE);
                    seven_row_six4.setVisibility(View.GONE);
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    three_year_ss = view.findViewById(R.id.three_year_shensha);
                    four_year_ss = view.findViewById(R.id.four_year_shensha);
                    ArrayList<TextView> first_year4 = new ArrayList<TextView>();
                    first_year4.add(first_year_ss);
                    first_year4.add(second_year_ss);
                    first_year4.add(three_year_ss);
                    first_year4.add(four_year_ss);
                    clearPageData(first_year4);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    three_month_ss = view.findViewById(R.id.three_month_shensha);
                    four_month_ss = view.findViewById(R.id.four_month_shensha);
                    ArrayList<TextView> first_month4 = new ArrayList<TextView>();
                    first_month4.add(first_month_ss);
                    first_month4.add(second_month_ss);
                    first_month4.add(three_month_ss);
                    first_month4.add(four_month_ss);
                    clearPageData(first_month4);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    three_date_ss = view.findViewById(R.id.three_date_shensha);
                    four_date_ss = view.findViewById(R.id.four_date_shensha);
                    ArrayList<TextView> date_ss4 = new ArrayList<TextView>();
                    date_ss4.add(first_date_ss);
                    date_ss4.add(second_date_ss);
                    date_ss4.add(three_date_ss);
                    date_ss4.add(four_date_ss);
                    clearPageData(date_ss4);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                    four_hour_ss = view.findViewById(R.id.four_hour_shensha);
                    ArrayList<TextView> first_hour4 = new ArrayList<TextView>();
                    first_hour4.add(first_hour_ss);
                    first_hour4.add(second_hour_ss);
                    first_hour4.add(three_hour_ss);
                    first_hour4.add(four_hour_ss);
                    clearPageData(first_hour4);
                    addDataToPage(first_year4, farry);
                    addDataToPage(first_month4, sarry);
                    addDataToPage(date_ss4, tarry);
                    addDataToPage(first_hour4, farry1);
                    break;
                }
                // Five rows are kept.
                case 5: {
                    LinearLayout seven_row_six5 = view.findViewById(R.id.seven_row_six);
                    seven_row_six5.setVisibility(View.GONE);
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    three_year_ss = view.findViewById(R.id.three_year_shensha);
                    four_year_ss = view.findViewById(R.id.four_year_shensha);
                    five_year_ss = view.findViewById(R.id.five_year_shensha);
                    ArrayList<TextView> first_year5 = new ArrayList<TextView>();
                    first_year5.add(first_year_ss);
                    first_year5.add(second_year_ss);
                    first_year5.add(three_year_ss);
                    first_year5.add(four_year_ss);
                    first_year5.add(five_year_ss);
                    clearPageData(first_year5);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    three_month_ss = view.findViewById(R.id.three_month_shensha);
                    four_month_ss = view.findViewById(R.id.four_month_shensha);
                    five_month_ss = view.findViewById(R.id.five_month_shensha);
                    ArrayList<TextView> first_month5 = new ArrayList<TextView>();
                    first_month5.add(first_month_ss);
                    first_month5.add(second_month_ss);
                    first_month5.add(three_month_ss);
                    first_month5.add(four_month_ss);
                    first_month5.add(five_month_ss);
                    clearPageData(first_month5);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    three_date_ss = view.findViewById(R.id.three_date_shensha);
                    four_date_ss = view.findViewById(R.id.four_date_shensha);
                    five_date_ss = view.findViewById(R.id.five_date_shensha);
                    ArrayList<TextView> date_ss5 = new ArrayList<TextView>();
                    date_ss5.add(first_date_ss);
                    date_ss5.add(second_date_ss);
                    date_ss5.add(three_date_ss);
                    date_ss5.add(four_date_ss);
                    date_ss5.add(five_date_ss);
                    clearPageData(date_ss5);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                    four_hour_ss = view.findViewById(R.id.four_hour_shensha);
                    five_hour_ss = view.findViewById(R.id.five_hour_shensha);
                    ArrayList<TextView> first_hour5 = new ArrayList<TextView>();
                    first_hour5.add(first_hour_ss);
                    first_hour5.add(second_hour_ss);
                    first_hour5.add(three_hour_ss);
                    first_hour5.add(four_hour_ss);
                    first_hour5.add(five_hour_ss);
                    clearPageData(first_hour5);
                    addDataToPage(first_year5, farry);
                    addDataToPage(first_month5, sarry);
                    addDataToPage(date_ss5, tarry);
                    addDataToPage(first_hour5, farry1);
                    break;
                }
                // All six rows are kept, and none is hidden.
                case 6: {
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    three_year_ss = view.findViewById(R.id.three_year_shensha);
                    four_year_ss = view.findViewById(R.id.four_year_shensha);
                    five_year_ss = view.findViewById(R.id.five_year_shensha);
                    six_year_ss = view.findViewById(R.id.six_year_shensha);
                    ArrayList<TextView> first_year6 = new ArrayList<TextView>();
                    first_year6.add(first_year_ss);
                    first_year6.add(second_year_ss);
                    first_year6.add(three_year_ss);
                    first_year6.add(four_year_ss);
                    first_year6.add(five_year_ss);
                    first_year6.add(six_year_ss);
                    clearPageData(first_year6);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    three_month_ss = view.findViewById(R.id.three_month_shensha);
                    four_month_ss = view.findViewById(R.id.four_month_shensha);
                    five_month_ss = view.findViewById(R.id.five_month_shensha);
                    six_month_ss = view.findViewById(R.id.six_month_shensha);
                    ArrayList<TextView> first_month6 = new ArrayList<TextView>();
                    first_month6.add(first_month_ss);
                    first_month6.add(second_month_ss);
                    first_month6.add(three_month_ss);
                    first_month6.add(four_month_ss);
                    first_month6.add(five_month_ss);
                    first_month6.add(six_month_ss);
                    clearPageData(first_month6);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    three_date_ss = view.findViewById(R.id.three_date_shensha);
                    four_date_ss = view.findViewById(R.id.four_date_shensha);
                    five_date_ss = view.findViewById(R.id.five_date_shensha);
                    six_date_ss = view.findViewById(R.id.six_date_shensha);
                    ArrayList<TextView> date_ss6 = new ArrayList<TextView>();
                    date_ss6.add(first_date_ss);
                    date_ss6.add(second_date_ss);
                    date_ss6.add(three_date_ss);
                    date_ss6.add(four_date_ss);
                    date_ss6.add(five_date_ss);
                    date_ss6.add(six_date_ss);
                    clearPageData(date_ss6);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                    four_hour_ss = view.findViewById(R.id.four_hour_shensha);
                    five_hour_ss = view.findViewById(R.id.five_hour_shensha);
                    six_hour_ss = view.findViewById(R.id.six_hour_shensha);
                    ArrayList<TextView> first_hour6 = new ArrayList<TextView>();
                    first_hour6.add(first_hour_ss);
                    first_hour6.add(second_hour_ss);
                    first_hour6.add(three_hour_ss);
                    first_hour6.add(four_hour_ss);
                    first_hour6.add(five_hour_ss);
                    first_hour6.add(six_hour_ss);
                    clearPageData(first_hour6);
                    addDataToPage(first_year6, farry);
                    addDataToPage(first_month6, sarry);
                    addDataToPage(date_ss6, tarry);
                    addDataToPage(first_hour6, farry1);
                    break;
                }
            }
        }
    }

    /**
     * Needs hour_pillar to have at least two characters, the fragment to be attached
     * (getResources() throws IllegalStateException otherwise) and the main thread, since it writes
     * views. Any lookup that finds nothing leaves that cell's old text and colour unchanged. The
     * exceptions are the cang and shensha cells, which are blanked first.
     */
    public void festival_no_test(String hour_pillar){
       // The three stored pillars are read fresh on every call, so a change to element shows on
       // the next call. The Log.d lines only trace inputs and do not change the output.
       String year_pillar = element.getcYear();
        Log.d("年数据",year_pillar);
        String month_pillar = element.getcMonth();
        Log.d("月数据",month_pillar);
        String date_pillar = element.getcDay();
        Log.d("日数据",date_pillar);
        Log.d("时数据",hour_pillar);
        // split("") cuts between every character, and the code relies on index 0 being the first
        // character and index 1 the second. The *_dz values are the second characters, used below
        // as map_two_cang keys.
        String year_dz = year_pillar.split("")[1];
        String month_dz = month_pillar.split("")[1];
        String date_dz = date_pillar.split("")[1];
        String hour_dz = hour_pillar.split("")[1];

        // The scan returns the same result as map_two_cang.get(year_dz).length. If the year's
        // second character has no entry the length stays 0, and that column gets no cang text from
        // the branches below.
        int year_cang_length = 0;
        for (String cang_one:map_two_cang.keySet()){
            if (cang_one.equals(year_dz)){
                String[] year_cang_next = map_two_cang.get(cang_one);
                Log.d("年藏数据",String.valueOf(year_cang_next.length));
                year_cang_length = year_cang_next.length;
            }
        }//年藏

        // The month column's cang count is found the same way, keyed by month_dz.
        int month_cang_length = 0;
        for (String cang_one:map_two_cang.keySet()){
            if (cang_one.equals(month_dz)){
                String[] month_cang_next = map_two_cang.get(cang_one);
                Log.d("月藏数据",String.valueOf(month_cang_next.length));
                month_cang_length = month_cang_next.length;
            }
        }//月藏

        // The day column's count, keyed by date_dz.
        int date_cang_length = 0;
        for (String cang_one : map_two_cang.keySet()) {
            if (cang_one.equals(date_dz)) {
                String[] date_cang_next = map_two_cang.get(cang_one);
                Log.d("日藏数据", String.valueOf(date_cang_next.length));
                date_cang_length = date_cang_next.length;
            }
        }//日藏

        // The hour column's count, keyed by hour_dz, which comes from the argument rather than
        // element.
        int hour_cang_length = 0;
        for (String cang_one : map_two_cang.keySet()) {
            if (cang_one.equals(hour_dz)) {
                String[] hour_cang_next = map_two_cang.get(cang_one);
                Log.d("时藏数据", String.valueOf(hour_cang_next.length));
                hour_cang_length = hour_cang_next.length;//时藏
            }
        }

        // Sorting ascending and taking index 3 gives the largest count. Example: counts 1, 3, 2, 1
        // sort to {1,1,2,3}, so num_cang_max is 3 and every column gets three slots, even though
        // only the month column has three elements. If no second character is found, the maximum
        // is 0, no branch below runs, and the cang cells keep their previous text.
        int[] num_cang_length = {year_cang_length,month_cang_length,date_cang_length,hour_cang_length};
        Arrays.sort(num_cang_length);
        int num_cang_max = num_cang_length[3];
        Log.d("藏最大值", String.valueOf(num_cang_max));//找到最大，也就是藏最多的那一行的唯一值
        //按此值为藏与十神各行布局，确保四柱对齐

        String year_shen = year_pillar.split("")[0] + date_pillar.split("")[0];
        // Key is the year pillar's first character followed by the day pillar's first character.
        // Example: year "AB" and day "PQ" give "AP". With no match, year_ten keeps its earlier
        // text.
        for (String ten:map_three_ten.keySet()){
            if (ten.equals(year_shen)){
                year_ten.setText(map_three_ten.get(ten));
                break;
            }
        }//年天干十神布局，匹配来自Map

        // year_ten is coloured by the year pillar's first character, not by the text it shows, so
        // the label and year_gan share a colour.
        String[] year_pillar_next = year_pillar.split("");
        for (String color:map_one_color.keySet()){
            if (color.contains(year_pillar_next[0])){
                year_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//年天干十神色彩

        // year_gan gets its text only when some colour key contains the character. If none does,
        // the cell keeps its earlier text as well as its colour.
        for (String color:map_one_color.keySet()){
            if (color.contains(year_pillar_next[0])){
                year_gan.setText(year_pillar_next[0]);
                year_gan.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//年天干与地支布局及色彩

        // The same rule applies to year_zhi with the second character: no colour key means no text
        // update.
        for (String color:map_one_color.keySet()){
            if (color.contains(year_pillar_next[1])){
                year_zhi.setText(year_pillar_next[1]);
                year_zhi.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//年天干与地支布局及色彩

        // With at most one element in any column, the second and third rows of the cang block
        // (third_row_*) and of the zhi_shen block (four_row_*) are hidden. The month, day and hour
        // blocks hide the same rows again, which has no further effect.
        if (num_cang_max==1){
            LinearLayout pan_one = view.findViewById(R.id.third_row_two);
            pan_one.setVisibility(View.GONE);

            LinearLayout pan_one_two = view.findViewById(R.id.third_row_three);
            pan_one_two.setVisibility(View.GONE);

            LinearLayout pan_four_one = view.findViewById(R.id.four_row_two);
            pan_four_one.setVisibility(View.GONE);

            LinearLayout pan_four_one_two = view.findViewById(R.id.four_row_three);
            pan_four_one_two.setVisibility(View.GONE);

            // Cells are looked up and blanked before filling, so if the map lookup below finds
            // nothing, the cell is left empty rather than holding a previous call's value.
            year_cang = view.findViewById(R.id.year_cang);
            year_cang.setText("");

            year_zhi_shen = view.findViewById(R.id.year_zhi_shen);
            year_zhi_shen.setText("");

            // The body runs at most once, because keys in a HashMap are unique and only one can
            // equal the year's second character.
            for (String cang:map_two_cang.keySet()){
                if (cang.equals(year_pillar_next[1])){
                    String[] year_cang_value = map_two_cang.get(cang);
                    year_cang.setText(year_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(year_cang_value[0].split("/*")[0])){
                            year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        // Key is the element's first character plus the day pillar's first
                        // character. Example: element "Xyz" with day "PQ" looks up "XP". The
                        // zhi_shen cell then takes that element's colour, matching the cang cell
                        // above it.
                        if (ten.equals(year_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            year_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(year_cang_value[0].split("/*")[0])){
                                    year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }//只有一个藏的情况下
                }
            }
        }else if (num_cang_max==2){
            // With a maximum of two elements, only the third row of each block is hidden and two
            // slots per column stay visible.
            LinearLayout pan_one = view.findViewById(R.id.third_row_three);
            pan_one.setVisibility(View.GONE);

            LinearLayout pan_four_one = view.findViewById(R.id.four_row_three);
            pan_four_one.setVisibility(View.GONE);

            year_cang = view.findViewById(R.id.year_cang);
            year_middle_cang = view.findViewById(R.id.year_middle_cang);
            year_cang.setText("");
            year_middle_cang.setText("");

            year_zhi_shen = view.findViewById(R.id.year_zhi_shen);
            year_middle_zhi_shen = view.findViewById(R.id.year_middle_zhi_shen);
            year_zhi_shen.setText("");
            year_middle_zhi_shen.setText("");

            for (String cang:map_two_cang.keySet()){
                if (cang.equals(year_pillar_next[1])){
                    String[] year_cang_value = map_two_cang.get(cang);
                    year_cang.setText(year_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(year_cang_value[0].split("/*")[0])){
                            year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(year_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            year_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(year_cang_value[0].split("/*")[0])){
                                    year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }//只有两个藏的情况下，第一个放到最上方

                    // If this column's array has one element while another column has two, reading
                    // index 1 throws ArrayIndexOutOfBoundsException. The catch then blanks both
                    // middle cells so the column still lines up with the others.
                    try {
                        // A single-space element marks a deliberately empty slot. The middle cells
                        // then keep the blank text set before the loop.
                        if (!year_cang_value[1].equals(" ")){
                            year_middle_cang.setText(year_cang_value[1]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(year_cang_value[1].split("/*")[0])){
                                    year_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(year_cang_value[1].split("/*")[0] + date_pillar.split("")[0])){
                                    year_middle_zhi_shen.setText(map_three_ten.get(ten));

                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(year_cang_value[1].split("/*")[0])){
                                            year_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        year_middle_cang.setText("");
                        year_middle_zhi_shen.setText("");
                    }
                }
            }
        }else if (num_cang_max==3){
            // With three elements somewhere, no rows are hidden and this branch does not change
            // row visibility. All six year cells are cleared and then filled slot by slot.
            year_cang = view.findViewById(R.id.year_cang);
            year_middle_cang = view.findViewById(R.id.year_middle_cang);
            year_below_cang = view.findViewById(R.id.year_below_cang);

            year_zhi_shen = view.findViewById(R.id.year_zhi_shen);
            year_middle_zhi_shen = view.findViewById(R.id.year_middle_zhi_shen);
            year_below_zhi_shen = view.findViewById(R.id.year_below_zhi_shen);

            year_cang.setText("");
            year_middle_cang.setText("");
            year_below_cang.setText("");
            year_zhi_shen.setText("");
            year_middle_zhi_shen.setText("");
            year_below_zhi_shen.setText("");

            for (String cang:map_two_cang.keySet()){
                if (cang.equals(year_pillar_next[1])){
                    String[] year_cang_value = map_two_cang.get(cang);
                    year_cang.setText(year_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(year_cang_value[0].split("/*")[0])){
                            year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(year_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            year_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(year_cang_value[0].split("/*")[0])){
                                    year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    // The middle and bottom slots each have their own try block, so a column with
                    // two elements fills its middle slot and only its bottom slot falls back to
                    // blank.
                    try {
                        if (!year_cang_value[1].equals(" ")){
                            year_middle_cang.setText(year_cang_value[1]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(year_cang_value[1].split("/*")[0])){
                                    year_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(year_cang_value[1].split("/*")[0] + date_pillar.split("")[0])){
                                    year_middle_zhi_shen.setText(map_three_ten.get(ten));
                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(year_cang_value[1].split("/*")[0])){
                                            year_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        year_middle_cang.setText("");
                        year_middle_zhi_shen.setText("");
                    }
                    // For a column with only one element, the middle slot and this slot both throw
                    // and are blanked independently.
                    try {
                        if (!year_cang_value[2].equals(" ")){
                            year_below_cang.setText(year_cang_value[2]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(year_cang_value[2].split("/*")[0])){
                                    year_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(year_cang_value[2].split("/*")[0] + date_pillar.split("")[0])){
                                    year_below_zhi_shen.setText(map_three_ten.get(ten));

                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(year_cang_value[2].split("/*")[0])){
                                            year_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        year_below_cang.setText("");
                        year_below_zhi_shen.setText("");
                    }
                }
            }
        }//藏为一个值、两个值、三个值的三种情况

        // The value is matched by the whole year pillar string. Its colour comes from the first
        // map_five_color key contained in the value; if no key is contained, the colour stays as
        // before.
        for (String nayin:map_four_nayin.keySet()){
            if (nayin.equals(year_pillar)){
                year_nayin.setText(map_four_nayin.get(nayin));
                for (String color:map_five_color.keySet()){
                    if (map_four_nayin.get(nayin).contains(color)){
                        year_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                        break;
                    }
                }
                break;
            }
        }//纳音属性，色彩寻配

        // Key is the day pillar's first character plus the year pillar's second character.
        // Example: day "PQ" and year "AB" give "PB".
        String year_zhangsheng_yin = date_pillar.split("")[0] + year_pillar.split("")[1];
        for (String five:map_five_12.keySet()){
            if (five.equals(year_zhangsheng_yin)){
                year_zhangsheng.setText(map_five_12.get(five));
                break;
            }
        }//年阴长生十二

        // This lookup uses the whole year pillar, that is, the year's own first and second
        // characters, against the same map_five_12 table. year_zizuo is looked up here instead of
        // being a field.
        for (String five:map_five_12.keySet()){
            if (five.equals(year_pillar)){
                TextView year_zizuo = view.findViewById(R.id.year_zizuo);
                year_zizuo.setText(map_five_12.get(five));
                break;
            }
        }//年阳长生十二

        // Month key: month first character plus day first character. Example: month "CD" and day
        // "PQ" give "CP".
        String month_shen = month_pillar.split("")[0] + date_pillar.split("")[0];
        for (String ten:map_three_ten.keySet()){
            if (ten.equals(month_shen)){
                month_ten.setText(map_three_ten.get(ten));
                break;
            }
        }//月天干十神布局，匹配来自Map

        // Colour for month_ten comes from the month pillar's first character, as in the year
        // column.
        String[] month_pillar_next = month_pillar.split("");
        for (String color:map_one_color.keySet()){
            if (color.contains(month_pillar_next[0])){
                month_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//月天干十神色彩

        // month_gan is written only when some colour key contains the month's first character.
        for (String color:map_one_color.keySet()){
            if (color.contains(month_pillar_next[0])){
                month_gan.setText(month_pillar_next[0]);
                month_gan.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//月天干与地支布局及色彩

        // month_zhi is written only when some colour key contains the month's second character.
        for (String color:map_one_color.keySet()){
            if (color.contains(month_pillar_next[1])){
                month_zhi.setText(month_pillar_next[1]);
                month_zhi.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//月天干与地支布局及色彩

        // Same row-hiding rule as the year block. The visibility set here is shared by all four
        // columns, because the rows span the whole chart.
        if (num_cang_max==1){
            LinearLayout pan_one = view.findViewById(R.id.third_row_two);
            pan_one.setVisibility(View.GONE);

            LinearLayout pan_one_two = view.findViewById(R.id.third_row_three);
            pan_one_two.setVisibility(View.GONE);

            LinearLayout pan_four_one = view.findViewById(R.id.four_row_two);
            pan_four_one.setVisibility(View.GONE);

            LinearLayout pan_four_one_two = view.findViewById(R.id.four_row_three);
            pan_four_one_two.setVisibility(View.GONE);

            month_cang = view.findViewById(R.id.month_cang);
            month_cang.setText("");

            month_zhi_shen = view.findViewById(R.id.month_zhi_shen);
            month_zhi_shen.setText("");

            // month_dz and month_pillar_next[1] are the same second character, so this matches the
            // key used to compute month_cang_length.
            for (String cang:map_two_cang.keySet()){
                if (cang.equals(month_dz)){
                    String[] month_cang_value = map_two_cang.get(cang);
                    month_cang.setText(month_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(month_cang_value[0].split("/*")[0])){
                            month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        // As in the year column, the zhi_shen key pairs the element's first
                        // character with the day pillar's first character, never the month's own.
                        if (ten.equals(month_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            month_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(month_cang_value[0].split("/*")[0])){
                                    month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }//只有一个藏的情况下
                }
            }
        }else if (num_cang_max==2){
            // Two-slot layout: only third_row_three and four_row_three are hidden; the variable
            // names differ from the year block but the rows are the same.
            LinearLayout dizhi_one = view.findViewById(R.id.third_row_three);
            dizhi_one.setVisibility(View.GONE);

            LinearLayout shishen_one = view.findViewById(R.id.four_row_three);
            shishen_one.setVisibility(View.GONE);

            month_cang = view.findViewById(R.id.month_cang);
            month_middle_cang = view.findViewById(R.id.month_middle_cang);

            month_cang.setText("");
            month_middle_cang.setText("");

            month_zhi_shen = view.findViewById(R.id.month_zhi_shen);
            month_middle_zhi_shen = view.findViewById(R.id.month_middle_zhi_shen);

            month_zhi_shen.setText("");
            month_middle_zhi_shen.setText("");

            for (String cang:map_two_cang.keySet()){
                if (cang.equals(month_dz)){
                    String[] month_cang_value = map_two_cang.get(cang);
                    month_cang.setText(month_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(month_cang_value[0].split("/*")[0])){
                            month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(month_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            month_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(month_cang_value[0].split("/*")[0])){
                                    month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }//只有两个藏的情况下，第一个放到最上方

                    // A month with a single element while another column has two reaches the catch
                    // and gets blank middle cells.
                    try {
                        if (!month_cang_value[1].equals(" ")){
                            month_middle_cang.setText(month_cang_value[1]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(month_cang_value[1].split("/*")[0])){
                                    month_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(month_cang_value[1].split("/*")[0] + date_pillar.split("")[0])){
                                    month_middle_zhi_shen.setText(map_three_ten.get(ten));

                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(month_cang_value[1].split("/*")[0])){
                                            month_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        month_middle_cang.setText("");
                        month_middle_zhi_shen.setText("");
                    }
                }
            }
        }else if (num_cang_max==3){
            // Three-slot layout for the month: all six cells are bound, blanked and then filled.
            month_cang = view.findViewById(R.id.month_cang);
            month_middle_cang = view.findViewById(R.id.month_middle_cang);
            month_below_cang = view.findViewById(R.id.month_below_cang);

            month_zhi_shen = view.findViewById(R.id.month_zhi_shen);
            month_middle_zhi_shen = view.findViewById(R.id.month_middle_zhi_shen);
            month_below_zhi_shen = view.findViewById(R.id.month_below_zhi_shen);
            month_cang.setText("");
            month_middle_cang.setText("");
            month_below_cang.setText("");
            month_zhi_shen.setText("");
            month_middle_zhi_shen.setText("");
            month_below_zhi_shen.setText("");

            for (String cang:map_two_cang.keySet()){
                if (cang.equals(month_dz)){
                    String[] month_cang_value = map_two_cang.get(cang);
                    month_cang.setText(month_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(month_cang_value[0].split("/*")[0])){
                            month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(month_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            month_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(month_cang_value[0].split("/*")[0])){
                                    month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }

                    }
                    // The middle slot is handled on its own so that a failure there does not skip
                    // the bottom slot.
                    try {
                        if (!month_cang_value[1].equals(" ")){
                            month_middle_cang.setText(month_cang_value[1]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(month_cang_value[1].split("/*")[0])){
                                    month_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(month_cang_value[1].split("/*")[0] + date_pillar.split("")[0])){
                                    month_middle_zhi_shen.setText(map_three_ten.get(ten));
                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(month_cang_value[1].split("/*")[0])){
                                            month_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        month_middle_cang.setText("");
                        month_middle_zhi_shen.setText("");
                    }
                    // The bottom slot throws and is blanked when the month array has fewer than
                    // three elements.
                    try {
                        if (!month_cang_value[2].equals(" ")){
                            month_below_cang.setText(month_cang_value[2]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(month_cang_value[2].split("/*")[0])){
                                    month_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(month_cang_value[2].split("/*")[0] + date_pillar.split("")[0])){
                                    month_below_zhi_shen.setText(map_three_ten.get(ten));

                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(month_cang_value[2].split("/*")[0])){
                                            month_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        month_below_cang.setText("");
                        month_below_zhi_shen.setText("");
                    }
                }
            }
        }
        // Month nayin is matched by the whole month pillar and coloured by the first
        // map_five_color key found in the value.
        for (String nayin:map_four_nayin.keySet()){
            if (nayin.equals(month_pillar)){
                month_nayin.setText(map_four_nayin.get(nayin));
                for (String color:map_five_color.keySet()){
                    if (map_four_nayin.get(nayin).contains(color)){
                        month_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                        break;
                    }
                }
                break;
            }
        }//纳音属性，色彩寻配

        // Key: day first character plus month second character. Example: day "PQ" and month "CD"
        // give "PD".
        String month_zhangsheng_yin = date_pillar.split("")[0] + month_pillar.split("")[1];
        for (String five:map_five_12.keySet()){
            if (five.equals(month_zhangsheng_yin)){
                month_zhangsheng.setText(map_five_12.get(five));
                break;
            }
        }//月阴长生十二

        // month_zizuo is keyed by the whole month pillar in the same table.
        for (String five:map_five_12.keySet()){
            if (five.equals(month_pillar)){
                TextView month_zizuo = view.findViewById(R.id.month_zizuo);
                month_zizuo.setText(map_five_12.get(five));
                break;
            }
        }//月阳长生十二

        // The day column shows fixed text in its ten cell instead of a map_three_ten lookup; every
        // other column's key is built against the day pillar's first character. The colour is set
        // in the loop below.
        date_ten.setText("日元");

        // One loop colours date_ten and writes and colours date_gan, both from the day's first
        // character.
        String[] date_pillar_next = date_pillar.split("");
        for (String color:map_one_color.keySet()){
            if (color.contains(date_pillar_next[0])){
                date_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                date_gan.setText(date_pillar_next[0]);
                date_gan.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//日天干十神色彩

        // date_zhi is written only when a colour key contains the day's second character.
        for (String color:map_one_color.keySet()){
            if (color.contains(date_pillar_next[1])){
                date_zhi.setText(date_pillar_next[1]);
                date_zhi.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//日天干与地支布局及色彩

        // Same row hiding as in the other columns for the one-slot case.
        if (num_cang_max==1){
            LinearLayout pan_one = view.findViewById(R.id.third_row_two);
            pan_one.setVisibility(View.GONE);

            LinearLayout pan_one_two = view.findViewById(R.id.third_row_three);
            pan_one_two.setVisibility(View.GONE);

            LinearLayout pan_four_one = view.findViewById(R.id.four_row_two);
            pan_four_one.setVisibility(View.GONE);

            LinearLayout pan_four_one_two = view.findViewById(R.id.four_row_three);
            pan_four_one_two.setVisibility(View.GONE);

            date_cang = view.findViewById(R.id.date_cang);
            date_cang.setText("");

            date_zhi_shen = view.findViewById(R.id.date_zhi_shen);
            date_zhi_shen.setText("");

            for (String cang:map_two_cang.keySet()){
                if (cang.equals(date_dz)){
                    String[] date_cang_value = map_two_cang.get(cang);
                    date_cang.setText(date_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(date_cang_value[0].split("/*")[0])){
                            date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        // The key here is the element's first character plus the day's own first
                        // character, the same reference the other columns use.
                        if (ten.equals(date_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            date_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(date_cang_value[0].split("/*")[0])){
                                    date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }//只有一个藏的情况下
                }
            }
        }else if (num_cang_max==2){
            // Two-slot case for the day column; the same two rows are hidden.
            LinearLayout pan_one = view.findViewById(R.id.third_row_three);
            pan_one.setVisibility(View.GONE);

            LinearLayout pan_four_one = view.findViewById(R.id.four_row_three);
            pan_four_one.setVisibility(View.GONE);

            date_cang = view.findViewById(R.id.date_cang);
            date_middle_cang = view.findViewById(R.id.date_middle_cang);

            date_cang.setText("");
            date_middle_cang.setText("");

            date_zhi_shen = view.findViewById(R.id.date_zhi_shen);
            date_middle_zhi_shen = view.findViewById(R.id.date_middle_zhi_shen);

            date_zhi_shen.setText("");
            date_middle_zhi_shen.setText("");

            for (String cang:map_two_cang.keySet()){
                if (cang.equals(date_dz)){
                    String[] date_cang_value = map_two_cang.get(cang);
                    date_cang.setText(date_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(date_cang_value[0].split("/*")[0])){
                            date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(date_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            date_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(date_cang_value[0].split("/*")[0])){
                                    date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }//只有两个藏的情况下，第一个放到最上方

                    // The day column's middle slot is blanked when its array has only one element.
                    try {
                        if (!date_cang_value[1].equals(" ")){
                            date_middle_cang.setText(date_cang_value[1]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(date_cang_value[1].split("/*")[0])){
                                    date_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(date_cang_value[1].split("/*")[0] + date_pillar.split("")[0])){
                                    date_middle_zhi_shen.setText(map_three_ten.get(ten));
                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(date_cang_value[1].split("/*")[0])){
                                            date_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        date_middle_cang.setText("");
                        date_middle_zhi_shen.setText("");
                    }
                }
            }
        }else if (num_cang_max==3){
            // Three-slot case for the day column.
            date_cang = view.findViewById(R.id.date_cang);
            date_middle_cang = view.findViewById(R.id.date_middle_cang);
            date_below_cang = view.findViewById(R.id.date_below_cang);

            date_zhi_shen = view.findViewById(R.id.date_zhi_shen);
            date_middle_zhi_shen = view.findViewById(R.id.date_middle_zhi_shen);
            date_below_zhi_shen = view.findViewById(R.id.date_below_zhi_shen);

            date_cang.setText("");
            date_middle_cang.setText("");
            date_below_cang.setText("");

            date_zhi_shen.setText("");
            date_middle_zhi_shen.setText("");
            date_below_zhi_shen.setText("");
            for (String cang:map_two_cang.keySet()){
                if (cang.equals(date_dz)){
                    String[] date_cang_value = map_two_cang.get(cang);
                    date_cang.setText(date_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(date_cang_value[0].split("/*")[0])){
                            date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(date_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            date_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(date_cang_value[0].split("/*")[0])){
                                    date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    // The middle slot has its own try, as in the other columns.
                    try {
                        if (!date_cang_value[1].equals(" ")){
                            date_middle_cang.setText(date_cang_value[1]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(date_cang_value[1].split("/*")[0])){
                                    date_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(date_cang_value[1].split("/*")[0] + date_pillar.split("")[0])){
                                    date_middle_zhi_shen.setText(map_three_ten.get(ten));
                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(date_cang_value[1].split("/*")[0])){
                                            date_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        date_middle_cang.setText("");
                        date_middle_zhi_shen.setText("");
                    }
                    // The bottom slot throws and is blanked when the day array is shorter than
                    // three.
                    try {
                        if (!date_cang_value[2].equals(" ")){
                            date_below_cang.setText(date_cang_value[2]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(date_cang_value[2].split("/*")[0])){
                                    date_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(date_cang_value[2].split("/*")[0] + date_pillar.split("")[0])){
                                    date_below_zhi_shen.setText(map_three_ten.get(ten));

                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(date_cang_value[2].split("/*")[0])){
                                            date_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        date_below_cang.setText("");
                        date_below_zhi_shen.setText("");
                    }
                }
            }
        }
        // Day nayin is matched by the whole day pillar.
        for (String nayin:map_four_nayin.keySet()){
            if (nayin.equals(date_pillar)){
                date_nayin.setText(map_four_nayin.get(nayin));
                for (String color:map_five_color.keySet()){
                    if (map_four_nayin.get(nayin).contains(color)){
                        date_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                        break;
                    }
                }
                break;
            }
        }//纳音属性，色彩寻配

        // For the day column, the first-character-plus-second-character key is the day pillar
        // itself. So this lookup and the date_zizuo one below use the same key and always show the
        // same value.
        for (String five:map_five_12.keySet()){
            if (five.equals(date_pillar)){
                date_zhangsheng.setText(map_five_12.get(five));
                break;
            }
        }//日阳长生

        for (String five:map_five_12.keySet()){
            if (five.equals(date_pillar)){
                TextView date_zizuo = view.findViewById(R.id.date_zizuo);
                date_zizuo.setText(map_five_12.get(five));
                break;
            }
        }//日阴长生十二自坐

        // Hour key: hour first character plus day first character. Example: hour "EF" and day "PQ"
        // give "EP".
        String hour_shen = hour_pillar.split("")[0] + date_pillar.split("")[0];
        for (String ten:map_three_ten.keySet()){
            if (ten.equals(hour_shen)){
                hour_ten.setText(map_three_ten.get(ten));
                break;
            }
        }//时天干十神布局，匹配来自Map

        // hour_ten and hour_gan are coloured, and hour_gan written, in a single loop using the
        // hour's first character.
        String[] hour_pillar_next = hour_pillar.split("");
        for (String color:map_one_color.keySet()){
            if (color.contains(hour_pillar_next[0])){
                hour_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                hour_gan.setText(hour_pillar_next[0]);
                hour_gan.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//时天干与地支布局及色彩

        // hour_zhi is written only when some colour key contains the hour's second character.
        for (String color:map_one_color.keySet()){
            if (color.contains(hour_pillar_next[1])){
                hour_zhi.setText(hour_pillar_next[1]);
                hour_zhi.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//时天干与地支布局及色彩

        // One-slot case for the hour column, which hides the same shared rows once more.
        if (num_cang_max==1){
            LinearLayout pan_one = view.findViewById(R.id.third_row_two);
            pan_one.setVisibility(View.GONE);

            LinearLayout pan_one_two = view.findViewById(R.id.third_row_three);
            pan_one_two.setVisibility(View.GONE);

            LinearLayout pan_four_one = view.findViewById(R.id.four_row_two);
            pan_four_one.setVisibility(View.GONE);

            LinearLayout pan_four_one_two = view.findViewById(R.id.four_row_three);
            pan_four_one_two.setVisibility(View.GONE);

            hour_cang = view.findViewById(R.id.hour_cang);
            hour_cang.setText("");

            hour_zhi_shen = view.findViewById(R.id.hour_zhi_shen);
            hour_zhi_shen.setText("");

            for (String cang:map_two_cang.keySet()){
                if (cang.equals(hour_dz)){
                    String[] hour_cang_value = map_two_cang.get(cang);
                    hour_cang.setText(hour_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(hour_cang_value[0].split("/*")[0])){
                            hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(hour_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            hour_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(hour_cang_value[0].split("/*")[0])){
                                    hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }//只有一个藏的情况下
                }
            }
        }else if (num_cang_max==2){
            // Two-slot case for the hour column.
            LinearLayout pan_one = view.findViewById(R.id.third_row_three);
            pan_one.setVisibility(View.GONE);

            LinearLayout pan_four_one = view.findViewById(R.id.four_row_three);
            pan_four_one.setVisibility(View.GONE);

            hour_cang = view.findViewById(R.id.hour_cang);
            hour_middle_cang = view.findViewById(R.id.hour_middle_cang);

            hour_cang.setText("");
            hour_middle_cang.setText("");

            hour_zhi_shen = view.findViewById(R.id.hour_zhi_shen);
            hour_middle_zhi_shen = view.findViewById(R.id.hour_middle_zhi_shen);

            hour_zhi_shen.setText("");
            hour_middle_zhi_shen.setText("");
            for (String cang:map_two_cang.keySet()){
                if (cang.equals(hour_dz)){
                    String[] hour_cang_value = map_two_cang.get(cang);
                    hour_cang.setText(hour_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(hour_cang_value[0].split("/*")[0])){
                            hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(hour_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            hour_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(hour_cang_value[0].split("/*")[0])){
                                    hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }//只有两个藏的情况下，第一个放到最上方

                    // The hour's middle slot is blanked when its array has one element.
                    try {
                        if (!hour_cang_value[1].equals(" ")){
                            hour_middle_cang.setText(hour_cang_value[1]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(hour_cang_value[1].split("/*")[0])){
                                    hour_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(hour_cang_value[1].split("/*")[0] + date_pillar.split("")[0])){
                                    hour_middle_zhi_shen.setText(map_three_ten.get(ten));
                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(hour_cang_value[1].split("/*")[0])){
                                            hour_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        hour_middle_cang.setText("");
                        hour_middle_zhi_shen.setText("");
                    }
                }
            }
        }else if (num_cang_max==3){
            // Three-slot case for the hour column.
            hour_cang = view.findViewById(R.id.hour_cang);
            hour_middle_cang = view.findViewById(R.id.hour_middle_cang);
            hour_below_cang = view.findViewById(R.id.hour_below_cang);

            hour_zhi_shen = view.findViewById(R.id.hour_zhi_shen);
            hour_middle_zhi_shen = view.findViewById(R.id.hour_middle_zhi_shen);
            hour_below_zhi_shen = view.findViewById(R.id.hour_below_zhi_shen);

            hour_cang.setText("");
            hour_middle_cang.setText("");
            hour_below_cang.setText("");
            hour_zhi_shen.setText("");
            hour_middle_zhi_shen.setText("");
            hour_below_zhi_shen.setText("");
            for (String cang:map_two_cang.keySet()){
                if (cang.equals(hour_dz)){
                    String[] hour_cang_value = map_two_cang.get(cang);
                    hour_cang.setText(hour_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(hour_cang_value[0].split("/*")[0])){
                            hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(hour_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            hour_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(hour_cang_value[0].split("/*")[0])){
                                    hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    // The middle slot is handled independently so the bottom slot is still tried.
                    try {
                        if (!hour_cang_value[1].equals(" ")){
                            hour_middle_cang.setText(hour_cang_value[1]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(hour_cang_value[1].split("/*")[0])){
                                    hour_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(hour_cang_value[1].split("/*")[0] + date_pillar.split("")[0])){
                                    hour_middle_zhi_shen.setText(map_three_ten.get(ten));
                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(hour_cang_value[1].split("/*")[0])){
                                            hour_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        hour_middle_cang.setText("");
                        hour_middle_zhi_shen.setText("");
                    }
                    // The bottom slot is blanked when the hour array is shorter than three.
                    try {
                        if (!hour_cang_value[2].equals(" ")){
                            hour_below_cang.setText(hour_cang_value[2]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(hour_cang_value[2].split("/*")[0])){
                                    hour_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(hour_cang_value[2].split("/*")[0] + date_pillar.split("")[0])){
                                    hour_below_zhi_shen.setText(map_three_ten.get(ten));

                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(hour_cang_value[2].split("/*")[0])){
                                            hour_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        hour_below_cang.setText("");
                        hour_below_zhi_shen.setText("");
                    }
                }
            }
        }
        // Hour nayin is matched by the whole hour string passed in.
        for (String nayin:map_four_nayin.keySet()){
            if (nayin.equals(hour_pillar)){
                hour_nayin.setText(map_four_nayin.get(nayin));
                for (String color:map_five_color.keySet()){
                    if (map_four_nayin.get(nayin).contains(color)){
                        hour_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                        break;
                    }
                }
                break;
            }
        }//纳音属性，色彩寻配

        // Key: day first character plus hour second character. Example: day "PQ" and hour "EF"
        // give "PF".
        String hour_zhangsheng_yin = date_pillar.split("")[0] + hour_pillar.split("")[1];
        for (String five:map_five_12.keySet()){
            if (five.equals(hour_zhangsheng_yin)){
                hour_zhangsheng.setText(map_five_12.get(five));
                break;
            }
        }//时阴长生

        // hour_zizuo is keyed by the whole hour pillar.
        for (String five:map_five_12.keySet()){
            if (five.equals(hour_pillar)){
                TextView hour_zizuo = view.findViewById(R.id.hour_zizuo);
                hour_zizuo.setText(map_five_12.get(five));
                break;
            }
        }

        //按日干、年干、月干及年支、日支查找四柱各自的神煞
        String year_caizi = year_pillar.split("")[0];
        // date_caizi is the day pillar's first character and year_caizi the year's. The four lists
        // collect values per column in the order of the loops below, duplicates included. Order
        // within one table follows HashMap iteration.
        String date_caizi = date_pillar.split("")[0];
        ArrayList<String> year_ss = new ArrayList<String>();
        ArrayList<String> month_ss = new ArrayList<String>();
        ArrayList<String> date_ss = new ArrayList<>();
        ArrayList<String> hour_ss = new ArrayList<>();
        // A key matches a column when its first character equals the day pillar's first character
        // and one of its next two characters equals that column's second character. Example: key
        // "PXY" with day "PQ" and year "AX" adds the value to year_ss.
        for (String tyi:tianyi_map.keySet()){
            if (tyi.split("")[0].equals(date_caizi) && tyi.substring(1,3).contains(year_pillar.split("")[1])){
                year_ss.add(tianyi_map.get(tyi));
            }

            if (tyi.split("")[0].equals(date_caizi) && tyi.substring(1,3).contains(month_pillar.split("")[1])){
                month_ss.add(tianyi_map.get(tyi));
            }

            if (tyi.split("")[0].equals(date_caizi) && tyi.substring(1,3).contains(date_pillar.split("")[1])){
                date_ss.add(tianyi_map.get(tyi));
            }

            if (tyi.split("")[0].equals(date_caizi) && tyi.substring(1,3).contains(hour_pillar.split("")[1])){
                hour_ss.add(tianyi_map.get(tyi));
            }

            // The same table is checked again with the year's first character. This pass is
            // skipped when the year and day share a first character, because it would repeat the
            // matches above.
            if (tyi.split("")[0].equals(year_caizi) && !year_caizi.equals(date_caizi)  && tyi.substring(1,3).contains(year_pillar.split("")[1])){
                year_ss.add(tianyi_map.get(tyi));
            }

            if (tyi.split("")[0].equals(year_caizi) && !year_caizi.equals(date_caizi) && tyi.substring(1,3).contains(month_pillar.split("")[1])){
                month_ss.add(tianyi_map.get(tyi));
            }

            if (tyi.split("")[0].equals(year_caizi) && !year_caizi.equals(date_caizi) && tyi.substring(1,3).contains(date_pillar.split("")[1])){
                date_ss.add(tianyi_map.get(tyi));
            }

            if (tyi.split("")[0].equals(year_caizi)  && !year_caizi.equals(date_caizi) &&  tyi.substring(1,3).contains(hour_pillar.split("")[1])){
                hour_ss.add(tianyi_map.get(tyi));
            }
        }

        // Same day-then-year pattern, but the key tail can be any length, so a key may list more
        // than two second characters.
        for (String tai:taiji_map.keySet()){
            if (tai.substring(0,1).equals(date_caizi) &&tai.substring(1,tai.length()).contains(year_pillar.split("")[1])){
                year_ss.add(taiji_map.get(tai));
            }

            if (tai.substring(0,1).equals(date_caizi) &&tai.substring(1,tai.length()).contains(month_pillar.split("")[1])){
                month_ss.add(taiji_map.get(tai));
            }

            if (tai.substring(0,1).equals(date_caizi) &&tai.substring(1,tai.length()).contains(date_pillar.split("")[1])){
                date_ss.add(taiji_map.get(tai));
            }

            if (tai.substring(0,1).equals(date_caizi) &&tai.substring(1,tai.length()).contains(hour_pillar.split("")[1])){
                hour_ss.add(taiji_map.get(tai));
            }

            if (tai.substring(0,1).equals(year_caizi) && !year_caizi.equals(date_caizi) && tai.substring(1,tai.length()).contains(year_pillar.split("")[1])){
                year_ss.add(taiji_map.get(tai));
            }

            if (tai.substring(0,1).equals(year_caizi) && !year_caizi.equals(date_caizi) && tai.substring(1,tai.length()).contains(month_pillar.split("")[1])){
                month_ss.add(taiji_map.get(tai));
            }

            if (tai.substring(0,1).equals(year_caizi) && !year_caizi.equals(date_caizi) && tai.substring(1,tai.length()).contains(date_pillar.split("")[1])){
                date_ss.add(taiji_map.get(tai));
            }

            if (tai.substring(0,1).equals(year_caizi) && !year_caizi.equals(date_caizi) && tai.substring(1,tai.length()).contains(hour_pillar.split("")[1])){
                hour_ss.add(taiji_map.get(tai));
            }
        }

        // Here the key's second character must equal the year's second character exactly, not be
        // contained in a set.
        for (String wen:wenchang_map.keySet()){
            if (wen.split("")[0].equals(date_caizi)){
                String wenchang_det = wen.split("")[1];
                String[] wenchang_nayin = year_pillar.split("");
                if (wenchang_det.equals(wenchang_nayin[1])){
                    year_ss.add(wenchang_map.get(wen));
                }
            }

            if (wen.split("")[0].equals(date_caizi) && wen.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(wenchang_map.get(wen));
            }

            if (wen.split("")[0].equals(date_caizi) && wen.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(wenchang_map.get(wen));
            }

            if (wen.split("")[0].equals(year_caizi)&& wen.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(wenchang_map.get(wen));
            }

            // The year column is checked once more using the year's first character, only when it
            // differs from the day's.
            if (wen.split("")[0].equals(year_caizi) && !year_caizi.equals(date_caizi) && wen.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(wenchang_map.get(wen));
            }

            // Matches added here may already be in the list from the checks above. The dedupe pass
            // keeps a single copy.
            if (wen.split("")[0].equals(date_caizi) && !year_caizi.equals(date_caizi) && wen.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(wenchang_map.get(wen));
            }

            if (wen.split("")[0].equals(date_caizi) && !year_caizi.equals(date_caizi) && wen.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(wenchang_map.get(wen));
            }

            if (wen.split("")[0].equals(date_caizi) && !year_caizi.equals(date_caizi) && wen.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(wenchang_map.get(wen));
            }
        }

        // Only the day pillar's first character is a reference for this table; there is no
        // year-based pass.
        for (String jin:jinyu_map.keySet()){
            if (jin.split("")[0].equals(date_caizi)){
                String jinyu_det = jin.split("")[1];
                String[] jinyu_nayin = year_pillar.split("");
                if (jinyu_det.equals(jinyu_nayin[1])){
                    year_ss.add(jinyu_map.get(jin));
                }
            }

            if (jin.split("")[0].equals(date_caizi) && jin.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(jinyu_map.get(jin));
            }

            if (jin.split("")[0].equals(date_caizi) && jin.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(jinyu_map.get(jin));
            }

            if (jin.split("")[0].equals(date_caizi) && jin.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(jinyu_map.get(jin));
            }
        }

        // Same day-only rule: the key's first character equals the day's first character and its
        // second equals the column's second character.
        for (String fudu:lushen_map.keySet()){
            if (fudu.split("")[0].equals(date_caizi)){
                String fudu_det = fudu.split("")[1];
                String[] fudu_nayin = year_pillar.split("");
                if (fudu_det.equals(fudu_nayin[1])){
                    year_ss.add(lushen_map.get(fudu));
                }
            }

            if (fudu.split("")[0].equals(date_caizi) && fudu.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(lushen_map.get(fudu));
            }

            if (fudu.split("")[0].equals(date_caizi) && fudu.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(lushen_map.get(fudu));
            }

            if (fudu.split("")[0].equals(date_caizi) && fudu.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(lushen_map.get(fudu));
            }
        }


        // This table is checked against both the day's and the year's first character. The year
        // pass is skipped when the two are equal.
        for (String quiguo:guoyin_map.keySet()){
            if (quiguo.split("")[0].equals(date_caizi)){
                String quiguo_det = quiguo.split("")[1];
                String[] quiguo_nayin = year_pillar.split("");
                if (quiguo_det.equals(quiguo_nayin[1])){
                    year_ss.add(guoyin_map.get(quiguo));
                }
            }

            if (quiguo.split("")[0].equals(date_caizi) && quiguo.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(guoyin_map.get(quiguo));
            }

            if (quiguo.split("")[0].equals(date_caizi) && quiguo.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(guoyin_map.get(quiguo));
            }

            if (quiguo.split("")[0].equals(date_caizi) && quiguo.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(guoyin_map.get(quiguo));
            }

            if (quiguo.split("")[0].equals(year_caizi) && !year_caizi.equals(date_caizi) && quiguo.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(guoyin_map.get(quiguo));
            }

            if (quiguo.split("")[0].equals(year_caizi) && !year_caizi.equals(date_caizi) && quiguo.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(guoyin_map.get(quiguo));
            }

            if (quiguo.split("")[0].equals(year_caizi) && !year_caizi.equals(date_caizi) && quiguo.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(guoyin_map.get(quiguo));
            }

            if (quiguo.split("")[0].equals(year_caizi) && !year_caizi.equals(date_caizi) && quiguo.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(guoyin_map.get(quiguo));
            }
        }

        // Day-only reference, with an exact match on the column's second character.
        for (String yangN:yangren_map.keySet()){
            if (yangN.split("")[0].equals(date_caizi) && yangN.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(yangren_map.get(yangN));
            }

            if (yangN.split("")[0].equals(date_caizi) && yangN.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(yangren_map.get(yangN));
            }

            if (yangN.split("")[0].equals(date_caizi) && yangN.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(yangren_map.get(yangN));
            }

            if (yangN.split("")[0].equals(date_caizi) && yangN.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(yangren_map.get(yangN));
            }
        }

        // Same day-only pattern as the previous table.
        for (String fuxing:fuxing_map.keySet()){
            if (fuxing.split("")[0].equals(date_caizi) && fuxing.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(fuxing_map.get(fuxing));
            }

            if (fuxing.split("")[0].equals(date_caizi) && fuxing.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(fuxing_map.get(fuxing));
            }

            if (fuxing.split("")[0].equals(date_caizi) && fuxing.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(fuxing_map.get(fuxing));
            }

            if (fuxing.split("")[0].equals(date_caizi) && fuxing.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(fuxing_map.get(fuxing));
            }
        }

        // month_dz_one is the month pillar's branch, the reference character for the next three
        // tables, as month_dizhi is in festival_test.
        String month_dz_one = month_pillar.split("")[1];
        for (String tiande:tiande_map.keySet()){
            // For the three listed characters tiande_boolean becomes false. Those months are then
            // matched against the pillars' second characters in the block further down instead of
            // their first characters. The month column is never tested against this table.
            boolean tiande_boolean = true;
            if (month_dz_one.equals("午") || month_dz_one.equals("酉") || month_dz_one.equals("卯")){
                tiande_boolean = false;
            }

            if (tiande.split("")[0].equals(month_dz_one)){
                String tt = tiande.split("")[1];
                String[] ff = year_pillar.split("");
                if (tt.equals(ff[0]) && tiande_boolean){
                    year_ss.add(tiande_map.get(tiande));
                }
            }

            if (tiande.split("")[0].equals(month_dz_one) && tiande.split("")[1].equals(date_pillar.split("")[0]) && tiande_boolean){
                date_ss.add(tiande_map.get(tiande));
            }

            if (tiande.split("")[0].equals(month_dz_one) && tiande.split("")[1].equals(hour_pillar.split("")[0]) && tiande_boolean){
                hour_ss.add(tiande_map.get(tiande));
            }

            // This test holds exactly when tiande_boolean is false, so each month takes one of the
            // two matching paths, never both.
            if ("午酉卯".contains(month_dz_one)){
                if (tiande.split("")[0].equals(month_dz_one) && tiande.split("")[1].equals(year_pillar.split("")[1])){
                    year_ss.add(tiande_map.get(tiande));
                }

                if (tiande.split("")[0].equals(month_dz_one) && tiande.split("")[1].equals(date_pillar.split("")[1])){
                    date_ss.add(tiande_map.get(tiande));
                }

                if (tiande.split("")[0].equals(month_dz_one) && tiande.split("")[1].equals(hour_pillar.split("")[1])){
                    hour_ss.add(tiande_map.get(tiande));
                }
            }
        }

        // The key's second character is compared with each pillar's first character, and here the
        // month column is included.
        for (String yunyue: yuede_map.keySet()){
            if (yunyue.split("")[0].equals(month_dz_one) && yunyue.split("")[1].equals(year_pillar.split("")[0])){
                year_ss.add(yuede_map.get(yunyue));
            }

            if (yunyue.split("")[0].equals(month_dz_one) && yunyue.split("")[1].equals(month_pillar.split("")[0])){
                month_ss.add(yuede_map.get(yunyue));
            }

            if (yunyue.split("")[0].equals(month_dz_one) && yunyue.split("")[1].equals(date_pillar.split("")[0])){
                date_ss.add(yuede_map.get(yunyue));
            }

            if (yunyue.split("")[0].equals(month_dz_one) && yunyue.split("")[1].equals(hour_pillar.split("")[0])){
                hour_ss.add(yuede_map.get(yunyue));
            }
        }

        // Compared with the second characters of the year, day and hour pillars; the month column
        // is not tested.
        for (String winsout:tianyi_two_map.keySet()) {
            if (winsout.split("")[0].equals(month_dz_one) && winsout.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(tianyi_two_map.get(winsout));
            }

            if (winsout.split("")[0].equals(month_dz_one) && winsout.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(tianyi_two_map.get(winsout));
            }

            if (winsout.split("")[0].equals(month_dz_one) && winsout.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(tianyi_two_map.get(winsout));
            }
        }

        // The reference is the year pillar's second character. Only month, day and hour columns
        // can receive these values, never the year column.
        for (String u_one:liue_map.keySet()){
            if (u_one.split("")[0].equals(year_pillar.split("")[1]) && u_one.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(liue_map.get(u_one));
            }

            if (u_one.split("")[0].equals(year_pillar.split("")[1]) && u_one.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(liue_map.get(u_one));
            }

            if (u_one.split("")[0].equals(year_pillar.split("")[1]) && u_one.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(liue_map.get(u_one));
            }
        }

        // Year-second-character reference for month, day and hour, as above.
        for (String gg_one:guchen_map.keySet()){
            if (gg_one.split("")[0].equals(year_pillar.split("")[1]) && gg_one.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(guchen_map.get(gg_one));
            }

            if (gg_one.split("")[0].equals(year_pillar.split("")[1]) && gg_one.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(guchen_map.get(gg_one));
            }

            if (gg_one.split("")[0].equals(year_pillar.split("")[1]) && gg_one.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(guchen_map.get(gg_one));
            }
        }

        // Same year-second-character pattern.
        for (String gs:guasu_map.keySet()){
            if (gs.split("")[0].equals(year_pillar.split("")[1]) && gs.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(guasu_map.get(gs));
            }

            if (gs.split("")[0].equals(year_pillar.split("")[1]) && gs.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(guasu_map.get(gs));
            }

            if (gs.split("")[0].equals(year_pillar.split("")[1]) && gs.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(guasu_map.get(gs));
            }
        }

        // First uses the year's second character as reference, then the day's second character for
        // the year, month and hour columns. The second pass is skipped when the two second
        // characters are equal, since the results would repeat.
        for (String xianc:xianchi_map.keySet()){
            if (xianc.split("")[0].equals(year_pillar.split("")[1]) && xianc.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(xianchi_map.get(xianc));
            }

            if (xianc.split("")[0].equals(year_pillar.split("")[1]) && xianc.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(xianchi_map.get(xianc));
            }

            if (xianc.split("")[0].equals(year_pillar.split("")[1]) && xianc.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(xianchi_map.get(xianc));
            }

            if (xianc.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && xianc.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(xianchi_map.get(xianc));
            }

            if (xianc.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) &&  xianc.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(xianchi_map.get(xianc));
            }

            if (xianc.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && xianc.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(xianchi_map.get(xianc));
            }
        }

        // Same two-reference pattern as the previous table.
        for (String wang:wangshen_map.keySet()){
            if (wang.split("")[0].equals(year_pillar.split("")[1]) && wang.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(wangshen_map.get(wang));
            }

            if (wang.split("")[0].equals(year_pillar.split("")[1]) && wang.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(wangshen_map.get(wang));
            }

            if (wang.split("")[0].equals(year_pillar.split("")[1]) && wang.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(wangshen_map.get(wang));
            }

            if (wang.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && wang.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(wangshen_map.get(wang));
            }

            if (wang.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) &&  wang.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(wangshen_map.get(wang));
            }

            if (wang.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && wang.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(wangshen_map.get(wang));
            }
        }

        // Same two-reference pattern, with the day pass guarded by the same inequality.
        for (String jsha:jiesha_map.keySet()){
            if (jsha.split("")[0].equals(year_pillar.split("")[1]) && jsha.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(jiesha_map.get(jsha));
            }

            if (jsha.split("")[0].equals(year_pillar.split("")[1]) && jsha.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(jiesha_map.get(jsha));
            }

            if (jsha.split("")[0].equals(year_pillar.split("")[1]) && jsha.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(jiesha_map.get(jsha));
            }

            if (jsha.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && jsha.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(jiesha_map.get(jsha));
            }

            if (jsha.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) &&  jsha.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(jiesha_map.get(jsha));
            }

            if (jsha.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && jsha.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(jiesha_map.get(jsha));
            }
        }

        // Year-second-character reference only; the year column gets nothing from this table.
        for (String zai :zaisha_map.keySet()){
            if (zai.split("")[0].equals(year_pillar.split("")[1]) && zai.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(zaisha_map.get(zai));
            }

            if (zai.split("")[0].equals(year_pillar.split("")[1]) && zai.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(zaisha_map.get(zai));
            }

            if (zai.split("")[0].equals(year_pillar.split("")[1]) && zai.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(zaisha_map.get(zai));
            }
        }

        // Year-second-character reference only.
        for (String y:yima_map.keySet()){
            if (y.split("")[0].equals(year_pillar.split("")[1]) && y.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(yima_map.get(y));
            }

            if (y.split("")[0].equals(year_pillar.split("")[1]) && y.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(yima_map.get(y));
            }

            if (y.split("")[0].equals(year_pillar.split("")[1]) && y.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(yima_map.get(y));
            }
        }

        // Year-second-character reference only.
        for (String huagg:huagai_map.keySet()){
            if (huagg.split("")[0].equals(year_pillar.split("")[1]) && huagg.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(huagai_map.get(huagg));
            }

            if (huagg.split("")[0].equals(year_pillar.split("")[1]) && huagg.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(huagai_map.get(huagg));
            }

            if (huagg.split("")[0].equals(year_pillar.split("")[1]) && huagg.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(huagai_map.get(huagg));
            }
        }

        // Two-reference pattern: year second character first, then day second character when it
        // differs.
        for (String gjsx:jiangxing_map.keySet()){
            if (gjsx.split("")[0].equals(year_pillar.split("")[1]) && gjsx.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(jiangxing_map.get(gjsx));
            }

            if (gjsx.split("")[0].equals(year_pillar.split("")[1]) && gjsx.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(jiangxing_map.get(gjsx));
            }

            if (gjsx.split("")[0].equals(year_pillar.split("")[1]) && gjsx.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(jiangxing_map.get(gjsx));
            }

            if (gjsx.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && gjsx.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(jiangxing_map.get(gjsx));
            }

            if (gjsx.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && gjsx.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(jiangxing_map.get(gjsx));
            }

            if (gjsx.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && gjsx.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(jiangxing_map.get(gjsx));
            }
        }

        //去掉重复和空白的神煞
        ArrayList<String> yearShenShaNoChongUnique = new ArrayList<>();
        // Each output list keeps the first occurrence of every value, in collection order.
        ArrayList<String> monthShenShaNoChongUnique = new ArrayList<>();
        ArrayList<String> dateShenShaNoChongUnique = new ArrayList<>();
        ArrayList<String> hourShenShaNoChongUnique = new ArrayList<>();

        // ArrayList.contains keeps this quadratic, which is fine for a few dozen entries. Exactly
        // " " is dropped, but an empty string is kept. Example: ["X", " ", "Y", "X"] becomes ["X",
        // "Y"].
        for (String shensha_five :year_ss){
            if ( !yearShenShaNoChongUnique.contains(shensha_five) && !shensha_five.equals(" ")){
                yearShenShaNoChongUnique.add(shensha_five);
            }
        }

        for (String shensha_four:month_ss){
            if ( !monthShenShaNoChongUnique.contains(shensha_four)  && !shensha_four.equals(" ")){
                Log.d("月柱神煞",shensha_four);
                monthShenShaNoChongUnique.add(shensha_four);
            }
        }

        for (String shennsha_three:date_ss){
            if ( !dateShenShaNoChongUnique.contains(shennsha_three) && !shennsha_three.equals(" ")){
                dateShenShaNoChongUnique.add(shennsha_three);
            }
        }

        for (String shennsha_two:hour_ss){
            if ( !hourShenShaNoChongUnique.contains(shennsha_two)&& !shennsha_two.equals(" ")){
                hourShenShaNoChongUnique.add(shennsha_two);
            }
        }

        // The largest list decides how many rows all four columns show. Example: sizes 2, 0, 5, 1
        // sort to {0,1,2,5}, giving 5, so only seven_row_six is hidden. A maximum of 0 matches no
        // case, and rows and cells keep what the previous call left.
        int[] shensha_length = {yearShenShaNoChongUnique.size(),monthShenShaNoChongUnique.size(),dateShenShaNoChongUnique.size(),hourShenShaNoChongUnique.size()};
        Arrays.sort(shensha_length);
        int shen_sha_max = shensha_length[3];
        //神煞最多显示六行，超过六个按六行处理

        switch (shen_sha_max > 6 ? 6 : shen_sha_max){
            // One row: seven_row_two through seven_row_six are hidden and only the first cell per
            // column stays.
            case 1:{
                LinearLayout one_row = view.findViewById(R.id.seven_row_two);
                one_row.setVisibility(View.GONE);

                LinearLayout two_row = view.findViewById(R.id.seven_row_three);
                two_row.setVisibility(View.GONE);

                LinearLayout three_row =  view.findViewById(R.id.seven_row_four);
                three_row.setVisibility(View.GONE);

                LinearLayout four_row = view.findViewById(R.id.seven_row_five);
                four_row.setVisibility(View.GONE);

                LinearLayout five_row = view.findViewById(R.id.seven_row_six);
                five_row.setVisibility(View.GONE);

                // Each column's cells are gathered in row order into a list, blanked, and only
                // then filled, so a column with fewer values than rows shows blanks instead of
                // stale text.
                first_year_ss = view.findViewById(R.id.first_year_shensha);
                ArrayList<TextView>  A_year_one = new ArrayList<>();
                A_year_one.add(first_year_ss);
                clearPageData(A_year_one);

                first_month_ss = view.findViewById(R.id.first_month_shensha);
                ArrayList<TextView> A_month_one = new ArrayList<>();
                A_month_one.add(first_month_ss);
                clearPageData(A_month_one);

                first_date_ss = view.findViewById(R.id.first_date_shensha);
                ArrayList<TextView> A_date_one = new ArrayList<>();
                A_date_one.add(first_date_ss);
                clearPageData(A_date_one);

                first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                ArrayList<TextView> A_hour_one = new ArrayList<>();
                A_hour_one.add(first_hour_ss);
                clearPageData(A_hour_one);

                // The fill runs after all four clears. Each list has at most one entry here,
                // because the maximum size was 1.
                addDataToPage(A_year_one,yearShenShaNoChongUnique);
                addDataToPage(A_month_one,monthShenShaNoChongUnique);
                addDataToPage(A_date_one,dateShenShaNoChongUnique);
                addDataToPage(A_hour_one,hourShenShaNoChongUnique);

                break;
            }

            // Two rows: rows three to six are hidden, and the first two cells of each column are
            // bound, cleared and filled.
            case 2:{
                LinearLayout two_row = view.findViewById(R.id.seven_row_three);
                two_row.setVisibility(View.GONE);

                LinearLayout three_row =  view.findViewById(R.id.seven_row_four);
                three_row.setVisibility(View.GONE);

                LinearLayout four_row = view.findViewById(R.id.seven_row_five);
                four_row.setVisibility(View.GONE);

                LinearLayout five_row = view.findViewById(R.id.seven_row_six);
                five_row.setVisibility(View.GONE);


                first_year_ss = view.findViewById(R.id.first_year_shensha);
                second_year_ss = view.findViewById(R.id.two_year_shensha);
                ArrayList<TextView> A_year_two = new ArrayList<>();
                A_year_two.add(first_year_ss);
                A_year_two.add(second_year_ss);
                clearPageData(A_year_two);

                first_month_ss = view.findViewById(R.id.first_month_shensha);
                second_month_ss = view.findViewById(R.id.two_month_shensha);
                ArrayList<TextView> A_month_two = new ArrayList<>();
                A_month_two.add(first_month_ss);
                A_month_two.add(second_month_ss);
                clearPageData(A_month_two);

                first_date_ss = view.findViewById(R.id.first_date_shensha);
                second_date_ss = view.findViewById(R.id.two_date_shensha);
                ArrayList<TextView> A_date_two = new ArrayList<>();
                A_date_two.add(first_date_ss);
                A_date_two.add(second_date_ss);
                clearPageData(A_date_two);

                first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                ArrayList<TextView> A_hour_two = new ArrayList<>();
                A_hour_two.add(first_hour_ss);
                A_hour_two.add(second_hour_ss);
                clearPageData(A_hour_two);

                addDataToPage(A_year_two,yearShenShaNoChongUnique);
                addDataToPage(A_month_two,monthShenShaNoChongUnique);
                addDataToPage(A_date_two,dateShenShaNoChongUnique);
                addDataToPage(A_hour_two,hourShenShaNoChongUnique);
                break;
            }

            // Three rows: rows four to six are hidden.
            case 3:{
                LinearLayout three_row =  view.findViewById(R.id.seven_row_four);
                three_row.setVisibility(View.GONE);

                LinearLayout four_row = view.findViewById(R.id.seven_row_five);
                four_row.setVisibility(View.GONE);

                LinearLayout five_row = view.findViewById(R.id.seven_row_six);
                five_row.setVisibility(View.GONE);

                first_year_ss = view.findViewById(R.id.first_year_shensha);
                second_year_ss = view.findViewById(R.id.two_year_shensha);
                three_year_ss = view.findViewById(R.id.three_year_shensha);
                ArrayList<TextView> A_year_three = new ArrayList<>();
                A_year_three.add(first_year_ss);
                A_year_three.add(second_year_ss);
                A_year_three.add(three_year_ss);
                clearPageData(A_year_three);

                first_month_ss = view.findViewById(R.id.first_month_shensha);
                second_month_ss = view.findViewById(R.id.two_month_shensha);
                three_month_ss = view.findViewById(R.id.three_month_shensha);
                ArrayList<TextView> A_month_three = new ArrayList<>();
                A_month_three.add(first_month_ss);
                A_month_three.add(second_month_ss);
                A_month_three.add(three_month_ss);
                clearPageData(A_month_three);

                first_date_ss = view.findViewById(R.id.first_date_shensha);
                second_date_ss = view.findViewById(R.id.two_date_shensha);
                three_date_ss = view.findViewById(R.id.three_date_shensha);
                ArrayList<TextView> A_date_three = new ArrayList<>();
                A_date_three.add(first_date_ss);
                A_date_three.add(second_date_ss);
                A_date_three.add(three_date_ss);
                clearPageData(A_date_three);

                first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                ArrayList<TextView> A_hour_three = new ArrayList<>();
                A_hour_three.add(first_hour_ss);
                A_hour_three.add(second_hour_ss);
                A_hour_three.add(three_hour_ss);
                clearPageData(A_hour_three);

                addDataToPage(A_year_three,yearShenShaNoChongUnique);
                addDataToPage(A_month_three,monthShenShaNoChongUnique);
                addDataToPage(A_date_three,dateShenShaNoChongUnique);
                addDataToPage(A_hour_three,hourShenShaNoChongUnique);

                break;
            }

            // Four rows: rows five and six are hidden.
            case 4:{
                LinearLayout four_row = view.findViewById(R.id.seven_row_five);
                four_row.setVisibility(View.GONE);

                LinearLayout five_row = view.findViewById(R.id.seven_row_six);
                five_row.setVisibility(View.GONE);

                first_year_ss = view.findViewById(R.id.first_year_shensha);
                second_year_ss = view.findViewById(R.id.two_year_shensha);
                three_year_ss = view.findViewById(R.id.three_year_shensha);
                four_year_ss = view.findViewById(R.id.four_year_shensha);
                ArrayList<TextView> A_year_four = new ArrayList<>();
                A_year_four.add(first_year_ss);
                A_year_four.add(second_year_ss);
                A_year_four.add(three_year_ss);
                A_year_four.add(four_year_ss);
                clearPageData(A_year_four);

                first_month_ss = view.findViewById(R.id.first_month_shensha);
                second_month_ss = view.findViewById(R.id.two_month_shensha);
                three_month_ss = view.findViewById(R.id.three_month_shensha);
                four_month_ss = view.findViewById(R.id.four_month_shensha);
                ArrayList<TextView> A_month_four = new ArrayList<>();
                A_month_four.add(first_month_ss);
                A_month_four.add(second_month_ss);
                A_month_four.add(three_month_ss);
                A_month_four.add(four_month_ss);
                clearPageData(A_month_four);

                first_date_ss = view.findViewById(R.id.first_date_shensha);
                second_date_ss = view.findViewById(R.id.two_date_shensha);
                three_date_ss = view.findViewById(R.id.three_date_shensha);
                four_date_ss = view.findViewById(R.id.four_date_shensha);
                ArrayList<TextView> A_date_four = new ArrayList<>();
                A_date_four.add(first_date_ss);
                A_date_four.add(second_date_ss);
                A_date_four.add(three_date_ss);
                A_date_four.add(four_date_ss);
                clearPageData(A_date_four);

                first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                four_hour_ss = view.findViewById(R.id.four_hour_shensha);
                ArrayList<TextView> A_hour_four = new ArrayList<>();
                A_hour_four.add(first_hour_ss);
                A_hour_four.add(second_hour_ss);
                A_hour_four.add(three_hour_ss);
                A_hour_four.add(four_hour_ss);
                clearPageData(A_hour_four);

                addDataToPage(A_year_four,yearShenShaNoChongUnique);
                addDataToPage(A_month_four,monthShenShaNoChongUnique);
                addDataToPage(A_date_four,dateShenShaNoChongUnique);
                addDataToPage(A_hour_four,hourShenShaNoChongUnique);
                break;
            }

            // Five rows: only seven_row_six is hidden.
            case 5:{
                LinearLayout five_row = view.findViewById(R.id.seven_row_six);
                five_row.setVisibility(View.GONE);

                first_year_ss = view.findViewById(R.id.first_year_shensha);
                second_year_ss = view.findViewById(R.id.two_year_shensha);
                three_year_ss = view.findViewById(R.id.three_year_shensha);
                four_year_ss = view.findViewById(R.id.four_year_shensha);
                five_year_ss = view.findViewById(R.id.five_year_shensha);
                ArrayList<TextView> A_year_five = new ArrayList<>();
                A_year_five.add(first_year_ss);
                A_year_five.add(second_year_ss);
                A_year_five.add(three_year_ss);
                A_year_five.add(four_year_ss);
                A_year_five.add(five_year_ss);
                clearPageData(A_year_five);

                first_month_ss = view.findViewById(R.id.first_month_shensha);
                second_month_ss = view.findViewById(R.id.two_month_shensha);
                three_month_ss = view.findViewById(R.id.three_month_shensha);
                four_month_ss = view.findViewById(R.id.four_month_shensha);
                five_month_ss = view.findViewById(R.id.five_month_shensha);
                ArrayList<TextView> A_month_five = new ArrayList<>();
                A_month_five.add(first_month_ss);
                A_month_five.add(second_month_ss);
                A_month_five.add(three_month_ss);
                A_month_five.add(four_month_ss);
                A_month_five.add(five_month_ss);
                clearPageData(A_month_five);

                first_date_ss = view.findViewById(R.id.first_date_shensha);
                second_date_ss = view.findViewById(R.id.two_date_shensha);
                three_date_ss = view.findViewById(R.id.three_date_shensha);
                four_date_ss = view.findViewById(R.id.four_date_shensha);
                five_date_ss = view.findViewById(R.id.five_date_shensha);
                ArrayList<TextView> A_date_five = new ArrayList<>();
                A_date_five.add(first_date_ss);
                A_date_five.add(second_date_ss);
                A_date_five.add(three_date_ss);
                A_date_five.add(four_date_ss);
                A_date_five.add(five_date_ss);
                clearPageData(A_date_five);

                first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                four_hour_ss = view.findViewById(R.id.four_hour_shensha);
                five_hour_ss = view.findViewById(R.id.five_hour_shensha);
                ArrayList<TextView> A_hour_five = new ArrayList<>();
                A_hour_five.add(first_hour_ss);
                A_hour_five.add(second_hour_ss);
                A_hour_five.add(three_hour_ss);
                A_hour_five.add(four_hour_ss);
                A_hour_five.add(five_hour_ss);
                clearPageData(A_hour_five);

                addDataToPage(A_year_five,yearShenShaNoChongUnique);
                addDataToPage(A_month_five,monthShenShaNoChongUnique);
                addDataToPage(A_date_five,dateShenShaNoChongUnique);
                addDataToPage(A_hour_five,hourShenShaNoChongUnique);
                break;
            }

            // Six rows: nothing is hidden and visibility is left as it was. Lists longer than six
            // show only their first six values, because addDataToPage handles indices 0 to 5 only.
            case 6:{
                first_year_ss = view.findViewById(R.id.first_year_shensha);
                second_year_ss = view.findViewById(R.id.two_year_shensha);
                three_year_ss = view.findViewById(R.id.three_year_shensha);
                four_year_ss = view.findViewById(R.id.four_year_shensha);
                five_year_ss = view.findViewById(R.id.five_year_shensha);
                six_year_ss = view.findViewById(R.id.six_year_shensha);
                ArrayList<TextView> A_year_six = new ArrayList<>();
                A_year_six.add(first_year_ss);
                A_year_six.add(second_year_ss);
                A_year_six.add(three_year_ss);
                A_year_six.add(four_year_ss);
                A_year_six.add(five_year_ss);
                A_year_six.add(six_year_ss);
                clearPageData(A_year_six);

                first_month_ss = view.findViewById(R.id.first_month_shensha);
                second_month_ss = view.findViewById(R.id.two_month_shensha);
                three_month_ss = view.findViewById(R.id.three_month_shensha);
                four_month_ss = view.findViewById(R.id.four_month_shensha);
                five_month_ss = view.findViewById(R.id.five_month_shensha);
                six_month_ss = view.findViewById(R.id.six_month_shensha);
                ArrayList<TextView> A_month_six = new ArrayList<>();
                A_month_six.add(first_month_ss);
                A_month_six.add(second_month_ss);
                A_month_six.add(three_month_ss);
                A_month_six.add(four_month_ss);
                A_month_six.add(five_month_ss);
                A_month_six.add(six_month_ss);
                clearPageData(A_month_six);

                first_date_ss = view.findViewById(R.id.first_date_shensha);
                second_date_ss = view.findViewById(R.id.two_date_shensha);
                three_date_ss = view.findViewById(R.id.three_date_shensha);
                four_date_ss = view.findViewById(R.id.four_date_shensha);
                five_date_ss = view.findViewById(R.id.five_date_shensha);
                six_date_ss = view.findViewById(R.id.six_date_shensha);
                ArrayList<TextView>  A_date_six = new ArrayList<>();
                A_date_six.add(first_date_ss);
                A_date_six.add(second_date_ss);
                A_date_six.add(three_date_ss);
                A_date_six.add(four_date_ss);
                A_date_six.add(five_date_ss);
                A_date_six.add(six_date_ss);
                clearPageData(A_date_six);

                first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                four_hour_ss = view.findViewById(R.id.four_hour_shensha);
                five_hour_ss = view.findViewById(R.id.five_hour_shensha);
                six_hour_ss = view.findViewById(R.id.six_hour_shensha);
                ArrayList<TextView> A_hour_six = new ArrayList<>();
                A_hour_six.add(first_hour_ss);
                A_hour_six.add(second_hour_ss);
                A_hour_six.add(three_hour_ss);
                A_hour_six.add(four_hour_ss);
                A_hour_six.add(five_hour_ss);
                A_hour_six.add(six_hour_ss);
                clearPageData(A_hour_six);

                addDataToPage(A_year_six,yearShenShaNoChongUnique);
                addDataToPage(A_month_six,monthShenShaNoChongUnique);
                addDataToPage(A_date_six,dateShenShaNoChongUnique);
                addDataToPage(A_hour_six,hourShenShaNoChongUnique);
                break;
            }
        }
    }

    /**
     * Writes one_list[j] into all_page[j] for each index that has a case, 0 to 5; later entries
     * are ignored. The callers size all_page as the capped maximum, so every index reached here
     * exists in all_page.
     */
    public void addDataToPage(ArrayList<TextView> all_page,ArrayList<String> one_list){
        for (int j = 0;j < one_list.size();j++){
            switch (j) {
                case 0:{
                    // If the write fails, the cell is set to blank text instead, so the loop
                    // carries on with the next entry.
                    try {
                        all_page.get(0).setText(one_list.get(0));
                    }catch (Exception e){
                        all_page.get(0).setText("");
                    }
                }
                break;

                case 1:{
                    try {
                        all_page.get(1).setText(one_list.get(1));
                    }catch (Exception e){
                        all_page.get(1).setText("");
                    }
                }
                break;

                case 2:{
                    try {
                        all_page.get(2).setText(one_list.get(2));
                    }catch (Exception e){
                        all_page.get(2).setText("");
                    }
                }
                break;

                case 3:{
                    try {
                        all_page.get(3).setText(one_list.get(3));
                    }catch (Exception e){
                        all_page.get(3).setText("");
                    }
                }
                break;

                case 4:{
                    try {
                        all_page.get(4).setText(one_list.get(4));
                    }catch (Exception e){
                        all_page.get(4).setText("");
                    }
                }
                break;

                case 5:{
                    try {
                        all_page.get(5).setText(one_list.get(5));
                    }catch (Exception e){
                        all_page.get(5).setText("");
                    }
                }
                break;
            }
        }
    }

    //清空神煞各格的文字
    public void clearPageData(ArrayList<TextView> all_page){
        // Sets up to the first six cells to blank text; cells past index 5 are not touched. It is
        // called before addDataToPage so that a column with fewer values than visible rows shows
        // no leftover text.
        for (int j = 0;j < all_page.size();j++){
            switch (j) {
                case 0:{
                    all_page.get(0).setText("");
                }
                break;

                case 1:{
                    all_page.get(1).setText("");
                }
                break;

                case 2:{
                    all_page.get(2).setText("");
                }
                break;

                case 3:{
                    all_page.get(3).setText("");
                }
                break;

                case 4:{
                    all_page.get(4).setText("");
                }
                break;

                case 5:{
                    all_page.get(5).setText("");
                }
                break;
            }
        }
    }

    /**
     * Returns {lunar year, lunar month, lunar day} only when thisTime is earlier in the day than
     * the named term's clock time. It returns null for equal or later times and for any jieQi
     * outside the twelve handled names. thisTime needs a yyyy-MM-dd date, one space, then a time
     * starting HH:mm. A missing part throws ArrayIndexOutOfBoundsException, and non-numeric fields
     * throw NumberFormatException. ParseException comes from getCalendarDetail.
     */
    public String[] getYearAndMonth(String jieQi, String thisTime) throws ParseException {
        //存放获取的农历年、月、日
        String month[]=new String[3];
        // The table is keyed by the year text and holds one string array per year. getContext() is
        // null for a detached fragment. If a year has no entry, data.get returns null and the
        // indexing inside every case throws NullPointerException.
        Map<String,String[]> data = ChangeChinese24.getFestivalData(getContext());
        //按空格分离成日期和时间两个字符串
        String[] s=thisTime.split(" ");
        //取日期中的年份
        String year = s[0].split("-")[0];
        // Term hour and minute as text, cut from whichever table entry the running case selects.
        String time_shi;
        String time_fen;
        // One holder per case, all starting null. Whichever case runs stores the same year row in
        // its own variable, so the cases differ only in the column index they read.
        String[] daxue = null;
        String[] xiaohan = null;
        String[] lichun = null;
        String[] liqiu = null;
        String[] jingzhe = null;
        String[] bailu = null;
        String[] hanlu = null;
        String[] lidong = null;
        String[] qingming = null;
        String[] mangzhong = null;
        String[] xiaoshu = null;
        String[] lixia = null;

        //比较节气时间和此时时间的大小
        switch (jieQi) {
            // Reads column 10 of the year row. Example: term at 18:30 and thisTime "2023-12-07
            // 17:45" gives 17 < 18, so the early branch runs. At "2023-12-07 18:30" hour and
            // minute tie, and the case falls through to null.
            case "大雪":
                daxue = data.get(year);
                // split(" ")[1] drops the entry's date, then split(":") gives the hour at [0] and
                // the minute at [1]. Seconds after a second colon are ignored, and the entry's own
                // date is never compared with thisTime.
                time_shi = daxue[10].split(" ")[1].split(":")[0];
                time_fen = daxue[10].split(" ")[1].split(":")[1];

                // The caller's time is cut the same way, so only its hour and minute take part;
                // seconds never decide the result.
                String time_shi1=s[1].split(":")[0];
                String time_fen1=s[1].split(":")[1];
                // parseInt accepts leading zeros, so "08" becomes 8 and the comparisons below are
                // numeric rather than textual.
                int shi = Integer.parseInt(time_shi);
                int fen = Integer.parseInt(time_fen);
                int shi1 = Integer.parseInt(time_shi1);
                int fen1 = Integer.parseInt(time_fen1);

                //此时时间早于节气时间：农历年、月按前一天取，农历日按当天取
                if (shi1 < shi) {
                    // Builds the previous day as text: the day field is parsed, reduced by one and
                    // rejoined without zero padding, so "2023-12-07" becomes "2023-12-6". Year and
                    // month are passed through unchanged, so on the 1st the string carries day 0
                    // and the outcome rests on how getCalendarDetail parses it.
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    // The lunar day comes from the unshifted date, so the returned day always
                    // matches thisTime while year and month come from the day before.
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    // Returning here skips the break. Reaching the break means the time was not
                    // earlier, and control ends at the final return null.
                    return month;

                } else if (shi1 == shi && fen1 < fen) {
                    // Minute tie-break: when the hours are equal, an earlier minute still counts
                    // as before the term, e.g. term 18:30 and time 18:29 gives 29 < 30.
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Reached when thisTime is at or after the term's hour and minute; the method then
                // returns null.
                break;
            case "小寒":

                // Column 11 is the highest index any case reads, so this case needs at least
                // twelve entries in the row; a shorter row throws ArrayIndexOutOfBoundsException.
                xiaohan = data.get(year);
                time_shi = xiaohan[11].split(" ")[1].split(":")[0];
                time_fen = xiaohan[11].split(" ")[1].split(":")[1];


                String time_shi2=s[1].split(":")[0];
                String time_fen2=s[1].split(":")[1];
                // shi2 and fen2 hold the term's values and shi3 and fen3 the caller's. Numbered
                // names pair up differently in each case, so check which pair is which before
                // editing a comparison.
                int shi2 = Integer.parseInt(time_shi);
                int fen2 = Integer.parseInt(time_fen);
                int shi3 = Integer.parseInt(time_shi2);
                int fen3 = Integer.parseInt(time_fen2);

                // Example: term time 05:10 and thisTime "2024-01-06 04:59" gives 4 < 5, so the
                // previous date "2024-01-5" supplies the lunar year and month.
                if (shi3 < shi2) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi3 == shi2 && fen3 < fen2) {
                    // Only reached on an hour tie, e.g. term 05:10 and time 05:09 gives 9 < 10.
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Times at or after the term end here with a null result.
                break;
            case "立春":

                lichun = data.get(year);
                // Column 0 of the year row holds this term's entry.
                time_shi = lichun[0].split(" ")[1].split(":")[0];
                time_fen = lichun[0].split(" ")[1].split(":")[1];

                String time_shi3=s[1].split(":")[0];
                String time_fen3=s[1].split(":")[1];
                int shi4 = Integer.parseInt(time_shi);
                int fen4 = Integer.parseInt(time_fen);
                int shi5 = Integer.parseInt(time_shi3);
                int fen5 = Integer.parseInt(time_fen3);

                // This early branch stores the previous date in a named string and parses with
                // Integer.parseInt instead of Integer.valueOf. Both read the day the same way, so
                // the date passed on matches the other branches.
                if (shi5 < shi4) {
                    String presDate = s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.parseInt(s[0].split("-")[2]) - 1);
                    // Debug log of the derived previous date; it does not affect the result.
                    Log.d("哈哈哈哈哈",presDate);


                    // Example: thisTime "2024-02-04 10:00" with the term at 16:27 gives 10 < 16,
                    // so "2024-02-3" is converted for the lunar year and month.
                    ChinaDateAndFestivals.Element element = ChinaDateAndFestivals.getCalendarDetail(presDate, "yyyy-MM-dd");
                    month[0] = element.getcYear();
                    month[1] = element.getcMonth();

                    // The day element is looked up on the caller's own date, so two
                    // getCalendarDetail calls run per early result.
                    ChinaDateAndFestivals.Element element1 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = element1.getcDay();
                    return month;

                } else if (shi5 == shi4 && fen5 < fen4) {
                    // Equal-hour path. Apart from building the date inline, it returns the same
                    // array the hour branch would for the same date.
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Equal or later times exit to the final null.
                break;
            case "惊蛰":
                // Debug markers in this case only log and do not change control flow.
                Log.d("jingzhe1", "jingzhe1");
                jingzhe = data.get(year);
                // Column 1 of the year row holds this term's entry.
                time_shi = jingzhe[1].split(" ")[1].split(":")[0];
                time_fen = jingzhe[1].split(" ")[1].split(":")[1];

                String time_shi5=s[1].split(":")[0];
                String time_fen5=s[1].split(":")[1];
                int shi8 = Integer.parseInt(time_shi);
                int fen8 = Integer.parseInt(time_fen);
                int shi9 = Integer.parseInt(time_shi5);
                int fen9= Integer.parseInt(time_fen5);

                // Example: term 04:23 and time 03:50 gives 3 < 4, so the previous day's lunar year
                // and month are used.
                if (shi9 < shi8) {
                    // Logs entry into the early branch; it has no effect on the array returned.
                    Log.d("jingzhe2", "jingzhe2");
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                } else if (shi9 == shi8 && fen9 < fen8) {
                    // Hour tie, e.g. term 04:23 and time 04:10 gives 10 < 23.
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Not earlier, so the result is null.
                break;
            case "清明":
                qingming = data.get(year);
                // Column 2 of the year row holds this term's entry.
                time_shi = qingming[2].split(" ")[1].split(":")[0];
                time_fen = qingming[2].split(" ")[1].split(":")[1];

                String time_shi6=s[1].split(":")[0];
                String time_fen6=s[1].split(":")[1];
                int shi10 = Integer.parseInt(time_shi);
                int fen10 = Integer.parseInt(time_fen);
                int shi11 = Integer.parseInt(time_shi6);
                int fen11= Integer.parseInt(time_fen6);

                // Example: term 09:02 and time 08:59 gives 8 < 9; the date's day field is reduced
                // by one before conversion.
                if (shi11 < shi10) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi11 == shi10 && fen11 < fen10) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Equal or later times end in null.
                break;
            case "立夏":
                lixia = data.get(year);
                // Column 3 of the year row holds this term's entry.
                time_shi = lixia[3].split(" ")[1].split(":")[0];
                time_fen = lixia[3].split(" ")[1].split(":")[1];

                String time_shi7=s[1].split(":")[0];
                String time_fen7=s[1].split(":")[1];
                int shi12 = Integer.parseInt(time_shi);
                int fen12 = Integer.parseInt(time_fen);
                int shi13 = Integer.parseInt(time_shi7);
                int fen13= Integer.parseInt(time_fen7);

                // Example: term 13:10 and time "2024-05-05 12:00" gives 12 < 13, so "2024-05-4" is
                // converted.
                if (shi13 < shi12) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi13 == shi12 && fen13 < fen12) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Equal or later times end in null.
                break;
            case"芒种":
                mangzhong = data.get(year);
                // Column 4 of the year row holds this term's entry.
                time_shi = mangzhong[4].split(" ")[1].split(":")[0];
                time_fen = mangzhong[4].split(" ")[1].split(":")[1];

                String time_shi9=s[1].split(":")[0];
                String time_fen9=s[1].split(":")[1];
                int shi16 = Integer.parseInt(time_shi);
                int fen16= Integer.parseInt(time_fen);
                int shi17 = Integer.parseInt(time_shi9);
                int fen17= Integer.parseInt(time_fen9);

                // Example: term 20:10 and time 07:30 gives 7 < 20, so the earlier branch is taken
                // even though the gap is many hours.
                if (shi17 < shi16) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi17 == shi16 && fen17 < fen16) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }

                // Equal or later times end in null.
                break;
            case"小暑":
                xiaoshu = data.get(year);
                // Column 5 of the year row holds this term's entry.
                time_shi = xiaoshu[5].split(" ")[1].split(":")[0];
                time_fen = xiaoshu[5].split(" ")[1].split(":")[1];

                String time_shi11=s[1].split(":")[0];
                String time_fen11=s[1].split(":")[1];
                int shi20 = Integer.parseInt(time_shi);
                int fen20= Integer.parseInt(time_fen);
                int shi21 = Integer.parseInt(time_shi11);
                int fen21= Integer.parseInt(time_fen11);

                // Example: term 06:20 and time 06:30 gives equal hours and 30 > 20, so neither
                // branch runs and null is returned.
                if (shi21 < shi20) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi21 == shi20 && fen21 < fen20) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Equal or later times end in null.
                break;
            case"立秋":
                liqiu = data.get(year);
                // Column 6 of the year row holds this term's entry.
                time_shi = liqiu[6].split(" ")[1].split(":")[0];
                time_fen = liqiu[6].split(" ")[1].split(":")[1];

                String time_shi13=s[1].split(":")[0];
                String time_fen13=s[1].split(":")[1];
                int shi24 = Integer.parseInt(time_shi);
                int fen24= Integer.parseInt(time_fen);
                int shi25 = Integer.parseInt(time_shi13);
                int fen25= Integer.parseInt(time_fen13);

                // Example: term 16:09 and time 15:00 gives 15 < 16, so the previous day's lunar
                // year and month are returned with today's lunar day.
                if (shi25 < shi24) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi25 == shi24 && fen25 < fen24) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Equal or later times end in null.
                break;
            case"白露":
                bailu = data.get(year);
                // Column 7 of the year row holds this term's entry.
                time_shi = bailu[7].split(" ")[1].split(":")[0];
                time_fen = bailu[7].split(" ")[1].split(":")[1];

                String time_shi17=s[1].split(":")[0];
                String time_fen17=s[1].split(":")[1];
                int shi28 = Integer.parseInt(time_shi);
                int fen28= Integer.parseInt(time_fen);
                int shi29 = Integer.parseInt(time_shi17);
                int fen29= Integer.parseInt(time_fen17);

                // Example: term 19:11 and time 19:11 ties on both fields, so neither branch runs
                // and null is returned.
                if (shi29 < shi28) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi29 == shi28 && fen29 < fen28) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Equal or later times end in null.
                break;
            case"寒露":
                hanlu = data.get(year);
                // Column 8 of the year row holds this term's entry.
                time_shi = hanlu[8].split(" ")[1].split(":")[0];
                time_fen = hanlu[8].split(" ")[1].split(":")[1];

                // time_shi21 and time_fen12 both come from thisTime's time field, even though
                // their suffixes differ.
                String time_shi21=s[1].split(":")[0];
                String time_fen12=s[1].split(":")[1];
                int shi32 = Integer.parseInt(time_shi);
                int fen32= Integer.parseInt(time_fen);
                int shi33 = Integer.parseInt(time_shi21);
                int fen33= Integer.parseInt(time_fen12);

                // Example: term 10:56 and time 10:55 fails the hour test (10 is not below 10) and
                // passes the minute test below.
                if (shi33 < shi32) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi33 == shi32 && fen33 < fen32) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Equal or later times end in null.
                break;
            case"立冬":
                lidong = data.get(year);
                // Column 9 of the year row holds this term's entry.
                time_shi = lidong[9].split(" ")[1].split(":")[0];
                time_fen = lidong[9].split(" ")[1].split(":")[1];

                String time_shi25=s[1].split(":")[0];
                String time_fen25=s[1].split(":")[1];
                int shi36 = Integer.parseInt(time_shi);
                int fen36= Integer.parseInt(time_fen);
                int shi37 = Integer.parseInt(time_shi25);
                int fen37= Integer.parseInt(time_fen25);

                // Example: term 11:20 and time 00:05 gives 0 < 11, so the earlier branch runs.
                if (shi37 < shi36) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;

                } else if (shi37 == shi36 && fen37 < fen36) {
                    ChinaDateAndFestivals.Element calendarDetail = ChinaDateAndFestivals.getCalendarDetail(s[0].split("-")[0] + "-" + s[0].split("-")[1] + "-" + String.valueOf(Integer.valueOf(s[0].split("-")[2])-1), "yyyy-MM-dd");
                    month[0] = calendarDetail.getcYear();
                    month[1] = calendarDetail.getcMonth();
                    ChinaDateAndFestivals.Element calendarDetail2 = ChinaDateAndFestivals.getCalendarDetail(s[0], "yyyy-MM-dd");
                    month[2] = calendarDetail2.getcDay();
                    return month;
                }
                // Equal or later times end in null.
                break;

        }
        // Null covers unknown term names and every case whose time was not earlier, so callers
        // must check for null before reading the array.
        return null;
    }

    /**
     * Returns a solid rectangle in the line_gray color. The radius array follows
     * GradientDrawable.setCornerRadii, which takes eight values: an x/y pair for each corner,
     * starting at top-left and going clockwise.
     */
    private Drawable getRoundedDrawable(float[] radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(this.getResources().getColor(R.color.line_gray));
        drawable.setCornerRadii(radius);
        return drawable;
    }

    /**
     * 得到某月有多少天数（month 从 0 开始）
     */
    public int getMonthDays(int year, int month) {

        // Gregorian leap-year rule: divisible by 4 but not by 100, or divisible by 400. For
        // example, year 8 gives 29, year 100 gives 28 and year 400 gives 29.
        if (month == 1) {
            if (((year % 4 == 0) && !(year % 100 == 0)) || (year % 400 == 0)) {
                return 29;
            } else {
                return 28;
            }
        } else {
            // A month outside 0 to 11 throws ArrayIndexOutOfBoundsException here, because no range
            // check comes before the array read.
            return this.solarMonth[month];
        }
    }

    /**
     * 五行详情点击事件
     */
    public void fiveElementClick() {
        five_element.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FiveElementActivity.class);
                Bundle bundle = new Bundle();
                // lifeContent is read when the click happens, not when the listener is attached,
                // so the activity gets whatever value the field holds at that moment. A null value
                // is stored as null under the "lifeContent" key.
                bundle.putString("lifeContent", lifeContent);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * 十神详情点击事件
     */
    public void tenElementClick() {
        ten_element.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as fiveElementClick, with only the target activity changed, so both
                // detail screens get the same "lifeContent" extra.
                Intent intent = new Intent(getActivity(), TenElementActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("lifeContent", lifeContent);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /**
     * Each asset is read into a string and then parsed into a map, one after another on the
     * calling thread. Every read passes getContext(), which is null while the fragment is not
     * attached, so call this only after attachment.
     */
    public void loadData() {
        String tyStr = ReadYaml.readYaml(getContext(), "file/tyData.yaml");
        tianyi_map = ReadYaml.parseYaml(tyStr);

        String tjStr = ReadYaml.readYaml(getContext(), "file/tjData.yaml");
        taiji_map = ReadYaml.parseYaml(tjStr);

        String wcStr = ReadYaml.readYaml(getContext(), "file/wcData.yaml");
        wenchang_map = ReadYaml.parseYaml(wcStr);

        String jyStr = ReadYaml.readYaml(getContext(), "file/jyData.yaml");
        jinyu_map = ReadYaml.parseYaml(jyStr);

        String lsStr = ReadYaml.readYaml(getContext(), "file/lsData.yaml");
        lushen_map = ReadYaml.parseYaml(lsStr);

        String gyStr = ReadYaml.readYaml(getContext(), "file/gyData.yaml");
        guoyin_map = ReadYaml.parseYaml(gyStr);

        String yrStr = ReadYaml.readYaml(getContext(), "file/yrData.yaml");
        yangren_map = ReadYaml.parseYaml(yrStr);

        String fxStr = ReadYaml.readYaml(getContext(), "file/fxData.yaml");
        fuxing_map = ReadYaml.parseYaml(fxStr);

        String tdStr = ReadYaml.readYaml(getContext(), "file/tdData.yaml");
        tiande_map = ReadYaml.parseYaml(tdStr);

        String ydStr = ReadYaml.readYaml(getContext(), "file/ydData.yaml");
        yuede_map = ReadYaml.parseYaml(ydStr);

        String tystStr = ReadYaml.readYaml(getContext(), "file/tyTwoData.yaml");
        tianyi_two_map = ReadYaml.parseYaml(tystStr);

        String leStr = ReadYaml.readYaml(getContext(), "file/leData.yaml");
        liue_map = ReadYaml.parseYaml(leStr);

        String gcStr = ReadYaml.readYaml(getContext(), "file/gcData.yaml");
        guchen_map = ReadYaml.parseYaml(gcStr);

        String gsStr = ReadYaml.readYaml(getContext(), "file/gsData.yaml");
        guasu_map = ReadYaml.parseYaml(gsStr);

        String xcStr = ReadYaml.readYaml(getContext(), "file/xcData.yaml");
        xianchi_map = ReadYaml.parseYaml(xcStr);

        String wsStr = ReadYaml.readYaml(getContext(), "file/wsData.yaml");
        wangshen_map = ReadYaml.parseYaml(wsStr);

        String jsStr = ReadYaml.readYaml(getContext(), "file/jsData.yaml");
        jiesha_map = ReadYaml.parseYaml(jsStr);

        String zsStr = ReadYaml.readYaml(getContext(), "file/zsData.yaml");
        zaisha_map = ReadYaml.parseYaml(zsStr);

        String ymStr = ReadYaml.readYaml(getContext(), "file/ymData.yaml");
        yima_map = ReadYaml.parseYaml(ymStr);

        String hgStr = ReadYaml.readYaml(getContext(), "file/hgData.yaml");
        huagai_map = ReadYaml.parseYaml(hgStr);

        String jxStr = ReadYaml.readYaml(getContext(), "file/jxData.yaml");
        jiangxing_map = ReadYaml.parseYaml(jxStr);


        // These last three tables are loaded after the others. Each map is filled on its own, so
        // changing the load order does not change the results.
        String str = ReadYaml.readYaml(this.getContext(), "file/ssData.yaml");
        map_three_ten = ReadYaml.parseYaml(str);

        String str_four_nayin = ReadYaml.readYaml(getContext(), "file/nyData.yaml");
        map_four_nayin = ReadYaml.parseYaml(str_four_nayin);

        String str_five_12 = ReadYaml.readYaml(getContext(), "file/zsTwoData.yaml");
        map_five_12 = ReadYaml.parseYaml(str_five_12);
    }

    /**
     * Maps an hour from 0 to 23 to one of twelve two-hour branches. Each branch covers an odd hour
     * and the even hour after it, while 23 and 0 share the first branch. For example, 13 and 14
     * both give 未, and 23 gives 子. A value outside 0 to 23 matches no branch and returns null, so
     * callers must expect null.
     */
    public String timeToHour(int x) {
        String time = null;
        if (x == 23 || x == 0) {
            time = "子";
        } else if (x == 1 || x == 2) {
            time = "丑";
        } else if (x == 3 || x == 4) {
            time = "寅";
        } else if (x == 5 || x == 6) {
            time = "卯";
        } else if (x == 7 || x == 8) {
            time = "辰";
        } else if (x == 9 || x == 10) {
            time = "巳";
        } else if (x == 11 || x == 12) {
            time = "午";
        } else if (x == 13 || x == 14) {
            time = "未";
        } else if (x == 15 || x == 16) {
            time = "申";
        } else if (x == 17 || x == 18) {
            time = "酉";
        } else if (x == 19 || x == 20) {
            time = "戌";
        } else if (x == 21 || x == 22) {
            time = "亥";
        }
        return time;
    }
}
