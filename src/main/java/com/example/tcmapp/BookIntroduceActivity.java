/*
 * Shows a book's cover, title, author and introduction taken from the launching Intent's extras,
 * and lets the user open a chapter list and then a chapter. The directory button reads the stored
 * token; unless it is missing or equals "token", which opens LoginActivity, a worker thread runs
 * postJsonSection, which POSTs the book name, builds PopupItem rows and shows them through
 * showPopupWindow. Picking a row starts another worker thread running postJsonSectionContent,
 * which opens PopupBook with the three content strings. Both requests send the token as the
 * Authorization header and store the raw reply in the static resp_str_two.
 */
package com.example.tcmapp;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.bean.PopupItem;
import com.example.tcmadapter.MyAdapter;
import com.example.utils.BitmapUtils;
import com.example.utils.StatusBarUiUtil;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class BookIntroduceActivity extends AppCompatActivity {

    private ImageView backImg;
    private Button directoryButton;
    private TextView bookNameText, bookAuthorTxt, bookIntroduceTxt;
    private ImageView bookImg;
    /**
     * Kept as a field so the close button and the row-click listener can dismiss the window that
     * showPopupWindow creates.
     */
    private PopupWindow popupWindow;
    /**
     * Set from the extras in onCreate and later sent by both request methods as the book to query.
     */
    private String bookName;
    /**
     * Static, so one copy is shared by every instance; each request overwrites it with the latest
     * response body.
     */
    private static String resp_str_two;

    private StatusBarUiUtil sbu = new StatusBarUiUtil();

@Override
public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.fragment_book_service);

    StatusBarUiUtil.setCommonUI(this, true);

    backImg = findViewById(R.id.back_img);
    bookNameText = findViewById(R.id.bookName);
    bookImg = findViewById(R.id.bookImg);
    bookAuthorTxt = findViewById(R.id.bookAuthor);
    bookIntroduceTxt = findViewById(R.id.introduceContent);
    directoryButton = findViewById(R.id.directory);

    Intent intent = getIntent();
    Bundle bundle = intent.getExtras();
    // The extras must carry imgId, bookName, bookIntroduce and bookAuthor; imgId is a drawable
    // resource id written as decimal text, because Integer.valueOf parses it, and non-numeric text
    // throws NumberFormatException.
    String imgId = bundle.getString("imgId");
    bookName = bundle.getString("bookName");
    String bookIntroduce = bundle.getString("bookIntroduce");
    String bookAuthor = bundle.getString("bookAuthor");
    bookImg.setImageResource(Integer.valueOf(imgId));
    // Wraps the title in Chinese book-title brackets, so X is displayed as 《X》.
    bookNameText.setText("《"+ bookName + "》");
    bookAuthorTxt.setText("作者："+ bookAuthor);
    bookIntroduceTxt.setText(bookIntroduce);

    // Listeners are attached only after the views are bound, because both methods dereference the
    // fields found above.
    clickBack();
    clickDirectoryButton();
}
    /**
     * The one-element array lets the anonymous Runnable assign a value to a variable captured from
     * this method; the download goes through BitmapUtils.getHttpBitmap on a new thread.
     */
    public Bitmap getBitmapImg(String imgId) {
        final Bitmap[] bmp = {null};

        Log.d("eee length", String.valueOf(1));
        new Thread(new Runnable() {
                @Override
                public void run() {
                    String  imgUrl = imgId;
                    bmp[0] = BitmapUtils.getHttpBitmap(imgUrl);
                }
            }).start();
        return bmp[0];
    }

    /**
     * Loads a bitmap from the URL given as the first argument off the main thread, then puts it
     * into bookImg on the main thread.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {

        protected Bitmap doInBackground(String... urls) {
            String imageUrl = urls[0];
            Bitmap bitmap = null;
            // Any failure, such as a malformed URL or a network error, is printed and leaves
            // bitmap null, so onPostExecute receives null and setImageBitmap clears the image.
            try {
                URL url = new URL(imageUrl);
                try (InputStream in = url.openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bitmap;
        }

        protected void onPostExecute(Bitmap bitmap) {
            bookImg.setImageBitmap(bitmap);
        }
    }

    public void clickBack() {
        backImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
    public void clickDirectoryButton() {
        directoryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The token is read afresh on every click, so a login made after this screen
                // opened is picked up.
                SharedPreferences sp = getSharedPreferences("Token", Context.MODE_PRIVATE);
                String token = sp.getString("token", null);
                // A missing token, or the stored value "token", means signed out and sends the
                // user to LoginActivity instead of requesting chapters.
                if( token == null || token.equals("token")) {
                    Intent intent = new Intent(BookIntroduceActivity.this, LoginActivity.class);
                    startActivity(intent);
                }else{
                    // postJsonSection makes a blocking network call, which Android rejects on the
                    // main thread, so it runs on a new thread.
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                postJsonSection(token, bookName);
                            } catch (IOException e) {
                                // Toast needs a Looper on the thread that shows it; this worker
                                // thread has none, so the toast is posted to the UI thread.
                                runOnUiThread(() -> Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show());
                            }
                        }
                    }).start();
                }
            }
        });
    }


    /**
     * Inflates the chapter-list layout, fills its ListView from name_list through a MyAdapter that
     * writes each item's content into item_txt, and shows the total chapter count from sectionSum.
     */
    public void showPopupWindow(View view, List<PopupItem> name_list, String sectionSum) {
        //PopupWindow布局文件
        final View contentView = LayoutInflater.from(this).inflate(R.layout.fragment_popup,null);
        //绑定布局中的控件
        ListView listView = contentView.findViewById(R.id.list_view);
        Button button = contentView.findViewById(R.id.popupButton);
        TextView sumSection = contentView.findViewById(R.id.section_sum);
        sumSection.setText("总计" + sectionSum + "章");
        // The cast holds for the call in postJsonSection, which always passes an ArrayList.
        listView.setAdapter(new MyAdapter<PopupItem>((ArrayList<PopupItem>) name_list, R.layout.fragment_popup_item) {
            @Override
            public void bindView(ViewHolder holder, PopupItem item) {
                // 设置值
                holder.setText(R.id.item_txt, item.getContent());
            }
        });
        //新建PopupWindow并设置界面和大小
        popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 使其聚集
        popupWindow.setFocusable(true);
        // 设置可触摸
        popupWindow.setTouchable(true);
        // The window spans the full width and is placed at the bottom of the decor view, offset 50
        // pixels from that edge.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 50);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null and isShowing checks make further taps harmless once the window is
                // gone.
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                SharedPreferences sp = getSharedPreferences("Token", Context.MODE_PRIVATE);
                String token = sp.getString("token", null);
                // The chapter title is read back from the clicked row's item_txt, the same text
                // the adapter wrote from the PopupItem, and is sent as bookSection.
                TextView viewTextItem = view.findViewById(R.id.item_txt);
                String bookSection = viewTextItem.getText().toString();
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            postJsonSectionContent(token, bookName, bookSection);
                        } catch (IOException e) {
                            runOnUiThread(() -> Toast.makeText(getApplicationContext(), "网络不给力", Toast.LENGTH_SHORT).show());
                        }
                    }
                }).start();
                // The window closes at once, without waiting for the content request started
                // above.
                popupWindow.dismiss();
            }
        });
    }

    /**
     * Sends {"bookName": bookName} as JSON to service_url + "/getBookSection" with a blocking
     * call, so the caller must be off the main thread.
     */
    private void postJsonSection(String token, String bookName ) throws IOException {
        List<PopupItem> name_list = new ArrayList<PopupItem>();
        String url = getString(R.string.service_url) + "/getBookSection";
        Log.d("section url", url);
        String bodydata = "";
        try{
            JSONObject json = new JSONObject();
            json.put("bookName", bookName);
            bodydata = json.toString();
        }catch(Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(bodydata, MediaType.parse("application/json;charset=utf-8"));
        OkHttpClient okHttpClient = new OkHttpClient();

        //创建Headers
        Headers headers = new Headers.Builder().add("Authorization", token).build();
        //创建Post请求Request，并设置body
        Request request = new Request.Builder().headers(headers).post(body).url(url).build();
        //创建客户端发送请求
        Call call = okHttpClient.newCall(request);

        // execute blocks until the reply arrives; a refused connection reaches the caller as
        // ConnectException, which shows the network toast.
        Response resp = call.execute();
        resp_str_two = resp.body().string();
        Map<String, Object> resp_map = (Map<String, Object>) JSONObject.parse(resp_str_two);
        // sectionSum is read before the status check; String.valueOf turns a missing key into
        // "null", which would appear in the popup's total.
        String sectionSum = String.valueOf(resp_map.get("sectionSum"));
        // Success needs code equal to the string "200" and msg equal to "success"; any other reply
        // shows the no-such-book toast.
        if ((resp_map.get("code")).equals("200") && (resp_map.get("msg")).equals("success")) {
            // data must be a JSON array of objects; each object's bookSection becomes one
            // PopupItem, kept in server order.
            for(Object book:JSONObject.parseArray(String.valueOf(resp_map.get("data"))))
            {
                Map<String, Object> section_map = (Map<String, Object>) JSONObject.parse(book.toString());

                PopupItem popupItem = new PopupItem(String.valueOf(section_map.get("bookSection")));
                name_list.add(popupItem);
            }
            View rootView = getWindow().getDecorView();

            // This runs on the worker thread, so the popup is shown on the main thread.
            runOnUiThread(() -> showPopupWindow(rootView, name_list, sectionSum));

        }
        else {
            runOnUiThread(() -> Toast.makeText(this, "没有此书籍", Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Same request pattern as postJsonSection, but posts bookName and bookSection to service_url +
     * "/getSectionContent".
     */
    private void postJsonSectionContent(String token, String bookName, String bookSection ) throws IOException {
        List<PopupItem> name_list = new ArrayList<PopupItem>();
        String url = getString(R.string.service_url) + "/getSectionContent";
        String bodydata = "";
        try{
            JSONObject json = new JSONObject();
            json.put("bookName", bookName);
            json.put("bookSection", bookSection);
            bodydata = json.toString();
        }catch(Exception e){
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(bodydata, MediaType.parse("application/json;charset=utf-8"));
        OkHttpClient okHttpClient = new OkHttpClient();

        //创建Headers
        Headers headers = new Headers.Builder().add("Authorization", token).build();
        //创建Post请求Request，并设置body
        Request request = new Request.Builder().headers(headers).post(body).url(url).build();
        //创建客户端发送请求
        Call call = okHttpClient.newCall(request);

        Response resp = call.execute();
        resp_str_two = resp.body().string();
        Map<String, Object> resp_map = (Map<String, Object>) JSONObject.parse(resp_str_two);


        if ((resp_map.get("code")).equals("200") && (resp_map.get("msg")).equals("success")) {
            JSONArray ja = JSONObject.parseArray(String.valueOf(resp_map.get("data")));
            Map<String, Object> section_map = null;
         // Each pass overwrites section_map, so after the loop it holds the map of the last
         // array element only, and that map supplies the three content strings.
         for(Object jo:ja) {
             section_map = (Map<String, Object>) JSONObject.parse(jo.toString());
             Log.d("map content", section_map.toString());
         }
            Bundle bundle = new Bundle();
            // PopupBook receives the chapter title and three content parts as String extras; a
            // missing key arrives as the text "null" because of String.valueOf.
            Intent intentPopupBook = new Intent(BookIntroduceActivity.this, PopupBook.class);
            intentPopupBook.putExtra("section", bookSection);
            intentPopupBook.putExtra("sectionContentOne", String.valueOf(section_map.get("sectionContentOne")));
            intentPopupBook.putExtra("sectionContentTwo", String.valueOf(section_map.get("sectionContentTwo")));
            intentPopupBook.putExtra("sectionContentThree", String.valueOf(section_map.get("sectionContentThree")));
            startActivity(intentPopupBook);


        }
        else {
            // A non-success reply shows the refresh-failed toast, posted to the UI thread from this
            // worker thread.
            runOnUiThread(() -> Toast.makeText(this, "刷新失败", Toast.LENGTH_SHORT).show());
        }
    }
}
