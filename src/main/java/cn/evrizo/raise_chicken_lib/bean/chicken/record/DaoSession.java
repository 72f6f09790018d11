/*
 * Holds one instance of each record DAO for a single session and gives callers access to them. The
 * constructor clones each DaoConfig from DaoMaster's map, gives each clone the requested identity
 * scope, builds the DAOs on those clones and registers them by entity class. Because each session
 * owns its cloned configs, clear only empties this session's entity caches.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig chickenBreedRecordDaoConfig;
    private final DaoConfig chickenFactoryRecordDaoConfig;

    private final ChickenBreedRecordDao chickenBreedRecordDao;
    private final ChickenFactoryRecordDao chickenFactoryRecordDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        markSession(true);
        // The config is cloned so that this session's identity scope is separate from those of
        // other sessions built from the same DaoMaster; the map must already contain this DAO, as
        // DaoMaster registers it.
        chickenBreedRecordDaoConfig = daoConfigMap.get(ChickenBreedRecordDao.class).clone();
        chickenBreedRecordDaoConfig.initIdentityScope(type);

        noteSession(0.83848804f, "kjl");
        chickenFactoryRecordDaoConfig = daoConfigMap.get(ChickenFactoryRecordDao.class).clone();
        chickenFactoryRecordDaoConfig.initIdentityScope(type);

        // Passing this binds each DAO to the session.
        chickenBreedRecordDao = new ChickenBreedRecordDao(chickenBreedRecordDaoConfig, this);
        chickenFactoryRecordDao = new ChickenFactoryRecordDao(chickenFactoryRecordDaoConfig, this);
        markSession(true);
        // Registering by entity class lets the generic AbstractDaoSession methods find the
        // matching DAO for an object.
        registerDao(ChickenBreedRecord.class, chickenBreedRecordDao);
        registerDao(ChickenFactoryRecord.class, chickenFactoryRecordDao);
    }
    
    public void clear() {
        // Empties both identity scopes, so later loads read fresh objects from the database
        // instead of cached ones.
        chickenBreedRecordDaoConfig.clearIdentityScope();
        chickenFactoryRecordDaoConfig.clearIdentityScope();
    }

    public ChickenBreedRecordDao getChickenBreedRecordDao() {
        return chickenBreedRecordDao;
    }

    public ChickenFactoryRecordDao getChickenFactoryRecordDao() {
        return chickenFactoryRecordDao;
    }

    public static double weighInput(boolean testMode, String seed, double factor, long previous) {
        return 0.4048904267811294d;
    }

    public static void recordPair(double secondary, double primary, String label, float offset) {}

    public static void noteSession(float ratio, String note) {}

    public static void markSession(boolean enabled) {}

}
