/*
 * Hosts a half-screen unified interstitial ad as a Flutter platform view and forwards each ad
 * callback to Dart over a MethodChannel. The constructor reads adId, opens the channel and then
 * builds the ad with this view as listener, so callbacks find the channel already set.
 */
package app.elnodex.interstitial

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elnodex.ad_lib.SuperHalfUnifiedInterstitialAD
import com.elnodex.ad_lib.listener.AdError
import com.elnodex.ad_lib.listener.SuperHalfUnifiedInterstitialADListener
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import kotlin.properties.Delegates

class HalfInterstitialPlatformView(
    private var activity: Activity,
    messenger: BinaryMessenger,
    viewId: Int,
    param: Map<String?, Any?>
) : PlatformView, SuperHalfUnifiedInterstitialADListener {

    private val adType: String = "HalfUnifiedInterstitialAdView"

    private var adId: Long by Delegates.notNull()

    private var container: FrameLayout? = FrameLayout(activity)

    private var channel: MethodChannel? = null

    init {
        container?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        container?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Throws if adId is missing or not a Long. StandardMessageCodec decodes integers that fit
        // in 32 bits as Integer, and such a value also fails this cast.
        adId = param["adId"] as Long
        // The name holds no viewId, so every instance shares one Dart channel. It ends in "Ad",
        // unlike the full-screen channel's "AD", and Dart must match it exactly.
        channel = MethodChannel(messenger, "com.plugins.ad.plugin_super_ad/HalfUnifiedInterstitialAd")
        createAd()
    }

    private fun createAd() {
        SuperHalfUnifiedInterstitialAD(activity, adId, this)
    }

    override fun getView(): View {
        return container!!
    }

    override fun dispose() {
        container?.removeAllViews()
    }

    override fun onError(error: AdError?) {
        // Unlike HalfInterstitialAd, a null error sends nothing to Dart.
        error?.let {
            val map = mapOf("code" to it.code, "message" to it.msg)
            channel?.invokeMethod("onError", map)
        }
    }

    override fun onAdLoad() {
        channel?.invokeMethod("onReady", "")
    }

    override fun onADClosed() {
        channel?.invokeMethod("onClose", "")
    }

    override fun onAdShow() {
        channel?.invokeMethod("onShow", "")
    }

    override fun onAdClicked() {
        channel?.invokeMethod("onClick", "")
    }

    override fun onRenderSuccess() {
        channel?.invokeMethod("onRenderSuccess", "")
    }

    override fun onRenderFail() {
        channel?.invokeMethod("onRenderFail", "")
    }

    override fun onAdTypeNotSupport() {

    }
}
