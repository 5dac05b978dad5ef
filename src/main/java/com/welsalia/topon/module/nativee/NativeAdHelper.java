package com.welsalia.topon.module.nativee;

import android.app.Activity;
import android.view.View;

import com.anythink.nativead.api.ATNativeAdView;
import com.welsalia.topon.module.common.PageStateProvider;

/**
 * Shows a TopOn native ad for one placement in an ATNativeAdView. The TopOn stand-in fetches no
 * native ad, so the container is kept out of the layout until one is drawn; release lets it go.
 */
public class NativeAdHelper {
    private final Activity activity;
    private final PageStateProvider pageStateProvider;
    private ATNativeAdView adView;

    public NativeAdHelper(Activity activity, PageStateProvider pageStateProvider) {
        this.activity = activity;
        this.pageStateProvider = pageStateProvider;
    }

    /**
     * The last three arguments are not used by the TopOn stand-in (the callers pass null).
     */
    public void show(String placementId, ATNativeAdView adView, Object localExtra, Object listener, Object extra) {
        this.adView = adView;
        adView.removeAllViews();
        adView.setVisibility(View.GONE);
    }

    public void release() {
        if (adView != null) {
            adView.removeAllViews();
            adView = null;
        }
    }
}
