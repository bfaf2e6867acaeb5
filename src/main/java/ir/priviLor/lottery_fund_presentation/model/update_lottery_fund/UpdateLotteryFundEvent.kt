/*
 * Models the events that drive an update-lottery-fund screen as a closed set of subclasses, so a
 * `when` over UpdateLotteryFundEvent can be checked for exhaustiveness. Most subclasses carry one
 * edited form value. SetRequest carries the whole form at once, while OnBackClick and
 * UpdateLotteryFund stand for actions. Every event is immutable, so each change builds a new
 * instance. Equality is the generated structural kind, and several classes replace only the
 * printed form.
 */
package ir.privilor.lottery_fund_presentation.model.update_lottery_fund

sealed class UpdateLotteryFundEvent {

    /**
     * Holds the complete form mostly as loose strings, including counts and flags such as
     * lotteryCount and showAlias. Only paymentAccountHolderName, description, repaymentTermCode,
     * repaymentIntervalDays and canChangeCurrency must be non-null.
     */
    data class SetRequest(
        val token: String,
        val id: String?,
        val fundName: String?,
        val valuePerShare: String?,
        val lotteryTime: String?,
        val lotteryCount: String?,
        val managerCredit: String?,
        val paymentMethodType: String?,
        val paymentIdentifier: String?,
        val paymentAccountHolderName: String,
        val description: String,
        val showAlias: String?,
        val m2mChatEnabled: String?,
        val showPhoneToMembers: String?,
        val memberCanSendMessage: String?,
        val currencyCode: String?,
        val repaymentTermCode: String,
        val repaymentIntervalDays: Int,
        val canChangeCurrency: Boolean
    ) : UpdateLotteryFundEvent() {
        /**
         * Folds each constructor property into the hash with the multiply-by-31 step, plus two
         * constant terms. equals is still the generated one over the 20 constructor properties, so
         * two equal requests always hash alike. Any property added to the hash must also be a
         * constructor property to keep that true.
         */
        override fun hashCode(): Int {
            var result = token.hashCode()
            // A null field adds 0 after the multiply, but its position still shifts the weight of
            // every later term.
            result = 31 * result + (id?.hashCode() ?: 0)
            result = 31 * result + (fundName?.hashCode() ?: 0)
            result = 31 * result + (valuePerShare?.hashCode() ?: 0)
            result = 31 * result + (lotteryTime?.hashCode() ?: 0)
            result = 31 * result + (lotteryCount?.hashCode() ?: 0)
            result = 31 * result + (managerCredit?.hashCode() ?: 0)
            result = 31 * result + (paymentMethodType?.hashCode() ?: 0)
            result = 31 * result + (paymentIdentifier?.hashCode() ?: 0)
            result = 31 * result + paymentAccountHolderName.hashCode()
            result = 31 * result + description.hashCode()
            result = 31 * result + (showAlias?.hashCode() ?: 0)
            result = 31 * result + (m2mChatEnabled?.hashCode() ?: 0)
            result = 31 * result + (showPhoneToMembers?.hashCode() ?: 0)
            result = 31 * result + (memberCanSendMessage?.hashCode() ?: 0)
            result = 31 * result + (currencyCode?.hashCode() ?: 0)
            // loanFeeBps (always 0) and repaymentScheduleEnabled (always false)
            result = 31 * result + 0.hashCode()
            // Together with the line above, this adds terms that are the same for every instance,
            // so they change the number but never tell requests apart. On the JVM 0.hashCode() is
            // 0 and false.hashCode() is 1237, so a running value r becomes 31*(31*r)+1237.
            result = 31 * result + false.hashCode()
            // Int arithmetic here wraps silently on overflow, which is acceptable for a hash.
            // Reordering these lines changes every hash value.
            result = 31 * result + repaymentTermCode.hashCode()
            result = 31 * result + repaymentIntervalDays.hashCode()
            result = 31 * result + canChangeCurrency.hashCode()
            return result
        }

        /**
         * Prints every property in declaration order. loanFeeBps=0 and
         * repaymentScheduleEnabled=false are inserted as fixed text between currencyCode and
         * repaymentTermCode. They are not properties of this class, so the output is the same
         * whatever SetLoanFeePercent or SetRepaymentScheduleEnabled events carried.
         */
        override fun toString(): String {
            return "SetRequest(" +
                "token=$token, " +
                "id=$id, " +
                "fundName=$fundName, " +
                "valuePerShare=$valuePerShare, " +
                "lotteryTime=$lotteryTime, " +
                "lotteryCount=$lotteryCount, " +
                "managerCredit=$managerCredit, " +
                "paymentMethodType=$paymentMethodType, " +
                "paymentIdentifier=$paymentIdentifier, " +
                "paymentAccountHolderName=$paymentAccountHolderName, " +
                "description=$description, " +
                "showAlias=$showAlias, " +
                "m2mChatEnabled=$m2mChatEnabled, " +
                "showPhoneToMembers=$showPhoneToMembers, " +
                "memberCanSendMessage=$memberCanSendMessage, " +
                "currencyCode=$currencyCode, " +
                "loanFeeBps=0, " +
                "repaymentScheduleEnabled=false, " +
                "repaymentTermCode=$repaymentTermCode, " +
                "repaymentIntervalDays=$repaymentIntervalDays, " +
                "canChangeCurrency=$canChangeCurrency" +
                ")"
        }
    }

