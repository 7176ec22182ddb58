/*
 * Channel component for SdkManager that only defers to the inherited init.
 */
package com.jalvino.app;

import com.jalvino.game.sdk.SdkChannelComponent;

public class AppChannelComponent extends SdkChannelComponent {
    @Override
    public void init() {
        super.init();
    }
}
