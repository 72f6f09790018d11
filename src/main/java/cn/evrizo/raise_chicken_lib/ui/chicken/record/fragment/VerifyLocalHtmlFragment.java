/*
 * Lists local HTML entries described by the asset file chicken_verify/data.json. loadData reads
 * and parses the JSON on the IO thread, attaches an icon decoded from an asset path to each entry
 * that names one, and hands the list to the adapter on the main thread. The view whose id is btn
 * runs the same load again.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.main.common.base.BaseFragment;

import app.util.DeviceUtils2;

import app.util3.FileUtil;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.LocalHtmlBean;
import cn.evrizo.raise_chicken_lib.decoration.MLinearDecoration;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter.LocalHtmlAdapter;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;

public class VerifyLocalHtmlFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private LocalHtmlAdapter adapter;

    public static VerifyLocalHtmlFragment newInstance() {
        return new VerifyLocalHtmlFragment();
    }

    @Override
    public int getContentLayoutId() {
        return R.layout.fragment_verify_local_html;
    }

    /**
     * Sets the status-bar style, builds the list with 12dp spacing, and starts the first load
     * immediately.
     */
    @Override
    public void onCreateView(Bundle savedInstanceState) {
        DeviceUtils2.setStatusBarStyle(getActivity(), true, null, true);
        recyclerView = findViewById(R.id.rv_content);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new MLinearDecoration(SizeUtils.dp2px(12), LinearLayoutManager.HORIZONTAL, false));
        adapter = new LocalHtmlAdapter(getContext());
        recyclerView.setAdapter(adapter);
        findViewById(R.id.btn).setOnClickListener(this::onBackClick);

        loadData();
    }

    /**
     * Null entries are skipped, entries with an empty icon path keep no drawable, and a failure
     * only shows a toast, leaving the current list as it is.
     */
    public void loadData() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<List<LocalHtmlBean>>() {
            @Override
            public List<LocalHtmlBean> doInBackground() throws Throwable {
                //获取html 资源
                String json = FileUtil.readAssetText(getContext(), "chicken_verify/data.json");
                Type type = new TypeToken<List<LocalHtmlBean>>() {
                }.getType();
                // If parsing yields null, null is returned and onSuccess leaves the adapter
                // untouched.
                List<LocalHtmlBean> beans = GsonUtils.fromJson(json, type);
                if (beans != null) {
                    for (LocalHtmlBean bean : beans) {
                        if (bean == null) {
                            continue;
                        }
                        if (!StringUtils.isEmpty(bean.getIconUrl())) {
                            Drawable drawable = loadIconDrawable(bean.getIconUrl());
                            if (drawable != null) {
                                bean.setIconDrawable(drawable);
                            }
                        }
                    }
                }
                return beans;
            }

            @Override
            public void onSuccess(List<LocalHtmlBean> beans) {

                if (beans != null && adapter != null) {
                    adapter.setBeans(beans);
                }
            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {
                ToastUtils.showShort("获取失败");
            }
        });
    }

    /**
     * Opens the path relative to the app's assets; try-with-resources closes the stream. A missing
     * asset returns null, and Drawable.createFromStream also returns null for undecodable data, so
     * the bean keeps no icon.
     */
    private Drawable loadIconDrawable(String filePath) {

        try (InputStream inputStream = getContext().getAssets().open("" + filePath)) {
            return Drawable.createFromStream(inputStream, null);
        } catch (IOException e) {
        }
        return null;
    }

    /**
     * Reloads instead of navigating: the asset is re-read and the adapter's contents are replaced.
     */
    private void onBackClick(View view) {
        loadData();
    }
}
