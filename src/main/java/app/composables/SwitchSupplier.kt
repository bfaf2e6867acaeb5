/*
 * Supplies a single value chosen by an integer kind that is fixed when the object is built, and
 * every call evaluates that choice again. Some kinds create something new on each call, such as a
 * random UUID string, a SnapshotStateObserver, a disk cache sized from its storage volume, or a
 * network client over a new OkHttpClient. Others look up platform fields or methods by reflection
 * and fall back to a failure object or null when the lookup fails. Several read a static field and
 * return null or a constant. Kinds 13 and 17 always throw instead of returning, and any kind
 * outside 0 to 28 gets the network client.
 */
package app.composables

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.os.StatFs
import android.view.inputmethod.InputMethodManager

import androidx.activity.ImmLeaksCleaner
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.compose.LocalFullyDrawnReporterOwner
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.text.BasicText_androidKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt
import androidx.compose.material.internal.ExposedDropdownMenuPopup_androidKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.runtime.tooling.CompositionErrorContextKt
import androidx.compose.runtime.tooling.InspectionTablesKt
import androidx.compose.ui.unit.IntOffset
import androidx.lifecycle.compose.LocalLifecycleOwnerKt
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.sqlite.db.framework.FrameworkSQLiteDatabase

import coil3.disk.DiskCache
import coil3.disk.RealDiskCache
import coil3.disk.UtilsKt
import coil3.network.CacheStrategy
import coil3.network.okhttp.internal.CallFactoryNetworkClient
import coil3.util.DecoderServiceLoaderTarget
import coil3.util.FetcherServiceLoaderTarget
import coil3.util.ServiceLoaderComponentRegistry

import java.lang.reflect.Method
import java.util.UUID

import kotlin.Lazy
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.random.Random
import kotlin.ranges.RangesKt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.internal.MainDispatcherLoader

import okhttp3.OkHttpClient

import okio.FileSystem

