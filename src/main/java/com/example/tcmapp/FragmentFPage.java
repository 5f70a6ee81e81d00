/*
 * Home-page fragment that turns the signed-in user's birth data into four daily scores and their
 * average, and hosts a four-tab ViewPager plus tiles that open other screens. onCreateView loads
 * four YAML lookup tables into static maps and wires the clicks. If the app is in the foreground
 * it calls computeScore, which fetches the user on a worker thread through postJson. postJson runs
 * score and posts the results to the views on the UI thread. onResume repeats the computation once
 * the date saved in yearMonthDay falls behind today, using the static runFlag. Scroll callbacks
 * move the tab indicator between two containers so it stays pinned below the status bar.
 */
package com.example.tcmapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.example.fragment.FragmentGq;
import com.example.fragment.FragmentRecommend;
import com.example.fragment.FragmentSz;
import com.example.fragment.FragmentXl;
import com.example.tcmadapter.MyFragmentPagerAdapter;
import com.example.utils.ChangeChinese24;
import com.example.utils.ChinaDateAndFestivals;
import com.example.utils.ChineseCalendar;
import com.example.utils.CircularProgressBar;
import com.example.utils.MyScrollView;
import com.example.utils.ReadYaml;
import com.example.utils.SharedDataViewModel;
import com.example.utils.SharedDataViewModelTwo;
import com.example.utils.StatusBarUiUtil;
import com.example.utils.ViewPagerIndicatorCeCe;

import java.io.IOException;
import java.net.ConnectException;
import java.text.ParseException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Receives page events through the indicator and scroll events from myScrollView. The three
 * ViewPager callbacks implemented on the class itself are empty, so the pager's real touch
 * handling lives in the anonymous listener added in onCreateView.
 */
public class FragmentFPage extends Fragment implements ViewPager.OnPageChangeListener, MyScrollView.ScrollChangedListener {
    /**
     * Shortcut tiles. sx, star, bz, eastCalender, test, emotion and heart get click handlers
     * during onCreateView. zw, calender and flower are hidden there.
     */
    RelativeLayout sx,star,eastCalender,test,emotion,heart,zw,calender,flower,bz;
    View navigation;
    /**
     * Labels for lifeScore entries 0 to 3, in index order: love_score, company_score, money_score,
     * heath_score.
     */
    TextView love_score,company_score,money_score,heath_score;
    private TextView tab_sx, tab_xz, tab_gq, tab_xl;
    /**
     * Looked up from R.id.id_indicator, the same id used for navigation, so both fields point at
     * one view; it is bound to mViewPager in viewPagerInitTwo.
     */
    private ViewPagerIndicatorCeCe mIndicator;
    /**
     * Circular gauge that receives averageScore both as text and as progress in postJson.
     */
    CircularProgressBar cpbTest;
    /**
     * navigation is moved between lineAddStart and lineAddEnd while scrolling; headOne and headTwo
     * are only looked up.
     */
    LinearLayout lineAddStart,lineAddEnd,headOne,headTwo;
    private ViewPager mViewPager;
    /**
     * Tab fragments in page order; the order must match mTitle so each indicator title sits over
     * its page.
     */
    private List<Fragment> mContents;
    /**
     * Static so the anonymous pager listener and the scroll callback can reach it; every
     * onCreateView replaces it with the newest instance's scroll view.
     */
    public static MyScrollView myScrollView;
    private MyFragmentPagerAdapter mAdapter;
    private int progress = 0;
    private int colorA=0xff000000,colorB=0xff000000;
    private float sizeA = 16,sizeB = 13;
    private Timer timer;
    private TimerTask timerTask;
    private ProgressBar progress_one,progress_two,progress_three,progress_four;
    /**
     * Tab titles handed to the indicator in viewPagerInitTwo; index i labels mContents entry i.
     */
    private String[] mTitle = {"推荐", "星座","生肖","生活" };
    /**
     * Filled from the "Token" preferences by computeScore and read by the worker thread that calls
     * postJson.
     */
    private String userId;
    private String token;
    /**
     * Birth data copied from the server response in postJson and passed to score. A calender2 of
     * "农历" marks time as a lunar date, and a monthDouble of "1" marks a leap month.
     */
    private String calender2;
    private String sex;
    private String time;
    private String monthDouble;
    /**
     * Keys are the two-stem strings added in the static block, each mapped to one scArray row.
     * score picks a row by testing whether the key contains the birth day stem.
     */
    private static Map<String,String[]> mapList = new HashMap<>();
    /**
     * The four lookup tables below are replaced by loadData on every onCreateView. Because they
     * are static, all instances share the copy loaded last, and score looks keys up in them by
     * exact string equality.
     */
    private static Map<String,String> map_twelve = new HashMap<>();
    private static Map<String,String> score_level = new HashMap<>();
    private static Map<String,String> sky_ten = new HashMap<>();
    private static Map<String,String> earth_ten = new HashMap<>();
    /**
     * Five rows of twelve two-character pairs. Column j ends with the same branch in every row, in
     * order from 子 to 亥, so once a row is chosen the hour branch alone selects the pair.
     */
    private static String[][] scArray = {
            {"甲子", "乙丑", "丙寅", "丁卯", "戊辰", "己巳", "庚午", "辛未", "壬申", "癸酉", "甲戌", "乙亥"},
            {"丙子", "丁丑", "戊寅", "己卯", "庚辰", "辛巳", "壬午", "癸未", "甲申", "乙酉", "丙戌", "丁亥"},
            {"戊子", "己丑", "庚寅", "辛卯", "壬辰", "癸巳", "甲午", "乙未", "丙申", "丁酉", "戊戌", "己亥"},
            {"庚子", "辛丑", "壬寅", "癸卯", "甲辰", "乙巳", "丙午", "丁未", "戊申", "己酉", "庚戌", "辛亥"},
            {"壬子", "癸丑", "甲寅", "乙卯", "丙辰", "丁巳", "戊午", "己未", "庚申", "辛酉", "壬戌", "癸亥"}
    };
    /**
     * Solar birth date-time string built by score in the form year-month-day, a space, then the
     * clock part; for solar input it is the server value unchanged.
     */
    private String timeTemp;
    /**
     * Calendar details for the birth date (element) and for today (element2). Both are rewritten
     * by every score call and shared statically.
     */
    private static ChinaDateAndFestivals.Element element;
    private static ChinaDateAndFestivals.Element element2;
    /**
     * Integer mean of the four lifeScore entries, computed in postJson and shown in cpbTest.
     */
    private int averageScore;
    /**
     * Concatenated names tested with contains when deciding flag 4. Any of 比肩, 劫财, 正印 or 偏印
     * matches, and so does any other substring of the whole text.
     */
    private static String sky_same_ten = "比肩劫财正印偏印";
    /**
     * Static marker that a computation has been started for the date in yearMonthDay. computeScore
     * sets it to true, and onResume clears it once that date is earlier than today.
     */
    private static boolean runFlag = false;
    private SharedDataViewModel viewModel;
    private SharedDataViewModelTwo viewModelTwo;
    /**
     * Year, month and day of the last computeScore call. It is static, so it survives recreation
     * of the fragment. It starts at 0-0-0, so the first onResume computes when onCreateView left it
     * to onResume.
     */
    private static Integer[] yearMonthDay = {0, 0, 0};
    private int height;
    /**
     * Cached status-bar offset from getStatusHeight; 0 means not measured yet.
     */
    int statusHeight;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    static {
        // Pairs each group of two day stems with its row. For example, a day stem of 己 is
        // contained in key 甲己 and so selects row 0; 辛 selects 丙辛, row 2.
        mapList.put("甲己",scArray[0]);
        mapList.put("乙庚",scArray[1]);
        mapList.put("丙辛",scArray[2]);
        mapList.put("丁壬",scArray[3]);
        mapList.put("戊癸",scArray[4]);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // 返回Fragment布局
        View view = inflater.inflate(R.layout.fragment_fpage2, container, false);
        // All views are found before loadData and computeScore run, so the fields already hold
        // their targets when the worker thread posts its results back.
        progress_one = view.findViewById(R.id.progress);
        progress_two = view.findViewById(R.id.progress_2);
        progress_three = view.findViewById(R.id.progress_3);
        progress_four = view.findViewById(R.id.progress_4);
        cpbTest = view.findViewById(R.id.cpb_test);
        sx = view.findViewById(R.id.sx);
        star = view.findViewById(R.id.star);
        bz = view.findViewById(R.id.bz);
        eastCalender = view.findViewById(R.id.east_calender);
        test = view.findViewById(R.id.test);
        emotion = view.findViewById(R.id.emotion);
        heart = view.findViewById(R.id.heart);
        zw = view.findViewById(R.id.zw);
        calender = view.findViewById(R.id.calender);
        flower = view.findViewById(R.id.flower);
        // These three tiles are hidden at creation, and no click handler is attached to them in
        // this method.
        zw.setVisibility(View.GONE);
        calender.setVisibility(View.GONE);
        flower.setVisibility(View.GONE);
        love_score = view.findViewById(R.id.love_score);
        company_score = view.findViewById(R.id.company_score);
        money_score = view.findViewById(R.id.money_score);
        heath_score = view.findViewById(R.id.heath_score);
        // Every scroll position change goes to onScrollChanged, which pins or unpins the indicator
        // and publishes its screen position.
        myScrollView=view.findViewById(R.id.myScroller);
        myScrollView.setListener(this::onScrollChanged);
        navigation = view.findViewById(R.id.id_indicator);
        lineAddStart = view.findViewById(R.id.lineAddStart);
        lineAddEnd = view.findViewById(R.id.lineAddEnd);
        headOne = view.findViewById(R.id.first);
        headTwo = view.findViewById(R.id.two);
        // Must run before computeScore, because score reads the four static tables that loadData
        // fills.
        loadData();
        // Both view models are scoped to the activity, so sibling fragments share the same
        // instances. They must be set before the first scroll callback, which uses both of them.
        viewModel = new ViewModelProvider(requireActivity()).get(SharedDataViewModel.class);
        viewModelTwo = new ViewModelProvider(requireActivity()).get(SharedDataViewModelTwo.class);
        // The first computation starts here only when the first running task's top activity
        // belongs to this package; otherwise it is left to onResume.
        if(isAppInForeground(getContext()))
        {
            computeScore();
        }
        View view_status = view.findViewById(R.id.view_status);
        view.findViewById(R.id.doctor_head);
        // Colors the placeholder status view and applies the shared status-bar styling to the host
        // activity.
        sbu.statusBarClor(getActivity(),view_status,R.color.StatusColor);
        StatusBarUiUtil.setCommonUI(getActivity(), true);
        // mIndicator is the same view as navigation, so moving navigation in addLineStart and
        // addLineEnd moves the tab strip itself.
        mIndicator = view.findViewById(R.id.id_indicator);
        mViewPager = view.findViewById(R.id.id_view_pager);
        mIndicator.setOnPageChangeListener(this);
        // Coordinates touch handling between the pager and the vertical scroll view that contains
        // it.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {//这个是viewpager的滑动监听
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // While a page is being dragged, nested scrolling of the outer scroll view is
                // switched off so horizontal swipes stay with the pager. The observer set up in
                // onScrollChanged may switch it back on.
                myScrollView.setNestedScrollingEnabled(false);
            }

