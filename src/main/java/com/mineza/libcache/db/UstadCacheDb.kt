/*
 * Declares the Room database as an abstract class whose six DAO getters have no body here; Room's
 * build() returns the subclass that supplies them. The tests expect repeated calls on one database
 * to return the same DAO object, so callers need not keep their own.
 */
package com.mineza.libcache.db

import androidx.room.RoomDatabase
import com.mineza.libcache.db.dao.CacheEntryDao
import com.mineza.libcache.db.dao.NeighborCacheDao
import com.mineza.libcache.db.dao.NeighborCacheEntryDao
import com.mineza.libcache.db.dao.NewCacheEntryDao
import com.mineza.libcache.db.dao.RequestedEntryDao
import com.mineza.libcache.db.dao.RetentionLockDao

/**
 * The Room database of the HTTP cache: six tables at schema version 15. UstadCacheDb_Impl holds its
 * schema; Room.databaseBuilder<UstadCacheDb> finds that class by its name.
 */
public abstract class UstadCacheDb : RoomDatabase() {
  public abstract fun getCacheEntryDao(): CacheEntryDao

  public abstract fun getRequestedEntryDao(): RequestedEntryDao

  public abstract fun getRetentionLockDao(): RetentionLockDao

  public abstract fun getNeighborCacheDao(): NeighborCacheDao

  public abstract fun getNeighborCacheEntryDao(): NeighborCacheEntryDao

  public abstract fun getNewCacheEntryDao(): NewCacheEntryDao
}