    /**
     * Like most single-value events here, overrides toString with the same ClassName(field=value)
     * layout a data class generates, so every event prints in one style.
     */
    data class SetDescription(val description: String) : UpdateLotteryFundEvent() {
        override fun toString(): String {
            return "SetDescription(description=$description)"
        }
    }

    /**
     * Keeps the generated toString, equals and hashCode, and the credit stays unparsed text.
     */
    data class SetManagerCredit(val managerCredit: String) : UpdateLotteryFundEvent()

    data class SetLotteryValuePerShare(val valuePerShare: String) : UpdateLotteryFundEvent() {
        override fun toString(): String {
            return "SetLotteryValuePerShare(valuePerShare=$valuePerShare)"
        }
    }

    data class SetLotteryFundName(val lotteryFundName: String) : UpdateLotteryFundEvent() {
        override fun toString(): String {
            return "SetLotteryFundName(lotteryFundName=$lotteryFundName)"
        }
    }

    /**
     * A null count is allowed and prints as lotteryCount=null.
     */
    data class SetLotteryCount(val lotteryCount: Int?) : UpdateLotteryFundEvent() {
        override fun toString(): String {
            return "SetLotteryCount(lotteryCount=$lotteryCount)"
        }
    }

    data class SetLotteryTime(val lotteryTime: String) : UpdateLotteryFundEvent() {
        override fun toString(): String {
            return "SetLotteryTime(lotteryTime=$lotteryTime)"
        }
    }

    /**
     * The element type is a star projection, so a consumer must check or cast elements. Equality
     * compares the lists element by element, in order.
     */
    data class SetPaymentMethods(val paymentMethods: List<*>) : UpdateLotteryFundEvent() {
        override fun toString(): String {
            return "SetPaymentMethods(paymentMethods=$paymentMethods)"
        }
    }

    data class SetPaymentAccountHolderName(val paymentAccountHolderName: String) : UpdateLotteryFundEvent() {
        override fun toString(): String {
            return "SetPaymentAccountHolderName(paymentAccountHolderName=$paymentAccountHolderName)"
        }
    }

    data class SetShowAlias(val showAlias: Boolean) : UpdateLotteryFundEvent() {
        override fun toString(): String {
            return "SetShowAlias(showAlias=$showAlias)"
        }
    }

    data class SetPaymentIdentifier(val identifier: String) : UpdateLotteryFundEvent()

    data class SetM2mChatEnabled(val m2mChatEnabled: Boolean) : UpdateLotteryFundEvent() {
        override fun toString(): String {
            return "SetM2mChatEnabled(m2mChatEnabled=$m2mChatEnabled)"
        }
    }

    data class SetShowPhoneToMember(val showPhoneToMembers: Boolean) : UpdateLotteryFundEvent() {
        override fun toString(): String {
            return "SetShowPhoneToMember(showPhoneToMembers=$showPhoneToMembers)"
        }
    }

    data class SetMemberCanSendMessage(val canSendMessage: Boolean) : UpdateLotteryFundEvent() {
        override fun toString(): String {
            return "SetMemberCanSendMessage(canSendMessage=$canSendMessage)"
        }
    }

    data class SetCurrency(val currencyCode: String) : UpdateLotteryFundEvent() {
        override fun toString(): String {
            return "SetCurrency(currencyCode=$currencyCode)"
        }
    }

    /**
     * The percent arrives as unparsed text, and nothing here links it to the constant loan-fee
     * term in SetRequest.
     */
    data class SetLoanFeePercent(val value: String) : UpdateLotteryFundEvent() {
        override fun toString(): String {
            return "SetLoanFeePercent(value=$value)"
        }
    }

    data class SetRepaymentScheduleEnabled(val enabled: Boolean) : UpdateLotteryFundEvent() {
        override fun toString(): String {
            return "SetRepaymentScheduleEnabled(enabled=$enabled)"
        }
    }

    data class SetRepaymentTermCode(val termCode: String) : UpdateLotteryFundEvent() {
        override fun toString(): String {
            return "SetRepaymentTermCode(termCode=$termCode)"
        }
    }

    /**
     * No range check is made here, so zero or negative day counts pass through as given.
     */
    data class SetRepaymentIntervalDays(val intervalDays: Int) : UpdateLotteryFundEvent() {
        override fun toString(): String {
            return "SetRepaymentIntervalDays(intervalDays=$intervalDays)"
        }
    }

    /**
     * A data object has a single instance, so it can be matched by identity and prints as
     * OnBackClick.
     */
    data object OnBackClick : UpdateLotteryFundEvent()
    data class SetPaymentMethodType(val type: String) : UpdateLotteryFundEvent()
    /**
     * Carries only userPhone, while the form values travel in the other events.
     */
    data class UpdateLotteryFund(val userPhone: String) : UpdateLotteryFundEvent()
}
