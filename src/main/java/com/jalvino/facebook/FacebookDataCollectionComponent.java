package com.jalvino.facebook;

import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.jalvino.game.common.context.AppContext;
import com.jalvino.game.util.DataCollectionComponent;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class FacebookDataCollectionComponent implements DataCollectionComponent {

    private AppEventsLogger logger = null;

    public FacebookDataCollectionComponent() {
    }

    @Override
    public void init() {
        // init must run before addEvent. Until then logger is null and logEvent throws
        // NullPointerException.
        logger = AppEventsLogger.newLogger(AppContext.getInstance().getContext());
    }

    @Override
    public void addEvent(String type, String data) {
        Bundle parameters = new Bundle();

        // Each top-level JSON value is stored as a string by getString. On invalid JSON the event
        // is still logged, with only the parameters copied so far.
        try {
            JSONObject obj = new JSONObject(data);
            Iterator<String> itr = obj.keys();
            while (itr.hasNext()) {
                String key = itr.next();
                String val = obj.getString(key);
                parameters.putString(key, val);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        logger.logEvent(type, parameters);
    }
}
