/*
 * Renders one of several small composable layouts from a single function object that keeps its
 * inputs in five untyped slots. Most secondary constructors fix caseIndex and place typed
 * arguments into the slots named first to fifth. The two constructors that take caseIndex leave
 * that choice to the caller. invoke switches on caseIndex and casts each slot back to the type its
 * branch expects before emitting that branch's UI. Nothing is shared or mutated between instances,
 * and each instance is meant to be built once and then invoked during composition, where it can be
 * called again on each recomposition.
 */
package app.ui.animation

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow

import com.airbnb.lottie.compose.LottieAnimatable
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieAnimationState
import com.airbnb.lottie.compose.LottieCompositionResult

import app.ui.drawer.LottieProgressProvider
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.components.ProfileAlertSection
import ir.priviLor.familybank.ui.screen.plans.components.active.CountdownDisplay
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.lottery_fund_presentation.components.ContactsAlertDialog
import ir.privilor.lottery_fund_presentation.components.contactsSearchChange
import ir.privilor.lottery_fund_presentation.components.transaction_request.ImageSelector
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.ContactsAlertDialogModel
import ir.privilor.lottery_fund_presentation.screens.add_lottery_fund_screen.components.FundPaymentMethodsEditor
import ir.privilor.lottery_fund_presentation.screens.components.lottery_fund_details_screen.LotteryFundDetailsLambdas
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon

/**
 * Composable content shared by several screens; [caseIndex] selects which content is emitted
 * and how the five captured values are interpreted.
 */
