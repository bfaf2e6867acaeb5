/*
 * Lets one function class stand in for twenty small callbacks: the integer tag picks the branch
 * that invoke runs, with tags 0 through 18 handled directly and any other tag falling to the
 * MainScreenViewModel branch. The receiver and argument are fixed at construction, and value
 * arrives on each call. Every branch casts these three to the types it expects, so a tag paired
 * with mismatched objects fails with ClassCastException. Most branches return Unit. The
 * DisposableEffect branches return their onDispose result, and tag 18 returns what the
 * DiskLruCache call returns.
 */
package app.dispatch

import android.app.Activity
import android.app.PendingIntent
import android.graphics.Bitmap
import android.util.Log
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.collection.MutableScatterSet
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.sqlite.SQLiteConnection
import com.google.accompanist.permissions.MutablePermissionState
import com.google.accompanist.permissions.PermissionStatus
import ir.priviLor.familybank.ui.model.MainScreenEvent
import ir.priviLor.familybank.ui.screen.MainScreenViewModel
import ir.priviLor.familybank.ui.screen.plans.PlanListItemContent
import ir.privilor.ai_presentation.models.AiEvent
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.core.data.local.FamilyBankDao_Impl
import ir.privilor.core.data.local.entry.UserEntity
import ir.privilor.core_ui.Spacing
import ir.privilor.login_presentation.components.SmsBroadcastReceiver
import ir.privilor.login_presentation.components.`SmsUserConsentKt$SmsUserConsent$1$1$1`
import ir.privilor.login_presentation.screens.login_screen.PhoneHintErrorAction
import ir.privilor.lottery_fund_presentation.model.fund_help.FundHelpState
import ir.privilor.lottery_fund_presentation.screens.fund_usage.`ComposableSingletons$FundUsageScreenKt`
import ir.privilor.lottery_fund_presentation.screens.fund_usage.FundHelpButtonLabel
import ir.privilor.universal_presentation.models.universal.UniversalEvent
import ir.privilor.universal_presentation.screens.UniversalViewModel
import androidx.core.content.res.a_2
import java.io.IOException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.android.HandlerContext
import okhttp3.internal.cache.DiskLruCache

/**
 * The tag must match the receiver and argument types that its branch casts to, because nothing is
 * checked at construction.
 */
