/*
 * Creates a half-screen unified interstitial ad and turns each of its listener callbacks into an
 * event map passed to EventPlugin.EventSender. Callers go through init, which stores the context
 * and ad ID in this process-wide object and then builds the ad with one shared listener. adType,
 * given to every event, separates these events from the full-screen ones.
 */
package app.elnodex.interstitial

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import ad.info.AdInfo
import app.pelvevia.EventPlugin
import com.elnodex.ad_lib.SuperHalfUnifiedInterstitialAD
import com.elnodex.ad_lib.listener.AdError
import com.elnodex.ad_lib.listener.SuperHalfUnifiedInterstitialADListener
import kotlin.properties.Delegates

@SuppressLint("StaticFieldLeak")
object HalfInterstitialAd {

    /**
     * Kept until the next init replaces it. loadAd casts it to Activity, so any other Context
     * throws ClassCastException there.
     */
    private lateinit var context: Context

    private val adType: String = "HalfUnifiedInterstitialAd"

    private var adId: Long by Delegates.notNull()

    private fun loadAd() {
        // The ad object is not stored, so its outcome reaches this code only through the listener
        // callbacks.
        SuperHalfUnifiedInterstitialAD(context as Activity, adId, listener)
    }

    /**
     * Built once when the object initializes and reused by every ad that later init calls create.
     */
    private val listener = object : SuperHalfUnifiedInterstitialADListener {
        override fun onError(error: AdError?) {
            // A null error still sends one event, with code "0" and a fixed fallback message.
            EventPlugin.EventSender.send(
                error?.let {
                    mapOf(
                        "adType" to adType,
                        "onAdMethod" to "onError",
                        "code" to it.code,
                        "message" to it.msg
                    )
                } ?: mapOf(
                    "adType" to adType,
                    "onAdMethod" to "onError",
                    "code" to "0",
                    "message" to "未知原因"
                )
            )
        }

        override fun onAdLoad() {
            EventPlugin.EventSender.send(
                AdInfo(
                    adType,
                    "onReady"
                ).toMap()
            )
        }

        override fun onADClosed() {
            EventPlugin.EventSender.send(
                AdInfo(
                    adType,
                    "onClose"
                ).toMap()
            )
        }

        override fun onAdShow() {
            EventPlugin.EventSender.send(
                AdInfo(
                    adType,
                    "onShow"
                ).toMap()
            )
        }

        override fun onAdClicked() {
            EventPlugin.EventSender.send(
                AdInfo(
                    adType,
                    "onClick"
                ).toMap()
            )
        }

        override fun onRenderSuccess() {
            EventPlugin.EventSender.send(
                AdInfo(
                    adType,
                    "onRenderSuccess"
                ).toMap()
            )
        }

        override fun onRenderFail() {
            EventPlugin.EventSender.send(
                AdInfo(
                    adType,
                    "onRenderFail"
                ).toMap()
            )
        }

        override fun onAdTypeNotSupport() {

        }
    }

    /**
     * Both fields must be set before loadAd reads them, because an unset context or adId throws.
     * Calling again overwrites both and builds another ad.
     */
    fun init(context: Context, adId: Long) {
        this.context = context
        this.adId = adId
        loadAd()
    }
}
