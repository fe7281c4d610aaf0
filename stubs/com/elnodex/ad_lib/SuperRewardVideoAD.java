// Stand-in for the ad SDK's reward video (an ad service, not served here): it loads, plays to the
// end and rewards at once; the reward names the ad id.
package com.elnodex.ad_lib;

import android.app.Activity;
import com.elnodex.ad_lib.listener.AdError;
import com.elnodex.ad_lib.listener.SuperRewardVideoADListener;
import java.util.HashMap;
import java.util.Map;

public class SuperRewardVideoAD {
    public SuperRewardVideoAD(Activity activity, long adId, SuperRewardVideoADListener listener) {
        AdError error = ADManage.notReady();
        if (error != null) {
            listener.onError(error);
            return;
        }
        listener.onADLoad();
        listener.onADShow();
        listener.onVideoComplete();
        Map<String, Object> reward = new HashMap<>();
        reward.put("adId", adId);
        listener.onReward(reward);
    }
}
