/*
 * Forwards native events to Dart through a single EventChannel. The channel and the current sink
 * live in the companion, so every instance shares them and any native code can call
 * EventSender.send. A send does nothing until Dart starts listening, and nothing after Dart
 * cancels or the engine detaches, because the sink is null then.
 */
package app.pelvevia

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.EventChannel.EventSink

class EventPlugin : EventChannel.StreamHandler, FlutterPlugin {

    companion object EventSender
    {
        private var channel: EventChannel? = null
        private var sink: EventSink? = null

        fun send(content:Map<String,Any>){
            // Null-safe call: with no active listener the map is dropped, not queued.
            sink?.success(content)
        }
    }

    override fun onListen(arguments: Any?, eventSink: EventSink?) {
        EventSender.sink = eventSink;
    }

    override fun onCancel(arguments: Any?) {
        EventSender.sink = null;
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
        EventSender.channel  = EventChannel(flutterPluginBinding.binaryMessenger, "com.plugins.ad.plugin_super_ad/adEvent")
        EventSender.channel!!.setStreamHandler(this);
    }

    override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
        // The handler is cleared first, while the channel reference still exists; afterwards
        // nothing could reach it.
        EventSender.channel?.setStreamHandler(null);
        EventSender.channel = null;
        EventSender.sink = null;
    }

}
