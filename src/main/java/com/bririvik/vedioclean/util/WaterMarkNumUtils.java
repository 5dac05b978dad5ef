/*
 * Works with a server-side count of watermark uses for this device: reads the remaining count,
 * adds to it, and consumes one. Each request sends the device id as deviceNum. When a response has
 * non-null data, the code stores getApiNum() in MyApplication.waterMarkNum, gives the model to the
 * optional callback, and posts a BaseEvent with code 3002. Responses arrive asynchronously. The
 * onError handlers are empty, so callers get no callback when a request fails. The two permission
 * checks depend on the channel from AhzyLib.INSTANCE.getChannel.
 */
package com.bririvik.vedioclean.util;

import android.app.Activity;
import android.widget.Toast;

import com.welsalia.base.util.DeviceUtils;
import com.welsalia.common.AhzyLib;
import com.alibaba.fastjson.JSON;
import com.bririvik.vedioclean.MyApplication;
import com.bririvik.vedioclean.data.bean.WaterMarkNumData;
import com.bririvik.vedioclean.data.bean.WaterMarkNumModel;
import com.huawei.hms.videoeditor.eventbus.BaseEvent;
import com.huawei.hms.videoeditor.eventbus.EventBusUtils;
import com.zhy.http.okhttp.OkHttpUtils;

import app.constants.ChannelConstants;
import http.HttpHelper;
import http.JsonCallback;
import http.JsonConverter;
import http.ViewModelAction;
import log.LogUtils;
import okhttp3.Call;

public class WaterMarkNumUtils {

    /**
     * 获取剩余水印次数
     * @param context
     */
    public static void getWaterMarkNum(Activity context, final ViewModelAction callback){
        // The device id goes in the query string only; this read sends no deviceNum header.
        HttpHelper.request(ChannelConstants.WATER_MARK_NUM_URL+"?deviceNum="+DeviceUtils.getDeviceId(context),"")
                .addHeader("appId", "")
                .build()
                .execute(new JsonCallback<WaterMarkNumData>(new JsonConverter()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(WaterMarkNumData response, int id) {
                        // A response with null data changes nothing and calls no one.
                        WaterMarkNumModel model = response.getData();
                        LogUtils.d("TAG","model=>"+ JSON.toJSONString(model));
                        if(model!=null){

                            if(callback!=null){
                                callback.onResult(model);
                            }

                            // Here the callback runs before the shared count is updated, while the
                            // add and consume paths update the count first.
                            MyApplication.waterMarkNum.setNum(model.getApiNum());
                            EventBusUtils.sendEvent(new BaseEvent<>(3002));
                        }
                    }
                });
    }

    /**
     * 增加水印次数
     * @param context
     * @param num
     * @param type 0：不签名验证；1：签名验证
     */
    public static void addWaterMarkNum(Activity context, final int num, final int type,final ViewModelAction callback){
        String url = ChannelConstants.ADD_WATER_MARK_NUM_URL+"?deviceNum="+DeviceUtils.getDeviceId(context)+"&num="+num+
                (type>0?"&type="+type:"");


        // The type parameter is added only when type is positive, so type 0 sends none: num 5 with
        // type 1 gives "?deviceNum=...&num=5&type=1".
        String url2 = ChannelConstants.ADD_WATER_MARK_NUM_URL+"?deviceNum="+DeviceUtils.getDeviceId(context)+"&num="+num+
                (type>0?"&type="+type:"");
        HttpHelper.request(url2,"")
                .addHeader("appId", "")
                .addHeader("deviceNum", SignUtils.Companion.encode(DeviceUtils.getDeviceId(context), ""))
                .build()
                .execute(new JsonCallback<WaterMarkNumData>(new JsonConverter()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(WaterMarkNumData response, int id) {
                        WaterMarkNumModel model = response.getData();
                        if(model!=null){

                            MyApplication.waterMarkNum.setNum(model.getApiNum());
                            if(callback!=null){
                                // The sign flag is set only for type 1, and only when a callback
                                // exists to receive it.
                                if(type==1){
                                    model.setSign(true);
                                }
                                callback.onResult(model);
                            }

                            EventBusUtils.sendEvent(new BaseEvent<>(3002));

                            // The toast shows the requested num, not the new total from the
                            // server.
                            Toast.makeText(context,""+num+"",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    public static void consumeWaterMarkNum(Activity context, final ViewModelAction callback){
        // num is fixed at 1, so each call asks the server to consume one use, sent as an HTTP
        // DELETE.
        String url = ChannelConstants.WATER_MARK_NUM_URL+"?deviceNum="+DeviceUtils.getDeviceId(context)+"&num="+1;
        OkHttpUtils.delete().url(url)
                .addHeader("appId", "")
                .addHeader("deviceNum", SignUtils.Companion.encode(DeviceUtils.getDeviceId(context), ""))
                .addHeader("appId", "")
                .build()
                .execute(new JsonCallback<WaterMarkNumData>(new JsonConverter()) {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(WaterMarkNumData response, int id) {
                        WaterMarkNumModel model = response.getData();
                        if(model!=null){

                            MyApplication.waterMarkNum.setNum(model.getApiNum());

                            if(callback!=null){
                                callback.onResult(model);
                            }

                            EventBusUtils.sendEvent(new BaseEvent<>(3002));

                            // Unlike the add path, this toast shows the remaining count returned
                            // by the server.
                            Toast.makeText(context,""+model.getApiNum()+"",Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * True whenever the channel passes VideoUrlUtils.isValidChannel, whatever the VIP state.
     */
    public static boolean hasWaterMarkAuth(Activity context){

        String channelNum = AhzyLib.INSTANCE.getChannel(context);
        return VideoUrlUtils.isValidChannel(channelNum);

    }

    /**
     * Both conditions must hold: isVip is queried only for a valid channel, and any other channel
     * gives false.
     */
    public static boolean hasWaterMarkPermission(Activity context){
        boolean isVip=false;
        AhzyLib ahzyLib = AhzyLib.INSTANCE;
        String channelNum = ahzyLib.getChannel(context);

        if(VideoUrlUtils.isValidChannel(channelNum)){
            isVip = ahzyLib.isVip(context);
        }

        return isVip;
    }
}
