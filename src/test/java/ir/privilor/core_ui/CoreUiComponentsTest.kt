/*
 * Renders core UI components inside FamilyBankTheme with the compose test rule and checks what
 * each shows and which callback a tap reaches. The components are the connection error screen with
 * and without loading, the info dialog with only its extra button, the stacked seasonal effect
 * modifiers, and the runtime help overlay. Counters captured by the lambdas record the taps. Tests
 * whose animations run on drive the main clock themselves.
 */
package ir.privilor.core_ui

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.Color
import ir.priviLor.familybank.ui.theme.FamilyBankTheme
import ir.privilor.core_ui.components.BaseInfoAlertDialog
import ir.privilor.core_ui.components.ConnectionErrorScreen
import ir.privilor.core_ui.components.RuntimeHelp
import ir.privilor.core_ui.components.summerSunlight
import ir.privilor.core_ui.components.withBlossoms
import ir.privilor.core_ui.components.withFallingImages
import ir.privilor.core_ui.components.withSnowfall
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoreUiComponentsTest {
    /**
     * Order 0 puts ComposeDispatcherReset outside the compose rule, so it starts first and ends
     * last.
     */
    @get:Rule(order = 0) val reset = ir.priviLor.familybank.ComposeDispatcherReset()
    @get:Rule(order = 1) val rule = createComposeRule()

    @Test fun connectionErrorScreenShowsItsTextsAndRetries() {
        // Counts calls of onRetry; one click must give exactly one.
        var retries = 0
        rule.setContent {
            FamilyBankTheme(darkTheme = false) {
                ConnectionErrorScreen(isLoading = false, title = "No connection", message = "Check the network", buttonText = "Retry", onRetry = { retries++ })
            }
        }
        rule.onNodeWithText("No connection").assertIsDisplayed()
        rule.onNodeWithText("Check the network").assertIsDisplayed()
        rule.onNodeWithText("Retry").performClick()
        assertEquals(1, retries)
    }

    @Test fun connectionErrorScreenHidesTheButtonTextWhileLoading() {
        rule.setContent {
            // Dark theme here, so both theme variants get composed across the tests.
            FamilyBankTheme(darkTheme = true) {
                ConnectionErrorScreen(isLoading = true, title = "No connection", message = "Check the network", buttonText = "Retry", onRetry = {})
            }
        }
        rule.onNodeWithText("No connection").assertIsDisplayed()
        // With isLoading true the button text is absent from the tree, while the title still
        // shows.
        rule.onNodeWithText("Retry").assertDoesNotExist()
    }

    @Test fun baseInfoDialogShowsOnlyTheButtonsAskedFor() {
        var updates = 0
        rule.setContent {
            FamilyBankTheme(darkTheme = false) {
                // The extra button is shown and the confirm button hidden, so Later must be
                // missing while Update now reaches onExtraButton.
                BaseInfoAlertDialog(
                    isRtl = false, icon = ColorPainter(Color.Red), title = "Update", text = "A new version is out",
                    onDismiss = {}, extraButtonText = "Update now", confirmText = "Later", onExtraButton = { updates++ },
                    onConfirm = {}, showExtraButton = true, showConfirmButton = false, dismissOnBackPress = false,
                    showIcon = true, dismissOnClickOutside = false,
                )
            }
        }
        rule.onNodeWithText("A new version is out").assertIsDisplayed()
        rule.onNodeWithText("Later").assertDoesNotExist()
        rule.onNodeWithText("Update now").performClick()
        assertEquals(1, updates)
    }

    @Test fun seasonalEffectsDrawOverTheirContent() {
        // Their frame loops never end, so the clock is moved by hand.
        rule.mainClock.autoAdvance = false
        rule.setContent {
            FamilyBankTheme(darkTheme = false) {
                // All four effect modifiers are chained on one 200 dp box around a text, and the
                // check is that the text is still displayed beneath them.
                Box(Modifier.size(200.dp).withSnowfall(4f, 10f, 8).withBlossoms(8f, 16f, 4).withFallingImages(4, 8f, 16f, 0.6f).summerSunlight(true, 6)) {
                    Text("Winter")
                }
            }
        }
        // Runs 500 ms of frames by hand before the check.
        rule.mainClock.advanceTimeBy(500)
        rule.onNodeWithText("Winter").assertIsDisplayed()
    }

    @Test fun runtimeHelpShowsItsTitleAndReportsTaps() {
        var taps = 0
        rule.setContent {
            FamilyBankTheme(darkTheme = false) {
                // The highlighted area sits at offset (200, 100) with size 80 × 40, followed by
                // two colors and the help title.
                RuntimeHelp(Offset(200f, 100f), IntSize(80, 40), Color.White, Color.Black, "Your funds live here", onClick = { taps++ })
            }
        }
        // Moves the clock one second before the title and the OK button are looked up.
        rule.mainClock.advanceTimeBy(1000)
        rule.onNodeWithText("Your funds live here").assertExists()
        // The OK button must reach onClick exactly once.
        rule.onNodeWithText("OK").performClick()
        assertEquals(1, taps)
    }
}
