/*
 * Shows a two-column grid of page items, first built from a bundled JSON source and then grown
 * page by page from the server when the user pulls to load more. init parses liveData[0] into
 * mData and creates the adapter. The load-more listener runs postJsonInformation on a worker
 * thread, which appends to mData through a main-thread post, and then posts back to the main
 * thread to refresh the adapter and advance loadPage. A scroll listener reports the first visible
 * item's top offset through one shared view model and, driven by the other, turns nested
 * scrolling on or off. Tapping an item opens ModelActivity.
 */
package com.example.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class FragmentXl extends Fragment {
    private RecyclerView recyclerViewOne;
    private static View view ;
    private SmartRefreshLayout smartRefreshLayout;
    private SharedDataViewModel viewModel;
    private SharedDataViewModelTwo viewModelTwo;
    private DefaultStringTwoAdapter myAdapter;
    private String token;
    private Context appContext;
    /**
     * Filled by JsonUtil.readJson: index 0 holds the JSON array of items and index 1 holds the
     * total item count as text.
     */
    private String[] liveData;
    /**
     * Reset from liveData[1] at the start of each load-more, then replaced by the server's "total"
     * once a page is fetched.
     */
    private String itemSum;
    SharedPreferences preferences;
    private static String resp_str_two;
    /**
     * Shared by the adapter and the worker thread; postJsonInformation's items are appended here
     * on the main thread, which then notifies the adapter.
     */
    private List<PageItem> mData = new ArrayList<>();
    /**
     * Next page to request; only the main-thread callback advances it, after a fetch has finished.
     */
    private int loadPage = 1;
    /**
     * The thresholds below are given for a screen this many pixels high and are scaled by
     * screenHeight / heightY.
     */
    private final int heightY = 2311;
    @Nullable
    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_xl,container,false);
        smartRefreshLayout = view.findViewById(R.id.record_refresh_layout);
        recyclerViewOne = view.findViewById(R.id.recordListOne);
        smartRefreshLayout.setEnableRefresh(false);
        // Both view models are scoped to the activity, so other fragments in the same activity get
        // the same instances.
        viewModel = new ViewModelProvider(requireActivity()).get(SharedDataViewModel.class);
        viewModelTwo = new ViewModelProvider(requireActivity()).get(SharedDataViewModelTwo.class);
        liveData = JsonUtil.readJson(getActivity(),"liveInformation","liveItemSum","live.json");
        preferences = getActivity().getSharedPreferences("Token",Context.MODE_PRIVATE);
        // Null when no token was ever saved; the scroll logic compares it against the literal
        // "token".
        token = preferences.getString("token",null);
        appContext = getActivity().getApplicationContext();
        // 获取屏幕高度
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Must run before setOnItemClickListener below, because init is what creates myAdapter.
        init();
        recyclerViewOne.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
