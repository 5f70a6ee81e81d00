/*
 * Builds a birth-chart screen from fragment arguments: a birth time in either the solar or the
 * lunar calendar, plus name, nickname, sex and a leap-month flag. onCreateView inflates the layout
 * and reads the arguments into fields. It then shows the date in both calendars, binds the pillar
 * views and calls test(). test() settles the solar date the chart uses and gets the year, month,
 * day and hour pillars for it. Many fields are static, so time, sex, view and the others belong to
 * whichever instance last ran onCreateView.
 */
package com.example.fragment;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.example.tcmapp.R;
import com.example.utils.ChangeChinese24;
import com.example.utils.ChinaDateAndFestivals;
import com.example.utils.ChineseCalendar;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

public class FragmentBase extends Fragment {

    private TextView hour_gan,hour_zhi,hour_nayin,hour_ten,hour_zhangsheng,
            date_gan,date_zhi,date_nayin,date_ten,date_zhangsheng,
            month_gan,month_zhi,month_nayin,month_ten,month_zhangsheng,
            year_gan,year_zhi,year_nayin,year_ten,year_zhangsheng;

    /**
     * Static, so it is shared by every instance of this fragment and points into the most recently
     * inflated layout.
     */
    private static TextView alert_text;

    private static View view;

    private RelativeLayout  five_element,ten_element;
    private LinearLayout seven_row,first_row;


    private GridLayout gird_layout;

    private String name,nick,calender,timeTemp;

    private static String sex;

    //汉字数字与阿拉伯数字的对应关系
    private static HashMap<String, String> chToNumber;

    private TextView nick_name,east_calender,west_calender,life_type;

    private ImageView image;

    //日与十二时辰干支的对应关系
    private static Map<String, String[]> mapList = new HashMap<String, String[]>();

    /**
     * time starts as the raw "time" argument, which may be lunar, and test() may replace it with
     * its solar form; monthDouble equal to "1" marks a leap lunar month.
     */
    private static String time,monthDouble;

    /**
     * Result of the calendar lookup in test(); it supplies the ganzhi year, month, day and the
     * solar-term string.
     */
    private static ChinaDateAndFestivals.Element element;

    /**
     * Four space-separated pillars (year, month, day, hour) assembled at the end of test().
     */
    public String lifeContent;


    /**
     * Eight corner-radius values; radii_one sets only the first four, while radii_two below sets
     * only the last four.
     */
    float[] radii_one = {20,20,20,20, 0,0,0,0};

    float[] radii_two = {0,0,0,0, 20,20,20,20};

    /**
     * Filled by computeBySolarDate2; only ldata[0] is read, to build the lunar name.
     */
    private int[] ldata = {};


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

        // Set after test() runs but before the click handlers, so the top row gets only the first
        // four radii.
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
                        Integer.valueOf(Integer.valueOf(yyyyMMdd[0].split("-")[1])-1)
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
                    String temp = String.valueOf(Integer.valueOf(Integer.valueOf(date_temp[2])+1));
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
}
