/*
 * Maps Brand objects to and from the "brand" table for greenDAO, which calls these hooks when it
 * inserts, queries or rebuilds entities. Each field holds one position in four places that must
 * stay in step: its Property, its column in createTable, its bind index and its cursor offset. For
 * example, name is property 1, column NAME, bind index 2 and cursor column offset + 1. The table
 * has no primary key, so the key hooks all answer null or false and rows cannot be told apart by
 * key.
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
 * DAO for table "brand".
*/
public class BrandDao extends AbstractDao<Brand, Void> {

    public static final String TABLENAME = "brand";

    /**
     * Properties of entity Brand.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is also the cursor offset readEntity uses for id; the false flag means ID is
         * an ordinary nullable column that may hold duplicates.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
    }

    public BrandDao(DaoConfig config) {
        super(config);
    }

    public BrandDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"brand\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"NAME\" TEXT);"); // 1: name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"brand\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Brand entity) {
        // The statement can be reused for the next entity, so old bindings are cleared first and a
        // null field is stored as NULL. Inserting ("1","A") and then ("2",null) saves NULL as the
        // second name, not "A".
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Brand entity) {
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public Brand readEntity(Cursor cursor, int offset) {
        // Builds a new Brand from the two columns starting at offset; a NULL column gives a null
        // field, and select stays false because no column holds it.
        Brand entity = new Brand( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // name
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Brand entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Void updateKeyAfterInsert(Brand entity, long rowId) {
        return null;
    }

    @Override
    public Void getKey(Brand entity) {
        return null;
    }

    @Override
    public boolean hasKey(Brand entity) {
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
