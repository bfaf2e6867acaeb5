/*
 * Stateless Compose building blocks that take all data, state and callbacks from the caller and
 * only lay them out: a two-field input form, a zoomable card around transaction request content,
 * the body of a delete confirmation, and a message list. Sizes go through the sdp extension and
 * the shared Spacing and Sizing values, so layouts scale with the screen. The list composable
 * chooses one of four displays from the loading flag and the server response. Rows are drawn by
 * messageItems, and retrying calls back into MessagesViewModel.getAllMessages.
 */
package ir.privilor.lottery_fund_presentation.components

import android.content.Context
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.screen.EmptyMessagesScreen
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.ConnectionErrorScreen
import ir.privilor.lottery_fund_presentation.components.transaction_request.TransactionRequestCardContent
import ir.privilor.messages_domain.model.response.get_all_messages.GetAllMessagesResponse
import ir.privilor.messages_presantation.model.messages.MessagesState
import ir.privilor.messages_presantation.screens.messages_screen.MessagesViewModel
import kotlinx.coroutines.CoroutineScope
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable

/**
 * Stacks two SaveMemberTextField instances that share the same shape and onAction callback, so
 * either field triggers the same action. The final argument is null for both.
 */
@Composable
fun SaveMemberFieldsContent(
    spacing: Spacing,
    firstText: String,
    onFirstTextChange: (String) -> Unit,
    firstLabel: String,
    shape: RoundedCornerShape,
    onAction: () -> Unit,
    secondText: String,
    onSecondTextChange: (String) -> Unit,
    secondLabel: String
) {
    // Outer padding is spacing.large and the gap between the two fields is spacing.medium, both
    // converted with sdp.
    Column(
        modifier = Modifier.padding(spacing.large.sdp),
        verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
    ) {
        SaveMemberTextField(firstText, onFirstTextChange, firstLabel, shape, onAction, null)
        SaveMemberTextField(secondText, onSecondTextChange, secondLabel, shape, onAction, null)
    }
}

/**
 * Forwards every argument unchanged to TransactionRequestCardContent and only adds a full-width
 * card with pinch zoom.
 */
@Composable
fun ZoomableTransactionCard(
    text: String,
    sizing: Sizing,
    state: MutableState<*>,
    scope: CoroutineScope,
    context: Context,
    secondText: String,
    thirdText: String,
    fourthText: String,
    spacing: Spacing
) {
    Card(
        modifier = Modifier
            .fillMaxWidth()
            .zoomable(rememberZoomState())
    ) {
        TransactionRequestCardContent(
            text, sizing, state, scope, context, secondText, thirdText, fourthText, spacing
        )
    }
}

