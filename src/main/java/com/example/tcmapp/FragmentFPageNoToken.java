/*
 * Builds a home screen that shows four daily scores and their average, worked out from the
 * signed-in user's stored birth data. It also hosts a four-tab ViewPager and a set of tiles that
 * open other screens. On view creation it loads lookup tables from YAML assets into static maps.
 * When the app is in front and a real token is stored, it fetches the user record on a worker
 * thread, runs score(), and pushes the result to the progress views on the UI thread. Scroll
 * callbacks move the tab indicator between two containers and publish its Y position through a
 * shared view model.
 */
package com.example.tcmapp;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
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
 * Implements the page-change listener so the indicator can forward page events here. It implements
 * the scroll listener so MyScrollView reports every scroll offset to onScrollChanged.
 */
public class FragmentFPageNoToken extends Fragment implements ViewPager.OnPageChangeListener, MyScrollView.ScrollChangedListener {
    /**
     * Text views for the four lifeScore values. postJson fills them in the same order as lifeScore
     * indices 0 to 3.
     */
    TextView love_score,company_score,money_score,heath_score;
    /**
     * Circular view that shows averageScore, both as text and as progress.
     */
    CircularProgressBar cpbTest;
    /**
     * Clickable tiles. Each click* method attaches one listener. zw, calender and flower are
     * hidden in onCreateView.
     */
    RelativeLayout test,zw,star,heart,sx,bz,eastCalender,emotion,calender,flower;
    /**
     * Horizontal bars that mirror lifeScore[0] to lifeScore[3] through setProgress.
     */
    private ProgressBar progress_one,progress_two,progress_three,progress_four;
    private int progress = 0;
    private int colorA = Color.BLACK;
    private int colorB = Color.BLACK;
    private float sizeA = 16;
    private float sizeB = 13;
    private int[] score = new int[4];
    /**
     * Output buffer of score(). It starts as four zeros and is returned by reference, not copied.
     * When no branch in score() assigns it, it keeps whatever values the previous call left in it.
     */
    private int[] lifeScore = new int[4];
    /**
     * Integer mean of the four values that score() returns. Integer division drops the remainder.
     */
    private int averageScore;
//    人生运势四个维度和平均分
    private static Map<String,String[]> mapList = new HashMap<String,String[]>();
    /**
     * Loaded from zsTwoData.yaml. score() looks it up with two-character stem-plus-branch keys and
     * passes the values it gets on as keys into score_level.
     */
    private static Map<String,String> map_twelve = new HashMap<String,String>();
    /**
     * Loaded from fPageData.yaml. Its values must be numeric strings, because score() runs
     * Integer.valueOf on them before weighting.
     */
    private static Map<String,String> score_level = new HashMap<String,String>();
    /**
     * Loaded from ssData.yaml. score() builds keys as another pillar's stem followed by the birth
     * day stem.
     */
    private static Map<String,String> sky_ten = new HashMap<String,String>();
    /**
     * Loaded from detailData.yaml. score() builds keys as a branch followed by the birth day stem.
     */
    private static Map<String,String> earth_ten = new HashMap<String,String>();
    /**
     * Two-dimensional array read from syData.yaml under "year". loadData needs at least five rows,
     * one for each mapList entry.
     */
    private static String[][] scArray = new String[0][];
    /**
     * Used as the haystack in contains checks. A looked-up value passes the test whenever it is
     * any substring of this text, for example "劫财".
     */
    private static String sky_same_ten = "比肩劫财正印偏印";
    /**
     * Set to true by computeScore before the network thread starts. It is static, so every
     * instance shares it.
     */
    private static boolean runFlag = false;
    /**
     * Pillar details for the birth date. score() sets it, and it is static and shared between
     * instances.
     */
    private static ChinaDateAndFestivals.Element element;
    /**
     * Pillar details for today's date. score() sets it on each call.
     */
    private static ChinaDateAndFestivals.Element element2;
    /**
     * Today's year, month and day, filled by computeScore only on API 26 and above. Otherwise it
     * keeps its previous contents, which are null at first.
     */
    private static Integer[] yearMonthDay = new Integer[3];
    /**
     * timeTemp holds the solar "date time" string that score() works from. The other fields hold
     * the raw strings copied from the getUser response.
     */
    private String timeTemp,time,calender2,sex,monthDouble;
    /**
     * Copied from the "Token" preferences in computeScore and sent with the getUser request.
     */
    private String token,userId;
    /**
     * Activity-scoped view models, so other fragments of the same activity see the same instances.
     * viewModel receives the indicator's Y position, and viewModelTwo supplies a Y value that
     * toggles nested scrolling.
     */
    private SharedDataViewModel viewModel;
    private SharedDataViewModelTwo viewModelTwo;

    private Timer timer;
    private TimerTask timerTask;
    LinearLayout headOne,headTwo;
    /**
     * FragmentViewPager Section
     */
    private ViewPager mViewPager;
    private ViewPagerIndicatorCeCe mIndicator;

    /**
     * The four pages given to the adapter. Their order matches mTitle.
     */
    private List<Fragment> mContents;

    private TextView tab_sx, tab_xz,tab_gq,tab_xl;
    private MyFragmentPagerAdapter mAdapter;
    /**
     * Tab titles handed to the indicator. The array length also sets the offscreen page limit, so
     * it must stay equal to the number of fragments in mContents.
     */
    private String[] mTitle = new String[]{"推荐", "星座", "生活", "文化"};
    /**
     * Helper that colours the status-bar placeholder view in onCreateView.
     */
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    MyScrollView myScrollView;
    /**
     * Two slots for the indicator. lineAddStart is its place inside the scrolling content, and
     * lineAddEnd is the place it moves to while pinned.
     */
    LinearLayout lineAddStart,lineAddEnd;
    /**
     * navigation is the same view as mIndicator (both are R.id.id_indicator). It is the view that
     * gets re-parented on scroll.
     */
    View navigation,titleView;
    private int height;
    /**
     * Cached top of the window's visible frame, in pixels. Zero means it has not been measured
     * yet, so getStatusHeight measures again.
     */
    int statusHeight;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        // Passing true would add it to the container twice.
        View view = inflater.inflate(R.layout.fragment_fpage2, container, false);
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

        // These three tiles are hidden, so their listeners (clickZw has none wired here) can never
        // fire.
        zw.setVisibility(View.GONE);
        calender.setVisibility(View.GONE);
        flower.setVisibility(View.GONE);

        love_score = view.findViewById(R.id.love_score);
        company_score = view.findViewById(R.id.company_score);
        money_score = view.findViewById(R.id.money_score);
        heath_score = view.findViewById(R.id.heath_score);
        myScrollView = view.findViewById(R.id.myScroller);
        // Every scroll offset from MyScrollView goes to onScrollChanged. That method reads
        // viewModel and viewModelTwo, which are assigned a few lines later, before any scroll can
        // happen.
        myScrollView.setListener(this::onScrollChanged);
        navigation = view.findViewById(R.id.id_indicator);
        lineAddStart = view.findViewById(R.id.lineAddStart);
        lineAddEnd = view.findViewById(R.id.lineAddEnd);
        headOne = view.findViewById(R.id.first);
        headTwo = view.findViewById(R.id.two);

        // Must run before computeScore, because score() reads mapList, map_twelve, score_level,
        // sky_ten and earth_ten. It reloads them on every view creation, replacing the shared
        // static contents.
        loadData();
        viewModel = new ViewModelProvider(requireActivity()).get(SharedDataViewModel.class);
        viewModelTwo = new ViewModelProvider(requireActivity()).get(SharedDataViewModelTwo.class);

        // The stored value "token" is the signed-out marker here, the same value clickLifeType
        // sends to LoginActivity. This code expects the entry to exist by the time the view is
        // built.
        SharedPreferences se = this.getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
        String tTest = se.getString("token",null);

        // When signed out, both header blocks are hidden and the score area keeps its layout
        // defaults.
        if (tTest.equals("token")) {
            headOne.setVisibility(View.GONE);
            headTwo.setVisibility(View.GONE);
        }


        // Scores are fetched only for a signed-in user while this app owns the top task, as
        // checked by isAppInForeground.
        if (isAppInForeground(getContext()) && !tTest.equals("token")){
            computeScore();
        }

