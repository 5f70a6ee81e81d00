/*
 * Lets the user pick a province and city on two linked wheel pickers and stores the choice for
 * registration. onCreate loads a province list and a parallel two-level city table from a bundled
 * YAML file, where cityData[i] holds the cities of provinces[i]. It then reads the starting
 * province and city from the intent extras and builds both wheels. When the province wheel stops
 * scrolling, the city wheel is rebuilt for that province. Save reconciles the chosen pair and
 * writes it to the "Token" preferences. A separate helper can post a province and city to the
 * server with the given token, as it is, in the Authorization header.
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

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UserAddressActivityRegister extends AppCompatActivity {

	//从yaml文件中读取
	private static String[][] cityData;

	/**
	 * Set to this activity in onCreate before initData, because the adapters and text colouring
	 * read resources through it.
	 */
	private Context mContext;

	private wheelViewAdapter mProvinceAdapter;
	private wheelViewAdapter mCityAdapter;
	private wheelViewAdapter mAreaAdapter;
	// 文本最大的尺寸
	private final int MAX_TEXT_SIZE = 18;
	// 文本最小的尺寸
	private final int MIN_TEXT_SIZE = 16;
	// 地址选择器的省份选择器
	private WheelView wheelViewProvince;
	// 地址选择器的城市选择器
	private WheelView wheelViewCity;
	// 地址选择器的地区选择器
	private WheelView wheelViewArea;
	// 返回按钮
	private ImageView returnImg;
	//保存
	private TextView save;

	/**
	 * Starting province and city from the intent extras, kept unchanged so the picker can restore
	 * the original city and save can fall back to them.
	 */
	private String nowProvince;
	private String nowCity;

	/**
	 * Wheel positions. nowProvinceId is fixed at startup, while nowCityId is recomputed each time
	 * the city list is rebuilt.
	 */
	private int nowProvinceId = 0;
	private int nowCityId = 0;
	private int nowAreaId = 0;

	/**
	 * Stay empty until a wheel finishes a scroll; save treats empty as "keep the
	 * starting value".
	 */
	private String chooseProvince = "";
	private String chooseCity = "";

	// 最终选择的省份字符串
	private String mProvinceStr;

	// 最终选择的城市字符串
	private String mCityStr;

	// 最终选择的地区字符串
	private String mAreaStr;

	// 省份数据
	private ArrayList<String> arry_province = new ArrayList<String>();

	// 城市数据
	private ArrayList<String> arry_city = new ArrayList<String>();

	// 地区数据
	private List<String> arry_area = new ArrayList<String>();

	/**
	 * Filled in onCreate before initData runs; every province lookup searches this array by exact
	 * string match.
	 */
	private String [] provinces={};

	private StatusBarUiUtil sbu = new StatusBarUiUtil();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		if(getSupportActionBar() != null) {
			getSupportActionBar().hide();
		}
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fragment_address);

		View view_status = findViewById(R.id.view_status);
		//设置高度 适配不同尺寸手机
		View statusView = findViewById(R.id.view_status);
		sbu.statusBarClor(UserAddressActivityRegister.this,statusView, R.color.transparent);
		StatusBarUiUtil.setCommonUI(UserAddressActivityRegister.this, true);

		// Both tables must be loaded before initData, since initProvince and initCity index into
		// them.
		provinces = ReadYaml.readYamlArray(UserAddressActivityRegister.this,"file/provinceCityData.yaml","province");
		cityData = ReadYaml.readYamlTwoArray(UserAddressActivityRegister.this,"file/provinceCityData.yaml","city");

		mContext = this;
		// The extras must carry "province" and "city", because initProvince and initCity call
		// equals on these values.
		Bundle bundle = this.getIntent().getExtras();
		nowProvince = bundle.getString("province");
		nowCity = bundle.getString("city");
		wheelViewProvince = findViewById(R.id.wheel_province);
		wheelViewCity = findViewById(R.id.wheel_city);
		returnImg = findViewById(R.id.back_img);
		save = findViewById(R.id.address_save);
		initData();
		clickReturnImg();
		clickSave();
	}

	/**
	 * The order matters: initProvince sets nowProvinceId, which initCity uses to pick the city
	 * row, and listeners are attached only after both wheels have adapters.
	 */
	private void initData() {
		initProvince();
		initCity(nowProvinceId);
		initListener();
	}

	/**
	 * 初始化监听器
	 */
	private void initListener() {
		// 省份选择的滚轮显示内容变化监听器
		wheelViewProvince.addChangingListener(new OnWheelChangedListener() {
			// Fires on every position change during a scroll and only restyles and updates
			// mProvinceStr; the city list is rebuilt just once, when scrolling finishes.
			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// 设置省份选择器文本样式
				setTextViewStyle(mProvinceAdapter.getItemText(wheel.getCurrentItem()).toString(), mProvinceAdapter);
				// 变更最终的省份字符串
				mProvinceStr = arry_province.get(wheel.getCurrentItem()) + "";
			}
		});
		// 省份选择的滚轮移动滑动条监听器
		wheelViewProvince.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String text = mProvinceAdapter.getItemText(wheel.getCurrentItem()).toString();
				// 设置省份选择器文本样式
				setTextViewStyle(text, mProvinceAdapter);
				// Trimmed so the exact-match lookups in setCity and save compare clean names.
				chooseProvince = text.trim();
				updateCity(chooseProvince.trim());
			}
		});

		//监听城市的变化
		wheelViewCity.addChangingListener(new OnWheelChangedListener() {

			@Override
			public void onChanged(WheelView wheel, int oldValue, int newValue) {
				// 设置城市选择器文本样式
				setTextViewStyle(mCityAdapter.getItemText(wheel.getCurrentItem()).toString(), mCityAdapter);
				// 变更最终的城市字符串
				mCityStr = arry_city.get(wheel.getCurrentItem()) + "";
			}
		});
		// 城市选择的滚轮移动滑动条监听器
		wheelViewCity.addScrollingListener(new OnWheelScrollListener() {

			@Override
			public void onScrollingStarted(WheelView wheel) {

			}

			@Override
			public void onScrollingFinished(WheelView wheel) {
				String text = mCityAdapter.getItemText(wheel.getCurrentItem()).toString();
				// 设置城市选择器文本样式
				setTextViewStyle(text, mCityAdapter);
				// Also set by updateCity when the province changes, so it matches the city shown.
				chooseCity = text;
			}
		});
	}

	/**
	 * 初始化省份数据
	 */
	private void initProvince() {

		arry_province.clear();
		// If the starting province is not in the list, nowProvinceId stays 0 and the first
		// province is shown.
		for (int j = 0; j < provinces.length; j++) {
			arry_province.add("" + provinces[j]);
			if (nowProvince.equals(provinces[j])) {
				nowProvinceId = j;
			}
		}
		mProvinceAdapter = new wheelViewAdapter(mContext, arry_province, nowProvinceId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);

		wheelViewProvince.setVisibleItems(5);
		wheelViewProvince.setViewAdapter(mProvinceAdapter);
		wheelViewProvince.setCurrentItem(nowProvinceId);
		mProvinceStr = arry_province.get(nowProvinceId) + "";
		setTextViewStyle(mProvinceStr, mProvinceAdapter);
	}

	/**
	 * 初始化城市数据
	 *
	 */
	private void initCity(int id) {

		//根据id查找对应数组
		String [] city_city = cityData[id];

		// arry_city is still empty here because initCity runs only once, from initData.
		for (int j = 0; j < city_city.length; j++) {
			arry_city.add(city_city[j]);
		}
		// The last match wins, and no match leaves index 0.
		for (int j = 0; j < arry_city.size(); j++) {
			if (nowCity.equals(arry_city.get(j))) {
				nowCityId = j;
			}
		}
		mCityAdapter = new wheelViewAdapter(mContext, arry_city, nowCityId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);

		wheelViewCity.setVisibleItems(5);
		wheelViewCity.setViewAdapter(mCityAdapter);
		wheelViewCity.setCurrentItem(nowCityId);
		mCityStr = arry_city.get(nowCityId) + "";
		setTextViewStyle(mCityStr, mCityAdapter);
	}

	//返回键
	public void clickReturnImg(){

		returnImg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * 更新 市 数据
	 *
	 * @param provinceName 省名
	 */
	private void updateCity(String provinceName) {

		// Cleared because the adapter keeps a reference to this same list, not a copy.
		arry_city.clear();
		// 筛选该省份对应的城市
		setCity(provinceName);
		// nowCityId was just set by setCity, so the new adapter and wheel open on the restored or
		// first city.
		mCityAdapter = new wheelViewAdapter(mContext, arry_city, nowCityId, MAX_TEXT_SIZE, MIN_TEXT_SIZE);
		wheelViewCity.setVisibleItems(5);
		wheelViewCity.setViewAdapter(mCityAdapter);
		wheelViewCity.setCurrentItem(nowCityId);
		mCityStr = arry_city.get(nowCityId);
		chooseCity = mCityStr;
		setTextViewStyle(mCityStr, mCityAdapter);
	}


	/**
	 * 设置城市的数据
	 *
	 * @param provinceName 省名
	 *
	 */
	private void setCity(String provinceName) {

		// An unmatched province name falls back to row 0 of cityData.
		int id = 0;
		for (int j = 0; j < provinces.length; j++) {
			if (provinces[j].equals(provinceName)) {
				id = j;
				break;
			}
		}
		String [] city_city = cityData[id];

		for (int j = 0; j < city_city.length; j++) {
			arry_city.add(city_city[j]);
		}
		// 回到原省份时选中原城市，否则选中第一个城市
		nowCityId = 0;
		// For example, if the user starts at province A with its third city and moves to B, the
		// index becomes 0; moving back to A restores index 2.
		if (provinceName.equals(nowProvince)) {
			for (int j = 0; j < arry_city.size(); j++) {
				if (nowCity.equals(arry_city.get(j))) {
					nowCityId = j;
				}
			}
		}
	}

	/**
	 * 点击保存
	 */
	private void clickSave(){
		//监听保存点击，修改SharedPreference
		save.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// With no province scroll the starting province is saved, and an unknown name maps
				// to row 0 in the lookup below.
				if (chooseProvince.equals("")){
					chooseProvince = nowProvince;
				}
				int id = 0;
				for (int j = 0; j < provinces.length; j++) {
					if (provinces[j].equals(chooseProvince)) {
						id = j;
						break;
					}
				}
				// With no city scroll the starting city is kept if it belongs to the chosen
				// province; otherwise the province's first city is used.
				if (chooseCity.equals("")){
					chooseCity = nowCity;
					if (!Arrays.asList(cityData[id]).contains(chooseCity)){
						chooseCity = cityData[id][0];
					}
				}
				// A city that is not in the chosen province's row gives that row's first city.
				if (!Arrays.asList(cityData[id]).contains(chooseCity)){
					chooseCity = cityData[id][0];
				}
				// Written to the "Token" preferences file under the *Register keys; commit writes
				// synchronously before the pause and finish.
				SharedPreferences pref = getSharedPreferences("Token",MODE_PRIVATE);
				SharedPreferences.Editor editor = pref.edit();
				//更新sharedPreference
				editor.putString("provinceRegister", chooseProvince);
				editor.putString("cityRegister",chooseCity);
				editor.commit();
				try {
					Thread.sleep(1000);
					finish();
				}catch (InterruptedException e){
					throw new RuntimeException(e);
				}
			}
		});
	}
	/**
	 * 更新用户地址
	 *
	 * @param jwt 授权令牌
	 * @param userId 用户id
	 * @param province 省份
	 * @param city 城市
	 */
	private void postJsonUpdateAddress(String jwt,String userId,String province,String city) throws IOException {
		// Sends {userId, province, city} as UTF-8 JSON to the configured service URL with jwt as
		// the Authorization value.
		String url = getString(R.string.service_url)+"/updateUserAddress";

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("userId",userId);
		jsonObject.put("province",province);
		jsonObject.put("city",city);

		//创建请求主体
		RequestBody body = RequestBody.create(jsonObject.toString(), MediaType.parse("application/json;charset=utf-8"));
		//创建OkHttpClient对象
		OkHttpClient client = new OkHttpClient();
		//Headers处理
		Headers headers = new Headers.Builder()
				.add("Authorization", jwt)
				.build();
		//创建请求
		Request request = new Request.Builder()
				.headers(headers)
				.post(body)
				.url(url)
				.build();
		//创建代表请求的call对象
		Call call = client.newCall(request);
		//同步执行请求
		Response response = call.execute();
		// OkHttp's execute blocks until the reply arrives, so on Android this must run off the
		// main thread.
		String responseString = response.body().string();
		Map maps = (Map) JSONObject.parse(responseString);
		// Success requires both code equal to the string "200" and msg equal to "success"; any
		// other reply shows the failure toast.
		if (maps.get("code").equals("200") && maps.get("msg").equals("success")){
			// Prepares a Looper so the Toast can be shown from a worker thread; loop then keeps
			// that thread processing messages.
			Looper.prepare();
			Toast.makeText(UserAddressActivityRegister.this,"设置成功",Toast.LENGTH_LONG).show();
			Looper.loop();
		}else {
			Looper.prepare();
			Toast.makeText(UserAddressActivityRegister.this,"设置失败",Toast.LENGTH_LONG).show();
			Looper.loop();
		}
	}

	/**
	 * 设置WheelView字体样式
	 * @param curriteItemText 当前选中的文本
	 * @param adapter 滚轮适配器
	 */
	public void setTextViewStyle(String curriteItemText, wheelViewAdapter adapter) {

		// Walks the item views the adapter hands back and enlarges and recolours every one whose
		// text equals the selected text, so duplicate names are all highlighted.
		ArrayList<View> arrayList = adapter.getTestViews();
		int size = arrayList.size();
		String currentText;
		for (int i = 0; i < size; i++) {
			TextView tempText = (TextView) arrayList.get(i);
			currentText = tempText.getText().toString();
			if (curriteItemText.equals(currentText)) {
				tempText.setTextSize(MAX_TEXT_SIZE);
				tempText.setTextColor(mContext.getResources().getColor(R.color.text_10));

			} else {
				tempText.setTextSize(MIN_TEXT_SIZE);
				tempText.setTextColor(mContext.getResources().getColor(R.color.text_11));
			}
		}
	}

	/**
	 * WheelView的适配器（内部类）
	 */
	private class wheelViewAdapter extends AbstractWheelTextAdapter {
		/**
		 * Holds the caller's list object itself, so clearing and refilling arry_city changes what
		 * this adapter reports.
		 */
		ArrayList<String> list;

		protected wheelViewAdapter(Context context, ArrayList<String> list, int currentItem, int maxsize, int minsize) {
			super(context, R.layout.fragment_address_item, R.id.tempValue, currentItem, maxsize, minsize);
			this.list = list;
		}

		public View getItem(int index, View cachedView, ViewGroup parent) {
			return super.getItem(index, cachedView, parent);
		}
		@Override
		public int getItemsCount() {
			// The wheel reads its item count from here, so it always matches the list's current
			// size.
			return list.size();
		}

		@Override
		protected CharSequence getItemText(int index) {
			return list.get(index) + "";
		}
	}
}
