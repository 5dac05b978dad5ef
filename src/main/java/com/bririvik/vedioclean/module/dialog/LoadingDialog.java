/*
 * Shows a spinning image and a text line. newInstance stores the message in the arguments;
 * bindView reads it back, looks up both views and builds the rotation; onStart starts the rotation
 * after the base class has sized the window. setMessage and setProgress update the text later, and
 * change nothing on screen while the text view is unbound.
 */
package com.bririvik.vedioclean.module.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.bririvik.vedioclean.R;

public class LoadingDialog extends BaseDialog{

    public ImageView progressView;
    public TextView messageView;

    public AnimationSet animationSet;

    public String message;

    public static LoadingDialog newInstance(String msg) {
        LoadingDialog mDialog = new LoadingDialog();
        Bundle args = new Bundle();
        args.putString("msg", msg);
        mDialog.setArguments(args);
        return mDialog;
    }


    @Override
    public int getLayoutId() {
        return R.layout.dialog_loading_layout;
    }


    public final void initRotation() {
        animationSet = new AnimationSet(true);
        // One full turn every 1000 ms about the image's own centre (pivot 0.5, 0.5 relative to
        // itself), repeating without end until the animation is cleared.
        RotateAnimation rotate = new RotateAnimation(0f, 359f, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setRepeatCount(Animation.INFINITE);
        rotate.setStartOffset(0);
        rotate.setDuration(1000);
        animationSet.addAnimation(rotate);
    }

    public void setMessage(String msg) {
        // An empty or null message is ignored. A message set before bindView has set messageView
        // is shown by the next progress.
        if (!TextUtils.isEmpty(msg)) {
            this.message = msg;
            if (this.messageView != null) {
                this.messageView.setText(msg);
            }
        }
    }

    /**
     * percent is neither stored nor clamped. Exactly 100 shows the completion text; any other
     * value shows the message, a full-width colon and the number, so "Loading" with 42 gives
     * "Loading：42%".
     */
    public void setProgress(int percent) {
        if (this.messageView != null) {
            if (percent == 100) {//加载完成
                this.messageView.setText("加载完成!~");
            } else {
                this.messageView.setText(message + "：" + percent + "%");
            }
        }
    }


    @Override
    public void bindView(ViewHolder holder, BaseDialog dialog) {
        Bundle args = dialog.getArguments();
        if (args != null) message = args.getString("msg");

        this.progressView = holder.getView(R.id.iv_progress);
        this.messageView = holder.getView(R.id.tv_loading_msg);

        if (!TextUtils.isEmpty(message)) this.messageView.setText(message);

        initRotation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // progressView and animationSet are assigned in bindView during onCreateView, which runs
        // before onStart.
        this.progressView.startAnimation(animationSet);
    }
}
