/*
 * Fills a four-column chart in a shared layout from four two-character pillar strings: year, month
 * and day come from the static element and the hour one is passed in. For each pillar the first
 * and second characters are looked up in static maps that give the cell text and a colour resource
 * id. The column with the longest map_two_cang entry decides how many stacked sub-rows all four
 * columns show, so the columns stay aligned. About twenty keyed tables are then matched against
 * the pillars to build one list per column; each list loses duplicates and single-space values and
 * is written by clearPageData then addDataToPage into up to six cells. The view, element and every
 * map must be set up before festival_no_test runs; the method only reads the maps.
 */
package com.example.fragment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.example.tcmapp.R;
import com.example.utils.ChinaDateAndFestivals;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * A Fragment with one public entry point, festival_no_test, plus two helpers for the bottom cell
 * block. The layout root, the pillar source and every lookup table are static, so all instances of
 * this class share them and draw into the same view tree.
 */
public class FragmentBase extends Fragment {
    /**
     * Root of the inflated layout that every findViewById in festival_no_test searches. It is
     * static and is read without a null check, so it must hold the layout before the method runs,
     * or the first lookup throws NullPointerException.
     */
    private static View view;
    /**
     * Supplies the year, month and day pillar strings through getcYear, getcMonth and getcDay.
     * Each string must have at least two characters, because index 1 of its split is read at once
     * and a shorter string throws ArrayIndexOutOfBoundsException before any cell changes.
     */
    private static ChinaDateAndFestivals.Element element;

    /**
     * The *_ss fields are the six stacked cells per column for the collected per-pillar lists. Ids
     * run first_*_shensha, two_*_shensha and so on up to six_*_shensha. The final switch looks
     * them up again on every call, so these fields never need binding in advance.
     */
    private TextView first_year_ss;


    private TextView second_year_ss;


    private TextView three_year_ss;


    private TextView four_year_ss;


    private TextView five_year_ss;


    private TextView six_year_ss;


    /**
     * Unlike the cang cells, the zhi, gan and ten cells of every column are never looked up inside
     * festival_no_test. They must already reference views when it runs, or the first setText on
     * them throws NullPointerException.
     */
    private TextView year_zhi;


    private TextView year_gan;

    private TextView year_ten;


    /**
     * The cang cells (top, middle, below) are assigned again from view in whichever count branch
     * runs, so a stale reference is replaced on each call. Only the cells the chosen branch needs
     * are looked up.
     */
    private TextView year_cang;

    private TextView year_middle_cang;

    private TextView year_below_cang;

    /**
     * The zhi_shen cells pair row by row with the cang cells. The text under slot k comes from
     * map_three_ten using the first character of the k-th map_two_cang entry, so both rows always
     * describe the same entry.
     */
    private TextView year_zhi_shen;

    private TextView year_middle_zhi_shen;

    private TextView year_below_zhi_shen;


    private TextView month_zhi;

    private TextView month_gan;

    private TextView month_ten;



    private TextView month_cang;

    private TextView month_middle_cang;

    private TextView month_below_cang;

    private TextView month_zhi_shen;

    private TextView month_middle_zhi_shen;

    private TextView month_below_zhi_shen;

    private TextView first_month_ss;


    private TextView second_month_ss;


    private TextView three_month_ss;


    private TextView four_month_ss;


    private TextView five_month_ss;


    private TextView six_month_ss;

    private TextView date_zhi;


    private TextView date_gan;

    private TextView date_ten;

    private TextView date_cang;

    private TextView date_middle_cang;

    private TextView date_below_cang;

    private TextView date_zhi_shen;

    private TextView date_middle_zhi_shen;

    private TextView date_below_zhi_shen;


    private TextView hour_zhi;

    private TextView hour_gan;

    private TextView hour_ten;

    private TextView hour_cang;

    private TextView hour_middle_cang;

    private TextView hour_below_cang;

    private TextView hour_zhi_shen;

    private TextView hour_middle_zhi_shen;

    private TextView hour_below_zhi_shen;

    private TextView first_date_ss;


    private TextView second_date_ss;


    private TextView three_date_ss;


    private TextView four_date_ss;


    private TextView five_date_ss;


    private TextView six_date_ss;



    private TextView first_hour_ss;


    private TextView second_hour_ss;


    private TextView three_hour_ss;


    private TextView four_hour_ss;


    private TextView five_hour_ss;


    private TextView six_hour_ss;


    /**
     * The nayin cells are also never looked up here and must be bound before festival_no_test is
     * called. Their text and colour come from map_four_nayin and map_five_color.
     */
    private TextView date_nayin;

    private TextView hour_nayin;

    private TextView year_nayin;

    private TextView month_nayin;

    /**
     * Colour lookup table. Keys are searched with contains, not equals, so one key can cover
     * several characters. Values are colour resource ids passed to getResources().getColor. If two
     * keys contain the same character, the first one in HashMap iteration order wins, and that
     * order is unspecified.
     */
    private static Map<String,Integer> map_one_color = new HashMap<>();
    /**
     * Keyed by one character, the second character of a pillar. The array length, from 1 to 3,
     * sets how many cang slots that pillar fills. A single-space element marks a slot left blank.
     * Only the first character of each element is used for colour and map_three_ten lookups.
     */
    private static Map<String,String[]> map_two_cang = new HashMap<String,String[]>();//地支
    /**
     * Keys are two characters: a character from a pillar (its first character or the first
     * character of a cang element) followed by the day pillar's first character. The value is the
     * text shown in the ten or zhi_shen cell.
     */
    private static Map<String,String> map_three_ten = new HashMap<String,String>();
    /**
     * Keyed by a whole pillar string. The value is displayed, and its colour comes from the first
     * map_five_color key found inside that value.
     */
    private static Map<String,String> map_four_nayin = new HashMap<>();
    /**
     * Serves two kinds of lookup: day pillar first character plus a pillar's second character (the
     * *_zhangsheng cells), and a whole pillar string (the *_zizuo cells). Both keys are two
     * characters, so one table can answer both.
     */
    private static Map<String,String> map_five_12 = new HashMap<>();
    /**
     * Keys are substrings searched for inside map_four_nayin values; values are colour resource
     * ids. As with map_one_color, overlapping keys make the chosen colour depend on iteration
     * order.
     */
    private static  Map<String,Integer> map_five_color = new HashMap<>();

    /**
     * Keys are at least three characters: the first is compared with a pillar's first character,
     * and the next two, read with substring(1,3), form the set of second characters that match. A
     * key shorter than three characters throws StringIndexOutOfBoundsException during collection.
     */
    private static Map<String,String> tianyi_map = new HashMap<>();

    /**
     * Keys begin with the character compared to a stem, followed by any number of second
     * characters read with substring(1, length). A one-character key gives an empty tail and never
     * matches.
     */
    private static Map<String,String> taiji_map = new HashMap<>();

    /**
     * Two-character keys: the first is compared with a pillar's first character and the second
     * must equal a pillar's second character exactly, not by contains.
     */
    private static Map<String,String> wenchang_map = new HashMap<>();

