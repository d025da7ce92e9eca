/*
 * Host app name and version; SDKControl overwrites these defaults at startup.
 */
package com.cloud.common;

public class AppInfo {
    public String version = "1.0";
    public String name = "SDKUtils";
}
