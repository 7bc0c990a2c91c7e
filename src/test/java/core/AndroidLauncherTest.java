/*
 * Checks the launcher's ad handling on a Robolectric activity that is built but never created. The
 * ads-ready callback is called by hand, followed by the screen callbacks and a LauncherRunnable.
 * The banner is then read back from the content view and the interstitial from the latest dialog.
 */
package core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdView;

import net.chokolovka.sonic.whackananimals.AndroidLauncher;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * onCreate needs EGL for libGDX's view, which Robolectric lacks, so the activity is built but not
 * created.
 */
@RunWith(RobolectricTestRunner.class)
public class AndroidLauncherTest {
    private AndroidLauncher launcher;

    @Before
    public void buildLauncher() {
        // initState is static, so it is reset before each test; a 1 left by one test would
        // otherwise carry into the next.
        AndroidLauncher.initState = 0;
        launcher = Robolectric.buildActivity(AndroidLauncher.class).get();
    }

    /**
     * The launcher keeps its banner private, so it is found among the content view's children;
     * null means none was added.
     */
    private AdView banner() {
        ViewGroup content = launcher.findViewById(android.R.id.content);
        for (int i = 0; i < content.getChildCount(); i++) {
            if (content.getChildAt(i) instanceof AdView) return (AdView) content.getChildAt(i);
        }
        return null;
    }

    @Test
    public void adsInitializedShowTheBannerAndTheInterstitial() {
        // The status argument is null; completion alone must set initState and add the ads.
        new InitListener(launcher).onInitializationComplete(null);
        assertEquals(1, AndroidLauncher.initState);

        launcher.onGameScreenShown();
        assertEquals(View.GONE, banner().getVisibility());
        launcher.onMenuScreenShown();
        assertEquals(View.VISIBLE, banner().getVisibility());

        // Code 1 shows the interstitial, which Robolectric records as the latest dialog.
        new LauncherRunnable(launcher, 1).run();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void nothingShowsBeforeTheAdsAreMade() {
        // The no-op listener's completion must neither set initState nor make ads, so every show
        // and hide call below meets null ads and does nothing.
        NoOpInitListener.instance.onInitializationComplete(null);
        launcher.onMenuScreenShown();
        launcher.onGameScreenShown();
        new LauncherRunnable(launcher, 1).run();
        assertEquals(0, AndroidLauncher.initState);
        assertNull(banner());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
