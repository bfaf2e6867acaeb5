package app.ui.content

import android.content.Context
import androidx.compose.foundation.ScrollKt
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import app.compose.helpers.ComposeUtils
import dev.jeziellago.compose.markdowntext.MarkdownTextKt
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.ui.screen.navigation.drawer.screen.ContactItem
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.model.app_view_model.BaseInfo
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function3

/**
 * This is the contact screen body: a markdown description, then two rows of contact items built
 * from baseInfo. Each item gets a show flag that is false when its value is null or blank. A null
 * baseInfo makes every flag false.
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
    override operator fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val paddingValues = p0 as PaddingValues
        val composer = p1 as Composer
        var i = p2 as Int
        // When the caller left these bits clear, they are filled from composer.N(paddingValues),
        // which the skip check below reads.
        if ((i and 6) == 0) {
            i = i or (if (composer.N(paddingValues)) 4 else 2)
        }
        if (composer.F(i and 1, (i and 0x13) != 18)) {
            val mm = Modifier.Companion.j
            // paddingValues is applied before the scroll modifier, and the extraLarge padding
            // after it. Keep this order when editing.
            val modifier = ScrollKt.b(PaddingKt.e(mm, paddingValues), scrollState, true)
            val extraLarge = spacing.extraLarge
            val medium = spacing.medium
            val modifier3 = PaddingKt.f(modifier, SdpHelperKt.a(extraLarge, composer))
            val column = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
            val hashCode = java.lang.Long.hashCode(composer.z())
            val c = composer.C()
            val modifier4 = ComposedModifierKt.d(composer, modifier3)
            val b2 = ComposeUiNode.Companion.b
            val applier = composer.v()
            if (applier == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.w(b2)
            } else {
                composer.D()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.a(composer, column, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.f
            Updater.a(composer, c, setLocals)
            val j2 = ComposeUiNode.Companion.j
            // The key hash is written only when composer.n() is true or composer.g() differs from
            // hashCode, not on every pass.
            if (composer.n() || composer.g() != hashCode) {
                ComposeUtils.applyCompositeKeyHash(hashCode, composer, hashCode, j2)
            }
            val setModifier = ComposeUiNode.Companion.d
            Updater.a(composer, modifier4, setModifier)
            val modifier5 = SizeKt.f(mm, 1f)
            val style = TextStyle.a(
                MaterialTheme.c(composer).m, 0L, 0L, null, null, 0L, 4, 0, 0L, null, null,
                16744447,
            )
            MarkdownTextKt.a(description, modifier5, 0L, false, 0, style, 0, false, 0L, 0L, 0L, false, composer, 48, 16776956)
            com.google.common.util.concurrent.b.n(medium, composer, mm, composer)

            val modifier7 = SizeKt.f(mm, 1f)
            val a3 = Arrangement.h
            val alignment2 = Alignment.Companion.k
            val row = RowKt.a(a3, alignment2, composer, 54)
            val hashCode2 = java.lang.Long.hashCode(composer.z())
            val c2 = composer.C()
            val modifier8 = ComposedModifierKt.d(composer, modifier7)
            if (composer.v() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.w(b2)
            } else {
                composer.D()
            }
            Updater.a(composer, row, setMeasurePolicy)
            Updater.a(composer, c2, setLocals)
            if (composer.n() || composer.g() != hashCode2) {
                ComposeUtils.applyCompositeKeyHash(hashCode2, composer, hashCode2, j2)
            }
            Updater.a(composer, modifier8, setModifier)
            // The phone item is shown only when supportPhone is non-blank. Its label is always the
            // two joined string resources, never the number itself.
            val phoneList = baseInfo?.supportPhone
            val showPhone = !phoneList.isNullOrBlank()
            val rowScopeInstance = RowScopeInstance.a
            val modifier9 = rowScopeInstance.a(mm, 1f, true)
            val phoneLabel = androidx.compose.foundation.text.modifiers.a_2.k(
                StringResources_androidKt.a(2131756634, composer), " ",
                StringResources_androidKt.a(2131756635, composer),
            )
            // The phone action is rebuilt when either callback, baseInfo or either fallback
            // changes, or when the slot equals Composer.Companion.a. Leaving an input out of this
            // check would keep a stale lambda.
            val cs = composer.N(onPhoneClick)
            val cs2 = cs or composer.N(onSecondaryClick) or composer.m(baseInfo)
            val cs3 = cs2 or composer.N(phoneFallback)
            val cs4 = cs3 or composer.N(emailFallback)
            var ro = composer.g()
            if (cs4 || ro == Composer.Companion.a) {
                ro = ContactPhoneAction(onPhoneClick, onSecondaryClick, baseInfo, phoneFallback, emailFallback, 0)
                composer.H(ro)
            }
            // ContactItem is called even when the show flag is false; the flag is only passed
            // through.
            ContactItem(2131230930, 0, composer, modifier9, phoneLabel, ro as Function0<Unit>, showPhone)
            com.google.common.util.concurrent.b.v(medium, composer, mm, composer)
            val showWeb = !baseInfo?.webSite.isNullOrBlank()
            val modifier10 = rowScopeInstance.a(mm, 1f, true)
            // Fall back to the default label when the value is missing or blank.
            val webLabel = baseInfo?.webSite.let { if (it.isNullOrBlank()) fallbackText else it }
            val cs5 = composer.N(onPhoneClick)
            // Link actions are keyed on onPhoneClick, context and baseInfo only, so all three must
            // stay in this change check.
            val cs6 = cs5 or composer.m(context) or composer.m(baseInfo)
            var ro2 = composer.g()
            if (cs6 || ro2 == Composer.Companion.a) {
                // The last argument differs per item: 0 for web, 1 for instagram, 2 for eitaa, 3
                // for telegram and 4 for email. Keep it matched to the item it feeds.
                ro2 = ContactLinkAction(onPhoneClick, context, baseInfo, 0)
                composer.H(ro2)
            }
            ContactItem(2131231028, 0, composer, modifier10, webLabel, ro2 as Function0<Unit>, showWeb)
            com.google.common.util.concurrent.b.v(medium, composer, mm, composer)
            val showInsta = !baseInfo?.instagram.isNullOrBlank()
            val modifier11 = rowScopeInstance.a(mm, 1f, true)
            val instaLabel = baseInfo?.instagram.let { if (it.isNullOrBlank()) fallbackText else it }
            val cs8 = composer.N(onPhoneClick) or composer.m(context) or composer.m(baseInfo)
            var ro3 = composer.g()
            if (cs8 || ro3 == Composer.Companion.a) {
                ro3 = ContactLinkAction(onPhoneClick, context, baseInfo, 1)
                composer.H(ro3)
            }
            ContactItem(2131230962, 0, composer, modifier11, instaLabel, ro3 as Function0<Unit>, showInsta)
            // Closes the first row and adds the spacing below it.
            ComposeUtils.endNodeWithSpacer(composer, medium, composer, mm, composer)

            val modifier12 = SizeKt.f(mm, 1f)
            val row2 = RowKt.a(a3, alignment2, composer, 54)
            val hashCode3 = java.lang.Long.hashCode(composer.z())
            val c3 = composer.C()
            val modifier13 = ComposedModifierKt.d(composer, modifier12)
            if (composer.v() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.w(b2)
            } else {
                composer.D()
            }
            Updater.a(composer, row2, setMeasurePolicy)
            Updater.a(composer, c3, setLocals)
            if (composer.n() || composer.g() != hashCode3) {
                ComposeUtils.applyCompositeKeyHash(hashCode3, composer, hashCode3, j2)
            }
            Updater.a(composer, modifier13, setModifier)
            val showEitaa = !baseInfo?.eitaa.isNullOrBlank()
            val modifier14 = rowScopeInstance.a(mm, 1f, true)
            val eitaaLabel = baseInfo?.eitaa.let { if (it.isNullOrBlank()) fallbackText else it }
            val cs10 = composer.N(onPhoneClick) or composer.m(context) or composer.m(baseInfo)
            var ro4 = composer.g()
            if (cs10 || ro4 == Composer.Companion.a) {
                ro4 = ContactLinkAction(onPhoneClick, context, baseInfo, 2)
                composer.H(ro4)
            }
            ContactItem(2131230948, 0, composer, modifier14, eitaaLabel, ro4 as Function0<Unit>, showEitaa)
            com.google.common.util.concurrent.b.v(medium, composer, mm, composer)
            val showTelegram = !baseInfo?.telegram.isNullOrBlank()
            val modifier15 = rowScopeInstance.a(mm, 1f, true)
            val telegramLabel = baseInfo?.telegram.let { if (it.isNullOrBlank()) fallbackText else it }
            val cs12 = composer.N(onPhoneClick) or composer.m(context) or composer.m(baseInfo)
            var ro5 = composer.g()
            if (cs12 || ro5 == Composer.Companion.a) {
                ro5 = ContactLinkAction(onPhoneClick, context, baseInfo, 3)
                composer.H(ro5)
            }
            ContactItem(2131230919, 0, composer, modifier15, telegramLabel, ro5 as Function0<Unit>, showTelegram)
            com.google.common.util.concurrent.b.v(medium, composer, mm, composer)
            val showEmail = !baseInfo?.email.isNullOrBlank()
            val modifier16 = rowScopeInstance.a(mm, 1f, true)
            // Unlike the other items, the email label is a fixed string resource, not
            // baseInfo.email.
            val emailLabel = StringResources_androidKt.a(2131755442, composer)
            val cs14 = composer.N(onPhoneClick) or composer.m(context) or composer.m(baseInfo)
            var ro6 = composer.g()
            if (cs14 || ro6 == Composer.Companion.a) {
                ro6 = ContactLinkAction(onPhoneClick, context, baseInfo, 4)
                composer.H(ro6)
            }
            ContactItem(2131230949, 0, composer, modifier16, emailLabel, ro6 as Function0<Unit>, showEmail)
            // These two calls close the second row and then the outer column. The first row was
            // already closed by endNodeWithSpacer, so adding or removing a row means rebalancing
            // them.
            composer.M()
            composer.M()
        } else {
            // No layout is emitted on this path; any change to the children must stay inside the
            // if branch.
            composer.x()
        }
        return Unit
    }
}
