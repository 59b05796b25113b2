// STAND-IN: a SQLite driver for Room in place of androidx.sqlite's bundled driver, which the
// registry this project reaches does not serve. It hands each call on to org.xerial:sqlite-jdbc,
// which carries native SQLite. Only the members Room calls are written; it is compiled with the
// tests and the example, not into the library, since a real caller brings its own driver.
package com.mineza.libcache.stubs

import androidx.sqlite.SQLITE_DATA_BLOB
import androidx.sqlite.SQLITE_DATA_FLOAT
import androidx.sqlite.SQLITE_DATA_INTEGER
import androidx.sqlite.SQLITE_DATA_NULL
import androidx.sqlite.SQLITE_DATA_TEXT
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteDriver
import androidx.sqlite.SQLiteException
import androidx.sqlite.SQLiteStatement
import java.sql.Connection
import java.sql.DriverManager
import java.sql.PreparedStatement
import java.sql.ResultSet
import java.sql.SQLException

/** Runs [block], turning JDBC's errors into the SQLiteException that Room expects of a driver. */
private inline fun <T> sqlite(block: () -> T): T =
  try {
    block()
  } catch (e: SQLException) {
    throw SQLiteException(e.message ?: e.toString()).apply { initCause(e) }
  }

public class JdbcSQLiteDriver : SQLiteDriver {
  override fun open(fileName: String): SQLiteConnection =
    sqlite { JdbcSQLiteConnection(DriverManager.getConnection("jdbc:sqlite:$fileName")) }
}

private class JdbcSQLiteConnection(private val jdbc: Connection) : SQLiteConnection {
  // JDBC does not expose SQLite's autocommit flag, so the transaction state is followed from the
  // statements that begin and end transactions. SQLite itself runs them (the JDBC connection stays
  // in auto-commit mode and sends no BEGIN or COMMIT of its own while one is open).
  private var inTransaction = false

  override fun inTransaction(): Boolean = inTransaction

  override fun prepare(sql: String): SQLiteStatement =
    sqlite { JdbcSQLiteStatement(this, jdbc.prepareStatement(sql), sql) }

  /**
   * Only the first word of each statement this connection steps moves the flag, whereas
   * androidx.sqlite's bundled driver asks SQLite itself; so a transaction that SQLite ends on its
   * own, or one opened by SQL starting with another word, is not seen here.
   */
  fun executed(sql: String) {
    val words = sql.trim().uppercase().split(Regex("\\s+"))
    when (words.first()) {
      "BEGIN", "SAVEPOINT" -> inTransaction = true
      "COMMIT", "END" -> inTransaction = false
      "ROLLBACK" -> if ("TO" !in words) inTransaction = false
    }
  }

  override fun close() = sqlite { jdbc.close() }
}

private class JdbcSQLiteStatement(
  private val connection: JdbcSQLiteConnection,
  private val statement: PreparedStatement,
  private val sql: String,
) : SQLiteStatement {
  private var executed = false
  private var rows: ResultSet? = null

  // SQLiteStatement binds at 1-based indices, as JDBC does, but reads columns at 0-based ones.
  override fun bindBlob(index: Int, value: ByteArray) =
    sqlite { statement.setBytes(index, value) }

  override fun bindDouble(index: Int, value: Double) = sqlite { statement.setDouble(index, value) }

  override fun bindLong(index: Int, value: Long) = sqlite { statement.setLong(index, value) }

  override fun bindText(index: Int, value: String) = sqlite { statement.setString(index, value) }

  override fun bindNull(index: Int) = sqlite { statement.setNull(index, java.sql.Types.NULL) }

  private fun row(): ResultSet = rows ?: throw SQLiteException("no row: step() has not returned true")

  override fun getBlob(index: Int): ByteArray = sqlite { row().getBytes(index + 1) }

  override fun getDouble(index: Int): Double = sqlite { row().getDouble(index + 1) }

  override fun getLong(index: Int): Long = sqlite { row().getLong(index + 1) }

  override fun getText(index: Int): String = sqlite { row().getString(index + 1) }

  override fun isNull(index: Int): Boolean = sqlite { row().getObject(index + 1) == null }

  override fun getColumnCount(): Int = sqlite { statement.metaData?.columnCount ?: 0 }

  override fun getColumnName(index: Int): String =
    sqlite { statement.metaData.getColumnLabel(index + 1) }

  override fun getColumnType(index: Int): Int =
    when (sqlite { row().getObject(index + 1) }) {
      null -> SQLITE_DATA_NULL
      is Long, is Int -> SQLITE_DATA_INTEGER
      is Double, is Float -> SQLITE_DATA_FLOAT
      is ByteArray -> SQLITE_DATA_BLOB
      else -> SQLITE_DATA_TEXT
    }

  override fun step(): Boolean = sqlite {
    if (!executed) {
      executed = true
      if (statement.execute()) rows = statement.resultSet
      connection.executed(sql)
    }
    rows?.next() ?: false
  }

  override fun reset() = sqlite {
    rows?.close()
    rows = null
    executed = false
  }

  override fun clearBindings() = sqlite { statement.clearParameters() }

  override fun close() = sqlite {
    rows?.close()
    statement.close()
  }
}
