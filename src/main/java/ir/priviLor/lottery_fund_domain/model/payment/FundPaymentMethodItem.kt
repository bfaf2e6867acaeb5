/*
 * Describes a payment method whose type is held as a raw string and resolved through
 * FundPaymentMethodType. normalizeList caps a list at five entries and supplies one empty card
 * entry when the list is empty. It also cleans each item and marks exactly one of them primary.
 * isValid checks that normalized list for required, well-formed and distinct identifiers.
 */
package ir.privilor.lottery_fund_domain.model.payment

data class FundPaymentMethodItem(
    val id: String? = null,
    val type: String = FundPaymentMethodType.IR_CARD.apiValue,
    val identifier: String = "",
    val accountHolderName: String = "",
    val isPrimary: Boolean = false,
) {
    val resolvedType: FundPaymentMethodType get() = FundPaymentMethodType.fromApi(type)

    fun normalized(): FundPaymentMethodItem {
        val normalizedType = resolvedType
        return copy(
            type = normalizedType.apiValue,
            identifier = FundPaymentIdentifier.normalize(normalizedType, identifier),
            accountHolderName = accountHolderName.trim().take(191),
        )
    }

    companion object {
        const val MAX_COUNT = 5

        fun normalizeList(methods: List<FundPaymentMethodItem>): List<FundPaymentMethodItem> {
            val normalized = methods.take(MAX_COUNT).ifEmpty {
                listOf(singlePrimary(FundPaymentMethodType.IR_CARD, "", ""))
            }
            // The first item flagged primary wins. If none is flagged, indexOfFirst returns -1 and
            // coerceAtLeast makes index 0 primary. For example, flags [false, true, true] end up
            // as only index 1 being primary.
            val primaryIndex = normalized.indexOfFirst { it.isPrimary }.coerceAtLeast(0)
            return normalized.mapIndexed { index, method ->
                method.normalized().copy(isPrimary = index == primaryIndex)
            }
        }

        fun singlePrimary(
            type: FundPaymentMethodType,
            identifier: String,
            accountHolderName: String,
        ): FundPaymentMethodItem {
            return FundPaymentMethodItem(
                type = type.apiValue,
                identifier = FundPaymentIdentifier.normalize(type, identifier),
                accountHolderName = accountHolderName.trim().take(191),
                isPrimary = true,
            )
        }

        fun isValid(methods: List<FundPaymentMethodItem>): Boolean {
            // The size is checked before normalizeList, because that call would cut the list to
            // five and hide any excess.
            if (methods.size > MAX_COUNT) return false
            val normalized = normalizeList(methods)
            // A lone method may leave its identifier blank, but once there are two or more, every
            // one needs an identifier.
            val requiresIdentifier = normalized.size > 1
            val seen = linkedSetOf<String>()
            return normalized.all { method ->
                val type = method.resolvedType
                val identifier = FundPaymentIdentifier.normalize(type, method.identifier)
                when {
                    requiresIdentifier && identifier.isBlank() -> false
                    !FundPaymentIdentifier.isValidOptional(type, identifier) -> false
                    identifier.isBlank() -> true
                    else -> {
                        val key = "${type.apiValue}:${identifier}"
                        // seen.add returns false for a repeated type and identifier pair, so any
                        // duplicate makes the whole list invalid.
                        seen.add(key)
                    }
                }
            }
        }
    }
}