class SwitchSupplier(
    val kind: Int
) : () -> Any? {

    /**
     * Builds the same supplier as the primary constructor; the second argument is not stored.
     */
    constructor(kind: Int, ignored: Any?) : this(kind)

    // Each kind selects one of the values supplied below.
    override fun invoke(): Any? {

        return when (kind) {
            0 -> {
                SnapshotStateKt.f(false)
            }

            1 -> {
                ImmLeaksCleaner.j
                // getDeclaredField throws NoSuchFieldException when a field is absent on the
                // running platform, so the first missing field skips the rest. ValidCleaner is
                // returned only when all three fields were found.
                try {
                    InputMethodManager::class.java.getDeclaredField("mServedView").isAccessible = true
                    InputMethodManager::class.java.getDeclaredField("mNextServedView").isAccessible = true
                    InputMethodManager::class.java.getDeclaredField("mH").isAccessible = true
                    ImmLeaksCleaner.ValidCleaner()
                } catch (e: NoSuchFieldException) {
                    ImmLeaksCleaner.FailedInitialization.a
                }
            }

            // A new random UUID string is made on every call.
            2 -> UUID.randomUUID().toString()

            3 -> {
                LocalActivityResultRegistryOwner.a
                null
            }

            4 -> {
                LocalFullyDrawnReporterOwner.a
                null
            }

            5 -> {
                LocalOnBackPressedDispatcherOwner.a
                null
            }

            6 ->
                Random.j.d(2147418112) + 0x10000

            7 -> {
                TransitionKt.a
                // The executor runs each change callback at once on the thread that reports the
                // change, rather than posting it elsewhere.
                SnapshotStateObserver { onChanged: () -> Unit -> onChanged() }.apply {
                    h = Snapshot.Companion.d(d)
                }
            }

            8 -> null

            9 -> {
                BasicText_androidKt.a
                null
            }

            // Both kinds give IntOffset(0L), the offset with x and y both 0.
            10, 11 -> IntOffset(0L)

            12 -> {
                TextContextMenuProviderKt.a
                null
            }

            // This kind never returns a value; every call throws NullPointerException.
            13 -> throw NullPointerException()

            14 -> {
                ExposedDropdownMenuPopup_androidKt.a
                "DEFAULT_TEST_TAG"
            }

            15 -> {
                CompositionErrorContextKt.a
                null
            }

            16 -> {
                InspectionTablesKt.a
                null
            }

            17 -> {
                LocalLifecycleOwnerKt.a
                // error throws IllegalStateException with this message, so kind 17 never returns.
                error("CompositionLocal LocalLifecycleOwner not present")
            }

            18 -> {
                LocalViewModelStoreOwner.a
                null
            }

            19 -> Unit

            20 ->
                true

            21 ->
                FrameworkSQLiteDatabase.k
                    .runCatching {
                        // runCatching turns any lookup or access failure into null through
                        // getOrNull, so an absent getThreadSession yields null instead of an
                        // exception.
                        SQLiteDatabase::class.java
                            .getDeclaredMethod("getThreadSession")
                            .apply { isAccessible = true }
                    }
                    .getOrNull()

            // The receiver must be a Lazy whose value is a Method or null. The method looked up is
            // beginTransaction on that Method's return type. A null value, a failed cast or a
            // missing overload all end as null.
            22 -> FrameworkSQLiteDatabase.m
                .runCatching {
                    ((this as Lazy<*>).value as Method?)
                        ?.returnType
                        ?.getDeclaredMethod(
                            "beginTransaction",
                            Int::class.java,
                            SQLiteTransactionListener::class.java,
                            Int::class.java,
                            CancellationSignal::class.java
                        )
                }.getOrNull()

            23 -> {
                Dispatchers.a
                MainDispatcherLoader.a.U0()
            }

            24 -> UtilsKt.a.value as DiskCache

            25 -> (ServiceLoaderComponentRegistry.a.value as List<FetcherServiceLoaderTarget<*>>)
                .sortedByDescending { it.priority() }
                .map { it.a() to it.type() }


            26 ->
                (ServiceLoaderComponentRegistry.b.value as List<DecoderServiceLoaderTarget>)
                    .sortedByDescending { it.priority() }
                    .mapNotNull { it.a() }

            27 -> {
                UtilsKt.a
                val builder = DiskCache.Builder()
                builder.a = FileSystem.SYSTEM
                // 10485760 bytes is 10 MiB. It is the builder's default size and also the fallback
                // used by the catch below.
                builder.b = 10485760L
                builder.c = EmptyCoroutineContext
                val path = FileSystem.SYSTEM_TEMPORARY_DIRECTORY.e("coil3_disk_cache")
                // 2% of the volume holding the temp directory, kept between 10 MB and 250 MB.
                val maxSize = try {
                    val file = path.toFile()
                    // The directory is created first so StatFs has an existing path to measure. If
                    // it already exists, mkdir returns false and nothing else changes.
                    file.mkdir()
                    val stats = StatFs(file.absolutePath)
                    val blockCountLong = stats.blockCountLong
                    // The volume's total size is block size times block count. For example,
                    // 4096-byte blocks times 8388608 blocks is 34359738368 bytes, and 2% of that
                    // is 687194767. That figure is then passed to RangesKt.e together with
                    // 10485760 and 262144000.
                    RangesKt.e((0.02 * (stats.blockSizeLong * blockCountLong)).toLong(), 10485760L, 262144000L)
                } catch (e: Exception) {
                    // Any exception while measuring, such as StatFs rejecting the path with
                    // IllegalArgumentException, keeps the 10485760-byte size.
                    builder.b
                }
                // The cache takes the computed size, the coroutine context, the system file system
                // and the temporary cache directory, in that order.
                RealDiskCache(maxSize, builder.c, builder.a, path)
            }

            28 -> CacheStrategy.a

            else ->
                CallFactoryNetworkClient(
                    OkHttpClient()
                )
        }
    }

}
