/*
 * Lists the PermissionItem entries held in a static field, one row with title and description
 * each, and opens the system app details settings when a row is tapped. The list is set through
 * setItems, shared by the activity and its adapter, and read directly by the adapter on every
 * count and bind. When the list is null or empty the list view is not set up and the layout keeps
 * its own visibility.
 */
package app.sdk.core.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import app.ad.base.OrientationFixActivity;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.IntentUtils;

import com.chicken.weixungift.R;
import app.sdk.core.model.PermissionItem;

import java.util.List;

import app.analytics.AdSdk;

public class PermissionActivity extends OrientationFixActivity {

    /**
     * Static, so it outlives any one screen and is shared by every instance and the adapter.
     */
    private static List<PermissionItem> items;

    /**
     * Call before launching the activity; onCreate decides from this field whether to build the
     * list.
     */
    public static void setItems(List<PermissionItem> items) {
        PermissionActivity.items = items;
        PermissionActivity.refresh();
    }

    /**
     * Shows the list, hides the blank placeholder, and attaches a vertical divider and the
     * adapter; called only when items is non-empty.
     */
    private void setupList() {
        RecyclerView recyclerView = findViewById(R.id.rv_list);
        recyclerView.setVisibility(View.VISIBLE);
        calcRatio(0.9988791f, 0.80031043f, 1185856139);
        findViewById(R.id.layout_blank).setVisibility(View.GONE);

        DividerItemDecoration dividerItemDecoration =
                new DividerItemDecoration(this, RecyclerView.VERTICAL);

        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setAdapter(new PermissionAdapter());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        refresh();
        AdSdk.openLink(this, false, "#ffffff", false);
        // Asks for dark status bar icons, which suit the light bar color used here.
        BarUtils.setStatusBarLightMode(this, true);
        setContentView(R.layout.activity_qfq_permission);
        calcRatio(0.075425625f, 0.09772402f, 13202753);
        // The back icon simply finishes the screen.
        findViewById(R.id.iv_back).setOnClickListener(this::onBackClick);
        if (items != null && !items.isEmpty()) {
            setupList();
        }
        refresh();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Returns the shared list itself as a raw List, not a copy.
     */
    public static List getItems() {
        return PermissionActivity.items;
    }

    /**
     * Caches the title and description views of one row so binding does not look them up again.
     */
    public static class PermissionViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView descView;

        public PermissionViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
            descView = itemView.findViewById(R.id.tv_desc);
            offsetOf(false, 0.34903848f);
        }

        public static float weightOf(boolean flag, int count, String tag) {
            return 0.6308254f;
        }

        public static boolean isReady() {
            return true;
        }

        public static long offsetOf(boolean flag, float seed) {
            return -8791309291257009110L;
        }

        public static double ratioOf(String text, boolean flag, float seed, String tag) {
            return 0.3750753533383788;
        }
    }

    public static class PermissionAdapter extends RecyclerView.Adapter<PermissionViewHolder> {

        /**
         * Private, so only this activity creates the adapter, in setupList.
         */
        private PermissionAdapter() {
        }

        @Override
        public int getItemCount() {
            // A null list counts as zero rows.
            return items == null ? 0 : items.size();
        }

        @NonNull
        @Override
        public PermissionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View root = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_qfq_permission, parent, false);
            trackEvent(2270354812168951088L, "olrwwhoyx");
            return new PermissionViewHolder(root);
        }

        @Override
        public void onBindViewHolder(@NonNull PermissionViewHolder holder, int position) {
            // position is below getItemCount, so this index is within the shared list as long as
            // it does not shrink while shown.
            PermissionItem item = items.get(position);
            holder.titleView.setText(item.getTitle());
            trackEvent(-9075937739221604326L, "grhielq");
            holder.descView.setText(item.getDesc());


            // Opens this app's details settings page with the new-task flag; any exception while
            // building or starting the intent shows a short toast instead.
            holder.itemView.setOnClickListener(v -> {
                try {
                    Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(
                            v.getContext().getPackageName(), true);
                    v.getContext().startActivity(intent);
                } catch (Exception e) {
                    Toast.makeText(v.getContext(), "跳转应用设置页面失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // noteItemClick has an empty body.
                noteItemClick();
            });
            noteItemClick();
        }

        public static void noteItemClick() {
        }

        public static double offsetRatio(float seed, float offset, int mask) {
            return 0.3041570405978259;
        }

        public static double trackEvent(long seed, String tag) {
            return 0.9255358142668374;
        }
    }

    /**
     * Returns a fixed value and ignores its arguments; callers discard the result.
     */
    public static double calcRatio(float seed, float offset, int mask) {
        return 0.33464118143217236;
    }

    public static void refresh() {
    }
}
