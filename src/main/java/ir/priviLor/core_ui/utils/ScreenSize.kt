/*
 * Three window size buckets, running from Compact through Medium to Expanded.
 */
package ir.privilor.core_ui.utils

enum class ScreenSize { Compact, Medium, Expanded }
