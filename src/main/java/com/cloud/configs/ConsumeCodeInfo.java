/*
 * One purchasable item entry, looked up by code in ChannelConfig.
 */
package com.cloud.configs;

public class ConsumeCodeInfo {
    public int code;
    public int feeNum;
    public String data;
    public String explain;
}
