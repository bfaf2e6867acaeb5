/*
 * Builds the phone-number step of the login screen. PhoneSection owns eleven remembered digit
 * states and focus requesters, keeps them in step with the phone argument through two launched
 * effects, and stacks PhoneInputContent under a measured PhoneIcon. PhoneInputContent lays out the
 * prompt, the digit boxes from PhoneInputFields and PhoneDigitFields, an optional PhoneHintBox and
 * a server message parsed from phoneNumberText. PhoneHintBox picks animated colours and texts from
 * the hint state and the digits currently in the boxes, then hands them to PhoneHintCard. The
 * digit states are shared by reference, so whatever the boxes hold is what the hint box reads on
 * the next recomposition.
 */
@file:JvmName("PhoneSectionKt")

package ir.privilor.login_presentation.screens

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDirection
import ir.privilor.login_presentation.components.InputsGenerator
import ir.privilor.login_presentation.model.login_screen.InputFeedbackStatus

import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.R_color_md_theme_comment_success_foreground
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.components.ServiceMessageSection
import ir.privilor.login_presentation.R

@Composable
private fun PhoneHintBox(
    phone: String,
    sizing: Sizing,
    spacing: Spacing,
    rtl: Boolean,
    state: PhoneHintBoxState,
    onUseDevicePhoneNumberClick: () -> Unit,
) {
    // This direction is provided to everything inside the card, so the order of its Row and Column
    // follows rtl rather than the screen's own direction.
    val direction = if (rtl) LayoutDirection.Rtl else LayoutDirection.Ltr
    val isPhone11 = phone.length == 11
    val isError = state == PhoneHintBoxState.Error
    // Each of the three colours animates when state switches to or from Error. The error tints use
    // alpha 0.08 and 0.45, and the primary tints use 0.07 and 0.14.
    val containerColor = animateColorAsState(
        if (isError) MaterialTheme.colorScheme.error.copy(alpha = 0.08f)
        else MaterialTheme.colorScheme.primary.copy(alpha = 0.07f),
        label = "phone_hint_container_color"
    )
    val borderColor = animateColorAsState(
        if (isError) MaterialTheme.colorScheme.error.copy(alpha = 0.45f)
        else MaterialTheme.colorScheme.primary.copy(alpha = 0.14f),
        label = "phone_hint_border_color"
    )
    val accentColor = animateColorAsState(
        if (isError) MaterialTheme.colorScheme.error else MaterialTheme.colorScheme.primary,
        label = "phone_hint_accent_color"
    )

    CompositionLocalProvider(LocalLayoutDirection provides direction) {
        // Title and body follow one priority: Error first, then a full eleven-character number,
        // else the default texts. For 09121234567 the fold puts a space before index 4 and before
        // index 7, giving 0912 123 4567. Those spaces become no-break spaces, and the whole string
        // is wrapped in Unicode left-to-right isolate marks, so the digits keep their order and
        // stay on one line inside right-to-left text.
        PhoneHintCard(
            spacing,
            sizing,
            isError,
            onUseDevicePhoneNumberClick,
            containerColor,
            borderColor,
            rtl,
            accentColor,
            if (isError)
                stringResource(R.string.label_phone_error_title)
            else if (isPhone11)
                stringResource(R.string.label_phone_use)
            else
                stringResource(R.string.label_phone_representation),
            if (isError)
                stringResource(R.string.label_phone_error_body)
            else
                if (isPhone11) {
                    "\u2066${phone.foldIndexed("") { index, acc, c -> if (index == 4 || index == 7) "$acc $c" else "$acc$c" }.replace(" ", "\u00A0")}\u2069"
                } else
                    stringResource(R.string.label_phone_use_body)
        )
    }
}

/**
 * The hint card's body, which the first commit holds compiled as case 2 of familybank's
 * AlertContentLambda; that class stays out of the build (its other cases need other areas'
 * missing classes). The card's icon, PhoneHintIconContent, is missing too: the circles stay empty.
 */
