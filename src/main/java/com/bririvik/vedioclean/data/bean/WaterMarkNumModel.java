package com.bririvik.vedioclean.data.bean;

/**
 * A device's free parses left (apiNum) and whether it signed in today (sign), as WatermarkApi.getWatermarkNum answers.
 */
public class WaterMarkNumModel {
    private int apiNum;
    private boolean sign;

    public int getApiNum() { return apiNum; }
    public boolean isSign() { return sign; }
    public void setSign(boolean sign) { this.sign = sign; }
}
