/*
 * Reads the channel name from the string resources through the context that AppContext holds, so
 * that context must be set first.
 */
package com.jalvino.game.common.document;

import com.jalvino.app.R;
import com.jalvino.game.common.context.AppContext;

public class LTRepository {
    public static String getChannel() {
        return AppContext.getInstance().getContext().getString(R.string.channel);
    }
}
