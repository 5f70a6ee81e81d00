/*
 * Lets the user pick a province and a city on two linked wheels, starting from the values in the
 * launching intent, and stores the pick locally. onCreate loads the parallel province and city
 * tables from a YAML asset. initProvince and initCity then position the wheels, and initListener
 * wires them so that when the province wheel stops, updateCity refills the city list. Save checks
 * the pair against the city table and writes it to the "Token" preferences. Both wheels share
 * setTextViewStyle, which enlarges the item that matches the current selection.
 */
package com.example.tcmapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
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
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

//修改地址
public class UserAddressActivityXz extends AppCompatActivity{
    private Context mContext;
    private WheelView wheelViewProvince;
    private WheelView wheelViewCity;
    private WheelView wheelViewArea;
    private String mProvinceStr;
    private String mCityStr;
    private String mAreaStr;
    /**
     * Sizes passed to each adapter. setTextViewStyle applies the same sizes to the
     * selected item and to the other items.
     */
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;
    // 当前省的位置，因为当前省会变化，判断pos有无变化
    private int nowProvinceId=0;
    // 当前市的位置，
    private int nowCityId=0;
    // 当前县的位置，
    private int nowAreaId=0;
    /**
     * Set only when a wheel stops scrolling. An empty value means that wheel was never settled,
     * and save then falls back to nowProvince or nowCity.
     */
    private String chooseProvince="";
    private String chooseCity="";
    /**
     * Lists backing the wheels. arry_city is handed to each city adapter by reference, so clearing
     * and refilling it changes what that adapter shows.
     */
    private ArrayList<String> arry_province = new ArrayList<>();
    private ArrayList<String> arry_city = new ArrayList<>();
    private List<String> arry_area = new ArrayList<>();
    private String nowProvince;
    private String nowCity;
    private ImageView returnImg;
    private TextView save;
    //设置用户地址
    private static String[][] cityData;
    private String[] provinces = new String[]{};
    private wheelViewAdapter mProvinceAdapter;
    private wheelViewAdapter mCityAdapter;
    private wheelViewAdapter mAreaAdapter;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    @Override
    public void onCreate(Bundle savedInstanceState) {
        //头文件不要显示
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_address);
        /**
         * activity中的状态栏显示样式
         */
        View status=findViewById(R.id.view_status);
        sbu.statusBarClor(this,status, R.color.transparent);
        //statusBar 设置深色字体
        StatusBarUiUtil.setCommonUI(this,true);

        // Both arrays come from the same asset, so their indexes line up. A city row is always
        // fetched by the province's index.
        provinces = ReadYaml.readYamlArray(this,"file/provinceCityData.yaml", "province");
        cityData = ReadYaml.readYamlTwoArray(this,"file/provinceCityData.yaml", "city");

        mContext = this;
        //个人信息
        Bundle extras = getIntent().getExtras();
        // The extras and both keys are required: initProvince and initCity call equals on these
        // values, so a missing bundle or key throws.
        nowProvince = extras.getString("province");
        nowCity = extras.getString("city");
        wheelViewProvince= findViewById(R.id.wheel_province);
        wheelViewCity= findViewById(R.id.wheel_city);

        returnImg = findViewById(R.id.back_img);
        save = findViewById(R.id.address_save);
        //用户信息初始化
        initData();

