/*
 * Checks file and intent helpers against Robolectric's application, its external-storage shadow
 * and its activity shadows. It covers path joining, cache-file creation, download-file naming
 * under external storage, dial and SMS intents, the callback share, and BaseUIModuleManager's
 * name-to-id lookup. Started intents are read back with getNextStartedActivity, one per call, in
 * the order they were started.
 */
package com.lc.baseui.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.alveren.eagle.R;
import com.lc.baseui.module.ui.BaseUIModuleManager;
import com.lc.baseui.tools.data.CachePathUtil;
import com.lc.baseui.tools.data.ExternalPathUtil;
import com.lc.baseui.tools.intent.IntentCommonUtil;
import com.lc.libshare.mob.bean.MobShareParam;
import com.lc.libshare.mob.manager.MobShareManager;
import com.lc.li.http.util.FileHttpUtil;
import com.lc.module.file.FileModuleManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;

/**
 * File paths, system intents, the callback share and the app's resource-name lookup.
 */
@RunWith(RobolectricTestRunner.class)
public class FilesAndIntentsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void pathPartsJoinWithOneSeparator() {
        // A separator on both sides collapses to one, and a separator on neither side is added.
        assertEquals("/a/b.txt", FileHttpUtil.createFileAbsoulte("/a/", "/b.txt"));
        assertEquals("/a/b.txt", FileHttpUtil.createFileAbsoulte("/a", "b.txt"));
        assertEquals("//b", FileHttpUtil.createFileAbsoulte("/", "b"));
        // An empty directory part or a null name gives null instead of a path.
        assertNull(FileHttpUtil.createFileAbsoulte("", "b"));
        assertNull(FileHttpUtil.createFileAbsoulte("/a", null));
    }

    @Test
    public void createdFilesAreKeptOrEmptiedAsAsked() throws Exception {
        // The relative path, subfolders included, resolves under the app cache directory. The file
        // then gets two bytes so the next calls can show whether it was emptied.
        File file = CachePathUtil.getCacheDirForFilePath(app, "x/y/kept.txt");
        assertEquals(new File(app.getCacheDir(), "x/y/kept.txt").getPath(), file.getPath());
        Files.write(file.toPath(), new byte[]{1, 2});
        // With false, an existing file keeps its content. The directory-and-name form with true
        // keeps the file but empties it to zero length.
        FileHttpUtil.createFile(file.getPath(), false);
        assertEquals(2, file.length());
        FileHttpUtil.createFile(file.getParent(), "kept.txt", true);
        assertTrue(file.exists());
        assertEquals(0, file.length());
    }

    @Test
    public void downloadFilesGoIntoTheirFolderOnlyWithStorage() {
        // Download helpers need mounted storage. Their files go to guoren/dowload/common below the
        // external storage root.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        File common = new File(Environment.getExternalStorageDirectory(), "guoren/dowload/common");
        File jpg = new File(FileModuleManager.commonImgFile("http://host/p.jpg"));
        assertEquals(common, jpg.getParentFile());
        assertTrue(jpg.getName().endsWith(".jpg"));
        // A .jpeg URL gets a .png file name, while a .jpg URL keeps its extension.
        assertTrue(FileModuleManager.commonImgFile("http://host/p.jpeg").endsWith(".png"));
        String saved = FileModuleManager.commonSaveToFile("pdf");
        assertEquals(common, new File(saved).getParentFile());
        assertTrue(saved.endsWith(".pdf"));
        // The index is padded to three digits before an underscore: 12 gives a name starting 012_.
        assertTrue(new File(FileModuleManager.welcomImgFile("http://host/w.png", 12)).getName().startsWith("012_"));

        // With storage unmounted, both the root path and commonSaveToFile are null.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        assertNull(ExternalPathUtil.getExternalForRootPath());
        assertNull(FileModuleManager.commonSaveToFile("pdf"));
    }

    @Test
    public void dialAndMessageOpenTheSystemApps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // ACTION_DIAL with a tel: URI opens the dialer with the number filled in. ACTION_SENDTO
        // with smsto: and the sms_body extra opens a prefilled message.
        IntentCommonUtil.callPhone(activity, "10086");
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());

        IntentCommonUtil.sendMsg(activity, "10086", "hello");
        Intent sms = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:10086", sms.getDataString());
        assertEquals("hello", sms.getStringExtra("sms_body"));
    }

    @Test
    public void shareWithCallbackSendsTheCallersContentToTheShareSheet() {
        // A null param starts no activity.
        MobShareManager.shareToPlatformCallback(null);
        assertNull(shadowOf(app).getNextStartedActivity());
        MobShareManager.shareToPlatformCallback(new MobShareParam("t", null, "body", "https://img.app.example/a.png", "https://h5.app.example/a"));
        // The started intent carries the actual send intent in EXTRA_INTENT. Its subject is the
        // title, and its text contains the body, the image URL and the page URL.
        Intent send = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("t", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("body") && text.contains("https://img.app.example/a.png") && text.contains("https://h5.app.example/a"));
    }

    @Test
    public void appResolvesResourceNamesToIds() {
        // Names resolve to the app's own R ids, and an unknown string name gives 0.
        BaseUIModuleManager manager = BaseUIModuleManager.getInstance();
        assertEquals(R.array.wuxian_title, manager.getResourceArrayField("wuxian_title"));
        assertEquals(R.string.exit_tips, manager.getResourceStringField("exit_tips"));
        assertEquals(0, manager.getResourceStringField("no_such_string"));
    }
}
