/*
 * Performs blocking HTTP POST and GET requests with Apache HttpClient and returns the status, body
 * text or caught exception in an HttpResult. Each call builds its own DefaultHttpClient with
 * connect and socket timeouts, plus the proxy from NetworkUtils when it has a host, then applies
 * the caller's headers, executes, and shuts the connection manager down in finally. Bodies are
 * read only for status 200. A Content-Encoding containing "gzip" routes the entity to
 * readGzipEntityText, and any other response goes to readEntityDetectGzip, which sniffs the gzip
 * magic bytes. GET also follows a WML onenterforward page by requesting the URL taken from its go
 * href.
 */
package app.http;

import android.content.Context;

import com.prirarel.common.bean.HttpHeader;
import com.prirarel.common.bean.HttpResult;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.Charset;
import java.util.List;
import java.util.zip.GZIPInputStream;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.ByteArrayBuffer;
import org.apache.http.util.CharArrayBuffer;
import org.apache.http.util.EntityUtils;

public class HttpUtils {
    /**
     * Presence of this marker in a GET body triggers the redirect check, and extractRedirectUrl
     * starts its search after it.
     */
    private static final String WML_ENTER_FORWARD_TAG = "onenterforward\">";

    /**
     * extract the WML redirection URL.
     */
    private static final String WML_GO_HREF_TAG = "<go href=\"";

    private static final String CHARSET_KEY = "charset";

    private static final String DEFAULT_CHARSET = "utf-8";

    private static final String CONTENT_ENCODING_HEADER = "Content-Encoding";

    private static final String GZIP_ENCODING = "gzip";

    /**
     * MAKE REQUEST TO URLSTR USING POST
     *
     * @param context        android context
     * @param urlStr         url
     * @param data           request body data
     * @param headers        header when the request made
     * @param connectTimeout connection TimeOut
     * @param socketTimeout  socket Time Out
     * @return return a HttpResult object
     */
    public static HttpResult executePost(Context context, String urlStr, String data, List<HttpHeader> headers,
                                         int connectTimeout, int socketTimeout) {
        // Filled in step by step. An invalid URL sets only excep, and a failed request leaves
        // statuCode and result unset.
        HttpResult hresult = new HttpResult();

        if (StringUtils.isEmpty(urlStr) || !NetworkUtils.isHttpUrl(urlStr)) {
            hresult.excep = new Exception("url is invalid,url must start with http://");
            return hresult;
        }
        // A null context returns the empty result with no exception recorded, so the caller sees
        // neither body nor error.
        if (context == null) {
            return hresult;
        }
        String charset = DEFAULT_CHARSET;
        HttpParams params = new BasicHttpParams();
        // UTF-8 is declared for the protocol content and element charsets and also encodes the
        // request body below.
        params.setParameter("http.protocol.content-charset", charset);
        params.setParameter("http.protocol.element-charset", charset);
        params.setParameter(CHARSET_KEY, charset);
        // HttpClient reads both timeouts in milliseconds.
        params.setParameter("http.connection.timeout", connectTimeout);
        params.setParameter("http.socket.timeout", socketTimeout);

        // A proxy is applied only when one is returned with a non-empty host; otherwise the
        // request connects directly.
        ProxyInfo pi = NetworkUtils.getProxy(context);
        if (pi != null && StringUtils.isNotEmpty(pi.host)) {
            HttpHost proxy = new HttpHost(pi.host, pi.port);
            params.setParameter("http.route.default-proxy", proxy);
        }
        HttpClient client = new DefaultHttpClient(params);


        try {
            HttpPost request = new HttpPost(urlStr);

            if (headers != null && headers.size() > 0) {
                for (HttpHeader header : headers) {
                    // Headers with an empty name are skipped. setHeader replaces any earlier
                    // header of the same name, so the last duplicate in the list wins.
                    if (!StringUtils.isEmpty(header.name)) {
                        request.setHeader(header.name, header.value);
                    }
                }
            }

            if (!StringUtils.isEmpty(data)) {
                // An empty data string sends the POST with no entity at all.
                StringEntity entity = new StringEntity(data, charset);
                request.setEntity(entity);
            }

            HttpResponse response = client.execute(request);
            hresult.statuCode = response.getStatusLine().getStatusCode();
            // Any status other than 200 is recorded but its body is never read, so result stays
            // unset.
            if (hresult.statuCode == HttpStatus.SC_OK) {
                HttpEntity resEntity = response.getEntity();
                if (isGzipResponse(response)) {
                    hresult.result = readGzipEntityText(resEntity);
                } else {
                    hresult.result = readEntityDetectGzip(resEntity);
                }
            }
        } catch (Exception e) {
            hresult.excep = e;

        } finally {
            // Runs on success and on exception, so the connection manager is always released
            // before returning.
            closeClient(client);
        }
        return hresult;
    }

