/*
 * Shows a grid of Gregorian days for one month, each paired with a lunar label (lunar day, lunar
 * month name, solar term or festival) from ChinaDateAndFestivals.getCalendarDetail, plus a panel
 * with the selected day's lunar date. onCreate binds the views, initData builds the current month
 * and highlights today, then the back and forward listeners are installed. Those listeners parse
 * the year and month back out of yearMonthText, step one month, and rebuild a fresh cell list and
 * adapter. The header text is therefore the only record of which month is shown. itemIndex and
 * datePosition carry the highlighted cell between initData, each adapter's bindView and the item
 * click listener.
 */
package com.example.tcmapp;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.bean.RecyclerItem;
import com.example.tcmadapter.MyAdapter;
import com.example.utils.ChinaDateAndFestivals;
import com.example.utils.StatusBarUiUtil;

import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Keeps all calendar state in fields shared by the click listeners and the adapters' bindView, so
 * the order in which those fields are written matters more than any single method.
 */
public class CalenderActivity extends AppCompatActivity{
    /**
     * Today's year, month (1 to 12) and day of month. They are refreshed from LocalDateTime on
     * API 26 and later; on older releases initData reads them from Calendar instead.
     */
    private int currentYear = 0;
    private int currentMonth = 0;
    private int currentDate = 0;
    /**
     * Grid index of today's cell in the current month, counting the blank padding. Only initData
     * sets it; the back and forward adapters compare positions in whatever month they show against
     * it. Example: a month starting on a Wednesday (3 blanks) with today the 10th gives 3 + 9 =
     * 12.
     */
    private int datePosition;
    /**
     * Grid index of the cell currently drawn red and large, which itemClick restores to black and
     * size 15 before styling the tapped cell. initData sets it to datePosition, each month switch
     * sets it to the day-1 cell, and bindView overwrites it when it draws today's cell.
     */
    private int itemIndex;
    /**
     * Year of the month last built. initData sets it to currentYear and each month switch sets it
     * to the new year; onCreate reads it once to decide whether to install the arrow listeners.
     */
    private int totalYear;
    /**
     * Year, month and day strings filled by initYear, initMonth and initDate through setDate2.
     * Each fill clears its list first, so repeated calls never duplicate entries.
     */
    private ArrayList<String> arry_year = new ArrayList<>();
    private ArrayList<String> arry_month = new ArrayList<>();
    private ArrayList<String> arry_date = new ArrayList<>();
    /**
     * Detail looked up by initData. Its day loop reassigns this field for every day, so once
     * initData finishes it holds the month's last day rather than today.
     */
    private ChinaDateAndFestivals.Element element;
    private ImageView returnImg;
    private ImageView backImg;
    private ImageView forwardImg;
    private GridView gridView;
    private TextView yearMonthText;
    /**
     * Cell list behind the startup adapter. The month-switch listeners build their own local
     * lists, so this one always describes the month shown when the screen opened.
     */
    private List<RecyclerItem> mData = new ArrayList<>();
    /**
     * One adapter per source: the startup one and the most recent back and forward ones. Each
     * switch replaces its own field and the grid's adapter with a new instance built on a new
     * list.
     */
    private MyAdapter<RecyclerItem> myAdapter;
    private MyAdapter<RecyclerItem>myAdapterBack;
    private MyAdapter<RecyclerItem>myAdapterForward;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    private LinearLayout linearLayout;
    private LinearLayout linearLayout2;
    /**
     * Bound in onCreate to this activity's layout. eastDate shows the selected day's lunar month
     * and day, threeZhu its cYear, cMonth and cDay fields; a month switch clears both.
     */
    private TextView eastDate;
    private TextView threeZhu;
    private TextView eastDate2;
    private TextView threeZhu2;
    private View view_status;
    /**
     * Number of empty leading cells before day 1 of the shown month, from 0 to 6, chosen by the
     * weekday of the first.
     */
    private int blankNumber;

