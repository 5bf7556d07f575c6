/*
 * Maps the User entity to a greenDAO table "user" with nine TEXT columns and no primary key.
 * createTable and dropTable manage the schema. bindValues writes an entity's fields into a
 * statement by 1-based index, and the two readEntity methods turn a cursor row back into a User,
 * starting at a column offset. The property ordinals, the CREATE TABLE column order, the bind
 * indices and the cursor offsets must all agree, so changing one column means editing each of
 * them. Every key method returns null or false, so a stored row has no identity this DAO can look
 * it up by.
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
 * DAO for table "user".
*/
public class UserDao extends AbstractDao<User, Void> {

    /**
     * createTable and dropTable write the table name again, in double quotes, inside their own SQL
     * text, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "user";

    /**
     * Properties of entity User.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, 0 to 8. It matches the CREATE TABLE order and
         * the cursor offset in readEntity, and plus one it gives the bind index in bindValues. The
         * fourth argument is false for every property, so none is a primary key.
         */
        public final static Property Id = new Property(0, String.class, "id", false, "ID");
        public final static Property Employee_id = new Property(1, String.class, "employee_id", false, "EMPLOYEE_ID");
        public final static Property MerchantId = new Property(2, String.class, "merchantId", false, "MERCHANT_ID");
        public final static Property MerchantName = new Property(3, String.class, "merchantName", false, "MERCHANT_NAME");
        public final static Property Realname = new Property(4, String.class, "realname", false, "REALNAME");
        public final static Property Nickname = new Property(5, String.class, "nickname", false, "NICKNAME");
        public final static Property Phone = new Property(6, String.class, "phone", false, "PHONE");
        public final static Property Sex = new Property(7, String.class, "sex", false, "SEX");
        public final static Property Avatar = new Property(8, String.class, "avatar", false, "AVATAR");
    }

    public UserDao(DaoConfig config) {
        super(config);
    }

    public UserDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing table does nothing. With false,
        // SQLite fails because the table already exists. The trailing space keeps the clause apart
        // from the table name.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is plain TEXT with no PRIMARY KEY, UNIQUE or NOT NULL constraint, so any
        // column may be NULL and inserting the same user twice gives two rows.
        db.execSQL("CREATE TABLE " + constraint + "\"user\" (" + //
                "\"ID\" TEXT," + // 0: id
                "\"EMPLOYEE_ID\" TEXT," + // 1: employee_id
                "\"MERCHANT_ID\" TEXT," + // 2: merchantId
                "\"MERCHANT_NAME\" TEXT," + // 3: merchantName
                "\"REALNAME\" TEXT," + // 4: realname
                "\"NICKNAME\" TEXT," + // 5: nickname
                "\"PHONE\" TEXT," + // 6: phone
                "\"SEX\" TEXT," + // 7: sex
                "\"AVATAR\" TEXT);"); // 8: avatar
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL throw. With true,
        // the call does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"user\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, User entity) {
        // Bindings are cleared first because a statement may be reused across entities. A null
        // field is left unbound below, so without this it would keep the previous entity's value
        // instead of being NULL.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // Bind indices are 1-based, one above the property ordinal. For example, id (ordinal
            // 0) binds at index 1 and avatar (ordinal 8) binds at index 9.
            stmt.bindString(1, id);
        }
 
        String employee_id = entity.getEmployee_id();
        if (employee_id != null) {
            stmt.bindString(2, employee_id);
        }
 
        String merchantId = entity.getMerchantId();
        if (merchantId != null) {
            stmt.bindString(3, merchantId);
        }
 
        String merchantName = entity.getMerchantName();
        if (merchantName != null) {
            stmt.bindString(4, merchantName);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(5, realname);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(9, avatar);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, User entity) {
        // This does the same binding as the DatabaseStatement overload, but for Android's
        // SQLiteStatement. Keep the two in step whenever a column changes.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String employee_id = entity.getEmployee_id();
        if (employee_id != null) {
            stmt.bindString(2, employee_id);
        }
 
        String merchantId = entity.getMerchantId();
        if (merchantId != null) {
            stmt.bindString(3, merchantId);
        }
 
        String merchantName = entity.getMerchantName();
        if (merchantName != null) {
            stmt.bindString(4, merchantName);
        }
 
        String realname = entity.getRealname();
        if (realname != null) {
            stmt.bindString(5, realname);
        }
 
        String nickname = entity.getNickname();
        if (nickname != null) {
            stmt.bindString(6, nickname);
        }
 
        String phone = entity.getPhone();
        if (phone != null) {
            stmt.bindString(7, phone);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(8, sex);
        }
 
        String avatar = entity.getAvatar();
        if (avatar != null) {
            stmt.bindString(9, avatar);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With the Void key type, no column is read as a key, so this table's rows cannot be
        // fetched by key.
        return null;
    }    

    @Override
    public User readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus ordinal, so a User can start partway through a wider
        // cursor row. With offset 4, id is read from column 4 and avatar from column 12. NULL
        // columns become null fields.
        User entity = new User( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // employee_id
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // merchantId
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // merchantName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // realname
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // nickname
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // phone
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sex
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // avatar
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, User entity, int offset) {
        // Refills an existing entity in place and overwrites every field, so a NULL column clears
        // a value the entity already held.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setEmployee_id(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMerchantId(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMerchantName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setRealname(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setNickname(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSex(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAvatar(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }

    @Override
    protected final Void updateKeyAfterInsert(User entity, long rowId) {
        // The SQLite row id from the insert is dropped, so the entity keeps no link to its row.
        return null;
    }

    @Override
    public Void getKey(User entity) {
        return null;
    }

    @Override
    public boolean hasKey(User entity) {
        // Always false, because no field serves as a key, whether or not the User was ever
        // inserted.
        return false;
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
