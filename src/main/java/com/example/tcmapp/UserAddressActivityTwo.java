/*
 * Lets the user pick a province and a city on two linked scroll wheels, then stores the pick in
 * shared preferences. onCreate loads the province names and a matching city table from a YAML
 * asset. It reads the current province and city from the intent extras and builds both wheels so
 * they start on those values. When the province wheel stops scrolling, the city wheel is rebuilt
 * from that province's row of the city table, while the city wheel only records its own text. The
 * save button settles on a province and city that belong together, writes them and closes the
 * screen.
 */
package com.example.tcmapp;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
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
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UserAddressActivityTwo extends AppCompatActivity {
    /**
     * These two sizes go to every adapter and to setTextViewStyle, where the item matching the
     * current selection is drawn at 18 and every other item at 16.
     */
    private final int MAX_TEXT_SIZE = 18;
    private final int MIN_TEXT_SIZE = 16;
    private WheelView wheelViewProvince;
    private WheelView wheelViewCity;
    private WheelView wheelViewArea;
    private wheelViewAdapter mProvinceAdapter;
    private wheelViewAdapter mCityAdapter;
    private wheelViewAdapter mAreaAdapter;
    private ImageView returnImg;
    private TextView save;

    private String mProvinceStr;
    private String mCityStr;
    private String mAreaStr;

    private Context mContext;
    /**
     * nowProvinceId is the index of the incoming province in provinces, and it also picks the row
     * of cityData; it stays 0 when no name matches, and nowCityId is the city index to select on
     * the city wheel.
     */
    private int nowProvinceId = 0;
    private int nowCityId = 0;
    private int nowAreaId = 0;

    /**
     * These stay empty until a wheel finishes scrolling, and clickSave reads empty as "not
     * changed" and falls back to nowProvince and nowCity.
     */
    private String chooseProvince = "";
    private String chooseCity = "";

    private ArrayList<String> arry_province = new ArrayList<String>();
    private ArrayList<String> arry_city = new ArrayList<String>();
    private List<String> arry_area = new ArrayList<>();

    /**
     * provinces and cityData run in parallel, so cityData[i] lists the cities of provinces[i];
     * every lookup finds a province index first and then reads that row.
     */
    private String[] provinces = new String[0];
    private static String[][] cityData;

    private String nowProvince;
    private String nowCity;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_address);
        //设置透明状态栏
        View statusView = findViewById(R.id.view_status);
        statusView = findViewById(R.id.view_status);
        sbu.statusBarClor(this,statusView,R.color.transparent);
        sbu.setCommonUI(this, true);
        //初始化省市区域
        provinces = ReadYaml.readYamlArray(this, "file/provinceCityData.yaml", "province");
        cityData = ReadYaml.readYamlTwoArray(this, "file/provinceCityData.yaml", "city");

        mContext = UserAddressActivityTwo.this;
        // The intent must carry "province" and "city" extras, because nowProvince and nowCity are
        // later used as the receiver of equals calls.
        Bundle bundle = getIntent().getExtras();
        this.nowProvince = bundle.getString("province");
        this.nowCity = bundle.getString("city");
        wheelViewProvince = findViewById(R.id.wheel_province);
        wheelViewCity = findViewById(R.id.wheel_city);
        //结束当前界面
        returnImg = findViewById(R.id.back_img);
        //保存地址
        save = findViewById(R.id.address_save);
        //显示省市联动
        initData();
        //返回
        clickReturnImg();
        //保存
        clickSave();
    }

    /**
     * initProvince must run first because it sets nowProvinceId, which picks the cityData row for
     * initCity; the listeners are added last because they read both adapters.
     */
    private void initData() {
        initProvince();
        initCity(nowProvinceId);

        initListener();
    }

    /**
     * 初始化省
     */
    private void initProvince() {
        // Cleared first so that filling the list again does not duplicate the names.
        arry_province.clear();
        for (int i = 0; i < provinces.length; i++) {

            arry_province.add("" + provinces[i]);
            // If several names match, the last one wins, and if none match the index stays 0; for
            // example, with provinces {A, B, C} and nowProvince "B", nowProvinceId becomes 1.
            if ( nowProvince.equals(provinces[i]) ) {
                nowProvinceId = i;
            }
        }
        mProvinceAdapter = new wheelViewAdapter(mContext, arry_province, nowProvinceId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wheelViewProvince.setVisibleItems(5);
        wheelViewProvince.setViewAdapter(mProvinceAdapter);
        wheelViewProvince.setCurrentItem(nowProvinceId);

        mProvinceStr = "" + arry_province.get(nowProvinceId);

        // 设置文字大小
        setTextViewStyle(mProvinceStr,mProvinceAdapter);
    }

    /**
     * Appends cityData[id] to arry_city and selects nowCity's index, or index 0 if nowCity is not
     * in that row.
     */
    private void initCity(int id) {
        String[] citys = cityData[id];
        int choose = 0;
        for (int i = 0; i < citys.length; i++) {
            arry_city.add(citys[i]);
        }
        //赋初始值
        for (int i = 0; i < arry_city.size(); i++) {
            // With row {X, Y, Z} and nowCity "Z", choose becomes 2, and the wheel and its adapter
            // both start on Z.
            if (nowCity.equals(arry_city.get(i)) ) {
                choose = i;
                nowCityId = choose;
            }
        }

        mCityAdapter = new wheelViewAdapter(mContext, arry_city, choose, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wheelViewCity.setVisibleItems(5);
        wheelViewCity.setViewAdapter(mCityAdapter);
        wheelViewCity.setCurrentItem(choose);

        mCityStr ="" + arry_city.get(choose);

        // 设置文字大小
        setTextViewStyle(mCityStr, mCityAdapter);
    }

    // 给省，市地址滚轮设置监听器
    private void initListener(){
        // onChanged fires on each step while scrolling, so it only restyles the text and tracks
        // mProvinceStr; the city wheel is rebuilt once, when scrolling finishes.
        wheelViewProvince.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                String currentText = (String) mProvinceAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mProvinceAdapter);
                mProvinceStr ="" + arry_province.get(wheel.getCurrentItem());
            }
        });
        wheelViewProvince.addScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mProvinceAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mProvinceAdapter);
                Log.d("选择的省份:",currentText);
                chooseProvince = currentText;
                // Trimmed because setCity matches the name against provinces with an exact equals.
                updateCity(chooseProvince.trim());
            }
        });


        wheelViewCity.addChangingListener(new OnWheelChangedListener() {
            @Override
            public void onChanged(WheelView wheel, int oldValue, int newValue) {

                String currentText = (String) mCityAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mCityAdapter);
                mCityStr = "" + arry_city.get(wheel.getCurrentItem());
            }
        });

        wheelViewCity.addScrollingListener(new OnWheelScrollListener() {

            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                String currentText = (String) mCityAdapter.getItemText(wheel.getCurrentItem());
                setTextViewStyle(currentText, mCityAdapter);
                // chooseCity is also set by updateCity when the province changes; with neither
                // wheel scrolled it stays empty until clickSave fills it.
                chooseCity = currentText;
            }
        });
    }
    public void clickReturnImg() {
        returnImg.setOnClickListener(new View.OnClickListener(){
            public void onClick(View view) {
                //退出地址选择界面
                finish();
            }
        });
    }

    /**
     * 获取最新市数据
     */
    private void updateCity(String provinceName){
        // Cleared first because setCity appends the new province's cities to arry_city.
        arry_city.clear();


        setCity(provinceName);

        // nowCityId was just set by setCity, so the new adapter and the wheel open on the same
        // city.
        mCityAdapter = new wheelViewAdapter(mContext, arry_city, nowCityId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
        wheelViewCity.setVisibleItems(5);
        wheelViewCity.setViewAdapter(mCityAdapter);
        wheelViewCity.setCurrentItem(nowCityId);
        mCityStr = arry_city.get(nowCityId);
        chooseCity = mCityStr;
        setTextViewStyle(mCityStr, mCityAdapter);
    }

    /**
     * Finds the province index by exact name, falling back to 0 for an unknown name, and loads
     * that row of cities. It restores nowCity's position only when the user has scrolled back to
     * the starting province; otherwise it selects the first city.
     */
    private void setCity(String provinceName){
        int id = 0;
        //获取选定省份的索引id
        for (int i = 0; i < provinces.length; i++) {
            if (provinces[i].equals(provinceName)){
                id = i;
                break;
            }
        }

        //根据索引id写入选定的省份的城市，并赋初值
        String[] citys = cityData[id];
        for (int i = 0; i < citys.length; i++) {
            arry_city.add(citys[i]);
        }

        //如果选定的省份是初始化时显示的省份，就设置成初始化显示的城市
        if (provinceName.equals(nowProvince)){
            for (int i = 0; i < arry_city.size(); i++) {
                if (nowCity.equals(arry_city.get(i)) ) {
                    nowCityId = i;
                }
            }
        }else{
            //否则设置城市为选定的城市的第一个
            nowCityId = 0;

        }
    }

    //保存选中的地址
    private void clickSave() {
        // Example: the user scrolls neither wheel, so chooseCity falls back to nowCity. If that
        // city is not in the province's row of cityData, it becomes the first city of that row.
        save.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if ( chooseProvince.equals("") ) {
                    chooseProvince = nowProvince;
                }

                //获取地址省份的索引id
                int id = 0;
                for (int i = 0; i < provinces.length; i++) {
                    if (provinces[i].equals(chooseProvince)){
                        id = i;
                        break;
                    }
                }

                //通过索引id从cityData中获取该省所有城市，如果所选城市不在列表就使用索引为0的城市
                if ( chooseCity.equals("") ) {
                    chooseCity = nowCity;
                    if (!Arrays.asList(cityData[id]).contains(chooseCity)){
                        chooseCity = cityData[id][0];
                    }
                }
                // A city that is not in the chosen province's row is replaced by the first city
                // of that row.
                if (!Arrays.asList(cityData[id]).contains(chooseCity)){
                    chooseCity = cityData[id][0];
                }

                // The pick goes into the "Token" preferences file under the keys "province" and
                // "city"; commit writes it synchronously, so the values are stored before finish
                // is called.
                SharedPreferences mLogin2 = getSharedPreferences("Token", MODE_PRIVATE);
                SharedPreferences.Editor editor=mLogin2.edit();
                editor.putString("province",chooseProvince);
                editor.putString("city",chooseCity);
                editor.commit();
                try {
                    Thread.sleep(1000);
                    //结束当前界面
                    finish();
                } catch (InterruptedException e) {
                    throw new RuntimeException(e);
                }
            }
        });
    }
    //访问接口，更新用户地址
    private void postJsonUpdateAddress(String token, String id, String province, String city) throws IOException {
        String url = getString(R.string.service_url);
        url += "/updateUserAddress";

        JSONObject json = new JSONObject();
        json.put("userId", id);
        json.put("province", province);
        json.put("city", city);

        RequestBody body = RequestBody.create(json.toString(), MediaType.parse("application/json;charset=utf-8"));

        OkHttpClient okHttpClient = new OkHttpClient();

        //添加Headers
        Headers headers = new Headers.Builder().add("Authorization", token).build();
        //构建请求
        Request request = new Request.Builder().headers(headers).post(body).url(url).build();

        //同步获取响应结果
        Response response = okHttpClient.newCall(request).execute();
        Map map1 = (Map) JSONObject.parse(response.body().string());

        // Success needs code to equal the string "200" and msg to equal "success"; any other
        // response shows the failure toast.
        if (map1.get("code").equals("200") && map1.get("msg").equals("success")) {
            // prepare gives the calling background thread a message queue, which Toast needs
            // there.
            Looper.prepare();
            Toast.makeText(this, "设置成功", Toast.LENGTH_LONG).show();
            Looper.loop();
        } else {
            Looper.prepare();
            Toast.makeText(this, "设置失败", Toast.LENGTH_LONG).show();
            Looper.loop();
        }
    }

    /**
     * 设置中间item的效果
     *
     * @param currentText
     * @param wheelAdapter
     */
    public void setTextViewStyle(String currentText,
                                 wheelViewAdapter wheelAdapter) {
        // Only views the adapter has already created are restyled: the view whose text equals
        // currentText is enlarged and recoloured, and all others get the small size.
        ArrayList<View> arrayList = wheelAdapter.getTestViews();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            TextView textvew = (TextView) arrayList.get(i);
            if (currentText.equals(textvew.getText().toString())) {
                textvew.setTextSize(MAX_TEXT_SIZE);
                textvew.setTextColor(mContext.getResources().getColor(R.color.text_10));
            } else {
                textvew.setTextSize(MIN_TEXT_SIZE);
                textvew.setTextColor(mContext.getResources().getColor(R.color.text_11));
            }
        }
    }

    /**
     * Adapter for the text wheels, backed by a list of names.
     */
    private class wheelViewAdapter extends AbstractWheelTextAdapter {
        ArrayList<String> list;

        protected wheelViewAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
            super(context, R.layout.fragment_address_item, R.id.tempValue, currentItem, maxsize, minsize);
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
            // The "" + concatenation turns the element into a String, and a null element would
            // show as "null".
            return "" + list.get(index);
        }
    }
}
