package com.welsalia.frame.bean;

/**
 * One reward task: id 1 sign-in, 2 watch a video, 3 praise; status true when done, kpiNum how
 * often it was done.
 */
public class TaskBean {
    private int id;
    private boolean status;
    private int kpiNum;

    public int getId() {
        return id;
    }

    public boolean isStatus() {
        return status;
    }

    public int getKpiNum() {
        return kpiNum;
    }
}
