/*
 * Builds a detail page from fragment arguments: a title, an array of image sources and an array of
 * text strings. Each image entry is either an Integer drawable resource id, which is shown at
 * once, or a String URL, which a background task downloads and later shows in the same slot. Each
 * text entry is wrapped in a styled HTML paragraph and loaded into a WebView. The array lengths
 * pick how many fixed slots are filled, in order: up to seven images and eight texts. The
 * arguments must be set before the view is created, because onCreateView reads them without a
 * fallback.
 */
package com.example.fragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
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

/**
 * Fragment with a fixed set of view slots. Every field below is reassigned from the newly inflated
 * layout each time onCreateView runs, so the fields always refer to the most recently created view
 * tree.
 */
public class FragmentExample extends Fragment {
    /**
     * Receives the "title" argument.
     */
    private TextView titleText;
    /**
     * First of seven image slots. imgUrl[k] goes into the (k+1)-th slot, and only slots up to the
     * array length are touched.
     */
    private ImageView imgOne;
    private ImageView imgTwo;
    private ImageView imgThree;
    private ImageView imgFour;
    private ImageView imgFive;
    private ImageView imgSix;
    private ImageView imgSeven;
    /**
     * First of eight text slots. content[k] goes into the (k+1)-th WebView, and WebViews past the
     * array length keep whatever the layout gives them.
     */
    private WebView webViewOne;
    private WebView webViewTwo;
    private WebView webViewThree;
    private WebView webViewFour;
    private WebView webViewFive;
    private WebView webViewSix;
    private WebView webViewSeven;
    private WebView webViewEight;
    private String contentOne = "警告：本软件是依据中国传统文化的古籍，并结合现代IT技术而研发的文化娱乐软件." +
            "将用户的出生时间转换为传统的天干地支的形式，并对传统古籍内容进行匹配，为用户带来生活中的传统知识." +
            "希望用户在使用软件中遵守《用户许可协议》，不得用户违法违规用途。";
    private String contentTwo ="警告：本软件是依据中国传统文化的古籍，并结合现代IT技术而研发的文化娱乐软件." +
            "将用户的出生时间转换为传统的天干地支的形式，并对传统古籍内容进行匹配，为用户带来生活中的传统知识." +
            "希望用户在使用软件中遵守《用户许可协议》，不得用户违法违规用途。";

