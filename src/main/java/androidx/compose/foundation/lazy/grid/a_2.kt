/*
 * Packs four unrelated pieces of screen content into one two-argument function object, and the
 * integer chosen by the constructor decides which one invoke emits when it is called with a
 * Composer and a changed-flags integer. Each secondary constructor stores its typed arguments in
 * the untyped fields l through s plus the Boolean k, and invoke casts them back in the same order,
 * so what a field holds depends entirely on the branch. Branches 1 to 3 can skip their body, and
 * they keep lambdas in composer slots that are rebuilt only when their compared inputs differ. The
 * transactions branch picks one of four views from the response and state, and the loan branch
 * lays out a title, a per-type body and optional actions in a column.
 */
package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.ConnectionErrorScreen
import ir.privilor.core_ui.components.StateUpdater
import ir.privilor.messages_presantation.components.SupportOnlineAlertDialogContent
import ir.privilor.transactions_domain.model.response.get_all_transactions.GetAllTransactionsResponse
import ir.privilor.transactions_domain.model.response.get_all_transactions.Transaction
import ir.privilor.transactions_presentaiton.models.TransactionsState
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel
import ir.privilor.transactions_presentaiton.screens.transactions_screen.RetryTransactionsAction
import ir.privilor.transactions_presentaiton.screens.transactions_screen.TransactionsEmptyContent
import ir.privilor.transactions_presentaiton.screens.transactions_screen.TransactionsListContent
import ir.privilor.universal_presentation.components.universal.LoanRequestAlertActions
import ir.privilor.universal_presentation.components.universal.LoanRequestAlertBody
import ir.privilor.universal_presentation.components.universal.LoanRequestAlertPreview
import ir.privilor.universal_presentation.components.universal.LoanRequestAlertTitleAndMessage
import ir.privilor.universal_presentation.components.universal.LoanRequestLottieAnimation
import ir.privilor.universal_presentation.models.universal.LoanRequestAlertModel
import ir.privilor.universal_presentation.models.universal.LoanRequestAlertType
import ir.privilor.core_ui.runComposable

/**
 * Shared composable lambda selected by [j]: 0 = lazy vertical grid,
 * 1 = support online alert dialog, 2 = transactions screen content,
 * 3 = loan request alert content.
 */
