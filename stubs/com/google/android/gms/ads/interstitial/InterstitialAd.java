// A stand-in for the ads SDK, which no registry here serves: the ad is a plain full-screen Dialog.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

public class InterstitialAd {
    public InterstitialAd(Context context) {
    }

    public void show(Activity activity) {
        new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen).show();
    }
}
