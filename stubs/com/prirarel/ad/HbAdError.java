// Stand-in for the HB ad SDK's error value.
package com.prirarel.ad;

public class HbAdError {
    private final int code;
    private final String msg;

    public HbAdError(String msg) {
        this(-1, msg);
    }

    public HbAdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    @Override
    public String toString() {
        return "HbAdError{code=" + code + ", msg=" + msg + "}";
    }
}
