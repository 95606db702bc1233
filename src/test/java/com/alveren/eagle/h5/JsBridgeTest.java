package com.alveren.eagle.h5;

import static com.alveren.eagle.activity.MainWebActivityTest.startGranted;
import static com.alveren.eagle.activity.MainWebActivityTest.webViewOf;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ProviderInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.util.Base64;
import android.webkit.WebView;

import com.alveren.eagle.activity.MainWebActivity;
import com.alveren.eagle.h5.service.MainJsInterfaceAndroidServiceImpl;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lc.libshare.mob.constants.MobConstants;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * The H5 page's native powers, called on the bridge object as the page would, answered through
 * the JavaScript that the web view runs. Downloads come from a server on 127.0.0.1.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class JsBridgeTest {

    /**
     * The saved file must equal these bytes exactly. The .png in the URL decides the saved name's
     * extension.
     */
    private static final byte[] SERVED_IMAGE = {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3};
    private static final String SERVED_TEXT = "report body";

    private HttpServer server;
    private String baseUrl;
    private MainWebActivity activity;
    private WebView webView;
    private MainJsInterfaceAndroidServiceImpl bridge;

    @Before
    public void setUp() throws Exception {
        // FileProvider keeps its roots in a static cache, which would point at an earlier test's
        // data folder in this shared JVM.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // Port 0 lets the system pick a free port, which is read back after start. A backlog of 0
        // means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/img.png", exchange -> respond(exchange, SERVED_IMAGE));
        server.createContext("/report", exchange -> respond(exchange, SERVED_TEXT.getBytes(StandardCharsets.UTF_8)));
        server.start();
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        // Set before the activity starts. imageWithoutUsableStorageTellsJs unmounts it afterwards,
        // so only the save sees the change.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        activity = startGranted();
        webView = webViewOf(activity);
        // The object registered under the name the page uses. Calling it here stands in for a call
        // from the page.
        bridge = (MainJsInterfaceAndroidServiceImpl) shadowOf(webView).getJavascriptInterface("jsOpenAndroidSystem");
    }

    @After
    public void tearDown() {
        // stop(0) returns without waiting for open exchanges.
        server.stop(0);
    }

    private static void respond(com.sun.net.httpserver.HttpExchange exchange, byte[] body) throws java.io.IOException {
        // The length is fixed in advance. For an empty body this would need -1, since 0 means a
        // chunked response.
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** The JSON that the web view handed to the named callback, waiting for background work. */
    private JsonObject awaitCallback(String callback) throws InterruptedException {
        // Polls for up to 500 × 20 ms, about 10 seconds. Each turn idles the main looper so that
        // answers posted from background threads get evaluated.
        for (int i = 0; i < 500; i++) {
            ShadowLooper.idleMainLooper();
            String js = shadowOf(webView).getLastEvaluatedJavascript();
            if (js != null) {
                String prefix = "javascript:" + callback + "(";
                assertTrue(js, js.startsWith(prefix) && js.endsWith(")"));
                // Strips the call around the argument, e.g. "javascript:onCamera({...})" becomes
                // "{...}".
                return JsonParser.parseString(js.substring(prefix.length(), js.length() - 1)).getAsJsonObject();
            }
            Thread.sleep(20);
        }
        throw new AssertionError("no callback to " + callback);
    }

    private static void writeJpeg(File file, int width, int height) throws Exception {
        // The class runs native graphics, so compress writes a real JPEG and bounds decoding later
        // reads its true size.
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF3366CC);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private static void assertFileReturned(JsonObject answer) throws Exception {
        assertEquals(0, answer.get("code").getAsInt());
        JsonObject data = answer.getAsJsonObject("data");
        byte[] file = Files.readAllBytes(new File(data.get("filePath").getAsString()).toPath());
        // The base64 answer must decode to exactly the bytes of the file at filePath.
        assertArrayEquals(file, Base64.decode(data.get("base64Datas").getAsString(), Base64.DEFAULT));
    }

    private static void assertFitsScreen(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        // A width of 0 means the file did not decode. A 1440×2160 photo must shrink at least to
        // half on each side to fit 720×1080.
        assertTrue(bounds.outWidth > 0 && bounds.outWidth <= 720 && bounds.outHeight <= 1080);
    }

    private static void assertAlbumToldOf(String path) {
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .filter(intent -> Intent.ACTION_MEDIA_SCANNER_SCAN_FILE.equals(intent.getAction()))
                .findFirst().orElseThrow(AssertionError::new);
        assertEquals(Uri.fromFile(new File(path)), scan.getData());
    }

    @Test
    public void cameraPhotoIsCompressedAnnouncedAndReturned() throws Exception {
        bridge.intentStartCamera("{\"callbackMethod\":\"onCamera\"}");
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        // The request code tells the camera result apart from the album result, which uses 1015.
        assertEquals(1010, capture.requestCode);
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output goes through FileProvider, which is why setUp clears its root cache.
        assertEquals("com.alveren.eagle.fileprovider", output.getAuthority());

        String path = bridge.getCameraFilePath();
        assertTrue(path.startsWith(new File(activity.getCacheDir(), "guoren/camera").getPath()));
        // The test writes the photo itself, at the path the bridge chose, before the result
        // arrives.
        writeJpeg(new File(path), 1440, 2160);
        // No data comes back. The bridge relies on the path it fixed before starting the camera.
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, null);

        JsonObject answer = awaitCallback("onCamera");
        assertFileReturned(answer);
        assertEquals(path, answer.getAsJsonObject("data").get("filePath").getAsString());
        assertFitsScreen(path);
        assertAlbumToldOf(path);
    }

    @Test
    public void cameraCancelledTellsJs() throws Exception {
        bridge.intentStartCamera("{\"callbackMethod\":\"onCamera\"}");
        ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1001, awaitCallback("onCamera").get("code").getAsInt());
    }

    @Test
    public void albumPickIsCopiedCompressedAndReturned() throws Exception {
        // 2000 pixels wide is over the 720 limit. The answer points at a copy under the cache
        // camera folder, not at this file.
        File picked = new File(activity.getFilesDir(), "picked.jpg");
        writeJpeg(picked, 2000, 1000);
        bridge.intentBrowserPhotoAlbum("{\"callbackMethod\":\"onPhoto\"}");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());
        assertEquals(1015, pick.requestCode);
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));

        JsonObject answer = awaitCallback("onPhoto");
        assertFileReturned(answer);
        String copy = answer.getAsJsonObject("data").get("filePath").getAsString();
        assertTrue(copy.startsWith(new File(activity.getCacheDir(), "guoren/camera").getPath()));
        assertFitsScreen(copy);
    }

    @Test
    public void albumPickFromDownloadsByItsRawIdIsReturned() throws Exception {
        File picked = new File(activity.getFilesDir(), "downloaded.jpg");
        writeJpeg(picked, 200, 100);
        // Registering a downloads documents provider makes the built Uri a document Uri. Its id is
        // "raw:" followed by the absolute path.
        ProviderInfo downloads = new ProviderInfo();
        downloads.packageName = "com.android.providers.downloads";
        downloads.name = "com.android.providers.downloads.DownloadStorageProvider";
        downloads.authority = "com.android.providers.downloads.documents";
        shadowOf(activity.getPackageManager()).addOrUpdateProvider(downloads);
        shadowOf(activity.getPackageManager()).addIntentFilterForProvider(
                new ComponentName(downloads.packageName, downloads.name), new IntentFilter(DocumentsContract.PROVIDER_INTERFACE));

        bridge.intentBrowserPhotoAlbum("{\"callbackMethod\":\"onPhoto\"}");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        Uri document = DocumentsContract.buildDocumentUri(downloads.authority, "raw:" + picked.getPath());
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(document));
        assertFileReturned(awaitCallback("onPhoto"));
    }

    @Test
    public void albumPickThatCannotBeCopiedOrIsCancelledTellsJs() throws Exception {
        bridge.intentBrowserPhotoAlbum("{\"callbackMethod\":\"onPhoto\"}");
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        // This file is never created, so copying it fails.
        Uri missing = Uri.fromFile(new File(activity.getFilesDir(), "gone.jpg"));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(missing));
        assertEquals(1101, awaitCallback("onPhoto").get("code").getAsInt());

        // The same pick intent is reused for the cancel. This answer replaces the earlier one as
        // the last evaluated script.
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        assertEquals(1102, awaitCallback("onPhoto").get("code").getAsInt());
    }

    @Test
    public void imageIsDownloadedIntoTheAlbum() throws Exception {
        bridge.imgSaveToPhoneAlbum("{\"callbackMethod\":\"onSaved\",\"imgUrl\":\"" + baseUrl + "/img.png\"}");
        assertEquals(0, awaitCallback("onSaved").get("code").getAsInt());
        File commonDir = new File(Environment.getExternalStorageDirectory(), "guoren/dowload/common");
        // Exactly one file is expected, so the folder holds only this save.
        File[] saved = commonDir.listFiles();
        assertEquals(1, saved.length);
        assertTrue(saved[0].getName().endsWith(".png"));
        assertArrayEquals(SERVED_IMAGE, Files.readAllBytes(saved[0].toPath()));
        assertAlbumToldOf(saved[0].getPath());
    }

    @Test
    public void imageThatFailsToDownloadTellsJs() throws Exception {
        // No context matches /missing.png, so the server answers 404.
        bridge.imgSaveToPhoneAlbum("{\"callbackMethod\":\"onSaved\",\"imgUrl\":\"" + baseUrl + "/missing.png\"}");
        assertEquals(2002, awaitCallback("onSaved").get("code").getAsInt());
    }

    @Test
    public void imageWithoutUsableStorageTellsJs() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_UNMOUNTED);
        bridge.imgSaveToPhoneAlbum("{\"callbackMethod\":\"onSaved\",\"imgUrl\":\"" + baseUrl + "/img.png\"}");
        assertEquals(2003, awaitCallback("onSaved").get("code").getAsInt());
    }

    @Test
    public void fileIsDownloadedWithItsFormatAndReturned() throws Exception {
        bridge.downloadSaveToLocal("{\"callbackMethod\":\"onDown\",\"downUrl\":\"" + baseUrl + "/report\",\"format\":\"txt\"}");
        JsonObject answer = awaitCallback("onDown");
        assertFileReturned(answer);
        String path = answer.getAsJsonObject("data").get("filePath").getAsString();
        assertTrue(path.endsWith(".txt"));
        assertEquals(SERVED_TEXT, new String(Files.readAllBytes(new File(path).toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void fileThatFailsToDownloadTellsJsOfTheError() throws Exception {
        bridge.downloadSaveToLocal("{\"callbackMethod\":\"onDown\",\"downUrl\":\"" + baseUrl + "/missing\",\"format\":\"txt\"}");
        assertEquals(2102, awaitCallback("onDown").get("code").getAsInt());
    }

    @Test
    public void shareHandsContentWithDefaultImageToTheShareSheet() {
        // The JSON carries no image, so the default share image URL must appear in the text.
        bridge.shareToThridPlatfrom("{\"title\":\"Eagle\",\"text\":\"look at this\",\"url\":\"https://h5.app.example/a\"}");
        Intent chooser = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("Eagle", send.getStringExtra(Intent.EXTRA_SUBJECT));
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.contains("look at this") && text.contains("https://h5.app.example/a")
                && text.contains(MobConstants.SHARE_IMG_URL));
    }

    @Test
    public void emptyJsonIsIgnoredAndRepeatsWithinOneSecondAreDropped() throws Exception {
        // An empty string produces no callback at all.
        bridge.imgSaveToPhoneAlbum("");
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(webView).getLastEvaluatedJavascript());

        // The pause puts the next calls outside the one-second window left by the call above. Of
        // the two back-to-back calls, only the first starts an activity.
        Thread.sleep(1000);
        bridge.intentBrowserPhotoAlbum("{\"callbackMethod\":\"onPhoto\"}");
        bridge.intentBrowserPhotoAlbum("{\"callbackMethod\":\"onPhoto\"}");
        assertEquals(1015, shadowOf(activity).getNextStartedActivityForResult().requestCode);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
    }
}
