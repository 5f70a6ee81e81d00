/*
 * Shows a two-column grid of recommended items, first built from a bundled JSON file and then
 * extended one page at a time from a server when the user pulls to load more. onCreateView reads
 * the bundled data and the stored token, then calls init, which parses the entries into PageItem
 * objects in mData and binds the adapter. Later pages are fetched by postJsonInformation on a
 * worker thread, added to the same mData on the main thread and shown after a notify. Scroll
 * offsets are exchanged through two activity-scoped view models: this list publishes its own
 * offset and toggles nested scrolling from the other one's. Tapping an item opens ModelActivity
 * with that item's title, image URLs and sections.
 */
package com.example.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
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

public class FragmentRecommend extends Fragment {

    private RecyclerView recyclerViewOne;
    /**
     * Static, so every instance shares it and each onCreateView overwrites it.
     */
    private static View view;
    private final int heightY = 2311;
    private DefaultStringTwoAdapter myAdapter;
    private SmartRefreshLayout smartRefreshLayout;
    /**
     * Index 0 holds the JSON array of entries parsed by init; index 1 holds the total item count
     * as text, read by onLoadMore.
     */
    String[] recommendData;
    /**
     * The adapter is built on this list, so appending here and then notifying is how new pages
     * appear; init replaces it only before the adapter exists.
     */
    private List<PageItem> mData = new ArrayList<>();
    /**
     * Raw body of the most recent server response, shared by all instances.
     */
    private static String resp_str_two;
    private String token;
    private Context appContext;
    /**
     * Total item count as a string. It is reset from the bundled total on every load-more and then
     * replaced by the server's "total" once a request succeeds.
     */
    private String itemSum;
    /**
     * Next page to request, starting at 1 and assuming 8 items per page; see the check in
     * onLoadMore.
     */
    private int loadPage = 1;
    SharedPreferences preferences;

