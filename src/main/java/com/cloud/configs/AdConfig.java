/*
 * Ad provider entry from Configs.json whose adSenses map each ad type to weighted ad units. getPR
 * sums the weights, optionally only for one seat, and getAdId draws a unit at random in proportion
 * to its weight.
 */
package com.cloud.configs;

import java.util.List;
import java.util.Map;

public class AdConfig {
    public int id;
    public String name;
    public String path;
    public String appId;
    public Map<String,List<AdSense>> adSenses;

    /**
     * Returns 0 when the type is absent or mapped to null.
     */
    public int getPR(String adType){
        int sum=0;
        if(adSenses.containsKey(adType)) {
            List<AdSense> list = adSenses.get(adType);
            if (list != null){
                for (AdSense sense : list) {
                    sum += sense.pr;
                }
            }
        }
        return sum;
    }
    public int getPR(String adType,String seat){
        int sum=0;
        if(adSenses.containsKey(adType)) {
            List<AdSense> list = adSenses.get(adType);
            if (list != null){
                for (AdSense sense : list) {
                    if(sense.seat.equals(seat)) {
                        sum += sense.pr;
                    }
                }
            }
        }
        return sum;
    }
    public String getAdId(String adType){
        List<AdSense> list = adSenses.get(adType);
        if(list==null){
            return null;
        }
        String id="";
        // Weighted pick: with weights 1 and 3, pe falls in [0,4); pe = 2.5 skips the first unit
        // (running sum 1) and takes the second (sum 4). An empty list returns the empty string.
        double pe = Math.random() * getPR(adType);
        int sum=0;
        for (AdSense sense : list) {
            sum+=sense.pr;
            if(sum>=pe){
                id=sense.id;
                break;
            }
        }
        return id;
    }
    public String getAdId(String adType,String seat){
        List<AdSense> list = adSenses.get(adType);
        if(list==null){
            return null;
        }
        String id="";
        // Same pick, but only units whose seat equals the given seat count toward the total and
        // the running sum.
        double pe = Math.random() * getPR(adType,seat);
        int sum=0;
        for (AdSense sense : list) {
            if(sense.seat.equals(seat)) {
                sum += sense.pr;
                if (sum >= pe) {
                    id = sense.id;
                    break;
                }
            }
        }
        return id;
    }

    public List<AdSense> getAdSense(String adType){
        return  adSenses.get(adType);
    }
}
