/*
 * Builds a fixed list of twelve classical Chinese medicine books, shows their covers and titles in
 * a grid, and opens a detail screen for the tapped book. onCreateView inflates the layout and
 * finds the grid, then init fills mData, binds it through a MyAdapter subclass and installs a
 * click listener. The list is the shared state: the adapter renders it and the listener reads the
 * same list by position, so both see the books in the order they were added. Each tap copies the
 * book's four fields into an Intent bundle for BookIntroduceActivity.
 */
package com.example.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.fragment.app.Fragment;

import com.example.bean.BookItemService;
import com.example.tcmadapter.MyAdapter;
import com.example.tcmapp.BookIntroduceActivity;
import com.example.tcmapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 中医书籍界面
 * **/
public class FragmentMedicineBookNetwork extends Fragment {
    private Context mContext;
    private GridView gridView;
    private List<BookItemService> mData;//书籍列表
    /**
     * Stays null until init runs, and init creates a new one on every call.
     */
    private MyAdapter<BookItemService> myAdapter = null;
    /**
     * 数据
     * **/
    //金匮要略
    private  String jkIntroduce = "《金匮要略》是我国东汉著名医学家张仲景所著《伤寒杂病论》的杂病部分，也是我国现存最早的一部论述杂病诊治的专书，原名《金匮要略方论》。全书分上、中、下三卷，共25篇，载疾病60余种，收方剂262首。所述病证以内科杂病为主，兼及外科、妇科疾病及急救猝死、饮食禁忌等内容。被后世誉为“方书之祖”。";
    //难经
    private   String njIntroduce = "《难经》原名《黄帝内经八十一难》，是传为战国时期秦越人所撰的中医古典理论书籍，又名《八十一难》《黄帝八十一难经》。《难经》共有八十一难，分别论述了脉学、经络、藏象、疾病、腧穴、治疗等医学内容，是对《内经》相关内容的补充与阐发。《难经》既是对《黄帝内经》脉学理论的发展，又为仲景临床平脉辨证体系的形成奠定了基础。";
    //古方八阵
    private  String gfIntroduce = "《古方八阵》为明代药书，共录新方186方，古方1533方，其后的妇人、小儿、痘疹、外科古方收妇科186方，儿科199方，痘疹173方，外科374方及砭法、灸法12种。";
    //药性赋
    private  String yxfIntroduce = "《药性赋》，原书未著撰人，据考证约为金元时代作品。原为中医初学中药的启蒙书。该书将248种常用中药按药性分寒、热、温、平四类，用韵语编写成赋体，言简意赅，朗朗上口，便于诵读记忆。尤其是对药性概括精辟，一经铭记在心，受用终生，颇受历代读者喜爱，长盛不衰。";
    //中医方剂大全
    private  String zyfjdaIntroduce = "内容简介：中医方剂大全。";
    //医学启源
    private   String yxqyIntroduce = "《医学启源》据传系金·张元素（洁古）为教其门人而作。书分三卷，上卷论脏腑、经脉、病因、主治心法等；中卷述《内经》主治备要及六气方治等；下卷为用药备旨。据文献考证，本书流传很少，点校者于20世纪60年代初，在北京中医研究院(即现在的“中国中医科学院”)图书馆见到一部摄影本，系明成化八年(1472)刻，该书脱误颇多，故点校者先据《中藏经》《内经》《素问玄机原病式》《宣明论方》《汤液本草》《本草发挥》等书仔细点校，继又据“元刻本”进行补校，使全书通顺可读。";
    //四圣心源
    private  String ssxyIntroduce = "《四圣心源》是清·黄元御撰写于1753年的医书，又名《医圣心源》。作者将黄帝、岐伯、秦越人、张仲景视为医中四圣。本书阐发《内经》、《难经》、《伤寒论》、《金匮要略》诸书蕴义。";
    //针灸大成
    private  String zjdcString = "《针灸大成》由明代杨继洲原著、靳贤补辑重编，于明万历二十九年(1601)刊行。共10卷。所述内容十分广泛，首论《内经》、《难经》中有关针灸的论述，其次有针灸歌赋";
    //黄帝内经
    private  String hdnjsString = "《黄帝内经》分《灵枢》《素问》两部分，是中国最早的医学典籍，传统医学四大经典著作之一。《黄帝内经》是一本综合性的医书，在黄老道家理论上建立了中医学上的“阴阳五行学说”、“脉象学说”、“藏象学说”、“经络学说”、“病因学说”、“病机学说”、“病症”、“诊法”、“论治”及“养生学”、“运气学”等学说。 其基本素材来源于中国古人对生命现象的长期观察、大量的临床实践以及简单的解剖学知识。《黄帝内经》奠定了人体生理、病理、诊断以及治疗的认识基础，是中国影响极大的一部医学著作，被称为医之始祖。";
    //伤寒论
    private  String shlString = "《伤寒论》为东汉张仲景所著中医经典著作，是一部阐述外感热病治疗规律的专著，全书12卷。现今遗存10卷22篇。";
    //神农本草经
    private   String snbcjString = "《神农本草经》又称《本草经》或《本经》，中医四大经典著作之一，作为现存最早的中药学著作约起源于神农氏，代代口耳相传，于东汉时期集结整理成书，成书非一时，作者亦非一人，秦汉时期众多医学家搜集、总结、整理当时药物学经验成果的专著，是对中国中医药的第一次系统总结。其中规定的大部分中药学理论和配伍规则以及提出的“七情和合”原则在几千年的用药实践中发挥了巨大作用，是中医药药物学理论发展的源头。神农本草经全书分三卷，载药365种，以三品分类法，分上、中、下三品，文字简练古朴，成为中药理论精髓。";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //初始化并找到组件
        View view = inflater.inflate(R.layout.fragment_medicine_book,container,false);
        // Must be assigned before init, which calls setAdapter and setOnItemClickListener on this
        // field.
        gridView = view.findViewById(R.id.grid_book);//获取id为grid_book的GriDView
        //初始化填充数据
        init();
        return view;
    }

    /**
     * Replaces mData with a new list on each call. The order of the adds below is the grid order,
     * so each add's position is the index the click handler later reads.
     */
    public void init(){
        mData = new ArrayList<>();
        //为数据实例赋值
        mData.add(new BookItemService(R.drawable.book_jkyl_img,"金匮要略",jkIntroduce,"张仲景"));
        mData.add(new BookItemService(R.drawable.book_nj_img,"难经",njIntroduce,"扁鹊"));
        mData.add(new BookItemService(R.drawable.book_gfbz_img,"古方八阵",gfIntroduce,"张景岳"));
        mData.add(new BookItemService(R.drawable.book_yxf_img,"药性赋",yxfIntroduce,"林闱阶（陈辐）"));
        mData.add(new BookItemService(R.drawable.book_zyfjdq_img,"中医方剂大全",zyfjdaIntroduce,"佚名"));
        mData.add(new BookItemService(R.drawable.book_yxqy_img,"医学启源",yxqyIntroduce,"张元素"));
        mData.add(new BookItemService(R.drawable.book_ssxy_img,"四圣心源",ssxyIntroduce,"黄元御"));
        mData.add(new BookItemService(R.drawable.book_zjdc_img,"针灸大成",zjdcString,"杨继洲"));
        mData.add(new BookItemService(R.drawable.book_hdnjsw_img,"黄帝内经素问",hdnjsString,"佚名"));
        // The Suwen and Lingshu entries both pass hdnjsString, so their detail screens show
        // identical introduction text.
        mData.add(new BookItemService(R.drawable.book_hdnjl_img,"黄帝内经灵枢",hdnjsString,"佚名"));

        mData.add(new BookItemService(R.drawable.book_shl_img,"伤寒论",shlString,"张仲景"));
        mData.add(new BookItemService(R.drawable.book_snbcj_img,"神农本草经",snbcjString,"佚名"));



        //实例化数据适配器，GridView
        myAdapter = new MyAdapter<BookItemService>((ArrayList<BookItemService>) mData, R.layout.book_gird_item) {
            // Called for each grid cell with that cell's book, and sets only the cover and title;
            // author and introduction are shown only on the detail screen.
            @Override
            public void bindView(MyAdapter.ViewHolder holder, BookItemService obj) {
                holder.setImageResource(R.id.img_icon, obj.getImgId());//设置imageview中图片
                holder.setText(R.id.txt_icon,obj.getBookName());//设置文本内容为书名
            }
        };
        // The adapter was given mData cast to ArrayList, and that cast holds because init always
        // builds mData as an ArrayList.
        gridView.setAdapter(myAdapter);//控件视图适配器
        //监听item点击事件，进入书籍介绍
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // i is the clicked position and indexes mData directly; for example, tapping the
                // third cell gives i = 2, the third book added in init.
                String bookName = mData.get(i).getBookName();//获取书名
                int imgId = mData.get(i).getImgId();//书封面编号
                String bookIntroduce = mData.get(i).getBookIntroduce();//简介
                String bookAuthor = mData.get(i).getBookAuthor();//作者
                Intent bookDetail = new Intent(getActivity(), BookIntroduceActivity.class);
                Bundle bundle = new Bundle();//定义Bundle对象内部存放数据
                bundle.putString("bookName",bookName);//向Bundle对象里面添加数据，以键值对的形式
                // The drawable id goes in as a decimal string rather than an int, so it must be
                // read back with getString and parsed; for example, an id of 2131 becomes "2131".
                bundle.putString("imgId",String.valueOf(imgId));
                bundle.putString("bookIntroduce",bookIntroduce);
                bundle.putString("bookAuthor",bookAuthor);
                bookDetail.putExtras(bundle);//将Bundle对象添加到intent中
                // The detail screen has to look up these bundle keys (bookName, imgId,
                // bookIntroduce, bookAuthor) by the same names, so a renamed key must change on
                // both sides.
                startActivity(bookDetail);
            }
        });

    }
}
