package com.mineza.libcache.db.dao

/**
 * Data access for the NeighborCacheEntry table, implemented by NeighborCacheEntryDao_Impl.
 */
public interface NeighborCacheEntryDao
