/*
 * Builds a SplashAdView for each Flutter view request, using the current activity from the
 * supplied function rather than the given context.
 */
package app.ad.splash

import android.app.Activity
import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

class SplashAdViewFactory(private val messenger: BinaryMessenger, private val activity: () -> Activity) :
    PlatformViewFactory(StandardMessageCodec.INSTANCE) {
    override fun create(context: Context?, viewId: Int, args: Any?): PlatformView {
        // Unchecked cast: a non-map argument throws ClassCastException.
        return SplashAdView(activity(), messenger, viewId, args as Map<String?, Any?>)
    }
}
