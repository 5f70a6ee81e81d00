/*
 * A Fragment that holds the text, image and layout views of a grid-style chart, plus static lookup
 * tables that turn single characters into colour resource ids, paired entries and digits. All
 * tables are built once in static initialisers when the class loads, before any instance exists.
 * Several fields are static, so every instance of the fragment shares them.
 */
package com.example.fragment;

import android.view.View;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.example.tcmapp.R;
import com.example.utils.ChinaDateAndFestivals;
import java.util.HashMap;
import java.util.Map;

/**
 * Instances carry their own view references, but the tables and the fields marked static below
 * belong to the class, so a second instance sees and overwrites the same values.
 */
public class FragmentBase extends Fragment{

    /**
     * Being static, this one View reference is shared by every instance and outlives any single
     * fragment.
     */
    private static View view;
    private TextView east_calender, west_calender, life_type;
    private TextView year_gan, month_gan, date_gan, hour_gan, year_ten, month_ten, date_ten, hour_ten;
    private TextView year_nayin, month_nayin, date_nayin, hour_nayin, year_zhangsheng, month_zhangsheng;
    private TextView date_zhangsheng, hour_zhangsheng, year_zhi, month_zhi, date_zhi, hour_zhi, year_middle_cang, month_middle_cang;
    private TextView date_middle_cang, hour_middle_cang, year_middle_zhi_shen, month_middle_zhi_shen, date_middle_zhi_shen, hour_middle_zhi_shen;
    private TextView year_below_cang, month_below_cang, date_below_cang, hour_below_cang, year_below_zhi_shen, month_below_zhi_shen;
    private TextView date_below_zhi_shen, hour_below_zhi_shen, year_cang, month_cang, date_cang, hour_cang, year_zhi_shen, month_zhi_shen;
    private TextView date_zhi_shen, hour_zhi_shen;
    private LinearLayout first_row, seven_row;
    private RelativeLayout five_element, ten_element;
    private TextView first_year_ss, first_month_ss, first_date_ss, first_hour_ss, second_year_ss, second_month_ss;
    private TextView second_date_ss, second_hour_ss, three_year_ss, three_month_ss, three_date_ss, three_hour_ss;
    private TextView four_year_ss, four_month_ss, four_date_ss, four_hour_ss, five_year_ss, five_month_ss;
    private TextView five_date_ss, five_hour_ss, six_year_ss, six_month_ss, six_date_ss, six_hour_ss;
    private ImageView image;
    private TextView nick_name;

    /*颜色数据以及字符串名字*/
    private static Map<String, Integer> map_one_color = new HashMap<>();
    /**
     * Values are strings of the form character, '*', element, for example "己*土", so a reader must
     * split on '*'; the element half matches a key of map_five_color.
     */
    private static Map<String, String[]> map_two_cang = new HashMap<>();
    private static Map<String, String> map_three_ten = new HashMap<>();
    private static Map<String, String> map_four_nayin = new HashMap<>();
    private static Map<String, String> map_five_12 = new HashMap<>();
    /**
     * Keys are two-character pairs; each maps to one row of scArray, and the array itself is
     * stored, not a copy.
     */
    private static Map<String, String[]> mapList = new HashMap<>();
    private static Map<String, Integer> map_five_color = new HashMap<>();
    private static Map<String, String> tianyi_map = new HashMap<>();
    private static Map<String, String> taiji_map = new HashMap<>();
    private static Map<String, String> wenchang_map = new HashMap<>();
    private static Map<String, String> jinyu_map = new HashMap<>();
    private static Map<String, String> lushen_map = new HashMap<>();
    private static Map<String, String> guoyin_map = new HashMap<>();
    private static Map<String, String> yangren_map = new HashMap<>();
    private static Map<String, String> fuxing_map = new HashMap<>();
    private static Map<String, String> tiande_map = new HashMap<>();
    private static Map<String, String> yuede_map = new HashMap<>();
    private static Map<String, String> tianyi_two_map = new HashMap<>();
    private static Map<String, String> liue_map = new HashMap<>();
    private static Map<String, String> guchen_map = new HashMap<>();
    private static Map<String, String> guasu_map = new HashMap<>();
    private static Map<String, String> xianchi_map = new HashMap<>();
    private static Map<String, String> wangshen_map = new HashMap<>();
    private static Map<String, String> jiesha_map = new HashMap<>();
    private static Map<String, String> zaisha_map = new HashMap<>();
    private static Map<String, String> yima_map = new HashMap<>();
    private static Map<String, String> huagai_map = new HashMap<>();
    private static Map<String, String> jiangxing_map = new HashMap<>();
    private static Map<String, String> taohua_map = new HashMap<>();

    private static String monthDouble, time;
    private static TextView alert_text;
    /**
     * Static and shared; alert_text and alert_content are class-wide, not per fragment.
     */
    private static String alert_content = "当前内容为免费内容，仅供您在娱乐中探索秘密，不是专业的测评，没有任何价值评判，没有任何现实指导意义。";

