/*
 * Turns one class into three composable slot bodies, picked by kind, each run through invoke with
 * a Composer and a changed mask. Kind 0 reads a NavBackStackEntry's arguments, keeps two
 * remembered String states and a remembered navigateUp reference, and hands them all to
 * UpdateLotteryFundScreen. It does so only when both the fund id argument and the user are
 * present. Kind 1 converts lottery-fund transactions and members into the transactions module's
 * types and renders FundTransactionsSection. Any other kind converts lottery messages and renders
 * GroupMessagesSection for a non-null user. primary and secondary are cast differently per kind,
 * so whoever builds the object must pass the types that kind expects.
 */
package ir.priviLor.familybank

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModelLazy
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.privilor.core_ui.model.app_view_model.User
import ir.privilor.lottery_fund_domain.model.response.Transaction
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.LotteryMessages
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundMessagesSectionSlotParams
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.FundTransactionsSectionSlotParams
import ir.privilor.lottery_fund_presentation.screens.update_lottery_fund_screen.UpdateLotteryFundScreenKt
import ir.privilor.messages_domain.model.Messages
import ir.privilor.messages_presantation.screens.group_messages_section.GroupMessagesSectionKt
import ir.privilor.messages_presantation.screens.group_messages_section.GroupMessagesViewModel
import ir.privilor.transactions_presentaiton.screens.TransactionsViewModel
import ir.privilor.transactions_presentaiton.screens.trnsaction_section.FundTransactionsSectionKt

/**
 * Composable slot shared by three screens; [kind] selects which one:
 * 0 = update lottery fund screen, 1 = fund transactions section, 2 = fund messages section.
 */
