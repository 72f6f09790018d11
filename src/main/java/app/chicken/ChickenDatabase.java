/*
 * Wraps a greenDAO session over two tables: factory records (name, creation time, survival count,
 * hide flag) and breed records linked to a factory by FactoryId (record time, feed amount, egg,
 * dead and survival counts, hide flag). One shared instance holds the session, and setDaoSession
 * must supply it before any read or write runs. Most reads keep only rows whose Hide is 0. Summary
 * methods such as loadVerifyIndex and loadRecordItemPage build view beans by running a factory
 * query and then a breed lookup for each factory. syncSurvivalCount copies a factory's newest
 * visible breed survival count back into its factory row.
 */
package app.chicken;

import android.content.Context;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecordDao;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.DaoSession;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.VerifyIndexBean;

import com.blankj.utilcode.util.TimeUtils;
import com.tencent.mmkv.MMKV;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

import vch.qfq.raise_chicken_lib.R;

public class ChickenDatabase {
    private static final String TAG = "ChickenDatabaseHelper";
    /**
     * Written by setDaoSession and read by every query; volatile makes a session set on one thread
     * visible to callers on other threads.
     */
    private volatile DaoSession daoSession;

    /**
     * Clears the session's entity cache so rows are loaded fresh, then returns one 1-based page of
     * all factories, hidden ones included, oldest CreateTime first; page 3 with perSize 10 skips
     * 20 rows and takes the next 10.
     */
    public List<ChickenFactoryRecord> loadFactoryPage(int page, int perSize) {
        if (daoSession != null) {
            daoSession.clear();
        }
        QueryBuilder<ChickenFactoryRecord> where = getDaoSession().getChickenFactoryRecordDao().queryBuilder().offset((page - 1) * perSize).limit(perSize).orderAsc(ChickenFactoryRecordDao.Properties.CreateTime);
        return where.build().forCurrentThread().list();
    }

    /**
     * Same 1-based paging as loadFactoryPage, but only rows with Hide equal to 0, and the session
     * cache is not cleared here.
     */
    public List<ChickenFactoryRecord> loadVisibleFactoryPage(int page, int perSize) {
        QueryBuilder<ChickenFactoryRecord> daoQueryBuilder = getDaoSession().getChickenFactoryRecordDao().queryBuilder();

        QueryBuilder<ChickenFactoryRecord> routeQueryBuilder = daoQueryBuilder.where(ChickenFactoryRecordDao.Properties.Hide.eq(0)).orderAsc(ChickenFactoryRecordDao.Properties.CreateTime)
                .offset((page - 1) * perSize).limit(perSize);
        return routeQueryBuilder
                .build()
                .forCurrentThread()
                .list();
    }

    public long insertFactory(ChickenFactoryRecord factoryRecord) {
        return getDaoSession().getChickenFactoryRecordDao().insert(factoryRecord);
    }

    public List<ChickenFactoryRecord> loadAllFactories() {
        List<ChickenFactoryRecord> result = getDaoSession().getChickenFactoryRecordDao().queryBuilder().orderAsc(ChickenFactoryRecordDao.Properties.CreateTime).build().forCurrentThread().list();
        return result;
    }

    public void updateFactory(ChickenFactoryRecord factoryRecord) {
        getDaoSession().getChickenFactoryRecordDao().update(factoryRecord);
    }

    /**
     * Adds up SurvivalCount over visible factories, skipping null rows and null counts; with no
     * visible factories the result is 0.
     */
    public long countAliveChickens() {
        List<ChickenFactoryRecord> queryResult = getDaoSession().getChickenFactoryRecordDao().queryBuilder().where(ChickenFactoryRecordDao.Properties.Hide.eq(0)).build().forCurrentThread().list();
        long totalSurvivalCount = 0;
        if (queryResult != null) {
            for (ChickenFactoryRecord bean : queryResult) {
                if (bean != null && bean.getSurvivalCount() != null) {

                    totalSurvivalCount += bean.getSurvivalCount();
                }
            }
        }

        return totalSurvivalCount;
    }

