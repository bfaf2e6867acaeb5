/*
 * Renders one of five Compose UI slots, chosen by caseIndex: a spinner-or-refresh label row, a
 * premium lock screen with optional service message, a flow of hashtag and label chips, a message
 * overflow menu, and a comment input. Each constructor packs its typed arguments into the untyped
 * fields primary through quinary plus isEnglish. invoke casts them back according to caseIndex, so
 * the slot order a constructor uses must match the casts in the branch it selects. Compose calls
 * invoke with the receiver scope, the Composer and the changed bitmask. In every branch each
 * startReplaceGroup is matched by one endReplaceGroup, and paths that draw nothing open an empty
 * group.
 */
package app.ui

import R.StateResetLambda
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.SdpHelperKt
import ir.priviLor.familybank.R
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.MoreVertItem
import ir.privilor.core_ui.components.MoreVertPainterItem
import ir.privilor.core_ui.components.ServiceMessageSection
import ir.privilor.core_ui.runComposable
import ir.privilor.lottery_fund_presentation.screens.components.SegmentedProgressIndicator
import ir.privilor.messages_domain.model.response.Message
import ir.privilor.messages_presantation.screens.personal_chat_screen.ChatMessageActionLambda
import ir.privilor.universal_domain.model.request.AddCommentRequest
import ir.privilor.universal_domain.model.response.CommentUser
import ir.privilor.universal_domain.model.response.Content
import ir.privilor.universal_presentation.components.comments.content.ReplyInputSection
import ir.privilor.universal_presentation.models.comment_reaction.AddCommentStatus
import kotlinx.coroutines.CoroutineScope

/**
 * The field names carry no fixed meaning: primary holds a ColorScheme in case 0, a ServiceStatus
 * in case 1, a List<String> in case 2, a CoroutineScope in case 3 and an AddCommentStatus in the
 * else case. isEnglish picks the label language in cases 0 and 2, but it also picks the spinner in
 * case 0 and gates the delete item in case 3. A value of the wrong type fails with
 * ClassCastException at the cast in invoke, not at construction.
 */
