/*
 * Displays a single layout as this activity's screen, and adds no behavior beyond that.
 */
package com.zenvonix.driver.y24;

import android.app.Activity;
import android.os.Bundle;

import com.zenvonix.driver.R;

public class Z25Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android throws on launch if this superclass call is left out.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_zenvonix_driver_y24_activity_z25);
    }
}
