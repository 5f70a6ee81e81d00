/*
 * Screen showing a grid of twelve animal items under a heading taken from the launching Intent.
 * animalInit fills a static list and binds it to the GridView through an anonymous MyAdapter that
 * sets each cell's image and label. It also maps each grid position to its own detail activity,
 * and clickBack makes the back image close the screen. The views are looked up only after
 * setContentView, and animalInit relies on the grid layout already being set.
 */
package com.example.tcmapp;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.example.bean.AnimalItem;
import com.example.tcmadapter.MyAdapter;
import com.example.utils.StatusBarUiUtil;

import java.util.ArrayList;

public class AnimalActivity extends AppCompatActivity {

    private GridView girdView;
    private ImageView imageView;
    private StatusBarUiUtil sbu = new StatusBarUiUtil();
    private TextView headName;
    /**
     * Static, so every instance of this activity shares one list; animalInit clears it first so
     * reopening the screen does not pile up duplicate items.
     */
    private static ArrayList<AnimalItem> mData = new ArrayList<>();
    private MyAdapter<AnimalItem> myAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_animal);
        View view = findViewById(R.id.view_status);
        sbu.statusBarClor(this, view, R.color.StatusColor);
        StatusBarUiUtil.setCommonUI(this, true);

        headName = findViewById(R.id.animal_head);
        imageView = findViewById(R.id.return_img);
        // The launching Intent is expected to carry extras with a "data" string, which becomes the
        // heading.
        Bundle bundle = getIntent().getExtras();
        String animalName = bundle.getString("data");
        headName.setText(animalName);
        animalInit();
        clickBack();
    }

    public void animalInit() {
        mData.clear();
        // The order of these adds sets each item's grid position, and the click switch below
        // depends on it: index 0 opens MiceActivity and index 11 opens PigActivity. Reordering the
        // items means reordering the cases too.
        mData.add(new AnimalItem(R.drawable.mice, "子鼠"));
        mData.add(new AnimalItem(R.drawable.cattle, "丑牛"));
        mData.add(new AnimalItem(R.drawable.tiger2, "寅虎"));
        mData.add(new AnimalItem(R.drawable.rabbit, "卯兔"));
        mData.add(new AnimalItem(R.drawable.loong, "辰龙"));
        mData.add(new AnimalItem(R.drawable.snake, "巳蛇"));
        mData.add(new AnimalItem(R.drawable.horse, "午马"));
        mData.add(new AnimalItem(R.drawable.sheep, "未羊"));
        mData.add(new AnimalItem(R.drawable.monkey, "申猴"));
        mData.add(new AnimalItem(R.drawable.chicken, "酉鸡"));
        mData.add(new AnimalItem(R.drawable.dog, "戌狗"));
        mData.add(new AnimalItem(R.drawable.pig, "亥猪"));
        // The grid is looked up here rather than in onCreate, so animalInit must run after
        // setContentView.
        girdView = findViewById(R.id.animalGird);
        //       将自定义的AnimalItem与自定义项布局item_gird绑定在一起;

        myAdapter = new MyAdapter<AnimalItem>(mData, R.layout.item_gird) {
            // Each cell gets the item's drawable on item_imge (as its image if it is an ImageView,
            // otherwise as its background) and the item's label on item_text.
            @Override
            public void bindView(ViewHolder holder, AnimalItem obj) {

                holder.setImageResource(R.id.item_imge, obj.getAnimalImgId());
                holder.setText(R.id.item_text, obj.getAnimalText());
            }

        };
//     给GridView绑定自定义数组适配器
        girdView.setAdapter(myAdapter);
//     添加点击事件
        girdView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One case per list index; a position with no case starts nothing.
                switch (position) {
                    case 0:
                        // Each case builds an explicit Intent for one detail activity; no extras
                        // are passed, so the detail screen knows which animal it shows only from
                        // its own class.
                        Intent rat = new Intent(AnimalActivity.this, MiceActivity.class);
                        startActivity(rat);
                        break;
                    case 1:
                        Intent cattle = new Intent(AnimalActivity.this, CattleActivity.class);
                        startActivity(cattle);
                        break;
                    case 2:
                        Intent tiger = new Intent(AnimalActivity.this, TigerActivity.class);
                        startActivity(tiger);
                        break;
                    case 3:
                        Intent rabbit = new Intent(AnimalActivity.this, RabbitActivity.class);
                        startActivity(rabbit);
                        break;
                    case 4:
                        Intent loong = new Intent(AnimalActivity.this, LoongActivity.class);
                        startActivity(loong);
                        break;
                    case 5:
                        Intent snake = new Intent(AnimalActivity.this, SnakeActivity.class);
                        startActivity(snake);
                        break;
                    case 6:
                        Intent horse = new Intent(AnimalActivity.this, HorseActivity.class);
                        startActivity(horse);
                        break;
                    case 7:
                        Intent sheep = new Intent(AnimalActivity.this, SheepActivity.class);
                        startActivity(sheep);
                        break;
                    case 8:
                        Intent monkey = new Intent(AnimalActivity.this, MonkeyActivity.class);
                        startActivity(monkey);
                        break;
                    case 9:
                        Intent chicken = new Intent(AnimalActivity.this, ChickenActivity.class);
                        startActivity(chicken);
                        break;
                    case 10:
                        Intent dog = new Intent(AnimalActivity.this, DogActivity.class);
                        startActivity(dog);
                        break;
                    case 11:
                        Intent pig = new Intent(AnimalActivity.this, PigActivity.class);
                        startActivity(pig);
                        break;
                }
            }
        });

    }


    /**
     * Only registers the listener; finish later closes this activity and returns to the screen
     * beneath it in the back stack.
     */
    public void clickBack() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

}
