package ir.privilor.lottery_fund_presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnMeasurePolicy
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorKt
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.PersistentCompositionLocalMap
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import app.compose.helpers.ComposeUtils
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing

// The variant selects which dialog content this lambda renders.
class DialogContentLambda2(
    val spacing: Spacing,
    val sizing: Sizing,
    val variant: Int
) : Function2<Any?, Any?, Any?> {

    // The third argument is not used; the fourth selects the variant.
    constructor(spacing: Spacing, sizing: Sizing, ignored: Int, variant: Int) : this(spacing, sizing, variant)

    /**
     * Every variant renders into the Composer passed as p1, so a non-Composer p1 fails with
     * ClassCastException. The result is always Unit, whether a branch returns it directly or falls
     * through to the final return.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Variant 0 shows audit-log loading, 2 and 3 show loan-details loading and status, and 5
        // shows member-details loading. Variants 1 and 4 build their column inline. Any other
        // value, negative ones included, renders member-details status.
        when (variant) {
            0 -> {
                val composer = p1 as Composer
                FundAuditLogAlertDialogKt.auditLogLoadingContent(RecomposeScopeImplKt.a(1), composer, sizing, spacing)
            }
            1 -> {
                val composer = p1 as Composer
                // Only variants 1 and 4 read p2, so only they need it to be a non-null Int. The
                // other variants ignore it.
                val changed = p2 as Int
                // The first argument keeps only bit 0 of changed, and the second is false only
                // when the low two bits equal 2. For example, changed 6 gives 0 and false, while
                // changed 7 gives 1 and true. When F returns false, only x runs.
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val modifierCompanion: Modifier.Companion = Modifier
                    val fillWidth = SizeKt.f(modifierCompanion, 1.0f)
                    val padded = PaddingKt.f(fillWidth, SdpHelperKt.a(spacing.contentPadding, composer))
                    val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.e, Alignment.Companion.n, composer, 54)
                    val compositeKeyHash = composer.I()
                    val localMap: PersistentCompositionLocalMap = composer.C()
                    val materialized = ComposedModifierKt.d(composer, padded)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // This check runs before s and before any node work. When v returns null,
                    // ComposablesKt.b is called and a NullPointerException is thrown, so nothing
                    // is emitted.
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    // The same n result that chooses between w and D also forces the key hash
                    // update below.
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    // These Updater calls and the key hash step come after the node is created or
                    // reused, and before any child is emitted.
                    Updater.a(composer, policy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    // Keep the node's composite key hash in sync
                    if (composer.n() || composer.g() != compositeKeyHash) {
                        ComposeUtils.withKeyComposer(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    val indicatorModifier = SizeKt.p(modifierCompanion, SdpHelperKt.a(sizing.progressIndicatorSize(), composer))
                    val strokeWidth = SdpHelperKt.a(sizing.progressStrokeWidth(), composer)
                    // Children appear top to bottom: indicator, a contentPadding gap, title, a
                    // textSpacing gap, then description. All are aligned by the column policy
                    // above.
                    ProgressIndicatorKt.a(indicatorModifier, MaterialTheme.a(composer).a, strokeWidth, 0L, 0, composer, 0, 24)
                    com.google.common.util.concurrent.b.n(spacing.contentPadding, composer, modifierCompanion, composer)
                    val title = StringResources_androidKt.a(2131755503, composer)
                    val titleStyle: TextStyle = MaterialTheme.c(composer).l
                    val titleWeight = FontWeight.r
                    TextKt.b(title, null, MaterialTheme.a(composer).q, 0L, null, titleWeight, null, 0L, null, TextAlign(3),
                        0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 64986)
                    com.google.common.util.concurrent.b.n(spacing.textSpacing, composer, modifierCompanion, composer)
                    val description = StringResources_androidKt.a(2131755502, composer)
                    val descriptionStyle: TextStyle = MaterialTheme.c(composer).m
                    TextKt.b(description, null, MaterialTheme.a(composer).s, 0L, null, null, null, 0L, null,
                        TextAlign(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65018)
                    // M is reached only on the path that called s, so the two stay paired. The
                    // skip path calls only x.
                    composer.M()
                } else {
                    composer.x()
                }
                return Unit
            }
            2 -> {
                val composer = p1 as Composer
                LoanDetailsAlertDialogKt.loanDetailsLoadingContent(RecomposeScopeImplKt.a(1), composer, sizing, spacing)
            }
            3 -> {
                val composer = p1 as Composer
                LoanDetailsAlertDialogKt.loanDetailsStatusContent(RecomposeScopeImplKt.a(1), composer, sizing, spacing)
            }
            // This is the same layout as variant 1; only the two string resources differ. A layout
            // change usually belongs in both branches.
            4 -> {
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.F(changed and 1, (changed and 3) != 2)) {
                    val modifierCompanion: Modifier.Companion = Modifier
                    val fillWidth = SizeKt.f(modifierCompanion, 1.0f)
                    val padded = PaddingKt.f(fillWidth, SdpHelperKt.a(spacing.contentPadding, composer))
                    val policy: ColumnMeasurePolicy = ColumnKt.a(Arrangement.e, Alignment.Companion.n, composer, 54)
                    val compositeKeyHash = composer.I()
                    val localMap: PersistentCompositionLocalMap = composer.C()
                    val materialized = ComposedModifierKt.d(composer, padded)
                    val nodeFactory = ComposeUiNode.Companion.b
                    if (composer.v() == null) {
                        ComposablesKt.b()
                        throw NullPointerException()
                    }
                    composer.s()
                    if (composer.n()) {
                        composer.w(nodeFactory)
                    } else {
                        composer.D()
                    }
                    Updater.a(composer, policy, ComposeUiNode.Companion.g)
                    Updater.a(composer, localMap, ComposeUiNode.Companion.f)
                    val setCompositeKeyHash = ComposeUiNode.Companion.j
                    // Keep the node's composite key hash in sync
                    if (composer.n() || composer.g() != compositeKeyHash) {
                        ComposeUtils.withKeyComposer(compositeKeyHash, composer, compositeKeyHash, setCompositeKeyHash)
                    }
                    Updater.a(composer, materialized, ComposeUiNode.Companion.d)
                    val indicatorModifier = SizeKt.p(modifierCompanion, SdpHelperKt.a(sizing.progressIndicatorSize(), composer))
                    val strokeWidth = SdpHelperKt.a(sizing.progressStrokeWidth(), composer)
                    ProgressIndicatorKt.a(indicatorModifier, MaterialTheme.a(composer).a, strokeWidth, 0L, 0, composer, 0, 24)
                    com.google.common.util.concurrent.b.n(spacing.contentPadding, composer, modifierCompanion, composer)
                    val title = StringResources_androidKt.a(2131755520, composer)
                    val titleStyle: TextStyle = MaterialTheme.c(composer).l
                    val titleWeight = FontWeight.r
                    TextKt.b(title, null, MaterialTheme.a(composer).q, 0L, null, titleWeight, null, 0L, null, TextAlign(3),
                        0L, 0, false, 0, 0, null, titleStyle, composer, 196608, 0, 64986)
                    com.google.common.util.concurrent.b.n(spacing.textSpacing, composer, modifierCompanion, composer)
                    val description = StringResources_androidKt.a(2131755519, composer)
                    val descriptionStyle: TextStyle = MaterialTheme.c(composer).m
                    TextKt.b(description, null, MaterialTheme.a(composer).s, 0L, null, null, null, 0L, null,
                        TextAlign(3), 0L, 0, false, 0, 0, null, descriptionStyle, composer, 0, 0, 65018)
                    composer.M()
                } else {
                    composer.x()
                }
                return Unit
            }
            5 -> {
                val composer = p1 as Composer
                MemberDetailsAlertDialogKt.memberDetailsLoadingContent(RecomposeScopeImplKt.a(1), composer, sizing, spacing)
                return Unit
            }
            else -> {
                val composer = p1 as Composer
                MemberDetailsAlertDialogKt.memberDetailsStatusContent(RecomposeScopeImplKt.a(1), composer, sizing, spacing)
                return Unit
            }
        }
        return Unit
    }
}
