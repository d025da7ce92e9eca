/*
 * Payment channel settings read from Configs.json; getConsumeCodeInfo scans consumeCodeInfos for
 * the first entry with the given code, returning null when none matches.
 */
package com.cloud.configs;

import java.util.List;

public class ChannelConfig {
    public int id;
    public Boolean enable;
    public String path;
    public String appId;
    public String appKey;
    public List<ConsumeCodeInfo> consumeCodeInfos;

    public ConsumeCodeInfo getConsumeCodeInfo(int consumeCode) {
        for (ConsumeCodeInfo info : consumeCodeInfos) {
            if (info.code == consumeCode) {
                return info;
            }
        }
        return null;
    }
}