class SwitchLambda(val tag: Int, val receiver: Any?, val argument: Any?) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (tag) {
        // The statement binds twelve placeholders in the listed column order, so insertAdapter
        // must bind user fields in that same order. INSERT OR REPLACE overwrites a row that
        // conflicts on a unique key instead of failing. The use block closes the statement even if
        // step throws.
        0 -> { val dao = receiver as FamilyBankDao_Impl; val user = argument as UserEntity; val connection = value as SQLiteConnection; connection.prepare("INSERT OR REPLACE INTO `UserEntity` (`id`,`credit`,`date`,`email`,`firstName`,`imageUrl`,`lastName`,`otherIdentificationCode`,`phone`,`status`,`token`,`userIdentificationCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)").use { statement -> dao.insertAdapter.bind(statement, user); statement.step() }; Unit }
        // The set is optional: when it is null, only the composition call runs.
        1 -> { val composition = receiver as ControlledComposition; val set = argument as MutableScatterSet<Any?>?; composition.s(value); if (set != null) set.d(value); Unit }
        // All changes happen under stateLock, so readers of the state never see ShutDown without
        // closeCause set. When both throwables exist, a non-cancellation e is kept as a suppressed
        // exception on cause. A CancellationException e is dropped. Either way, closeCause becomes
        // cause.
        2 -> { val recomposer = receiver as Recomposer; val cause = argument as Throwable?; val e = value as Throwable?; synchronized(recomposer.stateLock) { if (cause != null && e != null) { if (e !is CancellationException) cause.addSuppressed(e); recomposer.closeCause = cause } else { recomposer.closeCause = cause }; recomposer._state.value = Recomposer.State.ShutDown }; Unit }
        // The new status is written into the snapshot state before the callback runs, so anything
        // the callback reads already reflects it.
        3 -> { val permissionState = receiver as MutablePermissionState; val callback = argument as (Any?) -> Any?; val granted = value as Boolean; val status = permissionState.a(); (permissionState.c as SnapshotMutableStateImpl<PermissionStatus>).value = status; callback.invoke(granted); Unit }
        // Registers the launcher while the effect is active and clears it on dispose, so no launch
        // goes through a launcher whose composition has left.
        4 -> { val permissionState = receiver as MutablePermissionState; val launcher = argument as ManagedActivityResultLauncher<String, Boolean>; val scope = value as DisposableEffectScope; permissionState.launcher = launcher; scope.onDispose { permissionState.launcher = null } }
        // Adding the observer on enter and removing it on dispose ties observation exactly to the
        // effect's lifetime.
        5 -> { val lifecycle = receiver as Lifecycle; val observer = argument as LifecycleEventObserver; val scope = value as DisposableEffectScope; lifecycle.addObserver(observer); scope.onDispose { lifecycle.removeObserver(observer) } }
        // Each animatable value goes through Number, so any numeric type is accepted. The second
        // animatable feeds two of the three calls.
        6 -> { val firstAnimatable = receiver as Animatable<*, *>; val secondAnimatable = argument as Animatable<*, *>; val scope = value as GraphicsLayerScope; scope.F((firstAnimatable.f() as Number).toFloat()); scope.B((secondAnimatable.f() as Number).toFloat()); scope.o((secondAnimatable.f() as Number).toFloat()); Unit }
        // The first run of four to six digits is taken. For example, "Code 48213 expires" yields
        // "48213", while "12345678" yields "123456". A non-OK result, a missing extra, or no such
        // run all call onFailure.
        7 -> { val callback = receiver as (Any?) -> Any?; val onFailure = argument as () -> Any?; val result = value as ActivityResult; if (result.resultCode == Activity.RESULT_OK) { val data = result.data; val stringExtra = data?.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE"); val extractedCode = stringExtra?.let { Regex("(\\d{4,6})").find(it) }?.value; if (extractedCode != null) callback.invoke(extractedCode) else onFailure.invoke() } else onFailure.invoke(); Unit }
        // The listener is static on SmsBroadcastReceiver, so it is cleared on dispose to keep a
        // disposed launcher from being called.
        8 -> { val launcher = receiver as ManagedActivityResultLauncher<*, *>; val onFailure = argument as () -> Any?; val scope = value as DisposableEffectScope; SmsBroadcastReceiver.listener = `SmsUserConsentKt$SmsUserConsent$1$1$1`(launcher, onFailure); scope.onDispose { SmsBroadcastReceiver.listener = null } }
        // A null intent throws inside the try, so it takes the same logged failure path as a
        // launch error and calls action.
        9 -> { val launcher = receiver as ActivityResultLauncher<IntentSenderRequest>; val action = argument as PhoneHintErrorAction; val intent = value as PendingIntent?; Log.d("PHONE_HINT", "Phone number hint intent received"); try { launcher.launch(IntentSenderRequest.Builder(intent!!.intentSender).build()) } catch (e: Exception) { Log.e("PHONE_HINT", "Launching phone number hint failed", e); action.invoke() }; Unit }
        // The cropped-bitmap state is cleared before onCropped runs, so the callback starts from
        // an empty state.
        10 -> { val onCropped = receiver as (Any?) -> Any?; val croppedBitmapState = argument as MutableState<Bitmap?>; val bitmap = value as Bitmap; croppedBitmapState.value = null; onCropped.invoke(bitmap); Unit }
        // A null keyboard controller is skipped, but focus is still cleared, with force set to
        // false.
        11 -> { val keyboardController = receiver as SoftwareKeyboardController?; val focusManager = argument as FocusManager; val scope = value as KeyboardActionScope; keyboardController?.a(); focusManager.clearFocus(false); Unit }
        12 -> { val state = receiver as FundHelpState; val spacing = argument as Spacing; val scope = value as LazyListScope
            // c is called exactly five times on every path. Only the fourth call varies.
            scope.c(content = ComposableLambdaImpl(PlanListItemContent(10, spacing), true, 175034714))
            scope.c(content = ComposableLambdaImpl(FundHelpButtonLabel(state, 3), true, -1382005565))
            scope.c(content = `ComposableSingletons$FundUsageScreenKt`.c)
            // A non-empty items list uses FundHelpButtonLabel variant 4. An empty one uses
            // PlanListItemContent variant 11.
            if (state.items.isNotEmpty()) scope.c(content = ComposableLambdaImpl(FundHelpButtonLabel(state, 4), true, 1234272287))
            else scope.c(content = ComposableLambdaImpl(PlanListItemContent(11, spacing), true, 937386038))
            scope.c(content = ComposableLambdaImpl(PlanListItemContent(9, spacing), true, 1020277121))
            Unit
        }
        // The position is stored before onTap runs, so onTap can read where the press happened.
        13 -> { val onTap = receiver as () -> Any?; val pressed = argument as MutableState<Offset>; pressed.value = value as Offset; onTap.invoke(); Unit }
        // The offset is stored and the flag is set on every call, even if the flag was already
        // true.
        14 -> { val offsetState = receiver as MutableState<Offset>; val flagState = argument as MutableState<Boolean>; offsetState.value = value as Offset; flagState.value = true; Unit }
        // Toggles the zoom: 1.5 or 2 becomes 1, and 1 becomes 2. Every toggle also resets the pan
        // offset to zero. The incoming offset is not used.
        15 -> { val scale = receiver as MutableFloatState; val offsetState = argument as MutableState<Offset>; val offset = value as Offset; scale.floatValue = if (scale.floatValue > 1f) 1f else 2f; offsetState.value = Offset.Zero; Unit }
        // The call-time message comes first and the captured token second in CheckLoanRequest.
        16 -> { val viewModel = receiver as UniversalViewModel; val token = argument as String; val message = value as String; viewModel.onEvent(UniversalEvent.CheckLoanRequest(message, token)); Unit }
        // Removing the callback keeps a queued runnable from running after this is invoked,
        // whatever the throwable is.
        17 -> { val handler = receiver as HandlerContext; val runnable = argument as a_2; val e = value as Throwable?; handler.handler.removeCallbacks(runnable); Unit }
        // Forwards the cache, the editor and the IOException to Editor.a and returns its result
        // unchanged.
        18 -> DiskLruCache.Editor.a(receiver as DiskLruCache, argument as DiskLruCache.Editor, value as IOException)
        else -> { val viewModel = receiver as MainScreenViewModel; val aiViewModel = argument as AiViewModel; val booleanValue = value as Boolean; viewModel.onEvent(MainScreenEvent.SetSelectedIndex(0)); if (booleanValue) aiViewModel.onEvent(AiEvent.ShowHistory()); Unit }
    }
}
