/*
 * Turns a nullable ServiceStatus into UI and an access verdict: an error-tinted title, a stop
 * message in the current language coloured by whether the service is active, a per-language
 * stop-title check, and a ServiceAccessDecision. A null status gives nothing drawn, false, or
 * NEEDS_REFRESH.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.components.ServiceMessageSection
import ir.privilor.lottery_fund_presentation.R

@Composable
fun ServiceAccessTitle(visible: Boolean) {
    if (!visible) return
    Text(
        text = stringResource(R.string.service_access_title),
        style = MaterialTheme.typography.labelMedium,
        color = MaterialTheme.colorScheme.error,
        fontWeight = FontWeight.Medium,
    )
}

@Composable
fun ServiceStopMessage(status: ServiceStatus?) {
    // The localized language name decides which stop title is shown
    val isFarsi = stringResource(R.string.lang_code_fa) == "پارسی"
    val stopMessage = if (isFarsi) {
        status?.stopTitleFa.orEmpty()
    } else {
        status?.stopTitleEn.orEmpty()
    }
    // A null status or absent title yields an empty string, so nothing is drawn.
    if (stopMessage.isBlank()) return
    ServiceMessageSection(
        message = stopMessage,
        systemContainerColor = if (status?.isActive == true) {
            MaterialTheme.colorScheme.primaryContainer
        } else {
            MaterialTheme.colorScheme.errorContainer
        },
        systemTextColor = if (status?.isActive == true) {
            MaterialTheme.colorScheme.onPrimaryContainer
        } else {
            MaterialTheme.colorScheme.onErrorContainer
        },
    )
}

/**
 * True only when the chosen language's title is present and non-blank; the other language's title
 * is ignored.
 */
fun hasStopTitle(
    status: ServiceStatus?,
    isEnglish: Boolean,
): Boolean =
    if (isEnglish) {
        status?.stopTitleEn?.isNotBlank() == true
    } else {
        status?.stopTitleFa?.isNotBlank() == true
    }

/**
 * Checks run in order, so earlier ones win: inactive with remaining 0 gives DISABLED, active with
 * remaining 0 or -1 gives NEEDS_SUBSCRIPTION, and a null remaining gives ALLOWED.
 */
fun resolveAccessDecision(status: ServiceStatus?): ServiceAccessDecision {
    if (status == null) return ServiceAccessDecision.NEEDS_REFRESH
    if (!status.isActive) return ServiceAccessDecision.DISABLED
    if (status.remaining?.let { it <= 0 } == true) return ServiceAccessDecision.NEEDS_SUBSCRIPTION
    return ServiceAccessDecision.ALLOWED
}

/** What a service's status allows; the callers branch on its ordinal in this order. */
enum class ServiceAccessDecision { NEEDS_REFRESH, DISABLED, NEEDS_SUBSCRIPTION, ALLOWED }
