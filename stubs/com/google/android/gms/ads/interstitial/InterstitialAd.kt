// Stand-in for Play services ads' interstitial (not served here, and an ad service is not
// rebuilt): a load answers at once through the callback with an ad for that unit. Loads and shows
// are recorded in the Android log under the tag InterstitialAd; no ad is drawn.
package com.google.android.gms.ads.interstitial

import android.app.Activity
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError

abstract class InterstitialAdLoadCallback {
    open fun onAdLoaded(interstitialAd: InterstitialAd) {}

    open fun onAdFailedToLoad(adError: LoadAdError) {}
}

class InterstitialAd private constructor(private val adUnitId: String) {

    fun show(activity: Activity) {
        Log.i("InterstitialAd", "Showing ad $adUnitId on ${activity.javaClass.simpleName}")
    }

    companion object {
        fun load(context: Context, adUnitId: String, request: AdRequest, callback: InterstitialAdLoadCallback) {
            Log.i("InterstitialAd", "Loaded ad $adUnitId")
            // The load never fails here, while the real one can end in onAdFailedToLoad; context
            // and request go unused.
            callback.onAdLoaded(InterstitialAd(adUnitId))
        }
    }
}
