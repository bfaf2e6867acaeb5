/*
 * Renders one of fourteen composable screen pieces from a single Function3 object. The integer
 * kind chooses which piece, and four untyped argument slots supply its data. Each secondary
 * constructor fixes the kind and places its typed parameters into arg1 to arg4. The matching
 * branch of Content then casts those slots back to the types it expects. Callers hand the object
 * to a composable slot; invoke forwards the composer and change flags to the private body, which
 * runs Content. A constructor's slot order and its branch's casts must stay in step, or a
 * ClassCastException is thrown when the content composes.
 */
package app.ui.lambdas

import androidx.compose.foundation.background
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Button
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import dev.jeziellago.compose.markdowntext.MarkdownText

import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.model.NotificationPermissionStatus
import ir.priviLor.familybank.ui.screen.MessagesLoadMoreAction
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.ai_presentation.ui.screens.AiGenerateAction
import ir.privilor.consultation_presentation.models.ConsultationState
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.consultation_presentation.ui.section.add.CallTimeAction
import ir.privilor.consultation_presentation.ui.section.add.LoadDataAction
import ir.privilor.consultation_presentation.ui.section.add.components.CallTimeSelector
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.ConnectionErrorScreen
import ir.privilor.core_ui.getFarsiTitle
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.ActionInvoker
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundCurrencySelector
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundPaymentMethodsEditor
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.Textfield1
import ir.privilor.lottery_fund_presentation.screens.fund_usage.VideoPlayer
import ir.privilor.messages_presantation.model.messages.MessagesState
import ir.privilor.messages_presantation.screens.messages_screen.MessagesViewModel
import ir.privilor.messages_presantation.screens.messages_screen.components.MessagesPaginationStatus
import ir.privilor.transactions_domain.model.response.Transaction
import ir.privilor.transactions_presentaiton.components.MoreVertActions
import ir.privilor.transactions_presentaiton.components.MoreVertItem
import ir.privilor.transactions_presentaiton.models.TransactionsState
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel
import ir.privilor.transactions_presentaiton.screens.transactions_screen.RetryTransactionsAction
import ir.privilor.transactions_presentaiton.screens.transactions_screen.TransactionsScreen
import ir.privilor.universal_presentation.components.comments.content.CommentRetryAction
import ir.privilor.universal_presentation.components.reactions.LikeLoadErrorSection
import ir.privilor.universal_presentation.screens.CommentAndReactionViewModel

/**
 * kind picks the branch in Content, and arg1 to arg4 hold whatever that branch casts them to, so
 * one slot can hold a Spacing for one kind and a Transaction for another. Any kind outside 0 to 12
 * renders the else branch.
 */