//               在这里获取当前滑动的距离
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Reads the top edge of the first visible row, which is the value published to
                // viewModelTwo.
                View firstItemView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                int top = firstItemView.getTop();
                viewModelTwo.setYCoordinate(top);
                // Nested scrolling is enabled when the observed Y is at most the low threshold or
                // at least the upper one, and never while a load-more is running. The upper
                // threshold is 952 with a real token and 565 when the token equals "token". Each
                // threshold is scaled by screen height: on a 1155-pixel screen, 120 becomes
                // (int)(120 × 1155/2311) = 59 and 952 becomes 475.
                viewModel.getYCoordinate().removeObservers(getViewLifecycleOwner());
                viewModel.getYCoordinate().observe(getViewLifecycleOwner(), integer -> {
                    //                保证隐藏，显示 标题
                    if (integer <= (int) (120 * ((double)(screenHeight)/(double)(heightY)))  && smartRefreshLayout.getState() != RefreshState.Loading) {
//                滚动距离小于 120，设置为 true
                        recyclerView.setNestedScrollingEnabled(true);
                    } else if (integer >= (int) (952* ((double)(screenHeight)/(double)(heightY))) && !"token".equals(token) && smartRefreshLayout.getState() != RefreshState.Loading) {
//                        用户登录后，滚动距离大于 952，设置为 true
                        recyclerView.setNestedScrollingEnabled(true);
                    }else if (integer >= (int) (565* ((double)(screenHeight)/(double)(heightY))) && "token".equals(token) && smartRefreshLayout.getState() != RefreshState.Loading) {
//                        状态为未登录
                        recyclerView.setNestedScrollingEnabled(true);
                    } else {
                        recyclerView.setNestedScrollingEnabled(false);
                    }
                });
            }
        });

        // Runs on a worker thread because postJsonInformation makes a blocking network call.
        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                itemSum = liveData[1];
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Pages hold eight items. With a total of 20, pages 1 and 2 are fetched (8
                        // < 20, 16 < 20); at loadPage 3 the check 24 < 20 fails, so nothing more
                        // is requested.
                        if ((loadPage*8) < Integer.valueOf(itemSum)){
                            try {
                                postJsonInformation(loadPage,"2");
                            } catch (ConnectException e) {
                                // Toast needs a Looper, so the message is shown on the main
                                // thread.
                                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext,"网络不给力",Toast.LENGTH_SHORT).show());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Posted only after the fetch returns, so the new rows are already in
                        // mData when the adapter is notified.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                myAdapter.notifyDataSetChanged();
                                smartRefreshLayout.finishLoadMore();
                                // Uses the same bound as the fetch, now with the server's total if
                                // a page arrived, so loadPage stops growing once all pages are in.
                                if ((loadPage*8) < Integer.valueOf(itemSum)){
                                    loadPage += 1;
                                }
                            }
                        });
                    }
                }).start();
            }
        });

        myAdapter.setOnItemClickListener(new CustomBaseAdapter.OnItemClickListener<PageItem>() {
            @Override
            public void onItemClick(View view, PageItem item) {
                // ModelActivity receives the item's title, its full image URL array and its
                // section strings under the keys title, imgUrl and content.
                Intent intent = new Intent(getActivity(),ModelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title",item.getTitle());
                bundle.putSerializable("imgUrl",item.getImgUrlData());
                bundle.putStringArray("content",item.getSectionData());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Expects each array element to be an object with a title, an imgUrl object holding an imgUrls
     * array, and a section object holding a sections array. It replaces mData with a new list,
     * which the adapter created at the end then holds.
     */
    public void init(){
        JSONArray jsonArray =  JSONObject.parseArray(liveData[0]);
        mData = new ArrayList<>();
        for (int i = 0 ; i<jsonArray.size();i++){
            Map<String,Object> map = (Map<String,Object>) JSONObject.parse(jsonArray.get(i).toString());
            Map<String,Object> imgUrlMap = (Map<String,Object>) JSONObject.parse(map.get("imgUrl").toString());
            Map<String,Object> sectionMap = (Map<String,Object>) JSONObject.parse(map.get("section").toString());
            JSONArray imgUrlJsonArray = JSONArray.parseArray(imgUrlMap.get("imgUrls").toString());
            JSONArray sectionJsonArray = JSONArray.parseArray(sectionMap.get("sections").toString());
            List<String> finalImgUrlData = new ArrayList<>();
            List<String> finalSectionString = new ArrayList<>();
            for (Object j: imgUrlJsonArray){
                // Each image path is prefixed with the service_url string resource to form a full
                // URL.
                finalImgUrlData.add(getString(R.string.service_url)+j);
            }
            for (Object j:sectionJsonArray){
                finalSectionString.add(j.toString());
            }
            String[] listImgUrl = finalImgUrlData.toArray(new String[0]);
            String[] listSectionData = finalSectionString.toArray(new String[0]);
            // The cover image is the first imgUrls entry, so every item needs at least one image
            // path, or get(0) throws.
            mData.add(new PageItem(getActivity().getString(R.string.service_url)+JSONArray.parseArray(imgUrlMap.get("imgUrls").toString()).get(0).toString(),map.get("title").toString(),listImgUrl,listSectionData));
        }
        // Two columns; GridLayoutManager extends LinearLayoutManager, which is why the scroll
        // listener's cast holds.
        recyclerViewOne.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyclerViewOne.setItemAnimator(new DefaultItemAnimator());
        myAdapter = new DefaultStringTwoAdapter(R.layout.product_view_item_two,mData,getActivity().getApplicationContext());
        recyclerViewOne.setAdapter(myAdapter);
    }

    /**
     * Synchronous: it posts the page request, then parses the reply on the calling thread and
     * appends its items to mData on the main thread.
     */
    public void postJsonInformation(int pageNumber,String category) throws IOException {
        String url = appContext.getString(R.string.service_url) + "/queryInformation";
        String json = "";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNumber",pageNumber);
            jsonObject.put("category",category);
            // Produces a body such as {"pageNumber":2,"category":"2"}.
            json = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestbody = RequestBody.create(json,MediaType.parse("application/json;charset=utf-8"));
        OkHttpClient httpClient = new OkHttpClient();
        Headers headers = new Headers.Builder().build();
        Request request = new Request.Builder().headers(headers).post(requestbody).url(url).build();
        // execute() blocks until the reply arrives, so this must not be called on the main thread.
        Response responses = httpClient.newCall(request).execute();
        resp_str_two = responses.body().string();
        Map<String,Object> newMap = (Map<String,Object>) JSONObject.parse(resp_str_two);
        // itemSum is updated before the code check, so even a reply that fails the check changes
        // the total used by the load-more bound.
        itemSum = newMap.get("total").toString();

        // code must be the JSON string "200"; a numeric value parses to a number and does not
        // equal the string.
        if (newMap.get("code").equals("200") && newMap.get("msg").equals("success")){
            JSONArray jsonArray = JSONObject.parseArray(String.valueOf(newMap.get("data")));
            List<PageItem> newItems = new ArrayList<>();
            for (int i = 0; i<jsonArray.size(); i++){
                Map<String,Object> map = (Map<String,Object>) JSONObject.parse(jsonArray.get(i).toString());
                Map<String,Object> imgUrlMap = (Map<String,Object>) JSONObject.parse(map.get("imgUrl").toString());
                Map<String,Object> sectionMap = (Map<String,Object>) JSONObject.parse(map.get("section").toString());
                JSONArray imgUrlJsonArray = JSONArray.parseArray(imgUrlMap.get("imgUrls").toString());
                JSONArray sectionJsonArray = JSONArray.parseArray(sectionMap.get("sections").toString());
                List<String> finalImgUrlData = new ArrayList<>();
                List<String> finalSectionString = new ArrayList<>();
                for (Object j:imgUrlJsonArray){
                    finalImgUrlData.add(appContext.getString(R.string.service_url)+j);
                }
                for (Object j : sectionJsonArray){
                    finalSectionString.add(j.toString());
                }
                String[] listImgUrl = finalImgUrlData.toArray(new String[0]);
                String[] listSectionData = finalSectionString.toArray(new String[0]);
                // Items are built exactly as in init, so server pages and bundled items render the
                // same way.
                newItems.add(new PageItem(appContext.getString(R.string.service_url)+JSONArray.parseArray(imgUrlMap.get("imgUrls").toString()).get(0).toString(),map.get("title").toString(),listImgUrl,listSectionData));
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                mData.addAll(newItems);
                myAdapter.notifyDataSetChanged();
            });
        }else {
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext,"获取数据失败",Toast.LENGTH_SHORT).show());
        }
    }

}
