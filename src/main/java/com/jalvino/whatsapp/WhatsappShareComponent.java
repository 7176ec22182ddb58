/*
 * Shares text or an image to WhatsApp through an ACTION_SEND intent limited to the com.whatsapp
 * package. init stores the activity that share uses for the permission check, the media store
 * insert, toasts and starting the intent. share reads listener, desc, url and imagePath from the
 * JSON. A non-empty imagePath selects the image branch; otherwise desc and url become plain text.
 */
package com.jalvino.whatsapp;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.widget.Toast;

import com.common.push.util.Tools;
import com.jalvino.game.sdk.ShareComponent;
import com.jalvino.game.util.GameConst;

import org.cocos2dx.utils.PSJNIHelper;
import org.json.JSONObject;

public class WhatsappShareComponent implements ShareComponent {
    private Activity context;
    protected String listener;

    @Override
    public void init(Activity activity, String channel) {
        this.context = activity;
    }

    @Override
    public void share(JSONObject data) {
        // On Android M and later, missing storage access brings up a permission prompt and this
        // call returns without sharing, so share has to be called again after a grant.
        if (Tools.isAndroidM()) {
            if (!Tools.canReadWriteExternalStorage(context)) {
                ActivityCompat.requestPermissions(context, new String[]
                        {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, GameConst.REQUEST_CODE_ASK_WRITE_EXTERNAL_STORAGE);
                return;
            }
        }

        // The previous Lua listener is released before the new one is retained, so at most one
        // reference is held at a time.
        if (null != listener) {
            PSJNIHelper.releaseFunction(listener);
            listener = null;
        }
        listener = data.optString("listener");
        PSJNIHelper.retainFunction(listener);
        String desc = data.optString("desc");
        String url = data.optString("url");
        String imagePath = data.optString("imagePath");
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setPackage("com.whatsapp");
        if (!imagePath.equals("")) {
            Bitmap imgBitmap = BitmapFactory.decodeFile(imagePath);
            // The decoded image is copied into the media store and shared through the content URI
            // string that comes back. A null result shows a toast and stops, with the new listener
            // still retained.
            String imgBitmapPath = MediaStore.Images.Media.insertImage(context.getContentResolver(), imgBitmap, "title", "share");
            if (imgBitmapPath == null) {
                Toast.makeText(context, "The image could not be shared.", Toast.LENGTH_LONG).show();
                return;
            }
            Uri imageUri = Uri.parse(imgBitmapPath);
            shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
            if (!desc.equals("")) {
                shareIntent.putExtra(Intent.EXTRA_TEXT, desc);
            }
            shareIntent.setType("image/jpeg");
            // Lets WhatsApp read the shared content URI.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            shareIntent.setType("text/plain");
            String message = "";
            // For example, desc "Hi" and url "u" give "Hi\nu"; with an empty desc the message
            // starts with the newline.
            if (!desc.equals("")) {
                message += desc;
            }
            if (!url.equals("")) {
                message += "\n" + url;
            }
            shareIntent.putExtra(Intent.EXTRA_TEXT, message);
        }

        try {
            context.startActivity(shareIntent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "Whatsapp have not been installed.", Toast.LENGTH_LONG).show();
        }
    }
}
