/*
 * Shows a two-column grid of article items that starts from a bundled JSON file and grows page by
 * page from a server. onCreateView reads the local data, builds the list and adapter through init,
 * then wires three listeners. Scrolling exchanges the first item's top edge with other screens
 * through two activity-scoped view models to switch nested scrolling. Load-more runs
 * postJsonInformation on a worker thread and refreshes the grid on the main thread. A tap opens
 * ModelActivity with the item's content. mData, loadPage and itemSum are shared between the worker
 * and main threads.
 */
package com.example.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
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

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * A simple {@link Fragment} subclass.
 */
public class FragmentSz extends Fragment {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerViewOne;
    private DefaultStringTwoAdapter myAdapter;
    private List<PageItem> mData = new ArrayList<>();
    private String[] starData;
    private SharedDataViewModel viewModel;
    private SharedDataViewModelTwo viewModelTwo;
    /**
     * Divisor of the scale used below; on a 1155px screen the scale is about 0.4998.
     */
    private final int heightY=2311;
    /**
     * Next server page to request; advanced only on the main thread after a load, and only while
     * loadPage*8 is below itemSum.
     */
    private int loadPage=1;
    private static String resp_str_two;
    /**
     * Total item count as text: set from starData[1] at each load-more, then replaced by the
     * server's total inside postJsonInformation.
     */
    private String itemSum;
    SharedPreferences preferences;
    private static View view;
    private String token;
    private Context appContext;

