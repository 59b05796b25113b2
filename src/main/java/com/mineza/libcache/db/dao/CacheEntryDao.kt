package com.mineza.libcache.db.dao

/**
 * Data access for the CacheEntry table, implemented by CacheEntryDao_Impl.
 */
public interface CacheEntryDao
