// Stand-in for the ad SDK's reward video listener (an ad service, not served here).
package com.elnodex.ad_lib.listener;

import java.util.Map;

public interface SuperRewardVideoADListener {
    void onADLoad();

    void onADShow();

    void onADClick();

    void onADClose();

    void onVideoComplete();

    void onReward(Map<String, Object> reward);

    void onError(AdError error);

    void onAdTypeNotSupport();
}
