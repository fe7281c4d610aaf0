// Stand-in for Flutter's BinaryMessenger (Flutter's embedding can't be had here). It carries channel
// traffic between the plugin and a host in the same process: values pass as the Java objects that
// StandardMessageCodec would decode, without encoding them.
package io.flutter.plugin.common;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Consumer;

/**
 * A class with direct calls here, unlike Flutter's BinaryMessenger, an interface that passes
 * encoded ByteBuffer messages. call, setListener, listen and cancel exist only in this stub, and
 * replies come back before call returns.
 */
public class BinaryMessenger {
    final Map<String, MethodChannel.MethodCallHandler> handlers = new HashMap<>();
    final Map<String, EventChannel.StreamHandler> streamHandlers = new HashMap<>();
    private final Map<String, BiConsumer<String, Object>> listeners = new HashMap<>();

    /** The host's call of a method on a channel: hands it to the plugin's handler and returns its reply. */
    public Reply call(String channel, String method, Object arguments) {
        Reply reply = new Reply();
        MethodChannel.MethodCallHandler handler = handlers.get(channel);
        if (handler == null) {
            reply.notImplemented();
        } else {
            handler.onMethodCall(new MethodCall(method, arguments), reply);
        }
        return reply;
    }

    /** The host's listener for what the plugin sends on a channel: a method's name and its arguments. */
    public void setListener(String channel, BiConsumer<String, Object> listener) {
        listeners.put(channel, listener);
    }

    /** The host listens to an event channel: the plugin's stream handler gets a sink to the listener. */
    public void listen(String channel, Consumer<Object> events) {
        setListener(channel, (method, event) -> events.accept(event));
        streamHandlers.get(channel).onListen(null, event -> send(channel, "success", event));
    }

    /** The host cancels its stream on an event channel. */
    public void cancel(String channel) {
        streamHandlers.get(channel).onCancel(null);
    }

    void send(String channel, String method, Object arguments) {
        BiConsumer<String, Object> listener = listeners.get(channel);
        if (listener != null) {
            listener.accept(method, arguments);
        }
    }

    /** What a method call's Result got. */
    public static final class Reply implements MethodChannel.Result {
        public Object value;
        public String error;
        public boolean notImplemented;

        @Override
        public void success(Object result) {
            value = result;
        }

        @Override
        public void error(String errorCode, String errorMessage, Object errorDetails) {
            error = errorCode + ": " + errorMessage;
        }

        @Override
        public void notImplemented() {
            notImplemented = true;
        }

        @Override
        public String toString() {
            return notImplemented ? "not implemented" : error != null ? "error " + error : "success " + value;
        }
    }
}
