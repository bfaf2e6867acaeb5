/*
 * Ties notification handling to a screen's lifecycle. Each public wrapper builds a destination, a
 * path and restart keys, then delegates to CloseNotificationOnScreenResume. That function
 * registers a lifecycle observer. On every resume, the observer records the destination in
 * ActiveNotificationDestinationStore and passes the collected paths to onPaths. On dispose, it
 * removes the observer and clears the store only if it still holds this screen's destination.
 */
package ir.priviLor.familybank.notification

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner

/**
 * The string tag plus any ids passed as keys restart the effect when the screen's identity
 * changes, for example a comment screen moving from id 4 to id 5.
 */
@Composable
internal fun CloseNotificationOnScreenResume(vararg keys: Any?, destination: AppDestination, supplementalPath: String?, onPaths: (List<String>) -> Unit, contentPathsProvider: (Context) -> List<String>)
{
 // The path provider receives the application context, not the composition's local context.
 val context = LocalContext.current.applicationContext
 val lifecycleOwner = LocalLifecycleOwner.current

 // These latest-value holders let the long-lived observer read the newest lambdas, destination and
 // path without restarting the effect when only these change on recomposition.
 val currentContentPathsProvider by rememberUpdatedState(contentPathsProvider)
 val currentAction by rememberUpdatedState(onPaths)
 val currentDestination by rememberUpdatedState(destination)
 val currentSupplementalPath by rememberUpdatedState(supplementalPath)


 // Keyed on the lifecycle owner and the spread keys, so a change in either disposes the old
 // observer and registers a fresh one.
 DisposableEffect(lifecycleOwner, *keys)
 {
  // Marks this screen as the active destination and reports the distinct notification paths it covers
  fun refreshPath()
  {
   val dest = currentDestination

   ActiveNotificationDestinationStore.currentDestination = dest

   // Provider paths come first, then the supplemental path unless it is null or blank; distinct
   // drops repeats, so a provider returning "/app/v1/ai" alongside the same supplemental path
   // yields one entry.
   val paths = buildList<String> {
    addAll(currentContentPathsProvider(context))
    currentSupplementalPath?.takeIf { it.isNotBlank() }?.let(::add)
   }.distinct()

   // No callback fires when nothing was collected, such as an empty provider with a null or blank
   // supplemental path.
   if (paths.isNotEmpty())
   {
    currentAction(paths)
   }
  }

  val observer = LifecycleEventObserver { _, event ->
   if (event == Lifecycle.Event.ON_RESUME)
   {
    refreshPath()
   }
  }

  // A Lifecycle delivers the events up to its current state on registration, so an owner that is
  // already resumed triggers refreshPath right away.
  lifecycleOwner.lifecycle.addObserver(observer)

  onDispose {
   lifecycleOwner.lifecycle.removeObserver(observer)

   // Compares against the destination captured when this effect started; if another screen has
   // since stored its own destination, that value is left in place.
   if (ActiveNotificationDestinationStore.currentDestination == destination)
   {
    ActiveNotificationDestinationStore.currentDestination = null
   }
  }
 }
}

@Composable
fun AiScreenObserver(onPaths: (List<String>) -> Unit)
{
 CloseNotificationOnScreenResume("ai", destination = AppDestination.Ai(false), supplementalPath = "/app/v1/ai", onPaths = onPaths, contentPathsProvider = { _: Context -> emptyList() })
}

@Composable
fun AnnouncementScreenObserver(announcementId: Int, onPaths: (List<String>) -> Unit)
{
 CloseNotificationOnScreenResume("announcement", announcementId, destination = AppDestination.Announcement(announcementId), supplementalPath = "/app/v1/announcement/$announcementId", onPaths = onPaths, contentPathsProvider = { _: Context -> emptyList() })
}

