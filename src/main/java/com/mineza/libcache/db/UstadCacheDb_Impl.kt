/*
 * Builds and checks the SQLite schema for a six-table cache database and hands out its data-access
 * objects. Each DAO getter builds its implementation on first call, passing this database instance
 * to it. The open delegate creates tables and indices on a fresh file. When an existing file is
 * opened, it compares every table against an expected description. It also starts the invalidation
 * tracker on each open, and the tracker watches the same six table names so observers hear about
 * writes. The class also reports type-converter needs and its empty auto-migration lists back to
 * the Room runtime.
 */
package com.mineza.libcache.db

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

import com.mineza.libcache.db.dao.CacheEntryDao
import com.mineza.libcache.db.dao.CacheEntryDao_Impl
import com.mineza.libcache.db.dao.NeighborCacheDao
import com.mineza.libcache.db.dao.NeighborCacheDao_Impl
import com.mineza.libcache.db.dao.NeighborCacheEntryDao
import com.mineza.libcache.db.dao.NeighborCacheEntryDao_Impl
import com.mineza.libcache.db.dao.NewCacheEntryDao
import com.mineza.libcache.db.dao.NewCacheEntryDao_Impl
import com.mineza.libcache.db.dao.RequestedEntryDao
import com.mineza.libcache.db.dao.RequestedEntryDao_Impl
import com.mineza.libcache.db.dao.RetentionLockDao
import com.mineza.libcache.db.dao.RetentionLockDao_Impl

import kotlin.reflect.KClass

