/*
 * One request header as a name and value pair, in the form the tests pass to HttpUtils.
 */
package com.prirarel.common.bean;

public class HttpHeader {
    public String name;
    public String value;
}
