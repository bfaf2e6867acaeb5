/*
 * Six holders, each carrying the shared DefaultPreferences. They declare no methods, so reading or
 * writing a setting goes through repository.
 */
package ir.privilor.core.domain.use_cases.notification

import ir.privilor.core.domain.preferences.DefaultPreferences

// The notification worker's settings; it reads and writes them through `repository`.
class GetPushPolicyUseCase(val repository: DefaultPreferences)
/**
 * Built directly in CoreModule rather than by Hilt.
 */
class SavePushPolicyUseCase(val repository: DefaultPreferences)
class GetLastNotificationDateUseCase(val repository: DefaultPreferences)
class SaveLastNotificationDateUseCase(val repository: DefaultPreferences)
class GetBackgroundIntervalUseCase(val repository: DefaultPreferences)
class SaveBackgroundIntervalUseCase(val repository: DefaultPreferences)
