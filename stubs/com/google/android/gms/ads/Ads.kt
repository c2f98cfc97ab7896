// Stand-in for Play services ads' request and error types (not served here, and an ad service is
// not rebuilt): a request carries nothing, an error carries its message.
package com.google.android.gms.ads

class AdRequest private constructor() {
    class Builder {
        fun build() = AdRequest()
    }
}

/**
 * Unlike the real LoadAdError, this keeps no error code or domain.
 */
class LoadAdError(val message: String)
