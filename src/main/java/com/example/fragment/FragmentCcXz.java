/*
 * Collects a user's name, sex, calendar type, birth date and time and city, then works out a star
 * sign from the birth date and opens a screen for that sign. The date field opens a lunar or a
 * solar wheel dialog, pre-filled from any text it already holds. The city field opens
 * UserAddressActivityXz, and onResume refills the city from the "Token" preferences. The begin
 * button checks the stored token, converts a lunar date to a solar one if needed, and finds the
 * sign by matching month and day against starTimeList. It then starts one of twelve activities,
 * passing "starName" and "starImg".
 */
package com.example.fragment;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.example.tcmapp.DoubleFishActivity;
import com.example.tcmapp.DoubleSonActivity;
import com.example.tcmapp.GoldCattleActivity;
import com.example.tcmapp.LargeCrabActivity;
import com.example.tcmapp.LionSonActivity;
import com.example.tcmapp.LoginActivity;
import com.example.tcmapp.R;
import com.example.tcmapp.ShooterHandActivity;
import com.example.tcmapp.SkyBalanceActivity;
import com.example.tcmapp.SkyScorpionActivity;
import com.example.tcmapp.TheGoatActivity;
import com.example.tcmapp.UserAddressActivityXz;
import com.example.tcmapp.VirginGirlActivity;
import com.example.tcmapp.WaterCupActivity;
import com.example.tcmapp.WhiteSheepActivity;
import com.example.utils.ChinaDateChooseWheelViewDialog;
import com.example.utils.ChineseCalendar;
import com.example.utils.DateChooseWheelViewDialog;

import java.util.Calendar;

/**
 * Fragment that acts as its own click listener for the birth-date and city fields; every other
 * control gets an anonymous listener in calenderListener and test.
 */
public class FragmentCcXz extends Fragment implements View.OnClickListener {
    float radius = 20;
    /**
     * Eight corner-radius values: the first four are radius (20) and the last four are 0.
     */
    float[] radii_one = {radius, radius, radius, radius, 0, 0, 0, 0};
    private TextView xzTitle;
    private String title = "星座排排看";
    private Button begin_test;
    private RadioButton male, female, eastCalendar, westCalendar;
    private EditText name_edit, city, editTime;
    private GridLayout gird_layout;

    private String name, sex, calendar, birthday, cityStr,starName;
    private int starImg;
    private RadioGroup sex_radio_group, calendar_radio_group;
    /**
     * Last text read from the birth-date field; onClick uses it to choose between an empty dialog
     * and one pre-filled from the current value.
     */
    private String time = "";
    /**
     * Records which dialog onClick opened last: 0 for ChinaDateChooseWheelViewDialog (eastCalendar
     * checked), 1 for DateChooseWheelViewDialog. The calendar buttons' listeners read it to decide
     * whether the date text is in the other dialog's format.
     */
    private int calenderFlag;


    /**
     * Seed values for DateChooseWheelViewDialog in the order year, month, day, hour, minute;
     * onClick overwrites all five before each use.
     */
    private Integer[] data = new Integer[5];
    /**
     * String seed values, in the same five-slot order, for ChinaDateChooseWheelViewDialog.
     */
    private String[] dataTwo = new String[5];
    private int[] ldata = new int[0];
    /**
     * Sign names in the same order as starTimeList; a match at index i in either list selects
     * starNameList[i] and the activity in case i of the switches in test.
     */
    private String[] starNameList = {"水瓶座", "双鱼座", "白羊座", "金牛座", "双子座", "巨蟹座", "狮子座", "处女座", "天秤座", "天蝎座", "射手座", "魔羯座"};
    /**
     * Each entry is "startMonth.startDay-endMonth.endDay", both ends inclusive. The last range
     * runs across the year end: month 12 matches its start part and month 1 matches its end part.
     */
    private String[] starTimeList =
            {"1.20-2.18",
                    "2.19-3.20",
                    "3.21-4.19",
                    "4.20-5.20",
                    "5.21-6.21",
                    "6.22-7.22",
                    "7.23-8.22",
                    "8.23-9.22",
                    "9.23-10.23",
                    "10.24-11.22",
                    "11.23-12.21",
                    "12.22-1.19"};

