/*
 * Checks AppRouteParser.parseDestination against tables of inputs and the AppDestination each
 * should give. The first test fixes which route forms reach a destination at all. The second fixes
 * how each destination reads its path id and its query parameters. Each call stands alone, so
 * cases can be added or reordered freely.
 */
package ir.priviLor.familybank.notification

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** What AppRouteParser accepts of a notification route or deep link, and what it rejects. */
@RunWith(RobolectricTestRunner::class)
class AppRouteParserTest {
    private fun parse(value: String?) = AppRouteParser.parseDestination(value)

    @Test fun acceptsTheAppsPathsOnItsHostOnly() {
        // Surrounding spaces, a leading slash, and an http or https link on the app's own host all
        // reduce to the same route. The form is passed as the assertion message, so a failure
        // names it.
        for (form in listOf("app/v1/funds", " /app/v1/funds ", "https://app.example/app/v1/funds", "http://app.example/app/v1/funds")) {
            assertEquals(form, AppDestination.Funds, parse(form))
        }
        // Null, blank, a bare word, another host, another version, an unknown path and a version
        // with no path all give null rather than a default screen.
        for (form in listOf(null, " ", "funds", "https://other.example/app/v1/funds", "app/v2/funds", "app/v1/unknown", "app/v1")) {
            assertEquals(form, null, parse(form))
        }
    }

    @Test fun readsIdsAndParametersOfEachDestination() {
        assertEquals(AppDestination.Ai(true), parse("app/v1/ai?history=true"))
        // Only the text "true" turns history on; "yes" reads as false, not as an error.
        assertEquals(AppDestination.Ai(false), parse("app/v1/ai?history=yes"))
        assertEquals(AppDestination.FundDetails(7, "loans"), parse("app/v1/fund/7?section=loans"))
        // A section that decodes to a single space counts as absent and gives null.
        assertEquals(AppDestination.FundDetails(7, null), parse("app/v1/fund/7?section=%20"))
        assertEquals(null, parse("app/v1/fund/x"))
        assertEquals(AppDestination.Content(3, "comments"), parse("app/v1/content/3?sheet=comments"))
        assertEquals(AppDestination.Announcement(5), parse("app/v1/announcement/5"))
        assertEquals(null, parse("app/v1/comment"))
        assertEquals(AppDestination.LoanRequest, parse("app/v1/loan/request"))
        assertEquals(null, parse("app/v1/loan/other"))
        assertEquals(AppDestination.PaymentResult(null, "A1"), parse("app/v1/payment/result?authority=A1"))
        // The name's %20 decodes to a space, and showPhone=1 still gives false.
        assertEquals(AppDestination.PersonalChat("0912", "Sara A", false), parse("app/v1/chat/personal?phone=0912&name=Sara%20A&showPhone=1"))
        // Phone alone is refused: the personal chat route needs its name parameter too.
        assertEquals(null, parse("app/v1/chat/personal?phone=0912"))
    }
}
