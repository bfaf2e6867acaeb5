/*
 * Maps each case index to a small function of one untyped argument: animation vector converters,
 * side effects, theme and activity lookups, two Room queries on the user table, and an animated
 * content transition. The index is fixed at construction and selected on every call in invoke,
 * which casts the argument to the type its case needs. Converter cases come in pairs. Each odd
 * index from 11 to 25 turns a value into an animation vector, and the next even index turns it
 * back.
 */
package app.ui.animation

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.res.Configuration
import android.content.res.Resources
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.AnimationVector4D
import androidx.compose.animation.core.SeekableTransitionState
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.CompositionLocalAccessorScope
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.draganddrop.DragAndDropEvent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import ir.privilor.core.data.local.entry.UserEntity
import kotlin.Lazy

@Suppress("UNCHECKED_CAST")
class MultiFunction1(val caseIndex: Int) : (Any?) -> Any? {
    /**
     * An argument of the wrong type throws ClassCastException. Any index not listed, including
     * negatives, falls to the last branch, which expects a ContentDrawScope.
     */
    override fun invoke(p: Any?): Any? = when (caseIndex) {
        // Accepts every drag and drop event by returning true, after checking only its type.
        28 -> { p as DragAndDropEvent; true }
        // Reads the single component back as a Float, the reverse of case 10.
        27 -> (p as AnimationVector1D).value
        26 -> { val d = p as AnimationVector4D; Rect(d.v1, d.v2, d.v3, d.v4) }
        25 -> { val r = p as Rect; AnimationVector4D(r.left, r.top, r.right, r.bottom) }
        // Rounds each component to the nearest int and clamps negatives to zero, so (-3.4, 10.5)
        // becomes IntSize(0, 11).
        24 -> { val d = p as AnimationVector2D; val width = maxOf(0, Math.round(d.v1)); val height = maxOf(0, Math.round(d.v2)); IntSize(width = width, height = height) }
        23 -> { val s = p as IntSize; AnimationVector2D(s.width.toFloat(), s.height.toFloat()) }
        // Rounds without clamping, so negative offsets are kept: (-2.6, 1.4) gives IntOffset(-3,
        // 1).
        22 -> { val d = p as AnimationVector2D; IntOffset(Math.round(d.v1), Math.round(d.v2)) }
        21 -> { val o = p as IntOffset; AnimationVector2D(o.x.toFloat(), o.y.toFloat()) }
        20 -> { val d = p as AnimationVector2D; Offset(d.v1, d.v2) }
        19 -> { val o = p as Offset; AnimationVector2D(o.x, o.y) }
        18 -> { val d = p as AnimationVector2D; Size(d.v1, d.v2) }
        17 -> { val s = p as Size; AnimationVector2D(s.width, s.height) }
        16 -> { val d = p as AnimationVector2D; DpOffset(Dp(d.v1), Dp(d.v2)) }
        15 -> { val d = p as DpOffset; AnimationVector2D(d.x.value, d.y.value) }
        // Wraps the raw float as Dp without unit conversion, matching case 13, which stores
        // Dp.value.
        14 -> { val v = (p as AnimationVector1D).value; Dp(v) }
        13 -> { val d = p as Dp; AnimationVector1D(d.value) }
        // toInt truncates toward zero, so 2.9 gives 2 and -2.9 gives -2, unlike the rounding in
        // cases 22 and 24.
        12 -> { val v = (p as AnimationVector1D).value; v.toInt() }
        11 -> { val i = p as Int; AnimationVector1D(i.toFloat()) }
        10 -> { val f = p as Float; AnimationVector1D(f) }
        // Runs the given callback and returns Unit whatever the callback did.
        9 -> { val l = p as () -> Unit; l(); Unit }
        8 -> {
            val state = p as SeekableTransitionState<*>
            (TransitionKt.b as Lazy<SnapshotStateObserver>).value.observeReads(state, TransitionKt.a, null)
            Unit
        }
        // Checks the type of the scope and does nothing else.
        7 -> { p as AnimationScope<*, *>; Unit }
        6 -> {
            val scope = p as CompositionLocalAccessorScope
            // Walks up the context wrappers to the hosting activity, if any
            var context: Context? = with(scope) { LocalContext.currentValue }
            var activity: Activity? = null
            while (context is ContextWrapper) {
                if (context is Activity) {
                    activity = context
                    break
                }
                context = context.baseContext
            }
            // Null when the chain ends at a context that is not a wrapper before any Activity is
            // found.
            activity
        }
        // Masks uiMode down to its night bits and compares them with UI_MODE_NIGHT_YES, so both
        // undefined and not-night modes give false.
        5 -> { val cfg = (p as Resources).configuration; val mask = Configuration.UI_MODE_NIGHT_MASK; val yes = Configuration.UI_MODE_NIGHT_YES; (cfg.uiMode and mask) == yes }
        4 -> {
            // Reads every row of userentity into a new list. An empty table gives an empty list.
            val _connection = p as SQLiteConnection
            val _sql = "\n        SELECT *\n        FROM userentity\n        "
            val _stmt = _connection.prepare(_sql)
            try {
                // Each lookup throws if the result lacks the named column, and the finally block
                // still closes the statement in that case.
                val _columnIndexOfId = getColumnIndexOrThrow(_stmt, "id")
                val _columnIndexOfCredit = getColumnIndexOrThrow(_stmt, "credit")
                val _columnIndexOfDate = getColumnIndexOrThrow(_stmt, "date")
                val _columnIndexOfEmail = getColumnIndexOrThrow(_stmt, "email")
                val _columnIndexOfFirstName = getColumnIndexOrThrow(_stmt, "firstName")
                val _columnIndexOfImageUrl = getColumnIndexOrThrow(_stmt, "imageUrl")
                val _columnIndexOfLastName = getColumnIndexOrThrow(_stmt, "lastName")
                val _columnIndexOfOtherIdentificationCode = getColumnIndexOrThrow(_stmt, "otherIdentificationCode")
                val _columnIndexOfPhone = getColumnIndexOrThrow(_stmt, "phone")
                val _columnIndexOfStatus = getColumnIndexOrThrow(_stmt, "status")
                val _columnIndexOfToken = getColumnIndexOrThrow(_stmt, "token")
                val _columnIndexOfUserIdentificationCode = getColumnIndexOrThrow(_stmt, "userIdentificationCode")
                val _result: MutableList<UserEntity> = mutableListOf()
                while (_stmt.step()) {
                    // A null id stays null. Otherwise the stored long is narrowed with toInt,
                    // which keeps only the low 32 bits of values outside the Int range.
                    val _item: UserEntity = UserEntity(id = if (_stmt.isNull(_columnIndexOfId)) null else _stmt.getLong(_columnIndexOfId).toInt(), credit = _stmt.getText(_columnIndexOfCredit), date = _stmt.getText(_columnIndexOfDate), email = _stmt.getText(_columnIndexOfEmail), firstName = _stmt.getText(_columnIndexOfFirstName), imageUrl = _stmt.getText(_columnIndexOfImageUrl), lastName = _stmt.getText(_columnIndexOfLastName), otherIdentificationCode = _stmt.getText(_columnIndexOfOtherIdentificationCode), phone = _stmt.getText(_columnIndexOfPhone), status = _stmt.getText(_columnIndexOfStatus), token = _stmt.getText(_columnIndexOfToken), userIdentificationCode = _stmt.getText(_columnIndexOfUserIdentificationCode))
                    _result.add(_item)
                }
                _result
            } finally {
                _stmt.close()
            }
        }
        3 -> {
            val _connection = p as SQLiteConnection
            // Deletes every row of userentity and returns how many rows were removed.
            val _sql = "\n        DELETE FROM userentity\n        "
            val _stmt = _connection.prepare(_sql)
            try {
                // The delete must be stepped first, because changes() reports on the most recent
                // statement run on this same connection.
                _stmt.step()
                // Number of rows removed by the delete
                _connection.prepare("SELECT changes()").use { _changesStmt -> _changesStmt.step(); _changesStmt.getLong(0).toInt() }
            } finally {
                // Only the delete statement is closed here. The changes() statement is closed by
                // use.
                _stmt.close()
            }
        }
        // Negates the input, so 40 gives -40 and -40 gives 40.
        2 -> { val n = p as Int; -n }
        1 -> { val n = p as Int; n }
        // Incoming content slides up from one full height below while fading in. Outgoing content
        // slides up by its own height while fading out. Both transitions run together.
        0 -> { p as AnimatedContentTransitionScope<*>; (slideInVertically { it } + fadeIn()) togetherWith (slideOutVertically { -it } + fadeOut()) }
        else -> { (p as ContentDrawScope).drawContent(); Unit }
    }
}
