/*
 * Each edit of the search field runs a name query through DBHelper.getObscureData and refills the
 * adapter with the matching names in result order. The CityInfo rows of that query stay in the
 * cities field, so a tapped position maps straight back to its row. The chosen row goes to
 * DBHelper.savCityManageSQL, which inserts it flagged as the location city.
 */
package com.belnorex.PixelWeather.activity;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;

import com.belnorex.PixelWeather.R;
import com.belnorex.PixelWeather.base.BaseActivity;
import com.belnorex.PixelWeather.db.CityInfo;
import com.belnorex.PixelWeather.db.DBHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * City search: typed text lists the matching cities; a chosen one becomes a managed city.
 * Opened with extra key 1 (from the splash), it goes on to the main screen.
 */
public class SearchListActivity extends BaseActivity {

    /**
     * Kept index-aligned with the adapter: position N in the list view is element N here, and the
     * click handler depends on that.
     */
    private List<CityInfo> cities = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_search_list;
    }

    @Override
    protected void initView() {
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
        ListView listView = findViewById(R.id.lv_city);
        listView.setAdapter(adapter);
        ((EditText) findViewById(R.id.et_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field yields an empty list instead of a query, since the pattern "%%"
                // would match every city.
                cities = s.length() == 0 ? new ArrayList<>() : DBHelper.getObscureData(s.toString());
                // Clearing first replaces the old matches instead of appending to them.
                adapter.clear();
                for (CityInfo city : cities) {
                    adapter.add(city.getCityName());
                }
            }
        });
        listView.setOnItemClickListener((parent, view, position, id) -> {
            CityInfo city = cities.get(position);
            // A singleton list is passed because savCityManageSQL reads only element 0; each tap
            // inserts a new row, so picking the same city twice stores it twice.
            DBHelper.savCityManageSQL(Collections.singletonList(city), city.getCityName());
            if (getIntent().getIntExtra("key", 0) == 1) {
                startActivity(new Intent(this, MainActivity.class));
            }
            // Finishes in both cases, so without key 1 the user lands back on the screen that
            // opened the search.
            finish();
        });
    }
}
