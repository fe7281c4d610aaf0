// Stand-in for the ad SDK's native ad listener (an ad service, not served here); the banner and
// unified native listeners have the same callbacks.
package com.elnodex.ad_lib.listener;

public interface SuperNativeADListener {
    void onADLoad();

    void onADShow();

    void onADClick();

    void onADClose();

    void onRenderSuccess();

    void onRenderFail();

    void onError(AdError error);

    void onAdTypeNotSupport();
}
