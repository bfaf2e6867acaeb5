package ir.privilor.consultation_presentation.ui.section.list.components

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.window.Dialog
import coil3.compose.AsyncImage
import consultation.ConsultationRequestDetailsLambda
import ir.privilor.consultation_presentation.models.ConsultationRequestDetailsAlertModel
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.LocalSpacing
import java.util.Locale

/** A request's details, drawn by the first commit's dialog body; an open request's confirm opens its chat. */
@Composable
fun ConsultationRequestDetailsAlertDialog(model: ConsultationRequestDetailsAlertModel) {
    Dialog(onDismissRequest = model.onDismiss) {
        ConsultationRequestDetailsLambda(LocalSizing.current, LocalSpacing.current, model, 0, LocalLayoutDirection.current,
            callTimeRange(model.item), Locale.getDefault().language != "fa")
    }
}

/** Coil's image with a placeholder and an error painter, under a plain JVM name for the details' Java consultant image. */
@Composable
fun ConsultantImage(model: Any?, contentDescription: String?, modifier: Modifier, placeholder: Painter?, error: Painter?, contentScale: ContentScale) {
    AsyncImage(model = model, contentDescription = contentDescription, modifier = modifier, placeholder = placeholder, error = error,
        contentScale = contentScale)
}
