package com.garsaria.lib_http.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.garsaria.lib_http.base.NetRequestResult;
import com.garsaria.lib_http.base.RetrofitUtils;
import com.garsaria.prl_app.Screens;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import io.reactivex.Observable;
import retrofit2.http.GET;
import retrofit2.http.Path;

/** RetrofitUtils.toSubscribe through RequestSubscriber against a local server: HTTP and connection errors. */
@RunWith(RobolectricTestRunner.class)
public class RequestSubscriberTest {

    interface Api {
        @GET("/{path}")
        Observable<NetRequestResult<String>> get(@Path("path") String path);
    }

    private HttpServer server;
    private String url;
    private final String[] failure = new String[1];

    @Before
    public void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int status = path.equals("/missing") ? 404 : path.equals("/broken") ? 500 : 200;
            String body = "{\"code\":200,\"success\":true,\"result\":{\"successData\":\"pong\"}}";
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
        String closed = url;
        server.stop(0);
        call(closed, "ping");
        assertTrue(Screens.idleUntil(() -> failure[0] != null));
        assertEquals("网络断开,请打开网络!", failure[0]);
    }
}
