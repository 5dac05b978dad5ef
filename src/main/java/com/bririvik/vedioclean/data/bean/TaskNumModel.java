package com.bririvik.vedioclean.data.bean;

/**
 * WatermarkApi.commitTaskCash's answer: how often the committed task is done (kpiNum), like the older
 * com.welsalia.frame.bean.TaskNumModel.
 */
public class TaskNumModel {
    private int kpiNum;

    public int getKpiNum() { return kpiNum; }
}
