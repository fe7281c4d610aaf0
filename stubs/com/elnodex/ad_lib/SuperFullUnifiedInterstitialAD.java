// Stand-in for the ad SDK's full-screen interstitial (an ad service, not served here): it loads,
// renders and shows at once.
package com.elnodex.ad_lib;

import android.app.Activity;
import com.elnodex.ad_lib.listener.AdError;
import com.elnodex.ad_lib.listener.SuperFullUnifiedInterstitialADListener;

public class SuperFullUnifiedInterstitialAD {
    public SuperFullUnifiedInterstitialAD(Activity activity, long adId, SuperFullUnifiedInterstitialADListener listener) {
        AdError error = ADManage.notReady();
        if (error != null) {
            listener.onError(error);
            return;
        }
        listener.onAdLoad();
        listener.onRenderSuccess();
        listener.onAdShow();
    }
}
