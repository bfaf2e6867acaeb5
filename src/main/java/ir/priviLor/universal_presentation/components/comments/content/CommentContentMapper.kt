/*
 * Maps one input value to one output, and the integer kind fixed at construction chooses the
 * branch. The class is itself a (Any?) -> Any? function, so an instance can be passed wherever
 * such a lambda is expected. Most branches begin by casting the argument to the type they need, so
 * a null or a value of another type throws there. Kind 21, every kind above 20 and any negative
 * kind fall into the saved-route check at the end.
 */
package ir.privilor.universal_presentation.components.comments.content

import android.content.Context
import androidx.navigation.PopUpToBuilder
import ir.priviLor.familybank.notification.AppDestination
import ir.priviLor.familybank.notification.AppRouteParser
import ir.priviLor.familybank.notification.NotificationRouteStore
import ir.priviLor.familybank.notification.NotificationTarget
import ir.priviLor.familybank.notification.SmartNotificationCloser
import ir.privilor.universal_domain.model.response.Category
import ir.privilor.universal_domain.model.response.Comment
import ir.privilor.universal_domain.model.response.Content
import kotlin.collections.ArraysKt
import kotlin.coroutines.CoroutineContext
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KClass
import kotlin.reflect.KTypeProjection
import kotlin.text.MatchResult
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.serialization.KSerializer
import kotlinx.serialization.PolymorphicSerializer
import kotlinx.serialization.SerializersKt
import kotlinx.serialization.builtins.BuiltinSerializersKt
import kotlinx.serialization.internal.PlatformKt

// One mapping function per kind; the kind picks which mapping runs.
class CommentContentMapper(val kind: Int) : (Any?) -> Any? {

    /**
     * Building from a TypeReference ignores the reference and fixes the kind at 8, which turns any
     * KTypeProjection into the star string.
     */
    constructor(reference: TypeReference) : this(8)

    override fun invoke(o: Any?): Any? =
        when (kind) {
            // Kinds 0, 1 and 2 each return a Comment's id, kind 4 returns a Category's id and kind
            // 7 returns a Content's id.
            0 -> {
                val comment = o as Comment
                comment.id
            }
            1 -> {
                val reply = o as Comment
                reply.id
            }
            2 -> {
                val comment = o as Comment
                comment.id
            }
            // Kind 3 only checks that the argument is a String, then returns Unit.
            3 -> {
                o as String
                Unit
            }
            4 -> {
                val category = o as Category
                category.id
            }
            // Kinds 5 and 6 give the same result: a Markdown image reference whose path ends with
            // the match's first capture group. A pattern with no group 1 throws here.
            5 -> {
                val match = o as MatchResult
                "![](https:files.example/app/uploads/${match.groupValues[1]})"
            }
            6 -> {
                val match = o as MatchResult
                "![](https:files.example/app/uploads/${match.groupValues[1]})"
            }
            7 -> {
                val content = o as Content
                content.id
            }
            8 -> {
                o as KTypeProjection
                "*"
            }
            // Kind 9 never casts, so it never throws and is true only for a null argument.
            9 -> o == null
            10 -> {
                ArraysKt.h(null, o)
                throw NullPointerException()
            }
            // The unchecked cast to Element throws for null or any other type. The safe cast after
            // it returns the element itself when it is that dispatcher type, and otherwise null.
            11 -> (o as CoroutineContext.Element) as? CoroutineDispatcher
            12 -> (o as CoroutineContext.Element) as? ExecutorCoroutineDispatcher
            13 -> {
                // Kind 13 uses the first lookup's result when it is non-null. Otherwise it builds
                // a PolymorphicSerializer for the class when the PlatformKt.c check passes, and it
                // returns null when that check fails.
                val kc = o as KClass<Any>
                SerializersKt.b(kc) ?: if (PlatformKt.c(kc)) PolymorphicSerializer(kc) else null
            }
            14 -> {
                val kc = o as KClass<Any>
                val serializer: KSerializer<Any>? =
                    SerializersKt.b(kc) ?: if (PlatformKt.c(kc)) PolymorphicSerializer(kc) else null
                // Kind 14 runs the same lookup and passes a found serializer through
                // BuiltinSerializersKt.c, while a null lookup stays null.
                if (serializer != null) BuiltinSerializersKt.c(serializer) else null
            }
            15 -> {
                val builder = o as PopUpToBuilder
                builder.a = true
                Unit
            }
            // Kinds 16, 18, 19 and 20 differ only in the NotificationTarget handed to
            // closeNotifications, and each returns whatever that call returns.
            16 -> SmartNotificationCloser.closeNotifications(o as Context, NotificationTarget.Ai)
            // kind 21 checks whether the saved route points to the universal or loan request screen
            17 -> NotificationRouteStore.matchesSavedRoute(o as Context, CommentContentMapper(21))
            18 -> SmartNotificationCloser.closeNotifications(o as Context, NotificationTarget.Funds)
            19 -> SmartNotificationCloser.closeNotifications(o as Context, NotificationTarget.LuckyDraw)
            20 -> SmartNotificationCloser.closeNotifications(o as Context, NotificationTarget.NotificationsPage)
            else -> {
                // For example, a saved route that parses to AppDestination.LoanRequest gives true,
                // and one that parses to any destination other than Universal gives false.
                val savedRoute = o as String
                val destination = AppRouteParser.parse(savedRoute)
                destination == AppDestination.Universal || destination == AppDestination.LoanRequest
            }
        }
}
