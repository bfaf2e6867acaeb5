/*
 * Supplies the composable bodies of several content slots as one callable object,
 * PlanScreenLambda, whose variant picks among a top bar buy button, a chat input send icon, an
 * active plans header and a slide banner. Compose calls invoke with a composer and a changed
 * bitmask, and invoke runs Body with them. Each branch casts captured to the type it needs and
 * uses flag for its own choice. The buy button keeps its click handler in the composer's
 * remembered slot, and the send icon vector sits in the file-level sendIconCache, which every
 * instance shares.
 */
package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.model.plans.SubscriptionPlanEvent
import ir.privilor.core_ui.components.SharedChatInputMetrics
import ir.privilor.core_ui.components.image_filters.ThemeAwareBannerImage
import ir.privilor.universal_domain.model.response.universal.Slide

/** The chat input's send icon, built once (the library's own cache of it is private). */
private var sendIconCache: ImageVector? = null

/** The active plans top bar's buy action (PlanScreenLambda variant 0, kind 2): opens the plans on sale. */
class PlanClickLambda(private val model: SubscriptionPlanViewModel, @Suppress("unused") private val kind: Int) : () -> Unit {
    /**
     * Each click sends one Navigate event carrying the route string to the captured view model.
     */
    override fun invoke() = model.onEvent(SubscriptionPlanEvent.Navigate("subscription_plan"))
}

/**
 * Composable content lambda shared by several screens; [variant] selects which body runs.
 */
class PlanScreenLambda : Function3<Any?, Any?, Any?, Any?> {
    /**
     * Selects the branch in Body: 0, 1 and 2 have their own bodies, and every other value falls
     * through to the slide banner.
     */
    val variant: Int
    /**
     * Has no static type, and each branch casts it, so a value that does not match the variant
     * fails with a ClassCastException when drawn.
     */
    val captured: Any?
    val flag: Boolean

    constructor(captured: Any?, flag: Boolean, variant: Int) {
        this.variant = variant
        this.captured = captured
        this.flag = flag
    }

    /**
     * Sets the same three fields as the constructor above, with captured and flag swapped in the
     * parameter list.
     */
    constructor(flag: Boolean, captured: Any?, variant: Int) {
        this.variant = variant
        this.flag = flag
        this.captured = captured
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        // The composable lambda is cast to its composer-taking form so it can run with the given
        // composer and a changed value of 0; receiver is never used.
        val content: @Composable () -> Unit = { Body(changedArg) }
        (content as (Composer, Int) -> Unit).invoke(composerArg as Composer, 0)
        // Unit is returned to fit the Function3 signature's Any? result.
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Body(changedArg: Any?) {
        // Each branch casts this composer back to Composer for its group and skip calls.
        val composerArg = currentComposer
        val modifier = Modifier
        when (variant) {
            0 -> {
                // Top app bar action, shown only when the flag is set
                val model = captured as SubscriptionPlanViewModel
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The body is skipped only when bit 4 is set, bit 0 clear and the composer skips,
                // e.g. changed = 16 while 17 or 0 always draw.
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    if (flag) {
                        // Each flag branch opens its own keyed replace group, so the remembered
                        // click slot is not mixed up with the empty branch when flag flips; both
                        // close at the shared endReplaceGroup below.
                        composer.startReplaceGroup(-1874458512)
                        // Compares the model with the instance seen in the last composition, so a
                        // new view model forces a fresh click handler.
                        val modelChanged = composer.changedInstance(model)
                        var onClick = composer.rememberedValue()
                        // A new PlanClickLambda is built only in these two cases; otherwise the
                        // instance from rememberedValue() is passed to IconButton as is.
                        if (modelChanged || onClick === Composer.Empty) {
                            onClick = PlanClickLambda(model, 2)
                            composer.updateRememberedValue(onClick)
                        }
                        // The string resource becomes the icon's content description.
                        IconButton(onClick as () -> Unit) {
                            Icon(Icons.Filled.ShoppingCart, stringResource(R.string.buy_subscription))
                        }
                    } else {
                        composer.startReplaceGroup(-1881257215)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            1 -> {
                // Send icon of the chat input, tinted by the flag
                val metrics = captured as SharedChatInputMetrics
                val composer = composerArg as Composer
                // Every instance and every variant 1 call reads the same cached vector.
                var sendIcon = sendIconCache
                // The icon is built once and stored in sendIconCache, so later calls skip the path
                // building.
                if (sendIcon == null) {
                    // A 24 by 24 dp icon over a 24 by 24 viewport maps one path unit to one dp,
                    // and autoMirror flips it in right-to-left layouts.
                    val builder = ImageVector.Builder(
                        "AutoMirrored.Filled.Send", 24.0f.dp, 24.0f.dp,
                        24.0f, 24.0f, autoMirror = true
                    )
                    val defaultFillType = DefaultFillType
                    val fill = SolidColor(Color.Black)
                    val path = PathBuilder()
                    // Traces a closed arrowhead: lower left, tip at 23,12, upper left, then in to
                    // 2,10 and by relative steps to 17,12 and 2,14 before closing.
                    path.moveTo(2.01f, 21.0f)
                    path.lineTo(23.0f, 12.0f)
                    path.lineTo(2.01f, 3.0f)
                    path.lineTo(2.0f, 10.0f)
                    path.lineToRelative(15.0f, 2.0f)
                    path.lineToRelative(-15.0f, 2.0f)
                    path.close()
                    // Black is only the base fill, because Icon redraws it in the tint chosen
                    // below.
                    builder.addPath(path.nodes, fill = fill, pathFillType = defaultFillType)
                    sendIcon = builder.build()
                    sendIconCache = sendIcon
                }
                val tint: Color
                // Each tint reads the theme inside its own keyed replace group, so changing flag
                // swaps groups rather than reusing the other branch's slots.
                if (flag) {
                    composer.startReplaceGroup(-2020541305)
                    tint = MaterialTheme.colorScheme.onPrimary
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-2020460736)
                    tint = MaterialTheme.colorScheme.onSurfaceVariant
                    composer.endReplaceGroup()
                }
                // The size comes from the metrics, and the null content description leaves the
                // icon without an accessibility label.
                Icon(sendIcon, null, modifier.size(metrics.sendIconSize), tint)
                return
            }
            2 -> {
                // Only the list's size is read, never its elements, so a list of any element type
                // works here.
                val list = captured as List<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // For example, a three-element list passes a count of 3 together with flag to
                    // the header.
                    ActivePlansHeader(list.size, flag)
                } else {
                    composer.skipToGroupEnd()
                }
                return
            }
            else -> {
                // Slide banner; the flag selects the English name over the Persian one
                val slide = captured as Slide?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if ((changed and 0x11) != 16 || !composer.skipping) {
                    // With a null slide, both the image URL and the title stay null, and the
                    // banner is still drawn with those nulls.
                    val imageUrl = slide?.getFullImageUrl()
                    val title = if (slide != null) {
                        if (flag) slide.nameEn else slide.nameFa
                    } else {
                        null
                    }
                    // fillMaxWidth(1.0f) stretches the banner across all the available width.
                    ThemeAwareBannerImage(
                        modifier.fillMaxWidth(1.0f), imageUrl, title
                    )
                } else {
                    // Skipping keeps the banner already drawn and does not recompute the URL or
                    // title.
                    composer.skipToGroupEnd()
                }
                return
            }
        }
    }
}
