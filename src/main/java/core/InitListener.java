/*
 * Adapts the ads SDK's initialization callback: when initialization completes, the status is
 * ignored and AndroidLauncher.onAdsInitialized is called with the launcher given at construction.
 */
package core;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import net.chokolovka.sonic.whackananimals.AndroidLauncher;

public final class InitListener implements OnInitializationCompleteListener {
    public final AndroidLauncher launcher;

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        AndroidLauncher.onAdsInitialized(this.launcher);
    }

    public InitListener(AndroidLauncher launcher) {
        this.launcher = launcher;
    }
}
