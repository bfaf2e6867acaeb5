/*
 * Tests canDisplayContent as a plain function over ServiceStatus lists, with no activity involved.
 * Each case pairs a service list with the expected answers for FREEMIUM, LIMITED and PREMIUM, in
 * that order.
 */
package ir.priviLor.universal_presentation

import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.universal_domain.model.response.Content.ContentType
import ir.privilor.universal_presentation.screens.content.canDisplayContent
import org.junit.Assert.assertEquals
import org.junit.Test

/** The content gate: which services open a limited or premium content. */
class ContentGateTest {
    /**
     * The type fills the first three string fields and remaining fills both count fields; only
     * kind, activity and uses left vary here.
     */
    private fun service(type: String, isActive: Boolean, remaining: Int?) =
        ServiceStatus(type, type, type, isActive, 0, remaining, remaining, null, null)

    @Test fun aLimitedOrPremiumContentOpensOnlyWithAnActiveServiceOfItsKindThatHasUsesLeft() {
        val cases = listOf(
            emptyList<ServiceStatus>() to listOf(true, false, false),
            listOf(service("CONTENT_LIMITED", true, 3)) to listOf(true, true, false),
            listOf(service("CONTENT_PREMIUM", true, null)) to listOf(true, false, true), // null: no quota
            listOf(service("CONTENT_PREMIUM", true, 0), service("CONTENT_LIMITED", false, 5)) to listOf(true, false, false),
        )
        // FREEMIUM opens in every case. A premium service with 0 left is refused, and so is an
        // inactive limited one with 5 left.
        for ((services, opens) in cases) {
            // The service list is the message, so a failure names its case.
            assertEquals("$services", opens, listOf(ContentType.FREEMIUM, ContentType.LIMITED, ContentType.PREMIUM).map {
                canDisplayContent(it, services)
            })
        }
    }
}
