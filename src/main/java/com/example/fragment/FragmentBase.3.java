/*
 * Fills a four-pillar chart page. festival_test takes an hour pillar and a date string and gets
 * the year, month and day pillars from getYearAndMonth, or from the static element when that call
 * returns null. It then writes stems, branches, hidden stems, ten-god labels, nayin, growth-stage
 * labels and matched shensha names into TextViews found in the static view. Every lookup is a scan
 * over one of the static string maps, and text colours come from map_one_color or map_five_color.
 * Row visibility follows the largest hidden-stem count and the largest shensha count across the
 * four pillars.
 */
package com.example.fragment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.example.tcmapp.R;
import com.example.utils.ChinaDateAndFestivals;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 排盘页面
 */
public class FragmentBase extends Fragment {
    /**
     * Root of the inflated chart layout. Every findViewById in festival_test goes through this
     * field, so it must hold the layout before that method runs. Because the field is static,
     * every instance of this class shares it, and the cells found from it belong to whatever
     * layout was stored in it last.
     */
    private static View view;
    /**
     * Colour table for stems and branches. Lookups never call get on it. They scan the keys and
     * take the first key whose text contains the character, then pass that key's Integer to
     * getResources().getColor. When several keys contain the same character, HashMap iteration
     * order decides which colour wins, so overlapping keys make colours unpredictable. A character
     * that appears in no key leaves both the text and the colour of the cell unchanged.
     */
    private static Map<String, Integer> map_one_color = new HashMap<String, Integer>();
    //    定义十二地支地藏干
    private static Map<String, String[]> map_two_cang = new HashMap<String, String[]>();
    /**
     * Ten-god table. festival_test always builds its key from two stem characters: first a pillar
     * stem or hidden stem, then the day stem. The value goes into a *_ten or *_zhi_shen cell. When
     * the key is missing, a *_ten cell keeps its earlier text. A *_zhi_shen cell stays blank in
     * that case, because it is cleared just before the lookup.
     */
    private static Map<String, String> map_three_ten = new HashMap<String, String>();//十神
    /**
     * Nayin table keyed by a whole pillar string, such as the year pillar or cHour. The value is
     * shown unchanged. It is also searched for map_five_color keys to pick its colour, so the
     * value text must contain one of those keys for the cell to be coloured at all.
     */
    private static Map<String, String> map_four_nayin = new HashMap<String, String>();//纳音
    /**
     * Growth-stage table used with two key forms. The day stem followed by a pillar's branch fills
     * the year, month and hour *_zhangsheng cells. A whole two-character pillar fills the *_zizuo
     * cells and the day column's growth cell. Either form must match a key exactly, since the
     * lookup uses equals.
     */
    private static Map<String, String> map_five_12 = new HashMap<String, String>();//地支12长生
    /**
     * Element colour table used only for nayin cells. Its keys are substrings looked for inside a
     * nayin value, not stems. The first key found, in HashMap order, gives the colour resource id.
     * If the nayin text contains no key, the nayin cell keeps its previous colour.
     */
    private static Map<String, Integer> map_five_color = new HashMap<String, Integer>();//五行颜色设置
    //定义天乙贵人
    private static Map<String, String> tianyi_map = new HashMap<String, String>();
    //定义太极贵人
    private static Map<String, String> taiji_map = new HashMap<String, String>();
    //定义文昌
    private static Map<String, String> wenchang_map = new HashMap<String, String>();
    //定义金舆
    private static Map<String, String> jinyu_map = new HashMap<String, String>();
    //禄神
    private static Map<String, String> lushen_map = new HashMap<String, String>();
    //国印
    private static Map<String, String> guoyin_map = new HashMap<String, String>();
    //羊刃
    private static Map<String, String> yangren_map = new HashMap<String, String>();
    //福星
    private static Map<String, String> fuxing_map = new HashMap<String, String>();
    //天德
    private static Map<String, String> tiande_map = new HashMap<String, String>();
    //月德
    private static Map<String, String> yuede_map = new HashMap<String, String>();
    //天医
    private static Map<String, String> tianyi_two_map = new HashMap<String, String>();
    //六厄
    private static Map<String, String> liue_map = new HashMap<String, String>();
    //孤辰
    private static Map<String, String> guchen_map = new HashMap<String, String>();
    //寡宿
    private static Map<String, String> guasu_map = new HashMap<String, String>();
    //咸池
    private static Map<String, String> xianchi_map = new HashMap<String, String>();
    //亡神
    private static Map<String, String> wangshen_map = new HashMap<String, String>();
    //劫煞
    private static Map<String, String> jiesha_map = new HashMap<String, String>();
    //灾煞
    private static Map<String, String> zaisha_map = new HashMap<String, String>();
    //驿马
    private static Map<String, String> yima_map = new HashMap<String, String>();
    //华盖
    private static Map<String, String> huagai_map = new HashMap<String, String>();
    //将星
    private static Map<String, String> jiangxing_map = new HashMap<String, String>();
    //需要传递的时间
    private static String time;
    //传递的element
    private static ChinaDateAndFestivals.Element element;
    /**
     * Chart cells. The *_gan, *_zhi, *_ten, *_nayin and *_zhangsheng fields are written by
     * festival_test without any lookup there, so they must already be bound to views of the
     * current layout. The *_cang and *_zhi_shen fields are different: each hidden-stem switch
     * rebinds them with findViewById every time, so they always point into whatever view currently
     * holds.
     */
    private TextView year_gan, year_zhi, month_gan, month_zhi, date_gan, date_zhi,
            date_ten, hour_ten, hour_gan, hour_zhi,
            year_ten, month_ten, date_nayin, hour_nayin, month_nayin, year_nayin, year_zhangsheng, month_zhangsheng,
            date_zhangsheng, hour_zhangsheng,
            year_cang, year_middle_cang, year_below_cang,
            month_cang, month_middle_cang, month_below_cang,
            date_cang, date_middle_cang, date_below_cang,
            hour_cang, hour_middle_cang, hour_below_cang,
            hour_zhi_shen, hour_middle_zhi_shen, hour_below_zhi_shen,
            year_zhi_shen, year_middle_zhi_shen, year_below_zhi_shen,
            month_zhi_shen, month_middle_zhi_shen, month_below_zhi_shen,
            date_zhi_shen, date_middle_zhi_shen, date_below_zhi_shen;

    //            神煞数据
    private TextView first_year_ss, second_year_ss, three_year_ss, four_year_ss, five_year_ss, six_year_ss,
            first_month_ss, second_month_ss, three_month_ss, four_month_ss, five_month_ss, six_month_ss,
            first_date_ss, second_date_ss, three_date_ss, four_date_ss, five_date_ss, six_date_ss,
            first_hour_ss, second_hour_ss, three_hour_ss, four_hour_ss, five_hour_ss, six_hour_ss;

    /**
     * Renders the full chart for one moment. cHour is the hour pillar: its first character is the
     * hour stem and its second the hour branch. strDate and the static time are passed to
     * getYearAndMonth. Every later step reads pillars with split("")[0] or [1], so a pillar
     * shorter than two characters throws ArrayIndexOutOfBoundsException and ends the method part
     * way. The method touches TextViews and resources, so it must run on the main thread while the
     * fragment is attached.
     */
    public void festival_test(String cHour, String
            strDate,
                              String[] jjieqi_pao) {
        // Receives the year, month and day pillars at indices 0, 1 and 2, which is how every later
        // step reads it. A null result is a normal outcome here: it selects the element fallback
        // rather than signalling an error.
        String[] test_six;
        try {
            // ParseException is a checked exception, so it is wrapped in an unchecked
            // RuntimeException. A date or time that getYearAndMonth cannot parse therefore aborts
            // festival_test before any cell changes, and the element fallback is not tried in that
            // case.
            test_six = getYearAndMonth(strDate, time);
        } catch (ParseException e) {
            throw new RuntimeException(e);
        }
        // Both sides of this if run the same sequence: hidden-stem counts, then the year, month,
        // day and hour columns, then shensha matching and the shensha row layout. The else side
        // reads its pillars from element instead of test_six. A change to one side has to be
        // copied to the other, or the two data sources will render differently.
        if (test_six != null) {
            // Debug logging of the three pillars and the hour pillar. The logged values are not
            // used again, and removing these calls changes nothing on screen.
            Log.d("年", test_six[0]);
            Log.d("月", test_six[1]);
            Log.d("日", test_six[2]);
            Log.d("时", cHour);
            //十二地支数据
            String year_dizhi = test_six[0].split("")[1];
            String month_dizhi = test_six[1].split("")[1];
            String data_dizhi = test_six[2].split("")[1];
            String hour_dizhi = cHour.split("")[1];
            // Stays 0 when the year branch is not a key of map_two_cang. That lowers max_canggan
            // only if the other three branches are also missing or have shorter arrays.
            int year_canggan = 0;
            //        获取年地支藏干
            for (String nian : map_two_cang.keySet()) {
                // Keys are unique, so this equals scan hits at most one key and acts like a get
                // followed by reading the array length. Only the count is kept at this point; the
                // array contents are read again later inside the switch.
                if (nian.equals(year_dizhi)) {
                    String[] strings_dizhi_cang = map_two_cang.get(nian);
                    Log.d("年藏数据", String.valueOf(strings_dizhi_cang.length));
                    year_canggan = strings_dizhi_cang.length;
                }
            }
//        获取月地支藏干
            int month_canggan = 0;
            // Same count for the month branch. The four counting loops differ only in which branch
            // they compare against.
            for (String yue : map_two_cang.keySet()) {
                if (yue.equals(month_dizhi)) {
                    String[] strings_month_cang = map_two_cang.get(yue);
                    Log.d("月藏数据", String.valueOf(strings_month_cang.length));
                    month_canggan = strings_month_cang.length;
                }
            }
//        获取日地支藏干
            int date_canggan = 0;
            // Same count for the day branch, taken from the second character of the day pillar.
            for (String ri : map_two_cang.keySet()) {
                if (ri.equals(data_dizhi)) {
                    String[] strings_date_cang = map_two_cang.get(ri);
                    Log.d("日藏数据", String.valueOf(strings_date_cang.length));
                    date_canggan = strings_date_cang.length;
                }
            }
//        获取时地支藏干
            int hour_canggan = 0;
            // The hour branch comes from cHour rather than from test_six, so cHour must follow the
            // same stem-then-branch format as the other pillars.
            for (String shi : map_two_cang.keySet()) {
                if (shi.equals(hour_dizhi)) {
                    String[] strings_hour_cang = map_two_cang.get(shi);
                    Log.d("时藏数据", String.valueOf(strings_hour_cang.length));
                    hour_canggan = strings_hour_cang.length;
                }
            }
            // Sorting puts the largest of the four counts last. For example, counts 1, 3, 2 and 1
            // sort to 1, 1, 2, 3, so max_canggan is 3. Every column then keeps all three
            // hidden-stem rows, even though only one branch has three entries.
            int[] arrays = {year_canggan, month_canggan, date_canggan, hour_canggan};
            Arrays.sort(arrays);
//        获取藏干最大值
            int max_canggan = arrays[arrays.length - 1];
            // If no branch is found in map_two_cang, max_canggan is 0. None of the four
            // hidden-stem switches has a case for 0, so those cells and rows stay as an earlier
            // call left them.
            Log.d("藏干最大值", String.valueOf(max_canggan));
            //获取年数据
            String year_data = test_six[0].split("")[0] + test_six[2].split("")[0];
            Log.d("年数据", year_data);
            // year_data is the year stem followed by the day stem. For example, year pillar 甲子
            // with day pillar 丙寅 gives 甲丙, and the map_three_ten value for that key becomes the
            // year's ten-god label. The loop has no break, but with unique keys there is at most
            // one hit.
            for (String ten : map_three_ten.keySet()) {
                if (ten.equals(year_data)) {
                    year_ten.setText(map_three_ten.get(ten));
                }
            }
            // year_split[0] is the year stem and year_split[1] the year branch. The ten-god label
            // takes its colour from the year stem, so the label and the stem cell share one colour
            // whenever a colour key matches.
            String[] year_split = test_six[0].split("");
            for (String color : map_one_color.keySet()) {
                if (color.contains(year_split[0])) {
                    year_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                    break;
                }
            }
            // The stem text is written only inside the colour match. A stem that no map_one_color
            // key contains leaves year_gan with both its earlier text and its earlier colour.
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(year_split[0])) {
                    year_gan.setText(year_split[0]);
                    year_gan.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // The branch cell follows the same rule using year_split[1]: its text and colour
            // change only when some colour key contains the branch character.
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(year_split[1])) {
                    year_zhi.setText(year_split[1]);
                    year_zhi.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // Sets how many hidden-stem rows each column uses. The case comes from the largest
            // count over all four pillars, not from this pillar's own count. All columns therefore
            // show the same number of rows, and columns with fewer hidden stems get blank cells in
            // the lower rows.
            switch (max_canggan) {
                // One row: the second and third rows of the hidden-stem block and of the zhi_shen
                // block are set GONE. These row ids do not belong to any one column. Nothing in
                // this method sets them back to VISIBLE.
                case 1:
                    LinearLayout year_three = view.findViewById(R.id.third_row_two);
                    LinearLayout year_four = view.findViewById(R.id.third_row_three);
                    year_three.setVisibility(View.GONE);
                    year_four.setVisibility(View.GONE);
                    LinearLayout year_five = view.findViewById(R.id.four_row_two);
                    LinearLayout year_six = view.findViewById(R.id.four_row_three);
                    year_five.setVisibility(View.GONE);
                    year_six.setVisibility(View.GONE);
                    // The top cells are rebound and cleared before the lookup. If the year branch
                    // is missing from map_two_cang, they end up blank instead of showing values
                    // from an earlier chart.
                    year_cang = view.findViewById(R.id.year_cang);
                    year_cang.setText("");
                    year_zhi_shen = view.findViewById(R.id.year_zhi_shen);
                    year_zhi_shen.setText("");
                    // Finds the year branch's hidden-stem array. strings_two[0] is written into
                    // the top row exactly as stored, including any characters after the stem.
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(year_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            year_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            // The key is the hidden stem plus the day stem, the same order as
                            // year_data. For example, hidden stem 癸 with day stem 丙 gives 癸丙. When
                            // the key is found, the zhi_shen label takes the hidden stem's colour
                            // and both loops stop.
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    year_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }
                    break;
                // Two rows: only the third row of each block is hidden. The top and middle cells
                // are rebound and cleared so that leftovers from an earlier chart cannot show
                // through.
                case 2:
                    LinearLayout year_seven = view.findViewById(R.id.third_row_three);
                    year_seven.setVisibility(View.GONE);
                    LinearLayout year_nine = view.findViewById(R.id.four_row_three);
                    year_nine.setVisibility(View.GONE);
                    year_cang = view.findViewById(R.id.year_cang);
                    year_middle_cang = view.findViewById(R.id.year_middle_cang);
                    year_cang.setText("");
                    year_middle_cang.setText("");
                    year_zhi_shen = view.findViewById(R.id.year_zhi_shen);
                    year_middle_zhi_shen = view.findViewById(R.id.year_middle_zhi_shen);
                    year_zhi_shen.setText("");
                    year_middle_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(year_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            year_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    year_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            // The try covers a branch array that has only one entry: index 1
                            // throws ArrayIndexOutOfBoundsException and the catch blanks the
                            // middle cells. An entry equal to a single space is skipped, which
                            // leaves the cells blank from the clearing above. Both paths give the
                            // same visible result.
                            try {
                                if (!strings_two[1].equals(" ")) {
                                    year_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            year_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + test_six[2].split("")[0])) {
                                            year_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    year_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                year_middle_cang.setText("");
                                year_middle_zhi_shen.setText("");
                            }

                        }
                    }
                    break;
                // Three rows: no row is hidden, and all six year cells are rebound and cleared
                // before they are filled.
                case 3:
                    year_cang = view.findViewById(R.id.year_cang);
                    year_middle_cang = view.findViewById(R.id.year_middle_cang);
                    year_below_cang = view.findViewById(R.id.year_below_cang);
                    year_zhi_shen = view.findViewById(R.id.year_zhi_shen);
                    year_middle_zhi_shen = view.findViewById(R.id.year_middle_zhi_shen);
                    year_below_zhi_shen = view.findViewById(R.id.year_below_zhi_shen);
                    year_cang.setText("");
                    year_middle_cang.setText("");
                    year_below_cang.setText("");
                    year_zhi_shen.setText("");
                    year_middle_zhi_shen.setText("");
                    year_below_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(year_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            year_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    year_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            // Middle entry, handled exactly as in the two-row case. Either a
                            // one-entry array or a single-space entry leaves both middle cells
                            // blank.
                            try {
                                if (!strings_two[1].equals(" ")) {
                                    year_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            year_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + test_six[2].split("")[0])) {
                                            year_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    year_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                year_middle_cang.setText("");
                                year_middle_zhi_shen.setText("");
                            }


                            // Bottom entry, guarded the same way. For example, max_canggan may be
                            // 3 because another branch has three entries while the year branch has
                            // only two. Then strings_two[2] throws, and the catch clears
                            // year_below_cang and year_below_zhi_shen.
                            try {
                                if (!strings_two[2].equals(" ")) {
                                    year_below_cang.setText(strings_two[2]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[2].split("/*")[0])) {
                                            year_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[2].split("/*")[0] + test_six[2].split("")[0])) {
                                            year_below_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[2].split("/*")[0])) {
                                                    year_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                year_below_cang.setText("");
                                year_below_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
            }

            //        定义纳音
            for (String nayin : map_four_nayin.keySet()) {
                // Nayin is keyed by the whole year pillar string. Its colour comes from the first
                // map_five_color key found inside the nayin text, not from map_one_color, so nayin
                // colours follow the value rather than the pillar's stem.
                if (nayin.equals(test_six[0])) {
                    year_nayin.setText(map_four_nayin.get(nayin));
                    for (String color : map_five_color.keySet()) {
                        if (map_four_nayin.get(nayin).contains(color)) {
                            year_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                            break;
                        }
                    }
                    break;
                }
            }
            // The growth-stage key is the day stem followed by the year branch. For example, day
            // 丙寅 and year 甲子 give 丙子. The loop stops at the first equal key.
            String year_12shen = test_six[2].split("")[0] + test_six[0].split("")[1];
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(year_12shen)) {
                    year_zhangsheng.setText(map_five_12.get(twelve));
                    break;
                }
            }
            // The zizuo cell looks up the full year pillar in the same table. year_zizuo is found
            // with findViewById each time rather than kept in a field, and it is only looked up
            // when a key matches.
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(test_six[0])) {
                    TextView year_zizuo = view.findViewById(R.id.year_zizuo);
                    year_zizuo.setText(map_five_12.get(twelve));
                    break;
                }
            }
