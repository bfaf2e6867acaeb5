/*
 * Carries out the user-table operations over Room connections. Two adapters built once in the
 * constructor hold the insert and delete statements and bind a UserEntity's fields to them, while
 * the read and clear methods prepare their SQL on each call. Every method runs through
 * performSuspending on the shared database: writes run inside a transaction and the read is marked
 * read-only. Statements prepared here are closed in finally blocks, so a failing step or column
 * lookup does not leave them open.
 */
package ir.privilor.core.data.local

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import ir.privilor.core.data.local.entry.UserEntity
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "FUNCTION_NAME_INCORRECT_CASE", "LocalVariableName", "MISSING_DEPENDENCY_CLASS", "MISSING_DEPENDENCY_SUPERCLASS_IN_TYPE_ARGUMENT", "NAME_SHADOWING", "RedundantVisibilityModifier", "REDUNDANT_NULLABLE", "RemoveRedundantBackticks", "UNCHECKED_CAST", "UnusedImport"])
public class FamilyBankDao_Impl(
  __db: RoomDatabase,
) : FamilyBankDao {
  private val __db: RoomDatabase

  /**
   * Built once in init; the placeholders in its query are filled by position 1 to 12, so bind must
   * follow the same column order.
   */
  private val __insertAdapter: EntityInsertAdapter<UserEntity>

  private val __deleteAdapter: EntityDeleteOrUpdateAdapter<UserEntity>
  init {
                   this.__db = __db
           this.__insertAdapter = object : EntityInsertAdapter<UserEntity>() {
              protected override fun createQuery(): String = "INSERT OR REPLACE INTO `UserEntity` (`id`,`credit`,`date`,`email`,`firstName`,`imageUrl`,`lastName`,`otherIdentificationCode`,`phone`,`status`,`token`,`userIdentificationCode`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)"

              // A null id is bound as NULL so SQLite assigns the key; with OR REPLACE, inserting a
              // second user with an existing id, say 5, leaves one row with id 5 holding the
              // second user's fields.
              protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
                val _tmpid: Int? = entity.id
                if (_tmpid == null) {
                  statement.bindNull(1)
                } else {
                  statement.bindLong(1,
                      _tmpid.toLong())
                }
                // Fields bind in the same order as the columns named in createQuery; swapping two
                // lines would store values under the wrong columns without any error.
                statement.bindText(2, entity.credit)
                statement.bindText(3, entity.date)
                statement.bindText(4, entity.email)
                statement.bindText(5, entity.firstName)
                statement.bindText(6, entity.imageUrl)
                statement.bindText(7, entity.lastName)
                statement.bindText(8, entity.otherIdentificationCode)
                statement.bindText(9, entity.phone)
                statement.bindText(10, entity.status)
                statement.bindText(11, entity.token)
                statement.bindText(12, entity.userIdentificationCode)
              }
            }
           this.__deleteAdapter = object : EntityDeleteOrUpdateAdapter<UserEntity>() {
              // The row is found by its primary key alone.
              protected override fun createQuery(): String = "DELETE FROM `UserEntity` WHERE `id` = ?"

              // Only the key is bound; a null id binds NULL, and since `id = NULL` is never true
              // in SQL, such a delete removes no row.
              protected override fun bind(statement: SQLiteStatement, entity: UserEntity) {
                val _tmpid: Int? = entity.id
                if (_tmpid == null) {
                  statement.bindNull(1)
                } else {
                  statement.bindLong(1,
                      _tmpid.toLong())
                }
              }
            }
      }

  /**
   * The flags ask for a writable connection inside a transaction; the insert adapter then runs its
   * statement for the single user.
   */
  public override suspend fun insertUser(user: UserEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapter.insert(_connection, user)
  }

  public override suspend fun deleteUser(user: UserEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __deleteAdapter.handle(_connection, user)
  }

  /**
   * Read-only and outside a transaction; column positions are looked up by name once before
   * stepping, so the loop does not depend on the table's column order, and a missing column throws
   * before any row is read.
   */
  public override suspend fun getAllUsers(): List<UserEntity> {
    val _sql: String = "SELECT * FROM userentity"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfCredit: Int = getColumnIndexOrThrow(_stmt, "credit")
        val _columnIndexOfDate: Int = getColumnIndexOrThrow(_stmt, "date")
        val _columnIndexOfEmail: Int = getColumnIndexOrThrow(_stmt, "email")
        val _columnIndexOfFirstName: Int = getColumnIndexOrThrow(_stmt, "firstName")
        val _columnIndexOfImageUrl: Int = getColumnIndexOrThrow(_stmt, "imageUrl")
        val _columnIndexOfLastName: Int = getColumnIndexOrThrow(_stmt, "lastName")
        val _columnIndexOfOtherIdentificationCode: Int = getColumnIndexOrThrow(_stmt,
            "otherIdentificationCode")
        val _columnIndexOfPhone: Int = getColumnIndexOrThrow(_stmt, "phone")
        val _columnIndexOfStatus: Int = getColumnIndexOrThrow(_stmt, "status")
        val _columnIndexOfToken: Int = getColumnIndexOrThrow(_stmt, "token")
        val _columnIndexOfUserIdentificationCode: Int = getColumnIndexOrThrow(_stmt,
            "userIdentificationCode")
        val _result: MutableList<UserEntity> = mutableListOf()
        // Each step yields one row, mapped to a new UserEntity; an empty table gives an empty
        // list, not null.
        while (_stmt.step()) {
          // id is the only nullable column, so it alone is checked for NULL; the text columns are
          // declared NOT NULL.
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpCredit: String
          _tmpCredit = _stmt.getText(_columnIndexOfCredit)
          val _tmpDate: String
          _tmpDate = _stmt.getText(_columnIndexOfDate)
          val _tmpEmail: String
          _tmpEmail = _stmt.getText(_columnIndexOfEmail)
          val _tmpFirstName: String
          _tmpFirstName = _stmt.getText(_columnIndexOfFirstName)
          val _tmpImageUrl: String
          _tmpImageUrl = _stmt.getText(_columnIndexOfImageUrl)
          val _tmpLastName: String
          _tmpLastName = _stmt.getText(_columnIndexOfLastName)
          val _tmpOtherIdentificationCode: String
          _tmpOtherIdentificationCode = _stmt.getText(_columnIndexOfOtherIdentificationCode)
          val _tmpPhone: String
          _tmpPhone = _stmt.getText(_columnIndexOfPhone)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpToken: String
          _tmpToken = _stmt.getText(_columnIndexOfToken)
          val _tmpUserIdentificationCode: String
          _tmpUserIdentificationCode = _stmt.getText(_columnIndexOfUserIdentificationCode)
          val _item: UserEntity =
              UserEntity(_tmpId,_tmpCredit,_tmpDate,_tmpEmail,_tmpFirstName,_tmpImageUrl,_tmpLastName,_tmpOtherIdentificationCode,_tmpPhone,_tmpStatus,_tmpToken,_tmpUserIdentificationCode)
          _result.add(_item)
        }
        // The list is the value of the try block and so the result of performSuspending; finally
        // still closes the statement.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * A single step runs the unconditional DELETE, removing every row inside one transaction while
   * the table itself stays.
   */
  public override suspend fun clearAll(): Unit {
    val _sql: String = "DELETE FROM userentity"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  private abstract class DeleteOrUpdateAdapter() : EntityDeleteOrUpdateAdapter<UserEntity>()

  public companion object {
    /**
     * Empty: the DAO needs no type converters, and FamilyBankDatabase_Impl reports this list for
     * FamilyBankDao.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
