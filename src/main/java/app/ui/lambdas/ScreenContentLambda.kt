package app.ui.lambdas

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalKt
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.LayoutDirection
import app.compose.helpers.ComposeUtils
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.ai_presentation.components.HorizontalScrollableKt
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.consultation_presentation.ui.section.list.ConsultationRequestsSectionKt
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.login_presentation.model.login_screen.LoginState
import ir.privilor.login_presentation.model.login_screen.OtpChannel
import ir.privilor.login_presentation.screens.CheckCodeSectionKt
import ir.privilor.login_presentation.screens.login_screen.LoginViewModel
import ir.privilor.login_presentation.screens.login_screen.LoginEventDispatcher
import ir.privilor.login_presentation.screens.login_screen.LoginInputLambda
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodType
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.GetLoanDetailsResponse
import ir.privilor.lottery_fund_presentation.components.FundDescriptionAlertDialogKt
import ir.privilor.lottery_fund_presentation.components.FundScrollFadeModifierKt
import ir.privilor.lottery_fund_presentation.components.LotteryDetailsAlertDialogKt
import ir.privilor.lottery_fund_presentation.components.SelectLoanDonationTypeAlertDialogKt
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.FundsScreenContentLambda
import ir.privilor.messages_domain.model.Messages
import ir.privilor.messages_domain.model.response.Message
import ir.privilor.messages_presantation.screens.group_messages_section.GroupMessagesSectionKt
import ir.privilor.messages_presantation.screens.personal_chat_screen.PersonalChatScreenKt
import ir.privilor.universal_domain.model.response.CommentUser
import ir.privilor.universal_presentation.components.comments.section.ReplyInputBarKt
import ir.privilor.universal_presentation.components.universal.LoanRequestAlertDialogKt
import ir.privilor.universal_presentation.models.comment_reaction.AddCommentStatus
import ir.privilor.universal_presentation.models.universal.LoanRequestAlertModel
import kotlin.Function
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function7

/**
 * Every case reads its inputs back from these five untyped slots, so `caseIndex` and the slot
 * contents must match. A slot holding the wrong type fails with ClassCastException in `invoke`,
 * not at construction.
 */