        View statusBarView = view.findViewById(R.id.view_status);
        // Colours the placeholder view that sits under the status bar, then applies the shared
        // status-bar look for this activity.
        sbu.statusBarClor(getActivity(),statusBarView,R.color.StatusColor);
        StatusBarUiUtil.setCommonUI(getActivity(),true);

                // The indicator is the same view stored in navigation. This fragment is set as its
                // page listener, so its page callbacks arrive at the empty overrides below.
                mIndicator = view.findViewById(R.id.id_indicator);
        mViewPager = view.findViewById(R.id.id_view_pager);
        mIndicator.setOnPageChangeListener(this);

        // Listener with empty bodies. Page changes on the pager currently have no effect beyond
        // what the indicator does itself.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {  //ViewPager的监听器
            @Override
            public void onPageScrollStateChanged(int state) {
//            页面滚动状态改变时调用
            }
            @Override
            public void onPageScrolled(int position, float positionOffset,int positionOffsetPixels) {
//                界面滚动时调用
            }
            @Override
            public void onPageSelected(int position) {
//            当有新的界面显示时调用、
            }
        });
        // Screen size in physical pixels, used to size the pager so it fills the screen below the
        // status bar and a 40dp strip.
        DisplayMetrics metric = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels;
        float density = getContext().getResources().getDisplayMetrics().density;


        ViewGroup.LayoutParams layoutParams = mViewPager.getLayoutParams();
        // Example: a heightPixels of 2340, a status bar of 96 and densityDpi 440 give dp2px(40) =
        // 110, so the pager is 2340 - 96 - 110 = 2134 pixels tall.
        layoutParams.height = height - getStatusBarHeight(getContext())-dp2px(40);
        mViewPager.setLayoutParams(layoutParams);
        // Runs after the pager's layout height is set and after mIndicator is found, because it
        // binds the indicator to the pager.
        viewPagerInitTwo();

        // Attaches the tile listeners. Each method only sets a listener, so the order of these
        // calls does not matter.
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
     * Opens TestActivityZWei with a "data" extra. Nothing in onCreateView calls this, and the zw
     * tile is hidden.
     */
    public void clickZw(){
        zw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TestActivityZWei.class);
                Bundle bundle = new Bundle();
                bundle.putString("data","十二生肖");
                intent.putExtras(bundle);
               startActivity(intent);
            }
        });
    }
///////////////////////////////////////////////////////////////////////////////////////////
    public void clickAnimal(){
        // Opens AnimalActivity and passes the label through the "data" extra of a Bundle.
        sx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), AnimalActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("data","十二生肖");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
    /////////////////////////////////////////////////////////////////////////////////////////////
    //    星座分析
    public void clickStar(){
        // Opens StarActivity with the label in the "data" extra.
        star.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), StarActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("data","星座");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }
/////////////////////////////////////////////////////////////////////////////////////////////////
    //    生辰八字
    public void clickLifeType(){
        // Unlike onCreateView, this reads the preferences at click time, so it sees any sign-in
        // that happened after the view was built.
        bz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sp = getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
                String userId = sp.getString("userId",null);
                String token = sp.getString("token",null);
                // A stored "token" value means signed out, so the user is sent to LoginActivity
                // with an empty bundle instead of making a request.
                if (token.equals("token")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    Bundle bundle = new Bundle();
                    intent.putExtras(bundle);
                    startActivity(intent);
                } else {
                    // The HTTP call blocks, so it runs on a new worker thread. postJsonLife then
                    // starts BaseActivity itself when the call succeeds.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                postJsonLife(token, userId);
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
///////////////////////////////////////////////////////////////////////////////////////////////////////
    //    测试页面
    public void clickLifeTest(){
        // Opens TestActivity with the int extra fragment_flag = 1.
        test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), TestActivity.class);
                intent.putExtra("fragment_flag",1);
                startActivity(intent);
            }
        });
    }
    //    日历功能页面
    public void clickCalender(){
        // Opens CalenderActivity with no extras.
        eastCalender.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), CalenderActivity.class);
                startActivity(intent);
            }
        });
    }
    //    情绪测试
    public void clickEmotion(){
        // Opens EmotionActivity with no extras.
        emotion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), EmotionActivity.class);
                startActivity(intent);
            }
        });
    }
    //    心理测试
    public void clickMind(){
        // Opens MindActivity with no extras.
        heart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getActivity(), MindActivity.class);
                startActivity(intent);
            }
        });
    }
//////////////////////////////////////////////////////////////////////////////////////////////////////



    //    获取用户信息并计算分数
    private void computeScore() {
        // 从SharedPreferences中获取登录信息
        SharedPreferences sp = getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
        // The credentials are copied into fields so that the anonymous Runnable below can read
        // them when it calls postJson.
        userId = sp.getString("userId",null);
        token = sp.getString("token",null);
        // Set before the request starts, so it is true even if the request later fails.
        runFlag = true;
        // LocalDateTime needs API 26. Below that, yearMonthDay is left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime time = LocalDateTime.now();
            Integer year = time.getYear();
            Integer month = time.getMonthValue();
            Integer day = time.getDayOfMonth();
            yearMonthDay[0] = year;
            yearMonthDay[1] = month;
            yearMonthDay[2] = day;
        }
////////////////////////////////////////////////////////////////////////////////////////////////
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    postJson(token,userId);
                } catch (ConnectException e) {
                    toastOnUiThread("网络不给力");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }
    //      POST请求获取用户信息
    private void postJson(String token,String userId) throws IOException {
        // Sent to the path /getUser under the base URL from the service_url string resource.
        String url = getString(R.string.service_url) + "/getUser";
        String json="";
        try {
            // The body is a single-field JSON object, for example {"userId":"42"}. If building it
            // fails, the body stays an empty string.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId",userId);
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Uses OkHttp's (content, MediaType) form and sends the body as UTF-8 JSON.
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json;charset=utf-8"));
        OkHttpClient client = new OkHttpClient();
        // The stored token is sent as the whole Authorization value, with no scheme prefix added.
        Headers headers = new Headers.Builder()
                .add("Authorization", token)
                .build();
        Request request =
                new Request.Builder()
                        .headers(headers)
                        .post(body)
                        .url(url)
                        .build();
        // Synchronous call, so this method must only run on a worker thread. The response body is
        // read once, fully, into the parse below.
        Response response = client.newCall(request).execute();
        Map hashMap = (Map) JSONObject.parse(response.body().string());
//        如果为200且成功，则计算并显示分数
        if (hashMap.get("code").equals("200") && hashMap.get("msg").equals("success")){
            // The "data" value is turned back into text and parsed again. The nested object must
            // carry calender, sex, time and monthDouble.
            Map hashMapTwo = (Map) JSONObject.parse(String.valueOf(hashMap.get("data")));
            calender2 = String.valueOf(hashMapTwo.get("calender"));
            sex = String.valueOf(hashMapTwo.get("sex"));
            time = String.valueOf(hashMapTwo.get("time"));
            monthDouble = String.valueOf(hashMapTwo.get("monthDouble"));
            // score() returns the lifeScore field itself, so this local array and lifeScore are
            // the same object.
            int[] score = score(calender2,sex,time,monthDouble);
            // Example: scores of 88, 80, 72 and 97 add up to 337, and 337 / 4 = 84 with the
            // remainder dropped.
            averageScore = (score[0]+score[1]+score[2]+score[3])/4;
            // Views may only be touched on the main thread, so the text and progress updates are
            // posted there.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    love_score.setText(String.valueOf(lifeScore[0]));
                    company_score.setText(String.valueOf(lifeScore[1]));
                    money_score.setText(String.valueOf(lifeScore[2]));
                    heath_score.setText(String.valueOf(lifeScore[3]));
                    progress_one.setProgress(lifeScore[0]);
                    progress_two.setProgress(lifeScore[1]);
                    progress_three.setProgress(lifeScore[2]);
                    progress_four.setProgress(lifeScore[3]);
                    cpbTest.setText(String.valueOf(averageScore));
                    cpbTest.setProgress(averageScore);
                }
            });

        }else{
            // Any response other than 200 with "success" only shows a toast. The score views keep
            // their previous values.
            toastOnUiThread("获取identify失败");
        }
    }
