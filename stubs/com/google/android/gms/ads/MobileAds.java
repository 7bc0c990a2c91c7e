// A stand-in for the ads SDK, which no registry here serves: it has only what the project calls.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class MobileAds {
    private MobileAds() {
    }

    /**
     * Completes at once: the listener hears of it before this returns.
     */
    public static void initialize(Context context, OnInitializationCompleteListener listener) {
        // The SDK calls back asynchronously instead.
        listener.onInitializationComplete(new InitializationStatus());
    }
}
