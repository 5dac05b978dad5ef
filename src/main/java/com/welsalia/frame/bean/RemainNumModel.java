package com.welsalia.frame.bean;

/**
 * API.remain: the free count left after one was spent.
 */
public class RemainNumModel {
    private int remainApiNum;

    public int getRemainApiNum() {
        return remainApiNum;
    }
}
