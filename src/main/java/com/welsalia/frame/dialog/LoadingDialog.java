package com.welsalia.frame.dialog;

import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.welsalia.frame.R;
import com.welsalia.frame.utils.Utils;
import com.bririvik.vedioclean.module.dialog.BaseDialog;
import com.bririvik.vedioclean.module.dialog.ViewHolder;

/**
 * Describe : 加载框
 */
public class LoadingDialog extends BaseDialog {


    ImageView iv_progress;
    TextView tv_show_progress;
    String loading_msg = "";

    /**
     * The message travels in the arguments bundle under "msg" so bindView can read it back.
     */
    public static LoadingDialog buildDialog(String msg) {
        LoadingDialog dialog = new LoadingDialog();
        Bundle bundle = new Bundle();
        bundle.putString("msg", msg);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_download_layout;
    }

    @Override
    public void bindView(ViewHolder holder, BaseDialog dialog) {
        Bundle bundle = dialog.getArguments();
        if (bundle != null) {
            // A missing key gives null; the isNotEmpty check below then keeps the layout's default
            // text.
            loading_msg = bundle.getString("msg");
        }
        iv_progress = (ImageView) holder.getView(R.id.iv_progress);
        tv_show_progress = (TextView) holder.getView(R.id.tv_show_progress);
        if (Utils.isNotEmpty(loading_msg)) {
            tv_show_progress.setText(loading_msg);
        }
        loadProgressAnimation();
    }


    /**
     * Valid only after bindView has bound tv_show_progress. 100 shows the completion text; any
     * other value is shown as a percent, e.g. 42 gives 下载中：42%.
     */
    public void setProgress(int progress) {
        if (progress == 100) {
            tv_show_progress.setText("下载成功");
        } else {
            tv_show_progress.setText("下载中：" + progress + "%");
        }
    }

    AnimationSet animationSet;

    /**
     * animationSet is built in bindView, so that must have run before onStart.
     */
    @Override
    public void onStart() {
        super.onStart();
        iv_progress.startAnimation(animationSet);
    }


    private void loadProgressAnimation() {
        animationSet = new AnimationSet(true);
        // Turns 0 to 359 degrees about the view centre (0.5 of its own width and height), one turn
        // per 1000 ms, at constant speed, repeating forever.
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 359f, //旋转角度
                Animation.RELATIVE_TO_SELF,  //基准，相对于自身进行动画
                0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE); //无限循环
        rotateAnimation.setStartOffset(0);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());//匀速转动
        animationSet.addAnimation(rotateAnimation);
    }
}
