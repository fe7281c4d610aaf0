// Stand-in for Flutter's ActivityPluginBinding (Flutter's embedding can't be had here).
package io.flutter.embedding.engine.plugins.activity;

import android.app.Activity;

/**
 * Flutter's also declares lifecycle and result listener methods.
 */
public interface ActivityPluginBinding {
    Activity getActivity();
}
