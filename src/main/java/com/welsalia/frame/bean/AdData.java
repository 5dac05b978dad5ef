package com.welsalia.frame.bean;

import java.util.List;

/**
 * Ad configuration from API.info: the app status ("AUDITING" or online) and one switch entry per
 * operation.
 */
public class AdData {
    private String appStatus;
    private List<AdOpList> adOpList;
    private List<AdExtraVo> adExtraVos;
    private AdExtraVo adExtraVo;

    public String getAppStatus() {
        return appStatus;
    }

    public List<AdOpList> getAdOpList() {
        return adOpList;
    }

    public List<AdExtraVo> getAdExtraVos() {
        return adExtraVos;
    }

    public AdExtraVo getAdExtraVo() {
        return adExtraVo;
    }
}
