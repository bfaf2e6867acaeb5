/*
 * Builds the body of a consultation request card as a lambda that runs inside a Compose Column. A
 * header row shows a one-based position badge, the category title with a formatted date, and a
 * status chip coloured through statusColor. A second row shows the consultation type, then
 * scheduling text chosen from the status, the type and callTime. An optional description block and
 * an optional consultant block follow, each set off by a divider. Status, category and type arrive
 * as strings and are matched against enum entry names, with a not-specified label or a default
 * used when nothing matches.
 */
package consultation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import ir.dravivia.sdpcompose.sdp
import ir.privilor.consultation_domain.model.response.consultation_request.get.ConsultationRequest
import ir.privilor.consultation_presentation.R
import ir.privilor.consultation_presentation.models.ConsultationCategory
import ir.privilor.consultation_presentation.models.ConsultationStatus
import ir.privilor.consultation_presentation.models.ConsultationType
import ir.privilor.consultation_presentation.ui.section.list.components.statusColor
import ir.privilor.core.mapper.toDate
import ir.privilor.core.mapper.toFullDate
import ir.privilor.core_ui.Sizing
import ir.privilor.core_ui.Spacing
import ir.privilor.core_ui.mapper.toHourString

/**
 * Returns a Column-scoped composable lambda instead of being composable itself, so the caller
 * passes the result as the content of a Column-based container. Only the first element of
 * dateMillis is ever read, and dateMillis may be null.
 */
