/*
 * On creation, requests the class list from today to the date DateTimeUtils.getDateWeeksAhead
 * returns for SessionState's item count, but only when a network is present.
 */
package com.zentadex.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;

import app.remote.ClassListLoader;
import app.util.DateTimeUtils;
import app.util.SessionState;

import com.zentadex.motivationgym.R;

import java.util.HashMap;
import java.util.List;

public class SampleActivity extends BaseActivity {

    HashMap<String, Integer> queryParams = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sample);
        loadItems();

    }

    @SuppressLint("CheckResult")
    private void loadItems() {
        if (DateTimeUtils.isNetworkAvailable(this)) {
            ClassListLoader loader = new ClassListLoader(this);
            // The query map is passed empty, and the loaded list is handed to onItemsLoaded.
            loader.loadClasses(DateTimeUtils.getTodayDate(this), DateTimeUtils.getDateWeeksAhead(SessionState.getInstance().getItemCount()), false, null,null, queryParams).subscribe(SampleActivity::onItemsLoaded);
        }
    }

    private static void onItemsLoaded(List<?> list) {
        list.size();
    }

}
