package ir.privilor.ai_presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import ir.dravivia.sdpcompose.sdp
import ir.privilor.ai_domain.model.response.Content
import ir.privilor.ai_presentation.models.stringToCategoryName
import ir.privilor.ai_presentation.models.stringToCategoryUsages
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.ai_presentation.ui.screens.aiContentOpener
import ir.privilor.core_ui.Spacing
import ir.privilor.universal_domain.model.response.universal.Scrollable

// The items ListContentLambda lays out, written from its calls.

/** The AI contents screen's card (ListContentLambda kind 1): a tap opens the content through [viewModel]. */
@Composable
fun AiContentItem(item: Content, isPortrait: Boolean, isTablet: Boolean, roles: List<*>, contents: List<*>, navController: NavController, viewModel: AiViewModel) {
    val onOverlayClick = remember(navController, viewModel) { aiContentOpener(navController, viewModel) }
    InterestHorizontalItemLayout(item, isPortrait, isTablet, roles, contents, onOverlayClick)
}

/** A content as a horizontal card, its provider named from [roles] and its usages from [selected]. */
@Composable
fun InterestHorizontalItemLayout(item: Content, isLandscape: Boolean, isTablet: Boolean, roles: List<*>, selected: List<*>, onOverlayClick: Function7<*, *, *, *, *, *, *, *>) {
    val categoryName = stringToCategoryName(item.providerId, roles, isTablet)
    val usages = stringToCategoryUsages(item.usageId, isTablet, selected)
    scrollableContentHorizontalItem(Modifier, isLandscape, categoryName, usages, item, isTablet, onOverlayClick)
}

/** The list's loading footer. */
@Composable
fun FooterLoadingContainer(spacing: Spacing) {
    Box(Modifier.fillMaxWidth().padding(spacing.medium.sdp), contentAlignment = Alignment.Center) {
        CircularProgressIndicator()
    }
}

/** A scrollable section's content: its title. */
@Composable
fun ScrollableContentItem(
    item: ir.privilor.universal_domain.model.response.Content, section: Scrollable, isLandscape: Boolean, isTablet: Boolean,
    items: List<Content>, roles: List<*>, onOverlayClick: Function7<*, *, *, *, *, *, *, *>,
) {
    Text(if (isTablet) item.titleEn else item.titleFa)
}
