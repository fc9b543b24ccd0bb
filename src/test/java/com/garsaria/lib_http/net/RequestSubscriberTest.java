/*
 * Runs each test against a local HTTP server whose request paths choose the status code and JSON
 * body, and sends requests through RetrofitUtils.toSubscribe with a service built on that server's
 * base URL. The callback stores the failure message, which the test polls with Screens.idleUntil
 * and clears before the next call. The second test sends a verification answer while the activity
 * is stopped, then checks that a CodeDliaFragment is present once it resumes and that no failure
 * message arrived.
 */
package com.garsaria.lib_http.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Bundle;

import com.garsaria.lib_common.widget.CodeDliaFragment;
import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.Screens;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** RetrofitUtils.toSubscribe through RequestSubscriber against a local server: HTTP and connection errors. */
@RunWith(RobolectricTestRunner.class)
public class RequestSubscriberTest {

    /**
     * Each call requests one path segment; for example, get("missing") asks for /missing.
     */
    interface Api {
        @GET("/{path}")
        Observable<NetRequestResult<String>> get(@Path("path") String path);
    }

    private HttpServer server;
    private String url;
    /**
     * This is a one-element array so the anonymous callback can write into it; null means no
     * failure has arrived yet.
     */
    private final String[] failure = new String[1];

    @Before
    public void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back into url after start.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // /missing gives 404, /broken 500, /denied 401 and /gateway 502; any other path, such
            // as /verify or /ping, gives 200.
            int status = path.equals("/missing") ? 404 : path.equals("/broken") ? 500
                    : path.equals("/denied") ? 401 : path.equals("/gateway") ? 502 : 200;
            // Only /verify gets the failure body with success false and failData code 4030; the
            // error-status paths still send the success body.
            String body = path.equals("/verify")
                    ? "{\"code\":5000,\"success\":false,\"result\":{\"failData\":{\"code\":4030,\"msg\":\"请输入验证码\"}}}"
                    : "{\"code\":200,\"success\":true,\"result\":{\"successData\":\"pong\"}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            // The length is the UTF-8 byte count, not the character count, because the body may
            // hold Chinese text.
            exchange.sendResponseHeaders(status, bytes.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    /**
     * onSuccessful ignores the result, so only failures leave a trace in failure[0].
     */
    private void call(String baseUrl, String path) {
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(Api.class, baseUrl).get(path),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<String>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<String> result) {
                    }

                    @Override
                    public void onFaild(String message) {
                        failure[0] = message;
                    }
                });
    }

    @Test
    public void httpErrorsAndNoServerGiveTheirMessages() throws Exception {
        call(url, "missing");
        assertTrue(Screens.idleUntil(() -> failure[0] != null));
        assertEquals("服务器出错", failure[0]);
        failure[0] = null;
        call(url, "broken");
        assertTrue(Screens.idleUntil(() -> failure[0] != null));
        assertEquals("服务器出错", failure[0]);
        failure[0] = null;
        call(url, "denied");
        assertTrue(Screens.idleUntil(() -> failure[0] != null));
        // Unlike 404 and 500, the 401 and 502 statuses give the generic message, which carries the
        // HTTP status line.
        assertEquals("发生未知错误:HTTP 401 Unauthorized", failure[0]);
        failure[0] = null;
        call(url, "gateway");
        assertTrue(Screens.idleUntil(() -> failure[0] != null));
        assertEquals("发生未知错误:HTTP 502 Bad Gateway", failure[0]);
        failure[0] = null;
        String closed = url;
        // With the server stopped, the connection to the same address fails, which gives the
        // network message.
        server.stop(0);
        call(closed, "ping");
        assertTrue(Screens.idleUntil(() -> failure[0] != null));
        assertEquals("网络断开,请打开网络!", failure[0]);
    }

    /** A verification answer (5000/4030) while the front screen is in the background: the code dialog waits for it. */
    @Test
    public void verificationDialogIsAddedWhileTheScreenIsStopped() {
        ActivityController<Activity> page = Robolectric.buildActivity(Activity.class).setup();
        // The activity is paused, stopped and has saved its state before the verification answer
        // arrives.
        page.pause().stop().saveInstanceState(new Bundle());
        // An empty list means RxJava reported no error during the call and the second of idling
        // after it.
        assertEquals(List.of(), Screens.rxErrorsDuring(() -> call(url, "verify")));
        page.restart().resume();
        assertTrue(page.get().getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CodeDliaFragment));
        assertEquals(null, failure[0]);
    }
}
