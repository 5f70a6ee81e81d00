/*
 * Shows a fixed catalogue of sixteen books in a grid and opens a detail screen for the one tapped.
 * onCreateView inflates the layout and stores the grid, then init builds the book list, wraps it
 * in an adapter that draws each cell, and installs a click listener. The list mData is shared by
 * the adapter and the listener, so a grid position indexes straight into it. Each tap copies that
 * entry's name, image id, introduction and author into an Intent and starts BookIntroduceActivity.
 */
package com.example.fragment;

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
 * Each introduction string below is paired with its book in init; the strings are only read when a
 * cell is tapped.
 */
public class FragmentEasyBook extends Fragment {

    /**
     * 数据源
     */
    private List<BookItemService> mData;
    /**
     * 自定义adapter
     */
    private MyAdapter<BookItemService> myAdapter = null;
    /**
     * gridview控件
     */
    private GridView gridView;

    /**
     * 《滴天髓阐微》简介
     */
    private String dtsIntroduce = "《滴天髓阐微》为中国传统命理学中最重要的典籍，相传其原文为宋之京图撰，明代刘伯温为之注释，到清代道光年间，士人任铁樵再为《滴天髓》作疏，结合一生命理实践分篇增注，阐微发隐，使任注《滴天髓》成为传统命理学最重要的典籍，而任铁樵本人也在中国命理学史上奠定了继往开来的重要地位。";

    /**
     * 《子平真诠》简介
     */
    private String zpIntroduce = "《子平真诠》由清乾隆进士沈孝瞻先生所著，全书共四十八章，是传统子平命理学“前三本”(渊海子平、三命通会、子平真诠)中分量最少，但是理论最为精辟，论述最为恰到好处的著作。这部书不但很好解释了《渊海子平》的核心理论，使原始命学不再因论述简明而引起歧义，而且作者的行文毫不婉转委曲，句句直指要害，论述精辟有力，令学人熟读后即可理解，使命学避免玄学和不可知论的桎梏，走向了更加有核心、有重点、有条理的分析方法上。";

    /**
     * 《命理探源》简介
     */
    private String tyIntroduce = "《命理探源》民国袁树珊著。星命之学，通人未必习，习之者未必皆通。人以其书或有文无诀，或有诀无文，究其诀与文，又类失之鄙俚，俗积学之士，不得其诀，遂厌其文，游食中流，不讲其文，专秘其诀，故学者难之。袁君是书，举前人之诀，悉发其秘，穷源竟委，了无余蕴，虽无师传，可以执卷而求，不致怅惘迷离，如坠五里雾中，茫然不知崖岸，其嘉惠后学，岂浅鲜哉。至文章渊雅，议论明通，涤尽鄙俚惰俗之迹，稗俗士读之，绝无扞格之弊；通人读之，益相赏干扰牡驱黄之外者，又其余事也。";

    /**
     * 《滴天髓原著》简介
     */
    private String dtsIntroduceOld = "《滴天髓》是古代中国命理学著作。该书文中大多用骈文，言简意赅。民国命理学家徐乐吾《子平真诠评注》序中所说：“此中旧籍，首推《滴天髓》与《子平真诠》二书，最为完备精审，后世言命学者，千言万语，不能越其范围，如江河日月，不可废者。”又说： “后学者研究命学原理，得此二书，不致于误入歧途。”";

    /**
     * 《天元巫咸经》简介
     */
    private String wxjIntroduce = "说起《天元秀气巫咸经》，很多易友都已经很熟悉，此书特色是十天干取十二时辰，以日、时的统计而取出吉凶的结论而贯穿全篇文章。全篇并未提及月令，这个有别于《三命通会》中日、时吉凶断诀。因为以十干引十二地支，所以很方便初学者直接索引找到吉凶答案，希望能对大家学习易学有所帮助。";

    /**
     * 《十干喜忌歌》简介
     */
    private String sgIntroduce = "在民间有很多口口相传的口诀跟技巧，十干喜忌歌就是其中流传的一首歌决，供大家研读，感觉非常准跟有用，再结合四柱八字喜忌套用之，会觉得神准！";

    /**
     * 《李虚中命书》简介
     */
    private String lxzIntroduce = "《李虚中命书》·三卷〔永乐大典本〕 旧本题鬼谷子撰，唐李虚中注。虚中字常容，魏侍中李冲八世孙。进士及第。元和中官至殿中侍御史。后世传星命之学者，皆以虚中为祖。郑樵《艺文略》则作李虚中《命术》一卷，《命书补遗》一卷。晁公武《读书志》又作《李虚中命书》三卷。";

