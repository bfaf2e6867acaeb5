/*
 * Renders a plan's services as a titled column of rounded, faintly tinted cards. ServiceList draws
 * a bold header from string resources and then emits one ServiceSection per service. For each
 * service it picks the English or Persian name from the isEnglish flag and passes the service's
 * count limit. ServiceSection wraps a ListItemRow in a thin-bordered surface that uses the theme's
 * spacing and sizing.
 */
package ir.priviLor.familybank.ui.screen.plans.components.subscription

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import ir.dravivia.sdpcompose.sdp
import ir.priviLor.familybank.R
import ir.priviLor.familybank.domain.model.response.services.get.plans.Service
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import app.composables.ListItemRow

/**
 * Takes the title and count as plain values, so the caller decides the language; the card fills
 * the width and leaves outer padding and gaps to the caller.
 */
@Composable
fun ServiceSection(
    title: String,
    count: Int
) {
    val spacing = LocalSpacing.current
    val sizing = LocalSizing.current

    Surface(
        modifier = Modifier.fillMaxWidth(),
        shape = MaterialTheme.shapes.large,
        color = MaterialTheme.colorScheme.surfaceContainerHigh.copy(alpha = 0.52f),
        tonalElevation = 0.dp,
        shadowElevation = 0.dp,
        border = BorderStroke(1.sdp, MaterialTheme.colorScheme.outline.copy(alpha = 0.08f))
    ) {
        // ListItemRow returns a composable function, and the trailing () invokes it at once so its
        // content is placed inside the surface.
        ListItemRow(
            spacing = spacing,
            sizing = sizing,
            title,
            count
        )()
    }
}

@Composable
fun ServiceList(services: List<Service>, isEnglish: Boolean) {
    val spacing = LocalSpacing.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = spacing.extraLarge.sdp)
            .padding(bottom = spacing.medium.sdp)
    ) {
        Text(
            text = stringResource(R.string.services),
            color = MaterialTheme.colorScheme.onSurface,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.labelLarge
        )
        Spacer(modifier = Modifier.height(spacing.medium.sdp))
        // spacedBy puts the gap only between cards, so a single service gets no gap, and an empty
        // list leaves just the header and spacer.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
        ) {
            // Cards appear in list order; when isEnglish is false, nameFa is shown.
            services.forEach { service ->
                ServiceSection(
                    title = if (isEnglish) service.nameEn else service.nameFa,
                    service.countLimit
                )
            }
        }
    }
}
