package com.mineza.libcache.db.dao

/**
 * Data access for the NewCacheEntry table, implemented by NewCacheEntryDao_Impl.
 */
public interface NewCacheEntryDao
