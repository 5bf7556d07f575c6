/*
 * Maps RongToken objects to the rong_token table, which has two nullable TEXT columns and no
 * primary key. Property ordinals 0 and 1 match the column order: readEntity reads cursor columns
 * offset+0 and offset+1, and bindValues binds statement slots 1 and 2. Because the key type is
 * Void and every key method returns null or false, rows cannot be found by key; callers query by
 * column through Properties.
 */
package com.solrolor.hopeartsschool.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "rong_token".
*/
public class RongTokenDao extends AbstractDao<RongToken, Void> {

    public static final String TABLENAME = "rong_token";

    /**
     * Properties of entity RongToken.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal (0 or 1) must stay in step with the column order in createTable and the
         * cursor offsets below.
         */
        public final static Property RongToken = new Property(0, String.class, "rongToken", false, "RONG_TOKEN");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
    }


    /**
     * Builds the DAO without a session. The session constructor below is the one DaoSession uses.
     */
    public RongTokenDao(DaoConfig config) {
        super(config);
    }
    
    public RongTokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, creation is a no-op when the table is already there, so it can run
        // on every open.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"rong_token\" (" + //
                "\"RONG_TOKEN\" TEXT," + // 0: rongToken
                "\"USER_ID\" TEXT);"); // 1: userId
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"rong_token\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RongToken entity) {
        // Clearing first matters because a reused statement would otherwise keep the previous
        // entity's value in a slot that is skipped for null, storing stale data instead of NULL.
        stmt.clearBindings();
 
        String rongToken = entity.getRongToken();
        if (rongToken != null) {
            // Statement slots are 1-based, so column 0 (RONG_TOKEN) binds at 1 and USER_ID at 2.
            stmt.bindString(1, rongToken);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RongToken entity) {
        stmt.clearBindings();
 
        String rongToken = entity.getRongToken();
        if (rongToken != null) {
            stmt.bindString(1, rongToken);
        }
 
        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column, so there is never a key to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RongToken readEntity(Cursor cursor, int offset) {
        // Reads from offset, so the same code works when these columns follow another entity's
        // columns in a joined row. For example, offset 3 reads columns 3 and 4.
        RongToken entity = new RongToken( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // rongToken
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // userId
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RongToken entity, int offset) {
        entity.setRongToken(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RongToken entity, long rowId) {
        // No key column exists, so nothing is copied back from the inserted row id.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RongToken entity) {
        return null;
    }

    @Override
    public boolean hasKey(RongToken entity) {
        // Reporting no key means key-based operations have no key to act on for this entity.
        return false;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Tells the base DAO that the entity can be filled in place, which the three-argument
        // readEntity supports.
        return true;
    }
    
}
