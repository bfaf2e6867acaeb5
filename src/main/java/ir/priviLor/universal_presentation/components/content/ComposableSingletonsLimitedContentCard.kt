package ir.privilor.universal_presentation.components.content

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import ir.privilor.universal_presentation.R

/** The card's button label, the lambda the first commit's LimitedContentCardContent hands to its Button. */
@Suppress("ClassName")
object `ComposableSingletons$LimitedContentCardKt` {
    val a: @Composable RowScope.() -> Unit = { Text(stringResource(R.string.show_more)) }
}
