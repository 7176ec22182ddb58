/*
 * Sends game events to the Facebook app-events logger, turning the data string into parameters
 * with DataCollectionComponent.toParameters.
 */
package com.jalvino.facebook;

import com.facebook.appevents.AppEventsLogger;
import com.jalvino.game.common.context.AppContext;
import com.jalvino.game.util.DataCollectionComponent;

public class FacebookDataCollectionComponent implements DataCollectionComponent {

    private AppEventsLogger logger = null;

    public FacebookDataCollectionComponent() {
    }

    @Override
    public void init() {
        // The logger exists only after this runs, so init must precede addEvent.
        logger = AppEventsLogger.newLogger(AppContext.getInstance().getContext());
    }

    @Override
    public void addEvent(String type, String data) {
        logger.logEvent(type, DataCollectionComponent.toParameters(data));
    }
}
