/*
 * Checks UstadCacheDb on real SQLite files: the schema of a new file, reopening, migration and
 * destructive fallback from version 14, invalidation flows, and the keys and defaults of the
 * tables. Each test gets a fresh temp folder, so every file name starts absent. open() only builds
 * the database; the file is opened and its schema checked at the first connection use, which is
 * where refusals surface. query and write bind Kotlin values by type, and write runs each
 * statement in its own immediate transaction.
 */
package com.mineza.libcache.db

import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.immediateTransaction
import androidx.room.migration.Migration
import androidx.room.useReaderConnection
import androidx.room.useWriterConnection
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteException
import androidx.sqlite.SQLiteStatement
import androidx.sqlite.execSQL
import com.mineza.libcache.stubs.JdbcSQLiteDriver
import java.io.File
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertSame
import kotlin.test.assertTrue
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.jupiter.api.io.TempDir

class UstadCacheDbTest {
  @TempDir
  lateinit var dir: File

  private val tables = listOf("CacheEntry", "RequestedEntry", "RetentionLock", "NeighborCache",
      "NeighborCacheEntry", "NewCacheEntry")

  /**
   * configure runs on the builder before build(), so tests add migrations or a fallback there;
   * nothing touches the file yet.
   */
  private fun open(
      name: String = "cache.db",
      configure: RoomDatabase.Builder<UstadCacheDb>.() -> Unit = {},
  ): UstadCacheDb = Room.databaseBuilder<UstadCacheDb>(File(dir, name).path)
      .setDriver(JdbcSQLiteDriver()).apply(configure).build()

  /**
   * Any value that is neither null nor a String must be a Number and is bound as a long: 7 binds
   * as 7, and 2.5 would bind as 2.
   */
  private fun SQLiteStatement.bind(args: Array<out Any?>) = args.forEachIndexed { i, arg ->
    when (arg) {
      null -> bindNull(i + 1)
      is String -> bindText(i + 1, arg)
      else -> bindLong(i + 1, (arg as Number).toLong())
    }
  }

  /** The first column of each row the query returns, as text. */
  private fun UstadCacheDb.query(sql: String, vararg args: Any?): List<String?> = runBlocking {
    useReaderConnection { connection ->
      connection.usePrepared(sql) {
        it.bind(args)
        // isNull is checked first so that a NULL column comes back as null rather than going
        // through getText.
        buildList { while (it.step()) add(if (it.isNull(0)) null else it.getText(0)) }
      }
    }
  }

  /**
   * An immediate transaction takes SQLite's write lock at its start; a failing statement rolls it
   * back and throws out of write, which the constraint checks rely on.
   */
  private fun UstadCacheDb.write(sql: String, vararg args: Any?) = runBlocking {
    useWriterConnection { connection ->
      connection.immediateTransaction { usePrepared(sql) { it.bind(args); it.step() } }
    }
  }

  private fun UstadCacheDb.tableNames() =
      query("SELECT name FROM sqlite_master WHERE type = ? ORDER BY name", "table")

  /** Creates the file at version 15 with one NewCacheEntry row, then sets it back to 14 if asked. */
  private fun createFile(name: String = "cache.db", atVersion14: Boolean = false) {
    // The row is written through Room, so the file holds Room's version and identity hash; later
    // tests use the row to tell kept data from a rebuilt file.
    open(name).apply { write("INSERT INTO NewCacheEntry VALUES (?, ?)", "key", "url") }.close()
    if (atVersion14) {
      // A bare driver connection skips Room's checks, so the version can drop to 14 while the
      // tables stay as at 15.
      val connection: SQLiteConnection = JdbcSQLiteDriver().open(File(dir, name).path)
      connection.execSQL("PRAGMA user_version = 14")
      connection.close()
    }
  }

  @Test
  fun newFileGetsTheSchemaAndEachDaoOnce() {
    val db = open()
    // sqlite_sequence exists only because a table uses AUTOINCREMENT, as the RequestedEntry ids in
    // schemaRules show.
    assertEquals((tables + "room_master_table" + "sqlite_sequence").sorted(), db.tableNames())
    // sql IS NOT NULL leaves out the indexes SQLite makes itself for keys and UNIQUE columns,
    // whose sql is null.
    assertEquals(listOf("idx_lastAccessed", "idx_lockKey", "index_CacheEntry_integrity",
        "index_RequestedEntry_batchId"),
        db.query("SELECT name FROM sqlite_master WHERE type = ? AND sql IS NOT NULL ORDER BY name",
            "index"))
    assertEquals(listOf("15"), db.query("PRAGMA user_version"))
    // Room writes its compiled schema's identity hash here when it creates the file, so any schema
    // change alters the value this line expects.
    assertEquals(listOf("91e0b1ee86ebf503079a196ed9753894"),
        db.query("SELECT identity_hash FROM room_master_table"))
    assertSame(db.getCacheEntryDao(), db.getCacheEntryDao())
    assertSame(db.getRequestedEntryDao(), db.getRequestedEntryDao())
    assertSame(db.getRetentionLockDao(), db.getRetentionLockDao())
    assertSame(db.getNeighborCacheDao(), db.getNeighborCacheDao())
    assertSame(db.getNeighborCacheEntryDao(), db.getNeighborCacheEntryDao())
    assertSame(db.getNewCacheEntryDao(), db.getNewCacheEntryDao())
    db.close()
  }

  @Test
  fun fileAtVersion15ReopensWithItsRows() {
    createFile()
    val db = open()
    assertEquals(listOf("url"), db.query("SELECT nceUrl FROM NewCacheEntry WHERE cacheEntryKey = ?",
        "key"))
    db.close()
  }

