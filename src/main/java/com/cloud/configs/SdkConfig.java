/*
 * Root of the Configs.json asset, parsed by Gson in SDKControl.
 */
package com.cloud.configs;

import java.util.List;

public class SdkConfig {
    public List<ChannelConfig> paysConfig;
    public List<AdConfig> adConfig;
    public List<StatisticsConfig> statisticsConfig;
}
