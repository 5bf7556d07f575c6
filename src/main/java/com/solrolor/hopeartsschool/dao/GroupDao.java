/*
 * Maps Group objects to the "GROUP" table for greenDAO, which calls these hooks on insert, query
 * and refresh. The table has twelve TEXT columns with ID as its text primary key. Every flag and
 * timestamp field, such as is_delete or created, is kept as the string given, with no parsing.
 * Each field holds one position in four places that must stay aligned: Property ordinal, column
 * order in createTable, bind index ordinal + 1 and cursor column offset + ordinal. The key hooks
 * return the entity's id, so a single group can be found, updated or deleted by it.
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
 * DAO for table "GROUP".
*/
public class GroupDao extends AbstractDao<Group, String> {

    /**
     * GROUP is an SQL keyword, so every statement here puts the table name in double quotes;
     * without them the CREATE and DROP statements would not parse.
     */
    public static final String TABLENAME = "GROUP";

    /**
     * Properties of entity Group.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals run 0 to 11 with no gaps; only id is flagged as the primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Merchant_id = new Property(1, String.class, "merchant_id", false, "MERCHANT_ID");
        public final static Property Group_name = new Property(2, String.class, "group_name", false, "GROUP_NAME");
        public final static Property Type = new Property(3, String.class, "type", false, "TYPE");
        public final static Property Is_usable = new Property(4, String.class, "is_usable", false, "IS_USABLE");
        public final static Property Is_delete = new Property(5, String.class, "is_delete", false, "IS_DELETE");
        public final static Property Modifier_id = new Property(6, String.class, "modifier_id", false, "MODIFIER_ID");
        public final static Property Creator_id = new Property(7, String.class, "creator_id", false, "CREATOR_ID");
        /**
         * modified and created are TEXT columns: whatever string the caller sets is stored and
         * read back unchanged, and sorting by them compares text, not dates.
         */
        public final static Property Modified = new Property(8, String.class, "modified", false, "MODIFIED");
        public final static Property Group_avatar = new Property(9, String.class, "group_avatar", false, "GROUP_AVATAR");
        public final static Property Created = new Property(10, String.class, "created", false, "CREATED");
        /**
         * is_enforce has the last ordinal, 11, so it binds at index 12 and is read from offset +
         * 11; a new column would take ordinal 12 and come after it in every place.
         */
        public final static Property Is_enforce = new Property(11, String.class, "is_enforce", false, "IS_ENFORCE");
    }

    public GroupDao(DaoConfig config) {
        super(config);
    }

    public GroupDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on a database that already has the table does
        // nothing; with false, the call fails if the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"GROUP\" (" + //
                "\"ID\" TEXT PRIMARY KEY NOT NULL," + // 0: id
                "\"MERCHANT_ID\" TEXT," + // 1: merchant_id
                "\"GROUP_NAME\" TEXT," + // 2: group_name
                "\"TYPE\" TEXT," + // 3: type
                "\"IS_USABLE\" TEXT," + // 4: is_usable
                "\"IS_DELETE\" TEXT," + // 5: is_delete
                "\"MODIFIER_ID\" TEXT," + // 6: modifier_id
                "\"CREATOR_ID\" TEXT," + // 7: creator_id
                "\"MODIFIED\" TEXT," + // 8: modified
                "\"GROUP_AVATAR\" TEXT," + // 9: group_avatar
                "\"CREATED\" TEXT," + // 10: created
                "\"IS_ENFORCE\" TEXT);"); // 11: is_enforce
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, this also runs on a database that never had the table; the name is
        // quoted as in createTable.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"GROUP\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Group entity) {
        // The statement object may be reused for many groups, so old bindings are cleared and each
        // null field is skipped and stored as NULL. For example, binding a group with only id and
        // group_name set leaves indexes 2 and 4 to 12 as NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String merchant_id = entity.getMerchant_id();
        if (merchant_id != null) {
            stmt.bindString(2, merchant_id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(3, group_name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String is_usable = entity.getIs_usable();
        if (is_usable != null) {
            stmt.bindString(5, is_usable);
        }
 
        String is_delete = entity.getIs_delete();
        if (is_delete != null) {
            stmt.bindString(6, is_delete);
        }
 
        String modifier_id = entity.getModifier_id();
        if (modifier_id != null) {
            stmt.bindString(7, modifier_id);
        }
 
        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(8, creator_id);
        }
 
        String modified = entity.getModified();
        if (modified != null) {
            stmt.bindString(9, modified);
        }
 
        String group_avatar = entity.getGroup_avatar();
        if (group_avatar != null) {
            stmt.bindString(10, group_avatar);
        }
 
        String created = entity.getCreated();
        if (created != null) {
            stmt.bindString(11, created);
        }
 
        String is_enforce = entity.getIs_enforce();
        if (is_enforce != null) {
            stmt.bindString(12, is_enforce);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Group entity) {
        // Twin of the overload above for the platform statement type; the twelve bind indexes must
        // match in both.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String merchant_id = entity.getMerchant_id();
        if (merchant_id != null) {
            stmt.bindString(2, merchant_id);
        }
 
        String group_name = entity.getGroup_name();
        if (group_name != null) {
            stmt.bindString(3, group_name);
        }
 
        String type = entity.getType();
        if (type != null) {
            stmt.bindString(4, type);
        }
 
        String is_usable = entity.getIs_usable();
        if (is_usable != null) {
            stmt.bindString(5, is_usable);
        }
 
        String is_delete = entity.getIs_delete();
        if (is_delete != null) {
            stmt.bindString(6, is_delete);
        }
 
        String modifier_id = entity.getModifier_id();
        if (modifier_id != null) {
            stmt.bindString(7, modifier_id);
        }
 
        String creator_id = entity.getCreator_id();
        if (creator_id != null) {
            stmt.bindString(8, creator_id);
        }
 
        String modified = entity.getModified();
        if (modified != null) {
            stmt.bindString(9, modified);
        }
 
        String group_avatar = entity.getGroup_avatar();
        if (group_avatar != null) {
            stmt.bindString(10, group_avatar);
        }
 
        String created = entity.getCreated();
        if (created != null) {
            stmt.bindString(11, created);
        }
 
        String is_enforce = entity.getIs_enforce();
        if (is_enforce != null) {
            stmt.bindString(12, is_enforce);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the ID column at offset + 0 only; NULL becomes a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public Group readEntity(Cursor cursor, int offset) {
        // The twelve arguments follow the Group constructor's parameter order and ordinals 0 to
        // 11. Offset lets the entity start at any column of the row: with offset 3, id comes from
        // column 3 and is_enforce from column 14.
        Group entity = new Group( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // merchant_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // group_name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // is_usable
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // is_delete
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // modifier_id
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // creator_id
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // modified
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // group_avatar
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // created
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // is_enforce
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Group entity, int offset) {
        // Overwrites every field of an existing instance from the same offsets, so fields that are
        // NULL in the row become null here too.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setMerchant_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroup_name(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIs_usable(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIs_delete(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setModifier_id(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setCreator_id(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setModified(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setGroup_avatar(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreated(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIs_enforce(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }

    @Override
    protected final String updateKeyAfterInsert(Group entity, long rowId) {
        // The key is the group's own text id; the SQLite rowId returned by the insert plays no
        // part.
        return entity.getId();
    }

    @Override
    public String getKey(Group entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Group entity) {
        // Needs a non-null entity; a group whose id is null is treated as having no key.
        return entity.getId() != null;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
