package com.jalvino.game.common.types;

public class Constants {
    /**
     * The fixed string that request keys are made from; the game server must use the same one.
     */
    public static final String ecodeStr = "YOUR_ENCODE_STRING";
}
