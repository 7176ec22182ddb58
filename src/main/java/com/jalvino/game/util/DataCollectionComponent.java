package com.jalvino.game.util;

public interface DataCollectionComponent {
    void init();

    void addEvent(String eventName, String eventContent);
}