class ScreenContentLambda private constructor(
    val caseIndex: Int,
    val flag: Boolean,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
) : Function2<Any?, Any?, Any> {
    /**
     * Case 7. `isLtr` becomes `flag` and later picks the layout direction for the dialog content
     * only. The two interaction sources stay separate, so taps on the backdrop and taps on the
     * content are tracked apart.
     */
    constructor(
        interactionSource: MutableInteractionSource,
        onDismiss: Function0<*>,
        isLtr: Boolean,
        painter: Painter,
        onAction: Function0<*>,
        contentInteractionSource: MutableInteractionSource,
    ) : this(
        caseIndex = 7,
        flag = isLtr,
        first = interactionSource,
        second = onDismiss,
        third = painter,
        fourth = onAction,
        fifth = contentInteractionSource,
    )

    /**
     * Case 0. The argument order differs from the slot order: `spacing` goes to `first` and
     * `colors` to `fifth`. Case 0 in `invoke` reads them back by slot, not by parameter position.
     */
    constructor(
        colors: ColorScheme,
        sizing: Sizing,
        spacing: Spacing,
        titleText: String?,
        subtitleText: String,
        flag: Boolean,
    ) : this(
        caseIndex = 0,
        flag = flag,
        first = spacing,
        second = sizing,
        third = titleText,
        fourth = subtitleText,
        fifth = colors,
    )

    /**
     * Case 8. `changed` is accepted but never stored, because `invoke` passes a fixed value to the
     * item instead.
     */
    constructor(
        modifier: Modifier,
        sizing: Sizing,
        spacing: Spacing,
        flag: Boolean,
        messages: Messages,
        onClick: Function0<*>,
        changed: Int,
    ) : this(
        caseIndex = 8,
        flag = flag,
        first = spacing,
        second = sizing,
        third = modifier,
        fourth = messages,
        fifth = onClick,
    )

    /**
     * Case 9. The slot layout is the same as case 8 and only `caseIndex` differs. Swapping the two
     * would cast a `Message` as `Messages` or the other way round.
     */
    constructor(
        modifier: Modifier,
        flag: Boolean,
        message: Message,
        spacing: Spacing,
        sizing: Sizing,
        onClick: Function0<*>,
        changed: Int,
    ) : this(
        caseIndex = 9,
        flag = flag,
        first = spacing,
        second = sizing,
        third = modifier,
        fourth = message,
        fifth = onClick,
    )

    /**
     * Case 3. Only the view models and the login state are stored. Every field the section shows
     * is read from them again on each pass of `invoke`.
     */
    constructor(
        appViewModel: AppViewModel,
        loginState: LoginState,
        flag: Boolean,
        sizing: Sizing,
        spacing: Spacing,
        loginViewModel: LoginViewModel,
    ) : this(
        caseIndex = 3,
        flag = flag,
        first = spacing,
        second = sizing,
        third = appViewModel,
        fourth = loginState,
        fifth = loginViewModel,
    )

    /**
     * Case 5. `loanDetails` may be null, and that null is one of the inputs that selects loading
     * or error in `invoke`.
     */
    constructor(
        spacing: Spacing,
        title: String,
        loanDetails: GetLoanDetailsResponse?,
        onDismiss: Function0<*>,
        flag: Boolean,
        onRetry: Function0<*>,
    ) : this(
        caseIndex = 5,
        flag = flag,
        first = spacing,
        second = loanDetails,
        third = title,
        fourth = onDismiss,
        fifth = onRetry,
    )

    /**
     * Case 11. `description2` is kept in `second` and `description` in `third`. `invoke` swaps
     * them back when calling the dialog content.
     */
    constructor(
        model: LoanRequestAlertModel,
        description: String,
        confirmText: String,
        description2: String,
        flag: Boolean,
        interactionSource: MutableInteractionSource,
    ) : this(
        caseIndex = 11,
        flag = flag,
        first = model,
        second = description2,
        third = description,
        fourth = confirmText,
        fifth = interactionSource,
    )

    /**
     * Case 12, the same layout as case 11 except that `fifth` holds a ready Modifier instead of an
     * interaction source.
     */
    constructor(
        model: LoanRequestAlertModel,
        description: String,
        confirmText: String,
        description2: String,
        flag: Boolean,
        modifier: Modifier,
        changed: Int,
    ) : this(
        caseIndex = 12,
        flag = flag,
        first = model,
        second = description2,
        third = description,
        fourth = confirmText,
        fifth = modifier,
    )

    /**
     * Generic form for cases with no dedicated constructor. `caseIndex` is supplied by the caller.
     * Since `third` and `fourth` must be Strings, it fits cases 2 and 4.
     */
    constructor(
        first: Any?,
        third: String,
        fourth: String,
        flag: Boolean,
        second: Any?,
        fifth: Any?,
        changed: Int,
        caseIndex: Int,
    ) : this(
        caseIndex = caseIndex,
        flag = flag,
        first = first,
        second = second,
        third = third,
        fourth = fourth,
        fifth = fifth,
    )

    /**
     * Generic form whose `fifth` must be a Function, which fits cases 1, 2 and 6. `changed` is
     * dropped here as well.
     */
    constructor(
        first: Any?,
        flag: Boolean,
        second: Any?,
        third: Any?,
        fourth: Any?,
        fifth: Function<*>,
        changed: Int,
        caseIndex: Int,
    ) : this(
        caseIndex = caseIndex,
        flag = flag,
        first = first,
        second = second,
        third = third,
        fourth = fourth,
        fifth = fifth,
    )

    /**
     * Case 10. `onCommentChange` is stored untyped and is cast back to `Function1<Any?, Unit>`
     * when invoked.
     */
    constructor(
        flag: Boolean,
        replyingTo: CommentUser,
        addCommentStatus: AddCommentStatus,
        commentText: String,
        onCommentChange: Function1<*, *>,
        onSend: Function0<*>,
        changed: Int,
    ) : this(
        caseIndex = 10,
        flag = flag,
        first = replyingTo,
        second = addCommentStatus,
        third = commentText,
        fourth = onCommentChange,
        fifth = onSend,
    )

    /**
     * The casts below rely on the slot layout fixed by each constructor. They are unchecked for
     * generic types, so a wrong List or Function element type surfaces only when the callee uses
     * it.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerParam: Any?, changedParam: Any?): Any {
        val result = Unit
        // Any `caseIndex` outside 0..11 falls into the last branch and is treated as case 12.
        when (caseIndex) {
            0 -> {
                val spacing = first as Spacing
                val sizing = second as Sizing
                var titleText = third as String?
                val colors = fifth as ColorScheme
                val subtitleText = fourth as String
                val composer = composerParam as Composer
                val changed = changedParam as Int
                // The body is emitted only when `composer.F` accepts these bits, otherwise
                // `composer.x()` runs instead. For example, with `changed` = 2 the second argument
                // is false, and with `changed` = 3 it is true because 3 and 3 gives 3.
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val horizontalPadding = spacing.contentPadding
                    val verticalPadding = spacing.verticalPadding
                    // The row is padded by `contentPadding` horizontally and `verticalPadding`
                    // vertically, each converted through `SdpHelperKt.a`.
                    val rowModifier = PaddingKt.g(
                        Modifier,
                        SdpHelperKt.a(horizontalPadding, composer),
                        SdpHelperKt.a(verticalPadding, composer),
                    )
                    val rowMeasurePolicy = com.google.common.util.concurrent.b.b(
                        verticalPadding,
                        composer,
                        Alignment.Companion.k,
                        composer,
                        48,
                    )
                    // The key hash, local map and materialized modifier are read before the node
                    // is created or reused, then written into it below.
                    val rowKeyHash = composer.I()
                    val rowLocalMap = composer.C()
                    val materializedRowModifier = ComposedModifierKt.d(composer, rowModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    // These setters are captured once and reused for the nested column, so both
                    // nodes receive their values through the same properties.
                    val setMeasurePolicy = ComposeUiNode.Companion.g
                    Updater.a(composer, rowMeasurePolicy, setMeasurePolicy)
                    val setLocalMap = ComposeUiNode.Companion.f
                    Updater.a(composer, rowLocalMap, setLocalMap)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    // The key hash is written when `composer.n()` is true or the stored value
                    // differs, and skipped otherwise.
                    if (composer.n() || composer.g() != rowKeyHash) {
                        ComposeUtils.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, setCompositeKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, materializedRowModifier, setModifier)
                    val columnModifier = RowScopeInstance.a(Modifier, 1.0f, true)
                    val columnMeasurePolicy = ColumnKt.a(
                        Arrangement.g(SdpHelperKt.a(spacing.itemSpacing, composer)),
                        Alignment.Companion.m,
                        composer,
                        0,
                    )
                    val columnKeyHash = composer.I()
                    val columnLocalMap = composer.C()
                    val materializedColumnModifier = ComposedModifierKt.d(composer, columnModifier)
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, columnMeasurePolicy, setMeasurePolicy)
                    Updater.a(composer, columnLocalMap, setLocalMap)
                    if (composer.n() || composer.g() != columnKeyHash) {
                        ComposeUtils.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    Updater.a(composer, materializedColumnModifier, setModifier)
                    // A null title is replaced by a value loaded through the helper. Both branches
                    // pass their own distinct integer keys, so the branches stay distinguishable.
                    if (titleText == null) {
                        titleText = com.google.common.util.concurrent.b.h(composer, -1773435416, 2131755338, composer)
                    } else {
                        composer.O(-1773435974)
                        composer.G()
                    }
                    val titleStyle = MaterialTheme.c(composer).m
                    // The title uses `FontWeight.p` and colour `colors.q`. Both texts pass 2 and 1
                    // in the same positions.
                    TextKt.b(
                        titleText, null, colors.q, 0L, null, FontWeight.p, null, 0L, null, null, 0L, 2, false, 1,
                        0, null, titleStyle, composer, 196608, 3120, 55258,
                    )
                    // `subtitleText` was cast as non-null String, so a null in `fourth` would
                    // already have thrown above.
                    val subtitleStyle = MaterialTheme.c(composer).o
                    TextKt.b(
                        subtitleText, null, colors.a, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1,
                        0, null, subtitleStyle, composer, 0, 3120, 55290,
                    )
                    composer.M()
                    // The progress indicator is added only while `flag` is set. Its size comes
                    // from `sizing.progressIndicatorSize()` and the stroke value is 2 before
                    // conversion.
                    if (flag) {
                        composer.O(-2036482058)
                        ProgressIndicatorKt.a(
                            SizeKt.p(Modifier, SdpHelperKt.a(sizing.progressIndicatorSize(), composer)),
                            0L,
                            SdpHelperKt.a(2, composer),
                            0L,
                            0,
                            composer,
                            0,
                            26,
                        )
                    } else {
                        composer.O(-2040845401)
                    }
                    composer.G()
                    composer.M()
                } else {
                    composer.x()
                }
            }

            // Cases 1, 2, 4, 6, 8, 9, 10 and 12 ignore `changedParam` and delegate straight to the
            // callee. Each passes a fixed value computed by `RecomposeScopeImplKt.a`.
            1 -> {
                val modifier = first as Modifier
                val selectedTabIcons = second as List<Int>
                val tabIcons = third as List<Int>
                val tabTitles = fourth as List<String>
                val tabContent = fifth as Function7<Int, Any?, Any?, Any?, Any?, Any?, Any?, Unit>
                val composer = composerParam as Composer
                val updatedChanged = RecomposeScopeImplKt.a(1)
                HorizontalScrollableKt.HorizontalScrollable(
                    modifier, flag, selectedTabIcons, tabIcons, tabTitles, tabContent, composer, updatedChanged,
                )
            }

            // The slots are read out of order: `second` holds the list state and `third`/`fourth`
            // hold the two messages.
            2 -> {
                val viewModel = first as ConsultationViewModel
                val emptyMessage = third as String
                val errorMessage = fourth as String
                val listState = second as LazyListState
                val onRequestClick = fifth as Function2<Int, Any?, Unit>
                val composer = composerParam as Composer
                val updatedChanged = RecomposeScopeImplKt.a(9)
                ConsultationRequestsSectionKt.ConsultationRequestsSection(
                    viewModel, emptyMessage, errorMessage, flag, listState, onRequestClick, composer, updatedChanged,
                )
            }

            3 -> {
                val appViewModel = third as AppViewModel
                val loginState = fourth as LoginState
                // `sendCodeRequest` is read before the check below, so a LoginState without it
                // fails even when the body is skipped.
                val sendCodeRequest = loginState.sendCodeRequest
                val sizing = second as Sizing
                val spacing = first as Spacing
                val loginViewModel = fifth as LoginViewModel
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val baseInfo = appViewModel.currentState().baseInfo
                    // This is null when `baseInfo` is null, and the section receives that null as
                    // is.
                    val checkCodeMessage = baseInfo?.checkCodeScreenMessage
                    val phone = sendCodeRequest.phone
                    val inputFeedbackStatus = loginState.inputFeedbackStatus
                    val inputFeedbackMessage = loginState.inputFeedbackMessage
                    // The stored channel value is converted back to an OtpChannel on every pass.
                    val requestedChannel = OtpChannel.fromValue(sendCodeRequest.requestedChannel)
                    val otpChannel = loginState.otpChannel
                    val otpMessage = loginState.otpMessage
                    val otpMessageType = loginState.otpMessageType
                    val showOtpChannels = loginState.showOtpChannels
                    val timerMinutes = loginState.timerMinutes
                    val timerSeconds = loginState.timerSeconds
                    val resendCount = loginState.resendCount
                    val isTimerFinished = loginState.isTimerFinished
                    val isResendLoading = loginState.isResendLoading
                    val signInRequest = loginState.signInRequest
                    // A missing sign-in request shows as an empty code, not null.
                    val code = signInRequest?.code ?: ""
                    val isVerifying = loginState.isVerifying
                    // The three callbacks are cached in the composition and rebuilt only when
                    // `loginViewModel` changes or nothing is stored yet (`Composer.Companion.a`).
                    // They are read from consecutive slots in this fixed order, so reordering or
                    // skipping one would hand a cached value to the wrong reader.
                    val resendChanged = composer.m(loginViewModel)
                    var rememberedResend = composer.g()
                    if (resendChanged || rememberedResend == Composer.Companion.a) {
                        rememberedResend = LoginEventDispatcher(loginViewModel, 1)
                        composer.H(rememberedResend)
                    }
                    val onResendCode = rememberedResend as Function0<Unit>
                    val editChanged = composer.m(loginViewModel)
                    var rememberedEdit = composer.g()
                    if (editChanged || rememberedEdit == Composer.Companion.a) {
                        rememberedEdit = LoginEventDispatcher(loginViewModel, 2)
                        composer.H(rememberedEdit)
                    }
                    val onEditPhone = rememberedEdit as Function0<Unit>
                    val inputChanged = composer.m(loginViewModel)
                    var rememberedInput = composer.g()
                    if (inputChanged || rememberedInput == Composer.Companion.a) {
                        rememberedInput = LoginInputLambda(loginViewModel, 5)
                        composer.H(rememberedInput)
                    }
                    val onCodeChange = rememberedInput as Function1<String, Unit>
                    // `flag`, `sizing` and `spacing` come from the constructor, and every other
                    // argument is taken from the current state.
                    CheckCodeSectionKt.CheckCodeSection(
                        flag,
                        sizing,
                        spacing,
                        phone,
                        code,
                        inputFeedbackStatus,
                        inputFeedbackMessage,
                        checkCodeMessage,
                        otpChannel,
                        showOtpChannels,
                        otpMessage,
                        otpMessageType,
                        requestedChannel,
                        timerMinutes,
                        timerSeconds,
                        resendCount,
                        isTimerFinished,
                        isResendLoading,
                        isVerifying,
                        onResendCode,
                        onEditPhone,
                        onCodeChange,
                        composer,
                        0,
                    )
                } else {
                    composer.x()
                }
            }

            // `second` holds the dismiss callback and `fifth` the modifier, unlike case 12, which
            // also has a Modifier in `fifth` but a String in `second`.
            4 -> {
                val paymentMethodType = first as FundPaymentMethodType
                val title = third as String
                val description = fourth as String
                val onDismiss = second as Function0<Unit>
                val modifier = fifth as Modifier
                val composer = composerParam as Composer
                val updatedChanged = RecomposeScopeImplKt.a(1)
                FundDescriptionAlertDialogKt.FundDescriptionAlertDialog(
                    paymentMethodType, title, description, flag, onDismiss, modifier, composer, updatedChanged,
                )
            }

            // `changedParam` is checked here, unlike the delegating cases.
            5 -> {
                val spacing = first as Spacing
                val title = third as String
                val loanDetails = second as GetLoanDetailsResponse?
                val onDismiss = fourth as Function0<Unit>
                val onRetry = fifth as Function0<Unit>
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // The column fills the width, has the scroll-fade modifier applied and is
                    // padded by `contentPadding`. It uses the same spacing between children.
                    val fillWidth = SizeKt.f(Modifier, 1.0f)
                    val columnModifier = PaddingKt.f(
                        FundScrollFadeModifierKt.fundScrollFade(MaterialTheme.a(composer).p, fillWidth),
                        SdpHelperKt.a(spacing.contentPadding, composer),
                    )
                    val columnMeasurePolicy = ColumnKt.a(
                        Arrangement.g(SdpHelperKt.a(spacing.contentPadding, composer)),
                        Alignment.Companion.m,
                        composer,
                        0,
                    )
                    val columnKeyHash = composer.I()
                    val columnLocalMap = composer.C()
                    val materializedModifier = ComposedModifierKt.d(composer, columnModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, columnMeasurePolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, columnLocalMap, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != columnKeyHash) {
                        ComposeUtils.setCompositeKeyHash(columnKeyHash, composer, columnKeyHash, setCompositeKeyHash)
                    }
                    Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // The title is always shown, even while loading or on error, and receives a
                    // details value that may be null.
                    LotteryDetailsAlertDialogKt.LotteryDetailsTitle(title, loanDetails, onDismiss, null, composer, 0)
                    // Content appears only with details and `flag` clear, and loading only with no
                    // details and `flag` set. Both other combinations, details with `flag` set and
                    // no details with `flag` clear, fall through to the error view with `onRetry`.
                    if (loanDetails != null && !flag) {
                        composer.O(-1093118703)
                        LotteryDetailsAlertDialogKt.LotteryDetailsContent(loanDetails, onDismiss, null, composer, 0)
                        composer.G()
                    } else if (loanDetails == null && flag) {
                        composer.O(-1092798659)
                        LotteryDetailsAlertDialogKt.LotteryDetailsLoading(null, composer, 0)
                        composer.G()
                    } else {
                        composer.O(-1092676426)
                        LotteryDetailsAlertDialogKt.LotteryDetailsError(0, composer, null, onRetry)
                        composer.G()
                    }
                    composer.M()
                } else {
                    composer.x()
                }
            }

            6 -> {
                val serviceStatus = first as ServiceStatus
                val onDismiss = second as Function0<Unit>
                val onConfirm = third as Function0<Unit>
                val onCancel = fourth as Function0<Unit>
                val onTypeSelected = fifth as Function1<Any?, Unit>
                val composer = composerParam as Composer
                // This case passes 385 instead of the 1 used by most delegating cases.
                val updatedChanged = RecomposeScopeImplKt.a(385)
                SelectLoanDonationTypeAlertDialogKt.SelectLoanDonationTypeAlertDialog(
                    serviceStatus, flag, onDismiss, onConfirm, onCancel, onTypeSelected, composer, updatedChanged,
                )
            }

            // A full-screen backdrop that calls `onDismiss` when tapped, holding the dialog
            // content.
            7 -> {
                val interactionSource = first as MutableInteractionSource
                val onDismiss = second as Function0<Unit>
                val painter = third as Painter
                val onAction = fourth as Function0<Unit>
                val contentInteractionSource = fifth as MutableInteractionSource
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    // The backdrop colour is `Color.b` at 0.56 alpha, drawn with a rectangle shape
                    // over the whole box.
                    val boxModifier = BackgroundKt.b(
                        ClickableKt.b(SizeKt.d(Modifier, 1.0f), interactionSource, null, false, null, onDismiss, 28),
                        Color.b(0.56f, Color.b),
                        RectangleShapeKt.a,
                    )
                    val boxMeasurePolicy = BoxKt.d(Alignment.Companion.e, false)
                    val boxKeyHash = composer.I()
                    val boxLocalMap = composer.C()
                    val materializedModifier = ComposedModifierKt.d(composer, boxModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, boxMeasurePolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, boxLocalMap, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    if (composer.n() || composer.g() != boxKeyHash) {
                        ComposeUtils.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, setCompositeKeyHash)
                    }
                    Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)
                    // The layout direction is provided only to the nested content: Ltr when `flag`
                    // is true, Rtl otherwise. The box itself keeps the surrounding direction.
                    CompositionLocalKt.a(
                        CompositionLocalsKt.n.b(if (flag) LayoutDirection.Ltr else LayoutDirection.Rtl),
                        ComposableLambdaKt.c(
                            377608240,
                            FundsScreenContentLambda(painter, onDismiss, onAction, contentInteractionSource),
                            composer,
                        ),
                        composer,
                        56,
                    )
                    composer.M()
                } else {
                    composer.x()
                }
            }

            8 -> {
                val modifier = third as Modifier
                val sizing = second as Sizing
                val spacing = first as Spacing
                val messages = fourth as Messages
                val onClick = fifth as Function0<Unit>
                val composer = composerParam as Composer
                val updatedChanged = RecomposeScopeImplKt.a(1)
                GroupMessagesSectionKt.GroupMessageItem(
                    modifier, sizing, spacing, flag, messages, onClick, composer, updatedChanged,
                )
            }

            9 -> {
                val modifier = third as Modifier
                val message = fourth as Message
                val spacing = first as Spacing
                val sizing = second as Sizing
                val onClick = fifth as Function0<Unit>
                val composer = composerParam as Composer
                val updatedChanged = RecomposeScopeImplKt.a(1)
                PersonalChatScreenKt.ChatMessageItem(
                    modifier, flag, message, spacing, sizing, onClick, composer, updatedChanged,
                )
            }

            10 -> {
                val replyingTo = first as CommentUser
                val addCommentStatus = second as AddCommentStatus
                val commentText = third as String
                val onCommentChange = fourth as Function1<Any?, Unit>
                val onSend = fifth as Function0<Unit>
                val composer = composerParam as Composer
                val updatedChanged = RecomposeScopeImplKt.a(1)
                ReplyInputBarKt.ReplyInputBar(
                    flag, replyingTo, addCommentStatus, commentText, onCommentChange, onSend, composer, updatedChanged,
                )
            }

            // The click handler is cached without a key, so it is built once and the same instance
            // is kept across later passes.
            11 -> {
                val model = first as LoanRequestAlertModel
                val description = third as String
                val confirmText = fourth as String
                val description2 = second as String
                val interactionSource = fifth as MutableInteractionSource
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    var rememberedClick = composer.g()
                    if (rememberedClick == Composer.Companion.a) {
                        rememberedClick = coil3.util.a_2(3)
                        composer.H(rememberedClick)
                    }
                    val onClick = rememberedClick as Function0<Unit>
                    // The modifier is rebuilt on every pass from the cached handler and the stored
                    // interaction source.
                    val modifier = ClickableKt.b(Modifier, interactionSource, null, true, null, onClick, 24)
                    LoanRequestAlertDialogKt.LoanRequestAlertDialogContent(
                        model, description, confirmText, description2, flag, modifier, composer, 0,
                    )
                } else {
                    composer.x()
                }
            }

            else -> {
                // This branch also catches any unknown `caseIndex`, so those values must carry the
                // case 12 slot types.
                val model = first as LoanRequestAlertModel
                val description = third as String
                val confirmText = fourth as String
                val description2 = second as String
                val modifier = fifth as Modifier
                val composer = composerParam as Composer
                val updatedChanged = RecomposeScopeImplKt.a(1)
                LoanRequestAlertDialogKt.LoanRequestAlertDialogContent(
                    model, description, confirmText, description2, flag, modifier, composer, updatedChanged,
                )
            }
        }
        // Every branch ends here, and the result is always Unit.
        return result
    }
}