class ComposableScreenContent private constructor(
    val caseIndex: Int,
    val fourth: Any?,
    val fifth: Any?,
    val first: Any?,
    val second: Any?,
    val third: Any?,
) : @Composable () -> Unit {

    /**
     * Builds the case 8 banner: sizing and spacing go to first and second, the close callback to
     * third, and the title and subtitle strings to fourth and fifth. The parameter names repeat
     * the slot names, so the delegation call reads slot by slot.
     */
    constructor(
        first: Sizing,
        second: Spacing,
        third: () -> Unit,
        fourth: String,
        fifth: String,
    ) : this(8, fourth, fifth, first, second, third)

    /**
     * The casts here are unchecked for generic types, so a slot holding the wrong kind of value
     * fails with ClassCastException. For erased generics such as List<Pair<String, String>>, the
     * failure comes only when an element is actually read.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    override fun invoke() {
        // Values 0 through 9 each have their own branch. Any other value, including the 10 set by
        // the Spacing/ColorScheme/String/() -> Unit/Sizing constructor, falls through to the else
        // branch.
        when (caseIndex) {
            0 -> {
                // The slots go to CountdownDisplay in the order fourth, fifth, first, second,
                // third, so all five must be Strings. This case is reachable only through the
                // constructors that take caseIndex.
                CountdownDisplay(
                    fourth as String,
                    fifth as String,
                    first as String,
                    second as String,
                    third as String,
                )
            }

            1 -> {
                // This branch matches the slot types of the constructor that takes a List, two
                // Functions and a Modifier. The list in fifth becomes the first argument, first is
                // cast to a one-argument callback and second to a no-argument one.
                FundPaymentMethodsEditor(
                    fifth as List<Nothing>,
                    fourth as String,
                    first as (Any?) -> Unit,
                    second as () -> Unit,
                    third as Modifier,
                )
            }

            2 -> {
                val spacing = first as Spacing
                val colorScheme = second as ColorScheme
                val title = fourth as String
                val message = fifth as String
                val content = third as @Composable ColumnScope.() -> Unit
                // The title is drawn bold in onSurface, the message in onSurfaceVariant, and both
                // sit inside extraLarge padding on both axes.
                Column(
                    modifier = Modifier.padding(
                        horizontal = spacing.extraLarge.sdp,
                        vertical = spacing.extraLarge.sdp,
                    ),
                ) {
                    Text(
                        text = title,
                        color = colorScheme.onSurface,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(modifier = Modifier.height(spacing.extraSmall.sdp))
                    Text(
                        text = message,
                        color = colorScheme.onSurfaceVariant,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    Spacer(modifier = Modifier.height(spacing.medium.sdp))
                    // content is the ComposableLambda from the constructor that fixes case 2, cast
                    // to a ColumnScope receiver lambda. It runs as the last child of this Column,
                    // so it can use ColumnScope modifiers such as weight or align.
                    content()
                }
            }

            3 -> {
                // This branch uses fourth and fifth as the two texts, with a bare Modifier and an
                // empty trailing content block.
                ProfileAlertSection(
                    fourth as String,
                    fifth as String,
                    Modifier,
                ) {}
            }

            4 -> {
                // Unlike case 3, the modifier comes from third, and the second text is a literal
                // rather than the value in fifth.
                ProfileAlertSection(
                    fourth as String,
                    "",
                    third as Modifier,
                ) {}
            }

            5 -> {
                val model = first as ContactsAlertDialogModel
                val title = fourth as String
                val message = fifth as String
                val interactionSource = second as MutableInteractionSource
                val state = third as MutableState<String>
                // Reading state.value during composition subscribes this branch to the state, so
                // every change written through onValueChange recomposes it with the new text.
                val value = state.value
                // The callback is remembered with model as its only key. It is rebuilt when a
                // different model arrives, but for the same model it keeps the state object it
                // captured first, even if a new MutableState is passed in.
                val onValueChange = remember(model) { contactsSearchChange(model, state) }
                // The same no-op lambda is handed to clickable on every recomposition. Together
                // with indication = null, taps on the element given this modifier are consumed
                // without any ripple.
                val onClick = remember { {} }
                ContactsAlertDialog(
                    model,
                    title,
                    message,
                    value,
                    onValueChange,
                    Modifier.clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = onClick,
                    ),
                )
            }

            6 -> {
                // Only the modifier in third is used here; the first argument is null and the
                // trailing lambda does nothing.
                ImageSelector(
                    null,
                    third as Modifier,
                ) {}
            }

            7 -> {
                val spacing = fourth as Spacing
                // The case 7 constructor stores a LottieAnimatable in fifth, and it is read back
                // here through the LottieAnimationState type that LottieAnimatable implements.
                val progress = fifth as LottieAnimationState
                val primaryColor = first as ColorScheme
                val onButtonClick = second as () -> Unit
                val composition = third as LottieCompositionResult
                Column(
                    modifier = Modifier.padding(spacing.extraLarge.sdp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // composition.value stays null until the composition result resolves. The
                    // progress provider is remembered keyed on the animation state, so the same ()
                    // -> Float instance is reused across recompositions until a different state
                    // object is passed.
                    LottieAnimation(
                        composition = composition.value,
                        progress = remember(progress) { LottieProgressProvider(progress, 5) as () -> Float },
                        modifier = Modifier.size(112.sdp),
                        contentScale = ContentScale.FillWidth,
                        clipToCompositionBounds = true,
                    )
                    Spacer(modifier = Modifier.height(spacing.medium.sdp))
                    Text(
                        text = stringResource(2131757040),
                        color = primaryColor.onSurface,
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodySmall,
                    )
                    Spacer(modifier = Modifier.height(spacing.extraLarge.sdp))
                    // Only the container color is set, from primary; the content color is left to
                    // ButtonDefaults.
                    Button(
                        onClick = onButtonClick,
                        colors = ButtonDefaults.buttonColors(primaryColor.primary),
                        content = { Text(stringResource(R.string.close)) },
                    )
                }
            }

            8 -> {
                val sizing = first as Sizing
                val spacing = second as Spacing
                val onButtonClick = third as () -> Unit
                val title = fourth as String
                val subtitle = fifth as String
                // Background is applied before padding, so the gradient from primaryContainer at 42%
                // alpha to surfaceContainerLow also covers the padded area.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            Brush.horizontalGradient(
                                listOf(
                                    MaterialTheme.colorScheme.primaryContainer.copy(alpha = 0.42f),
                                    MaterialTheme.colorScheme.surfaceContainerLow,
                                ),
                            ),
                        )
                        .padding(spacing.extraLarge.sdp),
                    horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // This is a circular badge on primaryContainer. Its content is built from
                    // sizing by LotteryFundDetailsLambdas with the argument 11.
                    Surface(
                        modifier = Modifier.size(42.sdp),
                        shape = CircleShape,
                        color = MaterialTheme.colorScheme.primaryContainer,
                        content = LotteryFundDetailsLambdas(sizing, 11) as @Composable () -> Unit,
                    )
                    // Weight 1f with fill takes all the width left after the badge, the close
                    // button and the medium gaps. A long subtitle therefore ellipsizes on one line
                    // instead of pushing the close button out of the row.
                    Column(modifier = Modifier.weight(1f, fill = true)) {
                        Text(
                            text = title,
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            style = MaterialTheme.typography.labelLarge,
                        )
                        Text(
                            text = subtitle,
                            fontWeight = FontWeight.Bold,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = MaterialTheme.typography.bodyLarge,
                        )
                    }
                    // The close click calls the callback from the third slot directly.
                    IconButton(
                        onClick = onButtonClick,
                        content = { Icon(Icons.Filled.Close, contentDescription = null) },
                    )
                }
            }

            9 -> {
                // The case 9 constructor passes first as a ComposableLambda and second and third
                // as List<*>. The element types are unchecked casts, so a wrong element type
                // surfaces only when a pair is destructured or a color is read.
                val spacing = fifth as Spacing
                val secondaryColor = fourth as String
                val featuresColumn = first as @Composable () -> Unit
                val features = second as List<Pair<String, String>>
                val dynamicColorMap = third as List<Color>
                Column(
                    modifier = Modifier.padding(
                        horizontal = spacing.extraLarge.sdp,
                        vertical = spacing.medium.sdp,
                    ),
                    verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                    horizontalAlignment = Alignment.Start,
                ) {
                    // secondaryColor holds the heading text, not a color. It is drawn bold above
                    // the caller's featuresColumn content.
                    Text(
                        text = secondaryColor,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.labelLarge,
                    )
                    featuresColumn()
                    // Every feature column has weight 1f, so two features split the width in
                    // halves and three in thirds. An empty list leaves an empty row.
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
                        verticalAlignment = Alignment.Top,
                    ) {
                        // At most three features are shown side by side
                        features.take(3).forEachIndexed { index, (secondaryLabel, mainLabel) ->
                            Column(modifier = Modifier.weight(weight = 1f, fill = true)) {
                                // Each pair is destructured as (secondaryLabel, mainLabel), but
                                // mainLabel is drawn on top, so ("Fee", "5%") shows "5%" above
                                // "Fee". The color falls back to onSurface when
                                // dynamicColorMap is shorter than the index; with two colors, the
                                // third feature uses q.
                                Text(
                                    text = mainLabel,
                                    color = dynamicColorMap.getOrElse(index) { MaterialTheme.colorScheme.onSurface },
                                    fontWeight = FontWeight.Bold,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = MaterialTheme.typography.labelLarge,
                                )
                                // The secondary label may wrap to two lines before it ellipsizes,
                                // while the main label above it is held to one line.
                                Text(
                                    text = secondaryLabel,
                                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 2,
                                    style = MaterialTheme.typography.labelSmall,
                                )
                            }
                        }
                    }
                }
            }

            else -> {
                // This branch handles case 10 and any unlisted index. Its slot layout matches the
                // constructor that sets 10: spacing in fifth, ColorScheme in first, title in
                // fourth, dismiss callback in second and Sizing in third.
                val spacing = fifth as Spacing
                val colorScheme = first as ColorScheme
                val title = fourth as String
                val onDismissRequest = second as () -> Unit
                val sizing = third as Sizing
                Column(
                    modifier = Modifier.fillMaxWidth().padding(spacing.extraLarge.sdp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        text = title,
                        color = colorScheme.onSurface,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.bodyMedium,
                    )
                    Spacer(modifier = Modifier.height(spacing.medium.sdp))
                    // The corner radius comes from sizing.cornerRadius, so the button's rounding
                    // follows the shared Sizing values rather than the default button shape.
                    val shape = RoundedCornerShape(sizing.cornerRadius.sdp)
                    Button(
                        onClick = onDismissRequest,
                        shape = shape,
                        colors = ButtonDefaults.buttonColors(colorScheme.primary, colorScheme.onPrimary),
                        content = { Text(stringResource(R.string.close)) },
                    )
                }
            }
        }
    }

    /**
     * Builds case 2: the title and message land in fourth and fifth, and the composable block
     * lands in third, which invoke runs inside the Column.
     */
    constructor(
        first: Spacing,
        second: ColorScheme,
        fourth: String,
        fifth: String,
        third: ComposableLambda,
    ) : this(2, fourth, fifth, first, second, third)

    /**
     * Builds the case 10 dialog body, which the else branch of invoke draws as a centered title
     * above a rounded close button.
     */
    constructor(
        fifth: Spacing,
        first: ColorScheme,
        fourth: String,
        second: () -> Unit,
        third: Sizing,
    ) : this(10, fourth, fifth, first, second, third)

    /**
     * Builds case 7: spacing, animation state, color scheme, click callback and composition result
     * go to fourth, fifth, first, second and third.
     */
    constructor(
        fourth: Spacing,
        sizing: Sizing,
        fifth: LottieAnimatable,
        first: ColorScheme,
        second: () -> Unit,
        third: LottieCompositionResult,
    ) : this(7, fourth, fifth, first, second, third)

    /**
     * Builds case 9: the heading string goes in fourth, spacing in fifth, the extra composable in
     * first, the label pairs in second and the colors in third.
     */
    constructor(
        fifth: Spacing,
        fourth: String,
        first: ComposableLambda,
        second: List<*>,
        third: List<*>,
    ) : this(9, fourth, fifth, first, second, third)

    /**
     * Builds case 5. The MutableState should hold a String, because invoke casts it to
     * MutableState<String> and passes its value to ContactsAlertDialog.
     */
    constructor(
        first: ContactsAlertDialogModel,
        fourth: String,
        fifth: String,
        second: MutableInteractionSource,
        third: MutableState<*>,
    ) : this(5, fourth, fifth, first, second, third)

    /**
     * Lets the caller choose caseIndex with untyped slots. The caller must therefore place values
     * of exactly the types that the chosen branch casts to.
     */
    constructor(
        fourth: Any?,
        fifth: Any?,
        first: Any?,
        second: Any?,
        third: Any?,
        changed: Int,
        caseIndex: Int,
    ) : this(caseIndex, fourth, fifth, first, second, third)

    /**
     * The parameter types fit the slots that case 1 reads, but caseIndex still comes from the
     * caller, so passing another index makes a different branch cast these values.
     */
    constructor(
        fifth: List<*>,
        fourth: String,
        first: Function<*>,
        second: Function<*>,
        third: Modifier,
        changed: Int,
        caseIndex: Int,
    ) : this(caseIndex, fourth, fifth, first, second, third)
}
