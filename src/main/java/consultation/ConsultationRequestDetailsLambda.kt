/*
 * Draws a dialog card for one consultation request as a composable lambda. Callers pass sizing and
 * spacing tokens, the item's list position, the layout direction, an optional time pair and a
 * language flag. A single Column stacks a title, a numbered header with category and date, a
 * type-and-schedule row, an optional description, the expert call time, the status, an optional
 * consultant block and the action buttons. Branches compare model.item.type and model.item.status
 * with fixed strings such as "Call", "Text", "Pending" and "Active", so any other value falls into
 * the else paths. Only timePair's first value is read, for the day label, and clicks go to the
 * model's onDismiss and onYesClick callbacks.
 */
package consultation

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import ir.dravivia.sdpcompose.sdp
import ir.privilor.consultation_presentation.models.ConsultationCategory
import ir.privilor.consultation_presentation.models.ConsultationRequestDetailsAlertModel
import ir.privilor.consultation_presentation.models.ConsultationType
import ir.privilor.consultation_presentation.R
import ir.privilor.core.mapper.millisSecToDate
import ir.privilor.core.mapper.millisSecToDay
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.mapper.toHourString

/**
 * The lambda remembers nothing; each recomposition reads everything again from its parameters, so
 * the card changes only when the caller recomposes it with new values.
 */
val ConsultationRequestDetailsLambda: @Composable
(sizing: Sizing,
 spacing: Spacing,
 model: ConsultationRequestDetailsAlertModel,
 position: Int,
 layoutDirection: LayoutDirection,
 timePair: Pair<Long,Long>?,
 isEnglish: Boolean) ->Unit
