// Stand-in for Firebase Remote Config (not served here). There is no config server to fetch from,
// so fetchAndActivate fails at once and every value stays unset: getLong gives 0, as the real
// library does for a key with no fetched value and no default.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import java.io.IOException

class FirebaseRemoteConfig internal constructor() {
    /** Nothing is ever activated here, so every key reads as unset. */
    fun getLong(key: String): Long = 0L

    fun fetchAndActivate(): Task<Boolean> =
        Task.forException(IOException("no Remote Config server is reachable"))
}
