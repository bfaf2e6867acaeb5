/*
 * Writes one value from a UI callback into a MutableState, with kind choosing how. Kind 0 stores
 * an ExportFundFileType. Kinds 1 to 8 each replace one of the eight FundNotificationPreferences
 * components with a Boolean through copy and keep the other seven. Kinds 9 and 10 store a Boolean
 * as is. Kind 11 and any other kind store a String only when it is shorter than 15 characters.
 * Every branch casts its input first, so a value of the wrong type throws ClassCastException
 * before the state changes.
 */
package ir.privilor.lottery_fund_presentation.components

import androidx.compose.runtime.MutableState
import ir.privilor.lottery_fund_domain.model.response.notification_preferences.FundNotificationPreferences

/**
 * The type of state is erased, so the kind given at construction must match what state really
 * holds. For example, kind 0 needs a MutableState of ExportFundFileType, like the one the export
 * dialog passes for its file-type chip.
 */
@Suppress("ProtectedMemberInFinalClass", "LocalVariableName", "PropertyName", "MagicNumber", "ClassNaming")
class StateUpdateLambda(
    val state: MutableState<*>,
    val kind: Int
) : Function1<Any?, Unit> {
    /**
     * Each call reads state.value fresh, so any write made after this object was built is kept.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                val type = value as ExportFundFileType
                (state as MutableState<ExportFundFileType>).value = type
            }
            // Kinds 1 to 8 replace components 5, 6, 8, 1, 3, 7, 4 and 2, in that order. Each
            // builds a new object, so observers of the state see a new value even though only one
            // component differs.
            1 -> {
                val enabled = value as Boolean
                val current = state.value as FundNotificationPreferences
                val prefs = current.copy(
                    current.component1(), current.component2(), current.component3(), current.component4(),
                    enabled, current.component6(), current.component7(), current.component8()
                )
                (state as MutableState<FundNotificationPreferences>).value = prefs
            }
            2 -> {
                val enabled = value as Boolean
                val current = state.value as FundNotificationPreferences
                val prefs = current.copy(
                    current.component1(), current.component2(), current.component3(), current.component4(),
                    current.component5(), enabled, current.component7(), current.component8()
                )
                (state as MutableState<FundNotificationPreferences>).value = prefs
            }
            3 -> {
                val enabled = value as Boolean
                val current = state.value as FundNotificationPreferences
                val prefs = current.copy(
                    current.component1(), current.component2(), current.component3(), current.component4(),
                    current.component5(), current.component6(), current.component7(), enabled
                )
                (state as MutableState<FundNotificationPreferences>).value = prefs
            }
            4 -> {
                val enabled = value as Boolean
                val current = state.value as FundNotificationPreferences
                val prefs = current.copy(
                    enabled, current.component2(), current.component3(), current.component4(),
                    current.component5(), current.component6(), current.component7(), current.component8()
                )
                (state as MutableState<FundNotificationPreferences>).value = prefs
            }
            5 -> {
                val enabled = value as Boolean
                val current = state.value as FundNotificationPreferences
                val prefs = current.copy(
                    current.component1(), current.component2(), enabled, current.component4(),
                    current.component5(), current.component6(), current.component7(), current.component8()
                )
                (state as MutableState<FundNotificationPreferences>).value = prefs
            }
            6 -> {
                val enabled = value as Boolean
                val current = state.value as FundNotificationPreferences
                val prefs = current.copy(
                    current.component1(), current.component2(), current.component3(), current.component4(),
                    current.component5(), current.component6(), enabled, current.component8()
                )
                (state as MutableState<FundNotificationPreferences>).value = prefs
            }
            7 -> {
                val enabled = value as Boolean
                val current = state.value as FundNotificationPreferences
                val prefs = current.copy(
                    current.component1(), current.component2(), current.component3(), enabled,
                    current.component5(), current.component6(), current.component7(), current.component8()
                )
                (state as MutableState<FundNotificationPreferences>).value = prefs
            }
            8 -> {
                val enabled = value as Boolean
                val current = state.value as FundNotificationPreferences
                val prefs = current.copy(
                    current.component1(), enabled, current.component3(), current.component4(),
                    current.component5(), current.component6(), current.component7(), current.component8()
                )
                (state as MutableState<FundNotificationPreferences>).value = prefs
            }
            // Kinds 9 and 10 overwrite the Boolean state with the incoming value, with no check
            // against the current one.
            9 -> {
                (state as MutableState<Boolean>).value = value as Boolean
            }
            10 -> {
                (state as MutableState<Boolean>).value = value as Boolean
            }
            // A 14-character input is stored. An input of 15 or more characters is dropped, and
            // the state keeps its previous value.
            11 -> {
                val input = value as String
                if (input.length < 15) {
                    (state as MutableState<String>).value = input
                }
            }
            else -> {
                // Any kind not matched above ends here and gets the same rule: inputs under 15
                // characters are stored, and longer ones are ignored.
                val input = value as String
                if (input.length < 15) {
                    (state as MutableState<String>).value = input
                }
            }
        }
    }
}