class ComposeSlotLambda(
    val user: User?,
    val primary: Any?,
    val secondary: Any?,
    val kind: Int
) : Function3<Any, Composer, Int, Unit> {

    /**
     * Builds the messages slot. The view model lazy goes into primary and the snackbar state into
     * secondary, the same order the else branch of invoke casts them back in, and kind is fixed at
     * 2.
     */
    constructor(
        user: User?,
        snackbarHostState: SnackbarHostState,
        viewModelLazy: ViewModelLazy<*>
    ) : this(user, viewModelLazy, snackbarHostState, 2)

    /**
     * arg must match kind: a NavBackStackEntry for 0, FundTransactionsSectionSlotParams for 1 and
     * FundMessagesSectionSlotParams otherwise, or the cast throws ClassCastException. Every kind
     * other than 0 or 1, not just 2, reaches the messages branch.
     */
    override fun invoke(arg: Any, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // For kind 0, primary must hold the NavHostController and secondary the
                // SnackbarHostState.
                val controller = primary as NavHostController
                val state = secondary as SnackbarHostState
                val entry = arg as NavBackStackEntry
                // The fund id is the only required argument: without it nothing is composed,
                // whereas every other argument below falls back to a default.
                val fundId = entry.arguments?.getString("update_lottery_fund_id_arg")
                if (fundId == null) {
                    composer.O(-934007226)
                    composer.G()
                } else {
                    composer.O(-934007225)
                    // A null user likewise composes nothing, since the screen's phone and token
                    // come from it.
                    if (user == null) {
                        composer.O(1011999273)
                        composer.G()
                    } else {
                        composer.O(1011999274)
                        // Both states start as empty strings and survive recomposition through
                        // rememberedValue; a new one is created only when the slot still holds
                        // Composer.Empty.
                        var rememberedCurrency = composer.rememberedValue()
                        if (rememberedCurrency === Composer.Empty) {
                            rememberedCurrency = mutableStateOf("")
                            composer.updateRememberedValue(rememberedCurrency)
                        }
                        val currencyResult = rememberedCurrency as MutableState<String>
                        var rememberedPayment = composer.rememberedValue()
                        if (rememberedPayment === Composer.Empty) {
                            rememberedPayment = mutableStateOf("")
                            composer.updateRememberedValue(rememberedPayment)
                        }
                        val paymentResult = rememberedPayment as MutableState<String>
                        // The launch block is rebuilt whenever a different controller instance
                        // arrives, so it never keeps a stale controller. It receives the very same
                        // two state objects whose values the screen reads further down.
                        val controllerChanged = composer.changedInstance(controller)
                        var launchBlock = composer.rememberedValue()
                        if (controllerChanged || launchBlock === Composer.Empty) {
                            launchBlock = `MainActivity$onCreate$3$8$1$14$1$1$45$1$1$1$1`(
                                controller,
                                currencyResult,
                                paymentResult,
                                null
                            )
                            composer.updateRememberedValue(launchBlock)
                        }
                        EffectsKt.e(composer, Unit, launchBlock as Function2<Any?, Any?, Any?>)
                        val controllerChangedAgain = composer.changedInstance(controller)
                        var navigateUp = composer.rememberedValue()
                        if (controllerChangedAgain || navigateUp === Composer.Empty) {
                            // The bound reference is cached per controller instance, so onBack
                            // stays the same object across recompositions until the controller
                            // changes.
                            val reference = controller::navigateUp
                            composer.updateRememberedValue(reference)
                            navigateUp = reference
                        }
                        val onBack = navigateUp as () -> Boolean
                        val phone = user.phone
                        val token = user.token
                        val name = entry.arguments?.getString("update_lottery_fund_name_arg") ?: ""
                        val valuePerShare =
                            entry.arguments?.getString("update_lottery_fund_value_per_share_arg") ?: ""
                        val lotteryTime =
                            entry.arguments?.getString("update_lottery_fund_lottery_time_arg") ?: ""
                        val lotteryCount =
                            entry.arguments?.getString("update_lottery_fund_lottery_count_arg") ?: ""
                        val managerCredit =
                            entry.arguments?.getString("update_lottery_fund_manager_credit_arg") ?: ""
                        val paymentMethodType =
                            entry.arguments?.getString("update_lottery_fund_payment_method_type_arg") ?: "IR_CARD"
                        // Without an explicit identifier, non-IBAN funds fall back to the manager credit
                        val paymentIdentifier =
                            entry.arguments?.getString("update_lottery_fund_payment_identifier_arg")
                                ?: if (entry.arguments?.getString("update_lottery_fund_payment_method_type_arg") != "IBAN") {
                                    // This check reads the raw argument rather than
                                    // paymentMethodType, so a missing type counts as non-IBAN.
                                    // With no type, no identifier and a manager credit of "500",
                                    // the identifier is "500"; with type "IBAN" and no identifier
                                    // it is an empty string.
                                    entry.arguments?.getString("update_lottery_fund_manager_credit_arg") ?: ""
                                } else {
                                    ""
                                }
                        // Reading .value of a remembered state during composition means any later
                        // write to that state, by whatever holds the same object, re-runs this
                        // slot with the new text.
                        val paymentValue = paymentResult.value
                        // The route's currency code defaults to IRT, and currencyResult.value is
                        // passed separately further down, so the screen receives both values.
                        val currencyCode =
                            entry.arguments?.getString("update_lottery_fund_currency_code_arg") ?: "IRT"
                        // Bundle.getBoolean yields false for an absent key, and the elvis operator
                        // covers a missing argument bundle, so this is never null.
                        val canChangeCurrency =
                            entry.arguments?.getBoolean("update_lottery_fund_can_change_currency_arg") ?: false
                        // These flags arrive as strings, not booleans, and default to an empty
                        // string when absent.
                        val showAlias = entry.arguments?.getString("update_lottery_fund_show_alias_arg") ?: ""
                        val memberToMemberChatEnabled =
                            entry.arguments?.getString("update_lottery_fund_m2m_chat_enabled_arg") ?: ""
                        val showPhoneToMembers =
                            entry.arguments?.getString("update_lottery_fund_show_phone_to_members_arg") ?: ""
                        val memberCanSendMessage =
                            entry.arguments?.getString("update_lottery_fund_member_can_send_message_arg") ?: ""
                        UpdateLotteryFundScreenKt.UpdateLotteryFundScreen(
                            null,
                            state,
                            onBack,
                            phone,
                            token,
                            fundId,
                            name,
                            valuePerShare,
                            lotteryTime,
                            lotteryCount,
                            managerCredit,
                            paymentMethodType,
                            paymentIdentifier,
                            paymentValue,
                            currencyCode,
                            canChangeCurrency,
                            currencyResult.value,
                            showAlias,
                            memberToMemberChatEnabled,
                            showPhoneToMembers,
                            memberCanSendMessage,
                            null,
                            0,
                            composer,
                            48
                        )
                        composer.G()
                    }
                    composer.G()
                }
            }
            1 -> {
                // For kind 1, primary must be the lazy MainScreenViewModel and secondary the lazy
                // TransactionsViewModel. Reading .value creates each view model on first access
                // and reuses it afterwards.
                val mainViewModelLazy = primary as ViewModelLazy<*>
                val transactionsViewModelLazy = secondary as ViewModelLazy<*>
                val params = arg as FundTransactionsSectionSlotParams
                var changedFlags = changed
                // When neither bit of 6 is set, params is compared with its previous value and 4
                // or 2 is merged in; bit 8 selects changedInstance over changed. For example,
                // changed 0 with new params becomes 4, and 4 and 0x13 is 0, not 18, so composition
                // proceeds.
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or
                        if (if ((changedFlags and 8) == 0) composer.changed(params) else composer.changedInstance(params)) 4 else 2
                }
                // A mask such as 18 gives 18 and 0x13 equal to 18, so false goes in as the second
                // argument; changed 2 gives 2, so true goes in.
                if (composer.F(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    val sectionParams = params.sectionParams
                    // Without a user the phone becomes "-1" and the token empty, so the
                    // transactions section still renders, unlike the messages branch.
                    val phone = user?.phone ?: "-1"
                    val isAdmin = (mainViewModelLazy.value as MainScreenViewModel).uiState.isAdmin
                    // A null isAdmin and a non-null one take separate calls on the same helper
                    // class; whichever runs supplies isAdminValue.
                    val isAdminValue = if (isAdmin == null) {
                        com.google.common.util.concurrent.b.s(composer, -79342053, composer)
                    } else {
                        com.google.common.util.concurrent.b.t(composer, -79345029, isAdmin)
                    }
                    // The view model is read from the lazy here and not from params, so every call
                    // of this slot shares the one instance held by that lazy.
                    val transactionsViewModel = transactionsViewModelLazy.value as TransactionsViewModel
                    val token = user?.token ?: ""
                    // Each transaction is copied field by field into the transactions module's
                    // Transaction, keeping list order. alias is not among the copied fields; it
                    // travels in the aliases map instead.
                    val transactions = sectionParams.transactions.map { transaction: Transaction ->
                        ir.privilor.transactions_domain.model.response.Transaction(
                            transaction.id,
                            transaction.parentId,
                            transaction.date,
                            transaction.transactionNumber,
                            transaction.destinationOfMoney,
                            transaction.firstName,
                            transaction.lastName,
                            transaction.originOfMoney,
                            transaction.phone,
                            transaction.status,
                            transaction.transactionPrice,
                            transaction.userId
                        )
                    }
                    // Only id and alias are carried over for each member.
                    val members = sectionParams.members.map { member: Member ->
                        ir.privilor.transactions_domain.model.Member(member.id, member.alias)
                    }
                    // Keyed by transaction id. If two transactions share an id, the later one's
                    // alias wins, since associate keeps the last pair.
                    val aliases = sectionParams.transactions.associate { transaction: Transaction ->
                        transaction.id to transaction.alias
                    }
                    FundTransactionsSectionKt.FundTransactionsSection(
                        phone,
                        isAdminValue,
                        sectionParams.isActive,
                        sectionParams.isExpanded,
                        sectionParams.isLoading,
                        sectionParams.nestedScrollConnection,
                        transactionsViewModel,
                        sectionParams.draggableState,
                        sectionParams.onRefresh,
                        params.topContent,
                        sectionParams.lazyListState,
                        sectionParams.fundId,
                        token,
                        transactions,
                        members,
                        aliases,
                        params.bottomContent,
                        composer,
                        2097152
                    )
                } else {
                    // Reached when F returns false for the mask, so transactions and members are
                    // not re-mapped on this pass.
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // secondary is the SnackbarHostState and primary the view model lazy, matching the
                // order set by the secondary constructor.
                val snackbarHostState = secondary as SnackbarHostState
                val viewModelLazy = primary as ViewModelLazy<*>
                val params = arg as FundMessagesSectionSlotParams
                var changedFlags = changed
                if ((changedFlags and 6) == 0) {
                    changedFlags = changedFlags or
                        if (if ((changedFlags and 8) == 0) composer.changed(params) else composer.changedInstance(params)) 4 else 2
                }
                if (composer.F(changedFlags and 1, (changedFlags and 0x13) != 18)) {
                    // A null user leaves the slot empty, because the section takes the user's
                    // phone and token directly.
                    if (user != null) {
                        composer.O(565063747)
                        val viewModel = viewModelLazy.value as GroupMessagesViewModel
                        // Messages are copied field by field into the messages module's type,
                        // keeping order.
                        val messages = params.messages.map { message: LotteryMessages ->
                            Messages(
                                message.id,
                                message.date,
                                message.description,
                                message.firstName,
                                message.lastName,
                                message.phone,
                                message.status,
                                message.title
                            )
                        }
                        // snackbarHostState is the one passed in at construction, not one created
                        // here, so the section shares the caller's snackbar host.
                        GroupMessagesSectionKt.GroupMessagesSection(
                            null,
                            params.nestedScrollConnection,
                            viewModel,
                            params.isExpanded,
                            params.draggableState,
                            params.lazyListState,
                            params.onRefresh,
                            messages,
                            params.topContent,
                            params.fundId,
                            user.phone,
                            user.token,
                            params.actions,
                            snackbarHostState,
                            params.bottomContent,
                            composer,
                            512
                        )
                    } else {
                        composer.O(496885478)
                    }
                    composer.G()
                } else {
                    // Reached when F returns false, so the messages are not re-mapped and the
                    // section is not called on this pass.
                    composer.skipToGroupEnd()
                }
            }
        }
    }
}