class ScreenContentLambda2 private constructor(
    val kind: Int,
    val arg1: Any?,
    val arg2: Any?,
    val arg3: Any?,
    val arg4: Any?
) : Function3<Any?, Composer, Int, Unit> {

    /**
     * Kind 7 stores state, sizing, spacing and model in arg1, arg2, arg3 and arg4, in that order,
     * which is the order branch 7 casts them back.
     */
    constructor(state: MessagesState, sizing: Sizing, spacing: Spacing, model: MessagesViewModel) : this(
        7,
        state,
        sizing,
        spacing,
        model
    )

    /**
     * Kind 10 lists spacing before sizing but stores sizing in arg2 and spacing in arg3, which is
     * where branch 10 reads them; swapping the two here would break the casts.
     */
    constructor(state: TransactionsState, spacing: Spacing, sizing: Sizing, model: TransactionsViewModel) : this(
        10,
        state,
        sizing,
        spacing,
        model
    )

    /**
     * General entry for any kind. The parameter order is arg3, arg1, arg2, arg4, kind, so the
     * first argument lands in arg3, the slot that most branches cast to Spacing or Sizing.
     */
    constructor(arg3: Any?, arg1: Any?, arg2: Any?, arg4: Any?, kind: Int) : this(kind, arg1, arg2, arg3, arg4)

    /**
     * Kind 2 stores onClick in arg1, onValueChange in arg2, label in arg3 and manager in arg4.
     * Branch 2 passes arg1 on as the text field's onClick and arg2 as its onValueChange, even
     * though its local variable names are swapped relative to these parameter names.
     */
    constructor(label: String, onClick: Function0<Unit>, manager: FocusManager, onValueChange: Function1<String, Unit>) : this(
        2,
        onClick,
        onValueChange,
        label,
        manager
    )

    /**
     * Kind 8 stores transaction in arg1, onClick in arg2, onSelect in arg3 and onMore in arg4.
     * Branch 8 uses the three callbacks as its edit, details and delete handlers.
     */
    constructor(onClick: Function1<Transaction, Unit>, onSelect: Function1<Transaction, Unit>, transaction: Transaction, onMore: Function1<Transaction, Unit>) : this(
        8,
        transaction,
        onClick,
        onSelect,
        onMore
    )

    // Composable content; run with the composer and change flags that the caller hands to invoke
    private val body: @Composable () -> Unit = { Content() }

    /**
     * The scope argument is never used, so the content does not depend on the receiver of the slot
     * it is placed in; only the composer and the change flags are passed to the body.
     */
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /**
     * Content reads the slots on every composition, so a piece only shows new data when it gets a
     * new ScreenContentLambda2 or mutable objects held in its slots.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Content() {
        // Each branch first casts its slots and then emits its layout, so a slot holding the wrong
        // type fails at the cast before that branch draws anything.
        when (kind) {
            0 -> {
                val spacing = arg3 as Spacing
                val mediumSpace = spacing.medium

                val smallSpace = spacing.small
                val selectedCurrency = arg1 as FundCurrency
                val onCurrencySelect = arg2 as (FundCurrency) -> Unit
                val onRestoreFieldAfterCurrencyChange = arg4 as MutableState<String>

                // The medium spacing is reused in two places: as the horizontal padding here and
                // as the gap between the two selectors in each row.
                Column(
                    modifier = Modifier
                        .padding(horizontal = mediumSpace.sdp, vertical = smallSpace.sdp),
                    verticalArrangement = Arrangement.spacedBy(smallSpace.sdp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Currencies are laid out two per row in enum order; for example, five entries
                    // give rows of 2, 2 and 1.
                    FundCurrency.entries.chunked(2).forEach { rowItems ->
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.spacedBy(mediumSpace.sdp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            rowItems.forEach { currency ->
                                FundCurrencySelector(
                                    modifier = Modifier
                                        .weight(1f),
                                    currency = "${currency.getFarsiTitle()} (${currency.code})",
                                    isSelected = currency == selectedCurrency,
                                    onClick = remember(currency, selectedCurrency, onCurrencySelect) {
                                        // remember keeps one callback per currency until the
                                        // currency, the current selection or the select handler
                                        // changes. The restore state is passed along but is not a
                                        // key, so a different MutableState alone does not rebuild
                                        // the callback.
                                        DeferredActionRunner(currency, selectedCurrency, onCurrencySelect, onRestoreFieldAfterCurrencyChange, 0)
                                    },
                                )
                            }
                            // A lone last item gets a weighted Spacer beside it, so it takes half
                            // the row width like the paired items instead of stretching across the
                            // whole row.
                            if (rowItems.size == 1) Spacer(modifier = Modifier.weight(1f))
                        }
                    }
                }

            }
            1 -> {
                val paymentMethods = arg3 as List<*>
                val digitsOnly = arg1 as String
                val dropWord = arg2 as (String) -> Unit
                val showHelpDialog = arg4 as () -> Unit

                // Branch 1 forwards its four slots unchanged and passes null as the fifth
                // argument.
                FundPaymentMethodsEditor(paymentMethods, digitsOnly, dropWord, showHelpDialog, null)
            }
            2 -> {
                val text = arg3 as String
                val onChange = arg1 as () -> Unit
                val focusManager = arg4 as FocusManager
                val onClick = arg2 as (String) -> Unit

                // The label comes from the caller and the hint from string resources, and the
                // field is multi-line.
                Textfield1(
                    label = text,
                    hint = stringResource(R.string.hint_amount),
                    singleLine = false,
                    keyboardOptions = null,
                    keyboardActions = null,
                    onClick = onChange,
                    onImeAction = remember(focusManager) {
                        // The IME action callback is rebuilt only when the FocusManager changes;
                        // on other recompositions the same instance is kept.
                        AlertDialogContent2(focusManager, 4)
                    },
                    onValueChange = onClick,
                )
            }
            3 -> {
                val spacing = arg3 as Spacing
                val extraLargeSpace = spacing.extraLarge
                val permissionStatus = arg1 as NotificationPermissionStatus
                val onRequestPermissionFromCustomSettingsDlg = arg2 as () -> Unit
                val showPermissionDenyAlert = arg4 as () -> Unit
                val mediumSpace = spacing.medium

                // Both paddings come after background and clip, so the surface colour also fills
                // the padded area.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = MaterialTheme.colorScheme.surface, shape = RectangleShape)
                        .clip(MaterialTheme.shapes.extraLarge)
                        .padding(horizontal = extraLargeSpace.sdp)
                        .padding(top = extraLargeSpace.sdp, bottom = mediumSpace.sdp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // Only OPEN_ALERT shows the open-alert text; every other status shows the
                    // permission request text.
                    val message = if (permissionStatus == NotificationPermissionStatus.OPEN_ALERT)
                        stringResource(R.string.permission_open_alert)
                    else
                        stringResource(R.string.permission_request)

                    Text(
                        text = message,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Justify,
                        style = MaterialTheme.typography.bodySmall
                    )

                    Spacer(modifier = Modifier.height(mediumSpace.sdp))

                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The Allow and Not now buttons take the arg2 and arg4 functions directly,
                        // without remember, because the slots already hold stable function values.
                        Button(
                            onClick = onRequestPermissionFromCustomSettingsDlg,
                        ) {
                            Text(text = stringResource(R.string.allow))
                        }
                        Spacer(modifier = Modifier.width(mediumSpace.sdp))
                        OutlinedButton(
                            onClick = showPermissionDenyAlert,
                        ) {
                            Text(text = stringResource(R.string.not_now))
                        }
                    }
                }

            }
            4 -> {
                val largeSpace = (arg3 as Spacing).large
                val viewModel = arg1 as AiViewModel
                val callRequest = arg2 as String
                val callTypeRequest = arg4 as String

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = largeSpace.sdp)
                        .padding(bottom = largeSpace.sdp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The regenerate action is keyed on the view model and both request strings,
                    // so changing either string yields a new action instead of reusing the old
                    // values.
                    TextButton(
                        onClick = remember(viewModel, callRequest, callTypeRequest) {
                            AiGenerateAction(viewModel, callRequest, callTypeRequest, 1)
                        },
                    ) {
                        Text(text = stringResource(R.string.generate_again))
                    }
                    // The busy-server error text is always shown under the button; this branch has
                    // no condition that hides it.
                    Text(
                        text = stringResource(R.string.busy_server), color = MaterialTheme.colorScheme.error,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }
            }
            5 -> {
                val mediumSpace = (arg3 as Spacing).medium
                val state = arg1 as ConsultationState
                val viewModel = arg2 as ConsultationViewModel
                val from = arg4 as String


                // Medium spacers above and below the divider keep the selector visually apart from
                // the content above it.
                Column {
                    Spacer(modifier = Modifier.height(mediumSpace.sdp))
                    HorizontalDivider()
                    Spacer(modifier = Modifier.height(mediumSpace.sdp))

                    // isCallTimesLoaded is false while callTimesResponse is null, and a null
                    // selectedDate becomes an empty string, so the selector never receives null
                    // for these two values.
                    CallTimeSelector(
                        isLoadingStatus = state.isLoadingCallTimes,
                        isCallTimesLoaded = state.callTimesResponse?.status ?: false,
                        callTimes = state.callTimes,
                        selectedCallTimeId = state.addRequest?.callTimeId,
                        selectedDate = state.selectedDate ?: "",
                        vipRequests = state.vipRequests,

                        onStartCallDateSelectedChanged =
                        remember(viewModel) {
                            // The date-change and select-button callbacks are both CallTimeAction
                            // instances on the same view model, told apart only by the trailing
                            // number, and each is remembered per view model.
                            CallTimeAction(
                                viewModel, 3
                            )
                        },

                        onSelectButtonClicked =
                        remember(viewModel) {
                            CallTimeAction(
                                viewModel, 4
                            )
                        },

                        onButtonRequestLoadCallTimeApiClicked =
                        remember(viewModel, from) {
                            // The load callback is also keyed on from, so a different source
                            // string rebuilds it.
                            LoadDataAction(
                                viewModel, from, 0
                            )
                        }
                    )
                }


            }
            6 -> {
                val spacing = arg3 as Spacing
                val scheme = arg1 as ColorScheme
                val video = arg2 as String?
                val content = arg4 as String
                val largeSpace = spacing.large


                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = largeSpace.sdp, end = largeSpace.sdp, bottom = largeSpace.sdp),
                    verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The divider uses the scheme passed in through arg1, not MaterialTheme, so it
                    // follows whatever ColorScheme the caller supplies.
                    HorizontalDivider(color = scheme.outlineVariant)

                    // A null video skips the player entirely; the divider and the markdown text
                    // still show.
                    if (video != null)
                        VideoPlayer(url = video, modifier = Modifier.fillMaxWidth())

                    // The markdown is drawn in labelLarge with normal weight and start alignment,
                    // coloured with onSurfaceVariant from the supplied scheme.
                    MarkdownText(
                        markdown = content,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.labelLarge.copy(
                            color = scheme.onSurfaceVariant,
                            fontWeight = FontWeight.Normal,
                            textAlign = TextAlign.Start
                        ),
                    )
                }

            }
            7 -> {
                val state = arg1 as MessagesState
                val sizing = arg2 as Sizing
                val spacing = arg3 as Spacing
                val viewModel = arg4 as MessagesViewModel
                val isLoadingMore = state.isLoadingMore
                val hasLoadMoreError = state.hasLoadMoreError
                // The load-more callback is remembered per view model, while isLoadingMore and
                // hasLoadMoreError are read again from the MessagesState in arg1 each time this
                // content composes.
                val loadMoreAction = remember(viewModel) {
                    MessagesLoadMoreAction(viewModel, 1)
                }
                MessagesPaginationStatus(
                    loadMoreAction = loadMoreAction,
                    paddingSize = sizing,
                    spacing = spacing,
                    isLoadingMore = isLoadingMore,
                    hasLoadMoreError = hasLoadMoreError,
                )
            }
            8 -> {
                val onEdit = arg2 as (Transaction) -> Unit
                val onEnterDetails = arg3 as (Transaction) -> Unit
                val transaction = arg1 as Transaction
                val onDelete = arg4 as (Transaction) -> Unit

                // The edit item wires onEdit and onEnterDetails together with the transaction, and
                // it is rebuilt when any of these three changes.
                MoreVertItem(
                    text = stringResource(R.string.edit),
                    description = stringResource(R.string.edit),
                    icon = Icons.Filled.Edit,
                    onClick = remember(onEdit, onEnterDetails, transaction) {
                        MoreVertActions(onEdit, onEnterDetails, transaction, 0)
                    },
                )
                // The delete item pairs onEdit with onDelete instead of onEnterDetails and uses
                // trailing number 1, so its remember keys differ from those of the edit item.
                MoreVertItem(
                    text = stringResource(R.string.delete),
                    description = stringResource(R.string.delete),
                    icon = Icons.Filled.Delete,
                    onClick = remember(onEdit, onDelete, transaction) {
                        MoreVertActions(onEdit, onDelete, transaction, 1)
                    },
                )

            }
            9 -> {
                val spacing = arg3 as Spacing
                val sizing = arg1 as Sizing
                val viewModel = arg2 as TransactionsViewModel
                val from = arg4 as String
                // Branch 9 always passes getOfflineData false and getRemoteData true. Its retry
                // callback is keyed on both the view model and from.
                TransactionsScreen(
                    paddingSize = sizing,
                    spacing = spacing,
                    onRetryClick = remember(viewModel, from) {
                        RetryTransactionsAction(viewModel, from, 1)
                    },
                    getOfflineData = false,
                    getRemoteData = true,
                )

            }
            10 -> {
                val state = arg1 as TransactionsState
                val spacing = arg3 as Spacing
                val sizing = arg2 as Sizing
                val viewModel = arg4 as TransactionsViewModel
                // Branch 10 fills the two flags from state: getOfflineData takes isLoadingMore and
                // getRemoteData takes hasLoadMoreError. For example, a state with isLoadingMore
                // true and hasLoadMoreError false gives true and false.
                val getOfflineData = state.isLoadingMore
                val getRemoteData = state.hasLoadMoreError
                TransactionsScreen(
                    paddingSize = sizing,
                    spacing = spacing,
                    onRetryClick = remember(viewModel) {
                        // Unlike branch 9, this retry callback is ActionInvoker(5, viewModel),
                        // remembered per view model only.
                        ActionInvoker(5, viewModel)
                    },
                    getOfflineData = getOfflineData,
                    getRemoteData = getRemoteData
                )
            }
            11 -> {
                val sizing = arg3 as Sizing
                val resourceType = arg1 as String
                val resourceId = arg2 as String
                val viewModel = arg4 as CommentAndReactionViewModel

                // The height comes from sizing.errorImageSize, and scale shrinks the drawing to 70
                // percent without changing the laid-out height, which leaves empty space around
                // the screen.
                ConnectionErrorScreen(
                    modifier = Modifier
                        .height(sizing.errorImageSize.sdp)
                        .scale(0.7f),
                    showRetryAction = false,
                    busy = stringResource(R.string.busy_server),
                    busyBody = stringResource(R.string.busy_server_body),
                    retryLabel = stringResource(R.string.retry),
                    onRetrySelected = remember(resourceType, resourceId, viewModel) {
                        // The retry callback is keyed on the resource type, the resource id and
                        // the view model, so switching to another resource rebuilds it.
                        CommentRetryAction(resourceType, resourceId, viewModel, 0)
                    }
                )
            }
            12 -> {
                val spacing = arg3 as Spacing
                val resourceType = arg1 as String
                val resourceId = arg2 as String
                val viewModel = arg4 as CommentAndReactionViewModel

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = spacing.large.sdp),
                    contentAlignment = Alignment.Center
                ) {
                    // The first argument is passed as null, and the section is centered in a
                    // full-width box with large bottom padding.
                    LikeLoadErrorSection(
                        null,
                        onRetryClick = remember(resourceType, resourceId, viewModel) {
                            // This uses the same CommentRetryAction and keys as branch 11 but with
                            // trailing number 1 instead of 0.
                            CommentRetryAction(resourceType, resourceId, viewModel, 1)
                        },
                    )
                }

            }
            else -> {
                // Any kind other than 0 to 12, negative numbers included, ends here. This branch
                // expects Spacing in arg3, Sizing in arg1, a String in arg2 and a Painter in arg4.
                val largeSpace = (arg3 as Spacing).large
                val sizing = arg1 as Sizing
                val title = arg2 as String
                val icon = arg4 as Painter

                // fillMaxSize with Arrangement.Center places the icon and the title in the middle
                // of whatever space the slot gives.
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(largeSpace.sdp),
                    verticalArrangement = Arrangement.Center,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Because clip comes before background, the primary-to-secondary gradient at
                    // 0.9 alpha is drawn only inside the circle of iconBoxSize.
                    Box(
                        modifier = Modifier
                            .size(sizing.iconBoxSize.sdp)
                            .clip(CircleShape)
                            .background(
                                brush = Brush.linearGradient(
                                    colors = listOf(
                                        MaterialTheme.colorScheme.primary.copy(alpha = 0.9f),
                                        MaterialTheme.colorScheme.secondary.copy(alpha = 0.9f),
                                    )
                                )
                            ),
                        contentAlignment = Alignment.Center
                    ) {
                        // The icon fills 60 percent of the circle and is tinted onPrimary. The
                        // title doubles as its content description, so accessibility services
                        // announce the same text that is shown below it.
                        Icon(
                            painter = icon,
                            contentDescription = title,
                            modifier = Modifier.fillMaxSize(0.6f),
                            tint = MaterialTheme.colorScheme.onPrimary
                        )
                    }
                    // The spacer uses the same large spacing as the outer padding, keeping the gap
                    // between icon and title equal to the padding around them.
                    Spacer(modifier = Modifier.height(largeSpace.sdp))
                    Text(
                        text = title,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.labelLarge,
                    )
                }

            }
        }
    }
}
