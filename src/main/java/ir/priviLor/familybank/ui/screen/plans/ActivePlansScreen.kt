/*
 * Compose UI for a subscription plans screen: a tinted surface, a status card, a clickable
 * gradient card, and the screen scaffold that ties them to a SubscriptionPlanViewModel. The screen
 * splits storedState into a toolbar title and an optional currency flag. The flag lives in a
 * MutableState that is handed to the top bar. A long-running effect forwards the view model's
 * navigation events to the caller's callbacks. A second effect, keyed on the plans response
 * status, sends one ad-trace event each time that status becomes true.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import app.ui.content.SizedContentLambda
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R as LR
import ir.privilor.core.domain.model.ad_trace.AdTraceParameter
import ir.privilor.core.util.UiEvent
import ir.privilor.core_ui.localSizing
import ir.privilor.core_ui.localSpacing

/**
 * One colour drives both the fill (9% alpha) and the 1 sdp border (20% alpha), so callers only
 * need to pick a single hue per plan.
 */
@Composable
fun ActivePlanSurface(
  index: Int,
  color: Color,
) {
  val spacing = localSpacing.current

  Surface(
    shape = MaterialTheme.shapes.large,
    color = color.copy(alpha = 0.09f),
    border = BorderStroke(1.sdp, color.copy(alpha = 0.2f)),
    content = {
      ActivePlanSurfaceContent(
        spacing = spacing,
        index = index,
        color = color
      )
    }
  )
}

/**
 * statusColor switches between two fixed greens depending on isActive. The border is drawn with
 * the same extraLarge shape as the card, so the outline follows its rounded corners.
 */
@Composable
fun ActivePlanCard(
  index: Int,
  isActive: Boolean,
) {
  val spacing = localSpacing.current
  val sizing = localSizing.current
  val cardShape = MaterialTheme.shapes.extraLarge
  val statusColor = if (isActive) Color(0xFF4ADE80) else Color(0xFF15803D)
  val cardGradient =
    Brush.linearGradient(
      listOf(
        MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.62f),
        MaterialTheme.colorScheme.surfaceContainerHighest.copy(alpha = 0.90f),
        MaterialTheme.colorScheme.tertiaryContainer.copy(alpha = 0.42f)
      )
    )

  Card(
    shape = cardShape,
    modifier =
      Modifier
        .fillMaxWidth()
        .border(
          1.sdp,
          MaterialTheme.colorScheme.primary.copy(alpha = 0.14f),
          cardShape
        ),
    colors =
      CardDefaults.cardColors(
        containerColor = MaterialTheme.colorScheme.surface
      ),
    elevation =
      CardDefaults.cardElevation(defaultElevation = spacing.tiny.sdp),
    content = {
      ActivePlanCardContent(
        cardGradient = cardGradient,
        spacing = spacing,
        sizing = sizing,
        index = index,
        statusColor = statusColor
      )
    }
  )
}

