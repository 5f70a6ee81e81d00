/*
 * Lets the user pick a province and a city on two linked wheels, starting from the "province" and
 * "city" extras, and sends the choice to the server. onCreate loads the province names and a
 * per-province city table from a YAML asset, then initData fills the province wheel, fills the
 * city wheel for the matched province and attaches listeners. When a province scroll finishes,
 * updateCity and setCity rebuild the city wheel, and a finished city scroll records chooseCity.
 * Save starts a thread that posts userId, province and city as JSON with the stored token, and
 * the page closes once the server accepts it.
 */
package com.example.tcmapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.dialog.OnWheelChangedListener;
import com.example.dialog.OnWheelScrollListener;
import com.example.dialog.WheelView;
import com.example.dialog.adapter.AbstractWheelTextAdapter;
import com.example.utils.ReadYaml;
import com.example.utils.StatusBarUiUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UserAddressActivity extends AppCompatActivity {

    private Context mContext;


    private wheelViewAdapter mProvinceAdapter, mCityAdapter, mAreaAdapter;
    private WheelView wheelViewProvince, wheelViewCity, wheelViewArea;

    /**
     * These sizes go to every adapter and to setTextViewStyle, which draws the selected item at
     * the first and the others at the second.
     */
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;

    private ImageView returnImg;//返回按钮
    private TextView save;// 保存按钮

    private StatusBarUiUtil sbu=new StatusBarUiUtil();

    private String mProvinceStr;// 选中的省份
    private String mCityStr;// 选中的城市

    private String mAreaStr;// 选中的县/乡
    private String nowProvince;
    private String nowCity;

    /**
     * These are indexes into provinces and the current city list; each stays 0 when no name
     * matches, so the wheel opens on its first entry.
     */
    private int nowProvinceId=0;
    private int nowCityId=0;
    private int nowAreaId=0;
    /**
     * These hold the names picked by scrolling, and an empty string means the wheel was never
     * scrolled; clickSave replaces an empty value with the name passed in.
     */
    private String chooseProvince="";
    private String chooseCity="";

    private ArrayList<String> arry_province = new ArrayList<String>();
    private ArrayList<String> arry_city = new ArrayList<String>();
    private List<String> arry_area = new ArrayList<String>();
    private String[] provinces = new String[]{};// 省的名称数组
    /**
     * Row i lists the cities of provinces[i], so both arrays must keep the same order; the field
     * is static, so every instance shares it and each onCreate reloads it.
     */
    private static String[][] cityData;//定义城市的二维对象






    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);

        setContentView(R.layout.fragment_address);
        View decorView = findViewById(R.id.view_status);


        View view = findViewById(R.id.view_status);
        sbu.statusBarClor(UserAddressActivity.this,view,R.color.transparent);
        StatusBarUiUtil.setCommonUI(this,true);

        //数据初始化
        provinces = ReadYaml.readYamlArray(UserAddressActivity.this,"file/provinceCityData.yaml","province");
        // Both arrays come from the same asset under the keys "province" and "city", and the whole
        // province–city link rests on their positions lining up.
        cityData = ReadYaml.readYamlTwoArray(UserAddressActivity.this,"file/provinceCityData.yaml","city");

        mContext = UserAddressActivity.this;

        Bundle bundle = this.getIntent().getExtras();
        // Both extras are required, since initProvince, initCity and setCity call equals on them.
        nowProvince = bundle.getString("province");
        nowCity = bundle.getString("city");
        //省市联动滑轮
        wheelViewProvince = findViewById(R.id.wheel_province);
        wheelViewCity = findViewById(R.id.wheel_city);
        returnImg = findViewById(R.id.back_img); //返回图片
        save = findViewById(R.id.address_save);


        // This must run after the data arrays, the extras and the wheel views are set, because
        // initProvince and initCity read all of them.
        initData();
        clickReturnImg();
        clickSave();

    }




    private void initData() {

        // 初始化省的滑轮
        initProvince();

        // 初始化城市滑轮
        initCity(nowProvinceId);

        // The listeners are attached only after both wheels have been filled and positioned.
        initListener();

    }




    /**
     * 初始化 省滑轮
     */
    private void initProvince() {
        arry_province.clear();

        // For example, with provinces [A, B, C] and nowProvince B, nowProvinceId becomes 1 and the
        // wheel opens on B.
        for (int i = 0; i < provinces.length; i++) {
            arry_province.add("" + provinces[i]);
            if(nowProvince.equals(provinces[i])){
                nowProvinceId = i;
            }
        }

        mProvinceAdapter = new wheelViewAdapter(mContext, arry_province, nowProvinceId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wheelViewProvince.setVisibleItems(5);
        wheelViewProvince.setViewAdapter(mProvinceAdapter);
        wheelViewProvince.setCurrentItem(nowProvinceId);
        // mProvinceStr tracks the highlighted province, and the changing listener keeps it in step
        // with the wheel.
        mProvinceStr = "" + arry_province.get(nowProvinceId);
        setTextViewStyle(mProvinceStr, mProvinceAdapter);

    }

    /**
     * 初始化城市滑轮
     */
    private void initCity(int nowPro) {

        // arry_city is not cleared here, so this relies on being called once while the list is
        // still empty.
        String[] cityArr = cityData[nowPro];
        for (int i = 0; i < cityArr.length; i++) {
            arry_city.add(cityArr[i]);
        }

        // There is no break, so the last matching name wins; if nowCity is not in the list,
        // nowCityId stays 0.
        for(int i = 0;i<arry_city.size();i++){
            if(nowCity.equals(arry_city.get(i))){
                nowCityId = i;
            }
        }


        mCityAdapter = new wheelViewAdapter(mContext, arry_city, nowCityId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wheelViewCity.setVisibleItems(5);
        wheelViewCity.setViewAdapter(mCityAdapter);
        wheelViewCity.setCurrentItem(nowCityId);
        mCityStr = "" + arry_city.get(nowCityId);
        setTextViewStyle(mCityStr, mCityAdapter);
    }


    /**
     * 省份、城市滑轮的监听器
     */
    private void initListener() {
        wheelViewProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheelView, int oldValue,
                                  int newValue) {
                // This fires repeatedly during a scroll and only restyles the items and updates
                // mProvinceStr; the city wheel is rebuilt only when the scroll finishes.
                String cuurentText = (String) mProvinceAdapter
                        .getItemText(wheelView.getCurrentItem());
                setTextViewStyle(cuurentText, mProvinceAdapter);
                mProvinceStr = "" + arry_province.get(wheelView.getCurrentItem());

            }
        });
        wheelViewProvince.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {

                String currentText = (String) mProvinceAdapter
                        .getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mProvinceAdapter);
                chooseProvince = currentText;
                // The name is trimmed before setCity compares it with the province names and with
                // nowProvince.
                updateCity(chooseProvince.trim());
            }
        });

        wheelViewCity.addChangingListener(new OnWheelChangedListener() {

            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {
                String currentText = (String) mCityAdapter.getItemText(wheel
                        .getCurrentItem());
                setTextViewStyle(currentText, mCityAdapter);
                // mCityStr follows the city wheel's position while it moves, and chooseCity is set
                // only when the scroll stops.
                mCityStr = "" + arry_city.get(wheel.getCurrentItem());

            }
        });
        wheelViewCity.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {

            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mCityAdapter.getItemText(wheel
                        .getCurrentItem());
                setTextViewStyle(currentText, mCityAdapter);
                chooseCity = currentText;

            }
        });

    }


    /**
     * 返回按钮
     */
    public void clickReturnImg(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * 更新当前城市滑轮
     *
     */
    private void updateCity(String pro) {

        // The list must be emptied because setCity appends to it; the old adapter holds the same
        // list object, but a new adapter replaces it below.
        arry_city.clear();

        setCity(pro);

        mCityAdapter = new wheelViewAdapter(mContext, arry_city, nowCityId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wheelViewCity.setVisibleItems(5);
        wheelViewCity.setViewAdapter(mCityAdapter);
        wheelViewCity.setCurrentItem(nowCityId);
        // nowCityId was just set by setCity and is either 0 or an index from this same list, so
        // get stays in range as long as the province has at least one city.
        mCityStr = arry_city.get(nowCityId);
        setTextViewStyle(mCityStr, mCityAdapter);
        // 省份变化后，选中的城市随之更新
        chooseCity = mCityStr;
    }

    //二级联动city
    private void setCity(String pro){
        // If no province name matches, the lookup stays at 0 and the first province's cities are
        // shown.
        int nowCityDataId=0;

        for(int i=0;i<provinces.length;i++){
            if(provinces[i].equals(pro)){
                nowCityDataId=i;
                break;
            }
        }
        String[] cityArr = cityData[nowCityDataId];
        for (int i = 0; i < cityArr.length; i++) {
            this.arry_city.add(cityArr[i]);
        }
        // Going back to the starting province restores the starting city; for example, if nowCity
        // sits at index 2 of B's list, scrolling to C selects index 0, and scrolling back to B
        // selects index 2 again.
        if(pro.equals(nowProvince)){
            for(int i = 0;i<arry_city.size();i++){
                if(nowCity.equals(arry_city.get(i))){
                    nowCityId = i;
                }
            }
        }else {
            nowCityId = 0;
        }
    }


    /**
     * 点击保存地址按钮
     */
    private void clickSave(){
        // The token and userId are read once, when the listener is attached, and are null if they
        // were never stored.
        SharedPreferences sharedPref = getSharedPreferences("Token",MODE_PRIVATE);
        String token=sharedPref.getString("token",null);
        String userId=sharedPref.getString("userId",null);
        // These fallbacks run when the listener is attached in onCreate.
        if(chooseProvince.equals("")){
            chooseProvince = nowProvince;
        }
        if(chooseCity.equals("")){
            chooseCity = nowCity;
        }
        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request runs on a new thread because OkHttp's execute blocks until the
                // response arrives.
                new Thread(new Runnable() {
                    @Override
                    public void run() {

                        try {
                            postJsonUpdateAddress(token,userId,chooseProvince,chooseCity);
                        } catch (IOException e) {
                            // Toast needs a Looper, so it is posted to the UI thread.
                            runOnUiThread(() -> Toast.makeText(getApplicationContext(),"网络不给力",Toast.LENGTH_SHORT).show());
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Builds a JSON body with userId, province and city, posts it to service_url plus
     * "/updateUserAddress" with the token as the Authorization header, and blocks in execute until
     * the reply arrives.
     */
    private void postJsonUpdateAddress(String token,String userId,String pro,String city) throws IOException {
        String url = getString(R.string.service_url)+"/updateUserAddress";
        JSONObject json = new JSONObject();
        json.put("userId",userId);
        json.put("province",pro);
        json.put("city",city);
        RequestBody postBody = RequestBody.create(json.toString(), MediaType.parse("application/json;charset=utf-8"));
        OkHttpClient client = new OkHttpClient();
        Headers headers = new Headers.Builder().add("Authorization",token).build();
        Request request = new Request.Builder().headers(headers).post(postBody).url(url).build();
        Response response = client.newCall(request).execute();

        // The reply body is parsed as a JSON map, and success requires code to equal the string
        // "200" and msg to equal "success"; anything else shows the failure Toast.
        Map res = (Map) JSONObject.parse(response.body().string());
        if(res.get("code").equals("200") && res.get("msg").equals("success")){
            // As in clickSave, the Toast is posted from the worker thread to the UI thread.
            runOnUiThread(() -> Toast.makeText(this,"设置成功",Toast.LENGTH_LONG).show());
            runOnUiThread(this::finish);
        }else {
            runOnUiThread(() -> Toast.makeText(this,"设置失败",Toast.LENGTH_LONG).show());
        }

    }








    /**
     * 滑轮的实现
     */
    private class wheelViewAdapter extends AbstractWheelTextAdapter {
        /**
         * This holds the same ArrayList the activity passes in, so changes to that list show
         * through getItemsCount and getItemText.
         */
        ArrayList<String> list;

        protected wheelViewAdapter(Context context, ArrayList<String> list,
                                   int currentItem, int maxsize, int minsize) {
            // The superclass gets the item layout, the id of its text view, the starting index and
            // the large and small text sizes.
            super(context, R.layout.fragment_address_item, R.id.tempValue,
                    currentItem, maxsize, minsize);
            this.list = list;

        }

        @Override
        public View getItem(int index, View cachedView, ViewGroup parent) {
            return super.getItem(index, cachedView, parent);
        }

        @Override
        public int getItemsCount() {
            return list.size();
        }

        @Override
        protected CharSequence getItemText(int index) {
            // Prefixing "" turns the list entry into a String.
            return "" + list.get(index);
        }

    }

    /**
     * Walks the text views the adapter has created so far and enlarges and recolours those whose
     * text equals currentText; all the others get the small size and the other colour. The match
     * is on exact text, so entries with the same name would all be highlighted.
     */
    public void setTextViewStyle(String currentText,
                                 wheelViewAdapter adapter) {
        ArrayList<View> arrayList = adapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            String itemText = textvew.getText().toString();
            if (currentText.equals(itemText)) {
                textvew.setTextSize(MAX_TEXT_SIZE);
                textvew.setTextColor(mContext.getResources().getColor(R.color.text_10));
            } else {
                textvew.setTextSize(MIN_TEXT_SIZE);
                textvew.setTextColor(mContext.getResources().getColor(R.color.text_11));
            }
        }
    }


}
