/*
 * Runs one of many unrelated actions, chosen by the integer mode fixed at construction, against
 * the single target object, which each branch casts to the type it expects. A branch either builds
 * and returns a value, such as a DAO, a memory cache or a navigation change, or performs a side
 * effect and returns Unit. A mode and target that don't match throw ClassCastException at invoke
 * time. Mode and target are the only state, so each call repeats the branch's effect, for example
 * starting another activity or toggling the ripple flag again.
 */
package app.dispatch

import android.app.ActivityManager
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.internal.TextClassificationHelperApi28
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierKt
import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode
import androidx.compose.foundation.text.modifiers.TextStringSimpleNode
import androidx.compose.material.ripple.AndroidRippleIndicationInstance
import androidx.compose.material.ripple.AndroidRippleNode
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.node.DelegatableNodeKt
import androidx.compose.ui.node.DrawModifierNodeKt
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.platform.style.ShaderBrushSpan
import androidx.compose.ui.text.style.TextForegroundStyle
import androidx.compose.ui.unit.IntSize
import androidx.lifecycle.SavedStateHandleSupport
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.room.InvalidationTracker
import androidx.room.SharedSQLiteStatement
import androidx.savedstate.Recreator
import androidx.savedstate.SavedStateRegistryOwner
import androidx.work.impl.d

import coil3.ImageLoader
import coil3.RealImageLoader
import coil3.disk.DiskCache
import coil3.memory.MemoryCache
import coil3.memory.RealMemoryCache
import coil3.memory.RealStrongMemoryCache
import coil3.memory.RealWeakMemoryCache

import com.airbnb.lottie.compose.LottieAnimatable

import ir.priviLor.familybank.ui.screen.profile.AssistanceProfileViewModel
import ir.privilor.ai_presentation.models.AiEvent
import ir.privilor.ai_presentation.ui.AiViewModel
import ir.privilor.core.data.local.FamilyBankDao_Impl
import ir.privilor.core.data.local.FamilyBankDatabase_Impl
import ir.privilor.core_ui.AppViewModel
import ir.privilor.core_ui.model.app_view_model.BaseInfo
import ir.privilor.lottery_fund_presentation.model.lottery_fund_detail.TransactionsRequestsListAlertModel

import java.util.concurrent.Callable

import kotlin.collections.CollectionsKt
import kotlin.text.StringsKt

import kotlinx.coroutines.CoroutineScope

/**
 * Modes 0 to 28 have their own branches, and every other value, including negative ones, goes to
 * the last branch, which calls the alert model's onAction.
 */
