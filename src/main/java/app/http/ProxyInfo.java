/*
 * Host and port of an HTTP proxy, as NetworkUtils.getProxy fills them in.
 */
package app.http;

public class ProxyInfo {
    public String host;
    public int port;
}
