/*
 * Shows a plan's price, an optional discount with its percentage and a live countdown, and a
 * button to add the subscription. PriceAndSubscriptionSection parses the price strings as whole
 * numbers and decides once whether a discount applies. It passes that decision both to
 * DiscountBadge, which strikes through the original price, and to CountdownSection, which turns
 * the caller's clock state and endTime into days, hours, minutes and seconds. The clock value and
 * endTime must be in the same unit for the countdown to be right. SubscribeButton is a separate
 * button whose visibility and enabled state the caller sets directly.
 */
package ir.priviLor.familybank.ui.screen.plans.components.subscription

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import ir.priviLor.familybank.R
import ir.priviLor.familybank.ui.model.plans.CountdownTime
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing

/**
 * Draws nothing unless there is a discount and a positive endTime. An endTime of zero or less
 * counts as no deadline.
 */
@Composable
fun CountdownSection(
    hasDiscount: Boolean,
    endTime: Long,
    now: State<Number>,
) {
    if (hasDiscount && endTime > 0L) {
        // Reading now.value here subscribes this composable to the state, so each tick recomposes
        // it. The conversion to Long drops any fraction.
        val nowSeconds = now.value.toLong()
        // The split is keyed on both values, so it is recomputed only when the clock or the
        // deadline changes.
        val countdownTime = remember(nowSeconds, endTime) {
            // Splits the remaining seconds into days, hours, minutes and seconds
            if (nowSeconds < endTime) {
                val remaining = endTime - nowSeconds
                if (remaining <= 0L) {
                    CountdownTime(0, 0, 0, 0)
                } else {
                    // Example: a remaining value of 90061 gives 1 day (90061 / 86400). The
                    // leftover 3661 gives 1 hour, then 61 gives 1 minute, and 1 second remains.
                    CountdownTime(
                        (remaining / 86400).toInt(),
                        (remaining % 86400 / 3600).toInt(),
                        (remaining % 3600 / 60).toInt(),
                        (remaining % 60).toInt(),
                    )
                }
            } else {
                // Once the deadline has passed, null hides both the clock and its spacer instead
                // of showing zeros.
                null
            }
        }

        if (countdownTime != null) {
            val spacing = LocalSpacing.current
            Spacer(modifier = Modifier.height(spacing.medium.sdp))
            CountdownClock(time = countdownTime)
        }
    }
}

@Composable
private fun CountdownClock(time: CountdownTime) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.errorContainer.copy(alpha = 0.2f),
        border = BorderStroke(
            sizing.sdp1.sdp,
            MaterialTheme.colorScheme.error.copy(alpha = 0.08f)
        ),
    ) {
        // Each field is padded to two digits, so 1 day, 2 hours, 3 minutes and 4 seconds reads
        // 01:02:03:04. A day count above 99 simply prints more digits.
        Text(
            text = "%02d:%02d:%02d:%02d".format(time.days, time.hours, time.minutes, time.seconds),
            modifier = Modifier
                .fillMaxWidth()
                .padding(spacing.medium.sdp),
            color = MaterialTheme.colorScheme.error,
            style = MaterialTheme.typography.titleMedium,
            textAlign = TextAlign.Center,
        )
    }
}

@Composable
fun PriceAndSubscriptionSection(
    isActive: Boolean,
    originalPrice: String,
    discountedPrice: String?,
    endTime: Long,
    countdownClock: State<Number>,
    subscribed: Boolean,
    canAdd: Boolean,
    onAddSubscriptionClick: () -> Unit,
) {
    val spacing = LocalSpacing.current

    // A price string that does not parse as a whole number becomes 0 here, which makes hasDiscount
    // false. The raw strings, not the parsed numbers, are what get displayed.
    val originalPriceLong = originalPrice.toLongOrNull() ?: 0L
    val discountedPriceLong = discountedPrice?.toLongOrNull()

    // A discount counts only if the discounted price parses, is above zero and is strictly below
    // the original. An equal or higher value is treated as no discount.
    val hasDiscount = discountedPriceLong != null &&
            discountedPriceLong > 0L &&
            discountedPriceLong < originalPriceLong

    val showDiscountedPrice = if (hasDiscount) discountedPrice else null

    // Integer division truncates, so an original of 150000 and a discounted price of 100000 give
    // 50000 * 100 / 150000 = 33. The !! relies on hasDiscount already having checked for non-null.
    val discountPercent = if (hasDiscount && originalPriceLong > 0L) {
        ((originalPriceLong - discountedPriceLong!!) * 100 / originalPriceLong).toInt()
    } else 0


    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.extraLarge.sdp)
            .padding(top = spacing.medium.sdp, bottom = spacing.extraLarge.sdp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
        ) {
            // weight(1f) lets the badge fill whatever width the button leaves in the row.
            DiscountBadge(
                discountPercent = discountPercent,
                modifier = Modifier.weight(1f),
                originalPrice = originalPrice,
                discountedPrice = showDiscountedPrice
            )

            AddSubscriptionButton(subscribed, canAdd, onAddSubscriptionClick)
        }

        // Receives the same hasDiscount flag, so the timer appears only when the badge is showing
        // a discounted price.
        CountdownSection(hasDiscount, endTime, countdownClock)

        Spacer(modifier = Modifier.height(spacing.tiny.sdp))
        Text(
            text = stringResource(R.string.all_prices_include_vat),
            modifier = Modifier
                .align(Alignment.CenterHorizontally),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.labelMedium,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
        )
    }
}