            @Override
            public void onPageSelected(int position) {
                // Once a page is selected, the outer scroll view is allowed to intercept touches
                // again.
                myScrollView.requestDisallowInterceptTouchEvent(false);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // The same release happens when the drag settles to idle, covering swipes that
                // snap back to the current page.
                if (state == ViewPager.SCROLL_STATE_IDLE){
                    myScrollView.requestDisallowInterceptTouchEvent(false);
                }
            }
        });
        // Full display height in pixels, read from the default display's metrics.
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        int heightPixels = dm.heightPixels;
        float density = getContext().getResources().getDisplayMetrics().density;
        //获取viewPager的布局参数
        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        // Sizes the pager to the screen height minus the status bar and minus 40dp. For example, a
        // 2400px screen with a 96px status bar at 480dpi gives 2400 - 96 - 120 = 2184px.
        layoutParams.height = (heightPixels- getStatusBarHeight(getContext()))- dp2px(40);
        mViewPager.setLayoutParams(layoutParams);
        // The adapter and indicator are set only after the pager has its height.
        viewPagerInitTwo();
        // Each click method attaches exactly one listener, so they must run after the views above
        // have been found.
        clickAnimal();
        clickStar();
        clickLifeType();
        clickLifeTest();
        clickCalender();
        clickEmotion();
        clickMind();
        return view;
    }
    /**
     * Attaches a handler to zw that opens TestActivityZWei, passing "data" set to "十二生肖" inside a
     * Bundle.
     */
    public void clickZw(){
        zw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TestActivityZWei.class);
                Bundle bundle = new Bundle();
                bundle.putString("data", "十二生肖");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    /**
     * Attaches a handler to sx that opens AnimalActivity with a "data" extra of "十二生肖".
     */
    public void clickAnimal(){
        sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), AnimalActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("data", "十二生肖");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    /**
     * Attaches a handler to star that opens StarActivity with a "data" extra of "星座".
     */
    public void clickStar(){
        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), StarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("data", "星座");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    /**
     * Opens the birth-chart screen. Without a stored token the user is sent to LoginActivity. With
     * a token the user record is fetched on a new thread, because OkHttp's blocking execute must
     * not run on the Android main thread.
     */
    public void clickLifeType(){
        bz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Preferences are read again on every click, so a login completed after this
                // fragment was created is picked up.
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
                String userId = sharedPreferences.getString("userId", null);
                String token = sharedPreferences.getString("token", null);
                //1、认证获取
                if(token == null){
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                }else{
                    //2、获取当前用户信息
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                postJsonLife(token,userId);
                            } catch (IOException e) {
                                // A refused connection, a timeout or an unknown host all show the
                                // same toast, posted to the UI thread.
                                toastOnUiThread("网络不给力");
                            }
                        }
                    }).start();
                }

            }
        });
    }
    /**
     * Attaches a handler to test that opens TestActivity with the int extra fragment_flag set to
     * 1.
     */
    public void clickLifeTest(){
        test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), TestActivity.class);
                intent.putExtra("fragment_flag", 1);
                startActivity(intent);
            }
        });
    }
    /**
     * Attaches a handler to eastCalender that opens CalenderActivity with no extras.
     */
    public void clickCalender(){
        eastCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CalenderActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Attaches a handler to emotion that opens EmotionActivity with no extras.
     */
    public void clickEmotion(){
        emotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), EmotionActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Attaches a handler to heart that opens MindActivity with no extras.
     */
    public void clickMind(){
        heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), MindActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * 计算分数
     */
    private void computeScore() {
        // Credentials are stored in instance fields, where the worker thread below reads them;
        // they are re-read from preferences on every call.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", null);
        token = sharedPreferences.getString("token", null);
        // Set before the request finishes. onResume therefore starts another computation only
        // after the date changes, even if this request fails.
        runFlag = true;
        // LocalDateTime needs API 26, so Calendar gives the date below that; onResume compares
        // today against these three values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime nowTime = LocalDateTime.now();
            // extract year,month and day
            int year = nowTime.getYear();
            int month = nowTime.getMonthValue();
            int day = nowTime.getDayOfMonth();
            yearMonthDay[0] = year;
            yearMonthDay[1] = month;
            yearMonthDay[2] = day;
        } else {
            Calendar nowTime = Calendar.getInstance();
            yearMonthDay[0] = nowTime.get(Calendar.YEAR);
            yearMonthDay[1] = nowTime.get(Calendar.MONTH)+1;
            yearMonthDay[2] = nowTime.get(Calendar.DAY_OF_MONTH);
        }
        //2、获取当前用户信息
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    postJson(token,userId);
                } catch(ConnectException e) {
                    toastOnUiThread("网络不给力");
                }catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    /**
     * Fetches the user record with a blocking POST, scores the birth data and pushes the four
     * scores and their average to the views. It must run off the main thread.
     */
    private void postJson(String identify,String userId) throws IOException {
        JSONObject jsonObject;
        // Endpoint is the service_url string resource followed by "/getUser"; postJsonLife posts
        // to the same endpoint.
        String path = getString(R.string.service_url) +"/getUser";
        String jsonString = "";
        try {
            // Request body is a one-field object holding userId.
            jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonString = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Sent as UTF-8 JSON; if building the object failed, the empty initial string is sent
        // instead.
        RequestBody body = RequestBody.create(jsonString, MediaType.parse("application/json;charset=utf-8"));
        OkHttpClient client = new OkHttpClient();
        Request request;
        // The token is sent as the raw Authorization header value; no scheme prefix is added here.
        Headers headers = new Headers.Builder()
                .add("Authorization",identify).build();
        request=new Request.Builder().headers(headers).post(body)
                .url(path).build();
        // execute blocks this worker until the response arrives. A refused connection surfaces as
        // ConnectException and is handled in computeScore.
        Response response = client.newCall(request).execute();
        // string() reads the whole body at once; the response is not touched after this.
        String responseData = response.body().string();
        Map jsonMap = (Map) JSONObject.parse(responseData);
        // Success requires code to equal the string "200" and msg the string "success"; both are
        // compared as strings.
        if(jsonMap.get("code").equals("200") && jsonMap.get("msg").equals("success")){
            // data is turned back into text and parsed again, so its fields can be read from a
            // Map.
            Map data = (Map) JSONObject.parse(String.valueOf(jsonMap.get("data")));
            //获取存在本地的用户信息中请求的calender
            calender2 = String.valueOf(data.get("calender"));
            sex = String.valueOf(data.get("sex"));
            time = String.valueOf(data.get("time"));
            monthDouble = String.valueOf(data.get("monthDouble"));
            // result is the lifeScore array itself, so the runnable below reads the same values
            // through lifeScore. The average is the truncated integer mean: 88 + 84 + 72 + 86 =
            // 330 gives 82.
            int[] result = score(calender2,sex,time,monthDouble);
            //内容更新放到主线程
            averageScore = (result[0] + result[1] + result[2] + result[3])/4;
            /** 在Activity中使用runOnUiThread方法更新UI控件的内容。
             *runOnUiThread通常在子线程中使用，
             *把UI数据的变化操作放进runOnUiThread方法中能确保该代码块一定是在主线程中执行的
             */
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    //计算后再更新文本
                    love_score.setText(String.valueOf(lifeScore[0]));
                    company_score.setText(String.valueOf(lifeScore[1]));
                    money_score.setText(String.valueOf(lifeScore[2]));
                    heath_score.setText(String.valueOf(lifeScore[3]));
                    // The progress bars receive the same raw values as the text labels above them.
                    progress_one.setProgress(lifeScore[0]);
                    progress_two.setProgress(lifeScore[1]);
                    progress_three.setProgress(lifeScore[2]);
                    progress_four.setProgress(lifeScore[3]);
                    // The gauge shows the average both as its text and as its progress.
                    cpbTest.setText(String.valueOf(averageScore));
                    cpbTest.setProgress(averageScore);
                }
            });

        }else{
            // Failure path: a toast posted from this worker thread to the UI thread.
            toastOnUiThread("获取identify失败");
        }
    }
    /**
     * 生辰八字2
     * @param identify
     * @param userId
     * @throws IOException
     */
    private void postJsonLife(String identify,String userId) throws IOException {
        // Sends the same request as postJson, but on success it forwards the raw data object to
        // BaseActivity instead of scoring it.
        JSONObject jsonObject;
        String path = getString(R.string.service_url) +"/getUser";
        String jsonString = "";
        try {
            jsonObject = new JSONObject();
            jsonObject.put("userId", userId);
            jsonString = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(jsonString, MediaType.parse("application/json;charset=utf-8"));
        OkHttpClient client = new OkHttpClient();
        Request request;
        Headers headers = new Headers.Builder()
                .add("Authorization",identify).build();
        request=new Request.Builder().headers(headers).post(body)
                .url(path).build();
        Response response = client.newCall(request).execute();
        String responseData = response.body().string();
        Map jsonMap = (Map) JSONObject.parse(responseData);
        if(jsonMap.get("code").equals("200") && jsonMap.get("msg").equals("success")){
            // Started from the worker thread; the "data" extra carries the data object in its
            // string form.
            Intent intent = new Intent(getActivity(), BaseActivity.class);
            Bundle bundle = new Bundle();
            bundle.putString("data", String.valueOf(jsonMap.get("data")));
            intent.putExtras(bundle);
            startActivity(intent);
        }else{
            // A failed response code or message posts a toast from this worker to the UI thread.
            toastOnUiThread("获取用户数据失败");
        }
    }
    /**
     * Shows a short toast from a worker thread. Nothing is shown once the fragment has left its
     * activity.
     */
    private void toastOnUiThread(String text) {
        Activity activity = getActivity();
        if (activity != null)
            activity.runOnUiThread(() -> Toast.makeText(activity, text, Toast.LENGTH_SHORT).show());
    }
    /**
     * Instance array reused by every score call, with entries 0 to 3 backing love, company, money
     * and health. A call whose branches assign nothing leaves the previous values in place, or 0
     * on the first run.
     */
    private int[] lifeScore = new int[4];//1、爱情赢盘
    /**
     * Turns birth data into four scores. It finds the four birth pillars and weights each pillar's
     * level into total_score. It then sorts the chart into flag 1 to 5. Finally it scales the
     * level of today's day pillar by percentages chosen by flag, sex and today's ten-god name,
     * each score being level * p / 100 + 40.
     */
    public int[] score(String calender2,String sex,String time,String monthDouble){
        // Called with the fragment's context before any calendar conversion in this method.
        ChangeChinese24.getFestivalData(getContext());
        // 2、农历生日先转换为阳历
        if(calender2.equals("农历")){
            // time is expected as the date, a space, then the clock part; the date part is then
            // split on "-".
            String[] resultTime = time.split(" ");
            String[] timeDay = resultTime[0].split("-");
            boolean isLeapMonth = false;
            if (monthDouble.equals("1")) {
                // For a leap month the month field may carry a 闰 marker (registration stores it
                // without), and only the text after it is kept, so "闰4" becomes "4".
                String[] monthDou = timeDay[1].split("闰");
                timeDay[1] = monthDou[monthDou.length - 1];
                isLeapMonth = true;
            }
            // 用传进的时间转阳历 拿到阳历时间后再参与solarTime进行计算
            Calendar lunar_temp = ChineseCalendar.lunar2Solar(Integer.valueOf(timeDay[0]), Integer.valueOf(timeDay[1]), Integer.valueOf(timeDay[2]),isLeapMonth);
            // Fields are not zero-padded, so month 3 day 7 becomes "-3-7"; the original clock part
            // is attached again after a space.
            timeTemp = String.valueOf(lunar_temp.get(Calendar.YEAR))+"-"+String.valueOf(lunar_temp.get(Calendar.MONTH)+1)
                    +"-"+String.valueOf(lunar_temp.get(Calendar.DATE))+" "+resultTime[1];
        }else{
            // Solar input is used unchanged.
            timeTemp = time;
        }

        // Date and clock part of the solar string; the date part is reused for the 子 adjustment
        // below.
        String[] resultTime = timeTemp.split(" ");
        // 3、判断24小时时间的时分秒
        String[] nowTime = timeTemp.split(" ")[1].split(":");
        //时辰
        String hour_branch = timeToHour(Integer.valueOf(nowTime[0]));
        String solar ="";
        // For hour 23 of the 子 branch, only the day field is incremented, so day 7 becomes 8;
        // month and year are kept as written. Hour 0 already carries the right day.
        if(hour_branch.equals("子") && Integer.valueOf(nowTime[0]) == 23){
            //23-00 当前时间的第二天
            String[] getSolar = resultTime[0].split("-");
            String getSolar_day  = String.valueOf(Integer.valueOf(getSolar[2]) + 1);
            solar = getSolar[0]+"-"+getSolar[1]+"-"+getSolar_day;
        }else{
            solar = resultTime[0];
        }
        try {
            //  日历
            element = ChinaDateAndFestivals.getCalendarDetail(solar,"yyyy-MM-dd");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // split("") yields one-character strings, so index 0 is the day stem and index 1 the day
        // branch of the two-character pillar.
        String[] day_ssData = element.getcDay().split("");
        String hour_pillar = "";
        // Finds the hour pillar: the key containing the day stem gives a scArray row, and the
        // entry containing the hour branch is chosen. For example, day stem 丙 matches 丙辛, row 2,
        // and branch 寅 gives 庚寅. If nothing matches, hour_pillar stays empty and has no index
        // 1 below.
        for (String obj : mapList.keySet()) {
            if(obj.contains(day_ssData[0])){
                String[] tmp = mapList.get(obj);
                for (int j = 0;j<12;j++){
                    if(tmp[j].contains(hour_branch)){
                        hour_pillar = tmp[j];
                    }
                }
            }
        }
        String year_pillar = element.getcYear();
        String month_pillar = element.getcMonth();
        String day_pillar = element.getcDay();
        // Each pillar is split into its stem at index 0 and its branch at index 1.
        String[] year_ssData = year_pillar.split("");
        String[] month_ssData = month_pillar.split("");
        String[] day_detailData = day_pillar.split("");
        String[] time_detailData = hour_pillar.split("");
        // map_twelve keys pair the day stem with another pillar's branch, stem first. For example,
        // day stem 甲 and year branch 子 give 甲子.
        String year_ssData_tmp = day_detailData[0]+year_ssData[1];
        String month_ssData_tmp = day_detailData[0]+month_ssData[1];
        String time_detailData_tmp = day_detailData[0]+time_detailData[1];
        // 每一个时间和地支对比 有字符串比对
        String year_ssData_tmp_detail = year_ssData[1] + day_detailData[0];
        String month_ssData_tmp_detail = month_ssData[1] + day_detailData[0];
        String day_detailData_tmp_detail = day_detailData[1] + day_detailData[0];
        String time_detailData_tmp_detail = time_detailData[1] + day_detailData[0];
        // sky_ten keys put the other pillar's stem first and the day stem second; the day stem is
        // not paired with itself.
        String year_ssData_sky = year_ssData[0] + day_detailData[0];
        String month_ssData_sky= month_ssData[0] +day_detailData[0];
        String time_sky = time_detailData[0] + day_detailData[0];
        String year = null;
        String month = null;
        String day = null;
        String time_twelve = null;
        String year_ssData_sky_tmp = null;
        // The scans compare with equals and stop at the first hit, which gives the same value as a
        // direct get. A key with no entry leaves the variable null.
        for (String obj : map_twelve.keySet()) {
            if(obj.equals(year_ssData_tmp)){
                year= map_twelve.get(obj);
                break;}
        }
        for (String obj : map_twelve.keySet()) {
            if(obj.equals(month_ssData_tmp)){
                month= map_twelve.get(obj);
                break;}
        }
        // day_pillar is already the day stem followed by the day branch, so the whole pillar fits
        // the same key form as the others.
        for (String obj : map_twelve.keySet()) {
            if(obj.equals(day_pillar)){
                day= map_twelve.get(obj);
                break;}
        }
        for (String obj : map_twelve.keySet()) {
            if(obj.equals(time_detailData_tmp)){
                time_twelve= map_twelve.get(obj);
                break;}
        }
        String month_ssData_sky_tmp = null;
        // Ten-god names for the year, month and hour stems relative to the day stem; the flag
        // rules below test them with contains.
        for (String obj : sky_ten.keySet()) {
            if(obj.equals(year_ssData_sky)){
                year_ssData_sky_tmp= sky_ten.get(obj);
                break;}
        }
        for (String obj : sky_ten.keySet()) {
            if(obj.equals(month_ssData_sky)){
                month_ssData_sky_tmp= sky_ten.get(obj);
                break;}
        }
        String time_sky_tmp = null;
        for (String obj : sky_ten.keySet()) {
            if(obj.equals(time_sky)){
                time_sky_tmp= sky_ten.get(obj);
                break;}
        }
        String year_ssData_tmp_detail_tmp=null,month_ssData_tmp_detail_tmp=null,day_detailData_tmp_detail_tmp=null,time_detailData_tmp_detail_tmp=null;
        // Ten-god names for the four branches, each keyed by branch then day stem, and used
        // alongside the three stem names in the flag rules.
        for (String obj : earth_ten.keySet()) {
            if(obj.equals(year_ssData_tmp_detail)){
                year_ssData_tmp_detail_tmp= earth_ten.get(obj);
                break;}
        }
        for (String obj : earth_ten.keySet()) {
            if(obj.equals(month_ssData_tmp_detail)){
                month_ssData_tmp_detail_tmp= earth_ten.get(obj);
                break;}
        }
        for (String obj : earth_ten.keySet()) {
            if(obj.equals(day_detailData_tmp_detail)){
                day_detailData_tmp_detail_tmp= earth_ten.get(obj);
                break;}
        }
        for (String obj : earth_ten.keySet()) {
            if(obj.equals(time_detailData_tmp_detail)){
                time_detailData_tmp_detail_tmp= earth_ten.get(obj);
                break;}
        }
        // Levels from score_level are weighted year 20%, month 40%, day 20% and hour 20%, each
        // truncated by integer division. Levels 80, 90, 70 and 60 give 16 + 36 + 14 + 12 = 78.
        int year_score = 0;
        int month_score = 0;
        int day_score = 0;
        int time_score = 0;
        // A null pillar value matches no key, so that part adds 0.
        for (String obj : score_level.keySet()) {
            if(obj.equals(year)){
                year_score = Integer.valueOf(score_level.get(obj)) * 20/100;
                break;
            }
        }
        // These scans have no break, but map keys are unique, so at most one entry assigns.
        for (String obj : score_level.keySet()) {
            if(obj.equals(month)){
                month_score = Integer.valueOf(score_level.get(obj)) * 40/100;
            }
        }
        for (String obj : score_level.keySet()) {
            if(obj.equals(day)){
                day_score = Integer.valueOf(score_level.get(obj)) * 20/100;
            }
        }
        for (String obj : score_level.keySet()) {
            if(obj.equals(time_twelve)){
                time_score = Integer.valueOf(score_level.get(obj)) * 20/100;
            }
        }
        // 比肩劫财正印偏印
        int total_score = year_score+month_score+day_score+time_score;
        // flag picks the scoring table below, and 0 selects none. The rules run in order and each
        // match overwrites the previous one, so the last matching rule wins; only the final range
        // rule leaves flag 4 in place.
        int flag = 0;
        // Flag 4: total above 90 and the year, month and hour stem names all found in
        // sky_same_ten. A null name makes contains throw NullPointerException.
        if(total_score > 90 && sky_same_ten.contains(year_ssData_sky_tmp) && sky_same_ten.contains(month_ssData_sky_tmp)
                && sky_same_ten.contains(time_sky_tmp)){
            flag = 4;
        }
        // Flag 2: total under 15 and 财 in all seven names. The next six rules each allow 食神 or 伤官
        // in one position instead; no variant swaps the month branch's name.
        if(total_score < 15 && year_ssData_sky_tmp.contains("财") && month_ssData_sky_tmp.contains("财")
                && time_sky_tmp.contains("财") &&
                year_ssData_tmp_detail_tmp.contains("财") && month_ssData_tmp_detail_tmp.contains("财")
                && day_detailData_tmp_detail_tmp.contains("财") && time_detailData_tmp_detail_tmp.contains("财")) {
            flag = 2; //偏财
        }
        // Variant with 食神 or 伤官 on the year stem's name.
        if(total_score < 15 && (year_ssData_sky_tmp.contains("食神") || year_ssData_sky_tmp.contains("伤官"))
                && month_ssData_sky_tmp.contains("财") && time_sky_tmp.contains("财") &&
                year_ssData_tmp_detail_tmp.contains("财") && month_ssData_tmp_detail_tmp.contains("财")
                && day_detailData_tmp_detail_tmp.contains("财") && time_detailData_tmp_detail_tmp.contains("财")) {
            flag = 2; //偏财
        }
        // Variant with 食神 or 伤官 on the month stem's name.
        if(total_score < 15 && year_ssData_sky_tmp.contains("财") && (month_ssData_sky_tmp.contains("食神")
                || month_ssData_sky_tmp.contains("伤官")) && time_sky_tmp.contains("财") &&
                year_ssData_tmp_detail_tmp.contains("财") && month_ssData_tmp_detail_tmp.contains("财")
                && day_detailData_tmp_detail_tmp.contains("财") && time_detailData_tmp_detail_tmp.contains("财")) {
            flag = 2; //偏财
        }
        // Variant with 食神 or 伤官 on the hour stem's name.
        if(total_score < 15 && year_ssData_sky_tmp.contains("财") && month_ssData_sky_tmp.contains("财")
                && (time_sky_tmp.contains("食神") || time_sky_tmp.contains("伤官")) &&
                year_ssData_tmp_detail_tmp.contains("财") && month_ssData_tmp_detail_tmp.contains("财")
                && day_detailData_tmp_detail_tmp.contains("财") && time_detailData_tmp_detail_tmp.contains("财")) {
            flag = 2; //偏财
        }
        // Variant with 食神 or 伤官 on the year branch's name.
        if(total_score < 15 && year_ssData_sky_tmp.contains("财") && month_ssData_sky_tmp.contains("财")
                && time_sky_tmp.contains("财") &&
                (year_ssData_tmp_detail_tmp.contains("食神") || year_ssData_tmp_detail_tmp.contains("伤官")) && month_ssData_tmp_detail_tmp.contains("财")
                && day_detailData_tmp_detail_tmp.contains("财") && time_detailData_tmp_detail_tmp.contains("财")) {
            flag = 2; //偏财
        }
        // Variant with 食神 or 伤官 on the day branch's name.
        if(total_score < 15 && year_ssData_sky_tmp.contains("财") && month_ssData_sky_tmp.contains("财")
                && time_sky_tmp.contains("财") &&
                year_ssData_tmp_detail_tmp.contains("财") && month_ssData_tmp_detail_tmp.contains("财")
                && (day_detailData_tmp_detail_tmp.contains("食神") || day_detailData_tmp_detail_tmp.contains("伤官")) && time_detailData_tmp_detail_tmp.contains("财")) {
            flag = 2; //偏财
        }
        // Variant with 食神 or 伤官 on the hour branch's name.
        if(total_score < 15 && year_ssData_sky_tmp.contains("财") && month_ssData_sky_tmp.contains("财")
                && time_sky_tmp.contains("财") &&
                year_ssData_tmp_detail_tmp.contains("财") && month_ssData_tmp_detail_tmp.contains("财")
                && day_detailData_tmp_detail_tmp.contains("财") && (time_detailData_tmp_detail_tmp.contains("食神") || time_detailData_tmp_detail_tmp.contains("伤官"))) {
            flag = 2; //偏财
        }
        // 官杀
        if(total_score < 15 && (year_ssData_sky_tmp.contains("官") || year_ssData_sky_tmp.contains("杀"))
                && (month_ssData_sky_tmp.contains("官") || month_ssData_sky_tmp.contains("杀"))
                && (time_sky_tmp.contains("官") || time_sky_tmp.contains("杀"))
                && (year_ssData_tmp_detail_tmp.contains("官") || year_ssData_tmp_detail_tmp.contains("杀"))
                && (month_ssData_tmp_detail_tmp.contains("官") || month_ssData_tmp_detail_tmp.contains("杀"))
                && (day_detailData_tmp_detail_tmp.contains("官") || day_detailData_tmp_detail_tmp.contains("杀"))
                && (time_detailData_tmp_detail_tmp.contains("官") || time_detailData_tmp_detail_tmp.contains("杀"))) {
            flag = 3;
        }
        // Variant with 财 on the year stem's name.
        if(total_score < 15 && year_ssData_sky_tmp.contains("财")
                && (month_ssData_sky_tmp.contains("官") || month_ssData_sky_tmp.contains("杀"))
                && (time_sky_tmp.contains("官") || time_sky_tmp.contains("杀"))
                && (year_ssData_tmp_detail_tmp.contains("官") || year_ssData_tmp_detail_tmp.contains("杀"))
                && (month_ssData_tmp_detail_tmp.contains("官") || month_ssData_tmp_detail_tmp.contains("杀"))
                && (day_detailData_tmp_detail_tmp.contains("官") || day_detailData_tmp_detail_tmp.contains("杀"))
                && (time_detailData_tmp_detail_tmp.contains("官") || time_detailData_tmp_detail_tmp.contains("杀"))) {
            flag = 3;
        }
        // Variant with 财 on the month stem's name.
        if(total_score < 15 && (year_ssData_sky_tmp.contains("官") || year_ssData_sky_tmp.contains("杀"))
                && month_ssData_sky_tmp.contains("财")
                && (time_sky_tmp.contains("官") || time_sky_tmp.contains("杀"))
                && (year_ssData_tmp_detail_tmp.contains("官") || year_ssData_tmp_detail_tmp.contains("杀"))
                && (month_ssData_tmp_detail_tmp.contains("官") || month_ssData_tmp_detail_tmp.contains("杀"))
                && (day_detailData_tmp_detail_tmp.contains("官") || day_detailData_tmp_detail_tmp.contains("杀"))
                && (time_detailData_tmp_detail_tmp.contains("官") || time_detailData_tmp_detail_tmp.contains("杀"))) {
            flag = 3;
        }
        // Variant with 财 on the hour stem's name.
        if(total_score < 15 && (year_ssData_sky_tmp.contains("官") || year_ssData_sky_tmp.contains("杀"))
                && (month_ssData_sky_tmp.contains("官") || month_ssData_sky_tmp.contains("杀"))
                && time_sky_tmp.contains("财")
                && (year_ssData_tmp_detail_tmp.contains("官") || year_ssData_tmp_detail_tmp.contains("杀"))
                && (month_ssData_tmp_detail_tmp.contains("官") || month_ssData_tmp_detail_tmp.contains("杀"))
                && (day_detailData_tmp_detail_tmp.contains("官") || day_detailData_tmp_detail_tmp.contains("杀"))
                && (time_detailData_tmp_detail_tmp.contains("官") || time_detailData_tmp_detail_tmp.contains("杀"))) {
            flag = 3;
        }
        // Variant with 财 on the year branch's name.
        if(total_score < 15 && (year_ssData_sky_tmp.contains("官") || year_ssData_sky_tmp.contains("杀"))
                && (month_ssData_sky_tmp.contains("官") || month_ssData_sky_tmp.contains("杀"))
                && (time_sky_tmp.contains("官") || time_sky_tmp.contains("杀"))
                && year_ssData_tmp_detail_tmp.contains("财")
                && (month_ssData_tmp_detail_tmp.contains("官") || month_ssData_tmp_detail_tmp.contains("杀"))
                && (day_detailData_tmp_detail_tmp.contains("官") || day_detailData_tmp_detail_tmp.contains("杀"))
                && (time_detailData_tmp_detail_tmp.contains("官") || time_detailData_tmp_detail_tmp.contains("杀"))) {
            flag = 3;
        }
        // Variant with 财 on the day branch's name.
        if(total_score < 15 && (year_ssData_sky_tmp.contains("官") || year_ssData_sky_tmp.contains("杀"))
                && (month_ssData_sky_tmp.contains("官") || month_ssData_sky_tmp.contains("杀"))
                && (time_sky_tmp.contains("官") || time_sky_tmp.contains("杀"))
                && (year_ssData_tmp_detail_tmp.contains("官") || year_ssData_tmp_detail_tmp.contains("杀"))
                && (month_ssData_tmp_detail_tmp.contains("官") || month_ssData_tmp_detail_tmp.contains("杀"))
                && day_detailData_tmp_detail_tmp.contains("财")
                && (time_detailData_tmp_detail_tmp.contains("官") || time_detailData_tmp_detail_tmp.contains("杀"))) {
            flag = 3;
        }
        // Variant with 财 on the hour branch's name.
        if(total_score < 15 && (year_ssData_sky_tmp.contains("官") || year_ssData_sky_tmp.contains("杀"))
                && (month_ssData_sky_tmp.contains("官") || month_ssData_sky_tmp.contains("杀"))
                && (time_sky_tmp.contains("官") || time_sky_tmp.contains("杀"))
                && (year_ssData_tmp_detail_tmp.contains("官") || year_ssData_tmp_detail_tmp.contains("杀"))
                && (month_ssData_tmp_detail_tmp.contains("官") || month_ssData_tmp_detail_tmp.contains("杀"))
                && (day_detailData_tmp_detail_tmp.contains("官") || day_detailData_tmp_detail_tmp.contains("杀"))
                && time_detailData_tmp_detail_tmp.contains("财")) {
            flag = 3;
        }
        //食神 伤官
        if(total_score < 15 && (year_ssData_sky_tmp.contains("食") || year_ssData_sky_tmp.contains("伤"))
                && (month_ssData_sky_tmp.contains("食") || month_ssData_sky_tmp.contains("伤"))
                && (time_sky_tmp.contains("食") || time_sky_tmp.contains("伤"))
                && (year_ssData_tmp_detail_tmp.contains("食") || year_ssData_tmp_detail_tmp.contains("伤"))
                && (month_ssData_tmp_detail_tmp.contains("食") || month_ssData_tmp_detail_tmp.contains("伤"))
                && (day_detailData_tmp_detail_tmp.contains("食") || day_detailData_tmp_detail_tmp.contains("伤"))
                && (time_detailData_tmp_detail_tmp.contains("食") || time_detailData_tmp_detail_tmp.contains("伤"))) {
            flag = 5;
        }
        // Variant with 比 or 劫 on the year stem's name.
        if(total_score < 15 && (year_ssData_sky_tmp.contains("比") || year_ssData_sky_tmp.contains("劫"))
                && (month_ssData_sky_tmp.contains("食") || month_ssData_sky_tmp.contains("伤"))
                && (time_sky_tmp.contains("食") || time_sky_tmp.contains("伤"))
                && (year_ssData_tmp_detail_tmp.contains("食") || year_ssData_tmp_detail_tmp.contains("伤"))
                && (month_ssData_tmp_detail_tmp.contains("食") || month_ssData_tmp_detail_tmp.contains("伤"))
                && (day_detailData_tmp_detail_tmp.contains("食") || day_detailData_tmp_detail_tmp.contains("伤"))
                && (time_detailData_tmp_detail_tmp.contains("食") || time_detailData_tmp_detail_tmp.contains("伤"))) {
            flag = 5;
        }
        // Variant with 比 or 劫 on the month stem's name.
        if(total_score < 15 && (year_ssData_sky_tmp.contains("食") || year_ssData_sky_tmp.contains("伤"))
                && (month_ssData_sky_tmp.contains("比") || month_ssData_sky_tmp.contains("劫"))
                && (time_sky_tmp.contains("食") || time_sky_tmp.contains("伤"))
                && (year_ssData_tmp_detail_tmp.contains("食") || year_ssData_tmp_detail_tmp.contains("伤"))
                && (month_ssData_tmp_detail_tmp.contains("食") || month_ssData_tmp_detail_tmp.contains("伤"))
                && (day_detailData_tmp_detail_tmp.contains("食") || day_detailData_tmp_detail_tmp.contains("伤"))
                && (time_detailData_tmp_detail_tmp.contains("食") || time_detailData_tmp_detail_tmp.contains("伤"))) {
            flag = 5;
        }
        // Variant with 比 or 劫 on the hour stem's name.
        if(total_score < 15 && (year_ssData_sky_tmp.contains("食") || year_ssData_sky_tmp.contains("伤"))
                && (month_ssData_sky_tmp.contains("食") || month_ssData_sky_tmp.contains("伤"))
                && (time_sky_tmp.contains("比") || time_sky_tmp.contains("劫"))
                && (year_ssData_tmp_detail_tmp.contains("食") || year_ssData_tmp_detail_tmp.contains("伤"))
                && (month_ssData_tmp_detail_tmp.contains("食") || month_ssData_tmp_detail_tmp.contains("伤"))
                && (day_detailData_tmp_detail_tmp.contains("食") || day_detailData_tmp_detail_tmp.contains("伤"))
                && (time_detailData_tmp_detail_tmp.contains("食") || time_detailData_tmp_detail_tmp.contains("伤"))) {
            flag = 5;
        }
        // Variant with 比 or 劫 on the year branch's name.
        if(total_score < 15 && (year_ssData_sky_tmp.contains("食") || year_ssData_sky_tmp.contains("伤"))
                && (month_ssData_sky_tmp.contains("食") || month_ssData_sky_tmp.contains("伤"))
                && (time_sky_tmp.contains("食") || time_sky_tmp.contains("伤"))
                && (year_ssData_tmp_detail_tmp.contains("比") || year_ssData_tmp_detail_tmp.contains("劫"))
                && (month_ssData_tmp_detail_tmp.contains("食") || month_ssData_tmp_detail_tmp.contains("伤"))
                && (day_detailData_tmp_detail_tmp.contains("食") || day_detailData_tmp_detail_tmp.contains("伤"))
                && (time_detailData_tmp_detail_tmp.contains("食") || time_detailData_tmp_detail_tmp.contains("伤"))) {
            flag = 5;
        }
        // Variant with 比 or 劫 on the day branch's name.
        if(total_score < 15 && (year_ssData_sky_tmp.contains("食") || year_ssData_sky_tmp.contains("伤"))
                && (month_ssData_sky_tmp.contains("食") || month_ssData_sky_tmp.contains("伤"))
                && (time_sky_tmp.contains("食") || time_sky_tmp.contains("伤"))
                && (year_ssData_tmp_detail_tmp.contains("食") || year_ssData_tmp_detail_tmp.contains("伤"))
                && (month_ssData_tmp_detail_tmp.contains("食") || month_ssData_tmp_detail_tmp.contains("伤"))
                && (day_detailData_tmp_detail_tmp.contains("比") || day_detailData_tmp_detail_tmp.contains("劫"))
                && (time_detailData_tmp_detail_tmp.contains("食") || time_detailData_tmp_detail_tmp.contains("伤"))) {
            flag = 5;
        }
        // Variant with 比 or 劫 on the hour branch's name.
        if(total_score < 15 && (year_ssData_sky_tmp.contains("食") || year_ssData_sky_tmp.contains("伤"))
                && (month_ssData_sky_tmp.contains("食") || month_ssData_sky_tmp.contains("伤"))
                && (time_sky_tmp.contains("食") || time_sky_tmp.contains("伤"))
                && (year_ssData_tmp_detail_tmp.contains("食") || year_ssData_tmp_detail_tmp.contains("伤"))
                && (month_ssData_tmp_detail_tmp.contains("食") || month_ssData_tmp_detail_tmp.contains("伤"))
                && (day_detailData_tmp_detail_tmp.contains("食") || day_detailData_tmp_detail_tmp.contains("伤"))
                && (time_detailData_tmp_detail_tmp.contains("比") || time_detailData_tmp_detail_tmp.contains("劫"))) {
            flag = 5;
        }
        // Runs last, so any total from 16 to 99 ends as flag 1 whatever matched before, unless flag
        // 4 was set above. A total of exactly 15 meets neither bound and stays 0.
        if(flag != 4 && total_score > 15 && total_score < 100){
            flag = 1;
        }

        // 各星分数等级判断：当天日柱与日主比对
        int year_ss = 0;
        int month_ss = 0;
        int day_ss = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime nowDateTime = LocalDateTime.now();
            // extract year,month and day
            year_ss = nowDateTime.getYear();
            month_ss = nowDateTime.getMonthValue();
            day_ss = nowDateTime.getDayOfMonth();
        } else {
            Calendar calendar = Calendar.getInstance();
            year_ss = calendar.get(Calendar.YEAR);
            month_ss = calendar.get(Calendar.MONTH) + 1;
            day_ss = calendar.get(Calendar.DAY_OF_MONTH);
        }
        // Not zero-padded, in the same form used for the birth date.
        String myNowTime = year_ss+"-"+month_ss+"-"+day_ss;
        try {
            element2 = ChinaDateAndFestivals.getCalendarDetail(myNowTime,"yyyy-MM-dd");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // Today's day pillar. Its stem paired with the birth day stem goes to sky_ten, and the
        // whole pillar goes to map_twelve.
        String day_nowyear = element2.getcDay();
        String[] day_nowyear_ssData = day_nowyear.split("");
        // Key is today's day stem followed by the birth day stem, in the same stem-first form as
        // the birth pillars' sky_ten keys.
        String day_nowyear_ssData_tmp = day_nowyear_ssData[0]+day_detailData[0];
        String myNowyear = null;
        for (String obj : sky_ten.keySet()) {
            if(obj.equals(day_nowyear_ssData_tmp)){
                myNowyear= sky_ten.get(obj);
                break;}
        }
        String day_nowyear_ssData_map =  null;
        // Today's level key is looked up with the whole day pillar, like the birth day pillar; a
        // missing entry stays null and matches no level below.
        for (String obj : map_twelve.keySet()) {
            if(obj.equals(day_nowyear)){
                day_nowyear_ssData_map= map_twelve.get(obj);
                break;}
        }
        // For flag 1, total_score splits each table at 45 and sex chooses "男" or "女"; other sex
        // values assign nothing. Five groups follow: 财, 官/杀, 食/伤, 印, 比/劫. Each overwrites
        // lifeScore when myNowyear contains its marker, so a name matching two groups keeps the
        // later one; 劫财 ends with the 比/劫 numbers.
        if(flag == 1){
            if(total_score >= 45 && sex.equals("男")){
                if(myNowyear.contains("财")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            // With level 80: 80*60/100+40 = 88, 80*55/100+40 = 84, 80*40/100+40 =
                            // 72, and 80*58/100+40 = 86 after 46.4 is truncated. If today's key
                            // has no level, lifeScore keeps its old values.
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 58/100+40;
                        }
                    }
                }
            }else if(total_score >= 45 && sex.equals("女")){
                if(myNowyear.contains("财")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 30/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 58/100+40;
                        }
                    }
                }
            }else if(total_score < 45 && sex.equals("男")){
                if(myNowyear.contains("财")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 30/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 20/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }else if(total_score < 45 && sex.equals("女")){
                if(myNowyear.contains("财")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 30/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }
            // 官/杀 group for flag 1; because it comes after the 财 group, it replaces those values
            // when both markers are present.
            if(total_score >= 45 && sex.equals("男")){
                if(myNowyear.contains("杀") || myNowyear.contains("官")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 59/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 49/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 53/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }else if(total_score >= 45 && sex.equals("女")){
                if(myNowyear.contains("杀") || myNowyear.contains("官")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 59/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 53/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }else if(total_score < 45 && sex.equals("男")){
                if(myNowyear.contains("杀") || myNowyear.contains("官")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 32/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                        }
                    }
                }
            }else if(total_score < 45 && sex.equals("女")){
                if(myNowyear.contains("杀") || myNowyear.contains("官")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 32/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                        }
                    }
                }
            }
            // 食/伤 group. With level 50 and total of 45 or more: 50*55/100 = 27 gives 67, then 62,
            // 60 and 70.
            if(total_score >= 45 && sex.equals("男")){
                if(myNowyear.contains("食") || myNowyear.contains("伤")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }else if(total_score >= 45 && sex.equals("女")){
                if(myNowyear.contains("食") || myNowyear.contains("伤")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }else if(total_score < 45 && sex.equals("男")){
                if(myNowyear.contains("食") || myNowyear.contains("伤")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 58/100+40;
                        }
                    }
                }
            }else if(total_score < 45 && sex.equals("女")){
                if(myNowyear.contains("食") || myNowyear.contains("伤")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 58/100+40;
                        }
                    }
                }
            }
            // 印 group; at 45 or more both sexes use 35, 40, 45 and 60 percent.
            if(total_score >= 45 && sex.equals("男")){
                if(myNowyear.contains("印")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }else if(total_score >= 45 && sex.equals("女")){
                if(myNowyear.contains("印")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }else if(total_score < 45 && sex.equals("男")){
                if(myNowyear.contains("印")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 59/100+40;
                        }
                    }
                }
            }else if(total_score < 45 && sex.equals("女")){
                if(myNowyear.contains("印")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 59/100+40;
                        }
                    }
                }
            }
            // 比/劫 group, the last in flag 1, so its values win for 劫财 over the earlier 财 group.
            if(total_score >= 45 && sex.equals("男")){
                if(myNowyear.contains("比") || myNowyear.contains("劫")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 30/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }else if(total_score >= 45 && sex.equals("女")){
                if(myNowyear.contains("比") || myNowyear.contains("劫")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 30/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }else if(total_score < 45 && sex.equals("男")){
                if(myNowyear.contains("比") || myNowyear.contains("劫")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }else if(total_score < 45 && sex.equals("女")){
                if(myNowyear.contains("比") || myNowyear.contains("劫")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }
        }else if (flag == 2){
            // Flag 2 ignores the 45 split and uses only sex. Both sexes share each group's
            // percentages here except 官/杀, where company and money are swapped.
            if(sex.equals("男")){
                if(myNowyear.contains("财")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 58/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("财")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 58/100+40;
                        }
                    }
                }
            }
            // 食/伤 group for flag 2: 60, 50, 40 and 55 percent, the same for both sexes.
            if(sex.equals("男")){
                if(myNowyear.contains("食") || myNowyear.contains("伤")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("食") || myNowyear.contains("伤")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                        }
                    }
                }
            }
            // 官/杀 for flag 2: the male table gives company 40 and money 45 percent, the female
            // table the reverse.
            if(sex.equals("男")){
                if(myNowyear.contains("杀") || myNowyear.contains("官")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("杀") || myNowyear.contains("官")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }
            // 印 group for flag 2: 35, 40, 45 and 58 percent for both sexes.
            if(sex.equals("男")){
                if(myNowyear.contains("印")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 58/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("印")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 58/100+40;
                        }
                    }
                }
            }
            // 比/劫 group, last in flag 2, so it replaces the 财 values when myNowyear is 劫财.
            if(sex.equals("男")){
                if(myNowyear.contains("比") || myNowyear.contains("劫")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 30/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("比") || myNowyear.contains("劫")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 30/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }
        }else if (flag == 3){
            // Flag 3 tables depend only on sex; both sexes match in every group except 官/杀, where
            // money is 50 for male and 53 for female.
            if(sex.equals("男")){
                if(myNowyear.contains("财")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("财")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                        }
                    }
                }
            }
            // 官/杀 group for flag 3: level 80 gives 88, 84, 80 and 78 for a male chart.
            if(sex.equals("男")){
                if(myNowyear.contains("杀") || myNowyear.contains("官")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 48/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("杀") || myNowyear.contains("官")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 53/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 48/100+40;
                        }
                    }
                }
            }
            // 食/伤 group for flag 3: 30, 40, 48 and 55 percent for both sexes.
            if(sex.equals("男")){
                if(myNowyear.contains("食") || myNowyear.contains("伤")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 30/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 48/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("食") || myNowyear.contains("伤")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 30/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 48/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                        }
                    }
                }
            }
            // 印 group for flag 3: 35, 40, 45 and 56 percent.
            if(sex.equals("男")){
                if(myNowyear.contains("印")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 56/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("印")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 56/100+40;
                        }
                    }
                }
            }
            // 比/劫 group for flag 3 has the lowest percentages of this flag: 25, 30, 20 and 40, so
            // level 80 gives 60, 64, 56 and 72.
            if(sex.equals("男")){
                if(myNowyear.contains("比") || myNowyear.contains("劫")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 25/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 30/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 20/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("比") || myNowyear.contains("劫")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 25/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 30/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 20/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                        }
                    }
                }
            }
        }else if (flag == 4){
            // Flag 4, reached only with totals above 90. Tables differ by sex in the 财, 官/杀
            // and 印 groups.
            if(sex.equals("男")){
                if(myNowyear.contains("财")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 25/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("财")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 20/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 25/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                        }
                    }
                }
            }
            // 官/杀 for flag 4: the male table gives company 20 and money 25 percent, the female
            // table 25 and 20.
            if(sex.equals("男")){
                if(myNowyear.contains("杀") || myNowyear.contains("官")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 30/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 20/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 25/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("杀") || myNowyear.contains("官")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 30/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 25/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 20/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                        }
                    }
                }
            }
            // 食/伤 group for flag 4: 45, 35, 25 and 55 percent for both sexes.
            if(sex.equals("男")){
                if(myNowyear.contains("食") || myNowyear.contains("伤")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 25/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("食") || myNowyear.contains("伤")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 25/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                        }
                    }
                }
            }
            // 印 group for flag 4: company is 50 percent for male and 48 for female.
            if(sex.equals("男")){
                if(myNowyear.contains("印")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 59/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("印")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 48/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 59/100+40;
                        }
                    }
                }
            }
            // 比/劫 group, last in flag 4: 60, 55, 49 and 58 percent for both sexes.
            if(sex.equals("男")){
                if(myNowyear.contains("比") || myNowyear.contains("劫")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 49/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 58/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("比") || myNowyear.contains("劫")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 49/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 58/100+40;
                        }
                    }
                }
            }
        }else if (flag == 5){
            //食神 伤官
            if(sex.equals("男")){
                // Flag 5 runs its groups in the order 财, 官/杀, 印, 食/伤, 比/劫, so 食/伤 here overrides 印
                // rather than coming before it.
                if(myNowyear.contains("财")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 38/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 30/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("财")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 38/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 30/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                        }
                    }
                }
            }
            // 官/杀 group for flag 5: 40, 35, 25 and 50 percent for both sexes.
            if(sex.equals("男")){
                if(myNowyear.contains("杀") || myNowyear.contains("官")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 25/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("杀") || myNowyear.contains("官")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 40/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 25/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                        }
                    }
                }
            }
            // 印 group for flag 5: 45, 35, 25 and 55 percent for both sexes, the same as the 财
            // group.
            if(sex.equals("男")){
                if(myNowyear.contains("印")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 25/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("印")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 45/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 35/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 25/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                        }
                    }
                }
            }
            // 食/伤 group for flag 5: money is 50 percent for male and 48 for female.
            if(sex.equals("男")){
                if(myNowyear.contains("食") || myNowyear.contains("伤")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 50/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 58/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("食") || myNowyear.contains("伤")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 60/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 48/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 58/100+40;
                        }
                    }
                }
            }
            // 比/劫 group, last in flag 5: 58, 52, 46 and 55 percent for both sexes.
            if(sex.equals("男")){
                if(myNowyear.contains("比") || myNowyear.contains("劫")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 58/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 52/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 46/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                        }
                    }
                }
            }else if(sex.equals("女")){
                if(myNowyear.contains("比") || myNowyear.contains("劫")){
                    for (String obj : score_level.keySet()) {
                        if(obj.equals(day_nowyear_ssData_map)){
                            lifeScore[0] = Integer.valueOf(score_level.get(obj)) * 58/100+40;
                            lifeScore[1] = Integer.valueOf(score_level.get(obj)) * 52/100+40;
                            lifeScore[2] = Integer.valueOf(score_level.get(obj)) * 46/100+40;
                            lifeScore[3] = Integer.valueOf(score_level.get(obj)) * 55/100+40;
                        }
                    }
                }
            }
        }
        // Returns the field itself, not a copy, so postJson and every later call share the same
        // array.
        return lifeScore;
    }
    /**
     * 初始化ViewPager
     */
    public void viewPagerInitTwo() {
        // A limit of 4 with four pages keeps every tab fragment alive once created.
        mViewPager.setOffscreenPageLimit(4);
        // Creates the four tab pages in the order of mTitle: FragmentRecommend, FragmentSz,
        // FragmentGq and FragmentXl.
        mContents = new ArrayList<Fragment>();
        mContents.add(new FragmentRecommend());
        mContents.add(new FragmentSz());
        mContents.add(new FragmentGq());
        mContents.add(new FragmentXl());
        // The adapter uses this fragment's child manager, so the pages follow this fragment's view.
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), mContents));
        // Titles are set before setViewPager, which binds the indicator to the pager starting at
        // page 0.
        mIndicator.setTabTitles(mTitle,18);
        mIndicator.setViewPager(mViewPager, 0);
    }

    /**
     * Applies four colors and four text sizes to the tab labels in argument order; tab_sx, tab_xz,
     * tab_gq and tab_xl must already be assigned.
     */
    private void setTextAttribute(int a, int b, int c, int d, float a1, float b1, float c1, float d1) {
        //动态修改textview颜色
        tab_sx.setTextColor(a);
        tab_xz.setTextColor(b);
        tab_gq.setTextColor(c);
        tab_xl.setTextColor(d);
        //动态修改字体大小
        tab_sx.setTextSize(a1);
        tab_xz.setTextSize(b1);
        tab_gq.setTextSize(c1);
        tab_xl.setTextSize(d1);
    }

    /**
     * 获取系统状态栏高度
     *
     * @param context 上下文
     * @return 系统状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // Looks up the platform's status_bar_height dimen by name. An identifier of 0 means it was
        // not found, and the result stays 0.
        int result = 0;
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen",
                "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Checks whether the top activity of the first running task belongs to this package; an empty
     * task list counts as not in the foreground.
     */
    public boolean isAppInForeground(Context context)
    {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningTaskInfo> runningApps = am.getRunningTasks(1);
        if (!runningApps.isEmpty()
                && runningApps.get(0).topActivity.getPackageName().equals(context.getPackageName())) {
            return true;
        } else {
            return false;
        }
    }
    /**
     * Reruns the computation when the date has moved on while the fragment lived. A stored date
     * earlier than today clears runFlag and calls computeScore, while the same day sets runFlag
     * and skips. For example, stored (Y, M, 3) against today (Y, M, 4) hits the first rule. A
     * stored date later than today matches no rule and keeps runFlag.
     */
    @Override
    public void onResume() {
        // On API levels below 26 these are read from Calendar.
        int year = 0;
        int month = 0;
        int day = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime nowTime = LocalDateTime.now();
            // extract year,month and day
            year = nowTime.getYear();
            month = nowTime.getMonthValue();
            day = nowTime.getDayOfMonth();
        } else {
            Calendar nowTime = Calendar.getInstance();
            year = nowTime.get(Calendar.YEAR);
            month = nowTime.get(Calendar.MONTH)+1;
            day = nowTime.get(Calendar.DAY_OF_MONTH);
        }
        //判断是否真的调用计算方法
        if(yearMonthDay[0] == year && yearMonthDay[1] == month && yearMonthDay[2] < day){
            runFlag = false;
        }else if(yearMonthDay[0] == year && yearMonthDay[1] < month){
            runFlag = false;
        }else if(yearMonthDay[0] < year){
            runFlag = false;
        }else if(yearMonthDay[0] == year && ( yearMonthDay[1] == month && yearMonthDay[2] == day)){
            runFlag = true;
        }
        // Only a cleared flag starts a new request; computeScore sets the flag back to true
        // itself.
        if(!runFlag )
        {
            computeScore();
        }
        // The base class runs after the check, so the request is already started by then.
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Drops the static reference so the destroyed view tree can be collected.
        if (getView() != null && myScrollView == getView().findViewById(R.id.myScroller)) {
            myScrollView = null;
        }
        super.onDestroyView();
    }
    /**
     * Parses four YAML assets under file/ into the static tables: zsTwoData into map_twelve,
     * fPageData into score_level, ssData into sky_ten and detailData into earth_ten. score reads
     * all four, so this must run before any computation.
     */
    public void loadData(){
        // 获取二级需要地支的数据
        map_twelve = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(),"file/zsTwoData.yaml"));
        score_level = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(),"file/fPageData.yaml"));
        sky_ten = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(),"file/ssData.yaml"));
        earth_ten = ReadYaml.parseYaml(ReadYaml.readYaml(getContext(),"file/detailData.yaml"));
    }
    /**
     * Moves navigation into lineAddEnd unless that container already has a child, so repeated
     * scroll events do nothing. The view is detached from its current parent first, because
     * addView rejects a view that still has a parent.
     */
    private void addLineEnd(){
        if(lineAddEnd.getChildCount() ==0) {
            if(navigation.getParent() != null){
                ((ViewGroup)navigation.getParent()).removeView(navigation);
            }
            lineAddEnd.addView(navigation);
        }
    }
    /**
     * Mirror of addLineEnd that returns navigation to lineAddStart, acting only while that
     * container is empty.
     */
    private void addLineStart(){
        if(lineAddStart.getChildCount() ==0) {
            if(navigation.getParent() != null){
                ((ViewGroup)navigation.getParent()).removeView(navigation);
            }
            lineAddStart.addView(navigation);
        }
    }
    /**
     * Top of the window's visible display frame, which is the space above the content. It is
     * measured once and cached in statusHeight; a measured 0 is measured again on the next call.
     */
    private int getStatusHeight() {
        if(statusHeight == 0){
            Rect frame = new Rect();
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
            statusHeight = frame.top;
            return statusHeight;
        }else{
            return statusHeight;
        }
    }
    /**
     * On every scroll it publishes navigation's screen Y to viewModel. It pins the indicator by
     * moving it into lineAddEnd once the top of lineAddStart reaches the status-bar offset, and
     * back into lineAddStart otherwise.
     */
    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        int[] locationOne = new int[2];
        int[] location = new int[2];
        // Each call replaces this view's observer on viewModelTwo's Y value, which then applies the
        // latest value at once. A value of 0 or less turns nested scrolling off, and a positive one
        // turns it on.
        viewModelTwo.getYCoordinate().removeObservers(getViewLifecycleOwner());
        viewModelTwo.getYCoordinate().observe(getViewLifecycleOwner(), yCoordinate -> {
            if(yCoordinate<=0){
                myScrollView.setNestedScrollingEnabled(false);
            }else{
                myScrollView.setNestedScrollingEnabled(true);
            }
       });
        // getLocationOnScreen fills [x, y]; only y is used from each array.
        lineAddStart.getLocationOnScreen(locationOne);
        navigation.getLocationOnScreen(location);
        int lineAddStartHeight = locationOne[1];
        int locationHeight = location[1];
        // Other fragments sharing the activity-scoped viewModel receive the indicator's current
        // screen Y.
        viewModel.setYCoordinate(locationHeight);
        // Pinning starts when lineAddStart's top is at or above the status-bar offset. For
        // example, with a 96px offset, a top of 96 pins and a top of 97 unpins.
        if(lineAddStartHeight<=getStatusHeight()){
            addLineEnd();
        }else{
            addLineStart();
        }
    }
    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, so 10dp at density 2.75 gives
     * 28px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    /**
     * Uses densityDpi / 160, which equals the density factor, so 40dp at 480dpi gives 40 * 3 +
     * 0.5, truncated to 120px; every call logs the result.
     */
    public int dp2px(float dpValue) {
        float densityDpi = getContext().getResources().getDisplayMetrics().densityDpi;
        int result = (int) (dpValue * (densityDpi / 160) + 0.5f);
        Log.d("dp to px", String.valueOf(result));
        return result;
    }
    /**
     * Left empty; page events that reach the fragment through the indicator have no effect here.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    /**
     * Maps a 24-hour value to one of the twelve branches in two-hour blocks: 23 and 0 to 子, 1 and
     * 2 to 丑, and so on up to 21 and 22 to 亥. Any other value returns null.
     */
    public String timeToHour(int dateHour){
        String date_time_year = null;
        if(dateHour == 23 || dateHour ==0){
            date_time_year = "子";
        }else if(dateHour == 1|| dateHour == 2){
            date_time_year = "丑";
        }else if(dateHour == 3|| dateHour == 4){
            date_time_year = "寅";
        }else if(dateHour == 5|| dateHour == 6){
            date_time_year = "卯";
        }else if(dateHour == 7|| dateHour == 8){
            date_time_year = "辰";
        }else if(dateHour == 9|| dateHour == 10){
            date_time_year = "巳";
        }else if(dateHour == 11|| dateHour == 12){
            date_time_year = "午";
        }else if(dateHour == 13|| dateHour == 14){
            date_time_year = "未";
        }else if(dateHour == 15|| dateHour == 16){
            date_time_year = "申";
        }else if(dateHour == 17|| dateHour == 18){
            date_time_year = "酉";
        }else if(dateHour == 19|| dateHour == 20){
            date_time_year = "戌";
        }else if(dateHour == 21|| dateHour == 22){
            date_time_year = "亥";
        }
        return date_time_year;
    }
}
