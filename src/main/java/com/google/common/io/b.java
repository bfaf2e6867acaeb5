/*
 * Static one-call wrappers around platform APIs with no shared state: notification channel setup
 * and lookup by the fixed id fcm_fallback_notification_channel, temp file creation, a StrictMode
 * check, date and time conversions, ACL and POSIX permission values, and text justification.
 */
package com.google.common.io;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.StrictMode;

import dev.jeziellago.compose.markdowntext.CustomTextView;

import java.io.IOException;
import java.nio.file.Path;
import java.nio.file.attribute.AclEntry;
import java.nio.file.attribute.AclEntryType;
import java.nio.file.attribute.FileAttribute;
import java.nio.file.attribute.PosixFilePermissions;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.Set;

public abstract class b {

    public static NotificationChannel c(String str) {
        // Importance 3 is NotificationManager.IMPORTANCE_DEFAULT; str is the channel name shown to
        // users.
        return new NotificationChannel("fcm_fallback_notification_channel", str, 3);
    }

    public static Path h(Path path, FileAttribute[] fileAttributeArr) throws IOException {
        // A null suffix makes createTempFile use ".tmp".
        return java.nio.file.Files.createTempFile(path, "FileBackedOutputStream", null, fileAttributeArr);
    }

    public static void y(NotificationChannel notificationChannel) {
        notificationChannel.enableLights(true);
    }

    public static void A(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }

    public static String f(LocalDateTime localDateTime) {
        // Date only, as year-month-day, with no time part.
        return localDateTime.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static AclEntry.Builder j(AclEntry.Builder builder) {
        return builder.setType(AclEntryType.ALLOW);
    }

    public static void B(CustomTextView customTextView) {
        // Mode 1 is inter-word justification.
        customTextView.setJustificationMode(1);
    }

    public static OffsetDateTime t(Instant instant) {
        return instant.atOffset(ZoneOffset.UTC);
    }

    public static Set w() {
        // Owner read and write only; group and others get nothing.
        return PosixFilePermissions.fromString("rw-------");
    }

    public static NotificationChannel a(NotificationManager notificationManager) {
        // Returns null when no channel with this id exists yet.
        return notificationManager.getNotificationChannel("fcm_fallback_notification_channel");
    }
}
