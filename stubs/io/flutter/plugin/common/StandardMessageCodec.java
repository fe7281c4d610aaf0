// Stand-in for Flutter's StandardMessageCodec (Flutter's embedding can't be had here). Values pass
// between plugin and host as the objects it would decode, so it encodes nothing.
package io.flutter.plugin.common;

public class StandardMessageCodec {
    public static final StandardMessageCodec INSTANCE = new StandardMessageCodec();
}