    /**
     * This table and those below are read as two-character keys through split("")[0] and [1], and
     * a shorter key throws ArrayIndexOutOfBoundsException. Which pillar character supplies the
     * reference and which columns are tested is decided only by festival_no_test. Values equal to
     * a single space are dropped later.
     */
    private static Map<String,String> jinyu_map = new HashMap<>();
    private static Map<String,String> lushen_map = new HashMap<>();
    private static Map<String,String> guoyin_map = new HashMap<>();
    private static Map<String,String> yangren_map = new HashMap<>();
    private static Map<String,String> fuxing_map = new HashMap<>();
    private static Map<String,String> tiande_map = new HashMap<>();
    private static Map<String,String> yuede_map = new HashMap<>();
    private static Map<String,String> tianyi_two_map = new HashMap<>();
    private static Map<String,String> liue_map = new HashMap<>();
    private static Map<String,String> guchen_map = new HashMap<>();
    private static Map<String,String> guasu_map = new HashMap<>();
    private static Map<String,String> xianchi_map = new HashMap<>();
    private static Map<String,String> wangshen_map = new HashMap<>();
    private static Map<String,String> jiesha_map = new HashMap<>();
    private static Map<String,String> zaisha_map = new HashMap<>();
    private static Map<String,String> yima_map = new HashMap<>();
    private static Map<String,String> huagai_map = new HashMap<>();
    private static Map<String,String> jiangxing_map = new HashMap<>();
    /**
     * Written from map_five_12 with a key of the day pillar's first character plus the column's
     * own second character. Like the other non-cang cells, they must already be bound.
     */
    private TextView date_zhangsheng;
    private TextView year_zhangsheng;
    private TextView month_zhangsheng;
    private TextView hour_zhangsheng;
    /**
     * Needs hour_pillar to have at least two characters, the fragment to be attached
     * (getResources() throws IllegalStateException otherwise) and the main thread, since it writes
     * views. Any lookup that finds nothing leaves that cell's old text and colour unchanged. The
     * exceptions are the cang and shensha cells, which are blanked first.
     */
    public void festival_no_test(String hour_pillar){
       // The three stored pillars are read fresh on every call, so a change to element shows on
       // the next call. The Log.d lines only trace inputs and do not change the output.
       String year_pillar = element.getcYear();
        Log.d("年数据",year_pillar);
        String month_pillar = element.getcMonth();
        Log.d("月数据",month_pillar);
        String date_pillar = element.getcDay();
        Log.d("日数据",date_pillar);
        Log.d("时数据",hour_pillar);
        // split("") cuts between every character, and the code relies on index 0 being the first
        // character and index 1 the second. The *_dz values are the second characters, used below
        // as map_two_cang keys.
        String year_dz = year_pillar.split("")[1];
        String month_dz = month_pillar.split("")[1];
        String date_dz = date_pillar.split("")[1];
        String hour_dz = hour_pillar.split("")[1];

        // The scan returns the same result as map_two_cang.get(year_dz).length. If the year's
        // second character has no entry the length stays 0, and that column gets no cang text from
        // the branches below.
        int year_cang_length = 0;
        for (String cang_one:map_two_cang.keySet()){
            if (cang_one.equals(year_dz)){
                String[] year_cang_next = map_two_cang.get(cang_one);
                Log.d("年藏数据",String.valueOf(year_cang_next.length));
                year_cang_length = year_cang_next.length;
            }
        }//年藏

        // The month column's cang count is found the same way, keyed by month_dz.
        int month_cang_length = 0;
        for (String cang_one:map_two_cang.keySet()){
            if (cang_one.equals(month_dz)){
                String[] year_cang_next = map_two_cang.get(cang_one);
                Log.d("月藏数据",String.valueOf(year_cang_next.length));
                month_cang_length = year_cang_next.length;
            }
        }//月藏

        // The day column's count, keyed by date_dz.
        int date_cang_length = 0;
        for (String cang_one : map_two_cang.keySet()) {
            if (cang_one.equals(date_dz)) {
                String[] year_cang_next = map_two_cang.get(cang_one);
                Log.d("日藏数据", String.valueOf(year_cang_next.length));
                date_cang_length = year_cang_next.length;
            }
        }//日藏

        // The hour column's count, keyed by hour_dz, which comes from the argument rather than
        // element.
        int hour_cang_length = 0;
        for (String cang_one : map_two_cang.keySet()) {
            if (cang_one.equals(hour_dz)) {
                String[] year_cang_next = map_two_cang.get(cang_one);
                Log.d("时藏数据", String.valueOf(year_cang_next.length));
                hour_cang_length = year_cang_next.length;//时藏
            }
        }

        // Sorting ascending and taking index 3 gives the largest count. Example: counts 1, 3, 2, 1
        // sort to {1,1,2,3}, so num_cang_max is 3 and every column gets three slots, even though
        // only the month column has three elements. If no second character is found, the maximum
        // is 0, no branch below runs, and the cang cells keep their previous text.
        int[] num_cang_length = {year_cang_length,month_cang_length,date_cang_length,hour_cang_length};
        Arrays.sort(num_cang_length);
        int num_cang_max = num_cang_length[3];
        Log.d("藏最大值", String.valueOf(num_cang_max));//找到最大，也就是藏最多的那一行的唯一值
        //按此值为藏与十神各行布局，确保四柱对齐

        String year_shen = year_pillar.split("")[0] + date_pillar.split("")[0];
        // Key is the year pillar's first character followed by the day pillar's first character.
        // Example: year "AB" and day "PQ" give "AP". With no match, year_ten keeps its earlier
        // text.
        for (String ten:map_three_ten.keySet()){
            if (ten.equals(year_shen)){
                year_ten.setText(map_three_ten.get(ten));
                break;
            }
        }//年天干十神布局，匹配来自Map

        // year_ten is coloured by the year pillar's first character, not by the text it shows, so
        // the label and year_gan share a colour.
        String[] year_pillar_next = year_pillar.split("");
        for (String color:map_one_color.keySet()){
            if (color.contains(year_pillar_next[0])){
                year_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//年天干十神色彩

        // year_gan gets its text only when some colour key contains the character. If none does,
        // the cell keeps its earlier text as well as its colour.
        for (String color:map_one_color.keySet()){
            if (color.contains(year_pillar_next[0])){
                year_gan.setText(year_pillar_next[0]);
                year_gan.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//年天干与地支布局及色彩

        // The same rule applies to year_zhi with the second character: no colour key means no text
        // update.
        for (String color:map_one_color.keySet()){
            if (color.contains(year_pillar_next[1])){
                year_zhi.setText(year_pillar_next[1]);
                year_zhi.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//年天干与地支布局及色彩

        // With at most one element in any column, the second and third rows of the cang block
        // (third_row_*) and of the zhi_shen block (four_row_*) are hidden. The month, day and hour
        // blocks hide the same rows again, which has no further effect.
        if (num_cang_max==1){
            LinearLayout pan_one = (LinearLayout)view.findViewById(R.id.third_row_two);
            pan_one.setVisibility(View.GONE);

            LinearLayout pan_one_two = (LinearLayout)view.findViewById(R.id.third_row_three);
            pan_one_two.setVisibility(View.GONE);

            LinearLayout pan_four_one = (LinearLayout)view.findViewById(R.id.four_row_two);
            pan_four_one.setVisibility(View.GONE);

            LinearLayout pan_four_one_two = (LinearLayout)view.findViewById(R.id.four_row_three);
            pan_four_one_two.setVisibility(View.GONE);

            // Cells are looked up and blanked before filling, so if the map lookup below finds
            // nothing, the cell is left empty rather than holding a previous call's value.
            year_cang = (TextView) view.findViewById(R.id.year_cang);
            year_cang.setText("");

            year_zhi_shen = (TextView) view.findViewById(R.id.year_zhi_shen);
            year_zhi_shen.setText("");

            // The body runs at most once, because keys in a HashMap are unique and only one can
            // equal the year's second character.
            for (String cang:map_two_cang.keySet()){
                if (cang.equals(year_pillar_next[1])){
                    String[] year_cang_value = map_two_cang.get(cang);
                    year_cang.setText(year_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(year_cang_value[0].split("/*")[0])){
                            year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        // Key is the element's first character plus the day pillar's first
                        // character. Example: element "Xyz" with day "PQ" looks up "XP". The
                        // zhi_shen cell then takes that element's colour, matching the cang cell
                        // above it.
                        if (ten.equals(year_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            year_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(year_cang_value[0].split("/*")[0])){
                                    year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }//只有一个藏的情况下
                }
            }
        }else if (num_cang_max==2){
            // With a maximum of two elements, only the third row of each block is hidden and two
            // slots per column stay visible.
            LinearLayout pan_one = (LinearLayout)view.findViewById(R.id.third_row_three);
            pan_one.setVisibility(View.GONE);

            LinearLayout pan_four_one = (LinearLayout)view.findViewById(R.id.four_row_three);
            pan_four_one.setVisibility(View.GONE);

            year_cang = (TextView) view.findViewById(R.id.year_cang);
            year_middle_cang = (TextView) view.findViewById(R.id.year_middle_cang);
            year_cang.setText("");
            year_middle_cang.setText("");

            year_zhi_shen = (TextView) view.findViewById(R.id.year_zhi_shen);
            year_middle_zhi_shen = (TextView) view.findViewById(R.id.year_middle_zhi_shen);
            year_zhi_shen.setText("");
            year_middle_zhi_shen.setText("");

            for (String cang:map_two_cang.keySet()){
                if (cang.equals(year_pillar_next[1])){
                    String[] year_cang_value = map_two_cang.get(cang);
                    year_cang.setText(year_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(year_cang_value[0].split("/*")[0])){
                            year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(year_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            year_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(year_cang_value[0].split("/*")[0])){
                                    year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }//只有两个藏的情况下，第一个放到最上方

                    // If this column's array has one element while another column has two, reading
                    // index 1 throws ArrayIndexOutOfBoundsException. The catch then blanks both
                    // middle cells so the column still lines up with the others.
                    try {
                        // A single-space element marks a deliberately empty slot. The middle cells
                        // then keep the blank text set before the loop.
                        if (!year_cang_value[1].equals(" ")){
                            year_middle_cang.setText(year_cang_value[1]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(year_cang_value[1].split("/*")[0])){
                                    year_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(year_cang_value[1].split("/*")[0] + date_pillar.split("")[0])){
                                    year_middle_zhi_shen.setText(map_three_ten.get(ten));

                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(year_cang_value[1].split("/*")[0])){
                                            year_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        year_middle_cang.setText("");
                        year_middle_zhi_shen.setText("");
                    }
                }
            }
        }else if (num_cang_max==3){
            // With three elements somewhere, no rows are hidden and this branch does not change
            // row visibility. All six year cells are cleared and then filled slot by slot.
            year_cang = (TextView) view.findViewById(R.id.year_cang);
            year_middle_cang = (TextView) view.findViewById(R.id.year_middle_cang);
            year_below_cang = (TextView) view.findViewById(R.id.year_below_cang);

            year_zhi_shen = (TextView) view.findViewById(R.id.year_zhi_shen);
            year_middle_zhi_shen = (TextView) view.findViewById(R.id.year_middle_zhi_shen);
            year_below_zhi_shen = (TextView) view.findViewById(R.id.year_below_zhi_shen);

            year_cang.setText("");
            year_middle_cang.setText("");
            year_below_cang.setText("");
            year_zhi_shen.setText("");
            year_middle_zhi_shen.setText("");
            year_below_zhi_shen.setText("");

            for (String cang:map_two_cang.keySet()){
                if (cang.equals(year_pillar_next[1])){
                    String[] year_cang_value = map_two_cang.get(cang);
                    year_cang.setText(year_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(year_cang_value[0].split("/*")[0])){
                            year_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(year_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            year_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(year_cang_value[0].split("/*")[0])){
                                    year_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    // The middle and bottom slots each have their own try block, so a column with
                    // two elements fills its middle slot and only its bottom slot falls back to
                    // blank.
                    try {
                        if (!year_cang_value[1].equals(" ")){
                            year_middle_cang.setText(year_cang_value[1]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(year_cang_value[1].split("/*")[0])){
                                    year_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(year_cang_value[1].split("/*")[0] + date_pillar.split("")[0])){
                                    year_middle_zhi_shen.setText(map_three_ten.get(ten));
                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(year_cang_value[1].split("/*")[0])){
                                            year_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        year_middle_cang.setText("");
                        year_middle_zhi_shen.setText("");
                    }
                    // For a column with only one element, the middle slot and this slot both throw
                    // and are blanked independently.
                    try {
                        if (!year_cang_value[2].equals(" ")){
                            year_below_cang.setText(year_cang_value[2]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(year_cang_value[2].split("/*")[0])){
                                    year_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(year_cang_value[2].split("/*")[0] + date_pillar.split("")[0])){
                                    year_below_zhi_shen.setText(map_three_ten.get(ten));

                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(year_cang_value[2].split("/*")[0])){
                                            year_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        year_below_cang.setText("");
                        year_below_zhi_shen.setText("");
                    }
                }
            }
        }//藏为一个值、两个值、三个值的三种情况

        // The value is matched by the whole year pillar string. Its colour comes from the first
        // map_five_color key contained in the value; if no key is contained, the colour stays as
        // before.
        for (String nayin:map_four_nayin.keySet()){
            if (nayin.equals(year_pillar)){
                year_nayin.setText(map_four_nayin.get(nayin));
                for (String color:map_five_color.keySet()){
                    if (map_four_nayin.get(nayin).contains(color)){
                        year_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                        break;
                    }
                }
                break;
            }
        }//纳音属性，色彩寻配

        // Key is the day pillar's first character plus the year pillar's second character.
        // Example: day "PQ" and year "AB" give "PB".
        String year_zhangsheng_yin = date_pillar.split("")[0] + year_pillar.split("")[1];
        for (String five:map_five_12.keySet()){
            if (five.equals(year_zhangsheng_yin)){
                year_zhangsheng.setText(map_five_12.get(five));
                break;
            }
        }//年阴长生十二

        // This lookup uses the whole year pillar, that is, the year's own first and second
        // characters, against the same map_five_12 table. year_zizuo is looked up here instead of
        // being a field.
        for (String five:map_five_12.keySet()){
            if (five.equals(year_pillar)){
                TextView year_zizuo = (TextView) view.findViewById(R.id.year_zizuo);
                year_zizuo.setText(map_five_12.get(five));
                break;
            }
        }//年阳长生十二

        // Month key: month first character plus day first character. Example: month "CD" and day
        // "PQ" give "CP".
        String month_shen = month_pillar.split("")[0] + date_pillar.split("")[0];
        for (String ten:map_three_ten.keySet()){
            if (ten.equals(month_shen)){
                month_ten.setText(map_three_ten.get(ten));
                break;
            }
        }//月天干十神布局，匹配来自Map

        // Colour for month_ten comes from the month pillar's first character, as in the year
        // column.
        String[] month_pillar_next = month_pillar.split("");
        for (String color:map_one_color.keySet()){
            if (color.contains(month_pillar_next[0])){
                month_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//月天干十神色彩

        // month_gan is written only when some colour key contains the month's first character.
        for (String color:map_one_color.keySet()){
            if (color.contains(month_pillar_next[0])){
                month_gan.setText(month_pillar_next[0]);
                month_gan.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//月天干与地支布局及色彩

        // month_zhi is written only when some colour key contains the month's second character.
        for (String color:map_one_color.keySet()){
            if (color.contains(month_pillar_next[1])){
                month_zhi.setText(month_pillar_next[1]);
                month_zhi.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//月天干与地支布局及色彩

        // Same row-hiding rule as the year block. The visibility set here is shared by all four
        // columns, because the rows span the whole chart.
        if (num_cang_max==1){
            LinearLayout pan_one = (LinearLayout)view.findViewById(R.id.third_row_two);
            pan_one.setVisibility(View.GONE);

            LinearLayout pan_one_two = (LinearLayout)view.findViewById(R.id.third_row_three);
            pan_one_two.setVisibility(View.GONE);

            LinearLayout pan_four_one = (LinearLayout)view.findViewById(R.id.four_row_two);
            pan_four_one.setVisibility(View.GONE);

            LinearLayout pan_four_one_two = (LinearLayout)view.findViewById(R.id.four_row_three);
            pan_four_one_two.setVisibility(View.GONE);

            month_cang = (TextView) view.findViewById(R.id.month_cang);
            month_cang.setText("");

            month_zhi_shen = (TextView) view.findViewById(R.id.month_zhi_shen);
            month_zhi_shen.setText("");

            // month_dz and month_pillar_next[1] are the same second character, so this matches the
            // key used to compute month_cang_length.
            for (String cang:map_two_cang.keySet()){
                if (cang.equals(month_dz)){
                    String[] month_cang_value = map_two_cang.get(cang);
                    month_cang.setText(month_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(month_cang_value[0].split("/*")[0])){
                            month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        // As in the year column, the zhi_shen key pairs the element's first
                        // character with the day pillar's first character, never the month's own.
                        if (ten.equals(month_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            month_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(month_cang_value[0].split("/*")[0])){
                                    month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }//只有一个藏的情况下
                }
            }
        }else if (num_cang_max==2){
            // Two-slot layout: only third_row_three and four_row_three are hidden; the variable
            // names differ from the year block but the rows are the same.
            LinearLayout dizhi_one = (LinearLayout) view.findViewById(R.id.third_row_three);
            dizhi_one.setVisibility(View.GONE);

            LinearLayout shishen_one = (LinearLayout) view.findViewById(R.id.four_row_three);
            shishen_one.setVisibility(View.GONE);

            month_cang = (TextView) view.findViewById(R.id.month_cang);
            month_middle_cang = (TextView) view.findViewById(R.id.month_middle_cang);

            month_cang.setText("");
            month_middle_cang.setText("");

            month_zhi_shen = (TextView) view.findViewById(R.id.month_zhi_shen);
            month_middle_zhi_shen = (TextView) view.findViewById(R.id.month_middle_zhi_shen);

            month_zhi_shen.setText("");
            month_middle_zhi_shen.setText("");

            for (String cang:map_two_cang.keySet()){
                if (cang.equals(month_dz)){
                    String[] month_cang_value = map_two_cang.get(cang);
                    month_cang.setText(month_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(month_cang_value[0].split("/*")[0])){
                            month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(month_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            month_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(month_cang_value[0].split("/*")[0])){
                                    month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }//只有两个藏的情况下，第一个放到最上方

                    // A month with a single element while another column has two reaches the catch
                    // and gets blank middle cells.
                    try {
                        if (!month_cang_value[1].equals(" ")){
                            month_middle_cang.setText(month_cang_value[1]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(month_cang_value[1].split("/*")[0])){
                                    month_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(month_cang_value[1].split("/*")[0] + date_pillar.split("")[0])){
                                    month_middle_zhi_shen.setText(map_three_ten.get(ten));

                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(month_cang_value[1].split("/*")[0])){
                                            month_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        month_middle_cang.setText("");
                        month_middle_zhi_shen.setText("");
                    }
                }
            }
        }else if (num_cang_max==3){
            // Three-slot layout for the month: all six cells are bound, blanked and then filled.
            month_cang = (TextView) view.findViewById(R.id.month_cang);
            month_middle_cang = (TextView) view.findViewById(R.id.month_middle_cang);
            month_below_cang = (TextView) view.findViewById(R.id.month_below_cang);

            month_zhi_shen = (TextView) view.findViewById(R.id.month_zhi_shen);
            month_middle_zhi_shen = (TextView) view.findViewById(R.id.month_middle_zhi_shen);
            month_below_zhi_shen = (TextView) view.findViewById(R.id.month_below_zhi_shen);
            month_cang.setText("");
            month_middle_cang.setText("");
            month_below_cang.setText("");
            month_zhi_shen.setText("");
            month_middle_zhi_shen.setText("");
            month_below_zhi_shen.setText("");

            for (String cang:map_two_cang.keySet()){
                if (cang.equals(month_dz)){
                    String[] month_cang_value = map_two_cang.get(cang);
                    month_cang.setText(month_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(month_cang_value[0].split("/*")[0])){
                            month_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(month_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            month_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(month_cang_value[0].split("/*")[0])){
                                    month_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }

                    }
                    // The middle slot is handled on its own so that a failure there does not skip
                    // the bottom slot.
                    try {
                        if (!month_cang_value[1].equals(" ")){
                            month_middle_cang.setText(month_cang_value[1]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(month_cang_value[1].split("/*")[0])){
                                    month_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(month_cang_value[1].split("/*")[0] + date_pillar.split("")[0])){
                                    month_middle_zhi_shen.setText(map_three_ten.get(ten));
                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(month_cang_value[1].split("/*")[0])){
                                            month_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        month_middle_cang.setText("");
                        month_middle_zhi_shen.setText("");
                    }
                    // The bottom slot throws and is blanked when the month array has fewer than
                    // three elements.
                    try {
                        if (!month_cang_value[2].equals(" ")){
                            month_below_cang.setText(month_cang_value[2]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(month_cang_value[2].split("/*")[0])){
                                    month_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(month_cang_value[2].split("/*")[0] + date_pillar.split("")[0])){
                                    month_below_zhi_shen.setText(map_three_ten.get(ten));

                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(month_cang_value[2].split("/*")[0])){
                                            month_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        month_below_cang.setText("");
                        month_below_zhi_shen.setText("");
                    }
                }
            }
        }
        // Month nayin is matched by the whole month pillar and coloured by the first
        // map_five_color key found in the value.
        for (String nayin:map_four_nayin.keySet()){
            if (nayin.equals(month_pillar)){
                month_nayin.setText(map_four_nayin.get(nayin));
                for (String color:map_five_color.keySet()){
                    if (map_four_nayin.get(nayin).contains(color)){
                        month_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                        break;
                    }
                }
                break;
            }
        }//纳音属性，色彩寻配

        // Key: day first character plus month second character. Example: day "PQ" and month "CD"
        // give "PD".
        String month_zhangsheng_yin = date_pillar.split("")[0] + month_pillar.split("")[1];
        for (String five:map_five_12.keySet()){
            if (five.equals(month_zhangsheng_yin)){
                month_zhangsheng.setText(map_five_12.get(five));
                break;
            }
        }//月阴长生十二

        // month_zizuo is keyed by the whole month pillar in the same table.
        for (String five:map_five_12.keySet()){
            if (five.equals(month_pillar)){
                TextView month_zizuo = (TextView) view.findViewById(R.id.month_zizuo);
                month_zizuo.setText(map_five_12.get(five));
                break;
            }
        }//月阳长生十二

        // The day column shows fixed text in its ten cell instead of a map_three_ten lookup; every
        // other column's key is built against the day pillar's first character. The colour is set
        // in the loop below.
        date_ten.setText("日元");

        // One loop colours date_ten and writes and colours date_gan, both from the day's first
        // character.
        String[] date_pillar_next = date_pillar.split("");
        for (String color:map_one_color.keySet()){
            if (color.contains(date_pillar_next[0])){
                date_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                date_gan.setText(date_pillar_next[0]);
                date_gan.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//日天干十神色彩

        // date_zhi is written only when a colour key contains the day's second character.
        for (String color:map_one_color.keySet()){
            if (color.contains(date_pillar_next[1])){
                date_zhi.setText(date_pillar_next[1]);
                date_zhi.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//日天干与地支布局及色彩

        // Same row hiding as in the other columns for the one-slot case.
        if (num_cang_max==1){
            LinearLayout pan_one = (LinearLayout)view.findViewById(R.id.third_row_two);
            pan_one.setVisibility(View.GONE);

            LinearLayout pan_one_two = (LinearLayout)view.findViewById(R.id.third_row_three);
            pan_one_two.setVisibility(View.GONE);

            LinearLayout pan_four_one = (LinearLayout)view.findViewById(R.id.four_row_two);
            pan_four_one.setVisibility(View.GONE);

            LinearLayout pan_four_one_two = (LinearLayout)view.findViewById(R.id.four_row_three);
            pan_four_one_two.setVisibility(View.GONE);

            date_cang = (TextView) view.findViewById(R.id.date_cang);
            date_cang.setText("");

            date_zhi_shen = (TextView) view.findViewById(R.id.date_zhi_shen);
            date_zhi_shen.setText("");

            for (String cang:map_two_cang.keySet()){
                if (cang.equals(date_dz)){
                    String[] date_cang_value = map_two_cang.get(cang);
                    date_cang.setText(date_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(date_cang_value[0].split("/*")[0])){
                            date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        // The key here is the element's first character plus the day's own first
                        // character, the same reference the other columns use.
                        if (ten.equals(date_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            date_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(date_cang_value[0].split("/*")[0])){
                                    date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }//只有一个藏的情况下
                }
            }
        }else if (num_cang_max==2){
            // Two-slot case for the day column; the same two rows are hidden.
            LinearLayout pan_one = (LinearLayout)view.findViewById(R.id.third_row_three);
            pan_one.setVisibility(View.GONE);

            LinearLayout pan_four_one = (LinearLayout)view.findViewById(R.id.four_row_three);
            pan_four_one.setVisibility(View.GONE);

            date_cang = (TextView) view.findViewById(R.id.date_cang);
            date_middle_cang = (TextView) view.findViewById(R.id.date_middle_cang);

            date_cang.setText("");
            date_middle_cang.setText("");

            date_zhi_shen = (TextView) view.findViewById(R.id.date_zhi_shen);
            date_middle_zhi_shen = (TextView) view.findViewById(R.id.date_middle_zhi_shen);

            date_zhi_shen.setText("");
            date_middle_zhi_shen.setText("");

            for (String cang:map_two_cang.keySet()){
                if (cang.equals(date_dz)){
                    String[] date_cang_value = map_two_cang.get(cang);
                    date_cang.setText(date_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(date_cang_value[0].split("/*")[0])){
                            date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(date_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            date_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(date_cang_value[0].split("/*")[0])){
                                    date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }//只有两个藏的情况下，第一个放到最上方

                    // The day column's middle slot is blanked when its array has only one element.
                    try {
                        if (!date_cang_value[1].equals(" ")){
                            date_middle_cang.setText(date_cang_value[1]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(date_cang_value[1].split("/*")[0])){
                                    date_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(date_cang_value[1].split("/*")[0] + date_pillar.split("")[0])){
                                    date_middle_zhi_shen.setText(map_three_ten.get(ten));
                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(date_cang_value[1].split("/*")[0])){
                                            date_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        date_middle_cang.setText("");
                        date_middle_zhi_shen.setText("");
                    }
                }
            }
        }else if (num_cang_max==3){
            // Three-slot case for the day column.
            date_cang = (TextView) view.findViewById(R.id.date_cang);
            date_middle_cang = (TextView) view.findViewById(R.id.date_middle_cang);
            date_below_cang = (TextView) view.findViewById(R.id.date_below_cang);

            date_zhi_shen = (TextView) view.findViewById(R.id.date_zhi_shen);
            date_middle_zhi_shen = (TextView) view.findViewById(R.id.date_middle_zhi_shen);
            date_below_zhi_shen = (TextView) view.findViewById(R.id.date_below_zhi_shen);

            date_cang.setText("");
            date_middle_cang.setText("");
            date_below_cang.setText("");

            date_zhi_shen.setText("");
            date_middle_zhi_shen.setText("");
            date_below_zhi_shen.setText("");
            for (String cang:map_two_cang.keySet()){
                if (cang.equals(date_dz)){
                    String[] date_cang_value = map_two_cang.get(cang);
                    date_cang.setText(date_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(date_cang_value[0].split("/*")[0])){
                            date_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(date_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            date_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(date_cang_value[0].split("/*")[0])){
                                    date_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    // The middle slot has its own try, as in the other columns.
                    try {
                        if (!date_cang_value[1].equals(" ")){
                            date_middle_cang.setText(date_cang_value[1]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(date_cang_value[1].split("/*")[0])){
                                    date_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(date_cang_value[1].split("/*")[0] + date_pillar.split("")[0])){
                                    date_middle_zhi_shen.setText(map_three_ten.get(ten));
                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(date_cang_value[1].split("/*")[0])){
                                            date_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        date_middle_cang.setText("");
                        date_middle_zhi_shen.setText("");
                    }
                    // The bottom slot throws and is blanked when the day array is shorter than
                    // three.
                    try {
                        if (!date_cang_value[2].equals(" ")){
                            date_below_cang.setText(date_cang_value[2]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(date_cang_value[2].split("/*")[0])){
                                    date_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(date_cang_value[2].split("/*")[0] + date_pillar.split("")[0])){
                                    date_below_zhi_shen.setText(map_three_ten.get(ten));

                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(date_cang_value[2].split("/*")[0])){
                                            date_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        date_below_cang.setText("");
                        date_below_zhi_shen.setText("");
                    }
                }
            }
        }
        // Day nayin is matched by the whole day pillar.
        for (String nayin:map_four_nayin.keySet()){
            if (nayin.equals(date_pillar)){
                date_nayin.setText(map_four_nayin.get(nayin));
                for (String color:map_five_color.keySet()){
                    if (map_four_nayin.get(nayin).contains(color)){
                        date_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                        break;
                    }
                }
                break;
            }
        }//纳音属性，色彩寻配

        // For the day column, the first-character-plus-second-character key is the day pillar
        // itself. So this lookup and the date_zizuo one below use the same key and always show the
        // same value.
        for (String five:map_five_12.keySet()){
            if (five.equals(date_pillar)){
                date_zhangsheng.setText(map_five_12.get(five));
                break;
            }
        }//日阳长生

        for (String five:map_five_12.keySet()){
            if (five.equals(date_pillar)){
                TextView date_zizuo = (TextView) view.findViewById(R.id.date_zizuo);
                date_zizuo.setText(map_five_12.get(five));
                break;
            }
        }//日阴长生十二自坐

        // Hour key: hour first character plus day first character. Example: hour "EF" and day "PQ"
        // give "EP".
        String hour_shen = hour_pillar.split("")[0] + date_pillar.split("")[0];
        for (String ten:map_three_ten.keySet()){
            if (ten.equals(hour_shen)){
                hour_ten.setText(map_three_ten.get(ten));
                break;
            }
        }//时天干十神布局，匹配来自Map

        // hour_ten and hour_gan are coloured, and hour_gan written, in a single loop using the
        // hour's first character.
        String[] hour_pillar_next = hour_pillar.split("");
        for (String color:map_one_color.keySet()){
            if (color.contains(hour_pillar_next[0])){
                hour_ten.setTextColor(getResources().getColor(map_one_color.get(color)));
                hour_gan.setText(hour_pillar_next[0]);
                hour_gan.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//时天干与地支布局及色彩

        // hour_zhi is written only when some colour key contains the hour's second character.
        for (String color:map_one_color.keySet()){
            if (color.contains(hour_pillar_next[1])){
                hour_zhi.setText(hour_pillar_next[1]);
                hour_zhi.setTextColor(getResources().getColor(map_one_color.get(color)));
                break;
            }
        }//时天干与地支布局及色彩

        // One-slot case for the hour column, which hides the same shared rows once more.
        if (num_cang_max==1){
            LinearLayout pan_one = (LinearLayout)view.findViewById(R.id.third_row_two);
            pan_one.setVisibility(View.GONE);

            LinearLayout pan_one_two = (LinearLayout)view.findViewById(R.id.third_row_three);
            pan_one_two.setVisibility(View.GONE);

            LinearLayout pan_four_one = (LinearLayout)view.findViewById(R.id.four_row_two);
            pan_four_one.setVisibility(View.GONE);

            LinearLayout pan_four_one_two = (LinearLayout)view.findViewById(R.id.four_row_three);
            pan_four_one_two.setVisibility(View.GONE);

            hour_cang = (TextView) view.findViewById(R.id.hour_cang);
            hour_cang.setText("");

            hour_zhi_shen = (TextView) view.findViewById(R.id.hour_zhi_shen);
            hour_zhi_shen.setText("");

            for (String cang:map_two_cang.keySet()){
                if (cang.equals(hour_dz)){
                    String[] hour_cang_value = map_two_cang.get(cang);
                    hour_cang.setText(hour_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(hour_cang_value[0].split("/*")[0])){
                            hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(hour_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            hour_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(hour_cang_value[0].split("/*")[0])){
                                    hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }//只有一个藏的情况下
                }
            }
        }else if (num_cang_max==2){
            // Two-slot case for the hour column.
            LinearLayout pan_one = (LinearLayout)view.findViewById(R.id.third_row_three);
            pan_one.setVisibility(View.GONE);

            LinearLayout pan_four_one = (LinearLayout)view.findViewById(R.id.four_row_three);
            pan_four_one.setVisibility(View.GONE);

            hour_cang = (TextView) view.findViewById(R.id.hour_cang);
            hour_middle_cang = (TextView) view.findViewById(R.id.hour_middle_cang);

            hour_cang.setText("");
            hour_middle_cang.setText("");

            hour_zhi_shen = (TextView) view.findViewById(R.id.hour_zhi_shen);
            hour_middle_zhi_shen = (TextView) view.findViewById(R.id.hour_middle_zhi_shen);

            hour_zhi_shen.setText("");
            hour_middle_zhi_shen.setText("");
            for (String cang:map_two_cang.keySet()){
                if (cang.equals(hour_dz)){
                    String[] hour_cang_value = map_two_cang.get(cang);
                    hour_cang.setText(hour_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(hour_cang_value[0].split("/*")[0])){
                            hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(hour_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            hour_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(hour_cang_value[0].split("/*")[0])){
                                    hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }//只有两个藏的情况下，第一个放到最上方

                    // The hour's middle slot is blanked when its array has one element.
                    try {
                        if (!hour_cang_value[1].equals(" ")){
                            hour_middle_cang.setText(hour_cang_value[1]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(hour_cang_value[1].split("/*")[0])){
                                    hour_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(hour_cang_value[1].split("/*")[0] + date_pillar.split("")[0])){
                                    hour_middle_zhi_shen.setText(map_three_ten.get(ten));
                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(hour_cang_value[1].split("/*")[0])){
                                            hour_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        hour_middle_cang.setText("");
                        hour_middle_zhi_shen.setText("");
                    }
                }
            }
        }else if (num_cang_max==3){
            // Three-slot case for the hour column.
            hour_cang = (TextView) view.findViewById(R.id.hour_cang);
            hour_middle_cang = (TextView) view.findViewById(R.id.hour_middle_cang);
            hour_below_cang = (TextView) view.findViewById(R.id.hour_below_cang);

            hour_zhi_shen = (TextView) view.findViewById(R.id.hour_zhi_shen);
            hour_middle_zhi_shen = (TextView) view.findViewById(R.id.hour_middle_zhi_shen);
            hour_below_zhi_shen = (TextView) view.findViewById(R.id.hour_below_zhi_shen);

            hour_cang.setText("");
            hour_middle_cang.setText("");
            hour_below_cang.setText("");
            hour_zhi_shen.setText("");
            hour_middle_zhi_shen.setText("");
            hour_below_zhi_shen.setText("");
            for (String cang:map_two_cang.keySet()){
                if (cang.equals(hour_dz)){
                    String[] hour_cang_value = map_two_cang.get(cang);
                    hour_cang.setText(hour_cang_value[0]);
                    for (String color:map_one_color.keySet()){
                        if (color.contains(hour_cang_value[0].split("/*")[0])){
                            hour_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                            break;
                        }
                    }

                    for (String ten:map_three_ten.keySet()){
                        if (ten.equals(hour_cang_value[0].split("/*")[0] + date_pillar.split("")[0])){
                            hour_zhi_shen.setText(map_three_ten.get(ten));
                            for (String color:map_one_color.keySet()){
                                if (color.contains(hour_cang_value[0].split("/*")[0])){
                                    hour_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }
                            break;
                        }
                    }
                    // The middle slot is handled independently so the bottom slot is still tried.
                    try {
                        if (!hour_cang_value[1].equals(" ")){
                            hour_middle_cang.setText(hour_cang_value[1]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(hour_cang_value[1].split("/*")[0])){
                                    hour_middle_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(hour_cang_value[1].split("/*")[0] + date_pillar.split("")[0])){
                                    hour_middle_zhi_shen.setText(map_three_ten.get(ten));
                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(hour_cang_value[1].split("/*")[0])){
                                            hour_middle_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        hour_middle_cang.setText("");
                        hour_middle_zhi_shen.setText("");
                    }
                    // The bottom slot is blanked when the hour array is shorter than three.
                    try {
                        if (!hour_cang_value[2].equals(" ")){
                            hour_below_cang.setText(hour_cang_value[2]);
                            for (String color:map_one_color.keySet()){
                                if (color.contains(hour_cang_value[2].split("/*")[0])){
                                    hour_below_cang.setTextColor(getResources().getColor(map_one_color.get(color)));
                                    break;
                                }
                            }

                            for (String ten:map_three_ten.keySet()){
                                if (ten.equals(hour_cang_value[2].split("/*")[0] + date_pillar.split("")[0])){
                                    hour_below_zhi_shen.setText(map_three_ten.get(ten));

                                    for (String color:map_one_color.keySet()){
                                        if (color.contains(hour_cang_value[2].split("/*")[0])){
                                            hour_below_zhi_shen.setTextColor(getResources().getColor(map_one_color.get(color)));
                                            break;
                                        }
                                    }
                                    break;
                                }
                            }
                        }
                    }catch (Exception e){
                        hour_below_cang.setText("");
                        hour_below_zhi_shen.setText("");
                    }
                }
            }
        }
        // Hour nayin is matched by the whole hour string passed in.
        for (String nayin:map_four_nayin.keySet()){
            if (nayin.equals(hour_pillar)){
                hour_nayin.setText(map_four_nayin.get(nayin));
                for (String color:map_five_color.keySet()){
                    if (map_four_nayin.get(nayin).contains(color)){
                        hour_nayin.setTextColor(getResources().getColor(map_five_color.get(color)));
                        break;
                    }
                }
                break;
            }
        }//纳音属性，色彩寻配

        // Key: day first character plus hour second character. Example: day "PQ" and hour "EF"
        // give "PF".
        String hour_zhangsheng_yin = date_pillar.split("")[0] + hour_pillar.split("")[1];
        for (String five:map_five_12.keySet()){
            if (five.equals(hour_zhangsheng_yin)){
                hour_zhangsheng.setText(map_five_12.get(five));
                break;
            }
        }//时阴长生

        // hour_zizuo is keyed by the whole hour pillar.
        for (String five:map_five_12.keySet()){
            if (five.equals(hour_pillar)){
                TextView hour_zizuo = (TextView) view.findViewById(R.id.hour_zizuo);
                hour_zizuo.setText(map_five_12.get(five));
                break;
            }
        }

        //按日干、年干、月干及年支、日支查找四柱各自的神煞
        String year_caizi = year_pillar.split("")[0];
        // date_caizi is the day pillar's first character and year_caizi the year's. The four lists
        // collect values per column in the order of the loops below, duplicates included. Order
        // within one table follows HashMap iteration.
        String date_caizi = date_pillar.split("")[0];
        ArrayList<String> year_ss = new ArrayList<String>();
        ArrayList<String> month_ss = new ArrayList<String>();
        ArrayList<String> date_ss = new ArrayList<>();
        ArrayList<String> hour_ss = new ArrayList<>();
        // A key matches a column when its first character equals the day pillar's first character
        // and one of its next two characters equals that column's second character. Example: key
        // "PXY" with day "PQ" and year "AX" adds the value to year_ss.
        for (String tyi:tianyi_map.keySet()){
            if (tyi.split("")[0].equals(date_caizi) && tyi.substring(1,3).contains(year_pillar.split("")[1])){
                year_ss.add(tianyi_map.get(tyi));
            }

            if (tyi.split("")[0].equals(date_caizi) && tyi.substring(1,3).contains(month_pillar.split("")[1])){
                month_ss.add(tianyi_map.get(tyi));
            }

            if (tyi.split("")[0].equals(date_caizi) && tyi.substring(1,3).contains(date_pillar.split("")[1])){
                date_ss.add(tianyi_map.get(tyi));
            }

            if (tyi.split("")[0].equals(date_caizi) && tyi.substring(1,3).contains(hour_pillar.split("")[1])){
                hour_ss.add(tianyi_map.get(tyi));
            }

            // The same table is checked again with the year's first character. This pass is
            // skipped when the year and day share a first character, because it would repeat the
            // matches above.
            if (tyi.split("")[0].equals(year_caizi) && !year_caizi.equals(date_caizi)  && tyi.substring(1,3).contains(year_pillar.split("")[1])){
                year_ss.add(tianyi_map.get(tyi));
            }

            if (tyi.split("")[0].equals(year_caizi) && !year_caizi.equals(date_caizi) && tyi.substring(1,3).contains(month_pillar.split("")[1])){
                month_ss.add(tianyi_map.get(tyi));
            }

            if (tyi.split("")[0].equals(year_caizi) && !year_caizi.equals(date_caizi) && tyi.substring(1,3).contains(date_pillar.split("")[1])){
                date_ss.add(tianyi_map.get(tyi));
            }

            if (tyi.split("")[0].equals(year_caizi)  && !year_caizi.equals(date_caizi) &&  tyi.substring(1,3).contains(hour_pillar.split("")[1])){
                hour_ss.add(tianyi_map.get(tyi));
            }
        }

        // Same day-then-year pattern, but the key tail can be any length, so a key may list more
        // than two second characters.
        for (String tai:taiji_map.keySet()){
            if (tai.substring(0,1).equals(date_caizi) &&tai.substring(1,tai.length()).contains(year_pillar.split("")[1])){
                year_ss.add(taiji_map.get(tai));
            }

            if (tai.substring(0,1).equals(date_caizi) &&tai.substring(1,tai.length()).contains(month_pillar.split("")[1])){
                month_ss.add(taiji_map.get(tai));
            }

            if (tai.substring(0,1).equals(date_caizi) &&tai.substring(1,tai.length()).contains(date_pillar.split("")[1])){
                date_ss.add(taiji_map.get(tai));
            }

            if (tai.substring(0,1).equals(date_caizi) &&tai.substring(1,tai.length()).contains(hour_pillar.split("")[1])){
                hour_ss.add(taiji_map.get(tai));
            }

            if (tai.substring(0,1).equals(year_caizi) && !year_caizi.equals(date_caizi) && tai.substring(1,tai.length()).contains(year_pillar.split("")[1])){
                year_ss.add(taiji_map.get(tai));
            }

            if (tai.substring(0,1).equals(year_caizi) && !year_caizi.equals(date_caizi) && tai.substring(1,tai.length()).contains(month_pillar.split("")[1])){
                month_ss.add(taiji_map.get(tai));
            }

            if (tai.substring(0,1).equals(year_caizi) && !year_caizi.equals(date_caizi) && tai.substring(1,tai.length()).contains(date_pillar.split("")[1])){
                date_ss.add(taiji_map.get(tai));
            }

            if (tai.substring(0,1).equals(year_caizi) && !year_caizi.equals(date_caizi) && tai.substring(1,tai.length()).contains(hour_pillar.split("")[1])){
                hour_ss.add(taiji_map.get(tai));
            }
        }

        // Here the key's second character must equal the year's second character exactly, not be
        // contained in a set.
        for (String wen:wenchang_map.keySet()){
            if (wen.split("")[0].equals(date_caizi)){
                String wenchang_det = wen.split("")[1];
                String[] wenchang_nayin = year_pillar.split("");
                if (wenchang_det.equals(wenchang_nayin[1])){
                    year_ss.add(wenchang_map.get(wen));
                }
            }

            if (wen.split("")[0].equals(date_caizi) && wen.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(wenchang_map.get(wen));
            }

            if (wen.split("")[0].equals(date_caizi) && wen.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(wenchang_map.get(wen));
            }

            if (wen.split("")[0].equals(year_caizi)&& wen.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(wenchang_map.get(wen));
            }

            // The year column is checked once more using the year's first character, only when it
            // differs from the day's.
            if (wen.split("")[0].equals(year_caizi) && !year_caizi.equals(date_caizi) && wen.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(wenchang_map.get(wen));
            }

            // Matches added here may already be in the list from the checks above. The dedupe pass
            // keeps a single copy.
            if (wen.split("")[0].equals(date_caizi) && !year_caizi.equals(date_caizi) && wen.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(wenchang_map.get(wen));
            }

            if (wen.split("")[0].equals(date_caizi) && !year_caizi.equals(date_caizi) && wen.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(wenchang_map.get(wen));
            }

            if (wen.split("")[0].equals(date_caizi) && !year_caizi.equals(date_caizi) && wen.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(wenchang_map.get(wen));
            }
        }

        // Only the day pillar's first character is a reference for this table; there is no
        // year-based pass.
        for (String jin:jinyu_map.keySet()){
            if (jin.split("")[0].equals(date_caizi)){
                String jinyu_det = jin.split("")[1];
                String[] jinyu_nayin = year_pillar.split("");
                if (jinyu_det.equals(jinyu_nayin[1])){
                    year_ss.add(jinyu_map.get(jin));
                }
            }

            if (jin.split("")[0].equals(date_caizi) && jin.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(jinyu_map.get(jin));
            }

            if (jin.split("")[0].equals(date_caizi) && jin.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(jinyu_map.get(jin));
            }

            if (jin.split("")[0].equals(date_caizi) && jin.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(jinyu_map.get(jin));
            }
        }

        // Same day-only rule: the key's first character equals the day's first character and its
        // second equals the column's second character.
        for (String fudu:lushen_map.keySet()){
            if (fudu.split("")[0].equals(date_caizi)){
                String fudu_det = fudu.split("")[1];
                String[] fudu_nayin = year_pillar.split("");
                if (fudu_det.equals(fudu_nayin[1])){
                    year_ss.add(lushen_map.get(fudu));
                }
            }

            if (fudu.split("")[0].equals(date_caizi) && fudu.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(lushen_map.get(fudu));
            }

            if (fudu.split("")[0].equals(date_caizi) && fudu.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(lushen_map.get(fudu));
            }

            if (fudu.split("")[0].equals(date_caizi) && fudu.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(lushen_map.get(fudu));
            }
        }


        // This table is checked against both the day's and the year's first character. The year
        // pass is skipped when the two are equal.
        for (String quiguo:guoyin_map.keySet()){
            if (quiguo.split("")[0].equals(date_caizi)){
                String quiguo_det = quiguo.split("")[1];
                String[] quiguo_nayin = year_pillar.split("");
                if (quiguo_det.equals(quiguo_nayin[1])){
                    year_ss.add(guoyin_map.get(quiguo));
                }
            }

            if (quiguo.split("")[0].equals(date_caizi) && quiguo.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(guoyin_map.get(quiguo));
            }

            if (quiguo.split("")[0].equals(date_caizi) && quiguo.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(guoyin_map.get(quiguo));
            }

            if (quiguo.split("")[0].equals(date_caizi) && quiguo.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(guoyin_map.get(quiguo));
            }

            if (quiguo.split("")[0].equals(year_caizi) && !year_caizi.equals(date_caizi) && quiguo.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(guoyin_map.get(quiguo));
            }

            if (quiguo.split("")[0].equals(year_caizi) && !year_caizi.equals(date_caizi) && quiguo.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(guoyin_map.get(quiguo));
            }

            if (quiguo.split("")[0].equals(year_caizi) && !year_caizi.equals(date_caizi) && quiguo.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(guoyin_map.get(quiguo));
            }

            if (quiguo.split("")[0].equals(year_caizi) && !year_caizi.equals(date_caizi) && quiguo.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(guoyin_map.get(quiguo));
            }
        }

        // Day-only reference, with an exact match on the column's second character.
        for (String yangN:yangren_map.keySet()){
            if (yangN.split("")[0].equals(date_caizi) && yangN.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(yangren_map.get(yangN));
            }

            if (yangN.split("")[0].equals(date_caizi) && yangN.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(yangren_map.get(yangN));
            }

            if (yangN.split("")[0].equals(date_caizi) && yangN.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(yangren_map.get(yangN));
            }

            if (yangN.split("")[0].equals(date_caizi) && yangN.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(yangren_map.get(yangN));
            }
        }

        // Same day-only pattern as the previous table.
        for (String fuxing:fuxing_map.keySet()){
            if (fuxing.split("")[0].equals(date_caizi) && fuxing.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(fuxing_map.get(fuxing));
            }

            if (fuxing.split("")[0].equals(date_caizi) && fuxing.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(fuxing_map.get(fuxing));
            }

            if (fuxing.split("")[0].equals(date_caizi) && fuxing.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(fuxing_map.get(fuxing));
            }

            if (fuxing.split("")[0].equals(date_caizi) && fuxing.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(fuxing_map.get(fuxing));
            }
        }

        // month_dz_one is the month pillar's first character despite its name. It is the reference
        // character for the next three tables.
        String month_dz_one = month_pillar.split("")[0];
        for (String tiande:tiande_map.keySet()){
            // For the three listed characters tiande_boolean becomes false. Those months are then
            // matched against the pillars' second characters in the block further down instead of
            // their first characters. The month column is never tested against this table.
            boolean tiande_boolean = true;
            if (month_dz_one.equals("午") || month_dz_one.equals("酉") || month_dz_one.equals("卯")){
                tiande_boolean = false;
            }

            if (tiande.split("")[0].equals(month_dz_one)){
                String tt = tiande.split("")[1];
                String[] ff = year_pillar.split("");
                if (tt.equals(ff[0]) && tiande_boolean){
                    year_ss.add(tiande_map.get(tiande));
                }
            }

            if (tiande.split("")[0].equals(month_dz_one) && tiande.split("")[1].equals(date_pillar.split("")[0]) && tiande_boolean){
                date_ss.add(tiande_map.get(tiande));
            }

            if (tiande.split("")[0].equals(month_dz_one) && tiande.split("")[1].equals(hour_pillar.split("")[0]) && tiande_boolean){
                hour_ss.add(tiande_map.get(tiande));
            }

            // This test holds exactly when tiande_boolean is false, so each month takes one of the
            // two matching paths, never both.
            if ("午酉卯".contains(month_dz_one)){
                if (tiande.split("")[0].equals(month_dz_one) && tiande.split("")[1].equals(year_pillar.split("")[1])){
                    year_ss.add(tiande_map.get(tiande));
                }

                if (tiande.split("")[0].equals(month_dz_one) && tiande.split("")[1].equals(date_pillar.split("")[1])){
                    date_ss.add(tiande_map.get(tiande));
                }

                if (tiande.split("")[0].equals(month_dz_one) && tiande.split("")[1].equals(hour_pillar.split("")[1])){
                    hour_ss.add(tiande_map.get(tiande));
                }
            }
        }

        // The key's second character is compared with each pillar's first character, and here the
        // month column is included.
        for (String yunyue: yuede_map.keySet()){
            if (yunyue.split("")[0].equals(month_dz_one) && yunyue.split("")[1].equals(year_pillar.split("")[0])){
                year_ss.add(yuede_map.get(yunyue));
            }

            if (yunyue.split("")[0].equals(month_dz_one) && yunyue.split("")[1].equals(month_pillar.split("")[0])){
                month_ss.add(yuede_map.get(yunyue));
            }

            if (yunyue.split("")[0].equals(month_dz_one) && yunyue.split("")[1].equals(date_pillar.split("")[0])){
                date_ss.add(yuede_map.get(yunyue));
            }

            if (yunyue.split("")[0].equals(month_dz_one) && yunyue.split("")[1].equals(hour_pillar.split("")[0])){
                hour_ss.add(yuede_map.get(yunyue));
            }
        }

        // Compared with the second characters of the year, day and hour pillars; the month column
        // is not tested.
        for (String winsout:tianyi_two_map.keySet()) {
            if (winsout.split("")[0].equals(month_dz_one) && winsout.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(tianyi_two_map.get(winsout));
            }

            if (winsout.split("")[0].equals(month_dz_one) && winsout.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(tianyi_two_map.get(winsout));
            }

            if (winsout.split("")[0].equals(month_dz_one) && winsout.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(tianyi_two_map.get(winsout));
            }
        }

        // The reference is the year pillar's second character. Only month, day and hour columns
        // can receive these values, never the year column.
        for (String u_one:liue_map.keySet()){
            if (u_one.split("")[0].equals(year_pillar.split("")[1]) && u_one.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(liue_map.get(u_one));
            }

            if (u_one.split("")[0].equals(year_pillar.split("")[1]) && u_one.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(liue_map.get(u_one));
            }

            if (u_one.split("")[0].equals(year_pillar.split("")[1]) && u_one.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(liue_map.get(u_one));
            }
        }

        // Year-second-character reference for month, day and hour, as above.
        for (String gg_one:guchen_map.keySet()){
            if (gg_one.split("")[0].equals(year_pillar.split("")[1]) && gg_one.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(guchen_map.get(gg_one));
            }

            if (gg_one.split("")[0].equals(year_pillar.split("")[1]) && gg_one.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(guchen_map.get(gg_one));
            }

            if (gg_one.split("")[0].equals(year_pillar.split("")[1]) && gg_one.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(guchen_map.get(gg_one));
            }
        }

        // Same year-second-character pattern.
        for (String gs:guasu_map.keySet()){
            if (gs.split("")[0].equals(year_pillar.split("")[1]) && gs.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(guasu_map.get(gs));
            }

            if (gs.split("")[0].equals(year_pillar.split("")[1]) && gs.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(guasu_map.get(gs));
            }

            if (gs.split("")[0].equals(year_pillar.split("")[1]) && gs.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(guasu_map.get(gs));
            }
        }

        // First uses the year's second character as reference, then the day's second character for
        // the year, month and hour columns. The second pass is skipped when the two second
        // characters are equal, since the results would repeat.
        for (String xianc:xianchi_map.keySet()){
            if (xianc.split("")[0].equals(year_pillar.split("")[1]) && xianc.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(xianchi_map.get(xianc));
            }

            if (xianc.split("")[0].equals(year_pillar.split("")[1]) && xianc.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(xianchi_map.get(xianc));
            }

            if (xianc.split("")[0].equals(year_pillar.split("")[1]) && xianc.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(xianchi_map.get(xianc));
            }

            if (xianc.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && xianc.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(xianchi_map.get(xianc));
            }

            if (xianc.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) &&  xianc.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(xianchi_map.get(xianc));
            }

            if (xianc.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && xianc.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(xianchi_map.get(xianc));
            }
        }

        // Same two-reference pattern as the previous table.
        for (String wang:wangshen_map.keySet()){
            if (wang.split("")[0].equals(year_pillar.split("")[1]) && wang.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(wangshen_map.get(wang));
            }

            if (wang.split("")[0].equals(year_pillar.split("")[1]) && wang.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(wangshen_map.get(wang));
            }

            if (wang.split("")[0].equals(year_pillar.split("")[1]) && wang.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(wangshen_map.get(wang));
            }

            if (wang.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && wang.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(wangshen_map.get(wang));
            }

            if (wang.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) &&  wang.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(wangshen_map.get(wang));
            }

            if (wang.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && wang.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(wangshen_map.get(wang));
            }
        }

        // Same two-reference pattern, with the day pass guarded by the same inequality.
        for (String jsha:jiesha_map.keySet()){
            if (jsha.split("")[0].equals(year_pillar.split("")[1]) && jsha.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(jiesha_map.get(jsha));
            }

            if (jsha.split("")[0].equals(year_pillar.split("")[1]) && jsha.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(jiesha_map.get(jsha));
            }

            if (jsha.split("")[0].equals(year_pillar.split("")[1]) && jsha.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(jiesha_map.get(jsha));
            }

            if (jsha.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && jsha.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(jiesha_map.get(jsha));
            }

            if (jsha.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) &&  jsha.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(jiesha_map.get(jsha));
            }

            if (jsha.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && jsha.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(jiesha_map.get(jsha));
            }
        }

        // Year-second-character reference only; the year column gets nothing from this table.
        for (String zai :zaisha_map.keySet()){
            if (zai.split("")[0].equals(year_pillar.split("")[1]) && zai.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(zaisha_map.get(zai));
            }

            if (zai.split("")[0].equals(year_pillar.split("")[1]) && zai.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(zaisha_map.get(zai));
            }

            if (zai.split("")[0].equals(year_pillar.split("")[1]) && zai.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(zaisha_map.get(zai));
            }
        }

        // Year-second-character reference only.
        for (String y:yima_map.keySet()){
            if (y.split("")[0].equals(year_pillar.split("")[1]) && y.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(yima_map.get(y));
            }

            if (y.split("")[0].equals(year_pillar.split("")[1]) && y.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(yima_map.get(y));
            }

            if (y.split("")[0].equals(year_pillar.split("")[1]) && y.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(yima_map.get(y));
            }
        }

        // Year-second-character reference only.
        for (String huagg:huagai_map.keySet()){
            if (huagg.split("")[0].equals(year_pillar.split("")[1]) && huagg.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(huagai_map.get(huagg));
            }

            if (huagg.split("")[0].equals(year_pillar.split("")[1]) && huagg.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(huagai_map.get(huagg));
            }

            if (huagg.split("")[0].equals(year_pillar.split("")[1]) && huagg.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(huagai_map.get(huagg));
            }
        }

        // Two-reference pattern: year second character first, then day second character when it
        // differs.
        for (String gjsx:jiangxing_map.keySet()){
            if (gjsx.split("")[0].equals(year_pillar.split("")[1]) && gjsx.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(jiangxing_map.get(gjsx));
            }

            if (gjsx.split("")[0].equals(year_pillar.split("")[1]) && gjsx.split("")[1].equals(date_pillar.split("")[1])){
                date_ss.add(jiangxing_map.get(gjsx));
            }

            if (gjsx.split("")[0].equals(year_pillar.split("")[1]) && gjsx.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(jiangxing_map.get(gjsx));
            }

            if (gjsx.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && gjsx.split("")[1].equals(year_pillar.split("")[1])){
                year_ss.add(jiangxing_map.get(gjsx));
            }

            if (gjsx.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && gjsx.split("")[1].equals(month_pillar.split("")[1])){
                month_ss.add(jiangxing_map.get(gjsx));
            }

            if (gjsx.split("")[0].equals(date_pillar.split("")[1]) && !date_pillar.split("")[1].equals(year_pillar.split("")[1]) && gjsx.split("")[1].equals(hour_pillar.split("")[1])){
                hour_ss.add(jiangxing_map.get(gjsx));
            }
        }

        //去掉重复和空白的神煞
        ArrayList<String> yearShenShaNoChongUnique = new ArrayList<>();
        // Each output list keeps the first occurrence of every value, in collection order.
        ArrayList<String> monthShenShaNoChongUnique = new ArrayList<>();
        ArrayList<String> dateShenShaNoChongUnique = new ArrayList<>();
        ArrayList<String> hourShenShaNoChongUnique = new ArrayList<>();

        // ArrayList.contains keeps this quadratic, which is fine for a few dozen entries. Exactly
        // " " is dropped, but an empty string is kept. Example: ["X", " ", "Y", "X"] becomes ["X",
        // "Y"].
        for (String shensha_five :year_ss){
            if ( !yearShenShaNoChongUnique.contains(shensha_five) && !shensha_five.equals(" ")){
                yearShenShaNoChongUnique.add(shensha_five);
            }
        }

        for (String shensha_four:month_ss){
            if ( !monthShenShaNoChongUnique.contains(shensha_four)  && !shensha_four.equals(" ")){
                Log.d("月柱神煞",shensha_four);
                monthShenShaNoChongUnique.add(shensha_four);
            }
        }

        for (String shennsha_three:date_ss){
            if ( !dateShenShaNoChongUnique.contains(shennsha_three) && !shennsha_three.equals(" ")){
                dateShenShaNoChongUnique.add(shennsha_three);
            }
        }

        for (String shennsha_two:hour_ss){
            if ( !hourShenShaNoChongUnique.contains(shennsha_two)&& !shennsha_two.equals(" ")){
                hourShenShaNoChongUnique.add(shennsha_two);
            }
        }

        // The largest list decides how many rows all four columns show. Example: sizes 2, 0, 5, 1
        // sort to {0,1,2,5}, giving 5, so only seven_row_six is hidden. A maximum of 0 matches no
        // case, and rows and cells keep what the previous call left.
        int[] shensha_length = {yearShenShaNoChongUnique.size(),monthShenShaNoChongUnique.size(),dateShenShaNoChongUnique.size(),hourShenShaNoChongUnique.size()};
        Arrays.sort(shensha_length);
        int shen_sha_max = shensha_length[3];
        //神煞最多显示六行，超过六个按六行处理

        switch (shen_sha_max > 6 ? 6 : shen_sha_max){
            // One row: seven_row_two through seven_row_six are hidden and only the first cell per
            // column stays.
            case 1:{
                LinearLayout one_row = (LinearLayout)view.findViewById(R.id.seven_row_two);
                one_row.setVisibility(View.GONE);

                LinearLayout two_row = (LinearLayout)view.findViewById(R.id.seven_row_three);
                two_row.setVisibility(View.GONE);

                LinearLayout three_row =  (LinearLayout)view.findViewById(R.id.seven_row_four);
                three_row.setVisibility(View.GONE);

                LinearLayout four_row = (LinearLayout)view.findViewById(R.id.seven_row_five);
                four_row.setVisibility(View.GONE);

                LinearLayout five_row = (LinearLayout)view.findViewById(R.id.seven_row_six);
                five_row.setVisibility(View.GONE);

                // Each column's cells are gathered in row order into a list, blanked, and only
                // then filled, so a column with fewer values than rows shows blanks instead of
                // stale text.
                first_year_ss = (TextView)view.findViewById(R.id.first_year_shensha);
                ArrayList<TextView>  A_year_one = new ArrayList<>();
                A_year_one.add(first_year_ss);
                clearPageData(A_year_one);

                first_month_ss = (TextView)view.findViewById(R.id.first_month_shensha);
                ArrayList<TextView> A_month_one = new ArrayList<>();
                A_month_one.add(first_month_ss);
                clearPageData(A_month_one);

                first_date_ss = (TextView)view.findViewById(R.id.first_date_shensha);
                ArrayList<TextView> A_date_one = new ArrayList<>();
                A_date_one.add(first_date_ss);
                clearPageData(A_date_one);

                first_hour_ss = (TextView)view.findViewById(R.id.first_hour_shensha);
                ArrayList<TextView> A_hour_one = new ArrayList<>();
                A_hour_one.add(first_hour_ss);
                clearPageData(A_hour_one);

                // The fill runs after all four clears. Each list has at most one entry here,
                // because the maximum size was 1.
                addDataToPage(A_year_one,yearShenShaNoChongUnique);
                addDataToPage(A_month_one,monthShenShaNoChongUnique);
                addDataToPage(A_date_one,dateShenShaNoChongUnique);
                addDataToPage(A_hour_one,hourShenShaNoChongUnique);

                break;
            }

            // Two rows: rows three to six are hidden, and the first two cells of each column are
            // bound, cleared and filled.
            case 2:{
                LinearLayout two_row = (LinearLayout)view.findViewById(R.id.seven_row_three);
                two_row.setVisibility(View.GONE);

                LinearLayout three_row =  (LinearLayout)view.findViewById(R.id.seven_row_four);
                three_row.setVisibility(View.GONE);

                LinearLayout four_row = (LinearLayout)view.findViewById(R.id.seven_row_five);
                four_row.setVisibility(View.GONE);

                LinearLayout five_row = (LinearLayout)view.findViewById(R.id.seven_row_six);
                five_row.setVisibility(View.GONE);


                first_year_ss = (TextView)view.findViewById(R.id.first_year_shensha);
                second_year_ss = (TextView)view.findViewById(R.id.two_year_shensha);
                ArrayList<TextView> A_year_two = new ArrayList<>();
                A_year_two.add(first_year_ss);
                A_year_two.add(second_year_ss);
                clearPageData(A_year_two);

                first_month_ss = (TextView)view.findViewById(R.id.first_month_shensha);
                second_month_ss = (TextView)view.findViewById(R.id.two_month_shensha);
                ArrayList<TextView> A_month_two = new ArrayList<>();
                A_month_two.add(first_month_ss);
                A_month_two.add(second_month_ss);
                clearPageData(A_month_two);

                first_date_ss = (TextView)view.findViewById(R.id.first_date_shensha);
                second_date_ss = (TextView)view.findViewById(R.id.two_date_shensha);
                ArrayList<TextView> A_date_two = new ArrayList<>();
                A_date_two.add(first_date_ss);
                A_date_two.add(second_date_ss);
                clearPageData(A_date_two);

                first_hour_ss = (TextView)view.findViewById(R.id.first_hour_shensha);
                second_hour_ss = (TextView)view.findViewById(R.id.two_hour_shensha);
                ArrayList<TextView> A_hour_two = new ArrayList<>();
                A_hour_two.add(first_hour_ss);
                A_hour_two.add(second_hour_ss);
                clearPageData(A_hour_two);

                addDataToPage(A_year_two,yearShenShaNoChongUnique);
                addDataToPage(A_month_two,monthShenShaNoChongUnique);
                addDataToPage(A_date_two,dateShenShaNoChongUnique);
                addDataToPage(A_hour_two,hourShenShaNoChongUnique);
                break;
            }

            // Three rows: rows four to six are hidden.
            case 3:{
                LinearLayout three_row =  (LinearLayout)view.findViewById(R.id.seven_row_four);
                three_row.setVisibility(View.GONE);

                LinearLayout four_row = (LinearLayout)view.findViewById(R.id.seven_row_five);
                four_row.setVisibility(View.GONE);

                LinearLayout five_row = (LinearLayout)view.findViewById(R.id.seven_row_six);
                five_row.setVisibility(View.GONE);

                first_year_ss = (TextView)view.findViewById(R.id.first_year_shensha);
                second_year_ss = (TextView)view.findViewById(R.id.two_year_shensha);
                three_year_ss =(TextView)view.findViewById(R.id.three_year_shensha);
                ArrayList<TextView> A_year_three = new ArrayList<>();
                A_year_three.add(first_year_ss);
                A_year_three.add(second_year_ss);
                A_year_three.add(three_year_ss);
                clearPageData(A_year_three);

                first_month_ss = (TextView)view.findViewById(R.id.first_month_shensha);
                second_month_ss = (TextView)view.findViewById(R.id.two_month_shensha);
                three_month_ss = (TextView)view.findViewById(R.id.three_month_shensha);
                ArrayList<TextView> A_month_three = new ArrayList<>();
                A_month_three.add(first_month_ss);
                A_month_three.add(second_month_ss);
                A_month_three.add(three_month_ss);
                clearPageData(A_month_three);

                first_date_ss = (TextView)view.findViewById(R.id.first_date_shensha);
                second_date_ss = (TextView)view.findViewById(R.id.two_date_shensha);
                three_date_ss = (TextView)view.findViewById(R.id.three_date_shensha);
                ArrayList<TextView> A_date_three = new ArrayList<>();
                A_date_three.add(first_date_ss);
                A_date_three.add(second_date_ss);
                A_date_three.add(three_date_ss);
                clearPageData(A_date_three);

                first_hour_ss = (TextView)view.findViewById(R.id.first_hour_shensha);
                second_hour_ss = (TextView)view.findViewById(R.id.two_hour_shensha);
                three_hour_ss = (TextView)view.findViewById(R.id.three_hour_shensha);
                ArrayList<TextView> A_hour_three = new ArrayList<>();
                A_hour_three.add(first_hour_ss);
                A_hour_three.add(second_hour_ss);
                A_hour_three.add(three_hour_ss);
                clearPageData(A_hour_three);

                addDataToPage(A_year_three,yearShenShaNoChongUnique);
                addDataToPage(A_month_three,monthShenShaNoChongUnique);
                addDataToPage(A_date_three,dateShenShaNoChongUnique);
                addDataToPage(A_hour_three,hourShenShaNoChongUnique);

                break;
            }

            // Four rows: rows five and six are hidden.
            case 4:{
                LinearLayout four_row = (LinearLayout)view.findViewById(R.id.seven_row_five);
                four_row.setVisibility(View.GONE);

                LinearLayout five_row = (LinearLayout)view.findViewById(R.id.seven_row_six);
                five_row.setVisibility(View.GONE);

                first_year_ss = (TextView)view.findViewById(R.id.first_year_shensha);
                second_year_ss = (TextView)view.findViewById(R.id.two_year_shensha);
                three_year_ss = (TextView)view.findViewById(R.id.three_year_shensha);
                four_year_ss = (TextView)view.findViewById(R.id.four_year_shensha);
                ArrayList<TextView> A_year_four = new ArrayList<>();
                A_year_four.add(first_year_ss);
                A_year_four.add(second_year_ss);
                A_year_four.add(three_year_ss);
                A_year_four.add(four_year_ss);
                clearPageData(A_year_four);

                first_month_ss = (TextView)view.findViewById(R.id.first_month_shensha);
                second_month_ss = (TextView)view.findViewById(R.id.two_month_shensha);
                three_month_ss = (TextView)view.findViewById(R.id.three_month_shensha);
                four_month_ss = (TextView)view.findViewById(R.id.four_month_shensha);
                ArrayList<TextView> A_month_four = new ArrayList<>();
                A_month_four.add(first_month_ss);
                A_month_four.add(second_month_ss);
                A_month_four.add(three_month_ss);
                A_month_four.add(four_month_ss);
                clearPageData(A_month_four);

                first_date_ss = (TextView)view.findViewById(R.id.first_date_shensha);
                second_date_ss = (TextView)view.findViewById(R.id.two_date_shensha);
                three_date_ss = (TextView)view.findViewById(R.id.three_date_shensha);
                four_date_ss = (TextView)view.findViewById(R.id.four_date_shensha);
                ArrayList<TextView> A_date_four = new ArrayList<>();
                A_date_four.add(first_date_ss);
                A_date_four.add(second_date_ss);
                A_date_four.add(three_date_ss);
                A_date_four.add(four_date_ss);
                clearPageData(A_date_four);

                first_hour_ss = (TextView)view.findViewById(R.id.first_hour_shensha);
                second_hour_ss = (TextView)view.findViewById(R.id.two_hour_shensha);
                three_hour_ss = (TextView)view.findViewById(R.id.three_hour_shensha);
                four_hour_ss = (TextView)view.findViewById(R.id.four_hour_shensha);
                ArrayList<TextView> A_hour_four = new ArrayList<>();
                A_hour_four.add(first_hour_ss);
                A_hour_four.add(second_hour_ss);
                A_hour_four.add(three_hour_ss);
                A_hour_four.add(four_hour_ss);
                clearPageData(A_hour_four);

                addDataToPage(A_year_four,yearShenShaNoChongUnique);
                addDataToPage(A_month_four,monthShenShaNoChongUnique);
                addDataToPage(A_date_four,dateShenShaNoChongUnique);
                addDataToPage(A_hour_four,hourShenShaNoChongUnique);
                break;
            }

            // Five rows: only seven_row_six is hidden.
            case 5:{
                LinearLayout five_row = (LinearLayout)view.findViewById(R.id.seven_row_six);
                five_row.setVisibility(View.GONE);

                first_year_ss = (TextView)view.findViewById(R.id.first_year_shensha);
                second_year_ss = (TextView)view.findViewById(R.id.two_year_shensha);
                three_year_ss = (TextView)view.findViewById(R.id.three_year_shensha);
                four_year_ss = (TextView)view.findViewById(R.id.four_year_shensha);
                five_year_ss = (TextView)view.findViewById(R.id.five_year_shensha);
                ArrayList<TextView> A_year_five = new ArrayList<>();
                A_year_five.add(first_year_ss);
                A_year_five.add(second_year_ss);
                A_year_five.add(three_year_ss);
                A_year_five.add(four_year_ss);
                A_year_five.add(five_year_ss);
                clearPageData(A_year_five);

                first_month_ss = (TextView)view.findViewById(R.id.first_month_shensha);
                second_month_ss = (TextView)view.findViewById(R.id.two_month_shensha);
                three_month_ss = (TextView)view.findViewById(R.id.three_month_shensha);
                four_month_ss = (TextView)view.findViewById(R.id.four_month_shensha);
                five_month_ss = (TextView)view.findViewById(R.id.five_month_shensha);
                ArrayList<TextView> A_month_five = new ArrayList<>();
                A_month_five.add(first_month_ss);
                A_month_five.add(second_month_ss);
                A_month_five.add(three_month_ss);
                A_month_five.add(four_month_ss);
                A_month_five.add(five_month_ss);
                clearPageData(A_month_five);

                first_date_ss = (TextView)view.findViewById(R.id.first_date_shensha);
                second_date_ss = (TextView)view.findViewById(R.id.two_date_shensha);
                three_date_ss = (TextView)view.findViewById(R.id.three_date_shensha);
                four_date_ss = (TextView)view.findViewById(R.id.four_date_shensha);
                five_date_ss = (TextView)view.findViewById(R.id.five_date_shensha);
                ArrayList<TextView> A_date_five = new ArrayList<>();
                A_date_five.add(first_date_ss);
                A_date_five.add(second_date_ss);
                A_date_five.add(three_date_ss);
                A_date_five.add(four_date_ss);
                A_date_five.add(five_date_ss);
                clearPageData(A_date_five);

                first_hour_ss = (TextView)view.findViewById(R.id.first_hour_shensha);
                second_hour_ss = (TextView)view.findViewById(R.id.two_hour_shensha);
                three_hour_ss = (TextView)view.findViewById(R.id.three_hour_shensha);
                four_hour_ss = (TextView)view.findViewById(R.id.four_hour_shensha);
                five_hour_ss = (TextView)view.findViewById(R.id.five_hour_shensha);
                ArrayList<TextView> A_hour_five = new ArrayList<>();
                A_hour_five.add(first_hour_ss);
                A_hour_five.add(second_hour_ss);
                A_hour_five.add(three_hour_ss);
                A_hour_five.add(four_hour_ss);
                A_hour_five.add(five_hour_ss);
                clearPageData(A_hour_five);

                addDataToPage(A_year_five,yearShenShaNoChongUnique);
                addDataToPage(A_month_five,monthShenShaNoChongUnique);
                addDataToPage(A_date_five,dateShenShaNoChongUnique);
                addDataToPage(A_hour_five,hourShenShaNoChongUnique);
                break;
            }

            // Six rows: nothing is hidden and visibility is left as it was. Lists longer than six
            // show only their first six values, because addDataToPage handles indices 0 to 5 only.
            case 6:{
                first_year_ss = (TextView)view.findViewById(R.id.first_year_shensha);
                second_year_ss = (TextView)view.findViewById(R.id.two_year_shensha);
                three_year_ss = (TextView)view.findViewById(R.id.three_year_shensha);
                four_year_ss = (TextView)view.findViewById(R.id.four_year_shensha);
                five_year_ss = (TextView)view.findViewById(R.id.five_year_shensha);
                six_year_ss = (TextView)view.findViewById(R.id.six_year_shensha);
                ArrayList<TextView> A_year_six = new ArrayList<>();
                A_year_six.add(first_year_ss);
                A_year_six.add(second_year_ss);
                A_year_six.add(three_year_ss);
                A_year_six.add(four_year_ss);
                A_year_six.add(five_year_ss);
                A_year_six.add(six_year_ss);
                clearPageData(A_year_six);

                first_month_ss = (TextView)view.findViewById(R.id.first_month_shensha);
                second_month_ss = (TextView)view.findViewById(R.id.two_month_shensha);
                three_month_ss =(TextView)view.findViewById(R.id.three_month_shensha);
                four_month_ss =(TextView)view.findViewById(R.id.four_month_shensha);
                five_month_ss = (TextView)view.findViewById(R.id.five_month_shensha);
                six_month_ss =(TextView)view.findViewById(R.id.six_month_shensha);
                ArrayList<TextView> A_month_six = new ArrayList<>();
                A_month_six.add(first_month_ss);
                A_month_six.add(second_month_ss);
                A_month_six.add(three_month_ss);
                A_month_six.add(four_month_ss);
                A_month_six.add(five_month_ss);
                A_month_six.add(six_month_ss);
                clearPageData(A_month_six);

                first_date_ss = (TextView)view.findViewById(R.id.first_date_shensha);
                second_date_ss = (TextView)view.findViewById(R.id.two_date_shensha);
                three_date_ss = (TextView)view.findViewById(R.id.three_date_shensha);
                four_date_ss = (TextView)view.findViewById(R.id.four_date_shensha);
                five_date_ss = (TextView)view.findViewById(R.id.five_date_shensha);
                six_date_ss = (TextView)view.findViewById(R.id.six_date_shensha);
                ArrayList<TextView>  A_date_six = new ArrayList<>();
                A_date_six.add(first_date_ss);
                A_date_six.add(second_date_ss);
                A_date_six.add(three_date_ss);
                A_date_six.add(four_date_ss);
                A_date_six.add(five_date_ss);
                A_date_six.add(six_date_ss);
                clearPageData(A_date_six);

                first_hour_ss = (TextView)view.findViewById(R.id.first_hour_shensha);
                second_hour_ss = (TextView)view.findViewById(R.id.two_hour_shensha);
                three_hour_ss = (TextView)view.findViewById(R.id.three_hour_shensha);
                four_hour_ss = (TextView)view.findViewById(R.id.four_hour_shensha);
                five_hour_ss = (TextView)view.findViewById(R.id.five_hour_shensha);
                six_hour_ss = (TextView)view.findViewById(R.id.six_hour_shensha);
                ArrayList<TextView> A_hour_six = new ArrayList<>();
                A_hour_six.add(first_hour_ss);
                A_hour_six.add(second_hour_ss);
                A_hour_six.add(three_hour_ss);
                A_hour_six.add(four_hour_ss);
                A_hour_six.add(five_hour_ss);
                A_hour_six.add(six_hour_ss);
                clearPageData(A_hour_six);

                addDataToPage(A_year_six,yearShenShaNoChongUnique);
                addDataToPage(A_month_six,monthShenShaNoChongUnique);
                addDataToPage(A_date_six,dateShenShaNoChongUnique);
                addDataToPage(A_hour_six,hourShenShaNoChongUnique);
                break;
            }
        }
    }

    /**
     * Writes one_list[j] into all_page[j] for each index that has a case, 0 to 5; later entries
     * are ignored. The callers size all_page as the capped maximum, so every index reached here
     * exists in all_page.
     */
    public void addDataToPage(ArrayList<TextView> all_page,ArrayList<String> one_list){
        for (int j = 0;j < one_list.size();j++){
            switch (j) {
                case 0:{
                    // If the write fails, the cell is set to blank text instead, so the loop
                    // carries on with the next entry.
                    try {
                        all_page.get(0).setText(one_list.get(0));
                    }catch (Exception e){
                        all_page.get(0).setText("");
                    }
                }
                break;

                case 1:{
                    try {
                        all_page.get(1).setText(one_list.get(1));
                    }catch (Exception e){
                        all_page.get(1).setText("");
                    }
                }
                break;

                case 2:{
                    try {
                        all_page.get(2).setText(one_list.get(2));
                    }catch (Exception e){
                        all_page.get(2).setText("");
                    }
                }
                break;

                case 3:{
                    try {
                        all_page.get(3).setText(one_list.get(3));
                    }catch (Exception e){
                        all_page.get(3).setText("");
                    }
                }
                break;

                case 4:{
                    try {
                        all_page.get(4).setText(one_list.get(4));
                    }catch (Exception e){
                        all_page.get(4).setText("");
                    }
                }
                break;

                case 5:{
                    try {
                        all_page.get(5).setText(one_list.get(5));
                    }catch (Exception e){
                        all_page.get(5).setText("");
                    }
                }
                break;
            }
        }
    }

    //清空神煞各格的文字
    public void clearPageData(ArrayList<TextView> all_page){
        // Sets up to the first six cells to blank text; cells past index 5 are not touched. It is
        // called before addDataToPage so that a column with fewer values than visible rows shows
        // no leftover text.
        for (int j = 0;j < all_page.size();j++){
            switch (j) {
                case 0:{
                    all_page.get(0).setText("");
                }
                break;

                case 1:{
                    all_page.get(1).setText("");
                }
                break;

                case 2:{
                    all_page.get(2).setText("");
                }
                break;

                case 3:{
                    all_page.get(3).setText("");
                }
                break;

                case 4:{
                    all_page.get(4).setText("");
                }
                break;

                case 5:{
                    all_page.get(5).setText("");
                }
                break;
            }
        }
    }



}
