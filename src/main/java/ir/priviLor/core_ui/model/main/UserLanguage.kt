/*
 * Lists the two user languages, each carrying a tag string.
 */
package ir.privilor.core_ui.model.main

enum class UserLanguage(val tag: String) {
    EN(""),
    FA("")
}
