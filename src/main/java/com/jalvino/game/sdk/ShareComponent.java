/*
 * Contract for a share channel: init takes the activity and channel name, and share takes a JSON
 * request.
 */
package com.jalvino.game.sdk;

import android.app.Activity;

import org.json.JSONObject;

public interface ShareComponent {

    void init(Activity context, String channel);

    void share(JSONObject json);

}
