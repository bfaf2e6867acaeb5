/*
 * Builds a full-screen dimmed backdrop that centres a plan slot and forces its layout direction.
 * It returns the result as a composable lambda for the caller to invoke.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection

/**
 * Nothing is drawn until the returned lambda is invoked. Taps on the 56%-opaque black scrim that
 * no child consumes go to onClick, and isLtr = false lays the slot out right-to-left whatever the
 * surrounding direction.
 */
@Composable private fun ClickableOverlayContent(onClick: () -> Unit, isLtr: Boolean, state: ServiceLoadingDialogState, expanded: Boolean, onDismissRequest: () -> Unit, onAction: () -> Unit): @Composable (() -> Unit) = { Box(modifier = Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.56f), RectangleShape).clickable(onClick = onClick), contentAlignment = Alignment.Center) { CompositionLocalProvider(LocalLayoutDirection provides if (isLtr) LayoutDirection.Ltr else LayoutDirection.Rtl) { PlanSlot(state, expanded, onDismissRequest, onAction).invoke() } } }
