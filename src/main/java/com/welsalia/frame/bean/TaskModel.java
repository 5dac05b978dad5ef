package com.welsalia.frame.bean;

import java.util.List;

/**
 * API.task: the free count left for the device and the state of each reward task.
 */
public class TaskModel {
    private int apiNum;
    private List<TaskBean> tasks;

    public int getApiNum() {
        return apiNum;
    }

    public List<TaskBean> getTasks() {
        return tasks;
    }
}
