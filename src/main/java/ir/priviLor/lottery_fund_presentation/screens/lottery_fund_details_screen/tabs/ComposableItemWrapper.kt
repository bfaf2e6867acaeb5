package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.tabs

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

// Runs the wrapped content inside a list item or a bottom sheet column.
internal class ComposableItemWrapper(
    private val content: @Composable () -> Unit
) {
    /**
     * The scope only selects the overload; content never receives it.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) {
        content()
    }

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        content()
    }
}
