package app.ui

import R.StateResetLambda
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.icons.filled.DeleteKt
import androidx.compose.material.icons.filled.RefreshKt
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonKt
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconKt
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.res.StringResources_androidKt
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.MoreVertItemKt
import ir.privilor.core_ui.components.ServiceMessageSectionKt
import ir.privilor.lottery_fund_presentation.screens.components.FundSegmentedProgressIndicatorKt
import ir.privilor.messages_domain.model.response.Message
import ir.privilor.messages_presantation.screens.personal_chat_screen.ChatMessageActionLambda
import ir.privilor.universal_domain.model.request.AddCommentRequest
import ir.privilor.universal_domain.model.response.CommentUser
import ir.privilor.universal_domain.model.response.Content
import ir.privilor.universal_presentation.components.comments.section.ReplyInputBarKt
import ir.privilor.universal_presentation.components.content.`ComposableSingletons$PremiumContentScreenKt`
import ir.privilor.universal_presentation.models.comment_reaction.AddCommentStatus
import kotlinx.coroutines.CoroutineScope
import com.google.common.util.concurrent.b
import app.compose.helpers.ComposeUtils

/**
 * Renders one of five slot bodies, chosen by caseIndex. The three invoke arguments are read as the
 * receiver scope, the Composer and a change-flag Int, in that order. Each case casts the five
 * stored slots to fixed types, so a value passed in the wrong slot fails with ClassCastException
 * on the first invocation, not at construction. Any caseIndex other than 0 to 3 falls through to
 * the comment-input branch.
 */
