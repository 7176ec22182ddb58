// Stand-in for the Facebook SDK (a sign-in and sharing service, not rebuilt here).
// Routes an activity result to the callback registered for its request code: an error message in
// the data calls onError, RESULT_OK onSuccess with the result made from the data, else onCancel.
package com.facebook;

import android.app.Activity;
import android.content.Intent;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;

public class CallbackManagerImpl implements CallbackManager {
    public static final String EXTRA_ERROR_MESSAGE = "error_message";
    private final Map<Integer, BiConsumer<Integer, Intent>> callbacks = new HashMap<Integer, BiConsumer<Integer, Intent>>();

    public <RESULT> void registerCallback(int requestCode, FacebookCallback<RESULT> callback, Function<Intent, RESULT> result) {
        callbacks.put(requestCode, (resultCode, data) -> {
            if (data != null && data.hasExtra(EXTRA_ERROR_MESSAGE)) {
                callback.onError(new FacebookException(data.getStringExtra(EXTRA_ERROR_MESSAGE)));
            } else if (resultCode == Activity.RESULT_OK) {
                callback.onSuccess(result.apply(data));
            } else {
                callback.onCancel();
            }
        });
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        BiConsumer<Integer, Intent> callback = callbacks.get(requestCode);
        if (callback == null) {
            return false;
        }
        callback.accept(resultCode, data);
        return true;
    }
}
