/*
 * Lists chicken sheds by name, each with a hide checkbox whose clicks write straight back into the
 * ChickenFactoryRecord objects. setRecords replaces the content and appendRecords adds to its end;
 * both copy the elements into the adapter's own list. getRecords returns that same list, so a
 * caller can read the hide and change flags that the checkboxes edited.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;

import com.blankj.utilcode.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;

public class MyShackAdapter extends RecyclerView.Adapter<MyShackAdapter.MyShackViewHolder> {

  /**
   * 记录
   */
  private List<ChickenFactoryRecord> records;

  public List<ChickenFactoryRecord> getRecords() {
    return records;
  }

  public void appendRecords(List<ChickenFactoryRecord> records) {
    if (records == null) {
      return;
    }

    if (this.records == null) {
      this.records = new ArrayList<>();
    }

    // The inserted range starts at the old size: five existing records plus three new ones
    // announce positions 5 to 7.
    int begin = this.records.size();
    this.records.addAll(records);
    notifyItemRangeInserted(begin, records.size());
  }

  public void setRecords(List<ChickenFactoryRecord> records) {
    if (records == null) {
      return;
    }

    if (this.records == null) {
      this.records = new ArrayList<>();
    }

    this.records.clear();
    this.notifyDataSetChanged();

    // After the clear and full refresh begin is always 0, so the insert notice covers the whole
    // new list.
    int begin = this.records.size();
    this.records.addAll(records);
    notifyItemRangeInserted(begin, this.records.size());
  }

  /**
   * 第三步 ： 通过 onCreateViewHolder 创建一个具体的 ViewHolder
   */
  @NonNull
  @Override
  public MyShackViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View view =
        LayoutInflater.from(viewGroup.getContext())
            .inflate(
                R.layout.item_my_shack,
                viewGroup,
                false);
    return new MyShackViewHolder(view);
  }

  /**
   * 第四步 ：绑定视图数据
   */
  @Override
  public void onBindViewHolder(@NonNull MyShackViewHolder viewHolder, int position) {
    ChickenFactoryRecord record = records.get(position);
    if (record == null) {
      return;
    }

    if (StringUtils.isEmpty(record.getName())) {
      viewHolder.getNameView().setText("");
    } else {
      viewHolder.getNameView().setText(record.getName());
    }

    // Any hide value other than 1 shows as unchecked.
    if (record.getHide() == 1) {
      viewHolder.getHideCheckBox().setChecked(true);
    } else {
      viewHolder.getHideCheckBox().setChecked(false);
    }

    // Set on every bind, replacing the previous listener of a recycled row, and it captures this
    // row's record.
    viewHolder.getHideCheckBox()
        .setOnClickListener(
            view -> {
              // The change flag flips on each click, so after an even number of clicks it is back
              // to its earlier value: checked, then unchecked, then checked leaves it where it
              // started.
              if (record.isChange()) {
                record.setChange(false);
              } else {
                record.setChange(true);
              }

              // A CheckBox toggles itself before its click listener runs, so isChecked already
              // holds the new state.
              if (viewHolder.getHideCheckBox().isChecked()) {
                record.setHide((short) 1);
              } else {
                record.setHide((short) 0);
              }
            });
  }

  /**
   * 第二步 定义一个 ViewHolder，用于缓存的View
   */
  public class MyShackViewHolder extends RecyclerView.ViewHolder {

    /**
     * 鸡厂名字
     */
    private TextView nameView;

    /**
     * 隐藏
     */
    private CheckBox hideCheckBox;

    /**
     * 构造函数
     *
     * @param itemView view
     */
    public MyShackViewHolder(@NonNull View itemView) {
      super(itemView);
      nameView = itemView.findViewById(R.id.tv_shack_name);
      hideCheckBox = itemView.findViewById(R.id.cb_hide_shack);
    }

    public CheckBox getHideCheckBox() {
      return hideCheckBox;
    }

    public TextView getNameView() {
      return nameView;
    }
  }

  /**
   * 第一步 ：在 getItemCount 中提供数据项的长度
   * <p>
   * 返回值：在 Adapter 绑定的数据源的长度
   */
  @Override
  public int getItemCount() {
    return records == null ? 0 : records.size();
  }
}
