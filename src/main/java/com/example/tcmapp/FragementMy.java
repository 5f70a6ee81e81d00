/*
 * Builds the user profile tab: it inflates the profile layout, hides the VIP button and the three
 * spare rows, tints the status bar, then asks the server for the user's label and wires the row
 * click handlers. Login state comes from the "Token" SharedPreferences file, where a missing value
 * or one equal to the literal "token" means logged out and sends the user to LoginActivity. Otherwise
 * each action starts a thread that makes a blocking OkHttp POST to the service_url resource plus a
 * path, with the token in the Authorization header. The JSON reply is parsed into a Map; code
 * "200" with msg "success" either opens an activity with reply fields in a Bundle or fills the
 * header text, and any other reply shows a toast. Every reply body is also kept in the static
 * resp_str_two, which each request overwrites.
 */
package com.example.tcmapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.example.utils.StatusBarUiUtil;

import java.io.IOException;
import java.net.ConnectException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FragementMy extends Fragment {
    private ImageView personSet;
    private TextView img_content_text;
    /**
     * Clickable rows of the profile list; otherOne, otherTwo and otherThree are set invisible in
     * onCreateView, and only record, newPlayer, version, connectUs, readContent and vip get
     * listeners here.
     */
    private RelativeLayout record, newPlayer, version, connectUs, readContent, otherOne, otherTwo, otherThree, vip;
    private Button vipButton;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    /**
     * Raw body of the latest server reply; static, so all instances share it, and whichever of the
     * three requests finishes last leaves its text here.
     */
    private static String resp_str_two;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);

        img_content_text = view.findViewById(R.id.head_img_content);
        record = view.findViewById(R.id.content_records);
        newPlayer = view.findViewById(R.id.new_player);
        version = view.findViewById(R.id.version_introduce);
        connectUs = view.findViewById(R.id.connect_us);
        readContent = view.findViewById(R.id.reader);
        otherOne = view.findViewById(R.id.other_one);
        otherTwo = view.findViewById(R.id.other_two);
        otherThree = view.findViewById(R.id.other_three);
        personSet = view.findViewById(R.id.set);
        vip = view.findViewById(R.id.vip);
        vipButton = view.findViewById(R.id.vip_button);

        // INVISIBLE rather than GONE, so these views keep their space in the layout and the rows
        // below them do not move up.
        vipButton.setVisibility(View.INVISIBLE);
        otherOne.setVisibility(View.INVISIBLE);
        otherTwo.setVisibility(View.INVISIBLE);
        otherThree.setVisibility(View.INVISIBLE);

        /** 状态栏插入View设置 **/
        View systemBar = view.findViewById(R.id.view_status);
        sbu.statusBarClor(getActivity(), systemBar, R.color.StatusColor);
        StatusBarUiUtil.setCommonUI(getActivity(), true);

        // getIndentify is the only call here that may start a request at once; the calls after it
        // only register click listeners.
        getIndentify();
        getRecord();
        newPlayerClick();
        versionClick();
        clickConnect();
        clickRead();
        clickSet();
        clickVip();
        return view;
    }

    /** 新手指南点击事件 **/
    public void newPlayerClick() {
        newPlayer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), NewPlayerIntroduce.class);
                Bundle bundle = new Bundle();
                // The "data" extra carries the page title that NewPlayerIntroduce receives.
                bundle.putString("data", "新手指南");
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    /** 版本详情点击事件 **/
    public void versionClick() {
        version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VersionActivity.class);
                startActivity(intent);
            }
        });
    }

    /** 联系我们点击事件 **/
    public void clickConnect() {
        connectUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), FeedBackActivity.class);
                startActivity(intent);
            }
        });
    }

    /** 阅读点击事件 **/
    public void clickRead() {
        readContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ReadActivity.class);
                startActivity(intent);
            }
        });
    }

    /** 会员点击事件 **/
    public void clickVip() {
        vip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), VipActivity.class);
                startActivity(intent);
            }
        });
    }

    /** 设置点击事件 **/
    public void clickSet() {
        personSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same prefs file and "token" key that getRecord and getIndentify read; this
                // handler also reads "userId" for the request body.
                SharedPreferences sharTk = getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
                String token = sharTk.getString("token", null);
                // A missing token, or a stored value equal to the literal "token", counts as logged
                // out; any other value is sent to the server as the credential.
                if (token == null || token.equals("token")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    String userId = sharTk.getString("userId", null);
                    // The request runs on a new thread because postJsonUser calls execute(), which
                    // blocks until the server answers.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                postJsonUser(token, userId);
                            } catch (ConnectException ctException) {
                                // A plain worker thread has no Looper, so the toast is shown
                                // on the main thread.
                                showToast("网络不给力", Toast.LENGTH_SHORT);
                            } catch (IOException iOException) {
                                // Other I/O failures are only printed, as in getRecord and
                                // getIndentify.
                                iOException.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        });
    }

    /** 获取记录数据 **/
    public void getRecord() {
        record.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sharedPreferences = getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
                String token = sharedPreferences.getString("token", null);
                // Same logged-out test as clickSet: a missing token or the literal "token" opens
                // LoginActivity instead of asking for records.
                if (token == null || token.equals("token")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                postJsonRecord(token);
                            } catch (ConnectException ctException) {
                                showToast("网络不给力", Toast.LENGTH_SHORT);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }).start();
                }
            }
        });
    }

    /** 获取用户标识 **/
    private void getIndentify() {
        // Runs once per view creation; when logged out no request is made and the header text
        // keeps its layout value.
        SharedPreferences sharTk = getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
        String token = sharTk.getString("token", null);
        if (token != null && !token.equals("token")) {
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        postJson(token);
                    } catch (ConnectException ctException) {
                        showToast("网络不给力", Toast.LENGTH_SHORT);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    private void postJsonUser(String token, String userId) throws IOException {
        // The endpoint is the service_url string resource with "/getUser" appended, so a base
        // value "B" gives "B/getUser".
        String url = getActivity().getString(R.string.service_url) + "/getUser";
        JSONObject jsonObject = new JSONObject();
        // The body is a one-field JSON object {"userId": <stored id>}.
        jsonObject.put("userId", userId);
        String post_json = jsonObject.toString();
        MediaType json_type = MediaType.parse("application/json;charset=utf-8");
        // OkHttp's create(String, MediaType) encodes the text with the charset named in the media
        // type, here UTF-8.
        RequestBody body = RequestBody.create(post_json, json_type);
        OkHttpClient okHttpClient = new OkHttpClient();
        // The stored token goes into the Authorization header as it is, with no scheme prefix
        // added.
        Headers headers = new Headers.Builder()
                .add("Authorization", token)
                .build();
        Request request = new Request.Builder()
                .headers(headers)
                .post(body)
                .url(url)
                .build();
        Call resp_call = okHttpClient.newCall(request);
        // A refused connection surfaces here as ConnectException and goes up to the caller's
        // catch, which shows the network toast.
        Response response = resp_call.execute();
        String resp_str = response.body().string();
        resp_str_two = resp_str;
        Map map = (Map) JSONObject.parse(resp_str);
        // The reply must carry code as the string "200"; a JSON number would parse to an Integer
        // and fail equals, so the else branch would run.
        if (map.get("code").equals("200") && map.get("msg").equals("success")) {
            Intent intent = new Intent(getActivity(), PersonSetActivity.class);
            Bundle bundle = new Bundle();
            // String.valueOf turns the "data" value into its text, so a JSON object arrives as
            // JSON text and a missing field as "null".
            bundle.putString("data", String.valueOf(map.get("data")));
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            showToast("用户不存在", Toast.LENGTH_LONG);
        }
    }

    private void postJson(String token) throws IOException {
        String url = getActivity().getString(R.string.service_url) + "/queryIdentify";
        String post_json = "";
        try {
            new JSONObject();
        } catch (Exception e) {
            e.printStackTrace();
        }

        MediaType json_type = MediaType.parse("application/json;charset=utf-8");
        // post_json is still empty at this point, so the body has no content and only the
        // Authorization header identifies the user.
        RequestBody body = RequestBody.create(post_json, json_type);
        OkHttpClient okHttpClient = new OkHttpClient();
        Headers headers = new Headers.Builder()
                .add("Authorization", token)
                .build();
        Request request = new Request.Builder()
                .headers(headers)
                .post(body)
                .url(url)
                .build();
        Call resp_call = okHttpClient.newCall(request);
        Response response = resp_call.execute();
        String resp_str = response.body().string();
        resp_str_two = resp_str;
        Map map = (Map) JSONObject.parse(resp_str);
        if (map.get("code").equals("200") && map.get("msg").equals("success")) {
            // The label is read from the top-level "userIndentify" key, not from a nested "data"
            // object as in the other two replies.
            String data = String.valueOf(map.get("userIndentify"));
            img_content_text.post(() -> img_content_text.setText(data));
        } else {
            showToast("获取identify失败", Toast.LENGTH_SHORT);
        }
    }

    private void postJsonRecord(String token) throws IOException {
        String url = getActivity().getString(R.string.service_url) + "/queryRecord";
        String post_json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            // Sends {"size":"0"}, with size as a string rather than a number.
            jsonObject.put("size", "0");
            post_json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaType json_type = MediaType.parse("application/json;charset=utf-8");
        RequestBody body = RequestBody.create(post_json, json_type);
        OkHttpClient okHttpClient = new OkHttpClient();
        Headers headers = new Headers.Builder()
                .add("Authorization", token)
                .build();
        Request request = new Request.Builder()
                .headers(headers)
                .post(body)
                .url(url)
                .build();
        Call resp_call = okHttpClient.newCall(request);
        Response response = resp_call.execute();
        String resp_str = response.body().string();
        resp_str_two = resp_str;
        Map map = (Map) JSONObject.parse(resp_str);
        if (map.get("code").equals("200") && map.get("msg").equals("success")) {
            Intent intent = new Intent(getActivity(), RecordActivity.class);
            Bundle bundle = new Bundle();
            // RecordActivity receives three string extras, "data", "sum" and "total", each
            // String.valueOf of the matching reply field, so a missing field becomes "null".
            bundle.putString("data", String.valueOf(map.get("data")));
            bundle.putString("sum", String.valueOf(map.get("sum")));
            bundle.putString("total", String.valueOf(map.get("total")));
            intent.putExtras(bundle);
            startActivity(intent);
        } else {
            showToast("获取record失败", Toast.LENGTH_SHORT);
        }
    }

    private void showToast(String text, int duration) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), text, duration).show();
            }
        });
    }

}
