/*
 * Pay component for SdkManager that adds only an empty pay tag.
 */
package com.jalvino.app;

import com.jalvino.game.sdk.SdkPayComponent;

public class AppPayComponent extends SdkPayComponent{

    @Override
    public String getPayTag() {
        return "";
    }
}
