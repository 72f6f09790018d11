/*
 * Screen for entering or editing one day's record for a chicken shack (survival count, feed
 * amount, egg count, dead count and a hide flag) and saving it to ChickenDatabase. initData binds
 * the views, wires the click handlers, then fills the form from intent extras, either from a
 * passed ChickenBreedRecord or with the current date. On commit, validateInput checks the form and
 * caches its trimmed texts in fields. saveRecord then parses those cached texts on an IO thread,
 * inserts or updates the record, re-syncs the shack's survival count and posts events; on success
 * it posts the saved record and closes the screen.
 */
package cn.evrizo.raise_chicken_lib.ui.chicken.record.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import annotation.NotNullMarker;

import app.ui.main.common.base.BaseActivity;

import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.RefreshFormBean;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

import app.chicken.ChickenDatabase;

import event.EventMessage;

import org.greenrobot.eventbus.EventBus;

import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.utils.QfqFunctionUtil;

/**
 * 创建今日记录 ，并且保存到数据库
 */
public class CreateChickenShackRecordActivity extends BaseActivity {

    private TextView shackNameView;
    private TextView dateView;
    private EditText aliveCountEdit;
    private EditText feedAmountEdit;
    private EditText eggCountEdit;
    private EditText deadCountEdit;
    private CheckBox hideShackCheckBox;
    private ImageView backIconView;
    private TextView commitView;
    private TextView titleView;

    /**
     * Set once in init to the moment the screen opens; it supplies both the date shown for a new
     * record and the time saved with it.
     */
    private long recordTimeMillis;
    /**
     * -1 means no factoryId extra was supplied; validateInput refuses to save in that case.
     */
    private long factoryId = -1;

    /**
     * Text snapshots written by validateInput and read later by saveRecord on a background thread,
     * so validateInput must run before saveRecord.
     */
    private String survivalCountText;
    private String feedAmountText;
    private String eggCountText;
    private String deadCountText;
    /**
     * Stays -1 when the extra is missing; it is only passed back in the posted events so that
     * receivers can locate the list row to refresh.
     */
    private int itemPosition;

    /**
     * Becomes true inside saveRecord when a record arrived through the intent; it chooses update
     * over insert and decides whether the stored date is kept.
     */
    private boolean editing;

    /**
     * Comes from the "data" extra when editing; otherwise saveRecord creates it.
     */
    private ChickenBreedRecord breedRecord;
    private int recordItemPosition;

    @Override
    public int getStatusBarColor() {
        return -1;
    }

    @Override
    public boolean shouldApplyTopPadding() {
        return false;
    }

