/*
 * Channel component with an empty init; SdkManager.initSdk calls it first.
 */
package com.jalvino.game.sdk;

public class SdkChannelComponent {
    public void init() {
    }
}
