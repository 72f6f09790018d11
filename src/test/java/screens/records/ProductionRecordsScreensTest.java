/*
 * Saves chicken-shack data through the two form activities and reads it back from ChickenDatabase.
 * Each test starts the app and then calls initDatabase, because the forms write through the
 * database singleton. A shack is created through its form and looked up by name. The record form
 * is then opened with the extras a records row passes. Each commit is followed by runUntil on the
 * activity finishing, and only then is the database read.
 */
package screens.records;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.TimeUtils;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.chicken.ChickenDatabase;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenBreedRecord;
import cn.evrizo.raise_chicken_lib.bean.chicken.record.ChickenFactoryRecord;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackRecordActivity;
import cn.evrizo.raise_chickens.RaiseChickenApplication;
import start.AppStart;
import vch.qfq.raise_chicken_lib.R;

/**
 * The farm records' form screens, after the app's start with the database set up as the app sets
 * it up: a new shack is saved, and a shack's record for today, opened with the extras that a
 * records row passes, is saved under that shack.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductionRecordsScreensTest {

    @Test
    public void newShackAndItsRecordForTodayAreSaved() throws Exception {
        AppStart.run(System.out, 2);
        Application app = RuntimeEnvironment.getApplication();
        ((RaiseChickenApplication) app).initDatabase();

        CreateChickenShackActivity create = Robolectric.buildActivity(CreateChickenShackActivity.class,
                new Intent(app, CreateChickenShackActivity.class)).setup().get();
        assertEquals("创建鸡舍", ((TextView) create.findViewById(R.id.tv_title)).getText().toString());
        ((EditText) create.findViewById(R.id.et_shack_name)).setText("一号");
        ((EditText) create.findViewById(R.id.et_chick_count)).setText("30");
        // The commit saves the form, and the form closes itself when the save is done.
        create.findViewById(R.id.tv_commit).performClick();
        // The activity finishing is the sign that the save ran; reading before that could miss the
        // new shack.
        assertTrue(AppStart.runUntil(create::isFinishing));
        // The shack is found by name because the database assigns its id; get throws if no shack
        // was saved.
        ChickenFactoryRecord shack = ChickenDatabase.getInstance().loadAllFactories().stream()
                .filter(f -> "一号".equals(f.getName())).findFirst().get();
        // The entered count of 30 becomes the shack's survival count.
        assertEquals(30L, (long) shack.getSurvivalCount());

        // recordItemPosition -1 with no data extra opens the form for a new record.
        Intent intent = new Intent(app, CreateChickenShackRecordActivity.class).putExtra("factoryId", shack.getId())
                .putExtra("factoryName", shack.getName()).putExtra("itemPosition", 0).putExtra("recordItemPosition", -1);
        CreateChickenShackRecordActivity record = Robolectric.buildActivity(CreateChickenShackRecordActivity.class, intent).setup().get();
        assertEquals("一号", ((TextView) record.findViewById(R.id.tv_shack_name)).getText().toString());
        // The form fills in today's date as yyyy/MM/dd; the same text is parsed back below to find
        // the record for that day.
        String today = ((TextView) record.findViewById(R.id.tv_date)).getText().toString();
        for (int id : new int[] {R.id.et_alive_count, R.id.et_loss, R.id.et_egg, R.id.et_died}) {
            ((EditText) record.findViewById(id)).setText("3");
        }
        record.findViewById(R.id.tv_commit).performClick();
        assertTrue(AppStart.runUntil(record::isFinishing));
        // Parsing with the date-only pattern gives the start of that day in the default time zone,
        // and the record is found by that day together with the shack id.
        ChickenBreedRecord saved = ChickenDatabase.getInstance().findBreedRecord(shack.getId(), TimeUtils.string2Millis(today, "yyyy/MM/dd"));
        assertNotNull(saved);
        // All four fields were given 3; only the egg count is checked.
        assertEquals(3L, (long) saved.getEggCount());
    }

    /**
     * A shack with records from earlier days gets a record for today through the form that its
     * row opens: the shack's count becomes today's count. Opened again from the row, now with
     * today's record, an edited count keeps the record's stored time.
     */
    @Test
    public void todaysRecordSetsTheShacksCountAndAnEditKeepsItsTime() throws Exception {
        AppStart.run(System.out, 2);
        Application app = RuntimeEnvironment.getApplication();
        ((RaiseChickenApplication) app).initDatabase();

        CreateChickenShackActivity create = Robolectric.buildActivity(CreateChickenShackActivity.class,
                new Intent(app, CreateChickenShackActivity.class)).setup().get();
        ((EditText) create.findViewById(R.id.et_shack_name)).setText("三号");
        ((EditText) create.findViewById(R.id.et_chick_count)).setText("40");
        create.findViewById(R.id.tv_commit).performClick();
        assertTrue(AppStart.runUntil(create::isFinishing));
        ChickenFactoryRecord shack = ChickenDatabase.getInstance().loadAllFactories().stream()
                .filter(f -> "三号".equals(f.getName())).findFirst().get();
        // Formatting the current time as a date and parsing it back gives the start of today.
        long today = TimeUtils.string2Millis(TimeUtils.millis2String(System.currentTimeMillis(), "yyyy/MM/dd"), "yyyy/MM/dd");
        // Adds records for three, two and one days before today, so the record saved below is the
        // newest one.
        for (int day = 3; day >= 1; day--) {
            // The 1000L makes the product a long; for day 3 it is 259,200,000 ms.
            ChickenBreedRecord earlier = new ChickenBreedRecord(null, shack.getId(), 40L, 0L, 20L, 5.0,
                    today - day * 24 * 60 * 60 * 1000L, (short) 0);
            ChickenDatabase.getInstance().insertBreed(earlier);
        }

        Intent intent = new Intent(app, CreateChickenShackRecordActivity.class).putExtra("factoryId", shack.getId())
                .putExtra("factoryName", shack.getName()).putExtra("itemPosition", 0).putExtra("recordItemPosition", -1);
        CreateChickenShackRecordActivity record = Robolectric.buildActivity(CreateChickenShackRecordActivity.class, intent).setup().get();
        ((EditText) record.findViewById(R.id.et_alive_count)).setText("38");
        ((EditText) record.findViewById(R.id.et_loss)).setText("5");
        ((EditText) record.findViewById(R.id.et_egg)).setText("21");
        ((EditText) record.findViewById(R.id.et_died)).setText("2");
        record.findViewById(R.id.tv_commit).performClick();
        assertTrue(AppStart.runUntil(record::isFinishing));
        // Today's count of 38 replaces the 40 the shack was created with.
        assertEquals(38L, (long) ChickenDatabase.getInstance().findFactory(shack.getId()).getSurvivalCount());
        ChickenBreedRecord saved = ChickenDatabase.getInstance().findBreedRecord(shack.getId(), today);
        // Kept so the test can compare it with the record's time after the edit.
        long savedTime = saved.getRecordTime();

        // The short pause means that a time taken again during the edit would differ from the
        // saved one, and the check below would catch it.
        Thread.sleep(5);
        // The data extra carries the saved record, and recordItemPosition 0 marks the form as
        // editing an existing row.
        intent = new Intent(app, CreateChickenShackRecordActivity.class).putExtra("factoryId", shack.getId())
                .putExtra("factoryName", shack.getName()).putExtra("data", saved).putExtra("itemPosition", 0)
                .putExtra("recordItemPosition", 0);
        CreateChickenShackRecordActivity edit = Robolectric.buildActivity(CreateChickenShackRecordActivity.class, intent).setup().get();
        ((EditText) edit.findViewById(R.id.et_alive_count)).setText("37");
        edit.findViewById(R.id.tv_commit).performClick();
        assertTrue(AppStart.runUntil(edit::isFinishing));
        ChickenBreedRecord edited = ChickenDatabase.getInstance().findBreedRecord(shack.getId(), today);
        assertEquals(37L, (long) edited.getSurvivalCount());
        // The edit keeps the stored record time instead of taking a new one.
        assertEquals(savedTime, (long) edited.getRecordTime());
        // The edited count of 37 also reaches the shack.
        assertEquals(37L, (long) ChickenDatabase.getInstance().findFactory(shack.getId()).getSurvivalCount());
    }
}