@Composable
fun CommentScreenObserver(commentId: Int, onPaths: (List<String>) -> Unit)
{
 CloseNotificationOnScreenResume("comment", commentId, destination = AppDestination.Comment(commentId), supplementalPath = "/app/v1/comment/$commentId", onPaths = onPaths, contentPathsProvider = { _: Context -> emptyList() })
}

@Composable
fun ConsultationScreenObserver(requestId: Int, onPaths: (List<String>) -> Unit)
{
 CloseNotificationOnScreenResume("consultation", requestId, destination = AppDestination.Consultation(requestId), supplementalPath = "/app/v1/consultation/$requestId", onPaths = onPaths, contentPathsProvider = { _: Context -> emptyList() })
}

@Composable
fun ContentScreenObserver(contentId: Int, onPaths: (List<String>) -> Unit)
{
 CloseNotificationOnScreenResume("content", contentId, destination = AppDestination.Content(contentId, null), supplementalPath = "/app/v1/content/$contentId", onPaths = onPaths, contentPathsProvider = { _: Context -> emptyList() })
}

@Composable
fun FundScreenObserver(fundId: Int, section: String?, onPaths: (List<String>) -> Unit)
{
 val destination = AppDestination.FundDetails(fundId, section)
 val baseFundPath = "/app/v1/fund/$fundId"
 // A non-blank section is URI-encoded into a query, so fund 3 with section "a b" gives
 // "/app/v1/fund/3?section=a%20b"; a null or blank section keeps the base path.
 val fundPath = section?.takeIf { it.isNotBlank() }?.let { "$baseFundPath?section=${Uri.encode(it)}" } ?: baseFundPath

 CloseNotificationOnScreenResume("fund", fundId, section, destination = destination, supplementalPath = fundPath, onPaths = onPaths, contentPathsProvider = { _: Context -> emptyList() })
}

@Composable
fun FundsScreenObserver(onPaths: (List<String>) -> Unit)
{
 CloseNotificationOnScreenResume("funds", destination = AppDestination.Funds, supplementalPath = "/app/v1/funds", onPaths = onPaths, contentPathsProvider = { _: Context -> emptyList() })
}

@Composable
fun LuckyDrawScreenObserver(onPaths: (List<String>) -> Unit)
{
 CloseNotificationOnScreenResume("lucky_draw", destination = AppDestination.LuckyDraw, supplementalPath = "/app/v1/lucky-draw", onPaths = onPaths, contentPathsProvider = { _: Context -> emptyList() })
}

@Composable
fun NotificationsScreenObserver(onPaths: (List<String>) -> Unit)
{
 CloseNotificationOnScreenResume("notifications_page", destination = AppDestination.Notifications, supplementalPath = "/app/v1/notifications", onPaths = onPaths, contentPathsProvider = { _: Context -> emptyList() })
}

@Composable
fun PersonalChatScreenObserver(phoneNumber: String, onPaths: (List<String>) -> Unit )
{
 // The phone number is URI-encoded, so a leading "+" becomes "%2B"; it is also a key, so opening a
 // different chat restarts the effect.
 CloseNotificationOnScreenResume("personal_chat", phoneNumber, destination = AppDestination.PersonalChat(phoneNumber, "", true), supplementalPath = "/app/v1/chat/personal?phone=" + Uri.encode(phoneNumber), onPaths = onPaths, contentPathsProvider = { _: Context -> emptyList() })
}

@Composable
fun ReactionScreenObserver(commentId: Int, onPaths: (List<String>) -> Unit)
{
 CloseNotificationOnScreenResume("reaction", commentId, destination = AppDestination.Reaction(commentId), supplementalPath = "/app/v1/reaction/$commentId", onPaths = onPaths, contentPathsProvider = { _: Context -> emptyList() })
}

@Composable
fun UniversalScreenObserver(onPaths: (List<String>) -> Unit)
{
 CloseNotificationOnScreenResume("universal", destination = AppDestination.Universal, supplementalPath = "/app/v1/universal", onPaths = onPaths, contentPathsProvider = { _: Context -> emptyList() })
}
