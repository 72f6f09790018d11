/*
 * Shows a production-records page: summary figures (live birds, today's feed in kilograms, today's
 * eggs and deaths) above a paged list of record items, all read from ChickenDatabase on the IO
 * thread. On the first resume, initData seeds default data behind a loading dialog, then loads the
 * summary and starts an auto-refresh. The refresh layout calls back into onRefresh or onLoadMore,
 * and both run loadRecords using the shared pageIndex. The fragment subscribes to EventBus from
 * onCreate to onDestroy, and incoming events reload the summary, refresh the list, or patch one
 * visible row in place.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.common.base.BaseFragment;

import app.chicken.ChickenDatabase;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RefreshFormBean;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.VerifyIndexBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter.ProductRecordAdapter;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.dialogFragment.MyShackDialogFragment;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import event.EventMessage;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * Registered as the refresh layout's listener in initViews, so pull-to-refresh and load-more
 * gestures arrive here as onRefresh and onLoadMore.
 */
public class ProductionRecordsIndexFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    private final static String LOG_TAG = "verify";
    private ProductRecordAdapter recordAdapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;

    private TextView totalAliveText;
    private TextView consumptionText;
    private TextView eggText;
    private TextView deadText;
    private TextView addChickensButton;
    private TextView myShackButton;

    private LoadingDialogFragment loadingDialog;

    /**
     * Epoch milliseconds of the last day check in onResume; 0 means the fragment has not resumed
     * yet.
     */
    private long lastRefreshTime = 0;

    /**
     * Set on the first resume and never cleared, so initData runs once per fragment instance.
     */
    private boolean dataLoaded = false;

    /**
     * One-based page number shared by onRefresh, onLoadMore and loadRecords; the background query
     * reads it when the task runs, not when it was queued.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;

    public static ProductionRecordsIndexFragment newInstance() {
        return new ProductionRecordsIndexFragment();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_chicken_production_records_index;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // EventBus throws if the same subscriber registers twice, hence the check; it is paired
        // with the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        initViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // reload the summary once the day has changed since the last visit
        if (lastRefreshTime > 0) {
            if (!TimeUtils.isToday(lastRefreshTime)) {
                lastRefreshTime = System.currentTimeMillis();
                loadSummary();
            }
        } else {
            lastRefreshTime = System.currentTimeMillis();
        }

        // Every resume after the first stops here, so default-data seeding and the initial list
        // load happen only once.
        if (dataLoaded) {
            return;
        }
        dataLoaded = true;
        initData();
    }

    /**
     * Seeds default data before any records are queried; success and failure both start an
     * auto-refresh so the list still loads, but only success loads the summary.
     */
    public void initData() {
        showLoading();
        ThreadUtils.executeByIo(new ThreadUtils.Task<Boolean>() {
            @Override
            public Boolean doInBackground() throws Throwable {
                ChickenDatabase.getInstance().initDefaultData(getContext());
                return true;
            }

            @Override
            public void onSuccess(Boolean b) {
                dismissLoading();
                loadSummary();
                if (refreshLayout != null) {
                    // autoRefresh plays the refresh animation and then calls onRefresh, which
                    // resets pageIndex to 1.
                    refreshLayout.autoRefresh();
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                dismissLoading();
                if (refreshLayout != null) {
                    refreshLayout.autoRefresh();
                }
                if (t != null) {
                    Log.e(LOG_TAG, t.getMessage() + "");
                    ToastUtils.showShort(t.getMessage() + "");
                }
            }
        });
    }

    public void initViews() {
        addChickensButton = findViewById(R.id.tv_add_chickens);
        refreshLayout = findViewById(R.id.smart_refresh);
        recyclerView = findViewById(R.id.rv_content);

        totalAliveText = findViewById(R.id.tv_total_alive);
        consumptionText = findViewById(R.id.tv_consumption);
        eggText = findViewById(R.id.tv_egg);
        deadText = findViewById(R.id.tv_dead);

        myShackButton = findViewById(R.id.tv_my_shack);
        // Both buttons route through the shared click helper: one opens the shack dialog, the
        // other starts the activity that creates a shack.
        QfqFunctionUtil.setClickEvent(myShackButton, this::openMyShackDialog);

        QfqFunctionUtil.setClickEvent(addChickensButton, this::openCreateChickenShack);

        refreshLayout.setOnRefreshLoadMoreListener(this);

        recordAdapter = new ProductRecordAdapter(getContext());
        // Adapter actions that need a spinner reuse this fragment's single loading dialog rather
        // than creating their own.
        recordAdapter.setLoadingListener(new ProductRecordAdapter.LoadingListener() {
            @Override
            public void showLoading() {
                ProductionRecordsIndexFragment.this.showLoading();
            }

            @Override
            public void hideLoading() {
                ProductionRecordsIndexFragment.this.dismissLoading();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Adds a 20dp vertical gap between record cards.
        recyclerView.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(20), LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(recordAdapter);
    }

    /**
     * Fills the four summary texts; a null result leaves the previous texts unchanged, and a
     * failure only logs and shows a toast.
     */
    private void loadSummary() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<VerifyIndexBean>() {
            @Override
            public VerifyIndexBean doInBackground() throws Throwable {
                return ChickenDatabase.getInstance().loadVerifyIndex();
            }

            @Override
            public void onSuccess(VerifyIndexBean verifyIndexBean) {
                if (verifyIndexBean != null) {
                    totalAliveText.setText(verifyIndexBean.getTotalAliveCount() + "只");
                    // Feed is rounded half-up to two decimals and printed without exponent, e.g.
                    // 3.456 shows as "3.46千克".
                    BigDecimal bigDecimal = new BigDecimal(verifyIndexBean.getTodayConsumeFeed());
                    consumptionText.setText(bigDecimal.setScale(2, RoundingMode.HALF_UP).toPlainString() + "千克");
                    eggText.setText(verifyIndexBean.getTodayEggCount() + "只");
                    deadText.setText(verifyIndexBean.getTodayDeadCount() + "只");
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                if (t != null) {
                    Log.e(LOG_TAG, t.getMessage() + "");
                }
                ToastUtils.showShort("获取汇总数据失败");
            }
        });
    }

    /**
     * Fetches page pageIndex of size pageSize; page 1 replaces the adapter's items and later pages
     * append, so a refresh discards previously loaded pages.
     */
    public void loadRecords() {
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<RecordItemBean>>() {
            @Override
            public List<RecordItemBean> doInBackground() throws Throwable {
                return ChickenDatabase.getInstance().loadRecordItemPage(pageIndex, pageSize);
            }

            @Override
            public void onSuccess(List<RecordItemBean> recordItemBeans) {
                // Called on both success and failure so neither the refresh nor the load-more
                // spinner is left running.
                finishRefreshing();
                if (recordAdapter == null) {
                    return;
                }

                if (pageIndex == 1) {
                    recordAdapter.replaceItems(recordItemBeans);
                } else {
                    recordAdapter.addItems(recordItemBeans);
                }
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                if (t != null) {
                    Log.e(LOG_TAG, t.getMessage() + "");
                }
                finishRefreshing();
                ToastUtils.showShort("查询失败");
            }
        });
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances before loading, e.g. from 1 to 2, so the next query asks for page 2 of size 10.
        pageIndex++;
        loadRecords();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadRecords();
    }

    /**
     * Stops both indicators because a load started by either gesture ends here.
     */
    public void finishRefreshing() {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    private void openCreateChickenShack() {
        Intent intent = new Intent(getContext(), CreateChickenShackActivity.class);
        startActivity(intent);
    }

    /**
     * On a successful update from the dialog, both the list and the summary are reloaded. The
     * dialog is shown only while this fragment is attached and its child manager is alive, to
     * avoid showing into a destroyed manager.
     */
    private void openMyShackDialog() {
        MyShackDialogFragment dialogFragment = new MyShackDialogFragment();
        dialogFragment.setListener(new MyShackDialogFragment.OnUpdateListener() {
            @Override
            public void onUpdated(boolean success) {
                if (success) {
                    if (refreshLayout != null) {
                        refreshLayout.autoRefresh();
                    }
                    loadSummary();
                }
            }
        });
        if (isAdded() && !dialogFragment.isAdded() && !getChildFragmentManager().isDestroyed()) {
            dialogFragment.show(getChildFragmentManager(), "myShack");
        }
    }

    /**
     * Lazily creates one dialog and reuses it; any exception thrown while showing is printed
     * rather than propagated, so callers continue without a spinner.
     */
    private void showLoading() {
        try {
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialogFragment();
            }
            if (!loadingDialog.isAdded() && !getChildFragmentManager().isDestroyed()) {
                loadingDialog.show(getChildFragmentManager(), "loading");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dismisses only when the dialog is currently added; otherwise nothing happens.
     */
    private void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isAdded()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Delivered on the main thread so the handlers can touch views directly; null messages, empty
     * types and unknown types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMessage(EventMessage message) {
        if (message == null) {
            return;
        }

        if (StringUtils.isEmpty(message.type)) {
            return;
        }

        if (message.type.equals("ADD_NEW_CHICKEN_SHACK")) {
            loadSummary();
            if (refreshLayout != null) {
                refreshLayout.autoRefresh();
            }
        } else if (message.type.equals("UPDATE_RECORD_ITEM")) {
            if (message.data instanceof RefreshFormBean) {
                RefreshFormBean refreshFormBean = (RefreshFormBean) message.data;
                if (refreshFormBean != null) {
                    // The summary reloads only when the edited record is dated today, since it
                    // shows today's figures only.
                    if (refreshFormBean.getChickenBreedRecord() != null &&
                            refreshFormBean.getChickenBreedRecord().getRecordTime() != null &&
                            TimeUtils.isToday(refreshFormBean.getChickenBreedRecord().getRecordTime())) {
                        loadSummary();
                    }
                }
                // Patches the row in place instead of refreshing the whole list; if that row is
                // not laid out (scrolled off screen), findViewByPosition yields null and nothing
                // is updated.
                if (recyclerView != null && refreshFormBean.getItemPosition() != -1) {
                    if (recyclerView.getLayoutManager() == null) {
                        return;
                    }
                    View view = recyclerView.getLayoutManager().findViewByPosition(refreshFormBean.getItemPosition());
                    if (view == null) {
                        return;
                    }
                    RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(view);
                    if (viewHolder == null) {
                        return;
                    }
                    if (viewHolder instanceof ProductRecordAdapter.RecordViewHolder) {
                        recordAdapter.updateRecordList((ProductRecordAdapter.RecordViewHolder) viewHolder, refreshFormBean.getRecordItemPosition(), refreshFormBean.getChickenBreedRecord());
                    }
                }
            }
        } else if (message.type.equals("UPDATE_FACTORY_ALIVE_COUNT")) {
            // Updates only the row's live count through the adapter; the summary is not reloaded
            // for this event.
            if (message.data instanceof RefreshFormBean) {
                RefreshFormBean refreshFormBean = (RefreshFormBean) message.data;
                if (recyclerView != null && refreshFormBean.getItemPosition() != -1) {
                    if (recyclerView.getLayoutManager() == null) {
                        return;
                    }
                    if (recyclerView.getAdapter() instanceof ProductRecordAdapter) {
                        ((ProductRecordAdapter) recyclerView.getAdapter()).updateSurvivalCount(refreshFormBean.getItemPosition(), refreshFormBean.getAliveCount());
                    }
                }
            }
        }
    }
}
