// Stand-in for the ad SDK's banner listener (an ad service, not served here).
package com.elnodex.ad_lib.listener;

public interface SuperUnifiedBannerADListener extends SuperNativeADListener {
}
