package com.mineza.libcache.db.dao

/**
 * Data access for the RequestedEntry table, implemented by RequestedEntryDao_Impl.
 */
public interface RequestedEntryDao
