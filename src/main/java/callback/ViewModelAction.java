package callback;

import android.view.View;

/**
 * A click listener that reports the click to its callback with the id of the binding expression it stands for.
 */
public final class ViewModelAction implements View.OnClickListener {

    private final ActionCallback mListener;
    private final int mSourceId;

    public ViewModelAction(ActionCallback listener, int sourceId) {
        mListener = listener;
        mSourceId = sourceId;
    }

    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
    }

    public interface ActionCallback {
        void _internalCallbackOnClick(int sourceId, View callbackArg_0);
    }
}
