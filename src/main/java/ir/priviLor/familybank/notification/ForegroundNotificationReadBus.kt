/*
 * Holds a process-wide hot stream of strings: producers emit into readEvents, and consumers
 * collect the read-only readFlow.
 */
package ir.priviLor.familybank.notification

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow

object ForegroundNotificationReadBus
{
 // With no replay, collectors see only later events; the 64-slot buffer drops the oldest entry, so
 // tryEmit never fails.
 val readEvents = MutableSharedFlow<String>(replay = 0, extraBufferCapacity = 64, onBufferOverflow = BufferOverflow.DROP_OLDEST)

 val readFlow: SharedFlow<String> = readEvents.asSharedFlow()
}