    /**
     * Matches the one breed row of a factory whose RecordTime falls in the half-open window from
     * dateTime up to dateTime plus 86,400,000 ms, one day; callers pass a day's midnight, so the
     * window is that calendar day. Returns null when nothing matches.
     */
    public ChickenBreedRecord findBreedRecord(long nFactoryId, long dateTime) {
        QueryBuilder<ChickenBreedRecord> queryBuilder = getDaoSession().getChickenBreedRecordDao().queryBuilder();
        QueryBuilder<ChickenBreedRecord> where = queryBuilder
                .where(ChickenBreedRecordDao.Properties.FactoryId.eq(nFactoryId))
                .where(ChickenBreedRecordDao.Properties.RecordTime.ge(dateTime))
                .where(ChickenBreedRecordDao.Properties.RecordTime.lt(dateTime + 24 * 60 * 60 * 1000))
                ;
        // where() adds its conditions to the same builder, so building queryBuilder applies all
        // three.
        return queryBuilder.build().unique();
    }

    /**
     * Must be called with an open session before any other method here, because every query and
     * write reaches the DAOs through getDaoSession without a null check.
     */
    public void setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
    }

    /**
     * Builds list-row beans for one page of visible factories, each carrying up to ten of its
     * newest visible breed records from loadRecentBreeds. Returns null, not an empty list, when
     * the page holds no non-null factories.
     */
    public List<RecordItemBean> loadRecordItemPage(int page, int perSize) {
        // Clearing the cache first makes both the factory page and the breed lists come from
        // current rows.
        if (daoSession != null) {
            daoSession.clear();
        }
        List<ChickenFactoryRecord> queryResult = loadVisibleFactoryPage(page, perSize);
        if (queryResult == null) {
            return null;
        }
        List<RecordItemBean> dataList = null;
        for (ChickenFactoryRecord factoryRecord : queryResult) {
            if (factoryRecord == null) continue;
            if (dataList == null) {
                dataList = new ArrayList<>();
            }
            RecordItemBean recordItemBean = new RecordItemBean();
            recordItemBean.setFactoryId(factoryRecord.getId());
            recordItemBean.setName(factoryRecord.getName());
            recordItemBean.setSurvivalCount(factoryRecord.getSurvivalCount());
            recordItemBean.setHide(factoryRecord.getHide() == 1);
            recordItemBean.setCreateTime(factoryRecord.getCreateTime());
            recordItemBean.setRecordList(loadRecentBreeds(factoryRecord.getId()));
            dataList.add(recordItemBean);
        }
        return dataList;
    }

    /**
     * Gathers the summary totals: the live count over visible factories, plus today's eggs, deaths
     * and feed from visible breed records. When no factory has a record today, only the alive
     * count is set.
     */
    public VerifyIndexBean loadVerifyIndex() {
        VerifyIndexBean bean = new VerifyIndexBean();
        long totalAliveCount = countAliveChickens();
        List<ChickenBreedRecord> todayRecordList = loadTodayBreedRecords();
        bean.setTotalAliveCount(totalAliveCount);
        if (todayRecordList != null) {
            long deadCount = 0;
            long eggCount = 0;
            BigDecimal bigDecimal = BigDecimal.ZERO;
            for (ChickenBreedRecord record : todayRecordList) {
                if (record.getHide() == 1) {
                    continue;
                }
                if (record.getFeedAmount() != null) {
                    BigDecimal currentVal = new BigDecimal(record.getFeedAmount());
                    // Rounds to two decimals after each addition: adding 0.333 twice gives 0.33
                    // and then 0.66, and 4.5 plus 5.75 gives 10.25.
                    bigDecimal = bigDecimal.add(currentVal).setScale(2, RoundingMode.HALF_UP);
                }
                if (record.getEggCount() != null) {
                    eggCount += record.getEggCount();
                }
                if (record.getDeadCount() != null) {
                    deadCount += record.getDeadCount();
                }

            }
            bean.setTodayEggCount(eggCount);
            bean.setTodayDeadCount(deadCount);
            bean.setTodayConsumeFeed(Double.parseDouble(bigDecimal.toPlainString()));
        }
        return bean;
    }

    /**
     * Collects at most one breed record per visible factory, the one dated today, and returns null
     * when no factory has one.
     */
    public List<ChickenBreedRecord> loadTodayBreedRecords() {
        List<ChickenFactoryRecord> queryResult = getDaoSession().getChickenFactoryRecordDao().queryBuilder().where(ChickenFactoryRecordDao.Properties.Hide.eq(0)).build().forCurrentThread().list();
        List<ChickenBreedRecord> dataList = null;
        if (queryResult != null) {
            for (ChickenFactoryRecord factoryRecord : queryResult) {
                if (factoryRecord == null) continue;

                if (factoryRecord.getId() != null) {
                    // Formatting the current time as a day string and parsing it back gives the
                    // start of the current day in millis, which is where the findBreedRecord
                    // window begins.
                    String today = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd");
                    ChickenBreedRecord chickenBreedRecord = findBreedRecord(factoryRecord.getId(), TimeUtils.string2Millis(today, "yyyy/MM/dd"));
                    if (chickenBreedRecord != null) {
                        if (dataList == null) {
                            dataList = new ArrayList<>();
                        }
                        dataList.add(chickenBreedRecord);
                    }
                }
            }
        }
        return dataList;
    }

    /**
     * 更新该工厂存活数，同步到工厂记录
     *
     * @param nFactoryId 工厂id
     * @return 最新存活数
     */
    public long syncSurvivalCount(long nFactoryId) {
        // findTodayBreed returns the visible record with the highest RecordTime for this factory,
        // not one filtered by date.
        ChickenBreedRecord todayRecord = findTodayBreed(nFactoryId);
        ChickenFactoryRecord chickenFactoryRecord = findFactory(nFactoryId);
        long todaySurvivalCount = 0;
        // With no visible breed record left, the factory's stored count is reset to 0 and 0 is
        // returned.
        if (todayRecord == null) {
            if (chickenFactoryRecord != null) {
                chickenFactoryRecord.setSurvivalCount(0L);
                updateFactory(chickenFactoryRecord);

            }
            return 0;
        }

        if (todayRecord != null && chickenFactoryRecord != null) {
            todaySurvivalCount = todayRecord.getSurvivalCount();
            // The factory row is written only when the two counts differ.
            if (todaySurvivalCount != chickenFactoryRecord.getSurvivalCount()) {
                chickenFactoryRecord.setSurvivalCount(todayRecord.getSurvivalCount());
                updateFactory(chickenFactoryRecord);
            }
        }
        if (todayRecord != null) {
            return todayRecord.getSurvivalCount();
        }
        return todaySurvivalCount;
    }

    public long insertBreed(ChickenBreedRecord recordMsg) {
        return getDaoSession().getChickenBreedRecordDao().insert(recordMsg);
    }

    /**
     * Looks the factory up by primary key and returns null when there is no such row.
     */
    public ChickenFactoryRecord findFactory(long nFactoryId) {
        QueryBuilder<ChickenFactoryRecord> queryBuilder = getDaoSession().getChickenFactoryRecordDao().queryBuilder();
        ChickenFactoryRecord bean = queryBuilder
                .where(ChickenFactoryRecordDao.Properties.Id.eq(nFactoryId))
                .unique();
        return bean;
    }

    public void updateBreed(ChickenBreedRecord model) {
        getDaoSession().getChickenBreedRecordDao().update(model);
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    public void initDefaultData(Context context) {
        // A stored MMKV flag makes the seeding run only until the flag is saved; the finally block
        // saves it even after a failure, so a failed attempt is not retried.
        boolean isInserted = MMKV.defaultMMKV().decodeBool("INIT_DB_DATA", false);
        if (isInserted) {
            return;
        }
        try {
            ChickenFactoryRecord template1 = new ChickenFactoryRecord();
            template1.setCreateTime(TimeUtils.string2Millis("2022/07/01", "yyyy/MM/dd"));
            // Without a Context the built-in template name is used instead of the string resource.
            String factoryName = context == null ? "参考模板1" : context.getResources().getString(R.string.reference_template);

            template1.setName(factoryName);
            template1.setSurvivalCount(50L);
            // getInstance returns this same singleton, so the insert uses the current session; the
            // returned row id becomes the template's id for its breed rows.
            long factoryId = ChickenDatabase.getInstance().insertFactory(template1);
            template1.setId(factoryId);
            double[] feedList = new double[]{4.5, 4.5, 4.5, 4.5, 5, 5.75};
            for (int i = 0; i < 6; i++) {
                ChickenBreedRecord chickenBreedRecord = new ChickenBreedRecord();
                chickenBreedRecord.setFactoryId(template1.getId());
                // Each record lies i whole days after the start day; i is at most 5, so 5 *
                // 86,400,000 = 432,000,000 stays within int range.
                chickenBreedRecord.setRecordTime(TimeUtils.string2Millis("2022/07/01", "yyyy/MM/dd") + i * 24 * 60 * 60 * 1000);
                chickenBreedRecord.setFeedAmount(feedList[i]);

                chickenBreedRecord.setSurvivalCount(50L);
                chickenBreedRecord.setEggCount(100L);
                chickenBreedRecord.setDeadCount(0L);
                // The second record is hidden, so reads that filter on Hide equal to 0 skip it.
                if (i == 1) {
                    chickenBreedRecord.setHide((short) 1);
                }
                ChickenDatabase.getInstance().insertBreed(chickenBreedRecord);
            }
        } catch (Exception e) {
            String catchMessage = "catchMessage--->" + e.getMessage();
            e.printStackTrace();
        } finally {
            MMKV.defaultMMKV().encode("INIT_DB_DATA", true);
        }
    }

    /**
     * Takes the first visible record by descending RecordTime. Returns null when the factory has
     * none.
     */
    public ChickenBreedRecord findTodayBreed(long nFactoryId) {
        QueryBuilder<ChickenBreedRecord> queryBuilder = getDaoSession().getChickenBreedRecordDao().queryBuilder();
        // Sorting descending and then limit(1) leaves unique() with at most one row, the latest.
        ChickenBreedRecord bean = queryBuilder
                .where(ChickenBreedRecordDao.Properties.FactoryId.eq(nFactoryId))
                .where(ChickenBreedRecordDao.Properties.Hide.eq(0))
                .orderDesc(ChickenBreedRecordDao.Properties.RecordTime)
                .limit(1)
                .unique();
        return bean;
    }

    /**
     * Returns up to ten visible records, the latest ones, newest first by RecordTime.
     */
    public List<ChickenBreedRecord> loadRecentBreeds(long nFactoryId) {
        QueryBuilder<ChickenBreedRecord> queryBuilder = getDaoSession().getChickenBreedRecordDao().queryBuilder();
        queryBuilder.where(ChickenBreedRecordDao.Properties.FactoryId.eq(nFactoryId));
        queryBuilder.where(ChickenBreedRecordDao.Properties.Hide.eq((short) 0));
        queryBuilder.limit(10).orderDesc(ChickenBreedRecordDao.Properties.RecordTime);
        List<ChickenBreedRecord> result = queryBuilder.build().forCurrentThread().list();
        if (result != null) {
            for (ChickenBreedRecord record : result) {
                record.toString();
            }
        }

        return result;
    }

    /**
     * Always returns the single instance held by InstanceHolder.
     */
    public static ChickenDatabase getInstance() {
        return InstanceHolder.getInstance();
    }


    private ChickenDatabase() {
    }

    /**
     * The instance is created when the holder class is first loaded; the private constructor keeps
     * other code from making more.
     */
    public static class InstanceHolder {
        private static ChickenDatabase INSTANCE = new ChickenDatabase();

        public static ChickenDatabase getInstance() {
            return INSTANCE;
        }
    }
}
