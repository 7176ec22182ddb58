/*
 * Declares an event collector and a helper turning a JSON object's top-level entries into string
 * Bundle parameters.
 */
package com.jalvino.game.util;

import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public interface DataCollectionComponent {
    void init();

    void addEvent(String eventName, String eventContent);

    static Bundle toParameters(String data) {
        Bundle parameters = new Bundle();

        try {
            JSONObject obj = new JSONObject(data);
            Iterator<String> itr = obj.keys();
            while (itr.hasNext()) {
                String key = itr.next();
                String val = obj.getString(key);
                parameters.putString(key, val);
            }
        } catch (JSONException e) {
            // On bad JSON the Bundle is returned empty, or with the entries copied before the
            // failing key.
            e.printStackTrace();
        }
        return parameters;
    }
}
