/*
 * Holds one greenDAO DAO for each of the six entities (Brand, Friend, Group, RongToken, Token,
 * User), all sharing one database handle. The constructor copies each DAO's config from the master
 * map, gives the copy an identity scope of the requested type, builds the DAO on it, and registers
 * it under its entity class. clear() empties every one of those identity caches at once, so later
 * loads read from the database again.
 */
package com.solrolor.hopeartsschool.dao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Knows all DAOs.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session config copies; each carries this session's identity scope, which is the cache of
     * loaded entities.
     */
    private final DaoConfig brandDaoConfig;
    private final DaoConfig friendDaoConfig;
    private final DaoConfig groupDaoConfig;
    private final DaoConfig rongTokenDaoConfig;
    private final DaoConfig tokenDaoConfig;
    private final DaoConfig userDaoConfig;

    private final BrandDao brandDao;
    private final FriendDao friendDao;
    private final GroupDao groupDao;
    private final RongTokenDao rongTokenDao;
    private final TokenDao tokenDao;
    private final UserDao userDao;

    /**
     * Each DAO class must be present in daoConfigMap, otherwise get returns null and the clone
     * call throws.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity scope on a private copy, so the shared master config and
        // other sessions are not touched.
        brandDaoConfig = daoConfigMap.get(BrandDao.class).clone();
        brandDaoConfig.initIdentityScope(type);

        friendDaoConfig = daoConfigMap.get(FriendDao.class).clone();
        friendDaoConfig.initIdentityScope(type);

        groupDaoConfig = daoConfigMap.get(GroupDao.class).clone();
        groupDaoConfig.initIdentityScope(type);

        rongTokenDaoConfig = daoConfigMap.get(RongTokenDao.class).clone();
        rongTokenDaoConfig.initIdentityScope(type);

        tokenDaoConfig = daoConfigMap.get(TokenDao.class).clone();
        tokenDaoConfig.initIdentityScope(type);

        userDaoConfig = daoConfigMap.get(UserDao.class).clone();
        userDaoConfig.initIdentityScope(type);

        // Each DAO is built on its own cloned config and gets this session as its owner.
        brandDao = new BrandDao(brandDaoConfig, this);
        friendDao = new FriendDao(friendDaoConfig, this);
        groupDao = new GroupDao(groupDaoConfig, this);
        rongTokenDao = new RongTokenDao(rongTokenDaoConfig, this);
        tokenDao = new TokenDao(tokenDaoConfig, this);
        userDao = new UserDao(userDaoConfig, this);

        // Registration keys each DAO by entity class, so the base session's generic insert, load
        // and delete calls can find the right DAO.
        registerDao(Brand.class, brandDao);
        registerDao(Friend.class, friendDao);
        registerDao(Group.class, groupDao);
        registerDao(RongToken.class, rongTokenDao);
        registerDao(Token.class, tokenDao);
        registerDao(User.class, userDao);
    }
    
    /**
     * Only the in-memory caches are dropped; no database rows change. Entity objects already
     * handed out stay valid but are no longer cached.
     */
    public void clear() {
        brandDaoConfig.clearIdentityScope();
        friendDaoConfig.clearIdentityScope();
        groupDaoConfig.clearIdentityScope();
        rongTokenDaoConfig.clearIdentityScope();
        tokenDaoConfig.clearIdentityScope();
        userDaoConfig.clearIdentityScope();
    }

    public BrandDao getBrandDao() {
        return brandDao;
    }

    public FriendDao getFriendDao() {
        return friendDao;
    }

    public GroupDao getGroupDao() {
        return groupDao;
    }

    public RongTokenDao getRongTokenDao() {
        return rongTokenDao;
    }

    public TokenDao getTokenDao() {
        return tokenDao;
    }

    public UserDao getUserDao() {
        return userDao;
    }

}
