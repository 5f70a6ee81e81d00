/*
 * Shows a fixed grid of twelve philosophy books and opens a detail screen for the one tapped.
 * onCreateView inflates the layout, finds the GridView and then calls init. init builds the list
 * of BookItemService entries (image, title, introduction, author) and binds each entry's image and
 * title into a cell through an anonymous MyAdapter. It also installs a click listener that reads
 * the tapped entry from mData by position and sends its four fields as string extras to
 * BookIntroduceActivity. mData is shared by the adapter and the listener, so both depend on the
 * same list and order.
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

public class FragmentPhilosophyBookNetwork extends Fragment {
    private Context mContext;
    private GridView gridView;
    private List<BookItemService> mData;

    /**
     * Created fresh on every init call, replacing any earlier adapter.
     */
    private MyAdapter<BookItemService> myAdapter = null;
    /**
     * Introduction texts, one per book; only the detail screen receives them, while grid cells
     * show just the image and title.
     */
    private String ddjIntroduce = "《道德经》，春秋时期老子所著的哲学作品，又称《德道经》 [59]《道德真经》《老子》《五千言》《老子五千文》，是中国古代先秦诸子分家前的一部著作，是道家哲学思想的重要来源。道德经分上下两篇，原文上篇《德经》、下篇《道经》，不分章，后改为《道经》37章在前，第38章之后为《德经》，并分为81章。";
    private String lyIntroduce = "《论语》是一部以记言为主的语录体散文集，主要以语录和对话文体的形式记录了孔子及其弟子的言行，集中体现了孔子的政治、审美、道德伦理和功利等价值思想。《论语》内容涉及政治、教育、文学、哲学以及立身处世的道理等多方面。现存《论语》20篇，492章，其中记录孔子与弟子及时人谈论之语约444章，记孔门弟子相互谈论之语48章。";
    private String hfzIntroduce = "《韩非子》是战国末期韩国法家集大成者韩非的著作。这部书现存五十五篇，约十余万言，大部分为韩非自己的作品。《韩非子》一书，重点宣扬了韩非法、术、势相结合的法治理论，达到了先秦法家理论的最高峰，为秦统一六国提供了理论武器，同时，也为以后的封建专制制度提供了理论根据。";
    private String ggzIntroduce = "《鬼谷子》作为纵横家游说经验的总结，它融会了鬼谷子毕生学术研究的精华，其价值是不言自明的。《鬼谷子》共十四篇，其中的转丸，却已失传。该书作为纵横家的代表著作，为后世了解纵横家的思想提供了不少的参考。";
    private String szbfIntroduce = "《孙子兵法》吾观兵书战策多矣，孙武所著深矣。孙子者，齐人也，名武，为吴王阖闾作《兵法》一十三篇，试之妇人，卒以为将，西破强楚入郢，北威齐、晋。后百岁馀有孙膑，是武之后也。";
    private String lzIntroduce = "《列子》又名《冲虚真经》，相传战国列御寇所著，后被尊为《冲虚真经》，其学说被古人誉为常胜之道。《列子》是中国古代先秦思想文化史上著名的典籍，属于诸子学派著作，是一部智慧之书，它能开启人们心智，给人以启示，给人以智慧。《汉书·艺文志》道家类录《列子》八篇，班固曰：列子“名圄寇，先庄子，庄子称之”。该书按章节分为《天瑞》、《黄帝》、《周穆王》、《仲尼》、《汤问》、《力命》、《杨朱》、《说符》等八篇，每一篇均有多个寓言故事组成，寓道于事。";
    private String zzIntroduce = "《庄子》又名《南华经》，是战国中后期庄子及其后学所著道家学说汇总。《庄子》对工具理性也进行了深刻批判。《庄子》进一步提出了“得意忘言”的观点。到了汉代以后，尊庄子为南华真人，因此《庄子》亦称《南华经》。其书与《老子》《周易》合称“三玄”。《庄子》一书主要反映了庄子的批判哲学、艺术、美学、审美观等。其内容丰富，博大精深，涉及哲学、人生、政治、社会、艺术、宇宙生成论等诸多方面。";
    private String xzIntroduce = "《荀子》是战国末年著名唯物主义思想家荀况的著作。该书旨在总结当时学术界的百家争鸣和自己的学术思想，反映唯物主义自然观、认识论思想以及荀况的伦理、政治和经济思想。";
    private String mzIntroduce = "《墨子》是战国时期的哲学著作，由墨子自著和弟子记述墨子言论两部分组成，大约成书于战国后期，略晚于《孟子》。《墨子》原为七十一篇，现存五十三篇。墨家的主要内容有兼爱、非攻、尚贤、尚同、节用、节葬、非乐、天志、明鬼、非命等项，以兼爱为核心，以节用、尚贤为支点。墨子在先秦时期创立了以几何学、物理学、光学为突出成就的一整套科学理论。";
    private String mengzIntroduce = "《孟子》是儒家的经典著作，战国中期孟子及其弟子万章、公孙丑等著。最早见于赵岐《孟子题辞》：“此书，孟子之所作也，故总谓之《孟子》”。《孟子》被南宋朱熹列为“四书”（另外三本为《大学》《中庸》《论语》）。";
    private String hnzIntroduce = "《淮南子》是西汉前期出现的一部博大精深、气势恢宏的理论巨著。全书共有二十一篇。除第二十一篇《要略》作为介绍著书目的及各篇的内容提要外，其它各篇均冠以“训”，意为各种理论观点的阐释、解说。就涉及内容来看，可谓当时的百科全书。“道论”是全书的理论总纲，在此基础上，阐述了宇宙发生论、天文学、地理学、人性论";
    private String szIntroduce = "慎到（约公元前390年～公元前315年），赵国人，原来学习道家思想，是从道家中分出来的法家代表人物。齐宣王、齐泯王时游学稷下，在稷下学宫讲学多年，有不少学生，在当时享有盛名。在稷下时，与田骈、接子、环渊等有较多的交往。他们一起被齐王命为大夫，受到尊敬，齐王还特意为他们建起了高楼大厦，修筑了四通八达的道路。齐宣王时，他曾长期在稷下讲学，对于法家思想在齐国的传播做出了贡献。";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment's returned view is attached to the container
        // for it; attaching here too would add it twice.
        View view = inflater.inflate(R.layout.fragment_philosophy_book, container,false);
        gridView= view.findViewById(R.id.grid_book);
        // init must run after gridView is assigned, since it calls setAdapter and
        // setOnItemClickListener on it.
        init();
        return view;
    }

    //初始化GridView
    public void init(){
        // A new list is built on each call, so when the view is recreated the data, adapter and
        // listener are all rebuilt rather than reused.
        mData=new ArrayList<BookItemService>();
        mData.add(new BookItemService(R.drawable.book_ddj_img,"道德经",ddjIntroduce,"老子"));
        mData.add(new BookItemService(R.drawable.book_ly_img,"论语",lyIntroduce,"孔子"));
        mData.add(new BookItemService(R.drawable.book_hfz_img,"韩非子",hfzIntroduce,"韩非"));
        mData.add(new BookItemService(R.drawable.book_ggz_img,"鬼谷子",ggzIntroduce,"王诩"));
        mData.add(new BookItemService(R.drawable.book_szbf_img,"孙子兵法",szbfIntroduce,"孙武"));
        mData.add(new BookItemService(R.drawable.book_lz_img,"列子",lzIntroduce,"列子"));
        mData.add(new BookItemService(R.drawable.book_zz_img,"庄子",zzIntroduce,"庄周"));
        mData.add(new BookItemService(R.drawable.book_xz_img,"荀子",xzIntroduce,"荀子"));
        mData.add(new BookItemService(R.drawable.book_mz_img,"墨子",mzIntroduce,"墨子"));
        mData.add(new BookItemService(R.drawable.book_mengz_img,"孟子",mengzIntroduce,"孟子"));
        mData.add(new BookItemService(R.drawable.book_hnz_img,"淮南子",hnzIntroduce,"刘安"));
        mData.add(new BookItemService(R.drawable.book_sz_img,"慎子",szIntroduce,"慎到"));
        // The cast holds only because mData was created as an ArrayList just above; changing that
        // to another List type would make this throw ClassCastException.
        myAdapter=new MyAdapter<BookItemService>((ArrayList<BookItemService>) this.mData, R.layout.book_gird_item) {
            @Override
            public void bindView(ViewHolder holder, BookItemService bookItemService) {
                // Called for each cell; only the image resource and the title are shown, so
                // introduction and author stay hidden until a cell is tapped.
                holder.setImageResource(R.id.img_icon,bookItemService.getImgId());
                holder.setText(R.id.txt_icon,bookItemService.getBookName());
            }
        };
        gridView.setAdapter(myAdapter);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // position is used directly as an index into mData, so the grid's cell order must
                // match the list's insertion order. For example, tapping the third cell (position
                // 2) sends the third entry added above.
                String bookName = mData.get(position).getBookName();
                int imgId = mData.get(position).getImgId();
                String bookIntroduce = mData.get(position).getBookIntroduce();
                String bookAuthor = mData.get(position).getBookAuthor();
                Intent book=new Intent(getActivity(), BookIntroduceActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("bookName",bookName);
                // The drawable id is sent as its decimal string form, so a receiver that needs the
                // int has to parse it back.
                bundle.putString("imgId",imgId+"");
                bundle.putString("bookIntroduce",bookIntroduce);
                bundle.putString("bookAuthor",bookAuthor);
                book.putExtras(bundle);
                // The extras are read from the Intent by the four key names above, so those keys
                // must stay in step with whatever the detail screen reads.
                startActivity(book);
            }
        });
    }
}
