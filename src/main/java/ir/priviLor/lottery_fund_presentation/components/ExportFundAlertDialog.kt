package ir.privilor.lottery_fund_presentation.components

import android.content.Context
import ir.privilor.core_ui.model.money.FundCurrency
import ir.privilor.core_ui.model.money.FundMoney
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import ir.dravivia.sdpcompose.sdp
import ir.privilor.core_ui.LocalSpacing
import ir.privilor.core_ui.Spacing
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import ir.privilor.core.domain.model.remote.response.ServiceStatus
import ir.privilor.core.util.UiText
import ir.privilor.core_ui.LocalSizing
import ir.privilor.core_ui.Sizing
import ir.privilor.lottery_fund_domain.model.response.get_lottery_fund_details.GetLotteryFundDetailsResponse
import ir.privilor.lottery_fund_presentation.R
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.LoadedDetailsHandler
import ir.privilor.lottery_fund_presentation.screens.lottery_fund_details_screen.LotteryFundDetailsViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/** The export's file kinds: the server's backup JSON, or the members' table as CSV. */
enum class ExportFundFileType(
    val titleRes: Int,
    val descriptionRes: Int,
    val highlighted: Boolean,
    val hidesNotice: Boolean,
    val extension: String,
) {
    BACKUP_JSON(R.string.export_fund_backup_json, R.string.export_fund_backup_json_description, true, false, "json"),
    MEMBERS_CSV(R.string.export_fund_members_csv, R.string.export_fund_members_csv_description, false, true, "csv"),
}

/**
 * The more menu's export dialog (its flag [visible], raised by ShareActionHandler): loads the
 * fund's backup through [viewModel] into LoadedDetailsHandler's states, offers the file types and
 * exports through ExportFundClickAction (the storage permission's answer through
 * ExportFundConfirmListener). [status] is the fund service the export needs.
 */
@Composable
fun ExportFundAlertDialog(
    visible: MutableState<Boolean>,
    exporting: MutableState<Boolean>,
    viewModel: LotteryFundDetailsViewModel,
    token: String?,
    details: GetLotteryFundDetailsResponse,
    status: ServiceStatus?,
    onUnavailable: () -> Unit,
) {
    if (!visible.value) return
    val context = LocalContext.current
    val sizing = LocalSizing.current
    val scope = rememberCoroutineScope()
    val fullDetails = remember { mutableStateOf<GetLotteryFundDetailsResponse?>(null) }
    val backupJson = remember { mutableStateOf("") }
    val warnings = remember { mutableStateOf<List<String>?>(null) }
    val loading = remember { mutableStateOf(true) }
    val error = remember { mutableStateOf<UiText?>(null) }
    val fileType = remember { mutableStateOf(ExportFundFileType.BACKUP_JSON) }
    val onError: (UiText) -> Unit = { error.value = it; loading.value = false }
    val close = { visible.value = false }
    val fileName = details.lottery.fundName
    LaunchedEffect(token) {
        if (token != null) viewModel.loadFundExport(token, details,
            LoadedDetailsHandler(fullDetails, backupJson, warnings, loading), onError)
    }
    val loaded = fullDetails.value
    val permission = rememberLauncherForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (loaded != null) ExportFundConfirmListener(false, loading, scope, backupJson, close, onError, context,
            loaded, fileType, sizing, fileName).invoke(granted)
    }
    AlertDialog(
        onDismissRequest = close,
        title = { Text(stringResource(R.string.export_fund_title)) },
        text = {
            Column {
                error.value?.let { Text(it.asString()) }
                if (loading.value) Text(stringResource(R.string.loading_message))
                ExportFundFileType.entries.forEach { type ->
                    ExportFileTypeOption(type, fileType.value == type,
                        Modifier.selectable(fileType.value == type, role = Role.RadioButton) { fileType.value = type })
                }
                warnings.value.orEmpty().forEach { Text(it) }
            }
        },
        confirmButton = {
            TextButton(enabled = loaded != null && !loading.value, onClick = {
                if (loaded != null) ExportFundClickAction(status, context, permission, onError, onUnavailable, exporting.value,
                    loading, scope, backupJson, close, loaded, fileType, sizing, fileName).invoke()
            }) { Text(stringResource(R.string.export_fund_confirm)) }
        },
        dismissButton = { TextButton(onClick = close) { Text(stringResource(R.string.cancel)) } },
    )
}

