/*
 * Shows the activity_data_free_low layout and holds no logic of its own.
 * StorageSpaceChecker.redirectIfLowStorage starts it when storage is flagged as low.
 */
package com.bailongma.activity;

import android.app.Activity;
import android.os.Bundle;

import com.zenvonix.driver.R;

/**
 * Tells the user that free storage is too low.
 */
public class DataFreeLowActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_data_free_low);
    }
}
