/*
 * Tests HttpUtils GET and POST against a real JDK HttpServer bound to loopback on a free port,
 * started before each test and stopped after it. One handler serves every path: it records the
 * last request's X-Token header, body and URI in volatile fields, then picks a reply by path (404,
 * gzip with or without a header, GBK text, a WML forward page, or an echo of path and query). Each
 * test calls HttpUtils and compares the returned HttpResult with what the server recorded.
 * Robolectric supplies the Context.
 */
package app.http;

import android.content.Context;

import com.prirarel.common.bean.HttpHeader;
import com.prirarel.common.bean.HttpResult;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Collections;
import java.util.zip.GZIPOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** GET and POST against a server on the loopback address. */
@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private HttpServer server;
    private String base;
    /**
     * These fields are written on the server's own thread and read on the test thread, so they are
     * volatile. They hold only the latest request, so a followed redirect overwrites the first
     * request's values.
     */
    private volatile String lastToken;
    private volatile byte[] lastBody;
    private volatile String lastUri;

    @Before
    public void startServer() throws IOException {
        // Port 0 asks the OS for any free port, and a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                lastToken = exchange.getRequestHeaders().getFirst("X-Token");
                lastBody = readAll(exchange.getRequestBody());
                lastUri = exchange.getRequestURI().toString();
                String path = exchange.getRequestURI().getPath();
                String query = exchange.getRequestURI().getQuery();
                if (path.equals("/missing")) {
                    reply(exchange, 404, "gone".getBytes("UTF-8"));
                } else if (path.equals("/gzip-header")) {
                    exchange.getResponseHeaders().add("Content-Encoding", "gzip");
                    reply(exchange, 200, gzip("zipped"));
                } else if (path.equals("/gzip-magic")) {
                    reply(exchange, 200, gzip("zipped"));
                } else if (path.equals("/gbk")) {
                    exchange.getResponseHeaders().add("Content-Type", "text/plain; charset=GBK");
                    reply(exchange, 200, "中文".getBytes("GBK"));
                } else if (path.equals("/wml")) {
                    // The forward target's & is written as &amp; as XML needs. base is read per
                    // request, and by then startServer has set it.
                    reply(exchange, 200, ("<wml><card><onevent type=\"onenterforward\"><go href=\"" + base
                            + "/target?a=1&amp;b=2\"></go></onevent></card></wml>").getBytes("UTF-8"));
                } else {
                    // The echo lets a test see which path and query arrived. For example, a
                    // request to /target?a=1&b=2 gives the body "ok /target?a=1&b=2".
                    reply(exchange, 200, ("ok " + path + (query == null ? "" : "?" + query)).getBytes("UTF-8"));
                }
            }
        });
        server.start();
        // Built after start() because only then is the real bound port known.
        base = "http://127.0.0.1:" + server.getAddress().getPort();
    }

    @After
    public void stopServer() {
        server.stop(0);
        // The proxy properties are JVM-wide System properties that NetworkUtils.getProxy reads, so
        // clearing them keeps the proxy test from redirecting later tests.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        // A fixed length of body.length is sent. HttpServer would treat a length of 0 as chunked,
        // but every body sent here is non-empty.
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        // Closing the response body completes the exchange, and the client waits until it does.
        out.close();
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    private static byte[] gzip(String text) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        GZIPOutputStream out = new GZIPOutputStream(bytes);
        out.write(text.getBytes("UTF-8"));
        // close() writes the gzip trailer, and without it the returned bytes would be an
        // incomplete stream.
        out.close();
        return bytes.toByteArray();
    }

    private static HttpHeader header(String name, String value) {
        HttpHeader header = new HttpHeader();
        header.name = name;
        header.value = value;
        return header;
    }

    @Test
    public void getSendsHeadersAndReturnsTheBody() {
        // Both timeouts are 2000; the header list carries the token that the handler records as
        // lastToken.
        HttpResult result = HttpUtils.executeGet(context, base + "/hello",
                Collections.singletonList(header("X-Token", "t-1")), 2000, 2000);
        assertNull(result.excep);
        assertEquals(200, result.statuCode);
        assertEquals("ok /hello", result.result);
        assertEquals("t-1", lastToken);
    }

    @Test
    public void postSendsItsBodyAsUtf8() throws Exception {
        HttpResult result = HttpUtils.executePost(context, base + "/pay", "订单=1",
                Collections.singletonList(header("X-Token", "t-2")), 2000, 2000);
        assertEquals("ok /pay", result.result);
        // The server decodes the raw body as UTF-8, so the Chinese text matches only if the client
        // sent it in UTF-8.
        assertEquals("订单=1", new String(lastBody, "UTF-8"));
        assertEquals("t-2", lastToken);
    }

    @Test
    public void gzipBodiesAreUnzippedByHeaderAndByMagicBytes() {
        assertEquals("zipped", HttpUtils.executeGet(context, base + "/gzip-header", null, 2000, 2000).result);
        assertEquals("zipped", HttpUtils.executeGet(context, base + "/gzip-magic", null, 2000, 2000).result);
        // A POST with a null body and null headers is expected to succeed too, and still gets
        // unzipped by magic bytes.
        assertEquals("zipped", HttpUtils.executePost(context, base + "/gzip-magic", null, null, 2000, 2000).result);
    }

    @Test
    public void declaredCharsetDecodesThePlainBody() {
        // The bytes are GBK, so the result equals 中文 only if the declared charset, not UTF-8, was
        // used to decode them.
        assertEquals("中文", HttpUtils.executeGet(context, base + "/gbk", null, 2000, 2000).result);
    }

    @Test
    public void wmlForwardPageIsFollowed() {
        HttpResult result = HttpUtils.executeGet(context, base + "/wml", null, 2000, 2000);
        // The expected text is the echo of /target, which shows that the WML href was followed and
        // &amp; was turned back into &.
        assertEquals("ok /target?a=1&b=2", result.result);
    }

    @Test
    public void invalidUrlAndErrorStatusAreReportedNotThrown() {
        // A non-http scheme and an empty URL are both expected to come back as an excep whose
        // message contains "url is invalid", with no exception thrown.
        HttpResult invalid = HttpUtils.executeGet(context, "ftp://127.0.0.1/file", null, 2000, 2000);
        assertTrue(invalid.excep.getMessage().contains("url is invalid"));
        assertTrue(HttpUtils.executePost(context, "", "x", null, 2000, 2000).excep.getMessage().contains("url is invalid"));

        HttpResult missing = HttpUtils.executeGet(context, base + "/missing", null, 2000, 2000);
        assertEquals(404, missing.statuCode);
        // For a 404 the status is kept but result stays null, even though the server sent the body
        // "gone".
        assertNull(missing.result);
    }

    @Test
    public void systemProxyIsUsedWhenSet() {
        // The proxy is pointed at the local server itself. game.example is never contacted
        // directly, and the recorded absolute URI shows the request went through the proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
        HttpResult result = HttpUtils.executeGet(context, "http://game.example/viaproxy", null, 2000, 2000);
        assertEquals("ok /viaproxy", result.result);
        assertEquals("http://game.example/viaproxy", lastUri);
    }
}
