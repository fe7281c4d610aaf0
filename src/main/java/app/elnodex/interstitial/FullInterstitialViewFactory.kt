package app.elnodex.interstitial

import android.app.Activity
import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class FullInterstitialViewFactory(private val messenger: BinaryMessenger, private val activity: () -> Activity) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {

    /**
     * The context argument is ignored, and the current Activity is used because the
     * ad constructor takes an Activity. The cast throws unless args is the creation-params map.
     */
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        val params = args as Map<String?, Any?>
        return FullInterstitialPlatformView(activity(), messenger, viewId, params)
    }
}