    /**
     * Fills the form. Only fields that are non-null on the passed record are written, so null
     * values leave the inputs as the layout defines them.
     */
    private void init() {
        titleView.setText(getTodayTitle());

        Intent intent = getIntent();
        if (intent != null) {
            String factoryName = intent.getStringExtra("factoryName");
            if (StringUtils.isEmpty(factoryName)) {
                shackNameView.setText("");
            } else {
                shackNameView.setText(factoryName);
            }
            // These extras are read through a second getIntent() call, which is the same intent
            // that was checked for null above.
            factoryId = getIntent().getLongExtra("factoryId", -1);
            breedRecord = getIntent().getParcelableExtra("data");
            itemPosition = getIntent().getIntExtra("itemPosition", -1);
            recordItemPosition = getIntent().getIntExtra("recordItemPosition", -1);
        }

        recordTimeMillis = System.currentTimeMillis();
        if (breedRecord != null) {
            if (breedRecord.getRecordTime() != null) {
                String date = TimeUtils.millis2String(breedRecord.getRecordTime(), "yyyy/MM/dd");
                dateView.setText(date+"");
            }
            if (breedRecord.getSurvivalCount() != null) {
                aliveCountEdit.setText(breedRecord.getSurvivalCount()+"");
            }
            if (breedRecord.getFeedAmount() != null) {
                feedAmountEdit.setText(breedRecord.getFeedAmount()+"");
            }
            if (breedRecord.getEggCount() != null) {
                eggCountEdit.setText(breedRecord.getEggCount()+"");
            }
            if (breedRecord.getDeadCount() != null) {
                deadCountEdit.setText(breedRecord.getDeadCount()+"");
            }
            // Only a value of 1 checks the box; any other value leaves it in its layout state.
            if (breedRecord.getHide() == 1) {
                hideShackCheckBox.setChecked(true);
            }
        } else {
            // With no record to edit, the date shown is today's, formatted as year/month/day with
            // slashes.
            String date = TimeUtils.millis2String(recordTimeMillis, "yyyy/MM/dd");
            dateView.setText(date+"");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_chicken_shack_record;
    }

    @Override
    public void initData(@Nullable @NotNullMarker Bundle savedInstanceState) {
        // The views must be bound before init writes to them, and init must run after the views
        // exist.
        bindViews();
        bindClickListeners();
        init();
    }

    @Override
    public void onCreate(@Nullable @NotNullMarker Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Asks for dark status bar icons, which suit a light background behind the status bar.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    private void bindViews() {
        shackNameView = (TextView) findViewById(R.id.tv_shack_name);
        dateView = (TextView) findViewById(R.id.tv_date);
        commitView = (TextView) findViewById(R.id.tv_commit);
        aliveCountEdit = (EditText) findViewById(R.id.et_alive_count);
        feedAmountEdit = (EditText) findViewById(R.id.et_loss);
        eggCountEdit = (EditText) findViewById(R.id.et_egg);
        deadCountEdit = (EditText) findViewById(R.id.et_died);
        hideShackCheckBox = (CheckBox) findViewById(R.id.cb_hide_shack);
        backIconView = (ImageView) findViewById(R.id.iv_back_icon);
        titleView = (TextView) findViewById(R.id.tv_title);
    }

    private void bindClickListeners() {
        QfqFunctionUtil.setClickEvent(commitView, () -> onCommitClick());
        QfqFunctionUtil.setClickEvent(backIconView, () -> goBack());
    }

    /**
     * Checks run in a fixed order and stop at the first failure: shack name, date, the four
     * inputs, the number formats, then factoryId. showToast controls the messages, except the
     * number-format message, which is always shown. As a side effect, this method fills the cached
     * text fields.
     */
    private boolean validateInput(boolean showToast) {
        String shackName = shackNameView.getText().toString().trim();
        if (StringUtils.isEmpty(shackName)) {
            if (showToast) {
                ToastUtils.showShort(getResources().getString(R.string.shack_name_empty_tips));
            }
            return false;
        }

        String date = dateView.getText().toString().trim();
        if (StringUtils.isEmpty(date)) {
            if (showToast) {
                ToastUtils.showShort(getResources().getString(R.string.date_empty_tips));
            }
            return false;
        }

        survivalCountText = aliveCountEdit.getText().toString().trim();
        if (StringUtils.isEmpty(survivalCountText)) {
            if (showToast) {
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }

        feedAmountText = feedAmountEdit.getText().toString().trim();
        if (StringUtils.isEmpty(feedAmountText)) {
            if (showToast) {
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }

        eggCountText = eggCountEdit.getText().toString().trim();
        if (StringUtils.isEmpty(eggCountText)) {
            if (showToast) {
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }

        deadCountText = deadCountEdit.getText().toString().trim();
        if (StringUtils.isEmpty(deadCountText)) {
            if (showToast) {
                ToastUtils.showShort(getResources().getString(R.string.commit_info_tips));
            }
            return false;
        }

        // These parses match the ones in saveRecord, so a value that passes here will parse there.
        // For example, an egg count of "12.5" fails because it must be a whole number, while a
        // feed amount of "12.5" passes.
        try {
            Long.parseLong(survivalCountText);
            Double.parseDouble(feedAmountText);
            Long.parseLong(eggCountText);
            Long.parseLong(deadCountText);
        } catch (NumberFormatException e) {
            ToastUtils.showShort("输入数据有误，请重新输入");
            e.printStackTrace();
            return false;
        }

        if (factoryId == -1) {
            if (showToast) {
                ToastUtils.showShort("id不存在，请退出页面重试");
            }
            return false;
        }

        return true;
    }

    private void onCommitClick() {
        if (validateInput(true)) {
            saveRecord();
        }
    }

    /**
     * The work runs on an IO thread. onSuccess and onFail receive its result or its error.
     */
    public void saveRecord() {
        ThreadUtils.executeByIo(new ThreadUtils.Task<ChickenBreedRecord>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onFail(Throwable e) {
                // Any exception thrown in doInBackground, including a database error, ends up
                // here, and the screen stays open.
                ToastUtils.showShort("添加失败");
                if (e != null) {
                    Log.e("TAG", "" + e.getMessage());
                }
            }

            @Override
            public ChickenBreedRecord doInBackground() throws Throwable {
                // The checkbox state is read on the background thread, at the moment the save
                // runs.
                boolean hide = hideShackCheckBox.isChecked();
                if (breedRecord != null) {
                    editing = true;
                } else {
                    breedRecord = new ChickenBreedRecord();
                }

                breedRecord.setFactoryId(factoryId);
                // A new record, or an edited one without a stored date, takes the time the screen
                // was opened; an edited record otherwise keeps its stored date.
                if (!editing || breedRecord.getRecordTime() == null) {
                    breedRecord.setRecordTime(recordTimeMillis);
                }
                breedRecord.setSurvivalCount(Long.parseLong(survivalCountText));
                // new BigDecimal(double) takes the exact binary value, and multiplying by 1 leaves
                // it unchanged. setScale then rounds half up to two decimals, so "3.456" is stored
                // as 3.46 and "2.5" as 2.5.
                BigDecimal bigDecimal = new BigDecimal(Double.parseDouble(feedAmountText));
                BigDecimal setScale = bigDecimal.multiply(new BigDecimal(1)).setScale(2, RoundingMode.HALF_UP);
                breedRecord.setFeedAmount(setScale.doubleValue());
                breedRecord.setEggCount(Long.parseLong(eggCountText));
                breedRecord.setDeadCount(Long.parseLong(deadCountText));
                if (hide) {
                    breedRecord.setHide((short) 1);
                } else {
                    breedRecord.setHide((short) 0);
                }
                // An insert returns the new row id. It is written back onto the record so that the
                // record passed to onSuccess carries it.
                if (editing) {
                    ChickenDatabase.getInstance().updateBreed(breedRecord);
                } else {
                    long id = ChickenDatabase.getInstance().insertBreed(breedRecord);
                    breedRecord.setId(id);
                }
                // After the write, the shack's survival count is recomputed. It is posted together
                // with itemPosition so the shack list can refresh that row; this event is posted
                // from the background thread.
                long count = ChickenDatabase.getInstance().syncSurvivalCount(factoryId);
                RefreshFormBean bean = new RefreshFormBean();
                bean.setItemPosition(itemPosition);
                bean.setAliveCount(count);
                EventBus.getDefault().post(new EventMessage("UPDATE_FACTORY_ALIVE_COUNT", bean));
                return breedRecord;
            }

            @Override
            public void onSuccess(ChickenBreedRecord result) {
                RefreshFormBean bean = new RefreshFormBean();
                bean.setItemPosition(itemPosition);
                bean.setRecordItemPosition(recordItemPosition);
                bean.setChickenBreedRecord(result);
                EventBus.getDefault().post(new EventMessage("UPDATE_RECORD_ITEM", bean));
                CreateChickenShackRecordActivity.this.finish();
            }
        });
    }

    public String getTodayTitle() {
        return getResources().getString(R.string.today_record);
    }

    /**
     * Leaves the screen through the normal back behaviour, without saving.
     */
    private void goBack() {
        onBackPressed();
    }

}
