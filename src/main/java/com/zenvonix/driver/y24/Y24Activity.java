/*
 * Shows one static layout resource as this activity's content, with no further handling.
 */
package com.zenvonix.driver.y24;

import android.app.Activity;
import android.os.Bundle;

import com.zenvonix.driver.R;

public class Y24Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass must run first, or Android throws once the activity launches.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_zenvonix_driver_y24_activity_y24);
    }
}
