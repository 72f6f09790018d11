/*
 * Opens the greenDAO database and, when the schema version rises, hands the factory and breed
 * record tables to MigrationHelper for upgrade.
 */
package app.chicken;

import android.content.Context;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoMaster;

import org.greenrobot.greendao.database.Database;

import migration.MigrationHelper;

public class ChickenOpenHelper extends DaoMaster.OpenHelper {
    public ChickenOpenHelper(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The listener lets MigrationHelper create and drop all generated tables through
        // DaoMaster, and the two DAO classes name the tables it migrates.
        MigrationHelper.migrate(
                db,
                new MigrationHelper.ReCreateAllTableListener() {
                    @Override
                    public void onCreateAllTables(Database db, boolean ifNotExists) {
                        DaoMaster.createAllTables(db, ifNotExists);
                    }

                    @Override
                    public void onDropAllTables(Database db, boolean ifExists) {
                        DaoMaster.dropAllTables(db, ifExists);
                    }
                },
                ChickenFactoryRecordDao.class,
                ChickenBreedRecordDao.class);
    }
}
