/*
 * A singleton object that declares no members and no behavior.
 */
package ir.priviLor.familybank.notification

internal object AppRouteDispatcher