@Composable
fun ActivePlansScreen(
  enabled: Boolean,
  viewModel: SubscriptionPlanViewModel,
  storedState: String?,
  showPrice: Boolean,
  key: String?,
  userId: String,
  onNavigate: (UiEvent.Navigate) -> Unit,
  sendAdTraceEvent: (String, List<AdTraceParameter>) -> Unit,
  onNavigateUp: () -> Unit,
) {
  val sizing = localSizing.current
  val spacing = localSpacing.current
  // isLangPersian is true only when the localized lang resource exactly equals this literal. It
  // selects which part of storedState becomes the title.
  val isLangPersian = stringResource(LR.string.lang).equals(other = "پارسی")
  // The MutableState itself, not its value, is passed to the top bar, so the bar sees the flag
  // once the title block below sets it. It stays null unless storedState has at least three parts.
  val currencyState = remember { mutableStateOf<Boolean?>(null) }
  var currency by currencyState
  // storedState is either a plain title or "title;persianTitle;flag"
  val toolbarTitle =
    remember(storedState) {
      storedState?.let {
        when {
          ';' in it -> {
            val parts = it.split(';')
            parts.takeIf { parts.size >= 3 }?.let { it ->
              currency = it[2] == "1"
            }
            parts.takeIf { it.size >= 2 }?.let {
              if (isLangPersian) it[1] else it[0]
            } ?: parts[0]
          }

          else -> it
        }
      }.orEmpty()
    }

  // Keyed on Unit, so the collector starts once per entry into composition and lives until the
  // screen leaves. Navigate is re-created with the same route, NavigateUp is matched by equality,
  // and any other event is ignored.
  LaunchedEffect(Unit) {
    viewModel.uiEvent.collect { event ->
      if (event is UiEvent.Navigate) {
        onNavigate(UiEvent.Navigate(event.route))
      } else if (event == UiEvent.NavigateUp) {
        onNavigateUp()
      }
    }
  }

  val responseStatus = viewModel.state.plansResponse?.status

  // Relaunches whenever the status changes, but sends only when a response exists and its status
  // is true. Count is the number of plans with isActive set: for example, plans [active, inactive,
  // active] give "2", and null plans give "0". A null message is sent as the text "null".
  LaunchedEffect(key1 = responseStatus) {
    viewModel.state.plansResponse?.takeIf { it.status }?.let {
      sendAdTraceEvent(
        "m35hgd",
        listOf(
          AdTraceParameter(key = "UserId", value = userId),
          AdTraceParameter(
            key = "Count",
            value =
              (viewModel
                .state
                .plansResponse
                ?.plans
                ?.count { it.isActive }
                ?: 0)
                .toString()
          ),
          AdTraceParameter(
            key = "Status",
            value = viewModel.state.plansResponse?.status.toString()
          ),
          AdTraceParameter(
            key = "Message",
            value = viewModel.state.plansResponse?.message.toString()
          )
        )
      )
    }
  }

  // The scaffold's inner padding is passed to the body so content is not hidden under the top and
  // bottom bars.
  Scaffold(
    modifier = Modifier.fillMaxSize(),
    topBar = {
      ActivePlansTopBar(
        sizing = sizing,
        currency = currencyState,
        toolbarTitle = toolbarTitle,
        viewModel = viewModel,
        showPrice = showPrice
      )
    },
    bottomBar = {
      ActivePlansContentSlot(
        showPrice = showPrice,
        viewModel = viewModel
      )
    },
    content = {
      ActivePlansBody(
        contentPadding = it,
        viewModel = viewModel,
        key = key,
        spacing = spacing,
        enabled = enabled
      )
    }
  )
}

@Composable
fun ActivePlanActionCard(
  modifier: Modifier,
  onClick: () -> Unit,
) {
  val spacing = localSpacing.current
  val sizing = localSizing.current
  val cardGradient =
    Brush.horizontalGradient(
      colors =
        listOf(
          MaterialTheme.colorScheme.primary,
          MaterialTheme.colorScheme.secondary.copy(alpha = 0.92f),
          MaterialTheme.colorScheme.tertiary
        )
    )

  // The caller's modifier comes first; fillMaxWidth and padding are then chained onto the card's
  // own modifier, so the padding works as an outer margin around the gradient card rather than
  // inset content.
  Card(
    onClick = onClick,
    shape = MaterialTheme.shapes.extraLarge,
    modifier =
      modifier
        .fillMaxWidth()
        .padding(
          horizontal = spacing.extraLarge.sdp,
          vertical = spacing.medium.sdp
        ),
    elevation =
      CardDefaults.cardElevation(defaultElevation = spacing.tiny.sdp),
    content = {
      ComposableScreenLambda(
        gradient = cardGradient,
        spacing = spacing,
        componentSizing = sizing
      )
    }
  )
}

private val activePlansLambda1 = SizedContentLambda(24)

private val activePlansLambda2 = SizedContentLambda(25)

private val activePlansLambda3 = SizedContentLambda(26)
