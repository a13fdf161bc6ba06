/*
 * Builds a session from DaoMaster's config map: for each entity it clones the master's DaoConfig,
 * gives the clone the requested identity scope, creates the DAO on it and registers that DAO by
 * entity class. The clones keep each session's cache apart from other sessions and from the
 * master.
 */
package com.zenvafen.cameratranslator.Database;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * One session over the database: one DAO per entity. With the session identity scope, loading a row
 * that is still held in memory gives back that same entity object.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the master's configs, each with its own identity scope.
     */
    private final DaoConfig fromResultDaoConfig;
    private final DaoConfig toResultDaoConfig;
    private final DaoConfig documentHistoryDaoConfig;

    private final FromResultDao fromResultDao;
    private final ToResultDao toResultDao;
    private final DocumentHistoryDao documentHistoryDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // get returns null for a DAO class DaoMaster did not register, and clone then throws
        // NullPointerException.
        fromResultDaoConfig = daoConfigMap.get(FromResultDao.class).clone();
        // The scope is set on the clone before the DAO is built, so the DAO starts with it.
        fromResultDaoConfig.initIdentityScope(type);

        toResultDaoConfig = daoConfigMap.get(ToResultDao.class).clone();
        toResultDaoConfig.initIdentityScope(type);

        documentHistoryDaoConfig = daoConfigMap.get(DocumentHistoryDao.class).clone();
        documentHistoryDaoConfig.initIdentityScope(type);

        fromResultDao = new FromResultDao(fromResultDaoConfig, this);
        toResultDao = new ToResultDao(toResultDaoConfig, this);
        documentHistoryDao = new DocumentHistoryDao(documentHistoryDaoConfig, this);

        // Lets the generic AbstractDaoSession calls, such as insert or load, reach the right DAO
        // from an entity's class.
        registerDao(FromResult.class, fromResultDao);
        registerDao(ToResult.class, toResultDao);
        registerDao(DocumentHistory.class, documentHistoryDao);
    }

    public FromResultDao getFromResultDao() {
        return fromResultDao;
    }

    public ToResultDao getToResultDao() {
        return toResultDao;
    }

    public DocumentHistoryDao getDocumentHistoryDao() {
        return documentHistoryDao;
    }

}