    private SharedDataViewModelTwo viewModelTwo;
    private SharedDataViewModel viewModel;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_recommend, container, false);
        smartRefreshLayout = view.findViewById(R.id.record_refresh_layout);
        recyclerViewOne = view.findViewById(R.id.recordListOne);
        // Pull-to-refresh is off; only load-more at the bottom is active.
        smartRefreshLayout.setEnableRefresh(false);
        // Scoped to the activity rather than the fragment, so other fragments in the same activity
        // get the same instances.
        viewModel = new ViewModelProvider(requireActivity()).get(SharedDataViewModel.class);
        viewModelTwo = new ViewModelProvider(requireActivity()).get(SharedDataViewModelTwo.class);
        recommendData = JsonUtil.readJson(getActivity(),"recommendInformation","recommendItemSum","recommend.json");
        preferences = getActivity().getSharedPreferences("Token",Context.MODE_PRIVATE);
        token = preferences.getString("token",null);
        appContext = getActivity().getApplicationContext();
        // Used below to scale the scroll thresholds to this device.
        int screenHeight = getResources().getDisplayMetrics().heightPixels;
        // Must run before the item-click listener is set, because init creates myAdapter.
        init();

        recyclerViewOne.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast works because GridLayoutManager extends LinearLayoutManager; getTop
                // gives the top edge of the first visible item relative to the list.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                View topView = layoutManager.findViewByPosition(layoutManager.findFirstVisibleItemPosition());
                int scrollY = topView.getTop();
                viewModelTwo.setYCoordinate(scrollY);
                // Reacts to the offset published by the other list through viewModel.
                viewModel.getYCoordinate().removeObservers(getViewLifecycleOwner());
                viewModel.getYCoordinate().observe(getViewLifecycleOwner(), new Observer<Integer>() {
                    @Override
                    public void onChanged(Integer integer) {
                        Log.d("YCoordinate", "New Y Coordinate recommend: " + integer);
                        // Thresholds are scaled from a reference screen height of heightY pixels
                        if((integer<=(int)(120*((double)screenHeight/heightY)))&&(smartRefreshLayout.getState()!=RefreshState.Loading)){
                            recyclerView.setNestedScrollingEnabled(true);
                        }else if((integer>=(int)(952*((double)screenHeight/heightY)))&&!("token".equals(token))&&(smartRefreshLayout.getState()!=RefreshState.Loading)){
                            recyclerView.setNestedScrollingEnabled(true);
                        }else if((integer>=(int)(565*((double)screenHeight/heightY)))&&("token".equals(token))&&(smartRefreshLayout.getState()!=RefreshState.Loading)){
                            recyclerView.setNestedScrollingEnabled(true);
                        }else{
                            recyclerView.setNestedScrollingEnabled(false);
                        }
                    }
                });


            }
        });

        smartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Resets the total from the bundled file before each load.
                itemSum = recommendData[1];
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Worked example with a total of 20: page 1 fetches (8 < 20), page 2
                        // fetches (16 < 20), and at page 3 no request is sent (24 ≥ 20).
                        if(loadPage*8<Integer.valueOf(itemSum)){
                            try {
                                // Blocking network call, so it runs on this worker thread and not
                                // on the main thread.
                                postJsonInformation(loadPage);
                            } catch (ConnectException e){
                                // A Toast needs a Looper, so it is posted to the main thread.
                                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext,"网络不给力",Toast.LENGTH_SHORT).show());
                                } catch (IOException e) {
                                    // Any other I/O failure is logged.
                                    Log.e("FragmentRecommend", "load more failed", e);
                                }
                        }
                        // The adapter and refresh layout may only be touched on the main thread,
                        // so the UI update is posted there.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                myAdapter.notifyDataSetChanged();
                                // Ending the Loading state also lets the scroll thresholds above
                                // enable nested scrolling again.
                                smartRefreshLayout.finishLoadMore();
                                // itemSum may have been replaced by the server total by now, so
                                // the page only advances while items remain by that count.
                                if(loadPage*8<Integer.valueOf(itemSum)){
                                    loadPage++;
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
                Intent intent = new Intent(getActivity(), ModelActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("title",item.getTitle());
                // The image URLs go in as a Serializable, while the sections go in as a string
                // array.
                bundle.putSerializable("imgUrl",item.getImgUrlData());
                bundle.putStringArray("content",item.getSectionData());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return view;
    }

    /**
     * Each entry needs an "imgUrl" object holding an "imgUrls" array, a "section" object holding a
     * "sections" array, and a "title". Every image path is prefixed with the service URL, and the
     * first one becomes the cover, so each entry needs at least one image.
     */
    public void init() {
        JSONArray arr = JSONObject.parseArray(recommendData[0]);
        mData = new ArrayList<>();
        for (int i = 0; i < arr.size(); i++) {
            Map map = (Map) JSONObject.parse(arr.get(i).toString());
            Map imgUrl = (Map) JSONObject.parse(map.get("imgUrl").toString());
            Map section = (Map) JSONObject.parse(map.get("section").toString());
            JSONArray imgUrlArray = JSONArray.parseArray(imgUrl.get("imgUrls").toString());
            JSONArray sectionArray = JSONArray.parseArray(section.get("sections").toString());
            List<String> stringList = new ArrayList<>();
            List<String> stringList2 = new ArrayList<>();
            for(Object obj:imgUrlArray){
                stringList.add(getString(R.string.service_url)+obj);
            }
            for(Object obj2:sectionArray){
                stringList2.add(obj2.toString());
            }
            String[] array = stringList.toArray(new String[0]);
            String[] array1 = stringList2.toArray(new String[0]);

            mData.add(new PageItem(getActivity().getString(R.string.service_url)+ JSONArray.parseArray(imgUrl.get("imgUrls").toString()).get(0).toString(),map.get("title").toString(),array,array1));

        }

        // Two columns.
        recyclerViewOne.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        recyclerViewOne.setItemAnimator(new DefaultItemAnimator());
        myAdapter = new DefaultStringTwoAdapter(R.layout.product_view_item_two, mData, getActivity().getApplicationContext());
        recyclerViewOne.setAdapter(myAdapter);

    }

    /**
     * Posts {"pageNumber": page} to the no-token query endpoint and waits for the reply, so it
     * must not run on the main thread. A successful reply's entries are parsed like init's and
     * added to mData on the main thread.
     */
    public void postJsonInformation(int page) throws IOException {

        String url = appContext.getString(R.string.service_url)+"/queryInformationNoToken";
        String postBody = "";
        Map resp_map;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNumber",page);
            postBody = jsonObject.toString();
        } catch (Exception e){
            e.printStackTrace();
        }
        RequestBody json_RequestBody = RequestBody.create(postBody, MediaType.parse("application/json;charset=utf-8"));
        OkHttpClient okHttpClient = new OkHttpClient();
        // Built empty; no extra headers are sent.
        Headers headers = new Headers.Builder()
                .build();

        Request request = new Request.Builder()
                .headers(headers)
                .post(json_RequestBody)
                .url(url)
                .build();

        Call call = okHttpClient.newCall(request);
        Response response = call.execute();

        // The body can be read only once, so it is kept as a string.
        resp_str_two = response.body().string();
        //JSON to Json Map
        resp_map = (Map) JSONObject.parse(resp_str_two);
        // The total is taken before the status is checked, so a failure reply still updates
        // itemSum.
        itemSum = resp_map.get("total").toString();


        // Success requires code "200" and msg "success", compared with equals.
        if(resp_map.get("code").equals("200")&&resp_map.get("msg").equals("success")){
            JSONArray arr = JSONObject.parseArray(String.valueOf(resp_map.get("data")));
            List<PageItem> newItems = new ArrayList<>();
            for(int i = 0;i<arr.size();i++){
                Map newMap = (Map) JSONObject.parse(arr.get(i).toString());
                Map imgUrl = (Map) JSONObject.parse(newMap.get("imgUrl").toString());
                Map section = (Map) JSONObject.parse(newMap.get("section").toString());
                JSONArray imgUrlArray = JSONArray.parseArray(imgUrl.get("imgUrls").toString());
                JSONArray sectionArray = JSONArray.parseArray(section.get("sections").toString());
                List<String> stringList = new ArrayList<>();
                List<String> stringList2 = new ArrayList<>();
                for(Object obj:imgUrlArray){
                    stringList.add(appContext.getString(R.string.service_url)+obj);
                }
                for(Object obj2:sectionArray){
                    stringList2.add(obj2.toString());
                }
                String[] array = stringList.toArray(new String[0]);
                String[] array1 = stringList2.toArray(new String[0]);
                newItems.add(new PageItem(appContext.getString(R.string.service_url)+ JSONArray.parseArray(imgUrl.get("imgUrls").toString()).get(0).toString(),newMap.get("title").toString(),array,array1));
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                mData.addAll(newItems);
                myAdapter.notifyDataSetChanged();
            });
        }else{
            // Posted to the main thread, as in onLoadMore, because this runs on the worker thread.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext, "获取数据失败", Toast.LENGTH_SHORT).show());

        }

    }




}
