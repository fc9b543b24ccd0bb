package com.garsaria.lib_http.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** RetrofitUtils.toSubscribe through RequestSubscriber against a local server: replies, re-login code, HTTP and connection errors. */
@RunWith(RobolectricTestRunner.class)
public class RequestSubscriberTest {

    interface Api {
        @GET("/{path}")
        Observable<NetRequestResult<String>> get(@Path("path") String path);
    }

    private HttpServer server;
    private String url;
    private final String[] answer = new String[2]; // [0] success data, [1] failure message

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int status = path.equals("/missing") ? 404 : path.equals("/broken") ? 500 : 200;
            String body = path.equals("/expired")
                    ? "{\"code\":5000,\"success\":false,\"result\":{\"failData\":{\"code\":4030,\"msg\":\"登录已过期\"}}}"
                    : "{\"code\":200,\"success\":true,\"result\":{\"successData\":\"pong\"}}";
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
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

    private void call(String baseUrl, String path) {
        RetrofitUtils.toSubscribe(RetrofitUtils.serviceApi(Api.class, baseUrl).get(path),
                new RetrofitUtils.OnHttpCallBack<NetRequestResult<String>>() {
                    @Override
                    public void onSuccessful(NetRequestResult<String> result) {
                        answer[0] = result.getResult().getSuccessData();
                    }

                    @Override
                    public void onFaild(String message) {
                        answer[1] = message;
                    }
                });
    }

    @Test
    public void replyReachesTheCallback() {
        call(url, "ping");
        assertTrue(Screens.idleUntil(() -> answer[0] != null));
        assertEquals("pong", answer[0]);
    }

    @Test
    public void reloginCodeShowsTheDialogInsteadOfTheReply() {
        Activity front = Robolectric.buildActivity(Activity.class).setup().get();
        call(url, "expired");
        assertTrue(Screens.idleUntil(() -> front.getFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CodeDliaFragment)));
        assertNull(answer[0]);
        assertNull(answer[1]);
    }

    @Test
    public void httpErrorsAndNoServerGiveTheirMessages() throws Exception {
        call(url, "missing");
        assertTrue(Screens.idleUntil(() -> answer[1] != null));
        assertEquals("服务器出错", answer[1]);
        answer[1] = null;
        call(url, "broken");
        assertTrue(Screens.idleUntil(() -> answer[1] != null));
        assertEquals("服务器出错", answer[1]);
        answer[1] = null;
        String closed = url;
        server.stop(0);
        call(closed, "ping");
        assertTrue(Screens.idleUntil(() -> answer[1] != null));
        assertEquals("网络断开,请打开网络!", answer[1]);
    }
}
