/*
 * Builds an ExpressNativeAdView for each platform view Flutter asks for, decoding the creation
 * arguments with the standard message codec. The activity lambda runs on every create call, and
 * the context passed in is not used.
 */
package ad.platformview

import android.app.Activity
import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class ExpressNativeAdViewFactory(private val messenger: BinaryMessenger, private val activity: () -> Activity) : PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        val creationParams = args as Map<String?, Any?>
        return ExpressNativeAdView(activity = activity(), messenger = messenger, viewId = viewId, param = creationParams)
    }
}
