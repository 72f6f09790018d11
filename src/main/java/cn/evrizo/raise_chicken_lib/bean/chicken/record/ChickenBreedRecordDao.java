/*
 * Maps ChickenBreedRecord objects to rows of the CHICKEN_BREED_RECORD table through greenDAO's
 * AbstractDao, using the id column as the key. createTable and dropTable manage the schema.
 * bindValues turns an entity into statement parameters for writes, while readEntity and readKey
 * turn cursor rows back into entities. The Properties ordinals, the column order in createTable,
 * the binding index (ordinal plus one) and the cursor position (offset plus ordinal) must all stay
 * aligned. After an insert, updateKeyAfterInsert copies the new row id into the entity so it can
 * be found again.
 */
package cn.evrizo.raise_chicken_lib.bean.chicken.record;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;

/**
 * DAO for table "CHICKEN_BREED_RECORD".
*/
public class ChickenBreedRecordDao extends AbstractDao<ChickenBreedRecord, Long> {

    public static final String TABLENAME = "CHICKEN_BREED_RECORD";

    /**
     * Properties of entity ChickenBreedRecord.
     */
    public static class Properties {
        /**
         * The ordinal is the column position: cursor reads use offset plus ordinal and bindings
         * use ordinal plus one. For example, EggCount is ordinal 4, so it is read at offset+4 and
         * bound at index 5. Only Id is flagged as the primary key, and it maps to the _id column.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property FactoryId = new Property(1, Long.class, "factoryId", false, "FACTORY_ID");
        public final static Property SurvivalCount = new Property(2, Long.class, "survivalCount", false, "SURVIVAL_COUNT");
        public final static Property DeadCount = new Property(3, Long.class, "deadCount", false, "DEAD_COUNT");
        public final static Property EggCount = new Property(4, Long.class, "eggCount", false, "EGG_COUNT");
        public final static Property FeedAmount = new Property(5, Double.class, "feedAmount", false, "FEED_AMOUNT");
        public final static Property RecordTime = new Property(6, Long.class, "recordTime", false, "RECORD_TIME");
        public final static Property Hide = new Property(7, Short.class, "hide", false, "HIDE");
    }


    public ChickenBreedRecordDao(DaoConfig config) {
        super(config);
    }
    
    public ChickenBreedRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column except _id and HIDE is NOT NULL, matching the entity's not-null fields. _id
        // is AUTOINCREMENT, so a row inserted without an id gets a new one from SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"CHICKEN_BREED_RECORD\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"FACTORY_ID\" INTEGER NOT NULL ," + // 1: factoryId
                "\"SURVIVAL_COUNT\" INTEGER NOT NULL ," + // 2: survivalCount
                "\"DEAD_COUNT\" INTEGER NOT NULL ," + // 3: deadCount
                "\"EGG_COUNT\" INTEGER NOT NULL ," + // 4: eggCount
                "\"FEED_AMOUNT\" REAL NOT NULL ," + // 5: feedAmount
                "\"RECORD_TIME\" INTEGER NOT NULL ," + // 6: recordTime
                "\"HIDE\" INTEGER);"); // 7: hide
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is already gone does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CHICKEN_BREED_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    public final void bindValues(DatabaseStatement stmt, ChickenBreedRecord entity) {
        // Clears earlier bindings first because the statement object can be reused. Without this,
        // an entity with a null id would be written with the previous entity's id.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, which is NULL, so SQLite assigns the row id
        // itself.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // These getters return boxed values that are unboxed here. A null in any not-null field
        // therefore throws NullPointerException before the row is written.
        stmt.bindLong(2, entity.getFactoryId());
        stmt.bindLong(3, entity.getSurvivalCount());
        stmt.bindLong(4, entity.getDeadCount());
        stmt.bindLong(5, entity.getEggCount());
        stmt.bindDouble(6, entity.getFeedAmount());
        stmt.bindLong(7, entity.getRecordTime());
 
        // getHide turns a null field into 0, so column 8 receives 0 rather than NULL.
        Short hide = entity.getHide();
        if (hide != null) {
            stmt.bindLong(8, hide);
        }
    }

    @Override
    public final void bindValues(SQLiteStatement stmt, ChickenBreedRecord entity) {
        // Performs the same binding as the DatabaseStatement version, but for the plain SQLite
        // statement type. Change both together when columns change.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindLong(2, entity.getFactoryId());
        stmt.bindLong(3, entity.getSurvivalCount());
        stmt.bindLong(4, entity.getDeadCount());
        stmt.bindLong(5, entity.getEggCount());
        stmt.bindDouble(6, entity.getFeedAmount());
        stmt.bindLong(7, entity.getRecordTime());
 
        Short hide = entity.getHide();
        if (hide != null) {
            stmt.bindLong(8, hide);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is the first column of the row slice that starts at offset; a NULL there gives a
        // null key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public ChickenBreedRecord readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity through the full constructor. Only id and hide are checked for
        // NULL; the other columns are NOT NULL in the schema and are read directly.
        ChickenBreedRecord entity = new ChickenBreedRecord(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getLong(offset + 1), // factoryId
            cursor.getLong(offset + 2), // survivalCount
            cursor.getLong(offset + 3), // deadCount
            cursor.getLong(offset + 4), // eggCount
            cursor.getDouble(offset + 5), // feedAmount
            cursor.getLong(offset + 6), // recordTime
            cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7) // hide
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ChickenBreedRecord entity, int offset) {
        // Refills an existing entity in place, using the same column order and null handling as
        // the other readEntity.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setFactoryId(cursor.getLong(offset + 1));
        entity.setSurvivalCount(cursor.getLong(offset + 2));
        entity.setDeadCount(cursor.getLong(offset + 3));
        entity.setEggCount(cursor.getLong(offset + 4));
        entity.setFeedAmount(cursor.getDouble(offset + 5));
        entity.setRecordTime(cursor.getLong(offset + 6));
        // Because one branch is null, the conditional has type Short, so the boxed setHide
        // overload runs. A NULL column therefore leaves hide null, which getHide later reads as 0.
        entity.setHide(cursor.isNull(offset + 7) ? null : cursor.getShort(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    public final Long updateKeyAfterInsert(ChickenBreedRecord entity, long rowId) {
        // Copies SQLite's row id into the entity, so getKey and hasKey report it from then on. For
        // example, a new record inserted as row 12 ends up with id 12.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(ChickenBreedRecord entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public final boolean isEntityUpdateable() {
        // Tells greenDAO that rows of this table may be updated in place.
        return true;
    }
    
    @Override
    public boolean hasKey(ChickenBreedRecord entity) {
        // A record counts as stored only once it has an id. Unlike getKey, this dereferences the
        // entity, so a null entity throws.
        return entity.getId() != null;
    }
    
}