    /**
     * MAKE REQUEST TO URLSTR USING GET
     *
     * @param context        android context
     * @param urlStr         url
     * @param headers        header when the request made
     * @param connectTimeout connection TimeOut
     * @param socketTimeout  response Time Out
     * @return response data
     */
    public static HttpResult executeGet(Context context, String urlStr, List<HttpHeader> headers, int connectTimeout, int socketTimeout) {
        HttpResult hresult = new HttpResult();
        if (StringUtils.isEmpty(urlStr) || !NetworkUtils.isHttpUrl(urlStr)) {
            hresult.excep = new Exception("url is invalid,url must start with http://");
            return hresult;
        }
        if (context == null) {
            return hresult;
        }
        // No charset parameters are set here because a GET carries no request body.
        HttpParams params = new BasicHttpParams();
        params.setParameter("http.connection.timeout", connectTimeout);
        params.setParameter("http.socket.timeout", socketTimeout);

        ProxyInfo pi = NetworkUtils.getProxy(context);
        if (pi != null && StringUtils.isNotEmpty(pi.host)) {
            HttpHost proxy = new HttpHost(pi.host, pi.port);
            params.setParameter("http.route.default-proxy", proxy);
        }

        HttpClient client = new DefaultHttpClient(params);
        HttpGet request = new HttpGet(urlStr);
        // Headers are applied here, before the try block, and the same list is passed on to any
        // redirect request.
        if (headers != null && headers.size() > 0) {
            for (HttpHeader header : headers) {
                if (!StringUtils.isEmpty(header.name)) {
                    request.setHeader(header.name, header.value);
                }
            }
        }

        try {
            HttpResponse response = client.execute(request);
            hresult.statuCode = response.getStatusLine().getStatusCode();
            if (hresult.statuCode == HttpStatus.SC_OK) {
                if (isGzipResponse(response)) {
                    hresult.result = readGzipEntityText(response.getEntity());
                } else {
                    hresult.result = readEntityDetectGzip(response.getEntity());
                }

                // Only 200 bodies containing the onenterforward marker are searched for a
                // forwarding URL.
                if (-1 < hresult.result.indexOf(WML_ENTER_FORWARD_TAG)) {
                    String wmlRedirectUrl = extractRedirectUrl(hresult.result);
                    if (!StringUtils.isEmpty(wmlRedirectUrl)) {
                        // The current client is shut down before recursing. Each hop then builds a
                        // fresh client, and the outer finally still runs on this one.
                        closeClient(client);
                        // WML escapes ampersands in attribute values, so they are unescaped before
                        // the URL is requested.
                        wmlRedirectUrl = wmlRedirectUrl.replace("&amp;", "&");
                        // Replacing hresult means the caller receives the status and body of the
                        // final page, not the forwarding page.
                        hresult = executeGet(context, wmlRedirectUrl, headers, connectTimeout, socketTimeout);
                    }
                }
            }
        } catch (Exception e) {
            hresult.excep = e;
        } finally {
            closeClient(client);
        }
        return hresult;
    }

    /**
     * Returns the text between the first "<go href=\"" after the forward tag and the next "\">".
     * Returns null if either tag or that closing "\">" is missing, or the input is empty.
     */
    private static String extractRedirectUrl(String result) {
        if (StringUtils.isEmpty(result)) return null;
        String ret = null;

        int start = result.indexOf(WML_ENTER_FORWARD_TAG);
        if (start > -1) {
            int l1 = WML_ENTER_FORWARD_TAG.length();
            int l2 = WML_GO_HREF_TAG.length();

            int end = result.indexOf(WML_GO_HREF_TAG, start + l1);
            if (-1 != end && -1 != result.indexOf("\">", end + l2)) {
                ret = result.substring(end + l2, result.indexOf("\">", end + l2));
            }
        }
        return ret;

    }

    /**
     * Reads a gzip-compressed entity as text in its declared charset.
     */
    private static String readGzipEntityText(HttpEntity entity) throws IOException {
        if (entity == null) {
            return null;
        }
        // A length above int range is rejected because the buffer is indexed by int. An unknown
        // length arrives as -1 and falls to the 4096 default below.
        if (entity.getContentLength() > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
        }
        int i = (int) entity.getContentLength();
        // Only the initial buffer capacity depends on this; CharArrayBuffer grows as more text is
        // appended.
        if (i < 0 || i > 4096) {
            i = 4096;
        }

        Reader reader = null;

        String charset = EntityUtils.getContentCharSet(entity);
        if (charset == null) {
            // Without a declared charset this reader falls back to HTTP.DEFAULT_CONTENT_CHARSET
            // (ISO-8859-1), while readEntityDetectGzip uses the platform default.
            charset = HTTP.DEFAULT_CONTENT_CHARSET;
        }

        InputStream instream = null;
        GZIPInputStream gzipIn = null;
        try {
            instream = entity.getContent();
            gzipIn = new GZIPInputStream(instream);//Gzip解压
            // Decoding happens through the reader, so chars come out already decompressed and
            // decoded.
            reader = new InputStreamReader(gzipIn, charset);
            CharArrayBuffer buffer = new CharArrayBuffer(i);
            char[] tmp = new char[1024];
            int l;
            while ((l = reader.read(tmp)) != -1) {
                buffer.append(tmp, 0, l);
            }
            return buffer.toString();
        } finally {
            // Closed from the outermost wrapper inward, and each close is quiet so one failure
            // does not skip the others.
            StreamUtils.closeQuietly(reader);
            StreamUtils.closeQuietly(gzipIn);//Gzip解压
            StreamUtils.closeQuietly(instream);
        }
    }

