/*
 * Maps ToResult entities to rows of the TO_RESULT table for greenDAO. Properties fixes each
 * field's column name and ordinal. The ordinal is the cursor offset that readEntity reads and,
 * plus one, the bind position that bindValues uses, and createTable declares the columns in that
 * same order. On insert the base DAO binds the entity's values and then passes the new row id to
 * updateKeyAfterInsert, which stores it on the entity. TranslationDatabaseManagerHelper relies on
 * that stored id to link child rows to their parent.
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
 * The key type is Long, matching the nullable id property, so a new entity can carry no id and let
 * SQLite assign one.
 */
public class ToResultDao extends AbstractDao<ToResult, Long> {

    public static final String TABLENAME = "TO_RESULT";

    /**
     * Properties of entity ToResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals must stay 0..4 in column order, because readEntity reads offset + ordinal and
         * bindValues binds ordinal + 1. Reordering or inserting a property means changing both of
         * those and createTable.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FromId = new Property(1, Long.class, "fromId", false, "FROM_ID");
        public final static Property LanguageCode = new Property(2, String.class, "languageCode", false, "LANGUAGE_CODE");
        public final static Property Text = new Property(3, String.class, "text", false, "TEXT");
        /**
         * This is a primitive int, so it can never be null: the column is NOT NULL and both
         * bindValues overloads bind it without a check.
         */
        public final static Property TranslationOrder = new Property(4, int.class, "translationOrder", false, "TRANSLATION_ORDER");
    };


    public ToResultDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session form attaches the DAO to a DaoSession, which is how
     * TranslationDatabaseManagerHelper reaches it through getToResultDao().
     */
    public ToResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement does nothing on an existing table, so it can run on
        // every open; with false it fails when the table is already present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TO_RESULT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FROM_ID\" INTEGER," + // 1: fromId
                "\"LANGUAGE_CODE\" TEXT," + // 2: languageCode
                "\"TEXT\" TEXT," + // 3: text
                "\"TRANSLATION_ORDER\" INTEGER NOT NULL );"); // 4: translationOrder
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TO_RESULT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ToResult entity) {
        // Clearing first matters because the statement is reused. Any field skipped below for
        // being null stays unbound and is written as NULL rather than keeping the previous
        // entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id is left unbound, so NULL goes into the INTEGER PRIMARY KEY column and SQLite
        // assigns the next autoincrement id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindLong(2, fromId);
        }
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(3, languageCode);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
        stmt.bindLong(5, entity.getTranslationOrder());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ToResult entity) {
        // This binds exactly as the DatabaseStatement overload above does, and the two must be
        // kept in step.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        Long fromId = entity.getFromId();
        if (fromId != null) {
            stmt.bindLong(2, fromId);
        }
 
        String languageCode = entity.getLanguageCode();
        if (languageCode != null) {
            stmt.bindString(3, languageCode);
        }
 
        String text = entity.getText();
        if (text != null) {
            stmt.bindString(4, text);
        }
        stmt.bindLong(5, entity.getTranslationOrder());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Column 0 is _id; a NULL there yields a null key rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ToResult readEntity(Cursor cursor, int offset) {
        ToResult entity = new ToResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // fromId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // languageCode
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // text
            cursor.getInt(offset + 4) // translationOrder
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ToResult entity, int offset) {
        // Refills an existing instance in place, using the same column-to-field mapping as the
        // constructor-based readEntity above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFromId(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setLanguageCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTranslationOrder(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(ToResult entity, long rowId) {
        // Writes the SQLite row id into the entity so callers see the generated key right after
        // insert; insertTranslation, for example, reads fromResult.getId() immediately after
        // inserting it.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ToResult entity) {
        // A null entity yields null instead of throwing; hasKey below has no such guard.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(ToResult entity) {
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO treat ToResult entities as updatable.
        return true;
    }
    
}
