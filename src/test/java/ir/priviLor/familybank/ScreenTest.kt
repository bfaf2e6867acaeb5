package ir.priviLor.familybank

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performSemanticsAction

/** What the screen tests share: text checks, waits and taps on the test's compose [rule]. Taps go through the click
 *  action, since Robolectric's 320x470 screen leaves many nodes below the fold or behind a dialog. */
abstract class ScreenTest {
    abstract val rule: ComposeTestRule

    fun shown(text: String) = rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    open fun await(text: String) = rule.waitUntil(15_000) { shown(text) }
    fun click(text: String) = rule.onNodeWithText(text).performSemanticsAction(SemanticsActions.OnClick)
    fun SemanticsNodeInteraction.click() = performSemanticsAction(SemanticsActions.OnClick)
}
