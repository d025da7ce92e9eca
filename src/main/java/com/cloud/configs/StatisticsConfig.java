/*
 * Statistics provider entry; path names the class SDKControl instantiates reflectively.
 */
package com.cloud.configs;

public class StatisticsConfig {
    public int id;
    public String name;
    public String path;
    public String channel;
    public String appId;
}