//    Post请求，获取用户测算数据
    private void postJsonLife(String token,String userId) throws IOException {
        // Same request as postJson: a JSON body with userId, a raw token in Authorization, and a
        // blocking call.
        String url = getString(R.string.service_url) + "/getUser";
        String json="";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("userId",userId);
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(json, MediaType.parse("application/json;charset=utf-8"));
        OkHttpClient client = new OkHttpClient();
        Headers headers = new Headers.Builder()
                .add("Authorization", token)
                .build();
        Request request =
                new Request.Builder()
                        .headers(headers)
                        .post(body)
                        .url(url)
                        .build();
        Response response = client.newCall(request).execute();
        Map hashMap = (Map) JSONObject.parse(response.body().string());
//        如果为200且成功，则携带数据跳转到BaseActivity
        if (hashMap.get("code").equals("200") && hashMap.get("msg").equals("success")){
            Intent intent = new Intent(getActivity(), BaseActivity.class);
            Bundle bundle = new Bundle();
            // The whole "data" object travels as one string under "data", so BaseActivity receives
            // it as JSON text.
            bundle.putString("data",String.valueOf(hashMap.get("data")));
            intent.putExtras(bundle);
            startActivity(intent);
        }else{
            // Failure path: a toast posted to the main thread.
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
//////////////////////////////////////////////////////////////////////////////
    public int[] score(String calender2,String sex,String time,String monthDouble){
//        获取到节气
        ChangeChinese24.getFestivalData(getContext());
        String[] sub = {};

//        判断是何种时间
        if (calender2.equals("农历")){
//      获取阳历时间
            String shiCha = time;
//          阴历时间调配成阳历
            String[] shiChaArray = shiCha.split(" ");
            String chinaDate = shiChaArray[0];
            String chinaHourMin = shiChaArray[1];
            String[] chinaDateArray = chinaDate.split("-");
            String yearO = chinaDateArray[0];
            String monthOriginal = chinaDateArray[1];
            String dayOriginal = chinaDateArray[2];
            boolean flag;
            // When monthDouble is "1", the month text is expected to hold "闰" before the number.
            // For example, "闰4" split on "闰" gives ["", "4"], so the month becomes "4" and the
            // flag passed on is true.
            if (monthDouble.equals("1")){
                monthOriginal = monthOriginal.split("闰")[1];
                flag = true;
            }else{
                flag = false;
            }
            // The lunar year, month and day are parsed as integers and converted. The boolean
            // tells lunar2Solar whether the month is the repeated one.
            Calendar calendar = ChineseCalendar.lunar2Solar(Integer.valueOf(yearO), Integer.valueOf(monthOriginal), Integer.valueOf(dayOriginal),flag);
            String yearV0 = String.valueOf(calendar.get(Calendar.YEAR));
            // Calendar.MONTH counts from 0, so one is added to get the usual 1 to 12 month.
            String monthVO = String.valueOf(calendar.get(Calendar.MONTH)+1);
            String dayVo = String.valueOf(calendar.get(Calendar.DAY_OF_MONTH));
            // Rebuilt without zero padding, for example "1990-6-3 08:30". The original hour and
            // minute are kept unchanged.
            String timeAdjust = yearV0+"-"+monthVO+"-"+dayVo+" "+chinaHourMin;
            this.timeTemp = timeAdjust;
        }else{
            this.timeTemp = time;
        }

        // sub[0] is the date and sub[1] the time. The same split is repeated just below to get the
        // time part.
        sub = timeTemp.split(" ");
//            截取年月日
        String timeS = timeTemp.split(" ")[1];
        String hour = timeS.split(":")[0];
        // Example: "08:30" gives "08", which parses to 8. timeToHour(8) then returns "辰".
        int hourInt = Integer.valueOf(hour);
        String hourBranch;
        String timeForEle = sub[0];
//            判断出是时辰
        hourBranch = timeToHour(hourInt);
//            获取到日，月,年
        if (hourBranch.equals("子") && hourInt == 23){
            String[] strDayMonthYear = sub[0].split("-");
            Integer dayOfBazi =  Integer.valueOf(strDayMonthYear[2])+1;
            String dayStr = String.valueOf(dayOfBazi);
            timeForEle = strDayMonthYear[0]+"-"+strDayMonthYear[1]+"-"+dayStr;
        }
//        获取八字干支
        try {
            // Turns the solar date into year, month and day pillar strings. The pattern is
            // "yyyy-MM-dd" even though the date text may not be zero-padded.
            element = ChinaDateAndFestivals.getCalendarDetail(timeForEle, "yyyy-MM-dd");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
    //    日干
        String strSkyDay = element.getcDay();
        // split("") breaks the day pillar into single characters, so index 0 is its stem
        // character, for example "甲子" gives ["甲", "子"].
        String[] str_skyDay = strSkyDay.split("");
        Log.d("日干", str_skyDay[0]);
        String strHourPillar = "";
//        c查询日干时辰地支
        for (String s : mapList.keySet()) {
            if (s.contains(str_skyDay[0])) {
                String[] str_time = mapList.get(s);
                // The row must hold at least twelve entries. If nothing matches, strHourPillar
                // stays empty and the [1] indexes below fail.
                for (int i = 0; i < 12; i++) {
                    if (str_time[i].contains(hourBranch)) {
                        strHourPillar = str_time[i];
                    }
                }
            }
        }
//        把干支拆分
        String str_year = element.getcYear();
        String str_month = element.getcMonth();
        String str_day = element.getcDay();
        String[] strYearSplit = str_year.split("");
        String[] strMonthSplit = str_month.split("");
        String[] strDaySplit = str_day.split("");
        String[] strHourSplit = strHourPillar.split("");
//        组合：日干与年、月、时地支
        String strGroupDayYear = strDaySplit[0]+strYearSplit[1];
        String strGroupDayMonth = strDaySplit[0]+strMonthSplit[1];
        String strGroupDayHour = strDaySplit[0]+strHourSplit[1];
//        地支，地支
        String strGroupHourEartheardDown = strHourSplit[1]+str_skyDay[0];
        String strGroupYearEartheardDown = strYearSplit[1]+strDaySplit[0];
        String strGroupMonthEartheardDown = strMonthSplit[1]+strDaySplit[0];
        String strGroupDayEartheardDown = strDaySplit[1]+strDaySplit[0];
//        天干地支
        String strGroupYearSkyearthDown = strYearSplit[0]+strDaySplit[0];
        String strGroupMonthSkyearthDown = strMonthSplit[0]+strDaySplit[0];
        String strGroupHourSkyearthDown = strHourSplit[0]+strDaySplit[0];
//        到map中
        String strGroupYearSkyearthDowmTwelve = null;
        // Each loop scans the key set for an exact match, the same result as map_twelve.get(key).
        // A missing key leaves the value null.
        for (String strGroup : map_twelve.keySet()) {
            if (strGroup.equals(strGroupDayYear)){
                strGroupYearSkyearthDowmTwelve = map_twelve.get(strGroup);
                break;
            }
        }

        String strGroupMonthSkyearthDowmTwelve = null;
        for (String strGroup : map_twelve.keySet()) {
            if (strGroup.equals(strGroupDayMonth)){
                strGroupMonthSkyearthDowmTwelve = map_twelve.get(strGroup);
                break;
            }
        }
        String strGroupDaySkyearthDownTwelve = null;
        for (String strGroup : map_twelve.keySet()) {
            // The day lookup uses the whole day pillar, which is the same two characters as day
            // stem plus day branch.
            if (strGroup.equals(str_day)){
                strGroupDaySkyearthDownTwelve = map_twelve.get(strGroup);
                break;
            }
        }
        String strGroupHourSkyearthDownTwelve = null;
        for (String strGroup : map_twelve.keySet()) {
            if (strGroup.equals(strGroupDayHour)){
                strGroupHourSkyearthDownTwelve = map_twelve.get(strGroup);
                break;
            }
        }
        ///下面是天干对比
        //十神

        String strGroupYearSkyearthDowmSkyTen = null;
        // The sky_ten results for the year, month and hour stems feed the dayu conditions below. A
        // missing key leaves null.
        for (String strGroup : sky_ten.keySet()) {
            if (strGroup.equals(strGroupYearSkyearthDown)){
                strGroupYearSkyearthDowmSkyTen = sky_ten.get(strGroup);
                break;
            }
        }

        String strGroupMonthSkyearthDowmSky = null;
        for (String strGroup : sky_ten.keySet()) {
            if (strGroup.equals(strGroupMonthSkyearthDown)){
                strGroupMonthSkyearthDowmSky = sky_ten.get(strGroup);
                break;
            }
        }

        String strGroupHourSkyearthDowmSky = null;
        for (String strGroup : sky_ten.keySet()) {
            if (strGroup.equals(strGroupHourSkyearthDown)){
                strGroupHourSkyearthDowmSky = sky_ten.get(strGroup);
                break;
            }
        }
        //        地支，地支
        String strGrouYearEartheardDowmEarth = null;
        // The earth_ten results for all four branches, again null when the key is missing.
        for (String strGroup : earth_ten.keySet()) {
            if (strGroup.equals(strGroupYearEartheardDown)){
                strGrouYearEartheardDowmEarth = earth_ten.get(strGroup);
                break;
            }
        }
        String strGrouMonthEartheardDowmEarth = null;
        for (String strGroup : earth_ten.keySet()) {
            if (strGroup.equals(strGroupMonthEartheardDown)){
                strGrouMonthEartheardDowmEarth = earth_ten.get(strGroup);
                break;
            }
        }

        String strGrouDayEartheardDowmEarth = null;
        for (String strGroup : earth_ten.keySet()) {
            if (strGroup.equals(strGroupDayEartheardDown)){
                strGrouDayEartheardDowmEarth = earth_ten.get(strGroup);
                break;
            }
        }

        String strGrouHourEartheardDowmEarth = null;
        for (String strGroup : earth_ten.keySet()) {
            if (strGroup.equals(strGroupHourEartheardDown)){
                strGrouHourEartheardDowmEarth = earth_ten.get(strGroup);
                break;
            }
        }

//        计算分数
        int score1 = 0,score2 = 0,score3 = 0,score4 = 0;
        for (String strGroup : score_level.keySet()) {
            if (strGroup.equals(strGroupYearSkyearthDowmTwelve)){
                String str = score_level.get(strGroup);
                score1 = Integer.valueOf(str)*20/100;
            }
        }
        for (String strGroup : score_level.keySet()) {
            if (strGroup.equals(strGroupMonthSkyearthDowmTwelve)){
                String str = score_level.get(strGroup);
                score2 = Integer.valueOf(str)*40/100;

            }
        }
        for (String strGroup : score_level.keySet()) {
            if (strGroup.equals(strGroupDaySkyearthDownTwelve)){
                String str = score_level.get(strGroup);
                score3 = Integer.valueOf(str)*20/100;
            }
        }
        for (String strGroup : score_level.keySet()) {
            if (strGroup.equals(strGroupHourSkyearthDownTwelve)){
                String str = score_level.get(strGroup);
                score4 = Integer.valueOf(str)*20/100;
            }
        }
        int scoreAll = score1+score2+score3+score4;
//        判断星运
        int dayu = 0;
        // A total above 90 where all three stem results are substrings of sky_same_ten. The later
        // range test leaves category 4 in place.
        boolean scoreFourFive = scoreAll>90 && sky_same_ten.contains(strGroupYearSkyearthDowmSkyTen)
                && sky_same_ten.contains(strGroupMonthSkyearthDowmSky)
                && sky_same_ten.contains(strGroupHourSkyearthDowmSky);
        if (scoreFourFive){
            dayu = 4;
        }

        // && binds tighter than ||, so this is seven alternatives. Each one needs a total under 15
        // and "财" in all seven results, except that one position at a time may hold "食神" or "伤官"
        // instead.
        boolean scoreTwo = scoreAll<15 && strGroupYearSkyearthDowmSkyTen.contains("财")
                && strGroupMonthSkyearthDowmSky.contains("财")
                && strGroupHourSkyearthDowmSky.contains("财")
                && strGrouYearEartheardDowmEarth.contains("财")
                && strGrouMonthEartheardDowmEarth.contains("财")
                && strGrouDayEartheardDowmEarth.contains("财")
                && strGrouHourEartheardDowmEarth.contains("财")

                || scoreAll<15 && (strGroupYearSkyearthDowmSkyTen.contains("食神") || strGroupYearSkyearthDowmSkyTen.contains("伤官"))
                && strGroupMonthSkyearthDowmSky.contains("财")
                && strGroupHourSkyearthDowmSky.contains("财")
                && strGrouYearEartheardDowmEarth.contains("财")
                && strGrouMonthEartheardDowmEarth.contains("财")
                && strGrouDayEartheardDowmEarth.contains("财")
                && strGrouHourEartheardDowmEarth.contains("财")

                ||scoreAll<15 && strGroupYearSkyearthDowmSkyTen.contains("财")
                && (strGroupMonthSkyearthDowmSky.contains("食神") || strGroupMonthSkyearthDowmSky.contains("伤官"))
                && strGroupHourSkyearthDowmSky.contains("财")
                && strGrouYearEartheardDowmEarth.contains("财")
                && strGrouMonthEartheardDowmEarth.contains("财")
                && strGrouDayEartheardDowmEarth.contains("财")
                && strGrouHourEartheardDowmEarth.contains("财")

                ||scoreAll<15 && strGroupYearSkyearthDowmSkyTen.contains("财")
                && strGroupMonthSkyearthDowmSky.contains("财")
                && (strGroupHourSkyearthDowmSky.contains("食神") || strGroupHourSkyearthDowmSky.contains("伤官"))
                && strGrouYearEartheardDowmEarth.contains("财")
                && strGrouMonthEartheardDowmEarth.contains("财")
                && strGrouDayEartheardDowmEarth.contains("财")
                && strGrouHourEartheardDowmEarth.contains("财")

                ||scoreAll<15 && strGroupYearSkyearthDowmSkyTen.contains("财")
                && strGroupMonthSkyearthDowmSky.contains("财")
                && strGroupHourSkyearthDowmSky.contains("财")
                && (strGrouYearEartheardDowmEarth.contains("食神") || strGrouYearEartheardDowmEarth.contains("伤官"))
                && strGrouMonthEartheardDowmEarth.contains("财")
                && strGrouDayEartheardDowmEarth.contains("财")
                && strGrouHourEartheardDowmEarth.contains("财")

                ||scoreAll<15 && strGroupYearSkyearthDowmSkyTen.contains("财")
                && strGroupMonthSkyearthDowmSky.contains("财")
                && strGroupHourSkyearthDowmSky.contains("财")
                && strGrouYearEartheardDowmEarth.contains("财")
                && strGrouMonthEartheardDowmEarth.contains("财")
                && (strGrouDayEartheardDowmEarth.contains("食神") || strGrouDayEartheardDowmEarth.contains("伤官"))
                && strGrouHourEartheardDowmEarth.contains("财")

                ||scoreAll<15 && strGroupYearSkyearthDowmSkyTen.contains("财")
                && strGroupMonthSkyearthDowmSky.contains("财")
                && strGroupHourSkyearthDowmSky.contains("财")
                && strGrouYearEartheardDowmEarth.contains("财")
                && strGrouMonthEartheardDowmEarth.contains("财")
                && strGrouDayEartheardDowmEarth.contains("财")
                && (strGrouHourEartheardDowmEarth.contains("食神") || strGrouHourEartheardDowmEarth.contains("伤官"));
        if (scoreTwo){
            dayu = 2;
        }

        // Alternatives built around "官" or "杀" in every position, with one position allowed to
        // hold "财". Each one also requires a total under 15.
        boolean scoreThree = scoreAll<15
                && (strGroupYearSkyearthDowmSkyTen.contains("官") || strGroupYearSkyearthDowmSkyTen.contains("杀"))
                && (strGroupMonthSkyearthDowmSky.contains("官") || strGroupMonthSkyearthDowmSky.contains("杀"))
                && (strGroupHourSkyearthDowmSky.contains("官") || strGroupHourSkyearthDowmSky.contains("杀"))
                && (strGrouYearEartheardDowmEarth.contains("官") || strGrouYearEartheardDowmEarth.contains("杀"))
                && (strGrouMonthEartheardDowmEarth.contains("官") || strGrouMonthEartheardDowmEarth.contains("杀"))
                && (strGrouDayEartheardDowmEarth.contains("官") || strGrouDayEartheardDowmEarth.contains("杀"))
                && (strGrouHourEartheardDowmEarth.contains("官") || strGrouHourEartheardDowmEarth.contains("杀"))

                || scoreAll<15 && strGroupYearSkyearthDowmSkyTen.contains("财")
                && (strGroupMonthSkyearthDowmSky.contains("官") || strGroupMonthSkyearthDowmSky.contains("杀"))
                && (strGroupHourSkyearthDowmSky.contains("官") || strGroupHourSkyearthDowmSky.contains("杀"))
                && (strGrouYearEartheardDowmEarth.contains("官") || strGrouYearEartheardDowmEarth.contains("杀"))
                && (strGrouMonthEartheardDowmEarth.contains("官") || strGrouMonthEartheardDowmEarth.contains("杀"))
                && (strGrouDayEartheardDowmEarth.contains("官") || strGrouDayEartheardDowmEarth.contains("杀"))
                && (strGrouHourEartheardDowmEarth.contains("官") || strGrouHourEartheardDowmEarth.contains("杀"))

                || scoreAll<15 && (strGroupYearSkyearthDowmSkyTen.contains("官") || strGroupYearSkyearthDowmSkyTen.contains("杀"))
                && strGroupMonthSkyearthDowmSky.contains("财")
                && (strGroupHourSkyearthDowmSky.contains("官") || strGroupHourSkyearthDowmSky.contains("杀"))
                && (strGrouYearEartheardDowmEarth.contains("官") || strGrouYearEartheardDowmEarth.contains("杀"))
                && (strGrouMonthEartheardDowmEarth.contains("官") || strGrouMonthEartheardDowmEarth.contains("杀"))
                && (strGrouDayEartheardDowmEarth.contains("官") || strGrouDayEartheardDowmEarth.contains("杀"))
                && (strGrouHourEartheardDowmEarth.contains("官") || strGrouHourEartheardDowmEarth.contains("杀"))

                ||scoreAll<15
                && (strGroupYearSkyearthDowmSkyTen.contains("官") || strGroupYearSkyearthDowmSkyTen.contains("杀"))
                && (strGroupMonthSkyearthDowmSky.contains("官") || strGroupMonthSkyearthDowmSky.contains("杀"))
                && strGroupHourSkyearthDowmSky.contains("财")
                && (strGrouYearEartheardDowmEarth.contains("官") || strGrouYearEartheardDowmEarth.contains("杀"))
                && (strGrouMonthEartheardDowmEarth.contains("官") || strGrouMonthEartheardDowmEarth.contains("杀"))
                && (strGrouDayEartheardDowmEarth.contains("官") || strGrouDayEartheardDowmEarth.contains("杀"))
                && (strGrouHourEartheardDowmEarth.contains("官") || strGrouHourEartheardDowmEarth.contains("杀"))

                ||scoreAll<15
                && (strGroupYearSkyearthDowmSkyTen.contains("官") || strGroupYearSkyearthDowmSkyTen.contains("杀"))
                && (strGroupMonthSkyearthDowmSky.contains("官") || strGroupMonthSkyearthDowmSky.contains("杀"))
                && (strGroupHourSkyearthDowmSky.contains("官") || strGroupHourSkyearthDowmSky.contains("杀"))
                && strGrouYearEartheardDowmEarth.contains("财")
                && (strGrouMonthEartheardDowmEarth.contains("官") || strGrouMonthEartheardDowmEarth.contains("杀"))
                && (strGrouDayEartheardDowmEarth.contains("官") || strGrouDayEartheardDowmEarth.contains("杀"))
                && (strGrouHourEartheardDowmEarth.contains("官") || strGrouHourEartheardDowmEarth.contains("杀"))

                ||scoreAll<15
                && (strGroupYearSkyearthDowmSkyTen.contains("官") || strGroupYearSkyearthDowmSkyTen.contains("杀"))
                && (strGroupMonthSkyearthDowmSky.contains("官") || strGroupMonthSkyearthDowmSky.contains("杀"))
                && (strGroupHourSkyearthDowmSky.contains("官") || strGroupHourSkyearthDowmSky.contains("杀"))
                && (strGrouYearEartheardDowmEarth.contains("官") || strGrouYearEartheardDowmEarth.contains("杀"))
                && (strGrouMonthEartheardDowmEarth.contains("官") || strGrouMonthEartheardDowmEarth.contains("杀"))
                && strGrouDayEartheardDowmEarth.contains("财")
                && (strGrouHourEartheardDowmEarth.contains("官") || strGrouHourEartheardDowmEarth.contains("杀"))

                ||scoreAll<15
                && (strGroupYearSkyearthDowmSkyTen.contains("官") || strGroupYearSkyearthDowmSkyTen.contains("杀"))
                && (strGroupMonthSkyearthDowmSky.contains("官") || strGroupMonthSkyearthDowmSky.contains("杀"))
                && (strGroupHourSkyearthDowmSky.contains("官") || strGroupHourSkyearthDowmSky.contains("杀"))
                && (strGrouYearEartheardDowmEarth.contains("官") || strGrouYearEartheardDowmEarth.contains("杀"))
                && (strGrouMonthEartheardDowmEarth.contains("官") || strGrouMonthEartheardDowmEarth.contains("杀"))
                && (strGrouDayEartheardDowmEarth.contains("官") || strGrouDayEartheardDowmEarth.contains("杀"))
                && strGrouHourEartheardDowmEarth.contains("财");
        if (scoreThree){
            dayu = 3;
        }
        // Seven alternatives needing "食" or "伤" in every position, with one position at a time
        // allowed to hold "比" or "劫". Each one also requires a total under 15.
        boolean oscoreFive = scoreAll<15
                && (strGroupYearSkyearthDowmSkyTen.contains("食") || strGroupYearSkyearthDowmSkyTen.contains("伤"))
                && (strGroupMonthSkyearthDowmSky.contains("食") || strGroupMonthSkyearthDowmSky.contains("伤"))
                && (strGroupHourSkyearthDowmSky.contains("食") || strGroupHourSkyearthDowmSky.contains("伤"))
                && (strGrouYearEartheardDowmEarth.contains("食") || strGrouYearEartheardDowmEarth.contains("伤"))
                && (strGrouMonthEartheardDowmEarth.contains("食") || strGrouMonthEartheardDowmEarth.contains("伤"))
                && (strGrouDayEartheardDowmEarth.contains("食") || strGrouDayEartheardDowmEarth.contains("伤"))
                && (strGrouHourEartheardDowmEarth.contains("食") || strGrouHourEartheardDowmEarth.contains("伤"))

                ||scoreAll<15
                && (strGroupYearSkyearthDowmSkyTen.contains("比") || strGroupYearSkyearthDowmSkyTen.contains("劫"))
                && (strGroupMonthSkyearthDowmSky.contains("食") || strGroupMonthSkyearthDowmSky.contains("伤"))
                && (strGroupHourSkyearthDowmSky.contains("食") || strGroupHourSkyearthDowmSky.contains("伤"))
                && (strGrouYearEartheardDowmEarth.contains("食") || strGrouYearEartheardDowmEarth.contains("伤"))
                && (strGrouMonthEartheardDowmEarth.contains("食") || strGrouMonthEartheardDowmEarth.contains("伤"))
                && (strGrouDayEartheardDowmEarth.contains("食") || strGrouDayEartheardDowmEarth.contains("伤"))
                && (strGrouHourEartheardDowmEarth.contains("食") || strGrouHourEartheardDowmEarth.contains("伤"))

                ||scoreAll<15
                && (strGroupYearSkyearthDowmSkyTen.contains("食") || strGroupYearSkyearthDowmSkyTen.contains("伤"))
                && (strGroupMonthSkyearthDowmSky.contains("比") || strGroupMonthSkyearthDowmSky.contains("劫"))
                && (strGroupHourSkyearthDowmSky.contains("食") || strGroupHourSkyearthDowmSky.contains("伤"))
                && (strGrouYearEartheardDowmEarth.contains("食") || strGrouYearEartheardDowmEarth.contains("伤"))
                && (strGrouMonthEartheardDowmEarth.contains("食") || strGrouMonthEartheardDowmEarth.contains("伤"))
                && (strGrouDayEartheardDowmEarth.contains("食") || strGrouDayEartheardDowmEarth.contains("伤"))
                && (strGrouHourEartheardDowmEarth.contains("食") || strGrouHourEartheardDowmEarth.contains("伤"))

                ||scoreAll<15
                && (strGroupYearSkyearthDowmSkyTen.contains("食") || strGroupYearSkyearthDowmSkyTen.contains("伤"))
                && (strGroupMonthSkyearthDowmSky.contains("食") || strGroupMonthSkyearthDowmSky.contains("伤"))
                && (strGroupHourSkyearthDowmSky.contains("比") || strGroupHourSkyearthDowmSky.contains("劫"))
                && (strGrouYearEartheardDowmEarth.contains("食") || strGrouYearEartheardDowmEarth.contains("伤"))
                && (strGrouMonthEartheardDowmEarth.contains("食") || strGrouMonthEartheardDowmEarth.contains("伤"))
                && (strGrouDayEartheardDowmEarth.contains("食") || strGrouDayEartheardDowmEarth.contains("伤"))
                && (strGrouHourEartheardDowmEarth.contains("食") || strGrouHourEartheardDowmEarth.contains("伤"))

                ||scoreAll<15
                && (strGroupYearSkyearthDowmSkyTen.contains("食") || strGroupYearSkyearthDowmSkyTen.contains("伤"))
                && (strGroupMonthSkyearthDowmSky.contains("食") || strGroupMonthSkyearthDowmSky.contains("伤"))
                && (strGroupHourSkyearthDowmSky.contains("食") || strGroupHourSkyearthDowmSky.contains("伤"))
                && (strGrouYearEartheardDowmEarth.contains("比") || strGrouYearEartheardDowmEarth.contains("劫"))
                && (strGrouMonthEartheardDowmEarth.contains("食") || strGrouMonthEartheardDowmEarth.contains("伤"))
                && (strGrouDayEartheardDowmEarth.contains("食") || strGrouDayEartheardDowmEarth.contains("伤"))
                && (strGrouHourEartheardDowmEarth.contains("食") || strGrouHourEartheardDowmEarth.contains("伤"))

                ||scoreAll<15
                && (strGroupYearSkyearthDowmSkyTen.contains("食") || strGroupYearSkyearthDowmSkyTen.contains("伤"))
                && (strGroupMonthSkyearthDowmSky.contains("食") || strGroupMonthSkyearthDowmSky.contains("伤"))
                && (strGroupHourSkyearthDowmSky.contains("食") || strGroupHourSkyearthDowmSky.contains("伤"))
                && (strGrouYearEartheardDowmEarth.contains("食") || strGrouYearEartheardDowmEarth.contains("伤"))
                && (strGrouMonthEartheardDowmEarth.contains("食") || strGrouMonthEartheardDowmEarth.contains("伤"))
                && (strGrouDayEartheardDowmEarth.contains("比") || strGrouDayEartheardDowmEarth.contains("劫"))
                && (strGrouHourEartheardDowmEarth.contains("食") || strGrouHourEartheardDowmEarth.contains("伤"))

                ||scoreAll<15
                && (strGroupYearSkyearthDowmSkyTen.contains("食") || strGroupYearSkyearthDowmSkyTen.contains("伤"))
                && (strGroupMonthSkyearthDowmSky.contains("食") || strGroupMonthSkyearthDowmSky.contains("伤"))
                && (strGroupHourSkyearthDowmSky.contains("食") || strGroupHourSkyearthDowmSky.contains("伤"))
                && (strGrouYearEartheardDowmEarth.contains("食") || strGrouYearEartheardDowmEarth.contains("伤"))
                && (strGrouMonthEartheardDowmEarth.contains("食") || strGrouMonthEartheardDowmEarth.contains("伤"))
                && (strGrouDayEartheardDowmEarth.contains("食") || strGrouDayEartheardDowmEarth.contains("伤"))
                && (strGrouHourEartheardDowmEarth.contains("比") || strGrouHourEartheardDowmEarth.contains("劫"));

        if (oscoreFive){
            dayu = 5;
        }

        // Applied last, so any total from 16 to 99 is category 1 unless category 4 was set above.
        // Totals of exactly 15 fall outside both ranges.
        if (dayu != 4 && scoreAll>15 &&scoreAll<100){
            dayu = 1;
        }

//        到了现在的时间
        int year = 0,month = 0,day = 0;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            LocalDateTime now = LocalDateTime.now();
            year = now.getYear();
            month = now.getMonthValue();
            day = now.getDayOfMonth();
            now.getHour();
        } else {
            Calendar now = Calendar.getInstance();
            year = now.get(Calendar.YEAR);
            month = now.get(Calendar.MONTH)+1;
            day = now.get(Calendar.DAY_OF_MONTH);
        }
        // Built without zero padding, for example "2024-3-5", and parsed with the same pattern
        // used for the birth date.
        String todayStr = String.valueOf(year)+"-"+String.valueOf(month)+"-"+String.valueOf(day);
        //        获取八字干支
        try {
            element2 = ChinaDateAndFestivals.getCalendarDetail(todayStr, "yyyy-MM-dd");
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
//        今日十神
        String dateToday = element2.getcDay();
        String toDayTen = null;
//        今日十二生肖
        String strGrouTodayEartheard = null;
//        今天天干地支，和日天干地支，十天干地支

        String todayDay = str_day;
        String[] arrayToday = dateToday.split("");
        // Example: a stem "丙" for today and a birth day stem "甲" give the key "丙甲".
        String arrayTodaySkyeard = arrayToday[0]+todayDay.split("")[0];
        for (String t : sky_ten.keySet()) {
            if (t.equals(arrayTodaySkyeard)){
                toDayTen = sky_ten.get(t);
                break;
            }
        }
        // The full text of today's day pillar is the map_twelve key. Its value then selects the
        // score_level entry used by every branch below.
        for (String tw : map_twelve.keySet()) {
            if (tw.equals(dateToday)){
                strGrouTodayEartheard = map_twelve.get(tw);
                break;
            }
        }
//        判断性别
        if (dayu == 1){
            if (scoreAll>=45 && sex.equals("男")){
                if (toDayTen.contains("财")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            // Each value is the level times a weight, divided by 100 with integer
                            // division, plus 40. Example: level 80 with weight 60 gives 4800 / 100
                            // = 48, so 88. A level of 100 with weight 60 gives exactly 100.
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*58/100)+40;
                        }
                    }
                }
            }
            if (scoreAll>=45 && sex.equals("女")){
                if (toDayTen.contains("财")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*30/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*58/100)+40;
                        }
                    }
                }
            }
            if (scoreAll<45 && sex.equals("男")){
                if (toDayTen.contains("财")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*30/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*20/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
            if (scoreAll<45 && sex.equals("女")){
                if (toDayTen.contains("财")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*30/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
            // A toDayTen such as "伤官" contains both "官" and "伤". Both this block and the "食"/"伤"
            // block below then run, and the later one leaves its weights.
            if (scoreAll>=45 && sex.equals("男")){
                if (toDayTen.contains("杀") || toDayTen.contains("官")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*59/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*49/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*53/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
            if (scoreAll>=45 && sex.equals("女")){
                if (toDayTen.contains("杀") || toDayTen.contains("官")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*59/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*53/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
            if (scoreAll<45 && sex.equals("男")){
                if (toDayTen.contains("杀") || toDayTen.contains("官")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*32/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                        }
                    }
                }
            }
            if (scoreAll<45 && sex.equals("女")){
                if (toDayTen.contains("杀") || toDayTen.contains("官")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*32/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                        }
                    }
                }
            }
            // Runs after the "杀"/"官" blocks. Within category 1, a value containing both "伤" and
            // "官" therefore ends with these weights.
            if (scoreAll>=45 && sex.equals("男")){
                if (toDayTen.contains("食") || toDayTen.contains("伤")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
            if (scoreAll>=45 && sex.equals("女")){
                if (toDayTen.contains("食") || toDayTen.contains("伤")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
            if (scoreAll<45 && sex.equals("男")){
                if (toDayTen.contains("食") || toDayTen.contains("伤")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*58/100)+40;
                        }
                    }
                }
            }
            if (scoreAll<45 && sex.equals("女")){
                if (toDayTen.contains("食") || toDayTen.contains("伤")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*58/100)+40;
                        }
                    }
                }
            }
            // Only values containing "印" reach these blocks, unless an earlier or later block also
            // matches the same text.
            if (scoreAll>=45 && sex.equals("男")){
                if (toDayTen.contains("印")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
            if (scoreAll>=45 && sex.equals("女")){
                if (toDayTen.contains("印")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
            if (scoreAll<45 && sex.equals("男")){
                if (toDayTen.contains("印")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*59/100)+40;
                        }
                    }
                }
            }
            if (scoreAll<45 && sex.equals("女")){
                if (toDayTen.contains("印")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*59/100)+40;
                        }
                    }
                }
            }
            // Placed last in the category, so a value such as "劫财" first gets the "财" weights and
            // then these "比"/"劫" weights overwrite them.
            if (scoreAll>=45 && sex.equals("男")){
                if (toDayTen.contains("比") || toDayTen.contains("劫")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*30/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
            if (scoreAll>=45 && sex.equals("女")){
                if (toDayTen.contains("比") || toDayTen.contains("劫")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*30/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
            if (scoreAll<45 && sex.equals("男")){
                if (toDayTen.contains("比") || toDayTen.contains("劫")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
            if (scoreAll<45 && sex.equals("女")){
                if (toDayTen.contains("比") || toDayTen.contains("劫")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
        }

        // Categories 2 to 5 do not split by total, only by sex and by the toDayTen characters.
        // Male and female weights are equal in some blocks and differ in others.
        if (dayu == 2){
            if (sex.equals("男")){
                if (toDayTen.contains("财")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*58/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("女")){
                if (toDayTen.contains("财")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*58/100)+40;
                        }
                    }
                }
            }
            // In category 2 the "食"/"伤" blocks come before the "杀"/"官" blocks. A value containing
            // both "伤" and "官" therefore ends with the "杀"/"官" weights here, the reverse of
            // category 1.
            if (sex.equals("男")){
                if (toDayTen.contains("食") || toDayTen.contains("伤")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                        }
                    }
                }

            }
            if (sex.equals("女")){
                if (toDayTen.contains("食") || toDayTen.contains("伤")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                        }
                    }
                }
            }
            // The female weights for company and money are swapped compared with the male block
            // (45/40 against 40/45).
            if (sex.equals("男")){
                if (toDayTen.contains("杀") || toDayTen.contains("官")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("女")){
                if (toDayTen.contains("杀") || toDayTen.contains("官")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("男")){
                if (toDayTen.contains("印")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*58/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("女")){
                if (toDayTen.contains("印")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*58/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("男")){
                if (toDayTen.contains("比") || toDayTen.contains("劫")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*30/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }

            }
            if (sex.equals("女")){
                if (toDayTen.contains("比") || toDayTen.contains("劫")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*30/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
        }

        // Category 3 order: "财", "杀"/"官", "食"/"伤", "印", "比"/"劫". Later matches overwrite earlier
        // ones.
        if (dayu ==3){
            if (sex.equals("男")){
                if (toDayTen.contains("财")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("女")){
                if (toDayTen.contains("财")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                        }
                    }
                }
            }
            // The male and female blocks differ only in the third weight, 50 against 53.
            if (sex.equals("男")){
                if (toDayTen.contains("杀") || toDayTen.contains("官")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*48/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("女")){
                if (toDayTen.contains("杀") || toDayTen.contains("官")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*53/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*48/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("男")){
                if (toDayTen.contains("食") || toDayTen.contains("伤")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*30/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*48/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                        }
                    }
                }

            }
            if (sex.equals("女")){
                if (toDayTen.contains("食") || toDayTen.contains("伤")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*30/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*48/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("男")){
                if (toDayTen.contains("印")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*56/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("女")){
                if (toDayTen.contains("印")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*56/100)+40;
                        }
                    }
                }
            }
            // These are the lowest weights in category 3. With a level of 100 the values are 65,
            // 70, 60 and 80.
            if (sex.equals("男")){
                if (toDayTen.contains("比") || toDayTen.contains("劫")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*25/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*30/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*20/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                        }
                    }
                }

            }
            if (sex.equals("女")){
                if (toDayTen.contains("比") || toDayTen.contains("劫")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*25/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*30/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*20/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                        }
                    }
                }
            }
        }

        // Category 4 follows the same order as category 3. Its "比"/"劫" weights are among the
        // highest for this category.
        if (dayu == 4){
            if (sex.equals("男")){
                if (toDayTen.contains("财")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*25/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                        }
                    }
                }
            }
            // The female block uses weight 20 for index 1, against 35 for male, for the same
            // toDayTen.
            if (sex.equals("女")){
                if (toDayTen.contains("财")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*20/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*25/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("男")){
                if (toDayTen.contains("杀") || toDayTen.contains("官")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*30/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*20/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*25/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("女")){
                if (toDayTen.contains("杀") || toDayTen.contains("官")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*30/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*25/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*20/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("男")){
                if (toDayTen.contains("食") || toDayTen.contains("伤")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*25/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                        }
                    }
                }

            }
            if (sex.equals("女")){
                if (toDayTen.contains("食") || toDayTen.contains("伤")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*25/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("男")){
                if (toDayTen.contains("印")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*59/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("女")){
                if (toDayTen.contains("印")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*48/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*59/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("男")){
                if (toDayTen.contains("比") || toDayTen.contains("劫")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*49/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*58/100)+40;
                        }
                    }
                }

            }
            if (sex.equals("女")){
                if (toDayTen.contains("比") || toDayTen.contains("劫")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*49/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*58/100)+40;
                        }
                    }
                }
            }
        }

        // Category 5 puts "印" before "食"/"伤", so a value containing "伤" and "官" still ends with
        // the "食"/"伤" weights, which come after both.
        if (dayu == 5){
            if (sex.equals("男")){
                if (toDayTen.contains("财")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*38/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*30/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("女")){
                if (toDayTen.contains("财")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*38/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*30/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("男")){
                if (toDayTen.contains("杀") || toDayTen.contains("官")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*25/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                        }
                    }
                }
            }

            if (sex.equals("女")){
                if (toDayTen.contains("杀") || toDayTen.contains("官")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*40/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*25/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("男")){
                if (toDayTen.contains("印")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*25/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("女")){
                if (toDayTen.contains("印")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*45/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*35/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*25/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("男")){
                if (toDayTen.contains("食") || toDayTen.contains("伤")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*50/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*58/100)+40;
                        }
                    }
                }

            }
            // Differs from the male block only in the third weight, 48 against 50.
            if (sex.equals("女")){
                if (toDayTen.contains("食") || toDayTen.contains("伤")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*60/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*48/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*58/100)+40;
                        }
                    }
                }
            }
            if (sex.equals("男")){
                if (toDayTen.contains("比") || toDayTen.contains("劫")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*58/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*52/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*46/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                        }
                    }
                }

            }
            if (sex.equals("女")){
                if (toDayTen.contains("比") || toDayTen.contains("劫")){
                    for (String scree : score_level.keySet()) {
                        if (scree.equals(strGrouTodayEartheard)){
                            lifeScore[0] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*58/100)+40;
                            lifeScore[1] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*52/100)+40;
                            lifeScore[2] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*46/100)+40;
                            lifeScore[3] = Integer.valueOf(Integer.valueOf(score_level.get(scree))*55/100)+40;
                        }
                    }
                }
            }
        }
        // Returns the shared lifeScore array. Values not reached by any branch keep their earlier
        // contents, which are zeros on the first call.
        return lifeScore;
    }
    /**
     * Builds the four pages, gives them to the pager and binds the indicator to it. It must run
     * after mViewPager and mIndicator are found in onCreateView.
     */
    public void viewPagerInitTwo() {
        // A limit of 4 keeps every other page alive around the current one, so none of the four
        // fragments is destroyed while swiping between tabs.
        mViewPager.setOffscreenPageLimit(mTitle.length);
        // 初始化ViewPager数据
        mContents = new ArrayList<>();
        //设置Fragment
        mContents.add(new FragmentRecommend());
        mContents.add(new FragmentSz());
        mContents.add(new FragmentGq());
        mContents.add(new FragmentXl());

        //初始化FragmentAdapter
        mViewPager.setAdapter(new MyFragmentPagerAdapter(getChildFragmentManager(), mContents));

        // Sets the four titles. The second argument, 18, is passed on as it is.
        mIndicator.setTabTitles(mTitle,18);
        // Binds the indicator to the pager and starts on the first tab, "推荐".
        mIndicator.setViewPager(mViewPager,0);
    }
    /**
     * Applies four colours and then four text sizes to the tab labels, in the order sx, xz, gq,
     * xl. Callers pass one colour and one size per tab.
     */
    private void setTextAttribute(int alphaSx, int alphaXz, int alphaGq, int alphaXl, float textsizeSx, float textsizeXz, float textsizeGq, float textsizeXl) {
        tab_sx.setTextColor(alphaSx);
        tab_xz.setTextColor(alphaXz);
        tab_gq.setTextColor(alphaGq);
        tab_xl.setTextColor(alphaXl);

        tab_sx.setTextSize(textsizeSx);
        tab_xz.setTextSize(textsizeXz);
        tab_gq.setTextSize(textsizeGq);
        tab_xl.setTextSize(textsizeXl);
    }
