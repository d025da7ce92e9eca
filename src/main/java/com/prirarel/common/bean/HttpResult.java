/*
 * The outcome of an HTTP call: status code, body text and any exception reported instead of
 * thrown.
 */
package com.prirarel.common.bean;

public class HttpResult {
    public int statuCode;
    public String result;
    public Exception excep;
}
