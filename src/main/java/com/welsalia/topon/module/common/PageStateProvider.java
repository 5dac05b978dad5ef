package com.welsalia.topon.module.common;

/**
 * A page that tells the ad helpers whether it is in front; they show an ad only then.
 */
public interface PageStateProvider {
    PageState getPageState();
}
