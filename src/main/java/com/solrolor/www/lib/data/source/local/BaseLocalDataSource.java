package com.solrolor.www.lib.data.source.local;

/**
 * Empty base class with no members. Local data access is defined in subclasses.
 */
public class BaseLocalDataSource {
    /**
     * Nothing involved here, it is recommended to uniformly define the functional interfaces and matching functions of local data such as SQlLite, SharedPreference, and File for global call
     */
}
