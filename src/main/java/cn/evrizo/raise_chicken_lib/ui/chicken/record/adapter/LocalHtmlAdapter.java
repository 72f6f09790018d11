/*
 * Lists bundled HTML pages as rows with a title, text and icon, and opens the tapped page in the
 * app's web screen. onBindViewHolder attaches a click handler to each row that calls showDetail,
 * which builds an asset URL into a TitleBarConfig. openPage then hands that config to the share
 * service from ServiceRegistry, together with the context held weakly since construction. Tapping
 * a row whose bean has an empty url opens nothing.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.LocalHtmlBean;

import com.blankj.utilcode.util.StringUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import app.webview.TitleBarConfig;

import app.service.ServiceRegistry;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class LocalHtmlAdapter extends RecyclerView.Adapter<LocalHtmlAdapter.LocalHtmlViewHolder> {

  /**
   * 内容
   */
  private List<LocalHtmlBean> beans;

  /**
   * ctx
   */
  private WeakReference<Context> contextWeakReference;

  /**
   * 构造函数
   *
   * @param context 上下文
   */
  public LocalHtmlAdapter(Context context) {
    super();
    // Held weakly so the adapter does not keep the context alive; openPage passes whatever the
    // reference holds at click time.
    this.contextWeakReference = new WeakReference<>(context);
  }

  private void showDetail(LocalHtmlBean bean) {
    String localURL = bean.getUrl();
    if (!StringUtils.isEmpty(localURL)) {
      TitleBarConfig config = new TitleBarConfig()
          .setSubtitle( "file:///android_asset" + "/" + localURL)
          .setHasBack(true)
          .setTitle("详情")
          .setHasRefresh(false)
          .setHasPullToRefresh(false)
          .setPenetrable(false);
      openPage(config);
    }
  }

  /**
   * 打开页面。
   *
   * @param titleConfig titleConfig
   */
  private void openPage(TitleBarConfig titleConfig) {
    // Nothing opens when no share service is registered.
    if (ServiceRegistry.getShareService() != null
        && titleConfig != null) {
      ServiceRegistry.getShareService().openWebPage(contextWeakReference.get(), titleConfig);
    }
  }

  @Override
  public int getItemCount() {
    return beans == null ? 0 : beans.size();
  }

  @NonNull
  @Override
  public LocalHtmlViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
    View view =
        LayoutInflater.from(viewGroup.getContext())
            .inflate(R.layout.item_local_html, viewGroup, false);
    return new LocalHtmlViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull LocalHtmlViewHolder viewHolder, int position) {
    LocalHtmlBean bean = beans.get(position);
    if (bean == null) {
      return;
    }

    // An empty title or content writes an empty string and a missing icon clears the image, so a
    // recycled row never keeps the previous bean's values.
    if (!StringUtils.isEmpty(bean.getTitle())) {
      viewHolder.getTitleView().setText(bean.getTitle());
    } else {
      viewHolder.getTitleView().setText("");
    }

    if (!StringUtils.isEmpty(bean.getContent())) {
      viewHolder.getContentView().setText(bean.getContent());
    } else {
      viewHolder.getContentView().setText("");
    }

    if (bean.getIconDrawable() != null) {
      viewHolder.getIconView().setImageDrawable(bean.getIconDrawable());
    } else {
      viewHolder.getIconView().setImageDrawable(null);
    }

    // 点击事件
    QfqFunctionUtil.setClickEvent(viewHolder.itemView, () -> showDetail(bean));
  }

  /**
   * Null is ignored and the current list stays; otherwise the given list itself is kept and every
   * row rebinds.
   */
  public void setBeans(List<LocalHtmlBean> beans) {
    if (beans == null) {
      return;
    }

    this.beans = beans;
    notifyDataSetChanged();
  }

  public class LocalHtmlViewHolder extends RecyclerView.ViewHolder {

    /** 标题 */
    private TextView titleView;

    /** 内容 */
    private TextView contentView;

    /** 图标 */
    private ImageView iconView;

    /**
     * 构造函数
     *
     * @param itemView
     */
    public LocalHtmlViewHolder(@NonNull View itemView) {
      super(itemView);
      titleView = itemView.findViewById(R.id.tv_title);
      contentView = itemView.findViewById(R.id.tv_content);
      iconView = itemView.findViewById(R.id.iv_icon);
    }

    public TextView getTitleView() {
      return titleView;
    }

    public TextView getContentView() {
      return contentView;
    }

    public ImageView getIconView() {
      return iconView;
    }
  }
}
