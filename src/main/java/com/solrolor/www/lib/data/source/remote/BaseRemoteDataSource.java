package com.solrolor.www.lib.data.source.remote;

/**
 * Empty base class with no members. Remote service access is defined in subclasses.
 */
public class BaseRemoteDataSource {
    /**
     * Here, no service interface is used, and it is recommended to uniformly define the interface for global calls
     */
}