    /*排盘中的数组*/
    private static String [][]scArray = {{"甲子","乙丑","丙寅","丁卯","戊辰","己巳","庚午","辛未","壬申","癸酉","甲戌","乙亥"},
                                        {"丙子","丁丑","戊寅","己卯","庚辰","辛巳","壬午","癸未","甲申","乙酉","丙戌","丁亥"},
                                        {"戊子","己丑","庚寅","辛卯","壬辰","癸巳","甲午","乙未","丙申","丁酉","戊戌","己亥"},
                                        {"庚子","辛丑","壬寅","癸卯","甲辰","乙巳","丙午","丁未","戊申","己酉","庚戌","辛亥"},
                                        {"壬子","癸丑","甲寅","乙卯","丙辰","丁巳","戊午","己未","庚申","辛酉","壬戌","癸亥"},};

    static {
        mapList.put("甲己", scArray[0]);
        mapList.put("乙庚", scArray[1]);
        mapList.put("丙辛", scArray[2]);
        mapList.put("丁壬", scArray[3]);
        mapList.put("戊癸", scArray[4]);
    }
    static {
        // Each key groups several characters that share one colour, so a single character is not
        // itself a key and a lookup must find the key that contains it. Values are R.color
        // resource ids, not colour values, and must be resolved through a Context.
        map_one_color.put("甲乙", R.color.light_green);
        map_one_color.put("丙丁", R.color.button_red);
        map_one_color.put("戊己", R.color.light_earth);
        map_one_color.put("庚辛", R.color.gold);
        map_one_color.put("壬癸", R.color.light_blue);
        /*这里是地支*/
        map_one_color.put("子亥", R.color.light_blue);
        map_one_color.put("寅卯", R.color.light_green);
        map_one_color.put("巳午", R.color.button_red);
        map_one_color.put("申酉", R.color.gold);
        // This is the only four-character key; every other key here has two.
        map_one_color.put("丑辰未戌", R.color.light_earth);
    }
    static {
        // Uses the same colour ids as map_one_color, so an element and its characters render
        // alike.
        map_five_color.put("金", R.color.gold);
        map_five_color.put("木", R.color.light_green);
        map_five_color.put("水", R.color.light_blue);
        map_five_color.put("火", R.color.button_red);
        map_five_color.put("土", R.color.light_earth);
    }
    static {
        // Twelve keys, each holding one to three entries in the order listed.
        map_two_cang.put("子", new String[]{"癸*水"});
        map_two_cang.put("丑", new String[]{"己*土", "癸*水", "辛*金"});
        map_two_cang.put("寅", new String[]{"甲*木", "丙*火", "戊*土"});
        map_two_cang.put("卯", new String[]{"乙*木"});
        map_two_cang.put("辰", new String[]{"戊*土", "乙*木", "癸*水"});
        map_two_cang.put("巳", new String[]{"丙*火", "庚*金", "戊*土"});
        map_two_cang.put("午", new String[]{"丁*火", "己*土"});
        map_two_cang.put("未", new String[]{"己*土", "丁*火", "乙*木"});
        map_two_cang.put("申", new String[]{"庚*金", "壬*水", "戊*土"});
        map_two_cang.put("酉", new String[]{"辛*金"});
        map_two_cang.put("戌", new String[]{"戊*土", "辛*金", "丁*火"});
        map_two_cang.put("亥", new String[]{"壬*水", "甲*木"});
    }

    private String nick, timeTemp, calender;
    public String lifeContent;

    private GridLayout gird_layout;
    float radius = 20;
    /**
     * Eight values as four x/y pairs in Android's corner-radii order (top-left, top-right,
     * bottom-right, bottom-left): radii_one rounds only the top corners and radii_two only the
     * bottom ones. The arrays copy radius when the field is initialised, so changing radius later
     * leaves them unchanged.
     */
    float radii_one[] = { radius, radius, radius,radius , 0,0, 0, 0};
    float radii_two[] ={0,0, 0,0,radius,radius, radius,radius};

    /**
     * Starts empty, so any read of an index before reassignment throws
     * ArrayIndexOutOfBoundsException.
     */
    private int[] ldata = new int[0];
    /*每月天数（平年）*/
    int[] solarMonth = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};

    private static String name, sex;
    /**
     * Static, so the last value set applies to every instance.
     */
    private static ChinaDateAndFestivals.Element element;

    /*中文数字到阿拉伯数字*/
    private static HashMap<String, String> chToNumber;

    static {
        // Keys are single characters with no entry for 十, so a multi-character number is converted
        // one character at a time, for example "三〇" gives "3" then "0".
        chToNumber = new HashMap<>();
        chToNumber.put("〇", "0");
        chToNumber.put("一", "1");
        chToNumber.put("二", "2");
        chToNumber.put("三", "3");
        chToNumber.put("四", "4");
        chToNumber.put("五", "5");
        chToNumber.put("六", "6");
        chToNumber.put("七", "7");
        chToNumber.put("八", "8");
        chToNumber.put("九", "9");
    }
}
