// Stand-in for the ad SDK's banner (an ad service, not served here): loads and shows its
// placeholder in the container at once.
package com.elnodex.ad_lib;

import android.app.Activity;
import android.view.ViewGroup;
import com.elnodex.ad_lib.listener.SuperUnifiedBannerADListener;

public class SuperBannerAD {
    public SuperBannerAD(Activity activity, ViewGroup container, long adId, SuperUnifiedBannerADListener listener) {
        new SuperNativeUnifiedAD(container, activity, adId, listener).showAd();
    }
}
