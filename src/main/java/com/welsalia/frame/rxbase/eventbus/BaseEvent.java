package com.welsalia.frame.rxbase.eventbus;

/**
 * An app-wide event told apart by its type (e.g. 2 a work was saved, 3 and 4 switch the main tab,
 * 6 the app went to the background).
 */
public class BaseEvent<T> {
    private final int type;

    public BaseEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
