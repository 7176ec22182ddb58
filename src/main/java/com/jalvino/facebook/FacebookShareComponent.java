/*
 * Facebook share component driven by JSON events. share keeps the event's listener retained with
 * PSJNIHelper and opens a ShareDialog for a photo read from imagePath or, if that is empty, a link
 * from url. It reports success, cancel or error by passing a JSON object carrying that listener to
 * PSJNIHelper.callLuaFunction. The dialog's callback is registered on FacebookUtil's shared
 * CallbackManager, which AppActivity feeds through onActivityResult, and init must run first to
 * supply the activity and that manager.
 */
package com.jalvino.facebook;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.Sharer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.model.SharePhoto;
import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;
import com.jalvino.game.sdk.ShareComponent;

import org.cocos2dx.utils.PSJNIHelper;
import org.json.JSONException;
import org.json.JSONObject;

public class FacebookShareComponent implements ShareComponent {
    /**
     * Name of the callback most recently retained with PSJNIHelper; it is released before the next
     * share replaces it.
     */
    protected String listener;
    private ShareDialog shareDialog;
    private CallbackManager callbackManager;
    private Activity context;

    public FacebookShareComponent() {
    }

    @Override
    public void init(Activity context, String channel) {
        this.context = context;
        callbackManager = FacebookUtil.getInstance().getCallbackManager();
    }


    @Override
    public void share(JSONObject eventObject) {
        // Each share releases the previous listener before retaining the new one, so one component
        // holds at most one at a time.
        if (listener != null) {
            PSJNIHelper.releaseFunction(listener);
            listener = null;
        }
        // optString gives an empty name for a missing listener, and that name is still retained.
        listener = eventObject.optString("listener");
        PSJNIHelper.retainFunction(listener);

        String desc = eventObject.optString("desc");
        String url = eventObject.optString("url");
        String imagePath = eventObject.optString("imagePath");
        // A new dialog and callback are created on every call, all on the same CallbackManager.
        shareDialog = new ShareDialog(this.context);
        shareDialog.registerCallback(callbackManager, new FacebookCallback<Sharer.Result>() {
            @Override
            public void onSuccess(Sharer.Result result) {
                JSONObject jsonObject = new JSONObject();
                try {
                    // Callbacks read the listener field when they fire, not when they were
                    // registered, so a later share changes which listener they report.
                    jsonObject.putOpt("listener", listener);
                    jsonObject.putOpt("isSuccess", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PSJNIHelper.callLuaFunction(jsonObject);
            }

            @Override
            public void onCancel() {
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.putOpt("listener", listener);
                    jsonObject.putOpt("isCancel", 1);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PSJNIHelper.callLuaFunction(jsonObject);
            }

            @Override
            public void onError(FacebookException error) {
                // An error result carries only the listener, with neither isSuccess nor isCancel.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.putOpt("listener", listener);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                PSJNIHelper.callLuaFunction(jsonObject);
            }
        });
        // imagePath takes priority over url; when both are empty no dialog opens, and the retained
        // listener is never called.
        if (!imagePath.equals("")) {
            Bitmap img = BitmapFactory.decodeFile(imagePath);
            SharePhoto photo = new SharePhoto.Builder()
                    .setBitmap(img)
                    .build();
            SharePhotoContent content = new SharePhotoContent.Builder()
                    .addPhoto(photo)
                    .build();
            shareDialog.show(content);

        } else if (!url.equals("")) {
            ShareLinkContent content = new ShareLinkContent.Builder()
                    .setContentUrl(Uri.parse(url))
                    .build();
            shareDialog.show(content);

        }
    }
}
