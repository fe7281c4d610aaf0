package app.ad.reward

import android.app.Activity
import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class RewardAdViewFactory(private val messenger: BinaryMessenger, private val activity: () -> Activity) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    /**
     * Creation args must be a String ad id, or this throws ClassCastException. The current
     * activity is used instead of context.
     */
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        return RewardAdView(activity(), messenger, viewId, args as String)
    }
}