    /**
     * Index of the matched sign; it drives the switch that picks the activity and is sent as the
     * "starImg" extra in string form.
     */
    private int starImgIndex;

    /**
     * Inflates the layout and binds the views. The listeners are attached only after every field
     * is assigned, because the handlers read those fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_cc_zw, container, false);
        name_edit = view.findViewById(R.id.name_edit_xz);
        sex_radio_group = view.findViewById(R.id.male_check_xz);
        male = view.findViewById(R.id.male_xz);
        female = view.findViewById(R.id.female_xz);
        city = view.findViewById(R.id.city_edit);
        begin_test = view.findViewById(R.id.begin_test);
        calendar_radio_group = view.findViewById(R.id.calendar_xz);
        eastCalendar = view.findViewById(R.id.eastCalendar_xz);
        westCalendar = view.findViewById(R.id.westCalendar_xz);
        xzTitle = view.findViewById(R.id.sz_text);
        editTime = view.findViewById(R.id.birth_date_edit);

        // With focus turned off, a tap on the date field reaches onClick instead of opening the
        // keyboard, so dates only come from the wheel dialogs.
        editTime.setFocusable(false);
        editTime.setFocusableInTouchMode(false);
        editTime.setOnClickListener(this);
        city.setOnClickListener(this);
        // Must run after eastCalendar, westCalendar and editTime are bound, because the listeners
        // it registers capture those fields.
        calenderListener();
        test();
        xzTitle.setVisibility(View.GONE);
        return view;
    }


    // 选择公历农历时，更新时间editText中的文本值
    private void calenderListener() {
        // Picking a calendar type clears a date that was entered through the other calendar's
        // dialog. Without this, the next tap on the date field would hand that text to the wrong
        // dialog's parser.
        eastCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A flag of 1 means the solar dialog was opened last, so the current text holds a
                // solar-style date.
                if (calenderFlag == 1) {
                    // 如果当前时间不为空
                    if (!editTime.getText().equals("")) {
                        editTime.setText("");
                    }
                }

            }
        });
        // 公历
        westCalendar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A flag of 0 means the lunar dialog was opened last, so the current text is
                // cleared before the solar dialog is used.
                if (calenderFlag == 0) {
                    if (!editTime.getText().equals("")) {
                        editTime.setText("");
                    }
                }
            }
        });
    }


    /**
     * Walks down the chain of ContextWrapper base contexts recursively until it reaches an
     * Activity. It returns null for a null context or for a chain that ends in a context that is
     * not a wrapper.
     */
    private static Activity scanForActivity(Context context) {
        if (context == null)
            return null;
        else if (context instanceof Activity) {
            return (Activity) context;
        } else if (context instanceof ContextWrapper)
            return scanForActivity(((ContextWrapper) context).getBaseContext());

        return null;
    }


    /**
     * Does the same unwrapping as scanForActivity but in a loop. The dialogs in onClick receive
     * its result for the fragment's host activity.
     */
    public static Activity getActivityFromContext(Context mContext) {
        if (null == mContext) {
            return null;
        }

        if (mContext instanceof Activity) {
            return (Activity) mContext;
        } else if ((mContext instanceof Application) || (mContext instanceof Service)) {
            return null;
        }

        if (mContext instanceof ContextWrapper) {
            // Each pass replaces mContext with its base context until an Activity turns up. If the
            // chain reaches a context that is not a wrapper, the loop ends and the method falls
            // through to null.
            while (mContext instanceof ContextWrapper) {
                if (mContext instanceof Activity) {
                    return (Activity) mContext;
                } else {
                    mContext = ((ContextWrapper) mContext).getBaseContext();
                }
            }
        }
        return null;
    }

