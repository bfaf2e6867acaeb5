/*
 * Holds one message with a person's name and phone; every field is a plain string, and equality
 * compares all of them by value.
 */
package ir.privilor.messages_domain.model

data class Messages(
    val id: String,
    val date: String,
    val description: String,
    val firstName:String,
    val lastName:String,
    val phone:String,
    val status:String,
    val title:String,
)
