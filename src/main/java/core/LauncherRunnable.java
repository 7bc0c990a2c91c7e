package core;

import net.chokolovka.sonic.whackananimals.AndroidLauncher;

public final class LauncherRunnable implements Runnable {

    public final AndroidLauncher launcher;

    public final int which;

    @Override
    public void run() {
        // 0 runs the primary action and 1 the secondary. Any other value, negatives included, runs
        // the fallback action.
        switch(this.which) {
            case 0:
                AndroidLauncher.runPrimaryAction(this.launcher);
                return;
            case 1:
                AndroidLauncher.runSecondaryAction(this.launcher);
                return;
            default:
                AndroidLauncher.runFallbackAction(this.launcher);
        }
    }

    public LauncherRunnable(AndroidLauncher launcher, int which) {
        this.which = which;
        this.launcher = launcher;
    }
}
