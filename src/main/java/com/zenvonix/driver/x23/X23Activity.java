/*
 * Displays one fixed layout resource as this activity's screen, with no other behavior.
 */
package com.zenvonix.driver.x23;

import android.app.Activity;
import android.os.Bundle;

import com.zenvonix.driver.R;

public class X23Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android throws at launch if the superclass onCreate is skipped.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_zenvonix_driver_x23_activity_x23);
    }
}