////////////////////////////////////////////ViewPage切换界面窗体//////////////////////////////////////////
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }
    /**
     * The indicator forwards page events here because of setOnPageChangeListener(this). None of
     * the three callbacks has any effect.
     */
    @Override
    public void onPageSelected(int position) {
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    //获取到状态栏的高度
    public static int getStatusBarHeight(Context context) {
        // Returns 0 when the platform has no status_bar_height dimension, so callers then subtract
        // nothing.
        int result = 0;
        // Looks up the framework's own dimension by name in the "android" package. A result of 0
        // means it was not found.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
    /**
     * Returns true only when the package of the top activity in the most recent task equals this
     * app's package. With no tasks reported it returns false.
     */
    public boolean isAppInForeground(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Since Android 5.0, getRunningTasks only reports the caller's own tasks, so the list
        // mostly reflects this app's state.
        List<ActivityManager.RunningTaskInfo> runningTasks = activityManager.getRunningTasks(1);
        if (!runningTasks.isEmpty()) {
            ComponentName topActivity = runningTasks.get(0).topActivity;
            String packageName = topActivity.getPackageName();
            return packageName.equals(context.getPackageName());
        }
        return false;
    }

    /**
     * Moves the indicator into the pinned slot. The child-count check makes repeated calls do
     * nothing once it is already there.
     */
    private void addLineEnd(){
        if (lineAddEnd.getChildCount() == 0){
            // A View can have only one parent, and addView throws if the child is still attached,
            // so it is removed from its current container first.
            if (navigation.getParent() != null) {
                ((ViewGroup)navigation.getParent()).removeView(navigation);
            }
            lineAddEnd.addView(navigation);
        }
    }
    /**
     * Mirror of addLineEnd. It puts the indicator back into its place in the scrolling content
     * when that slot is empty.
     */
    private void addLineStart(){
        if (lineAddStart.getChildCount() == 0){
            if (navigation.getParent() != null) {
                ((ViewGroup)navigation.getParent()).removeView(navigation);
            }
            lineAddStart.addView(navigation);
        }
    }

    /**
     * Top edge of the window's visible frame, which is the status bar height in a normal window.
     * It is cached in statusHeight. A measured top of 0 is measured again on the next call.
     */
    private int getStatusHeight(){
        if(statusHeight == 0){
            Rect rect = new Rect();
            getActivity().getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
            statusHeight = rect.top;
        }
        return statusHeight;
    }

    /**
     * Called on every scroll step. It compares screen positions to decide whether the indicator is
     * pinned below the status bar or sits inside the content.
     */
    @Override
    public void onScrollChanged(int x, int y, int oldx, int oldy) {
        int[] c1 = new int[2];
        int[] c2 = new int[2];

        // Replaces this view's observer on each call, so only one is registered. Nested scrolling
        // is turned on only while the shared Y value is above 0.
        viewModelTwo.getYCoordinate().removeObservers(getViewLifecycleOwner());
        viewModelTwo.getYCoordinate().observe(getViewLifecycleOwner(), integer -> {
            if (integer <= 0){
                myScrollView.setNestedScrollingEnabled(false);
            }else{
                myScrollView.setNestedScrollingEnabled(true);
            }
        });

//        获取Y坐标
        lineAddStart.getLocationOnScreen(c1);
        // getLocationOnScreen writes x into index 0 and y into index 1, in screen pixels.
        navigation.getLocationOnScreen(c2);

        // c3 is the indicator's Y and c4 is the top of its home slot.
        int c3 = c2[1];
        int c4 = c1[1];
//        传递坐标
        viewModel.setYCoordinate(c3);

        // Example: with a status bar height of 96, a slot at y 300 keeps the indicator in the
        // content. Once the slot scrolls to y 90, the indicator moves to lineAddEnd. Scrolling
        // back above 96 returns it to lineAddStart.
        if (c4 <= getStatusHeight())
        {
            addLineEnd();
        }else{
            addLineStart();
        }
    }

    /**
     * Converts dp to pixels with the display density and rounds by adding 0.5 before truncating.
     * Example: 10dp at density 3.0 gives 30.5, which becomes 30.
     */
    public static int dip2px(Context context,float dpValue){
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int)(dpValue*scale+0.5f);
    }
    /**
     * Same conversion, but from densityDpi divided by 160, which is float division because it is
     * held in a float. Example: 40dp at 440 dpi gives 40 × 2.75 + 0.5 = 110.5, which becomes 110.
     */
    public int dp2px(float dpValue){
        float densityDpi = getContext().getResources().getDisplayMetrics().densityDpi;
        int px = (int) (dpValue * (densityDpi / 160) + 0.5F);
        Log.d("dp to px", String.valueOf(px));
        return px;
    }
    //      读取Yaml文件并将其内容转换为Map
    public void loadData(){
        // Reads the "year" table as rows. Rows 0 to 4 are bound to the five stem-pair keys below,
        // so the file must hold at least five rows in that order.
        scArray = ReadYaml.readYamlTwoArray(getContext(),"file/syData.yaml","year");
        mapList.put("甲己",scArray[0]);
        mapList.put("乙庚",scArray[1]);
        mapList.put("丙辛",scArray[2]);
        mapList.put("丁壬",scArray[3]);
        mapList.put("戊癸",scArray[4]);
        // Each remaining file is read as text and parsed into a flat string map. The result
        // replaces the static map rather than merging into it.
        String mapTwo = ReadYaml.readYaml(getContext(),"file/zsTwoData.yaml");
        map_twelve = ReadYaml.parseYaml(mapTwo);
        String scoreLevel = ReadYaml.readYaml(getContext(),"file/fPageData.yaml");
        score_level = ReadYaml.parseYaml(scoreLevel);
        String skyTen = ReadYaml.readYaml(getContext(),"file/ssData.yaml");
        sky_ten = ReadYaml.parseYaml(skyTen);
        String earthTen = ReadYaml.readYaml(getContext(),"file/detailData.yaml");
        earth_ten = ReadYaml.parseYaml(earthTen);
    }
    /**
     * Maps a 0 to 23 hour to one of twelve two-hour branch characters, with the 子 slot wrapping
     * across midnight. Example: 14 gives "未" and 23 gives "子".
     */
    public String timeToHour(int hour){
        // Hour 23 and hour 0 share "子". score() shifts the day only for hour 23, since hour 0 is
        // already the new day.
        if (hour == 23 || hour == 0){
            return "子";
        }else if (hour == 1 || hour == 2){
            return "丑";
        }else if (hour == 3 || hour == 4){
            return "寅";
        }else if (hour == 5 || hour == 6){
            return "卯";
        }else if (hour == 7 || hour == 8){
            return "辰";
        }else if (hour == 9 || hour == 10){
            return "巳";
        }else if (hour == 11 || hour == 12){
            return "午";
        }else if (hour == 13 || hour == 14){
            return "未";
        }else if (hour == 15 || hour == 16){
            return "申";
        }else if (hour == 17 || hour == 18){
            return "酉";
        }else if (hour == 19 || hour == 20 ){
            return "戌";
        }else if (hour == 21 || hour == 22 ){
            return "亥";
        }else{
            // Any value outside 0 to 23 falls through to null. score() compares the result with
            // equals right away, so it expects a valid hour.
            return null;
        }
    }
}