@Composable
private fun PhoneHintCard(
    spacing: Spacing, sizing: Sizing, enabled: Boolean, onClick: () -> Unit, background: State<Color>,
    border: State<Color>, rtl: Boolean, accent: State<Color>, title: String, subtitle: String,
) {
    // The whole card is the click target, enabled only when the enabled parameter is false.
    // PhoneHintBox passes isError there, so taps reach onClick only outside the error state.
    Row(
        Modifier.fillMaxWidth().padding(horizontal = spacing.medium.sdp).clip(MaterialTheme.shapes.medium)
            .background(background.value).border(1.sdp, border.value, MaterialTheme.shapes.medium)
            .clickable(enabled = !enabled, onClick = onClick)
            .padding(horizontal = spacing.large.sdp, vertical = spacing.medium.sdp).animateContentSize(),
        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A 40 sdp surface-coloured disc with a 32 sdp disc, tinted by the accent colour at 10%
        // alpha, centred inside it.
        Box(Modifier.size(40.sdp).clip(CircleShape).background(MaterialTheme.colorScheme.surface), Alignment.Center) {
            Box(Modifier.size(32.sdp).clip(CircleShape).background(accent.value.copy(alpha = 0.1f)))
        }
        // Under the direction set from rtl, both branches place the children on the right edge:
        // Start is the right side under Rtl, and End is the right side under Ltr.
        Column(Modifier.weight(1f), horizontalAlignment = if (rtl) Alignment.Start else Alignment.End) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    stringResource(R.string.phone_hint_badge),
                    Modifier.clip(MaterialTheme.shapes.extraSmall).background(accent.value.copy(alpha = 0.1f))
                        .padding(horizontal = spacing.medium.sdp, vertical = spacing.extraSmall.sdp),
                    color = accent.value, fontWeight = FontWeight.Bold,
                    style = MaterialTheme.typography.labelSmall.copy(
                        textDirection = if (rtl) TextDirection.Ltr else TextDirection.Rtl),
                )
                Spacer(Modifier.width(spacing.small.sdp))
                AnimatedContent(title, label = "phone_hint_title", content = animatedHeaderText(0, rtl, enabled))
            }
            Spacer(Modifier.height(spacing.extraSmall.sdp))
            AnimatedContent(subtitle, label = "phone_hint_subtitle", content = animatedHeaderText(1, rtl, enabled))
        }
    }
}

/** The phone's eleven digit boxes: numeric boxes, of which the first two hold 0 and 9. */
@Composable
fun PhoneDigitFields(
    rtl: Boolean,
    textFieldValues: List<MutableState<TextFieldValue>>,
    focusRequesters: List<FocusRequester>,
    onValueReady: (String) -> Unit,
    isLoading: Boolean,
) {
    // Arguments are positional. The colour passed here is the same 0.3 alpha surfaceVariant that
    // PhoneInputFields paints behind these boxes.
    InputsGenerator(
        rtl, textFieldValues, focusRequesters, true, onValueReady, MaterialTheme.colorScheme.primary, isLoading,
        MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f), true, InputFeedbackStatus.Normal, 0,
    )
}

@Composable
fun PhoneInputFields(
    rtl: Boolean,
    textFieldValues: List<MutableState<TextFieldValue>>,
    focusRequesters: List<FocusRequester>,
    spacing: Spacing,
    isLoading: Boolean,
    onValueReady: (String) -> Unit
) {
    // The tinted background sits between two paddings. The outer one keeps it spacing.medium away
    // from the card's edges on all sides, and the inner one adds vertical room around the boxes.
    Surface(
        modifier = Modifier
            .padding(spacing.medium.sdp)
            .fillMaxWidth()
            .clip(MaterialTheme.shapes.medium)
            .background(
                MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0.3f)
            )
            .padding(
                vertical = spacing.medium.sdp
            )
    ) {
        PhoneDigitFields(rtl, textFieldValues, focusRequesters, onValueReady, isLoading)
    }
}

