/*
 * Tests for the home screen. Its buttons open the frame grid and the creations list. Rate and
 * privacy start view intents, or toast when nothing resolves them. NativeAdLoadedListener swaps
 * the preview image for the native ad container. When a second ad arrives, the listener is
 * expected to destroy the ad it showed before and to display the new ad's headline and video
 * status. TestAd supplies only what this path reads: a headline, a video controller and a destroy
 * hook.
 */
package com.lorvera.newspaperphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.VideoController;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Reading the next started activity also removes it from the shadow's queue, so successive
     * calls see successive starts.
     */
    private static String opened(Activity from) {
        return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void startAndMyCreationsOpenTheirScreens() throws Exception {
        Start_Activity_Second home = (Start_Activity_Second) Flow.home();
        home.findViewById(R.id.btn_start).performClick();
        assertEquals(Frame_GridView_Activity.class.getName(), opened(home));
        // The first start was already read, so this read gets the start from the creations button.
        home.findViewById(R.id.btn_creations).performClick();
        assertEquals(Gridview_Folder_Activity.class.getName(), opened(home));
    }

    @Test
    public void rateAndPrivacyViewTheirPagesOrSayNoAppTakesThem() throws Exception {
        Activity home = Flow.home();
        home.findViewById(R.id.btn_rate).performClick();
        Intent rate = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(AppConstants.playStoreUrl, rate.getDataString());
        home.findViewById(R.id.btn_privacy).performClick();
        // Only the page path is checked, not the full address.
        assertTrue(shadowOf(home).getNextStartedActivity().getDataString().contains("privacy-policy"));

        // After this, starting an intent that nothing resolves throws, and even the privacy button
        // is expected to show the market toast text.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        home.findViewById(R.id.btn_privacy).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void nativeAdSlotShowsPreviewUntilAnAdLoadsThenTheAd() throws Exception {
        Start_Activity_Second home = (Start_Activity_Second) Flow.home();
        // Before any ad loads, the preview shows and the ad container is gone.
        assertEquals(View.VISIBLE, home.previewImageView.getVisibility());
        assertEquals(View.GONE, home.nativeAdContainer.getVisibility());

        // A one-element array lets the anonymous subclass record the call, since a captured local
        // variable cannot be assigned.
        final boolean[] destroyed = {false};
        UnifiedNativeAd first = new TestAd("First") {
            @Override
            public void destroy() {
                destroyed[0] = true;
            }
        };
        NativeAdLoadedListener listener = new NativeAdLoadedListener(home);
        listener.onUnifiedNativeAdLoaded(first);
        // The second load must release the first ad, which the flag set in its destroy confirms.
        listener.onUnifiedNativeAdLoaded(new TestAd("Second"));
        assertTrue(destroyed[0]);
        assertEquals(View.GONE, home.previewImageView.getVisibility());
        assertEquals(View.VISIBLE, home.nativeAdContainer.getVisibility());
        // The headline shown comes from the ad loaded last.
        assertEquals("Second", ((TextView) home.findViewById(R.id.ad_headline)).getText().toString());
        // This is the status text for an ad without video, which TestAd's controller is expected
        // to produce.
        assertEquals("Video status: Ad does not contain a video asset.", home.videoStatusText.getText().toString());
    }

    /**
     * A loaded native ad, as the ad SDK would hand one in.
     */
    private static class TestAd extends UnifiedNativeAd {
        /**
         * The headline is fixed per instance, so the test can tell which ad is displayed.
         */
        private final String headline;

        TestAd(String headline) {
            this.headline = headline;
        }

        @Override
        public String getHeadline() {
            return headline;
        }

        @Override
        public VideoController getVideoController() {
            // A new controller is returned on each call, and none is shared between ads.
            return new VideoController();
        }

        /**
         * This does nothing here. The first ad's anonymous subclass overrides it to record the
         * call.
         */
        @Override
        public void destroy() {
        }

        @Override
        public Object getWrappedAd() {
            return null;
        }
    }
}