class ComposableSlotLambda(
    val caseIndex: Int,
    val primary: Any?,
    val isEnglish: Boolean,
    val secondary: Any?,
    val tertiary: Any?,
    val quaternary: Any?,
    val quinary: Any?,
) : Function3<Any?, Any?, Any?, Unit> {

    /**
     * Case 1 layout: primary = status, secondary = spacing, tertiary = sizing, quaternary =
     * onStop, quinary = onAddNew.
     */
    constructor(status: ServiceStatus?, isEnglish: Boolean, spacing: Spacing, sizing: Sizing, onStop: Function0<Unit>, onAddNew: Function0<Unit>) : this(1, status, isEnglish, spacing, sizing, onStop, onAddNew)

    /**
     * Index 4 has no branch of its own and is handled by the else branch. Slots: primary = status,
     * secondary = request, tertiary = user, quaternary = onCommentChange, quinary = onAddComment.
     * Argument order here differs from slot order, so check both when editing.
     */
    constructor(user: CommentUser?, isEnglish: Boolean, status: AddCommentStatus?, request: AddCommentRequest?, onCommentChange: Function1<Any, Unit>, onAddComment: Function0<Unit>) : this(4, status, isEnglish, request, user, onCommentChange, onAddComment)

    /**
     * Case 2 layout: primary = hashtagsList, secondary = spacing, tertiary = sizing, quaternary =
     * hashtagsBlock, quinary = content.
     */
    constructor(hashtagsBlock: String, sizing: Sizing, spacing: Spacing, hashtagsList: List<String>, isEnglish: Boolean, content: Content) : this(2, hashtagsList, isEnglish, spacing, sizing, hashtagsBlock, content)

    /**
     * Generic entry used for cases 0 and 3. Note the swap: secondaryArg is stored in tertiary and
     * tertiaryArg in secondary, while the other slots keep their names. Case 3 relies on this,
     * reading onSelectionClear from tertiary and selectedMessage from secondary.
     */
    constructor(isEnglish: Boolean, secondaryArg: Any?, primaryArg: Any?, tertiaryArg: Any?, quaternaryArg: Any?, quinaryArg: Any?, caseIndexArg: Int) : this(caseIndexArg, primaryArg, isEnglish, tertiaryArg, secondaryArg, quaternaryArg, quinaryArg)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseIndex) {
            0 -> {
                val sizing = tertiary as Sizing
                val colorScheme = primary as ColorScheme
                val spacing = secondary as Spacing
                val textEn = quaternary as String
                val textFa = quinary as String

                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // The second argument is false only when bit 4 of changed is set and bit 0 is
                // clear. For example, 0x10 and 0x12 give false, while 0x11 and 0x00 give true.
                // Cases 1, 2 and 3 use the same test.
                if (composer.F(changed and 1, (changed and 0x11) != 16)) {
                    // Progress indicator while the flag is set, otherwise a refresh icon.
                    if (isEnglish) {
                        composer.O(-818281822)
                        val indicatorSize = SdpHelperKt.a(18, composer)
                        val indicatorThickness = SdpHelperKt.a(2, composer)
                        val indicatorGap = SdpHelperKt.a(5, composer)
                        val color = colorScheme.b

                        FundSegmentedProgressIndicatorKt.FundSegmentedProgressIndicator(
                            indicatorSize,
                            indicatorThickness,
                            indicatorGap,
                            null as Any?,
                            color,
                            composer,
                            0,
                            64
                        )
                        composer.G()
                    } else {
                        composer.O(-817569659)
                        val iconSize = SdpHelperKt.a(18, composer)
                        val modifier = SizeKt.p(
                            Modifier.Companion,
                            iconSize
                        )

                        IconKt.b(
                            RefreshKt.a() as Any?,
                            null as Any?,
                            modifier,
                            0L,
                            composer,
                            48,
                            8
                        )
                        composer.G()
                    }

                    val modifier2 = Modifier.Companion

                    b.v(spacing.medium, composer, modifier2, composer)
                    // isEnglish selects both the indicator branch above and this text. The refresh
                    // icon therefore always pairs with textFa, and the indicator with textEn.
                    val displayText = if (isEnglish) textEn else textFa
                    val scheme = MaterialTheme.c(composer)
                    val mmTextStyle = scheme.k

                    TextKt.b(
                        displayText,
                        null,
                        0L,
                        0L,
                        null,
                        FontWeight.r,
                        null,
                        0L,
                        null,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        mmTextStyle,
                        composer,
                        196608,
                        0,
                        65502
                    )
                } else {
                    composer.x()
                }
            }
            1 -> {
                // status may be null. Every later use goes through the safe-call type check at the
                // premium branch.
                val status = primary as ServiceStatus?
                val spacing = secondary as Spacing
                // The value is read once and drives three gaps: the margin under the service
                // message, the column padding, and the space above the filled button. Changing
                // spacing.massive moves all three together.
                val padding = spacing.massive
                val sizing = tertiary as Sizing
                val onStop = quaternary as Function0<Unit>
                val onAddNew = quinary as Function0<Unit>

                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.F(changed and 1, (changed and 0x11) != 16)) {
                    val fillMaxSize = Modifier.Companion

                    // A null status makes the safe call yield null, so this section is skipped.
                    // The type must equal the text exactly; case and surrounding spaces count.
                    if (status?.getType() == "CONTENT_PREMIUM") {
                        composer.O(-1139494237)
                        val stopTitle = if (isEnglish) {
                            val titleEn = status.getStopTitleEn()
                            // A missing title in the selected language becomes an empty title. It
                            // never falls back to the other language's title.
                            val defaultTitle = ""
                            if (titleEn == null) defaultTitle else titleEn
                        } else {
                            val titleFa = status.getStopTitleFa()
                            val defaultTitle = ""
                            if (titleFa == null) defaultTitle else titleFa
                        }
                        // Title and message colours each test isActive separately. Both must read
                        // the same value, or one line gets active colours and the other inactive
                        // ones.
                        val titleTextColor = if (status.isActive()) {
                            composer.O(1764365221)
                            MaterialTheme.a(composer).c
                        } else {
                            composer.O(1764366755)
                            MaterialTheme.a(composer).y
                        }
                        composer.G()

                        val messageTextColor = if (status.isActive()) {
                            composer.O(1764370887)
                            MaterialTheme.a(composer).d
                        } else {
                            composer.O(1764372485)
                            MaterialTheme.a(composer).z
                        }
                        composer.G()

                        ServiceMessageSectionKt.ServiceMessageSection(
                            stopTitle,
                            null as Any?,
                            false,
                            null as Any?,
                            titleTextColor,
                            messageTextColor,
                            composer,
                            0,
                            14
                        )
                        // Added only inside the premium branch, so the margin disappears together
                        // with the message.
                        val mBottomMargin = SdpHelperKt.a(padding, composer)
                        SpacerKt.a(
                            composer,
                            SizeKt.h(
                                fillMaxSize,
                                mBottomMargin
                            )
                        )
                    } else {
                        composer.O(-1141495411)
                    }
                    composer.G()

                    val fillMaxWidth2 = SizeKt.f(
                        fillMaxSize,
                        1.0f
                    )
                    val mPadding = SdpHelperKt.a(padding, composer)
                    val paddedModifier = PaddingKt.f(
                        fillMaxWidth2,
                        mPadding
                    )
                    val verticalArrangement = Arrangement.e
                    val horizontalAlignment = Alignment.Companion.n
                    val kColumnMeasurePolicy = ColumnKt.a(
                        verticalArrangement,
                        horizontalAlignment,
                        composer,
                        54
                    )

                    val currentCompositeKeyHashCode = composer.I()
                    val currentCompositionLocalMap = composer.C()
                    val modifierChain = ComposedModifierKt.d(
                        composer,
                        paddedModifier
                    )

                    val constructor = ComposeUiNode.Companion.b

                    if (composer.v() == null) ComposablesKt.b()
                    composer.s()

                    if (composer.n()) {
                        composer.w(constructor)
                    } else {
                        composer.D()
                    }

                    Updater.a(composer, kColumnMeasurePolicy, ComposeUiNode.Companion.g)
                    Updater.a(composer, currentCompositionLocalMap, ComposeUiNode.Companion.f)

                    val setCompositeKeyHashCode = ComposeUiNode.Companion.j
                    if (composer.n() || (composer.g() != currentCompositeKeyHashCode)) {
                        ComposeUtils.setCompositeKeyHash(currentCompositeKeyHashCode, composer, currentCompositeKeyHashCode, setCompositeKeyHashCode)
                    }
                    Updater.a(composer, modifierChain, ComposeUiNode.Companion.d)

                    // 1. Lock icon background
                    val lockBackground = BackgroundKt.b(
                        SizeKt.p(
                            fillMaxSize,
                            SdpHelperKt.a(sizing.lockBackgroundSize, composer)
                        ),
                        MaterialTheme.a(composer).c,
                        RoundedCornerShapeKt.a
                    )
                    val center2 = Alignment.Companion.e
                    val kBoxMeasurePolicy = BoxKt.d(center2, false)

                    val hash2 = composer.I()
                    val locals2 = composer.C()
                    val iconModifier = ComposedModifierKt.d(
                        composer,
                        lockBackground
                    )

                    if (composer.v() == null) ComposablesKt.b()
                    composer.s()

                    if (composer.n()) {
                        composer.w(constructor)
                    } else {
                        composer.D()
                    }

                    Updater.a(
                        composer,
                        kBoxMeasurePolicy,
                        ComposeUiNode.Companion.g
                    )
                    Updater.a(
                        composer,
                        locals2,
                        ComposeUiNode.Companion.f
                    )

                    if (composer.n() || (composer.g() != hash2)) {
                        ComposeUtils.setCompositeKeyHash(hash2, composer, hash2, setCompositeKeyHashCode)
                    }
                    Updater.a(
                        composer,
                        iconModifier,
                        ComposeUiNode.Companion.d
                    )

                    // 2. Lock icon
                    IconKt.a(
                        PainterResources_androidKt.a(
                            R.drawable.ic_premium_lock,
                            0,
                            composer
                        ),
                        "قفل",
                        SizeKt.p(
                            fillMaxSize,
                            SdpHelperKt.a(sizing.lockIconSize, composer)
                        ),
                        MaterialTheme.a(composer).a,
                        composer,
                        48,
                        0
                    )

                    composer.M()

                    // 3. Title
                    b.n(
                        spacing.huge,
                        composer,
                        fillMaxSize,
                        composer
                    )

                    val premiumTextString = StringResources_androidKt.a(
                        R.string.is_premium_content_message,
                        composer
                    )
                    val premiumTextStyle = MaterialTheme.c(composer).f
                    val premiumTitleColor = MaterialTheme.a(composer).q

                    TextKt.b(
                        premiumTextString,
                        null as Any?,
                        premiumTitleColor,
                        0L,
                        null,
                        FontWeight.r,
                        null as Any?,
                        0L,
                        null as Any?,
                        TextAlign(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as Any?,
                        premiumTextStyle,
                        composer,
                        196608,
                        0,
                        64986
                    )

                    // 4. Subtitle
                    b.n(
                        spacing.medium,
                        composer,
                        fillMaxSize,
                        composer
                    )

                    val hint = StringResources_androidKt.a(
                        R.string.subscribe_hint,
                        composer
                    )
                    val subStyle = MaterialTheme.c(composer).k
                    val subColor = MaterialTheme.a(composer).s
                    TextKt.b(
                        hint,
                        null as Any?,
                        subColor,
                        0L,
                        null,
                        null as Any?,
                        null as Any?,
                        0L,
                        null as Any?,
                        TextAlign(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null as Any?,
                        subStyle,
                        composer,
                        0,
                        0,
                        65018
                    )

                    // 5. Space
                    b.n(
                        padding,
                        composer,
                        fillMaxSize,
                        composer
                    )

                    // 6. Filled button
                    val subBtnWidth = SizeKt.f(fillMaxSize, 1.0f)
                    val buttonCornerShape = MaterialTheme.b(composer).c
                    val paddingValuesImpl = ButtonDefaults.a
                    val subButtonColors = ButtonDefaults.a(
                        MaterialTheme.a(composer).a,
                        0L,
                        0L,
                        0L,
                        composer,
                        14
                    )
                    // The filled, full-width button calls onStop. The text button below calls
                    // onAddNew. Swapping the constructor arguments swaps the actions.
                    ButtonKt.a(
                        onStop,
                        subBtnWidth,
                        false,
                        buttonCornerShape,
                        subButtonColors,
                        null as Any?,
                        null as Any?,
                        null as Any?,
                        null as Any?,
                        `ComposableSingletons$PremiumContentScreenKt`.a,
                        composer,
                        805306416,
                        0x1e4
                    )

                    // 7. Text button
                    val renewButtonModifier = PaddingKt.j(
                        fillMaxSize,
                        0.0f,
                        SdpHelperKt.a(spacing.tiny, composer),
                        0.0f,
                        0.0f,
                        13
                    )
                    ButtonKt.c(
                        onAddNew,
                        renewButtonModifier,
                        false,
                        null,
                        null,
                        null as Any?,
                        `ComposableSingletons$PremiumContentScreenKt`.b,
                        composer,
                        805306368,
                        0x1fc
                    )

                    composer.M()
                } else {
                    composer.x()
                }
            }
            2 -> {
                // hashtagsBlock is one pre-joined string shown as a single chip, separate from the
                // per-item chips built from hashtagsList.
                val hashtagsBlock = quaternary as String
                val sizing = tertiary as Sizing
                val horizontalSpacing = secondary as Spacing
                val hashtagsList = primary as List<String>
                val content = quinary as Content

                val flowRowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.F(changed and 1, (changed and 0x11) != 16)) {
                    // A block of only whitespace counts as blank and produces no chip. Blank
                    // entries are also skipped in the list loop and the label check below.
                    if (hashtagsBlock.isBlank().not()) {
                        composer.O(-1570304587)
                        val clipped = ClipKt.a(
                            Modifier.Companion,
                            MaterialTheme.b(composer).b
                        )
                        val fontColor = MaterialTheme.a(composer).a
                        val percentage = 0.3f
                        // All three chip kinds (block, hashtag, label) repeat this 0.3f value, the
                        // shape, the paddings and the text style. Change them together, or the
                        // chips will no longer match.
                        val chipColor = Color.b(
                            percentage,
                            fontColor
                        )
                        val background = BackgroundKt.b(
                            clipped,
                            chipColor,
                            RectangleShapeKt.a
                        )
                        val modifier2 = PaddingKt.h(
                            SdpHelperKt.a(horizontalSpacing.medium, composer),
                            0.0f,
                            2,
                            background
                        )
                        val modifier3 = PaddingKt.f(
                            modifier2,
                            SdpHelperKt.a(horizontalSpacing.tiny, composer)
                        )
                        val alignment = Alignment.Companion.a
                        val kBoxMeasurePolicy = BoxKt.d(alignment, false)

                        val hash = composer.I()
                        val locals = composer.C()
                        val textModifier = ComposedModifierKt.d(
                            composer,
                            modifier3
                        )

                        val constructor = ComposeUiNode.Companion.b

                        if (composer.v() == null) ComposablesKt.b()
                        composer.s()

                        if (composer.n()) {
                            composer.w(constructor)
                        } else {
                            composer.D()
                        }

                        Updater.a(
                            composer,
                            kBoxMeasurePolicy,
                            ComposeUiNode.Companion.g
                        )
                        Updater.a(
                            composer,
                            locals,
                            ComposeUiNode.Companion.f
                        )

                        val setCompositeKeyHashCode = ComposeUiNode.Companion.j
                        if (composer.n() || (composer.g() != hash)) {
                            ComposeUtils.setCompositeKeyHash(hash, composer, hash, setCompositeKeyHashCode)
                        }
                        Updater.a(
                            composer,
                            textModifier,
                            ComposeUiNode.Companion.d
                        )

                        TextKt.b(
                            hashtagsBlock,
                            null as Any?,
                            MaterialTheme.a(composer).b,
                            0L,
                            null as Any?,
                            null as Any?,
                            null as Any?,
                            0L,
                            null as Any?,
                            null as Any?,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null as Any?,
                            MaterialTheme.c(composer).n,
                            composer,
                            0,
                            0,
                            65530
                        )

                        composer.M()
                    } else {
                        composer.O(-1575338367)
                    }
                    composer.G()

                    // Chips appear in a fixed order: the whole block first, then each non-blank
                    // hashtag in list order, then the label. An empty list emits no hashtag chips
                    // but still allows the other two.
                    composer.O(-327724862)
                    var index = 0
                    // The size is read on every pass. Entries are not copied, so the list must not
                    // change during the loop.
                    while (index < hashtagsList.size) {
                        // A blank entry emits no chip, but the loop still advances. For example,
                        // ["a", " ", "b"] gives two chips, "a" and "b".
                        if ((hashtagsList[index] as CharSequence).isBlank().not()) {
                            composer.O(-1725496184)
                            val clipped = ClipKt.a(
                                Modifier.Companion,
                                MaterialTheme.b(composer).b
                            )
                            val fontColor = MaterialTheme.a(composer).a
                            val percentage = 0.3f
                            val chipColor = Color.b(
                                percentage,
                                fontColor
                            )
                            val background = BackgroundKt.b(
                                clipped,
                                chipColor,
                                RectangleShapeKt.a
                            )
                            val modifier2 = PaddingKt.h(
                                SdpHelperKt.a(horizontalSpacing.medium, composer),
                                0.0f,
                                2,
                                background
                            )
                            val modifier3 = PaddingKt.f(
                                modifier2,
                                SdpHelperKt.a(horizontalSpacing.tiny, composer)
                            )
                            val alignment = Alignment.Companion.a
                            val kBoxMeasurePolicy = BoxKt.d(alignment, false)

                            val hash = composer.I()
                            val locals = composer.C()
                            val textModifier = ComposedModifierKt.d(
                                composer,
                                modifier3
                            )

                            val constructor = ComposeUiNode.Companion.b

                            if (composer.v() == null) ComposablesKt.b()
                            composer.s()

                            if (composer.n()) {
                                composer.w(constructor)
                            } else {
                                composer.D()
                            }

                            Updater.a(
                                composer,
                                kBoxMeasurePolicy,
                                ComposeUiNode.Companion.g
                            )
                            Updater.a(
                                composer,
                                locals,
                                ComposeUiNode.Companion.f
                            )

                            val setCompositeKeyHashCode = ComposeUiNode.Companion.j
                            if (composer.n() || (composer.g() != hash)) {
                                ComposeUtils.setCompositeKeyHash(hash, composer, hash, setCompositeKeyHashCode)
                            }
                            Updater.a(
                                composer,
                                textModifier,
                                ComposeUiNode.Companion.d
                            )

                            TextKt.b(
                                hashtagsList[index],
                                null as Any?,
                                MaterialTheme.a(composer).b,
                                0L,
                                null as Any?,
                                null as Any?,
                                null as Any?,
                                0L,
                                null as Any?,
                                null as Any?,
                                0L,
                                0,
                                false,
                                0,
                                0,
                                null as Any?,
                                MaterialTheme.c(composer).n,
                                composer,
                                0,
                                0,
                                65530
                            )

                            composer.M()
                        } else {
                            composer.O(-1731391919)
                        }
                        composer.G()

                        index++
                    }
                    composer.G()

                    // Tests only the label in the selected language. With isEnglish set, a blank
                    // English label hides the chip even if the other label has text.
                    if (isEnglish && content.getLabelEn().isBlank().not() ||
                        isEnglish.not() && content.getLabelFa().isBlank().not()
                    ) {
                        composer.O(-1568520103)

                        val clipped = ClipKt.a(
                            Modifier.Companion,
                            MaterialTheme.b(composer).b
                        )
                        val fontColor = MaterialTheme.a(composer).a
                        val percentage = 0.3f
                        val chipColor = Color.b(
                            percentage,
                            fontColor
                        )
                        val background = BackgroundKt.b(
                            clipped,
                            chipColor,
                            RectangleShapeKt.a
                        )
                        val modifier2 = PaddingKt.h(
                            SdpHelperKt.a(horizontalSpacing.medium, composer),
                            0.0f,
                            2,
                            background
                        )
                        val modifier3 = PaddingKt.f(
                            modifier2,
                            SdpHelperKt.a(horizontalSpacing.tiny, composer)
                        )
                        val alignment = Alignment.Companion.a
                        val kBoxMeasurePolicy = BoxKt.d(alignment, false)

                        val hash = composer.I()
                        val locals = composer.C()
                        val textModifier = ComposedModifierKt.d(
                            composer,
                            modifier3
                        )

                        val constructor = ComposeUiNode.Companion.b

                        if (composer.v() == null) ComposablesKt.b()
                        composer.s()

                        if (composer.n()) {
                            composer.w(constructor)
                        } else {
                            composer.D()
                        }

                        Updater.a(
                            composer,
                            kBoxMeasurePolicy,
                            ComposeUiNode.Companion.g
                        )
                        Updater.a(
                            composer,
                            locals,
                            ComposeUiNode.Companion.f
                        )

                        val setCompositeKeyHashCode = ComposeUiNode.Companion.j
                        if (composer.n() || (composer.g() != hash)) {
                            ComposeUtils.setCompositeKeyHash(hash, composer, hash, setCompositeKeyHashCode)
                        }
                        Updater.a(
                            composer,
                            textModifier,
                            ComposeUiNode.Companion.d
                        )

                        // Must pick the same label the condition above tested, so an emitted chip
                        // never shows blank text.
                        val labelText = if (isEnglish) {
                            content.getLabelEn()
                        } else {
                            content.getLabelFa()
                        }
                        TextKt.b(
                            labelText,
                            null as Any?,
                            MaterialTheme.a(composer).b,
                            0L,
                            null as Any?,
                            null as Any?,
                            null as Any?,
                            0L,
                            null as Any?,
                            null as Any?,
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null as Any?,
                            MaterialTheme.c(composer).n,
                            composer,
                            0,
                            0,
                            65530
                        )

                        composer.M()
                    } else {
                        composer.O(-1575338367)
                    }
                    composer.G()
                } else {
                    composer.x()
                }
            }
            // tertiary and secondary arrive swapped by the generic constructor, so
            // onSelectionClear is in tertiary and selectedMessage in secondary.
            3 -> {
                val viewModelScope = primary as CoroutineScope
                val onSelectionClear = tertiary as Function0<Unit>
                val selectedMessage = secondary as Message
                val existingClipboard = quaternary as Clipboard
                val isMenuExpanded = quinary as MutableState<Boolean>

                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if (composer.F(changed and 1, (changed and 0x11) != 16)) {
                    val emptyValue = Composer.Companion.a

                    // The plain delete item is added only when isEnglish is set. The
                    // delete-for-everyone item below is added in both cases.
                    if (isEnglish) {
                        composer.O(1759284581)
                        val deleteTitle = StringResources_androidKt.a(
                            R.string.chat_delete,
                            composer
                        )
                        val deleteDescription = StringResources_androidKt.a(
                            R.string.chat_delete,
                            composer
                        )
                        val deleteIcon = DeleteKt.a()

                        // The delete callback is rebuilt only when the N check on onSelectionClear
                        // is true or the stored value equals emptyValue. Otherwise the instance
                        // stored earlier is reused. isMenuExpanded is not part of this check.
                        val callbackChanged = composer.N(onSelectionClear)
                        var onDelete = composer.g()
                        if (callbackChanged || onDelete == emptyValue) {
                            onDelete = StateResetLambda(onSelectionClear, isMenuExpanded, 11)
                            composer.H(onDelete)
                        }

                        MoreVertItemKt.MoreVertItem(
                            0,
                            1,
                            composer,
                            deleteIcon,
                            deleteTitle,
                            deleteDescription,
                            onDelete as Function0<Unit>,
                            false
                        )
                    } else {
                        composer.O(1732970665)
                    }

                    composer.G()
                    // Title and description come from the same string resource, and the same holds
                    // for the plain delete item above.
                    val deleteForEveryoneTitle = StringResources_androidKt.a(
                        R.string.chat_delete_Everyone,
                        composer
                    )
                    val deleteForEveryoneDescription = StringResources_androidKt.a(
                        R.string.chat_delete_Everyone,
                        composer
                    )
                    val deleteForeverIcon = PainterResources_androidKt.a(
                        R.drawable.ic_delete_forever,
                        0,
                        composer
                    )

                    // Uses `or`, not `||`, so all three m checks always run, even when an earlier
                    // one is already true. isMenuExpanded is not checked, so a different state
                    // object alone does not rebuild the stored lambda.
                    val lambdaRemember2 = composer.m(viewModelScope) or
                            composer.m(selectedMessage) or
                            composer.m(existingClipboard)

                    var onDeleteForEveryone = composer.g()
                    if (lambdaRemember2 || onDeleteForEveryone == emptyValue) {
                        onDeleteForEveryone = ChatMessageActionLambda(
                            viewModelScope,
                            selectedMessage,
                            existingClipboard,
                            isMenuExpanded
                        )
                        composer.H(onDeleteForEveryone)
                    }

                    MoreVertItemKt.MoreVertPainterItem(
                        false,
                        deleteForEveryoneTitle,
                        deleteForEveryoneDescription,
                        deleteForeverIcon,
                        onDeleteForEveryone as Function0<Unit>,
                        composer,
                        0
                    )
                } else {
                    composer.x()
                }
            }
            else -> {
                val user = tertiary as CommentUser?
                val status = primary as AddCommentStatus?
                val request = secondary as AddCommentRequest?
                val onCommentChange = quaternary as Function1<Any, Unit>
                val onAddComment = quinary as Function0<Unit>

                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                // The result is discarded, but the cast still throws if p3 is not an Int. Unlike
                // the other cases, p3 is never tested before emitting.
                p3 as Int

                // A null user renders nothing, and the callbacks are not used in that case.
                if (user == null) {
                    composer.O(-1839646374)
                    composer.G()
                } else {
                    composer.O(-1839646373)
                    // A null request or null text gives the input bar an empty string, so it never
                    // receives null.
                    val commentTextChange = request?.getText() ?: ""
                    ReplyInputBarKt.ReplyInputBar(
                        isEnglish,
                        user,
                        status,
                        commentTextChange,
                        onCommentChange,
                        onAddComment,
                        composer,
                        0
                    )
                    composer.G()
                }
            }
        }
    }
}
