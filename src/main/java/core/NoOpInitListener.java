package core;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Shared stateless listener for an SDK that is already initialized: completion changes nothing.
 */
public final class NoOpInitListener implements OnInitializationCompleteListener {
    public static final NoOpInitListener instance = new NoOpInitListener();

    private NoOpInitListener() {
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
