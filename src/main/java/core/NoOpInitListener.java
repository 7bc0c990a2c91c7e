package core;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import net.chokolovka.sonic.whackananimals.AndroidLauncher;

/**
 * Shared stateless listener. Completion reads initState but changes nothing.
 */
public final class NoOpInitListener implements OnInitializationCompleteListener {
    public static final NoOpInitListener instance = new NoOpInitListener();

    private NoOpInitListener() {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
        int state = AndroidLauncher.initState;
    }
}
