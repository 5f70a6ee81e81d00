/*
 * Builds a static page describing sixteen emotion types, split into a plain-text intro, four HTML
 * sections and three images. onCreateView inflates the layout, fills each WebView with one of the
 * HTML string fields wrapped in a shared paragraph style, and starts one DownloadImageTask for
 * each of the first three sections. Each task fetches a bitmap from the server named by the
 * service_url resource on a background thread, then hands it to its ImageView on the main thread.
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

public class FragmentEmotionType extends Fragment {
    /**
     * Plain text for the TextView, not HTML, so the leading spaces show as an indent.
     */
    private String content = "    情感大体上将其归为以下16种类型：愤怒、厌恶、悲痛、惊奇、恐惧、认同、欢乐、预期、爱、悔恨、达观、失望、进取、敬畏、蔑视和谦卑。";
    /**
     * HTML fragments, each entry a bold label followed by a br break; the four groups hold 3, 5, 6
     * and 2 entries, which add up to the 16 types listed in content.
     */
    private String emotionContents = "<b>愤怒：</b>是一种因受到不公待遇或挫折而产生的强烈不满和敌对情绪。它可能激发我们去改变现状，但过度的愤怒也可能导致冲动行为。<br>" +
            "<b>厌恶：</b>是一种对不愉快事物的反感情绪，它能帮助我们规避可能带来危险或不舒适的事物。<br>" +
            "<b>悲痛：</b>是一种由失去亲人或重要事物引发的悲伤情绪。它可能会暂时削弱我们的社交能力和活力，但同样也是人类共情和联结的表现。<br>";


    private String emotionContentsTwo = "<b>惊奇：</b>是一种由新鲜或出乎意料的事件触发的情绪反应，它能够刺激我们的好奇心并促使学习新知。<br>" +
            "<b>恐惧：</b>是一种面对潜在威胁时的自然反应，它能让我们保持警觉，并采取预防措施以避免危险。<br>" +
            "<b>认同：</b>是我们对他人或集体的一种归属感，它对于社会连结和团队协作至关重要。<br>" +
            "<b>欢乐：</b>是一种积极的情感体验，它不仅能提升我们的生活质量，还能增强人际之间的纽带。<br>" +
            "<b>预期：</b>是对未来事件的期盼，它可以激励我们为实现目标而努力。<br>";

    private String emotionContentsThree = "<b>爱：</b>是一种深厚的情感依恋，它是人际关系中的基石，也是人类社会持续和发展的关键因素。<br>" +
            "<b>悔恨：</b>是对自己行为的后悔感受，尽管这种情感会令人不适，但它可以促进个体的自我反省和成长。<br>" +
            "<b>达观：</b>是一种对生活持有积极态度的情感状态，它帮助我们保持心态平衡，即使在逆境中也能保持乐观。<br>" +
            "<b>失望：</b>是一种期待未能实现时的挫败感，虽然它可能使人沮丧，但同样也是一种自我调整的契机。<br>" +
            "<b>进取：</b>是一种追求成就和成功的积极动力，它激励我们不断向前迈进，克服困难。<br>" +
            "<b>敬畏：</b>是对超越个人理解范畴事物的深刻尊敬和钦佩，它扩展了我们的视野，提升了我们的精神境界。<br>";

    private String emotionContentsFour = "<b>蔑视：</b>是一种看不起他人或事物的负面情感，它可能导致社会关系疏远。<br>" +
            "<b>谦卑：</b>是一种认识到自己局限和尊重他人的美德，有助于我们保持开放的心态，促进个人成长和社交和谐。<br>";


    /**
     * Assigned in onCreateView; the image views are also handed to the download tasks.
     */
    private TextView emotionContent;
    private ImageView imgOne;
    private ImageView imgTwo;
    private ImageView imgThree;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The image URLs are the service_url string resource plus a fixed path; getActivity() is
        // non-null here because onCreateView runs while the fragment is attached.
        String emotionOneUrl=(getActivity().getString(R.string.service_url)+"/image/emotion_one.png");
        String emotionTwoUrl=(getActivity().getString(R.string.service_url)+"/image/emotion_two.jpg");
        String emotionThreeUrl=(getActivity().getString(R.string.service_url)+"/image/emotion_three.jpg");
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.fragment_emotion_type,container,false);
        imgOne = view.findViewById(R.id.emotion_img_one);
        imgTwo = view.findViewById(R.id.emotion_img_two);
        imgThree = view.findViewById(R.id.emotion_img_three);
        emotionContent = view.findViewById(R.id.emotion_content);
        WebView webView = view.findViewById(R.id.emotion_type);
        webView.setVerticalScrollBarEnabled(false);
        // %s inserts the fragment unescaped, so its b and br tags render as markup inside one
        // justified 15px paragraph.
        String html = String.format("<html><head></head><body><p style=\"text-align:justify;font-size:15px;line-height:1.4rem;color:rgba(0,0,0,1);\">%s</p></body></html>", emotionContents);
        webView.loadData(html, "text/html; charset=utf-8", "utf-8");
        // Each download starts right after its section's text is loaded and runs on its own, so
        // the images may appear in any order.
        new DownloadImageTask(imgOne).execute(emotionOneUrl);

        WebView webViewTwo = view.findViewById(R.id.emotion_type_two);
        webViewTwo.setVerticalScrollBarEnabled(false);
        String htmlTwo = String.format("<html><head></head><body><p style=\"text-align:justify;font-size:15px;line-height:1.4rem;color:rgba(0,0,0,1);\">%s</p></body></html>", emotionContentsTwo);
        webViewTwo.loadData(htmlTwo,"text/html; charset=utf-8","utf-8");
        new DownloadImageTask(imgTwo).execute(emotionTwoUrl);

        WebView webViewThree = view.findViewById(R.id.emotion_type_three);
        webViewThree.setVerticalScrollBarEnabled(false);
        String htmlThree = String.format("<html><head></head><body><p style=\"text-align:justify;font-size:15px;line-height:1.4rem;color:rgba(0,0,0,1);\">%s</p></body></html>", emotionContentsThree);
        webViewThree.loadData(htmlThree,"text/html; charset=utf-8","utf-8");
        new DownloadImageTask(imgThree).execute(emotionThreeUrl);

        // The fourth section has no image and starts no download.
        WebView webViewFour = view.findViewById(R.id.emotion_type_four);
        webViewFour.setVerticalScrollBarEnabled(false);
        String htmlFour = String.format("<html><head></head><body><p style=\"text-align:justify;font-size:15px;line-height:1.4rem;color:rgba(0,0,0,1);\">%s</p></body></html>", emotionContentsFour);
        webViewFour.loadData(htmlFour,"text/html; charset=utf-8","utf-8");

        emotionContent.setText(content);
        return view;
    }
    /**
     * 异步加载图片
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * The view that onPostExecute fills; it is fixed when the task is created.
         */
        public ImageView imageView = null;

        public DownloadImageTask(ImageView imageView) {
            this.imageView = imageView;
        }

        /**
         * Runs off the main thread and reads only the first URL passed to execute.
         */
        @Override
        protected Bitmap doInBackground(String... urls) {
        String url = urls[0];
        Bitmap bitmap = null;
        try {
            // 将URL转换成InputStream
            InputStream inStream = new URL(url).openStream();
            // 从InputStream中解码位图对象
            try {
                bitmap = BitmapFactory.decodeStream(inStream);
            } finally {
                inStream.close();
            }
        } catch (Exception e) {
            // 如果出现异常，则输出异常堆栈信息并将bitmap设置为null
            e.printStackTrace();
            // Any failure, from the network or from decoding, ends with a null result instead of
            // an exception.
            bitmap = null;
        }
        return bitmap;
    }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the main thread, and passes a null from a failed download on to the view as
            // well.
            imageView.setImageBitmap(result);
        }
    }
}
