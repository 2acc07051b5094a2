/*
 * Displays a single static layout as this activity's content, and keeps no state.
 */
package com.zenvonix.driver.z25;

import android.app.Activity;
import android.os.Bundle;

import com.zenvonix.driver.R;

public class Z25Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires this superclass call and throws at launch without it.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_zenvonix_driver_z25_activity_z25);
    }
}
