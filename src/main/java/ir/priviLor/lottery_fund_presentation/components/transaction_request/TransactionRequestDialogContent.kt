/*
 * Draws a modal overlay for a transaction-request alert: a full-screen dimmed Box sends taps on
 * the background to alertModel.onDismiss, and a card Surface centered inside it hosts
 * AlertContentLambda. The caller creates and owns all state: both interaction sources, the tab
 * index, the pager state and the three MutableState holders. This composable only lays out the
 * layers and passes that state to AlertContentLambda without changing it. Because the holders are
 * passed by reference, any writes AlertContentLambda makes to them are seen by the caller.
 */
package ir.privilor.lottery_fund_presentation.components.transaction_request

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.components.AlertContentLambda
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionsRequestsListAlertModel

/**
     * Alert content: a dimmed full-screen scrim that dismisses on click,
     * with a centered card that swallows its own clicks.
     */
    @Composable
    private fun TransactionRequestDialogContent(
        scrimInteractionSource: MutableInteractionSource,
        alertModel: TransactionsRequestsListAlertModel,
        sizing: Sizing,
        cardInteractionSource: MutableInteractionSource,
        colorScheme: ColorScheme,
        spacing: Spacing,
        title: String,
        selectedTabIndex: MutableIntState,
        pagerState: PagerState,
        showActions: Boolean,
        showDetails: Boolean,
        formState: MutableState<*>,
        selectionState: MutableState<*>,
        expandedState: MutableState<*>,
    ) {
        // The scrim covers the whole parent and is black at 56% alpha, so content behind it stays
        // faintly visible. Setting indication to null means a tap on the scrim shows no ripple and
        // only triggers onDismiss.
        Box(
            modifier =
                Modifier
                    .fillMaxSize(1f)
                    .background(Color.Black.copy(alpha = 0.56f), RectangleShape)
                    .clickable(
                        interactionSource = scrimInteractionSource,
                        indication = null,
                        onClick = alertModel.onDismiss,
                    ),
            contentAlignment = Alignment.Center,
        ) {
            // The card takes 92% of the parent's width and 94% of its height; for example, an
            // 800-unit-tall parent gives a 752-unit-tall card. Its click handler does nothing and
            // has no indication, so a tap on the card gives no visual feedback. The border uses
            // the outline color at 18% alpha.
            Surface(
                modifier =
                    Modifier
                        .fillMaxWidth(0.92f)
                        .fillMaxHeight(0.94f)
                        .widthIn(max = sizing.alertMaxWidth)
                        // Consumes clicks so they don't reach the scrim.
                        .clickable(
                            interactionSource = cardInteractionSource,
                            indication = null,
                            onClick = {},
                        ),
                shape = RoundedCornerShape(18.sdp),
                color = colorScheme.surface,
                tonalElevation = 5.sdp,
                shadowElevation = 16.sdp,
                border = BorderStroke(1.sdp, colorScheme.outline.copy(alpha = 0.18f)),
            ) {
                // The alert model is passed as `state`, and every other argument is forwarded as
                // received, so this call adds no logic of its own.
                AlertContentLambda(
                    spacing = spacing,
                    title = title,
                    state = alertModel,
                    selectedTabIndex = selectedTabIndex,
                    pagerState = pagerState,
                    showActions = showActions,
                    showDetails = showDetails,
                    formState = formState,
                    selectionState = selectionState,
                    expandedState = expandedState,
                )
            }
        }
    }
