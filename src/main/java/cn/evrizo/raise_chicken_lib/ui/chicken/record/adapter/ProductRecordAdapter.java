/*
 * Shows one card per RecordItemBean, each with a title, a survival count, a three-tab switch and a
 * nested list of ChickenBreedRecord rows drawn by a FormItemAdapter. Tapping a card's record
 * button looks for today's record, first in the card's in-memory list and then through
 * ChickenDatabase on an IO thread. It then starts CreateChickenShackRecordActivity with the
 * factory id, the name, the record (possibly null), the card position and the index of the record
 * in the list. updateRecordList is the return path: it applies an edited, hidden or new record to
 * that same list in place and keeps it in descending date order. The optional LoadingListener is
 * shown before each lookup and hidden when the lookup ends.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import annotation.NonNullAnnotation;

import app.chicken.ChickenDatabase;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackRecordActivity;
import cn.evrizo.raise_chicken_lib.view.SimpleDividerItemDecoration;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * The card list starts as null rather than empty, and each mutator creates it on first use.
 */
public class ProductRecordAdapter extends RecyclerView.Adapter<ProductRecordAdapter.RecordViewHolder> {
    /**
     * While this is null, getItemCount reports 0 and the bind methods are never reached.
     */
    private List<RecordItemBean> recordItems;
    private Context context;
    /**
     * Optional; every use checks it for null first.
     */
    private LoadingListener loadingListener;

    /**
     * Scratch state that each openTodayRecord call resets. The asynchronous success callback reads
     * recordItemPosition from this field at callback time, not from a local copy.
     */
    private ChickenBreedRecord matchedRecord;
    private int recordItemPosition;

    /**
     * showLoading and hideLoading are paired around the day lookup in openTodayRecord and the
     * refill query in updateRecordList; the onCancel callbacks do not call hideLoading.
     */
    public interface LoadingListener {
        void showLoading();

        void hideLoading();
    }

    public void setLoadingListener(LoadingListener loadingListener) {
        this.loadingListener = loadingListener;
    }

    public ProductRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Clears the list and notifies a full change before inserting. oldSize is therefore always 0,
     * so three new items are announced as a range inserted at 0. A null argument leaves the
     * adapter empty.
     */
    public void replaceItems(List<RecordItemBean> items) {
        if (recordItems == null) {
            recordItems = new ArrayList<>();
        }
        recordItems.clear();
        notifyDataSetChanged();
        if (items == null) {
            return;
        }
        int oldSize = recordItems.size();
        recordItems.addAll(items);
        notifyItemRangeInserted(oldSize, recordItems.size());
    }

    /**
     * Appends after the existing cards. With 5 cards and 2 new ones, positions 5 and 6 are
     * announced as inserted.
     */
    public void addItems(List<RecordItemBean> items) {
        if (items == null) {
            return;
        }
        if (recordItems == null) {
            recordItems = new ArrayList<>();
        }
        int oldSize = recordItems.size();
        recordItems.addAll(items);
        notifyItemRangeInserted(oldSize, items.size());
    }

    /**
     * Sends the payload string that the payload overload of onBindViewHolder checks for, so only
     * the alive text is rebound and the tabs and nested list are left as they are. The position
     * must be in range, or get throws.
     */
    public void updateSurvivalCount(int position, long count) {
        if (recordItems != null) {
            recordItems.get(position).setSurvivalCount(count);
            notifyItemChanged(position, "更新存栏量");
        }
    }

    /**
     * Shifts every existing card down by one. Any itemPosition already passed to the activity
     * refers to the order from before the shift.
     */
    public void addItemAtTop(RecordItemBean item) {
        if (item == null) {
            return;
        }
        if (recordItems == null) {
            recordItems = new ArrayList<>();
        }
        recordItems.add(0, item);
        notifyItemInserted(0);
    }

