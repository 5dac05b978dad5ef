package adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;

/**
 * The binding adapters the layouts use for clicks, visibility, images and round backgrounds.
 */
public class ViewStateBindingAdapter {

    /**
     * @param unused an optional attribute no layout of this app sets
     */
    public static void setOnClick(View view, View.OnClickListener listener, Object unused) {
        view.setOnClickListener(listener);
    }

    /**
     * Shows the view, or hides it (GONE).
     *
     * @param unused1 optional attributes no layout of this app sets
     */
    public static void setVisible(View view, boolean visible, Object unused1, Object unused2, Object unused3) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Loads an image url, with optional placeholder and error drawables. */
    public static void setImageUrl(ImageView view, String url, Drawable placeholder, Drawable error) {
        Glide.with(view).load(url).placeholder(placeholder).error(error).into(view);
    }

    /** Fill colour of a QMUI round view's background. */
    public static void setRoundBackgroundColor(View view, int color) {
        Drawable background = view.getBackground();
        if (background instanceof QMUIRoundButtonDrawable) {
            ((QMUIRoundButtonDrawable) background).setBgData(android.content.res.ColorStateList.valueOf(color));
        }
    }

    /** Border colour of a QMUI round view's background. */
    public static void setRoundBorderColor(View view, int color) {
        Drawable background = view.getBackground();
        if (background instanceof QMUIRoundButtonDrawable) {
            ((QMUIRoundButtonDrawable) background).setStrokeColors(android.content.res.ColorStateList.valueOf(color));
        }
    }

    /** Paint flags of a text, e.g. {@link android.graphics.Paint#STRIKE_THRU_TEXT_FLAG}. */
    public static void setPaintFlags(TextView view, int flags) {
        view.setPaintFlags(view.getPaintFlags() | flags);
    }
}
