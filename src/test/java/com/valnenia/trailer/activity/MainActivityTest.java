/*
 * Checks that MainActivity inflates its main layout by finding the drawer layout and its content
 * container.
 */
package com.valnenia.trailer.activity;

import static org.junit.Assert.assertNotNull;

import com.valnenia.trailer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startsOnActivityMain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNotNull(activity.findViewById(R.id.main_drawer_layout));
        assertNotNull(activity.findViewById(R.id.container_drawer_content));
    }
}
