/*
 * Sends one untyped value from an edit control to the update view model, with the target chosen by
 * the eventType given at construction. Most codes cast the value and wrap it in an
 * UpdateLotteryFundEvent for onEvent. Codes 9 to 14 instead copy the backup restore state and
 * write it back, keeping the include flags consistent: transactions and messages need members, and
 * transaction requests need transactions.
 */
package ir.privilor.lottery_fund_presentation.screens.update_lottery_fund_screen

import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.lottery_fund_domain.model.payment.FundPaymentMethodItem
import ir.privilor.lottery_fund_presentation.model.update_lottery_fund.UpdateLotteryFundEvent

class UpdateLotteryFundEventDispatcher(
    val viewModel: UpdateLotteryFundViewModel,
    val eventType: Int,
) : (Any?) -> Unit {
    /**
     * Each branch casts value without checking it. A value of the wrong type for the code, or
     * null, throws here.
     */
    override fun invoke(value: Any?) {
        when (eventType) {
            0 -> viewModel.onEvent(
                UpdateLotteryFundEvent.SetRepaymentTermCode(value as String),
            )
            1 -> viewModel.onEvent(
                UpdateLotteryFundEvent.SetRepaymentIntervalDays(
                    value as Int,
                ),
            )
            // Text that is not an integer becomes null. For example, "12" gives 12, while "1a" and
            // "" give null.
            2 -> viewModel.onEvent(
                UpdateLotteryFundEvent.SetLotteryCount(
                    (value as String).toIntOrNull(),
                ),
            )
            // The cast checks only that the value is a List; its element type is not checked.
            3 -> viewModel.onEvent(
                UpdateLotteryFundEvent.SetPaymentMethods(
                    value as List<FundPaymentMethodItem>,
                ),
            )
            4 -> viewModel.onEvent(
                UpdateLotteryFundEvent.SetDescription(
                    value as String,
                ),
            )
            5 -> viewModel.onEvent(
                UpdateLotteryFundEvent.SetShowPhoneToMember(
                    value as Boolean,
                ),
            )
            6 -> viewModel.onEvent(
                UpdateLotteryFundEvent.SetShowAlias(
                    value as Boolean,
                ),
            )
            7 -> viewModel.onEvent(
                UpdateLotteryFundEvent.SetM2mChatEnabled(
                    value as Boolean,
                ),
            )
            8 -> viewModel.onEvent(
                UpdateLotteryFundEvent.SetMemberCanSendMessage(
                    value as Boolean,
                ),
            )
            // The name is cut to 19 characters, so a 25-character input keeps its first 19. The
            // restore action still requires more than three characters.
            9 -> viewModel.updateBackupRestoreState(
                viewModel.backupRestoreState().copy(
                    restoreFundName = (value as String).take(19),
                ),
            )
            10 -> viewModel.updateBackupRestoreState(
                viewModel.backupRestoreState().copy(
                    includeFundInfo = value as Boolean,
                ),
            )
            // Turning members off also clears every flag that depends on them. Turning members
            // back on sets only includeMembers, and the dependent flags stay off until set again.
            11 -> viewModel.updateBackupRestoreState(
                if (value as Boolean) {
                    viewModel.backupRestoreState().copy(
                        includeMembers = true,
                    )
                } else {
                    viewModel.backupRestoreState().copy(
                        includeMembers = false,
                        includeTransactions = false,
                        includeMessages = false,
                        includeTransactionRequests = false,
                    )
                },
            )
            12 -> {
                // Transactions can be on only while members are on. For example, true with
                // includeMembers false stores false.
                val includeTransactions = (value as Boolean) && viewModel.backupRestoreState().includeMembers
                // Turning transactions off also clears transaction requests. Turning them on
                // leaves requests as they were.
                viewModel.updateBackupRestoreState(
                    viewModel.backupRestoreState().copy(
                        includeTransactions = includeTransactions,
                        includeTransactionRequests =
                            includeTransactions && viewModel.backupRestoreState().includeTransactionRequests,
                    ),
                )
            }
            13 -> viewModel.updateBackupRestoreState(
                viewModel.backupRestoreState().copy(
                    includeMessages = (value as Boolean) && viewModel.backupRestoreState().includeMembers,
                ),
            )
            // Requests need both members and transactions. For example, true with transactions off
            // stores false.
            14 -> viewModel.updateBackupRestoreState(
                viewModel.backupRestoreState().copy(
                    includeTransactionRequests =
                        (value as Boolean) && viewModel.backupRestoreState().includeMembers &&
                            viewModel.backupRestoreState().includeTransactions,
                ),
            )
            15 -> viewModel.onEvent(
                UpdateLotteryFundEvent.SetLotteryFundName(
                    value as String,
                ),
            )
            16 -> viewModel.onEvent(
                UpdateLotteryFundEvent.SetLotteryValuePerShare(
                    value as String,
                ),
            )
            // Only the currency's code is sent, not the whole FundCurrency.
            17 -> viewModel.onEvent(UpdateLotteryFundEvent.SetCurrency((value as FundCurrency).code))
            18 -> viewModel.onEvent(
                UpdateLotteryFundEvent.SetLotteryTime(
                    value as String,
                ),
            )
            // Any code not matched above falls into the last branch, including negative codes and
            // codes from 20 up, and its value is cast as a Boolean.
            19 -> viewModel.onEvent(
                UpdateLotteryFundEvent.SetLoanFeePercent(
                    value as String,
                ),
            )
            else -> viewModel.onEvent(
                UpdateLotteryFundEvent.SetRepaymentScheduleEnabled(
                    value as Boolean,
                ),
            )
        }
    }
}
