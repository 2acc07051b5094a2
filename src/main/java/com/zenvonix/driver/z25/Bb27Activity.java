/*
 * Shows one layout resource as this activity's screen, and adds no other logic.
 */
package com.zenvonix.driver.z25;

import android.app.Activity;
import android.os.Bundle;

import com.zenvonix.driver.R;

public class Bb27Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Omitting this superclass call makes Android throw when the activity launches.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_zenvonix_driver_z25_activity_bb27);
    }
}
