// Stands in for the video player library's (com.video.player.lib) VideoTextureView, under the name app/video/VideoPlayer calls.
package widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

/**
 * The surface the video is drawn into, sized from the video's own size by the display type: 0 fills the parent
 * (stretched), 1 fills it keeping the ratio and cuts the overflow, 2 (and any other value) fits the whole frame
 * keeping the ratio.
 */
public class VideoTextureView extends TextureView {

    public static final int DISPLAY_TYPE_PARENT = 0;
    public static final int DISPLAY_TYPE_CUT = 1;
    public static final int DISPLAY_TYPE_ORIGINAL = 2;

    private int displayType = DISPLAY_TYPE_ORIGINAL;
    private int videoWidth;
    private int videoHeight;

    public VideoTextureView(Context context) {
        this(context, null);
    }

    public VideoTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVideoDisplayType(int displayType) {
        if (this.displayType != displayType) {
            this.displayType = displayType;
            requestLayout();
        }
    }

    public void setVideoSize(int width, int height) {
        if (width != videoWidth || height != videoHeight) {
            videoWidth = width;
            videoHeight = height;
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (videoWidth <= 0 || videoHeight <= 0 || width <= 0 || height <= 0
                || displayType == DISPLAY_TYPE_PARENT) {
            setMeasuredDimension(width, height);
            return;
        }
        float scaleX = (float) width / videoWidth;
        float scaleY = (float) height / videoHeight;
        float scale = displayType == DISPLAY_TYPE_CUT ? Math.max(scaleX, scaleY) : Math.min(scaleX, scaleY);
        setMeasuredDimension(Math.round(videoWidth * scale), Math.round(videoHeight * scale));
    }
}
