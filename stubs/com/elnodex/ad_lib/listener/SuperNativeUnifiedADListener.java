// Stand-in for the ad SDK's unified native listener (an ad service, not served here).
package com.elnodex.ad_lib.listener;

public interface SuperNativeUnifiedADListener extends SuperNativeADListener {
}