@Composable
fun DeleteConfirmationContent(
    spacing: Spacing,
    scheme: ColorScheme,
    title: String,
    message: String,
    dismissText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    confirmText: String
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.large.sdp, vertical = spacing.large.sdp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // A 42 sdp square that layers a tinted rounded Surface behind the delete icon, both
        // centred.
        Box(
            modifier = Modifier.size(42.sdp),
            contentAlignment = Alignment.Center
        ) {
            // matchParentSize makes the background take the Box size set above without changing
            // how the Box is measured.
            Surface(
                modifier = Modifier.matchParentSize(),
                shape = RoundedCornerShape(18.sdp),
                color = scheme.errorContainer.copy(alpha = 0.56f),
                border = BorderStroke(1.sdp, scheme.error.copy(alpha = 0.22f))
            ) {}
            // The icon is 52% of the badge, so 42 × 0.52 = 21.84 sdp, which leaves a margin of
            // tint around it. The title doubles as its accessibility description.
            Icon(
                imageVector = Icons.Filled.Delete,
                contentDescription = title,
                modifier = Modifier.size(42.sdp * 0.52f),
                tint = scheme.error
            )
        }
        Spacer(modifier = Modifier.height(spacing.small.sdp))
        Text(
            text = title,
            color = scheme.onSurface,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        // The message sits in its own faint rounded panel that spans the full width, set apart
        // from the bold title above.
        Surface(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(18.sdp),
            color = scheme.surfaceVariant.copy(alpha = 0.42f),
            border = BorderStroke(1.sdp, scheme.outline.copy(alpha = 0.12f))
        ) {
            Text(
                text = message,
                modifier = Modifier.padding(spacing.medium.sdp),
                color = scheme.onSurfaceVariant,
                textAlign = TextAlign.Center
            )
        }
        Spacer(modifier = Modifier.height(spacing.large.sdp))
        // Both buttons use weight 1f. With a dismiss label they split the row evenly, minus the
        // spacing.medium gap. Without one, the confirm button fills the row alone.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
        ) {
            // The dismiss button is only shown when it has a label
            if (dismissText.isNotEmpty()) {
                OutlinedButton(
                    onClick = onDismiss,
                    modifier = Modifier
                        .weight(1f)
                        .height(39.sdp),
                    shape = RoundedCornerShape(12.sdp),
                    colors = ButtonDefaults.outlinedButtonColors(contentColor = scheme.onSurface),
                    border = BorderStroke(1.sdp, scheme.outline.copy(alpha = 0.22f))
                ) {
                    Text(dismissText)
                }
            }
            // The confirm button uses the error colours to mark a destructive action. All three
            // elevations are zero, so it stays flat against the panel.
            Button(
                onClick = onConfirm,
                modifier = Modifier
                    .weight(1f)
                    .height(39.sdp),
                shape = RoundedCornerShape(12.sdp),
                colors = ButtonDefaults.buttonColors(
                    containerColor = scheme.error,
                    contentColor = scheme.onError
                ),
                elevation = ButtonDefaults.buttonElevation(
                    defaultElevation = 0.sdp,
                    pressedElevation = 0.sdp,
                    focusedElevation = 0.sdp
                )
            ) {
                Text(confirmText)
            }
        }
    }
}

/**
 * Renders exactly one of four states inside a full-size Box. If response is null and nothing is
 * loading, no branch matches and the Box stays empty.
 */
@Composable
fun MessagesListContent(
    state: MessagesState,
    response: GetAllMessagesResponse?,
    sizing: Sizing,
    spacing: Spacing,
    listState: LazyListState,
    viewModel: MessagesViewModel,
    deleteTitle: String,
    deleteMessage: String,
    selectedMessage: MutableState<*>
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // The spinner shows only before the first response arrives. When a reload runs while a
        // response exists, the branches below keep showing the previous content.
        if (state.isLoading && response == null) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(sizing.x2().sdp),
                strokeWidth = 2.sdp
            )
        } else if (response != null && response.status && response.messages.isNotEmpty()) {
            LazyColumn(
                modifier = Modifier
                    .animateContentSize()
                    .fillMaxSize()
                    .padding(horizontal = spacing.large.sdp),
                state = listState,
                verticalArrangement = Arrangement.spacedBy(spacing.large.sdp)
            ) {
                messageItems(
                    state, response, sizing, spacing, viewModel, deleteTitle, deleteMessage, selectedMessage
                )
            }
        } else if (response != null && response.status) {
            EmptyMessagesScreen()
        } else if (response != null && !response.status) {
            // The title, message and button label are read from three string resources by numeric
            // id.
            val title = stringResource(2131755416)
            val message = stringResource(2131755415)
            val buttonText = stringResource(2131755414)
            // Keyed on viewModel, so the same retry lambda instance is reused across
            // recompositions. It is rebuilt only if a different view model is passed in.
            val onRetry = remember(viewModel) { { viewModel.getAllMessages() } }
            // The error screen also receives the current loading flag while a retry is in
            // progress.
            ConnectionErrorScreen(Modifier, state.isLoading, title, message, buttonText, onRetry)
        }
    }
}
