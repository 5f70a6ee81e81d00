/*
 * Displays an introduction to psychology: four fixed HTML passages and two images. Each passage is
 * wrapped in the same styled paragraph and loaded into its own WebView. The images come from the
 * server named by the service_url string resource. Each image has its own DownloadImageTask, which
 * reads and decodes the bitmap off the main thread and then puts it into the ImageView it was
 * given.
 */
package com.example.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.example.tcmapp.R;

import java.io.InputStream;
import java.net.URL;

public class FragmentMind extends Fragment {
    private TextView mindType;
    private ImageView imgOne;
    private ImageView imgTwo;
    /**
     * This is an HTML fragment, not plain text: <br> breaks the lines and the &nbsp runs indent
     * each paragraph.
     */
    private String mindContents = "&nbsp&nbsp&nbsp&nbsp心理学是一门研究人类心理现象及其影响下的精神功能和行为活动的科学，兼顾突出的理论性和应用（实践）性。<br>" +
            "&nbsp&nbsp&nbsp&nbsp心理学包括基础心理学与应用心理学，其研究涉及知觉、认知、情绪、思维、人格、行为习惯、人际关系、社会关系，人工智能，IQ，性格等许多领域，也与日常生活的许多领域——家庭、教育、健康、社会等发生关联。心理学一方面尝试用大脑运作来解释个体基本的行为与心理机能，同时，心理学也尝试解释个体心理机能在社会行为与社会动力中的角色；另外，它还与神经科学、医学、哲学、生物学、宗教学等学科有关，因为这些学科所探讨的生理或心理作用会影响个体的心智。实际上，很多人文和自然学科都与心理学有关，人类心理活动其本身就与人类生存环境密不可分，与人文社会不可分割。";
    private String mindTypeContent = "<b>心理学分类：</b>发展心理学、学习心理学、人格心理学、感觉与知觉心理学、比较心理学、生理心理学、认知心理学、性别心理学、社会心理学、文化心理学、进化心理学、临床心理学、学前儿童心理学、行为心理学、犯罪心理学、历史心理学、构造主义心理学、精神分析、性心理学。";

    /**
     * The list of branches is split between this field and mindTypeContents2, each shown in its
     * own WebView, and every entry ends in <br>.
     */
    private String mindTypeContents = "<b>发展心理学：</b>研究人从胎儿出生到年老死亡的成长和发展的全过程。<br>"+
            "<b>学习心理学：</b>探索人是如何发展成为如今的状态。研究人类和动物的学习发生过程和原因。<br>"+
            "<b>人格心理学：</b>关注包括人格特征、动机和个体差异。<br>"+
            "<b>感觉与知觉心理学：</b>研究人类怎样感知周围世界，如正在研究人类是如何识别面孔的。<br>"+
            "<b>比较心理学：</b>研究和比较不同种系之间的生物行为。<br>"+
            "<b>生理心理学：</b>研究行为与生理过程之间的关系，特别是神经系统的活动。<br>"+
            "<b>认知心理学：</b>主要研究思维问题，试图了解推理、问题解决、记忆及其他心理过程与人类行为的关系。<br>"+
            "<b>性别心理学：</b>研究男性与女性之间的差异，探索生理因素、儿童抚养过程、教育、社会刻板印象等各种因素对性别差异的影响。<br>"+
            "<b>社会心理学：</b>研究涉及态度、说服、骚乱、顺从、领导行为、种族歧视、友谊、婚恋等问题。<br>";