fun consultationRequestCardContent(
	spacing: Spacing,
	request: ConsultationRequest,
	sizing: Sizing,
	isInverted: Boolean,
	index: Int,
	layoutDirection: LayoutDirection,
	dateMillis: Pair<Long, *>?,
	useEnglish: Boolean,
): @Composable ColumnScope.() -> Unit = {
	with(spacing) {
		// The two with blocks put the spacing and sizing members in scope, which is how bare names
		// such as smallMedium, tiny, extraTiny and giant resolve below.
		with(sizing) {
			
			val consultationRequest = request
			
			Row(
				modifier = Modifier
					.padding(top = smallMedium.sdp)
					.padding(horizontal = smallMedium.sdp)
					.fillMaxWidth(),
				verticalAlignment = Alignment.CenterVertically,
				horizontalArrangement = Arrangement.spacedBy(smallMedium.sdp)
			) {
				
				Surface(
					shape = MaterialTheme.shapes.medium,
					color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.5f),
					tonalElevation = extraTiny.sdp,
				) {
					// Leading badge showing the request's position in the list
					Box(
						modifier = Modifier
							.padding(extraTiny.sdp)
							.size(sizing.medium.sdp),
						contentAlignment = Alignment.Center
					) {
						// index is zero-based, so index 0 shows "1" and index 4 shows "5".
						Text(
							text = (index + 1).toString(),
							style = MaterialTheme.typography.labelMedium,
						)
					}
				}
				
				Column(
					modifier = Modifier.weight(1f, fill = true),
				) {
					
					// The category string must equal an enum entry name exactly, including case;
					// any other value, such as an unknown category, shows not_specified.
					Text(
						text = stringResource(
							id = (ConsultationCategory.entries.find { it.name == consultationRequest.category })?.titleRes
								?: R.string.not_specified
						),
						style = MaterialTheme.typography.bodyMedium,
					)
					
					Spacer(modifier = Modifier.height(extraTiny.sdp))
					
					// The date is turned into its string form before being handed to toDate for
					// display formatting.
					Text(
						text = consultationRequest.date.toString()
							.toDate(),
						color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f),
						style = MaterialTheme.typography.labelLarge,
					)
				}
				
				// The chip is aligned to the top of the row rather than centred, so it stays at
				// the top when the middle column grows taller.
				Box(
					modifier = Modifier
						.align(
							Alignment.Top
						)
						.clip(MaterialTheme.shapes.small)
						.background(
							statusColor(consultationRequest.status, isInverted)
						)
						.padding(tiny.sdp),
				) {
					
					Row {
						
						// Active, Closed and any unrecognised status all use the check icon. The
						// tint passes !isInverted so the foreground gets the opposite colour
						// variant from the chip background, which uses isInverted.
						Icon(
							modifier = Modifier.size(sizing.medium.sdp),
							imageVector = when (consultationRequest.status) {
								"Pending" -> Icons.Default.DateRange
								"Active" -> Icons.Default.Check
								"Closed" -> Icons.Default.Check
								"Cancelled" -> Icons.Default.Close
								else -> Icons.Default.Check
							},
							tint = statusColor(consultationRequest.status, !isInverted),
							contentDescription = consultationRequest.status,
						)
						
						Spacer(
							modifier = Modifier.width(
								extraTiny.sdp
							)
						)
						
						// Uses the same exact-name lookup as the category; an unmatched status
						// shows not_specified while keeping whatever colour statusColor gives it.
						Text(
							text = stringResource(
								id = (ConsultationStatus.entries.find { it.name == consultationRequest.status })?.titleRes
									?: R.string.not_specified,
							),
							style = MaterialTheme.typography.labelMedium,
							color = statusColor(consultationRequest.status, !isInverted)
						)
					}
				}
			}
			
			/**Type**/
			Spacer(modifier = Modifier.height(smallMedium.sdp))
			
			Row(
				modifier = Modifier.padding(
					horizontal = smallMedium.sdp
				),
				verticalAlignment = Alignment.CenterVertically,
				horizontalArrangement = Arrangement.spacedBy(tiny.sdp)
			) {
				// Call and every unrecognised type use ic_call, and Text uses ic_user_outline. In
				// right-to-left layouts, scaleX of -1 mirrors the icon horizontally.
				Icon(
					painter = painterResource(
						id = when (consultationRequest.type) {
							ConsultationType.Call.name -> R.drawable.ic_call
							ConsultationType.Text.name -> R.drawable.ic_user_outline
							else -> R.drawable.ic_call
						}
					),
					tint = MaterialTheme.colorScheme.primary,
					contentDescription = consultationRequest.type,
					modifier = Modifier
						.size(sizing.typeIcon.sdp)
						.scale(
							scaleX = if (layoutDirection == LayoutDirection.Rtl) -1f else 1f,
							scaleY = 1f
						),
				)
				
				// Only the Call type gets the call label; Text and any other value get the chat
				// label.
				Text(
					text = when (consultationRequest.type) {
						ConsultationType.Call.name -> stringResource(id = R.string.consultation_call)
						ConsultationType.Text.name -> stringResource(id = R.string.consultation_chat)
						else -> stringResource(id = R.string.consultation_chat)
					},
					style = MaterialTheme.typography.labelLarge,
				)
				
				VerticalDivider(
					modifier = Modifier
						.padding(horizontal = tiny.sdp)
						.height(giant.sdp)
				)
				
				// The schedule area has three outcomes. For a Call request with callTime set and
				// status Pending or Active, it shows the date, a divider and a time slot. For the
				// same request with any other status, such as Closed, it shows the not-approved
				// text. Otherwise, for example a Text request or a missing callTime, the status
				// alone chooses between the to-be-decided text and the not-scheduled text.
				if (consultationRequest.callTime != null && consultationRequest.type == ConsultationType.Call.name) {
					if (consultationRequest.status == "Pending" || consultationRequest.status == "Active") {
						// This date comes from the first element of dateMillis, not from
						// request.date as in the header. It is converted to a string and then
						// formatted by toFullDate.
						Text(
							text = dateMillis?.first.toString()
								.toFullDate(),
							style = MaterialTheme.typography.labelLarge,
						)
						
						VerticalDivider(
							modifier = Modifier
								.padding(horizontal = tiny.sdp)
								.height(giant.sdp)
						)
						
						// The callTime!! calls depend on the null check in the enclosing if. Each
						// hour is formatted by toHourString and substituted into the _time_slot
						// format string as the start and end of the slot.
						Text(
							text = stringResource(
								id = R.string._time_slot,
								consultationRequest.callTime!!.fromHour.toHourString(),
								consultationRequest.callTime!!.toHour.toHourString(),
							),
							style = MaterialTheme.typography.labelLarge,
						)
						
					} else {
						Text(
							text = stringResource(id = R.string.request_not_approved___),
							style = MaterialTheme.typography.labelLarge
						)
					}
					
				} else {
					// Pending and Active requests without a usable call time are shown as still to
					// be scheduled; every other status is shown as not scheduled.
					when (consultationRequest.status) {
						
						"Pending", "Active" -> Text(
							text = stringResource(id = R.string.schedule_time_TBD),
							style = MaterialTheme.typography.labelLarge
						)
						
						else -> {
							Text(
								text = stringResource(id = R.string.request_not_scheduled),
								style = MaterialTheme.typography.labelLarge
							)
						}
						
					}
				}
			}
			
			// A blank description, including one that is only whitespace, hides the whole block
			// together with its divider. A long description is cut to a single ellipsized line.
			if (consultationRequest.description.isNotBlank()) {
				Spacer(modifier = Modifier.height(tiny.sdp))
				HorizontalDivider()
				Spacer(modifier = Modifier.height(tiny.sdp))
				
				Text(
					modifier = Modifier.padding(horizontal = smallMedium.sdp),
					text = stringResource(id = R.string.your_description),
					style = MaterialTheme.typography.labelLarge,
					color = MaterialTheme.colorScheme.onSurface.copy(alpha = 0.5f)
				)
				
				Text(
					text = consultationRequest.description,
					modifier = Modifier.padding(horizontal = smallMedium.sdp),
					style = MaterialTheme.typography.bodySmall,
					overflow = TextOverflow.Ellipsis,
					maxLines = 1
				)
			}
			
			// The consultant block appears when a consultant is attached either directly to the
			// request or through its callTime.
			if (consultationRequest.consultant != null || consultationRequest.callTime?.consultant != null) {
				
				Spacer(modifier = Modifier.height(tiny.sdp))
				
				HorizontalDivider()
				
				/**🔹 Consultant 🔹**/
				Spacer(modifier = Modifier.height(extraTiny.sdp))
				
				Row(
					modifier = Modifier.padding(
						horizontal = smallMedium.sdp,
						vertical = tiny.sdp
					),
					verticalAlignment = Alignment.CenterVertically,
					horizontalArrangement = Arrangement.spacedBy(smallMedium.sdp)
				) {
					
					/**🔹 Image 🔹*/
					
					when {
						
						// The circular avatar is drawn when the direct consultant has a
						// fullImageUrl or when callTime carries a consultant. Otherwise nothing
						// takes its place and the text column starts at the row edge.
						consultationRequest.consultant?.fullImageUrl != null || consultationRequest.callTime?.consultant != null -> {
							Surface(
								modifier = Modifier
									.size(sizing.avatar.sdp),
								shape = CircleShape,
							) {
								Icon(
									imageVector = Icons.Default.Person,
									contentDescription = null,
								)
							}
						}
						
						else -> {}
					}
					
					/**🔹 User Info 🔹*/
					Column {
						
						// The name is chosen by language. The request's own consultant is tried
						// first, then the callTime consultant, and an empty string is used if
						// neither has the name.
						Text(
							text = if (useEnglish) consultationRequest.consultant?.nameEn
								?: consultationRequest.callTime?.consultant?.nameEn ?: ""
							else consultationRequest.consultant?.nameFa
								?: consultationRequest.callTime?.consultant?.nameFa ?: "",
							style = MaterialTheme.typography.bodySmall,
							overflow = TextOverflow.Ellipsis,
							maxLines = 1,
						)
						
						// The subtitle follows the same fallback order as the name: the direct
						// consultant, then the callTime consultant, then an empty string.
						Text(
							text = if (useEnglish) consultationRequest.consultant?.descriptionEn
								?: consultationRequest.callTime?.consultant?.descriptionEn ?: ""
							else consultationRequest.consultant?.descriptionFa
								?: consultationRequest.callTime?.consultant?.descriptionFa
								?: "",
							style = MaterialTheme.typography.labelLarge,
							overflow = TextOverflow.Ellipsis,
							maxLines = 1
						)
					}
				}
			}
		}
	}
}
