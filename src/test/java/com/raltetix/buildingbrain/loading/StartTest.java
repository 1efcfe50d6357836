package com.raltetix.buildingbrain.loading;

import android.app.Activity;

import com.raltetix.buildingbrain.AppHost;
import com.raltetix.buildingbrain.R;
import com.raltetix.buildingbrain.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Before
    public void setUp() {
        AppHost.startBackend();
    }

    @Test
    public void loggedOutStartShowsSplashThenLogin() {
        Activity splash = AppHost.launch();
        assertTrue(splash instanceof SplashActivity);
        assertTrue(AppHost.next() instanceof LoginActivity);
    }

    @Test
    public void loginOpensMainScreen() {
        MainActivity main = AppHost.login("anna@example.com", "secret");
        assertEquals(main.getString(R.string.timeline), main.getTitle().toString());
    }
}
