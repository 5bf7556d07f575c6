/*
 * Maps Token objects to the "token" table for greenDAO, which calls these hooks on insert, query
 * and refresh. The three TEXT columns keep one order across Property ordinals, createTable, bind
 * indexes (ordinal + 1) and cursor offsets (offset + ordinal). For example, token_key is ordinal
 * 1, bind index 2 and column offset + 1. The table has no primary key, so every key hook answers
 * null or false and this DAO cannot address one row by key; rows are told apart only by their
 * column values.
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
 * DAO for table "token".
*/
public class TokenDao extends AbstractDao<Token, Void> {

    public static final String TABLENAME = "token";

    /**
     * Properties of entity Token.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * None of the three properties is flagged as primary key, and no column is UNIQUE, so
         * duplicate rows are allowed.
         */
        public final static Property Token_val = new Property(0, String.class, "token_val", false, "TOKEN_VAL");
        public final static Property Token_key = new Property(1, String.class, "token_key", false, "TOKEN_KEY");
        public final static Property Token = new Property(2, String.class, "token", false, "TOKEN");
    }

    public TokenDao(DaoConfig config) {
        super(config);
    }

    public TokenDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"token\" (" + //
                "\"TOKEN_VAL\" TEXT," + // 0: token_val
                "\"TOKEN_KEY\" TEXT," + // 1: token_key
                "\"TOKEN\" TEXT);"); // 2: token
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"token\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Token entity) {
        // The statement may be reused, so earlier bindings are cleared; a null token_val,
        // token_key or token is then left unbound and written as NULL.
        stmt.clearBindings();
 
        String token_val = entity.getToken_val();
        if (token_val != null) {
            stmt.bindString(1, token_val);
        }
 
        String token_key = entity.getToken_key();
        if (token_key != null) {
            stmt.bindString(2, token_key);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
    }

    /**
     * Must bind the same three indexes as the DatabaseStatement overload above.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Token entity) {
        stmt.clearBindings();
 
        String token_val = entity.getToken_val();
        if (token_val != null) {
            stmt.bindString(1, token_val);
        }
 
        String token_key = entity.getToken_key();
        if (token_key != null) {
            stmt.bindString(2, token_key);
        }
 
        String token = entity.getToken();
        if (token != null) {
            stmt.bindString(3, token);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always null, since no column serves as the key.
        return null;
    }    

    @Override
    public Token readEntity(Cursor cursor, int offset) {
        Token entity = new Token( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // token_val
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // token_key
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // token
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Token entity, int offset) {
        entity.setToken_val(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setToken_key(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setToken(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }

    @Override
    protected final Void updateKeyAfterInsert(Token entity, long rowId) {
        // Nothing is copied back after an insert: the SQLite rowId is dropped because the entity
        // has no key field.
        return null;
    }

    @Override
    public Void getKey(Token entity) {
        return null;
    }

    @Override
    public boolean hasKey(Token entity) {
        // Always false, so each Token is handled as an entity without a key, whatever its fields
        // hold.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
