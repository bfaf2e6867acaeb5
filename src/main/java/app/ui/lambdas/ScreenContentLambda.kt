/*
 * Packs any one of several composable bodies into a single two-argument function. Each secondary
 * constructor fixes a case number and spreads its arguments over five untyped slots and one
 * boolean. `invoke` then receives the `Composer` and the `changed` bitmask, switches on
 * `caseIndex`, casts the slots back to their types and emits the matching UI. The slot layout
 * differs from case to case, so a constructor and its branch in `invoke` must agree on which slot
 * holds what. Cases 0 to 11 each have their own branch, and any other number falls to the last
 * branch. The function always returns `Unit`.
 */
package app.ui.lambdas

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.privilor.ai_presentation.components.HorizontalScrollable
import ir.privilor.consultation_presentation.ui.ConsultationViewModel
import ir.privilor.consultation_presentation.ui.section.list.ConsultationRequestsSection
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.login_presentation.model.login_screen.LoginState
import ir.privilor.login_presentation.model.login_screen.OtpChannel
import ir.privilor.login_presentation.screens.CheckCodeSection
import ir.privilor.login_presentation.screens.login_screen.LoginViewModel
import ir.privilor.login_presentation.screens.login_screen.LoginEventDispatcher
import ir.privilor.login_presentation.screens.login_screen.LoginInputLambda
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodType
import ir.privilor.lottery_fund_domain.model.response.get_loan_details.GetLoanDetailsResponse
import ir.privilor.lottery_fund_presentation.components.PaymentMethodCard
import ir.privilor.lottery_fund_presentation.components.fundVerticalScrollWithFade
import ir.privilor.lottery_fund_presentation.components.LoanDetailsContent
import ir.privilor.lottery_fund_presentation.components.LoanHeader
import ir.privilor.lottery_fund_presentation.components.PlaceholderCard
import ir.privilor.lottery_fund_presentation.components.TryAgainCard
import ir.privilor.lottery_fund_presentation.components.SelectLoanDonationTypeAlertDialog
import ir.privilor.lottery_fund_presentation.screens.components.lottery_funds_screen.FundsScreenContentLambda
import ir.privilor.messages_domain.model.Messages
import ir.privilor.messages_domain.model.response.Message
import ir.privilor.messages_presantation.screens.group_messages_section.MessageItem
import ir.privilor.messages_presantation.screens.personal_chat_screen.ChatMessageItem
import ir.privilor.universal_domain.model.response.CommentUser
import ir.privilor.universal_presentation.components.comments.content.ReplyInputSection
import ir.privilor.universal_presentation.components.universal.LoanRequestAlertDialogContent
import ir.privilor.universal_presentation.models.comment_reaction.AddCommentStatus
import ir.privilor.universal_presentation.models.universal.LoanRequestAlertModel
import kotlin.Function
import ir.privilor.core_ui.runComposable

