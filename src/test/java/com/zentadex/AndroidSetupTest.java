/*
 * Checks under Robolectric that the running application resolves the app's own string resources,
 * comparing app_name with its expected text.
 */
package com.zentadex;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.robolectric.RuntimeEnvironment;

import com.zentadex.motivationgym.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidSetupTest {
    @Test
    public void appResourcesResolveInTheRunningApplication() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals("Motivation Gym", app.getString(R.string.app_name));
    }
}