  @Test
  fun olderFileMigratesWithTheCallersMigrationOrIsRefusedWhenATableIsShort() {
    createFile(atVersion14 = true)
    // An empty migration is enough because the tables already match version 15; Room validates
    // them after migrate returns.
    val db = open { addMigrations(object : Migration(14, 15) {
      override fun migrate(connection: SQLiteConnection) {}
    }) }
    assertEquals(listOf("15"), db.query("PRAGMA user_version"))
    assertEquals(listOf("url"), db.query("SELECT nceUrl FROM NewCacheEntry"))
    db.close()

    createFile("short.db", atVersion14 = true)
    val shortMigration = open("short.db") { addMigrations(object : Migration(14, 15) {
      override fun migrate(connection: SQLiteConnection) {
        // Rebuilding CacheEntry with only a key column makes that validation fail, and Room's
        // message names the table and its entity class.
        connection.execSQL("DROP TABLE CacheEntry")
        connection.execSQL("CREATE TABLE CacheEntry (`key` TEXT NOT NULL PRIMARY KEY)")
      }
    }) }
    val refused = assertFailsWith<IllegalStateException> { shortMigration.tableNames() }
    assertTrue("CacheEntry(com.mineza.libcache.db.entities.CacheEntry)" in refused.message!!)
    shortMigration.close()
  }

  @Test
  fun olderFileIsRecreatedWithDestructiveFallbackAndRefusedWithout() {
    createFile(atVersion14 = true)
    // With neither a migration from 14 nor a fallback, Room refuses the file.
    val refusing = open()
    assertFailsWith<IllegalStateException> { refusing.tableNames() }
    refusing.close()

    // Destructive fallback rebuilds the tables at version 15, so the NewCacheEntry row is gone.
    val db = open { fallbackToDestructiveMigration(false) }
    assertTrue(db.tableNames().containsAll(tables))
    assertEquals(listOf("15"), db.query("PRAGMA user_version"))
    assertEquals(emptyList(), db.query("SELECT nceUrl FROM NewCacheEntry"))
    db.close()
  }

  @Test
  fun invalidationTrackerReportsWritesToTheSixTablesOnly() = runBlocking {
    val db = open()
    var emissions = 0
    // The first emission is the initial state, once the table is observed; the write comes then.
    val afterWrite = withTimeout(10_000) {
      db.invalidationTracker.createFlow("RetentionLock").onEach {
        if (emissions++ == 0) {
          db.write("INSERT INTO RetentionLock (lockKey, lockRemark) VALUES (?, ?)", "key", "remark")
        }
      }.drop(1).first()
    }
    assertEquals(setOf("RetentionLock"), afterWrite)
    // An unknown table name gives IllegalArgumentException by the time the flow is collected.
    assertFailsWith<IllegalArgumentException> {
      db.invalidationTracker.createFlow("NotATable").first()
    }
    db.close()
  }

  @Test
  fun schemaRules() {
    val db = open()
    // The two rows differ only in their second column, and the second insert fails, so
    // NeighborCache has a unique key that leaves that column out.
    db.write("INSERT INTO NeighborCache VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", 7, "a", "ip", 1, 2, 3,
        4, 5, 6)
    assertFailsWith<SQLiteException> {
      db.write("INSERT INTO NeighborCache VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)", 7, "b", "ip", 1, 2,
          3, 4, 5, 6)
    }

    // (7, 100) and (7, 101) are both accepted but (7, 100) is not accepted again, so the pair is
    // unique, not the first column alone.
    db.write("INSERT INTO NeighborCacheEntry VALUES (?, ?)", 7, 100)
    db.write("INSERT INTO NeighborCacheEntry VALUES (?, ?)", 7, 101)
    assertFailsWith<SQLiteException> {
      db.write("INSERT INTO NeighborCacheEntry VALUES (?, ?)", 7, 100)
    }

    // A second row with cacheEntryKey "key" is refused even with another url.
    db.write("INSERT INTO NewCacheEntry VALUES (?, ?)", "key", "url")
    assertFailsWith<SQLiteException> {
      db.write("INSERT INTO NewCacheEntry VALUES (?, ?)", "key", "other")
    }

    // Ids 1 and 2 are given, 2 is deleted, and the next insert gets 3, not 2: the id is
    // AUTOINCREMENT, which never reuses a deleted highest id.
    repeat(2) { db.write("INSERT INTO RequestedEntry (requestSha256, requestedKey, batchId) " +
        "VALUES (?, ?, ?)", "sha", "key", 1) }
    db.write("DELETE FROM RequestedEntry WHERE id = ?", 2)
    db.write("INSERT INTO RequestedEntry (requestSha256, requestedKey, batchId) VALUES (?, ?, ?)",
        "sha", "key", 1)
    assertEquals(listOf("1", "3"), db.query("SELECT id FROM RequestedEntry ORDER BY id"))

    // The column list leaves out uncompressedSize, which then reads 0 from its default; integrity
    // takes the null bound to it.
    db.write("INSERT INTO CacheEntry (key, url, message, statusCode, cacheFlags, method, " +
        "lastAccessed, lastValidated, integrity, responseHeaders, storageUri, storageSize) " +
        "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        "key", "url", "OK", 200, 0, 1, 2, 3, null, "headers", "file:/x", 10)
    assertEquals(listOf("0"), db.query("SELECT uncompressedSize FROM CacheEntry"))
    assertEquals(listOf(null), db.query("SELECT integrity FROM CacheEntry"))
    db.close()
  }
}
