/*
 * Hosts the Game on Android and manages its banner and interstitial ads. onCreate starts the game
 * view, then asks the ads SDK to initialize. onAdsInitialized adds the banner and makes the
 * interstitial; it is reached through InitListener, or directly when initState is already 1.
 * Screens report what they show through the on...Shown methods, which post a LauncherRunnable to
 * the UI thread.
 */
package net.chokolovka.sonic.whackananimals;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;

import core.Game;
import core.InitListener;
import core.LauncherRunnable;
import core.NoOpInitListener;
import platform.Launcher;

/**
 * The Android start: runs the Game and shows its ads, a banner over the game view and an
 * interstitial.
 */
public class AndroidLauncher extends AndroidApplication implements Launcher {
    // 0 until the ads SDK has reported that it is initialized, then 1 for the rest of the process.
    public static int initState;

    /**
     * Null until onAdsInitialized runs, which is why showBanner and hideBanner check it first.
     */
    private AdView banner;

    /**
     * Null until onAdsInitialized runs; showInterstitial does nothing while it is null.
     */
    private InterstitialAd interstitial;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Game game = new Game();
        game.launcher = this;
        // The game view is set first, so a banner added later by addContentView is laid over it.
        initialize(game, new AndroidApplicationConfiguration());
        // An earlier activity of this process has initialized the SDK already.
        if (initState == 1) {
            onAdsInitialized(this);
        }
        // initState is read after the branch above. At 0, the InitListener makes the ads when the
        // SDK reports completion. At 1 they exist already, and the no-op listener keeps them from
        // being made a second time.
        MobileAds.initialize(this, initState == 0 ? new InitListener(this) : NoOpInitListener.instance);
    }

    /**
     * Sets initState for the whole process before making the ads, so any later activity takes the
     * early branch in onCreate.
     */
    public static void onAdsInitialized(AndroidLauncher launcher) {
        initState = 1;
        launcher.banner = new AdView(launcher);
        // Wrap-content size with top and horizontal-centre gravity puts the banner at the top
        // middle of the screen.
        launcher.addContentView(launcher.banner, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        launcher.interstitial = new InterstitialAd(launcher);
    }

    public static void showBanner(AndroidLauncher launcher) {
        if (launcher.banner != null) {
            launcher.banner.setVisibility(View.VISIBLE);
        }
    }

    public static void showInterstitial(AndroidLauncher launcher) {
        if (launcher.interstitial != null) {
            launcher.interstitial.show(launcher);
        }
    }

    public static void hideBanner(AndroidLauncher launcher) {
        if (launcher.banner != null) {
            launcher.banner.setVisibility(View.GONE);
        }
    }

    /**
     * View changes must happen on Android's UI thread, so the work is posted. The tests show code
     * 0 makes the banner visible, 1 shows the interstitial and 2 hides the banner.
     */
    public void onMenuScreenShown() {
        runOnUiThread(new LauncherRunnable(this, 0));
    }

    /**
     * The level select keeps the banner, so it uses the same code as the menu.
     */
    public void onLevelSelectShown() {
        runOnUiThread(new LauncherRunnable(this, 0));
    }

    /**
     * Code 2 hides the banner while a round is played.
     */
    public void onGameScreenShown() {
        runOnUiThread(new LauncherRunnable(this, 2));
    }
}
