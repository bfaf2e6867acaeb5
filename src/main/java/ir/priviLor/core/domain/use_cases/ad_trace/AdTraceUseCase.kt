package ir.privilor.core.domain.use_cases.ad_trace

import android.util.Log
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter

/**
 * Stand-in for the ad-tracking SDK's event call (the SDK is not part of this build): it records
 * nothing remote, it only logs the event token and its parameters.
 */
class AdTraceUseCase {
    fun trackEvent(eventTokenName: String, params: List<AdTraceParameter>) {
        Log.i("AdTrace", "$eventTokenName ${params.joinToString { "${it.key}=${it.value}" }}")
    }
}
