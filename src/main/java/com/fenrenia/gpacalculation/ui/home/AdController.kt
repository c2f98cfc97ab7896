/*
 * Loads and shows full-screen interstitial ads, showing one each time the number of increment
 * calls reaches a threshold from Firebase Remote Config. init stores the activity and starts a
 * load unless one is already pending. The loaded ad is cached in ad and cleared after it is shown.
 * increment and show do nothing until init has stored an activity, and dispose drops both the
 * activity and the cached ad.
 */
package com.fenrenia.gpacalculation.ui.home

import android.app.Activity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfig
import timber.log.Timber

class AdController {

    private val remote: FirebaseRemoteConfig = Firebase.remoteConfig

    private var count: Int = 0
    private var isLoadingAd = false

    private var ad: InterstitialAd? = null
    private var activity: Activity? = null

    fun init(activity: Activity, showAd: Boolean = false) {
        this.activity = activity
        // A second call while a load is pending only updates the activity, so at most one load
        // runs at a time, and that call's showAd value is ignored.
        if (isLoadingAd) return
        isLoadingAd = true
        val request = AdRequest.Builder().build()
        val adUnit = "ca-app-pub-0000000000000000/0000000000"
        InterstitialAd.load(
            activity,
            adUnit,
            request,
            object : InterstitialAdLoadCallback() {
                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Timber.d(adError.message)
                    ad = null
                    isLoadingAd = false
                }

                override fun onAdLoaded(interstitialAd: InterstitialAd) {
                    Timber.d("'Ad was loaded.'")
                    isLoadingAd = false
                    ad = interstitialAd
                    // showAd is true only when show() found no cached ad, so the ad appears as
                    // soon as it loads.
                    // An interstitial shows once, so a shown ad is not kept for the next hit.
                    if (showAd) {
                        ad?.show(activity)
                        ad = null
                    }
                }
            }
        )
    }

    fun increment() {
        count += 1
        // With a threshold of 3, the third call shows an ad, resets count and starts loading the
        // next ad.
        if (shouldShowAd()) {
            show()
            count = 0
            activity?.let { init(it) }
        }
    }

    fun show() {
        activity?.let {
            if (ad == null)
                init(it, true)
            else {
                ad?.show(it)
                ad = null
            }
        }
    }

    fun dispose() {
        activity = null
        ad = null
    }

    private fun shouldShowAd(): Boolean {
        Timber.d(adThreshold().toString())
        return count >= adThreshold()
    }

    private fun adThreshold(): Long {
        // A key with no fetched or default value reads as 0, which makes every increment reach the
        // threshold.
        return remote.getLong("ad_threshold")
    }

}
