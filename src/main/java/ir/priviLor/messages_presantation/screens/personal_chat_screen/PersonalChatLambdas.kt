/*
 * Groups stateless lambdas in one object so each is allocated once and every caller passes the
 * same instance. This avoids giving Compose a new function object on each recomposition.
 */
package ir.privilor.messages_presantation.screens.personal_chat_screen

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import ir.privilor.messages_presantation.R
import ir.privilor.notifications_domain.model.response.UserNotification
import ir.privilor.universal_presentation.components.comments.content.CommentDivider
import ir.privilor.universal_presentation.components.universal.LoanRequestAlertPreview

/**
 * Standalone lambdas shared by several screens.
 */
object PersonalChatLambdas {
    val nullLambda: @Composable () -> Unit = { }
    /**
     * Keys indexed list items by notification id and ignores the index, so items keep their
     * identity when positions shift. Ids must be unique among the items shown.
     */
    val keySelector: (Int, UserNotification) -> Any = { _, notification -> notification.id }
    /**
     * Zero on every side, so a component given these insets adds no inset padding.
     */
    val windowInsets: @Composable () -> WindowInsets = { WindowInsets(0, 0, 0, 0) }
    val dividerComposable: @Composable () -> Unit = { CommentDivider() }
    val loanRequestPreview: @Composable () -> Unit = { LoanRequestAlertPreview() }
    val deleteIcon: @Composable () -> Unit = {
        Icon(painterResource(R.drawable.ic_delete), stringResource(R.string.delete))
    }
}
