package com.solrolor.www.lib.data.source;

import com.solrolor.www.lib.data.source.local.BaseLocalDataSource;
import com.solrolor.www.lib.data.source.remote.BaseRemoteDataSource;

/**
 * A repository over a local and a remote data source, which its subclasses combine.
 */
public abstract class BaseRepository<L extends BaseLocalDataSource, R extends BaseRemoteDataSource> {

    protected L localDataSource;
    protected R remoteDataSource;

    protected BaseRepository(L localDataSource, R remoteDataSource) {
        this.localDataSource = localDataSource;
        this.remoteDataSource = remoteDataSource;
    }
}
