// Stand-in for Firebase Analytics (not served here, and no analytics server is reachable): each
// event is written to the Android log under the tag FirebaseAnalytics instead of being uploaded.
package com.google.firebase.analytics

import android.os.Bundle
import android.util.Log

class FirebaseAnalytics internal constructor() {
    fun logEvent(name: String, params: Bundle?) {
        // Event names are not checked, unlike the real logEvent.
        Log.i("FirebaseAnalytics", if (params == null) name else "$name $params")
    }
}
