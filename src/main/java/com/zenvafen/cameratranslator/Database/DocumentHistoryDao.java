/*
 * Maps DocumentHistory to the DOCUMENT_HISTORY table with columns _id and URI. bindValues writes
 * an entity to parameters 1 and 2 and readEntity takes it from cursor columns offset and offset+1,
 * in the ordinal order of Properties. After an insert the new row id is written back into the
 * entity.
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
 * DAO mapping DocumentHistory entities to the DOCUMENT_HISTORY table. The key is _id, which stays
 * null until the entity is inserted.
 */
public class DocumentHistoryDao extends AbstractDao<DocumentHistory, Long> {

    public static final String TABLENAME = "DOCUMENT_HISTORY";

    /**
     * Properties of entity DocumentHistory.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the parameter and column index used below; true marks the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Uri = new Property(1, String.class, "uri", false, "URI");
    };


    public DocumentHistoryDao(DaoConfig config) {
        super(config);
    }

    public DocumentHistoryDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT stops SQLite from reusing ids of deleted rows, so ordering by _id follows
        // insertion order.
        db.execSQL("CREATE TABLE " + constraint + "\"DOCUMENT_HISTORY\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"URI\" TEXT);"); // 1: uri
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCUMENT_HISTORY\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DocumentHistory entity) {
        // The statement is reused, so clearing first keeps a previous entity's value on a
        // parameter whose field is now null; an unbound parameter is written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite assigns the next _id on insert.
            stmt.bindLong(1, id);
        }

        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(2, uri);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DocumentHistory entity) {
        // Same binding as the DatabaseStatement version; the two must stay alike.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String uri = entity.getUri();
        if (uri != null) {
            stmt.bindString(2, uri);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public DocumentHistory readEntity(Cursor cursor, int offset) {
        // Each column is checked with isNull first, so a NULL column gives a null field.
        DocumentHistory entity = new DocumentHistory( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1) // uri
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DocumentHistory entity, int offset) {
        // Refreshes an existing object in place, such as one held by the identity scope.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUri(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
     }

    @Override
    protected final Long updateKeyAfterInsert(DocumentHistory entity, long rowId) {
        // rowId is the id SQLite assigned; the first row of a new table gets 1.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(DocumentHistory entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DocumentHistory entity) {
        // false for an entity not yet inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets update rewrite the row whose _id equals the entity's id.
        return true;
    }

}
