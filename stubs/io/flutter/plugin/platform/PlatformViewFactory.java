// Stand-in for Flutter's PlatformViewFactory (Flutter's embedding can't be had here). Creation args
// arrive already decoded, so the codec is not used.
package io.flutter.plugin.platform;

import android.content.Context;
import io.flutter.plugin.common.StandardMessageCodec;

public abstract class PlatformViewFactory {
    /**
     * Flutter's factory keeps this codec for getCreateArgsCodec.
     */
    public PlatformViewFactory(StandardMessageCodec createArgsCodec) {
    }

    public abstract PlatformView create(Context context, int viewId, Object args);
}
