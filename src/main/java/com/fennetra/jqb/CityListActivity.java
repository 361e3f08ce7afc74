/*
 * Shows a searchable city list read from a bundled SQLite database. onCreate copies the database
 * out of assets, opens it, loads every city into cities and hands them to showCities, which builds
 * a new CityListAdapter. The search watcher, letter bar and click listeners are separate classes
 * given this activity, and they reach back through its package-visible fields and searchCities.
 * The database stays open for the activity's life and is closed in onDestroy.
 */
package com.fennetra.jqb;

import android.app.Activity;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextWatcher;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.fennetra.jqb.db.DatabaseCopier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CityListActivity extends Activity {
    private BaseAdapter adapter;
    ListView cityListView;
    TextView overlayView;

    MyLetterListView letterListView;
    HashMap<String, Integer> alphaIndexer;
    String[] sections;
    Handler handler;
    HideLetterRunnable letterHelper;
    private SQLiteDatabase database;


    /**
     * Reads every row of T_city sorted by CityName, mapping AllNameSort to the city's letter and
     * CityName to its name; database must already be open.
     */
    private ArrayList<City> loadAllCities() {//把全部城市信息取出放入数组
        ArrayList<City> results = new ArrayList<City>();

        Cursor cs = database
                .rawQuery(
                        "SELECT * FROM T_city ORDER BY CityName", null);
        // Walks the cursor by position up to getCount(), so an empty table yields an empty list;
        // the cursor is closed before returning.
        for (int i = 0; i < cs.getCount(); i++) {
            cs.moveToPosition(i);
            City cityItem = new City();
            cityItem.setLetter(cs.getString(cs.getColumnIndex("AllNameSort")));
            cityItem.setName(cs.getString(cs.getColumnIndex("CityName")));
            results.add(cityItem);
        }
        cs.close();
        return results;
    }

    /**
     * Prefix search that picks the column by the keyword's script and binds keyword + "%" as a
     * query argument, so "北京" matches CityName LIKE '北京%' and "bj" matches NameSort LIKE 'bj%'.
     */
    ArrayList<City> searchCities(String keyWord) {
        ArrayList<City> results = new ArrayList<City>();
        String sql;
        Pattern pattern = Pattern.compile("[\\u4e00-\\u9fa5]+");
        Matcher matcher = pattern.matcher(keyWord);
        // find() locates the first run of CJK ideographs, and only when that run is the whole
        // keyword is the Chinese column searched, so a mixed "北j" falls to NameSort; an empty
        // keyword has no match and becomes NameSort LIKE '%'.
        if (matcher.find() && matcher.group(0).equals(keyWord)) {// 如果字符串全为中文直接搜索中文字段
            sql = "SELECT * FROM T_city WHERE CityName LIKE ? ORDER BY CityName";
        } else { // 否则查询拼音字段
            sql = "SELECT * FROM T_city WHERE NameSort LIKE ? ORDER BY CityName";
        }

        Cursor cursor = database.rawQuery(sql, new String[]{keyWord + "%"});
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            City cityItem = new City();
            cityItem.setLetter(cursor.getString(cursor.getColumnIndex("AllNameSort")));
            cityItem.setName(cursor.getString(cursor.getColumnIndex("CityName")));
            results.add(cityItem);
        }
        cursor.close();
        return results;
    }

    /*
     * @parameter cities can be any cities list(just for search can search
     * result)
     */
    void showCities(List<City> cities) {
        // Null keeps the current adapter; any non-null list, even an empty one, replaces it with a
        // new adapter.
        if (cities != null) {
            adapter = new CityListAdapter(this, this, cities);
            cityListView.setAdapter(adapter);
        }
    }

    private TextWatcher textWatcher = new CitySearchWatcher(this);

    ArrayList<City> cities;
    EditText searchInput;
    private TextView currentCityTv, closeTv, cancelTv;

    @Override
    public void onCreate(Bundle savedInstanceState) {//初始化组件，设置事件监听
        super.onCreate(savedInstanceState);

        setContentView(R.layout.city_list);
        currentCityTv = (TextView) findViewById(R.id.locity);
        closeTv = (TextView) findViewById(R.id.loa);
        cancelTv = (TextView) findViewById(R.id.bt_cancle);
        searchInput = (EditText) findViewById(R.id.et);
        overlayView = (TextView) findViewById(R.id.overlay);
        searchInput.addTextChangedListener(textWatcher);
        cancelTv.setOnClickListener(new CityBackListener(this));
        closeTv.setOnClickListener(new CityCloseListener(this));
        cityListView = (ListView)findViewById(R.id.city_list);
        letterListView = (MyLetterListView)findViewById(R.id.cityLetterListView);

        //从assets里拷贝数据库到手机
        DatabaseCopier dc = new DatabaseCopier(this);
        // The directory must exist before the copy, and the copy must finish before
        // openOrCreateDatabase below, which would otherwise create an empty database at that path.
        dc.createDirectory();
        dc.copyDatabase();
        database = SQLiteDatabase.openOrCreateDatabase(DatabaseCopier.DB_PATH + "/china_city.db", null);


        // This needs the database opened above.
        cities = loadAllCities();
        letterListView.setOnTouchingLetterChangedListener(new CityLetterListener(this));
        alphaIndexer = new HashMap<>();
        handler = new Handler();
        letterHelper = new HideLetterRunnable(this);
        showCities(cities);
        cityListView.setOnItemClickListener(new CityItemClickListener(this));
    }

    @Override
    protected void onDestroy() {
        // Closes the handle opened in onCreate; any query on it after this point would fail.
        database.close();
        super.onDestroy();
    }
}
