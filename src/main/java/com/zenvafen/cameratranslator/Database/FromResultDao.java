/*
 * Maps FromResult to the FROM_RESULT table with columns _id, LANGUAGE_CODE, TEXT, STAR_COLOR and
 * LIST_POSITION. bindValues writes an entity to parameters 1 to 5 and readEntity reads cursor
 * columns offset to offset+4, both in the ordinal order of Properties. Only these five fields are
 * stored, so an entity built by readEntity has an empty translation list, no locale and font size
 * 0.
 */
package com.zenvafen.cameratranslator.Database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO mapping FromResult entities to the FROM_RESULT table. The key is _id, which stays null until
 * the entity is inserted.
 */
public class FromResultDao extends AbstractDao<FromResult, Long> {

    public static final String TABLENAME = "FROM_RESULT";

    /**
     * Properties of entity FromResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 4 give the parameter and column order; a new field must extend Properties,
         * both bindValues, both readEntity and CREATE TABLE in the same order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property LanguageCode = new Property(1, String.class, "languageCode", false, "LANGUAGE_CODE");
        public final static Property Text = new Property(2, String.class, "text", false, "TEXT");
        /**
         * A colour such as 0xffe53935 is a negative int; bindLong widens it with its sign and
         * getInt reads it back unchanged, as it does -1.
         */
        public final static Property StarColor = new Property(3, Integer.class, "starColor", false, "STAR_COLOR");
        public final static Property ListPosition = new Property(4, Long.class, "listPosition", false, "LIST_POSITION");
    };


    public FromResultDao(DaoConfig config) {
        super(config);
    }

    public FromResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order matches the Properties ordinals; every column but _id accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FROM_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"LANGUAGE_CODE\" TEXT," + // 1: languageCode
                "\"TEXT\" TEXT," + // 2: text
                "\"STAR_COLOR\" INTEGER," + // 3: starColor
                "\"LIST_POSITION\" INTEGER);"); // 4: listPosition
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FROM_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, FromResult entity) {
        // The statement is reused, so clearing first keeps the previous entity's value on a
        // parameter whose field is now null; an unbound parameter is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns a new _id on insert.
            stmt.bindLong(1, id);
        }

        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(2, languageCode);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }

        Integer starColor = entity.getStarColor();
        if (starColor != null) {
            // The Integer is unboxed and widened to long.
            stmt.bindLong(4, starColor);
        }

        Long listPosition = entity.getListPosition();
        if (listPosition != null) {
            stmt.bindLong(5, listPosition);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, FromResult entity) {
        // Same binding as the DatabaseStatement version; the two must stay alike.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(2, languageCode);
        }

        String text = entity.getText();
        if (text != null) {
            stmt.bindString(3, text);
        }

        Integer starColor = entity.getStarColor();
        if (starColor != null) {
            stmt.bindLong(4, starColor);
        }

        Long listPosition = entity.getListPosition();
        if (listPosition != null) {
            stmt.bindLong(5, listPosition);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public FromResult readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL star colour or position gives null
        // and not a number.
        FromResult entity = new FromResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // languageCode
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // text
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // starColor
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4) // listPosition
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, FromResult entity, int offset) {
        // Overwrites only the five stored fields; the translation list, locale and font size keep
        // their values.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLanguageCode(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStarColor(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setListPosition(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
     }

    @Override
    protected final Long updateKeyAfterInsert(FromResult entity, long rowId) {
        // Writes the new row id into the entity, so a later update or delete finds its row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(FromResult entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(FromResult entity) {
        // false for an entity not yet inserted, whose id is still null.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update rewrite the row whose _id equals the entity's id.
        return true;
    }

}