    /**
     * Inflates the layout, binds every slot, reads the arguments, then fills the title, the images
     * and the texts in that order before returning the root view. Image downloads started here
     * finish after this method returns, so the view is returned with remote images still blank.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself; passing true would attach it twice.
        View view = inflater.inflate(R.layout.fragment_model, container, false);
        // 初始化控件
        imgOne = view.findViewById(R.id.fragment_img);
        // Slot order matters: the switch below writes imgUrl[1] to imgTwo, imgUrl[2] to imgThree
        // and so on. Rebinding a field to a different id changes which entry appears where.
        imgTwo = view.findViewById(R.id.fragment_img_two);
        imgThree = view.findViewById(R.id.fragment_img_three);
        imgFour = view.findViewById(R.id.fragment_img_four);
        imgFive = view.findViewById(R.id.fragment_img_five);
        imgSix = view.findViewById(R.id.fragment_img_six);
        imgSeven =  view.findViewById(R.id.fragment_img_seven);
        titleText = view.findViewById(R.id.fragment_title);
        // WebView slots are bound in the same order that the text switch uses, from
        // fragment_web_view for content[0] through fragment_web_view_eight for content[7].
        webViewOne = view.findViewById(R.id.fragment_web_view);
        webViewTwo = view.findViewById(R.id.fragment_web_view_two);
        webViewThree = view.findViewById(R.id.fragment_web_view_three);
        webViewFour = view.findViewById(R.id.fragment_web_view_four);
        webViewFive = view.findViewById(R.id.fragment_web_view_five);
        webViewSix = view.findViewById(R.id.fragment_web_view_six);
        webViewSeven = view.findViewById(R.id.fragment_web_view_seven);
        webViewEight = view.findViewById(R.id.fragment_web_view_eight);
        // The caller must have supplied these arguments with setArguments before the view is
        // created. The reads below dereference bundle and both arrays without checks.
        Bundle bundle = getArguments();

        // 从参数获得值
        String title = bundle.getString("title");
        // Each element must be an Integer or a String. An Integer is unboxed as a resource id, and
        // anything else is cast to String as a URL, so any other type throws ClassCastException
        // when its slot is filled.
        Object[] imgUrl = (Object[]) bundle.getSerializable("imgUrl");
        // Each string is substituted into HTML as is, so tags inside it are rendered as markup
        // rather than shown as text.
        final String[] content = bundle.getStringArray("content");
        // Logs the title at debug level under the tag "title".
        Log.d("title", title);

        // 图片和内容的数量
        int lengthImg = imgUrl.length;
        int lengthContent = content.length;

        // 设置标题
        titleText.setText(title);

        // 设置图片
        switch (lengthImg) {
            // 只有一个图片
            case 1: {
                // An Integer entry is a drawable resource id and is set synchronously on the main
                // thread. No network work is needed, so the image is present when the view is
                // returned.
                if (imgUrl[0] instanceof Integer) {
                    imgOne.setImageResource((int) imgUrl[0]);
                } else {
                    // A String entry is a URL. A new task is created per slot because an AsyncTask
                    // instance can be executed only once. Plain execute() on current Android runs
                    // tasks one after another on a single background thread, so several URLs
                    // download in sequence.
                    new DownloadImageTask(imgOne).execute((String) imgUrl[0]);
                }
                break;
            }
            // 有两个图片
            case 2: {
                // Two entries: slot one as in case 1, then imgUrl[1] goes to imgTwo by the same
                // Integer-or-URL test.
                if (imgUrl[0] instanceof Integer) {
                    imgOne.setImageResource((int) imgUrl[0]);
                } else {
                    new DownloadImageTask(imgOne).execute((String) imgUrl[0]);
                }
                if (imgUrl[1] instanceof Integer) {
                    imgTwo.setImageResource((int) imgUrl[1]);
                } else {
                    new DownloadImageTask(imgTwo).execute((String) imgUrl[1]);
                }
                break;
            }
            // 有三张图片
            case 3: {
                // Three entries: the same test runs for indices 0, 1 and 2, each feeding its own
                // slot. Each branch chooses independently, so resource ids and URLs can be mixed
                // within one array.
                if (imgUrl[0] instanceof Integer) {
                    imgOne.setImageResource((int) imgUrl[0]);
                } else {
                    new DownloadImageTask(imgOne).execute((String) imgUrl[0]);
                }
                if (imgUrl[1] instanceof Integer) {
                    imgTwo.setImageResource((int) imgUrl[1]);
                } else {
                    new DownloadImageTask(imgTwo).execute((String) imgUrl[1]);
                }
                if (imgUrl[2] instanceof Integer) {
                    imgThree.setImageResource((int) imgUrl[2]);
                } else {
                    new DownloadImageTask(imgThree).execute((String) imgUrl[2]);
                }
                break;
            }
            // Four entries fill imgOne through imgFour. This is the case-3 block extended by one
            // slot.
            case 4: {
                if (imgUrl[0] instanceof Integer) {
                    imgOne.setImageResource((int) imgUrl[0]);
                } else {
                    new DownloadImageTask(imgOne).execute((String) imgUrl[0]);
                }
                if (imgUrl[1] instanceof Integer) {
                    imgTwo.setImageResource((int) imgUrl[1]);
                } else {
                    new DownloadImageTask(imgTwo).execute((String) imgUrl[1]);
                }
                if (imgUrl[2] instanceof Integer) {
                    imgThree.setImageResource((int) imgUrl[2]);
                } else {
                    new DownloadImageTask(imgThree).execute((String) imgUrl[2]);
                }
                if (imgUrl[3] instanceof Integer) {
                    imgFour.setImageResource((int) imgUrl[3]);
                } else {
                    new DownloadImageTask(imgFour).execute((String) imgUrl[3]);
                }
                break;
            }
            case 5: {  // 由于本软件的图片需要从网络获取，或则应用内的资源获取，所以需要进行图片的判断
                // Five entries fill imgOne through imgFive. A URL slot stays blank until its
                // task's onPostExecute runs.
                if (imgUrl[0] instanceof Integer) {
                    imgOne.setImageResource((int) imgUrl[0]);
                } else {
                    new DownloadImageTask(imgOne).execute((String) imgUrl[0]);
                }
                if (imgUrl[1] instanceof Integer) {
                    imgTwo.setImageResource((int) imgUrl[1]);
                } else {
                    new DownloadImageTask(imgTwo).execute((String) imgUrl[1]);
                }
                if (imgUrl[2] instanceof Integer) {
                    imgThree.setImageResource((int) imgUrl[2]);
                } else {
                    new DownloadImageTask(imgThree).execute((String) imgUrl[2]);
                }
                if (imgUrl[3] instanceof Integer) {
                    imgFour.setImageResource((int) imgUrl[3]);
                } else {
                    new DownloadImageTask(imgFour).execute((String) imgUrl[3]);
                }
                if (imgUrl[4] instanceof Integer) {
                    imgFive.setImageResource((int) imgUrl[4]);
                } else {
                    new DownloadImageTask(imgFive).execute((String) imgUrl[4]);
                }
                break;
            }
            // Six entries fill imgOne through imgSix.
            case 6: {
                if (imgUrl[0] instanceof Integer) {
                    imgOne.setImageResource((int) imgUrl[0]);
                } else {
                    new DownloadImageTask(imgOne).execute((String) imgUrl[0]);
                }
                if (imgUrl[1] instanceof Integer) {
                    imgTwo.setImageResource((int) imgUrl[1]);
                } else {
                    new DownloadImageTask(imgTwo).execute((String) imgUrl[1]);
                }
                if (imgUrl[2] instanceof Integer) {
                    imgThree.setImageResource((int) imgUrl[2]);
                } else {
                    new DownloadImageTask(imgThree).execute((String) imgUrl[2]);
                }
                if (imgUrl[3] instanceof Integer) {
                    imgFour.setImageResource((int) imgUrl[3]);
                } else {
                    new DownloadImageTask(imgFour).execute((String) imgUrl[3]);
                }
                if (imgUrl[4] instanceof Integer) {
                    imgFive.setImageResource((int) imgUrl[4]);
                } else {
                    new DownloadImageTask(imgFive).execute((String) imgUrl[4]);
                }
                if (imgUrl[5] instanceof Integer) {
                    // Note the else below has no braces: only the single download statement
                    // belongs to it. A second statement added there without braces would run for
                    // both branches.
                    imgSix.setImageResource((int) imgUrl[5]);
                } else
                    new DownloadImageTask(imgSix).execute((String) imgUrl[5]);
                break;
            }
            // Seven entries is the upper bound and fills every image slot. An eighth entry would
            // make lengthImg 8, which matches no case, so then none of the images would be shown.
            case 7: {
                if (imgUrl[0] instanceof Integer) {
                    imgOne.setImageResource((int) imgUrl[0]);
                } else {
                    new DownloadImageTask(imgOne).execute((String) imgUrl[0]);
                }
                if (imgUrl[1] instanceof Integer) {
                    imgTwo.setImageResource((int) imgUrl[1]);
                } else {
                    new DownloadImageTask(imgTwo).execute((String) imgUrl[1]);
                }
                if (imgUrl[2] instanceof Integer) {
                    imgThree.setImageResource((int) imgUrl[2]);
                } else {
                    new DownloadImageTask(imgThree).execute((String) imgUrl[2]);
                }
                if (imgUrl[3] instanceof Integer) {
                    imgFour.setImageResource((int) imgUrl[3]);
                } else {
                    new DownloadImageTask(imgFour).execute((String) imgUrl[3]);
                }
                if (imgUrl[4] instanceof Integer) {
                    imgFive.setImageResource((int) imgUrl[4]);
                } else {
                    new DownloadImageTask(imgFive).execute((String) imgUrl[4]);
                }
                if (imgUrl[5] instanceof Integer) {
                    imgSix.setImageResource((int) imgUrl[5]);
                } else {
                    new DownloadImageTask(imgSix).execute((String) imgUrl[5]);
                }
                if (imgUrl[6] instanceof Integer) {
                    imgSeven.setImageResource((int) imgUrl[6]);
                } else {
                    new DownloadImageTask(imgSeven).execute((String) imgUrl[6]);
                }
                break;
            }
        }

        // 设置内容文字
        switch (lengthContent) {
            case 1:
                // The vertical scroll bar is hidden before loading, for every slot in every case.
                webViewOne.setVerticalScrollBarEnabled(false);
                // The template's only format specifier is %s; it contains no other percent sign,
                // so a literal % added to the style would have to be written %%. The concatenation
                // turns the double 1.4 into "1.4", giving line-height:1.4rem. For content[0] "abc"
                // the page body is <p
                // style="text-align:justify;font-size:15px;line-height:1.4rem;color:rgba(0,0,0,1);">abc</p>.
                webViewOne.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[0]), "text/html; charset=utf-8", "utf-8");
                break;
            // Two strings: content[0] into webViewOne and content[1] into webViewTwo, each with
            // the identical template.
            case 2:
                webViewOne.setVerticalScrollBarEnabled(false);
                webViewOne.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[0]), "text/html; charset=utf-8", "utf-8");
                webViewTwo.setVerticalScrollBarEnabled(false);
                webViewTwo.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[1]), "text/html; charset=utf-8", "utf-8");
                break;
            // Three strings fill webViewOne through webViewThree. A style change must be made in
            // every copy of the template across all cases to keep the slots consistent.
            case 3:
                webViewOne.setVerticalScrollBarEnabled(false);
                webViewOne.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[0]), "text/html; charset=utf-8", "utf-8");
                webViewTwo.setVerticalScrollBarEnabled(false);
                webViewTwo.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[1]), "text/html; charset=utf-8", "utf-8");
                webViewThree.setVerticalScrollBarEnabled(false);
                webViewThree.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[2]), "text/html; charset=utf-8", "utf-8");
                break;
            // Four strings fill webViewOne through webViewFour.
            case 4:
                webViewOne.setVerticalScrollBarEnabled(false);
                webViewOne.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[0]), "text/html; charset=utf-8", "utf-8");
                webViewTwo.setVerticalScrollBarEnabled(false);
                webViewTwo.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[1]), "text/html; charset=utf-8", "utf-8");
                webViewThree.setVerticalScrollBarEnabled(false);
                webViewThree.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[2]), "text/html; charset=utf-8", "utf-8");
                webViewFour.setVerticalScrollBarEnabled(false);
                webViewFour.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[3]), "text/html; charset=utf-8", "utf-8");
                break;
            // Five strings fill webViewOne through webViewFive.
            case 5:
                webViewOne.setVerticalScrollBarEnabled(false);
                webViewOne.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[0]), "text/html; charset=utf-8", "utf-8");
                webViewTwo.setVerticalScrollBarEnabled(false);
                webViewTwo.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[1]), "text/html; charset=utf-8", "utf-8");
                webViewThree.setVerticalScrollBarEnabled(false);
                webViewThree.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[2]), "text/html; charset=utf-8", "utf-8");
                webViewFour.setVerticalScrollBarEnabled(false);
                webViewFour.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[3]), "text/html; charset=utf-8", "utf-8");
                webViewFive.setVerticalScrollBarEnabled(false);
                webViewFive.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[4]), "text/html; charset=utf-8", "utf-8");
                break;
            // Six strings fill webViewOne through webViewSix.
            case 6:
                webViewOne.setVerticalScrollBarEnabled(false);
                webViewOne.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[0]), "text/html; charset=utf-8", "utf-8");
                webViewTwo.setVerticalScrollBarEnabled(false);
                webViewTwo.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[1]), "text/html; charset=utf-8", "utf-8");
                webViewThree.setVerticalScrollBarEnabled(false);
                webViewThree.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[2]), "text/html; charset=utf-8", "utf-8");
                webViewFour.setVerticalScrollBarEnabled(false);
                webViewFour.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[3]), "text/html; charset=utf-8", "utf-8");
                webViewFive.setVerticalScrollBarEnabled(false);
                webViewFive.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[4]), "text/html; charset=utf-8", "utf-8");
                webViewSix.setVerticalScrollBarEnabled(false);
                webViewSix.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[5]), "text/html; charset=utf-8", "utf-8");
                break;
            // Seven strings fill webViewOne through webViewSeven, leaving webViewEight at its
            // layout default.
            case 7:
                webViewOne.setVerticalScrollBarEnabled(false);
                webViewOne.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[0]), "text/html; charset=utf-8", "utf-8");
                webViewTwo.setVerticalScrollBarEnabled(false);
                webViewTwo.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[1]), "text/html; charset=utf-8", "utf-8");
                webViewThree.setVerticalScrollBarEnabled(false);
                webViewThree.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[2]), "text/html; charset=utf-8", "utf-8");
                webViewFour.setVerticalScrollBarEnabled(false);
                webViewFour.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[3]), "text/html; charset=utf-8", "utf-8");
                webViewFive.setVerticalScrollBarEnabled(false);
                webViewFive.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[4]), "text/html; charset=utf-8", "utf-8");
                webViewSix.setVerticalScrollBarEnabled(false);
                webViewSix.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[5]), "text/html; charset=utf-8", "utf-8");
                webViewSeven.setVerticalScrollBarEnabled(false);
                webViewSeven.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[6]), "text/html; charset=utf-8", "utf-8");
                break;
            // Eight strings is the upper bound and fills every WebView. A ninth string would match
            // no case, so nothing would be loaded.
            case 8:
                webViewOne.setVerticalScrollBarEnabled(false);
                webViewOne.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[0]), "text/html; charset=utf-8", "utf-8");
                webViewTwo.setVerticalScrollBarEnabled(false);
                webViewTwo.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[1]), "text/html; charset=utf-8", "utf-8");
                webViewThree.setVerticalScrollBarEnabled(false);
                webViewThree.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[2]), "text/html; charset=utf-8", "utf-8");
                webViewFour.setVerticalScrollBarEnabled(false);
                webViewFour.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[3]), "text/html; charset=utf-8", "utf-8");
                webViewFive.setVerticalScrollBarEnabled(false);
                webViewFive.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[4]), "text/html; charset=utf-8", "utf-8");
                webViewSix.setVerticalScrollBarEnabled(false);
                webViewSix.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[5]), "text/html; charset=utf-8", "utf-8");
                webViewSeven.setVerticalScrollBarEnabled(false);
                webViewSeven.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[6]), "text/html; charset=utf-8", "utf-8");
                webViewEight.setVerticalScrollBarEnabled(false);
                webViewEight.loadData(String.format("<html><head></head><body><p style=\"text-align:justify;" +
                        "font-size:15px;" +
                        "line-height:" + 1.4 + "rem;" +
                        "color:rgba(0,0,0,1);\">%s</p></body></html>", content[7]), "text/html; charset=utf-8", "utf-8");
                break;
        }
        // The returned root holds every slot bound above. Pending downloads still hold their
        // target ImageView and update it when they finish.
        return view;
    }

    // 从网络下载图片并显示到指定的 ImageView
    private class DownloadImageTask extends AsyncTask<String, Void, Bitmap> {
        /**
         * Target slot, fixed at construction and read only in onPostExecute.
         */
        public ImageView v;

        // 设置值
        public DownloadImageTask(ImageView v) {
            // Each instance is bound to exactly one ImageView, so the download result lands in the
            // slot that started it.
            this.v = v;
        }

        /**
         * Only the first URL passed to execute is used, and any further ones are ignored. Any
         * exception while opening or reading, such as a malformed URL or an I/O failure, is caught
         * and printed, and the method returns null. decodeStream also yields null when the bytes
         * are not a decodable image.
         */
        @Override
        protected Bitmap doInBackground(String... params) {
            String url = params[0];
            Bitmap bmp = null;
            try {
                // Opening the stream performs network I/O, which Android forbids on the main
                // thread. That is why this call sits in doInBackground rather than in
                // onCreateView.
                try (InputStream input = new URL(url).openStream()) {
                    bmp = BitmapFactory.decodeStream(input);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return bmp;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            // Runs on the main thread with the decoded bitmap. After a failed download the result
            // is null, and null is what is passed to the view.
            v.setImageBitmap(result);
        }
    }
}
