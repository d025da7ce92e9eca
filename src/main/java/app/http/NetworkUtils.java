package app.http;

import android.content.Context;
import android.webkit.URLUtil;

public class NetworkUtils {

    public static boolean isHttpUrl(String url) {
        return URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url);
    }

    /**
     * The system's HTTP proxy, which Android publishes to each app process as the
     * http.proxyHost / http.proxyPort properties; null when none is set.
     */
    public static ProxyInfo getProxy(Context context) {
        String host = System.getProperty("http.proxyHost");
        if (StringUtils.isEmpty(host)) {
            return null;
        }
        ProxyInfo info = new ProxyInfo();
        info.host = host;
        info.port = Integer.parseInt(System.getProperty("http.proxyPort", "80"));
        return info;
    }
}