class a_2 private constructor(
    @JvmField val j: Int,
    @JvmField val k: Boolean,
    @JvmField val l: Any?,
    @JvmField val m: Any?,
    @JvmField val n: Any?,
    @JvmField val o: Any?,
    @JvmField val p: Any?,
    @JvmField val q: Any?,
    @JvmField val r: Any?,
    @JvmField val s: Any?
) : (Any?, Any?) -> Any? {

    // Lazy vertical grid
    constructor(
        l: GridCells.Fixed,
        m: Modifier,
        n: LazyGridState,
        o: PaddingValues,
        p: Arrangement.Vertical,
        q: Arrangement.Horizontal,
        r: FlingBehavior,
        k: Boolean,
        s: Function1<*, *>,
        i: Int,
    ) : this(0, k, l, m, n, o, p, q, r, s)

    // Support online alert dialog
    constructor(
        k: Boolean,
        l: String,
        m: Painter,
        n: Painter,
        o: Function0<*>,
        p: Function0<*>,
        q: Function0<*>,
        r: Function0<*>,
        s: MutableInteractionSource
    ) : this(1, k, l, m, n, o, p, q, r, s)

    // TransactionsScreen
    constructor(
        l: GetAllTransactionsResponse?,
        m: Spacing,
        n: LazyListState,
        o: TransactionsState,
        p: Sizing,
        q: TransactionsViewModel,
        r: String,
        k: Boolean,
        s: Function1<*, *>
    ) : this(2, k, l, m, n, o, p, q, r, s)

    // Loan Request Content
    constructor(
        l: Spacing,
        m: LoanRequestAlertModel,
        n: String?,
        o: MutableState<*>,
        p: MutableState<*>,
        q: MutableState<*>,
        k: Boolean,
        r: String,
        s: String,
    ) : this(3, k, l, m, n, o, p, q, r, s)

    /**
     * p1 is always cast to the Composer and p2 to the changed flags. Because the primary
     * constructor is private and only the four secondary constructors call it, j is always 0 to 3,
     * so the final else branch handles only 3. Every path ends by returning Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (j) {
            0 -> {
                // Only p1 is read in this branch; the changed flags in p2 are ignored and no skip
                // check is made, so the grid call runs on every invocation. Each cast matches the
                // type its constructor declared for that field.
                val composer = p1 as Composer
                composer.runComposable { LazyVerticalGrid(
                    l as GridCells.Fixed,
                    m as Modifier,
                    n as LazyGridState,
                    o as PaddingValues,
                    verticalArrangement = p as Arrangement.Vertical,
                    horizontalArrangement = q as Arrangement.Horizontal,
                    flingBehavior = r as FlingBehavior,
                    userScrollEnabled = k,
                    content = s as LazyGridScope.() -> Unit,
                ) }
            }
            1 -> {
                val composer = p1 as Composer
                // Worked example for the gate below: with changed = 6, 6 and 3 is 2, so the body
                // is skipped when the composer is also skipping; with changed = 7, 7 and 3 is 3,
                // so the body always runs.
                val changed = p2 as Int
                // When the check is false, the whole body is skipped and only skipToGroupEnd runs. The
                // same gate guards branches 2 and 3.
                if ((changed and 3) != 2 || !composer.skipping) {
                    // Both painters are always stored, but only one is drawn: m when k is true, n
                    // when k is false.
                    val painter = if (k) m as Painter else n as Painter
                    // remembered click handler for the dialog surface
                    var clickHandler = composer.rememberedValue()
                    // Empty is returned only when this slot has never been written. No changed
                    // check guards it, so the empty lambda is created once and the same instance
                    // is passed to clickable on every later pass.
                    if (clickHandler === Composer.Empty) {
                        clickHandler = {}
                        composer.updateRememberedValue(clickHandler)
                    }
                    // The dialog surface gets a clickable modifier with no indication, enabled set
                    // to true, no label or role, and the stored do-nothing handler, sharing s as
                    // its interaction source.
                    composer.runComposable { SupportOnlineAlertDialogContent(
                        k,
                        l as String,
                        painter,
                        o as () -> Unit,
                        p as () -> Unit,
                        q as () -> Unit,
                        r as () -> Unit,
                        Modifier.clickable(
                            s as MutableInteractionSource,
                            null,
                            true,
                            null,
                            null,
                            clickHandler as () -> Unit,
                        ),
                    ) }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // TransactionsScreen
                val transactionsResponse = l as GetAllTransactionsResponse?
                val spacing = m as Spacing
                val listState = n as LazyListState
                val transactionsState = o as TransactionsState
                val sizing = p as Sizing
                val viewModel = q as TransactionsViewModel
                val text = r as String
                val action = s as Function1<*, *>
                val composer = p1 as Composer
                // The view is chosen in this order: the list when the response is non-null, status
                // is true and transactions is non-null and non-empty; otherwise empty content if
                // the same status check holds; otherwise the error screen if hasRefreshError is
                // set; otherwise the loader.
                val changed = p2 as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    // Worked examples: a response with status true and an empty list falls through
                    // to the empty content; a null response with hasRefreshError false shows the
                    // loader; a response with status false and hasRefreshError true shows the
                    // error screen.
                    if (transactionsResponse != null && transactionsResponse.status) {
                        val transactions = transactionsResponse.transactions
                        if (transactions != null && !transactions.isEmpty()) {
                            // Each of the four views uses its own group key. When the chosen view
                            // changes between passes, the composer replaces the old content rather
                            // than matching its slots against the new one.
                            composer.startReplaceGroup(498112223)
                            // The horizontal padding and the spacing between items are both
                            // derived from spacing.extraLarge. They are worked out again on every
                            // pass and are not remembered.
                            val modifier = Modifier.padding(horizontal = SdpHelperKt.a(spacing.extraLarge, composer).dp)
                            val arrangement = Arrangement.spacedBy(SdpHelperKt.a(spacing.extraLarge, composer).dp)
                            // `or` does not short-circuit, so every changed check runs on each
                            // pass. With `||`, the checks after the first true result would be
                            // skipped.
                            val invalid = composer.changedInstance(spacing) or composer.changedInstance(transactionsState) or
                                // Each changed call reads and updates its own slot in turn, so
                                // these eight checks and the rememberedValue below must keep the
                                // same order on every pass.
                                composer.changedInstance(sizing) or composer.changedInstance(viewModel) or composer.changed(text) or
                                composer.changedInstance(transactionsResponse) or composer.changed(k) or composer.changed(action)
                            var content = composer.rememberedValue()
                            // The list builder is rebuilt when any of the eight inputs differs
                            // from the previous pass, or on the first pass. Otherwise the stored
                            // builder is passed to LazyColumn again unchanged.
                            if (invalid || content === Composer.Empty) {
                                content = TransactionsListContent(
                                    transactionsState,
                                    transactionsResponse,
                                    spacing,
                                    sizing,
                                    viewModel,
                                    text,
                                    k,
                                    action as (Transaction) -> Unit
                                )
                                composer.updateRememberedValue(content)
                            }
                            // listState is passed straight through and is not remembered here, so
                            // scroll position belongs to whoever built this object.
                            composer.runComposable { LazyColumn(
                                modifier, listState, verticalArrangement = arrangement,
                                content = content as LazyListScope.() -> Unit
                            ) }
                            // Every start call in this branch is matched by exactly one end on each
                            // path. The early return comes only after the end.
                            composer.endReplaceGroup()
                            // Returning here is what stops the fallback chain below from running
                            // after a list has been shown.
                            return Unit
                        }
                    }
                    // This repeats the status check from above, so it is reached with status true
                    // only when the transactions list is null or empty.
                    if (transactionsResponse != null && transactionsResponse.status) {
                        composer.startReplaceGroup(-1230759537)
                        composer.runComposable { TransactionsEmptyContent() }
                        composer.endReplaceGroup()
                    } else if (transactionsState.hasRefreshError) {
                        // The error screen is chosen by hasRefreshError only when there is no successful
                        // response. isSubmitting is forwarded so the screen can reflect a retry in
                        // progress.
                        composer.startReplaceGroup(501247811)
                        // isSubmitting is read on every pass and is not remembered, so the error
                        // screen always gets the current value.
                        val isLoading = transactionsState.isSubmitting
                        composer.runComposable {
                        // The title, message and button texts are read from string resources on
                        // every pass.
                        val title = stringResource(2131755416)
                        val message = stringResource(2131755415)
                        val buttonText = stringResource(2131755414)
                        // The retry lambda is rebuilt only when the view model instance or the
                        // text changes. In that case it captures the new pair together with the
                        // constant 2.
                        val invalid = composer.changedInstance(viewModel) or composer.changed(text)
                        var onRetry = composer.rememberedValue()
                        if (invalid || onRetry === Composer.Empty) {
                            onRetry = RetryTransactionsAction(viewModel, text, 2)
                            composer.updateRememberedValue(onRetry)
                        }
                        ConnectionErrorScreen(
                            Modifier, isLoading, title, message, buttonText, onRetry as () -> Unit
                        ) }
                        composer.endReplaceGroup()
                    } else {
                        // This is the last fallback, reached when there is no successful response
                        // and no refresh error, for example on the first load.
                        composer.startReplaceGroup(501897199)
                        val modifier = Modifier.fillMaxSize()
                        // The indicator sits inside the full-size box, at its centre.
                        composer.runComposable { Box(modifier, Alignment.Center) {
                        CircularProgressIndicator(
                            Modifier.size(SdpHelperKt.a(sizing.loaderSize, composer).dp)
                        )
                        } }
                        composer.endReplaceGroup()
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // Loan Request Content
                val spacing = l as Spacing
                val model = m as LoanRequestAlertModel
                // The text may be null and is passed unchanged to the AddRequest body only.
                val text = n as String?
                val amountState = o as MutableState<*>
                val durationState = p as MutableState<*>
                val filledState = q as MutableState<*>
                val firstButtonText = r as String
                val secondButtonText = s as String
                val composer = p1 as Composer
                val changed = p2 as Int
                // Every local above is cast before this gate, so a wrong type fails even on a pass
                // that would be skipped.
                if ((changed and 3) != 2 || !composer.skipping) {
                    val modifier = Modifier.fillMaxWidth()
                    val padding = spacing.extraLarge
                    // The same value is used for both the horizontal and the vertical padding of
                    // the column.
                    val columnModifier = modifier.padding(
                        SdpHelperKt.a(padding, composer).dp,
                        SdpHelperKt.a(padding, composer).dp
                    )
                    composer.runComposable { Column(columnModifier, Arrangement.Top, Alignment.Start) {

                    // The dialog draws no content for a model with no type.
                    val alertType = model.type!!
                    // This point is reached only with a non-null type, because the !! above throws
                    // on null before anything in the column is drawn.
                    LoanRequestAlertTitleAndMessage(alertType)
                    Spacer(Modifier.height(SdpHelperKt.a(padding, composer).dp))

                    // AddRequest is matched by type, while the other four kinds are compared by
                    // equality against single values.
                    if (alertType is LoanRequestAlertType.AddRequest) {
                        composer.startReplaceGroup(-1524972141)
                        // The three states must hold a String, a String and a Boolean, or the
                        // casts throw.
                        val amount = amountState.value as String
                        val duration = durationState.value as String
                        // changed compares the MutableState objects themselves, not their
                        // contents. Typing a new amount into the same state therefore leaves the
                        // stored setter in place, and only a different state object causes it to
                        // be rebuilt.
                        val amountChanged = composer.changed(amountState)
                        var onAmountChange = composer.rememberedValue()
                        if (amountChanged || onAmountChange === Composer.Empty) {
                            // Each setter is rebuilt only when the changed check on its own state
                            // returns true. A change to one state leaves the other two stored
                            // lambdas in place.
                            onAmountChange = StateUpdater(amountState as MutableState<Any?>, 23)
                            composer.updateRememberedValue(onAmountChange)
                        }
                        val durationChanged = composer.changed(durationState)
                        var onDurationChange = composer.rememberedValue()
                        if (durationChanged || onDurationChange === Composer.Empty) {
                            onDurationChange = StateUpdater(durationState as MutableState<Any?>, 24)
                            composer.updateRememberedValue(onDurationChange)
                        }
                        // As with amount and duration, the value is read during composition and
                        // passed down, while the stored setter writes back to the same state.
                        val isFilled = filledState.value as Boolean
                        val filledChanged = composer.changed(filledState)
                        var onFillChange = composer.rememberedValue()
                        if (filledChanged || onFillChange === Composer.Empty) {
                            onFillChange = StateUpdater(filledState as MutableState<Any?>, 25)
                            composer.updateRememberedValue(onFillChange)
                        }
                        // The body gets the current values together with setters bound to their
                        // states, and k is passed as its last argument.
                        LoanRequestAlertBody(
                            alertType,
                            text,
                            amount,
                            duration,
                            onAmountChange as (String) -> Unit,
                            onDurationChange as (String) -> Unit,
                            isFilled,
                            onFillChange as (Boolean) -> Unit,
                            k,
                        )
                        composer.endReplaceGroup()
                    } else if (alertType == LoanRequestAlertType.ConnectionError) {
                        composer.startReplaceGroup(-1524231024)
                        LoanRequestLottieAnimation()
                        composer.endReplaceGroup()
                    } else if (alertType == LoanRequestAlertType.IsLoading) {
                        composer.startReplaceGroup(-1524108264)
                        // IsLoading, RequestedBefore and RequestedSuccessfully all render
                        // LoanRequestAlertPreview(), each under its own group key.
                        LoanRequestAlertPreview()
                        composer.endReplaceGroup()
                    } else if (alertType == LoanRequestAlertType.RequestedBefore) {
                        composer.startReplaceGroup(-1523987240)
                        LoanRequestAlertPreview()
                        composer.endReplaceGroup()
                    } else {
                        // Any type other than the five checked in this chain throws here, before
                        // any group is opened.
                        if (alertType != LoanRequestAlertType.RequestedSuccessfully) {
                            throw NoWhenBranchMatchedException()
                        }
                        composer.startReplaceGroup(-1523860264)
                        LoanRequestAlertPreview()
                        composer.endReplaceGroup()
                    }

                    // Every type except IsLoading gets the spacer and the action row, including
                    // ConnectionError. The casts in the actions therefore need the three states to
                    // hold a String, a String and a Boolean for those types as well, not only for
                    // AddRequest.
                    if (alertType !is LoanRequestAlertType.IsLoading) {
                        composer.startReplaceGroup(-1523706752)
                        Spacer(Modifier.height(SdpHelperKt.a(spacing.large, composer).dp))
                        // The actions read the states' current values again rather than reusing
                        // the locals, which exist only in the AddRequest branch.
                        LoanRequestAlertActions(
                            model,
                            amountState.value as String,
                            durationState.value as String,
                            firstButtonText,
                            secondButtonText,
                            filledState.value as Boolean,
                        )
                    } else {
                        // Even with no content, a group is opened, so exactly one start is always
                        // matched by the end below.
                        composer.startReplaceGroup(-1533361640)
                    }
                    // This closes whichever group was opened just above, with key -1523706752 or
                    // -1533361640, so each pass through the column has balanced groups.
                    composer.endReplaceGroup()
                    // The column closes after the group.
                    } }
                } else {
                    // On a skipped pass, the content composed earlier by this branch stays as it
                    // was.
                    composer.skipToGroupEnd()
                }
            }
        }

        // This return is reached by every path except the transactions list, which has already
        // returned Unit.
        return Unit
    }
}
