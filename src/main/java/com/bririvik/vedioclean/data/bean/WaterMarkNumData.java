package com.bririvik.vedioclean.data.bean;

/**
 * The server's envelope around a device's free-parse count ({"code", "msg", "data"}).
 */
public class WaterMarkNumData {
    private WaterMarkNumModel data;

    public WaterMarkNumModel getData() { return data; }
}
