// Stand-in for Flutter's PlatformViewRegistry (Flutter's embedding can't be had here): keeps the
// factories by view type, and creates a view the way Flutter does when Dart shows one.
package io.flutter.plugin.platform;

import android.content.Context;
import java.util.HashMap;
import java.util.Map;

public class PlatformViewRegistry {
    private final Context context;
    private final Map<String, PlatformViewFactory> factories = new HashMap<>();

    public PlatformViewRegistry(Context context) {
        this.context = context;
    }

    /** False when the type has a factory already, which then stays. */
    public boolean registerViewFactory(String viewTypeId, PlatformViewFactory factory) {
        return factories.putIfAbsent(viewTypeId, factory) == null;
    }

    /** The host creates a view of a registered type. */
    public PlatformView create(String viewTypeId, int viewId, Object args) {
        // Uses the application context, where Flutter gives views the activity's context.
        return factories.get(viewTypeId).create(context, viewId, args);
    }
}
