// Stand-in for the ad SDK's full-screen interstitial listener (an ad service, not served here).
package com.elnodex.ad_lib.listener;

public interface SuperFullUnifiedInterstitialADListener {
    void onAdLoad();

    void onRenderSuccess();

    void onRenderFail();

    void onAdShow();

    void onAdClicked();

    void onADClosed();

    void onError(AdError error);

    void onAdTypeNotSupport();
}
