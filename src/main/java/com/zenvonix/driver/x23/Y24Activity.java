/*
 * Shows a single static layout as this activity's whole screen, and adds no logic.
 */
package com.zenvonix.driver.x23;

import android.app.Activity;
import android.os.Bundle;

import com.zenvonix.driver.R;

public class Y24Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must run, or Android throws when starting the activity.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_zenvonix_driver_x23_activity_y24);
    }
}
