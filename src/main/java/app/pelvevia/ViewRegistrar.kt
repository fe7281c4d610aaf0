/*
 * Registers the seven ad platform views with the engine's registry, pairing each Dart view type
 * string with a factory. Every factory receives the engine's messenger, used by the views for
 * their method channels, and the activity supplier, which is called again for each view created.
 * PelveVia calls this from onAttachedToActivity, once pluginBinding is set.
 */
package app.pelvevia

import android.app.Activity
import app.pelvevia.banner.BannerAdViewFactory
import app.elnodex.interstitial.FullInterstitialViewFactory
import app.elnodex.interstitial.HalfInterstitialViewFactory
import ad.platformview.ExpressNativeAdViewFactory
import ad.platformview.UnifiedNativeAdViewFactory
import app.ad.reward.RewardAdViewFactory
import app.ad.splash.SplashAdViewFactory
import io.flutter.embedding.engine.plugins.FlutterPlugin.FlutterPluginBinding

object ViewRegistrar {
  /**
   * Each view type string must match the viewType used on the Dart side. The factories stay
   * registered for the engine, so each asks activity for the current one whenever it creates a view.
   */
  fun registerViews(binding: FlutterPluginBinding, activity: () -> Activity) {
    // The strings share one prefix but differ in case at the end, e.g. "FullUnifiedInterstitialAD"
    // ends in capital AD while "HalfUnifiedInterstitialAd" does not, so the Dart strings must copy
    // each exactly.
    binding.platformViewRegistry.registerViewFactory("com.plugins.ad.plugin_super_ad/BannerAdView",BannerAdViewFactory(binding.binaryMessenger, activity))
    binding.platformViewRegistry.registerViewFactory("com.plugins.ad.plugin_super_ad/SplashAdView",SplashAdViewFactory(binding.binaryMessenger, activity))
    binding.platformViewRegistry.registerViewFactory("com.plugins.ad.plugin_super_ad/NativeExpressAdView",ExpressNativeAdViewFactory(binding.binaryMessenger, activity))
    binding.platformViewRegistry.registerViewFactory("com.plugins.ad.plugin_super_ad/NativeUnifiedAdView", UnifiedNativeAdViewFactory(binding.binaryMessenger, activity))
    binding.platformViewRegistry.registerViewFactory("com.plugins.ad.plugin_super_ad/RewardAdView",RewardAdViewFactory(binding.binaryMessenger, activity))
    binding.platformViewRegistry.registerViewFactory("com.plugins.ad.plugin_super_ad/FullUnifiedInterstitialAD",FullInterstitialViewFactory(binding.binaryMessenger, activity))
    binding.platformViewRegistry.registerViewFactory("com.plugins.ad.plugin_super_ad/HalfUnifiedInterstitialAd",HalfInterstitialViewFactory(binding.binaryMessenger, activity))
  }
}
