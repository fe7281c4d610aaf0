// Stand-in for the ad SDK's error (an ad service, not served here).
package com.elnodex.ad_lib.listener;

public class AdError {
    private final int code;
    private final String msg;

    public AdError(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
