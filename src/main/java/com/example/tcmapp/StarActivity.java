/*
 * Lists the twelve zodiac signs, each with an image, a name and a date range, and opens a
 * sign-specific activity when a row is tapped. onCreate reads the heading from the intent's data
 * extra and tints the status bar. init then builds StarItem objects from three parallel arrays and
 * binds them through an anonymous MyAdapter. The tapped row's position selects the target activity
 * in a switch, so list order, array order and switch order must all match.
 */
package com.example.tcmapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.bean.StarItem;
import com.example.tcmadapter.MyAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;
import java.util.List;

public class StarActivity extends AppCompatActivity {

    private TextView starHead;
    private ImageView returnImg;
    /**
     * Index i in this array, in starNameList and in starTimeList describes the same sign;
     * reordering one array without the others mismatches images, names and dates.
     */
    private Integer[] imgIdList = {R.drawable.water_cup,R.drawable.double_fish,R.drawable.white_sheep,R.drawable.gold_cattle,
                                 R.drawable.double_son,R.drawable.large_crab,R.drawable.lion_son,R.drawable.virgin_girl,
                                 R.drawable.sky_balance,R.drawable.sky_scorpion,R.drawable.shooter_hand,R.drawable.the_goat};
    private String[] starNameList = {"水瓶座","双鱼座","白羊座","金牛座","双子座","巨蟹座","狮子座","处女座","天秤座","天蝎座","射手座","魔羯座"};
    /**
     * Each range is written month.day-month.day, and the last range wraps past the end of the
     * year.
     */
    private String[] starTimeList = {"1.20-2.18","2.19-3.20","3.21-4.19","4.20-5.20","5.21-6.21","6.22-7.22","7.23-8.22","8.23-9.22","9.23-10.23","10.24-11.22","11.23-12.21","12.22-1.19"};
    private ListView listView;
    private List<StarItem> mData;
    private MyAdapter<StarItem> myAdapter;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_star);

        View viewStatus = findViewById(R.id.view_status);

        listView = findViewById(R.id.starList);
        starHead = findViewById(R.id.star_head);
        returnImg = findViewById(R.id.return_img);
        // The launching intent must supply extras holding a data string; a null bundle makes the
        // next line throw.
        Bundle bundle = getIntent().getExtras();
        String data = bundle.getString("data");
        starHead.setText(data);

        sbu.statusBarClor(this,viewStatus,R.color.StatusColor);
        StatusBarUiUtil.setCommonUI(this,true);

        init();
        clickBack();
    }

    public void init(){
        mData = new ArrayList<>();
        // The loop runs to imgIdList.length, so the other two arrays need at least as many entries
        // or the loop throws ArrayIndexOutOfBoundsException.
        for(int i=0;i < imgIdList.length;i++){
            StarItem starItem = new StarItem(imgIdList[i],starTimeList[i],starNameList[i]);
            mData.add(starItem);
        }

        // mData is passed as a raw ArrayList; the unchecked cast holds because it was created as
        // an ArrayList just above.
        myAdapter = new MyAdapter<StarItem>((ArrayList) mData,R.layout.star_item) {
            @Override
            public void bindView(ViewHolder holder, StarItem starItem) {

                holder.setImageResource(R.id.star_img,starItem.getStarImgId());
                holder.setText(R.id.star_name,starItem.getStarName());
                holder.setText(R.id.star_time,starItem.getStarTime());

            }
        };
        listView.setAdapter(myAdapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position equals the array index, so position 9, whose row shows the sky_scorpion
                // image, opens SkyScorpionActivity. A position with no case does nothing.
                switch (position){
                    case 0:
                        Intent intent0 = new Intent(StarActivity.this,WaterCupActivity.class);
                        startActivity(intent0);
                        break;
                    case 1:
                        Intent intent1 = new Intent(StarActivity.this,DoubleFishActivity.class);
                        startActivity(intent1);
                        break;
                    case 2:
                        Intent intent2 = new Intent(StarActivity.this,WhiteSheepActivity.class);
                        startActivity(intent2);
                        break;
                    case 3:
                        Intent intent3 = new Intent(StarActivity.this,GoldCattleActivity.class);
                        startActivity(intent3);
                        break;
                    case 4:
                        Intent intent4 = new Intent(StarActivity.this,DoubleSonActivity.class);
                        startActivity(intent4);
                        break;
                    case 5:
                        Intent intent5 = new Intent(StarActivity.this,LargeCrabActivity.class);
                        startActivity(intent5);
                        break;
                    case 6:
                        Intent intent6 = new Intent(StarActivity.this,LionSonActivity.class);
                        startActivity(intent6);
                        break;
                    case 7:
                        Intent intent7 = new Intent(StarActivity.this,VirginGirlActivity.class);
                        startActivity(intent7);
                        break;
                    case 8:
                        Intent intent8 = new Intent(StarActivity.this,SkyBalanceActivity.class);
                        startActivity(intent8);
                        break;
                    case 9:
                        Intent intent9 = new Intent(StarActivity.this,SkyScorpionActivity.class);
                        startActivity(intent9);
                        break;
                    case 10:
                        Intent intent10 = new Intent(StarActivity.this,ShooterHandActivity.class);
                        startActivity(intent10);
                        break;
                    case 11:
                        Intent intent11 = new Intent(StarActivity.this,TheGoatActivity.class);
                        startActivity(intent11);
                        break;
                }
            }
        });
    }

    /**
     * Finishes the activity when the return image is tapped, taking the user back to the screen
     * that opened the list.
     */
    public void clickBack(){
        returnImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
