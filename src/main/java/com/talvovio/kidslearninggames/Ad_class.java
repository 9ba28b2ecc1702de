/*
 * Gives screens one call to request a banner for their AdView and one to run the step that follows
 * a full-screen ad.
 */
package com.talvovio.kidslearninggames;

import android.app.Activity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * The ads of the grids. This build serves no full-screen ad, so showFullAd hands on at once.
 */
public class Ad_class {
    /** What a screen does once the full-screen ad is over. */
    public interface onLisoner {
        void click();
    }

    public static void Show_banner(AdView adView) {
        adView.loadAd(new AdRequest.Builder().build());
    }

    public static void showFullAd(Activity activity, onLisoner lisoner) {
        // click runs on the calling thread before showFullAd returns, so the caller's next screen
        // starts at once.
        lisoner.click();
    }
}
