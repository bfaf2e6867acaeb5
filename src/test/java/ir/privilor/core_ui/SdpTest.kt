/*
 * Reads sdp, ssp, resolveSdp and SdpHelperKt.a inside a composition, copies the results out to
 * local variables, and compares them after waitForIdle. Values inside the dimen range resolve
 * through those dimens. Values outside it, negative ones included, come back as plain dp or sp of
 * the same number.
 */
package ir.privilor.core_ui

import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.dravivia.sdpcompose.resolveSdp
import ir.dravivia.sdpcompose.sdp
import ir.dravivia.sdpcompose.ssp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SdpTest {
    /**
     * Order 0 puts ComposeDispatcherReset outside the compose rule, so it starts first and ends
     * last.
     */
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createComposeRule()

    @Test fun valuesOutsideTheDimenRangeComeBackAsPlainDp() {
        val dps = mutableListOf<Dp>()
        var fromComposer = 0f
        var text: TextUnit = TextUnit.Unspecified
        rule.setContent {
            // 0, 601 and -61 each lie outside the range, and the test expects each back unchanged
            // as dp.
            dps += listOf(0.sdp, 601.sdp, (-61).sdp, 0.resolveSdp())
            fromComposer = SdpHelperKt.a(700, currentComposer)
            text = 0.ssp
        }
        // Lets the composition finish before the captured values are read.
        rule.waitForIdle()
        assertEquals(listOf(0.dp, 601.dp, (-61).dp, 0.dp), dps)
        assertEquals(700f, fromComposer)
        assertEquals(0.sp, text)
    }

    @Test fun valuesInTheRangeFollowTheirDimens() {
        var dp = 0.dp
        var sp: TextUnit = TextUnit.Unspecified
        var fromComposer = 0f
        rule.setContent {
            dp = 16.sdp
            sp = 16.ssp
            fromComposer = SdpHelperKt.a(16, currentComposer)
        }
        rule.waitForIdle()
        // The dimens are plain dp of the same number, whichever density the device has.
        assertEquals(16.dp, dp)
        // Compared with a tolerance of 0.01 because the values are floats.
        assertEquals(16f, sp.value, 0.01f)
        assertEquals(16f, fromComposer, 0.01f)
    }
}
