package ir.priviLor.familybank.ui.components

import ir.priviLor.familybank.R
import ir.privilor.core.util.UiText

/** The app's fixed texts, grouped by where they belong; each reads its string resource. */
object AppText {
    enum class Permissions(val resId: Int) {
        NOTIFICATION_REQUEST_TITLE(R.string.notification_request_title);

        fun asTextSource() = UiText.StringResource(resId)
    }

    enum class Common(val resId: Int) {
        OPEN_SETTINGS(R.string.open_settings),
        NO_THANKS(R.string.no_thanks);

        fun asTextSource() = UiText.StringResource(resId)
    }

    enum class System(val resId: Int) {
        ENABLE_NOTIFICATION(R.string.enable_notification);

        fun asTextSource() = UiText.StringResource(resId)
    }
}
