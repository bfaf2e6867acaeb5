package app.ui.content

import android.content.Context
import ir.privilor.core_ui.model.app_view_model.BaseInfo

/**
 * The contact page's phone item (missing in the first commit, written from ContactUsContent's call;
 * kind 0 is its one use): hands the support number, or [phoneFallback] when the base info has
 * none, to [onCall]. [onLinkClick] and [emailFallback] are taken as the caller passes them.
 */
class ContactPhoneAction(
    private val onLinkClick: (Any?) -> Unit,
    private val onCall: (Any?) -> Unit,
    private val baseInfo: BaseInfo?,
    private val phoneFallback: String,
    private val emailFallback: String,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        onCall(baseInfo?.supportPhone?.takeUnless { it.isBlank() } ?: phoneFallback)
    }
}

/**
 * The contact page's link items (missing in the first commit, written from ContactUsContent's
 * calls): kind 0 the web site, 1 Instagram, 2 Eitaa, 3 Telegram, 4 an email to the support
 * address; the link goes to [onLinkClick], which opens it.
 */
class ContactLinkAction(
    private val onLinkClick: (Any?) -> Unit,
    private val context: Context,
    private val baseInfo: BaseInfo?,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        val info = baseInfo ?: return
        onLinkClick(
            when (kind) {
                0 -> info.webSiteUrl
                1 -> info.instagramUrl
                2 -> info.eitaaUrl
                3 -> info.telegramUrl
                else -> "mailto:" + info.email
            }
        )
    }
}
