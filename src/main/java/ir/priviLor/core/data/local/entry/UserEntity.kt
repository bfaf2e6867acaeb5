/*
 * One row of the UserEntity table: a nullable integer key, left null on insert so SQLite assigns
 * it, plus eleven required text fields.
 */
package ir.privilor.core.data.local.entry

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class UserEntity(
    @PrimaryKey
    val id:Int?=null,
    val credit:String,
    val date:String,
    val email:String,
    val firstName:String,
    val imageUrl:String,
    val lastName:String,
    val otherIdentificationCode:String,
    val phone:String,
    val status:String,
    val token:String,
    val userIdentificationCode:String
)
