/*
 * Collects feedback text and an optional phone number and posts them to the feedback endpoint. On
 * submit the request map is built first. The content must then be non-empty, and any phone entered
 * must pass Utils.isPhoneNumber, before the network client is configured and the request is sent.
 * The loading indicator shown before the request is closed in both result callbacks, and success
 * clears the text and finishes the screen.
 */
package com.bririvik.vedioclean.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.welsalia.frame.base.BaseObserver;
import com.welsalia.frame.common.GlobalConstant;
import com.welsalia.frame.http.HttpResult;
import com.welsalia.frame.rxbase.utils.RxView;
import com.welsalia.frame.utils.Utils;
import com.welsalia.frame.view.HeaderLayout;
import com.google.gson.Gson;
import com.bririvik.vedioclean.App;
import com.bririvik.vedioclean.R;
import com.bririvik.vedioclean.util.ChannelUtil;
import com.bririvik.vedioclean.utils.PackageUtils;
import toast.ToastUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import ren.yale.android.retrofitcachelibrx2.RetrofitCache;

public class FeedBackActivity extends BaseAdActivity {

    HeaderLayout header_layout;

    EditText edit_feedback_cont,edit_phone;

    TextView tv_handle_submit;

    @Override
    protected int getLayoutId() {
        return R.layout.lv_activity_feedback;
    }

    @Override
    protected void onViewCreated(Bundle savedInstanceState) {
        header_layout = findViewById(R.id.header_layout);
        edit_feedback_cont = findViewById(R.id.edit_feedback_cont);
        edit_phone = findViewById(R.id.edit_phone);
        tv_handle_submit = findViewById(R.id.tv_handle_submit);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initEvent() {
        super.initEvent();

        //返回
        header_layout.setOnLeftImageViewClickListener(new HeaderLayout.OnLeftClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
        //提交反馈客服
        RxView.setOnClickListeners(new RxView.Action1<View>() {
            @Override
            public void onClick(View v) {
                switch (v.getId()){

                    case R.id.tv_handle_submit:
                        // Both inputs are trimmed, so content made only of spaces counts as empty.
                        String feedback_cont = edit_feedback_cont.getText().toString().trim();
                        String phone = edit_phone.getText().toString().trim();
                        // The body carries the app id, channel, trimmed content, device number,
                        // version code and phone; the map is built before validation, so it is
                        // logged even for rejected input.
                        Map<String,Object> map = new HashMap<>();
                        map.put("appId","YOUR_APP_ID");
                        map.put("channel",ChannelUtil.getUmengChannel(getApplicationContext()));
                        map.put("content",feedback_cont);
                        map.put("deviceNumber", App.getInstance().getDeviceNum());
                        map.put("mjVersion",PackageUtils.getVersionCode(getApplicationContext()));
                        map.put("phone",phone);
                        Log.e("phone",phone);
                        Log.e("TAG","versionCode:"+new Gson().toJson(map));
                        if (Utils.isEmpty(feedback_cont)) {
                            ToastUtils.show(mContext, "提交反馈内容不能为空");
                        }else if (Utils.isNotEmpty(phone) && !Utils.isPhoneNumber(phone)){
                            ToastUtils.show(mContext, "请输入正确的手机号");
                        }else{
                            // Client setup runs on every valid submit, before updateApiServer()
                            // and the call: GlobalConstant first, then RetrofitCache with a 10
                            // second default and an interceptor listener that returns false.
                            GlobalConstant.init("");
                            RetrofitCache.getInstance().init(mContext).setDefaultTimeUnit(TimeUnit.SECONDS).setDefaultTime(10);
                            RetrofitCache.getInstance().setCacheInterceptorListener((request, response) -> false);
                            updateApiServer();
                            showLoading("提交中...");
                            addDisposable(apiServer.feedback(Utils.getRequestBody(map)), new BaseObserver<HttpResult>(null,false) {

                                @Override
                                public void onSuccess(HttpResult result) {
                                    // closeLoading() runs first in both callbacks, so the
                                    // indicator goes away whether the request succeeds or fails.
                                    closeLoading();
                                    edit_feedback_cont.setText("");
                                    ToastUtils.show(mContext, "提交成功,感谢您的意见！");
                                    finish();
                                }

                                @Override
                                public void onError(int code, String msg) {
                                    closeLoading();
                                    // The error message is shown as it is, and the form keeps its
                                    // content for another try.
                                    ToastUtils.show(mContext, msg);
                                }

                            });
                        }

                        break;

                }

            }
        }, tv_handle_submit);

    }
}