    /**
     * Handles taps on the birth-date field, which opens a wheel dialog, and on the city field,
     * which opens the address picker. Each dialog's callback writes the chosen value back into
     * editTime.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.birth_date_edit:

                // eastCalendar checked means lunar input, so the Chinese-calendar dialog is used;
                // the else branch uses the solar dialog. Setting calenderFlag here is what
                // calenderListener checks later.
                if (eastCalendar.isChecked()) {
                    calenderFlag = 0;
                    time = String.valueOf(editTime.getText());
                    // An empty field opens the dialog without a seed. Otherwise the existing text
                    // is split so the dialog starts on the date already shown.
                    if (time.equals("")) {
                        ChinaDateChooseWheelViewDialog chinaDateChooseWheelViewDialog = new ChinaDateChooseWheelViewDialog(getActivityFromContext(getActivity()), new ChinaDateChooseWheelViewDialog.DateChooseInterface() {
                            @Override
                            public void getDateTime(String time, boolean longTimeChecked) {
                                editTime.setText(time);
                            }
                        });
                        chinaDateChooseWheelViewDialog.setDateDialogTitle("出生时间");
                        chinaDateChooseWheelViewDialog.showDateChooseDialog();
                    } else if (!time.equals("")) {
                        // The text must contain a space followed by an hour:minute part. Without
                        // it, s[1] does not exist and reading it throws
                        // ArrayIndexOutOfBoundsException.
                        String[] s = time.split(" ");
                        String[] split = s[0].split("-");
                        String[] split1 = s[1].split(":");
                        // ["1991", "6", "26", "4", "20"]
                        dataTwo[0] = split[0];
                        dataTwo[1] = split[1];
                        dataTwo[2] = split[2];
                        dataTwo[3] = split1[0];
                        dataTwo[4] = split1[1];
                        // This constructor also takes dataTwo, so the wheels start on the parsed
                        // date instead of the dialog's own default.
                        ChinaDateChooseWheelViewDialog chinaDateChooseWheelViewDialog = new ChinaDateChooseWheelViewDialog(getActivityFromContext(getActivity()), new ChinaDateChooseWheelViewDialog.DateChooseInterface() {
                            @Override
                            public void getDateTime(String time, boolean longTimeChecked) {
                                editTime.setText(time);
                            }
                        }, dataTwo);
                        chinaDateChooseWheelViewDialog.setDateDialogTitle("出生时间");
                        chinaDateChooseWheelViewDialog.showDateChooseDialog();
                    }

                } else {
                    // Solar branch: records that the solar dialog was opened, then seeds it with
                    // Integer values instead of strings.
                    calenderFlag = 1;
                    time = String.valueOf(editTime.getText());
                    if (time.equals("")) {
                        DateChooseWheelViewDialog dateChooseWheelViewDialog =
                                new DateChooseWheelViewDialog(getActivityFromContext(getActivity()),
                                        new DateChooseWheelViewDialog.DateChooseInterface() {
                                            @Override
                                            public void getDateTime(String time, boolean longTimeChecked) {
                                                editTime.setText(time);
                                            }
                                        });
                        dateChooseWheelViewDialog.setDateDialogTitle("出生时间");
                        dateChooseWheelViewDialog.showDateChooseDialog();
                    } else if (!time.equals("")) {
                        // The text is split the same way as in the lunar branch, but each part
                        // goes through Integer.valueOf. Any part that is not numeric throws
                        // NumberFormatException.
                        String[] s = time.split(" ");
                        String[] split = s[0].split("-");
                        String[] split1 = s[1].split(":");
                        // ["1991", "6", "26", "4", "20"]
                        data[0] = Integer.valueOf(split[0]);
                        // A month such as "闰6" splits on "闰" into ["", "6"], so split2[1] gives 6.
                        // A plain "6" is parsed directly.
                        if (split[1].contains("闰")) {
                            String[] split2 = split[1].split("闰");
                            data[1] = Integer.valueOf(split2[1]);

                        } else {
                            data[1] = Integer.valueOf(split[1]);

                        }

                        data[2] = Integer.valueOf(split[2]);
                        data[3] = Integer.valueOf(split1[0]);
                        data[4] = Integer.valueOf(split1[1]);
                        // The dialog is built with the five parsed numbers so its wheels open on
                        // the current value.
                        DateChooseWheelViewDialog dateChooseWheelViewDialog = new DateChooseWheelViewDialog(getActivityFromContext(getActivity()), new DateChooseWheelViewDialog.DateChooseInterface() {
                            @Override
                            public void getDateTime(String time, boolean longTimeChecked) {
                                editTime.setText(time);
                            }
                        }, data);
                        dateChooseWheelViewDialog.setDateDialogTitle("出生时间");
                        dateChooseWheelViewDialog.showDateChooseDialog();
                    }

                }
                break;
            // Opens UserAddressActivityXz with "province" and "city" extras. When the field is
            // empty, a fixed default pair is sent instead.
            case R.id.city_edit:
                String addressStr = city.getText().toString().trim();
                Log.d("用户地址", addressStr);
                // An empty field means onResume found no saved address, so the picker gets the
                // built-in default province and city.
                if (addressStr.equals("")) {
                    Intent intentAddress = new Intent(getActivity(), UserAddressActivityXz.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("province", "北京市");
                    bundle.putString("city", "昌平");
                    intentAddress.putExtras(bundle);
                    startActivity(intentAddress);

                } else {
                    // The field holds "province city", as written by onResume. For "A B", province
                    // is A and city is B. Text with no space leaves no addressArray[1], and
                    // reading it throws ArrayIndexOutOfBoundsException.
                    String[] addressArray = addressStr.split(" ");
                    Intent intentAddress = new Intent(getActivity(), UserAddressActivityXz.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("province", addressArray[0]);
                    bundle.putString("city", addressArray[1]);
                    intentAddress.putExtras(bundle);
                    startActivity(intentAddress);
                }
                break;

        }
    }


    /**
     * Attaches the begin button's handler, which does all the work of reading the form, checking
     * it, finding the sign and navigating.
     */
    public void test() {
        begin_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads "userId" and "token" from the same "Token" preferences file that onResume
                // reads for the address.
                SharedPreferences userMessage = getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
                String userId = userMessage.getString("userId", null);
                String token = userMessage.getString("token", null);
                // A missing token, or one equal to the literal "token", sends the user to
                // LoginActivity, and no sign is computed.
                if (token == null || token.equals("token")) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {

                    // Copies every form value into fields before checking them. Sex comes only
                    // from whether male is checked, so any other state counts as female.
                    name = name_edit.getText().toString();

                    if (male.isChecked()) {
                        sex = "男";
                    } else {
                        sex = "女";
                    }


                    // eastCalendar checked means "农历" (lunar) and leads to the conversion branch
                    // below; anything else is treated as "公历" (solar).
                    if (eastCalendar.isChecked()) {
                        calendar = "农历";
                    } else {
                        calendar = "公历";
                    }
                    birthday = editTime.getText().toString();
                    cityStr = city.getText().toString();
                    // An empty birth date stops the flow with a toast, so the parsing below always
                    // gets text from one of the dialogs.
                    if (sex.equals("") || birthday.equals("")) {
                        Toast.makeText(getContext(), "请输入出生时间、性别。", Toast.LENGTH_SHORT).show();
                    } else {
                        // Solar path: the month and day of "y-m-d h:mm" are compared directly with
                        // the star ranges.
                        if (calendar.equals("公历")) {
                            ldata = new int[0];
                            String[] split = birthday.split(" ");
                            String[] split1 = split[0].split("-");
                            // ["1991", "6", "26", "4", "20"
                            String y = split1[0];
                            String m = split1[1];
                            String d = split1[2];

                            Log.d("times", y + m + d);

                            // Takes the first range whose start month matches with day at or after
                            // the start day, or whose end month matches with day at or before the
                            // end day. For 1991-6-26, index 4 ("5.21-6.21") fails because 26 > 21,
                            // and index 5 ("6.22-7.22") matches because 26 >= 22. For 1-5, index 0
                            // fails (5 < 20) and index 11 matches through its end part "1.19".
                            for (int i = 0; i < starTimeList.length; i++) {
                                String[] split2 = starTimeList[i].split("-");
                                String[] s = split2[0].split("\\.");
                                String[] e = split2[1].split("\\.");
                                int startMonth = Integer.valueOf(s[0]);
                                int startDay = Integer.valueOf(s[1]);
                                int endMonth = Integer.valueOf(e[0]);
                                int endDay = Integer.valueOf(e[1]);
                                // Integer.valueOf is applied to m and d again on every pass. A
                                // month that is not numeric throws NumberFormatException here, on
                                // the first comparison.
                                if (Integer.valueOf(m) == startMonth && Integer.valueOf(d) >= startDay) {
                                    starName = starNameList[i];
                                    starImgIndex = i;
                                    break;

                                } else if (Integer.valueOf(m) == endMonth && Integer.valueOf(d) <= endDay) {
                                    starName = starNameList[i];
                                    starImgIndex = i;
                                    break;
                                }

                            }

                            // Each case opens a different activity but passes the same two extras:
                            // starName and starImgIndex as a string. The default case starts
                            // nothing.
                            switch (starImgIndex) {
                                case 0:
                                    Intent aquarius = new Intent(getActivity(), WaterCupActivity.class);
                                    Bundle aquariusData = new Bundle();
                                    aquariusData.putString("starName", starName);
                                    aquariusData.putString("starImg", String.valueOf(starImgIndex));
                                    aquarius.putExtras(aquariusData);
                                    startActivity(aquarius);
                                    break;
                                case 1:
                                    Intent pisces = new Intent(getActivity(), DoubleFishActivity.class);
                                    Bundle piscesData = new Bundle();
                                    piscesData.putString("starName", starName);
                                    piscesData.putString("starImg", String.valueOf(starImgIndex));
                                    pisces.putExtras(piscesData);
                                    startActivity(pisces);

                                    break;
                                case 2:
                                    Intent aries = new Intent(getActivity(), WhiteSheepActivity.class);
                                    Bundle ariesData = new Bundle();
                                    ariesData.putString("starName", starName);
                                    ariesData.putString("starImg", String.valueOf(starImgIndex));
                                    aries.putExtras(ariesData);
                                    startActivity(aries);

                                    break;
                                case 3:
                                    Intent taurus = new Intent(getActivity(), GoldCattleActivity.class);
                                    Bundle taurusData = new Bundle();
                                    taurusData.putString("starName", starName);
                                    taurusData.putString("starImg", String.valueOf(starImgIndex));
                                    taurus.putExtras(taurusData);
                                    startActivity(taurus);

                                    break;
                                case 4:
                                    Intent gemini = new Intent(getActivity(), DoubleSonActivity.class);
                                    Bundle geminiData = new Bundle();
                                    geminiData.putString("starName", starName);
                                    geminiData.putString("starImg", String.valueOf(starImgIndex));
                                    gemini.putExtras(geminiData);
                                    startActivity(gemini);
                                    break;
                                case 5:
                                    Intent cancer = new Intent(getActivity(), LargeCrabActivity.class);
                                    Bundle cancerData = new Bundle();
                                    cancerData.putString("starName", starName);
                                    cancerData.putString("starImg", String.valueOf(starImgIndex));
                                    cancer.putExtras(cancerData);
                                    startActivity(cancer);
                                    break;
                                case 6:
                                    Intent leo = new Intent(getActivity(), LionSonActivity.class);
                                    Bundle leoData = new Bundle();
                                    leoData.putString("starName", starName);
                                    leoData.putString("starImg", String.valueOf(starImgIndex));
                                    leo.putExtras(leoData);
                                    startActivity(leo);
                                    break;
                                case 7:
                                    Intent virgo = new Intent(getActivity(), VirginGirlActivity.class);
                                    Bundle virgoData = new Bundle();
                                    virgoData.putString("starName", starName);
                                    virgoData.putString("starImg", String.valueOf(starImgIndex));
                                    virgo.putExtras(virgoData);
                                    startActivity(virgo);
                                    break;
                                case 8:
                                    Intent libra = new Intent(getActivity(), SkyBalanceActivity.class);
                                    Bundle libraData = new Bundle();
                                    libraData.putString("starName", starName);
                                    libraData.putString("starImg", String.valueOf(starImgIndex));
                                    libra.putExtras(libraData);
                                    startActivity(libra);
                                    break;
                                case 9:
                                    Intent scorpio = new Intent(getActivity(), SkyScorpionActivity.class);
                                    Bundle scorpioData = new Bundle();
                                    scorpioData.putString("starName", starName);
                                    scorpioData.putString("starImg", String.valueOf(starImgIndex));
                                    scorpio.putExtras(scorpioData);
                                    startActivity(scorpio);
                                    break;
                                case 10:
                                    Intent sagittarius = new Intent(getActivity(), ShooterHandActivity.class);
                                    Bundle sagittariusData = new Bundle();
                                    sagittariusData.putString("starName", starName);
                                    sagittariusData.putString("starImg", String.valueOf(starImgIndex));
                                    sagittarius.putExtras(sagittariusData);
                                    startActivity(sagittarius);
                                    break;
                                case 11:
                                    Intent capricorn = new Intent(getActivity(), TheGoatActivity.class);
                                    Bundle capricornData = new Bundle();
                                    capricornData.putString("starName", starName);
                                    capricornData.putString("starImg", String.valueOf(starImgIndex));
                                    capricorn.putExtras(capricornData);
                                    startActivity(capricorn);
                                    break;
                                default:
                            }
                        } else {
                            // Lunar path: the date is parsed, converted to a solar date, and then
                            // matched with the same range loop as the solar path.
                            String[] split = birthday.split(" ");
                            String[] split1 = split[0].split("-");
                            // ["1991", "6", "26", "4", "20"
                            String y = split1[0];
                            String m = split1[1];
                            String d = split1[2];

                            // A lunar leap month arrives with "闰" in its month, as in "闰5". The
                            // flag records this so the conversion treats the month as the leap
                            // month of that year.
                            Boolean isLeapMonth = false;
                            if (m.contains("闰")) {
                                isLeapMonth = true;
                            }
                            int lunarYear = Integer.valueOf(y);
                            // 闰月的月份带有“闰”字，解析前去掉
                            int lunarMonth = Integer.valueOf(m.replace("闰", ""));
                            int lunarDay = Integer.valueOf(d);
                            // Year, month and day go to ChineseCalendar.lunar2Solar together with
                            // the leap flag, and it returns a java.util.Calendar.
                            Calendar solar = ChineseCalendar.lunar2Solar(lunarYear, lunarMonth, lunarDay, isLeapMonth);
                            // Calendar.MONTH counts from zero, so 1 is added to get the 1–12 month
                            // that starTimeList uses. Calendar.DATE is already the day of the
                            // month.
                            String newM = String.valueOf(solar.get(Calendar.MONTH) + 1);
                            String newD = String.valueOf(solar.get(Calendar.DATE));

                            // Uses the same start-or-end matching as the solar loop, applied to
                            // the converted month and day.
                            for (int i = 0; i < starTimeList.length; i++) {
                                String[] split2 = starTimeList[i].split("-");
                                String[] s = split2[0].split("\\.");
                                String[] e = split2[1].split("\\.");
                                int newMi = Integer.valueOf(newM);
                                int newDi = Integer.valueOf(newD);
                                int startMonth = Integer.valueOf(s[0]);
                                int startDay = Integer.valueOf(s[1]);
                                int endMonth = Integer.valueOf(e[0]);
                                int endDay = Integer.valueOf(e[1]);

                                // newMi and newDi stay the same for every pass. Only the range
                                // bounds change with i.
                                if (newMi == startMonth && newDi >= startDay) {
                                    starName = starNameList[i];
                                    starImgIndex = i;
                                    break;

                                } else if (newMi == endMonth && newDi <= endDay) {
                                    starName = starNameList[i];
                                    starImgIndex = i;
                                    break;
                                }

                            }
                            // Dispatches on the converted sign exactly as the solar switch does,
                            // with the same extras and the same empty default case.
                            switch (starImgIndex) {
                                case 0:
                                    Intent aquarius = new Intent(getActivity(), WaterCupActivity.class);
                                    Bundle aquariusData = new Bundle();
                                    aquariusData.putString("starName", starName);
                                    aquariusData.putString("starImg", String.valueOf(starImgIndex));
                                    aquarius.putExtras(aquariusData);
                                    startActivity(aquarius);
                                    break;
                                case 1:
                                    Intent pisces = new Intent(getActivity(), DoubleFishActivity.class);
                                    Bundle piscesData = new Bundle();
                                    piscesData.putString("starName", starName);
                                    piscesData.putString("starImg", String.valueOf(starImgIndex));
                                    pisces.putExtras(piscesData);
                                    startActivity(pisces);

                                    break;
                                case 2:
                                    Intent aries = new Intent(getActivity(), WhiteSheepActivity.class);
                                    Bundle ariesData = new Bundle();
                                    ariesData.putString("starName", starName);
                                    ariesData.putString("starImg", String.valueOf(starImgIndex));
                                    aries.putExtras(ariesData);
                                    startActivity(aries);

                                    break;
                                case 3:
                                    Intent taurus = new Intent(getActivity(), GoldCattleActivity.class);
                                    Bundle taurusData = new Bundle();
                                    taurusData.putString("starName", starName);
                                    taurusData.putString("starImg", String.valueOf(starImgIndex));
                                    taurus.putExtras(taurusData);
                                    startActivity(taurus);

                                    break;
                                case 4:
                                    Intent gemini = new Intent(getActivity(), DoubleSonActivity.class);
                                    Bundle geminiData = new Bundle();
                                    geminiData.putString("starName", starName);
                                    geminiData.putString("starImg", String.valueOf(starImgIndex));
                                    gemini.putExtras(geminiData);
                                    startActivity(gemini);
                                    break;
                                case 5:
                                    Intent cancer = new Intent(getActivity(), LargeCrabActivity.class);
                                    Bundle cancerData = new Bundle();
                                    cancerData.putString("starName", starName);
                                    cancerData.putString("starImg", String.valueOf(starImgIndex));
                                    cancer.putExtras(cancerData);
                                    startActivity(cancer);
                                    break;
                                case 6:
                                    Intent leo = new Intent(getActivity(), LionSonActivity.class);
                                    Bundle leoData = new Bundle();
                                    leoData.putString("starName", starName);
                                    leoData.putString("starImg", String.valueOf(starImgIndex));
                                    leo.putExtras(leoData);
                                    startActivity(leo);
                                    break;
                                case 7:
                                    Intent virgo = new Intent(getActivity(), VirginGirlActivity.class);
                                    Bundle virgoData = new Bundle();
                                    virgoData.putString("starName", starName);
                                    virgoData.putString("starImg", String.valueOf(starImgIndex));
                                    virgo.putExtras(virgoData);
                                    startActivity(virgo);
                                    break;
                                case 8:
                                    Intent libra = new Intent(getActivity(), SkyBalanceActivity.class);
                                    Bundle libraData = new Bundle();
                                    libraData.putString("starName", starName);
                                    libraData.putString("starImg", String.valueOf(starImgIndex));
                                    libra.putExtras(libraData);
                                    startActivity(libra);
                                    break;
                                case 9:
                                    Intent scorpio = new Intent(getActivity(), SkyScorpionActivity.class);
                                    Bundle scorpioData = new Bundle();
                                    scorpioData.putString("starName", starName);
                                    scorpioData.putString("starImg", String.valueOf(starImgIndex));
                                    scorpio.putExtras(scorpioData);
                                    startActivity(scorpio);
                                    break;
                                case 10:
                                    Intent sagittarius = new Intent(getActivity(), ShooterHandActivity.class);
                                    Bundle sagittariusData = new Bundle();
                                    sagittariusData.putString("starName", starName);
                                    sagittariusData.putString("starImg", String.valueOf(starImgIndex));
                                    sagittarius.putExtras(sagittariusData);
                                    startActivity(sagittarius);
                                    break;
                                case 11:
                                    Intent capricorn = new Intent(getActivity(), TheGoatActivity.class);
                                    Bundle capricornData = new Bundle();
                                    capricornData.putString("starName", starName);
                                    capricornData.putString("starImg", String.valueOf(starImgIndex));
                                    capricorn.putExtras(capricornData);
                                    startActivity(capricorn);
                                    break;
                                default:
                            }

                        }

                    }
                }
            }
        });
    }

    /**
     * Runs each time the fragment comes back to the front, including after UserAddressActivityXz
     * closes. The city field therefore always shows what the preferences hold at that moment.
     */
    @Override
    public void onResume() {
        super.onResume();
        SharedPreferences userMessage = getActivity().getSharedPreferences("Token", Context.MODE_PRIVATE);
        String addressStr = null;
        // Both keys must be present. The text is written as "province city", joined by one space,
        // which is the form the city-field click handler splits.
        if (userMessage.contains("provinceXz") && userMessage.contains("cityXz")) {
            String province = userMessage.getString("provinceXz", null);
            String city = userMessage.getString("cityXz", null);
            addressStr = province + " " + city;
            this.city.setText(addressStr);
        } else {
            // When either key is missing, the field is cleared, so the next tap on it sends the
            // default address to the picker.
            this.city.setText("");
        }

    }
}
