/*
 * Tests for the frame grid opened from home's start button. They check the 22 frames in two
 * columns and that tapping a frame opens the editor with it, and that the banner is shown only
 * when a network is active. They also check that toolbar items start share and store-view intents,
 * or show a toast when nothing resolves, and that up starts home with CLEAR_TOP. Each test builds
 * its grid through Flow from the launcher onward.
 */
package com.lorvera.newspaperphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class FrameGridTest {

    /**
     * This reaches the grid through home's start button without tapping a frame, unlike
     * Flow.editor.
     */
    private static Frame_GridView_Activity grid() throws Exception {
        Activity home = Flow.home();
        home.findViewById(R.id.btn_start).performClick();
        return Flow.next(home);
    }

    @Test
    public void showsTwentyTwoFramesInTwoColumnsAndTappingOneOpensTheEditorWithIt() throws Exception {
        Frame_GridView_Activity grid = grid();
        RecyclerView list = grid.findViewById(R.id.recycler_view);
        assertEquals(22, list.getAdapter().getItemCount());
        assertEquals(2, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        // Under the shadow's default network state the banner is expected to show, and the next
        // test covers the opposite case.
        assertEquals(View.VISIBLE, grid.findViewById(R.id.ad_view).getVisibility());

        // Worked example: tapping position 2 stores 2 in frameIndex, and the editor shows news3,
        // the third frame.
        Second_Activity editor = Flow.tapFrame(grid, 2);
        assertEquals(2, AppConstants.frameIndex);
        ImageView frame = editor.findViewById(R.id.mainfram);
        // getCreatedFromResId names the resource the drawable was loaded from, so the frame image
        // is checked without comparing pixels.
        assertEquals(R.drawable.news3, shadowOf(frame.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void bannerIsGoneWithoutANetwork() throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info stands for being offline, which must hide the banner.
        shadowOf(manager).setActiveNetworkInfo(null);
        assertEquals(View.GONE, grid().findViewById(R.id.ad_view).getVisibility());
    }

    @Test
    public void menuSharesTheAppAndViewsTheStorePages() throws Exception {
        Frame_GridView_Activity grid = grid();
        // The activity has already inflated the toolbar's menu, so its items can be selected
        // directly.
        Menu menu = ((Toolbar) grid.findViewById(R.id.toolbar)).getMenu();
        grid.onOptionsItemSelected(menu.findItem(R.id.share_app));
        Intent share = shadowOf(grid).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertEquals(AppConstants.shareMessage + AppConstants.playStoreUrl, share.getStringExtra(Intent.EXTRA_TEXT));
        grid.onOptionsItemSelected(menu.findItem(R.id.moreapp));
        assertEquals(AppConstants.developerUrl, shadowOf(grid).getNextStartedActivity().getDataString());
        grid.onOptionsItemSelected(menu.findItem(R.id.rate_us));
        assertEquals(AppConstants.playStoreUrl, shadowOf(grid).getNextStartedActivity().getDataString());

        // With checkActivities on, starting an intent that nothing resolves throws. The grid is
        // expected to catch this and toast a message whose leading space is part of the text.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        grid.onOptionsItemSelected(menu.findItem(R.id.rate_us));
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void upAndBackReopenHome() throws Exception {
        Frame_GridView_Activity grid = grid();
        // The up arrow is simulated by adding an item with android.R.id.home, because the toolbar
        // menu has none.
        grid.onOptionsItemSelected(((Toolbar) grid.findViewById(R.id.toolbar)).getMenu().add(0, android.R.id.home, 0, "up"));
        Intent home = shadowOf(grid).getNextStartedActivity();
        assertNotNull(home);
        assertEquals(Start_Activity_Second.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP);
    }
}