    private String mindTypeContents2 ="<b>文化心理学：</b>研究文化对人类行为的不同影响和作用。<br>"+
            "<b>进化心理学：</b>研究人类在历史长河中各种进化方式对行为的影响。如男性与女性之间的配偶选择方式。<br>"+
            "<b>临床心理学：</b>主要研究医学方面的心理健康和心理疾病。<br>"+
            "<b>学前儿童心理学：</b>学前儿童心理学是研究从出生到入学前的儿童心理发生发展规律的科学。<br>"+
            "<b>行为心理学：</b>研究有机体用以适应环境变化的各种身体反应的组合。<br>"+
            "<b>犯罪心理学：</b>研究犯人的意志、思想、意图及反应的学科。<br>"+
            "<b>历史心理学：</b>研究历史人物的心理更好的了解社会发展背景。<br>"+
            "<b>构造主义心理学：</b>研究对象是意识经验。<br>"+
            "<b>精神分析：</b>着重于精神分析和治疗，并由此提出了人的心理和人格的新的独特的解释。<br>"+
            "<b>性心理学：</b>性心理涉及性有关的一切心理活动，如性的认识、性的情绪体验、对性行为的控制等。<br>";
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Each image URL is the service_url resource followed by a fixed path.
        String resoureMindOneUrl = this.getActivity().getString(R.string.service_url) + "/image/mind_one.jpg";
        String resourceMindTwoUrl = this.getActivity().getString(R.string.service_url) + "/image/mind_two.jpg";
        View view = inflater.inflate(R.layout.fragment_mind, container, false);
        imgOne = view.findViewById(R.id.mind_img_one);
        imgTwo = view.findViewById(R.id.mind_img_two);
        WebView content = view.findViewById(R.id.mind_content);
        content.setVerticalScrollBarEnabled(false);
        // The text goes in as a %s argument, not as the format, so a % sign inside it is copied
        // literally, and only the template must avoid stray % signs.
        String html = String.format("<html>" +
                "<head></head>" +
                "<body>" +
                "<p style=\"text-align:justify;font-size:15px;line-height:1.4rem;color:rgba(0,0,0,1);\">%s</p>" +
                "</body>" +
                "</html>", mindContents);
        content.loadData(html, "text/html; charset=utf-8", "utf-8");
        WebView mindTypeView = view.findViewById(R.id.mind_type);
        mindTypeView.setVerticalScrollBarEnabled(false);
        String html2 = String.format("<html>" +
                "<head></head>" +
                "<body>" +
                "<p style=\"text-align:justify;font-size:15px;line-height:1.4rem;color:rgba(0,0,0,1);\">%s</p>" +
                "</body>" +
                "</html>", mindTypeContent);
        mindTypeView.loadData(html2, "text/html; charset=utf-8", "utf-8");

        // Starts the first download, which usually finishes after onCreateView has returned;
        // onPostExecute then fills imgOne.
        new DownloadImageTask(imgOne).execute(resoureMindOneUrl);
        WebView mindTypeContentView = view.findViewById(R.id.mind_type_content);
        mindTypeContentView.setVerticalScrollBarEnabled(false);
        String html3 = String.format("<html>" +
                "<head></head>" +
                "<body>" +
                "<p style=\"text-align:justify;font-size:15px;line-height:1.4rem;color:rgba(0,0,0,1);\">%s</p>" +
                "</body>" +
                "</html>", mindTypeContents);
        mindTypeContentView.loadData(html3, "text/html; charset=utf-8", "utf-8");

        WebView mindType2 = view.findViewById(R.id.mind_type_content2);
        mindType2.setVerticalScrollBarEnabled(false);
        String html4 = String.format("<html>" +
                "<head></head>" +
                "<body>" +
                "<p style=\"text-align:justify;font-size:15px;line-height:1.4rem;color:rgba(0,0,0,1);\">%s</p>" +
                "</body>" +
                "</html>", mindTypeContents2);
        mindType2.loadData(html4, "text/html; charset=utf-8", "utf-8");

        // Same for the second image, into imgTwo; each task instance is executed only once.
        new DownloadImageTask(imgTwo).execute(resourceMindTwoUrl);
        return view;
    }

    /**
     * Holds only the target ImageView handed to its constructor.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        public ImageView imageView;

        public DownloadImageTask(ImageView imageView) {
            this.imageView = imageView;
        }

        @Override
        protected Bitmap doInBackground(String... urls) {
            // Only the first URL is used, and any further arguments to execute are ignored.
            String imageUrl = urls[0];
            Bitmap bitmap = null;
            try {
                // Runs in doInBackground, which AsyncTask calls on a worker thread, so the network
                // read does not block the UI.
                try (InputStream inputStream = new URL(imageUrl).openStream()) {
                    bitmap = BitmapFactory.decodeStream(inputStream);
                }
            } catch (Exception e) {
                // Any failure, such as a bad URL or a network error, is printed, and bitmap stays
                // null.
                e.printStackTrace();

            }
            return bitmap;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the main thread, and a null result from a failed download is passed to
            // setImageBitmap unchanged.
            this.imageView.setImageBitmap(result);
        }
    }
}
