/*
 * Keeps download records in memory first and hands each task over to SQLite only after a delay.
 * onTaskStart queues the task id on a background handler; when it fires, the memory state is
 * copied to the database and the id joins pendingIds. From then on every update writes to both
 * layers; before that, updates touch memory only. Pause, error and completion force a final
 * database write, cancelling or waiting for the queued handover, and then drop the id from
 * pendingIds. All reads come from memory.
 */
package download.cache;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.database.NoDatabaseImpl;
import com.liulishuo.filedownloader.database.SqliteDatabaseImpl;
import com.liulishuo.filedownloader.model.ConnectionModel;
import com.liulishuo.filedownloader.util.*;

/**
 * 下载缓存 两级: 内存 + 数据库 同步到数据库, 都先更新内存, 对于删除操作 要优先更新数据库
 */
public class TwoLevelDownloadCache implements FileDownloadDatabase {


    /**
     * Holds the latest state of every task and serves find and findConnectionModel, so reads never
     * touch the database.
     */
    private final NoDatabaseImpl memoryCache;
    /**
     * Gets a task's rows either from syncToDb during handover or, once the id is in pendingIds,
     * from each write-through update.
     */
    private final SqliteDatabaseImpl databaseCache;
    // 获取当前正在同步数据库的下载id
    private AtomicInteger currentId;
    // 已同步到数据库 之后直接写数据库的下载id集合
    private final List<Integer> pendingIds;
    /**
     * Handover delay, taken from downloadMinProgressTime; frequent progress updates within this
     * window stay in memory only.
     */
    private final long delayMillis;
    // 同步消息接收者
    private Handler handler;
    /**
     * Thread parked in syncOrPark or updateCompleted while the handler is syncing the same id; the
     * handler unparks it and clears the field.
     */
    private volatile Thread waiter;
    /**
     * Message code used only to wake the waiter, so a task id of 0 is treated as a wake request
     * rather than a handover.
     */
    private static final int WAKE_MESSAGE = 0;


