// Stand-in for the ad SDK's half-screen interstitial (an ad service, not served here): it behaves
// as the full-screen one does.
package com.elnodex.ad_lib;

import android.app.Activity;
import com.elnodex.ad_lib.listener.SuperHalfUnifiedInterstitialADListener;

public class SuperHalfUnifiedInterstitialAD extends SuperFullUnifiedInterstitialAD {
    public SuperHalfUnifiedInterstitialAD(Activity activity, long adId, SuperHalfUnifiedInterstitialADListener listener) {
        super(activity, adId, listener);
    }
}
