package androidx.compose.foundation.lazy

import android.content.Context
import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import androidx.compose.runtime.snapshots.Snapshot
import ir.priviLor.familybank.notification.NotificationTarget
import ir.priviLor.familybank.notification.SmartNotificationCloser

/**
 * Shared single-argument lambda selected by [j]: 0 schedules nested prefetch
 * starting at index [k]; the other kinds close the notification of the
 * matching target with id [k].
 */
class j(@JvmField val k: Int, @JvmField val j: Int) : (Any?) -> Any? {

    /**
     * This constructor never stores the state argument and always selects kind 0, the
     * nested-prefetch branch.
     */
    constructor(state: LazyListState, k: Int) : this(k, 0)

    override fun invoke(o: Any?): Any? {
        // Any kind other than 0 to 4 falls to the Comment target, so a new notification target
        // needs its own branch above else.
        when (j) {
            0 -> {
                // Each branch casts its argument to the type its kind expects. A mismatched
                // argument throws ClassCastException.
                val prefetchScope = o as NestedPrefetchScope
                Snapshot.withoutReadObservation { }
                var prefetchCount = prefetchScope.nestedPrefetchItemCount
                // -1 means unspecified, fall back to two items
                if (prefetchCount == -1) prefetchCount = 2
                // simple ascending loop from the first visible index
                repeat(prefetchCount) {
                    // Schedules indices k to k + count - 1. For example, k = 10 with an
                    // unspecified count schedules 10 and 11.
                    prefetchScope.schedulePrefetch(k + it)
                }
                return Unit
            }
            1 -> {
                val context = o as Context
                return SmartNotificationCloser.close(context, NotificationTarget.Announcement(k))
            }
            2 -> {
                val context = o as Context
                return SmartNotificationCloser.close(context, NotificationTarget.Consultation(k))
            }
            3 -> {
                val context = o as Context
                return SmartNotificationCloser.close(context, NotificationTarget.Content(k))
            }
            4 -> {
                val context = o as Context
                return SmartNotificationCloser.close(context, NotificationTarget.Reaction(k))
            }
            else -> {
                val context = o as Context
                return SmartNotificationCloser.close(context, NotificationTarget.Comment(k))
            }
        }
    }
}
