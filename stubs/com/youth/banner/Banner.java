// Stands in for youth banner 1.x (com.youth.banner, not served) Banner: pages of images shown through the given loader.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * A pager of images: setImages(..).start() builds one page per image, filled by the image loader, with an
 * indicator (style 0 none, 2 or 3 "n/m", others dots; gravity 5 left, 6 centre, 7 right) and, with auto play,
 * turns to the next page every delay, going round; dragging holds it.
 */
public class Banner extends FrameLayout {

    private final ViewPager viewPager;
    private final LinearLayout dotsView;
    private final TextView numberView;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnPage = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1) {
                // Going on from the last page slides back across every page to the first, unlike
                // youth banner 1.x, which adds a page at each end so that auto play keeps moving
                // forward round the loop.
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    private int bannerStyle = 1;
    private ImageLoader imageLoader;
    private int delayTime = 2000;
    private boolean autoPlay = true;
    private int indicatorGravity = 6;
    private List<?> images = new ArrayList<>();
    private boolean started;

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Banner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int pad = dp(8);
        dotsView = new LinearLayout(context);
        dotsView.setPadding(pad, pad, pad, pad);
        addView(dotsView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        numberView = new TextView(context);
        numberView.setTextColor(Color.WHITE);
        numberView.setPadding(pad, pad, pad, pad);
        addView(numberView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    stopAutoPlay();
                } else if (state == ViewPager.SCROLL_STATE_IDLE) {
                    startAutoPlay();
                }
            }
        });
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    public Banner setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
        return this;
    }

    public Banner setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public Banner setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            viewPager.setPageTransformer(true, transformer.getDeclaredConstructor().newInstance());
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("cannot build " + transformer.getName(), e);
        }
        return this;
    }

    public Banner setDelayTime(int delayTime) {
        this.delayTime = delayTime;
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setIndicatorGravity(int indicatorGravity) {
        this.indicatorGravity = indicatorGravity;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images == null ? new ArrayList<>() : images;
        return this;
    }

    /** Builds the pages from the images set, on the first one. */
    public Banner start() {
        stopAutoPlay();
        final List<?> pages = images;
        final ImageLoader loader = imageLoader;
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = loader.createImageView(getContext());
                container.addView(imageView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                loader.displayImage(getContext(), pages.get(position), imageView);
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        buildIndicator();
        showIndicator(0);
        started = true;
        startAutoPlay();
        return this;
    }

    private void buildIndicator() {
        dotsView.removeAllViews();
        int count = images.size();
        // Style 3 shows only the n/m count here, and styles 4 and 5 only dots, with no titles; in
        // youth banner 1.x, style 3 adds the page title to the count, and 4 and 5 show titles with
        // the dots.
        boolean numbers = bannerStyle == 2 || bannerStyle == 3;
        boolean dots = bannerStyle != 0 && !numbers && count > 1;
        numberView.setVisibility(numbers && count > 0 ? VISIBLE : GONE);
        dotsView.setVisibility(dots ? VISIBLE : GONE);
        int gravity = indicatorGravity == 5 ? Gravity.START : indicatorGravity == 7 ? Gravity.END : Gravity.CENTER_HORIZONTAL;
        LayoutParams params = (LayoutParams) dotsView.getLayoutParams();
        params.gravity = Gravity.BOTTOM | gravity;
        dotsView.setLayoutParams(params);
        if (!dots) return;
        int size = dp(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
            lp.leftMargin = lp.rightMargin = dp(3);
            dotsView.addView(dot, lp);
        }
    }

    private void showIndicator(int position) {
        int count = images.size();
        if (numberView.getVisibility() == VISIBLE) {
            numberView.setText(String.format(Locale.US, "%d/%d", position + 1, count));
        }
        for (int i = 0; i < dotsView.getChildCount(); i++) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == position ? Color.WHITE : 0x88FFFFFF);
            dotsView.getChildAt(i).setBackground(shape);
        }
    }

    private void startAutoPlay() {
        handler.removeCallbacks(turnPage);
        if (started && autoPlay && images.size() > 1 && isAttachedToWindow()) {
            handler.postDelayed(turnPage, delayTime);
        }
    }

    private void stopAutoPlay() {
        handler.removeCallbacks(turnPage);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }
}
