/*
 * Shows breeding records as rows of three text cells: a date, a quantity and a derived per-head
 * figure, with the meaning chosen by displayType. replaceRecords sets both the list and the type,
 * appendRecords puts new rows at the top, and setDisplayType switches the type for the rows
 * already held. onBindViewHolder reads the type on every bind, so each of these methods sends the
 * notify call that triggers a rebind. Numbers are formatted with BigDecimal and HALF_UP rounding,
 * and a missing value shows as "0".
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import vch.qfq.raise_chicken_lib.R;

public class FormItemAdapter extends RecyclerView.Adapter<FormItemAdapter.FormItemViewHolder> {

  /**
   * Null until the first append or replace, and getItemCount reports 0 meanwhile. After
   * replaceRecords this is the caller's own list, not a copy, so a later appendRecords inserts
   * into that same list.
   */
  private List<ChickenBreedRecord> records;

  /** 显示的类型：0 喂料，1 产蛋，2 死亡 */
  private int displayType;

  @NonNull
  @Override
  public FormItemViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View view =
        LayoutInflater.from(viewGroup.getContext())
            .inflate(
                R.layout.layout_chicken_production_records_list_item_info,
                viewGroup,
                false);
    return new FormItemViewHolder(view);
  }

  /**
   * Returns without notifying when the type is unchanged; otherwise every row rebinds, because the
   * visibility and text of the third cell depend on the type.
   */
  public void setDisplayType(int displayType) {
    if (displayType == this.displayType) {
      return;
    }
    this.displayType = displayType;
    notifyDataSetChanged();
  }

  @Override
  public void onBindViewHolder(@NonNull FormItemViewHolder viewHolder, int position) {

    // 喂料和产蛋 显示info3

    if (displayType == 0 || displayType == 1) {
      viewHolder.getInfo3View().setVisibility(View.VISIBLE);
    } else {
      // Type 2 and any unknown value hide the third cell with GONE, so it takes no room in the
      // row.
      viewHolder.getInfo3View().setVisibility(View.GONE);
    }

    // Visibility is set before this lookup, so a null record still gets the right layout while its
    // text cells are left untouched.
    ChickenBreedRecord record = records.get(position);
    if (record == null) {
      return;
    }

    // 日期
    if (record.getRecordTime() != null) {
      // recordTime is in epoch milliseconds and is formatted as year/month/day; when recordTime is
      // null the date cell is not written.
      String date = TimeUtils.millis2String(record.getRecordTime().longValue(), "yyyy/MM/dd");
      if (StringUtils.isEmpty(date)) {
        viewHolder.getInfo1View().setText("");
      } else {
        viewHolder.getInfo1View().setText(date);
      }
    }

    if (displayType == 0) {
      // 数量 ： 喂料 多少斤  死亡只 鸡蛋多少个
      if (record.getFeedAmount() != null) {
        // Built from the double, so setScale rounds away its binary expansion: 12.5 shows as
        // 12.50.
        BigDecimal money = new BigDecimal(record.getFeedAmount().doubleValue());
        viewHolder
            .getInfo2View()
            .setText(money.setScale(2, RoundingMode.HALF_UP).toPlainString());
      } else {
        viewHolder.getInfo2View().setText("0");
      }

      // 单价 ： 喂料干头  每只产蛋量  死亡成本
      if (record.getFeedAmount() != null && record.getSurvivalCount() != null) {
        if (record.getSurvivalCount() > 0) {
          BigDecimal total = new BigDecimal(record.getFeedAmount().doubleValue());
          BigDecimal count = new BigDecimal(record.getSurvivalCount().longValue());
          // Feed per bird times 1000, divided at scale 2: feedAmount 12.5 and survivalCount 50
          // give 12500 / 50 = 250.00. The survivalCount > 0 check above keeps divide from being
          // reached with zero, which would throw.
          String price =
              total
                  .multiply(BigDecimal.TEN)
                  .multiply(BigDecimal.TEN)
                  .multiply(BigDecimal.TEN)
                  .divide(count, 2, RoundingMode.HALF_UP)
                  // 保留2位小数
                  .setScale(2, RoundingMode.HALF_UP)
                  // 转换为字符串
                  .toPlainString();

          viewHolder.getInfo3View().setText(price);
        } else {
          viewHolder.getInfo3View().setText("0");
        }
      } else {
        viewHolder.getInfo3View().setText("0");
      }
    } else if (displayType == 1) {
      // 数量 ： 喂料 多少斤  死亡只 鸡蛋多少个
      if (record.getEggCount() != null) {
        viewHolder.getInfo2View().setText(record.getEggCount() + "");
      } else {
        viewHolder.getInfo2View().setText("0");
      }

      // 单价 ： 喂料干头  每只产蛋量  死亡成本
      if (record.getEggCount() != null && record.getSurvivalCount() != null) {
        if (record.getSurvivalCount() > 0) {
          BigDecimal total = new BigDecimal(record.getEggCount().longValue());
          BigDecimal count = new BigDecimal(record.getSurvivalCount().longValue());
          // Eggs per surviving bird at three decimals: 45 eggs over 50 birds gives 0.900.
          String price =
              total
                  .divide(count, 3, RoundingMode.HALF_UP)
                  .toPlainString();

          if (StringUtils.isEmpty(price)) {
            viewHolder.getInfo3View().setText("0");
          } else {
            viewHolder.getInfo3View().setText(price);
          }
        } else {
          viewHolder.getInfo3View().setText("0");
        }
      } else {
        viewHolder.getInfo3View().setText("0");
      }
    } else if (displayType == 2) {
      // 数量 ： 喂料 多少斤  死亡只 鸡蛋多少个
      if (record.getDeadCount() != null) {
        viewHolder.getInfo2View().setText(record.getDeadCount() + "");
      } else {
        viewHolder.getInfo2View().setText("0");
      }
    } else {
      viewHolder.getInfo2View().setText("0");
      viewHolder.getInfo3View().setText("0");
    }
  }

  /**
   * Null input changes nothing. New rows go in front and only that range is announced: three
   * records inserted before five take positions 0 to 2 and move the old ones to 3 to 7.
   */
  public void appendRecords(int type, List<ChickenBreedRecord> records) {
    if (records == null) {
      return;
    }

    if (this.records == null) {
      this.records = new ArrayList<>();
    }

    this.records.addAll(0, records);
    // 新记录插在列表开头
    notifyItemRangeInserted(0, records.size());
  }

  /**
   * Null input leaves the current list and type as they were. The type is set here without the
   * equality check of setDisplayType, and one full refresh covers both changes.
   */
  public void replaceRecords(int type, List<ChickenBreedRecord> records) {
    if (records == null) {
      return;
    }

    this.records = records;
    this.displayType = type;
    notifyDataSetChanged();
  }

  @Override
  public int getItemCount() {
    return records == null ? 0 : records.size();
  }

  public class FormItemViewHolder extends RecyclerView.ViewHolder {

    private TextView info1View;
    private TextView info2View;
    private TextView info3View;

    /**
     * 构造函数
     *
     * @param itemView
     */
    public FormItemViewHolder(@NonNull View itemView) {
      super(itemView);
      info1View = itemView.findViewById(R.id.tv_info1);
      info2View = itemView.findViewById(R.id.tv_info2);
      info3View = itemView.findViewById(R.id.tv_info3);
    }


    public TextView getInfo1View() {
      return info1View;
    }

    public TextView getInfo2View() {
      return info2View;
    }

    public TextView getInfo3View() {
      return info3View;
    }
  }
}
