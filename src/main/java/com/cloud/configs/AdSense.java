/*
 * One ad unit: its id, placement seat, and integer selection weight.
 */
package com.cloud.configs;

public class AdSense {
    public String id;
    public String seat;
    public int pr;
}
