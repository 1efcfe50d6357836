package com.raltetix.buildingbrain;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava asks the JVM's system class loader for android.os.Build, where the un-instrumented
 * android-all fails to initialise: here it runs as on a plain JVM.
 */
@Implements(className = "rx.internal.util.PlatformDependent")
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return 0;
    }
}