/**
 * One file type of the export dialog: FundUiLambda's option row (kind 0: the type's badge, title, description and
 * radio); [modifier] carries the selection click.
 */
@Composable
fun ExportFileTypeOption(fileType: ExportFundFileType, selected: Boolean, modifier: Modifier = Modifier) {
    Box(modifier) {
        FundUiLambda(LocalSpacing.current, LocalSizing.current, fileType, MaterialTheme.colorScheme, selected)
            .invoke(currentComposer, 0)
    }
}

/** The badge of an export file type (FundUiLambda's option row draws kind 1): a file icon in the row's tint. */
class FundUiContentLambda(
    val type: ExportFundFileType,
    val spacing: Spacing,
    val colorScheme: ColorScheme,
    val kind: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    private val content: @Composable () -> Unit = {
        Icon(
            imageVector = Icons.AutoMirrored.Filled.List,
            contentDescription = null,
            modifier = Modifier.padding(spacing.medium.sdp).size(18.sdp),
            tint = if (type.highlighted) colorScheme.primary else colorScheme.error,
        )
    }
}

/**
 * Writes the fund's file of [fileTypeState]'s type (the backup JSON held in [resultState], or the
 * members of [details] as CSV) as [fileName] into the downloads folder (the public one below API 29,
 * the app's own from API 29), while [showDialog] (the dialog's busy flag) is raised; then tells
 * where it was saved and calls [onConfirm]. A failed write goes to [onError]. Nothing starts while
 * [isExporting].
 */
fun exportFundFile(
    isExporting: Boolean,
    showDialog: MutableState<Boolean>,
    scope: CoroutineScope,
    resultState: MutableState<String>,
    onConfirm: () -> Unit,
    onError: (UiText) -> Unit,
    context: Context,
    details: GetLotteryFundDetailsResponse,
    fileTypeState: MutableState<ExportFundFileType>,
    sizing: Sizing,
    fileName: String,
) {
    if (isExporting) return
    showDialog.value = true
    val type = fileTypeState.value
    val text = when (type) {
        ExportFundFileType.BACKUP_JSON -> resultState.value
        ExportFundFileType.MEMBERS_CSV -> (listOf("firstName,lastName,phone,role") +
            details.members.map { listOf(it.firstName, it.lastName, it.phone, it.roleInLottery).joinToString(",") { field -> csvField(field) } })
            .joinToString("\n")
    }
    scope.launch(Dispatchers.Main) {
        val saved = withContext(Dispatchers.IO) {
            runCatching {
                val folder = if (Build.VERSION.SDK_INT < 29) {
                    @Suppress("DEPRECATION")
                    Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                } else context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: context.filesDir
                folder.mkdirs()
                val file = File(folder, "${fileName.replace(Regex("[\\\\/:*?\"<>|]"), "_")}.${type.extension}")
                file.writeText(text)
                SavedExportLocation(Uri.fromFile(file), file, file.absolutePath)
            }.getOrNull()
        }
        showDialog.value = false
        if (saved == null) onError(UiText.StringResource(R.string.export_fund_failed))
        else {
            Toast.makeText(context, context.getString(R.string.export_fund_saved, saved.displayPath), Toast.LENGTH_LONG).show()
            onConfirm()
        }
    }
}

/** One CSV field: quoted, with its quotes doubled, when it holds a comma, a quote or a line break. */
private fun csvField(value: Any?): String {
    val text = value.toString()
    return if (text.any { it == ',' || it == '"' || it == '\n' || it == '\r' }) "\"${text.replace("\"", "\"\"")}\"" else text
}

/** An amount as an export writes it, outside composition: [value]'s atomic units grouped, then the currency's name. */
fun formatExportAmount(context: Context, value: String, currency: FundCurrency): String {
    val label = if (currency == FundCurrency.IRT) context.getString(R.string.money_irt_short) else currency.code
    return "${FundMoney.formatAtomic(value, currency)} $label"
}
