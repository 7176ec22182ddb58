package com.jalvino.game.sdk;

import android.app.Activity;

import org.json.JSONObject;

public interface ShareComponent {

    void init(Activity context, String listener);

    void share(JSONObject json);

}
