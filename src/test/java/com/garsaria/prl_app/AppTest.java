package com.garsaria.prl_app;

import com.baidu.location.LocationClient;
import com.tencent.mm.opensdk.openapi.WXStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/** Base of the job tests: the app runs in Robolectric against the backend replacement, reset to its seed for each test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    @Before
    public void startBackend() {
        Backend.start();
        Backend.reset();
    }

    @After
    public void resetStandIns() {
        WXStandIn.reset();
        LocationClient.setTestFix(null);
    }
}
