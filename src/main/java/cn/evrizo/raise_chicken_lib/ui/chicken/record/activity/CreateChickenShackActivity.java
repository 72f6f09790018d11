/*
 * Screen for creating a chicken shack record from a name, an initial survival count and a hide
 * flag. initData finds the views, wires the back and commit clicks, sets the title and shows a
 * loading dialog while all factory records load on an IO thread. Commit runs validateInput, which
 * caches the trimmed name and count in fields, and only after it passes runs saveShack, which
 * reads those fields on an IO thread to insert the record. For a visible shack the new row is
 * posted on EventBus as ADD_NEW_CHICKEN_SHACK before the screen closes; a failed insert shows a
 * toast and keeps the screen open.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.InputFilter;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import org.greenrobot.eventbus.EventBus;
import app.chicken.ChickenDatabase;
import event.EventMessage;
import app.filter.LengthInputFilter;
import app.ui.main.common.base.BaseActivity;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RecordItemBean;
import cn.evrizo.raise_chicken_lib.dialog_fragment.LoadingDialogFragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.util.List;

import annotation.NotNullMarker;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

public class CreateChickenShackActivity extends BaseActivity {
    private TextView titleView;
    private ImageView backIcon;
    private TextView commitView;
    private CheckBox hideCheckBox;
    private EditText countInput;
    private EditText nameInput;
    private LoadingDialogFragment loadingDialog;
    private String shackName;
    private String countText;

    @Override
    public void onCreate(@Nullable @NotNullMarker Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Asks for dark status-bar icons, to stay readable on the white bar returned by
        // getStatusBarColor.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_chicken_shack;
    }

    @Override
    public void initData(@Nullable @NotNullMarker Bundle savedInstanceState) {
        initViews();
        setupClickListeners();
        // init must come after initViews because it writes into titleView.
        init();
    }

    private void init() {
        titleView.setText(getTitleText());
        showLoading();

        // Both callbacks dismiss the loading dialog shown just before; a failure also logs and
        // toasts the exception message.
        ThreadUtils.executeByIo(new ThreadUtils.SimpleTask<List<ChickenFactoryRecord>>() {
            @Override
            public List<ChickenFactoryRecord> doInBackground() throws Throwable {
                return ChickenDatabase.getInstance().loadAllFactories();
            }

            @Override
            public void onSuccess(List<ChickenFactoryRecord> result) {
                dismissLoading();
            }

            @Override
            public void onFail(Throwable t) {
                super.onFail(t);
                dismissLoading();
                if(t!=null){
                    Log.e("DBHelper",""+t.getMessage());
                    ToastUtils.showShort(""+t.getMessage());
                }
            }
        });
    }

    private void initViews() {
        nameInput = findViewById(R.id.et_shack_name);
        countInput = findViewById(R.id.et_chick_count);
        hideCheckBox = findViewById(R.id.cb_hide_shack);
        commitView = findViewById(R.id.tv_commit);
        backIcon = findViewById(R.id.iv_back_icon);
        titleView = findViewById(R.id.tv_title);

        nameInput.setFilters(new InputFilter[]{new LengthInputFilter(10,this)});
    }

    private void setupClickListeners() {
        QfqFunctionUtil.setClickEvent(commitView, this::onCommitClicked);
        QfqFunctionUtil.setClickEvent(backIcon, this::onBackClicked);
    }

    private void onCommitClicked() {
        if(validateInput(true)) {
            saveShack();
        }
    }
    private void onBackClicked() {
        onBackPressed();
    }

    public boolean validateInput(boolean needToast) {
        // The trimmed name is stored in shackName as a side effect; saveShack later reads this
        // field, so validateInput has to run first.
        shackName = nameInput.getText().toString().trim();
        if (StringUtils.isEmpty(shackName)) {
            if(needToast){
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }
        // A name already used by any stored factory is rejected by exact, case-sensitive
        // comparison; null entries and entries with empty names are skipped. The factories are
        // queried on the calling thread.
        if(ChickenDatabase.getInstance().loadAllFactories()!=null){
            for(ChickenFactoryRecord element : ChickenDatabase.getInstance().loadAllFactories()){
                if(element!=null){
                    if(!StringUtils.isEmpty(element.getName())){
                        if(shackName.equals(element.getName())){
                            if(needToast){
                                ToastUtils.showShort(getResources().getString(R.string.shack_name_error_toast));
                            }
                            return false;
                        }
                    }
                }
            }
        }
        // Like the name, the trimmed count is cached in countText for getCountText and saveShack.
        countText = countInput.getText().toString().trim();
        if (StringUtils.isEmpty(countText)) {
            if(needToast){
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }else{
            // The numeric check only runs when needToast is true, so a silent call accepts any
            // non-empty count: "12a" passes with false but fails with true.
            if(needToast){
                try {
                    // Long.parseLong rejects non-digits and values beyond the long range, such as
                    // "1.5" or "99999999999999999999", which then show the error toast.
                    Long.parseLong(countText);
                }catch (NumberFormatException e){
                    ToastUtils.showShort("输入数据有误，请重新输入");
                    e.printStackTrace();
                    return false;
                }
            }
        }
        return true;
    }

    public String getTitleText() {
        return getResources().getString(R.string.create_chicken_shack);
    }

    public void showLoading() {
        // One dialog instance is reused, so every show and dismiss act on the same fragment.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialogFragment();
        }
        // 检查是否已经添加过
        if (!loadingDialog.isAdded() &&
                getSupportFragmentManager() != null &&
                !getSupportFragmentManager().isDestroyed()) {
            // Showing only when not yet added avoids adding the fragment twice if showLoading is
            // called again before a dismiss, and skipping a destroyed manager avoids showing after
            // the activity is gone.
            loadingDialog.show(getSupportFragmentManager(), "loading");
        }
    }

    public void dismissLoading() {
        if(loadingDialog!=null){
            loadingDialog.dismiss();
        }
    }

    public void saveShack() {
        showLoading();

        ThreadUtils.executeByIo(new ThreadUtils.Task<RecordItemBean>() {
            @Override
            public RecordItemBean doInBackground() throws Throwable {
                // The checkbox is read at save time; checked maps to hide 1, unchecked to 0.
                int hide = hideCheckBox.isChecked()?
                        1 : 0;
                ChickenFactoryRecord factoryRecord = new ChickenFactoryRecord();
                factoryRecord.setName(shackName);
                // Uses the count cached by validateInput; a count that does not parse throws here
                // and reaches onFail.
                factoryRecord.setSurvivalCount(Long.parseLong(getCountText()));
                factoryRecord.setHide((short) hide);
                factoryRecord.setCreateTime(System.currentTimeMillis());
                // The id returned by insertFactory is set on the record and later becomes the
                // event bean's factoryId.
                long id = ChickenDatabase.getInstance().insertFactory(factoryRecord);
                factoryRecord.setId(id);
                // Only a visible shack (hide 0) produces a RecordItemBean; a hidden one returns
                // null, so onSuccess posts no event for it. A null survival count falls back to 0.
                if(hide==0){
                    RecordItemBean recordItemBean = new RecordItemBean();
                    recordItemBean.setFactoryId(id);
                    recordItemBean.setSurvivalCount(factoryRecord.getSurvivalCount()==null?0:factoryRecord.getSurvivalCount());
                    recordItemBean.setName(shackName);
                    recordItemBean.setHide(hide==0?false:true);
                    recordItemBean.setCreateTime(factoryRecord.getCreateTime());
                    return recordItemBean;
                }
                return null;
            }

            @Override
            public void onSuccess(RecordItemBean result) {
                dismissLoading();
                if(result!=null){
                    // Listeners on the default EventBus receive the new visible row under the
                    // ADD_NEW_CHICKEN_SHACK key.
                    EventBus.getDefault().post(new EventMessage("ADD_NEW_CHICKEN_SHACK",result));
                }
                // The screen closes after every successful insert, hidden or not.
                finish();
            }

            @Override
            public void onFail(Throwable t) {
                // On failure the screen stays open with the entered values so the user can commit
                // again, and no event is posted.
                dismissLoading();
                if(t!=null){
                    Log.e("DBHelper",""+t.getMessage());
                    ToastUtils.showShort("添加失败");
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Null until validateInput has passed the name checks, since countText is assigned only after
     * them.
     */
    public String getCountText() {
        return countText;
    }

    public CheckBox getHideCheckBox() {
        return hideCheckBox;
    }

    /**
     * Null until validateInput has run at least once.
     */
    public String getShackName() {
        return shackName;
    }

    @Override
    public int getStatusBarColor() {
        return Color.WHITE;
    }
    @Override
    public boolean shouldApplyTopPadding() {
        return false;
    }
}