    public FragmentSz() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_xz, container, false);
        smartRefreshLayout=view.findViewById(R.id.record_refresh_layout);
        recyclerViewOne=view.findViewById(R.id.recordListOne);
        smartRefreshLayout.setEnableRefresh(false);
        // Both models come from the activity's store, so other fragments of the same activity
        // share these instances and their values.
        viewModel=new ViewModelProvider(requireActivity()).get(SharedDataViewModel.class);
        viewModelTwo=new ViewModelProvider(requireActivity()).get(SharedDataViewModelTwo.class);
        // starData[0] holds the JSON array of items that init reads, and starData[1] holds the
        // total count that load-more uses.
        starData= JsonUtil.readJson(getActivity(),"starInformation","starItemSum","star.json");
        preferences=getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
        token=preferences.getString("token",null);
        appContext=getActivity().getApplicationContext();
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int screenHeight = displayMetrics.heightPixels;
        // init must run before the listeners below because it creates myAdapter, which
        // setOnItemClickListener needs.
        init();
        recyclerViewOne.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The cast holds because init sets a GridLayoutManager, which extends
                // LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // 获取RecyclerView中第一个可见子项的视图
                View firstVisibleView = layoutManager.findViewByPosition(firstVisibleItemPosition);
                int firstVisibleItemY = firstVisibleView.getTop();
                // Publishes this list's scroll position in pixels to whichever screen observes
                // viewModelTwo.
                viewModelTwo.setYCoordinate(firstVisibleItemY);
                // Reacts to the Y value another screen places in viewModel. Nested scrolling is on
                // when Y is at most 120*scale, or at least 952*scale with a token other than the
                // literal "token", or at least 565*scale when the token equals it. It is always
                // off while loading. With scale 0.4998 the cut points are 59, 475 and 282.
                viewModel.getYCoordinate().removeObservers(getViewLifecycleOwner());
                viewModel.getYCoordinate().observe(getViewLifecycleOwner(),integer -> {
                    // thresholds are laid out for a 2311px tall screen and scaled to the current one
                    double scale=screenHeight/(double)heightY;
                    if (integer<=(int)(120*scale)&&smartRefreshLayout.getState()!= RefreshState.Loading){
                        recyclerView.setNestedScrollingEnabled(true);
                    }else if (integer>=(int)(952*scale)&&!"token".equals(token)&&smartRefreshLayout.getState()!= RefreshState.Loading){
                        recyclerView.setNestedScrollingEnabled(true);
                    }else if(integer>=(int)(565*scale)&&"token".equals(token)&&smartRefreshLayout.getState()!= RefreshState.Loading){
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
                // The count is reset from the local file before each load, because the previous
                // postJsonInformation left the server total in itemSum.
                itemSum=starData[1];
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Log.d("loadPage",String.valueOf(loadPage));
                        Log.d("itemSum",itemSum);
                        // Pages are counted as 8 items: with itemSum 20, pages 1 and 2 are fetched
                        // (8 and 16 are below 20) and page 3 is not (24).
                        if (loadPage*8<Integer.valueOf(itemSum)){
                            try {
                                postJsonInformation(loadPage,"1");
                            } catch (ConnectException e) {
                                // Toast needs a Looper, so the toast is posted to the main thread.
                                new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext,"网络不给力", Toast.LENGTH_SHORT).show());
                            } catch (IOException e) {
                                Log.e("FragmentSz", "load more failed", e);
                            }
                        }
                        // The adapter refresh and finishLoadMore must run on the main thread, so
                        // they are posted there even when no page was fetched; this still ends the
                        // loading animation.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                myAdapter.notifyDataSetChanged();
                                smartRefreshLayout.finishLoadMore();
                                // Compared again with itemSum, which postJsonInformation may have
                                // changed to the server total, so the server's count decides
                                // whether a next page exists.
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
            public void onItemClick(View v, PageItem pageItem) {
                // ModelActivity receives the title, the full image URL array as a Serializable and
                // the section texts, under the keys title, imgUrl and content.
                Intent intent=new Intent(getActivity(), ModelActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("title",pageItem.getTitle());
                bundle.putSerializable("imgUrl",pageItem.getImgUrlData());
                bundle.putStringArray("content", pageItem.getSectionData());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        return view;
    }

    public void init(){
        // Each element must hold a title, an imgUrl object with an imgUrls array and a section
        // object with a sections array. The first imgUrls entry becomes the cover, so that array
        // must not be empty.
        JSONArray jsonArray=JSONObject.parseArray(starData[0]);
        mData=new ArrayList<>();
        for(int i=0;i<jsonArray.size();i++){
            Map<String,Object> pageItemMap=(Map) JSONObject.parse(jsonArray.get(i).toString());
            Map<String,Object> imgUrlMap=(Map)JSONObject.parse(pageItemMap.get("imgUrl").toString());
            Map<String,Object> sectionMap=(Map)JSONObject.parse(pageItemMap.get("section").toString());
            JSONArray imgUrlStrArray=JSONArray.parseArray(imgUrlMap.get("imgUrls").toString());
            JSONArray sectionStrArray=JSONArray.parseArray(sectionMap.get("sections").toString());
            List<String> imgUrlList=new ArrayList<>();
            List<String> sectionList=new ArrayList<>();
            for (Object obj : imgUrlStrArray) {
                imgUrlList.add(getString(R.string.service_url) + obj);
            }
            for (Object obj : sectionStrArray) {
                sectionList.add(obj.toString());
            }
            String[] imgUrlStr=imgUrlList.toArray(new String[0]);
            String[] sectionStr=sectionList.toArray(new String[0]);
            mData.add(new PageItem(getActivity().getString(R.string.service_url)+JSONArray.parseArray(imgUrlMap.get("imgUrls").toString()).get(0).toString(),pageItemMap.get("title").toString(),imgUrlStr,sectionStr));
        }
        // Two columns of product_view_item_two cells; the adapter is given mData, the list that
        // postJsonInformation later appends to.
        recyclerViewOne.setLayoutManager(new GridLayoutManager(getActivity(),2));
        recyclerViewOne.setItemAnimator(new DefaultItemAnimator());
        myAdapter=new DefaultStringTwoAdapter(R.layout.product_view_item_two, mData, getActivity().getApplicationContext());
        recyclerViewOne.setAdapter(myAdapter);
    }

    public void postJsonInformation(int page,String category) throws IOException {
        // Sends a POST whose body is {"pageNumber":page,"category":category}. call.execute()
        // blocks, so this must be called off the main thread, as the load-more worker does.
        String url=appContext.getString(R.string.service_url)+"/queryInformation";
        String jsonStr="";
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("pageNumber", page);
            jsonObject.put("category", category);
            jsonStr = jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody requestBody=RequestBody.create(jsonStr,MediaType.parse("application/json;charset=utf-8"));
        OkHttpClient client=new OkHttpClient();
        Headers headers=new Headers.Builder()
                .build();
        Request request=new Request.Builder()
                .url(url)
                .headers(headers)
                .post(requestBody)
                .build();
        Call call=client.newCall(request);
        // A ConnectException from an unreachable server propagates to the caller, which shows a
        // toast; other IOExceptions are logged there.
        Response response=call.execute();
        resp_str_two =response.body().string();
        Map<String,Object> responseMap=(Map<String, Object>)JSONObject.parse(resp_str_two);
        // total is read before the status check, so itemSum updates even when the data is
        // rejected.
        itemSum=responseMap.get("total").toString();
        // Items are added only when code equals "200" and msg equals "success"; each one is parsed
        // in the same shape as in init and appended to mData.
        if(responseMap.get("code").equals("200")&&responseMap.get("msg").equals("success")) {
            JSONArray jsonArray= JSONObject.parseArray(String.valueOf(responseMap.get("data")));
            List<PageItem> newItems=new ArrayList<>();
            for(int i=0;i<jsonArray.size();i++){
                Map<String,Object> pageItemMap=(Map) JSONObject.parse(jsonArray.get(i).toString());
                Map<String,Object> imgUrlMap=(Map)JSONObject.parse(pageItemMap.get("imgUrl").toString());
                Map<String,Object> sectionMap=(Map)JSONObject.parse(pageItemMap.get("section").toString());
                JSONArray imgUrlStrArray= JSONArray.parseArray(imgUrlMap.get("imgUrls").toString());
                JSONArray sectionStrArray= JSONArray.parseArray(sectionMap.get("sections").toString());
                List<String> imgUrlList=new ArrayList<>();
                List<String> sectionList=new ArrayList<>();
                for (Object obj : imgUrlStrArray) {
                    imgUrlList.add(appContext.getString(R.string.service_url) + obj);
                }
                for (Object obj : sectionStrArray) {
                    sectionList.add(obj.toString());
                }
                String[] imgUrlStr=imgUrlList.toArray(new String[0]);
                String[] sectionStr=sectionList.toArray(new String[0]);
                newItems.add(new PageItem(appContext.getString(R.string.service_url)+ JSONArray.parseArray(imgUrlMap.get("imgUrls").toString()).get(0).toString(), pageItemMap.get("title").toString(),imgUrlStr,sectionStr));
            }
            new Handler(Looper.getMainLooper()).post(() -> {
                mData.addAll(newItems);
                myAdapter.notifyDataSetChanged();
            });
        }else{
            // The toast is posted to the main thread, because this method runs on the load-more
            // worker thread.
            new Handler(Looper.getMainLooper()).post(() -> Toast.makeText(appContext,"获取数据失败", Toast.LENGTH_SHORT).show());
        }
    }
}
