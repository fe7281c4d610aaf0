/*
 * Loads a splash ad into a FrameLayout that Flutter embeds as a platform view, and forwards the ad
 * SDK's callbacks to Dart over a method channel. Init reads the ad id from the creation map and
 * opens the channel. It then passes the container, the id and itself as listener to the SDK, and
 * getView returns that same container.
 */
package app.ad.splash

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.elnodex.ad_lib.SuperSplashAD
import com.elnodex.ad_lib.listener.AdError
import com.elnodex.ad_lib.listener.SuperSplashADListener
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import kotlin.properties.Delegates

internal class SplashAdView(
    private var activity: Activity,
    messenger: BinaryMessenger?,
    viewId: Int,
    param: Map<String?, Any?>
) : PlatformView, SuperSplashADListener {

    private var container: FrameLayout? = FrameLayout(activity)

    private var channel: MethodChannel? = null

    private var adId by Delegates.notNull<Long>()

    init {
        container?.layoutParams?.width = FrameLayout.LayoutParams.WRAP_CONTENT
        container?.layoutParams?.height = FrameLayout.LayoutParams.WRAP_CONTENT
        // The map must hold "adId" as a numeric string, so {"adId": "77"} gives 77L. A missing
        // key, a non-string value or non-digits throw.
        adId = (param["adId"] as String).toLong()
        channel = messenger?.let {
            MethodChannel(
                it,
                "com.plugins.ad.plugin_super_ad/SplashAdView"
            )
        }
        loadAd()
    }

    private fun loadAd() {
        SuperSplashAD(activity, container, adId, this)
    }

    override fun getView(): View {
        return container!!
    }

    override fun dispose() {
        container?.removeAllViews()
    }

    override fun onAdLoad() {
        channel?.invokeMethod("onReady", "");
    }

    override fun onADShow() {
        channel?.invokeMethod("onShow", "");
    }

    override fun onError(error: AdError?) {
        if (error != null) {
            channel?.invokeMethod("onError", mapOf(
                "code" to  error.code, "message" to  error.msg
            ));
        }
    }

    override fun onADClicked() {
        channel?.invokeMethod("onClick", "");
    }

    /**
     * Dart receives onClose for a dismissal, onReady for onAdLoad and onClick for a click.
     */
    override fun onADDismissed() {
        channel?.invokeMethod("onClose", "");
    }

    override fun onAdTypeNotSupport() {
    }
}
