/*
 * Shows a unified native ad inside a Flutter platform view and passes its listener callbacks on to
 * Dart over a method channel. The init block parses the ad id, opens the channel when a messenger
 * exists, builds the ad on the frame container and then asks it to show. getView returns that
 * container, and dispose only removes its child views.
 */
package ad.platformview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elnodex.ad_lib.SuperNativeUnifiedAD
import com.elnodex.ad_lib.listener.AdError
import com.elnodex.ad_lib.listener.SuperNativeUnifiedADListener
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import kotlin.properties.Delegates

class UnifiedNativeAdView(private var activity: Activity,
                          messenger: BinaryMessenger?,
                          viewId: Int,
                          params: Map<String?, Any?>) : PlatformView, SuperNativeUnifiedADListener {
    private var adId: Long by Delegates.notNull()
    private val viewWidth = params["viewWidth"]
    private val viewHeight = params["viewHeight"]
    private var container: FrameLayout? = FrameLayout(activity)
    private var unifiedAd: SuperNativeUnifiedAD? = null
    private var channel: MethodChannel? = null

    init {
        container?.layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
        container?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // The id arrives as a decimal string, so "2048" becomes 2048L. A null or non-String value
        // fails the cast, and non-numeric text throws NumberFormatException.
        adId = (params["adId"] as String).toLong()

        channel = if (messenger != null) MethodChannel(messenger, "com.plugins.ad.plugin_super_ad/NativeUnifiedAdView") else null

        // The ad is created only after the id and the channel are set, because it takes the id and
        // this listener, and the listener's callbacks use the channel.
        unifiedAd = SuperNativeUnifiedAD(container, activity, adId, this)

        showAd()
    }

    private fun showAd() {
        unifiedAd?.showAd()
    }

    override fun dispose() {
        container?.removeAllViews()
    }

    override fun getView(): View = container!!

    override fun onADClick() {
        channel?.invokeMethod("onClick", "")
    }

    override fun onADClose() {
        channel?.invokeMethod("onADClose", "")
    }

    override fun onADLoad() {
        channel?.invokeMethod("onReady", "")
    }

    override fun onADShow() {
        channel?.invokeMethod("onShow", "")
    }

    /**
     * A null error is ignored. Otherwise Dart receives a map holding the error's code and message.
     */
    override fun onError(e: AdError?) {
        if (e != null) {
            val map = mapOf(
                    "code" to e.code,
                    "message" to e.msg
            )
            channel?.invokeMethod("onError", map)
        }
    }

    override fun onRenderFail() {
        channel?.invokeMethod("onRenderFail", "")
    }

    override fun onRenderSuccess() {
        channel?.invokeMethod("onRenderSuccess", "")
    }

    override fun onAdTypeNotSupport() {

    }


}