    /**
     * close HttpClient Connection
     *
     * @param client HttpClient
     */
    private static void closeClient(HttpClient client) {
        if (client != null) {
            ClientConnectionManager cm = client.getConnectionManager();
            if (cm != null) {
                // Shutting down the manager releases every connection this client opened.
                cm.shutdown();
            }
        }
    }

    /**
     * check CONTENT_ENCODING_HEADER effective and gzip
     *
     * @param response HttpResponse
     * @return boolean
     */
    private static boolean isGzipResponse(HttpResponse response) {
        Header[] headers = getResponseHeaders(response, CONTENT_ENCODING_HEADER);
        return containsHeaderValue(headers, GZIP_ENCODING);
    }

    /**
     * check contain value in headers
     *
     * @param headers headers
     * @param value   value
     * @return boolean
     */
    private static boolean containsHeaderValue(Header[] headers, String value) {
        // Null or empty headers, or an empty value, count as no match.
        if (headers == null || headers.length == 0 || StringUtils.isEmpty(value)) {
            return false;
        }

        for (int i = 0; i < headers.length; i++) {
            // This is a case-sensitive substring test, so "gzip, deflate" and "x-gzip" both match,
            // but "GZIP" does not.
            if (headers[i].getValue().indexOf(value) > -1) {
                return true;
            }
        }
        return false;
    }

    /**
     * A null response yields null, which containsHeaderValue treats as no match.
     */
    private static Header[] getResponseHeaders(HttpResponse response, String name) {
        if (response != null) {
            return response.getHeaders(name);
        }
        return null;
    }

    /**
     * Reads an entity as text, unzipping it when its first bytes are the gzip magic number.
     */
    private static String readEntityDetectGzip(HttpEntity entity) throws IOException {
        if (entity == null) {
            return null;
        }
        if (entity.getContentLength() > Integer.MAX_VALUE) {
            throw new IllegalArgumentException("HTTP entity too large to be buffered in memory");
        }
        int i = (int) entity.getContentLength();
        if (i < 0 || i > 4096) {
            i = 4096;
        }

        String charset = EntityUtils.getContentCharSet(entity);
        // Without a declared charset, the platform default is used.
        if (charset == null) {
            charset = Charset.defaultCharset().name();
        }

        InputStream instream = null;
        GZIPInputStream gzipIn = null;
        BufferedInputStream bis = null;
        String content = null;
        try {
            instream = entity.getContent();
            bis = new BufferedInputStream(instream);
            // Marking and then resetting lets the first two bytes be inspected while the reader
            // below still starts at byte 0.
            byte[] byHead = new byte[2];
            bis.mark(2);
            int len = bis.read(byHead);
            bis.reset();

            // 0x1f 0x8b is the gzip magic number. A body shorter than two bytes is treated as
            // plain.
            if (len > 1 && (byHead[0] & 0xff) == 0x1f && (byHead[1] & 0xff) == 0x8b) {

                gzipIn = new GZIPInputStream(bis);//Gzip解压
                ByteArrayBuffer buffer = new ByteArrayBuffer(i);
                byte[] tmp = new byte[1024];
                int l;
                while ((l = gzipIn.read(tmp)) != -1) {
                    buffer.append(tmp, 0, l);
                }
                // The whole decompressed byte array is decoded at once, so multibyte chars split
                // across 1024-byte reads still decode correctly.
                content = new String(buffer.toByteArray(), charset);

            } else {
                ByteArrayBuffer buffer = new ByteArrayBuffer(i);
                byte[] tmp = new byte[1024];
                int l = 0;
                while ((l = bis.read(tmp)) != -1) {
                    buffer.append(tmp, 0, l);
                }

                content = new String(buffer.toByteArray(), charset);
            }
            return content;
        } finally {
            // Closed from the outermost wrapper inward. gzipIn stays null on the plain branch, and
            // each close is quiet.
            StreamUtils.closeQuietly(gzipIn);//Gzip解压
            StreamUtils.closeQuietly(bis);
            StreamUtils.closeQuietly(instream);
        }
    }
}