    /**
     * Startup order matters: the views must be bound before initData writes to them, and initData
     * must run before the year check because that check reads the totalYear initData sets.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_calender);
        //沉浸&状态栏
        view_status = findViewById(R.id.view_status);
        sbu.statusBarClor(this, view_status,R.color.StatusColor);
        StatusBarUiUtil.setCommonUI(this,true);

        // Every view used later by the listeners and adapters is looked up once here; the
        // listeners read and write these fields directly instead of searching again.
        gridView = findViewById(R.id.gridView);
        returnImg = findViewById(R.id.return_img);
        backImg = findViewById(R.id.back_img);
        forwardImg = findViewById(R.id.forward_img);
        yearMonthText = findViewById(R.id.year_month_text);
        linearLayout = findViewById(R.id.linear);
        linearLayout2 = findViewById(R.id.linear2);
        eastDate = findViewById(R.id.east_date);
        threeZhu = findViewById(R.id.three_zhu);
        eastDate2 = findViewById(R.id.east_date2);
        threeZhu2 = findViewById(R.id.three_zhu2);
        // Builds the current month, highlights today, fills the lunar panel through bindView, and
        // sets totalYear to currentYear for the test that follows.
        initData();
        // The back and forward arrows get listeners only when the starting year lies in 1924 to
        // 2102. Outside that range tapping the arrows does nothing, while item clicks and the
        // return arrow still work.
        if (totalYear >= 1924 && totalYear <= 2102) {
            clickBack();
            clickForward();
        }
        // Day selection and the return arrow are wired whatever the year, so a day can be tapped
        // even when month navigation is off.
        itemClick();
        clickBackPage();
    }

    /**
     * Tapping the return arrow only calls finish(), closing this screen without passing any result
     * back.
     */
    public void clickBackPage(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Fills arry_year with 179 consecutive years, from 100 before the current year to 78 after it.
     * For a current year Y that gives Y-100 through Y+78, with Calendar.YEAR read once before the
     * loop.
     */
    public void initYear(){
        int year = Calendar.getInstance().get(Calendar.YEAR);
        arry_year.clear();
        for (int i = 0; i <= 178; i++) {
            arry_year.add(String.valueOf(year - 100 + i));
        }

    }
    /**
     * Fills arry_month with "1" to "12"; clearing first keeps exactly twelve entries after
     * repeated calls.
     */
    public void initMonth(){
        arry_month.clear();
        for (int i = 1; i <= 12; i++) {
            arry_month.add(String.valueOf(i));

        }
    }
    /**
     * Rebuilds arry_date for the given year and month. Clearing first is needed because setDate2
     * only appends.
     */
    public void initDate(int year, int month){
        arry_date.clear();
        setDate2(year, month);

    }

    /*点击返回上个月*/
    public void clickBack(){
        // Each tap refreshes today's fields, reads the shown year and month from the header, steps
        // back one month (January wraps to December of the previous year), rebuilds the cells with
        // lunar labels, and installs a new adapter.
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A local list that shadows the mData field, so the startup list stays untouched;
                // the adapter built below owns this list.
                List<RecyclerItem> mData = new ArrayList<>();
                // Today's date is reread on every tap, so the highlight tests compare against the
                // live date even if the day changed while the screen was open.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LocalDateTime localDateTime = LocalDateTime.now();
                    currentYear = localDateTime.getYear();
                    currentMonth = localDateTime.getMonthValue();
                    currentDate = localDateTime.getDayOfMonth();

                }
                // The \d+ pattern pulls the digit runs out of the header, so text Y年M月 gives
                // numbers [Y, M]. The header must keep the year first and the month second, or
                // every index below shifts.
                final List<String> numbers = new ArrayList<>();
                String content = yearMonthText.getText().toString();
                Pattern p = Pattern.compile("\\d+");
                Matcher m = p.matcher(content);
                while (m.find()) {
                    numbers.add(m.group());
                }
                // The lunar panel is emptied because no day of the new month is selected yet; it
                // is filled again only by an item click.
                eastDate.setText("");
                threeZhu.setText("");

                String timeTemp = null;

                /*当月份大于1，小于等于12*/
                if (Integer.valueOf(numbers.get(1)) > 1 && Integer.valueOf(numbers.get(1)) <= 12) {
                    // Months 2 to 12 step back within the same year: header Y年5月 becomes Y年4月, and
                    // timeTemp becomes "Y-4-1", the first of the target month, written without
                    // zero padding.
                    totalYear = Integer.valueOf(numbers.get(0));
                    timeTemp = numbers.get(0) + "-" + String.valueOf(Integer.valueOf(numbers.get(1)) - 1) + "-" + "1";//文字月份前跳
                    yearMonthText.setText(numbers.get(0) + "年" + String.valueOf(Integer.valueOf(numbers.get(1)) - 1) + "月");
                }
                else if(Integer.valueOf(numbers.get(1)) == 1) {
                    // January wraps to December of the previous year: header Y年1月 becomes
                    // (Y-1)年12月, and totalYear drops by one.
                    totalYear = Integer.valueOf(numbers.get(0)) - 1;
                    timeTemp = String.valueOf(Integer.valueOf(numbers.get(0)) - 1) + "-" + "12" + "-" + "1";//文字月份前跳
                    yearMonthText.setText(String.valueOf(Integer.valueOf(numbers.get(0)) - 1) + "年" + "12" + "月");

                }
                ChinaDateAndFestivals.Element element2;
                try {
                    // The first day of the target month supplies both its length (monthDays) and
                    // its weekday, which sets the leading blanks. A ParseException is rethrown as
                    // an unchecked RuntimeException and is not caught in this listener.
                    element2 = ChinaDateAndFestivals.getCalendarDetail(timeTemp,"yyyy-MM-dd");

                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }

                // monthDays bounds the day loop below. For example, 31 produces cells for days 1
                // to 31 after the blanks.
                int monthDays = element2.monthDays;

                String timeTemp2 = timeTemp;
                String week2 = element2.week;

                // One blank is added for each weekday after Sunday, so day 1 lands under its
                // weekday when Sunday starts each row: 一 (Monday) adds one empty cell, 六
                // (Saturday) six, 日 none. A week value not listed adds nothing.
                switch (week2){
                    case "一":
                        mData.add(new RecyclerItem("",""));
                        break;
                    case "二":
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        break;
                    case "三":
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        break;
                    case "四":
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        break;
                    case "五":
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        break;
                    case "六":
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        break;
                    case "日":
                        break;

                }

                // Both counters equal the number of blanks, which is the index of the day-1 cell.
                // For example, 4 blanks put day 1 at index 4, and that is the cell the next item
                // click resets first.
                blankNumber = mData.size();
                itemIndex = mData.size();

                // week3 supplies the digit words for lunar day names. month3 supplies lunar month
                // names indexed by lMonth - 1, so lMonth 11 gives 冬 and 12 gives 腊.
                String[] week3 = {"一","二","三","四","五","六","七","八","九","十"};//日期
                String[] month3 = {"一","二","三","四","五","六","七","八","九","十","冬","腊"};//月份
                String westContent = null;

                /* 自定义查询农历*/
                for (int i = 1; i < monthDays+1; i++) {
                    // One lookup per solar day. The year and month of timeTemp2 are reused with
                    // day i, so for "Y-4-1" the loop queries Y-4-1 through Y-4-30.
                    String timeTemp3 = timeTemp2.split("-")[0] + "-" +timeTemp2.split("-")[1] + "-" +String.valueOf(i);
                    ChinaDateAndFestivals.Element element3;
                    try {
                        element3 = ChinaDateAndFestivals.getCalendarDetail(timeTemp3,"yyyy-MM-dd");

                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }

                    // Label priority for lunar day 1: with no solar term and no festival the cell
                    // shows the lunar month name (lMonth 11 gives 冬月). Otherwise a solar term
                    // wins, then a lunar festival alone, then a solar festival alone, and when
                    // both festivals fall on the day the lunar one is kept.
                    if(element3.lDay >= 1 && element3.lDay <= 10) {
                        switch (element3.lDay) {
                            case 1:
                                if (element3.solarTerms.equals("") && element3.lunarFestival.equals("") && element3.solarFestival.equals("")) {
                                    westContent = month3[element3.lMonth - 1] + "月"; //农历月
                                } else if (!element3.solarTerms.equals("")) {
                                    westContent = element3.solarTerms;     //二十四节气
                                } else if (!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                                    westContent = element3.lunarFestival;    //农历节假日
                                } else if (element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                                    westContent = element3.solarFestival;    //国际节日
                                } else if (!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                                    westContent = element3.lunarFestival;    //农历节假日
                                } else {
                                    westContent = "初" + week3[element3.lDay - 1];        //日期
                                }
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                                // Lunar days 2 to 10 use a different order. A lunar festival alone
                                // wins, then any solar term, then a solar festival alone, then the
                                // lunar festival when both exist. A plain day becomes 初 plus its
                                // digit, so lDay 7 gives 初七 and lDay 10 gives 初十.
                                if (!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                                    westContent = element3.lunarFestival;    //农历节假日
                                } else if (!element3.solarTerms.equals("")) {
                                    westContent = element3.solarTerms;     //二十四节气
                                } else if (element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                                    westContent = element3.solarFestival;    //国际节日
                                } else if (!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                                    westContent = element3.lunarFestival;    //农历节假日
                                } else {
                                    westContent = "初" + week3[element3.lDay - 1];        //日期
                                }
                                break;
                        }
                    }else if(element3.lDay > 10 && element3.lDay < 20){
                        switch (element3.lDay){
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                                if(!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                                {
                                    westContent = element3.lunarFestival;    //农历节假日
                                }else if(!element3.solarTerms.equals(""))
                                {
                                    westContent = element3.solarTerms;     //二十四节气
                                }else if(element3.lunarFestival.equals("") && !element3.solarFestival.equals("")  && element3.solarTerms.equals(""))
                                {
                                    westContent = element3.solarFestival;    //国际节日
                                }else if(!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                                {
                                    westContent = element3.lunarFestival;    //农历节假日
                                }else{
                                    westContent  = "十" + week3[element3.lDay-11];        //日期
                                }
                                break;
                        }
                    }
                    else    if(element3.lDay == 20){
                        if(element3.lDay == 20){
                            if(!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                            {
                                westContent = element3.lunarFestival ;    //农历节假日
                            }
                            else if(!element3.solarTerms.equals(""))
                            {
                                westContent = element3.solarTerms;     //二十四节气
                            }
                            else if(element3.lunarFestival.equals("") && !element3.solarFestival.equals("")  && element3.solarTerms.equals(""))
                            {
                                westContent = element3.solarFestival ;    //国际节日
                            }
                            else if(!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                            {
                                westContent = element3.lunarFestival ;    //农历节假日
                            }
                            else{
                                westContent = "二" + week3[element3.lDay-11];        //日期
                            }
                        }
                    }else if(element3.lDay > 20 && element3.lDay < 30){

                        // Lunar days 21 to 29 become 廿 plus week3[lDay - 21] unless a festival or
                        // solar term overrides it; lDay 23 gives 廿三.
                        switch (element3.lDay){
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                                if(!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                                {
                                    westContent = element3.lunarFestival;    //农历节假日
                                }else if(!element3.solarTerms.equals(""))
                                {
                                    westContent = element3.solarTerms;     //二十四节气
                                }else if(element3.lunarFestival.equals("") && !element3.solarFestival.equals("")  && element3.solarTerms.equals(""))
                                {
                                    westContent = element3.solarFestival;    //国际节日
                                }else if(!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                                {
                                    westContent = element3.lunarFestival;    //农历节假日
                                }else{
                                    westContent  = "廿" + week3[element3.lDay-21];        //日期
                                }
                                break;
                        }

                    }
                    else if(element3.lDay == 30)
                    {
                        // Lunar day 30 has no computed form: a plain day 30 is the fixed label 三十,
                        // and festivals and solar terms override it as on other days.
                        if(!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                        {
                            westContent = element3.lunarFestival;    //农历节假日
                        }else if(!element3.solarTerms.equals(""))
                        {
                            westContent = element3.solarTerms;     //二十四节气
                        }else if(element3.lunarFestival.equals("") && !element3.solarFestival.equals("")  && element3.solarTerms.equals(""))
                        {
                            westContent = element3.solarFestival;    //国际节日
                        }else if(!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                        {
                            westContent = element3.lunarFestival;    //农历节假日
                        }else {
                            westContent = "三十";        //日期
                        }
                    }
                    // Each cell pairs the solar day number i, as text, with the chosen label.
                    // bindView later reads getWestContent as this day number: it compares it with
                    // "1" and appends it to dates.
                    String id = String.valueOf(i);
                    mData.add(new RecyclerItem(id,westContent));
                }

                // The adapter captures the header numbers from before the step; shownYear and
                // shownMonth subtract one from the month (January wraps to December of the year
                // before) to name the month now shown.
                final List<String> finalNumbers = numbers;
                final int shownYear = Integer.valueOf(numbers.get(1)) == 1 ? Integer.valueOf(numbers.get(0)) - 1 : Integer.valueOf(numbers.get(0));
                final int shownMonth = Integer.valueOf(numbers.get(1)) == 1 ? 12 : Integer.valueOf(numbers.get(1)) - 1;
                // A new adapter over the local list replaces the grid's adapter. Its bindView
                // styles each cell by comparing the shown or pre-step header values with today's
                // fields and with datePosition.
                myAdapterBack = new MyAdapter<RecyclerItem>((ArrayList<RecyclerItem>) mData ,R.layout.item_recyclers) {

                    @Override
                    public void bindView(ViewHolder holder, RecyclerItem obj) {

                        // Position of the cell being drawn, tested against datePosition, which
                        // initData computed for today's month.
                        int pos = holder.getItemPosition();

                        // The outermost test sends years after currentYear to the final else:
                        // black text, with day 1 enlarged to 20 to mark the start of the month.
                        if (shownYear <= currentYear
                        )
                        {
                            // Inside reachable years, a month after today's month in the current
                            // year (pre-step month - 1 > currentMonth) falls to the later else and
                            // is drawn black, with day 1 enlarged.
                            if ((Integer.valueOf(finalNumbers.get(0)) != currentYear &&
                                    !(Integer.valueOf(finalNumbers.get(1)) == 1 && Integer.valueOf(finalNumbers.get(0)) - 1 > currentYear)) ||
                                    (Integer.valueOf(finalNumbers.get(1)) - 1 <= currentMonth)
                            ) {
                                // When shownYear equals currentYear and shownMonth equals
                                // currentMonth, this test and the two below split cells
                                // by pos. pos < datePosition only gets its text, pos ==
                                // datePosition is drawn red at size 20, and pos > datePosition is
                                // drawn black. In any other month every cell takes the first,
                                // default branch.
                                if (
                                        shownYear != currentYear ||
                                                shownMonth != currentMonth ||
                                                pos <= datePosition
                                ) {
                                    if (
                                            shownYear != currentYear ||
                                                    shownMonth != currentMonth ||
                                                    pos >= datePosition
                                    ) {
                                        if (
                                                shownYear != currentYear ||
                                                        shownMonth != currentMonth ||
                                                        pos != datePosition
                                        ) {
                                            // Default cell: both texts are set, and day 1 is
                                            // enlarged to 20 so the start of the month stands out
                                            // even when no cell is today.
                                            holder.setText(R.id.westText, obj.getWestContent());
                                            holder.setText(R.id.eastText, obj.getEastContent());
                                            if (obj.getWestContent().equals("1"))
                                            {
                                                holder.setTextSize(R.id.westText, 20);
                                                String timeTemp3 = timeTemp2;//文字月份当前
                                                ChinaDateAndFestivals.Element element3;
                                                try {
                                                    element3 = ChinaDateAndFestivals.getCalendarDetail(timeTemp3,"yyyy-MM-dd");

                                                } catch (ParseException e) {
                                                    throw new RuntimeException(e);
                                                }
                                            }
                                        }
                                        //当前日期：字体变大变红
                                        else {
                                            // Today's cell: the day number is red and large while
                                            // the lunar label stays black. itemIndex follows it so
                                            // the next item click restores this cell.
                                            holder.setText(R.id.westText, obj.getWestContent());
                                            holder.setText(R.id.eastText, obj.getEastContent());
                                            holder.setTextSize(R.id.westText,20);
                                            holder.setBlackColor(R.id.westText, Color.RED);
                                            holder.setBlackColor(R.id.eastText, Color.BLACK);
                                            itemIndex = holder.getItemPosition();
                                            // The header already shows the new month, so en_date
                                            // here combines the shown year and month with this
                                            // cell's day number.
                                            List<String> numbers2 = new ArrayList<>();
                                            String content2 = yearMonthText.getText().toString();
                                            Log.d("content",content2);
                                            Pattern p2 = Pattern.compile("\\d+");
                                            ;
                                            Matcher m2 = p2.matcher(content2);
                                            while (m2.find()) {
                                                numbers2.add(m2.group());
                                            }
                                            String en_date;
                                            en_date = numbers2.get(0) + "-" + numbers2.get(1) + "-" + obj.getWestContent();
                                            ChinaDateAndFestivals.Element element3;
                                            try {
                                                element3 = ChinaDateAndFestivals.getCalendarDetail(en_date,"yyyy-MM-dd");

                                            } catch (ParseException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    }
                                    else {
                                        holder.setText(R.id.westText, obj.getWestContent());
                                        holder.setText(R.id.eastText, obj.getEastContent());
                                    }
                                }
                                //当月当前日期之后的日期
                                else {
                                    // Cells after today in today's month are forced back to black,
                                    // so a view reused from an earlier red cell does not keep that
                                    // colour.
                                    holder.setText(R.id.westText, obj.getWestContent());
                                    holder.setText(R.id.eastText, obj.getEastContent());
                                    holder.setBlackColor(R.id.westText, Color.BLACK);
                                    holder.setBlackColor(R.id.eastText, Color.BLACK);
                                }
                            }
                            else {
                                holder.setText(R.id.westText, obj.getWestContent());
                                holder.setText(R.id.eastText, obj.getEastContent());
                                holder.setBlackColor(R.id.westText, Color.BLACK);
                                holder.setBlackColor(R.id.eastText, Color.BLACK);
                                if (obj.getWestContent().equals("1"))
                                {
                                    holder.setTextSize(R.id.westText, 20);
                                    String timeTemp3 = timeTemp2;//文字月份当前
                                    ChinaDateAndFestivals.Element element3;
                                    try {
                                        element3 = ChinaDateAndFestivals.getCalendarDetail(timeTemp3,"yyyy-MM-dd");

                                    } catch (ParseException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                        }
                        else{
                            holder.setText(R.id.westText, obj.getWestContent());
                            holder.setText(R.id.eastText, obj.getEastContent());
                            holder.setBlackColor(R.id.westText, Color.BLACK);
                            holder.setBlackColor(R.id.eastText, Color.BLACK);
                            if (obj.getWestContent().equals("1") )
                            {
                                holder.setTextSize(R.id.westText,20);
                                String timeTemp3 = timeTemp2;//文字月份当前
                                ChinaDateAndFestivals.Element element3;
                                try {
                                    element3 = ChinaDateAndFestivals.getCalendarDetail(timeTemp3,"yyyy-MM-dd");

                                } catch (ParseException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    }
                };
                // Replacing the adapter redraws the whole grid. datePosition keeps its initData
                // value, which is why the tests above draw it only in today's month.
                gridView.setAdapter(myAdapterBack);
            }
        });
    }

    /*点击下一个月*/
    public void clickForward(){
        // Steps one month ahead the same way the back listener steps back. December wraps to
        // January of the next year, and the adapter's tests add one to the pre-step month to name
        // the month shown.
        forwardImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Again a local list, so neither the startup list nor the back listener's list is
                // touched.
                List<RecyclerItem> mData = new ArrayList<>();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    LocalDateTime localDateTime = LocalDateTime.now();
                    currentYear = localDateTime.getYear();
                    currentMonth = localDateTime.getMonthValue();
                    currentDate = localDateTime.getDayOfMonth();

                }
                // The header is parsed before it is rewritten, so numbers holds the month being
                // left, not the one being built.
                final List<String> numbers = new ArrayList<>();
                String content = yearMonthText.getText().toString();
                Pattern p = Pattern.compile("\\d+");;
                Matcher m = p.matcher(content);
                while(m.find()) {
                    numbers.add(m.group());
                }
                // No day of the new month is selected yet, so the lunar panel starts empty.
                eastDate.setText("");
                threeZhu.setText("");
                String timeTemp = null;

                /*当月份大于等于1，小于12*/
                if(Integer.valueOf(numbers.get(1)) >= 1 && Integer.valueOf(numbers.get(1)) < 12) {
                    // Months 1 to 11 step forward within the year: header Y年11月 becomes Y年12月, and
                    // timeTemp becomes "Y-12-1".
                    totalYear = Integer.valueOf(numbers.get(0));
                    timeTemp = numbers.get(0) + "-" +String.valueOf(Integer.valueOf(numbers.get(1))+1)+ "-" +"1";//文字月份前跳
                    yearMonthText.setText(numbers.get(0) + "年" +String.valueOf(Integer.valueOf(numbers.get(1))+1)+ "月");
                }
                else if(Integer.valueOf(numbers.get(1)) == 12) {
                    // December wraps: header Y年12月 becomes (Y+1)年1月, and totalYear grows by one.
                    totalYear = Integer.valueOf(numbers.get(0))+1;
                    timeTemp = String.valueOf(Integer.valueOf(numbers.get(0))+1) + "-" + "1" + "-" + "1";//文字月份前跳
                    yearMonthText.setText(String.valueOf(Integer.valueOf(numbers.get(0))+1) + "年" +"1"+ "月");
                }
                ChinaDateAndFestivals.Element element2;
                try {
                    // As when stepping back, the first day of the new month gives monthDays and
                    // the weekday; a ParseException is rethrown unchecked.
                    element2 = ChinaDateAndFestivals.getCalendarDetail(timeTemp,"yyyy-MM-dd");

                } catch (ParseException e) {
                    throw new RuntimeException(e);
                }

                int monthDays = element2.monthDays;

                String timeTemp2 = timeTemp;
                String week2 = element2.week;

                // Same Sunday-first padding: a month starting on 五 (Friday) gets five blank cells,
                // so day 1 sits at index 5.
                switch (week2){
                    case "一":
                        mData.add(new RecyclerItem("",""));
                        break;
                    case "二":
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        break;
                    case "三":
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        break;
                    case "四":
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        break;
                    case "五":
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        break;
                    case "六":
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        mData.add(new RecyclerItem("",""));
                        break;
                    case "日":
                        break;

                }

                // Both counters start on the day-1 cell, whose index equals the blank count.
                blankNumber = mData.size();
                itemIndex = mData.size();

                String[] week3 = {"一","二","三","四","五","六","七","八","九","十"};//日期
                String[] month3 = {"一","二","三","四","五","六","七","八","九","十","冬","腊"};//月份
                String westContent = null;

                /* 自定义查询农历*/
                for (int i = 1; i < monthDays+1; i++) {
                    // Splitting timeTemp2 on "-" gives the year and month, and day i is appended,
                    // so each solar day of the new month gets its own lookup.
                    String timeTemp3 = timeTemp2.split("-")[0] + "-" +timeTemp2.split("-")[1] + "-" +String.valueOf(i);
                    ChinaDateAndFestivals.Element element3;
                    try {
                        element3 = ChinaDateAndFestivals.getCalendarDetail(timeTemp3,"yyyy-MM-dd");

                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }

                    // Same labelling rules as the back listener. For instance, lunar day 1 of
                    // lunar month 12 with no term or festival shows 腊月.
                    if(element3.lDay >= 1 && element3.lDay <= 10) {
                        switch (element3.lDay) {
                            case 1:
                                if (element3.solarTerms.equals("") && element3.lunarFestival.equals("") && element3.solarFestival.equals("")) {
                                    westContent = month3[element3.lMonth - 1] + "月"; //农历月
                                } else if (!element3.solarTerms.equals("")) {
                                    westContent = element3.solarTerms;     //二十四节气
                                } else if (!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                                    westContent = element3.lunarFestival;    //农历节假日
                                } else if (element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                                    westContent = element3.solarFestival;    //国际节日
                                } else if (!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                                    westContent = element3.lunarFestival;    //农历节假日
                                } else {
                                    westContent = "初" + week3[element3.lDay - 1];        //日期
                                }
                                break;
                            case 2:
                            case 3:
                            case 4:
                            case 5:
                            case 6:
                            case 7:
                            case 8:
                            case 9:
                            case 10:
                                if (!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                                    westContent = element3.lunarFestival;    //农历节假日
                                } else if (!element3.solarTerms.equals("")) {
                                    westContent = element3.solarTerms;     //二十四节气
                                } else if (element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                                    westContent = element3.solarFestival;    //国际节日
                                } else if (!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                                    westContent = element3.lunarFestival;    //农历节假日
                                } else {
                                    westContent = "初" + week3[element3.lDay - 1];        //日期
                                }
                                break;
                        }
                    }else if(element3.lDay > 10 && element3.lDay < 20){
                        // Lunar days 11 to 19: lDay 12 gives 十二 unless a festival or solar term
                        // overrides it.
                        switch (element3.lDay){
                            case 11:
                            case 12:
                            case 13:
                            case 14:
                            case 15:
                            case 16:
                            case 17:
                            case 18:
                            case 19:
                                if(!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                                {
                                    westContent = element3.lunarFestival;    //农历节假日
                                }else if(!element3.solarTerms.equals(""))
                                {
                                    westContent = element3.solarTerms;     //二十四节气
                                }else if(element3.lunarFestival.equals("") && !element3.solarFestival.equals("")  && element3.solarTerms.equals(""))
                                {
                                    westContent = element3.solarFestival;    //国际节日
                                }else if(!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                                {
                                    westContent = element3.lunarFestival;    //农历节假日
                                }else{
                                    westContent  = "十" + week3[element3.lDay-11];        //日期
                                }
                                break;
                        }
                    }
                    else    if(element3.lDay == 20){
                        if(element3.lDay == 20){
                            if(!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                            {
                                westContent = element3.lunarFestival ;    //农历节假日
                            }
                            else if(!element3.solarTerms.equals(""))
                            {
                                westContent = element3.solarTerms;     //二十四节气
                            }
                            else if(element3.lunarFestival.equals("") && !element3.solarFestival.equals("")  && element3.solarTerms.equals(""))
                            {
                                westContent = element3.solarFestival ;    //国际节日
                            }
                            else if(!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                            {
                                westContent = element3.lunarFestival ;    //农历节假日
                            }
                            else{
                                westContent = "二" + week3[element3.lDay-11];        //日期
                            }
                        }
                    }else if(element3.lDay > 20 && element3.lDay < 30){

                        // Lunar days 21 to 29: lDay 29 gives 廿九 unless overridden.
                        switch (element3.lDay){
                            case 21:
                            case 22:
                            case 23:
                            case 24:
                            case 25:
                            case 26:
                            case 27:
                            case 28:
                            case 29:
                                if(!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                                {
                                    westContent = element3.lunarFestival;    //农历节假日
                                }else if(!element3.solarTerms.equals(""))
                                {
                                    westContent = element3.solarTerms;     //二十四节气
                                }else if(element3.lunarFestival.equals("") && !element3.solarFestival.equals("")  && element3.solarTerms.equals(""))
                                {
                                    westContent = element3.solarFestival;    //国际节日
                                }else if(!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                                {
                                    westContent = element3.lunarFestival;    //农历节假日
                                }else{
                                    westContent  = "廿" + week3[element3.lDay-21];        //日期
                                }
                                break;
                        }

                    }
                    else if(element3.lDay == 30)
                    {
                        // Lunar day 30 shows 三十 unless a festival or solar term takes priority.
                        if(!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                        {
                            westContent = element3.lunarFestival;    //农历节假日
                        }else if(!element3.solarTerms.equals(""))
                        {
                            westContent = element3.solarTerms;     //二十四节气
                        }else if(element3.lunarFestival.equals("") && !element3.solarFestival.equals("")  && element3.solarTerms.equals(""))
                        {
                            westContent = element3.solarFestival;    //国际节日
                        }else if(!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                        {
                            westContent = element3.lunarFestival;    //农历节假日
                        }else {
                            westContent = "三十";        //日期
                        }
                    }
                    String id = String.valueOf(i);
                    mData.add(new RecyclerItem(id,westContent));
                }

                // finalNumbers1 holds the header values from before this step; the tests below add
                // one, with December wrapping to January, to reach the shown month.
                final List<String> finalNumbers1 = numbers;

                myAdapterForward = new MyAdapter<RecyclerItem>((ArrayList<RecyclerItem>) mData ,R.layout.item_recyclers) {
                    @Override
                    public void bindView(ViewHolder holder, RecyclerItem obj) {

                        int pos = holder.getItemPosition();

                        // Years after currentYear go to the final else. The December clause also
                        // sends a step from December of currentYear there, since that step lands
                        // in the next year.
                        if (Integer.valueOf(finalNumbers1.get(0)) <= currentYear &&
                                !(Integer.valueOf(finalNumbers1.get(1)) == 12 && Integer.valueOf(finalNumbers1.get(0)) + 1 > currentYear)
                        )
                        {
                            // A month after today's month in currentYear (pre-step month + 1 >
                            // currentMonth) falls to the later else: black text with day 1
                            // enlarged.
                            if ((Integer.valueOf(finalNumbers1.get(0)) != currentYear &&
                                    !(Integer.valueOf(finalNumbers1.get(1)) == 12 && Integer.valueOf(finalNumbers1.get(0)) + 1 > currentYear)) ||
                                    (Integer.valueOf(finalNumbers1.get(1)) + 1 <= currentMonth)
                            ) {
                                // When the shown year equals currentYear and the pre-step month
                                // % 12 + 1 equals currentMonth, pos is split against datePosition.
                                // Earlier cells only get their text, today's cell is red at size
                                // 20, and later cells are black with day 1 enlarged.
                                if (
                                        (Integer.valueOf(finalNumbers1.get(0)) != currentYear &&
                                                !(Integer.valueOf(finalNumbers1.get(1)) == 12 &&
                                                        Integer.valueOf(finalNumbers1.get(0)) + 1 == currentYear)
                                        ) ||
                                                Integer.valueOf(finalNumbers1.get(1)) % 12 + 1 != currentMonth ||
                                                pos <= datePosition
                                ) {
                                    if (
                                            (Integer.valueOf(finalNumbers1.get(0)) != currentYear &&
                                                    !(Integer.valueOf(finalNumbers1.get(1)) == 12 &&
                                                            Integer.valueOf(finalNumbers1.get(0)) + 1 == currentYear)
                                            ) ||
                                                    Integer.valueOf(finalNumbers1.get(1)) % 12 + 1 != currentMonth ||
                                                    pos >= datePosition
                                    ) {
                                        if (
                                                (Integer.valueOf(finalNumbers1.get(0)) != currentYear &&
                                                        !(Integer.valueOf(finalNumbers1.get(1)) == 12 &&
                                                                Integer.valueOf(finalNumbers1.get(0)) + 1 == currentYear)
                                                ) ||
                                                        Integer.valueOf(finalNumbers1.get(1)) % 12 + 1 != currentMonth ||
                                                        pos != datePosition
                                        ) {
                                            holder.setText(R.id.westText, obj.getWestContent());
                                            holder.setText(R.id.eastText, obj.getEastContent());
                                            if (obj.getWestContent().equals("1"))
                                            {
                                                holder.setTextSize(R.id.westText, 20);
                                                String timeTemp3 = timeTemp2;//文字月份当前
                                                ChinaDateAndFestivals.Element element3;
                                                try {
                                                    element3 = ChinaDateAndFestivals.getCalendarDetail(timeTemp3,"yyyy-MM-dd");

                                                } catch (ParseException e) {
                                                    throw new RuntimeException(e);
                                                }
                                            }
                                        }
                                        //当前日期：字体变大变红
                                        else {
                                            holder.setText(R.id.westText, obj.getWestContent());
                                            holder.setText(R.id.eastText, obj.getEastContent());
                                            // Today's cell in the shown month: red and large.
                                            // itemIndex follows it, so itemClick can restore it.
                                            holder.setBlackColor(R.id.westText, Color.RED);
                                            holder.setTextSize(R.id.westText,20);
                                            holder.setBlackColor(R.id.eastText, Color.BLACK);
                                            itemIndex = holder.getItemPosition();

                                            List<String> numbers2 = new ArrayList<>();
                                            String content2 = yearMonthText.getText().toString();
                                            Pattern p2 = Pattern.compile("\\d+");;
                                            Matcher m2 = p2.matcher(content2);
                                            while(m2.find()) {
                                                numbers2.add(m2.group());
                                            }
                                            String en_date;
                                            // The header has already advanced, so en_date is the
                                            // shown year and month plus this cell's day.
                                            en_date = numbers2.get(0)+"-"+numbers2.get(1)+"-"+obj.getWestContent();
                                            ChinaDateAndFestivals.Element element3;
                                            try {
                                                element3 = ChinaDateAndFestivals.getCalendarDetail(en_date,"yyyy-MM-dd");

                                            } catch (ParseException e) {
                                                throw new RuntimeException(e);
                                            }
                                        }
                                    }
                                    else {
                                        holder.setText(R.id.westText, obj.getWestContent());
                                        holder.setText(R.id.eastText, obj.getEastContent());
                                    }
                                }
                                //当月当前日期之后的日期
                                else {
                                    holder.setText(R.id.westText, obj.getWestContent());
                                    holder.setText(R.id.eastText, obj.getEastContent());
                                    holder.setBlackColor(R.id.westText, Color.BLACK);
                                    holder.setBlackColor(R.id.eastText, Color.BLACK);
                                    // Unlike the back listener, cells after today here still get
                                    // day 1 enlarged. That can only matter when datePosition is
                                    // before the day-1 cell.
                                    if (obj.getWestContent().equals("1"))
                                    {
                                        holder.setTextSize(R.id.westText, 20);
                                    }
                                }
                            }
                            else {
                                holder.setText(R.id.westText, obj.getWestContent());
                                holder.setText(R.id.eastText, obj.getEastContent());
                                holder.setBlackColor(R.id.westText, Color.BLACK);
                                holder.setBlackColor(R.id.eastText, Color.BLACK);
                                if (obj.getWestContent().equals("1"))
                                {
                                    holder.setTextSize(R.id.westText, 20);
                                    String timeTemp3 = timeTemp2;//文字月份当前
                                    ChinaDateAndFestivals.Element element3;
                                    try {
                                        element3 = ChinaDateAndFestivals.getCalendarDetail(timeTemp3,"yyyy-MM-dd");

                                    } catch (ParseException e) {
                                        throw new RuntimeException(e);
                                    }
                                }
                            }
                        }
                        else{
                            holder.setText(R.id.westText, obj.getWestContent());
                            holder.setText(R.id.eastText, obj.getEastContent());
                            holder.setBlackColor(R.id.westText, Color.BLACK);
                            holder.setBlackColor(R.id.eastText, Color.BLACK);
                            if (obj.getWestContent().equals("1") )
                            {
                                holder.setTextSize(R.id.westText,20);
                                String timeTemp3 = timeTemp2;//文字月份当前
                                ChinaDateAndFestivals.Element element3;
                                try {
                                    element3 = ChinaDateAndFestivals.getCalendarDetail(timeTemp3,"yyyy-MM-dd");

                                } catch (ParseException e) {
                                    throw new RuntimeException(e);
                                }
                            }
                        }
                    }
                };
                // The new adapter replaces whatever the grid showed; its list lives only in this
                // listener call and in the adapter.
                gridView.setAdapter(myAdapterForward);
            }
        });
    }

    /*首次数据更新*/
    public void initData(){
        // Builds the startup month: reads today's date, writes the header, pads and labels the
        // current month into mData, finds today's index as datePosition, and installs myAdapter,
        // whose bindView also fills the lunar panel for today.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime localDateTime = LocalDateTime.now();
            currentYear = localDateTime.getYear();
            currentMonth = localDateTime.getMonthValue();
            currentDate = localDateTime.getDayOfMonth();

        } else {
            Calendar calendar = Calendar.getInstance();
            currentYear = calendar.get(Calendar.YEAR);
            currentMonth = calendar.get(Calendar.MONTH) + 1;
            currentDate = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // totalYear starts at the current year, and onCreate checks it right after this method
        // returns.
        totalYear = currentYear;
        // Y年M月 is the format the listeners later parse with \d+; the year must stay before the
        // month.
        yearMonthText.setText(currentYear + "年" + currentMonth + "月");
        String timeTemp = String.valueOf(currentYear)+"-"+String.valueOf(currentMonth)+"-"+String.valueOf(currentDate);//文字月份当前
        Log.d("当前日",timeTemp);
        try {
            // Today's detail supplies monthDays for the loop bound. Today lies in the month being
            // built, so this is the same length the first day would give.
            element = ChinaDateAndFestivals.getCalendarDetail(timeTemp,"yyyy-MM-dd");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }


        int monthDays = element.monthDays;
        String timeTemp2 = String.valueOf(currentYear)+"-"+String.valueOf(currentMonth)+"-"+String.valueOf(1);//文字月份当前
        ChinaDateAndFestivals.Element element2;
        try {
            // The first day's detail is used only for its weekday, which fixes the number of
            // leading blanks.
            element2 = ChinaDateAndFestivals.getCalendarDetail(timeTemp2,"yyyy-MM-dd");

        } catch (ParseException e) {
            throw new RuntimeException(e);
        }

        String week2 = element2.week;
        // Cleared first so that running initData again rebuilds the month instead of appending a
        // second copy.
        mData.clear();

        switch (week2){

            case "一":
                mData.add(new RecyclerItem("",""));
                break;
            case "二":
                mData.add(new RecyclerItem("",""));
                mData.add(new RecyclerItem("",""));
                break;
            case "三":
                mData.add(new RecyclerItem("",""));
                mData.add(new RecyclerItem("",""));
                mData.add(new RecyclerItem("",""));
                break;
            case "四":
                mData.add(new RecyclerItem("",""));
                mData.add(new RecyclerItem("",""));
                mData.add(new RecyclerItem("",""));
                mData.add(new RecyclerItem("",""));
                break;
            case "五":
                mData.add(new RecyclerItem("",""));
                mData.add(new RecyclerItem("",""));
                mData.add(new RecyclerItem("",""));
                mData.add(new RecyclerItem("",""));
                mData.add(new RecyclerItem("",""));
                break;
            case "六":
                mData.add(new RecyclerItem("",""));
                mData.add(new RecyclerItem("",""));
                mData.add(new RecyclerItem("",""));
                mData.add(new RecyclerItem("",""));
                mData.add(new RecyclerItem("",""));
                mData.add(new RecyclerItem("",""));
                break;
            case "日":
                break;

        }

        // Only blankNumber is set here; itemIndex waits until today's index is known.
        blankNumber = mData.size();

        String[] week3 = {"一","二","三","四","五","六","七","八","九","十"};//日期
        String[] month3 = {"一","二","三","四","五","六","七","八","九","十","冬","腊"};//月份
        String westContent = null;

        /* 自定义查询农历*/
        for (int i = 1; i < monthDays+1; i++) {
            // Unlike the listeners, days are addressed from currentYear and currentMonth directly,
            // not from the header.
            String timeTemp3 = currentYear + "-" +currentMonth + "-" +String.valueOf(i);
            ChinaDateAndFestivals.Element element3;
            try {
                // The chained assignment also stores each day's detail in the element field,
                // replacing today's lookup from above.
                element3 = element = ChinaDateAndFestivals.getCalendarDetail(timeTemp3,"yyyy-MM-dd");

            } catch (ParseException e) {
                throw new RuntimeException(e);
            }

            if(element3.lDay >= 1 && element3.lDay <= 10) {
                switch (element3.lDay) {
                    case 1:
                        if (element3.solarTerms.equals("") && element3.lunarFestival.equals("") && element3.solarFestival.equals("")) {
                            westContent = month3[element3.lMonth - 1] + "月"; //农历月
                        } else if (!element3.solarTerms.equals("")) {
                            westContent = element3.solarTerms;     //二十四节气
                        } else if (!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                            westContent = element3.lunarFestival;    //农历节假日
                        } else if (element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                            westContent = element3.solarFestival;    //国际节日
                        } else if (!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                            westContent = element3.lunarFestival;    //农历节假日
                        } else {
                            westContent = "初" + week3[element3.lDay - 1];        //日期
                        }
                        break;
                    case 2:
                    case 3:
                    case 4:
                    case 5:
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                        if (!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                            westContent = element3.lunarFestival;    //农历节假日
                        } else if (!element3.solarTerms.equals("")) {
                            westContent = element3.solarTerms;     //二十四节气
                        } else if (element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                            westContent = element3.solarFestival;    //国际节日
                        } else if (!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals("")) {
                            westContent = element3.lunarFestival;    //农历节假日
                        } else {
                            westContent = "初" + week3[element3.lDay - 1];        //日期
                        }
                        break;
                }
            }else if(element3.lDay > 10 && element3.lDay < 20){
                switch (element3.lDay){
                    case 11:
                    case 12:
                    case 13:
                    case 14:
                    case 15:
                    case 16:
                    case 17:
                    case 18:
                    case 19:
                        if(!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                        {
                            westContent = element3.lunarFestival;    //农历节假日
                        }else if(!element3.solarTerms.equals(""))
                        {
                            westContent = element3.solarTerms;     //二十四节气
                        }else if(element3.lunarFestival.equals("") && !element3.solarFestival.equals("")  && element3.solarTerms.equals(""))
                        {
                            westContent = element3.solarFestival;    //国际节日
                        }else if(!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                        {
                            westContent = element3.lunarFestival;    //农历节假日
                        }else{
                            westContent  = "十" + week3[element3.lDay-11];        //日期
                        }
                        break;
                }
            }
            else    if(element3.lDay == 20){
                if(element3.lDay == 20){
                    if(!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                    {
                        westContent = element3.lunarFestival ;    //农历节假日
                    }
                    else if(!element3.solarTerms.equals(""))
                    {
                        westContent = element3.solarTerms;     //二十四节气
                    }
                    else if(element3.lunarFestival.equals("") && !element3.solarFestival.equals("")  && element3.solarTerms.equals(""))
                    {
                        westContent = element3.solarFestival ;    //国际节日
                    }
                    else if(!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                    {
                        westContent = element3.lunarFestival ;    //农历节假日
                    }
                    else{
                        westContent = "二" + week3[element3.lDay-11];        //日期
                    }
                }
            }else if(element3.lDay > 20 && element3.lDay < 30){

                switch (element3.lDay){
                    case 21:
                    case 22:
                    case 23:
                    case 24:
                    case 25:
                    case 26:
                    case 27:
                    case 28:
                    case 29:
                        if(!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                        {
                            westContent = element3.lunarFestival;    //农历节假日
                        }else if(!element3.solarTerms.equals(""))
                        {
                            westContent = element3.solarTerms;     //二十四节气
                        }else if(element3.lunarFestival.equals("") && !element3.solarFestival.equals("")  && element3.solarTerms.equals(""))
                        {
                            westContent = element3.solarFestival;    //国际节日
                        }else if(!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                        {
                            westContent = element3.lunarFestival;    //农历节假日
                        }else{
                            westContent  = "廿" + week3[element3.lDay-21];        //日期
                        }
                        break;
                }

            }
            else if(element3.lDay == 30)
            {
                if(!element3.lunarFestival.equals("") && element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                {
                    westContent = element3.lunarFestival;    //农历节假日
                }else if(!element3.solarTerms.equals(""))
                {
                    westContent = element3.solarTerms;     //二十四节气
                }else if(element3.lunarFestival.equals("") && !element3.solarFestival.equals("")  && element3.solarTerms.equals(""))
                {
                    westContent = element3.solarFestival;    //国际节日
                }else if(!element3.lunarFestival.equals("") && !element3.solarFestival.equals("") && element3.solarTerms.equals(""))
                {
                    westContent = element3.lunarFestival;    //农历节假日
                }else {
                    westContent = "三十";        //日期
                }
            }
            String id = String.valueOf(i);
            mData.add(new RecyclerItem(id,westContent));
        }

        // Linear search for today's cell: the first item whose getWestContent equals currentDate
        // as text. Blank cells hold "" and never match, and if nothing matches datePosition stays
        // 0. Example: with 3 blanks and today the 10th, the search stops at i = 12.
        datePosition = 0;
        for(int i = 0;i<mData.size();i++)
        {
            if( (mData.get(i).getWestContent()).equals(String.valueOf(currentDate)) )
            {
                datePosition = i;
                break;
            }
        }
        // The highlight starts on today, so the first item click resets today's cell before
        // styling the tapped one.
        itemIndex = datePosition;

        myAdapter = new MyAdapter<RecyclerItem>((ArrayList<RecyclerItem>)mData ,R.layout.item_recyclers) {
            @Override
            public void bindView(ViewHolder holder, RecyclerItem obj) {
                int pos = holder.getItemPosition();

                // Cells before today only get their text. Today's cell is red at size 20 and also
                // refreshes the lunar panel. Later cells are set to black.
                if (pos < datePosition)
                {
                    holder.setText(R.id.westText, obj.getWestContent());
                    holder.setText(R.id.eastText, obj.getEastContent());
                }else if(pos == datePosition)
                {
                    holder.setText(R.id.westText, obj.getWestContent());
                    holder.setText(R.id.eastText, obj.getEastContent());
                    holder.setTextSize(R.id.westText,20);
                    holder.setBlackColor(R.id.westText, Color.RED);
                    holder.setBlackColor(R.id.eastText, Color.BLACK);
                    // Drawing today's cell refreshes the panel. eastDate shows month3[lMonth - 1]
                    // plus numberToStr(lDay), so lMonth 8 and lDay 15 give 八月十五; threeZhu joins
                    // cYear, cMonth and cDay with 年, 月 and 日. This runs every time bindView draws
                    // that cell.
                    String en_date = currentYear+"-"+currentMonth+"-"+obj.getWestContent();
                    ChinaDateAndFestivals.Element element2;
                    try {
                        element2 = ChinaDateAndFestivals.getCalendarDetail(en_date,"yyyy-MM-dd");

                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }
                    eastDate.setText(month3[element2.lMonth-1] +"月"+ numberToStr(element2.lDay));
                    threeZhu.setText(element2.cYear+"年"+"  "+ element2.cMonth+"月"+"  "+element2.cDay+"日"+"  ");
                }
                else
                {
                    holder.setText(R.id.westText, obj.getWestContent());
                    holder.setText(R.id.eastText, obj.getEastContent());
                    holder.setBlackColor(R.id.westText, Color.BLACK);
                    holder.setBlackColor(R.id.eastText, Color.BLACK);
                }
            }
        };
        // The startup adapter is installed last, after datePosition is known, because bindView
        // reads that field.
        gridView.setAdapter(myAdapter);
    }

    /**
     * Turns a lunar day into its name by range. 1 to 10 give 初 plus the digit (3 gives 初三), 11 to
     * 19 give 十 plus the digit (15 gives 十五), and 21 to 29 give 廿 plus the digit (21 gives 廿一). 30
     * gives 三 plus week3[9], that is 三十, 20 has its own branch (二十), and any other value returns null.
     */
    public  String numberToStr(int number){//农历日数字转文字
        String[] week3 = {"一","二","三","四","五","六","七","八","九","十"};//日期
        List<Integer> nums1 = new ArrayList<>();
        List<Integer> nums2 = new ArrayList<>();
        List<Integer> nums3 = new ArrayList<>();
        String str = null;

        // The ranges are built as lists so that contains() can test membership. 20 and 30 lie
        // outside all three and are tested on their own.
        for (int i = 1; i <= 10; i++) {
            nums1.add(i); //十天以内

        }
        for (int i = 11; i < 20; i++) {
            nums2.add(i); //十天以内的下一个十天

        }
        for (int i = 21; i < 30; i++) {
            nums3.add(i); //三十天以内

        }

        if (nums1.contains(number)) {
            str = "初" + week3[number - 1];        //日期
        }else {
            if (nums2.contains(number)) {
                str = "十" + week3[number - 11];        //日期
            }else {
                if ((number == 20)){
                    str = "二" + week3[number - 11];        //日期
                }else {
                    if(nums3.contains(number)) {
                        str = "廿" + week3[number - 21];        //日期
                    }else {
                        if( (number == 30)){
                            str = "三" + week3[number - 21];        //日期
                        }
                    }

                }
            }
        }

        return str;
    }

    public void itemClick(){
        // Selecting a day resets the previously highlighted cell, makes the tapped cell red and
        // large, looks up its lunar details for the year and month in the header, and stores the
        // position in itemIndex.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String[] month3 = {"一","二","三","四","五","六","七","八","九","十","冬","腊"};//月份
                // The header is parsed again because it is the only record of the month now shown.
                List<String> numbers = new ArrayList<String>();
                String content = yearMonthText.getText().toString();
                Pattern p = Pattern.compile("\\d+");
                Matcher m = p.matcher(content);
                while(m.find()) {
                    numbers.add(m.group());
                }
                // parent.getChildAt counts only the visible children, so position and itemIndex
                // work as child indexes only while the grid's first cell is on screen.
                TextView dayText = parent.getChildAt(position).findViewById(R.id.westText);
                // Blank padding cells have empty text, so tapping one changes nothing and leaves
                // the previous highlight and itemIndex as they were.
                if (dayText.getText().toString().equals("")){
                    dayText.setText("");
                }else {
                    // 还原上一个选中日期的样式
                    if (Integer.valueOf(numbers.get(0)) >= currentYear &&
                            Integer.valueOf(numbers.get(0)) <= currentYear &&
                            Integer.valueOf(numbers.get(0)) == currentYear){
                        // Every year and month branch resets the previous cell the same way, to
                        // size 15 and black, so these tests do not change the outcome. itemIndex
                        // must point at a child of the grid now shown.
                        if (Integer.valueOf(numbers.get(1)) > currentMonth)
                        {
                            TextView lastText = parent.getChildAt(itemIndex).findViewById(R.id.westText);
                            lastText.setTextSize(15);
                            lastText.setTextColor(Color.BLACK);
                        }
                        else if ( Integer.valueOf(numbers.get(1)) < currentMonth)
                        {
                            TextView lastText = parent.getChildAt(itemIndex).findViewById(R.id.westText);
                            lastText.setTextSize(15);
                            lastText.setTextColor(Color.BLACK);
                        }
                        else {
                            TextView lastText = parent.getChildAt(itemIndex).findViewById(R.id.westText); //上一个item
                            lastText.setTextSize(15);
                            lastText.setTextColor(Color.BLACK);
                        }
                    }
                    else
                    {
                        TextView lastText = parent.getChildAt(itemIndex).findViewById(R.id.westText); //上一个item
                        lastText.setTextSize(15);
                        lastText.setTextColor(Color.BLACK);
                    }
                    // 该日期样式变化
                    dayText.setTextSize(20);
                    dayText.setTextColor(Color.RED);

                    // The cell's day number plus the header's year and month make the solar date:
                    // header Y年6月 and cell 9 give "Y-6-9".
                    String dayNum = dayText.getText().toString();
                    String en_date;
                    en_date = numbers.get(0)+"-"+numbers.get(1)+"-"+dayNum;
                    ChinaDateAndFestivals.Element element2;
                    try {
                        element2 = ChinaDateAndFestivals.getCalendarDetail(en_date,"yyyy-MM-dd");

                    } catch (ParseException e) {
                        throw new RuntimeException(e);
                    }

                    // The panel uses the same format that bindView uses for today: the lunar month
                    // name, then numberToStr of the lunar day, then cYear, cMonth and cDay.
                    eastDate.setText(month3[element2.lMonth-1] +"月"+ numberToStr(element2.lDay));
                    threeZhu.setText(element2.cYear+"年"+"  "+ element2.cMonth+"月"+"  "+element2.cDay+"日"+"  ");

                    // Recorded so that the next tap can restore this cell's style.
                    itemIndex = position;
                }

            }
        });
    }

    /**
     * Appends day strings 1 to N to arry_date, where N is the Gregorian month length: 31 for
     * months 1, 3, 5, 7, 8, 10 and 12, 30 for 4, 6, 9 and 11, and for February 29 in a leap year,
     * otherwise 28. A month outside 1 to 12 adds nothing, and callers clear the list first.
     */
    private void setDate2(int year, int month){

        boolean isRunNian = isRunNian(year);
        Calendar currentCalendar = Calendar.getInstance();
        currentCalendar.get(Calendar.MONTH);
        currentCalendar.get(Calendar.DATE);
        switch (month) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                for (int i = 1; i <= 31; i++) {
                    arry_date.add(String.valueOf(i));
                }
                break;
            case 2:

                if (isRunNian) {
                    for (int i = 1; i <= 29; i++) {
                        arry_date.add(String.valueOf(i));
                    }
                }
                else
                {
                    for (int i = 1; i <= 28; i++) {
                        arry_date.add(String.valueOf(i));
                    }
                }
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                for (int i = 1; i <= 30; i++) {
                    arry_date.add(String.valueOf(i));
                }
                break;
        }
    }

    /**
     * Gregorian leap-year test: divisible by 4 but not by 100, or divisible by 400. && binds
     * tighter than ||, which gives exactly that grouping, so 1900 is not a leap year and 2000 is.
     */
    private boolean isRunNian(int year)	{
        if(year % 4 == 0 && year % 100 != 0 || year % 400 == 0){
            return true;
        }else{
            return false;
        }
    }

}
