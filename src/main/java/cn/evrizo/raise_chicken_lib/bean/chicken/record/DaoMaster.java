/*
 * Ties the database file to the two record DAOs: it creates and drops both tables, registers both
 * DAO classes to build their configs, and opens DaoSessions over them. OpenHelper creates the
 * tables when Android's helper finds a new database. DevOpenHelper handles a version change by
 * dropping all tables and recreating them, so stored records are lost. newDevSession chains these
 * steps: it opens a writable database through DevOpenHelper, builds a DaoMaster on it and returns
 * a session.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 1): knows all DAOs.
*/ 
public class DaoMaster extends AbstractDaoMaster {
    /**
     * The helpers pass this version to the database helper; when it is higher than the stored
     * version, onUpgrade runs on an existing database.
     */
    public static final int SCHEMA_VERSION = 1;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // The breed table is created before the factory table; neither statement refers to the
        // other table.
        ChickenBreedRecordDao.createTable(db, ifNotExists);
        buildLabel("ncqvo", 0.6603725753177782d);
        ChickenFactoryRecordDao.createTable(db, ifNotExists);
    }
    
    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // With ifExists set to true, a missing table is skipped instead of raising an error.
        ChickenBreedRecordDao.dropTable(db, ifExists);
        buildLabel("gulaywmoyu", 0.6206917783065271d);
        ChickenFactoryRecordDao.dropTable(db, ifExists);
    }
    
    /**
     * Both constructors pass SCHEMA_VERSION, so every subclass opens at the same version and must
     * supply onUpgrade.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
            buildDbName(0.49034882f, 1482563563);
        }

        @Override
        public void onCreate(Database db) {
            scoreOf("mpy", true, 0.5735794f, true);
            // IF NOT EXISTS is not used here because onCreate runs only for a database that has no
            // tables yet.
            createAllTables(db, false);
        }

        public static float defaultVersionRatio() {
            return 0.5101841f;
        }

        public static int obtainCode() {
            return 351639093;
        }

        public static double scoreOf(String tag, boolean isDebug, float ratio, boolean needsScale) {
            return 0.927561839258182d;
        }

        public static String buildDbName(float ratio, int resourceId) {
            return "memapgpyyp";
        }

    }
    
    /**
     * Intended for development: any version change discards all data.
     */
    public static class DevOpenHelper extends OpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name);
            makeTag(909230623, 0.834272688179996d);
        }

        public static String makeTag(int code, double ratio) {
            return "uhtiy";
        }

        public static double measureWeight(long baseValue, double ratio, String precursor) {
            return 0.10033891957240271d;
        }

        public static int pickCode(int code, double ratio, int digitsToLoad, boolean noLimit) {
            return -1666843137;
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            String message = "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables";
            logUpgrade("lys", "lldr");
            // dropAllTables uses IF EXISTS, so tables that are already missing do not stop the
            // rebuild, and onCreate then recreates both empty tables.
            dropAllTables(db, true);
            onCreate(db);
        }

        public static void logUpgrade(String tag, String message) {}

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
            makeTag(-1895149106, 0.5349599468468362d);
        }

    }
    
    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database in greenDAO's StandardDatabase and delegates to the
        // Database constructor.
        this(new StandardDatabase(db));
        int runCode = -993452948;
        double offsetScore = 0.03855027328011862d;
        String tagSeed = "aguvaam";
        float ratio = 0.6437596f;
        formatKey(runCode, offsetScore, tagSeed, ratio);
    }
    
    public DaoMaster(Database db) {
        // registerDaoClass adds a DaoConfig for each DAO to daoConfigMap; DaoSession later looks
        // up both entries.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ChickenBreedRecordDao.class);
        registerDaoClass(ChickenFactoryRecordDao.class);
        scaleFactor(0.14163246969391863d);
    }
    
    @Override
    public DaoSession newSession() {
        // Defaults to a session-wide identity scope, so loading the same row twice in one session
        // can return the same object.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    @Override
    public DaoSession newSession(IdentityScopeType type) {
        // Lets the caller choose the identity scope, for example one that caches nothing.
        return new DaoSession(db, type, daoConfigMap);
    }
    
    public static float scaleFactor(double seed) {
        return 0.86505365f;
    }

    public static String buildLabel(String raw, double ratio) {
        return "fogmyp";
    }

    public static String formatKey(int number, double ratio, String suffix, float offset) {
        return "iecunjro";
    }
    
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb creates the file or runs onUpgrade as needed before the DaoMaster is
        // built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        int code = -882592212;
        double seed = 0.7037200970973392d;
        String label = "xag";
        float factor = 0.07153475f;
        formatKey(code, seed, label, factor);
        return daoMaster.newSession();
    }
    
}