@Composable
fun PhoneSection(
    rtl: Boolean,
    sizing: Sizing,
    spacing: Spacing,
    phone: String,
    isLoading: Boolean,
    showUseDevicePhone: Boolean,
    phoneNumberText: String?,
    state: PhoneHintBoxState,
    onUseDevicePhoneNumberClick: () -> Unit,
    onPhoneCompleted: (String) -> Unit,
    onValueReady: (String) -> Unit
) {
    // Eleven digit states, one per box, created once and kept across recompositions, each starting
    // empty with the cursor at 0. Both effects and the input fields work on these same objects.
    val numbers = remember { List(11) { mutableStateOf(TextFieldValue("", TextRange(0, 0))) } }
    // numbers.size never changes after creation, so in practice a new phone is what restarts this
    // copy into the boxes.
    LaunchedEffect(phone, numbers.size) {
        PhoneSectionFirstEffect(phone, sizing, numbers)
    }
    // The isEmpty check fills the remembered list on the first composition only. Later
    // recompositions therefore append nothing, and the list keeps exactly eleven requesters, one
    // per box.
    val focusRequesters = remember { mutableListOf<FocusRequester>() }
    if (focusRequesters.isEmpty()) {
        repeat(11) { focusRequesters += FocusRequester() }
    }
    val lastCompletedPhone = remember { mutableStateOf<String?>(null) }
    // Restarting on isLoading matters. A full number that arrives while loading is skipped, and it
    // is reported once loading ends, because the effect runs again with the same phone.
    LaunchedEffect(phone, isLoading) {
        PhoneSectionSecondEffect(phone, sizing, isLoading, onPhoneCompleted, lastCompletedPhone)
    }

    // This holds the top padding for the input content and is 0 until the icon is measured. The
    // icon's layout callback writes it and the padding below reads it, so each new measurement
    // recomposes the content.
    var phoneFixOffsetY = remember { mutableStateOf(0.dp) }
    val density = LocalDensity.current
    val spacerHeight = sizing.spacerHeight.sdp

    // Box draws later children on top, so PhoneIcon overlaps the content's upper edge. For
    // example, an icon measured at 120 dp with a 24 dp spacerHeight gives 96 dp of top padding,
    // leaving the icon's bottom 24 dp over the card.
    Box(Modifier.fillMaxWidth()) {
        PhoneInputContent(
            rtl,
            numbers,
            focusRequesters,
            phoneNumberText,
            onUseDevicePhoneNumberClick,
            isLoading,
            showUseDevicePhone,

            Modifier
                .padding(
                    top = phoneFixOffsetY.value
                )
                .align(Alignment.TopCenter),
            state,
            spacing,
            sizing,
            onValueReady,
        )

        // Moves the input content below the icon once the icon has been measured
        val onIconPositioned: (LayoutCoordinates) -> Unit = remember(density, spacerHeight) {
            { coordinates ->
                phoneFixOffsetY.value = with(density) { coordinates.size.height.toDp() } - spacerHeight
            }
        }

        PhoneIcon(
            modifier = Modifier
                .onGloballyPositioned(onIconPositioned)
                .align(Alignment.TopCenter),
            sizing = sizing, rtl = rtl
        )


    }
}