    public TwoLevelDownloadCache() {
        pendingIds = Collections.synchronizedList(new ArrayList<Integer>());
        currentId = new AtomicInteger();
        memoryCache = new NoDatabaseImpl();
        databaseCache = new SqliteDatabaseImpl();
        delayMillis = FileDownloadProperties.getImpl().downloadMinProgressTime;

        // A dedicated looper thread serialises every handover, so only one id is being synced at a
        // time.
        HandlerThread thread = new HandlerThread(FileDownloadUtils.getThreadPoolName("RemitHandoverToDB"));
        thread.start();
        handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // Delayed handover messages use the task id itself as the message code.
                int id = msg.what;
                // The wake message is queued behind any running sync, so it only runs, and unparks
                // the waiter, after that sync has finished.
                if (msg.what == WAKE_MESSAGE) {
                    if (waiter != null) {
                        LockSupport.unpark(waiter);
                        waiter = null;
                    }
                    return false;
                }
                try {
                    // Publishes the id being synced so other threads can tell they must wait
                    // instead of writing concurrently.
                    currentId.set(id);
                    // 将内存中最新状态同步到数据表中
                    syncToDb(id);
                    // Added only after a successful sync; from here on, updates for this id write
                    // to the database as well.
                    pendingIds.add(id);
                } finally {
                    // 下面唤醒同步数据库操作的线程  并进行最终状态的数据库同步
                    currentId.set(0);
                    // Runs even if syncToDb throws, so a parked thread is never left waiting.
                    if (waiter != null) {
                        LockSupport.unpark(waiter);
                        waiter = null;
                    }
                }
                return false;
            }
        });
    }

    /**
     * Cancels a not-yet-fired handover for the id; if the handler is mid-sync for it, parks until
     * done, otherwise copies the memory state to the database on the calling thread.
     */
    private void syncOrPark(int id) {
        handler.removeMessages(id);
        // 若该id正在由handler同步到数据库 则阻塞当前线程 直到同步完成后被唤醒
        if (currentId.get() == id) {
            waiter = Thread.currentThread();
            handler.sendEmptyMessage(WAKE_MESSAGE);
            LockSupport.park();
        } else {
            // 将内存中最新状态同步到数据表中
            syncToDb(id);
        }
    }

    // 将内存中最新状态同步到数据表中
    private void syncToDb(int id) {
        if (FileDownloadLog.NEED_LOG) {
            FileDownloadLog.d(this, "sync cache to db %d", id);
        }

        // Writes the task row and replaces its connection rows so the database matches memory
        // exactly at this moment.
        FileDownloadModel model = memoryCache.find(id);
        databaseCache.update(model);

        List<ConnectionModel> blocks = memoryCache.findConnectionModel(id);
        // Old connection rows are deleted first so re-inserting the memory blocks leaves no
        // duplicates.
        databaseCache.removeConnections(id);
        for (ConnectionModel segment : blocks) {
            databaseCache.insertConnectionModel(segment);
        }
    }

    /**
     * True for ids not yet handed over, which makes the update methods skip the database.
     */
    private boolean isNotPending(int id) {
        return !pendingIds.contains(id);
    }

    @Override
    public void clear() {
        memoryCache.clear();
        databaseCache.clear();
    }

    @Override
    public void insert(FileDownloadModel model) {
        memoryCache.insert(model);
        if (isNotPending(model.getId())) {
            return;
        }
        databaseCache.insert(model);
    }

    /**
     * Unlike updates, deletion goes to the database first and always, whether or not the id is
     * pending.
     */
    @Override
    public boolean remove(int id) {
        // 先删数据库
        databaseCache.remove(id);
        // The result reflects only whether memory held the record.
        return memoryCache.remove(id);
    }


    @Override
    public void update(FileDownloadModel model) {
        memoryCache.update(model);
        if (isNotPending(model.getId())) {
            return;
        }
        databaseCache.update(model);
    }

    // 延迟发送 当前下载对象id 便于将下载对象准确推送到数据库
    @Override
    public void onTaskStart(int id) {
        // For example, with a delay of 2000 ms, a task started now is copied to the database two
        // seconds later unless a pause, error or completion cancels it first.
        handler.sendEmptyMessageDelayed(id, delayMillis);
    }

    @Override
    public List<ConnectionModel> findConnectionModel(int id) {
        return memoryCache.findConnectionModel(id);
    }

    @Override
    public Maintainer maintainer() {
        return databaseCache.maintainer();
    }

    @Override
    public void updateCompleted(int id, long sofar) {
        memoryCache.updateCompleted(id, sofar);
        // Not yet handed over: a queued handover is cancelled, and the database is written only if
        // the handler was syncing this id at that moment.
        if (isNotPending(id)) {
            // 等待观察id状态是否通过handler更新至数据库 handler中一般是延时发送 用于抽离累计的频繁更新到数据库中
            handler.removeMessages(id);
            if (currentId.get() == id) {
                waiter = Thread.currentThread();
                handler.sendEmptyMessage(WAKE_MESSAGE);
                LockSupport.park();
                // 最终更新
                databaseCache.updateCompleted(id, sofar);
            }
        } else {
            databaseCache.updateCompleted(id, sofar);
        }
        // Removed in every case, so later updates for this id stay in memory until onTaskStart
        // queues a new handover.
        pendingIds.remove((Object)id);
    }

    @Override
    public void updateRetry(int id, Throwable e) {
        memoryCache.updateRetry(id, e);
        if (isNotPending(id)) {
            return;
        }
        databaseCache.updateRetry(id, e);
    }

    @Override
    public void insertConnectionModel(ConnectionModel block) {
        memoryCache.insertConnectionModel(block);
        if (isNotPending(block.getId())) {
            return;
        }
        databaseCache.insertConnectionModel(block);
    }

    @Override
    public void updateOldEtagOverdue(int id, String etag, long total, long sofarBlock, int blockCount) {
        memoryCache.updateOldEtagOverdue(id, etag, total, sofarBlock, blockCount);
        if (isNotPending(id)) {
            return;
        }
        databaseCache.updateOldEtagOverdue(id, etag, total, sofarBlock, blockCount);
    }

    @Override
    public void updateConnectionCount(int id, int status) {
        memoryCache.updateConnectionCount(id, status);
        if (isNotPending(id)) {
            return;
        }
        databaseCache.updateConnectionCount(id, status);
    }

    @Override
    public FileDownloadModel find(int id) {
        FileDownloadModel m = memoryCache.find(id);
        return m;
    }

    @Override
    public void updatePending(int id) {
        memoryCache.updatePending(id);
        if (isNotPending(id)) {
            return;
        }
        databaseCache.updatePending(id);
    }

    @Override
    public void updateConnectionModel(int id, int index, long offset) {
        memoryCache.updateConnectionModel(id, index, offset);
        if (isNotPending(id)) {
            return;
        }
        databaseCache.updateConnectionModel(id, index, offset);
    }

    @Override
    public void updateProgress(int id, long offset) {
        memoryCache.updateProgress(id, offset);
        if (isNotPending(id)) {
            return;
        }
        databaseCache.updateProgress(id, offset);
    }

    @Override
    public void updatePause(int id, long offset) {
        memoryCache.updatePause(id, offset);
        if (isNotPending(id)) {
            // 等待观察id状态是否通过handler更新至数据库
            syncOrPark(id);
        }
        // Reached on both paths; for a not-yet-pending id the pause is written right after
        // syncOrPark copied the full state.
        databaseCache.updatePause(id, offset);
        pendingIds.remove((Object)id);
    }


    @Override
    public void updateConnected(int id, long offset, String filename, String targetPath) {
        memoryCache.updateConnected(id, offset, filename, targetPath);
        if (isNotPending(id)) {
            return;
        }
        databaseCache.updateConnected(id, offset, filename, targetPath);
    }

    @Override
    public void removeConnections(int id) {
        memoryCache.removeConnections(id);
        if (isNotPending(id)) {
            return;
        }
        databaseCache.removeConnections(id);
    }


    @Override
    public void updateError(int id, Throwable ex, long currentDb) {
        memoryCache.updateError(id, ex, currentDb);
        if (isNotPending(id)) {
            // Makes sure the database holds the task row before the error state is written over
            // it.
            syncOrPark(id);
        }
        // 立即写入数据库
        databaseCache.updateError(id, ex, currentDb);
        pendingIds.remove((Object)id);
    }

    /**
     * Supplies this cache through FileDownloadHelper's custom database hook; each call builds a
     * new instance with its own handler thread.
     */
    public static class CacheFactory implements FileDownloadHelper.DatabaseCustomMaker {
        @Override
        public FileDownloadDatabase customMake() {
            return new TwoLevelDownloadCache();
        }
    }
}
