/*
 * Callbacks a presenter uses to drive the chicken screen: binding IndexData, title, tips carrying
 * chicken id and level, progress, dialogs, messages, feed count, loading state, and postTask for
 * running a Runnable through the view.
 */
package chicken.presenter;

import cn.evrizo.raise_chicken_lib.bean.index.IndexData;

public interface ChickenView {
    void bindIndexData(IndexData data);

    void refreshView();

    void showTitle(CharSequence title, CharSequence desc);

    void showTip(CharSequence text, boolean show, int chickenId, int level);

    void setProgress(int progress);

    void showDialog(CharSequence text, boolean hasButton, boolean canceledOnTouchOutside);

    void showMessage(int type, String text);

    void postTask(Runnable r);

    void setFeedCount(int feedCount);

    void hideLoading();
}
