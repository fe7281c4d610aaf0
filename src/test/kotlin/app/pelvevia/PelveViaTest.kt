/*
 * Drives PelveVia through Host and checks what Dart would get: replies on "ad_plus", maps on the
 * adEvent stream, and the methods each view sends on its channel. JUnit gives each test a new Host
 * and events list, but ADManage keeps its ready flag in a static field. So every test that needs a
 * ready SDK calls register first, and the error test calls register with an empty appId to clear
 * it.
 */
package app.pelvevia

import android.app.Activity
import android.os.Build
import android.view.ViewGroup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PelveViaTest {
    private val host = Host()
    private val events = mutableListOf<Any?>()
    private val bannerArgs = mapOf("adId" to "2002", "viewWidth" to 320.0, "viewHeight" to 50.0, "downloadConfirm" to true)

    /**
     * Replies the plugin's value for register; the default appId is not blank, so ADManage.initSDK
     * succeeds.
     */
    private fun register(appId: String = "demo") = host.call("register", mapOf("appId" to appId)).value

    @Test
    fun getPlatformVersionRepliesTheRelease() {
        assertEquals("Android ${Build.VERSION.RELEASE}", host.call("getPlatformVersion").value)
    }

    @Test
    fun registerRepliesWhetherTheSdkStarted() {
        assertEquals(true, register())
        // ADManage trims the appId, so " " fails as blank and is expected to reply false.
        assertEquals(false, register(" "))
    }

    @Test
    fun fullInterstitialEventsReachTheStream() =
        assertAdEvents("FullUnifiedInterstitialAd", "FullUnifiedInterstitialAd", "onReady", "onRenderSuccess", "onShow")

    @Test
    fun halfInterstitialEventsReachTheStream() =
        assertAdEvents("HalfUnifiedInterstitialAd", "HalfUnifiedInterstitialAd", "onReady", "onRenderSuccess", "onShow")

    @Test
    fun rewardVideoEventsReachTheStream() =
        assertAdEvents("RewardVideoAd", "RewardVideoAd", "onADLoad", "onADShow", "onVideoComplete", "onReward")

    /**
     * The ad classes fire their callbacks from their constructors, so all events are in events
     * when call returns. Each is a map of adType and onAdMethod, in callback order.
     */
    private fun assertAdEvents(method: String, adType: String, vararg methods: String) {
        register()
        host.listenToAdEvents { events.add(it) }
        assertEquals(true, host.call(method, mapOf("adId" to "5005")).value)
        assertEquals(methods.map { mapOf("adType" to adType, "onAdMethod" to it) }, events)
    }

    @Test
    fun unknownMethodIsNotImplemented() {
        // The reply is expected to report notImplemented, not an error or a value.
        assertTrue(host.call("loadAd").notImplemented)
    }

    @Test
    fun bannerAdView() = assertView("BannerAdView", bannerArgs, 1, "onLoad", "onRenderSuccess", "onShow")

    @Test
    fun splashAdView() = assertView("SplashAdView", mapOf("adId" to "2002"), 1, "onReady", "onShow")

    @Test
    fun nativeExpressAdView() = assertView("NativeExpressAdView", mapOf("adId" to "2002"), 1, "onReady", "onRenderSuccess", "onShow")

    @Test
    fun nativeUnifiedAdView() = assertView("NativeUnifiedAdView", mapOf("adId" to "2002"), 1, "onReady", "onRenderSuccess", "onShow")

    @Test
    fun rewardAdView() = assertView("RewardAdView", "3003", 0, "onReady", "onShow", "onFinish", "onReward")

    /**
     * Here adId is a Long, while the method calls pass it as a String.
     */
    @Test
    fun fullInterstitialView() = assertView("FullUnifiedInterstitialAD", mapOf("adId" to 5005L), 0, "onReady", "onRenderSuccess", "onShow")

    @Test
    fun halfInterstitialView() = assertView("HalfUnifiedInterstitialAd", mapOf("adId" to 5005L), 0, "onReady", "onRenderSuccess", "onShow")

    /** children: 1 where the view hands the ad its container, and the ad's placeholder is then in it. */
    private fun assertView(type: String, args: Any, children: Int, vararg methods: String) {
        // sent is full when view returns: the listener is set before creation, and the ad sends
        // its methods from its constructor.
        register()
        val sent = mutableListOf<String>()
        val view = host.view(type, args) { method, _ -> sent.add(method) }
        assertEquals(methods.toList(), sent)
        val container = view.view as ViewGroup
        assertEquals(children, container.childCount)
        view.dispose()
        assertEquals(0, container.childCount)
    }

    @Test
    fun anAdBeforeASuccessfulRegisterReachesDartAsOnError() {
        register("")
        host.listenToAdEvents { events.add(it) }
        val methods = listOf("FullUnifiedInterstitialAd", "HalfUnifiedInterstitialAd", "RewardVideoAd")
        methods.forEach { host.call(it, mapOf("adId" to "3003")) }
        // The code and message that ADManage.notReady gives; + adds them to each event map, and a
        // view sends them as onError's arguments.
        val error = mapOf("code" to 1002, "message" to "SDK is not initialised")
        assertEquals(methods.map { mapOf("adType" to it, "onAdMethod" to "onError") + error }, events)
        val sent = mutableListOf<Pair<String, Any?>>()
        host.view("SplashAdView", mapOf("adId" to "2002")) { method, arguments -> sent.add(method to arguments) }
        assertEquals(listOf("onError" to error), sent)
    }

    @Test
    fun viewsShownAfterAReattachUseTheNewActivity() {
        register()
        host.plugin.onDetachedFromActivityForConfigChanges()
        val recreated = Robolectric.buildActivity(Activity::class.java).setup().get()
        host.plugin.onReattachedToActivityForConfigChanges { recreated }
        // The registry passes the application context to the factory, so the view's context is
        // expected to come from the reattached binding.
        assertSame(recreated, host.view("BannerAdView", bannerArgs) { _, _ -> }.view.context)
    }

    @Test
    fun noEventReachesDartAfterItCancels() {
        register()
        host.listenToAdEvents { events.add(it) }
        // cancel runs the stream handler's onCancel; the reward video still fires its callbacks,
        // but none may reach events.
        host.messenger.cancel(PREFIX + "adEvent")
        host.call("RewardVideoAd", mapOf("adId" to "3003"))
        assertEquals(emptyList<Any?>(), events)
    }

    @Test
    fun aClickOnTheBannerReachesDartAsOnClick() {
        register()
        val sent = mutableListOf<String>()
        val view = host.view("BannerAdView", bannerArgs) { method, _ -> sent.add(method) }
        (view.view as ViewGroup).getChildAt(0).performClick()
        assertEquals("onClick", sent.last())
    }

    @Test
    fun aCallWithoutAdIdRepliesTrueAndLoadsNothing() {
        register()
        host.listenToAdEvents { events.add(it) }
        for (method in listOf("FullUnifiedInterstitialAd", "HalfUnifiedInterstitialAd", "RewardVideoAd")) {
            // An empty map makes argument("adId") null, yet the reply must be true and no event
            // may follow.
            assertEquals(true, host.call(method, emptyMap<String, Any>()).value)
        }
        assertEquals(emptyList<Any?>(), events)
    }
}
