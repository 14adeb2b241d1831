/*
 * Checks that the launcher activity is the splash screen and that, once Flow.launch has waited for
 * it to finish (polling up to about five seconds), it has opened home after no less than about two
 * seconds.
 */
package com.lorvera.newspaperphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void launcherSplashOpensHomeAfterAboutTwoSeconds() throws Exception {
        long start = System.currentTimeMillis();
        Activity splash = Flow.launch();
        assertTrue(splash instanceof Splash_Activity);
        // The 1900 ms floor leaves 100 ms of slack below two seconds for timer granularity.
        assertTrue(System.currentTimeMillis() - start >= 1900);
        assertEquals(Start_Activity_Second.class.getName(),
                shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }
}
