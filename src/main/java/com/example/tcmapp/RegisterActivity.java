/*
 * Collects a new user's registration details, checks them on the device and sends them to the
 * server. Each edit to the name or phone field starts a background thread that asks the
 * /registerQuery endpoint whether that value is already taken. Tapping the birth field opens one
 * of two wheel dialogs, chosen by the calendar radio button and pre-filled by parsing the current
 * text. Tapping the city field opens an address picker, and onResume later rebuilds the city text
 * from shared preferences. Confirm runs judge, strips any leap-month marker from the birth text
 * and posts the data as JSON to /register on a worker thread.
 */
package com.example.tcmapp;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONObject;
import com.example.utils.ChinaDateChooseWheelViewDialog;
import com.example.utils.DateChooseWheelViewDialog;
import com.example.utils.StatusBarUiUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class RegisterActivity extends AppCompatActivity implements View.OnClickListener {
	private EditText name_edit, nickname_edit, phone_edit, password_edit, city_edit, birth_date_edit;
	private RadioButton male, female, eastCalendar, westCalendar;
	private Button btn_cancel, btn_confirm;
	/**
	 * Holds the birth text as read at the last tap on the birth field, and is then split to
	 * pre-fill the dialog.
	 */
	private String time = "";		// 出生时间输入框的内容
	/**
	 * Set on each tap on the birth field, before a dialog opens, so it records which calendar the
	 * current birth text was picked under; the radio listeners compare against it.
	 */
	private int calenderFlag;		// 农历0，公历1
	private String userBirth;
	/**
	 * Either "1" or "0", set in userRegister before the worker thread reads it, and sent to the
	 * server as monthDouble.
	 */
	String monthDouble;
	private StatusBarUiUtil sbu = new StatusBarUiUtil();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		//去除顶部ActionBar
		ActionBar actionBar = getSupportActionBar();
		if (actionBar != null) {
			getSupportActionBar().hide();
		}

		super.onCreate(savedInstanceState);
		setContentView(R.layout.register_page);

		name_edit = findViewById(R.id.name_edit);				//姓名
		nickname_edit = findViewById(R.id.nickname_edit);	//昵称
		phone_edit = findViewById(R.id.phone_edit);			//手机
		password_edit = findViewById(R.id.password_edit);	//密码
		city_edit = findViewById(R.id.city_edit);			//城市

		male = findViewById(R.id.male_rb);
		eastCalendar = findViewById(R.id.eastCalendarz_bz);	//农历
		westCalendar = findViewById(R.id.westCalendar_bz);	//公历
		birth_date_edit = findViewById(R.id.birth_date_edit);	//出生时间
		btn_cancel = findViewById(R.id.register_cancel);
		btn_confirm = findViewById(R.id.register_confirm);

		View view = findViewById(R.id.view_status);
		sbu.statusBarClor(this, view, R.color.transparent);
		//全屏显示
		StatusBarUiUtil.setCommonUI(RegisterActivity.this, true);

		btn_cancel.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);

		// With focus disabled, a tap goes to onClick instead of raising the keyboard, so the birth
		// text is only ever written by the dialog callbacks.
		birth_date_edit.setFocusable(false);	//实现开始时文字框不能编辑
		birth_date_edit.setFocusableInTouchMode(false);
		birth_date_edit.setOnClickListener(this);
		city_edit.setOnClickListener(this);

		//输入监听
		name_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(final Editable editable) {
				// OkHttp's execute() blocks and Android forbids network calls on the main thread,
				// so each keystroke starts its own thread and its own lookup.
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							postFormName(String.valueOf(editable));
						} catch (IOException e) {
							// A Toast needs a Looper, so it is posted to the UI thread.
							runOnUiThread(() -> Toast.makeText(RegisterActivity.this.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		});

		//输入监听
		phone_edit.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(final Editable editable) {
				new Thread(new Runnable() {
					@Override
					public void run() {
						try {
							postFormPhone(String.valueOf(editable));
						} catch (IOException e) {
							runOnUiThread(() -> Toast.makeText(RegisterActivity.this.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				}).start();
			}
		});
		// RadioButton 监听
		calenderListener();
	}

	/**
	 *		公历 农历切换 清空 生辰
	 */
	private void calenderListener() {
		eastCalendar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the birth text only when the user picks lunar after it was filled under
				// the other calendar, because its format no longer matches the dialog that would
				// parse it.
				if (calenderFlag == 1) {
					if (!birth_date_edit.getText().equals("")) {
						birth_date_edit.setText("");
					}
				}
			}
		});
		westCalendar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (calenderFlag == 0) {
					if (!birth_date_edit.getText().equals("")) {
						birth_date_edit.setText("");
					}
				}
			}
		});
	}


	/**
	 * Both arrays hold year, month, day, hour and minute in that order and are reused across taps:
	 * data feeds DateChooseWheelViewDialog as integers, dataTwo feeds
	 * ChinaDateChooseWheelViewDialog as strings.
	 */
	private Integer[] data = new Integer[5];
	private String[] dataTwo = new String[5];
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.birth_date_edit:
			if (eastCalendar.isChecked()) {
				calenderFlag = 0;
				time = String.valueOf(birth_date_edit.getText());
				if (time.equals("")) {
					ChinaDateChooseWheelViewDialog chinaDateChooseWheelViewDialog = new ChinaDateChooseWheelViewDialog(getActivityFromContext(this), new ChinaDateChooseWheelViewDialog.DateChooseInterface() {
						@Override
						public void getDateTime(String time, boolean longTimeChecked) {
							birth_date_edit.setText(time);
						}
					});
					chinaDateChooseWheelViewDialog.setDateDialogTitle("出生时间");
					chinaDateChooseWheelViewDialog.showDateChooseDialog();
				} else {
					// Expects "y-m-d h:m", e.g. "1990-05-12 08:30" gives dataTwo =
					// {"1990","05","12","08","30"}; text without a space would leave timeOne[1]
					// out of range.
					String[] timeOne = time.split(" ");
					String[] timeTwo = timeOne[0].split("-");
					String[] timeThree = timeOne[1].split(":");
					dataTwo[0] = timeTwo[0];
					dataTwo[1] = timeTwo[1];
					dataTwo[2] = timeTwo[2];
					dataTwo[3] = timeThree[0];
					dataTwo[4] = timeThree[1];
					ChinaDateChooseWheelViewDialog chinaDateChooseWheelViewDialog = new ChinaDateChooseWheelViewDialog(getActivityFromContext(this), new ChinaDateChooseWheelViewDialog.DateChooseInterface() {
						@Override
						public void getDateTime(String time, boolean longTimeChecked) {
							birth_date_edit.setText(time);
						}
					}, dataTwo);
					chinaDateChooseWheelViewDialog.setDateDialogTitle("出生时间");
					chinaDateChooseWheelViewDialog.showDateChooseDialog();
				}
			} else {
				calenderFlag = 1;
				time = String.valueOf(birth_date_edit.getText());
				if (time.equals("")) {
					DateChooseWheelViewDialog dateChooseWheelViewDialog = new DateChooseWheelViewDialog(getActivityFromContext(this), new DateChooseWheelViewDialog.DateChooseInterface() {
						@Override
						public void getDateTime(String time, boolean longTimeChecked) {
							birth_date_edit.setText(time);
						}
					});
					dateChooseWheelViewDialog.setDateDialogTitle("出生时间");
					dateChooseWheelViewDialog.showDateChooseDialog();
				} else {
					String[] timeOne = time.split(" ");
					String[] timeTwo = timeOne[0].split("-");
					String[] timeThree = timeOne[1].split(":");
					data[0] = Integer.valueOf(timeTwo[0]);
					// A month such as "闰5" is split on the marker into {"", "5"}, so index 1 gives
					// the number 5 that Integer.valueOf can parse.
					if (timeTwo[1].contains("闰")) {
						data[1] = Integer.valueOf(timeTwo[1].split("闰")[1]);
					} else {
						data[1] = Integer.valueOf(timeTwo[1]);
					}
					data[2] = Integer.valueOf(timeTwo[2]);
					data[3] = Integer.valueOf(timeThree[0]);
					data[4] = Integer.valueOf(timeThree[1]);
					DateChooseWheelViewDialog dateChooseWheelViewDialog = new DateChooseWheelViewDialog(getActivityFromContext(this), new DateChooseWheelViewDialog.DateChooseInterface() {
						@Override
						public void getDateTime(String time, boolean longTimeChecked) {
							birth_date_edit.setText(time);
						}
					}, data);
					dateChooseWheelViewDialog.setDateDialogTitle("出生时间");

					dateChooseWheelViewDialog.showDateChooseDialog();
				}
			}
			break;
		case R.id.city_edit:
				// The city text has the form "province city", as written by onResume, and the
				// picker is opened with those two parts as extras.
				String address = city_edit.getText().toString().trim();
				if (address.equals("")) {
					Intent intent = new Intent(RegisterActivity.this, UserAddressActivityRegister.class);
					Bundle bundle = new Bundle();
					// Defaults sent to the picker when no city has been chosen yet.
					bundle.putString("province", "北京市");
					bundle.putString("city", "昌平");
					intent.putExtras(bundle);
					startActivity(intent);
				} else {
					// Index 1 requires a space in the text; onResume always writes one when it
					// sets a non-empty value.
					String[] addressInfo = address.split(" ");
					Intent intent = new Intent(RegisterActivity.this, UserAddressActivityRegister.class);
					Bundle bundle = new Bundle();
					bundle.putString("province", addressInfo[0]);
					bundle.putString("city", addressInfo[1]);
					intent.putExtras(bundle);
					startActivity(intent);
				}
				break;
		case R.id.register_cancel:
			this.finish();
			break;
		case R.id.register_confirm:
			userRegister();
			break;
		}
	}

	/**
	 * Returns the Activity itself, or walks down the chain of ContextWrapper base contexts until
	 * it finds one; it returns null for null, Application or Service contexts, or when the chain
	 * ends without an Activity. Here it is called with this, so the first instanceof check already
	 * succeeds.
	 */
	public static Activity getActivityFromContext(Context context) {
		if (context == null) {
			return null;
		}
		if (context instanceof Activity) {
			return (Activity) context;
		}
		if (context instanceof Application || context instanceof Service) {
			return null;
		}
		while (context != null && context instanceof ContextWrapper) {
			context = ((ContextWrapper) context).getBaseContext();
			if (context instanceof Activity) {
				return (Activity) context;
			}
		}
		return null;
	}

	/**
	 * 	校验输入后提交注册信息
	 */
	public void userRegister() {
		// If any check fails, judge has already shown its toast and nothing is sent.
		if (judge()) {
			final String userName = name_edit.getText().toString();					// 姓名
			final String userPassword = password_edit.getText().toString();			// 密码
			final String userPhone = phone_edit.getText().toString();				// 电话
			final String userNickName = nickname_edit.getText().toString();			// 昵称
			// Splitting on the space gives province at index 0 and city at index 1; judge has
			// already confirmed that the text is not blank.
			final String userCity = city_edit.getText().toString().split(" ")[1];	// 城市
			final String province = city_edit.getText().toString().split(" ")[0];	// 省份
			final String userSex = male.isChecked() ? "男" : "女";					// 性别
			final String userCalendar = eastCalendar.isChecked() ? "农历" : "公历";	// 历

			userBirth = birth_date_edit.getText().toString();			// 出生日期

			/* 判断是否为闰月出生 */
			String[] timeArr = userBirth.split(" ");
			// Only a marker in the month part counts: "1990-闰5-12 08:30" becomes "1990-5-12 08:30"
			// with monthDouble "1", while any other text keeps its value and gets "0".
			if (timeArr[0].contains("闰")) {									// 判断日期是否包含“闰”
				if (timeArr[0].split("-")[1].contains("闰")) {				// 月份包含则为闰月
					monthDouble = "1";
					userBirth = timeArr[0].split("-")[0] + "-" + timeArr[0].split("-")[1].split("闰")[1]
							+ "-" + timeArr[0].split("-")[2] + " " + timeArr[1];
				} else {
					monthDouble = "0";
				}
			} else {
				monthDouble = "0";
			}
			judge();
			new Thread(new Runnable() {
				@Override
				public void run() {
					try {
						// The final "0" is sent as userStatus; every value is captured before the
						// thread starts, so later edits do not change the request.
						postJson(userName, userSex, userBirth, userCalendar, userCity, userPassword, userNickName, userPhone, monthDouble, province, "0");
					} catch (IOException e) {
						runOnUiThread(() -> Toast.makeText(RegisterActivity.this.getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show());
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}).start();
		}
	}
	/**
	 * 效验用户注册信息
	 */
	public boolean judge() {
		String nickname = nickname_edit.getText().toString();
		String name = name_edit.getText().toString();
		String password = password_edit.getText().toString();
		String phone = phone_edit.getText().toString();
		String city = city_edit.getText().toString();
		String birth = birth_date_edit.getText().toString();

		// 姓名为空
		if (name.trim().isEmpty() || name == null) {
			Toast.makeText(this,"用户名不能为空.",Toast.LENGTH_SHORT).show();
			return false;
		}

		// A name of 20 or more characters is rejected, so the accepted maximum is 19.
		if (name.length() >= 20) {
			Toast.makeText(this, "用户名长度小于20个字符.", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (!isValidPassword(password)) {
			Toast.makeText(this, "密码为字符、数字、下划线长度为6~20个字符.", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (nickname.trim().isEmpty() || nickname == null) {
			Toast.makeText(this, "昵称不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (city.trim().isEmpty() || city == null) {
			Toast.makeText(this, "城市不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (!isValidMobile(phone)) {
			Toast.makeText(this, "请输入有效的手机号", Toast.LENGTH_SHORT).show();
			return false;
		}

		if (birth.trim().isEmpty() || birth == null) {
			Toast.makeText(this, "出生日期不能为空", Toast.LENGTH_SHORT).show();
			return false;
		}
		return true;
	}

	/**
	 * 判断密码输入是否有效
	 */
	public boolean isValidPassword(String password) {
		if (password != null && !password.trim().isEmpty()) {
			// Blank input is rejected before the regex runs; the pattern requires the whole string
			// to be 6 to 20 characters from the listed class.
			return (password.matches("^[a-zA-z0-9_]{6,20}$"));
		} else {
			return false;
		}
	}

	/**
	 * 判断手机格式是否有效
	 */
	public boolean isValidMobile(String mobile) {
		// Accepts exactly eleven digits with a leading 1.
		return (mobile != null && mobile.matches("^1\\d{10}$"));
	}

	/**
	 * 提交用户名
	 */
	public void postFormName(String userName) throws IOException {
		// The base address comes from a string resource, so every endpoint in this class shares
		// it.
		String url = getString(R.string.service_url) + "/registerQuery";
		String paramsName = "name";

		FormBody formBody = new FormBody.Builder()
				.add(paramsName, userName)
				.build();

		OkHttpClient okHttpClient = new OkHttpClient();
		Request request = new Request.Builder()
				.post(formBody)
				.url(url)
				.build();

		Response response = okHttpClient.newCall(request).execute();
		// The reply must be a JSON object whose code and msg are strings; code is compared with
		// the string "200", not a number.
		Map mapRet = (Map) JSONObject.parse(response.body().string());

		// Only the reply "name exist" produces feedback; any other message, including a free name,
		// is silently ignored.
		if (mapRet.get("code").equals("200")) {
			if (mapRet.get("msg").equals("name exist")) {
				runOnUiThread(() -> Toast.makeText(this, "用户名已存在", Toast.LENGTH_LONG).show());
			}
		}
	}

	/**
	 * 提交手机号
	 */
	public void postFormPhone(String phoneNumber) throws IOException {
		String url = getString(R.string.service_url) + "/registerQuery";
		String param = "phone";

		FormBody formBody = new FormBody.Builder()
				.add(param, phoneNumber)
				.build();

		OkHttpClient okHttpClient = new OkHttpClient();

		Request request = new Request.Builder()
				.post(formBody)
				.url(url)
				.build();

		Response response = okHttpClient.newCall(request).execute();
		String reply = response.body().string();
		// Logs the raw reply before parsing it, under the same endpoint as the name lookup.
		Log.d("请求返回:", reply);

		Map mapRet = (Map) JSONObject.parse(reply);

		if (mapRet.get("code").equals("200")) {
			if (mapRet.get("msg").equals("phone exist")) {
				runOnUiThread(() -> Toast.makeText(this, "手机号已存在", Toast.LENGTH_LONG).show());
			}
		}
	}

	/**
	 * 提交用户信息
	 */
	private void postJson(String username, String userSex, String userBirth, String userCalendar,
						  String userCity, String userPassword, String userNickName, String userPhone, String monthDouble, String province, String status) throws IOException {

		String url = getString(R.string.service_url) + "/register";

		// 	拼装格式
		String json = "";
		// If building the object throws, json stays empty and an empty body is still posted.
		try {
			JSONObject ab = new JSONObject();
			ab.put("name", username);
			ab.put("sex", userSex);
			ab.put("time", userBirth);
			ab.put("calender", userCalendar);
			ab.put("city", userCity);
			ab.put("password", userPassword);
			ab.put("nickname", userNickName);
			ab.put("phone", userPhone);
			ab.put("monthDouble", monthDouble);
			ab.put("province", province);
			ab.put("userStatus", status);
			json = ab.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// Uses the RequestBody.create(String, MediaType) form, so the body is encoded as UTF-8
		// JSON.
		RequestBody requestBody = RequestBody.create(json, MediaType.parse("application/json;charset=utf-8"));
		OkHttpClient okHttpClient = new OkHttpClient();
		Request request = new Request.Builder()
				.post(requestBody)
				.url(url)
				.build();

		Response response = okHttpClient.newCall(request).execute();
		Map mapRet = (Map) JSONObject.parse(response.body().string());
		// Three outcomes: "success" opens the login screen, "手机号已存在" reports the phone, and every
		// other reply, including a non-200 code, shows the name-exists toast.
		if (mapRet.get("code").equals("200") && mapRet.get("msg").equals("success")) {
			// 注册成功则转到登录界面
			Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
			// The login screen is started from the worker thread before the toast is posted.
			startActivity(intent);	//启动
			runOnUiThread(() -> Toast.makeText(this, "注册成功", Toast.LENGTH_LONG).show());
		} else if (mapRet.get("code").equals("200") && mapRet.get("msg").equals("手机号已存在")) {
			runOnUiThread(() -> Toast.makeText(this, "手机号已存在", Toast.LENGTH_LONG).show());
		} else {
			runOnUiThread(() -> Toast.makeText(this, "姓名已存在", Toast.LENGTH_LONG).show());
		}
	}

	@Override
	public void onResume() {
		super.onResume();

		// Runs on every resume, including the return from the address picker; both keys must be
		// present in the "Token" preferences file, otherwise the city field is cleared.
		SharedPreferences sp = getSharedPreferences("Token", MODE_PRIVATE);
		if (sp.contains("provinceRegister") && sp.contains("cityRegister")) {
			String province_city_one = sp.getString("provinceRegister", null) + " " + sp.getString("cityRegister", null);
			city_edit.setText(province_city_one);
		} else {
			city_edit.setText("");
		}
	}
}
