/*
 * Connects the ad SDK to Flutter: a method channel for SDK setup and interstitial or reward
 * preloading, the shared event channel, and the platform view factories. onAttachedToEngine must
 * run first, since it sets pluginBinding and context that onAttachedToActivity and the register
 * call read. The activity field follows attach, detach and reattach, and the view factories read
 * it through a lambda. Each method call answers its result exactly once; register answers later,
 * from InitCallback.
 */
package app.pelvevia

import android.app.Activity
import android.content.Context
import app.elnodex.interstitial.FullInterstitialAd
import app.elnodex.interstitial.HalfInterstitialAd
import app.ad.reward.RewardVideoAdManager
import com.elnodex.ad_lib.ADManage
import com.elnodex.ad_lib.listener.ADInitListener
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class PelveVia: FlutterPlugin, MethodCallHandler, ActivityAware {
  /// The MethodChannel that will the communication between Flutter and native Android
  ///
  /// This local reference serves to register the plugin with the Flutter Engine and unregister it
  /// when the Flutter Engine is detached from the Activity
  private lateinit var channel : MethodChannel

  private var context: Context? = null
  private var activity: Activity? = null
  private var pluginBinding: FlutterPluginBinding? = null

  /**
   * Flutter attaches the engine before any activity, so pluginBinding is already set here. View
   * factories read the activity field, so a reattach to a new activity reaches them too.
   */
  override fun onAttachedToActivity(binding: ActivityPluginBinding) {
    activity = binding.activity
    ViewRegistrar.registerViews(pluginBinding!!) { activity!! };
  }

  override fun onAttachedToEngine(flutterPluginBinding: FlutterPluginBinding) {
    channel = MethodChannel(flutterPluginBinding.binaryMessenger, "ad_plus")
    channel.setMethodCallHandler(this)

    context = flutterPluginBinding.applicationContext;
    pluginBinding = flutterPluginBinding;

    // The instance is not kept; because the channel and sink sit in the companion, the fresh
    // instance on detach clears the same channel.
    EventPlugin().onAttachedToEngine(flutterPluginBinding)
  }

  override fun onDetachedFromActivity() {
    activity = null;
  }

  /**
   * Between a configuration change and the reattach below, activity is null.
   */
  override fun onDetachedFromActivityForConfigChanges() {
    activity = null;
  }

  override fun onDetachedFromEngine(binding: FlutterPluginBinding) {
    channel.setMethodCallHandler(null)
    EventPlugin().onDetachedFromEngine(binding)
  }

  override fun onMethodCall(call: MethodCall, result: Result) {
    // Dispatch is by exact method name; any other name gets notImplemented.
    if (call.method == "getPlatformVersion") {
      result.success("Android ${android.os.Build.VERSION.RELEASE}")
    }else if (call.method == "register") {
      val appId = call.argument<String>("appId");
      // The result is answered asynchronously when the SDK reports back; appId is null if Dart
      // omitted it.
      ADManage().initSDK(context, appId, InitCallback(result));
    }else if (call.method == "FullUnifiedInterstitialAd") {
      val adId = call.argument<String>("adId");
      if (adId != null) {
        // adId comes in as a decimal string, e.g. "1001" becomes 1001L; a non-numeric string
        // throws NumberFormatException, and activity!! requires an attached activity.
        FullInterstitialAd.init(activity!!, adId.toLong())
      }

      // A missing adId skips init but still answers true, so true means only that the call was
      // handled.
      result.success(true)
    }else if (call.method == "HalfUnifiedInterstitialAd") {
      val adId = call.argument<String>("adId");
      if (adId != null) {
        HalfInterstitialAd.init(activity!!, adId.toLong())
      }

      result.success(true)
    }else if (call.method == "RewardVideoAd") {
      val adId = call.argument<String>("adId");

      if (adId != null) {
        RewardVideoAdManager.init(activity!!, adId.toLong())
      }

      result.success(true)
    } else {
      result.notImplemented()
    }
  }

  override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
    activity = binding.activity
  }

}

/**
 * Turns the SDK's init outcome into a boolean for the Dart register call: true on success, false
 * on error.
 */
class InitCallback : ADInitListener{

  private val result: Result

  constructor(result: Result) {
    this.result = result
  }

  override fun onSuccess() {
    result.success(true);
  }

  override fun onError(code: Int, message: String) {
    // Failure is sent as a normal false result, not an error result, so code and message do not
    // reach Dart.
    result.success(false)
  }

}
