// Stand-in for the ad SDK's entry point (an ad service, not served here): no network. initSDK
// makes the SDK ready for any appId that is not blank; ads made before that report an error.
package com.elnodex.ad_lib;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;
import com.elnodex.ad_lib.listener.ADInitListener;
import com.elnodex.ad_lib.listener.AdError;

public class ADManage {
    private static boolean ready;

    public void initSDK(Context context, String appId, ADInitListener listener) {
        ready = appId != null && !appId.trim().isEmpty();
        if (ready) {
            listener.onSuccess();
        } else {
            listener.onError(1001, "appId is empty");
        }
    }

    /** The error an ad reports while the SDK is not ready; null once initSDK succeeded. */
    static AdError notReady() {
        return ready ? null : new AdError(1002, "SDK is not initialised");
    }

    /** Puts the ad's placeholder, which shows its ad id, into container; a click on it runs onClick. */
    static void placeholder(ViewGroup container, long adId, Runnable onClick) {
        TextView view = new TextView(container.getContext());
        view.setText("Ad " + adId);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1565C0);
        view.setOnClickListener(clicked -> onClick.run());
        container.addView(view);
    }
}
