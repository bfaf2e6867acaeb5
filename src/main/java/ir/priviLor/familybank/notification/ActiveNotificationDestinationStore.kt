/*
 * Holds the current AppDestination in one volatile field that every thread sees.
 */
package ir.priviLor.familybank.notification

internal object ActiveNotificationDestinationStore {
    @JvmField
    @Volatile
    var currentDestination: AppDestination? = null
}
