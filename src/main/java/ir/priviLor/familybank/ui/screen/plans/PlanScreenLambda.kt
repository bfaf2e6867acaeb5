package ir.priviLor.familybank.ui.screen.plans

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.material.icons.automirrored.filled.SendKt
import androidx.compose.material3.IconButtonKt
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.VectorKt
import ir.privilor.core_ui.components.SharedChatInputMetrics
import ir.privilor.core_ui.components.SharedChatInputUiKt
import ir.privilor.core_ui.components.image_filters.ThemeAwareBannerImageKt
import ir.privilor.lottery_fund_presentation.components.LoanDonationAlertDialogKt
import ir.privilor.universal_domain.model.response.universal.Slide

/**
 * Composable content lambda shared by several screens; [variant] selects which body runs.
 */
class PlanScreenLambda : Function3<Any?, Any?, Any?, Any?> {
    val variant: Int
    val captured: Any?
    val flag: Boolean

    constructor(captured: Any?, flag: Boolean, variant: Int) {
        this.variant = variant
        this.captured = captured
        this.flag = flag
    }

    /**
     * Swapping the first two parameters gives this overload a different JVM signature from the one
     * above, so both can coexist; each sets the same three fields.
     */
    constructor(flag: Boolean, captured: Any?, variant: Int) {
        this.variant = variant
        this.flag = flag
        this.captured = captured
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val modifier = Modifier
        // Any variant other than 0, 1 or 2 falls through to the slide banner below.
        when (variant) {
            0 -> {
                // Top app bar action, shown only when the flag is set
                val model = captured as SubscriptionPlanViewModel
                val composer = composerArg as Composer
                val changed = changedArg as Int
                // The second argument is false only when bit 4 is set and bit 0 clear, e.g.
                // changed = 16 gives false while 17 or 0 give true.
                if (composer.F(changed and 1, (changed and 0x11) != 16)) {
                    if (flag) {
                        composer.O(-1874458512)
                        val modelChanged = composer.m(model)
                        var onClick = composer.g()
                        // A new PlanClickLambda is built only in these two cases; otherwise the
                        // instance from g() is passed to IconButtonKt.a as is.
                        if (modelChanged || onClick === Composer.Companion.a) {
                            onClick = PlanClickLambda(model, 2)
                            composer.H(onClick)
                        }
                        IconButtonKt.a(
                            onClick as () -> Unit, null, false, null,
                            `ComposableSingletons$ActivePlansScreenKt`.c, composer, 196608, 30
                        )
                    } else {
                        // Each branch calls O with its own key, so the single G call below follows
                        // an O on both paths.
                        composer.O(-1881257215)
                    }
                    composer.G()
                } else {
                    composer.x()
                }
                return Unit
            }
            1 -> {
                // Send icon of the chat input, tinted by the flag
                val metrics = captured as SharedChatInputMetrics
                val composer = composerArg as Composer
                val spring = SharedChatInputUiKt.springSpec
                var sendIcon = SendKt.a
                // The icon is built once and stored in SendKt.a, so later calls skip the path
                // building.
                if (sendIcon == null) {
                    val builder = ImageVector.Builder(
                        "AutoMirrored.Filled.Send", 24.0f, 24.0f,
                        24.0f, 24.0f, 0L, 0, true, 96
                    )
                    val defaultFillType = VectorKt.a
                    val fill = SolidColor(Color.b)
                    val path = PathBuilder()
                    path.h(2.01f, 21.0f)
                    path.f(23.0f, 12.0f)
                    path.f(2.01f, 3.0f)
                    path.f(2.0f, 10.0f)
                    path.g(15.0f, 2.0f)
                    path.g(-15.0f, 2.0f)
                    path.a()
                    ImageVector.Builder.c(builder, path.a, fill)
                    sendIcon = builder.d()
                    SendKt.a = sendIcon
                }
                val tint: Long
                // Both branches pair O with G under distinct keys, keeping the calls balanced
                // whichever tint is chosen.
                if (flag) {
                    composer.O(-2020541305)
                    tint = MaterialTheme.a(composer).b
                    composer.G()
                } else {
                    composer.O(-2020460736)
                    tint = MaterialTheme.a(composer).s
                    composer.G()
                }
                IconKt.b(sendIcon, null, SizeKt.p(modifier, metrics.iconSize), tint, composer, 48, 0)
                return Unit
            }
            2 -> {
                val list = captured as List<*>
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.F(changed and 1, (changed and 0x11) != 16)) {
                    // Only the size of the list is used, so an empty list shows a count of 0.
                    LoanDonationAlertDialogKt.ItemCountHeader(list.size, 0, composer, null, flag)
                } else {
                    composer.x()
                }
                return Unit
            }
            else -> {
                // Slide banner; the flag selects the English name over the Persian one
                val slide = captured as Slide?
                val composer = composerArg as Composer
                val changed = changedArg as Int
                if (composer.F(changed and 1, (changed and 0x11) != 16)) {
                    // A null slide yields both a null image URL and a null title for the banner.
                    val imageUrl = slide?.fullImageUrl
                    val title = if (slide != null) {
                        if (flag) slide.nameEn else slide.nameFa
                    } else {
                        null
                    }
                    ThemeAwareBannerImageKt.ThemeAwareBannerImage(
                        SizeKt.d(modifier, 1.0f), imageUrl, title, null, null, composer, 6, 24
                    )
                } else {
                    composer.x()
                }
                return Unit
            }
        }
    }
}
