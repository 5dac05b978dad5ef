package com.welsalia.frame.bean;

/**
 * API.commit: how often the committed task has been done.
 */
public class TaskNumModel {
    private int kpiNum;

    public int getKpiNum() {
        return kpiNum;
    }
}
