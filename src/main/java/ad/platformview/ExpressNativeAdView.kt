/*
 * Shows an express native ad inside a Flutter platform view and passes the ad's callbacks on to
 * Dart. Construction reads the ad id from the creation parameters, opens a method channel when a
 * messenger is given, and then starts the ad, which draws into the frame container that getView
 * returns. Each listener callback becomes a channel call with an empty-string argument, except
 * errors, which send a map with a code and a message.
 */
package ad.platformview

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elnodex.ad_lib.SuperNativeExpressAD
import com.elnodex.ad_lib.listener.AdError
import com.elnodex.ad_lib.listener.SuperNativeADListener
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import kotlin.properties.Delegates

class ExpressNativeAdView(private var activity: Activity,
                          messenger: BinaryMessenger?,
                          viewId: Int,
                          param: Map<String?, Any?>) : PlatformView, SuperNativeADListener {
    private var adId: Long by Delegates.notNull()
    private var container: FrameLayout? = FrameLayout(activity)
    private var channel: MethodChannel? = null

    init {
        container?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        container?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT

        // The id must arrive as a numeric string, so "1024" becomes 1024L. A missing or non-String
        // value throws at the cast, and non-digit text throws NumberFormatException.
        adId = (param["adId"] as String).toLong()

        // Without a messenger the channel stays null, and every callback below is dropped without
        // reaching Dart.
        channel = if (messenger != null) MethodChannel(messenger, "com.plugins.ad.plugin_super_ad/NativeExpressAdView") else null

        loadAd()
    }

    private fun loadAd() {
        SuperNativeExpressAD(activity, container, adId, this)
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

    override fun onAdTypeNotSupport() {
    }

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

}