/**
 * The primary constructor is private, so every instance comes from a secondary constructor that
 * picks `caseIndex` and the slot order. `flag` means something different in each case: the
 * progress indicator in case 0, left-to-right layout in case 7 and a successful load in case 5.
 * The slots are typed `Any?` and are only checked when `invoke` casts them. A value put in the
 * wrong slot fails with a `ClassCastException` at composition time, not at construction.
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
     * Case 7. `isLtr` becomes `flag` and picks the layout direction of the overlay content. The
     * backdrop's interaction source goes to `first` and the content's to `fifth`, so swapping them
     * changes which element reports the backdrop taps.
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
     * Case 0. The argument order differs from the slot order: `spacing` goes to `first`, `sizing`
     * to `second`, the nullable title to `third`, the subtitle to `fourth` and `colors` to
     * `fifth`. `flag` decides whether the progress indicator is shown.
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
     * Case 8. `changed` is not stored; the mask used at render time is the one passed to `invoke`.
     * The slots go spacing, sizing, modifier, `Messages`, click callback.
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
     * Case 9. It uses the same slot layout as case 8, but the argument order differs, and `fourth`
     * holds a single `Message`, which the case-9 branch reads back.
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
     * Case 3. The two view models go to `third` and `fifth` and the login state to `fourth`. The
     * branch reads both the login state and the app view model's state while composing.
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
     * Case 5. The nullable loan details go to `second` and the title to `third`. `flag` reports
     * whether the load succeeded, and together with whether the details are null it chooses
     * content, placeholder or retry card.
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
     * Case 11. `description2` lands in `second` and `description` in `third`, the reverse of the
     * argument order. The branch reads them back in that crossed order, so both sides must change
     * together.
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
     * Case 12. It has the same slot layout as case 11 except that `fifth` holds a `Modifier`. Case
     * 12 has no branch of its own and is served by the final `else` branch.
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
     * Generic form with a caller-chosen `caseIndex` and strings in `third` and `fourth`. This
     * matches the layouts of cases 2, 4, 11 and 12. The index is not checked against the slot
     * types, so a mismatch only shows as a cast failure in `invoke`.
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
     * Generic form whose `fifth` must be a function. It fits cases whose last slot is a callback,
     * such as case 1 (a seven-argument function) and case 6 (a one-argument function).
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
     * Case 10. `onCommentChange` is stored untyped and is cast back to `Function1<String, Unit>`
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
     * Entry point called with the `Composer` first and the `changed` mask second. Each branch
     * casts the slots for its case and emits its UI. Cases 0, 3, 5, 7 and 11 honour the skip rule;
     * the other branches compose on every call.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composerParam: Any?, changedParam: Any?): Any {
        // Whatever branch runs, the value returned is this `Unit`.
        val result = Unit
        when (caseIndex) {
            0 -> {
                // These casts assume the slot layout of the case-0 constructor. Any other layout
                // throws here before anything is drawn.
                val spacing = first as Spacing
                val sizing = second as Sizing
                // Declared `var` because a null title is replaced below by the default title
                // string.
                var titleText = third as String?
                val colors = fifth as ColorScheme
                val subtitleText = fourth as String
                val composer = composerParam as Composer
                // The mask must be an `Int`. Its low two bits drive the skip check on the next
                // line.
                val changed = changedParam as Int
                // The body is skipped (`skipToGroupEnd()`) only when the low two bits of `changed` are
                // 2 and the composer is skipping; with `changed` = 3 it always runs.
                if ((changed and 3) != 2 || !composer.skipping) composer.runComposable {
                    val horizontalPadding = spacing.contentPadding
                    val verticalPadding = spacing.verticalPadding
                    // The row is padded by `contentPadding` horizontally and `verticalPadding`
                    // vertically, each converted through `sdp`.
                    val rowModifier = Modifier.padding(
                        horizontalPadding.sdp,
                        verticalPadding.sdp,
                    )
                    // The row (its children `verticalPadding` apart, centred vertically) holds the
                    // text column, weighted to the width left, and the progress indicator.
                    Row(rowModifier, Arrangement.spacedBy(verticalPadding.sdp), Alignment.CenterVertically) {
                    // Weight 1 with `fill = true` gives the text column all the width the
                    // indicator leaves. Long texts are therefore ellipsized rather than pushing
                    // the indicator out of the row.
                    val columnModifier = Modifier.weight(1.0f, true)
                    // Title and subtitle are `itemSpacing` apart and start-aligned.
                    Column(columnModifier, Arrangement.spacedBy(spacing.itemSpacing.sdp), Alignment.Start) {
                    // A null title is replaced by the default screen title's text.
                    if (titleText == null) {
                        titleText = stringResource(R.string.default_screen_title)
                    }
                    // The title uses `labelLarge`. The subtitle below uses `labelSmall` in
                    // `colors.primary` with the default weight.
                    val titleStyle = MaterialTheme.typography.labelLarge
                    // The title uses `FontWeight.Medium` and colour `colors.onSurface`. Both texts
                    // take one line, cut with an ellipsis.
                    Text(
                        titleText!!, color = colors.onSurface, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis,
                        maxLines = 1, style = titleStyle,
                    )
                    val subtitleStyle = MaterialTheme.typography.labelSmall
                    Text(
                        subtitleText, color = colors.primary, overflow = TextOverflow.Ellipsis,
                        maxLines = 1, style = subtitleStyle,
                    )
                    }
                    // The progress indicator is added only while `flag` is set. Its size comes
                    // from `sizing.progressIndicatorSize` and the stroke value is 2 before
                    // conversion.
                    if (flag) {
                        CircularProgressIndicator(
                            Modifier.size(sizing.progressIndicatorSize.sdp),
                            strokeWidth = 2.sdp,
                        )
                    }
                    }
                } else {
                    // When skipping, the group's previous output is kept and no slot is read.
                    composer.skipToGroupEnd()
                }
            }
            // Case 1 has no skip check: it composes the scrollable tab strip on every call and
            // passes `flag` as its second argument.
            1 -> {
                val modifier = first as Modifier
                // These list casts are unchecked. The element types are only verified when the
                // scrollable reads the items.
                val selectedTabIcons = second as List<Int>
                val tabIcons = third as List<Int>
                val tabTitles = fourth as List<String>
                // The tab content arrives as a seven-argument function; its first parameter is an
                // `Int`.
                val tabContent = fifth as Function7<Int, Any?, Any?, Any?, Any?, Any?, Any?, Unit>
                val composer = composerParam as Composer
                composer.runComposable {
                HorizontalScrollable(
                    modifier, flag, selectedTabIcons, tabIcons, tabTitles, tabContent,
                )
                }
            }

            2 -> {
                val viewModel = first as ConsultationViewModel
                val emptyMessage = third as String
                val errorMessage = fourth as String
                val listState = second as LazyListState
                val onRequestClick = fifth as Function2<Int, Any?, Unit>
                val composer = composerParam as Composer
                // Pointed at the built section, which takes the view model's state and the token (none here).
                composer.runComposable {
                // Reads `viewModel.state` at composition time and hands it over with the view
                // model itself, with an empty string as the third argument.
                ConsultationRequestsSection(
                    viewModel.state, viewModel, "",
                )
                }
            }

            3 -> {
                val appViewModel = third as AppViewModel
                val loginState = fourth as LoginState
                // Read before the skip check, so the cast of `fourth` and this property access
                // happen even when the body is skipped.
                val sendCodeRequest = loginState.sendCodeRequest
                val sizing = second as Sizing
                val spacing = first as Spacing
                val loginViewModel = fifth as LoginViewModel
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    // `baseInfo` may be null, in which case `checkCodeMessage` is null as well.
                    val baseInfo = appViewModel.state.baseInfo
                    val checkCodeMessage = baseInfo?.checkCodeScreenMessage
                    val phone = sendCodeRequest.phone
                    val inputFeedbackStatus = loginState.inputFeedbackStatus
                    val inputFeedbackMessage = loginState.inputFeedbackMessage
                    // The raw requested channel from the send-code request is turned into an
                    // `OtpChannel` through `OtpChannel.fromValue`.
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
                    // If no sign-in request exists yet, the code field starts as an empty string.
                    val code = signInRequest?.code ?: ""
                    val isVerifying = loginState.isVerifying
                    // The three callbacks are cached in the composition and rebuilt only when
                    // `loginViewModel` changes or nothing is stored yet (`Composer.Empty`).
                    // They are read from consecutive slots in this fixed order, so reordering or
                    // skipping one would hand a cached value to the wrong reader.
                    val resendChanged = composer.changed(loginViewModel)
                    var rememberedResend = composer.rememberedValue()
                    if (resendChanged || rememberedResend == Composer.Empty) {
                        // Built with `loginViewModel` and the selector 1; the edit callback below
                        // uses 2 and the input callback 5.
                        rememberedResend = LoginEventDispatcher(loginViewModel, 1)
                        composer.updateRememberedValue(rememberedResend)
                    }
                    val onResendCode = rememberedResend as Function0<Unit>
                    val editChanged = composer.changed(loginViewModel)
                    var rememberedEdit = composer.rememberedValue()
                    if (editChanged || rememberedEdit == Composer.Empty) {
                        rememberedEdit = LoginEventDispatcher(loginViewModel, 2)
                        composer.updateRememberedValue(rememberedEdit)
                    }
                    val onEditPhone = rememberedEdit as Function0<Unit>
                    val inputChanged = composer.changed(loginViewModel)
                    var rememberedInput = composer.rememberedValue()
                    if (inputChanged || rememberedInput == Composer.Empty) {
                        rememberedInput = LoginInputLambda(loginViewModel, 5)
                        composer.updateRememberedValue(rememberedInput)
                    }
                    val onCodeChange = rememberedInput as Function1<String, Unit>
                    // Everything is passed positionally in this exact order: `flag` first, then
                    // sizing, spacing, the phone and code fields, feedback, OTP and timer state,
                    // and finally the three cached callbacks.
                    composer.runComposable { CheckCodeSection(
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
                    ) }
                } else {
                    // On a skip, `CheckCodeSection` keeps its last output and the remembered
                    // callbacks stay in their slots.
                    composer.skipToGroupEnd()
                }
            }

            // Case 4 has no skip check. The payment method card is composed on every call.
            4 -> {
                val paymentMethodType = first as FundPaymentMethodType
                val title = third as String
                val description = fourth as String
                // The dismiss callback is read from `second` and the modifier from `fifth`. `flag`
                // is passed to the card between the description and the callback.
                val onDismiss = second as Function0<Unit>
                val modifier = fifth as Modifier
                val composer = composerParam as Composer
                // The file's composable of this shape is its payment method card.
                composer.runComposable {
                PaymentMethodCard(
                    paymentMethodType, title, description, flag, onDismiss, modifier,
                )
                }
            }

            // Case 5: the loan details sheet, with a header and a body chosen by the load state.
            5 -> {
                val spacing = first as Spacing
                val title = third as String
                val loanDetails = second as GetLoanDetailsResponse?
                val onDismiss = fourth as Function0<Unit>
                val onRetry = fifth as Function0<Unit>
                // Composer and mask are cast here; a skipped group emits nothing new.
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if ((changed and 3) != 2 || !composer.skipping) composer.runComposable {
                    // The column fills the width, scrolls with the scroll-fade edges in the surface
                    // colour and is padded by `contentPadding`. It uses the same spacing between children.
                    val fillWidth = Modifier.fillMaxWidth(1.0f)
                    val columnModifier = fillWidth.fundVerticalScrollWithFade(MaterialTheme.colorScheme.surface)
                        .padding(spacing.contentPadding.sdp)
                    Column(columnModifier, Arrangement.spacedBy(spacing.contentPadding.sdp), Alignment.Start) {
                    // The header is always shown, whatever the state, so the dismiss action stays
                    // reachable during loading and after errors.
                    LoanHeader(title, loanDetails, onDismiss)
                    // With `flag` (the load's success) set, the content shows once the details are
                    // there and the loading placeholder until then; with it clear, the error view
                    // with `onRetry`.
                    if (loanDetails != null && flag) {
                        // Reached only when details are present and the load succeeded. The same
                        // `onDismiss` is handed to the details content.
                        LoanDetailsContent(loanDetails, onDismiss)
                    } else if (loanDetails == null && flag) {
                        PlaceholderCard()
                    } else {
                        // Any case with `flag` cleared lands here, even when details are present.
                        // For example, cached details with `flag` false still show the retry card.
                        TryAgainCard(onRetry)
                    }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Case 6 has no skip check. The donation type dialog gets the service status, `flag`
            // and four callbacks in this order.
            6 -> {
                val serviceStatus = first as ServiceStatus
                val onDismiss = second as Function0<Unit>
                val onConfirm = third as Function0<Unit>
                val onCancel = fourth as Function0<Unit>
                val onTypeSelected = fifth as Function1<String, Unit>
                val composer = composerParam as Composer
                composer.runComposable {
                SelectLoanDonationTypeAlertDialog(
                    serviceStatus, flag, onDismiss, onConfirm, onCancel, onTypeSelected,
                )
                }
            }

            // Case 7: a full-screen dimmed overlay with centred content.
            7 -> {
                val interactionSource = first as MutableInteractionSource
                val onDismiss = second as Function0<Unit>
                val painter = third as Painter
                val onAction = fourth as Function0<Unit>
                val contentInteractionSource = fifth as MutableInteractionSource
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if ((changed and 3) != 2 || !composer.skipping) composer.runComposable {
                    // The backdrop colour is black at 0.56 alpha, drawn with a rectangle shape
                    // over the whole box.
                    val boxModifier = Modifier.fillMaxSize(1.0f).clickable(interactionSource, null, onClick = onDismiss)
                        .background(Color.Black.copy(alpha = 0.56f), RectangleShape)
                    // Tapping anywhere on the box calls `onDismiss`, with no indication. The
                    // clickable comes before the background in the chain, and the content is
                    // centred.
                    Box(boxModifier, Alignment.Center) {
                    // The layout direction is overridden only for the content inside: `flag` true
                    // gives left-to-right, false gives right-to-left. The backdrop keeps the
                    // surrounding direction.
                    CompositionLocalProvider(
                        LocalLayoutDirection provides (if (flag) LayoutDirection.Ltr else LayoutDirection.Rtl),
                    ) {
                            // Builds a `FundsScreenContentLambda` from the painter, both callbacks
                            // and the content's interaction source, and invokes it at once with no
                            // arguments.
                            FundsScreenContentLambda(painter, onDismiss, onAction, contentInteractionSource)()
                    }
                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }

            // Case 8 has no skip check and composes the message item on every call.
            8 -> {
                val modifier = third as Modifier
                val sizing = second as Sizing
                val spacing = first as Spacing
                val messages = fourth as Messages
                val onClick = fifth as Function0<Unit>
                val composer = composerParam as Composer
                // Pointed at the built group message bubble (its colours the theme's, no menu).
                composer.runComposable {
                // Both colours are converted to ARGB and widened to `Long` before passing. The two
                // `false` flags and two empty lambdas are fixed, and `onClick` sits between the
                // empty lambdas.
                MessageItem(
                    flag, messages, MaterialTheme.colorScheme.surfaceVariant.toArgb().toLong(),
                    MaterialTheme.colorScheme.onSurfaceVariant.toArgb().toLong(), spacing, false, false, {}, onClick, {}, modifier,
                )
                }
            }

            // Case 9 has no skip check. The chat bubble is composed on every call.
            9 -> {
                val modifier = third as Modifier
                val message = fourth as Message
                val spacing = first as Spacing
                val sizing = second as Sizing
                val onClick = fifth as Function0<Unit>
                val composer = composerParam as Composer
                // Pointed at the built chat bubble (the theme's container colour; the click as its retry).
                composer.runComposable {
                // Unlike case 8, the colour is passed as a `Color` value rather than an ARGB
                // `Long`. The trailing callback is an empty lambda.
                ChatMessageItem(
                    modifier, flag, message, spacing, sizing, MaterialTheme.colorScheme.primaryContainer, onClick, {},
                )
                }
            }

            // Case 10 has no skip check. The comment input is composed on every call.
            10 -> {
                val replyingTo = first as CommentUser
                val addCommentStatus = second as AddCommentStatus
                val commentText = third as String
                val onCommentChange = fourth as Function1<String, Unit>
                val onSend = fifth as Function0<Unit>
                val composer = composerParam as Composer
                // Pointed at the built comment input section (no reply bar of this shape is in any file).
                composer.runComposable {
                // `true`, 0 and 0 are fixed arguments. The text, status and both callbacks come
                // from the slots.
                ReplyInputSection(
                    flag, commentText, true, 0, 0, addCommentStatus, onCommentChange, onSend,
                )
                }
            }

            // Case 11: the loan request dialog content, wrapped in a clickable with the given
            // interaction source.
            11 -> {
                val model = first as LoanRequestAlertModel
                val description = third as String
                val confirmText = fourth as String
                val description2 = second as String
                val interactionSource = fifth as MutableInteractionSource
                val composer = composerParam as Composer
                val changed = changedParam as Int
                if ((changed and 3) != 2 || !composer.skipping) {
                    // The remembered value has no key. It is created once for this slot and reused
                    // on every recomposition, so the clickable always receives the same callback
                    // instance.
                    var rememberedClick = composer.rememberedValue()
                    if (rememberedClick == Composer.Empty) {
                        // A tap that does nothing (R8's shared no-op lambda), so taps on the content
                        // don't reach the scrim under it.
                        rememberedClick = {}
                        composer.updateRememberedValue(rememberedClick)
                    }
                    val onClick = rememberedClick as Function0<Unit>
                    // `null` indication means taps draw no ripple; the interaction source still
                    // records presses.
                    val modifier = Modifier.clickable(interactionSource, null, onClick = onClick)
                    composer.runComposable {
                    LoanRequestAlertDialogContent(
                        model, description, confirmText, description2, flag, modifier,
                    )
                    }
                } else {
                    // When skipped, the remembered click lambda stays in its slot untouched.
                    composer.skipToGroupEnd()
                }
            }

            else -> {
                // Case 12 and any unlisted index end here. There is no skip check, and an index
                // whose slots were filled with a different layout fails on these casts.
                val model = first as LoanRequestAlertModel
                val description = third as String
                val confirmText = fourth as String
                val description2 = second as String
                val modifier = fifth as Modifier
                val composer = composerParam as Composer
                composer.runComposable {
                LoanRequestAlertDialogContent(
                    model, description, confirmText, description2, flag, modifier,
                )
                }
            }
        }
        // Always `Unit`, since every branch only emits UI through the composer.
        return result
    }
}
