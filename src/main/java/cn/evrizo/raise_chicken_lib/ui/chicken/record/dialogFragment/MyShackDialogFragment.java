/*
 * Shows a centred dialog that lists chicken factory records from ChickenDatabase ten at a time,
 * with pull-to-refresh and load-more driven by a SmartRefreshLayout. initView wires the views and
 * starts the first load. loadData queries on an IO thread and, on the main thread, either replaces
 * or appends the adapter's records depending on pageIndex, which onRefresh and onLoadMore set
 * beforehand. Pressing the confirm button collects the records whose change flag is set. It then
 * writes them back on an IO thread, tells the listener and dismisses the dialog.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.dialogFragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.chicken.ChickenDatabase;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.dialog_fragment.BaseDialogFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter.MyShackAdapter;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import annotation.NonNullAnnotation;
import annotation.NotNullMarker;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 我的鸡舍
 */
public class MyShackDialogFragment extends BaseDialogFragment implements OnRefreshLoadMoreListener {
    private SmartRefreshLayout refreshLayout;
    private TextView sureButton;
    private RecyclerView recyclerView;
    private TextView emptyView;

    private MyShackAdapter adapter;
    /**
     * One-based page number shared between the refresh callbacks and loadData; the background
     * query reads it, and onSuccess compares it with 1 to choose between replacing and appending.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    /**
     * Reused across confirm presses: submitChanges fills it on the main thread and saveChanges
     * then reads it on the IO thread.
     */
    private List<ChickenFactoryRecord> changedRecords;
    private OnUpdateListener listener;

    @Override
    public void onCreate(@Nullable @NotNullMarker Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate so the style is in place before the dialog is built.
        setStyle(STYLE_NO_TITLE, R.style.eighty_alpha_000000);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing happens in onStart because the dialog's window exists by then. For example, on a
        // 1080 px wide screen at density 3, 60dp is 180 px, so the dialog is 900 px wide, leaving
        // 30dp on each side.
        if (null != dialog) {
            Window window = dialog.getWindow();
            if (null != window) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.gravity = Gravity.CENTER;
                params.width = ScreenUtils.getScreenWidth() - SizeUtils.dp2px(60);
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                // The transparent window background lets the layout's own background and corners
                // show instead of the default dialog frame.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setAttributes(params);
            }
        }
    }


    @Override
    public void onViewCreated(@NonNull @NonNullAnnotation View view, @Nullable @NotNullMarker Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onLoadMore(@NonNull @NonNullAnnotation RefreshLayout refreshLayout) {
        // The page number advances before the query, so after page 1 the next load-more asks for
        // page 2.
        pageIndex++;
        loadData();
    }

    @Override
    public void onRefresh(@NonNull @NonNullAnnotation RefreshLayout refreshLayout) {
        pageIndex = 1;
        loadData();
    }

    private void loadData() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<List<ChickenFactoryRecord>>() {
            @Override
            public List<ChickenFactoryRecord> doInBackground() throws Throwable {
                return ChickenDatabase.getInstance().loadFactoryPage(pageIndex, pageSize);
            }

            @Override
            public void onSuccess(List<ChickenFactoryRecord> result) {
                // Both indicators are finished because this one callback serves refresh and
                // load-more alike.
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (null != result) {
                    for (ChickenFactoryRecord record : result) {
                        // Clearing the flag on freshly loaded records means submitChanges picks up
                        // only edits made after loading.
                        record.setChange(false);
                    }
                }
                // Load-more stays off until the first successful load, so the list cannot page
                // past data that never arrived.
                refreshLayout.setEnableLoadMore(true);
                // Page 1 replaces the list and switches between the empty view and the list. Later
                // pages only append, so an empty later page leaves the list as it is.
                if (pageIndex == 1) {
                    if (null != result && result.size() > 0) {
                        if (null != adapter) {
                            adapter.setRecords(result);
                        }
                        emptyView.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                    } else {
                        emptyView.setVisibility(View.VISIBLE);
                        recyclerView.setVisibility(View.GONE);
                    }
                } else {
                    if (null != result && null != adapter) {
                        adapter.appendRecords(result);
                    }
                }
            }

            @Override
            public void onFail(Throwable t) {
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                }
                if (null != t) {
                    Log.e("TAG", "" + t.getMessage());
                }
                // Shown on every failure, whether or not the throwable had a message.
                ToastUtils.showShort("查询失败，请稍后重试！");
            }

            @Override
            public void onCancel() {
            }
        });
    }

    public void initView(View view) {
        refreshLayout = view.findViewById(R.id.smart_refresh);
        sureButton = view.findViewById(R.id.tv_sure);
        recyclerView = view.findViewById(R.id.rv_content);
        emptyView = view.findViewById(R.id.tv_empty);

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MyShackAdapter();
        recyclerView.setAdapter(adapter);

        // Kept off until loadData succeeds once.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(this);

        // The first load uses pageIndex 1, so its result replaces the adapter's contents.
        loadData();
        QfqFunctionUtil.setClickEvent(sureButton, () -> {
            submitChanges();
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_fragment_my_shack;
    }

    public void setListener(OnUpdateListener listener) {
        this.listener = listener;
    }

    private void submitChanges() {
        // Only records whose flag is set are written; with none, or without an adapter, the dialog
        // just closes and nothing is saved.
        if (null == changedRecords) {
            changedRecords = new ArrayList<>();
        }
        changedRecords.clear();
        if (null != adapter) {
            List<ChickenFactoryRecord> recordList = adapter.getRecords();
            for (ChickenFactoryRecord record : recordList) {
                if (record.isChange()) {
                    changedRecords.add(record);
                }
            }
            if (null != changedRecords && changedRecords.size() > 0) {
                saveChanges();
            } else {
                dismiss();
            }
        } else {
            dismiss();
        }
    }

    private void saveChanges() {
        // Records are updated one at a time. On success the listener hears true and the dialog
        // closes. On failure only a toast appears, and the dialog stays open so the user can press
        // confirm again.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Nullable
            @Override
            public Object doInBackground() throws Throwable {
                if (null != changedRecords) {
                    for (ChickenFactoryRecord record : changedRecords) {
                        ChickenDatabase.getInstance().updateFactory(record);
                    }
                }
                return null;
            }

            @Override
            public void onSuccess(Object result) {
                if (null != listener) {
                    listener.onUpdated(true);
                }
                dismiss();
            }

            @Override
            public void onFail(Throwable t) {
                ToastUtils.showShort("更新失败");
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * The dialog calls this after its changes are saved, always passing true.
     */
    public interface OnUpdateListener {
        void onUpdated(boolean myShack);
    }
}
