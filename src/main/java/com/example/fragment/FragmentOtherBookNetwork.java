/*
 * Shows a fixed catalogue of eighteen books in a grid and opens a detail screen for the tapped
 * one. onCreateView inflates the layout, finds the GridView and then calls init. init builds the
 * book list from drawable ids, titles, the introduction strings held in the fields below, and
 * author names. It binds that list through a MyAdapter that draws each cell's image and title, and
 * registers a click listener. The list is the only state the adapter and the listener share, so
 * grid positions and list indexes always match.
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

public class FragmentOtherBookNetwork extends Fragment {
    //声明对象
    private GridView gridView;
    /**
     * Holds the books in display order; it is rebuilt from scratch each time init runs.
     */
    private List<BookItemService> mData;
    private MyAdapter<BookItemService> myAdapter=null;
    private Context mContext;

    /**
     * Each introduction string is passed, unchanged, as the description of the matching entry in
     * init.
     */
    private String tsIntroduce= "《唐诗三百首》是清代蘅塘退士孙洙编选的唐诗选集，成书于乾隆二十九年（1764）。基本上按五言古诗、七言古诗、五言律诗、七言律诗、五言绝句、七言绝句、乐府等诗体编排，所选多为描写生活琐事、个人情怀之作，反映了唐代社会生活风貌，其中有不少是唐诗中的名篇。";
    private String scIntroduce="《宋词三百首》，共收宋代词人八十八家，词三百首。";
    private String sgyyIntroduce="《三国演义》描写的是从东汉末年到西晋初年之间近一百年的历史风云。全书反映了三国时代的 政治军事斗争、各类社会矛盾的渗透与转化，概括了这一时代的历史巨变，塑造了一批咤叱风云的英雄人物。";
    private String xyjIntroduce="中国四大古典名著,一个中国人耳熟能详的经典神话故事。唐僧西天取经的传奇几乎伴随和影响了所有中国青少年的成长。孙悟空三打白骨精,猪八戒娶媳妇,牛魔王和火焰山.一个一个妙趣横生的神话故事.";
    private String shzIntroduce="全书以宋江领导的农民起义为主要题材，艺术地再现了中国古代人民反抗压迫、英勇斗争的悲壮画卷。作品充分暴露了封建统治阶级的腐朽和残暴，揭露了当时尖锐对立的社会矛盾和“官逼民反”的残酷现实，成功地塑造了鲁智深、李逵、武松、林冲、阮小七等一批英雄人物。";
    private String rlwsIntroduce="《儒林外史》是清代吴敬梓创作的长篇小说，成书于乾隆十四年（1749年）或稍前，现以抄本传世，初刻于嘉庆八年（1803年）。《儒林外史》是我国古代讽刺文学的典范。小说假托明代，实际反映的是康乾时期科举制度下读书人的功名和生活。吴敬梓对生活在封建末世和科举制度下的封建文人群像的成功塑造，以及对吃人的科举、礼教和腐败事态的生动描绘，使他成为我国文学史上批判现实主义的杰出作家之一。";
    private String sjIntroduce="这本《诗经》收录全部305篇，每篇诗歌都配有相应的解释及译文和注解，使读者更容易理解。";
    private String ssIntroduce="《尚书》是我国古代一部重要的历史文献汇编，保存了大量弥足珍贵的先秦文献资料。它内容博大精深，文字却佶屈聱牙。鉴于此，本书对之进行注释、今释。本书博采众长，注释时有新意，译文也通顺畅达，是帮助读者读通和理解《尚书》的一本好书。";
    private String lscqString="《吕氏春秋》又名《吕览》，由吕不韦组织门客集体编纂，其目的是为了集粹各家精华，成一家之言，最终为秦始皇建立统一的中央集权制寻找理论根据。";
    private String zzIntroduce="《左传》原名为《左氏春秋》，汉代改称《春秋左氏传》，简称《左传》。全书约十八万字，记载了从鲁隐公元年（公元前722年）到鲁哀公二十七年（公元前 468年），共十二代国君、二百五十四年间的历史。补充并丰富了《春秋》的内容，不但记鲁国的史实，还兼记各国历史；不但记政治大事，还广泛涉及社会各个领域的“小事”；一改《春秋》流水帐式的记史方法，代之以有系统、有组织的史书编纂方法；不但记春秋史实，而且还引征了许多古代史实。大大提高了《左传》的史料价值。";
    private String fsyyIntroduce="《封神演义》一般俗称《封神榜》，又名《商周列国全传》、《武王伐纣外史》、《封神传》，亦是一部中国古代的神魔小说。 为明代许仲琳（一说是陈仲琳）所著，全书共一百回。以姜子牙辅佐周室（周文王、周武王）讨伐商纣的历史为背景，描写了阐教、截教诸仙斗智斗勇、破阵斩将封神的故事。包含了大量民间传说和神话。有姜子牙、哪吒、杨戬等生动、鲜明的人物形象，最后以姜子牙封诸神和周武王封诸侯结尾";
    private String lzzyIntroduce="《聊斋志异》（简称《聊斋》，俗名《鬼狐传》）是中国清朝小说家蒲松龄创作的文言短篇小说集，最早的抄本在清代康熙年间已有流传。《聊斋志异》共收小说近500篇，或讲民间的民俗民习、奇谈异闻、或讲世间万物的奇异变幻、题材极为广泛。";
    private String shisxyIntroduce="《世说新语》是南朝宋时期（420-581年）产生的一部主要记述魏晋人物言谈轶事的笔记小说。是由南朝刘宋宗室临川王刘义庆（403-444年）组织一批文人编写的，梁代刘峻作注。全书原八卷，刘孝标注本分为十卷，今传本皆作三卷，分为德行、言语、政事、文学、方正、雅量等三十六门，全书共一千多则，记述自汉末到刘宋时名士贵族的遗闻轶事，主要为有关人物评论、清谈玄言和机智应对的故事。";
    private String ssjIntroduce="《搜神记》是一部记录中国古代汉族民间传说中神奇怪异的故事集，搜集了古代的神异故事共四百多篇，开创了中国古代神话的先河，作者是东晋史学家干宝。其中大部分故事，在一定程度上反映了古代人民的思想感情，集我国古代神话传说之大成的著作。干宝，东晋新蔡人，初为著作郎，以平杜弢功，封关内侯，是一个有神论者，他在《自序》中称，“及其著述，亦足以发明神道之不诬也。”";
    private String ymlIntroduce="《幽冥录》，亦作《幽明录》、《幽冥记》，南朝宋宗室刘义庆集门客所撰志怪小说集，30卷，原书已散佚。鲁迅《古小说钩沉》中辑得二百六十五则。《周易·系辞》“是故知幽明之故。”注称“幽明，有形无形之象 。”书中所记鬼神灵怪之事，变幻无常，合于此意，故取此名。书中有不少故事与《列异传》、《搜神记》、《搜神后记》相同。";
    private String bmsyIntroduce="《北梦琐言》，唐五代笔记小说集，尔雨堂丛书本。宋代孙光宪撰，原帙三十卷，今本仅存二十卷。《北梦琐言》记载唐武宗迄五代十国的史事，包含诸多文人士大夫言行与政治史实，为研究晚唐五代史提供了可贵材料。前16卷记唐，后4卷记五代，可补正史之不足。《太平广记》多摘录此书，引文达247条，《旧五代史》援引33条，彭元瑞《五代史注》援引137条。《资治通鉴》亦多次引用此书，如皮日休之事。1981年上海古籍出版社有校点本。";
    private String gjxwIntroduce="《增广贤文》是中国明代时期编写的道家儿童启蒙书目。又名《昔时贤文》、《古今贤文》。书名最早见之于明代万历年间的戏曲《牡丹亭》，据此可推知此书最迟写成于万历年间。此书集结了从古到今的各种格言、谚语。后来，经过明、清两代文人的不断增补，才改成现在这个模样，称《增广昔时贤文》，通称《增广贤文》。";
    private String thsIntroduce="提起韬晦术，人们最熟悉的莫过于《三国演义》中刘备种菜的故事了，看了本书才知道，在韬晦术的行家高手中。刘备还很难榜上有名……三千年传统权谋文化中，最具操作性的便是韬晦之术掌握韬晦心法，小用则小成，大用则大成。";

    /**
     * Android recreates fragments through a public no-argument constructor, so any data has to
     * come from the fields rather than from constructor arguments.
     */
    public FragmentOtherBookNetwork() {
        // Required empty public constructor
    }

    /**
     * The view is inflated with attachToRoot false because the fragment manager attaches it to the
     * container itself.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        View view=inflater.inflate(R.layout.fragment_other_book, container, false);

        //初始化控件
        gridView= view.findViewById(R.id.grid_book);

        //调用函数初始化数组与列表
        init();

        // init has to run after gridView is assigned, since it calls setAdapter and
        // setOnItemClickListener on it; swapping the order would throw a NullPointerException.
        return view;
    }

    //自定义函数初始化书目数组与列表点击事件
    public void init() {
        // A new ArrayList is created on every call, so calling init twice does not duplicate
        // entries. The concrete type also matters for the ArrayList cast passed to MyAdapter
        // below.
        mData = new ArrayList<BookItemService>();
        // The order of these calls sets the grid order and the click index. For example, the third
        // add (index 2) is the entry a tap on the third cell opens.
        mData.add(new BookItemService(R.drawable.book_tssbs_img,"唐诗三百首",tsIntroduce,"孙洙"));
        mData.add(new BookItemService(R.drawable.book_scsbs_img,"宋词三百首",scIntroduce,"朱孝臧"));
        mData.add(new BookItemService(R.drawable.book_sgyy_img,"三国演义",sgyyIntroduce,"罗贯中"));
        mData.add(new BookItemService(R.drawable.book_xyj_img,"西游记",xyjIntroduce,"吴承恩"));
        mData.add(new BookItemService(R.drawable.book_shz_img,"水浒传",shzIntroduce,"施耐庵"));
        mData.add(new BookItemService(R.drawable.book_rlws_img,"儒林外史",rlwsIntroduce,"吴敬梓"));
        mData.add(new BookItemService(R.drawable.book_sj_img,"诗经",sjIntroduce,"佚名"));
        mData.add(new BookItemService(R.drawable.book_ss_img,"尚书",ssIntroduce,"佚名"));
        mData.add(new BookItemService(R.drawable.book_lscq_img,"吕氏春秋",lscqString,"佚名"));
        mData.add(new BookItemService(R.drawable.book_zuoz_img,"左传",zzIntroduce,"左丘明"));
        mData.add(new BookItemService(R.drawable.book_fsyy_img,"封神演义",fsyyIntroduce,"许仲琳"));
        mData.add(new BookItemService(R.drawable.book_lzzy_img,"聊斋志异",lzzyIntroduce,"蒲松龄"));
        mData.add(new BookItemService(R.drawable.book_shisxy_img,"世说新语",shisxyIntroduce,"刘义庆"));
        mData.add(new BookItemService(R.drawable.book_ssj_img,"搜神记",ssjIntroduce,"佚名"));
        mData.add(new BookItemService(R.drawable.book_yml_img,"幽冥录",ymlIntroduce,"佚名"));
        mData.add(new BookItemService(R.drawable.book_bmsy_img,"北梦琐言",bmsyIntroduce,"孙光宪"));
        mData.add(new BookItemService(R.drawable.book_gjxw_img,"古今贤文",gjxwIntroduce,"佚名"));
        mData.add(new BookItemService(R.drawable.book_ths_img,"韬晦术",thsIntroduce,"杨慎"));

        //设置适配器
        myAdapter = new MyAdapter<BookItemService>((ArrayList<BookItemService>)mData,R.layout.book_gird_item) {
            // This is called for each visible cell with the item at that position. Only the image
            // and title are shown; the introduction and author are used only when the item is
            // tapped.
            @Override
            public void bindView(ViewHolder holder, BookItemService obj) {
                holder.setImageResource(R.id.img_icon,obj.getImgId());
                holder.setText(R.id.txt_icon,obj.getBookName());
            }
        };
        gridView.setAdapter(myAdapter);

        // position is the index into mData because the adapter was built on that same list.
        // Reordering or filtering the grid would need the same change in mData.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,  long id) {
                // Each getter re-reads mData at the same position, so all four values come from
                // one book.
                String bookName=mData.get(position).getBookName();
                int imgId=mData.get(position).getImgId();
                String bookIntroduce=mData.get(position).getBookIntroduce();
                String bookAuthor=mData.get(position).getBookAuthor();
                //获取并传递数据
                Intent intent=new Intent(getActivity(),BookIntroduceActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("bookName", bookName);
                // The image id is sent as a decimal string, for example 2131165270 becomes
                // "2131165270". The receiving activity has to parse it back to an int before using
                // it as a drawable resource.
                bundle.putString("imgId", String.valueOf(imgId));
                bundle.putString("bookIntroduce", bookIntroduce);
                bundle.putString("bookAuthor", bookAuthor);
                // These four keys are the contract with the receiving activity. Renaming any of
                // them here means changing the code that reads them as well.
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

}
