/*
 * Data-collection component that passes every init and addEvent call to both the Facebook and the
 * Firebase collectors, in that order, with the same arguments.
 */
package com.jalvino.app;

import com.jalvino.facebook.FacebookDataCollectionComponent;
import com.jalvino.firebase.FirebaseDataCollectionComponent;
import com.jalvino.game.util.DataCollectionComponent;

public class SimpleDataCollectionComponent implements DataCollectionComponent {
    private FacebookDataCollectionComponent facebookDataCollectionComponent = new FacebookDataCollectionComponent();
    private FirebaseDataCollectionComponent firebaseDataCollectionComponent = new FirebaseDataCollectionComponent();

    public void init() {
        // init must run before addEvent, since the Facebook collector creates its logger only in
        // init.
        facebookDataCollectionComponent.init();
        firebaseDataCollectionComponent.init();
    }

    public void addEvent(String type, String data) {
        facebookDataCollectionComponent.addEvent(type, data);
        firebaseDataCollectionComponent.addEvent(type, data);
    }
}
