// Opens UstadCacheDb on the file named by the first argument, with the driver stand-in from
// stubs/, and prints the database's version and the names of its tables.
package com.mineza.libcache.example

import androidx.room.Room
import androidx.room.useReaderConnection
import com.mineza.libcache.db.UstadCacheDb
import com.mineza.libcache.stubs.JdbcSQLiteDriver
import kotlin.system.exitProcess
import kotlinx.coroutines.runBlocking

fun main(args: Array<String>) {
  // With no argument, args[0] throws before any database is built.
  val db = Room.databaseBuilder<UstadCacheDb>(args[0]).setDriver(JdbcSQLiteDriver()).build()
  try {
    db.getCacheEntryDao()
    db.getRequestedEntryDao()
    db.getRetentionLockDao()
    db.getNeighborCacheDao()
    db.getNeighborCacheEntryDao()
    db.getNewCacheEntryDao()
    // Room opens the file and checks its schema only when a connection is first asked for, so a
    // refused file throws inside this block rather than at build().
    val (version, tables) = runBlocking {
      db.useReaderConnection { connection ->
        val version = connection.usePrepared("PRAGMA user_version") { it.step(); it.getLong(0) }
        val tables = connection.usePrepared(
            "SELECT name FROM sqlite_master WHERE type = ? ORDER BY name") {
          // Parameters bind at 1-based indices, while the column read below is at 0.
          it.bindText(1, "table")
          buildList { while (it.step()) add(it.getText(0)) }
        }
        version to tables
      }
    }
    println("UstadCacheDb version $version, tables:")
    tables.forEach { println("  $it") }
  } catch (e: IllegalStateException) {
    // Room refuses a file whose schema it cannot validate or migrate.
    System.err.println(e.message)
    // exitProcess never returns, so the database must be closed here; the close after the try is
    // not reached on this path.
    db.close()
    exitProcess(1)
  }
  db.close()
}
