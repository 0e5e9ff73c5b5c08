package com.jalverix.allinone.allsocialnetworks;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The process lifecycle is static: another graphics mode gives this test a sandbox of its own, so
 * that the process starts here as it does when the app starts.
 */
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class AppOpenManagerTest extends AppTestBase {

    @Test
    public void startingTheAppReachesTheAppOpenManager() {
        Application app = RuntimeEnvironment.getApplication();
        // The platform creates the manifest's providers as the process starts; Robolectric only
        // when one is first asked for. The lifecycle-process provider sets ProcessLifecycleOwner going.
        app.getContentResolver().acquireContentProviderClient(app.getPackageName() + ".lifecycle-process").close();
        AppOpenManager manager = ((MyApplication) app).appOpenManager;
        assertNull(manager.interstitial);
        start(Acilis.class);
        assertNotNull(manager.interstitial);
    }
}