class TaskDispatcher(@JvmField val mode: Int, @JvmField val target: Any?) : () -> Any? {
	override fun invoke(): Any? {
		when (mode) {
			0 -> return FamilyBankDao_Impl (target as FamilyBankDatabase_Impl)
			1 -> return SuspendAnimationKt.j ((target as CoroutineScope).coroutineContext)
			2 -> return target as Rect
			3 -> return (target as TextContextMenuDataProvider).a1()
			4 -> { (target as TextContextMenuSession).close (); return Unit }
			5 -> { TextClassificationHelperApi28.a ((target as RemoteAction).getActionIntent ()); return Unit }
			6 -> { val impl = target as TextFieldMagnifierNodeImpl28
				// The magnifier offset is computed only when C is set or the current input type is
				// Touch, so a mouse selection without C gets the unspecified sentinel.
				return if (impl.C || impl.A.s.getValue () == TextFieldSelectionState.InputType.Touch) Offset (TextFieldMagnifierKt.a (impl.z, impl.A, impl.B, (impl.D.getValue () as IntSize).a))
					else Offset (9205357640488583168L) /* unspecified offset */ }
			// Clears N, runs the same two node calls and draw helper as mode 8, and returns true
			// rather than Unit.
			7 -> { (target as TextAnnotatedStringNode).N = null; DelegatableNodeKt.g (target).V (); DelegatableNodeKt.g (target).T (); DrawModifierNodeKt.a (target); return true }
			8 -> { (target as TextStringSimpleNode).I = null; DelegatableNodeKt.g (target).V (); DelegatableNodeKt.g (target).T (); DrawModifierNodeKt.a (target); return true }
			// Flips the stored boolean on each call, so two calls restore the original value.
			9 -> { val state = (target as AndroidRippleIndicationInstance).s as MutableState<Boolean>; state.setValue (!state.getValue ()); return Unit }
			10 -> { DrawModifierNodeKt.a (target as AndroidRippleNode); return Unit }
			11 -> return target as TextForegroundStyle
			12 -> return SavedStateHandleSupport.c (target as ViewModelStoreOwner)
			// Returns false only when tracker.a.p() is true and tracker.a.s() is false; the other
			// three combinations give true.
			13 -> { val tracker = target as InvalidationTracker; return !(tracker.a.p () && !tracker.a.s ()) }
			14 -> return (target as Callable<*>).call ()
			15 -> { (target as d).run (); return Unit }
			16 -> return (target as SharedSQLiteStatement).b ()
			17 -> { (target as SavedStateRegistryOwner).a ().a (Recreator (target)); return Unit }
			18 -> return CollectionsKt.G (target as Pair<*, *>)
			19 -> { val builder = target as ImageLoader.Builder; val builder1 = MemoryCache.Builder (); val context = builder.a
				// share of the app's memory for the cache, smaller on low-RAM devices
				var percent = 0.2
				// Any exception from the system service lookup leaves percent at 0.2, and the
				// non-null assertion failing also lands here.
				try { if (context.getSystemService (ActivityManager::class.java)!!.isLowRamDevice) percent = 0.15 } catch (e: Exception) { }
				// Both values this branch can produce, 0.2 and 0.15, are inside the range, so the
				// check never throws here.
				if (!(0.0 <= percent) || !(percent <= 1.0)) throw IllegalArgumentException ("percent must be in the range [0.0, 1.0].")
				builder1.a = coil3.memory.a_2 (percent, context)
				// The strong cache and the outer cache get the same weak cache instance, so they
				// share it.
				val weakCache = RealWeakMemoryCache ()
				val sizeFactory = builder1.a ?: throw IllegalStateException ("maxSizeBytesFactory == null")
				// The factory runs once here, so the cache size is fixed when the cache is built.
				val maxSize = (sizeFactory.invoke () as Number).toLong ()
				return RealMemoryCache (RealStrongMemoryCache (maxSize, weakCache), weakCache) }
			20 -> return (target as RealImageLoader).a.e.getValue () as DiskCache
			21 -> { val brushSpan = target as ShaderBrushSpan
				// no shader while the size is unspecified or empty
				return if ((brushSpan.l.getValue () as Size).a != 9205357640488583168L && !Size.e ((brushSpan.l.getValue () as Size).a)) brushSpan.j.b ((brushSpan.l.getValue () as Size).a) else null }
			// Calls q() and then navigates to the "app_usage_screen" route.
			22 -> { val navController: NavController = (target as NavHostController); navController.q (); navController.p ("app_usage_screen") ; return Unit }
			23 -> return ((target as LottieAnimatable).getValue () as Number).toFloat ()
			24 -> { val baseInfo: BaseInfo? = (target as AppViewModel).currentState ().baseInfo; val message = baseInfo?.generalMessage
				// The state holds true only when a general message exists and StringsKt.x returns
				// false for it.
				return SnapshotStateKt.f (!(message == null || StringsKt.x (message))) }
			25 -> { (target as AssistanceProfileViewModel).resetState(); return Unit }
			26 -> { (target as AiViewModel).onEvent(AiEvent.NavigateUp); return Unit }
			27 -> { val context = target as Context
				// The context may not be an Activity, and starting an activity from a non-Activity
				// context requires FLAG_ACTIVITY_NEW_TASK.
				fun tryOpen(intent: Intent) { intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK); context.startActivity(intent) }
				try {
					// getPackageInfo throws when the package is not installed, which skips
					// straight to the store links below.
					context.packageManager.getPackageInfo("ir.nasim", 0)
					// Opens the link inside that package first; if that fails, the package's
					// launch intent is tried, and a null launch intent falls through to the
					// stores.
					try { tryOpen(Intent (Intent.ACTION_VIEW, Uri.parse("https://ble.ir/verification_code_bot")).setPackage("ir.nasim")); return Unit }
					catch (e: Exception) { val intent = context.packageManager.getLaunchIntentForPackage("ir.nasim"); if (intent != null) { tryOpen(intent); return Unit } }
				} catch (e: Exception) { }
				// app missing or not openable: try the stores in order until one opens
				for (url in CollectionsKt.H (arrayOf("bazaar://details?id=ir.nasim", "myket://details?id=ir.nasim", "https://cafebazaar.ir/app/ir.nasim")) as List<String>) {
					// Stops at the first link that opens; if none opens, the branch still returns
					// Unit without reporting anything.
					try { tryOpen(Intent (Intent.ACTION_VIEW, Uri.parse(url))); break } catch (e: Exception) { }
				}
				return Unit }
			// A null target does nothing.
			28 -> { (target as SoftwareKeyboardController?)?.b (); return Unit }
			else -> { (target as TransactionsRequestsListAlertModel).onAction.invoke(); return Unit }
		}
	}
}