    /**
     * 《穷通宝鉴》简介
     */
    private String bjIntroduce = "《穷通宝鉴》为中国的“命学四书”之一，与《三命通会》《滴天髓》《子平真诠》齐名。该书由清代的余春台将江湖旧籍《栏江网》加以整理、归纳而成，在民国时期又经徐乐吾增补评注而成《造化元钥 评注》，受到广大命理学者青睐，成为命理学史上一座难以超越的丰碑。";

    /**
     * 《玉照定真经》简介
     */
    private String yzIntroduce = "《玉照定真经》是永乐大典出版的一本图书，又名《题晋郭璞撰》，作者是张颙，出自《隋志》、《唐志》。";

    /**
     * 《三命通会》简介
     */
    private String smthIntroduce="《三命通会》分十二卷，不署撰人姓名，卷首只题育吾山人。据查《明史·艺文志》所列书目载有万民育《三命会通》十二卷，和《三命通会》的卷数一样，只是“通会”和“会通”有所不同。按照《星学大成》作者万民英，字育吾推测，很可能和育吾山人就是同一个人了。假若果真如此，则此书的作者，便应题为万民英了。由于书中阐述子平遗法，对于官、印、财、禄、食、伤的名义，用神的轻重，各种神煞所牵涉到的吉凶，都能采撮群言，得其精要，所以当时几乎家家备有此书，并且从此以后，研究星命的，并多把此书看成为是总汇之作。";

    /**
     * 《千里命稿》简介
     */
    private String qlmgIntroduce="该书语言简练、述理清晰，是讲述子平命学概念的佼佼者，尤其是对五行、六神的性质讲解，可以说是此书的精华，叙述得非常明了，让初学者非常容易理解、掌握。此外，此书的评断篇，基本上定出了现代命书的格式：看强弱、定格局、取用神、论喜忌、查岁运、推六亲、评性情、断事业。但此书也有不足的地方，如对六亲的定论过於固定而有失灵活、十年大运上下各五年分看、性格分析以注重五行强弱而不是以十神心性去判定等等。";

    /**
     * 《皇极经世书》简介
     */
    private String hjjssIntroduce="《皇极经世书》是一部运用易理和易教推究宇宙起源、自然演化和社会历史变迁的著作，以河洛、象数之学显于世。《皇极经世书》共十二卷六十四篇。首六卷《元会运世》凡三十四篇，次四卷《声音律品》凡十六篇，次《观物内篇》凡十二篇，末《观物外篇》凡二篇。前六十二篇是邵氏自著，末二篇是门人弟子记述。钱穆先生指出: 庄周、邵雍为观物派哲学。其中《观物篇》实乃邵雍之哲学、易理、历史学的理论大纲。";

    /**
     * 《盲派秘典》简介
     */
    private String mpmdIntroduce="《盲派秘典》承师传，是以五行生克为主，属中原派。由于过去没有正式版本全靠口传心授，所以本典称之为整理本。本着去伪存真的原则，还结合现代社会发展而整理出部分适合现代人运用掌握的诀窍，使得本文内容比原师所传更实用更详尽，发展充实了许多新经验新成果。所以说，《盲派秘典》于盲人算命法却又高于盲人算命术。";

    /**
     * 《周易全解》简介
     */
    private String zyqjIntroduce="《周易全解》是周振甫先生在中华书局时最重要的注解文献之一。作为周易一家的参考，对初学者理解周易有帮助，但不能说全对。";

    /**
     * 《素书全鉴》简介
     */
    private String ssqjIntroduce="关于《素书》有一个很有名的故事：曾刺杀秦始皇的张良，逃亡到下邳时遇到一位老人，这位老人故意把鞋子丢到桥下，让张良捡起并替他穿上，认定孺子可教后传他一卷书，告之读书则为王者师。这位老人即黄石公，这卷书即《素书》。《素书》分原始、正道、求人之志、本德宗道、遵义、安礼六章，共一百三十二句。虽只一千三百六十字，但字字珠玑，句句名言，在精准地认识世道、把握人性的基础上，对人生谋略给出了高屋建瓴的指点。本书对《素书》全书按原典进行了解译，并结合现实予以进一步的解读。";

