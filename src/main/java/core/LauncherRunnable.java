/*
 * Wraps one ad action on an AndroidLauncher as a Runnable, so it can be handed wherever a Runnable
 * is expected; the int fixed at construction picks which static launcher method run calls.
 */
package core;

import net.chokolovka.sonic.whackananimals.AndroidLauncher;

public final class LauncherRunnable implements Runnable {

    public final AndroidLauncher launcher;

    public final int which;

    @Override
    public void run() {
        // 0 shows the banner and 1 the interstitial. Any other value, negatives included, hides the
        // banner.
        switch(this.which) {
            case 0:
                AndroidLauncher.showBanner(this.launcher);
                return;
            case 1:
                AndroidLauncher.showInterstitial(this.launcher);
                return;
            default:
                AndroidLauncher.hideBanner(this.launcher);
        }
    }

    public LauncherRunnable(AndroidLauncher launcher, int which) {
        this.which = which;
        this.launcher = launcher;
    }
}
