package app.pelvevia.banner

import android.app.Activity
import android.content.Context
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.StandardMessageCodec
import io.flutter.plugin.platform.PlatformView
import io.flutter.plugin.platform.PlatformViewFactory

internal class BannerAdViewFactory(private val messenger: BinaryMessenger, private val activity: () -> Activity): PlatformViewFactory(StandardMessageCodec.INSTANCE)
{
    override  fun create(
            context: Context,
            viewId: Int,
            args: Any?
    ): PlatformView
    {
        // Args must be a map, or this cast throws. The current activity is used, not the
        // context passed in.
        val param:Map<String?, Any?> = args as Map<String?,Any?>;
      return BannerAdView(activity(), messenger, viewId, param)
    }
}
