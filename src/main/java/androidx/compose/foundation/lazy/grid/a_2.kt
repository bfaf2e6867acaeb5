package androidx.compose.foundation.lazy.grid

import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.lazy.LazyDslKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import app.compose.helpers.ComposeUtils
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.ui.screen.`ComposableSingletons$MainScreenKt`
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.ConnectionErrorScreenKt
import ir.privilor.core_ui.components.StateUpdater
import ir.privilor.messages_presantation.components.SupportOnlineAlertDialogKt
import ir.privilor.transactions_domain.model.response.get_all_transactions.GetAllTransactionsResponse
import ir.privilor.transactions_presentaiton.models.TransactionsState
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel
import ir.privilor.transactions_presentaiton.screens.transactions_screen.RetryTransactionsAction
import ir.privilor.transactions_presentaiton.screens.transactions_screen.TransactionsListContent
import ir.privilor.universal_presentation.components.universal.LoanRequestAlertDialogKt
import ir.privilor.universal_presentation.models.universal.LoanRequestAlertModel
import ir.privilor.universal_presentation.models.universal.LoanRequestAlertType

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
        n: String,
        o: MutableState<*>,
        p: MutableState<*>,
        q: MutableState<*>,
        k: Boolean,
        r: String,
        s: String,
    ) : this(3, k, l, m, n, o, p, q, r, s)

    /**
     * The tag j fixes which casts run here. A value passed through the wrong constructor fails
     * only now, with ClassCastException, not when the object is built.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (j) {
            0 -> {
                val composer = p1 as Composer
                // The changed flags passed here are a fixed constant, not p2. The first
                // constructor's i parameter is never stored.
                LazyGridDslKt.a(
                    l as GridCells.Fixed,
                    m as Modifier,
                    n as LazyGridState,
                    o as PaddingValues,
                    p as Arrangement.Vertical,
                    q as Arrangement.Horizontal,
                    r as FlingBehavior,
                    k,
                    s as Function1<*, *>,
                    composer,
                    RecomposeScopeImplKt.a(1769473)
                )
            }
            1 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                // When F returns false, the whole body is skipped and only composer.x() runs. The
                // same gate guards branches 2 and 3.
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // k picks m when true and n when false. The unused painter is still kept in
                    // the object.
                    val painter = if (k) m as Painter else n as Painter
                    // remembered click handler for the dialog surface
                    var clickHandler = composer.g()
                    // This handler depends on no inputs, so, unlike the other branches, no change
                    // check is combined with the Empty test. It is built once per stored slot.
                    if (clickHandler === Composer.Empty) {
                        clickHandler = coil3.util.a_2(3)
                        composer.H(clickHandler)
                    }
                    SupportOnlineAlertDialogKt.SupportOnlineAlertDialogContent(
                        k,
                        l as String,
                        painter,
                        o as Function0<*>,
                        p as Function0<*>,
                        q as Function0<*>,
                        r as Function0<*>,
                        ClickableKt.b(
                            Modifier,
                            s as MutableInteractionSource,
                            null,
                            true,
                            null,
                            clickHandler as Function0<*>,
                            24
                        ),
                        composer,
                        0
                    )
                } else {
                    composer.x()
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
                val changed = p2 as Int
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // The list appears only when the response is non-null, status is true, and
                    // transactions is non-null and non-empty. Every other case falls through to
                    // the code below.
                    if (transactionsResponse != null && transactionsResponse.status) {
                        val transactions = transactionsResponse.transactions
                        if (transactions != null && !transactions.isEmpty()) {
                            composer.O(498112223)
                            val modifier = PaddingKt.h(SdpHelperKt.a(spacing.extraLarge, composer), 0.0f, 2, Modifier)
                            val arrangement = Arrangement.g(SdpHelperKt.a(spacing.extraLarge, composer))
                            // `or` does not short-circuit, so every m, N and d check runs on each
                            // pass. With `||`, the checks after the first true result would be
                            // skipped.
                            val invalid = composer.m(spacing) or composer.m(transactionsState) or
                                composer.m(sizing) or composer.m(viewModel) or composer.N(text) or
                                composer.m(transactionsResponse) or composer.d(k) or composer.N(action)
                            var content = composer.g()
                            // The row content is rebuilt when any captured input changed or
                            // nothing is stored yet. Otherwise the stored lambda is reused.
                            if (invalid || content === Composer.Empty) {
                                content = TransactionsListContent(
                                    transactionsState,
                                    transactionsResponse,
                                    spacing,
                                    sizing,
                                    viewModel,
                                    text,
                                    k,
                                    action
                                )
                                composer.H(content)
                            }
                            LazyDslKt.b(
                                modifier, listState, null, false, arrangement, null, null, false, null,
                                content as Function1<*, *>, composer, 0, 492
                            )
                            // Every O call in this branch is matched by exactly one G on each
                            // path. The early return comes only after G.
                            composer.G()
                            return Unit
                        }
                    }
                    // Reached when status is true but the transactions list is null or empty. A
                    // null response or a false status goes to the error or spinner cases.
                    if (transactionsResponse != null && transactionsResponse.status) {
                        composer.O(-1230759537)
                        `ComposableSingletons$MainScreenKt`.d.invoke(composer, 0)
                        composer.G()
                    } else if (transactionsState.hasError) {
                        // The error screen is chosen by hasError only when there is no successful
                        // response. isLoading is forwarded so the screen can reflect a retry in
                        // progress.
                        composer.O(501247811)
                        val isLoading = transactionsState.isLoading
                        val title = StringResources_androidKt.a(2131755416, composer)
                        val message = StringResources_androidKt.a(2131755415, composer)
                        val buttonText = StringResources_androidKt.a(2131755414, composer)
                        val invalid = composer.m(viewModel) or composer.N(text)
                        var onRetry = composer.g()
                        if (invalid || onRetry === Composer.Empty) {
                            // The retry action is rebuilt whenever viewModel or text changes, so
                            // it always captures the current pair.
                            onRetry = RetryTransactionsAction(viewModel, text, 2)
                            composer.H(onRetry)
                        }
                        ConnectionErrorScreenKt.ConnectionErrorScreen(
                            null, isLoading, title, message, buttonText, onRetry as Function0<*>, composer, 0, 1
                        )
                        composer.G()
                    } else {
                        // Fallback when there is neither a successful response nor an error: a
                        // full-size box holding a progress indicator.
                        composer.O(501897199)
                        val modifier = SizeKt.d(Modifier, 1.0f)
                        val policy = BoxKt.d(Alignment.Companion.e, false)
                        val hash = composer.I()
                        val map = composer.C()
                        val materialized = ComposedModifierKt.d(composer, modifier)
                        val constructor = ComposeUiNode.Companion.b
                        // If v() returns null, ComposablesKt.b() runs and a NullPointerException
                        // is thrown, so nothing below executes.
                        if (composer.v() == null) {
                            ComposablesKt.b()
                            throw NullPointerException()
                        }
                        composer.s()
                        if (composer.n()) {
                            composer.w(constructor)
                        } else {
                            composer.D()
                        }
                        // The four Updater calls run after the w/D step and before the child
                        // content. The loan branch repeats the same order.
                        Updater.a(composer, policy, ComposeUiNode.Companion.g)
                        Updater.a(composer, map, ComposeUiNode.Companion.f)
                        val setHash = ComposeUiNode.Companion.j
                        if (composer.n() || composer.g() != hash) {
                            ComposeUtils.applyCompositeKeyHash(hash, composer, hash, setHash)
                        }
                        Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                        // The indicator is emitted between s() and M(), so it sits inside the box
                        // opened above.
                        ProgressIndicatorKt.a(
                            SizeKt.p(Modifier, SdpHelperKt.a(sizing.x2(), composer)), 0L, 0.0f, 0L, 0,
                            composer, 0, 30
                        )
                        composer.M()
                        composer.G()
                    }
                } else {
                    composer.x()
                }
            }
            else -> {
                // Loan Request Content
                val spacing = l as Spacing
                val model = m as LoanRequestAlertModel
                val text = n as String
                val amountState = o as MutableState<*>
                val durationState = p as MutableState<*>
                val filledState = q as MutableState<*>
                val firstButtonText = r as String
                val secondButtonText = s as String
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val modifier = SizeKt.f(Modifier, 1.0f)
                    val padding = spacing.extraLarge
                    // Both padding arguments use the same spacing.extraLarge value.
                    val columnModifier = PaddingKt.g(
                        modifier,
                        SdpHelperKt.a(padding, composer),
                        SdpHelperKt.a(padding, composer)
                    )
                    val policy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val hash = composer.I()
                    val map = composer.C()
                    val materialized = ComposedModifierKt.d(composer, columnModifier)
                    val constructor = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(constructor)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.g)
                    Updater.a(composer, map, ComposeUiNode.Companion.f)
                    val setHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != hash) {
                        ComposeUtils.applyCompositeKeyHash(hash, composer, hash, setHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)

                    val alertType = model.type
                    LoanRequestAlertDialogKt.LoanRequestAlertTitleAndMessage(alertType, null, composer, 0)
                    com.google.common.util.concurrent.b.n(padding, composer, Modifier, composer)

                    // AddRequest is matched by type, while the remaining alert types are matched
                    // by equality.
                    if (alertType is LoanRequestAlertType.AddRequest) {
                        composer.O(-1524972141)
                        // amount and duration may be null here. filledState must hold a non-null
                        // Boolean, or the cast on isFilled throws.
                        val amount = amountState.value as String?
                        val duration = durationState.value as String?
                        val amountChanged = composer.N(amountState)
                        var onAmountChange = composer.g()
                        if (amountChanged || onAmountChange === Composer.Empty) {
                            // Each setter is rebuilt only when the N check on its own state
                            // returns true. A change to one state leaves the other two stored
                            // lambdas in place.
                            onAmountChange = StateUpdater(amountState, 23)
                            composer.H(onAmountChange)
                        }
                        val durationChanged = composer.N(durationState)
                        var onDurationChange = composer.g()
                        if (durationChanged || onDurationChange === Composer.Empty) {
                            onDurationChange = StateUpdater(durationState, 24)
                            composer.H(onDurationChange)
                        }
                        val isFilled = filledState.value as Boolean
                        val filledChanged = composer.N(filledState)
                        var onFillChange = composer.g()
                        if (filledChanged || onFillChange === Composer.Empty) {
                            onFillChange = StateUpdater(filledState, 25)
                            composer.H(onFillChange)
                        }
                        LoanRequestAlertDialogKt.LoanRequestAlertBody(
                            alertType,
                            text,
                            amount,
                            duration,
                            onAmountChange as Function1<*, *>,
                            onDurationChange as Function1<*, *>,
                            isFilled,
                            onFillChange as Function1<*, *>,
                            k,
                            null,
                            composer,
                            0
                        )
                        composer.G()
                    } else if (alertType == LoanRequestAlertType.ConnectionError) {
                        composer.O(-1524231024)
                        LoanRequestAlertDialogKt.LoanRequestLottieAnimation(null, composer, 0)
                        composer.G()
                    } else if (alertType == LoanRequestAlertType.IsLoading) {
                        composer.O(-1524108264)
                        // IsLoading, RequestedBefore and RequestedSuccessfully all render
                        // LoanRequestAlertPreview(0), each under its own group key.
                        LoanRequestAlertDialogKt.LoanRequestAlertPreview(0, composer)
                        composer.G()
                    } else if (alertType == LoanRequestAlertType.RequestedBefore) {
                        composer.O(-1523987240)
                        LoanRequestAlertDialogKt.LoanRequestAlertPreview(0, composer)
                        composer.G()
                    } else {
                        // Any alert type outside the five handled here ends in a throw. A new
                        // LoanRequestAlertType needs its own branch above.
                        if (alertType != LoanRequestAlertType.RequestedSuccessfully) {
                            throw androidx.compose.foundation.text.modifiers.a_2.v(782089559, composer)
                        }
                        composer.O(-1523860264)
                        LoanRequestAlertDialogKt.LoanRequestAlertPreview(0, composer)
                        composer.G()
                    }

                    // The spacer and actions are skipped only for IsLoading. Every other type,
                    // including ConnectionError, shows them.
                    if (alertType !is LoanRequestAlertType.IsLoading) {
                        composer.O(-1523706752)
                        SpacerKt.a(composer, SizeKt.h(Modifier, SdpHelperKt.a(spacing.large, composer)))
                        // The actions read the states' current values again rather than reusing
                        // the locals, which exist only in the AddRequest branch. filled is passed
                        // as Boolean? here.
                        LoanRequestAlertDialogKt.LoanRequestAlertActions(
                            model,
                            amountState.value as String?,
                            durationState.value as String?,
                            firstButtonText,
                            secondButtonText,
                            filledState.value as Boolean?,
                            null,
                            composer,
                            0
                        )
                    } else {
                        // Even with no content, a group is opened, so exactly one O is always
                        // matched by the G below.
                        composer.O(-1533361640)
                    }
                    composer.G()
                    // M() comes after G(), closing the column in the reverse order of opening.
                    composer.M()
                } else {
                    composer.x()
                }
            }
        }

        // Every branch returns Unit. Branch 2's early return skips this line but returns the same
        // value.
        return Unit
    }
}
