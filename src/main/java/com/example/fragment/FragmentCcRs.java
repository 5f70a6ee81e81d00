/*
 * Builds a birth-chart screen from a name, sex, calendar type and a birth date-time chosen in a
 * wheel dialog. onCreateView binds the views, loads lookup tables through loadData and installs
 * the listeners. onClick opens the picker that matches the calendar type. The start-button handler
 * set up in test converts lunar input to a solar date, reads the day's stem-branch pillars from
 * ChinaDateAndFestivals, and fills the pillars, hidden stems, zodiac animal and day-hour readings.
 * getYearAndMonth moves the year and month pillars back when the birth time comes before a solar
 * term, and timeToHour maps a clock hour to a branch.
 */
package com.example.fragment;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.example.tcmapp.R;
import com.example.utils.ChangeChinese24;
import com.example.utils.ChinaDateAndFestivals;
import com.example.utils.ChinaDateChooseWheelViewDialog;
import com.example.utils.ChineseCalendar;
import com.example.utils.DateChooseWheelViewDialog;
import com.example.utils.ReadYaml;

import java.text.ParseException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Implements View.OnClickListener only for the birthday field; the calendar radio buttons and the
 * start button get their own anonymous listeners, so this class-level onClick never sees those
 * views.
 */
public class FragmentCcRs extends Fragment implements  View.OnClickListener{
    /**
     * Integer preset for the solar wheel dialog, in the order year, month, day, hour, minute,
     * parsed from the birthday text each time that picker reopens.
     */
    private Integer[] data = new Integer[5];
    /**
     * String preset for the lunar wheel dialog, with the same five slots as data but kept as text
     * so that a month such as 闰4 passes to the dialog unchanged.
     */
    private String[] dataTwo = new String[5];
    private TextView bz_type;
    private TextView west;
    private TextView year_zhi_cang;
    private TextView month_zhi_cang;
    private TextView day_zhi_cang;
    private TextView hour_zhi_cang;
    private TextView no_see;
    private TextView west_content;
    private TextView east;
    private TextView east_content;
    private TextView animal;
    private TextView animal_content;
    private TextView day_hour_text;
    private TextView day_hour_content;
    private TextView six_total;
    private TextView six_total_content;
    private TextView total;
    private TextView total_content;
    private TextView detail;
    private TextView detail_content;
    private Button start_test;
    private EditText name_edit;
    private String name;
    private RadioGroup sex_radio_group;
    private RadioButton male;
    private RadioButton female;
    private RadioGroup calendar_radio_group;
    private RadioButton eastCalendar;
    private RadioButton westCalendar;
    private String sex;
    private String calendar;
    private String birthday;
    private EditText editTime;
    /**
     * Last text read from the birthday field in onClick; an empty value makes the picker open with
     * no preset.
     */
    private String time="";
    private GridLayout result;
    private RelativeLayout alert_relative;
    /**
     * Shared text placed in alert_text in onCreateView; the panel holding it becomes visible only
     * once a result is shown.
     */
    private  static  String alert_content="当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";
    private TextView alert_view;
    private LinearLayout rs_result;
    private TextView title_four;
    private TextView title_year;
    private TextView title_month;
    private TextView title_day;
    private TextView title_hour;
    private TextView rs_year;
    private TextView rs_month;
    private TextView rs_day;
    private TextView rs_hour;
    private TextView rs_textView;
    private int[] ldata=new int[]{};
    private String[] s_ldata=new String[]{};
    /**
     * Solar-term date-times keyed by year string, one string per term in each value array, read by
     * slot index in getYearAndMonth. loadData fills it, and it is static, so every instance sees
     * the table that was loaded last.
     */
    private  static  Map<String, String[]> festival_data;
    /**
     * 0 after the lunar picker was last opened from the birthday field, 1 after the solar picker;
     * the radio listeners compare it to decide whether to clear the field. It starts at 0.
     */
    private int calenderFlag;
    //获取Activity对象
    public static Activity getActivityFromContext(Context context) {
        // Returns the Activity behind a context by unwrapping ContextWrapper layers; null,
        // Application, Service and a wrapper chain that never reaches an Activity all give null.
        if(context==null)
            return null;
        else if (context instanceof Activity)
            return (Activity) context;
        else if (context instanceof Application || context instanceof Service) {
            // Application and Service are ContextWrappers themselves, so they are ruled out before
            // the loop below would walk into their base contexts.
            return null;
        }
        else if(context instanceof ContextWrapper)
            while (context instanceof ContextWrapper) {
                // Each pass moves one layer down; the loop stops at the first Activity or as soon
                // as the base context is no longer a wrapper.
                context = ((ContextWrapper) context).getBaseContext();
                if (context instanceof Activity) {
                    return (Activity) context;
                }
            }
        return  null;
    }
    /**
     * Five rows of twelve stem-branch pairs, one row for each pair of day stems. Each row lists
     * the hour pillars in branch order from 子 to 亥, so column i holds the pillar for the i-th
     * branch.
     */
    private static  String[][] scArray=new String[][]{
            {"甲子","乙丑","丙寅","丁卯","戊辰","己巳","庚午","辛未","壬申","癸酉","甲戌","乙亥"},
            {"丙子","丁丑","戊寅","己卯","庚辰","辛巳","壬午","癸未","甲申","乙酉","丙戌","丁亥"},
            {"戊子","己丑","庚寅","辛卯","壬辰","癸巳","甲午","乙未","丙申","丁酉","戊戌","己亥"},
            {"庚子","辛丑","壬寅","癸卯","甲辰","乙巳","丙午","丁未","戊申","己酉","庚戌","辛亥"},
            {"壬子","癸丑","甲寅","乙卯","丙辰","丁巳","戊午","己未","庚申","辛酉","壬戌","癸亥"}};
   /**
    * Links each pair of day stems to its row of scArray. A key holds both stems, which is why the
    * start handler matches the day stem with contains. Example: day stem 庚 matches key 乙庚 and
    * selects scArray[1].
    */
   private static Map<String,String[]> mapList=new HashMap<>(); static {
       mapList.put("甲己",scArray[0]);
       mapList.put("乙庚",scArray[1]);
       mapList.put("丙辛",scArray[2]);
       mapList.put("丁壬",scArray[3]);
       mapList.put("戊癸",scArray[4]);
   }
   /**
    * Hidden-stem text keyed by a single branch character; loadData replaces it with the parsed
    * YAML map, and all instances share it.
    */
   private static Map<String, String> map_cg= new HashMap<>();
    /**
     * Zodiac animal keyed by the year branch character; loadData replaces it.
     */
    private static Map<String, String> map_animal= new HashMap<>();
    /**
     * Day-hour readings keyed in three shapes: 六 plus day stem plus hour pillar, day stem plus 日
     * plus hour pillar, and day pillar plus hour pillar. loadData replaces it.
     */
    private static  Map<String,String> day_hour= new HashMap<>();
    /**
     * Text placed in rs_text, which onCreateView then hides.
     */
    private String content="日时测测看";
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every view field is bound in this method, so none of the listeners may run before it.
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_cc_rs,container,false);
        title_four=view.findViewById(R.id.title_four);
        title_year=view.findViewById(R.id.title_year);
        title_month=view.findViewById(R.id.title_month);
        title_day=view.findViewById(R.id.title_day);
        title_hour=view.findViewById(R.id.title_hour);
        no_see=view.findViewById(R.id.no_see);
        rs_textView=view.findViewById(R.id.rs_text);
        bz_type=view.findViewById(R.id.bz_type);
        rs_year=view.findViewById(R.id.year);
        rs_month=view.findViewById(R.id.month);
        rs_day=view.findViewById(R.id.day);
        rs_hour=view.findViewById(R.id.hour);
        year_zhi_cang=view.findViewById(R.id.year_zhi_cang);
        month_zhi_cang=view.findViewById(R.id.month_zhi_cang);
        day_zhi_cang=view.findViewById(R.id.day_zhi_cang);
        hour_zhi_cang=view.findViewById(R.id.hour_zhi_cang);
        rs_result=view.findViewById(R.id.result);
        west=view.findViewById(R.id.west_date);
        west_content=view.findViewById(R.id.west_content);
        east=view.findViewById(R.id.east_date);
        east_content=view.findViewById(R.id.east_content);
        animal=view.findViewById(R.id.animal);
        animal_content=view.findViewById(R.id.animal_content);
        day_hour_text=view.findViewById(R.id.day_hour_text);
        day_hour_content=view.findViewById(R.id.day_hour_content);
        six_total=view.findViewById(R.id.six_total);
        six_total_content=view.findViewById(R.id.six_total_content);
        total=view.findViewById(R.id.total);
        total_content=view.findViewById(R.id.total_content);
        detail=view.findViewById(R.id.detail);
        detail_content=view.findViewById(R.id.detail_content);
        start_test=view.findViewById(R.id.start_test);
        name_edit=view.findViewById(R.id.name_edit);
        // The sex RadioGroup comes from the male_check id; only male.isChecked is read later, so
        // any state other than male checked counts as female.
        sex_radio_group=view.findViewById(R.id.male_check);
        male=view.findViewById(R.id.male_rb);
        female=view.findViewById(R.id.female_rb);
        calendar_radio_group=view.findViewById(R.id.calendar);
        eastCalendar=view.findViewById(R.id.eastCalendar);
        westCalendar=view.findViewById(R.id.westCalendar);
        // Birthday text field; its contents come only from the picker callbacks, in the picker's
        // own date space time format.
        editTime=view.findViewById(R.id.birthday_edit);
        result=view.findViewById(R.id.result_layout);
        alert_relative=view.findViewById(R.id.alert_relative);
        alert_view=view.findViewById(R.id.alert_text);
        // The disclaimer text is set once here; only the visibility of its panel changes later.
        alert_view.setText(alert_content);
        // With focus off, a tap on the birthday field goes to onClick and opens a picker instead
        // of the soft keyboard, so the text always keeps the format that onClick and the start
        // handler split.
        editTime.setFocusable(false);
        editTime.setFocusableInTouchMode(false);
        editTime.setOnClickListener(this);
        // The result grid, the pillar panel and the disclaimer stay hidden until the start button
        // produces a result.
        result.setVisibility(View.GONE);
        rs_result.setVisibility(View.GONE);
        alert_relative.setVisibility(View.GONE);
        // loadData has to run before the start handler can fire, because that handler reads
        // map_cg, map_animal, day_hour and festival_data.
        loadData();
        calenderListener();
        test();
        // rs_text gets its text but stays hidden.
        rs_textView.setText(content);
        rs_textView.setVisibility(View.GONE);
        return view;
    }

    /**
     * Clears the birthday text when the user switches calendar type after the other calendar's
     * picker filled it, so onClick and the start handler do not parse a date from the wrong
     * calendar.
     */
    private void calenderListener() {
        eastCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                 // calenderFlag 1 means the solar picker filled the field last, so choosing the
                 // lunar calendar discards that date.
                 if(calenderFlag==1){
                     if(!editTime.getText().equals(""))editTime.setText("");
                 }
            }
        });
        westCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // calenderFlag 0 means the lunar picker filled the field last, so choosing the
                // solar calendar discards it. Because the flag starts at 0, the first tap on solar
                // also clears the field.
                if(calenderFlag==0){
                    if(!editTime.getText().equals(""))editTime.setText("");
                }
            }
        });
    }
    @Override
    public void onClick(View v) {
       // Only the birthday field registers this listener, so any other id falls through with no
       // effect.
       int idSelf=v.getId();
       if(idSelf==R.id.birthday_edit){
           // A checked lunar button selects the lunar wheel dialog, which takes its preset as
           // strings; otherwise the solar dialog, which takes integers, is used.
           if(eastCalendar.isChecked()){
               // Records the lunar picker as the last one used; the solar radio listener reads
               // this.
               calenderFlag=0;
               time =String.valueOf(editTime.getText());
               // With an empty field the dialog opens without a preset. In both cases the callback
               // writes the chosen value back into the field, and that text is what the start
               // handler later parses.
               if (time .equals("")){
                   // The dialog needs an Activity, which getActivityFromContext extracts from the
                   // fragment's host.
                   ChinaDateChooseWheelViewDialog dateChooseDialog = new ChinaDateChooseWheelViewDialog(getActivityFromContext(getActivity()), new ChinaDateChooseWheelViewDialog.DateChooseInterface() {
                       @Override
                       public void getDateTime(String time, boolean longTimeChecked) {
                           editTime.setText(time);
                       }
                   });
                   dateChooseDialog.setDateDialogTitle("出生时间");
                   dateChooseDialog.showDateChooseDialog();
               }
               else{
                   // The field holds a date and a time separated by one space, for example
                   // 1990-05-12 08:30, which fills dataTwo as 1990, 05, 12, 08, 30.
                   String[] split2 = time.split(" ");
                   String[] split5 = split2[0].split("-");
                   String[] split6 = split2[1].split(":");
                   dataTwo[0]=split5[0];
                   dataTwo[1]=split5[1];
                   dataTwo[2]=split5[2];
                   dataTwo[3]=split6[0];
                   dataTwo[4]=split6[1];
                   // Passing dataTwo opens the dialog on the previously chosen lunar date rather
                   // than on its default.
                   ChinaDateChooseWheelViewDialog dateChooseDialog = new ChinaDateChooseWheelViewDialog(getActivityFromContext(getActivity()), new ChinaDateChooseWheelViewDialog.DateChooseInterface() {
                       @Override
                       public void getDateTime(String time, boolean longTimeChecked) {
                           editTime.setText(time);
                       }
                   }, dataTwo);
                   dateChooseDialog.setDateDialogTitle("出生时间");
                   dateChooseDialog.showDateChooseDialog();
               }
           }
           else{
               // Records the solar picker as the last one used; the lunar radio listener reads
               // this.
               calenderFlag=1;
               time =String.valueOf(editTime.getText());
               if (time .equals("")){
                   DateChooseWheelViewDialog dateChooseDialog = new DateChooseWheelViewDialog(getActivityFromContext(getActivity()), new DateChooseWheelViewDialog.DateChooseInterface() {
                       @Override
                       public void getDateTime(String time, boolean longTimeChecked) {
                           editTime.setText(time);
                       }
                   });
                   dateChooseDialog.setDateDialogTitle("出生时间");
                   dateChooseDialog.showDateChooseDialog();
               }
               else{
                   // Same date space time layout as the lunar case, but each part is turned into
                   // an Integer for the solar dialog.
                   String[] split2 = time.split(" ");
                   String[] split5 = split2[0].split("-");
                   String[] split6 = split2[1].split(":");
                   data[0]=Integer.valueOf(split5[0]);
                   // Integer.valueOf accepts only digits, so a leap marker has to be removed
                   // before the month is parsed.
                   if(split5[1].contains("闰")){
                       // Splitting 闰4 on 闰 gives an empty string and 4, so index 1 is the month
                       // number.
                       data[1]=Integer.valueOf(split5[1].split("闰")[1]);
                   }
                   else
                       data[1]=Integer.valueOf(split5[1]);
                   data[2]=Integer.valueOf(split5[2]);
                   data[3]=Integer.valueOf(split6[0]);
                   data[4]=Integer.valueOf(split6[1]);
                   // Passing data opens the solar dialog on the previously chosen date.
                   DateChooseWheelViewDialog dateChooseDialog = new DateChooseWheelViewDialog(getActivityFromContext(getActivity()), new DateChooseWheelViewDialog.DateChooseInterface() {
                       @Override
                       public void getDateTime(String time, boolean longTimeChecked) {
                           editTime.setText(time);
                       }
                   }, data);
                   dateChooseDialog.setDateDialogTitle("出生时间");
                   dateChooseDialog.showDateChooseDialog();
               }
           }
       }
    }
    /**
     * Installs the start-button handler, which validates the form and fills every result view;
     * nothing is computed until the button is pressed.
     */
    public void test(){
        start_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are reread on every press, so the result reflects the form as it
                // stands at that moment.
                name=name_edit.getText().toString();
                birthday=editTime.getText().toString();
                // An unchecked male button counts as female; sex is never left empty.
                if(male.isChecked()){
                    sex="男";
                }
                else
                    sex="女";
                // The lunar button decides the path below: 农历 runs the lunar conversion, and
                // anything else is treated as solar.
                if(eastCalendar.isChecked()){
                    calendar="农历";

                }

                else
                    calendar="公历";
                // sex is always 男 or 女 after the step above, so only an empty name or birthday
                // shows the toast and stops the calculation.
                if(name.equals("")||sex.equals("")||birthday.equals("")){
                    Log.d("toast","Toast");
                    Toast.makeText(getContext(), "请输入姓名、生日", Toast.LENGTH_SHORT).show();
                }
                else{
                    // calendar always holds one of the two literals assigned just above, so this
                    // reference comparison separates solar input from lunar input.
                    if( calendar=="公历"){
                        // The result panel and the disclaimer appear before any value is computed;
                        // views without a matching key keep whatever they showed before.
                        rs_result.setVisibility(View.VISIBLE);
                        alert_relative.setVisibility(View.VISIBLE);
                        title_four.setText("四柱");
                        title_year.setText("年柱");
                        title_month.setText("月柱");
                        title_day.setText("日柱");
                        title_hour.setText("时柱");
                        // time keeps the clock part of the birthday; the lunar line at the end
                        // shows its hour.
                        String time = birthday.split(" ")[1];
                        String hour = birthday.split(" ")[1].split(":")[0];
                        // Example: 23:40 gives 子 and 14:05 gives 未. The branch chooses the hour
                        // pillar; 子 at hour 23 also moves the lookup day forward.
                        String time2 =timeToHour(Integer.valueOf(hour));
                        String rs_date;
                        // 子时按次日计算
                        if(time2.equals("子")&&Integer.valueOf(hour)==23){
                            String[] split = birthday.split(" ")[0].split("-");
                            // Only the day number is incremented. Example: 1990-05-12 23:40 is
                            // looked up as 1990-05-13.
                            int rs_day = Integer.valueOf(split[2])+1;
                           String rs_day_str = String.valueOf(rs_day);
                           rs_date=split[0]+"-"+split[1]+"-"+rs_day_str;
                        }
                        else{
                            // Outside hour 23 the typed date is looked up as it is.
                            rs_date=birthday.split(" ")[0];
                        }
                        ChinaDateAndFestivals.Element calendar1;
                        ChinaDateAndFestivals.Element calendar = null;
                        try {
                            // The lookup gives the stem-branch year, month and day pillars, the
                            // lunar date, the weekday and any solar term for rs_date; a
                            // ParseException is rethrown unchecked.
                            calendar1 = ChinaDateAndFestivals.getCalendarDetail(rs_date, "yyyy-MM-dd");
                            calendar=calendar1;
                        } catch (ParseException e) {
                            throw new RuntimeException(e);
                        }
                        String year = calendar.getcYear();
                        String mouth = calendar.getcMonth();
                        String day = calendar.getcDay();
                        // split("") yields one string per character, so al[0] is the day stem and
                        // al[1] the day branch.
                        String[] al= day.split("");
                        // Every stem-pair key is scanned; the key containing the day stem selects
                        // a row, and the entry containing the hour branch becomes the hour pillar.
                        // Example: day 丙寅 at 10:15 gives 巳, key 丙辛 and row scArray[2], so rs is
                        // 癸巳. rs stays empty if nothing matches.
                        Set<String> mapStr = new HashSet(mapList.keySet());
                        Iterator<String> iterator = mapStr.iterator();
                        String rs = "";
                        while (iterator.hasNext()) {
                            String key = iterator.next();
                            if(key.contains(al[0])){
                                String[] strings = mapList.get(key);
                                // Twelve is the row length of scArray, and only one entry per row
                                // contains a given branch, so rs is assigned at most once.
                                for (int i=0;i<12;i++){
                                    String[] row=strings;
                                    if(row[i].contains(time2)){
                                        rs= row[i];
                                    }
                                }
                            }
                        }
                        // 乾造 labels a male chart and 坤造 a female one.
                        if(sex.equals("男")){
                            bz_type.setText("乾造");

                        }
                        else{
                            bz_type.setText("坤造");
                        }
                        // A non-empty solar term means the looked-up day starts a term, so the
                        // year and month pillars may belong to the period before it, depending on
                        // the birth time.
                        String solarTerms= calendar.getSolarTerms();
                        if(!solarTerms.equals("")){
                            String[] al1=new String[3];
                            try {
                                // The typed birthday is compared with the term's starting time.
                                al1= getYearAndMonth(solarTerms,termBirth(rs_date,birthday));
                            } catch (ParseException e) {
                                throw new RuntimeException(e);
                            }
                            // null means the birth came at or after the term time, or the term is
                            // not one of the twelve that getYearAndMonth handles, so the day's own
                            // pillars stand.
                            if(al1!=null){
                                rs_year.setText(al1[0]);
                                rs_month.setText(al1[1]);
                                rs_day.setText(al1[2]);
                                rs_hour.setText(rs);
                            }
                            else {
                                // Fallback: all three pillars come straight from the lookup, and
                                // the hour pillar from the mapList scan.
                                rs_year.setText(calendar.getcYear());
                                rs_month.setText(calendar.getcMonth());
                                rs_day.setText(calendar.getcDay());
                                rs_hour.setText(rs);
                            }
                        }
                        else {
                            // No term starts on this day, so the lookup's pillars are used
                            // unchanged.
                            rs_year.setText(calendar.getcYear());
                            rs_month.setText(calendar.getcMonth());
                            rs_day.setText(calendar.getcDay());
                            rs_hour.setText(rs);
                        }
                        no_see.setText("藏干");
                        // Index 1 of each pillar is its branch; the four branches key the
                        // hidden-stem lookups below.
                        String zhycg = rs_year.getText().toString().split("")[1];
                        String zmycg = rs_month.getText().toString().split("")[1];
                        String zdycg = calendar.getcDay().split("")[1];
                        // rs comes from scArray, so it has two characters whenever a match was
                        // found; index 1 is the hour branch.
                        String zhscg = rs.split("")[1];
                        // Scanning a copy of the keys for an exact match has the same effect as
                        // map_cg.get on the year branch. With no match, the view keeps the text
                        // from an earlier press.
                        Set<String> mapStr1 = new HashSet(map_cg.keySet());
                        Iterator<String> iterator1 = mapStr1.iterator();
                        while (iterator1.hasNext()) {
                            String key = iterator1.next();
                            if(key.equals(zhycg))
                                year_zhi_cang.setText(map_cg.get(key));
                        }
                        // The same exact-match scan, for the month branch.
                        Set<String> mapStr2 = new HashSet(map_cg.keySet());
                        Iterator<String> iterator2 = mapStr2.iterator();
                        while (iterator2.hasNext()) {
                            String key = iterator2.next();
                            if(key.equals(zmycg)){
                                month_zhi_cang.setText(map_cg.get(key));
                            }
                        }
                        // The same exact-match scan, for the day branch.
                        Set<String> mapStr3 = new HashSet(map_cg.keySet());
                        Iterator<String> iterator3 = mapStr3.iterator();
                        while (iterator3.hasNext()) {
                            String key = iterator3.next();
                            if(key.equals(zdycg)){
                                day_zhi_cang.setText(map_cg.get(key));
                            }
                        }
                        // The same exact-match scan, for the hour branch taken from rs.
                        Set<String> mapStr4 = new HashSet(map_cg.keySet());
                        Iterator<String> iterator4 = mapStr4.iterator();
                        while (iterator4.hasNext()) {
                            String key = iterator4.next();
                            if(key.equals(zhscg)){
                                hour_zhi_cang.setText(map_cg.get(key));
                            }
                        }
                        String p3="";
                        // The solar line is built from the typed birthday rather than the shifted
                        // lookup date, so a 子-hour birth still shows its own calendar day.
                        String y=birthday.split(" ")[0].split("-")[0];
                        String m=birthday.split(" ")[0].split("-")[1];
                        String day1=birthday.split(" ")[0].split("-")[2];
                        p3=y+"年"+m+"月"+day1+"日 星期"+calendar.getWeek();
                        west.setText("阳历");
                        west_content.setText(p3);
                        // The lunar date comes from the lookup, which is the next day for a birth at
                        // hour 23, followed by the typed clock hour and 点.
                        String solar=calendar.getlYear()+"年"+calendar.getlMonth()+"月"+calendar.getlDay()+"日"+time.split(":")[0]+"点";
                        east.setText("农历");
                        east_content.setText(solar);
                        // The year branch keys map_animal; r_animal stays null when no key
                        // matches.
                        String animal_key= calendar.getcYear().split("")[1];
                        String r_animal = null;
                        Set<String> mapStr5 = new HashSet(map_animal.keySet());
                        Iterator<String> iterator5 = mapStr5.iterator();
                        while (iterator5.hasNext()) {
                            String key = iterator5.next();
                            if(key.equals(animal_key)){
                                r_animal=map_animal.get(key);
                            }
                        }
                        animal_content.setText(r_animal);
                        animal.setText("生肖");
                        // The day pillar followed by the hour pillar, for example 丙寅癸巳, is both
                        // shown and used as the third day_hour key.
                        String day_hour_str = day+rs;
                        day_hour_text.setText("日时");
                        day_hour_content.setText(day_hour_str);
                        //六子日忌
                        Set<String> mapStr6 = new HashSet(day_hour.keySet());
                        Iterator<String> iterator6 = mapStr6.iterator();
                        while (iterator6.hasNext()) {
                            String key = iterator6.next();
                            // Example: day stem 丙 and hour pillar 癸巳 give key 六丙癸巳 and the label
                            // 六丙日.
                            if(key.equals("六"+al[0]+rs)){
                                six_total.setText("六"+al[0]+"日");
                                six_total_content.setText(day_hour.get("六"+al[0]+rs));
                            }
                            // Example: the key 丙日癸巳 is looked up and labelled 丙日柱.
                            if(key.equals(al[0]+"日"+rs)){
                                total.setText(al[0]+"日柱");
                                total_content.setText(day_hour.get(al[0]+"日"+rs));
                            }
                            // The full day pillar plus the hour pillar, such as 丙寅癸巳, is the most
                            // specific of the three keys.
                            if(key.equals(day+rs)){
                                detail.setText("日时断语");
                                detail_content.setText(day_hour.get(day+rs));
                            }
                        }

                    }
                    else{
                        // Lunar input runs the same result pipeline after the lunar date has been
                        // converted to a solar one.
                        rs_result.setVisibility(View.VISIBLE);
                        alert_relative.setVisibility(View.VISIBLE);
                        title_four.setText("四柱");
                        title_year.setText("年柱");
                        title_month.setText("月柱");
                        title_day.setText("日柱");
                        title_hour.setText("时柱");
                        // The instance is needed only for leapMonth, which reports whether the
                        // typed lunar year has a leap month.
                        ChinaDateAndFestivals chinaDateAndFestivals=new ChinaDateAndFestivals();
                        // The date part of the lunar text is split into year, month and day; the
                        // month may carry 闰.
                        String[] split_temp =birthday.split(" ")[0].split("-");
                        int temp_year = Integer.valueOf(split_temp[0]);
                        Integer leapMonth =chinaDateAndFestivals.leapMonth(temp_year);
                        // 农历转公历
                        if(leapMonth.intValue()>0){
                            Calendar calendar;
                            if(split_temp[1].contains("闰"))
                               calendar= ChineseCalendar.lunar2Solar(temp_year, Integer.valueOf(split_temp[1].split("闰")[1]), Integer.valueOf(split_temp[2]), true);
                            else
                                calendar= ChineseCalendar.lunar2Solar(temp_year, Integer.valueOf(split_temp[1]), Integer.valueOf(split_temp[2]), false);
                            // Calendar.MONTH is zero-based, hence the +1. The date string is built
                            // without zero padding, for example 1990-5-12.
                            int y = calendar.get(Calendar.YEAR);
                            int m =calendar.get(Calendar.MONTH)+1;
                            int d = calendar.get(Calendar.DAY_OF_MONTH);
                            String d_str=y+"-"+m+"-"+d;
                            // The converted solar date joined to the typed time. This, not the
                            // lunar text, goes to getYearAndMonth, so its date and hour refer to
                            // the solar day.
                            String birthday_str=d_str+" "+birthday.split(" ")[1];
                            String hour = birthday.split(" ")[1].split(":")[0];
                            // The hour is read from the typed text; the conversion changes only
                            // the date.
                            String time2 =timeToHour(Integer.valueOf(hour));
                            // The same 子-hour rule as in the solar path, applied to the converted
                            // date string. Example: converted 1990-6-5 at 23:10 is looked up as
                            // 1990-6-6.
                            if(time2.equals("子")&&Integer.valueOf(hour)==23){
                                String[] split = d_str.split("-");
                                int rs_day = Integer.valueOf(split[2])+1;
                                String rs_day_str = String.valueOf(rs_day);
                                d_str=split[0]+"-"+split[1]+"-"+rs_day_str;
                            }
                            ChinaDateAndFestivals.Element calendar1;
                            ChinaDateAndFestivals.Element calendar_detail = null;
                            try {
                                // Looks up the converted, possibly shifted solar date; a
                                // ParseException is rethrown unchecked.
                                calendar1 = ChinaDateAndFestivals.getCalendarDetail(d_str, "yyyy-MM-dd");
                                calendar_detail=calendar1;
                            } catch (ParseException e) {
                                throw new RuntimeException(e);
                            }
                            String year = calendar_detail.getcYear();
                            String mouth = calendar_detail.getcMonth();
                            String day = calendar_detail.getcDay();
                            // As in the solar path, al[0] is the day stem, and the loop below
                            // picks the hour pillar rs from mapList.
                            String[] al= day.split("");
                            Set<String> mapStr = new HashSet(mapList.keySet());
                            Iterator<String> iterator = mapStr.iterator();
                            String rs = "";
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                if(key.contains(al[0])){
                                    String[] strings = mapList.get(key);
                                    for (int i=0;i<12;i++){
                                        String[] row=strings;
                                        if(row[i].contains(time2)){
                                            rs= row[i];

                                        }
                                    }
                                }
                            }
                            if(sex.equals("男")){
                                bz_type.setText("乾造");
                            }
                            else{
                                bz_type.setText("坤造");
                            }

                            // A term that starts on the converted day triggers the before-or-after
                            // check against the birth time.
                            String solarTerms= calendar_detail.getSolarTerms();
                            if(!solarTerms.equals("")){
                                String[] al1=new String[3];
                                try {
                                    // birthday_str carries the converted solar date, so the year
                                    // key and the day arithmetic in getYearAndMonth work on solar
                                    // values.
                                    al1= getYearAndMonth(solarTerms,termBirth(d_str,birthday_str));
                                } catch (ParseException e) {
                                    throw new RuntimeException(e);
                                }
                                if(al1!=null){
                                    rs_year.setText(al1[0]);
                                    rs_month.setText(al1[1]);
                                    rs_day.setText(al1[2]);
                                    rs_hour.setText(rs);
                                }
                                else {
                                    // Fallback to the lookup's own pillars when getYearAndMonth
                                    // finds no earlier period.
                                    rs_year.setText(calendar_detail.getcYear());
                                    rs_month.setText(calendar_detail.getcMonth());
                                    rs_day.setText(calendar_detail.getcDay());
                                    rs_hour.setText(rs);
                                }
                            }
                            else {
                                rs_year.setText(calendar_detail.getcYear());
                                rs_month.setText(calendar_detail.getcMonth());
                                rs_day.setText(calendar_detail.getcDay());
                                rs_hour.setText(rs);
                            }
                            // Labels the hidden-stem row; the four lookups below fill it.
                            no_see.setText("藏干");
                            // The second character of each pillar is its branch and the key into
                            // map_cg.
                            String zhycg = rs_year.getText().toString().split("")[1];
                            String zmycg = rs_month.getText().toString().split("")[1];
                            String zdycg = calendar_detail.getcDay().split("")[1];
                            String zhscg = rs.split("")[1];
                            // Exact-match scans equal to map_cg lookups for year, month, day and
                            // hour branches; a missing key leaves the old text.
                            Set<String> mapStr1 = new HashSet(map_cg.keySet());
                            Iterator<String> iterator1 = mapStr1.iterator();
                            while (iterator1.hasNext()) {
                                String key = iterator1.next();
                                if(key.equals(zhycg))
                                    year_zhi_cang.setText(map_cg.get(key));
                            }
                            Set<String> mapStr2 = new HashSet(map_cg.keySet());
                            Iterator<String> iterator2 = mapStr2.iterator();
                            while (iterator2.hasNext()) {
                                String key = iterator2.next();
                                if(key.equals(zmycg)){
                                    month_zhi_cang.setText(map_cg.get(key));
                                }
                            }
                            Set<String> mapStr3 = new HashSet(map_cg.keySet());
                            Iterator<String> iterator3 = mapStr3.iterator();
                            while (iterator3.hasNext()) {
                                String key = iterator3.next();
                                if(key.equals(zdycg)){
                                    day_zhi_cang.setText(map_cg.get(key));
                                }
                            }
                            Set<String> mapStr4 = new HashSet(map_cg.keySet());
                            Iterator<String> iterator4 = mapStr4.iterator();
                            while (iterator4.hasNext()) {
                                String key = iterator4.next();
                                if(key.equals(zhscg)){
                                    hour_zhi_cang.setText(map_cg.get(key));
                                }
                            }
                            west.setText("阳历");
                            // Unlike the solar path, the solar line here comes from the lookup, so
                            // for a birth at hour 23 it shows the following day.
                            west_content.setText(calendar_detail.getsYear()+"年"+calendar_detail.getsMonth()+"月"+calendar_detail.getsDay()+"日 星期"+calendar_detail.getWeek());
                            east.setText("农历");
                            // The lunar line ends with the hour branch and 时 instead of the clock
                            // hour.
                            east_content.setText(calendar_detail.getlYear()+"年"+calendar_detail.getlMonth()+"月"+calendar_detail.getlDay()+"日"+time2+"时");
                            // The year branch selects the zodiac animal, as in the solar path.
                            String animal_key= calendar_detail.getcYear().split("")[1];
                            String r_animal = null;
                            Set<String> mapStr5 = new HashSet(map_animal.keySet());
                            Iterator<String> iterator5 = mapStr5.iterator();
                            while (iterator5.hasNext()) {
                                String key = iterator5.next();
                                if(key.equals(animal_key)){
                                    r_animal=map_animal.get(key);
                                }
                            }
                            animal_content.setText(r_animal);
                            animal.setText("生肖");
                            // The day pillar plus the hour pillar, shown and reused as a day_hour
                            // key.
                            String day_hour_str = day+rs;
                            day_hour_text.setText("日时");
                            day_hour_content.setText(day_hour_str);
                            //六子日忌
                            Set<String> mapStr6 = new HashSet(day_hour.keySet());
                            Iterator<String> iterator6 = mapStr6.iterator();
                            while (iterator6.hasNext()) {
                                String key = iterator6.next();
                                if(key.equals("六"+al[0]+rs)){
                                    six_total.setText("六"+al[0]+"日");
                                    six_total_content.setText(day_hour.get("六"+al[0]+rs));
                                }
                                if(key.equals(al[0]+"日"+rs)){
                                    total.setText(al[0]+"日柱");
                                    total_content.setText(day_hour.get(al[0]+"日"+rs));
                                }
                                if(key.equals(day+rs)){
                                    detail.setText("日时断语");
                                    detail_content.setText(day_hour.get(day+rs));
                                }
                            }

                        }else{
                            // No leap month exists in this year, so the month text is parsed as
                            // plain digits with isLeap false.
                            Calendar calendar = ChineseCalendar.lunar2Solar(temp_year, Integer.valueOf(split_temp[1]), Integer.valueOf(split_temp[2]), false);
                            int y = calendar.get(Calendar.YEAR);
                            int m =calendar.get(Calendar.MONTH)+1;
                            int d1 = calendar.get(Calendar.DAY_OF_MONTH);
                            // The month comes from the zero-based Calendar.MONTH plus one; the
                            // string is unpadded, as in the leap-year branch.
                            String d_str=y+"-"+m+"-"+d1;
                            String birthday_str=d_str+" "+birthday.split(" ")[1];
                            String hour = birthday.split(" ")[1].split(":")[0];
                            // From here on the steps repeat the leap-year branch: 子-hour shift,
                            // lookup, hour pillar, term check, hidden stems, animal and readings.
                            String time2 =timeToHour(Integer.valueOf(hour));
                            if(time2.equals("子")&&Integer.valueOf(hour)==23){
                                String[] split = d_str.split("-");
                                int rs_day = Integer.valueOf(split[2])+1;
                                String rs_day_str = String.valueOf(rs_day);
                                d_str=split[0]+"-"+split[1]+"-"+rs_day_str;
                            }
                            ChinaDateAndFestivals.Element calendar1;
                            ChinaDateAndFestivals.Element calendar_detail = null;
                            try {
                                // Looks up the converted, possibly shifted date; failures surface
                                // as RuntimeException.
                                calendar1 = ChinaDateAndFestivals.getCalendarDetail(d_str, "yyyy-MM-dd");
                                calendar_detail=calendar1;
                            } catch (ParseException e) {
                                throw new RuntimeException(e);
                            }
                            String year = calendar_detail.getcYear();
                            String mouth = calendar_detail.getcMonth();
                            String day = calendar_detail.getcDay();
                            // al[0] is the day stem that selects the mapList row below.
                            String[] al= day.split("");
                            Set<String> mapStr = new HashSet(mapList.keySet());
                            Iterator<String> iterator = mapStr.iterator();
                            String rs = "";
                            while (iterator.hasNext()) {
                                String key = iterator.next();
                                if(key.contains(al[0])){
                                    String[] strings = mapList.get(key);
                                    for (int i=0;i<12;i++){
                                        String[] row=strings;
                                        if(row[i].contains(time2)){
                                            rs= row[i];

                                        }
                                    }
                                }
                            }
                            if(sex.equals("男")){
                                bz_type.setText("乾造");
                            }
                            else{
                                bz_type.setText("坤造");
                            }
                            // A term starting on this day is checked against the birth time
                            // carried in birthday_str.
                            String solarTerms= calendar_detail.getSolarTerms();
                            if(!solarTerms.equals("")){
                                String[] al1=new String[3];
                                try {
                                    al1= getYearAndMonth(solarTerms,termBirth(d_str,birthday_str));
                                } catch (ParseException e) {
                                    throw new RuntimeException(e);
                                }
                                // A non-null result holds the previous day's year and month
                                // pillars and the birth day's own day pillar.
                                if(al1!=null){
                                    rs_year.setText(al1[0]);
                                    rs_month.setText(al1[1]);
                                    rs_day.setText(al1[2]);
                                    rs_hour.setText(rs);
                                }
                                else {
                                    rs_year.setText(calendar_detail.getcYear());
                                    rs_month.setText(calendar_detail.getcMonth());
                                    rs_day.setText(calendar_detail.getcDay());
                                    rs_hour.setText(rs);
                                }
                            }
                            else {
                                // No term starts on this day, so the lookup's pillars are shown
                                // unchanged.
                                rs_year.setText(calendar_detail.getcYear());
                                rs_month.setText(calendar_detail.getcMonth());
                                rs_day.setText(calendar_detail.getcDay());
                                rs_hour.setText(rs);
                            }
                            no_see.setText("藏干");
                            // The branch characters that key map_cg; rs.split("")[1] is the hour
                            // branch.
                            String zhycg = rs_year.getText().toString().split("")[1];
                            String zmycg = rs_month.getText().toString().split("")[1];
                            String zdycg = calendar_detail.getcDay().split("")[1];
                            String zhscg = rs.split("")[1];
                            // Hidden-stem scans for the year, month, day and hour branches, each
                            // equal to a map_cg lookup that skips missing keys.
                            Set<String> mapStr1 = new HashSet(map_cg.keySet());
                            Iterator<String> iterator1 = mapStr1.iterator();
                            while (iterator1.hasNext()) {
                                String key = iterator1.next();
                                if(key.equals(zhycg))
                                    year_zhi_cang.setText(map_cg.get(key));
                            }
                            Set<String> mapStr2 = new HashSet(map_cg.keySet());
                            Iterator<String> iterator2 = mapStr2.iterator();
                            while (iterator2.hasNext()) {
                                String key = iterator2.next();
                                if(key.equals(zmycg)){
                                    month_zhi_cang.setText(map_cg.get(key));
                                }
                            }
                            Set<String> mapStr3 = new HashSet(map_cg.keySet());
                            Iterator<String> iterator3 = mapStr3.iterator();
                            while (iterator3.hasNext()) {
                                String key = iterator3.next();
                                if(key.equals(zdycg)){
                                    day_zhi_cang.setText(map_cg.get(key));
                                }
                            }
                            Set<String> mapStr4 = new HashSet(map_cg.keySet());
                            Iterator<String> iterator4 = mapStr4.iterator();
                            while (iterator4.hasNext()) {
                                String key = iterator4.next();
                                if(key.equals(zhscg)){
                                    hour_zhi_cang.setText(map_cg.get(key));
                                }
                            }
                            west.setText("阳历");
                            // The solar line comes from the lookup, so it reflects any 子-hour
                            // shift.
                            west_content.setText(calendar_detail.getsYear()+"年"+calendar_detail.getsMonth()+"月"+calendar_detail.getsDay()+"日 星期"+calendar_detail.getWeek());
                            east.setText("农历");
                            east_content.setText(calendar_detail.getlYear()+"年"+calendar_detail.getlMonth()+"月"+calendar_detail.getlDay()+"日"+time2+"时");
                            // The year branch keys map_animal; a missing key leaves r_animal null.
                            String animal_key= calendar_detail.getcYear().split("")[1];
                            String r_animal = null;
                            Set<String> mapStr5 = new HashSet(map_animal.keySet());
                            Iterator<String> iterator5 = mapStr5.iterator();
                            while (iterator5.hasNext()) {
                                String key = iterator5.next();
                                if(key.equals(animal_key)){
                                    r_animal=map_animal.get(key);
                                }
                            }
                            animal_content.setText(r_animal);
                            animal.setText("生肖");
                            String day_hour_str = day+rs;
                            day_hour_text.setText("日时");
                            day_hour_content.setText(day_hour_str);
                            //六子日忌
                            Set<String> mapStr6 = new HashSet(day_hour.keySet());
                            Iterator<String> iterator6 = mapStr6.iterator();
                            while (iterator6.hasNext()) {
                                String key = iterator6.next();
                                if(key.equals("六"+al[0]+rs)){
                                    six_total.setText("六"+al[0]+"日");
                                    six_total_content.setText(day_hour.get("六"+al[0]+rs));
                                }
                                if(key.equals(al[0]+"日"+rs)){
                                    total.setText(al[0]+"日柱");
                                    total_content.setText(day_hour.get(al[0]+"日"+rs));
                                }
                                if(key.equals(day+rs)){
                                    detail.setText("日时断语");
                                    detail_content.setText(day_hour.get(day+rs));
                                }
                            }
                        }
                    }
                }
            }
        });
    }
    /**
     * The birth as getYearAndMonth is to compare it: the birthday itself, or, when a birth at hour
     * 23 was moved to the next day, that day at hour -1, before any term time.
     */
    private static String termBirth(String lookupDate, String birthday) {
        return lookupDate.equals(birthday.split(" ")[0]) ? birthday : lookupDate + " -1:00";
    }
    /**
     * For a day that starts one of the twelve month-opening solar terms, decides from the birth
     * time whether the birth came before the term began. If it did, the method returns the
     * previous day's year and month pillars with the birth day's own day pillar; otherwise, or for
     * any other term name, it returns null. Example: term time 16:27 and birth at 10:20 give 10 <
     * 16, so year and month come from the day before.
     */
    public String[] getYearAndMonth(String solarTerms,String birthday) throws ParseException {
        String jieqi_year="";
        // Slots 0 to 2 hold the year, month and day pillars, matching the order the caller writes
        // into rs_year, rs_month and rs_day.
        String[] al=new String[3];
        // 年柱走“立春”，月柱走各个节气
        String[] split1 = birthday.split(" ");
        String[] split = split1[0].split("-");
        // The birth year selects the entry of festival_data; a year missing from it makes the get
        // below return null.
        jieqi_year=split[0];
        // Each case reads one slot of that year's term array, from 立春 at index 0 to 小寒 at index
        // 11; the twelve cases differ only in that index and in variable suffixes.
        switch (solarTerms){
            case "立春":
                 // The stored value is a date and a time separated by a space. Only the time part
                 // is compared, because the caller reaches this method only when the term falls on
                 // the birth date.
                 String jieqi1= festival_data.get(jieqi_year)[0];
                 String[] less= jieqi1.split(" ");
                 String d1 = birthday.split(" ")[0];
                 // The birth day number, used below to step back one day.
                 int day2 = Integer.valueOf(d1.split("-")[2]);
                 String time = birthday.split(" ")[1];
                 // The term time splits on the colon into hour and minute, in the same layout as
                 // the birth time.
                 String less_time = less[1];
                 String less_hour = less_time.split(":")[0];
                 String less_minute = less_time.split(":")[1];
                 String birthday_hour = time.split(":")[0];
                 String birthday_minute =time.split(":")[1];
                 int i_less_hour = Integer.parseInt(less_hour);
                 int i_less_minute = Integer.parseInt(less_minute);
                 int i_birthday_hour = Integer.parseInt(birthday_hour);
                 int i_birthday_minute = Integer.parseInt(birthday_minute);
                 // A birth hour earlier than the term's hour means the birth precedes the term.
                 if(i_birthday_hour<i_less_hour){
                     String[] date_split =birthday.split(" ")[0].split("-");
                     String[] strArray=new String[date_split.length];
                     for (int i = 0; i < date_split.length ; i++) {
                         strArray[i]= date_split[i];
                     }
                     // Stepping the day back by one places the lookup before the term starts, so
                     // its year and month pillars are the ones still in force. Example: 2024-02-4
                     // becomes 2024-02-3.
                     strArray[2]=String.valueOf(day2-1);
                     String date_str=strArray[0]+"-"+strArray[1]+"-"+strArray[2];
                     // Only the year and month pillars are taken from the previous day.
                     ChinaDateAndFestivals.Element calendar_detail = ChinaDateAndFestivals.getCalendarDetail(date_str, "yyyy-MM-dd");
                     al[0]=calendar_detail.getcYear();
                     al[1]=calendar_detail.getcMonth();
                     ChinaDateAndFestivals.Element calendar_detail_final = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                     // The day pillar does not change at a term boundary, so it comes from the
                     // birth date itself.
                     al[2]=calendar_detail_final.getcDay();
                 }
                 else if(i_birthday_hour==i_less_hour){
                     if(i_birthday_minute<i_less_minute){
                         String[] date_split =birthday.split(" ")[0].split("-");
                         String[] strArray=new String[date_split.length];
                         for (int i = 0; i < date_split.length ; i++) {
                             strArray[i]= date_split[i];
                         }
                         strArray[2]=String.valueOf(day2-1);
                         String date_str=strArray[0]+"-"+strArray[1]+"-"+strArray[2];
                         ChinaDateAndFestivals.Element calendar_detail = ChinaDateAndFestivals.getCalendarDetail(date_str, "yyyy-MM-dd");
                         al[0]=calendar_detail.getcYear();
                         al[1]=calendar_detail.getcMonth();
                         ChinaDateAndFestivals.Element calendar_detail_final = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                         al[2]=calendar_detail_final.getcDay();
                     }
                     else
                         return null;

                 }
                 else
                     return null;
                 // Reached only when al was filled, because every other path returned null above.
                 return al;
            // 惊蛰 reads slot 1 of the year's term array; the comparison and the result follow the
            // 立春 case.
            case "惊蛰":
                String jieqi2= festival_data.get(jieqi_year)[1];
                String[] less2= jieqi2.split(" ");
                String d2 = birthday.split(" ")[0];
                int day22 = Integer.valueOf(d2.split("-")[2]);
                String time0 = birthday.split(" ")[1];
                String less_time0 = less2[1];
                String less_hour0 = less_time0.split(":")[0];
                String less_minute0 = less_time0.split(":")[1];
                String birthday_hour0 = time0.split(":")[0];
                String birthday_minute0 =time0.split(":")[1];
                int i_less_hour0 = Integer.parseInt(less_hour0);
                int i_less_minute0 = Integer.parseInt(less_minute0);
                int i_birthday_hour0 = Integer.parseInt(birthday_hour0);
                int i_birthday_minute0 = Integer.parseInt(birthday_minute0);
                // An earlier hour than the 惊蛰 time moves the year and month lookup back one day.
                if(i_birthday_hour0<i_less_hour0){
                    Log.d("jingzhe2","jingzhe2");
                    String[] date_split0 =birthday.split(" ")[0].split("-");
                    String[] strArray0=new String[date_split0.length];
                    for (int i = 0; i < date_split0.length ; i++) {
                        strArray0[i]= date_split0[i];
                    }
                    strArray0[2]=String.valueOf(day22-1);
                    String date_str0=strArray0[0]+"-"+strArray0[1]+"-"+strArray0[2];
                    ChinaDateAndFestivals.Element calendar_detail0 = ChinaDateAndFestivals.getCalendarDetail(date_str0, "yyyy-MM-dd");
                    al[0]=calendar_detail0.getcYear();
                    al[1]=calendar_detail0.getcMonth();
                    ChinaDateAndFestivals.Element calendar_detail_final0 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                    al[2]=calendar_detail_final0.getcDay();
                }
                else if(i_birthday_hour0==i_less_hour0){
                    // With equal hours, only an earlier minute counts as before the term.
                    if(i_birthday_minute0<i_less_minute0){
                        String[] date_split0 =birthday.split(" ")[0].split("-");
                        String[] strArray0=new String[date_split0.length];
                        for (int i = 0; i < date_split0.length ; i++) {
                            strArray0[i]= date_split0[i];
                        }
                        strArray0[2]=String.valueOf(day22-1);
                        String date_str0=strArray0[0]+"-"+strArray0[1]+"-"+strArray0[2];
                        ChinaDateAndFestivals.Element calendar_detail0 = ChinaDateAndFestivals.getCalendarDetail(date_str0, "yyyy-MM-dd");
                        al[0]=calendar_detail0.getcYear();
                        al[1]=calendar_detail0.getcMonth();
                        ChinaDateAndFestivals.Element calendar_detail_final0 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                        al[2]=calendar_detail_final0.getcDay();
                    }
                    else
                        return null;

                }
                else
                    return null;
                return al;
            // 清明 reads slot 2; same before-or-after test as the cases above.
            case "清明":
                String jieqi3= festival_data.get(jieqi_year)[2];
                String[] less3= jieqi3.split(" ");
                String d3 = birthday.split(" ")[0];
                int day222 = Integer.valueOf(d3.split("-")[2]);
                String time00 = birthday.split(" ")[1];
                String less_time00 = less3[1];
                String less_hour00 = less_time00.split(":")[0];
                String less_minute00 = less_time00.split(":")[1];
                String birthday_hour00 = time00.split(":")[0];
                String birthday_minute00 =time00.split(":")[1];
                int i_less_hour00 = Integer.parseInt(less_hour00);
                int i_less_minute00 = Integer.parseInt(less_minute00);
                int i_birthday_hour00 = Integer.parseInt(birthday_hour00);
                int i_birthday_minute00 = Integer.parseInt(birthday_minute00);
                // Birth before the 清明 hour: the previous day supplies year and month.
                if(i_birthday_hour00<i_less_hour00){
                    String[] date_split00 =birthday.split(" ")[0].split("-");
                    String[] strArray00=new String[date_split00.length];
                    for (int i = 0; i < date_split00.length ; i++) {
                        strArray00[i]= date_split00[i];
                    }
                    strArray00[2]=String.valueOf(day222-1);
                    String date_str00=strArray00[0]+"-"+strArray00[1]+"-"+strArray00[2];
                    ChinaDateAndFestivals.Element calendar_detail00 = ChinaDateAndFestivals.getCalendarDetail(date_str00, "yyyy-MM-dd");
                    al[0]=calendar_detail00.getcYear();
                    al[1]=calendar_detail00.getcMonth();
                    ChinaDateAndFestivals.Element calendar_detail_final00 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                    al[2]=calendar_detail_final00.getcDay();
                }
                else if(i_birthday_hour00==i_less_hour00){
                    // The minute tiebreak applies at the same hour.
                    if(i_birthday_minute00<i_less_minute00){
                        String[] date_split00 =birthday.split(" ")[0].split("-");
                        String[] strArray00=new String[date_split00.length];
                        for (int i = 0; i < date_split00.length ; i++) {
                            strArray00[i]= date_split00[i];
                        }
                        strArray00[2]=String.valueOf(day222-1);
                        String date_str00=strArray00[0]+"-"+strArray00[1]+"-"+strArray00[2];
                        ChinaDateAndFestivals.Element calendar_detail00 = ChinaDateAndFestivals.getCalendarDetail(date_str00, "yyyy-MM-dd");
                        al[0]=calendar_detail00.getcYear();
                        al[1]=calendar_detail00.getcMonth();
                        ChinaDateAndFestivals.Element calendar_detail_final00 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                        al[2]=calendar_detail_final00.getcDay();
                    }
                    else
                        return null;
                }
                else
                    return null;
                return al;
            // 立夏 reads slot 3; same before-or-after test.
            case "立夏":
                String jieqi4= festival_data.get(jieqi_year)[3];
                String[] less4= jieqi4.split(" ");
                String d4 = birthday.split(" ")[0];
                int day2222 = Integer.valueOf(d4.split("-")[2]);
                String time000 = birthday.split(" ")[1];
                String less_time000 = less4[1];
                String less_hour000 = less_time000.split(":")[0];
                String less_minute000 = less_time000.split(":")[1];
                String birthday_hour000 = time000.split(":")[0];
                String birthday_minute000 =time000.split(":")[1];
                int i_less_hour000 = Integer.parseInt(less_hour000);
                int i_less_minute000 = Integer.parseInt(less_minute000);
                int i_birthday_hour000 = Integer.parseInt(birthday_hour000);
                int i_birthday_minute000 = Integer.parseInt(birthday_minute000);
                // Birth before the 立夏 hour: the previous day supplies year and month, and the
                // birth date supplies the day.
                if(i_birthday_hour000<i_less_hour000){
                    String[] date_split000 =birthday.split(" ")[0].split("-");
                    String[] strArray000=new String[date_split000.length];
                    for (int i = 0; i < date_split000.length ; i++) {
                        strArray000[i]= date_split000[i];
                    }
                    strArray000[2]=String.valueOf(day2222-1);
                    String date_str000=strArray000[0]+"-"+strArray000[1]+"-"+strArray000[2];
                    ChinaDateAndFestivals.Element calendar_detail000 = ChinaDateAndFestivals.getCalendarDetail(date_str000, "yyyy-MM-dd");
                    al[0]=calendar_detail000.getcYear();
                    al[1]=calendar_detail000.getcMonth();
                    ChinaDateAndFestivals.Element calendar_detail_final000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                    al[2]=calendar_detail_final000.getcDay();
                }
                else if(i_birthday_hour000==i_less_hour000){
                    // The minute tiebreak applies at the same hour; equal minutes return null.
                    if(i_birthday_minute000<i_less_minute000){
                        String[] date_split000 =birthday.split(" ")[0].split("-");
                        String[] strArray000=new String[date_split000.length];
                        for (int i = 0; i < date_split000.length ; i++) {
                            strArray000[i]= date_split000[i];
                        }
                        strArray000[2]=String.valueOf(day2222-1);
                        String date_str000=strArray000[0]+"-"+strArray000[1]+"-"+strArray000[2];
                        ChinaDateAndFestivals.Element calendar_detail000 = ChinaDateAndFestivals.getCalendarDetail(date_str000, "yyyy-MM-dd");
                        al[0]=calendar_detail000.getcYear();
                        al[1]=calendar_detail000.getcMonth();
                        ChinaDateAndFestivals.Element calendar_detail_final000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                        al[2]=calendar_detail_final000.getcDay();
                    }
                    else
                        return null;
                }
                else
                    return null;
                return al;
            // 芒种 reads slot 4; same before-or-after test.
            case "芒种":
                String jieqi5= festival_data.get(jieqi_year)[4];
                String[] less5= jieqi5.split(" ");
                String d5 = birthday.split(" ")[0];
                int day22222 = Integer.valueOf(d5.split("-")[2]);
                String time0000 = birthday.split(" ")[1];
                String less_time0000 = less5[1];
                String less_hour0000 = less_time0000.split(":")[0];
                String less_minute0000 = less_time0000.split(":")[1];
                String birthday_hour0000 = time0000.split(":")[0];
                String birthday_minute0000 =time0000.split(":")[1];
                int i_less_hour0000 = Integer.parseInt(less_hour0000);
                int i_less_minute0000 = Integer.parseInt(less_minute0000);
                int i_birthday_hour0000 = Integer.parseInt(birthday_hour0000);
                int i_birthday_minute0000 = Integer.parseInt(birthday_minute0000);
                // Birth before the 芒种 hour: year and month come from the day before.
                if(i_birthday_hour0000<i_less_hour0000){
                    String[] date_split0000 =birthday.split(" ")[0].split("-");
                    String[] strArray0000=new String[date_split0000.length];
                    for (int i = 0; i < date_split0000.length ; i++) {
                        strArray0000[i]= date_split0000[i];
                    }
                    strArray0000[2]=String.valueOf(day22222-1);
                    String date_str0000=strArray0000[0]+"-"+strArray0000[1]+"-"+strArray0000[2];
                    ChinaDateAndFestivals.Element calendar_detail0000 = ChinaDateAndFestivals.getCalendarDetail(date_str0000, "yyyy-MM-dd");
                    al[0]=calendar_detail0000.getcYear();
                    al[1]=calendar_detail0000.getcMonth();
                    ChinaDateAndFestivals.Element calendar_detail_final0000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                    al[2]=calendar_detail_final0000.getcDay();
                }
                else if(i_birthday_hour0000==i_less_hour0000){
                    // At the same hour, an earlier minute still counts as before the term.
                    if(i_birthday_minute0000<i_less_minute0000){
                        String[] date_split0000 =birthday.split(" ")[0].split("-");
                        String[] strArray0000=new String[date_split0000.length];
                        for (int i = 0; i < date_split0000.length ; i++) {
                            strArray0000[i]= date_split0000[i];
                        }
                        strArray0000[2]=String.valueOf(day22222-1);
                        String date_str0000=strArray0000[0]+"-"+strArray0000[1]+"-"+strArray0000[2];
                        ChinaDateAndFestivals.Element calendar_detail0000 = ChinaDateAndFestivals.getCalendarDetail(date_str0000, "yyyy-MM-dd");
                        al[0]=calendar_detail0000.getcYear();
                        al[1]=calendar_detail0000.getcMonth();
                        ChinaDateAndFestivals.Element calendar_detail_final0000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                        al[2]=calendar_detail_final0000.getcDay();
                    }
                    else
                        return null;
                }
                else
                    return null;
                return al;
            // 小暑 reads slot 5; same before-or-after test.
            case "小暑":
                String jieqi6= festival_data.get(jieqi_year)[5];
                String[] less6= jieqi6.split(" ");
                String d6 = birthday.split(" ")[0];
                int day222222 = Integer.valueOf(d6.split("-")[2]);
                String time00000 = birthday.split(" ")[1];
                String less_time00000 = less6[1];
                String less_hour00000 = less_time00000.split(":")[0];
                String less_minute00000 = less_time00000.split(":")[1];
                String birthday_hour00000 = time00000.split(":")[0];
                String birthday_minute00000 =time00000.split(":")[1];
                int i_less_hour00000 = Integer.parseInt(less_hour00000);
                int i_less_minute00000 = Integer.parseInt(less_minute00000);
                int i_birthday_hour00000 = Integer.parseInt(birthday_hour00000);
                int i_birthday_minute00000 = Integer.parseInt(birthday_minute00000);
                // Birth before the 小暑 hour: year and month come from the day before.
                if(i_birthday_hour00000<i_less_hour00000){
                    String[] date_split00000 =birthday.split(" ")[0].split("-");
                    String[] strArray00000=new String[date_split00000.length];
                    for (int i = 0; i < date_split00000.length ; i++) {
                        strArray00000[i]= date_split00000[i];
                    }
                    strArray00000[2]=String.valueOf(day222222-1);
                    String date_str00000=strArray00000[0]+"-"+strArray00000[1]+"-"+strArray00000[2];
                    ChinaDateAndFestivals.Element calendar_detail00000 = ChinaDateAndFestivals.getCalendarDetail(date_str00000, "yyyy-MM-dd");
                    al[0]=calendar_detail00000.getcYear();
                    al[1]=calendar_detail00000.getcMonth();
                    ChinaDateAndFestivals.Element calendar_detail_final00000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                    al[2]=calendar_detail_final00000.getcDay();
                }
                else if(i_birthday_hour00000==i_less_hour00000){
                    // At the same hour, an earlier minute still counts as before the term.
                    if(i_birthday_minute00000<i_less_minute00000){
                        String[] date_split00000 =birthday.split(" ")[0].split("-");
                        String[] strArray00000=new String[date_split00000.length];
                        for (int i = 0; i < date_split00000.length ; i++) {
                            strArray00000[i]= date_split00000[i];
                        }
                        strArray00000[2]=String.valueOf(day222222-1);
                        String date_str00000=strArray00000[0]+"-"+strArray00000[1]+"-"+strArray00000[2];
                        ChinaDateAndFestivals.Element calendar_detail00000 = ChinaDateAndFestivals.getCalendarDetail(date_str00000, "yyyy-MM-dd");
                        al[0]=calendar_detail00000.getcYear();
                        al[1]=calendar_detail00000.getcMonth();
                        ChinaDateAndFestivals.Element calendar_detail_final00000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                        al[2]=calendar_detail_final00000.getcDay();
                    }
                    else
                        return null;
                }
                else
                    return null;
                return al;
            // 立秋 reads slot 6; same before-or-after test.
            case "立秋":
                String jieqi7= festival_data.get(jieqi_year)[6];
                String[] less7= jieqi7.split(" ");
                String d7 = birthday.split(" ")[0];
                int day2222222 = Integer.valueOf(d7.split("-")[2]);
                String time000000 = birthday.split(" ")[1];
                String less_time000000 = less7[1];
                String less_hour000000 = less_time000000.split(":")[0];
                String less_minute000000 = less_time000000.split(":")[1];
                String birthday_hour000000 = time000000.split(":")[0];
                String birthday_minute000000 =time000000.split(":")[1];
                int i_less_hour000000 = Integer.parseInt(less_hour000000);
                int i_less_minute000000 = Integer.parseInt(less_minute000000);
                int i_birthday_hour000000 = Integer.parseInt(birthday_hour000000);
                int i_birthday_minute000000 = Integer.parseInt(birthday_minute000000);
                // Birth before the 立秋 hour: year and month come from the day before.
                if(i_birthday_hour000000<i_less_hour000000){
                    String[] date_split000000 =birthday.split(" ")[0].split("-");
                    String[] strArray000000=new String[date_split000000.length];
                    for (int i = 0; i < date_split000000.length ; i++) {
                        strArray000000[i]= date_split000000[i];
                    }
                    strArray000000[2]=String.valueOf(day2222222-1);
                    String date_str000000=strArray000000[0]+"-"+strArray000000[1]+"-"+strArray000000[2];
                    ChinaDateAndFestivals.Element calendar_detail000000 = ChinaDateAndFestivals.getCalendarDetail(date_str000000, "yyyy-MM-dd");
                    al[0]=calendar_detail000000.getcYear();
                    al[1]=calendar_detail000000.getcMonth();
                    ChinaDateAndFestivals.Element calendar_detail_final000000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                    al[2]=calendar_detail_final000000.getcDay();
                }
                else if(i_birthday_hour000000==i_less_hour000000){
                    // At the same hour, an earlier minute still counts as before the term.
                    if(i_birthday_minute000000<i_less_minute000000){
                        String[] date_split000000 =birthday.split(" ")[0].split("-");
                        String[] strArray000000=new String[date_split000000.length];
                        for (int i = 0; i < date_split000000.length ; i++) {
                            strArray000000[i]= date_split000000[i];
                        }
                        strArray000000[2]=String.valueOf(day2222222-1);
                        String date_str000000=strArray000000[0]+"-"+strArray000000[1]+"-"+strArray000000[2];
                        ChinaDateAndFestivals.Element calendar_detail000000 = ChinaDateAndFestivals.getCalendarDetail(date_str000000, "yyyy-MM-dd");
                        al[0]=calendar_detail000000.getcYear();
                        al[1]=calendar_detail000000.getcMonth();
                        ChinaDateAndFestivals.Element calendar_detail_final000000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                        al[2]=calendar_detail_final000000.getcDay();
                    }
                    else
                        return null;
                }
                else
                    return null;
                return al;
            // 白露 reads slot 7; same before-or-after test.
            case "白露":
                String jieqi8= festival_data.get(jieqi_year)[7];
                String[] less8= jieqi8.split(" ");
                String d8 = birthday.split(" ")[0];
                int day22222222 = Integer.valueOf(d8.split("-")[2]);
                String time0000000 = birthday.split(" ")[1];
                String less_time0000000 = less8[1];
                String less_hour0000000 = less_time0000000.split(":")[0];
                String less_minute0000000 = less_time0000000.split(":")[1];
                String birthday_hour0000000 = time0000000.split(":")[0];
                String birthday_minute0000000 =time0000000.split(":")[1];
                int i_less_hour0000000 = Integer.parseInt(less_hour0000000);
                int i_less_minute0000000 = Integer.parseInt(less_minute0000000);
                int i_birthday_hour0000000 = Integer.parseInt(birthday_hour0000000);
                int i_birthday_minute0000000 = Integer.parseInt(birthday_minute0000000);
                // Birth before the 白露 hour: year and month come from the day before.
                if(i_birthday_hour0000000<i_less_hour0000000){
                    String[] date_split0000000 =birthday.split(" ")[0].split("-");
                    String[] strArray0000000=new String[date_split0000000.length];
                    for (int i = 0; i < date_split0000000.length ; i++) {
                        strArray0000000[i]= date_split0000000[i];
                    }
                    strArray0000000[2]=String.valueOf(day22222222-1);
                    String date_str0000000=strArray0000000[0]+"-"+strArray0000000[1]+"-"+strArray0000000[2];
                    ChinaDateAndFestivals.Element calendar_detail0000000 = ChinaDateAndFestivals.getCalendarDetail(date_str0000000, "yyyy-MM-dd");
                    al[0]=calendar_detail0000000.getcYear();
                    al[1]=calendar_detail0000000.getcMonth();
                    ChinaDateAndFestivals.Element calendar_detail_final0000000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                    al[2]=calendar_detail_final0000000.getcDay();
                }
                else if(i_birthday_hour0000000==i_less_hour0000000){
                    // At the same hour, an earlier minute still counts as before the term.
                    if(i_birthday_minute0000000<i_less_minute0000000){
                        String[] date_split0000000 =birthday.split(" ")[0].split("-");
                        String[] strArray0000000=new String[date_split0000000.length];
                        for (int i = 0; i < date_split0000000.length ; i++) {
                            strArray0000000[i]= date_split0000000[i];
                        }
                        strArray0000000[2]=String.valueOf(day22222222-1);
                        String date_str0000000=strArray0000000[0]+"-"+strArray0000000[1]+"-"+strArray0000000[2];
                        ChinaDateAndFestivals.Element calendar_detail0000000 = ChinaDateAndFestivals.getCalendarDetail(date_str0000000, "yyyy-MM-dd");
                        al[0]=calendar_detail0000000.getcYear();
                        al[1]=calendar_detail0000000.getcMonth();
                        ChinaDateAndFestivals.Element calendar_detail_final0000000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                        al[2]=calendar_detail_final0000000.getcDay();
                    }
                    else
                        return null;
                }
                else
                    return null;
                return al;
            // 寒露 reads slot 8; same before-or-after test.
            case "寒露":
                String jieqi9= festival_data.get(jieqi_year)[8];
                String[] less9= jieqi9.split(" ");
                String d9 = birthday.split(" ")[0];
                int day222222222 = Integer.valueOf(d9.split("-")[2]);
                String time00000000 = birthday.split(" ")[1];
                String less_time00000000 = less9[1];
                String less_hour00000000 = less_time00000000.split(":")[0];
                String less_minute00000000 = less_time00000000.split(":")[1];
                String birthday_hour00000000 = time00000000.split(":")[0];
                String birthday_minute00000000 =time00000000.split(":")[1];
                int i_less_hour00000000 = Integer.parseInt(less_hour00000000);
                int i_less_minute00000000 = Integer.parseInt(less_minute00000000);
                int i_birthday_hour00000000 = Integer.parseInt(birthday_hour00000000);
                int i_birthday_minute00000000 = Integer.parseInt(birthday_minute00000000);
                // Birth before the 寒露 hour: year and month come from the day before.
                if(i_birthday_hour00000000<i_less_hour00000000){
                    String[] date_split00000000 =birthday.split(" ")[0].split("-");
                    String[] strArray00000000=new String[date_split00000000.length];
                    for (int i = 0; i < date_split00000000.length ; i++) {
                        strArray00000000[i]= date_split00000000[i];
                    }
                    strArray00000000[2]=String.valueOf(day222222222-1);
                    String date_str00000000=strArray00000000[0]+"-"+strArray00000000[1]+"-"+strArray00000000[2];
                    ChinaDateAndFestivals.Element calendar_detail00000000 = ChinaDateAndFestivals.getCalendarDetail(date_str00000000, "yyyy-MM-dd");
                    al[0]=calendar_detail00000000.getcYear();
                    al[1]=calendar_detail00000000.getcMonth();
                    ChinaDateAndFestivals.Element calendar_detail_final00000000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                    al[2]=calendar_detail_final00000000.getcDay();
                }
                else if(i_birthday_hour00000000==i_less_hour00000000){
                    // At the same hour, an earlier minute still counts as before the term.
                    if(i_birthday_minute00000000<i_less_minute00000000){
                        String[] date_split00000000 =birthday.split(" ")[0].split("-");
                        String[] strArray00000000=new String[date_split00000000.length];
                        for (int i = 0; i < date_split00000000.length ; i++) {
                            strArray00000000[i]= date_split00000000[i];
                        }
                        strArray00000000[2]=String.valueOf(day222222222-1);
                        String date_str00000000=strArray00000000[0]+"-"+strArray00000000[1]+"-"+strArray00000000[2];
                        ChinaDateAndFestivals.Element calendar_detail00000000 = ChinaDateAndFestivals.getCalendarDetail(date_str00000000, "yyyy-MM-dd");
                        al[0]=calendar_detail00000000.getcYear();
                        al[1]=calendar_detail00000000.getcMonth();
                        ChinaDateAndFestivals.Element calendar_detail_final00000000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                        al[2]=calendar_detail_final00000000.getcDay();
                    }
                    else
                        return null;
                }
                else
                    return null;
                return al;
            // 立冬 reads slot 9; same before-or-after test.
            case "立冬":
                String jieqi10= festival_data.get(jieqi_year)[9];
                String[] less10= jieqi10.split(" ");
                String d10 = birthday.split(" ")[0];
                int day2222222222 = Integer.valueOf(d10.split("-")[2]);
                String time000000000 = birthday.split(" ")[1];
                String less_time000000000 = less10[1];
                String less_hour000000000 = less_time000000000.split(":")[0];
                String less_minute000000000 = less_time000000000.split(":")[1];
                String birthday_hour000000000 = time000000000.split(":")[0];
                String birthday_minute000000000 =time000000000.split(":")[1];
                int i_less_hour000000000 = Integer.parseInt(less_hour000000000);
                int i_less_minute000000000 = Integer.parseInt(less_minute000000000);
                int i_birthday_hour000000000 = Integer.parseInt(birthday_hour000000000);
                int i_birthday_minute000000000 = Integer.parseInt(birthday_minute000000000);
                // Birth before the 立冬 hour: year and month come from the day before.
                if(i_birthday_hour000000000<i_less_hour000000000){
                    String[] date_split000000000 =birthday.split(" ")[0].split("-");
                    String[] strArray000000000=new String[date_split000000000.length];
                    for (int i = 0; i < date_split000000000.length ; i++) {
                        strArray000000000[i]= date_split000000000[i];
                    }
                    strArray000000000[2]=String.valueOf(day2222222222-1);
                    String date_str000000000=strArray000000000[0]+"-"+strArray000000000[1]+"-"+strArray000000000[2];
                    ChinaDateAndFestivals.Element calendar_detail000000000 = ChinaDateAndFestivals.getCalendarDetail(date_str000000000, "yyyy-MM-dd");
                    al[0]=calendar_detail000000000.getcYear();
                    al[1]=calendar_detail000000000.getcMonth();
                    ChinaDateAndFestivals.Element calendar_detail_final000000000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                    al[2]=calendar_detail_final000000000.getcDay();
                }
                else if(i_birthday_hour000000000==i_less_hour000000000){
                    // At the same hour, an earlier minute still counts as before the term.
                    if(i_birthday_minute000000000<i_less_minute000000000){
                        String[] date_split000000000 =birthday.split(" ")[0].split("-");
                        String[] strArray000000000=new String[date_split000000000.length];
                        for (int i = 0; i < date_split000000000.length ; i++) {
                            strArray000000000[i]= date_split000000000[i];
                        }
                        strArray000000000[2]=String.valueOf(day2222222222-1);
                        String date_str000000000=strArray000000000[0]+"-"+strArray000000000[1]+"-"+strArray000000000[2];
                        ChinaDateAndFestivals.Element calendar_detail000000000 = ChinaDateAndFestivals.getCalendarDetail(date_str000000000, "yyyy-MM-dd");
                        al[0]=calendar_detail000000000.getcYear();
                        al[1]=calendar_detail000000000.getcMonth();
                        ChinaDateAndFestivals.Element calendar_detail_final000000000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                        al[2]=calendar_detail_final000000000.getcDay();
                    }
                    else
                        return null;
                }
                else
                    return null;
                return al;
            // 大雪 reads slot 10; same before-or-after test.
            case "大雪":
                String jieqi11= festival_data.get(jieqi_year)[10];
                String[] less11= jieqi11.split(" ");
                String d11 = birthday.split(" ")[0];
                int day22222222222 = Integer.valueOf(d11.split("-")[2]);
                String time0000000000 = birthday.split(" ")[1];
                String less_time0000000000 = less11[1];
                String less_hour0000000000 = less_time0000000000.split(":")[0];
                String less_minute0000000000 = less_time0000000000.split(":")[1];
                String birthday_hour0000000000 = time0000000000.split(":")[0];
                String birthday_minute0000000000 =time0000000000.split(":")[1];
                int i_less_hour0000000000 = Integer.parseInt(less_hour0000000000);
                int i_less_minute0000000000 = Integer.parseInt(less_minute0000000000);
                int i_birthday_hour0000000000 = Integer.parseInt(birthday_hour0000000000);
                int i_birthday_minute0000000000 = Integer.parseInt(birthday_minute0000000000);
                // Birth before the 大雪 hour: year and month come from the day before.
                if(i_birthday_hour0000000000<i_less_hour0000000000){
                    String[] date_split0000000000 =birthday.split(" ")[0].split("-");
                    String[] strArray0000000000=new String[date_split0000000000.length];
                    for (int i = 0; i < date_split0000000000.length ; i++) {
                        strArray0000000000[i]= date_split0000000000[i];
                    }
                    strArray0000000000[2]=String.valueOf(day22222222222-1);
                    String date_str0000000000=strArray0000000000[0]+"-"+strArray0000000000[1]+"-"+strArray0000000000[2];
                    ChinaDateAndFestivals.Element calendar_detail0000000000 = ChinaDateAndFestivals.getCalendarDetail(date_str0000000000, "yyyy-MM-dd");
                    al[0]=calendar_detail0000000000.getcYear();
                    al[1]=calendar_detail0000000000.getcMonth();
                    ChinaDateAndFestivals.Element calendar_detail_final0000000000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                    al[2]=calendar_detail_final0000000000.getcDay();
                }
                else if(i_birthday_hour0000000000==i_less_hour0000000000){
                    // At the same hour, an earlier minute still counts as before the term.
                    if(i_birthday_minute0000000000<i_less_minute0000000000){
                        String[] date_split0000000000 =birthday.split(" ")[0].split("-");
                        String[] strArray0000000000=new String[date_split0000000000.length];
                        for (int i = 0; i < date_split0000000000.length ; i++) {
                            strArray0000000000[i]= date_split0000000000[i];
                        }
                        strArray0000000000[2]=String.valueOf(day22222222222-1);
                        String date_str0000000000=strArray0000000000[0]+"-"+strArray0000000000[1]+"-"+strArray0000000000[2];
                        ChinaDateAndFestivals.Element calendar_detail0000000000 = ChinaDateAndFestivals.getCalendarDetail(date_str0000000000, "yyyy-MM-dd");
                        al[0]=calendar_detail0000000000.getcYear();
                        al[1]=calendar_detail0000000000.getcMonth();
                        ChinaDateAndFestivals.Element calendar_detail_final0000000000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                        al[2]=calendar_detail_final0000000000.getcDay();
                    }
                    else
                        return null;
                }
                else
                    return null;
                return al;
            // 小寒 reads slot 11 of the entry keyed by the birth year; same before-or-after test.
            case "小寒":
                String jieqi12= festival_data.get(jieqi_year)[11];
                String[] less12= jieqi12.split(" ");
                String d12 = birthday.split(" ")[0];
                int day222222222222 = Integer.valueOf(d12.split("-")[2]);
                String time00000000000 = birthday.split(" ")[1];
                String less_time00000000000 = less12[1];
                String less_hour00000000000 = less_time00000000000.split(":")[0];
                String less_minute00000000000 = less_time00000000000.split(":")[1];
                String birthday_hour00000000000 = time00000000000.split(":")[0];
                String birthday_minute00000000000 =time00000000000.split(":")[1];
                int i_less_hour00000000000 = Integer.parseInt(less_hour00000000000);
                int i_less_minute00000000000 = Integer.parseInt(less_minute00000000000);
                int i_birthday_hour00000000000 = Integer.parseInt(birthday_hour00000000000);
                int i_birthday_minute00000000000 = Integer.parseInt(birthday_minute00000000000);
                // Birth before the 小寒 hour: year and month come from the day before.
                if(i_birthday_hour00000000000<i_less_hour00000000000){
                    String[] date_split00000000000 =birthday.split(" ")[0].split("-");
                    String[] strArray00000000000=new String[date_split00000000000.length];
                    for (int i = 0; i < date_split00000000000.length ; i++) {
                        strArray00000000000[i]= date_split00000000000[i];
                    }
                    strArray00000000000[2]=String.valueOf(day222222222222-1);
                    String date_str00000000000=strArray00000000000[0]+"-"+strArray00000000000[1]+"-"+strArray00000000000[2];
                    ChinaDateAndFestivals.Element calendar_detail00000000000 = ChinaDateAndFestivals.getCalendarDetail(date_str00000000000, "yyyy-MM-dd");
                    al[0]=calendar_detail00000000000.getcYear();
                    al[1]=calendar_detail00000000000.getcMonth();
                    ChinaDateAndFestivals.Element calendar_detail_final00000000000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                    al[2]=calendar_detail_final00000000000.getcDay();
                }
                else if(i_birthday_hour00000000000==i_less_hour00000000000){
                    // At the same hour, an earlier minute still counts as before the term.
                    if(i_birthday_minute00000000000<i_less_minute00000000000){
                        String[] date_split00000000000 =birthday.split(" ")[0].split("-");
                        String[] strArray00000000000=new String[date_split00000000000.length];
                        for (int i = 0; i < date_split00000000000.length ; i++) {
                            strArray00000000000[i]= date_split00000000000[i];
                        }
                        strArray00000000000[2]=String.valueOf(day222222222222-1);
                        String date_str00000000000=strArray00000000000[0]+"-"+strArray00000000000[1]+"-"+strArray00000000000[2];
                        ChinaDateAndFestivals.Element calendar_detail00000000000 = ChinaDateAndFestivals.getCalendarDetail(date_str00000000000, "yyyy-MM-dd");
                        al[0]=calendar_detail00000000000.getcYear();
                        al[1]=calendar_detail00000000000.getcMonth();
                        ChinaDateAndFestivals.Element calendar_detail_final00000000000 = ChinaDateAndFestivals.getCalendarDetail(birthday.split(" ")[0], "yyyy-MM-dd");
                        al[2]=calendar_detail_final00000000000.getcDay();
                    }
                    else
                        return null;
                }
                else
                    return null;
                return al;


        }
        // Term names outside the twelve cases, such as 雨水, end here, so the caller keeps the day's
        // own pillars.
        return null;
    }
    /**
     * Reads three YAML assets into string maps and loads the solar-term table. It replaces the
     * static maps each time the view is created and needs the fragment to have a context, which
     * holds inside onCreateView.
     */
    public void loadData(){
        // 获取file/cgData.yaml文件
        String d1= ReadYaml.readYaml(getContext(), "file/cgData.yaml");
        // parseYaml turns the asset text into the branch-to-hidden-stem map read by the start
        // handler.
        map_cg=ReadYaml.parseYaml(d1);
        String d2= ReadYaml.readYaml(getContext(), "file/animalData.yaml");
        // The animal map, keyed by year branch.
        map_animal=ReadYaml.parseYaml(d2);
        String d3= ReadYaml.readYaml(getContext(), "file/rsData.yaml");
        // The day-hour readings, looked up in three key shapes by the start handler.
        day_hour=ReadYaml.parseYaml(d3);
        // The term table comes from ChangeChinese24 rather than from YAML; getYearAndMonth indexes
        // it by year string and then by slot.
        festival_data=ChangeChinese24.getFestivalData(getContext());
    }
    /**
     * Returns the branch for a 24-hour clock hour, for example 8 gives 辰; any value outside 0 to
     * 23 gives null. Callers pass the hour parsed from the birthday text.
     */
    public String timeToHour(int i){
        // 1-2 丑
        // 3-4 寅
        // 5-6 卯
        // 7-8 辰
        // 9-10 巳
        // 11-12 午
        // 13-14 未
        //15-16 申
        //17-18 酉
        //19-20 戌
        //21-22 亥
        //23-0 子
        switch (i){
            // 23 and 0 share 子, the one branch that spans midnight, which is why the start handler
            // moves the lookup day forward for hour 23.
            case 23:
            case 0:
                return "子";
            case 1:
            case 2:
                return "丑";
            case 3:
            case 4:
                return "寅";
            case 5:
            case 6:
                return "卯";
            case 7:
            case 8:
                return "辰";
            case 9:
            case 10:
                return "巳";
            case 11:
            case 12:
                return "午";
            case 13:
            case 14:
                return "未";
            case 15:
            case 16:
                return "申";
            case 17:
            case 18:
                return "酉";
            case 19:
            case 20:
                return "戌";
            case 21:
            case 22:
                return "亥";
            default:
                return null;

        }
    }
}
