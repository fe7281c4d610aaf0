// Stand-in for the ad SDK's express native ad (an ad service, not served here): loads and shows its
// placeholder in the container at once.
package com.elnodex.ad_lib;

import android.app.Activity;
import android.view.ViewGroup;
import com.elnodex.ad_lib.listener.SuperNativeADListener;

public class SuperNativeExpressAD {
    public SuperNativeExpressAD(Activity activity, ViewGroup container, long adId, SuperNativeADListener listener) {
        new SuperNativeUnifiedAD(container, activity, adId, listener).showAd();
    }
}
