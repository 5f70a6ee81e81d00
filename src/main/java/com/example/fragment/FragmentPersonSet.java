/*
 * Shows and edits the signed-in user's profile. onCreateView fills the labels from a JSON string
 * in the fragment arguments, and each row's click listener opens an editing screen with the value
 * currently shown. onResume then fetches the profile from the server on a worker thread and
 * overwrites the same labels, so edits made in those screens appear when the user comes back. The
 * token and user id come from the "Token" shared preferences and are sent as the Authorization
 * header and in the request body. Logging out or deleting the account removes entries from that
 * file and opens LoginActivity.
 */
package com.example.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.example.tcmapp.LoginActivity;
import com.example.tcmapp.NickNameActivity;
import com.example.tcmapp.R;
import com.example.tcmapp.SexActivity;
import com.example.tcmapp.UserAddressActivity;
import com.example.tcmapp.UserBirthdayActivity;
import com.example.tcmapp.UserPasswordActivity;
import com.example.tcmapp.UserPhoneActivity;
import com.example.utils.DeleteDialog;

import java.io.IOException;
import java.net.ConnectException;
import java.util.Map;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FragmentPersonSet extends Fragment {

    private LinearLayout nickNameLinear;
    private LinearLayout userSexLinear;
    private LinearLayout userBirthdayLinear;
    private LinearLayout userAddressLinear;
    private LinearLayout userPhoneLinear;
    private LinearLayout userPasswordLinear;
    private LinearLayout userDeleteLinear;
    private TextView idText;
    private TextView nickNameText;
    private TextView sexText;
    private TextView phoneText;
    private TextView birthDayText;
    private TextView cityText;
    private Button outSystemButton;
    /**
     * Raw body of the most recent server reply; both post methods overwrite it, so it holds
     * whichever call finished last.
     */
    private String resp_str_two;
    /**
     * Calendar value from the arguments, passed on unchanged to the birthday screen.
     */
    private String calenderStr;
    private String province;
    private String city;
    /**
     * identify and password are set only from the arguments and are never refreshed by onResume;
     * they are what the password screen receives.
     */
    private String identify;
    private String password;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_person, container, false);
        nickNameLinear = root.findViewById(R.id.user_nickname);
        userSexLinear = root.findViewById(R.id.user_sex);
        userBirthdayLinear = root.findViewById(R.id.user_birthday);
        userAddressLinear = root.findViewById(R.id.user_city);
        userPhoneLinear = root.findViewById(R.id.user_phone);
        userPasswordLinear = root.findViewById(R.id.user_password);
        userDeleteLinear = root.findViewById(R.id.user_delete);
        idText = root.findViewById(R.id.id_text);
        nickNameText = root.findViewById(R.id.nickname_text);
        sexText = root.findViewById(R.id.sex_text);
        birthDayText = root.findViewById(R.id.birthday_text);
        cityText = root.findViewById(R.id.city_text);
        phoneText = root.findViewById(R.id.phone_text);
        outSystemButton = root.findViewById(R.id.outSystem) ;

        // The arguments must hold a "data" entry with a JSON object. Every key read below must be
        // present, because equals is called on each value without a null check.
        String str = this.getArguments().getString("data");
        Map map = (Map) JSONObject.parse(str);
        calenderStr = (String) map.get("calender");
        province = (String) map.get("province");
        city = (String) map.get("city");
        identify = (String) map.get("userIndentify");
        password = (String) map.get("password");

        // Each label shows its value, or the placeholder text when the value is an empty string.
        if(!map.get("userIndentify").equals(""))
            idText.setText((String) map.get("userIndentify"));
        else idText.setText("未填写");
        if (!map.get("nickname").equals(""))
            nickNameText.setText((String) map.get("nickname"));
        else nickNameText.setText("未填写");
        if (!map.get("sex").equals(""))
            sexText.setText((String) map.get("sex"));
        else sexText.setText("未填写");
        if (!map.get("time").equals(""))
            birthDayText.setText((String) map.get("time"));
        else birthDayText.setText("未填写");
        // Only city is tested for emptiness. The label joins province and city with one space, and
        // clickAddress later splits on that space.
        if (!map.get("city").equals("")){
            String s = province + " " + city;
            cityText.setText(s);
        }
        else cityText.setText("未填写");
        if (!map.get("phone").equals(""))
            phoneText.setText((String) map.get("phone"));
        else phoneText.setText("未填写");

        // Listeners are attached each time the view is created. Each one reads its label's text at
        // click time, so values refreshed by onResume are used.
        clickNickName();
        clickSexTex();
        clickBirthday();
        clickAddress();
        clickPhone();
        clickUpdatePassword();
        clickUserDelete();
        clickOutSystemButton();

        return root;
    }

    //跳转到NickNameActivity
    public void clickNickName() {
        nickNameLinear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String nickName = nickNameText.getText().toString();
                Intent intent = new Intent(getActivity(), NickNameActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("nickName", nickName);
                intent.putExtras(bundle);
                // Unlike the other rows, this one opens its screen for a result, with request code
                // 0.
                startActivityForResult(intent, 0);
            }
        });
    }

    //跳转到SexActivity
    public void clickSexTex() {
        userSexLinear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The flag defaults to 1 for any text other than "男", including the placeholder.
                // Only an exact match gives 0, and the flag is passed as a string.
                int flag = 1;
                String sex = sexText.getText().toString();
                if(sex.equals("男"))
                    flag = 0;
                Intent intent = new Intent(getActivity(), SexActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("sexFlag", String.valueOf(flag));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }


    //跳转到UserBirthdayActivity
    public void clickBirthday() {
        userBirthdayLinear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String birthday = birthDayText.getText().toString();
                Intent intent = new Intent(getActivity(), UserBirthdayActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userBirthday", birthday);
                bundle.putString("calender", calenderStr);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    //跳转到UserAddressActivity
    public void clickAddress() {
        userAddressLinear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String citys = cityText.getText().toString().trim();
                // Splits the label back into its parts, so "A B" gives province "A" and city "B".
                // Indices 0 and 1 rely on the province-space-city form built in onCreateView and
                // postJsonUser.
                String[] city_list = citys.split(" ");
                Intent intent = new Intent(getActivity(), UserAddressActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("province", city_list.length > 1 ? city_list[0] : "");
                bundle.putString("city", city_list.length > 1 ? city_list[1] : "");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    //跳转到UserPhoneActivity
    public void clickPhone() {
        userPhoneLinear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                String phone = phoneText.getText().toString().trim();
                Intent intent = new Intent(getActivity(), UserPhoneActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("phone", phone);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    public void clickUpdatePassword() {
        userPasswordLinear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), UserPasswordActivity.class);
                Bundle bundle = new Bundle();
                // The credentials come from the fields set in onCreateView, not from any label.
                bundle.putString("userIdentify", identify);
                bundle.putString("password", password);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    public void clickUserDelete() {
        userDeleteLinear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                DeleteDialog deleteDialog = new DeleteDialog(getActivity());
                deleteDialog.setTitle("注销账号提示");
                deleteDialog.setMessage("1、账号下的全部个人资料、途测记录等将无法找回。\n2、账号下的测算记录、测算数据等将被清空，并且无法恢复。");
                deleteDialog.setYesOnclickListener("确定", new DeleteDialog.onYesOnclickListener() {
                    @Override
                    public void onYesClick() {
                        SharedPreferences sharedPreferences= getActivity().getSharedPreferences("Token",
                                Context.MODE_PRIVATE);
                        // Token and user id are copied into finals for the worker thread, which
                        // sends them before the token entry is removed.
                        final String token = sharedPreferences.getString("token", null);
                        final String userId = sharedPreferences.getString("userId", null);
                        final Activity activity = getActivity();
                        //开启线程访问网络
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    // Sends status "1" for this user; only a success reply signs
                                    // out, so a refused or failed request leaves the user signed in.
                                    postJsonUserStatus(token, userId, "1");
                                    Map map = (Map) JSONObject.parse(resp_str_two);
                                    if (map.get("code").equals("200") && map.get("msg").equals("success")) {
                                        activity.runOnUiThread(() -> {
                                            //在SharedPreferences中清除内容
                                            SharedPreferences.Editor editor = sharedPreferences.edit();
                                            // Only the token is removed here. The other entries
                                            // that logout clears are left in place.
                                            editor.remove("token");
                                            // commit writes synchronously, so the token is gone
                                            // before LoginActivity starts.
                                            editor.commit();
                                            activity.startActivity(new Intent(activity, LoginActivity.class));
                                        });
                                    } else {
                                        toastOnUiThread(activity, "注销失败", Toast.LENGTH_SHORT);
                                    }
                                    } catch (ConnectException connectException) {
                                        // A plain worker thread has no Looper, and Toast needs
                                        // one, so the toast is posted to the UI thread.
                                        toastOnUiThread(activity, "网络不给力", Toast.LENGTH_SHORT);
                                    } catch (IOException e) {
                                        toastOnUiThread(activity, "网络不给力", Toast.LENGTH_SHORT);
                                    }
                                }
                        }).start();
                        // The dialog closes at once; the token is cleared and login opened once
                        // the server has accepted the request.
                        deleteDialog.dismiss();
                    }
                });
                deleteDialog.setNoOnclickListener("取消", new DeleteDialog.onNoOnclickListener() {
                    @Override
                    public void onNoClick() {
                            // Cancelling only closes the dialog; no request is sent and nothing is
                            // cleared.
                            deleteDialog.dismiss();
                    }
                });
                deleteDialog.show();
            }
        });
    }


    //退出登录
    public void clickOutSystemButton(){
        outSystemButton.setOnClickListener(new View.OnClickListener(){
            public void onClick(View v){
                SharedPreferences sharedPreferences= getActivity().getSharedPreferences("Token",
                        Context.MODE_PRIVATE);
                //在SharedPreferences中清除内容
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // Logout clears the token, user id, stored name and password, and the welcome
                // entry from the same preferences file.
                editor.remove("token");
                editor.remove("userId");
                editor.remove("userName");
                editor.remove("userPassword");
                editor.remove("welcome");
                editor.commit();
                // The current activity is finished before LoginActivity is started, so pressing
                // back does not return to it.
                getActivity().finish();
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });
    }

    //读取个人资料(在重新回到页面时，立即刷新)
    @Override
    public void onResume() {
        // Runs each time the fragment becomes visible again, including after an editing screen
        // closes, so the labels show what the server now holds.
        super.onResume();
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Token",
                Context.MODE_PRIVATE);
        final String token = sharedPreferences.getString("token", null);
        final String userId = sharedPreferences.getString("userId", null);
        if (token == null) return;
        final Activity activity = getActivity();
        //开启线程访问网络
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // The network call blocks and must stay off the main thread. A refused
                    // connection arrives here as ConnectException.
                    postJsonUser(token, userId);
                } catch (ConnectException connectException) {
                    toastOnUiThread(activity, "网络不给力", Toast.LENGTH_SHORT);
                } catch (IOException e) {
                    toastOnUiThread(activity, "网络不给力", Toast.LENGTH_SHORT);
                }
            }
        }).start();
    }

    /**
     * Posts {"userId": id} to the service URL plus "/getUser" with the token as the Authorization
     * header. It then parses the JSON reply and rewrites the same labels that onCreateView filled.
     */
    private void postJsonUser(String token, String userId) throws IOException {
        String url = getActivity().getString(R.string.service_url) + "/getUser";
        //参数
        JSONObject JObject = new JSONObject();
        JObject.put("userId", userId);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(JObject.toString(), JSON);
        OkHttpClient client = new OkHttpClient();
        Headers headers = new Headers.Builder()
                    .add("Authorization", token)
                    .build();
        Request request = new Request.Builder().headers(headers).post(requestBody).url(url).build();
        // execute is synchronous and returns only when the whole response, or an I/O error,
        // arrives.
        Response response = client.newCall(request).execute();
        resp_str_two = response.body().string();
        Map map = (Map) JSONObject.parse(resp_str_two);
        Map data = (Map)map.get("data");
        // 只记录字段名，不记录用户资料内容
        if (data != null)
            Log.d("json_data", data.keySet().toString());
        Activity activity = getActivity();
        // Both fields must match as strings: code must equal "200" and msg must equal "success".
        // Otherwise the failure toast is shown.
        if (map.get("code").equals("200") && map.get("msg").equals("success")) {
            if (activity != null) activity.runOnUiThread(() -> {
            if (!data.get("nickname").equals(""))
                nickNameText.setText((String) data.get("nickname"));
            else nickNameText.setText("未填写");
            if (!data.get("sex").equals(""))
                sexText.setText((String) data.get("sex"));
            else sexText.setText("未填写");
            if (!data.get("time").equals(""))
                birthDayText.setText((String) data.get("time"));
            else birthDayText.setText("未填写");
            if (!data.get("city").equals("")){
                // These locals shadow the province and city fields, which keep their values from
                // the arguments.
                String province = (String) data.get("province");
                String city = (String) data.get("city");
                String column_city = province + " " + city;
                cityText.setText(column_city);
            }
            else cityText.setText("未填写");
            if (!data.get("phone").equals(""))
                phoneText.setText((String) data.get("phone"));
            else phoneText.setText("未填写");
            });
        }
        else {
            // The toast is posted to the UI thread, since this worker thread has no Looper.
            toastOnUiThread(activity, "获取用户失败", Toast.LENGTH_LONG);
        }
    }

    //用于修改用户状态
    private void postJsonUserStatus(String token, String userId, String userStatus) throws IOException {
        // Posts userId and userStatus to "/updateUserStatus", using the same header and body
        // scheme as postJsonUser.
        String url = getActivity().getString(R.string.service_url) + "/updateUserStatus";
        //参数
        JSONObject JObject = new JSONObject();
        JObject.put("userId", userId);
        JObject.put("userStatus", userStatus);
        MediaType JSON = MediaType.parse("application/json;charset=utf-8");
        RequestBody requestBody = RequestBody.create(JObject.toString(), JSON);
        OkHttpClient client = new OkHttpClient();
        Headers headers = new Headers.Builder()
                .add("Authorization", token)
                .build();
        Request request = new Request.Builder().headers(headers).post(requestBody).url(url).build();
        Response response = client.newCall(request).execute();
        // Reads the whole body into the shared field, where the caller checks it.
        resp_str_two = response.body().string();
    }

    private void toastOnUiThread(Activity activity, String text, int duration) {
        if (activity != null)
            activity.runOnUiThread(() -> Toast.makeText(activity, text, duration).show());
    }
}
