package ir.privilor.lottery_fund_presentation.components.transaction_request

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import ir.privilor.lottery_fund_presentation.R
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The receipt's image: a chosen image with its change and remove actions, or the option that opens
 * the gallery (TextFieldValueToText takes the picked image into [onResult]).
 */
@Composable
fun ImageSelector(bitmap: Bitmap?, modifier: Modifier, onResult: (Bitmap?) -> Unit) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val picked = remember { mutableStateOf<Bitmap?>(null) }
    @Suppress("UNCHECKED_CAST")
    val galleryLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetContent(),
        remember(scope, context) { TextFieldValueToText(scope, context, picked) } as (Uri?) -> Unit)
    val chosen = picked.value
    LaunchedEffect(chosen) {
        if (chosen != null) {
            picked.value = null
            onResult(chosen)
        }
    }
    Column(modifier) {
        if (bitmap != null) SelectedImageContent(bitmap, { galleryLauncher.launch("image/*") }, onResult)
        else ImageSelectorOption(Modifier.fillMaxWidth(), stringResource(R.string.receipt_image_title), { galleryLauncher.launch("image/*") }, true)
    }
}

/** The chosen image, with its change (another pick) and remove actions. */
@Composable
fun SelectedImageContent(bitmap: Bitmap, onDismiss: () -> Unit, onSelect: (Bitmap?) -> Unit) {
    Column {
        Image(bitmap.asImageBitmap(), contentDescription = stringResource(R.string.receipt_image_selected), Modifier.fillMaxWidth())
        Row(horizontalArrangement = Arrangement.spacedBy(androidx.compose.ui.unit.Dp(8f))) {
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.receipt_image_title)) }
            TextButton(onClick = { onSelect(null) }) { Text(stringResource(R.string.delete)) }
        }
    }
}

@Composable
fun ImageSelectorOption(modifier: Modifier, label: String, onClick: () -> Unit, enabled: Boolean) {
    OutlinedButton(onClick = onClick, modifier = modifier, enabled = enabled) { Text(label) }
}

fun readRotation(state: MutableState<Int>): Int = state.value

fun readHorizontalFlip(state: MutableState<Boolean>): Boolean = state.value

fun readVerticalFlip(state: MutableState<Boolean>): Boolean = state.value

/** The gallery's answer, read from [uri] into [state] (the launched block of TextFieldValueToText). */
class `ImageSelectorKt$ImageSelector$galleryLauncher$1$1$1`(
    private val context: Context,
    private val uri: Uri,
    private val state: MutableState<Bitmap?>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        state.value = context.contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
        return Unit
    }
}

/**
 * The matrix that places [source] where the crop preview draws it in a display of
 * [displayWidth] x [displayHeight]: fitted whole and centred, then zoomed, mirrored and rotated
 * about the display's centre and moved by [offset].
 */
fun mapPreviewMatrixToBitmap(
    source: Bitmap,
    displayWidth: Float,
    displayHeight: Float,
    zoom: Float,
    offset: Offset,
    rotation: Int,
    flippedHorizontally: Boolean,
    flippedVertically: Boolean,
): Matrix {
    val fit = minOf(displayWidth / source.width.coerceAtLeast(1), displayHeight / source.height.coerceAtLeast(1)) * zoom
    return Matrix().apply {
        postTranslate(-source.width / 2f, -source.height / 2f)
        postScale(if (flippedHorizontally) -fit else fit, if (flippedVertically) -fit else fit)
        postRotate(rotation.toFloat())
        postTranslate(displayWidth / 2f + offset.x, displayHeight / 2f + offset.y)
    }
}

/** A picked image ready for drawing and cropping: a mutable software copy (core_ui's `StateUpdater` kind 5). */
fun prepareBitmap(bitmap: Bitmap): Bitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true)
