/*
 * Shows a rewarded video ad inside a Flutter platform view and relays the ad SDK's callbacks to
 * Dart. The constructor parses the ad id, opens a method channel and then starts the load with
 * itself as listener. Each callback becomes one channel call carrying an empty string, or a map of
 * code and message for errors.
 */
package app.ad.reward

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import com.elnodex.ad_lib.SuperRewardVideoAD
import com.elnodex.ad_lib.listener.AdError
import com.elnodex.ad_lib.listener.SuperRewardVideoADListener
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import kotlin.properties.Delegates

internal class RewardAdView(
    private var activity: Activity,
    messenger: BinaryMessenger?,
    viewId: Int,
    param: String
) : PlatformView, SuperRewardVideoADListener {

    private var container: FrameLayout? = FrameLayout(activity)

    private var channel: MethodChannel? = null

    /**
     * Reading this before it is assigned throws, so init must set it before loadAd runs.
     */
    private var adId by Delegates.notNull<Long>()

    init {
        container?.layoutParams?.width = FrameLayout.LayoutParams.WRAP_CONTENT
        container?.layoutParams?.height = FrameLayout.LayoutParams.WRAP_CONTENT
        // The creation argument must be a decimal number string: "1024" gives 1024L, while
        // anything else throws NumberFormatException and the view is never built.
        adId = param.toLong()
        // With a null messenger no channel exists, so every event below is dropped.
        channel = messenger?.let {
            MethodChannel(
                it,
                "com.plugins.ad.plugin_super_ad/RewardAdView"
            )
        }
        loadAd()
    }

    private fun loadAd() {
        SuperRewardVideoAD(activity, adId, this)
    }

    override fun getView(): View {
        return container!!
    }

    override fun dispose() {
        container?.removeAllViews()
    }

    override fun onReward(map: Map<String, Any>?) {
        channel?.invokeMethod("onReward", "");
    }

    override fun onVideoComplete() {
        channel?.invokeMethod("onFinish", "");
    }

    override fun onADClose() {
        channel?.invokeMethod("onClose", "");
    }

    override fun onADShow() {
        channel?.invokeMethod("onShow", "");
    }

    override fun onADClick() {
        channel?.invokeMethod("onClick", "");
    }

    override fun onError(adError: AdError?) {
        if (adError != null) {
            channel?.invokeMethod("onError", mapOf(
                "code" to  adError.code, "message" to  adError.msg
            ));
        }
    }

    override fun onAdTypeNotSupport() {
    }

    override fun onADLoad() {
        channel?.invokeMethod("onReady", "");
    }
}