        clickReturnImg();
        clickSave();

    }
        private void initData() {

            // Order matters: initProvince sets nowProvinceId, which initCity then uses to pick the
            // row of cities.
            initProvince();
            initCity(nowProvinceId);
            initListener();
        }

    /**
     * 初始化省的数据
     */
    private void initProvince() {
        // 初始化,清空当前数据，使得已获取的数据不被复写
        arry_province.clear();
        // If the passed province is not in the table, nowProvinceId stays 0 and the first province
        // is shown. If the province appears more than once, the last match wins.
        for (int i = 0; i < provinces.length; i++) {
            arry_province.add(provinces[i] + "");
            if(nowProvince.equals(provinces[i])){
                nowProvinceId=i;
            }
        }
        mProvinceAdapter = new wheelViewAdapter(mContext, arry_province, nowProvinceId,
                MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wheelViewProvince.setVisibleItems(5);
        wheelViewProvince.setViewAdapter(mProvinceAdapter);
        wheelViewProvince.setCurrentItem(nowProvinceId);
        mProvinceStr = arry_province.get(nowProvinceId) + "";

        setTextViewStyle(mProvinceStr, mProvinceAdapter);


    }
    /**
     * 初始化市的数据
     */
    private void initCity(int num) {
        // arry_city is not cleared here, so this is only right on the first call, while the list
        // is still empty. Later changes go through updateCity, which clears it first.
        String[] array=cityData[num];
        for (int i = 0; i < array.length; i++) {
            arry_city.add(array[i]);
        }



        // Same fallback as for provinces: an unknown city leaves nowCityId at 0. The row must not
        // be empty, or get(nowCityId) throws.
        for(int i=0;i<arry_city.size();i++){
            if(nowCity.equals(arry_city.get(i))){
                nowCityId=i;
            }
        }

        mCityAdapter = new wheelViewAdapter(mContext, arry_city, nowCityId,
                MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wheelViewCity.setVisibleItems(5);
        wheelViewCity.setViewAdapter(mCityAdapter);
        wheelViewCity.setCurrentItem(nowCityId);
        mCityStr = arry_city.get(nowCityId) + "";
        setTextViewStyle(mCityStr, mCityAdapter);


    }

    /**
     * 为省、市滚轮设置监听
     */
    private void initListener() {




        wheelViewProvince.addChangingListener(new OnWheelChangedListener() {
            // Fires on every step while dragging, so it only restyles the text and tracks
            // mProvinceStr. Reloading the cities waits for onScrollingFinished.
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                String currentText = (String) mProvinceAdapter.getItemText(wheel.getCurrentItem()); // 得到当前滚轮上的数值
                setTextViewStyle(currentText, mProvinceAdapter);
                mProvinceStr = "" + arry_province.get(wheel.getCurrentItem());
            }

        });
        wheelViewProvince.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mProvinceAdapter.getItemText(wheel.getCurrentItem()); // 得到当前滚轮上的数值
                setTextViewStyle(currentText, mProvinceAdapter);

                // Recorded only when scrolling stops, so save sees the settled province.
                chooseProvince=currentText;

                //点击后，市变化
                String province=chooseProvince.trim();
                // Rebuilds the city wheel for the new province. Leaving the starting province and
                // later returning to it restores the original city position through setCity.
                updateCity(province);

            }
        });

        wheelViewCity.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                String currentText = (String) mCityAdapter.getItemText(wheel.getCurrentItem()); // 得到当前滚轮上的数值
                setTextViewStyle(currentText, mCityAdapter);
                mCityStr = "" + arry_city.get(wheel.getCurrentItem());
            }

        });
        wheelViewCity.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(WheelView wheel) {

            }

            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mCityAdapter.getItemText(wheel.getCurrentItem()); // 得到当前滚轮上的数值
                setTextViewStyle(currentText, mCityAdapter);

                // Also set by updateCity when the province changes, so it matches the city shown.
                // clickSave checks it against the chosen province's row.
                chooseCity=currentText;

            }
        });

    }

    /**
     * 返回按钮对应操作
     */
    public void  clickReturnImg(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }





    /**
     * A new adapter is built because the adapter takes the selected index only in its constructor.
     * setCity must run first so that arry_city and nowCityId are ready.
     */
    private void updateCity(String province){

        // 初始化,清空当前数据，使得已获取的数据不被复写
        arry_city.clear();
        //设置城市
        setCity(province);

        mCityAdapter = new wheelViewAdapter(mContext, arry_city, nowCityId,
                MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wheelViewCity.setVisibleItems(5);
        wheelViewCity.setViewAdapter(mCityAdapter);
        wheelViewCity.setCurrentItem(nowCityId);
        mCityStr = arry_city.get(nowCityId);
        chooseCity = mCityStr;
        setTextViewStyle(mCityStr, mCityAdapter);

    };
    /**
     * Finds the province index (0 if not found) and appends that province's cities. Only the
     * original province restores the passed city. Any other province starts at its first city, so
     * switching to a different province gives nowCityId 0.
     */
    private void setCity(String province){
        int index=0;
        for(int i=0;i<provinces.length;i++){
            if(provinces[i].equals(province)){
                index=i;
                break;
            }
        }

        String[] array=cityData[index];
        for (int i = 0; i < array.length; i++) {
            arry_city.add(array[i]);
        }
        if(province.equals(nowProvince)){
            for(int i=0;i<arry_city.size();i++){
                if (nowCity.equals(arry_city.get(i))) {
                    nowCityId = i;
                }
            }
        }else {
            nowCityId=0;
        }
    }




/**
 * 滚轮文字适配器
 */
private class wheelViewAdapter extends AbstractWheelTextAdapter {
    /**
     * Keeps the caller's list itself, not a copy, so the count and the texts follow later changes
     * to that list.
     */
    protected wheelViewAdapter(Context context, ArrayList<String> list,
                               int currentItem, int maxsize, int minsize) {
        super(context, R.layout.fragment_address_item, R.id.tempValue,
                currentItem, maxsize, minsize);
        this.list = list;
    }

    ArrayList<String> list;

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

        // Concatenating with "" turns a null entry into the text "null" instead of throwing.
        return list.get(index) + "";
    }
}

    private void clickSave(){

        save.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the province wheel never settled, the passed province is kept.
                if(chooseProvince.equals("")){
                    chooseProvince=nowProvince;
                }
                int index=0;
                for(int i=0;i<provinces.length;i++){
                    if(provinces[i].equals(chooseProvince)){
                        index=i;
                        break;
                    }
                }
                // Trace: neither wheel is settled. chooseCity becomes nowCity, and if it is not
                // in the province's row, the row's first city is used.
                if(chooseCity.equals("")){
                    chooseCity=nowCity;
                    List list=Arrays.asList(cityData[index]);
                    if(!list.contains(chooseCity)){
                        chooseCity = cityData[index][0];
                    }
                }
                // This second check replaces a city that is absent from the chosen province's row
                // with the row's first city.
                List list=Arrays.asList(cityData[index]);
                if(!list.contains(chooseCity)){
                    chooseCity = cityData[index][0];
                }
                //如果没有选择城市，chooseCity就为第一个城市
                SharedPreferences sharedPreferences=getSharedPreferences("Token",MODE_PRIVATE);
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putString("provinceXz", chooseProvince);
                editor.putString("cityXz",chooseCity);
                // commit writes synchronously, so the values are stored before finish closes the
                // screen. Other screens can read them under provinceXz and cityXz.
                editor.commit();
                try {
                    // Holds the click handler for one second before closing the screen.
                    Thread.sleep(1000);
                    finish();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }

            }
        });

    }

    /**
     * Sends userId, province and city as JSON to the service's /updateUserAddress path, with the
     * token as the Authorization header. execute blocks until the reply arrives, so this must run
     * off the main thread, where Android forbids network calls.
     */
    private void postJsonUpdateAddress(String token,String userId,String province,String city) throws IOException {
        String postUrl=getString(R.string.service_url)+"/updateUserAddress";

        JSONObject json=new JSONObject();
        json.put("userId",userId);
        json.put("province",province);
        json.put("city",city);
        RequestBody body=RequestBody.create(json.toString(),MediaType.parse("application/json;charset=utf-8"));

        OkHttpClient client=new OkHttpClient();

        Headers headers = new Headers.Builder()
                .add("Authorization",token)
                .build();

        Request request=new Request.Builder()
                .headers(headers)
                .post(body)
                .url(postUrl)
                .build();

        Response response=client.newCall(request).execute();
        String result=response.body().string();
        // Success needs code "200" and msg "success" in the reply. If either key is missing, get
        // returns null and the equals call throws.
        Map<String,String> replyMap= (Map<String, String>) JSONObject.parse(result);

        if(replyMap.get("code").equals("200")&&replyMap.get("msg").equals("success")){
            // Gives the calling thread its own looper so a Toast can be created outside the main
            // thread. loop then processes that thread's messages.
            Looper.prepare();
            Toast.makeText(UserAddressActivityXz.this,"设置成功",Toast.LENGTH_LONG).show();
            Looper.loop();
            return;
        }else {
            Looper.prepare();
            Toast.makeText(UserAddressActivityXz.this,"设置失败",Toast.LENGTH_LONG).show();
            Looper.loop();
            return;
        }
    }

    /**
     * 设置当前选中的文字的样式
     *
     * @param currentItemText
     * @param wva
     */
    public void setTextViewStyle(String currentItemText, wheelViewAdapter wva) {
        // Walks the views the adapter has created and compares each view's text with the given
        // text. Every matching view is enlarged and coloured, and the rest are reset, so duplicate
        // texts are all highlighted.
        ArrayList<View> arrayList = wva.getTestViews();
        int size = arrayList.size();
        String currentText;
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            currentText = textvew.getText().toString();

            if (currentItemText.equals(currentText)) {
                textvew.setTextSize(MAX_TEXT_SIZE);
                //字体颜色
                textvew.setTextColor(mContext.getResources().getColor(R.color.text_10));
            } else {
                textvew.setTextSize(MIN_TEXT_SIZE);
                textvew.setTextColor(mContext.getResources().getColor(R.color.text_11));

            }
        }
    }

}
