package com.mineza.libcache.db.dao

/**
 * Data access for the NeighborCache table, implemented by NeighborCacheDao_Impl.
 */
public interface NeighborCacheDao