    /**
     * 《黄金策》简介
     */
    private String hjcIntroduce="《黄金策》题明．刘基著。刘基，字伯温，明朝开国重臣，精通术数。此书为火珠林卦法的集大成之作，是研究火珠林法的经典。明清术士莫不奉之圭臬。目前在民间流传甚广的《卜筮全书》、《增删卜易》、《卜筮正宗》都收录了此书，可见影响之大。";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_easy_book_two,container,false);
        // gridView must be assigned before init runs, since init calls setAdapter and
        // setOnItemClickListener on it and would throw on null.
        gridView = view.findViewById(R.id.grid_book);

        // Runs on every view creation, so a recreated view gets a fresh list, adapter and listener
        // rather than reusing the old ones.
        init();
        return view;
    }

    /**
     * Builds the data, adapter and click handling in that order; the listener reads mData, so the
     * list must be filled before any tap can occur.
     */
    public void init(){
        //实例化
        mData = new ArrayList<>();
        // The order of these adds is the display order and the click index: the first entry is
        // position 0, the third (命理探源) is position 2, and so on.
        mData.add(new BookItemService(R.drawable.book_dtscw_img,"滴天髓阐微",dtsIntroduce,"任铁樵"));
        mData.add(new BookItemService(R.drawable.book_zpzq_img,"子平真诠",zpIntroduce,"沈孝瞻"));
        mData.add(new BookItemService(R.drawable.book_mlty_img,"命理探源",tyIntroduce,"袁树珊"));
        mData.add(new BookItemService(R.drawable.book_dts_img,"滴天髓原著",dtsIntroduceOld,"京图"));
        mData.add(new BookItemService(R.drawable.book_tywxj_img,"天元巫咸经",wxjIntroduce,"珞琭子"));
        mData.add(new BookItemService(R.drawable.book_sgxjg_img,"十干喜忌歌",sgIntroduce,"民间"));
        mData.add(new BookItemService(R.drawable.book_lxzms_img,"李虚中命书",lxzIntroduce,"李虚中"));
        mData.add(new BookItemService(R.drawable.book_qtbj_img,"穷通宝鉴",bjIntroduce,"余春台"));
        mData.add(new BookItemService(R.drawable.book_yzdzj_img,"玉照定真经",yzIntroduce,"张颙"));
        mData.add(new BookItemService(R.drawable.book_smth_img,"三命通会",smthIntroduce,"万英民"));
        mData.add(new BookItemService(R.drawable.book_qlmg_img,"千里命稿",qlmgIntroduce,"韦千里"));
        mData.add(new BookItemService(R.drawable.book_hjjss_img,"皇极经世书",hjjssIntroduce,"邵雍"));
        mData.add(new BookItemService(R.drawable.book_mpmd_img,"盲派秘典",mpmdIntroduce,"佚名"));
        mData.add(new BookItemService(R.drawable.book_zyqj_img,"周易全解",zyqjIntroduce,"周振甫"));
        mData.add(new BookItemService(R.drawable.book_ssqj_img,"素书全鉴",ssqjIntroduce,"黄石公"));
        mData.add(new BookItemService(R.drawable.book_hjc_img,"黄金策",hjcIntroduce,"刘伯温"));


        //实例化
        myAdapter = new MyAdapter<BookItemService>((ArrayList<BookItemService>) mData,R.layout.book_gird_item) {
            // Called by the adapter per cell; only the cover and title are drawn, while
            // introduction and author are carried to the detail screen only.
            @Override
            public void bindView(ViewHolder holder,BookItemService obj) {
                // The image id is a drawable resource id from R, set directly on the cell's
                // ImageView.
                holder.setImageResource(R.id.img_icon,obj.getImgId());
                holder.setText(R.id.txt_icon,obj.getBookName());
            }
        };

        //绑定
        gridView.setAdapter(myAdapter);
        // Replaces any previous listener on the grid, so only the one from the latest init is
        // active.
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position comes from the grid, which is backed by this same list, so it is always
                // a valid index here; tapping the third cell reads entry 2.
                String bookName = mData.get(position).getBookName();
                // Each field is fetched through its own get call on the same entry; they all refer
                // to the one book at this position.
                int imgId = mData.get(position).getImgId();
                String bookIntroduce = mData.get(position).getBookIntroduce();
                String bookAuthor = mData.get(position).getBookAuthor();

                //点击跳转详情
                Intent intent = new Intent(getActivity(), BookIntroduceActivity.class);
                // A Bundle gathers the four values so they can be added to the intent in one
                // putExtras call.
                Bundle bundle = new Bundle();
                bundle.putString("bookName",bookName);
                // The int resource id is sent as its decimal string, not as an int, so a reader
                // that needs the number has to parse it back.
                bundle.putString("imgId",String.valueOf(imgId));
                bundle.putString("bookIntroduce",bookIntroduce);
                bundle.putString("bookAuthor",bookAuthor);
                // putExtras copies the bundle's entries into the intent, so these four string keys
                // are exactly what the started activity receives.
                intent.putExtras(bundle);
                // Launches from the hosting activity; the grid fragment stays behind it on the
                // back stack of that activity.
                startActivity(intent);
            }
        });
    }
}
