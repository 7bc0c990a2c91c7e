// A stand-in for the ads SDK, which no registry here serves: a status that nothing reads.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
