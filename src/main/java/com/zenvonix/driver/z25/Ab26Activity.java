/*
 * Sets one fixed layout as the whole screen when the activity is created.
 */
package com.zenvonix.driver.z25;

import android.app.Activity;
import android.os.Bundle;

import com.zenvonix.driver.R;

public class Ab26Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must be called; without it, Android throws when the activity starts up.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_zenvonix_driver_z25_activity_ab26);
    }
}
