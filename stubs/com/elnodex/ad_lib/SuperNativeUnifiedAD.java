// Stand-in for the ad SDK's native ad (an ad service, not served here): it loads at once, and
// showAd puts its placeholder into the container.
package com.elnodex.ad_lib;

import android.app.Activity;
import android.view.ViewGroup;
import com.elnodex.ad_lib.listener.AdError;
import com.elnodex.ad_lib.listener.SuperNativeADListener;

public class SuperNativeUnifiedAD {
    private final ViewGroup container;
    private final long adId;
    private final SuperNativeADListener listener;
    private final boolean loaded;

    public SuperNativeUnifiedAD(ViewGroup container, Activity activity, long adId, SuperNativeADListener listener) {
        this.container = container;
        this.adId = adId;
        this.listener = listener;
        AdError error = ADManage.notReady();
        loaded = error == null;
        if (loaded) {
            listener.onADLoad();
        } else {
            listener.onError(error);
        }
    }

    public void showAd() {
        if (loaded) {
            ADManage.placeholder(container, adId, listener::onADClick);
            listener.onRenderSuccess();
            listener.onADShow();
        }
    }
}
