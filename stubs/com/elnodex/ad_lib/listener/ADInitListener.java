// Stand-in for the ad SDK's init listener (an ad service, not served here).
package com.elnodex.ad_lib.listener;

public interface ADInitListener {
    void onSuccess();

    void onError(int code, String message);
}
