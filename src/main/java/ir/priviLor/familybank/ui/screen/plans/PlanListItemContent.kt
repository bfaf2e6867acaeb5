package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.Spacing

/** A list's end item: a gap of the spacing's medium height (the personal chat's bottom). */
fun PlanListItemContent(spacing: Spacing): @Composable LazyItemScope.() -> Unit = {
    Spacer(Modifier.height(spacing.medium.sdp))
}
