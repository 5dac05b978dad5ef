package com.welsalia.topon.module.common;

/**
 * Whether the page that asked for an ad is in front of the user.
 */
public enum PageState {
    FOREGROUND,
    BACKGROUND
}
