package thumb;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bririvik.vedioclean.data.bean.WMFileEntity;

/**
 * Thumbnails of works and local videos: Glide takes a frame of a video file, or the image itself.
 */
public class ThumbBindingAdapter {

    /** The thumbnail of a saved work: its file for videos and photo sets; audio has none. */
    public static void setThumbModel(ImageView view, WMFileEntity entity) {
        if (entity == null || entity.getResType() == 1) {
            Glide.with(view).clear(view);
            view.setImageDrawable(null);
            return;
        }
        setThumbPath(view, entity.getPath());
    }

    public static void setThumbPath(ImageView view, String path) {
        Glide.with(view).load(path).into(view);
    }
}
