/*
 * Builds each listed activity with Robolectric, one after another in a single test. For each, it
 * checks that the first view inside the content frame is a FrameLayout.
 */
package com.zenvonix.driver;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    @Test
    public void everyScreenOpensWithItsLayout() {
        List<Class<? extends Activity>> screens = Arrays.asList(
                com.zenvonix.driver.x23.X23Activity.class, com.zenvonix.driver.x23.Y24Activity.class,
                com.zenvonix.driver.x23.Z25Activity.class, com.zenvonix.driver.y24.Ab26Activity.class,
                com.zenvonix.driver.y24.Y24Activity.class, com.zenvonix.driver.y24.Z25Activity.class,
                com.zenvonix.driver.z25.Ab26Activity.class, com.zenvonix.driver.z25.Bb27Activity.class,
                com.zenvonix.driver.z25.Z25Activity.class);
        for (Class<? extends Activity> screen : screens) {
            // setup() takes the activity through create, start and resume, so a crash in any of
            // those fails the test.
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            ViewGroup content = activity.findViewById(android.R.id.content);
            // The class name is the failure message. A screen that set no content view fails with
            // a NullPointerException instead.
            assertEquals(screen.getName(), FrameLayout.class, content.getChildAt(0).getClass());
        }
    }
}
