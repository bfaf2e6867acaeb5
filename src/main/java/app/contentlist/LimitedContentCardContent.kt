package app.contentlist

import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.PaddingValuesImpl
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.material.icons.filled.LockKt
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.DrawModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import composeutil.NodeUpdates
import dev.jeziellago.compose.markdowntext.MarkdownTextKt
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core_ui.Spacing
import ir.privilor.universal_presentation.components.content.`ComposableSingletons$LimitedContentCardKt`

/**
 * Column body of a limited-content card: a markdown preview cut to height and maxLines with a fade
 * into highlightColor, a lock row with two texts, then a button that runs onClick. Every size
 * comes from spacing, scaled through SdpHelperKt.a.
 */
class LimitedContentCardContent(
    val spacing: Spacing,
    val height: Float,
    val highlightColor: Long,
    val textStyle: TextStyle,
    val text: String,
    val maxLines: Int,
    val onClick: () -> Unit,
) : (ColumnScope, Composer, Int) -> Unit {
    override operator fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The body runs only when this check on the bits of changed passes, otherwise composer.x()
        // runs instead. For example, changed = 16 gives (16 and 0x11) == 16, so the second
        // argument is false, while changed = 0 makes it true.
        if (composer.F(changed and 1, (changed and 0x11) != 16)) {
            val spacing = this.spacing
            val large = spacing.large
            val small = spacing.small
            val medium = spacing.medium
            val outerPadding = SdpHelperKt.a(large, composer)
            val companion = Modifier.Companion.j
            val columnModifier = PaddingKt.f(companion, outerPadding)
            val verticalArrangement = Arrangement.c
            val horizontalAlignment = Alignment.Companion.m

            // Outer column: text preview, then the locked-content row and the button
            val columnPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 0)
            val columnHash = composer.I()
            val columnLocals = composer.C()
            val materializedColumn = ComposedModifierKt.d(composer, columnModifier)
            val constructor = ComposeUiNode.Companion.b
            // When composer.v() returns null, nothing is emitted. ComposablesKt.b() runs and a
            // NullPointerException ends this call. The row and the text column below repeat the
            // same sequence.
            if (composer.v() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.w(constructor)
            } else {
                composer.D()
            }
            val setMeasurePolicy = ComposeUiNode.Companion.g
            Updater.a(composer, columnPolicy, setMeasurePolicy)
            val setLocals = ComposeUiNode.Companion.f
            Updater.a(composer, columnLocals, setLocals)
            val setHash = ComposeUiNode.Companion.j
            if (composer.n() || composer.g() != columnHash) {
                NodeUpdates.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
            }
            val setModifier = ComposeUiNode.Companion.d
            Updater.a(composer, materializedColumn, setModifier)

            // Full width but a fixed height, so a longer preview is cut off and the fade covers
            // its lower part.
            val textModifier = SizeKt.h(SizeKt.f(companion, 1.0f), height)
            val fadeColor = highlightColor
            val colorChanged = composer.k(fadeColor)
            var drawer = composer.g()
            // A new LimitedCardDrawer is built only when colorChanged is true or the value read
            // back equals Composer.Companion.a. Otherwise the earlier instance is reused, so an
            // unchanged highlightColor keeps the same draw lambda.
            if (colorChanged || drawer === Composer.Companion.a) {
                // Kind 0 selects the gradient-over-content branch, with fadeColor as the end
                // color.
                drawer = LimitedCardDrawer(0, fadeColor)
                composer.H(drawer)
            }
            @Suppress("UNCHECKED_CAST")
            val fadedModifier = DrawModifierKt.d(textModifier, drawer as (Any?) -> Any)
            val style = TextStyle.a(textStyle, 0L, 0L, null, null, 0L, 4, 0, 0L, null, null, 16744447)
            // maxLines and height both bound the preview, and whichever is reached first decides
            // where the text stops.
            MarkdownTextKt.a(text, fadedModifier, 0L, false, maxLines, style, 0, false, 0L, 0L, 0L, false, composer, 0, 16776940)
            com.google.common.util.concurrent.b.n(large, composer, companion, composer)

            // Row with the lock icon and the explanation texts
            val rowModifier = PaddingKt.f(
                BackgroundKt.b(SizeKt.f(companion, 1.0f), MaterialTheme.a(composer).p, MaterialTheme.b(composer).c),
                SdpHelperKt.a(medium, composer)
            )
            val rowPolicy = RowKt.a(Arrangement.a, Alignment.Companion.k, composer, 48)
            val rowHash = composer.I()
            val rowLocals = composer.C()
            val materializedRow = ComposedModifierKt.d(composer, rowModifier)
            if (composer.v() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.w(constructor)
            } else {
                composer.D()
            }
            Updater.a(composer, rowPolicy, setMeasurePolicy)
            Updater.a(composer, rowLocals, setLocals)
            if (composer.n() || composer.g() != rowHash) {
                NodeUpdates.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
            }
            Updater.a(composer, materializedRow, setModifier)
            val lockIcon = LockKt.a()
            // The icon description uses the same string resource as the title in the text column.
            val lockDescription = StringResources_androidKt.a(2131755455, composer)
            val iconTint = MaterialTheme.a(composer).a
            IconKt.b(lockIcon, lockDescription, SizeKt.p(companion, SdpHelperKt.a(spacing.iconSize, composer)), iconTint, composer, 0, 0)
            com.google.common.util.concurrent.b.v(medium, composer, companion, composer)

            val textColumnModifier = RowScopeInstance.a.a(companion, 1.0f, true)
            val textColumnPolicy = ColumnKt.a(verticalArrangement, horizontalAlignment, composer, 0)
            val textColumnHash = composer.I()
            val textColumnLocals = composer.C()
            val materializedTextColumn = ComposedModifierKt.d(composer, textColumnModifier)
            if (composer.v() == null) {
                ComposablesKt.b()
                throw NullPointerException()
            }
            composer.s()
            if (composer.n()) {
                composer.w(constructor)
            } else {
                composer.D()
            }
            Updater.a(composer, textColumnPolicy, setMeasurePolicy)
            Updater.a(composer, textColumnLocals, setLocals)
            if (composer.n() || composer.g() != textColumnHash) {
                NodeUpdates.setCompositeKeyHash(textColumnHash, composer, textColumnHash, setHash)
            }
            Updater.a(composer, materializedTextColumn, setModifier)
            // Same resource as lockDescription, shown here as visible text.
            val title = StringResources_androidKt.a(2131755455, composer)
            val titleStyle = MaterialTheme.c(composer).i
            val titleWeight = FontWeight.r
            TextKt.b(title, null, MaterialTheme.a(composer).q, 0L, null, titleWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 196608, 0, 65498)
            val description = StringResources_androidKt.a(2131755453, composer)
            val descriptionStyle = MaterialTheme.c(composer).l
            TextKt.b(description, null, MaterialTheme.a(composer).s, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, descriptionStyle, composer, 0, 0, 65530)
            composer.M()

            // Small gap between the lock row and the button.
            SpacerKt.a(composer, SizeKt.t(companion, SdpHelperKt.a(small, composer)))
            val buttonShape = MaterialTheme.b(composer).b
            val horizontalPadding = SdpHelperKt.a(large, composer)
            val verticalPadding = SdpHelperKt.a(small, composer)
            // Order is start, top, end, bottom: large on both sides and small above and below.
            val buttonPadding = PaddingValuesImpl(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
            // onClick is passed through unchanged. The button content comes from the shared
            // ComposableSingletons lambda, so no label is built here.
            ButtonKt.a(onClick, null, false, buttonShape, null, null, null, buttonPadding, null, `ComposableSingletons$LimitedContentCardKt`.a,
                composer, 805306368, 374)
            composer.M()
            composer.M()
        } else {
            composer.x()
        }
    }
}
