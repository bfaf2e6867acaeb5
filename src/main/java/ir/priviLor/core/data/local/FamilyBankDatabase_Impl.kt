/*
 * Supplies the Room database behind FamilyBankDatabase. It builds the open delegate that creates,
 * drops and checks the UserEntity table, sets up invalidation tracking for that table, and hands
 * out one shared DAO instance. Room calls the delegate when opening the file, and onValidateSchema
 * compares the expected table with the one on disk, reporting a mismatch with both descriptions.
 * No auto-migrations, migration specs or type converters are declared.
 */
package ir.privilor.core.data.local

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.RoomOpenDelegateMarker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

@Suppress(names = ["CAST_NEVER_SUCCEEDS", "FUNCTION_NAME_INCORRECT_CASE", "LocalVariableName", "MISSING_DEPENDENCY_CLASS", "MISSING_DEPENDENCY_SUPERCLASS_IN_TYPE_ARGUMENT", "NAME_SHADOWING", "RedundantVisibilityModifier", "REDUNDANT_NULLABLE", "RemoveRedundantBackticks", "UNCHECKED_CAST", "UnusedImport"])
public class FamilyBankDatabase_Impl : FamilyBankDatabase() {
  /**
   * Created on the first getFamilyBankDao call and reused afterwards, so every caller shares one
   * FamilyBankDao_Impl bound to this database.
   */
  private val daoLazy: Lazy<FamilyBankDao> = lazy {
    FamilyBankDao_Impl(this)
  }


  protected override fun createOpenDelegate(): RoomOpenDelegateMarker {
    // The delegate carries schema version 2 and two identity hashes; createAllTables stores the
    // first in room_master_table so a later open can check whether the file matches this schema.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(2, "239e1306686de329fe087a518534512f", "d8f6d5b35c8f9676d8e594e91c66413e") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // This column list must match both the insert adapter in FamilyBankDao_Impl and the
        // expected TableInfo in onValidateSchema; id is the only column allowed to be NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UserEntity` (`id` INTEGER, `credit` TEXT NOT NULL, `date` TEXT NOT NULL, `email` TEXT NOT NULL, `firstName` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `lastName` TEXT NOT NULL, `otherIdentificationCode` TEXT NOT NULL, `phone` TEXT NOT NULL, `status` TEXT NOT NULL, `token` TEXT NOT NULL, `userIdentificationCode` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '239e1306686de329fe087a518534512f')")
      }

      // Only UserEntity is dropped; room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `UserEntity`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Sets up the invalidation tracker on every open so that changes to UserEntity can be
      // reported.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)}

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
        val _columnsUserEntity: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The arguments give name, type, not-null flag, primary-key position and default; id is
        // nullable and the sole key at position 1, while every other column is NOT NULL and has
        // position 0.
        _columnsUserEntity.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, 1))
        _columnsUserEntity.put("credit", TableInfo.Column("credit", "TEXT", true, 0, null, 1))
        _columnsUserEntity.put("date", TableInfo.Column("date", "TEXT", true, 0, null, 1))
        _columnsUserEntity.put("email", TableInfo.Column("email", "TEXT", true, 0, null, 1))
        _columnsUserEntity.put("firstName", TableInfo.Column("firstName", "TEXT", true, 0, null, 1))
        _columnsUserEntity.put("imageUrl", TableInfo.Column("imageUrl", "TEXT", true, 0, null, 1))
        _columnsUserEntity.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null, 1))
        _columnsUserEntity.put("otherIdentificationCode", TableInfo.Column("otherIdentificationCode", "TEXT",
            true, 0, null, 1))
        _columnsUserEntity.put("phone", TableInfo.Column("phone", "TEXT", true, 0, null, 1))
        _columnsUserEntity.put("status", TableInfo.Column("status", "TEXT", true, 0, null, 1))
        _columnsUserEntity.put("token", TableInfo.Column("token", "TEXT", true, 0, null, 1))
        _columnsUserEntity.put("userIdentificationCode", TableInfo.Column("userIdentificationCode", "TEXT",
            true, 0, null, 1))
        val _foreignKeysUserEntity: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserEntity: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoUserEntity: TableInfo = TableInfo("UserEntity", _columnsUserEntity,
            _foreignKeysUserEntity, _indicesUserEntity)
        // Reads the live table from the connection; if any column's name, type, nullability or key
        // position differs, equals fails and Room gets a false result with the expected and found
        // descriptions.
        val _existingUserEntity: TableInfo = TableInfo.read(connection, "UserEntity")
        if (!_infoUserEntity.equals(_existingUserEntity)) {
          return RoomOpenDelegate.ValidationResult(false,
              "UserEntity(ir.privilor.core.data.local.entry.UserEntity).\n Expected:\n${_infoUserEntity}\n Found:\n${_existingUserEntity}")
        }
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only UserEntity is tracked; the empty maps mean there are no shadow or view tables to map
    // onto it.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserEntity")
  }

  protected override fun getRequiredAutoMigrationSpecs(): Set<KClass<out AutoMigrationSpec>> {
    val __autoMigrationSpecs: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return __autoMigrationSpecs
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, @JvmSuppressWildcards AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  public override fun getRequiredTypeConverters(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    // The DAO's converter list is empty, so this map holds one entry with no converters in it.
    _typeConvertersMap.put(FamilyBankDao::class, FamilyBankDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  public override fun getFamilyBankDao(): FamilyBankDao = daoLazy.getValue()
}
