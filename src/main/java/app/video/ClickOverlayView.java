/*
 * An abstract frame layout that turns any click on itself into an onStart call on the one listener
 * held in startListener; the setters replace or clear that listener, and a click while it is null
 * does nothing.
 */
package app.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ClickOverlayView extends FrameLayout {
    public OnStartListener startListener;

    public ClickOverlayView(@NonNull Context context) {
        this(context, null);
    }

    public ClickOverlayView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }
    public ClickOverlayView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The click listener is installed in the three-argument constructor, which the other two
        // chain into, and it reads startListener only at click time, so a later setter call takes
        // effect at once.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (startListener != null) {
                    startListener.onStart();
                }
            }
        });
    }

    public void setOnStartListener(OnStartListener startListener) {
        this.startListener = startListener;
    }

    public void clearStartListener() {
        this.startListener = null;
    }

    public interface OnStartListener {
        void onStart();
    }
}
