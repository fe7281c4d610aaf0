/*
 * Attaches one PelveVia at construction to a Robolectric activity, a BinaryMessenger and a
 * PlatformViewRegistry. Tests then reach the plugin only through those: calls on "ad_plus", the
 * adEvent stream and view creation by type.
 */
package app.pelvevia

import android.app.Activity
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewRegistry
import org.robolectric.Robolectric

/**
 * Prepended to "adEvent" and to each view type, so view takes the bare type, such as
 * "BannerAdView".
 */
const val PREFIX = "com.plugins.ad.plugin_super_ad/"

/** Flutter's part, on the stand-ins of stubs/: attaches PelveVia as Flutter does, engine first, then activity. */
class Host {
    val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    val messenger = BinaryMessenger()
    private val registry = PlatformViewRegistry(activity.applicationContext)
    /**
     * Gives each created view a new id: 0, then 1, and so on.
     */
    private var nextViewId = 0
    val plugin = PelveVia()

    init {
        plugin.onAttachedToEngine(FlutterPluginBinding(activity.applicationContext, messenger, registry))
        plugin.onAttachedToActivity { activity }
    }

    /** Dart's call on "ad_plus"; returns the plugin's reply. */
    fun call(method: String, arguments: Any? = null) = messenger.call("ad_plus", method, arguments)

    fun listenToAdEvents(onEvent: (Any?) -> Unit) = messenger.listen(PREFIX + "adEvent", onEvent)

    /** Listens on the view type's channel, then creates the view as Flutter does when Dart shows it. */
    fun view(type: String, args: Any?, onMethod: (String, Any?) -> Unit): PlatformView {
        // Set before create, because a view sends its first methods while it is being created.
        messenger.setListener(PREFIX + type, onMethod)
        return registry.create(PREFIX + type, nextViewId++, args)
    }
}
