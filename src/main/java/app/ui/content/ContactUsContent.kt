/*
 * Renders a scrollable contact page: a justified markdown description, then two rows of contact
 * entries whose visibility, labels and click handlers come from baseInfo. Each entry is shown only
 * when its baseInfo field is non-null and non-blank. Text-valued entries fall back to
 * fallbackText, while the phone and email labels come from string resources. Click handlers are
 * kept in the composer's remembered slots and rebuilt when their inputs change: ContactPhoneAction
 * for the phone, and ContactLinkAction with indices 0 to 4 for the other entries. When the flag
 * word and composer.skipping allow it, the whole body is skipped through skipToGroupEnd.
 */
package app.ui.content

import android.content.Context
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import dev.jeziellago.compose.markdowntext.MarkdownText
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.ui.screen.navigation.drawer.screen.ContactItem
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.app_view_model.BaseInfo
import ir.privilor.core_ui.runComposable

/**
 * Holds everything the body reads, so invoke gets only padding, a composer and a flag word as
 * arguments; the scroll position lives in the caller-owned scrollState.
 */
class ContactUsContent(
    val scrollState: ScrollState,
    val spacing: Spacing,
    val description: String,
    val baseInfo: BaseInfo?,
    val onPhoneClick: Function1<Any?, Unit>,
    val onSecondaryClick: Function1<Any?, Unit>,
    val phoneFallback: String,
    val emailFallback: String,
    val fallbackText: String,
    val context: Context,
) : Function3<Any?, Any?, Any?, Any?> {
    /**
     * The arguments must be a PaddingValues, a Composer and an Int, or the casts below throw
     * ClassCastException. The result is always Unit.
     */
    override operator fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val paddingValues = p0 as PaddingValues
        val composer = p1 as Composer
        var i = p2 as Int
        // When the caller left these bits clear, they are filled from composer.changed(paddingValues),
        // which the skip check below reads.
        if ((i and 6) == 0) {
            i = i or (if (composer.changed(paddingValues)) 4 else 2)
        }
        // The body is skipped only when the masked bits equal 18 and the composer is skipping.
        // Example: i = 18 masks to 18 and can skip, while i = 20 masks to 16 and always runs.
        if ((i and 0x13) != 18 || !composer.skipping) {
            val mm = Modifier
            // Padding comes before the scroll modifier, so the scroll area sits inside the given
            // insets. The extraLarge padding added next lies inside the scrolling content.
            val modifier = mm.padding(paddingValues).verticalScroll(scrollState, true)
            val extraLarge = spacing.extraLarge
            val medium = spacing.medium
            val modifier3 = modifier.padding(SdpHelperKt.a(extraLarge, composer).dp)
            composer.runComposable { Column(modifier3, Arrangement.Top, Alignment.Start) {
            val modifier5 = mm.fillMaxWidth()
            val style = MaterialTheme.typography.bodyLarge.copy(textAlign = TextAlign.Justify)
            MarkdownText(description, modifier5, style = style)
            Spacer(mm.height(medium.sdp))

            val modifier7 = mm.fillMaxWidth()
            val a3 = Arrangement.SpaceAround
            val alignment2 = Alignment.CenterVertically
            Row(modifier7, a3, alignment2) {
            // supportPhone only decides whether the phone entry is shown. Its label is two string
            // resources joined by a space, never this value.
            val phoneList = baseInfo?.supportPhone
            val showPhone = !phoneList.isNullOrBlank()
            // Every entry in both rows takes weight 1 with fill, so the three entries of a row
            // split the width left after the spacers equally.
            val modifier9 = mm.weight(1f, true)
            val phoneLabel = stringResource(2131756634) + " " + stringResource(2131756635)
            // The phone action is rebuilt when either callback, baseInfo or either fallback
            // changes, or when the slot equals Composer.Empty. Leaving an input out of this
            // check would keep a stale lambda.
            val cs = composer.changed(onPhoneClick)
            val cs2 = cs or composer.changed(onSecondaryClick) or composer.changedInstance(baseInfo)
            val cs3 = cs2 or composer.changed(phoneFallback)
            val cs4 = cs3 or composer.changed(emailFallback)
            // rememberedValue reads the next slot in order, so the six cached handlers in this
            // body must keep their order and count on every pass.
            var ro = composer.rememberedValue()
            if (cs4 || ro == Composer.Empty) {
                ro = ContactPhoneAction(onPhoneClick, onSecondaryClick, baseInfo, phoneFallback, emailFallback, 0)
                composer.updateRememberedValue(ro)
            }
            ContactItem(2131230930, modifier9, phoneLabel, ro as () -> Unit, showPhone)
            Spacer(mm.width(medium.sdp))
            // When webSite is missing or blank the entry is hidden, yet its label still resolves,
            // to fallbackText.
            val showWeb = !baseInfo?.webSite.isNullOrBlank()
            val modifier10 = mm.weight(1f, true)
            // Fall back to the default label when the value is missing or blank.
            val webLabel = baseInfo?.webSite.let { if (it.isNullOrBlank()) fallbackText else it }
            val cs5 = composer.changed(onPhoneClick)
            // The link action captures neither fallback string, so unlike the phone action it is
            // rebuilt only when onPhoneClick, context or baseInfo changes.
            val cs6 = cs5 or composer.changedInstance(context) or composer.changedInstance(baseInfo)
            var ro2 = composer.rememberedValue()
            if (cs6 || ro2 == Composer.Empty) {
                // The trailing integer is the only argument that differs between the five link
                // actions: 0 here, then 1 to 4 for the entries below, in order.
                ro2 = ContactLinkAction(onPhoneClick, context, baseInfo, 0)
                composer.updateRememberedValue(ro2)
            }
            ContactItem(2131231028, modifier10, webLabel, ro2 as () -> Unit, showWeb)
            Spacer(mm.width(medium.sdp))
            val showInsta = !baseInfo?.instagram.isNullOrBlank()
            val modifier11 = mm.weight(1f, true)
            val instaLabel = baseInfo?.instagram.let { if (it.isNullOrBlank()) fallbackText else it }
            val cs8 = composer.changed(onPhoneClick) or composer.changedInstance(context) or composer.changedInstance(baseInfo)
            var ro3 = composer.rememberedValue()
            if (cs8 || ro3 == Composer.Empty) {
                ro3 = ContactLinkAction(onPhoneClick, context, baseInfo, 1)
                composer.updateRememberedValue(ro3)
            }
            ContactItem(2131230962, modifier11, instaLabel, ro3 as () -> Unit, showInsta)
            // Closes the first row and adds the spacing below it.
            }
            Spacer(mm.height(medium.sdp))

            val modifier12 = mm.fillMaxWidth()
            Row(modifier12, a3, alignment2) {
            // The second row follows the same pattern for the eitaa and telegram fields, with the
            // same change check and indices 2 and 3.
            val showEitaa = !baseInfo?.eitaa.isNullOrBlank()
            val modifier14 = mm.weight(1f, true)
            val eitaaLabel = baseInfo?.eitaa.let { if (it.isNullOrBlank()) fallbackText else it }
            val cs10 = composer.changed(onPhoneClick) or composer.changedInstance(context) or composer.changedInstance(baseInfo)
            var ro4 = composer.rememberedValue()
            if (cs10 || ro4 == Composer.Empty) {
                ro4 = ContactLinkAction(onPhoneClick, context, baseInfo, 2)
                composer.updateRememberedValue(ro4)
            }
            ContactItem(2131230948, modifier14, eitaaLabel, ro4 as () -> Unit, showEitaa)
            Spacer(mm.width(medium.sdp))
            val showTelegram = !baseInfo?.telegram.isNullOrBlank()
            val modifier15 = mm.weight(1f, true)
            val telegramLabel = baseInfo?.telegram.let { if (it.isNullOrBlank()) fallbackText else it }
            val cs12 = composer.changed(onPhoneClick) or composer.changedInstance(context) or composer.changedInstance(baseInfo)
            var ro5 = composer.rememberedValue()
            if (cs12 || ro5 == Composer.Empty) {
                ro5 = ContactLinkAction(onPhoneClick, context, baseInfo, 3)
                composer.updateRememberedValue(ro5)
            }
            ContactItem(2131230919, modifier15, telegramLabel, ro5 as () -> Unit, showTelegram)
            Spacer(mm.width(medium.sdp))
            // Email visibility comes from baseInfo.email, but the label is always the fixed string
            // resource, so the address itself is not shown as text.
            val showEmail = !baseInfo?.email.isNullOrBlank()
            val modifier16 = mm.weight(1f, true)
            val emailLabel = stringResource(2131755442)
            val cs14 = composer.changed(onPhoneClick) or composer.changedInstance(context) or composer.changedInstance(baseInfo)
            var ro6 = composer.rememberedValue()
            if (cs14 || ro6 == Composer.Empty) {
                ro6 = ContactLinkAction(onPhoneClick, context, baseInfo, 4)
                composer.updateRememberedValue(ro6)
            }
            ContactItem(2131230949, modifier16, emailLabel, ro6 as () -> Unit, showEmail)
            // These two braces close the second row and then the outer column. The first row was
            // already closed before its spacer, so adding or removing a row means rebalancing
            // them.
            }
            } }
        } else {
            // Only paddingValues is compared in this invoke, so on this path the constructor
            // properties are not checked for changes.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
