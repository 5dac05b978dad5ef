package com.welsalia.frame.bean;

/**
 * One switch of AdData: the operation name and its status while auditing and while online ("" or
 * "0" is off).
 */
public class AdOpList {
    private String operation;
    private String auditStatus;
    private String onlineStatus;

    public String getOperation() {
        return operation;
    }

    public String getAuditStatus() {
        return auditStatus;
    }

    public String getOnlineStatus() {
        return onlineStatus;
    }
}
