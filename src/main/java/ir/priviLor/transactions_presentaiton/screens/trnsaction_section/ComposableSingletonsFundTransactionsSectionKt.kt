/*
 * Keeps two fixed lazy-item contents, a header text and an empty-state text, as single shared
 * lambda instances that the fund transactions list passes straight to item().
 */
package ir.privilor.transactions_presentaiton.screens.trnsaction_section

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Shared item contents of the fund transactions list.
 */
object ComposableSingletonsFundTransactionsSectionKt {
    /**
     * JvmField exposes the lambda as a plain static field with no getter.
     */
    @JvmField
    val fundTransactionsHeader: @Composable LazyItemScope.() -> Unit = {
        BaseTextStyle(
            modifier = Modifier,
            text = "XXXXXX"
        )
    }

    @JvmField
    val fundTransactionsEmptyState: @Composable LazyItemScope.() -> Unit = {
        BaseTextStyle(
            modifier = Modifier,
            text = "XXXXXX"
        )
    }
}
