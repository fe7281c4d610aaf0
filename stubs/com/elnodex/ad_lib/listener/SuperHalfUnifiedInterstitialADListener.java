// Stand-in for the ad SDK's half-screen interstitial listener (an ad service, not served here).
package com.elnodex.ad_lib.listener;

public interface SuperHalfUnifiedInterstitialADListener extends SuperFullUnifiedInterstitialADListener {
}