@Composable
fun PhoneInputContent(
    rtl: Boolean,
    textFieldValues: List<MutableState<TextFieldValue>>,
    focusRequesters: List<FocusRequester>,
    phoneNumberText: String?,
    onUseDevicePhoneNumberClick: () -> Unit,
    isLoading: Boolean,
    showUseDevicePhone: Boolean,
    fixOffsetModifier: Modifier,
    state: PhoneHintBoxState,
    spacing: Spacing,
    sizing: Sizing,
    onValueReady: (String) -> Unit
) {
    // Persian is detected by comparing a localized display-name string with a fixed literal. case1
    // is the negation of that check, and the hint box receives it as rtl.
    val currentLanguageIsFa = stringResource(id = R.string.language_is_selected_display_name) == "پارسی"
    val case1 = !currentLanguageIsFa
    var serverMessageColor = R_color_md_theme_comment_success_foreground

    // null means no verdict yet. The value is set only as a side effect of the parsing below, and
    // only when the message has a third part.
    val isPhoneValid = remember { mutableStateOf<Boolean?>(null) }
    // Recomputed only when phoneNumberText changes, not when the language check does. "A;B;1" sets
    // isPhoneValid to true and shows B under Persian, A otherwise. "A;B" leaves isPhoneValid as it
    // was. "A" is shown whole, and null shows an empty message.
    val serverMessage = remember(phoneNumberText) {
        if (phoneNumberText == null) {
            ""
        } else if (phoneNumberText.contains(';')) {
            // "message;persian message;1" - the third part marks a valid phone
            val parts = phoneNumberText.split(';')
            if (parts.size >= 3) {
                isPhoneValid.value = parts[2] == "1"
            }
            if (parts.size >= 2 && currentLanguageIsFa) parts[1] else parts[0]
        } else {
            phoneNumberText
        }
    }

    // The caller's offset padding comes first, so the whole card, border included, moves down
    // below the icon. The last padding insets the content inside the border.
    Column(
        modifier = fixOffsetModifier
            .fillMaxWidth()
            .background((MaterialTheme.colorScheme.surface))
            .clip(MaterialTheme.shapes.medium)
            .border(
                1.sdp,
                color = MaterialTheme.colorScheme.secondary.copy(alpha = 0.3f),
                shape = MaterialTheme.shapes.medium
            )
            .padding(
                horizontal = spacing.tiny.sdp,
                vertical = spacing.medium.sdp
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Spacer(modifier = Modifier.height(spacing.giant.sdp))

        Text(
            text = stringResource(id = R.string.please_input_phone_number),
            modifier = Modifier.fillMaxWidth(),
            color = (MaterialTheme.colorScheme.onSurface).copy(alpha = 0.8f),
            fontSize = MaterialTheme.typography.bodyMedium.fontSize,
            textAlign = TextAlign.Center,
        )
        Spacer(modifier = Modifier.height(spacing.medium.sdp))

        PhoneInputFields(rtl, textFieldValues, focusRequesters, spacing, isLoading, onValueReady)

        if (showUseDevicePhone) {
            Spacer(modifier = Modifier.height(spacing.tiny.sdp))

            // The hint receives the live joined text of the boxes rather than the phone argument,
            // so its title and formatted number follow what the boxes currently hold.
            PhoneHintBox(
                textFieldValues.joinToString(separator = "") { it.value.text },
                sizing,
                spacing,
                rtl = case1,
                state, onUseDevicePhoneNumberClick
            )
            Spacer(modifier = Modifier.height(spacing.medium.sdp))

        }

        val serverMessageColorn = MaterialTheme.colorScheme.surface
        // The message container stays the plain surface colour and only the text colour carries
        // the verdict. The success colour is used for true, error at 80% alpha for false and
        // onSurface at 80% for null.
        val text = when (isPhoneValid.value) {
            true -> serverMessageColor
            false -> (MaterialTheme.colorScheme.error).copy(alpha = 0.8f)
            null -> (MaterialTheme.colorScheme.onSurface).copy(alpha = 0.8f)
        }

        ServiceMessageSection(
            serverMessage, Modifier, false,
            systemContainerColor = serverMessageColorn, systemTextColor = text

        )
    }
}

@Composable
fun UseDevicePhoneLink(spacing: Spacing, onClick: () -> Unit) {
    // The padding comes before clickable, so it lies outside the clickable area and only the text
    // itself takes taps.
    Text(
        text = stringResource(id = R.string.label_use_my_device_phone_number),
        modifier = Modifier
            .padding(
                horizontal = spacing.massive.sdp,
                vertical = spacing.extraLarge.sdp
            )
            .clickable { onClick() },
        fontSize = MaterialTheme.typography.bodySmall.fontSize,
        fontStyle = MaterialTheme.typography.bodySmall.fontStyle,
        textAlign = TextAlign.Justify
    )
}

@Composable
fun PhoneIcon(modifier: Modifier, sizing: Sizing, rtl: Boolean) {
    Box(
        modifier = modifier.wrapContentSize(),
        contentAlignment = Alignment.Center
    ) {
        val imageSize = sizing.iconSize.sdp
        // Height is fixed at sizing.iconSize and FillHeight scales the drawable to it, so the
        // width follows the drawable's aspect ratio. This measured size is what PhoneSection turns
        // into the content's top offset.
        Image(
            painter = painterResource(
                if (rtl)
                    R.drawable.iran_mobile_bg
                else
                    R.drawable.pak_mobile_bg
            ),
            contentDescription = stringResource(id = R.string.label_mobile_image),
            modifier = Modifier.height(imageSize),
            contentScale = ContentScale.FillHeight
        )
    }
}
