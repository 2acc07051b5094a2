/*
 * Presents one fixed layout as the screen of this activity, and holds no state.
 */
package com.zenvonix.driver.y24;

import android.app.Activity;
import android.os.Bundle;

import com.zenvonix.driver.R;

public class Ab26Activity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Required by Android; without it, starting the activity throws an exception.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.blm_com_zenvonix_driver_y24_activity_ab26);
    }
}