//            定义月
            String month_data = test_six[1].split("")[0] + test_six[2].split("")[0];
            // month_data is the month stem followed by the day stem, the same order as year_data.
            // For example, month 丁卯 with day 丙寅 gives 丁丙.
            for (String ten : map_three_ten.keySet()) {
                if (ten.equals(month_data)) {
                    month_ten.setText(map_three_ten.get(ten));
                    break;
                }
            }
            // month_split[0] is the month stem and month_split[1] the month branch. The label,
            // stem and branch cells follow the same colour rules as the year column.
            String[] month_split = test_six[1].split("");
            for (String color : map_one_color.keySet()) {
                if (color.contains(month_split[0])) {
                    month_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(month_split[0])) {
                    month_gan.setText(month_split[0]);
                    month_gan.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(month_split[1])) {
                    month_zhi.setText(month_split[1]);
                    month_zhi.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // Hidden stems for the month column. Each case hides the same shared rows as the year
            // switch, so repeating the hide changes nothing visible; only the month cells differ.
            switch (max_canggan) {
                case 1:
                    LinearLayout month_three = view.findViewById(R.id.third_row_two);
                    LinearLayout month_four = view.findViewById(R.id.third_row_three);
                    month_three.setVisibility(View.GONE);
                    month_four.setVisibility(View.GONE);
                    LinearLayout month_five = view.findViewById(R.id.four_row_two);
                    LinearLayout month_six = view.findViewById(R.id.four_row_three);
                    month_five.setVisibility(View.GONE);
                    month_six.setVisibility(View.GONE);
                    month_cang = view.findViewById(R.id.month_cang);
                    month_cang.setText("");
                    month_zhi_shen = view.findViewById(R.id.month_zhi_shen);
                    month_zhi_shen.setText("");
                    // The month branch selects the array, but the ten-god key below still pairs
                    // each hidden stem with the day stem, not with the month stem.
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(month_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            month_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    month_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case 2:
                    LinearLayout month_seven = view.findViewById(R.id.third_row_three);
                    month_seven.setVisibility(View.GONE);
                    LinearLayout month_nine = view.findViewById(R.id.four_row_three);
                    month_nine.setVisibility(View.GONE);
                    month_cang = view.findViewById(R.id.month_cang);
                    month_middle_cang = view.findViewById(R.id.month_middle_cang);
                    month_cang.setText("");
                    month_middle_cang.setText("");
                    month_zhi_shen = view.findViewById(R.id.month_zhi_shen);
                    month_middle_zhi_shen = view.findViewById(R.id.month_middle_zhi_shen);
                    month_zhi_shen.setText("");
                    month_middle_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(month_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            month_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    month_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            // Same handling as in the year column: a one-entry array or a
                            // single-space entry leaves both middle month cells blank.
                            try {
                                if (!strings_two[1].equals(" ")) {
                                    month_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            month_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + test_six[2].split("")[0])) {
                                            month_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    month_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                month_middle_cang.setText("");
                                month_middle_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
                case 3:
                    month_cang = view.findViewById(R.id.month_cang);
                    month_middle_cang = view.findViewById(R.id.month_middle_cang);
                    month_below_cang = view.findViewById(R.id.month_below_cang);
                    month_zhi_shen = view.findViewById(R.id.month_zhi_shen);
                    month_middle_zhi_shen = view.findViewById(R.id.month_middle_zhi_shen);
                    month_below_zhi_shen = view.findViewById(R.id.month_below_zhi_shen);
                    month_cang.setText("");
                    month_middle_cang.setText("");
                    month_below_cang.setText("");
                    month_zhi_shen.setText("");
                    month_middle_zhi_shen.setText("");
                    month_below_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(month_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            month_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    month_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    month_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            month_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + test_six[2].split("")[0])) {
                                            month_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    month_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                month_middle_cang.setText("");
                                month_middle_zhi_shen.setText("");
                            }

                            // Bottom month entry. A two-entry array reaches the catch here, which
                            // blanks both bottom cells.
                            try {
                                if (!strings_two[2].equals(" ")) {
                                    month_below_cang.setText(strings_two[2]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[2].split("/*")[0])) {
                                            month_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[2].split("/*")[0] + test_six[2].split("")[0])) {
                                            month_below_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[2].split("/*")[0])) {
                                                    month_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                month_below_cang.setText("");
                                month_below_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
            }

            //        定义纳音
            for (String nayin : map_four_nayin.keySet()) {
                // Month nayin, keyed by the whole month pillar and coloured through
                // map_five_color.
                if (nayin.equals(test_six[1])) {
                    month_nayin.setText(map_four_nayin.get(nayin));
                    for (String color : map_five_color.keySet()) {
                        if (map_four_nayin.get(nayin).contains(color)) {
                            month_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                            break;
                        }
                    }
                    break;
                }
            }
            // The growth-stage key is the day stem followed by the month branch. For example, day
            // 丙寅 and month 丁卯 give 丙卯.
            String month_12shen = test_six[2].split("")[0] + test_six[1].split("")[1];
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(month_12shen)) {
                    month_zhangsheng.setText(map_five_12.get(twelve));
                    break;
                }
            }
            for (String twelve : map_five_12.keySet()) {
                // The whole month pillar is the key for month_zizuo, mirroring the year column.
                if (twelve.equals(test_six[1])) {
                    TextView month_zizuo = view.findViewById(R.id.month_zizuo);
                    month_zizuo.setText(map_five_12.get(twelve));
                    break;
                }
            }
//            定义日
            date_ten.setText("日元");
            // The day column's ten-god cell holds a fixed label rather than a lookup, because
            // every ten-god key pairs some stem with the day stem itself. date_ten and date_gan
            // share the day stem's colour, and both are set only when a colour key contains that
            // stem.
            String[] data_split = test_six[2].split("");
            for (String color : map_one_color.keySet()) {
                if (color.contains(data_split[0])) {
                    date_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                    date_gan.setText(data_split[0]);
                    date_gan.setTextColor(getResources().getColor(map_one_color.get(color)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(data_split[1])) {
                    date_zhi.setText(data_split[1]);
                    date_zhi.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // Hidden stems for the day column. The row rules are the same as for the other
            // columns, because max_canggan is shared by all of them.
            switch (max_canggan) {
                case 1:
                    LinearLayout data_three = view.findViewById(R.id.third_row_two);
                    LinearLayout data_four = view.findViewById(R.id.third_row_three);
                    data_three.setVisibility(View.GONE);
                    data_four.setVisibility(View.GONE);
                    LinearLayout data_five = view.findViewById(R.id.four_row_two);
                    LinearLayout data_six = view.findViewById(R.id.four_row_three);
                    data_five.setVisibility(View.GONE);
                    data_six.setVisibility(View.GONE);
                    date_cang = view.findViewById(R.id.date_cang);
                    date_cang.setText("");
                    date_zhi_shen = view.findViewById(R.id.date_zhi_shen);
                    date_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(data_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            date_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                // In this column the key pairs each hidden stem with the column's
                                // own stem, since the day stem is this column's stem.
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    date_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case 2:
                    LinearLayout data_seven = view.findViewById(R.id.third_row_three);
                    data_seven.setVisibility(View.GONE);
                    LinearLayout data_nine = view.findViewById(R.id.four_row_three);
                    data_nine.setVisibility(View.GONE);
                    date_cang = view.findViewById(R.id.date_cang);
                    date_middle_cang = view.findViewById(R.id.date_middle_cang);
                    date_cang.setText("");
                    date_middle_cang.setText("");
                    date_zhi_shen = view.findViewById(R.id.date_zhi_shen);
                    date_middle_zhi_shen = view.findViewById(R.id.date_middle_zhi_shen);
                    date_zhi_shen.setText("");
                    date_middle_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(data_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            date_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    date_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            // Middle day entry. A missing index or a single-space entry leaves
                            // both middle cells blank.
                            try {
                                if (!strings_two[1].equals(" ")) {
                                    date_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            date_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + test_six[2].split("")[0])) {
                                            date_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    date_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                date_middle_cang.setText("");
                                date_middle_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
                case 3:
                    date_cang = view.findViewById(R.id.date_cang);
                    date_middle_cang = view.findViewById(R.id.date_middle_cang);
                    date_below_cang = view.findViewById(R.id.date_below_cang);
                    date_zhi_shen = view.findViewById(R.id.date_zhi_shen);
                    date_middle_zhi_shen = view.findViewById(R.id.date_middle_zhi_shen);
                    date_below_zhi_shen = view.findViewById(R.id.date_below_zhi_shen);
                    date_cang.setText("");
                    date_middle_cang.setText("");
                    date_below_cang.setText("");
                    date_zhi_shen.setText("");
                    date_middle_zhi_shen.setText("");
                    date_below_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(data_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            date_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    date_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    date_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            date_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + test_six[2].split("")[0])) {
                                            date_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    date_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                date_middle_cang.setText("");
                                date_middle_zhi_shen.setText("");
                            }

                            // Bottom day entry, guarded the same way. A branch with fewer than
                            // three entries leaves these cells blank.
                            try {
                                if (!strings_two[2].equals(" ")) {
                                    date_below_cang.setText(strings_two[2]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[2].split("/*")[0])) {
                                            date_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[2].split("/*")[0] + test_six[2].split("")[0])) {
                                            date_below_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[2].split("/*")[0])) {
                                                    date_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                date_below_cang.setText("");
                                date_below_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
            }

            //        定义纳音
            for (String nayin : map_four_nayin.keySet()) {
                // Day nayin, keyed by the whole day pillar.
                if (nayin.equals(test_six[2])) {
                    date_nayin.setText(map_four_nayin.get(nayin));
                    for (String color : map_five_color.keySet()) {
                        if (map_four_nayin.get(nayin).contains(color)) {
                            date_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                            break;
                        }
                    }
                    break;
                }
            }
            // date_zhangsheng is looked up with the whole day pillar, the zizuo-style key, rather
            // than with a day stem plus branch pair.
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(test_six[2])) {
                    date_zhangsheng.setText(map_five_12.get(twelve));
                    break;
                }
            }
//            定义时
            String hour_data = cHour.split("")[0] + test_six[2].split("")[0];
            // hour_data is the hour stem followed by the day stem. For example, cHour 戊子 with day
            // 丙寅 gives 戊丙.
            for (String ten : map_three_ten.keySet()) {
                if (ten.equals(hour_data)) {
                    hour_ten.setText(map_three_ten.get(ten));
                    break;
                }
            }
            // hour_ten and hour_gan take the hour stem's colour inside one loop, so neither one is
            // updated when no colour key contains that stem.
            String[] hour_split = cHour.split("");
            for (String color : map_one_color.keySet()) {
                if (color.contains(hour_split[0])) {
                    hour_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                    hour_gan.setText(hour_split[0]);
                    hour_gan.setTextColor(getResources().getColor(map_one_color.get(color)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(hour_split[1])) {
                    hour_zhi.setText(hour_split[1]);
                    hour_zhi.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // Hidden stems for the hour column. The case again comes from max_canggan over all
            // four pillars.
            switch (max_canggan) {
                case 1:
                    LinearLayout hour_three = view.findViewById(R.id.third_row_two);
                    LinearLayout hour_four = view.findViewById(R.id.third_row_three);
                    hour_three.setVisibility(View.GONE);
                    hour_four.setVisibility(View.GONE);
                    LinearLayout hour_five = view.findViewById(R.id.four_row_two);
                    LinearLayout hour_six = view.findViewById(R.id.four_row_three);
                    hour_five.setVisibility(View.GONE);
                    hour_six.setVisibility(View.GONE);
                    hour_cang = view.findViewById(R.id.hour_cang);
                    hour_cang.setText("");
                    hour_zhi_shen = view.findViewById(R.id.hour_zhi_shen);
                    hour_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        // hour_split[1] is the hour branch. It holds the same character as
                        // hour_dizhi, which the three-row case uses instead.
                        if (zhi_cang.equals(hour_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            hour_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    hour_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case 2:
                    LinearLayout hour_seven = view.findViewById(R.id.third_row_three);
                    hour_seven.setVisibility(View.GONE);
                    LinearLayout hour_nine = view.findViewById(R.id.four_row_three);
                    hour_nine.setVisibility(View.GONE);
                    hour_cang = view.findViewById(R.id.hour_cang);
                    hour_middle_cang = view.findViewById(R.id.hour_middle_cang);
                    hour_cang.setText("");
                    hour_middle_cang.setText("");
                    hour_zhi_shen = view.findViewById(R.id.hour_zhi_shen);
                    hour_middle_zhi_shen = view.findViewById(R.id.hour_middle_zhi_shen);
                    hour_zhi_shen.setText("");
                    hour_middle_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(hour_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            hour_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    hour_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    hour_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            hour_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + test_six[2].split("")[0])) {
                                            hour_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    hour_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                hour_middle_cang.setText("");
                                hour_middle_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
                case 3:
                    hour_cang = view.findViewById(R.id.hour_cang);
                    hour_middle_cang = view.findViewById(R.id.hour_middle_cang);
                    hour_below_cang = view.findViewById(R.id.hour_below_cang);
                    hour_zhi_shen = view.findViewById(R.id.hour_zhi_shen);
                    hour_middle_zhi_shen = view.findViewById(R.id.hour_middle_zhi_shen);
                    hour_below_zhi_shen = view.findViewById(R.id.hour_below_zhi_shen);
                    hour_cang.setText("");
                    hour_middle_cang.setText("");
                    hour_below_cang.setText("");
                    hour_zhi_shen.setText("");
                    hour_middle_zhi_shen.setText("");
                    hour_below_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        // hour_dizhi was taken from cHour.split("")[1] at the start, so this case
                        // matches the same key as hour_split[1] in the one- and two-row cases.
                        if (zhi_cang.equals(hour_dizhi)) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            // Debug output of the top hidden-stem entry only. It does not affect
                            // the page.
                            Log.d("canggan", strings_two[0]);
                            hour_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + test_six[2].split("")[0])) {
                                    hour_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    hour_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            hour_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + test_six[2].split("")[0])) {
                                            hour_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    hour_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                hour_middle_cang.setText("");
                                hour_middle_zhi_shen.setText("");
                            }

                            try {
                                if (!strings_two[2].equals(" ")) {
                                    hour_below_cang.setText(strings_two[2]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[2].split("/*")[0])) {
                                            hour_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[2].split("/*")[0] + test_six[2].split("")[0])) {
                                            hour_below_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[2].split("/*")[0])) {
                                                    hour_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                hour_below_cang.setText("");
                                hour_below_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
            }

            //        定义纳音
            for (String nayin : map_four_nayin.keySet()) {
                // The hour nayin uses cHour unchanged as the key. cHour must therefore be exactly
                // a pillar string, with no extra characters, for a match.
                if (nayin.equals(cHour)) {
                    hour_nayin.setText(map_four_nayin.get(nayin));
                    for (String color : map_five_color.keySet()) {
                        if (map_four_nayin.get(nayin).contains(color)) {
                            hour_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                            break;
                        }
                    }
                    break;
                }
            }
            // The growth-stage key is the day stem followed by the hour branch. For example, day
            // 丙寅 and cHour 戊子 give 丙子.
            String hour_12shen = test_six[2].split("")[0] + cHour.split("")[1];
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(hour_12shen)) {
                    hour_zhangsheng.setText(map_five_12.get(twelve));
                    break;
                }
            }
            for (String twelve : map_five_12.keySet()) {
                // The whole hour pillar is the key for the hour_zizuo cell.
                if (twelve.equals(cHour)) {
                    TextView hour_zizuo = view.findViewById(R.id.hour_zizuo);
                    hour_zizuo.setText(map_five_12.get(twelve));
                    break;
                }
            }

            //开始匹配神煞值
            String year_gan = test_six[0].split("")[0];
            // Shensha matching starts here. Most tables are keyed on the day stem, and some also
            // on the year stem. Others are keyed on the month branch, or on the year and day
            // branches. The local year_gan string hides the year_gan TextView field for the rest
            // of this block, so that field cannot be reached by that name from here on.
            String day_gan = test_six[2].split("")[0];
            //记录四柱值
            ArrayList<String> first_list = new ArrayList<String>();
            // first_list through four_list gather shensha names for the year, month, day and hour
            // pillars. A pillar can collect the same name from several tables or several checks,
            // so duplicates are expected and are removed later.
            ArrayList<String> second_list = new ArrayList<String>();
            ArrayList<String> three_list = new ArrayList<String>();
            ArrayList<String> four_list = new ArrayList<String>();
            //开始匹配天乙贵人
            for (String tianyi : tianyi_map.keySet()) {
                // A tianyi key starts with a stem and holds branches at positions 1 and 2, read
                // with substring(1, 3). The pillar gets the value when its branch appears there. A
                // key shorter than three characters would throw StringIndexOutOfBoundsException.
                // For example, day stem 甲 with a key 甲丑未 matches a year branch of 丑 or 未.
                if (tianyi.split("")[0].equals(day_gan) && tianyi.substring(1, 3).contains(test_six[0].split("")[1])) {
                    first_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(day_gan) && tianyi.substring(1, 3).contains(test_six[1].split("")[1])) {
                    second_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(day_gan) && tianyi.substring(1, 3).contains(test_six[2].split("")[1])) {
                    three_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(day_gan) && tianyi.substring(1, 3).contains(cHour.split("")[1])) {
                    four_list.add(tianyi_map.get(tianyi));
                }
                // The year-stem checks run only when the year stem differs from the day stem. With
                // equal stems, the day-stem checks above already compare the same keys.
                if (tianyi.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && tianyi.substring(1, 3).contains(test_six[0].split("")[1])) {
                    first_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && tianyi.substring(1, 3).contains(test_six[2].split("")[1])) {
                    three_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && tianyi.substring(1, 3).contains(test_six[2].split("")[1])) {
                    three_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(day_gan) && !year_gan.equals(day_gan) && tianyi.substring(1, 3).contains(cHour.split("")[1])) {
                    four_list.add(tianyi_map.get(tianyi));
                }

            }
//            开始匹配太极贵人
            for (String taiji : taiji_map.keySet()) {
                // A taiji key is a stem followed by a branch list of any length, read with
                // substring(1, length). contains therefore accepts any branch in that tail, not
                // just two positions as with tianyi.
                if (taiji.substring(0, 1).equals(day_gan) && taiji.substring(1, taiji.length()).contains(test_six[0].split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(day_gan) && taiji.substring(1, taiji.length()).contains(test_six[1].split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(day_gan) && taiji.substring(1, taiji.length()).contains(test_six[2].split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(day_gan) && taiji.substring(1, taiji.length()).contains(cHour.split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(year_gan) && !year_gan.equals(day_gan) && taiji.substring(1, taiji.length()).contains(test_six[0].split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(year_gan) && !year_gan.equals(day_gan) && taiji.substring(1, taiji.length()).contains(test_six[1].split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(year_gan) && !year_gan.equals(day_gan) && taiji.substring(1, taiji.length()).contains(test_six[2].split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(year_gan) && !year_gan.equals(day_gan) && taiji.substring(1, taiji.length()).contains(cHour.split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
            }
//            开始匹配文昌
            for (String wenchang : wenchang_map.keySet()) {
                // Wenchang keys are two characters, a stem then a branch, each compared with
                // equals. For example, day stem 丙 with hour branch 申 matches a key 丙申 if the table
                // holds one.
                if (wenchang.split("")[0].equals(day_gan) && wenchang.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(day_gan) && wenchang.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(day_gan) && wenchang.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(day_gan) && wenchang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && wenchang.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && wenchang.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && wenchang.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && wenchang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(wenchang_map.get(wenchang));
                }
            }
            //开始匹配金舆
            for (String jinyu : jinyu_map.keySet()) {
                // Jinyu uses the day stem only; there is no year-stem pass.
                if (jinyu.split("")[0].equals(day_gan) && jinyu.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(jinyu_map.get(jinyu));
                }
                if (jinyu.split("")[0].equals(day_gan) && jinyu.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(jinyu_map.get(jinyu));
                }
                if (jinyu.split("")[0].equals(day_gan) && jinyu.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(jinyu_map.get(jinyu));
                }
                if (jinyu.split("")[0].equals(day_gan) && jinyu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jinyu_map.get(jinyu));
                }
            }
            //开始匹配禄神
            for (String lu : lushen_map.keySet()) {
                // Lushen compares the day stem and the pillar branch in the same way, also with no
                // year-stem pass.
                if (lu.split("")[0].equals(day_gan) && lu.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(lushen_map.get(lu));
                }
                if (lu.split("")[0].equals(day_gan) && lu.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(lushen_map.get(lu));
                }
                if (lu.split("")[0].equals(day_gan) && lu.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(lushen_map.get(lu));
                }
                if (lu.split("")[0].equals(day_gan) && lu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(lushen_map.get(lu));
                }
            }
            //开始匹配国印
            for (String yin : guoyin_map.keySet()) {
                // Guoyin checks the day stem and, when it differs, the year stem against every
                // pillar branch.
                if (yin.split("")[0].equals(day_gan) && yin.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(day_gan) && yin.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(day_gan) && yin.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(day_gan) && yin.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && yin.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && yin.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && yin.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && yin.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(guoyin_map.get(yin));
                }
            }
            //开始匹配羊刃
            for (String yangren : yangren_map.keySet()) {
                // Yangren uses the day stem only, comparing the key's second character with each
                // pillar branch.
                if (yangren.split("")[0].equals(day_gan) && yangren.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(yangren_map.get(yangren));
                }
                if (yangren.split("")[0].equals(day_gan) && yangren.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(yangren_map.get(yangren));
                }
                if (yangren.split("")[0].equals(day_gan) && yangren.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(yangren_map.get(yangren));
                }
                if (yangren.split("")[0].equals(day_gan) && yangren.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(yangren_map.get(yangren));
                }
            }
            //开始匹配福星
            for (String fu : fuxing_map.keySet()) {
                // Fuxing uses the day stem only, in the same stem-then-branch key form.
                if (fu.split("")[0].equals(day_gan) && fu.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(fuxing_map.get(fu));
                }
                if (fu.split("")[0].equals(day_gan) && fu.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(fuxing_map.get(fu));
                }
                if (fu.split("")[0].equals(day_gan) && fu.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(fuxing_map.get(fu));
                }
                if (fu.split("")[0].equals(day_gan) && fu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(fuxing_map.get(fu));
                }
            }
            //开始匹配天德
            for (String tiande : tiande_map.keySet()) {
                // b depends only on the month branch: it is false for 午, 酉 and 卯 and true for the
                // other nine branches. It selects which half of the comparisons below applies.
                boolean b = true;
                if (month_dizhi.equals("午") || month_dizhi.equals("酉") || month_dizhi.equals("卯")) {
                    b = false;
                }
                // Tiande keys start with a month branch. When b is true, the key's second
                // character is compared with pillar stems, which are at split index 0.
                if (tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(test_six[0].split("")[0]) && b) {
                    first_list.add(tiande_map.get(tiande));
                }
                if (tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(test_six[1].split("")[0]) && b) {
                    first_list.add(tiande_map.get(tiande));
                }
                if (tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(test_six[2].split("")[0]) && b) {
                    three_list.add(tiande_map.get(tiande));
                }
                if (tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(cHour.split("")[0]) && b) {
                    four_list.add(tiande_map.get(tiande));
                }
                // For months 午, 酉 and 卯, the key's second character is compared with pillar
                // branches instead. b and this contains test are exact opposites, so for any one
                // month only one family of checks can fire.
                if (("午酉卯").contains(month_dizhi) && tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(tiande_map.get(tiande));
                }
                if (("午酉卯").contains(month_dizhi) && tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(tiande_map.get(tiande));
                }
                if (("午酉卯").contains(month_dizhi) && tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(tiande_map.get(tiande));
                }
            }
//            开始匹配月德
            for (String yue : yuede_map.keySet()) {
                // Yuede keys start with the month branch and are always compared with pillar
                // stems. Unlike tiande, there is no branch variant.
                if (yue.split("")[0].equals(month_dizhi) && yue.split("")[1].equals(test_six[0].split("")[0])) {
                    first_list.add(yuede_map.get(yue));
                }
                if (yue.split("")[0].equals(month_dizhi) && yue.split("")[1].equals(test_six[1].split("")[0])) {
                    first_list.add(yuede_map.get(yue));
                }
                if (yue.split("")[0].equals(month_dizhi) && yue.split("")[1].equals(test_six[2].split("")[0])) {
                    three_list.add(yuede_map.get(yue));
                }
                if (yue.split("")[0].equals(month_dizhi) && yue.split("")[1].equals(cHour.split("")[0])) {
                    four_list.add(yuede_map.get(yue));
                }

            }
//            匹配天医
            for (String tian : tianyi_two_map.keySet()) {
                // tianyi_two_map keys are a month branch followed by a pillar branch, so only the
                // year, day and hour branches are tested here.
                if (tian.split("")[0].equals(month_dizhi) && tian.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(yuede_map.get(tian));
                }
                if (tian.split("")[0].equals(month_dizhi) && tian.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(yuede_map.get(tian));
                }
                if (tian.split("")[0].equals(month_dizhi) && tian.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(yuede_map.get(tian));
                }

            }
            //开始匹配六厄
            for (String liu : liue_map.keySet()) {
                // From here on, keys are branch pairs whose first character is the year branch;
                // the second character is compared with the month, day and hour branches. The year
                // pillar never receives these names here, since its own branch is the base of the
                // lookup.
                if (liu.split("")[0].equals(test_six[0].split("")[1]) && liu.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(liue_map.get(liu));
                }
                if (liu.split("")[0].equals(test_six[0].split("")[1]) && liu.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(liue_map.get(liu));
                }
                if (liu.split("")[0].equals(test_six[0].split("")[1]) && liu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(liue_map.get(liu));
                }
            }
//            匹配孤辰
            for (String gu : guchen_map.keySet()) {
                // Guchen follows the same year-branch pattern.
                if (gu.split("")[0].equals(test_six[0].split("")[1]) && gu.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(guchen_map.get(gu));
                }
                if (gu.split("")[0].equals(test_six[0].split("")[1]) && gu.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(guchen_map.get(gu));
                }
                if (gu.split("")[0].equals(test_six[0].split("")[1]) && gu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(guchen_map.get(gu));
                }
            }
//            匹配寡宿
            for (String gu : guasu_map.keySet()) {
                // Guasu follows the same year-branch pattern.
                if (gu.split("")[0].equals(test_six[0].split("")[1]) && gu.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(guasu_map.get(gu));
                }
                if (gu.split("")[0].equals(test_six[0].split("")[1]) && gu.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(guasu_map.get(gu));
                }
                if (gu.split("")[0].equals(test_six[0].split("")[1]) && gu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(guasu_map.get(gu));
                }
            }
//            开始匹配咸池
            for (String xian : xianchi_map.keySet()) {
                // Xianchi, wangshen, jiesha and jiangxing use two bases. The first base is the
                // year branch, tested against the month, day and hour branches.
                if (xian.split("")[0].equals(test_six[0].split("")[1]) && xian.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(xianchi_map.get(xian));
                }
                if (xian.split("")[0].equals(test_six[0].split("")[1]) && xian.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(xianchi_map.get(xian));
                }
                if (xian.split("")[0].equals(test_six[0].split("")[1]) && xian.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(xianchi_map.get(xian));
                }
                // The second base is the day branch, tested against the year, month and hour
                // branches. It runs only when the day branch differs from the year branch. This
                // pass is the only way the year pillar can receive these names.
                if (xian.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && xian.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(xianchi_map.get(xian));
                }
                if (xian.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && xian.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(xianchi_map.get(xian));
                }
                if (xian.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && xian.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(xianchi_map.get(xian));
                }
            }
            //开始匹配亡神
            for (String wang : wangshen_map.keySet()) {
                // Wangshen uses the same two-base pattern as xianchi.
                if (wang.split("")[0].equals(test_six[0].split("")[1]) && wang.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(test_six[0].split("")[1]) && wang.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(test_six[0].split("")[1]) && wang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && wang.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && wang.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && wang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(wangshen_map.get(wang));
                }
            }
            //开始匹配劫煞
            for (String jie : jiesha_map.keySet()) {
                // Jiesha uses the same two-base pattern.
                if (jie.split("")[0].equals(test_six[0].split("")[1]) && jie.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(test_six[0].split("")[1]) && jie.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(test_six[0].split("")[1]) && jie.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && jie.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && jie.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && jie.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jiesha_map.get(jie));
                }
            }
//            开始匹配灾煞
            for (String zai : zaisha_map.keySet()) {
                // Zaisha uses the year-branch base only.
                if (zai.split("")[0].equals(test_six[0].split("")[1]) && zai.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(zaisha_map.get(zai));
                }
                if (zai.split("")[0].equals(test_six[0].split("")[1]) && zai.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(zaisha_map.get(zai));
                }
                if (zai.split("")[0].equals(test_six[0].split("")[1]) && zai.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(zaisha_map.get(zai));
                }
            }
//            开始匹配驿马
            for (String yi : yima_map.keySet()) {
                // Yima uses the year-branch base only.
                if (yi.split("")[0].equals(test_six[0].split("")[1]) && yi.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(yima_map.get(yi));
                }
                if (yi.split("")[0].equals(test_six[0].split("")[1]) && yi.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(yima_map.get(yi));
                }
                if (yi.split("")[0].equals(test_six[0].split("")[1]) && yi.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(yima_map.get(yi));
                }
            }
//            开始匹配华盖
            for (String hua : huagai_map.keySet()) {
                // Huagai uses the year-branch base only.
                if (hua.split("")[0].equals(test_six[0].split("")[1]) && hua.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(huagai_map.get(hua));
                }
                if (hua.split("")[0].equals(test_six[0].split("")[1]) && hua.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(huagai_map.get(hua));
                }
                if (hua.split("")[0].equals(test_six[0].split("")[1]) && hua.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(huagai_map.get(hua));
                }
            }
//            开始匹配将星
            for (String jiang : jiangxing_map.keySet()) {
                // Jiangxing uses the two-base pattern.
                if (jiang.split("")[0].equals(test_six[0].split("")[1]) && jiang.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(test_six[0].split("")[1]) && jiang.split("")[1].equals(test_six[2].split("")[1])) {
                    three_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(test_six[0].split("")[1]) && jiang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && jiang.split("")[1].equals(test_six[0].split("")[1])) {
                    first_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && jiang.split("")[1].equals(test_six[1].split("")[1])) {
                    second_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(test_six[2].split("")[1]) && !test_six[2].split("")[1].equals(test_six[0].split("")[1]) && jiang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jiangxing_map.get(jiang));
                }
            }

//            开始去重添加
            ArrayList<String> farry = new ArrayList<String>();
            // farry, sarry, tarry and farry1 receive the distinct names for the year, month, day
            // and hour columns, in that order.
            ArrayList<String> sarry = new ArrayList<String>();
            ArrayList<String> tarry = new ArrayList<String>();
            ArrayList<String> farry1 = new ArrayList<String>();
            // Copies each name once, in order of first appearance, by calling contains on the
            // growing list. For example, [天乙, 文昌, 天乙] becomes [天乙, 文昌]. With the short lists used
            // here, the quadratic scan costs little.
            for (String str : first_list) {
                if (!farry.contains(str)) {
                    farry.add(str);
                }
            }
            for (String str : second_list) {
                if (!sarry.contains(str)) {
                    sarry.add(str);
                }
            }
            for (String str : three_list) {
                if (!tarry.contains(str)) {
                    tarry.add(str);
                }
            }
            for (String str : four_list) {
                if (!farry1.contains(str)) {
                    farry1.add(str);
                }
            }
            // The four distinct-name counts are sorted to find the largest. For example, counts 2,
            // 5, 0 and 3 give 5, so rows one to five stay and row six is hidden.
            ArrayList<Integer> intArry = new ArrayList<Integer>();
            intArry.add(farry.size());
            intArry.add(sarry.size());
            intArry.add(tarry.size());
            intArry.add(farry1.size());
            Collections.sort(intArry);
            int max_size = intArry.get(intArry.size() - 1);
            // Capped at 6, the number of shensha rows per column in the layout ids used below. A
            // column with more than six names still passes its whole list to addDataToPage.
            max_size = Math.min(max_size, 6);
            // A maximum of 0 matches no case. When no pillar matched any shensha, the rows and
            // texts stay as an earlier call left them.
            switch (max_size) {
                // One row: rows two to six of the shensha block are set GONE, and each column's
                // list holds only its first cell.
                case 1:
                    LinearLayout seven_row_two = view.findViewById(R.id.seven_row_two);
                    LinearLayout seven_row_three = view.findViewById(R.id.seven_row_three);
                    LinearLayout seven_row_four = view.findViewById(R.id.seven_row_four);
                    LinearLayout seven_row_five = view.findViewById(R.id.seven_row_five);
                    LinearLayout seven_row_six = view.findViewById(R.id.seven_row_six);
                    seven_row_two.setVisibility(View.GONE);
                    seven_row_three.setVisibility(View.GONE);
                    seven_row_four.setVisibility(View.GONE);
                    seven_row_five.setVisibility(View.GONE);
                    seven_row_six.setVisibility(View.GONE);
                    // Each column's cells go into a list in row order. clearPageData is called on
                    // that list, and afterwards addDataToPage receives the same list along with
                    // that column's names.
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    ArrayList<TextView> first_year = new ArrayList<TextView>();
                    first_year.add(first_year_ss);
                    clearPageData(first_year);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    ArrayList<TextView> first_month = new ArrayList<TextView>();
                    first_month.add(first_month_ss);
                    clearPageData(first_month);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    ArrayList<TextView> date_ss = new ArrayList<TextView>();
                    date_ss.add(first_date_ss);
                    clearPageData(date_ss);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    ArrayList<TextView> first_hour = new ArrayList<TextView>();
                    first_hour.add(first_hour_ss);
                    clearPageData(first_hour);
                    // Cell lists and name lists pair by position: year with farry, month with
                    // sarry, day with tarry and hour with farry1.
                    addDataToPage(first_year, farry);
                    addDataToPage(first_month, sarry);
                    addDataToPage(date_ss, tarry);
                    addDataToPage(first_hour, farry1);
                    break;
                // Two rows: rows three to six are hidden, and each column list holds its first and
                // second cells.
                case 2:
                    LinearLayout seven_row_three2 = view.findViewById(R.id.seven_row_three);
                    LinearLayout seven_row_four2 = view.findViewById(R.id.seven_row_four);
                    LinearLayout seven_row_five2 = view.findViewById(R.id.seven_row_five);
                    LinearLayout seven_row_six2 = view.findViewById(R.id.seven_row_six);
                    seven_row_three2.setVisibility(View.GONE);
                    seven_row_four2.setVisibility(View.GONE);
                    seven_row_five2.setVisibility(View.GONE);
                    seven_row_six2.setVisibility(View.GONE);
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    // Second-row ids use the prefix two_, not second_.
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    ArrayList<TextView> first_year2 = new ArrayList<TextView>();
                    first_year2.add(first_year_ss);
                    first_year2.add(second_year_ss);
                    clearPageData(first_year2);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    ArrayList<TextView> first_month2 = new ArrayList<TextView>();
                    first_month2.add(first_month_ss);
                    first_month2.add(second_month_ss);
                    clearPageData(first_month2);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    ArrayList<TextView> date_ss2 = new ArrayList<TextView>();
                    date_ss2.add(first_date_ss);
                    date_ss2.add(second_date_ss);
                    clearPageData(date_ss2);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    ArrayList<TextView> first_hour2 = new ArrayList<TextView>();
                    first_hour2.add(first_hour_ss);
                    first_hour2.add(second_hour_ss);
                    clearPageData(first_hour2);
                    addDataToPage(first_year2, farry);
                    addDataToPage(first_month2, sarry);
                    addDataToPage(date_ss2, tarry);
                    addDataToPage(first_hour2, farry1);
                    break;
                // Three rows: rows four to six are hidden, and each column list holds three cells.
                case 3:
                    LinearLayout seven_row_four3 = view.findViewById(R.id.seven_row_four);
                    LinearLayout seven_row_five3 = view.findViewById(R.id.seven_row_five);
                    LinearLayout seven_row_six3 = view.findViewById(R.id.seven_row_six);
                    seven_row_four3.setVisibility(View.GONE);
                    seven_row_five3.setVisibility(View.GONE);
                    seven_row_six3.setVisibility(View.GONE);
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    three_year_ss = view.findViewById(R.id.three_year_shensha);
                    ArrayList<TextView> first_year3 = new ArrayList<TextView>();
                    first_year3.add(first_year_ss);
                    first_year3.add(second_year_ss);
                    first_year3.add(three_year_ss);
                    clearPageData(first_year3);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    three_month_ss = view.findViewById(R.id.three_month_shensha);
                    ArrayList<TextView> first_month3 = new ArrayList<TextView>();
                    first_month3.add(first_month_ss);
                    first_month3.add(second_month_ss);
                    first_month3.add(three_month_ss);
                    clearPageData(first_month3);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    three_date_ss = view.findViewById(R.id.three_date_shensha);
                    ArrayList<TextView> date_ss3 = new ArrayList<TextView>();
                    date_ss3.add(first_date_ss);
                    date_ss3.add(second_date_ss);
                    date_ss3.add(three_date_ss);
                    clearPageData(date_ss3);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                    ArrayList<TextView> first_hour3 = new ArrayList<TextView>();
                    first_hour3.add(first_hour_ss);
                    first_hour3.add(second_hour_ss);
                    first_hour3.add(three_hour_ss);
                    clearPageData(first_hour3);
                    addDataToPage(first_year3, farry);
                    addDataToPage(first_month3, sarry);
                    addDataToPage(date_ss3, tarry);
                    addDataToPage(first_hour3, farry1);
                    break;
                // Four rows: rows five and six are hidden.
                case 4:
                    LinearLayout seven_row_five4 = view.findViewById(R.id.seven_row_five);
                    LinearLayout seven_row_six4 = view.findViewById(R.id.seven_row_six);
                    seven_row_five4.setVisibility(View.GONE);
                    seven_row_six4.setVisibility(View.GONE);
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    three_year_ss = view.findViewById(R.id.three_year_shensha);
                    four_year_ss = view.findViewById(R.id.four_year_shensha);
                    ArrayList<TextView> first_year4 = new ArrayList<TextView>();
                    first_year4.add(first_year_ss);
                    first_year4.add(second_year_ss);
                    first_year4.add(three_year_ss);
                    first_year4.add(four_year_ss);
                    clearPageData(first_year4);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    three_month_ss = view.findViewById(R.id.three_month_shensha);
                    four_month_ss = view.findViewById(R.id.four_month_shensha);
                    ArrayList<TextView> first_month4 = new ArrayList<TextView>();
                    first_month4.add(first_month_ss);
                    first_month4.add(second_month_ss);
                    first_month4.add(three_month_ss);
                    first_month4.add(four_month_ss);
                    clearPageData(first_month4);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    three_date_ss = view.findViewById(R.id.three_date_shensha);
                    four_date_ss = view.findViewById(R.id.four_date_shensha);
                    ArrayList<TextView> date_ss4 = new ArrayList<TextView>();
                    date_ss4.add(first_date_ss);
                    date_ss4.add(second_date_ss);
                    date_ss4.add(three_date_ss);
                    date_ss4.add(four_date_ss);
                    clearPageData(date_ss4);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                    four_hour_ss = view.findViewById(R.id.four_hour_shensha);
                    ArrayList<TextView> first_hour4 = new ArrayList<TextView>();
                    first_hour4.add(first_hour_ss);
                    first_hour4.add(second_hour_ss);
                    first_hour4.add(three_hour_ss);
                    first_hour4.add(four_hour_ss);
                    clearPageData(first_hour4);
                    addDataToPage(first_year4, farry);
                    addDataToPage(first_month4, sarry);
                    addDataToPage(date_ss4, tarry);
                    addDataToPage(first_hour4, farry1);
                    break;
                // Five rows: only row six is hidden.
                case 5:
                    LinearLayout seven_row_six5 = view.findViewById(R.id.seven_row_six);
                    seven_row_six5.setVisibility(View.GONE);
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    three_year_ss = view.findViewById(R.id.three_year_shensha);
                    four_year_ss = view.findViewById(R.id.four_year_shensha);
                    five_year_ss = view.findViewById(R.id.five_year_shensha);
                    ArrayList<TextView> first_year5 = new ArrayList<TextView>();
                    first_year5.add(first_year_ss);
                    first_year5.add(second_year_ss);
                    first_year5.add(three_year_ss);
                    first_year5.add(four_year_ss);
                    first_year5.add(five_year_ss);
                    clearPageData(first_year5);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    three_month_ss = view.findViewById(R.id.three_month_shensha);
                    four_month_ss = view.findViewById(R.id.four_month_shensha);
                    five_month_ss = view.findViewById(R.id.five_month_shensha);
                    ArrayList<TextView> first_month5 = new ArrayList<TextView>();
                    first_month5.add(first_month_ss);
                    first_month5.add(second_month_ss);
                    first_month5.add(three_month_ss);
                    first_month5.add(four_month_ss);
                    first_month5.add(five_month_ss);
                    clearPageData(first_month5);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    three_date_ss = view.findViewById(R.id.three_date_shensha);
                    four_date_ss = view.findViewById(R.id.four_date_shensha);
                    five_date_ss = view.findViewById(R.id.five_date_shensha);
                    ArrayList<TextView> date_ss5 = new ArrayList<TextView>();
                    date_ss5.add(first_date_ss);
                    date_ss5.add(second_date_ss);
                    date_ss5.add(three_date_ss);
                    date_ss5.add(four_date_ss);
                    date_ss5.add(five_date_ss);
                    clearPageData(date_ss5);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                    four_hour_ss = view.findViewById(R.id.four_hour_shensha);
                    five_hour_ss = view.findViewById(R.id.five_hour_shensha);
                    ArrayList<TextView> first_hour5 = new ArrayList<TextView>();
                    first_hour5.add(first_hour_ss);
                    first_hour5.add(second_hour_ss);
                    first_hour5.add(three_hour_ss);
                    first_hour5.add(four_hour_ss);
                    first_hour5.add(five_hour_ss);
                    clearPageData(first_hour5);
                    addDataToPage(first_year5, farry);
                    addDataToPage(first_month5, sarry);
                    addDataToPage(date_ss5, tarry);
                    addDataToPage(first_hour5, farry1);
                    break;
                // Six rows: nothing is hidden. As with the hidden-stem rows, this method never
                // sets a shensha row back to VISIBLE.
                case 6:
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    three_year_ss = view.findViewById(R.id.three_year_shensha);
                    four_year_ss = view.findViewById(R.id.four_year_shensha);
                    five_year_ss = view.findViewById(R.id.five_year_shensha);
                    six_year_ss = view.findViewById(R.id.six_year_shensha);
                    ArrayList<TextView> first_year6 = new ArrayList<TextView>();
                    first_year6.add(first_year_ss);
                    first_year6.add(second_year_ss);
                    first_year6.add(three_year_ss);
                    first_year6.add(four_year_ss);
                    first_year6.add(five_year_ss);
                    first_year6.add(six_year_ss);
                    clearPageData(first_year6);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    three_month_ss = view.findViewById(R.id.three_month_shensha);
                    four_month_ss = view.findViewById(R.id.four_month_shensha);
                    five_month_ss = view.findViewById(R.id.five_month_shensha);
                    six_month_ss = view.findViewById(R.id.six_month_shensha);
                    ArrayList<TextView> first_month6 = new ArrayList<TextView>();
                    first_month6.add(first_month_ss);
                    first_month6.add(second_month_ss);
                    first_month6.add(three_month_ss);
                    first_month6.add(four_month_ss);
                    first_month6.add(five_month_ss);
                    first_month6.add(six_month_ss);
                    clearPageData(first_month6);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    three_date_ss = view.findViewById(R.id.three_date_shensha);
                    four_date_ss = view.findViewById(R.id.four_date_shensha);
                    five_date_ss = view.findViewById(R.id.five_date_shensha);
                    six_date_ss = view.findViewById(R.id.six_date_shensha);
                    ArrayList<TextView> date_ss6 = new ArrayList<TextView>();
                    date_ss6.add(first_date_ss);
                    date_ss6.add(second_date_ss);
                    date_ss6.add(three_date_ss);
                    date_ss6.add(four_date_ss);
                    date_ss6.add(five_date_ss);
                    date_ss6.add(six_date_ss);
                    clearPageData(date_ss6);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                    four_hour_ss = view.findViewById(R.id.four_hour_shensha);
                    five_hour_ss = view.findViewById(R.id.five_hour_shensha);
                    six_hour_ss = view.findViewById(R.id.six_hour_shensha);
                    ArrayList<TextView> first_hour6 = new ArrayList<TextView>();
                    first_hour6.add(first_hour_ss);
                    first_hour6.add(second_hour_ss);
                    first_hour6.add(three_hour_ss);
                    first_hour6.add(four_hour_ss);
                    first_hour6.add(five_hour_ss);
                    first_hour6.add(six_hour_ss);
                    clearPageData(first_hour6);
                    addDataToPage(first_year6, farry);
                    addDataToPage(first_month6, sarry);
                    addDataToPage(date_ss6, tarry);
                    addDataToPage(first_hour6, farry1);
                    break;
            }
        } else {
            // Fallback when getYearAndMonth returns null: the year, month and day pillars come
            // from the static element. element must be non-null here, or the first getter call
            // throws NullPointerException.
            String date = element.getcYear();
            String month = element.getcMonth();
            String daa = element.getcDay();
            //十二地支数据
            String year_dizhi = date.split("")[1];
            String month_dizhi = month.split("")[1];
            String data_dizhi = daa.split("")[1];
            String hour_dizhi = cHour.split("")[1];
            // From here on, the hidden-stem counts, column rendering and shensha matching follow
            // the other branch. date holds the year pillar, month the month pillar and daa the day
            // pillar.
            int year_canggan = 0;
            //        获取年地支藏干
            for (String nian : map_two_cang.keySet()) {
                if (nian.equals(year_dizhi)) {
                    String[] strings_dizhi_cang = map_two_cang.get(nian);
                    Log.d("年藏数据", String.valueOf(strings_dizhi_cang.length));
                    year_canggan = strings_dizhi_cang.length;
                }
            }
//        获取月地支藏干
            int month_canggan = 0;
            for (String yue : map_two_cang.keySet()) {
                if (yue.equals(month_dizhi)) {
                    String[] strings_month_cang = map_two_cang.get(yue);
                    Log.d("月藏数据", String.valueOf(strings_month_cang.length));
                    month_canggan = strings_month_cang.length;
                }
            }
//        获取日地支藏干
            int date_canggan = 0;
            for (String ri : map_two_cang.keySet()) {
                if (ri.equals(data_dizhi)) {
                    String[] strings_date_cang = map_two_cang.get(ri);
                    Log.d("日藏数据", String.valueOf(strings_date_cang.length));
                    date_canggan = strings_date_cang.length;
                }
            }
//        获取时地支藏干
            int hour_canggan = 0;
            for (String shi : map_two_cang.keySet()) {
                if (shi.equals(hour_dizhi)) {
                    String[] strings_hour_cang = map_two_cang.get(shi);
                    Log.d("时藏数据", String.valueOf(strings_hour_cang.length));
                    hour_canggan = strings_hour_cang.length;
                }
            }
            // For example, branches with 2, 2, 1 and 3 hidden stems sort to 1, 2, 2, 3, which
            // gives max_canggan 3.
            int[] arrays = {year_canggan, month_canggan, date_canggan, hour_canggan};
            Arrays.sort(arrays);
//        获取藏干最大值
            int max_canggan = arrays[arrays.length - 1];
            // A value of 0 here again leaves all four switches without a matching case.
            Log.d("藏最大值", String.valueOf(max_canggan));
            //获取年数据
            String year_data = date.split("")[0] + daa.split("")[0];
            // year_data is date's stem followed by daa's stem, that is, the year stem then the day
            // stem. This loop stops at its first hit.
            for (String ten : map_three_ten.keySet()) {
                if (ten.equals(year_data)) {
                    year_ten.setText(map_three_ten.get(ten));
                    break;
                }
            }
            // date's first character colours the year ten-god label and the stem cell; its second
            // character colours the branch cell.
            String[] year_split = date.split("");
            for (String color : map_one_color.keySet()) {
                if (color.contains(year_split[0])) {
                    year_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(year_split[0])) {
                    year_gan.setText(year_split[0]);
                    year_gan.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(year_split[1])) {
                    year_zhi.setText(year_split[1]);
                    year_zhi.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // Hidden stems for the year column on the fallback path. The case is chosen by
            // max_canggan, as before.
            switch (max_canggan) {
                case 1:
                    LinearLayout year_three = view.findViewById(R.id.third_row_two);
                    LinearLayout year_four = view.findViewById(R.id.third_row_three);
                    year_three.setVisibility(View.GONE);
                    year_four.setVisibility(View.GONE);
                    LinearLayout year_five = view.findViewById(R.id.four_row_two);
                    LinearLayout year_six = view.findViewById(R.id.four_row_three);
                    year_five.setVisibility(View.GONE);
                    year_six.setVisibility(View.GONE);
                    // Cleared before the lookup, so a missing branch shows blank cells.
                    year_cang = view.findViewById(R.id.year_cang);
                    year_cang.setText("");
                    year_zhi_shen = view.findViewById(R.id.year_zhi_shen);
                    year_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(year_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            year_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                // The regex split keeps only the entry's first character for the
                                // colour search.
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                // The ten-god key pairs the hidden stem with daa's stem, which is
                                // the day stem.
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    year_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case 2:
                    LinearLayout year_seven = view.findViewById(R.id.third_row_three);
                    year_seven.setVisibility(View.GONE);
                    LinearLayout year_nine = view.findViewById(R.id.four_row_three);
                    year_nine.setVisibility(View.GONE);
                    year_cang = view.findViewById(R.id.year_cang);
                    year_middle_cang = view.findViewById(R.id.year_middle_cang);
                    year_cang.setText("");
                    year_middle_cang.setText("");
                    year_zhi_shen = view.findViewById(R.id.year_zhi_shen);
                    year_middle_zhi_shen = view.findViewById(R.id.year_middle_zhi_shen);
                    year_zhi_shen.setText("");
                    year_middle_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(year_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            year_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    year_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            // A one-entry array throws at index 1, and the catch blanks the middle
                            // cells.
                            try {
                                if (!strings_two[1].equals(" ")) {
                                    year_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            year_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + daa.split("")[0])) {
                                            year_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    year_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                year_middle_cang.setText("");
                                year_middle_zhi_shen.setText("");
                            }

                        }
                    }
                    break;
                case 3:
                    year_cang = view.findViewById(R.id.year_cang);
                    year_middle_cang = view.findViewById(R.id.year_middle_cang);
                    year_below_cang = view.findViewById(R.id.year_below_cang);
                    year_zhi_shen = view.findViewById(R.id.year_zhi_shen);
                    year_middle_zhi_shen = view.findViewById(R.id.year_middle_zhi_shen);
                    year_below_zhi_shen = view.findViewById(R.id.year_below_zhi_shen);
                    year_cang.setText("");
                    year_middle_cang.setText("");
                    year_below_cang.setText("");
                    year_zhi_shen.setText("");
                    year_middle_zhi_shen.setText("");
                    year_below_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(year_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            year_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    year_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    year_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            year_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + daa.split("")[0])) {
                                            year_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    year_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                year_middle_cang.setText("");
                                year_middle_zhi_shen.setText("");
                            }

                            // Bottom entry. An array shorter than three leaves these cells blank.
                            try {
                                if (!strings_two[2].equals(" ")) {
                                    year_below_cang.setText(strings_two[2]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[2].split("/*")[0])) {
                                            year_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[2].split("/*")[0] + daa.split("")[0])) {
                                            year_below_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[2].split("/*")[0])) {
                                                    year_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                year_below_cang.setText("");
                                year_below_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
            }

            //        定义纳音
            for (String nayin : map_four_nayin.keySet()) {
                // Year nayin, keyed by the whole year pillar date.
                if (nayin.equals(date)) {
                    year_nayin.setText(map_four_nayin.get(nayin));
                    for (String color : map_five_color.keySet()) {
                        if (map_four_nayin.get(nayin).contains(color)) {
                            year_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                            break;
                        }
                    }
                    break;
                }
            }
            // The growth-stage key is the day stem followed by the year branch. For example, daa
            // 庚午 and date 壬申 give 庚申.
            String year_12shen = daa.split("")[0] + date.split("")[1];
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(year_12shen)) {
                    year_zhangsheng.setText(map_five_12.get(twelve));
                    break;
                }
            }
            for (String twelve : map_five_12.keySet()) {
                // The whole year pillar is the key for year_zizuo.
                if (twelve.equals(date)) {
                    TextView year_zizuo = view.findViewById(R.id.year_zizuo);
                    year_zizuo.setText(map_five_12.get(twelve));
                    break;
                }
            }
//            定义月
            String month_data = month.split("")[0] + daa.split("")[0];
            // The month stem followed by the day stem, taken from month and daa.
            for (String ten : map_three_ten.keySet()) {
                if (ten.equals(month_data)) {
                    month_ten.setText(map_three_ten.get(ten));
                    break;
                }
            }
            String[] month_split = month.split("");
            for (String color : map_one_color.keySet()) {
                if (color.contains(month_split[0])) {
                    month_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(month_split[0])) {
                    month_gan.setText(month_split[0]);
                    month_gan.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(month_split[1])) {
                    month_zhi.setText(month_split[1]);
                    month_zhi.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // Hidden stems for the month column on the fallback path.
            switch (max_canggan) {
                case 1:
                    LinearLayout month_three = view.findViewById(R.id.third_row_two);
                    LinearLayout month_four = view.findViewById(R.id.third_row_three);
                    month_three.setVisibility(View.GONE);
                    month_four.setVisibility(View.GONE);
                    LinearLayout month_five = view.findViewById(R.id.four_row_two);
                    LinearLayout month_six = view.findViewById(R.id.four_row_three);
                    month_five.setVisibility(View.GONE);
                    month_six.setVisibility(View.GONE);
                    month_cang = view.findViewById(R.id.month_cang);
                    month_cang.setText("");
                    month_zhi_shen = view.findViewById(R.id.month_zhi_shen);
                    month_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        // The month branch selects the array, and each hidden stem is still paired
                        // with the day stem.
                        if (zhi_cang.equals(month_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            month_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    month_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case 2:
                    LinearLayout month_seven = view.findViewById(R.id.third_row_three);
                    month_seven.setVisibility(View.GONE);
                    LinearLayout month_nine = view.findViewById(R.id.four_row_three);
                    month_nine.setVisibility(View.GONE);
                    month_cang = view.findViewById(R.id.month_cang);
                    month_middle_cang = view.findViewById(R.id.month_middle_cang);
                    month_cang.setText("");
                    month_middle_cang.setText("");
                    month_zhi_shen = view.findViewById(R.id.month_zhi_shen);
                    month_middle_zhi_shen = view.findViewById(R.id.month_middle_zhi_shen);
                    month_zhi_shen.setText("");
                    month_middle_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(month_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            month_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    month_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    month_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            month_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + daa.split("")[0])) {
                                            month_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    month_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                month_middle_cang.setText("");
                                month_middle_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
                case 3:
                    month_cang = view.findViewById(R.id.month_cang);
                    month_middle_cang = view.findViewById(R.id.month_middle_cang);
                    month_below_cang = view.findViewById(R.id.month_below_cang);
                    month_zhi_shen = view.findViewById(R.id.month_zhi_shen);
                    month_middle_zhi_shen = view.findViewById(R.id.month_middle_zhi_shen);
                    month_below_zhi_shen = view.findViewById(R.id.month_below_zhi_shen);
                    month_cang.setText("");
                    month_middle_cang.setText("");
                    month_below_cang.setText("");
                    month_zhi_shen.setText("");
                    month_middle_zhi_shen.setText("");
                    month_below_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(month_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            month_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    month_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    month_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            month_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + daa.split("")[0])) {
                                            month_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    month_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                month_middle_cang.setText("");
                                month_middle_zhi_shen.setText("");
                            }

                            try {
                                if (!strings_two[2].equals(" ")) {
                                    month_below_cang.setText(strings_two[2]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[2].split("/*")[0])) {
                                            month_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[2].split("/*")[0] + daa.split("")[0])) {
                                            month_below_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[2].split("/*")[0])) {
                                                    month_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                month_below_cang.setText("");
                                month_below_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
            }

            //        定义纳音
            for (String nayin : map_four_nayin.keySet()) {
                // Month nayin, keyed by the whole month pillar.
                if (nayin.equals(month)) {
                    month_nayin.setText(map_four_nayin.get(nayin));
                    for (String color : map_five_color.keySet()) {
                        if (map_four_nayin.get(nayin).contains(color)) {
                            month_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                            break;
                        }
                    }
                    break;
                }
            }
            // The growth-stage key is the day stem followed by the month branch. For example, daa
            // 庚午 and month 己酉 give 庚酉.
            String month_12shen = daa.split("")[0] + month.split("")[1];
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(month_12shen)) {
                    month_zhangsheng.setText(map_five_12.get(twelve));
                    break;
                }
            }
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(month)) {
                    TextView month_zizuo = view.findViewById(R.id.month_zizuo);
                    month_zizuo.setText(map_five_12.get(twelve));
                    break;
                }
            }
//            定义日
            date_ten.setText("日元");
            // Day column: a fixed ten-god label, with the day stem's colour shared by the label
            // and the stem cell.
            String[] data_split = daa.split("");
            for (String color : map_one_color.keySet()) {
                if (color.contains(data_split[0])) {
                    date_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                    date_gan.setText(data_split[0]);
                    date_gan.setTextColor(getResources().getColor(map_one_color.get(color)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(data_split[1])) {
                    date_zhi.setText(data_split[1]);
                    date_zhi.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // Hidden stems for the day column on the fallback path.
            switch (max_canggan) {
                case 1:
                    LinearLayout data_three = view.findViewById(R.id.third_row_two);
                    LinearLayout data_four = view.findViewById(R.id.third_row_three);
                    data_three.setVisibility(View.GONE);
                    data_four.setVisibility(View.GONE);
                    LinearLayout data_five = view.findViewById(R.id.four_row_two);
                    LinearLayout data_six = view.findViewById(R.id.four_row_three);
                    data_five.setVisibility(View.GONE);
                    data_six.setVisibility(View.GONE);
                    date_cang = view.findViewById(R.id.date_cang);
                    date_cang.setText("");
                    date_zhi_shen = view.findViewById(R.id.date_zhi_shen);
                    date_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(data_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            date_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                // The key is the hidden stem plus the day stem, which is this
                                // column's own stem.
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    date_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case 2:
                    LinearLayout data_seven = view.findViewById(R.id.third_row_three);
                    data_seven.setVisibility(View.GONE);
                    LinearLayout data_nine = view.findViewById(R.id.four_row_three);
                    data_nine.setVisibility(View.GONE);
                    date_cang = view.findViewById(R.id.date_cang);
                    date_middle_cang = view.findViewById(R.id.date_middle_cang);
                    date_cang.setText("");
                    date_middle_cang.setText("");
                    date_zhi_shen = view.findViewById(R.id.date_zhi_shen);
                    date_middle_zhi_shen = view.findViewById(R.id.date_middle_zhi_shen);
                    date_zhi_shen.setText("");
                    date_middle_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(data_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            date_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    date_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    date_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            date_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + daa.split("")[0])) {
                                            date_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    date_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                date_middle_cang.setText("");
                                date_middle_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
                case 3:
                    date_cang = view.findViewById(R.id.date_cang);
                    date_middle_cang = view.findViewById(R.id.date_middle_cang);
                    date_below_cang = view.findViewById(R.id.date_below_cang);
                    date_zhi_shen = view.findViewById(R.id.date_zhi_shen);
                    date_middle_zhi_shen = view.findViewById(R.id.date_middle_zhi_shen);
                    date_below_zhi_shen = view.findViewById(R.id.date_below_zhi_shen);
                    date_cang.setText("");
                    date_middle_cang.setText("");
                    date_below_cang.setText("");
                    date_zhi_shen.setText("");
                    date_middle_zhi_shen.setText("");
                    date_below_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(data_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            date_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    date_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    date_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            date_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + daa.split("")[0])) {
                                            date_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    date_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                date_middle_cang.setText("");
                                date_middle_zhi_shen.setText("");
                            }

                            try {
                                if (!strings_two[2].equals(" ")) {
                                    date_below_cang.setText(strings_two[2]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[2].split("/*")[0])) {
                                            date_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[2].split("/*")[0] + daa.split("")[0])) {
                                            date_below_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[2].split("/*")[0])) {
                                                    date_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                date_below_cang.setText("");
                                date_below_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
            }

            //        定义纳音
            for (String nayin : map_four_nayin.keySet()) {
                // Day nayin, keyed by daa.
                if (nayin.equals(daa)) {
                    date_nayin.setText(map_four_nayin.get(nayin));
                    for (String color : map_five_color.keySet()) {
                        if (map_four_nayin.get(nayin).contains(color)) {
                            date_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                            break;
                        }
                    }
                    break;
                }
            }
            // On this path, date_zhangsheng and date_zizuo both look up the whole day pillar daa,
            // so they show the same value when the key is found.
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(daa)) {
                    date_zhangsheng.setText(map_five_12.get(twelve));
                    break;
                }
            }
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(daa)) {
                    TextView date_zizuo = view.findViewById(R.id.date_zizuo);
                    date_zizuo.setText(map_five_12.get(twelve));
                    break;
                }
            }
//            定义时
            String hour_data = cHour.split("")[0] + daa.split("")[0];
            // The hour stem followed by the day stem. For example, cHour 丙子 with daa 庚午 gives 丙庚.
            for (String ten : map_three_ten.keySet()) {
                if (ten.equals(hour_data)) {
                    hour_ten.setText(map_three_ten.get(ten));
                    break;
                }
            }
            String[] hour_split = cHour.split("");
            for (String color : map_one_color.keySet()) {
                if (color.contains(hour_split[0])) {
                    hour_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                    hour_gan.setText(hour_split[0]);
                    hour_gan.setTextColor(getResources().getColor(map_one_color.get(color)));
                    break;
                }
            }
            for (String color2 : map_one_color.keySet()) {
                if (color2.contains(hour_split[1])) {
                    hour_zhi.setText(hour_split[1]);
                    hour_zhi.setTextColor(getResources().getColor(map_one_color.get(color2)));
                    break;
                }
            }
            // Hidden stems for the hour column on the fallback path.
            switch (max_canggan) {
                case 1:
                    LinearLayout hour_three = view.findViewById(R.id.third_row_two);
                    LinearLayout hour_four = view.findViewById(R.id.third_row_three);
                    hour_three.setVisibility(View.GONE);
                    hour_four.setVisibility(View.GONE);
                    LinearLayout hour_five = view.findViewById(R.id.four_row_two);
                    LinearLayout hour_six = view.findViewById(R.id.four_row_three);
                    hour_five.setVisibility(View.GONE);
                    hour_six.setVisibility(View.GONE);
                    hour_cang = view.findViewById(R.id.hour_cang);
                    hour_cang.setText("");
                    hour_zhi_shen = view.findViewById(R.id.hour_zhi_shen);
                    hour_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(hour_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            hour_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    hour_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                        }
                    }
                    break;
                case 2:
                    LinearLayout hour_seven = view.findViewById(R.id.third_row_three);
                    hour_seven.setVisibility(View.GONE);
                    LinearLayout hour_nine = view.findViewById(R.id.four_row_three);
                    hour_nine.setVisibility(View.GONE);
                    hour_cang = view.findViewById(R.id.hour_cang);
                    hour_middle_cang = view.findViewById(R.id.hour_middle_cang);
                    hour_cang.setText("");
                    hour_middle_cang.setText("");
                    hour_zhi_shen = view.findViewById(R.id.hour_zhi_shen);
                    hour_middle_zhi_shen = view.findViewById(R.id.hour_middle_zhi_shen);
                    hour_zhi_shen.setText("");
                    hour_middle_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        if (zhi_cang.equals(hour_split[1])) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            hour_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    hour_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    hour_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            hour_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + daa.split("")[0])) {
                                            hour_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    hour_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                hour_middle_cang.setText("");
                                hour_middle_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
                case 3:
                    hour_cang = view.findViewById(R.id.hour_cang);
                    hour_middle_cang = view.findViewById(R.id.hour_middle_cang);
                    hour_below_cang = view.findViewById(R.id.hour_below_cang);
                    hour_zhi_shen = view.findViewById(R.id.hour_zhi_shen);
                    hour_middle_zhi_shen = view.findViewById(R.id.hour_middle_zhi_shen);
                    hour_below_zhi_shen = view.findViewById(R.id.hour_below_zhi_shen);
                    hour_cang.setText("");
                    hour_middle_cang.setText("");
                    hour_below_cang.setText("");
                    hour_zhi_shen.setText("");
                    hour_middle_zhi_shen.setText("");
                    hour_below_zhi_shen.setText("");
                    for (String zhi_cang : map_two_cang.keySet()) {
                        // hour_dizhi equals hour_split[1]; both are the second character of cHour.
                        if (zhi_cang.equals(hour_dizhi)) {
                            String[] strings_two = map_two_cang.get(zhi_cang);
                            hour_cang.setText(strings_two[0]);
                            for (String color : map_one_color.keySet()) {
                                if (color.contains(strings_two[0].split("/*")[0])) {
                                    hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String cang : map_three_ten.keySet()) {
                                if (cang.equals(strings_two[0].split("/*")[0] + daa.split("")[0])) {
                                    hour_zhi_shen.setText(map_three_ten.get(cang));
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[0].split("/*")[0])) {
                                            hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }

                            try {
                                if (!strings_two[1].equals(" ")) {
                                    hour_middle_cang.setText(strings_two[1]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[1].split("/*")[0])) {
                                            hour_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[1].split("/*")[0] + daa.split("")[0])) {
                                            hour_middle_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[1].split("/*")[0])) {
                                                    hour_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                hour_middle_cang.setText("");
                                hour_middle_zhi_shen.setText("");
                            }

                            try {
                                if (!strings_two[2].equals(" ")) {
                                    hour_below_cang.setText(strings_two[2]);
                                    for (String color : map_one_color.keySet()) {
                                        if (color.contains(strings_two[2].split("/*")[0])) {
                                            hour_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    for (String cang : map_three_ten.keySet()) {
                                        if (cang.equals(strings_two[2].split("/*")[0] + daa.split("")[0])) {
                                            hour_below_zhi_shen.setText(map_three_ten.get(cang));
                                            for (String color : map_one_color.keySet()) {
                                                if (color.contains(strings_two[2].split("/*")[0])) {
                                                    hour_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                                    break;
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                hour_below_cang.setText("");
                                hour_below_zhi_shen.setText("");
                            }

                        }
                    }

                    break;
            }

            //        定义纳音
            for (String nayin : map_four_nayin.keySet()) {
                // Hour nayin, keyed by cHour itself.
                if (nayin.equals(cHour)) {
                    hour_nayin.setText(map_four_nayin.get(nayin));
                    for (String color : map_five_color.keySet()) {
                        if (map_four_nayin.get(nayin).contains(color)) {
                            hour_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                            break;
                        }
                    }
                    break;
                }
            }
            // The day stem followed by the hour branch.
            String hour_12shen = daa.split("")[0] + cHour.split("")[1];
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(hour_12shen)) {
                    hour_zhangsheng.setText(map_five_12.get(twelve));
                    break;
                }
            }
            for (String twelve : map_five_12.keySet()) {
                if (twelve.equals(cHour)) {
                    TextView hour_zizuo = view.findViewById(R.id.hour_zizuo);
                    hour_zizuo.setText(map_five_12.get(twelve));
                    break;
                }
            }

            //开始匹配神煞值
            String year_gan = date.split("")[0];
            // Stems for shensha matching on the fallback path. year_gan again hides the TextView
            // field of the same name.
            String day_gan = daa.split("")[0];
            //记录四柱值
            ArrayList<String> first_list = new ArrayList<String>();
            // Name lists for the year, month, day and hour columns.
            ArrayList<String> second_list = new ArrayList<String>();
            ArrayList<String> three_list = new ArrayList<String>();
            ArrayList<String> four_list = new ArrayList<String>();
            //开始匹配天乙贵人
            for (String tianyi : tianyi_map.keySet()) {
                // Tianyi: the day stem is compared with the key's first character, and the pillar
                // branch is searched for in key characters 1 and 2. Each of the four pillars feeds
                // its own list.
                if (tianyi.split("")[0].equals(day_gan) && tianyi.substring(1, 3).contains(date.split("")[1])) {
                    first_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(day_gan) && tianyi.substring(1, 3).contains(month.split("")[1])) {
                    second_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(day_gan) && tianyi.substring(1, 3).contains(daa.split("")[1])) {
                    three_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(day_gan) && tianyi.substring(1, 3).contains(cHour.split("")[1])) {
                    four_list.add(tianyi_map.get(tianyi));
                }
                // Year-stem pass, skipped when the year and day stems are equal.
                if (tianyi.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && tianyi.substring(1, 3).contains(date.split("")[1])) {
                    first_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && tianyi.substring(1, 3).contains(month.split("")[1])) {
                    second_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && tianyi.substring(1, 3).contains(daa.split("")[1])) {
                    three_list.add(tianyi_map.get(tianyi));
                }
                if (tianyi.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && tianyi.substring(1, 3).contains(cHour.split("")[1])) {
                    four_list.add(tianyi_map.get(tianyi));
                }

            }
//            开始匹配太极贵人
            for (String taiji : taiji_map.keySet()) {
                // Taiji: a match on a pillar's branch goes into that pillar's own list.
                if (taiji.substring(0, 1).equals(day_gan) && taiji.substring(1, taiji.length()).contains(date.split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(day_gan) && taiji.substring(1, taiji.length()).contains(month.split("")[1])) {
                    second_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(day_gan) && taiji.substring(1, taiji.length()).contains(daa.split("")[1])) {
                    three_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(day_gan) && taiji.substring(1, taiji.length()).contains(cHour.split("")[1])) {
                    four_list.add(taiji_map.get(taiji));
                }
                // Taiji year-stem pass, skipped when the stems are equal.
                if (taiji.substring(0, 1).equals(year_gan) && !year_gan.equals(day_gan) && taiji.substring(1, taiji.length()).contains(date.split("")[1])) {
                    first_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(year_gan) && !year_gan.equals(day_gan) && taiji.substring(1, taiji.length()).contains(month.split("")[1])) {
                    second_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(year_gan) && !year_gan.equals(day_gan) && taiji.substring(1, taiji.length()).contains(daa.split("")[1])) {
                    three_list.add(taiji_map.get(taiji));
                }
                if (taiji.substring(0, 1).equals(year_gan) && !year_gan.equals(day_gan) && taiji.substring(1, taiji.length()).contains(cHour.split("")[1])) {
                    four_list.add(taiji_map.get(taiji));
                }
            }
//            开始匹配文昌
            for (String wenchang : wenchang_map.keySet()) {
                // Wenchang compares the stem and branch characters with equals.
                if (wenchang.split("")[0].equals(day_gan) && wenchang.split("")[1].equals(date.split("")[1])) {
                    first_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(day_gan) && wenchang.split("")[1].equals(month.split("")[1])) {
                    second_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(day_gan) && wenchang.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(year_gan) && wenchang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && wenchang.split("")[1].equals(date.split("")[1])) {
                    first_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(day_gan) && !year_gan.equals(day_gan) && wenchang.split("")[1].equals(month.split("")[1])) {
                    second_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(day_gan) && !year_gan.equals(day_gan) && wenchang.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(wenchang_map.get(wenchang));
                }
                if (wenchang.split("")[0].equals(day_gan) && !year_gan.equals(day_gan) && wenchang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(wenchang_map.get(wenchang));
                }
            }
            //开始匹配金舆
            for (String jinyu : jinyu_map.keySet()) {
                // Jinyu, day stem only.
                if (jinyu.split("")[0].equals(day_gan) && jinyu.split("")[1].equals(date.split("")[1])) {
                    first_list.add(jinyu_map.get(jinyu));
                }
                if (jinyu.split("")[0].equals(day_gan) && jinyu.split("")[1].equals(month.split("")[1])) {
                    second_list.add(jinyu_map.get(jinyu));
                }
                if (jinyu.split("")[0].equals(day_gan) && jinyu.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(jinyu_map.get(jinyu));
                }
                if (jinyu.split("")[0].equals(day_gan) && jinyu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jinyu_map.get(jinyu));
                }
            }
            //开始匹配禄神
            for (String lu : lushen_map.keySet()) {
                // Lushen, day stem only.
                if (lu.split("")[0].equals(day_gan) && lu.split("")[1].equals(date.split("")[1])) {
                    first_list.add(lushen_map.get(lu));
                }
                if (lu.split("")[0].equals(day_gan) && lu.split("")[1].equals(month.split("")[1])) {
                    second_list.add(lushen_map.get(lu));
                }
                if (lu.split("")[0].equals(day_gan) && lu.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(lushen_map.get(lu));
                }
                if (lu.split("")[0].equals(day_gan) && lu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(lushen_map.get(lu));
                }
            }
            //开始匹配国印
            for (String yin : guoyin_map.keySet()) {
                // Guoyin, with a day-stem pass and a year-stem pass.
                if (yin.split("")[0].equals(day_gan) && yin.split("")[1].equals(date.split("")[1])) {
                    first_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(day_gan) && yin.split("")[1].equals(month.split("")[1])) {
                    second_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(day_gan) && yin.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(day_gan) && yin.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && yin.split("")[1].equals(date.split("")[1])) {
                    first_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && yin.split("")[1].equals(month.split("")[1])) {
                    second_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && yin.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(guoyin_map.get(yin));
                }
                if (yin.split("")[0].equals(year_gan) && !year_gan.equals(day_gan) && yin.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(guoyin_map.get(yin));
                }
            }
            //开始匹配羊刃
            for (String yangren : yangren_map.keySet()) {
                // Yangren, day stem only.
                if (yangren.split("")[0].equals(day_gan) && yangren.split("")[1].equals(date.split("")[1])) {
                    first_list.add(yangren_map.get(yangren));
                }
                if (yangren.split("")[0].equals(day_gan) && yangren.split("")[1].equals(month.split("")[1])) {
                    second_list.add(yangren_map.get(yangren));
                }
                if (yangren.split("")[0].equals(day_gan) && yangren.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(yangren_map.get(yangren));
                }
                if (yangren.split("")[0].equals(day_gan) && yangren.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(yangren_map.get(yangren));
                }
            }
            //开始匹配福星
            for (String fu : fuxing_map.keySet()) {
                // Fuxing, day stem only.
                if (fu.split("")[0].equals(day_gan) && fu.split("")[1].equals(date.split("")[1])) {
                    first_list.add(fuxing_map.get(fu));
                }
                if (fu.split("")[0].equals(day_gan) && fu.split("")[1].equals(month.split("")[1])) {
                    second_list.add(fuxing_map.get(fu));
                }
                if (fu.split("")[0].equals(day_gan) && fu.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(fuxing_map.get(fu));
                }
                if (fu.split("")[0].equals(day_gan) && fu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(fuxing_map.get(fu));
                }
            }
            //开始匹配天德
            for (String tiande : tiande_map.keySet()) {
                // b is false only for months 午, 酉 and 卯.
                boolean b = true;
                if (month_dizhi.equals("午") || month_dizhi.equals("酉") || month_dizhi.equals("卯")) {
                    b = false;
                }
                // With b true, the key's second character is compared with a pillar stem.
                if (tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(date.split("")[0]) && b) {
                    first_list.add(tiande_map.get(tiande));
                }
                if (tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(daa.split("")[0]) && b) {
                    three_list.add(tiande_map.get(tiande));
                }
                if (tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(cHour.split("")[0]) && b) {
                    four_list.add(tiande_map.get(tiande));
                }
                // For months 午, 酉 and 卯, the key's second character is compared with pillar
                // branches.
                if (("午酉卯").contains(month_dizhi) && tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(date.split("")[1])) {
                    first_list.add(tiande_map.get(tiande));
                }
                if (("午酉卯").contains(month_dizhi) && tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(tiande_map.get(tiande));
                }
                if (("午酉卯").contains(month_dizhi) && tiande.split("")[0].equals(month_dizhi) && tiande.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(tiande_map.get(tiande));
                }
            }
//            开始匹配月德
            for (String yue : yuede_map.keySet()) {
                // Yuede compares the key's second character with each pillar's stem, including the
                // month pillar's own stem.
                if (yue.split("")[0].equals(month_dizhi) && yue.split("")[1].equals(date.split("")[0])) {
                    first_list.add(yuede_map.get(yue));
                }
                if (yue.split("")[0].equals(month_dizhi) && yue.split("")[1].equals(month.split("")[0])) {
                    second_list.add(yuede_map.get(yue));
                }
                if (yue.split("")[0].equals(month_dizhi) && yue.split("")[1].equals(daa.split("")[0])) {
                    three_list.add(yuede_map.get(yue));
                }
                if (yue.split("")[0].equals(month_dizhi) && yue.split("")[1].equals(cHour.split("")[0])) {
                    four_list.add(yuede_map.get(yue));
                }

            }
//            匹配天医
            for (String tian : tianyi_two_map.keySet()) {
                // Keys from tianyi_two_map: a month branch followed by a pillar branch.
                if (tian.split("")[0].equals(month_dizhi) && tian.split("")[1].equals(date.split("")[1])) {
                    first_list.add(yuede_map.get(tian));
                }
                if (tian.split("")[0].equals(month_dizhi) && tian.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(yuede_map.get(tian));
                }
                if (tian.split("")[0].equals(month_dizhi) && tian.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(yuede_map.get(tian));
                }

            }
            //开始匹配六厄
            for (String liu : liue_map.keySet()) {
                // Year-branch base tables: the second key character is compared with the month,
                // day and hour branches.
                if (liu.split("")[0].equals(date.split("")[1]) && liu.split("")[1].equals(month.split("")[1])) {
                    second_list.add(liue_map.get(liu));
                }
                if (liu.split("")[0].equals(date.split("")[1]) && liu.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(liue_map.get(liu));
                }
                if (liu.split("")[0].equals(date.split("")[1]) && liu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(liue_map.get(liu));
                }
            }
//            匹配孤辰
            for (String gu : guchen_map.keySet()) {
                // Guchen, year-branch base.
                if (gu.split("")[0].equals(date.split("")[1]) && gu.split("")[1].equals(month.split("")[1])) {
                    second_list.add(guchen_map.get(gu));
                }
                if (gu.split("")[0].equals(date.split("")[1]) && gu.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(guchen_map.get(gu));
                }
                if (gu.split("")[0].equals(date.split("")[1]) && gu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(guchen_map.get(gu));
                }
            }
//            匹配寡宿
            for (String gu : guasu_map.keySet()) {
                // Guasu, year-branch base.
                if (gu.split("")[0].equals(date.split("")[1]) && gu.split("")[1].equals(month.split("")[1])) {
                    second_list.add(guasu_map.get(gu));
                }
                if (gu.split("")[0].equals(date.split("")[1]) && gu.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(guasu_map.get(gu));
                }
                if (gu.split("")[0].equals(date.split("")[1]) && gu.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(guasu_map.get(gu));
                }
            }
//            开始匹配咸池
            for (String xian : xianchi_map.keySet()) {
                // Xianchi from the year branch.
                if (xian.split("")[0].equals(date.split("")[1]) && xian.split("")[1].equals(month.split("")[1])) {
                    second_list.add(xianchi_map.get(xian));
                }
                if (xian.split("")[0].equals(date.split("")[1]) && xian.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(xianchi_map.get(xian));
                }
                if (xian.split("")[0].equals(date.split("")[1]) && xian.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(xianchi_map.get(xian));
                }
                // Xianchi from the day branch, run only when it differs from the year branch. Only
                // this pass can reach the year column.
                if (xian.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(date.split("")[1]) && xian.split("")[1].equals(date.split("")[1])) {
                    first_list.add(xianchi_map.get(xian));
                }
                if (xian.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(date.split("")[1]) && xian.split("")[1].equals(month.split("")[1])) {
                    second_list.add(xianchi_map.get(xian));
                }
                if (xian.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(date.split("")[1]) && xian.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(xianchi_map.get(xian));
                }
            }
            //开始匹配亡神
            for (String wang : wangshen_map.keySet()) {
                // Wangshen from the year branch.
                if (wang.split("")[0].equals(date.split("")[1]) && wang.split("")[1].equals(month.split("")[1])) {
                    second_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(date.split("")[1]) && wang.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(date.split("")[1]) && wang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(wangshen_map.get(wang));
                }
                // Wangshen from the day branch, with the same guard.
                if (wang.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(date.split("")[1]) && wang.split("")[1].equals(date.split("")[1])) {
                    first_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(date.split("")[1]) && wang.split("")[1].equals(month.split("")[1])) {
                    second_list.add(wangshen_map.get(wang));
                }
                if (wang.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(date.split("")[1]) && wang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(wangshen_map.get(wang));
                }
            }
            //开始匹配劫煞
            for (String jie : jiesha_map.keySet()) {
                // Jiesha from the year branch.
                if (jie.split("")[0].equals(date.split("")[1]) && jie.split("")[1].equals(month.split("")[1])) {
                    second_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(date.split("")[1]) && jie.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(date.split("")[1]) && jie.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jiesha_map.get(jie));
                }
                // Jiesha from the day branch, with the same guard.
                if (jie.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(date.split("")[1]) && jie.split("")[1].equals(date.split("")[1])) {
                    first_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(date.split("")[1]) && jie.split("")[1].equals(month.split("")[1])) {
                    second_list.add(jiesha_map.get(jie));
                }
                if (jie.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(date.split("")[1]) && jie.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jiesha_map.get(jie));
                }
            }
//            开始匹配灾煞
            for (String zai : zaisha_map.keySet()) {
                // Zaisha, year-branch base only.
                if (zai.split("")[0].equals(date.split("")[1]) && zai.split("")[1].equals(month.split("")[1])) {
                    second_list.add(zaisha_map.get(zai));
                }
                if (zai.split("")[0].equals(date.split("")[1]) && zai.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(zaisha_map.get(zai));
                }
                if (zai.split("")[0].equals(date.split("")[1]) && zai.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(zaisha_map.get(zai));
                }
            }
//            开始匹配驿马
            for (String yi : yima_map.keySet()) {
                // Yima, year-branch base only.
                if (yi.split("")[0].equals(date.split("")[1]) && yi.split("")[1].equals(month.split("")[1])) {
                    second_list.add(yima_map.get(yi));
                }
                if (yi.split("")[0].equals(date.split("")[1]) && yi.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(yima_map.get(yi));
                }
                if (yi.split("")[0].equals(date.split("")[1]) && yi.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(yima_map.get(yi));
                }
            }
//            开始匹配华盖
            for (String hua : huagai_map.keySet()) {
                // Huagai, year-branch base only.
                if (hua.split("")[0].equals(date.split("")[1]) && hua.split("")[1].equals(month.split("")[1])) {
                    second_list.add(huagai_map.get(hua));
                }
                if (hua.split("")[0].equals(date.split("")[1]) && hua.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(huagai_map.get(hua));
                }
                if (hua.split("")[0].equals(date.split("")[1]) && hua.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(huagai_map.get(hua));
                }
            }
//            开始匹配将星
            for (String jiang : jiangxing_map.keySet()) {
                // Jiangxing from the year branch.
                if (jiang.split("")[0].equals(date.split("")[1]) && jiang.split("")[1].equals(month.split("")[1])) {
                    second_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(date.split("")[1]) && jiang.split("")[1].equals(daa.split("")[1])) {
                    three_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(date.split("")[1]) && jiang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jiangxing_map.get(jiang));
                }
                // Jiangxing from the day branch, with the same guard.
                if (jiang.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(date.split("")[1]) && jiang.split("")[1].equals(date.split("")[1])) {
                    first_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(date.split("")[1]) && jiang.split("")[1].equals(month.split("")[1])) {
                    second_list.add(jiangxing_map.get(jiang));
                }
                if (jiang.split("")[0].equals(daa.split("")[1]) && !daa.split("")[1].equals(date.split("")[1]) && jiang.split("")[1].equals(cHour.split("")[1])) {
                    four_list.add(jiangxing_map.get(jiang));
                }
            }

//            开始去重添加
            ArrayList<String> farry = new ArrayList<String>();
            // Distinct-name lists for the four columns.
            ArrayList<String> sarry = new ArrayList<String>();
            ArrayList<String> tarry = new ArrayList<String>();
            ArrayList<String> farry1 = new ArrayList<String>();
            // First appearance is kept. For example, [华盖, 驿马, 华盖, 驿马] becomes [华盖, 驿马].
            for (String str : first_list) {
                if (!farry.contains(str)) {
                    farry.add(str);
                }
            }
            for (String str : second_list) {
                if (!sarry.contains(str)) {
                    sarry.add(str);
                }
            }
            for (String str : three_list) {
                if (!tarry.contains(str)) {
                    tarry.add(str);
                }
            }
            for (String str : four_list) {
                if (!farry1.contains(str)) {
                    farry1.add(str);
                }
            }
            // For example, counts 0, 1, 7 and 2 give 7, which the cap below reduces to 6.
            ArrayList<Integer> intArry = new ArrayList<Integer>();
            intArry.add(farry.size());
            intArry.add(sarry.size());
            intArry.add(tarry.size());
            intArry.add(farry1.size());
            Collections.sort(intArry);
            int max_size = intArry.get(intArry.size() - 1);
            max_size = Math.min(max_size, 6);
            // Row layout for the fallback path, case for case as before. A maximum of 0 matches no
            // case.
            switch (max_size) {
                // The braces give each case its own scope for its local variables.
                case 1: {
                    LinearLayout seven_row_two = view.findViewById(R.id.seven_row_two);
                    LinearLayout seven_row_three = view.findViewById(R.id.seven_row_three);
                    LinearLayout seven_row_four = view.findViewById(R.id.seven_row_four);
                    LinearLayout seven_row_five = view.findViewById(R.id.seven_row_five);
                    LinearLayout seven_row_six = view.findViewById(R.id.seven_row_six);
                    seven_row_two.setVisibility(View.GONE);
                    seven_row_three.setVisibility(View.GONE);
                    seven_row_four.setVisibility(View.GONE);
                    seven_row_five.setVisibility(View.GONE);
                    seven_row_six.setVisibility(View.GONE);
                    // Single-cell lists for each column, each passed to clearPageData.
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    ArrayList<TextView> first_year = new ArrayList<TextView>();
                    first_year.add(first_year_ss);
                    clearPageData(first_year);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    ArrayList<TextView> first_month = new ArrayList<TextView>();
                    first_month.add(first_month_ss);
                    clearPageData(first_month);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    ArrayList<TextView> date_ss = new ArrayList<TextView>();
                    date_ss.add(first_date_ss);
                    clearPageData(date_ss);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    ArrayList<TextView> first_hour = new ArrayList<TextView>();
                    first_hour.add(first_hour_ss);
                    clearPageData(first_hour);
                    // Each column's names are paired with its cells by position.
                    addDataToPage(first_year, farry);
                    addDataToPage(first_month, sarry);
                    addDataToPage(date_ss, tarry);
                    addDataToPage(first_hour, farry1);
                    break;
                }
                // Two rows are kept.
                case 2: {
                    LinearLayout seven_row_three2 = view.findViewById(R.id.seven_row_three);
                    LinearLayout seven_row_four2 = view.findViewById(R.id.seven_row_four);
                    LinearLayout seven_row_five2 = view.findViewById(R.id.seven_row_five);
                    LinearLayout seven_row_six2 = view.findViewById(R.id.seven_row_six);
                    seven_row_three2.setVisibility(View.GONE);
                    seven_row_four2.setVisibility(View.GONE);
                    seven_row_five2.setVisibility(View.GONE);
                    seven_row_six2.setVisibility(View.GONE);
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    ArrayList<TextView> first_year2 = new ArrayList<TextView>();
                    first_year2.add(first_year_ss);
                    first_year2.add(second_year_ss);
                    clearPageData(first_year2);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    ArrayList<TextView> first_month2 = new ArrayList<TextView>();
                    first_month2.add(first_month_ss);
                    first_month2.add(second_month_ss);
                    clearPageData(first_month2);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    ArrayList<TextView> date_ss2 = new ArrayList<TextView>();
                    date_ss2.add(first_date_ss);
                    date_ss2.add(second_date_ss);
                    clearPageData(date_ss2);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    ArrayList<TextView> first_hour2 = new ArrayList<TextView>();
                    first_hour2.add(first_hour_ss);
                    first_hour2.add(second_hour_ss);
                    clearPageData(first_hour2);
                    addDataToPage(first_year2, farry);
                    addDataToPage(first_month2, sarry);
                    addDataToPage(date_ss2, tarry);
                    addDataToPage(first_hour2, farry1);
                    break;
                }
                // Three rows are kept.
                case 3: {
                    LinearLayout seven_row_four3 = view.findViewById(R.id.seven_row_four);
                    LinearLayout seven_row_five3 = view.findViewById(R.id.seven_row_five);
                    LinearLayout seven_row_six3 = view.findViewById(R.id.seven_row_six);
                    seven_row_four3.setVisibility(View.GONE);
                    seven_row_five3.setVisibility(View.GONE);
                    seven_row_six3.setVisibility(View.GONE);
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    three_year_ss = view.findViewById(R.id.three_year_shensha);
                    ArrayList<TextView> first_year3 = new ArrayList<TextView>();
                    first_year3.add(first_year_ss);
                    first_year3.add(second_year_ss);
                    first_year3.add(three_year_ss);
                    clearPageData(first_year3);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    three_month_ss = view.findViewById(R.id.three_month_shensha);
                    ArrayList<TextView> first_month3 = new ArrayList<TextView>();
                    first_month3.add(first_month_ss);
                    first_month3.add(second_month_ss);
                    first_month3.add(three_month_ss);
                    clearPageData(first_month3);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    three_date_ss = view.findViewById(R.id.three_date_shensha);
                    ArrayList<TextView> date_ss3 = new ArrayList<TextView>();
                    date_ss3.add(first_date_ss);
                    date_ss3.add(second_date_ss);
                    date_ss3.add(three_date_ss);
                    clearPageData(date_ss3);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                    ArrayList<TextView> first_hour3 = new ArrayList<TextView>();
                    first_hour3.add(first_hour_ss);
                    first_hour3.add(second_hour_ss);
                    first_hour3.add(three_hour_ss);
                    clearPageData(first_hour3);
                    addDataToPage(first_year3, farry);
                    addDataToPage(first_month3, sarry);
                    addDataToPage(date_ss3, tarry);
                    addDataToPage(first_hour3, farry1);
                    break;
                }
                // Four rows are kept.
                case 4: {
                    LinearLayout seven_row_five4 = view.findViewById(R.id.seven_row_five);
                    LinearLayout seven_row_six4 = view.findViewById(R.id.seven_row_six);
                    seven_row_five4.setVisibility(View.GONE);
                    seven_row_six4.setVisibility(View.GONE);
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    three_year_ss = view.findViewById(R.id.three_year_shensha);
                    four_year_ss = view.findViewById(R.id.four_year_shensha);
                    ArrayList<TextView> first_year4 = new ArrayList<TextView>();
                    first_year4.add(first_year_ss);
                    first_year4.add(second_year_ss);
                    first_year4.add(three_year_ss);
                    first_year4.add(four_year_ss);
                    clearPageData(first_year4);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    three_month_ss = view.findViewById(R.id.three_month_shensha);
                    four_month_ss = view.findViewById(R.id.four_month_shensha);
                    ArrayList<TextView> first_month4 = new ArrayList<TextView>();
                    first_month4.add(first_month_ss);
                    first_month4.add(second_month_ss);
                    first_month4.add(three_month_ss);
                    first_month4.add(four_month_ss);
                    clearPageData(first_month4);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    three_date_ss = view.findViewById(R.id.three_date_shensha);
                    four_date_ss = view.findViewById(R.id.four_date_shensha);
                    ArrayList<TextView> date_ss4 = new ArrayList<TextView>();
                    date_ss4.add(first_date_ss);
                    date_ss4.add(second_date_ss);
                    date_ss4.add(three_date_ss);
                    date_ss4.add(four_date_ss);
                    clearPageData(date_ss4);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                    four_hour_ss = view.findViewById(R.id.four_hour_shensha);
                    ArrayList<TextView> first_hour4 = new ArrayList<TextView>();
                    first_hour4.add(first_hour_ss);
                    first_hour4.add(second_hour_ss);
                    first_hour4.add(three_hour_ss);
                    first_hour4.add(four_hour_ss);
                    clearPageData(first_hour4);
                    addDataToPage(first_year4, farry);
                    addDataToPage(first_month4, sarry);
                    addDataToPage(date_ss4, tarry);
                    addDataToPage(first_hour4, farry1);
                    break;
                }
                // Five rows are kept.
                case 5: {
                    LinearLayout seven_row_six5 = view.findViewById(R.id.seven_row_six);
                    seven_row_six5.setVisibility(View.GONE);
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    three_year_ss = view.findViewById(R.id.three_year_shensha);
                    four_year_ss = view.findViewById(R.id.four_year_shensha);
                    five_year_ss = view.findViewById(R.id.five_year_shensha);
                    ArrayList<TextView> first_year5 = new ArrayList<TextView>();
                    first_year5.add(first_year_ss);
                    first_year5.add(second_year_ss);
                    first_year5.add(three_year_ss);
                    first_year5.add(four_year_ss);
                    first_year5.add(five_year_ss);
                    clearPageData(first_year5);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    three_month_ss = view.findViewById(R.id.three_month_shensha);
                    four_month_ss = view.findViewById(R.id.four_month_shensha);
                    five_month_ss = view.findViewById(R.id.five_month_shensha);
                    ArrayList<TextView> first_month5 = new ArrayList<TextView>();
                    first_month5.add(first_month_ss);
                    first_month5.add(second_month_ss);
                    first_month5.add(three_month_ss);
                    first_month5.add(four_month_ss);
                    first_month5.add(five_month_ss);
                    clearPageData(first_month5);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    three_date_ss = view.findViewById(R.id.three_date_shensha);
                    four_date_ss = view.findViewById(R.id.four_date_shensha);
                    five_date_ss = view.findViewById(R.id.five_date_shensha);
                    ArrayList<TextView> date_ss5 = new ArrayList<TextView>();
                    date_ss5.add(first_date_ss);
                    date_ss5.add(second_date_ss);
                    date_ss5.add(three_date_ss);
                    date_ss5.add(four_date_ss);
                    date_ss5.add(five_date_ss);
                    clearPageData(date_ss5);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                    four_hour_ss = view.findViewById(R.id.four_hour_shensha);
                    five_hour_ss = view.findViewById(R.id.five_hour_shensha);
                    ArrayList<TextView> first_hour5 = new ArrayList<TextView>();
                    first_hour5.add(first_hour_ss);
                    first_hour5.add(second_hour_ss);
                    first_hour5.add(three_hour_ss);
                    first_hour5.add(four_hour_ss);
                    first_hour5.add(five_hour_ss);
                    clearPageData(first_hour5);
                    addDataToPage(first_year5, farry);
                    addDataToPage(first_month5, sarry);
                    addDataToPage(date_ss5, tarry);
                    addDataToPage(first_hour5, farry1);
                    break;
                }
                // All six rows are kept, and none is hidden.
                case 6: {
                    first_year_ss = view.findViewById(R.id.first_year_shensha);
                    second_year_ss = view.findViewById(R.id.two_year_shensha);
                    three_year_ss = view.findViewById(R.id.three_year_shensha);
                    four_year_ss = view.findViewById(R.id.four_year_shensha);
                    five_year_ss = view.findViewById(R.id.five_year_shensha);
                    six_year_ss = view.findViewById(R.id.six_year_shensha);
                    ArrayList<TextView> first_year6 = new ArrayList<TextView>();
                    first_year6.add(first_year_ss);
                    first_year6.add(second_year_ss);
                    first_year6.add(three_year_ss);
                    first_year6.add(four_year_ss);
                    first_year6.add(five_year_ss);
                    first_year6.add(six_year_ss);
                    clearPageData(first_year6);
                    first_month_ss = view.findViewById(R.id.first_month_shensha);
                    second_month_ss = view.findViewById(R.id.two_month_shensha);
                    three_month_ss = view.findViewById(R.id.three_month_shensha);
                    four_month_ss = view.findViewById(R.id.four_month_shensha);
                    five_month_ss = view.findViewById(R.id.five_month_shensha);
                    six_month_ss = view.findViewById(R.id.six_month_shensha);
                    ArrayList<TextView> first_month6 = new ArrayList<TextView>();
                    first_month6.add(first_month_ss);
                    first_month6.add(second_month_ss);
                    first_month6.add(three_month_ss);
                    first_month6.add(four_month_ss);
                    first_month6.add(five_month_ss);
                    first_month6.add(six_month_ss);
                    clearPageData(first_month6);
                    first_date_ss = view.findViewById(R.id.first_date_shensha);
                    second_date_ss = view.findViewById(R.id.two_date_shensha);
                    three_date_ss = view.findViewById(R.id.three_date_shensha);
                    four_date_ss = view.findViewById(R.id.four_date_shensha);
                    five_date_ss = view.findViewById(R.id.five_date_shensha);
                    six_date_ss = view.findViewById(R.id.six_date_shensha);
                    ArrayList<TextView> date_ss6 = new ArrayList<TextView>();
                    date_ss6.add(first_date_ss);
                    date_ss6.add(second_date_ss);
                    date_ss6.add(three_date_ss);
                    date_ss6.add(four_date_ss);
                    date_ss6.add(five_date_ss);
                    date_ss6.add(six_date_ss);
                    clearPageData(date_ss6);
                    first_hour_ss = view.findViewById(R.id.first_hour_shensha);
                    second_hour_ss = view.findViewById(R.id.two_hour_shensha);
                    three_hour_ss = view.findViewById(R.id.three_hour_shensha);
                    four_hour_ss = view.findViewById(R.id.four_hour_shensha);
                    five_hour_ss = view.findViewById(R.id.five_hour_shensha);
                    six_hour_ss = view.findViewById(R.id.six_hour_shensha);
                    ArrayList<TextView> first_hour6 = new ArrayList<TextView>();
                    first_hour6.add(first_hour_ss);
                    first_hour6.add(second_hour_ss);
                    first_hour6.add(three_hour_ss);
                    first_hour6.add(four_hour_ss);
                    first_hour6.add(five_hour_ss);
                    first_hour6.add(six_hour_ss);
                    clearPageData(first_hour6);
                    addDataToPage(first_year6, farry);
                    addDataToPage(first_month6, sarry);
                    addDataToPage(date_ss6, tarry);
                    addDataToPage(first_hour6, farry1);
                    break;
                }
            }
        }
    }
}
