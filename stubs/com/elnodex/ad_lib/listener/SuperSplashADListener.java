// Stand-in for the ad SDK's splash ad listener (an ad service, not served here).
package com.elnodex.ad_lib.listener;

public interface SuperSplashADListener {
    void onAdLoad();

    void onADShow();

    void onADClicked();

    void onADDismissed();

    void onError(AdError error);

    void onAdTypeNotSupport();
}