/**
 * Concrete database class. Each DAO field below is a Kotlin lazy, which synchronizes its first
 * initialization by default, so concurrent first callers all receive the same DAO instance.
 */
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class UstadCacheDb_Impl : UstadCacheDb() {
  /**
   * Holds at most one CacheEntryDao_Impl; nothing is constructed until the getter below reads
   * value.
   */
  private val _cacheEntryDao: Lazy<CacheEntryDao> = lazy {
    CacheEntryDao_Impl(this)
  }


  /**
   * The first call constructs the implementation, and later calls return that same instance.
   */
  override fun getCacheEntryDao(): CacheEntryDao = _cacheEntryDao.value

  /**
   * Same lazy pattern as above, so requesting one DAO never constructs the others.
   */
  private val _requestedEntryDao: Lazy<RequestedEntryDao> = lazy {
    RequestedEntryDao_Impl(this)
  }


  override fun getRequestedEntryDao(): RequestedEntryDao = _requestedEntryDao.value

  private val _retentionLockDao: Lazy<RetentionLockDao> = lazy {
    RetentionLockDao_Impl(this)
  }


  override fun getRetentionLockDao(): RetentionLockDao = _retentionLockDao.value

  private val _neighborCacheDao: Lazy<NeighborCacheDao> = lazy {
    NeighborCacheDao_Impl(this)
  }


  override fun getNeighborCacheDao(): NeighborCacheDao = _neighborCacheDao.value

  private val _neighborCacheEntryDao: Lazy<NeighborCacheEntryDao> = lazy {
    NeighborCacheEntryDao_Impl(this)
  }


  override fun getNeighborCacheEntryDao(): NeighborCacheEntryDao = _neighborCacheEntryDao.value

  private val _newCacheEntryDao: Lazy<NewCacheEntryDao> = lazy {
    NewCacheEntryDao_Impl(this)
  }


  override fun getNewCacheEntryDao(): NewCacheEntryDao = _newCacheEntryDao.value

  /**
   * Supplies the delegate Room uses to create, drop, migrate and validate the schema. The
   * constructor takes schema version 15 and two identity hashes. The first hash is the same string
   * createAllTables writes into room_master_table, and Room compares the stored value with it when
   * the file is opened.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(15,
        "91e0b1ee86ebf503079a196ed9753894", "52db7dd1bfef2f77e47690365a601615") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // CacheEntry is keyed by its text key. Only integrity may be NULL. uncompressedSize has
        // DEFAULT 0, so an insert that omits that column stores 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `CacheEntry` (`key` TEXT NOT NULL, `url` TEXT NOT NULL, `message` TEXT NOT NULL, `statusCode` INTEGER NOT NULL, `cacheFlags` INTEGER NOT NULL, `method` INTEGER NOT NULL, `lastAccessed` INTEGER NOT NULL, `lastValidated` INTEGER NOT NULL, `integrity` TEXT, `responseHeaders` TEXT NOT NULL, `storageUri` TEXT NOT NULL, `storageSize` INTEGER NOT NULL, `uncompressedSize` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`key`))")
        // Each index is created right after its table, because CREATE INDEX on a missing table
        // fails. IF NOT EXISTS makes every statement here safe to repeat on a file that already
        // has them.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_lastAccessed` ON `CacheEntry` (`lastAccessed`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_CacheEntry_integrity` ON `CacheEntry` (`integrity`)")
        // AUTOINCREMENT stops SQLite from reusing an id, even after the row with the highest id is
        // deleted. The non-unique batchId index serves lookups of all rows in one batch.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RequestedEntry` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `requestSha256` TEXT NOT NULL, `requestedKey` TEXT NOT NULL, `batchId` INTEGER NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_RequestedEntry_batchId` ON `RequestedEntry` (`batchId`)")
        // The lockKey index is not unique, so several locks may share one key, each with its own
        // lockId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RetentionLock` (`lockId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `lockKey` TEXT NOT NULL, `lockRemark` TEXT NOT NULL)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `idx_lockKey` ON `RetentionLock` (`lockKey`)")
        // NeighborCache has one row per neighborUid and no secondary index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NeighborCache` (`neighborUid` INTEGER NOT NULL, `neighborDeviceName` TEXT NOT NULL, `neighborIp` TEXT NOT NULL, `neighborUdpPort` INTEGER NOT NULL, `neighborHttpPort` INTEGER NOT NULL, `neighborDiscovered` INTEGER NOT NULL, `neighborPingTime` INTEGER NOT NULL, `neighborLastSeen` INTEGER NOT NULL, `neighborStatus` INTEGER NOT NULL, PRIMARY KEY(`neighborUid`))")
        // With a composite primary key, a given (nceNeighborUid, nceUrlHash) pair can occur once,
        // while one neighbor may have many url hashes.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NeighborCacheEntry` (`nceNeighborUid` INTEGER NOT NULL, `nceUrlHash` INTEGER NOT NULL, PRIMARY KEY(`nceNeighborUid`, `nceUrlHash`))")
        // NewCacheEntry holds one row per cacheEntryKey.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `NewCacheEntry` (`cacheEntryKey` TEXT NOT NULL, `nceUrl` TEXT NOT NULL, PRIMARY KEY(`cacheEntryKey`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on the fixed id keeps a single row in the master table, so running
        // creation again overwrites the stored hash rather than adding a second row.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '91e0b1ee86ebf503079a196ed9753894')")
      }

      // Drops the six entity tables, and SQLite removes their indices with them. room_master_table
      // is left in place, and a later createAllTables overwrites its single row.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `CacheEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `RequestedEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `RetentionLock`")
        connection.execSQL("DROP TABLE IF EXISTS `NeighborCache`")
        connection.execSQL("DROP TABLE IF EXISTS `NeighborCacheEntry`")
        connection.execSQL("DROP TABLE IF EXISTS `NewCacheEntry`")
      }

      // Empty, so apart from the master-table hash this delegate inserts no rows into a freshly
      // created database.
      public override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on each open, wiring the invalidation tracker to this connection so writes to the
      // tracked tables can be reported to observers.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Removes any FTS content-sync triggers before migrations run. This schema declares no FTS
      // tables, since the shadow-table map in createInvalidationTracker is empty.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit =
          dropFtsSyncTriggers(connection)

      // No work is done after a migration finishes.
      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the tables in a fixed order and returns at the first mismatch, so a failure report
      // names only one table even when several differ. For each table it builds the expected
      // TableInfo, reads the actual one with read, and compares them with equals. For example, a
      // file whose CacheEntry lacks uncompressedSize fails on the first check, and RequestedEntry
      // is never read.
      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        val _columnsCacheEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The Column arguments are name, declared type, NOT NULL flag, position in the primary key
        // (1 is first, 0 means not part of it), default value, and origin. Here key is the only
        // primary-key column.
        _columnsCacheEntry.put("key", TableInfo.Column("key", "TEXT", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntry.put("url", TableInfo.Column("url", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntry.put("message", TableInfo.Column("message", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntry.put("statusCode", TableInfo.Column("statusCode", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntry.put("cacheFlags", TableInfo.Column("cacheFlags", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntry.put("method", TableInfo.Column("method", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntry.put("lastAccessed", TableInfo.Column("lastAccessed", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntry.put("lastValidated", TableInfo.Column("lastValidated", "INTEGER", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        // Expected nullable, matching integrity being the one column without NOT NULL in the
        // CREATE statement.
        _columnsCacheEntry.put("integrity", TableInfo.Column("integrity", "TEXT", false, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntry.put("responseHeaders", TableInfo.Column("responseHeaders", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntry.put("storageUri", TableInfo.Column("storageUri", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsCacheEntry.put("storageSize", TableInfo.Column("storageSize", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // The expected default "0" mirrors DEFAULT 0 in the CREATE statement, so changing either
        // one without the other makes this description disagree with tables built by
        // createAllTables.
        _columnsCacheEntry.put("uncompressedSize", TableInfo.Column("uncompressedSize", "INTEGER",
            true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // No table declares foreign keys, so every foreign-key set in this method stays empty.
        val _foreignKeysCacheEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCacheEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        // The Index arguments are name, unique flag (false here), indexed columns, and their sort
        // orders. These match the two non-unique CREATE INDEX statements for CacheEntry.
        _indicesCacheEntry.add(TableInfo.Index("idx_lastAccessed", false,
            listOf("lastAccessed"), listOf("ASC")))
        _indicesCacheEntry.add(TableInfo.Index("index_CacheEntry_integrity", false,
            listOf("integrity"), listOf("ASC")))
        val _infoCacheEntry: TableInfo = TableInfo("CacheEntry", _columnsCacheEntry,
            _foreignKeysCacheEntry, _indicesCacheEntry)
        // Describes the table as it actually exists in the opened file, which is then compared
        // with the expected description.
        val _existingCacheEntry: TableInfo = read(connection, "CacheEntry")
        if (!_infoCacheEntry.equals(_existingCacheEntry)) {
          // trimMargin strips everything up to and including each leading bar. The message
          // therefore reads as the table and entity class name, then the expected description and
          // the found description, each on its own lines.
          return RoomOpenDelegate.ValidationResult(false, """
              |CacheEntry(com.mineza.libcache.db.entities.CacheEntry).
              | Expected:
              |${_infoCacheEntry}
              | Found:
              |${_existingCacheEntry}
              """.trimMargin())
        }
        val _columnsRequestedEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is primary-key position 1, matching INTEGER PRIMARY KEY AUTOINCREMENT in the DDL.
        _columnsRequestedEntry.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRequestedEntry.put("requestSha256", TableInfo.Column("requestSha256", "TEXT", true,
            0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRequestedEntry.put("requestedKey", TableInfo.Column("requestedKey", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRequestedEntry.put("batchId", TableInfo.Column("batchId", "INTEGER", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRequestedEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRequestedEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expected index for batchId; the name must match the CREATE INDEX statement exactly.
        _indicesRequestedEntry.add(TableInfo.Index("index_RequestedEntry_batchId", false,
            listOf("batchId"), listOf("ASC")))
        val _infoRequestedEntry: TableInfo = TableInfo("RequestedEntry", _columnsRequestedEntry,
            _foreignKeysRequestedEntry, _indicesRequestedEntry)
        val _existingRequestedEntry: TableInfo = read(connection, "RequestedEntry")
        if (!_infoRequestedEntry.equals(_existingRequestedEntry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |RequestedEntry(com.mineza.libcache.db.entities.RequestedEntry).
              | Expected:
              |${_infoRequestedEntry}
              | Found:
              |${_existingRequestedEntry}
              """.trimMargin())
        }
        // RetentionLock expects lockId as its sole key and one non-unique index on lockKey.
        val _columnsRetentionLock: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRetentionLock.put("lockId", TableInfo.Column("lockId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRetentionLock.put("lockKey", TableInfo.Column("lockKey", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRetentionLock.put("lockRemark", TableInfo.Column("lockRemark", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRetentionLock: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRetentionLock: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesRetentionLock.add(TableInfo.Index("idx_lockKey", false, listOf("lockKey"),
            listOf("ASC")))
        val _infoRetentionLock: TableInfo = TableInfo("RetentionLock", _columnsRetentionLock,
            _foreignKeysRetentionLock, _indicesRetentionLock)
        val _existingRetentionLock: TableInfo = read(connection, "RetentionLock")
        if (!_infoRetentionLock.equals(_existingRetentionLock)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |RetentionLock(com.mineza.libcache.db.entities.RetentionLock).
              | Expected:
              |${_infoRetentionLock}
              | Found:
              |${_existingRetentionLock}
              """.trimMargin())
        }
        // NeighborCache expects nine NOT NULL columns, with neighborUid as the only primary-key
        // column.
        val _columnsNeighborCache: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNeighborCache.put("neighborUid", TableInfo.Column("neighborUid", "INTEGER", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNeighborCache.put("neighborDeviceName", TableInfo.Column("neighborDeviceName",
            "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNeighborCache.put("neighborIp", TableInfo.Column("neighborIp", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsNeighborCache.put("neighborUdpPort", TableInfo.Column("neighborUdpPort", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNeighborCache.put("neighborHttpPort", TableInfo.Column("neighborHttpPort",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNeighborCache.put("neighborDiscovered", TableInfo.Column("neighborDiscovered",
            "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNeighborCache.put("neighborPingTime", TableInfo.Column("neighborPingTime", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNeighborCache.put("neighborLastSeen", TableInfo.Column("neighborLastSeen", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNeighborCache.put("neighborStatus", TableInfo.Column("neighborStatus", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNeighborCache: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNeighborCache: MutableSet<TableInfo.Index> = mutableSetOf()
        // The expected index set is empty, matching the CREATE statement, which adds no index for
        // this table.
        val _infoNeighborCache: TableInfo = TableInfo("NeighborCache", _columnsNeighborCache,
            _foreignKeysNeighborCache, _indicesNeighborCache)
        val _existingNeighborCache: TableInfo = read(connection, "NeighborCache")
        if (!_infoNeighborCache.equals(_existingNeighborCache)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |NeighborCache(com.mineza.libcache.db.entities.NeighborCache).
              | Expected:
              |${_infoNeighborCache}
              | Found:
              |${_existingNeighborCache}
              """.trimMargin())
        }
        val _columnsNeighborCacheEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Position 1 makes nceNeighborUid the first column of the composite primary key.
        _columnsNeighborCacheEntry.put("nceNeighborUid", TableInfo.Column("nceNeighborUid",
            "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        // Position 2 places nceUrlHash second, so the description matches PRIMARY
        // KEY(nceNeighborUid, nceUrlHash). Swapping the two positions would describe the reverse
        // order, which differs from the DDL.
        _columnsNeighborCacheEntry.put("nceUrlHash", TableInfo.Column("nceUrlHash", "INTEGER", true,
            2, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNeighborCacheEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNeighborCacheEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNeighborCacheEntry: TableInfo = TableInfo("NeighborCacheEntry",
            _columnsNeighborCacheEntry, _foreignKeysNeighborCacheEntry,
            _indicesNeighborCacheEntry)
        val _existingNeighborCacheEntry: TableInfo = read(connection, "NeighborCacheEntry")
        if (!_infoNeighborCacheEntry.equals(_existingNeighborCacheEntry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |NeighborCacheEntry(com.mineza.libcache.db.entities.NeighborCacheEntry).
              | Expected:
              |${_infoNeighborCacheEntry}
              | Found:
              |${_existingNeighborCacheEntry}
              """.trimMargin())
        }
        // NewCacheEntry expects cacheEntryKey as its only key column and nceUrl as a required text
        // column.
        val _columnsNewCacheEntry: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsNewCacheEntry.put("cacheEntryKey", TableInfo.Column("cacheEntryKey", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsNewCacheEntry.put("nceUrl", TableInfo.Column("nceUrl", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysNewCacheEntry: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesNewCacheEntry: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoNewCacheEntry: TableInfo = TableInfo("NewCacheEntry", _columnsNewCacheEntry,
            _foreignKeysNewCacheEntry, _indicesNewCacheEntry)
        val _existingNewCacheEntry: TableInfo = read(connection, "NewCacheEntry")
        if (!_infoNewCacheEntry.equals(_existingNewCacheEntry)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |NewCacheEntry(com.mineza.libcache.db.entities.NewCacheEntry).
              | Expected:
              |${_infoNewCacheEntry}
              | Found:
              |${_existingNewCacheEntry}
              """.trimMargin())
        }
        // Reached only after all six tables have matched; a null message accompanies success.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  /**
   * Registers the six entity tables for change tracking. Both maps are empty because the schema
   * has no FTS shadow tables and no views. A table left out of this list would not notify
   * observers when it changes.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "CacheEntry",
        "RequestedEntry", "RetentionLock", "NeighborCache", "NeighborCacheEntry", "NewCacheEntry")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports needing, so the
   * runtime can check that those converters were provided to the database.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(CacheEntryDao::class, CacheEntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RequestedEntryDao::class, RequestedEntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RetentionLockDao::class, RetentionLockDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NeighborCacheDao::class, NeighborCacheDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NeighborCacheEntryDao::class,
        NeighborCacheEntryDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(NewCacheEntryDao::class, NewCacheEntryDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration spec classes are declared, so the returned set is always empty.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Ignores the specs it is given and returns an empty list, so no automatic migrations come from
   * this class.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }
}
