/*
 * Container contract for danmu RenderItems: single and indexed inserts, bulk add or replace, and
 * removal, plus running, active and per-frame drawing controls and a release step.
 */
package host;

import java.util.List;

import app.sticker.RenderItem;

/**
 * 弹幕容器对外的接口：渲染器通过它插入、清空和驱动弹幕
 */
public interface AdHost {

    void attach();

    void insert(RenderItem item);

    void setRunning(boolean running);

    void addAll(List<RenderItem> renderItems);

    void remove(RenderItem renderItem);

    void insertItem(int index, RenderItem item);

    void setActive(boolean active);

    void setItems(List<RenderItem> items);

    boolean hasDanMu();

    void drawFrame();

    void stop();

    void clear();

    void release();
}
