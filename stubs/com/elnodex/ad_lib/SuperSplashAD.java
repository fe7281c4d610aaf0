// Stand-in for the ad SDK's splash ad (an ad service, not served here): loads and shows its
// placeholder in the container at once.
package com.elnodex.ad_lib;

import android.app.Activity;
import android.view.ViewGroup;
import com.elnodex.ad_lib.listener.AdError;
import com.elnodex.ad_lib.listener.SuperSplashADListener;

public class SuperSplashAD {
    public SuperSplashAD(Activity activity, ViewGroup container, long adId, SuperSplashADListener listener) {
        AdError error = ADManage.notReady();
        if (error != null) {
            listener.onError(error);
            return;
        }
        listener.onAdLoad();
        ADManage.placeholder(container, adId, listener::onADClicked);
        listener.onADShow();
    }
}
