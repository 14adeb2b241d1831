/*
 * Tests for saving the framed photo and sharing it. The editor's done button writes into the News
 * Paper Photo Frame folder on external storage, broadcasts a media scan and opens a preview. The
 * preview and full views send the image as a FileProvider Uri to an app package only when that
 * package is installed; otherwise they show a toast. The creations grid lists the saves, and the
 * full view's menu and back are covered too. The helpers creations and fullview build real state
 * by saving through the editor, and install registers a launcher activity for a package so that
 * lookups find it.
 */
package com.lorvera.newspaperphotos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.widget.GridView;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.FileProvider;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowResolveInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SharingTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Each test gets a fresh external storage directory, so the folder starts out absent.
     */
    private final File folder = new File(Environment.getExternalStorageDirectory(), "News Paper Photo Frame");

    /** FileProvider caches roots statically, but each test has its own external dir. */
    @Before
    public void forgetFileProviderRoots() throws Exception {
        // FileProvider keeps its roots in a private static map, and a stale root would give Uris
        // that differ from those the app builds in a later test.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void doneSavesPngAsJpgAndPreviewsIt() throws Exception {
        Second_Activity editor = Flow.editor();
        // A plain file at the folder's path stops the directory from being made, which forces the
        // failure branch.
        assertTrue(folder.createNewFile());
        editor.findViewById(R.id.framedone).performClick();
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        // A failed save must broadcast nothing. Deleting the file lets the next save create the
        // folder.
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty() && folder.delete());
        editor.findViewById(R.id.framedone).performClick();
        // Only the second, successful save left a file.
        assertEquals(1, folder.list().length);
        File file = folder.listFiles()[0];
        byte[] bytes = Files.readAllBytes(file.toPath());
        // The name ends in .jpg, but the bytes begin with the PNG signature, so the content is
        // written as PNG.
        assertTrue(file.getName().endsWith(".jpg") && bytes[0] == (byte) 0x89 && new String(bytes, 1, 3).equals("PNG"));
        assertNotNull(BitmapFactory.decodeFile(file.getPath()));
        // The media scan must name exactly the saved file's Uri.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().anyMatch(i ->
                Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(i.getAction()) && Uri.fromFile(file).equals(i.getData())));
        Image_PreView_Activity preview = Flow.next(editor);
        assertNotNull(((ImageView) preview.findViewById(R.id.preview_image)).getDrawable());
    }

    @Test
    public void previewSharesToWhatsAppIfInstalled() throws Exception {
        Second_Activity editor = Flow.editor();
        editor.findViewById(R.id.framedone).performClick();
        Image_PreView_Activity preview = Flow.next(editor);
        preview.findViewById(R.id.btn_whatsapp).performClick();
        // Without the package installed, only a toast appears and nothing is started.
        assertEquals("WhatsApp not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(preview).getNextStartedActivity());
        install("com.whatsapp");
        preview.findViewById(R.id.btn_whatsapp).performClick();
        // The preview shares the path held in cachedPath.
        assertSendsImage(shadowOf(preview).getNextStartedActivity(), "com.whatsapp", AppConstants.cachedPath);
    }

    @Test
    public void creationsListsSavesAndOpensTappedOne() throws Exception {
        Gridview_Folder_Activity grid = creations(2);
        GridView cells = grid.findViewById(R.id.gridview);
        assertEquals(2, cells.getAdapter().getCount());
        // Cell 1 is the newer save, whose path equals cachedPath, the last one saved, so
        // sourceName is set to the tapped cell's path.
        cells.performItemClick(cells.getChildAt(1), 1, 1);
        assertEquals(AppConstants.cachedPath, AppConstants.sourceName); // the newer save
        Fullview_Activity full = Flow.next(grid);
        assertNotNull(((ImageView) full.findViewById(R.id.ShowImage)).getDrawable());
    }

    @Test
    public void creationsEmptyWithoutSaves() throws Exception {
        // With no folder at all, the grid must still open and show zero cells.
        assertFalse(folder.exists());
        GridView cells = creations(0).findViewById(R.id.gridview);
        assertEquals(0, cells.getAdapter().getCount());
    }

    @Test
    public void fullviewSharesToAppsAndChooser() throws Exception {
        Fullview_Activity full = fullview();
        full.findViewById(R.id.btnTwitter).performClick();
        assertEquals("Twitter not installed", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(full).getNextStartedActivity());
        int[] buttons = {R.id.btnFacebook, R.id.btnTwitter, R.id.whatsapp};
        String[] packages = {"com.facebook.katana", "com.twitter.android", "com.whatsapp"};
        // Each package is installed just before its button is clicked, so each click must target
        // that package.
        for (int i = 0; i < 3; i++) {
            install(packages[i]);
            full.findViewById(buttons[i]).performClick();
            assertSendsImage(shadowOf(full).getNextStartedActivity(), packages[i], AppConstants.sourceName);
        }
        // The generic share wraps a send with no package in a chooser.
        full.findViewById(R.id.btnShare).performClick();
        Intent chooser = shadowOf(full).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertSendsImage(chooser.getParcelableExtra(Intent.EXTRA_INTENT), null, AppConstants.sourceName);
    }

    @Test
    public void fullviewMenuSharesAppRateToastsAndBackReturns() throws Exception {
        Fullview_Activity full = fullview();
        Toolbar bar = full.findViewById(R.id.toolbar);
        full.onOptionsItemSelected(bar.getMenu().findItem(R.id.share_app));
        Intent share = shadowOf(full).getNextStartedActivity();
        // Joining action, type and text lets one comparison cover all three.
        assertEquals(Intent.ACTION_SEND + " text/plain " + AppConstants.shareMessage + AppConstants.playStoreUrl,
                share.getAction() + " " + share.getType() + " " + share.getStringExtra(Intent.EXTRA_TEXT));
        shadowOf(app).checkActivities(true);
        full.onOptionsItemSelected(bar.getMenu().findItem(R.id.rate_us));
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        // The failed rate attempt starts nothing.
        assertNull(shadowOf(full).getNextStartedActivity());
        full.onBackPressed();
        Intent back = shadowOf(full).getNextStartedActivity();
        assertEquals(Gridview_Folder_Activity.class.getName(), back.getComponent().getClassName());
        // Back is expected both to start the creations grid with CLEAR_TOP and to finish the full
        // view.
        assertTrue((back.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0 && full.isFinishing());
    }

    private void assertSendsImage(Intent send, String pkg, String path) {
        // Image shares put a space between the message and the store link, unlike the app share
        // text.
        assertEquals(Intent.ACTION_SEND + " image/jpeg " + pkg + " " + AppConstants.shareMessage + " " + AppConstants.playStoreUrl,
                send.getAction() + " " + send.getType() + " " + send.getPackage() + " " + send.getStringExtra(Intent.EXTRA_TEXT));
        // Uri equality depends on both sides using the same provider roots, which the cache reset
        // at setup ensures.
        assertEquals(FileProvider.getUriForFile(app, "com.lorvera.newspaperphotos.provider", new File(path)),
                send.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    private void install(String pkg) {
        // The lookup registered is the main launcher intent limited to the package, which is what
        // the app is expected to query.
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg), ShadowResolveInfo.newResolveInfo(pkg, pkg));
    }

    /** Home, n saves, my creations. */
    private static Gridview_Folder_Activity creations(int saves) throws Exception {
        Activity home = Flow.home();
        if (saves > 0) {
            // Every save goes through one editor opened on the first frame.
            home.findViewById(R.id.btn_start).performClick();
            Second_Activity editor = Flow.tapFrame(Flow.next(home), 0);
            for (int i = 0; i < saves; i++) {
                // Without the pause, two saves in the same millisecond could get the same name.
                Thread.sleep(2); // names hold the save time in ms
                editor.findViewById(R.id.framedone).performClick();
            }
        }
        // Home is still alive, so its creations button opens the grid after the saves.
        home.findViewById(R.id.btn_creations).performClick();
        Gridview_Folder_Activity grid = Flow.next(home);
        // The shadow's queue of started activities is shared, so the previews opened by the saves
        // are cleared first.
        shadowOf(grid).clearNextStartedActivities(); // the editor's previews
        return grid;
    }

    private static Fullview_Activity fullview() throws Exception {
        Gridview_Folder_Activity grid = creations(2);
        GridView cells = grid.findViewById(R.id.gridview);
        // Cell 0 is the older save, so sourceName differs from cachedPath and shares must use the
        // tapped image.
        cells.performItemClick(cells.getChildAt(0), 0, 0); // not the last save, cachedPath
        return Flow.next(grid);
    }
}
