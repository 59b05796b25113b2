package com.mineza.libcache.db.dao

/**
 * Data access for the RetentionLock table, implemented by RetentionLockDao_Impl.
 */
public interface RetentionLockDao
