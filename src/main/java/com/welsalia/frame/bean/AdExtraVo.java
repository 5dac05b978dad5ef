/*
 * A nested entry of AdData, with an ad's source and URL read through getters.
 */
package com.welsalia.frame.bean;

public class AdExtraVo {
    private String adSource;
    private String adUrl;

    public String getAdSource() {
        return adSource;
    }

    public String getAdUrl() {
        return adUrl;
    }
}
