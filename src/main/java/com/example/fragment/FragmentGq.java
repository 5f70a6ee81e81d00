/*
 * Displays a two-column grid of items, first built from a bundled JSON file and then extended page
 * by page from a server when the user pulls up to load more. init parses the local data into
 * PageItem objects in mData and attaches the adapter. The load-more listener fetches further pages
 * on a worker thread through postJsonInformation, which appends to the same mData, then posts back
 * to the main thread to refresh the list. A scroll listener publishes the grid's position through
 * one shared view model, and an outer Y coordinate read from another switches the grid's nested
 * scrolling on or off.
 */
package com.example.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.example.bean.PageItem;
import com.example.tcmadapter.CustomBaseAdapter;
import com.example.tcmadapter.DefaultStringTwoAdapter;
import com.example.tcmapp.ModelActivity;
import com.example.tcmapp.R;
import com.example.utils.JsonUtil;
import com.example.utils.SharedDataViewModel;
import com.example.utils.SharedDataViewModelTwo;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.io.IOException;
import java.net.ConnectException;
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

public class FragmentGq extends Fragment {
    private static View view;
    private RecyclerView recyclerViewOne;
    private String[] animalData;
    private DefaultStringTwoAdapter myAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Backing list for the grid. init replaces it, postJsonInformation appends to it through a post
     * to the main thread, and new items appear only after the main thread calls notifyDataSetChanged.
     */
    private List<PageItem> mData = new ArrayList<>();
    /**
     * Next page to request. It starts at 1 and grows by one after a fetch round only while
     * loadPage * 8 is still below itemSum.
     */
    private int loadPage = 1;
    /**
     * Total item count as a string, taken from animalData[1] and then overwritten by the server's
     * "total" after each fetch.
     */
    private String itemSum;
    private static String resp_str_two;
    private SharedDataViewModel viewModel;
    private SharedDataViewModelTwo viewModelTwo;
    /**
     * The Y thresholds below are scaled by screenHeight / heightY.
     */
    private final int heightY = 2311; // 对应手机Y轴高度
    SharedPreferences preferences;
    private String token;
    private Context appContext;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View view = inflater.inflate(R.layout.fragment_gq, container, false);
        smartRefreshLayout = view.findViewById(R.id.record_refresh_layout);
        recyclerViewOne = view.findViewById(R.id.recordListOne);
        // 关闭下拉刷新
        smartRefreshLayout.setEnableRefresh(false);
        viewModel = new ViewModelProvider(requireActivity()).get(SharedDataViewModel.class);
        viewModelTwo = new ViewModelProvider(requireActivity()).get(SharedDataViewModelTwo.class);
        // Index 0 holds the JSON array that init parses; index 1 holds the item count used as
        // itemSum.
        animalData = JsonUtil.readJson(getActivity(),"animalInformation", "animalItemSum", "animal.json");
        preferences = getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
        // Null when nothing has been stored. The scroll observer compares this value with the
        // literal "token" to choose a threshold.
        token = preferences.getString("token", null);
        appContext = getActivity().getApplicationContext();
        final DisplayMetrics dm = getResources().getDisplayMetrics();
        final int screenHeight = dm.heightPixels;
        // Must run before setOnItemClickListener below, because init creates myAdapter.
        init();
        recyclerViewOne.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scrollY = 0;
                // The cast holds because init installs a GridLayoutManager, which extends
                // LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // 获取第一个可见位置的视图
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                View firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition);
                if (firstVisibleView != null){
                    // Top edge of the first visible child relative to the grid. It is 0 or
                    // negative as items scroll up.
                    scrollY = firstVisibleView.getTop();
                    viewModelTwo.setYCoordinate(scrollY);
                }
                // Each scroll event replaces the observer on the outer Y coordinate, and that
                // observer decides nested scrolling from the value.
                viewModel.getYCoordinate().removeObservers(getViewLifecycleOwner());
                viewModel.getYCoordinate().observe(getViewLifecycleOwner(), yCoordinate -> {
                    // 根据外层滑动位置切换recyclerViewOne的嵌套滑动
                    if (yCoordinate <= (int)(((double)screenHeight/heightY) * 120) && smartRefreshLayout.getState() != RefreshState.Loading){
                        recyclerView.setNestedScrollingEnabled(true);
                    }else if(yCoordinate >= (int)(((double)screenHeight/heightY) * 952) && !"token".equals(token) && smartRefreshLayout.getState() != RefreshState.Loading){
                        recyclerView.setNestedScrollingEnabled(true);
                    }else if(yCoordinate >= (int)(((double)screenHeight/heightY) * 565) && "token".equals(token) && smartRefreshLayout.getState() != RefreshState.Loading){
                        recyclerView.setNestedScrollingEnabled(true);
                    }else{
                        recyclerView.setNestedScrollingEnabled(false);
                    }
                });
            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // 获取当前总条目数
                itemSum = animalData[1];
                // The request is synchronous, so it runs on its own thread to keep it off the main
                // thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // 判断是否还有未加载的条目
                        if ((loadPage *8) < Integer.valueOf(itemSum)){
                            try {
                                // 子线程
                                postJsonInformation(loadPage, "0");
                            }catch (ConnectException e){
                                // A Toast needs a Looper, so the network error is shown from
                                // the main thread.
                                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, "网络不给力", Toast.LENGTH_SHORT).show());
                            }catch (IOException e){
                                // Any other I/O failure is logged, and the footer is still
                                // finished below.
                                e.printStackTrace();
                            }
                        }
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                myAdapter.notifyDataSetChanged();
                                // Called even when no page was fetched, so the footer always
                                // leaves the loading state.
                                smartRefreshLayout.finishLoadMore();
                                // 判断是否还有未加载的条目
                                if ((loadPage * 8) < Integer.valueOf(itemSum)){
                                    loadPage = loadPage + 1;
                                }
                            }
                        });
                    }
                }).start();
            }
        });

        myAdapter.setOnItemClickListener(new CustomBaseAdapter.OnItemClickListener<PageItem>() {
            @Override
            public void onItemClick(View view, PageItem data) {
                Intent intent = new Intent(getActivity(), ModelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title", data.getTitle());
                bundle.putSerializable("imgUrl", data.getImgUrlData());
                bundle.putStringArray("content", data.getSectionData());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

        return view;
    }

    public void init(){
        List<String> imgUrls;
        List<String> sections;
        mData = new ArrayList<>();
        // Each element carries an imgUrl object holding an imgUrls array, a section object holding
        // a sections array, and a title.
        JSONArray jsonArray = JSONObject.parseArray(animalData[0]);
        for (int i =0 ; i < jsonArray.size(); i++){
            Map<String, Object> itemMap = (Map<String, Object>) JSONObject.parse(jsonArray.get(i).toString());
            Map<String, Object> imgUrlMap = (Map<String, Object>) JSONObject.parse(itemMap.get("imgUrl").toString());
            Map<String, Object> sectionMap = (Map<String, Object>) JSONObject.parse(itemMap.get("section").toString());
            JSONArray imgUrlArray = JSONArray.parseArray(imgUrlMap.get("imgUrls").toString());
            JSONArray sectionArray = JSONArray.parseArray(sectionMap.get("sections").toString());
            imgUrls = new ArrayList<>();
            sections = new ArrayList<>();
            for (Object p: imgUrlArray){
                // Stored paths are relative, so the service_url string resource is prefixed to
                // each one.
                imgUrls.add(getString(R.string.service_url) + p);
            }
            for (Object p: sectionArray){
                sections.add(p.toString());
            }
            String [] imgUrl = imgUrls.toArray(new String[0]);
            String [] section1 = sections.toArray(new String [0]);
            mData.add(new PageItem(
                    getActivity().getString(R.string.service_url) + JSONArray.parseArray(imgUrlMap.get("imgUrls").toString()).get(0).toString(),
                    itemMap.get("title").toString(),
                    imgUrl,
                    section1));
        }

        recyclerViewOne.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyclerViewOne.setItemAnimator(new DefaultItemAnimator());
        // The adapter is created here, so each call to init replaces the previous adapter and its
        // list.
        myAdapter = new DefaultStringTwoAdapter(R.layout.product_view_item_two, mData, getActivity().getApplicationContext());
        recyclerViewOne.setAdapter(myAdapter);
    }

    public void postJsonInformation(int pageNumber, String category) throws IOException {
        String url = appContext.getString(R.string.service_url) + "/queryInformation";
        String jsonString = "";
        try {
            // The body is {"pageNumber": n, "category": c}. If building it fails, jsonString stays
            // empty and that empty string is sent.
            JSONObject json = new JSONObject();
            json.put("pageNumber", pageNumber);
            json.put("category", category);
            jsonString = json.toString();
        } catch (Exception e){
            e.printStackTrace();
        }
        RequestBody requestBody = RequestBody.create(jsonString,MediaType.parse("application/json;charset=utf-8"));
        OkHttpClient client = new OkHttpClient();
        Headers headers = new Headers.Builder()
                .build();
        Request request = new Request.Builder()
                .headers(headers)
                .post(requestBody)
                .url(url)
                .build();
        Call call = client.newCall(request);
        // Blocking call that throws IOException, including ConnectException, to the caller. This
        // is why the caller runs it on a worker thread.
        Response response = call.execute();
        List<String> imgUrls;
        List<String> sections;
        List<PageItem> newItems = new ArrayList<>();
        resp_str_two = response.body().string();
        Map<String, Object> jsonResponse = (Map<String, Object>) JSONObject.parse(resp_str_two);

        // Total is read before the status check, so itemSum follows the server even when the
        // response reports failure.
        itemSum = jsonResponse.get("total").toString();
        Object responseCode = jsonResponse.get("code");
        Object responseMsg = jsonResponse.get("msg");
        // Both values are compared as strings: the check passes only when code is the string "200"
        // and msg is "success".
        if (responseCode.equals("200") && responseMsg.equals("success")){
            // Each data entry has the same shape as the local items, is parsed the same way as in
            // init, and is appended after the existing items.
            JSONArray jsonArray = JSONObject.parseArray(String.valueOf(jsonResponse.get("data")));
            for (int i =0 ; i < jsonArray.size(); i++){
                Map<String, Object> itemMap = (Map<String, Object>) JSONObject.parse(jsonArray.get(i).toString());
                Map<String, Object> imgUrlMap = (Map<String, Object>) JSONObject.parse(itemMap.get("imgUrl").toString());
                Map<String, Object> sectionMap = (Map<String, Object>) JSONObject.parse(itemMap.get("section").toString());
                JSONArray imgUrlArray = JSONArray.parseArray(imgUrlMap.get("imgUrls").toString());
                JSONArray sectionArray = JSONArray.parseArray(sectionMap.get("sections").toString());
                imgUrls = new ArrayList<>();
                sections = new ArrayList<>();
                for (Object p: imgUrlArray){
                    imgUrls.add(appContext.getString(R.string.service_url) + p);
                }
                for (Object p: sectionArray){
                    sections.add(p.toString());
                }
                String [] imgUrl = imgUrls.toArray(new String[0]);
                String [] section1 = sections.toArray(new String [0]);
                newItems.add(new PageItem(appContext.getString(R.string.service_url)
                        + JSONArray.parseArray(imgUrlMap.get("imgUrls").toString()).get(0).toString(),
                        itemMap.get("title").toString(),
                        imgUrl,
                        section1));
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                mData.addAll(newItems);
                myAdapter.notifyDataSetChanged();
            });
        }else{
            // Shows the message from the main thread, since this runs on the worker thread.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, "获取数据失败", Toast.LENGTH_SHORT).show());
        }
    }
}
