/*
 * Checks StorageSpaceChecker's low-storage redirect, its cached flag and its probe write. A
 * launcher activity built by Robolectric serves as the context.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bailongma.activity.DataFreeLowActivity;
import com.zenvonix.driver.R;
import com.zenvonix.driver.x23.X23Activity;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StorageSpaceCheckerTest {
    private Activity activity;

    @Before
    public void setUp() {
        // The checker is a static singleton. Clearing it keeps a lowSpace flag forced in one test
        // from reaching the next.
        StorageSpaceChecker.instance = null;
        activity = Robolectric.buildActivity(X23Activity.class).setup().get();
    }

    @Test
    public void lowSpaceOpensTheLowStorageScreen() {
        // Forcing the cached flag stands in for a full disk.
        StorageSpaceChecker.getInstance(activity).lowSpace = true;

        assertTrue(StorageSpaceChecker.redirectIfLowStorage(activity));

        // Robolectric records started intents instead of launching them, so the next one can be
        // read back here.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DataFreeLowActivity.class.getName(), started.getComponent().getClassName());
        // The recorded intent is built into the real screen, to check that it shows the
        // data_free_low string as its first content view.
        Activity screen = Robolectric.buildActivity(DataFreeLowActivity.class, started).setup().get();
        TextView text = (TextView) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(screen.getString(R.string.data_free_low), text.getText().toString());
    }

    @Test
    public void roomOnTheDeviceStartsNothing() {
        // With the flag unset, nothing is started and false comes back.
        assertFalse(StorageSpaceChecker.redirectIfLowStorage(activity));
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The flag is cached until refreshLowSpace reads the device again.
        StorageSpaceChecker.getInstance(activity).lowSpace = true;
        assertTrue(StorageSpaceChecker.getInstance(activity).isLowSpace());
        // Reading the device again ignores the forced value, and with room on the device it gives
        // false.
        assertFalse(StorageSpaceChecker.getInstance(activity).refreshLowSpace(activity));
    }

    @Test
    public void probeWriteLeavesNoFileAndOnlyNoSpaceCountsAsFull() {
        File probe = new File(activity.getFilesDir(), "checkNoSpace.txt");
        // With room on the device, the probe write succeeds and the probe file is removed
        // afterwards.
        assertFalse(StorageSpaceChecker.hasNoSpaceLeft(activity));
        assertFalse(probe.exists());

        // A write that fails for another reason (here the probe is a folder) is not "full".
        assertTrue(probe.mkdir());
        assertFalse(StorageSpaceChecker.hasNoSpaceLeft(activity));
    }
}
