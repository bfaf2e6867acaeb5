package ir.priviLor.familybank.ui.model

/** What the notification-permission card offers: the system prompt, or the app's settings after a denial. */
enum class NotificationPermissionStatus { OPEN_ALERT, OPEN_SETTINGS }
