/*
 * Implements NeighborCacheDao, which declares no members, over the RoomDatabase passed to its
 * constructor, and reports through its companion that it needs no converter classes.
 */
package com.mineza.libcache.db.dao

import androidx.room.RoomDatabase
import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class NeighborCacheDao_Impl(
  __db: RoomDatabase,
) : NeighborCacheDao {
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  public companion object {
    /**
     * The type converter classes this DAO needs: none.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
