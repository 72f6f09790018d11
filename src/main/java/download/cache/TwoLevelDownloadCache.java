package download.cache;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.LockSupport;

import rules.DownloadSegment;
import core.AppConfig;
import core.CacheModule;
import core.Logger;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

/**
 * 下载缓存 两级: 内存 + 数据库 同步到数据库, 都先更新内存, 对于删除操作 要优先更新数据库
 */
public class TwoLevelDownloadCache implements DownloadCache {


    private final MemoryCache memoryCache;
    private final DatabaseCache databaseCache;
    // 获取当前正在同步数据库的下载id
    private AtomicInteger currentId;
    // 已同步到数据库 之后直接写数据库的下载id集合
    private final List<Integer> pendingIds;
    private final long delayMillis;
    // 同步消息接收者
    private Handler handler;
    private volatile Thread waiter;
    /**
     * Code 0 is kept for waking a parked caller. The handler never syncs a download id of 0, and
     * currentId uses 0 to mean no sync is running.
     */
    private static final int WAKE_MESSAGE = 0;


    public TwoLevelDownloadCache() {
        pendingIds = new ArrayList<>();
        currentId = new AtomicInteger();
        memoryCache = new MemoryCache();
        databaseCache = new DatabaseCache();
        delayMillis = AppConfig.getInstance().delay;

        HandlerThread thread = new HandlerThread(FileDownloadUtils.getThreadPoolName("RemitHandoverToDB"));
        thread.start();
        handler = new Handler(thread.getLooper(), new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // The message code is the download id posted by sendDelayed. The looper runs one
                // message at a time, so two syncs never overlap.
                int id = msg.what;
                if (msg.what == WAKE_MESSAGE) {
                    if (waiter != null) {
                        LockSupport.unpark(waiter);
                        waiter = null;
                    }
                    return false;
                }
                try {
                    currentId.set(id);
                    // 将内存中最新状态同步到数据表中
                    syncToDb(id);
                    pendingIds.add(id);
                } finally {
                    // 下面唤醒同步数据库操作的线程  并进行最终状态的数据库同步
                    currentId.set(0);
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
     * Brings the database up to the memory state before a final write. Any queued delayed sync for
     * this id is dropped first. If the handler is syncing this id right now, the caller parks. The
     * WAKE message only runs after that sync returns, so the caller wakes once the sync is done.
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
        if (Logger.enabled) {
            Logger.log(this, "sync cache to db %d", id);
        }

        FileDownloadModel model = memoryCache.find(id);
        databaseCache.update(model);

        List<DownloadSegment> blocks = memoryCache.getBlocks(id);
        // The stored block rows are replaced with the in-memory list. Old rows are deleted first
        // so that a shorter list leaves no stale rows behind.
        databaseCache.deleteBlocks(id);
        for (DownloadSegment segment : blocks) {
            databaseCache.insertBlock(segment);
        }
    }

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
        // Ids not yet handed over to the database stay in memory only; the delayed sync writes
        // them later. The methods below follow the same rule.
        if (isNotPending(model.getId())) {
            return;
        }
        databaseCache.insert(model);
    }

    @Override
    public boolean remove(int id) {
        // 先删数据库
        databaseCache.remove(id);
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
    public void sendDelayed(int id) {
        // The id becomes the message code. The sync runs on the handler thread after delayMillis,
        // so updates made in the meantime reach the database through one sync of the latest memory
        // state.
        handler.sendEmptyMessageDelayed(id, delayMillis);
    }

    @Override
    public List<DownloadSegment> getBlocks(int id) {
        return memoryCache.getBlocks(id);
    }

    @Override
    public CacheStats queryTotals() {
        return databaseCache.queryTotals(memoryCache.models, memoryCache.blocks);
    }

    @Override
    public void updateProgress(int id, long sofar) {
        memoryCache.updateProgress(id, sofar);
        if (isNotPending(id)) {
            // 等待观察id状态是否通过handler更新至数据库 handler中一般是延时发送 用于抽离累计的频繁更新到数据库中
            handler.removeMessages(id);
            // With no sync in flight for this id, this progress stays in memory only.
            if (currentId.get() == id) {
                waiter = Thread.currentThread();
                handler.sendEmptyMessage(WAKE_MESSAGE);
                LockSupport.park();
                // 最终更新
                databaseCache.updateProgress(id, sofar);
            }
        } else {
            databaseCache.updateProgress(id, sofar);
        }
        // The cast makes List.remove(Object) drop the id value, not the element at index id. After
        // this final write the id leaves the direct-write set, so later writes go to memory only
        // again.
        pendingIds.remove((Object)id);
    }

    @Override
    public void onError(int id, Throwable e) {
        memoryCache.onError(id, e);
        if (isNotPending(id)) {
            return;
        }
        databaseCache.onError(id, e);
    }

    @Override
    public void insertBlock(DownloadSegment block) {
        memoryCache.insertBlock(block);
        if (isNotPending(block.getDownloadId())) {
            return;
        }
        databaseCache.insertBlock(block);
    }

    @Override
    public void updateConnection(int id, String etag, long total, long sofarBlock, int blockCount) {
        memoryCache.updateConnection(id, etag, total, sofarBlock, blockCount);
        if (isNotPending(id)) {
            return;
        }
        databaseCache.updateConnection(id, etag, total, sofarBlock, blockCount);
    }

    @Override
    public void updateStatus(int id, int status) {
        memoryCache.updateStatus(id, status);
        if (isNotPending(id)) {
            return;
        }
        databaseCache.updateStatus(id, status);
    }

    @Override
    public FileDownloadModel find(int id) {
        // Reads memory only. Every write updates memory first, so memory holds the latest state.
        FileDownloadModel m = memoryCache.find(id);
        return m;
    }

    @Override
    public void markCompleted(int id) {
        memoryCache.markCompleted(id);
        if (isNotPending(id)) {
            return;
        }
        databaseCache.markCompleted(id);
    }

    @Override
    public void updateBlockProgress(int id, int index, long offset) {
        memoryCache.updateBlockProgress(id, index, offset);
        if (isNotPending(id)) {
            return;
        }
        databaseCache.updateBlockProgress(id, index, offset);
    }

    @Override
    public void updateSoFar(int id, long offset) {
        memoryCache.updateSoFar(id, offset);
        if (isNotPending(id)) {
            return;
        }
        databaseCache.updateSoFar(id, offset);
    }

    @Override
    public void markFinished(int id, long offset) {
        memoryCache.markFinished(id, offset);
        // On either path, the full model and its blocks are in the database before the finished
        // mark is written.
        if (isNotPending(id)) {
            // 等待观察id状态是否通过handler更新至数据库
            syncOrPark(id);
        }
        databaseCache.markFinished(id, offset);
        pendingIds.remove((Object)id);
    }


    @Override
    public void updateFilename(int id, long offset, String filename, String targetPath) {
        memoryCache.updateFilename(id, offset, filename, targetPath);
        if (isNotPending(id)) {
            return;
        }
        databaseCache.updateFilename(id, offset, filename, targetPath);
    }

    @Override
    public void deleteBlocks(int id) {
        memoryCache.deleteBlocks(id);
        if (isNotPending(id)) {
            return;
        }
        databaseCache.deleteBlocks(id);
    }


    @Override
    public void onErrorAt(int id, Throwable ex, long currentDb) {
        memoryCache.onErrorAt(id, ex, currentDb);
        // As in markFinished, the full state is synced before the error is written.
        if (isNotPending(id)) {
            syncOrPark(id);
        }
        // 立即写入数据库
        databaseCache.onErrorAt(id, ex, currentDb);
        pendingIds.remove((Object)id);
    }

    public static class CacheFactory implements CacheModule.CacheProvider {
        @Override
        public DownloadCache create() {
            return new TwoLevelDownloadCache();
        }
    }
}