@OptIn(ExperimentalLayoutApi::class)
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
     * Builds case 1 with status in primary, spacing in secondary, sizing in tertiary, onStop in
     * quaternary and onAddNew in quinary, the positions the case 1 branch casts from.
     */
    constructor(status: ServiceStatus?, isEnglish: Boolean, spacing: Spacing, sizing: Sizing, onStop: Function0<Unit>, onAddNew: Function0<Unit>) : this(1, status, isEnglish, spacing, sizing, onStop, onAddNew)

    /**
     * Builds index 4, which invoke handles in its else branch. The parameter order differs from
     * the field order: status lands in primary, request in secondary, user in tertiary,
     * onCommentChange in quaternary and onAddComment in quinary, so user, the first parameter,
     * ends up in the third slot.
     */
    constructor(user: CommentUser?, isEnglish: Boolean, status: AddCommentStatus?, request: AddCommentRequest?, onCommentChange: Function1<Any, Unit>, onAddComment: Function0<Unit>) : this(4, status, isEnglish, request, user, onCommentChange, onAddComment)

    /**
     * Builds case 2 with hashtagsList in primary, spacing in secondary, sizing in tertiary,
     * hashtagsBlock in quaternary and content in quinary, matching the casts in the case 2 branch.
     */
    constructor(hashtagsBlock: String, sizing: Sizing, spacing: Spacing, hashtagsList: List<String>, isEnglish: Boolean, content: Content) : this(2, hashtagsList, isEnglish, spacing, sizing, hashtagsBlock, content)

    /**
     * Generic entry that takes the case number last. secondaryArg is stored in tertiary and
     * tertiaryArg in secondary, while the other three keep their positions. For example,
     * secondaryArg = sizing and tertiaryArg = spacing gives secondary = spacing and tertiary =
     * sizing, which is the layout case 0 casts.
     */
    constructor(isEnglish: Boolean, secondaryArg: Any?, primaryArg: Any?, tertiaryArg: Any?, quaternaryArg: Any?, quinaryArg: Any?, caseIndexArg: Int) : this(caseIndexArg, primaryArg, isEnglish, tertiaryArg, secondaryArg, quaternaryArg, quinaryArg)

    /**
     * Dispatch depends on caseIndex alone. Values 0 to 3 have their own branches, and every other
     * value, including the 4 set by the comment-input constructor, falls to the else branch.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        when (caseIndex) {
            0 -> {
                // Case 0 expects a ColorScheme in primary, Spacing in secondary, Sizing in
                // tertiary and the two labels in quaternary and quinary. No typed constructor uses
                // index 0, so callers reach it through the primary or the generic constructor.
                val sizing = tertiary as Sizing
                val colorScheme = primary as ColorScheme
                val spacing = secondary as Spacing
                val textEn = quaternary as String
                val textFa = quinary as String

                val rowScope = p1 as RowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                // The body may be skipped only when bit 4 of changed is set and bit 0 is clear
                // (0x10 and 0x12, not 0x11 or 0x00) and the composer is skipping.
                // Cases 1, 2 and 3 use the same test.
                if ((changed and 0x11) != 16 || !composer.skipping) composer.runComposable {
                    // Progress indicator while the flag is set, otherwise a refresh icon.
                    if (isEnglish) {
                        // Each side of the flag test opens its own replace group with a distinct
                        // key and closes it before the shared Spacer. Compose therefore keeps the
                        // spinner and the icon as separate content and drops one group's state
                        // when the flag flips.
                        composer.startReplaceGroup(-818281822)
                        // The three SdpHelperKt.a results feed the indicator's size, stroke and
                        // gap. The size is passed as returned, while thickness and gap are wrapped
                        // in dp.
                        val indicatorSize = SdpHelperKt.a(18, composer)
                        val indicatorThickness = SdpHelperKt.a(2, composer)
                        val indicatorGap = SdpHelperKt.a(5, composer)
                        val color = colorScheme.onPrimary

                        SegmentedProgressIndicator(
                            indicatorSize,
                            indicatorThickness.dp,
                            indicatorGap.dp,
                            Modifier,
                            color
                        )
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-817569659)
                        val iconSize = SdpHelperKt.a(18, composer)
                        val modifier = Modifier.size(
                            iconSize.dp
                        )

                        Icon(
                            Icons.Filled.Refresh,
                            null,
                            modifier
                        )
                        composer.endReplaceGroup()
                    }

                    val modifier2 = Modifier.Companion

                    // A horizontal gap of spacing.medium, passed through SdpHelperKt.a, separates
                    // the leading graphic from the label.
                    Spacer(modifier2.width(SdpHelperKt.a(spacing.medium, composer).dp))
                    // The same flag that chose the graphic also chooses the label, so the spinner
                    // always pairs with textEn and the refresh icon with textFa.
                    val displayText = if (isEnglish) textEn else textFa
                    val scheme = MaterialTheme.typography
                    val mmTextStyle = scheme.bodyMedium

                    Text(
                        displayText,
                        fontWeight = FontWeight.Bold,
                        style = mmTextStyle
                    )
                } else {
                    // Taken when the mask reports unchanged inputs and the composer can skip, so
                    // the row from the last full run stays in place.
                    composer.skipToGroupEnd()
                }
            }
            1 -> {
                // status may be null. The premium check below then fails through the safe call, so
                // a null status shows only the lock column without the service message section.
                val status = primary as ServiceStatus?
                val spacing = secondary as Spacing
                // spacing.massive serves three roles: the gap under the service message, the
                // column padding on every side, and the gap above the filled button.
                val padding = spacing.massive
                val sizing = tertiary as Sizing
                val onStop = quaternary as Function0<Unit>
                val onAddNew = quinary as Function0<Unit>

                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if ((changed and 0x11) != 16 || !composer.skipping) composer.runComposable {
                    val fillMaxSize = Modifier.Companion

                    // Only a type exactly equal to "CONTENT_PREMIUM" gets the message section. Any
                    // other type, and a null status, take the empty-group branch. Inside this
                    // branch, status is smart-cast to non-null.
                    if (status?.type == "CONTENT_PREMIUM") {
                        composer.startReplaceGroup(-1139494237)
                        // A missing localized title becomes the empty string, so
                        // ServiceMessageSection always gets a non-null String. For example,
                        // isEnglish true with stopTitleEn null yields an empty title.
                        val stopTitle = if (isEnglish) {
                            val titleEn = status.stopTitleEn
                            val defaultTitle = ""
                            if (titleEn == null) defaultTitle else titleEn
                        } else {
                            val titleFa = status.stopTitleFa
                            val defaultTitle = ""
                            if (titleFa == null) defaultTitle else titleFa
                        }
                        // Both colour choices open a group in each branch and share one
                        // endReplaceGroup after the if, so start and end counts stay equal
                        // whichever way isActive goes. An active status uses the primary-container
                        // pair and an inactive one the error-container pair.
                        val titleTextColor = if (status.isActive) {
                            composer.startReplaceGroup(1764365221)
                            MaterialTheme.colorScheme.primaryContainer
                        } else {
                            composer.startReplaceGroup(1764366755)
                            MaterialTheme.colorScheme.errorContainer
                        }
                        composer.endReplaceGroup()

                        val messageTextColor = if (status.isActive) {
                            composer.startReplaceGroup(1764370887)
                            MaterialTheme.colorScheme.onPrimaryContainer
                        } else {
                            composer.startReplaceGroup(1764372485)
                            MaterialTheme.colorScheme.onErrorContainer
                        }
                        composer.endReplaceGroup()

                        // The first computed colour goes in as the container colour and the second
                        // as the text colour, both under the system parameter names, while
                        // isSystemMessage is passed as false.
                        ServiceMessageSection(
                            stopTitle,
                            isSystemMessage = false,
                            systemContainerColor = titleTextColor,
                            systemTextColor = messageTextColor
                        )
                        val mBottomMargin = SdpHelperKt.a(padding, composer)
                        Spacer(
                            fillMaxSize.height(
                                mBottomMargin.dp
                            )
                        )
                    } else {
                        // The non-premium path opens an empty group so the endReplaceGroup after
                        // the if has a matching start on both paths.
                        composer.startReplaceGroup(-1141495411)
                    }
                    composer.endReplaceGroup()

                    val fillMaxWidth2 = fillMaxSize.fillMaxWidth(
                        1.0f
                    )
                    // The column fills the width, is padded by the massive spacing on every side,
                    // and centres its children both ways.
                    val mPadding = SdpHelperKt.a(padding, composer)
                    val paddedModifier = fillMaxWidth2.padding(
                        mPadding.dp
                    )
                    val verticalArrangement = Arrangement.Center
                    val horizontalAlignment = Alignment.CenterHorizontally
                    Column(paddedModifier, verticalArrangement, horizontalAlignment) {

                    // 1. Lock icon background
                    val lockBackground = fillMaxSize.size(
                            SdpHelperKt.a(sizing.lockBackgroundSize, composer).dp
                        ).background(
                        MaterialTheme.colorScheme.primaryContainer,
                        CircleShape
                    )
                    // The circle background is a Box sized by sizing.lockBackgroundSize and filled
                    // with primaryContainer. The icon inside is sized by sizing.lockIconSize and
                    // centred by Alignment.Center.
                    val center2 = Alignment.Center
                    // The lock icon's content description is a fixed literal. It is not read from
                    // a string resource or switched by isEnglish, unlike the texts below.
                    Box(lockBackground, center2) {

                    // 2. Lock icon
                    Icon(
                        painterResource(
                            R.drawable.ic_premium_lock
                        ),
                        "قفل",
                        fillMaxSize.size(
                            SdpHelperKt.a(sizing.lockIconSize, composer).dp
                        ),
                        MaterialTheme.colorScheme.primary
                    )

                    }

                    // 3. Title
                    Spacer(fillMaxSize.height(SdpHelperKt.a(spacing.huge, composer).dp))

                    // Title, subtitle and both button labels come from string resources. Their
                    // language therefore follows the resource configuration rather than the
                    // isEnglish field.
                    val premiumTextString = stringResource(
                        R.string.is_premium_content_message
                    )
                    val premiumTextStyle = MaterialTheme.typography.headlineSmall
                    val premiumTitleColor = MaterialTheme.colorScheme.onSurface

                    Text(
                        premiumTextString,
                        color = premiumTitleColor,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = premiumTextStyle
                    )

                    // 4. Subtitle
                    Spacer(fillMaxSize.height(SdpHelperKt.a(spacing.medium, composer).dp))

                    val hint = stringResource(
                        R.string.subscribe_hint
                    )
                    val subStyle = MaterialTheme.typography.bodyMedium
                    val subColor = MaterialTheme.colorScheme.onSurfaceVariant
                    Text(
                        hint,
                        color = subColor,
                        textAlign = TextAlign.Center,
                        style = subStyle
                    )

                    // 5. Space
                    Spacer(fillMaxSize.height(SdpHelperKt.a(padding, composer).dp))

                    // 6. Filled button
                    val subBtnWidth = fillMaxSize.fillMaxWidth(1.0f)
                    val buttonCornerShape = MaterialTheme.shapes.medium
                    val paddingValuesImpl = ButtonDefaults.ContentPadding
                    val subButtonColors = ButtonDefaults.buttonColors(
                        MaterialTheme.colorScheme.primary
                    )
                    // onStop, from quaternary, drives the filled full-width button. onAddNew, from
                    // quinary, drives the text button below, so swapping them in the constructor
                    // swaps the buttons.
                    Button(
                        onStop,
                        subBtnWidth,
                        shape = buttonCornerShape,
                        colors = subButtonColors
                    ) { Text(stringResource(R.string.show_more)) } // its compiled singleton's label is in no file

                    // 7. Text button
                    val renewButtonModifier = fillMaxSize.padding(
                        top = SdpHelperKt.a(spacing.tiny, composer).dp
                    )
                    // The text button sits under the filled one, offset by spacing.tiny at the top
                    // only.
                    TextButton(
                        onAddNew,
                        renewButtonModifier
                    ) { Text(stringResource(R.string.buy_subscription)) }

                    }
                } else {
                    composer.skipToGroupEnd()
                }
            }
            2 -> {
                // Case 2 draws chips into a FlowRow scope in a fixed order: the hashtagsBlock
                // chip, then one chip per list entry, then the content label chip. A blank value
                // draws nothing but still opens and closes an empty group.
                val hashtagsBlock = quaternary as String
                val sizing = tertiary as Sizing
                val horizontalSpacing = secondary as Spacing
                val hashtagsList = primary as List<String>
                val content = quinary as Content

                val flowRowScope = p1 as FlowRowScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if ((changed and 0x11) != 16 || !composer.skipping) composer.runComposable {
                    // isBlank is true for an empty string and for whitespace-only text, so neither
                    // produces a chip.
                    if (hashtagsBlock.isBlank().not()) {
                        composer.startReplaceGroup(-1570304587)
                        val clipped = Modifier.clip(MaterialTheme.shapes.small)
                        val fontColor = MaterialTheme.colorScheme.primary
                        val percentage = 0.3f
                        // Every chip uses the primary colour at 0.3 alpha as its background,
                        // clipped to the small shape, with onPrimary labelMedium text. The same
                        // recipe repeats for the block, list and label chips, so a style change
                        // must be made in all three.
                        val chipColor = fontColor.copy(
                            alpha = percentage
                        )
                        val background = clipped.background(
                            chipColor,
                            RectangleShape
                        )
                        val modifier2 = background.padding(
                            horizontal = SdpHelperKt.a(horizontalSpacing.medium, composer).dp
                        )
                        // Padding is applied twice: spacing.medium on left and right, then
                        // spacing.tiny on all sides inside it. The text therefore sits medium plus
                        // tiny from the side edges and tiny from the top and bottom.
                        val modifier3 = modifier2.padding(
                            SdpHelperKt.a(horizontalSpacing.tiny, composer).dp
                        )
                        val alignment = Alignment.TopStart
                        Box(modifier3, alignment) {

                        Text(
                            hashtagsBlock,
                            color = MaterialTheme.colorScheme.onPrimary,
                            style = MaterialTheme.typography.labelMedium
                        )

                        }
                    } else {
                        // This empty branch uses the same group key as the empty branch of the
                        // label check further down.
                        composer.startReplaceGroup(-1575338367)
                    }
                    composer.endReplaceGroup()

                    // The loop sits inside one outer group, so the varying number of per-item
                    // groups stays inside a single group. An empty list opens and closes that
                    // group with nothing inside.
                    composer.startReplaceGroup(-327724862)
                    var index = 0
                    // Worked example: for the entries "a", " ", "b", the loop runs three times. It
                    // draws chips for "a" and "b", while index 1 opens and closes an empty group.
                    while (index < hashtagsList.size) {
                        if ((hashtagsList[index] as CharSequence).isBlank().not()) {
                            composer.startReplaceGroup(-1725496184)
                            val clipped = Modifier.clip(MaterialTheme.shapes.small)
                            val fontColor = MaterialTheme.colorScheme.primary
                            val percentage = 0.3f
                            val chipColor = fontColor.copy(
                                alpha = percentage
                            )
                            val background = clipped.background(
                                chipColor,
                                RectangleShape
                            )
                            val modifier2 = background.padding(
                                horizontal = SdpHelperKt.a(horizontalSpacing.medium, composer).dp
                            )
                            val modifier3 = modifier2.padding(
                                SdpHelperKt.a(horizontalSpacing.tiny, composer).dp
                            )
                            val alignment = Alignment.TopStart
                            Box(modifier3, alignment) {

                            Text(
                                hashtagsList[index],
                                color = MaterialTheme.colorScheme.onPrimary,
                                style = MaterialTheme.typography.labelMedium
                            )

                            }
                        } else {
                            composer.startReplaceGroup(-1731391919)
                        }
                        composer.endReplaceGroup()

                        index++
                    }
                    composer.endReplaceGroup()

                    // && binds tighter than ||, so this reads as two language-specific pairs. With
                    // isEnglish true, a blank labelEn hides the chip even if labelFa has text, and
                    // the reverse holds when isEnglish is false.
                    if (isEnglish && content.labelEn.isBlank().not() ||
                        isEnglish.not() && content.labelFa.isBlank().not()
                    ) {
                        composer.startReplaceGroup(-1568520103)

                        val clipped = Modifier.clip(MaterialTheme.shapes.small)
                        val fontColor = MaterialTheme.colorScheme.primary
                        val percentage = 0.3f
                        val chipColor = fontColor.copy(
                            alpha = percentage
                        )
                        val background = clipped.background(
                            chipColor,
                            RectangleShape
                        )
                        val modifier2 = background.padding(
                            horizontal = SdpHelperKt.a(horizontalSpacing.medium, composer).dp
                        )
                        val modifier3 = modifier2.padding(
                            SdpHelperKt.a(horizontalSpacing.tiny, composer).dp
                        )
                        val alignment = Alignment.TopStart
                        Box(modifier3, alignment) {

                        val labelText = if (isEnglish) {
                            content.labelEn
                        } else {
                            content.labelFa
                        }
                        Text(
                            labelText,
                            color = MaterialTheme.colorScheme.onPrimary,
                            style = MaterialTheme.typography.labelMedium
                        )

                        }
                    } else {
                        composer.startReplaceGroup(-1575338367)
                    }
                    composer.endReplaceGroup()
                } else {
                    composer.skipToGroupEnd()
                }
            }
            3 -> {
                // Case 3 fills an overflow menu for one message. The scope comes from primary, the
                // message from secondary, the clear callback from tertiary, the clipboard from
                // quaternary and the menu's expanded state from quinary.
                val viewModelScope = primary as CoroutineScope
                val onSelectionClear = tertiary as Function0<Unit>
                val selectedMessage = secondary as Message
                val existingClipboard = quaternary as ClipboardManager
                val isMenuExpanded = quinary as MutableState<Boolean>

                val columnScope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int

                if ((changed and 0x11) != 16 || !composer.skipping) composer.runComposable {
                    // Composer.Empty marks a remembered slot that has never been written, so
                    // comparing with it detects the first composition.
                    val emptyValue = Composer.Empty

                    // The plain delete item is added only when isEnglish is set (the personal chat passes
                    // whether the message is the user's own). The delete-for-everyone item below is added in both cases.
                    if (isEnglish) {
                        composer.startReplaceGroup(1759284581)
                        val deleteTitle = stringResource(
                            R.string.chat_delete
                        )
                        val deleteDescription = stringResource(
                            R.string.chat_delete
                        )
                        val deleteIcon = Icons.Filled.Delete

                        // The delete callback is rebuilt only on first composition or when
                        // onSelectionClear changes; otherwise the stored instance is reused and
                        // MoreVertItem gets the same object across recompositions. isMenuExpanded
                        // goes into the callback but is not part of the change test.
                        val callbackChanged = composer.changed(onSelectionClear)
                        var onDelete = composer.rememberedValue()
                        if (callbackChanged || onDelete == emptyValue) {
                            onDelete = StateResetLambda(onSelectionClear, isMenuExpanded, 11)
                            composer.updateRememberedValue(onDelete)
                        }

                        MoreVertItem(
                            icon = deleteIcon,
                            title = deleteTitle,
                            iconContentDescription = deleteDescription,
                            onClick = onDelete as Function0<Unit>
                        )
                    } else {
                        // Opens an empty group so the endReplaceGroup below balances whether or
                        // not the plain delete item was added.
                        composer.startReplaceGroup(1732970665)
                    }

                    composer.endReplaceGroup()
                    val deleteForEveryoneTitle = stringResource(
                        R.string.chat_delete_Everyone
                    )
                    val deleteForEveryoneDescription = stringResource(
                        R.string.chat_delete_Everyone
                    )
                    val deleteForeverIcon = painterResource(
                        R.drawable.ic_delete_forever
                    )

                    // The checks use the non-short-circuit or, so every changedInstance call runs
                    // on each pass and records its value for the next comparison. With ||, a
                    // change in viewModelScope would skip checking the message and clipboard.
                    val lambdaRemember2 = composer.changedInstance(viewModelScope) or
                            composer.changedInstance(selectedMessage) or
                            composer.changedInstance(existingClipboard)

                    var onDeleteForEveryone = composer.rememberedValue()
                    if (lambdaRemember2 || onDeleteForEveryone == emptyValue) {
                        // The action captures the scope, the message, the clipboard and the
                        // expanded flag. A new message instance therefore yields a new action
                        // object on the next composition, while a change to the flag alone does
                        // not.
                        onDeleteForEveryone = ChatMessageActionLambda(
                            viewModelScope,
                            selectedMessage,
                            existingClipboard,
                            isMenuExpanded
                        )
                        composer.updateRememberedValue(onDeleteForEveryone)
                    }

                    // Title and description read the same string resource, as with the plain
                    // delete item. This entry is added whatever isEnglish is.
                    MoreVertPainterItem(
                        false,
                        deleteForEveryoneTitle,
                        deleteForEveryoneDescription,
                        deleteForeverIcon,
                        onDeleteForEveryone as Function0<Unit>
                    )
                } else {
                    composer.skipToGroupEnd()
                }
            }
            else -> {
                // The else branch serves index 4 and any other unmatched index. Unlike cases 0 to
                // 3, it does not consult the changed mask or composer.skipping, so its body runs
                // on every invocation.
                val user = tertiary as CommentUser?
                val status = primary as AddCommentStatus?
                val request = secondary as AddCommentRequest?
                val onCommentChange = quaternary as Function1<Any, Unit>
                val onAddComment = quinary as Function0<Unit>

                val animatedVisibilityScope = p1 as AnimatedVisibilityScope
                val composer = p2 as Composer
                p3 as Int

                // A null user draws nothing but still opens and closes a group. Its key differs
                // from the non-null key, so the two states occupy different groups.
                if (user == null) {
                    composer.startReplaceGroup(-1839646374)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-1839646373)
                    // When request is null, the Elvis fallback gives the input an empty starting
                    // text instead of null.
                    val commentTextChange = request?.text ?: ""
                    // Pointed at the built comment input section (no ReplyInputBar is in any file).
                    composer.runComposable {
                    // isEnglish, the current text, the status and both callbacks pass straight
                    // through from the fields, while the literal true, 0, 0 arguments are the same
                    // for every caller.
                    ReplyInputSection(
                        isEnglish,
                        commentTextChange,
                        true, 0, 0,
                        status,
                        onCommentChange,
                        onAddComment
                    )
                    }
                    composer.endReplaceGroup()
                }
            }
        }
    }
}
