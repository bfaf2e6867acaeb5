/*
 * A transaction id callback that fills the user id, alias and transaction id states. In branch 0
 * they come from the loaded loan details, with the borrower as an alias fallback. In other
 * branches they come from the member details and the selected member. The shared borrowerState
 * must hold a Borrower in branch 0 and a Member otherwise, or the cast fails. The transaction id
 * is written last in both paths.
 */
package ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen

import androidx.compose.runtime.MutableState
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Borrower
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.Member
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.LotteryFundDetailsState

class TransactionIdHandler(inputValue: MutableState<String?>,
    stateValue: LotteryFundDetailsState, aliasStateValue: MutableState<String?>,
    transactionIdStateValue: MutableState<String>, borrowerStateValue: MutableState<*>, branchValue: Int) :
    Function1<String, Unit> {
    private val aliasState: MutableState<String?>
    // 0 uses the loan borrower, 1 uses the selected member
    private val branch: Int
    private val borrowerState: MutableState<*>
    private val state: LotteryFundDetailsState
    private val transactionIdState: MutableState<String>
    /**
     * This holds the constructor's inputValue and receives the resolved user id.
     */
    private val userIdState: MutableState<String?>

    init {
        this.branch = branchValue
        this.userIdState = inputValue
        this.state = stateValue
        this.aliasState = aliasStateValue
        this.transactionIdState = transactionIdStateValue
        this.borrowerState = borrowerStateValue
    }

    override fun invoke(transactionId: String) {
        val flag = this.branch
        // Any branch value other than 0 takes the member path.
        if (flag == 0) {
            val loanDetailsResponse = this.state.getLoanDetailsResponse
            this.userIdState.value = loanDetailsResponse?.loanDetails?.userId
            val borrower = this.borrowerState
            // The loan details alias wins, the borrower's alias is the fallback, and the result is
            // null if both are missing. The user id above has no fallback and can become null.
            this.aliasState.value = loanDetailsResponse?.loanDetails?.alias ?: (borrower.value as Borrower?)?.alias
            this.transactionIdState.value = transactionId
            return
        }
        val memberDetailsResponse = this.state.getMemberDetailsResponse
        // The id comes from the member details response, while the alias comes from the selected
        // member in borrowerState.
        this.userIdState.value = memberDetailsResponse?.memberDetails?.id
        val member = this.borrowerState.value as Member?
        this.aliasState.value = member?.alias
        this.transactionIdState.value = transactionId
    }
}