@Composable
private fun DiscountBadge(
    discountPercent: Int,
    originalPrice: String,
    discountedPrice: String?,
    modifier: Modifier
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    Surface(
        modifier = modifier,
        shape = MaterialTheme.shapes.extraLarge,
        color = MaterialTheme.colorScheme.surfaceContainerLow,
        tonalElevation = spacing.extraTiny.sdp,
        border = BorderStroke(
            sizing.sdp1.sdp,
            MaterialTheme.colorScheme.outline.copy(alpha = 0.1f)
        ),
    ) {
        Column(
            modifier = Modifier.padding(spacing.medium.sdp),
            verticalArrangement = Arrangement.spacedBy(spacing.extraTiny.sdp),
        ) {
            // The struck-through original price appears only when a discounted price is passed in.
            // Otherwise only the original price is shown, in the main style.
            if (discountedPrice != null) {
                Text(
                    text = originalPrice,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    style = MaterialTheme.typography.labelMedium,
                    textDecoration = TextDecoration.LineThrough,
                )
            }
            Text(
                text = discountedPrice ?: originalPrice,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.Bold,
            )
            // The percentage is hidden at zero. That includes a very small discount that
            // truncation reduces to 0.
            if (discountPercent > 0) {
                Text(
                    text = "$discountPercent%",
                    color = MaterialTheme.colorScheme.error,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}

@Composable
private fun AddSubscriptionButton(
    subscribed: Boolean,
    canAdd: Boolean,
    onClick: () -> Unit
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current
    // The button is disabled when already subscribed or when canAdd is false. While subscribed it
    // still shows the subscribed label, in the disabled colors.
    Button(
        onClick = onClick,
        modifier = Modifier.height(sizing.sdp48.sdp),
        enabled = !subscribed && canAdd,
        shape = MaterialTheme.shapes.extraLarge,
        colors = ButtonDefaults.buttonColors(
            containerColor = MaterialTheme.colorScheme.primary,
            contentColor = MaterialTheme.colorScheme.onPrimary,
            disabledContainerColor = MaterialTheme.colorScheme.surfaceContainerHighest,
            disabledContentColor = MaterialTheme.colorScheme.onSurfaceVariant,
        ),
        elevation = ButtonDefaults.buttonElevation(defaultElevation = spacing.extraTiny.sdp),
        contentPadding = PaddingValues(spacing.extraLarge.sdp)
    ) {
        Text(
            text = stringResource(if (subscribed) R.string.subscribed else R.string.add_subscription),
            style = MaterialTheme.typography.labelLarge,
        )
    }
}

/** The subscribe button in PriceAndSubscriptionLambda's shape: shown while visible, enabled as given. */
@Composable
fun SubscribeButton(modifier: Modifier, enabled: Boolean, visible: Boolean, onClick: () -> Unit) {
    // When not visible, nothing is emitted, so the button takes no space. Unlike
    // AddSubscriptionButton, it always shows the add label and uses the caller's modifier and the
    // default colors.
    if (visible) {
        Button(onClick = onClick, modifier = modifier, enabled = enabled, shape = MaterialTheme.shapes.extraLarge) {
            Text(stringResource(R.string.add_subscription), style = MaterialTheme.typography.labelLarge)
        }
    }
}