= { sizing, spacing, model, position, layoutDirection, timePair, isEnglish->
	Surface(
		modifier = Modifier
			.sizeIn(minWidth = sizing.dialogMinWidth.sdp, maxWidth = sizing.dialogMaxWidth.sdp)
			.padding(horizontal = spacing.extraLarge.sdp),
		shape = MaterialTheme.shapes.medium,
		color = MaterialTheme.colorScheme.surface,
		shadowElevation = spacing.elevation.sdp
	) {
		Column {
			Spacer(Modifier.height(spacing.large.sdp))
			Text(
				"${stringResource(R.string.consultation_request_details)}",
				modifier = Modifier.padding(spacing.large.sdp),
				fontWeight = FontWeight.Bold,
				style = MaterialTheme.typography.titleLarge
			)
			Spacer(Modifier.height(spacing.large.sdp))
			Row(
				modifier = Modifier
					.padding(horizontal = spacing.medium.sdp)
					.fillMaxWidth(),
				horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
				verticalAlignment = Alignment.CenterVertically
			) {
				Surface(
					shape = MaterialTheme.shapes.medium,
					color = MaterialTheme.colorScheme.secondaryContainer.copy(alpha = .5f),
					tonalElevation = spacing.extraSmall.sdp
				) {
					// The position is shown one-based, so position 0 appears as "1".
					Text(
						"${position + 1}",
						modifier = Modifier.padding(spacing.small.sdp),
						style = MaterialTheme.typography.titleLarge
					)
				}
				// Weight 1f gives this column all the width left after the number badge and the
				// row spacing.
				Column(modifier = Modifier.weight(1f)) {
					// The lookup matches the enum constant whose name equals model.item.category
					// exactly; with no match, category is null and R.string.empty is shown.
					val category =
						ConsultationCategory.entries.find { it.name == model.item.category }
					Text(
						stringResource(category?.titleRes ?: R.string.empty),
						style = MaterialTheme.typography.titleLarge
					)
					Spacer(Modifier.height(spacing.extraSmall.sdp))
					// millisSecToDate works on a String, so the date goes through toString()
					// first.
					val date = model.item.date.toString().millisSecToDate()
					Text(
						date,
						color = MaterialTheme.colorScheme.onSurface.copy(alpha = .5f),
						style = MaterialTheme.typography.bodyLarge
					)
				}
			}
			Spacer(Modifier.height(spacing.medium.sdp))
			Row(
				modifier = Modifier.padding(horizontal = spacing.medium.sdp),
				horizontalArrangement = Arrangement.spacedBy(spacing.small.sdp),
				verticalAlignment = Alignment.CenterVertically
			) {
				// "Call" and every type other than "Text" get the call drawable; the raw type
				// string is used as the content description.
				Icon(
					painterResource(
						when (model.item.type) {
							"Call" -> R.drawable.baseline_call_24
							"Text" -> R.drawable.baseline_message_24
							else -> R.drawable.baseline_call_24
						}
					),
					model.item.type,
					// Mirror the icon in right-to-left layouts
					modifier = Modifier
						.size(sizing.iconSize.sdp)
						.scale(
							scaleX = if (layoutDirection == LayoutDirection.Rtl) -1f else 1f,
							scaleY = 1f
						),
					tint = MaterialTheme.colorScheme.primary
				)
				// "Text" and any unrecognised type use the Text title, while the icon above falls
				// back to the call drawable, so an unknown type pairs the call icon with the Text
				// label.
				Text(
					"${
						when (model.item.type) {
							"Call" -> stringResource(ConsultationType.Call.titleRes)
							"Text" -> stringResource(ConsultationType.Text.titleRes)
							else -> stringResource(ConsultationType.Text.titleRes)
						}
					}",
					style = MaterialTheme.typography.bodyLarge
				)
				VerticalDivider(
					modifier = Modifier
						.padding(horizontal = spacing.small.sdp)
						.height(spacing.extraLarge.sdp)
				)
				// Four outcomes: a "Call" with a callTime and status Pending or Active shows the
				// day and hour range; a "Call" with a callTime but another status shows
				// deleted_request; any other item that is Pending or Active shows soon; the rest
				// show without_call_time. For example, type "Text" with status "Closed" gives
				// without_call_time.
				if (model.item.callTime != null && model.item.type == "Call") {
					if (model.item.status == "Pending" || model.item.status == "Active") {
						// The let binds a local non-null callTime, so the hour fields below can be
						// read without further null checks.
						model.item.callTime?.let { callTime ->
							Text(
								timePair?.first.toString().millisSecToDay(),
								style = MaterialTheme.typography.bodyLarge
							)
							VerticalDivider(
								modifier = Modifier
									.padding(horizontal = spacing.small.sdp)
									.height(spacing.extraLarge.sdp)
							)
							// Both ends of the range are formatted by toHourString and placed in
							// the three_collon_three string; the text is kept to one line and
							// ellipsized.
							Text(
								stringResource(
									R.string.three_collon_three,
									callTime.fromHour.toHourString(),
									callTime.toHour.toHourString()
								),
								overflow = TextOverflow.Ellipsis,
								maxLines = 1,
								style = MaterialTheme.typography.bodyLarge
							)
						}
					} else Text(
						stringResource(R.string.deleted_request),
						style = MaterialTheme.typography.bodyLarge
					)
				} else {
					if (model.item.status == "Pending" || model.item.status == "Active") {
						Text(
							stringResource(R.string.soon),
							style = MaterialTheme.typography.bodyLarge
						)
					} else Text(
						stringResource(R.string.without_call_time),
						style = MaterialTheme.typography.bodyLarge
					)
				}
			}
			// The description block appears only when the description has a non-whitespace
			// character, and the text is cut to four lines.
			if (model.item.description.isNotBlank()) {
				Spacer(Modifier.height(spacing.small.sdp))
				Divider()
				Spacer(Modifier.height(spacing.small.sdp))
				Text(
					stringResource(R.string.your_description),
					modifier = Modifier.padding(horizontal = spacing.medium.sdp),
					color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
					style = MaterialTheme.typography.bodyLarge
				)
				Text(
					model.item.description,
					modifier = Modifier.padding(horizontal = spacing.medium.sdp),
					overflow = TextOverflow.Ellipsis,
					maxLines = 4,
					style = MaterialTheme.typography.bodyMedium
				)
			}

			// Expert
			Spacer(Modifier.height(spacing.small.sdp))
			Divider()
			Spacer(Modifier.height(spacing.small.sdp))
			Text(
				stringResource(R.string.expert_call_time),
				modifier = Modifier.padding(horizontal = spacing.medium.sdp),
				color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
				style = MaterialTheme.typography.bodyLarge
			)
			// For "Text" the expert time is always as_soon_as_possible. For other types the line
			// appears only with a non-null callTime; otherwise the heading stands with nothing
			// under it.
			if (model.item.type == "Text") {
				Text(
					stringResource(R.string.as_soon_as_possible),
					modifier = Modifier.padding(horizontal = spacing.medium.sdp),
					overflow = TextOverflow.Ellipsis,
					maxLines = 4,
					style = MaterialTheme.typography.bodyMedium
				)
			} else model.item.callTime?.let { callTime ->
				Text(
					stringResource(
						R.string.expert_time,
						timePair?.first.toString().millisSecToDay(),
						callTime.fromHour.toHourString(),
						callTime.toHour.toHourString()
					),
					modifier = Modifier.padding(horizontal = spacing.medium.sdp),
					style = MaterialTheme.typography.bodyMedium
				)
			}


			//Activity
			Spacer(Modifier.height(spacing.small.sdp))
			Divider()
			Spacer(Modifier.height(spacing.small.sdp))
			Text(
				stringResource(R.string.state),
				modifier = Modifier.padding(horizontal = spacing.medium.sdp),
				color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
				style = MaterialTheme.typography.bodyLarge
			)
			Text(
				with(model.item.status) {
					// "Closed" puts the formatted closedAt date into closed_request, or the
					// open_indicator text when closedAt is null; any status not listed shows
					// open_indicator on its own.
					when (this) {
						"Active" -> stringResource(R.string.active_request)
						"Pending" -> stringResource(R.string.pending_request)
						"Cancelled" -> stringResource(R.string.canceled_request)
						"Closed" -> stringResource(
							R.string.closed_request,
							model.item.closedAt?.let { it.toString().millisSecToDate() } ?: stringResource(
								R.string.open_indicator
							)
						)

						else -> stringResource(R.string.open_indicator)
					}
				},
				modifier = Modifier.padding(horizontal = spacing.medium.sdp),
				style = MaterialTheme.typography.bodyMedium
			)

			// Appointed Consultant
			if (!(
						model.item.consultant == null &&
								model.item.callTime?.consultant == null)
			) {
				// Reached when at least one of item.consultant and item.callTime?.consultant is
				// non-null.
				Spacer(Modifier.height(spacing.small.sdp))
				Divider()
				Spacer(Modifier.height(spacing.small.sdp))
				Text(
					stringResource(R.string.appointed_consultant),
					modifier = Modifier.padding(horizontal = spacing.medium.sdp),
					color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
					style = MaterialTheme.typography.bodyLarge
				)
				Row(
					modifier = Modifier
						.padding(horizontal = spacing.medium.sdp)
						.padding(bottom = spacing.small.sdp),
					horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp),
					verticalAlignment = Alignment.CenterVertically
				) {
					// An item consultant without fullImageUrl, and with no callTime consultant,
					// gets the name and description but no avatar circle.
					if (model.item.consultant?.fullImageUrl != null || model.item.callTime?.consultant != null
					) {
						Surface(
							modifier = Modifier.size(sizing.avatarSize.sdp),
							shape = RoundedCornerShape(50)
						) {
							// The composable returned for the model is invoked directly with the
							// current composer and 0 as its changed flags, inside a surface
							// clipped to a circle by the 50 percent corner shape.
							ConsultationRequestDetailsContent(model)(currentComposer, 0)
						}
					}
					Column {
						Text(
							text = if (isEnglish) {
								// The item's own consultant wins over the callTime consultant;
								// with neither name present the text is empty. isEnglish picks the
								// En or Fa field.
								model.item.consultant?.nameEn
									?: model.item.callTime?.consultant?.nameEn ?: ""
							} else {
								model.item.consultant?.nameFa
									?: model.item.callTime?.consultant?.nameFa ?: ""
							},
							modifier = Modifier,
							overflow = TextOverflow.Ellipsis,
							maxLines = 1,
							style = MaterialTheme.typography.bodyMedium
						)
						Text(
							text = if (isEnglish) {
								// Same order as the name: the item consultant first, then the
								// callTime consultant, then an empty string.
								model.item.consultant?.descriptionEn
									?: model.item.callTime?.consultant?.descriptionEn ?: ""
							} else {
								model.item.consultant?.descriptionFa
									?: model.item.callTime?.consultant?.descriptionFa ?: ""
							},
							modifier = Modifier,
							overflow = TextOverflow.Ellipsis,
							maxLines = 1,
							style = MaterialTheme.typography.bodyLarge
						)
					}
				}
			}


			// Alignment.End follows the layout direction, so in right-to-left layouts the buttons
			// sit on the left.
			Row(
				modifier = Modifier
					.align(Alignment.End)
					.padding(spacing.medium.sdp),
				horizontalArrangement = Arrangement.spacedBy(spacing.medium.sdp)
			) {
				// The close button passes model.onDismiss straight through as its handler.
				TextButton(onClick = model.onDismiss) {
					Text(stringResource(R.string.close))
				}
				// The chat is offered only for the same open statuses that show a live schedule
				// above (this version's model opens it where another version cancelled the request).
				if (model.item.status == "Active" ||
					model.item.status == "Pending"
				) {
					Button(onClick = model.onYesClick) {
						Text(stringResource(R.string.consultation_chat))
					}
				}
			}


		}
	}
}
