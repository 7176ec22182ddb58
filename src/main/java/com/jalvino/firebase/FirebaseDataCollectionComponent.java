/*
 * Sends the game's analytics events to Firebase Analytics, turning each event's data string into
 * parameters through DataCollectionComponent.toParameters.
 */
package com.jalvino.firebase;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.jalvino.game.common.context.AppContext;
import com.jalvino.game.util.DataCollectionComponent;

public class FirebaseDataCollectionComponent implements DataCollectionComponent {

    private FirebaseAnalytics firebaseAnalytics = null;

    @Override
    public void init() {
        // Needs AppContext's context, which GameActivity.onCreate sets; until init runs, addEvent
        // fails on the null field.
        firebaseAnalytics = FirebaseAnalytics.getInstance(AppContext.getInstance().getContext());
    }

    @Override
    public void addEvent(String type, String data) {
        firebaseAnalytics.logEvent(type, DataCollectionComponent.toParameters(data));
    }
}
