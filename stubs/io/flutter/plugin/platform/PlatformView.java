// Stand-in for Flutter's PlatformView (Flutter's embedding can't be had here).
package io.flutter.plugin.platform;

import android.view.View;

public interface PlatformView {
    View getView();

    void dispose();
}
