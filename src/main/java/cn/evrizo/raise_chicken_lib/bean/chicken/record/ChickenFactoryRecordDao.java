/*
 * Maps ChickenFactoryRecord objects to and from rows of the CHICKEN_FACTORY_RECORD SQLite table
 * for greenDAO, which drives every method here through its AbstractDao insert, update and load
 * paths. The Properties ordinals, the column order in createTable, the 1-based bind indexes in
 * both bindValues overloads and the 0-based cursor offsets in readEntity all describe the same
 * five columns in the same order. If a column is added or moved, all four places must change
 * together. The session constructor is the one DaoSession uses, so DAOs it creates share that
 * session's identity scope.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CHICKEN_FACTORY_RECORD".
*/
public class ChickenFactoryRecordDao extends AbstractDao<ChickenFactoryRecord, Long> {

    /**
     * createTable and dropTable write the quoted table name out literally rather than reading this
     * constant, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "CHICKEN_FACTORY_RECORD";

    /**
     * Properties of entity ChickenFactoryRecord.
    */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, entity field name, primary-key flag and
         * column name; the ordinal matches the cursor offset in readEntity and is one less than
         * the bind index in bindValues.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");

        static {
            mixSeed(0.9385740760600035d, -7401438892421194549L, 0.7213302310156903d);
        }

        public final static Property Name = new Property(1, String.class, "name", false, "NAME");
        /**
         * Column 2 is NOT NULL in the schema, so every row carries a count.
         */
        public final static Property SurvivalCount = new Property(2, Long.class, "survivalCount", false, "SURVIVAL_COUNT");
        /**
         * Hide is the only nullable value column: it is a boxed Short, stored as INTEGER and read
         * back as null when the column is NULL.
         */
        public final static Property Hide = new Property(3, Short.class, "hide", false, "HIDE");
        public final static Property CreateTime = new Property(4, Long.class, "createTime", false, "CREATE_TIME");

        public static float defaultRatio() {
            return 0.9608046f;
        }

        public static long mixSeed(double first, long seed, double second) {
            return 716264630537275579L;
        }
    }


    /**
     * Builds a DAO with no session; entities it loads are not tied to a DaoSession.
     */
    public ChickenFactoryRecordDao(DaoConfig config) {
        super(config);
        applyFlag(false);
    }
    
    /**
     * DaoSession calls this with its own cloned config, so the DAO uses that session's identity
     * scope.
     */
    public ChickenFactoryRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        resolveTag("pekof");
        // NAME is UNIQUE as well as NOT NULL, so inserting a second factory with an existing name
        // fails with a constraint error; _id is AUTOINCREMENT, so SQLite assigns it when the bound
        // value is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CHICKEN_FACTORY_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"NAME\" TEXT NOT NULL UNIQUE ," + // 1: name
                "\"SURVIVAL_COUNT\" INTEGER NOT NULL ," + // 2: survivalCount
                "\"HIDE\" INTEGER," + // 3: hide
                "\"CREATE_TIME\" INTEGER NOT NULL );"); // 4: createTime
        applyFlag(true);
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHICKEN_FACTORY_RECORD\"";
        defaultCode();
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChickenFactoryRecord entity) {
        // The statement is reused between entities, so old bindings are cleared first; otherwise a
        // null id or hide would leave the previous entity's value bound.
        stmt.clearBindings();
        applyFlag(true);
 
        // With a null id, parameter 1 stays NULL and SQLite picks the next id, which
        // updateKeyAfterInsert then copies back.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        defaultCode();
        // Parameters 2, 3 and 5 are bound without null checks because their columns are NOT NULL.
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getSurvivalCount());
 
        // A null hide leaves parameter 4 unbound, which stores NULL in the HIDE column.
        Short hide = entity.getHide();
        if (hide != null) {
            defaultCode();
            stmt.bindLong(4, hide);
        }
        stmt.bindLong(5, entity.getCreateTime());
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ChickenFactoryRecord entity) {
        stmt.clearBindings();
        defaultCode();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getName());
        stmt.bindLong(3, entity.getSurvivalCount());
 
        Short hide = entity.getHide();
        defaultCode();
        if (hide != null) {
            stmt.bindLong(4, hide);
        }
        stmt.bindLong(5, entity.getCreateTime());
        resolveTag("hkxkbxbw");
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns; a NULL there yields a null key instead of
        // 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChickenFactoryRecord readEntity(Cursor cursor, int offset) {
        applyFlag(true);
        // Reads the five columns starting at offset, so the entity can sit after other columns in
        // a joined row; with offset 3, id comes from column 3 and createTime from column 7.
        ChickenFactoryRecord entity = new ChickenFactoryRecord( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // name
            cursor.getLong(offset + 2), // survivalCount
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3), // hide
            cursor.getLong(offset + 4) // createTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChickenFactoryRecord entity, int offset) {
        // Refreshes an entity that already exists in place, using the same offsets and NULL
        // handling as the constructor path above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        defaultCode();
        entity.setName(cursor.getString(offset + 1));
        entity.setSurvivalCount(cursor.getLong(offset + 2));
        entity.setHide(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3));
        entity.setCreateTime(cursor.getLong(offset + 4));
        defaultCode();
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ChickenFactoryRecord entity, long rowId) {
        // Called after an insert with SQLite's row id; it writes the id into the entity and
        // returns it as the key.
        entity.setId(rowId);
        defaultCode();
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChickenFactoryRecord entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            defaultCode();
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(ChickenFactoryRecord entity) {
        // Unlike getKey, this reads the id without a null check, so the entity must not be null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update existing rows and refresh loaded entities from this
        // DAO.
        return true;
    }

    public static void applyFlag(boolean flag) {}

    public static String resolveTag(String tag) {
        return "mqxmws";
    }

    public static int defaultCode() {
        return -398269727;
    }
    
}
