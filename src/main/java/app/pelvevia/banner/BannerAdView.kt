/*
 * Shows one banner ad as a Flutter platform view. The constructor reads the creation params,
 * builds a FrameLayout container and asks the ad SDK to load into it, with this view as the
 * listener. Each SDK callback is then forwarded to Dart by method name on a channel named after
 * the view type, and every banner instance opens a channel under that same name.
 */
package app.pelvevia.banner

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.elnodex.ad_lib.SuperBannerAD
import com.elnodex.ad_lib.listener.AdError
import com.elnodex.ad_lib.listener.SuperUnifiedBannerADListener
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.platform.PlatformView
import kotlin.properties.Delegates

internal class BannerAdView(
        private var activity: Activity,  binaryMessenger: BinaryMessenger?, viewId: Int, param:Map<String?,Any?>):PlatformView, SuperUnifiedBannerADListener
{

    private var container: FrameLayout? = null;

    private var adId: Long by Delegates.notNull();
    private var channel: MethodChannel? = null;

    init {
        // Every cast here throws if its key is missing or holds another type, so Dart must send
        // all four values with these types.
        val viewWidth = param["viewWidth"] as Double;
        val viewHeight = param["viewHeight"] as Double;
        // e.g. "1001" becomes 1001L; a non-numeric id throws while the view is being created.
        this.adId = (param["adId"] as String).toLong()
        val downloadConfirm = param["downloadConfirm"] as Boolean;

        this.container = FrameLayout(activity)
        this.container?.layoutParams?.width = ViewGroup.LayoutParams.WRAP_CONTENT
        this.container?.layoutParams?.height  = ViewGroup.LayoutParams.WRAP_CONTENT

        // With no messenger the channel stays null and every callback below sends nothing.
        this.channel = binaryMessenger?.run {   MethodChannel(binaryMessenger, "com.plugins.ad.plugin_super_ad/BannerAdView")  }

        // Loading starts last, after container and channel exist, because the listener callbacks
        // rely on both.
        loadAd()
    }

    private fun loadAd(){
        // The SDK object is not stored; it holds the container and this listener itself.
        SuperBannerAD(activity, this.container,adId , this)
    }

    override fun getView(): View {
        return this.container!!;
    }

    override fun dispose() {
        // Only the ad's child views are removed; the container is left in place.
        this.container?.removeAllViews()
    }

    override fun onADClick() {
        // Callbacks that carry no data send an empty string as the argument.
        channel?.invokeMethod("onClick", "");
    }

    override fun onADClose() {
        channel?.invokeMethod("onClose", "");
    }

    override fun onADLoad() {
        channel?.invokeMethod("onLoad", "");
    }

    override fun onADShow() {
        channel?.invokeMethod("onShow", "");
    }

    override fun onError(error: AdError?) {
        if(error != null) {
            // e.g. code 3 with msg "no fill" reaches Dart as {"code": 3, "message": "no fill"}; a
            // null error sends nothing.
            var adError = mapOf("code" to error.code, "message" to error.msg);
            channel?.invokeMethod("onError", adError);
        }
    }

    override fun onRenderFail() {
        channel?.invokeMethod("onRenderFail", "");
    }

    override fun onRenderSuccess() {
        channel?.invokeMethod("onRenderSuccess", "");
    }

    override fun onAdTypeNotSupport() {

    }

}
