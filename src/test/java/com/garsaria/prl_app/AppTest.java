package com.garsaria.prl_app;

import com.baidu.location.LocationClient;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.tencent.mm.opensdk.openapi.WXStandIn;

import com.garsaria.lib_common.config.AppData;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

import backend.Backend;

/** Base of the tests: the app runs in Robolectric against the backend replacement, reset to its seed for each test. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public abstract class AppTest {

    @Before
    public void startBackend() {
        Backend.start();
        // The backend is shared by all tests; reset returns it to its seed so tests do not see
        // each other's data.
        Backend.reset();
    }

    @After
    public void resetStandIns() throws Exception {
        WXStandIn.reset();
        // Clears the location set by a test so the next test starts with none.
        LocationClient.setTestFix(null);
        // Each test is a fresh start of the app: screens an earlier test left open hear none of its events.
        Field bus = LiveEventBus.class.getDeclaredField("BUS");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(null)).clear();
    }

    /** A JSON POST to the backend replacement, as the app sends it; the reply's body. */
    public static String post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(Backend.baseUrl() + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Logs in at the backend and keeps the token where the app keeps it after its login screen; the token. */
    public static String logIn(String phone, String password) throws Exception {
        String body = post("prl/api/extend/oauth2/login", "{\"mobile\":\"" + phone + "\",\"pazzword\":\"" + password + "\"}");
        // Takes the token field from the reply; if there is none, the pattern does not match and
        // the whole body is returned.
        String token = body.replaceAll("(?s).*\"token\":\"([^\"]+)\".*", "$1");
        AppData.INSTANCE.setLoginToken(token);
        return token;
    }

    /** The seed's demo user logged in. */
    public static String logIn() throws Exception {
        return logIn("13800000000", "abc123");
    }
}