    /**
     * There is a single view type. The view is inflated unattached, which RecyclerView requires.
     */
    @NonNull
    @NonNullAnnotation
    @Override
    public RecordViewHolder onCreateViewHolder(@NonNull @NonNullAnnotation ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_chicken_production_records, parent, false);
        return new RecordViewHolder(view);
    }

    /**
     * An empty payload list goes to super, which falls through to the full two-argument bind.
     * Otherwise only String payloads equal to the survival-count key act, and any other payload is
     * skipped without a full rebind.
     */
    @Override
    public void onBindViewHolder(@NonNull @NonNullAnnotation RecordViewHolder holder, int position, @NonNull @NonNullAnnotation List<Object> payloads) {
        if (payloads.isEmpty()) {
            super.onBindViewHolder(holder, position, payloads);
        } else {
            RecordItemBean model = recordItems.get(position);
            for (int i = 0; i < payloads.size(); i++) {
                if (payloads.get(i) instanceof String) {
                    String payload = (String) payloads.get(i);
                    if (StringUtils.isEmpty(payload)) {
                        continue;
                    }
                    if (payload.equals("更新存栏量")) {
                        holder.aliveText.setText(
                                String.format(context.getResources().getString(R.string.record_form_alive), "" + model.getSurvivalCount())
                        );
                    }
                }
            }
        }
    }

    /**
     * Full bind. The header, tab state, empty view and a fresh nested adapter are rebuilt from the
     * model each time.
     */
    @Override
    public void onBindViewHolder(@NonNull @NonNullAnnotation RecordViewHolder holder, int position) {
        RecordItemBean model = recordItems.get(position);
        if (model == null) {
            return;
        }
        // For factory id 1, the title gets a name only when the name equals the reference_template
        // string, and then a prompt suffix is added. An empty or any other name gives an empty
        // argument. For other ids a null name prints as "null" through string concatenation.
        if (model.getFactoryId() == 1) {
            if (StringUtils.isEmpty(model.getName())) {
                holder.shackNameText.setText(String.format(context.getResources().getString(R.string.record_form_title), ""));
            } else if (model.getName().equals(context.getResources().getString(R.string.reference_template))) {
                holder.shackNameText.setText(String.format(context.getResources().getString(R.string.record_form_title), model.getName() + "，请您新进鸡群"));
            } else {
                holder.shackNameText.setText(String.format(context.getResources().getString(R.string.record_form_title), ""));
            }
        } else {
            holder.shackNameText.setText(String.format(context.getResources().getString(R.string.record_form_title), "" + model.getName()));
        }
        holder.aliveText.setText(String.format(context.getResources().getString(R.string.record_form_alive), "" + model.getSurvivalCount()));
        // The listener is installed before check below so that the check calls onTabChecked and
        // applies the model's tab style. RadioGroup.check does not call the listener when the id
        // is already checked, so a recycled holder on the same tab keeps its earlier style.
        // onTabChecked runs before the new nested adapter is set at the end of this method, so any
        // display type it pushes goes to the previous adapter.
        holder.tabGroup.setOnCheckedChangeListener((group, checkedId) -> onTabChecked(model, holder, group, checkedId));
        // tabLineGroup is only an indicator that applyTabStyle drives, so its listener does
        // nothing.
        holder.tabLineGroup.setOnCheckedChangeListener((group, checkedId) -> {
            //ignore
        });
        // Any tab position other than 1 or 2, including 0, selects the first tab.
        switch (model.getTabPosition()) {
            default:
                holder.tabGroup.check(R.id.rb_tab_1);
                break;
            case 1:
                holder.tabGroup.check(R.id.rb_tab_2);
                break;
            case 2:
                holder.tabGroup.check(R.id.rb_tab_3);
                break;
        }
        // A null or empty record list shows the empty view in place of the nested list.
        if (model.getRecordList() != null && model.getRecordList().size() > 0) {
            holder.emptyView.setVisibility(View.GONE);
            holder.contentList.setVisibility(View.VISIBLE);
        } else {
            holder.emptyView.setVisibility(View.VISIBLE);
            holder.contentList.setVisibility(View.GONE);
        }
        // The divider is added only to a list that has none yet; recycled holders keep their list,
        // so adding it on every bind would stack dividers.
        holder.contentList.setLayoutManager(new LinearLayoutManager(context));
        if (holder.contentList.getItemDecorationCount() == 0) {
            holder.contentList.addItemDecoration(new SimpleDividerItemDecoration(context));
        }
        // A new adapter is made for each bind and given the model's tab position and record list.
        // updateRecordList later edits that list and notifies this adapter by index, so both rely
        // on the same order.
        FormItemAdapter adapter = new FormItemAdapter();
        adapter.replaceRecords(model.getTabPosition(), model.getRecordList());
        holder.contentList.setAdapter(adapter);
        // The position is read when the click happens, not when the card was bound, so it reflects
        // inserts made since then.
        QfqFunctionUtil.setClickEvent(holder.recordText, () -> {
            openTodayRecord(model, holder.getAdapterPosition());
        });
    }

    private void openTodayRecord(RecordItemBean model, int position) {
        if (loadingListener != null) {
            loadingListener.showLoading();
        }
        // Days are compared as formatted yyyy/MM/dd strings in the device's time zone, so any time
        // on the same calendar day matches.
        String todayDate = TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd");
        // Reset so that a match from an earlier click can't leak into this one.
        matchedRecord = null;
        recordItemPosition = -1;
        // The first record whose day equals today wins. Null records and records without a time
        // are skipped. For a list of [today, yesterday], the index is 0.
        if (model.getRecordList() != null) {
            for (int i = 0; i < model.getRecordList().size(); i++) {
                ChickenBreedRecord record = model.getRecordList().get(i);
                if (record == null || record.getRecordTime() == null) {
                    continue;
                }
                String date = TimeUtils.millis2String(record.getRecordTime(), "yyyy/MM/dd");
                if (todayDate.equals(date)) {
                    matchedRecord = record;
                    recordItemPosition = i;
                    break;
                }
            }
        }
        // Today's record is not in the in-memory list, which may be truncated. Parsing todayDate
        // back gives midnight of today, which is the key passed to findBreedRecord.
        if (recordItemPosition == -1) {
            //在数据库中找是否有今天的记录
            ThreadUtils.executeByIo(new ThreadUtils.Task<ChickenBreedRecord>() {
                @Override
                public ChickenBreedRecord doInBackground() throws Throwable {
                    ChickenDatabase database = ChickenDatabase.getInstance();
                    ChickenBreedRecord breedRecord = database.findBreedRecord(model.getFactoryId(), TimeUtils.string2Millis(todayDate, "yyyy/MM/dd"));
                    return breedRecord;
                }

                @Override
                public void onSuccess(ChickenBreedRecord data) {
                    if (loadingListener != null) {
                        loadingListener.hideLoading();
                    }
                    Intent intent = new Intent(context, CreateChickenShackRecordActivity.class);
                    intent.putExtra("factoryId", model.getFactoryId());
                    intent.putExtra("factoryName", model.getName());
                    intent.putExtra("data", data);
                    intent.putExtra("itemPosition", position);
                    intent.putExtra("recordItemPosition", recordItemPosition);
                    context.startActivity(intent);
                }

                @Override
                public void onFail(Throwable t) {
                    ToastUtils.showShort("查询出错");
                    if (loadingListener != null) {
                        loadingListener.hideLoading();
                    }
                }

                @Override
                public void onCancel() {

                }
            });

        } else {
            //有就打开更新
            Intent intent = new Intent(context, CreateChickenShackRecordActivity.class);
            intent.putExtra("factoryId", model.getFactoryId());
            intent.putExtra("factoryName", model.getName());
            intent.putExtra("data", matchedRecord);
            intent.putExtra("itemPosition", position);
            intent.putExtra("recordItemPosition", recordItemPosition);
            context.startActivity(intent);
            if (loadingListener != null) {
                loadingListener.hideLoading();
            }
        }
    }

    /**
     * Maps the radio id to tab 0, 1 or 2 and stores it in the model so that a rebind restores the
     * tab. An unknown id changes nothing, but the model's current tab is still pushed to a
     * FormItemAdapter if one is set.
     */
    private void onTabChecked(RecordItemBean model, RecordViewHolder holder, RadioGroup group, int checkedId) {
        if (checkedId == R.id.rb_tab_1) {
            model.setTabPosition(0);
            applyTabStyle(holder, 0);
        } else if (checkedId == R.id.rb_tab_2) {
            model.setTabPosition(1);
            applyTabStyle(holder, 1);
        } else if (checkedId == R.id.rb_tab_3) {
            model.setTabPosition(2);
            applyTabStyle(holder, 2);
        }
        if (holder.contentList.getAdapter() != null && holder.contentList.getAdapter() instanceof FormItemAdapter) {
            ((FormItemAdapter) holder.contentList.getAdapter()).setDisplayType(model.getTabPosition());
        }
    }

    /**
     * Moves the indicator and picks the left, middle or right card background for tabs 0, 1 and 2,
     * then sets the column headers. Tab 2 hides the third column. Any other value changes nothing.
     */
    public void applyTabStyle(RecordViewHolder holder, int pos) {
        if (pos == 0) {
            holder.tabLineGroup.check(R.id.rb_tab_line_1);
            holder.contentLayout.setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card_left);
            holder.row2Text.setVisibility(View.VISIBLE);
            holder.row3Text.setVisibility(View.VISIBLE);
            holder.row2Text.setText(context.getString(R.string.total_unit_kg));
            holder.row3Text.setText(context.getString(R.string.average_g));
        } else if (pos == 1) {
            holder.tabLineGroup.check(R.id.rb_tab_line_2);
            holder.contentLayout.setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card);
            holder.row2Text.setVisibility(View.VISIBLE);
            holder.row3Text.setVisibility(View.VISIBLE);
            holder.row2Text.setText(context.getString(R.string.total_unit_ge));
            holder.row3Text.setText(context.getString(R.string.average_ge));
        } else if (pos == 2) {
            holder.tabLineGroup.check(R.id.rb_tab_line_3);
            holder.contentLayout.setBackgroundResource(R.drawable.chicken_production_records_list_bg_4_card_right);
            holder.row2Text.setVisibility(View.VISIBLE);
            holder.row3Text.setVisibility(View.GONE);
            holder.row2Text.setText(context.getString(R.string.total_unit_single));
        }
    }

    /**
     * Applies the record returned from the edit screen to the card that holder shows.
     * recordItemPosition is the index sent out by openTodayRecord, where -1 means the record was
     * not in the in-memory list. getHide 1 marks a hidden record and 0 a shown one.
     */
    public void updateRecordList(RecordViewHolder holder, int recordItemPosition, ChickenBreedRecord data) {
        if (holder == null) {
            return;
        }
        if (data == null) {
            return;
        }
        // A shown record makes the list visible at once. For a hidden record, visibility is
        // settled after the removal below.
        if (data.getHide() == 0) {
            holder.contentList.setVisibility(View.VISIBLE);
            holder.emptyView.setVisibility(View.GONE);
        }
        if (this.recordItems != null) {
            RecordItemBean item = this.recordItems.get(holder.getAdapterPosition());
            List<ChickenBreedRecord> records = item.getRecordList();
            // Creates and stores a list when the card has none, so the add branches have a target.
            if (records == null) {
                records = new ArrayList<>();
                this.recordItems.get(holder.getAdapterPosition()).setRecordList(records);
            }
            // This branch handles a record that was already in the list at recordItemPosition.
            if (recordItemPosition != -1) {
                //修改
                if (data.getHide() == 1) {
                    //隐藏后若剩9条 就从数据库补取一条
                    if (holder.contentList.getAdapter() != null) {
                        // The index must still be valid in this list, or remove throws.
                        records.remove(recordItemPosition);
                        holder.contentList.getAdapter().notifyItemRemoved(recordItemPosition);
                        if (records.isEmpty()) {
                            holder.contentList.setVisibility(View.GONE);
                            holder.emptyView.setVisibility(View.VISIBLE);
                        }
                    }
                    // A refill happens only when exactly 9 are left, which means the list held 10
                    // before the removal. With 5 left, the method returns here.
                    if (records.size() != 9) {
                        return;
                    }
                    RecordItemBean bean = this.recordItems.get(holder.getAdapterPosition());
                    if (bean != null) {
                        if (loadingListener != null) {
                            loadingListener.showLoading();
                        }
                        ThreadUtils.executeByIo(new ThreadUtils.Task<List<ChickenBreedRecord>>() {
                            @Override
                            public List<ChickenBreedRecord> doInBackground() throws Throwable {
                                // The query runs off the main thread, and only bean's factory id
                                // is captured for it.
                                List<ChickenBreedRecord> latest = ChickenDatabase.getInstance().loadRecentBreeds(bean.getFactoryId());
                                return latest;
                            }

                            @Override
                            public void onSuccess(List<ChickenBreedRecord> result) {
                                if (loadingListener != null) {
                                    loadingListener.hideLoading();
                                }
                                // The last element of the result is appended only when the result
                                // is longer than the current list. With 9 shown and 10 returned,
                                // result[9] is added. This assumes the result uses the same
                                // descending order.
                                if (result != null) {
                                    if (bean.getRecordList().size() < result.size()) {
                                        List<ChickenBreedRecord> records = bean.getRecordList();
                                        records.add(result.get(result.size() - 1));
                                        // The data list is always extended, but the nested adapter
                                        // is notified only if this holder still shows the same
                                        // bean, since it may have been recycled while the query
                                        // ran.
                                        int current = holder.getAdapterPosition();
                                        if (current != RecyclerView.NO_POSITION && ProductRecordAdapter.this.recordItems.get(current) == bean) {
                                            holder.contentList.getAdapter().notifyItemInserted(records.size() - 1);
                                        }
                                    }
                                }
                            }

                            @Override
                            public void onFail(Throwable t) {
                                if (loadingListener != null) {
                                    loadingListener.hideLoading();
                                }
                            }

                            @Override
                            public void onCancel() {
                            }
                        });
                    }
                } else {
                    // A shown edit replaces the entry at its index and refreshes that row only.
                    if (recordItemPosition < 0) {
                        return;
                    }
                    if (holder.contentList.getAdapter() != null) {
                        ProductRecordAdapter.this.recordItems.get(holder.getAdapterPosition()).getRecordList().set(recordItemPosition, data);
                        holder.contentList.getAdapter().notifyItemChanged(recordItemPosition);
                    }
                }
            } else {
                // A new record that is already hidden is not added.
                if (data.getHide() == 1) {
                    return;
                }
                //添加在首部或中间或最后 根据日期来添加 保证按日期降序
                int count = records.size();
                // A non-empty list gets a position-aware insert. An empty list gets a full replace
                // in the final branch.
                if (count > 0) {
                    int positionNew = -1;
                    Long firstDate = records.get(0).getRecordTime();
                    Long lastDate = records.get(count - 1).getRecordTime();
                    // A list that is full at 10 or more keeps its size: every insert is paired
                    // with removing the last row. For times [100, 90, …, 10] and new time 55, the
                    // loop stops at index 5 (time 50), the record goes in there and the oldest row
                    // is dropped. A time at or below the last one is ignored as too old to show.
                    if (count >= 10) {
                        if (data.getRecordTime() <= firstDate) {
                            if (data.getRecordTime() > lastDate) {
                                for (int i = 0; i < records.size(); i++) {
                                    ChickenBreedRecord model = records.get(i);
                                    if (data.getRecordTime() > model.getRecordTime()) {
                                        positionNew = i;
                                        break;
                                    }
                                }
                                if (positionNew != -1) {
                                    if (holder.contentList.getAdapter() != null) {
                                        records.add(positionNew, data);
                                        holder.contentList.getAdapter().notifyItemInserted(positionNew);

                                        int removePosition = records.size() - 1;
                                        records.remove(removePosition);
                                        holder.contentList.getAdapter().notifyItemRemoved(removePosition);
                                    }
                                }
                            }
                        } else {
                            // Newer than the current first row, so the oldest row goes and the new
                            // one is placed at the top.
                            if (holder.contentList.getAdapter() != null) {
                                records.remove(count - 1);
                                holder.contentList.getAdapter().notifyItemRemoved(count - 1);

                                records.add(0, data);
                                holder.contentList.getAdapter().notifyItemInserted(0);
                            }
                        }
                    } else {
                        // Below 10 rows, nothing is dropped. For [30, 20, 10], time 40 goes to
                        // index 0, time 25 goes to index 1 through the loop, and time 10 or less
                        // is appended at index 3.
                        if (data.getRecordTime() > firstDate) {
                            if (holder.contentList.getAdapter() != null) {
                                records.add(0, data);
                                holder.contentList.getAdapter().notifyItemInserted(0);
                            }
                        } else {
                            if (data.getRecordTime() > lastDate) {
                                for (int i = 0; i < records.size(); i++) {
                                    ChickenBreedRecord model = records.get(i);
                                    if (data.getRecordTime() > model.getRecordTime()) {
                                        positionNew = i;
                                        break;
                                    }
                                }
                                if (positionNew != -1) {
                                    if (holder.contentList.getAdapter() != null) {
                                        records.add(positionNew, data);
                                        holder.contentList.getAdapter().notifyItemInserted(positionNew);
                                    }
                                }
                            } else {
                                if (holder.contentList.getAdapter() != null) {
                                    records.add(data);
                                    holder.contentList.getAdapter().notifyItemInserted(records.size() - 1);
                                }
                            }
                        }
                    }
                } else {
                    // The first record of an empty list is handed over through replaceRecords with
                    // the card's current tab, instead of as a single insert.
                    if (holder.contentList.getAdapter() != null && holder.contentList.getAdapter() instanceof FormItemAdapter) {
                        records.add(0, data);
                        ((FormItemAdapter) holder.contentList.getAdapter()).replaceRecords(this.recordItems.get(holder.getAdapterPosition()).getTabPosition(), records);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as 0 cards.
        return recordItems == null ? 0 : recordItems.size();
    }

    /**
     * Looks up the card's views once, so that binds and updateRecordList can reach them without
     * searching again.
     */
    public class RecordViewHolder extends RecyclerView.ViewHolder {
        private TextView recordText;
        private TextView shackNameText;
        private TextView aliveText;

        private RadioGroup tabGroup;
        private RadioGroup tabLineGroup;

        private TextView row1Text;
        private TextView row2Text;
        private TextView row3Text;

        private RecyclerView contentList;
        private LinearLayout contentLayout;

        private LinearLayout emptyView;

        public RecordViewHolder(@NonNull @NonNullAnnotation View itemView) {
            super(itemView);
            recordText = (TextView) itemView.findViewById(R.id.tv_record);
            shackNameText = (TextView) itemView.findViewById(R.id.tv_shack_name);
            aliveText = (TextView) itemView.findViewById(R.id.tv_alive);

            tabGroup = (RadioGroup) itemView.findViewById(R.id.rg_tab);
            tabLineGroup = (RadioGroup) itemView.findViewById(R.id.rg_tab_line);

            row1Text = (TextView) itemView.findViewById(R.id.tv_row1);
            row2Text = (TextView) itemView.findViewById(R.id.tv_row2);
            row3Text = (TextView) itemView.findViewById(R.id.tv_row3);

            contentList = (RecyclerView) itemView.findViewById(R.id.rv_content);
            contentLayout = (LinearLayout) itemView.findViewById(R.id.ll_content);
            emptyView = (LinearLayout) itemView.findViewById(R.id.empty_view);
        }
    }
}
