/*
 * Drives AppBridge's Facebook and WhatsApp sharing with JSON requests and checks the intents it
 * starts, the JSON it reports back and the toasts it shows. Facebook shares are answered by
 * replaying the share screen's result with receiveResult. Before each WhatsApp call, Robolectric
 * shadows set storage permissions, the media store's output stream and whether activities resolve,
 * choosing the permission, share or not-installed path.
 */
package com.jalvino.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.CompressFormat;
import android.net.Uri;

import com.facebook.CallbackManagerImpl;
import com.facebook.share.widget.ShareDialog;
import com.jalvino.game.util.AppBridge;
import com.jalvino.game.util.GameConst;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;

public class ShareTest extends GameTest {

    /**
     * Writes a 4x4 PNG into the cache directory and returns its path, so imagePath points at a
     * real readable file.
     */
    private String image() throws Exception {
        File file = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void facebookPhotoShareReportsItsResult() throws Exception {
        // With an imagePath present, the share intent carries a photo list, and its first bitmap
        // must be non-null.
        AppBridge.facebookShare("{\"listener\":\"onShare\",\"url\":\"https://a.example\",\"imagePath\":\"" + image() + "\"}");
        Intent screen = shadowOf(activity).getNextStartedActivity();
        assertEquals(ShareDialog.ACTION_SHARE, screen.getAction());
        assertNotNull(screen.getParcelableArrayListExtra(ShareDialog.EXTRA_PHOTOS).get(0));

        // An empty intent with RESULT_OK reaches onSuccess. Here the reply puts listener before
        // isSuccess, unlike the login replies.
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, new Intent());
        assertEquals("{\"listener\":\"onShare\",\"isSuccess\":1}", lastLuaCall().toString());
    }

    @Test
    public void facebookLinkShareCancelErrorAndNothingToShare() throws Exception {
        AppBridge.facebookShare("{\"listener\":\"onShare\",\"url\":\"https://a.example\"}");
        Intent screen = shadowOf(activity).getNextStartedActivity();
        // Without an imagePath, the url string is parsed into the content URL of a link share.
        assertEquals(Uri.parse("https://a.example"), screen.getParcelableExtra(ShareDialog.EXTRA_CONTENT_URL));
        shadowOf(activity).receiveResult(screen, Activity.RESULT_CANCELED, null);
        assertEquals("{\"listener\":\"onShare\",\"isCancel\":1}", lastLuaCall().toString());

        AppBridge.facebookShare("{\"listener\":\"again\",\"url\":\"https://a.example\"}");
        screen = shadowOf(activity).getNextStartedActivity();
        // An error reply reports only the listener, with neither isSuccess, isCancel nor a
        // message.
        shadowOf(activity).receiveResult(screen, Activity.RESULT_OK, new Intent().putExtra(CallbackManagerImpl.EXTRA_ERROR_MESSAGE, "no"));
        assertEquals("{\"listener\":\"again\"}", lastLuaCall().toString());

        // With neither url nor imagePath, no share screen is started.
        AppBridge.facebookShare("{\"listener\":\"empty\"}");
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void whatsappSharesAnImageOrText() throws Exception {
        // Granting both storage permissions skips the permission request that
        // whatsappAsksForStorageFirst expects.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The device's media store, which takes the inserted image.
        Uri row = Uri.parse("content://media/external/images/media/1");
        // Registering a stream lets the image write to this row succeed, and the test expects this
        // same row as the shared stream.
        shadowOf(activity.getContentResolver()).registerOutputStream(row, new ByteArrayOutputStream());

        AppBridge.whatsappShare("{\"listener\":\"w\",\"desc\":\"hi\",\"imagePath\":\"" + image() + "\"}");
        Intent sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.whatsapp", sent.getPackage());
        // The type is image/jpeg although the source file is a PNG.
        assertEquals("image/jpeg", sent.getType());
        assertEquals(row, sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals("hi", sent.getStringExtra(Intent.EXTRA_TEXT));

        AppBridge.whatsappShare("{\"listener\":\"w\",\"desc\":\"hi\",\"url\":\"https://a.example\"}");
        sent = shadowOf(activity).getNextStartedActivity();
        assertEquals("text/plain", sent.getType());
        assertEquals("hi\nhttps://a.example", sent.getStringExtra(Intent.EXTRA_TEXT));

        // A path to a missing file starts nothing and shows the failure toast instead.
        AppBridge.whatsappShare("{\"listener\":\"w\",\"imagePath\":\"" + activity.getCacheDir() + "/gone.png\"}");
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("The image could not be shared.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void whatsappAsksForStorageFirst() {
        // Without storage permission, the request is made with
        // GameConst.REQUEST_CODE_ASK_WRITE_EXTERNAL_STORAGE. Robolectric records it as a started
        // ACTION_REQUEST_PERMISSIONS activity, and no share intent follows it.
        AppBridge.whatsappShare("{\"listener\":\"w\",\"desc\":\"hi\"}");

        assertEquals(GameConst.REQUEST_CODE_ASK_WRITE_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestCode);
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(activity).getNextStartedActivity().getAction());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void whatsappNotInstalledSaysSo() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // With checkActivities on, starting an intent that no registered activity handles fails,
        // as the com.whatsapp intent does here, which leads to the not-installed toast.
        shadowOf(activity.getApplication()).checkActivities(true);
        AppBridge.whatsappShare("{\"listener\":\"w\",\"desc\":\"hi\"}");

        assertEquals("Whatsapp have not been installed.", ShadowToast.getTextOfLatestToast());
    }
}
