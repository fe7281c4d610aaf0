/*
 * Loads a rewarded video ad outside any view and broadcasts each SDK callback through
 * EventPlugin's event sender. One shared object holds the context and ad id that init stores
 * before loading. It also holds one listener that tags every event with "RewardVideoAd" and the
 * callback's own name.
 */
package app.ad.reward

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import com.elnodex.ad_lib.SuperRewardVideoAD
import com.elnodex.ad_lib.listener.AdError
import com.elnodex.ad_lib.listener.SuperRewardVideoADListener
import ad.info.AdInfo
import app.pelvevia.EventPlugin
import kotlin.properties.Delegates

/**
 * Suppressed because the singleton keeps a reference to the context passed to init.
 */
@SuppressLint("StaticFieldLeak")
object RewardVideoAdManager {
    private val TAG = "RewardVideoAd"
    val tag
        get() = TAG
    private lateinit var context: Context
    private var adId by Delegates.notNull<Long>()
    /**
     * Calling init again replaces the stored context and id and starts a new load.
     */
    fun init(context: Context, adId: Long) {
        this.context = context
        this.adId = adId
        loadAd()
    }

    private fun loadAd() {
        // The context must be an Activity; any other non-null context throws ClassCastException
        // here.
        SuperRewardVideoAD(context as Activity?, adId, listener)
    }

    private var listener: SuperRewardVideoADListener = object :SuperRewardVideoADListener{
        override fun onReward(map: MutableMap<String, Any>?) {
            EventPlugin.EventSender.send(
                AdInfo(tag, "onReward").toMap()
            )
        }

        override fun onVideoComplete() {
            EventPlugin.EventSender.send(
                AdInfo(tag, "onVideoComplete").toMap()
            )
        }

        override fun onADClose() {
            EventPlugin.EventSender.send(
                AdInfo(tag, "onADClose").toMap()
            )
        }

        override fun onADShow() {
            EventPlugin.EventSender.send(
                AdInfo(tag, "onADShow").toMap()
            )
        }

        override fun onADClick() {
            EventPlugin.EventSender.send(
                AdInfo(tag, "onADClick").toMap()
            )
        }

        // Builds the map by hand so it can add code and message: adType "RewardVideoAd",
        // onAdMethod "onError", plus the SDK's code and msg.
        override fun onError(error: AdError) {
            EventPlugin.EventSender.send(
                mapOf("adType" to tag, "onAdMethod" to "onError", "code" to  error.code, "message" to  error.msg)
            )
        }

        override fun onAdTypeNotSupport() {
            EventPlugin.EventSender.send(
                AdInfo(tag, "onAdTypeNotSupport").toMap()
            )
        }

        override fun onADLoad() {
            EventPlugin.EventSender.send(
                AdInfo(tag, "onADLoad").toMap()
            )
        }
    }
}
