/*
 * Exercises jobs that work only when the build's assets, bundled library classes and manifest
 * entries are in place. These are local tabs, a quiz question, the farm guide pages, the shack
 * records database, a Lottie eat animation and the redirect for the login answer. Fragments are
 * hosted on a fresh bare FragmentActivity by show, and list rows are made through the adapter by
 * row. Work that finishes on other threads is waited for with AppStart.runUntil, and started
 * screens are read from the application's queue of started intents.
 */
package shipped;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.UtilsFileProvider;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import java.io.OutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import app.module.ModuleRegistry;
import app.qfq.sdk.wxapi.WeChatLoginActivity;
import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.AnswerAwardActivityDialog;
import cn.evrizo.raise_chicken_lib.activity_dialog.FeedSuccessActivityDialog;
import cn.evrizo.raise_chicken_lib.fragment.RaiseChickFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.activity.CreateChickenShackActivity;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment.ProductionRecordsIndexFragment;
import cn.evrizo.raise_chicken_lib.ui.chicken.record.fragment.VerifyLocalHtmlFragment;
import cn.evrizo.raise_chickens.RaiseChickenApplication;
import cn.evrizo.raise_chickens.RaiseChickenMainActivity;
import cn.evrizo.raise_chickens.web.MyWebViewActivity;
import start.AppStart;
import vch.qfq.raise_chicken_lib.R;
import vch.qqf.common.module.IQfqModule;

/** The jobs that rest on the assets, library parts and manifest entries the build ships. */
@RunWith(RobolectricTestRunner.class)
public class ShippedPartsTest {

    /**
     * The Robolectric application for this test; its shadow holds the intents that screens start.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private static <T extends Fragment> T show(T fragment) {
        // Each call makes its own host; commitNow adds the fragment to android.R.id.content at
        // once, so its view exists when show returns.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return fragment;
    }

    /** The list's row at {@code position}, made and bound as the list makes it. */
    @SuppressWarnings("unchecked")
    private static View row(RecyclerView list, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        // The row is made and bound through the adapter rather than read from laid-out children,
        // so it exists even if the list was never measured.
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void localTabsLoadFromTheirAssets() {
        RaiseChickenMainActivity main = Robolectric.buildActivity(RaiseChickenMainActivity.class).setup().get();
        // Loads the local tab set named "tab2", then the registry builds its modules for the main
        // screen.
        main.loadLocalTabs("tab2");
        ModuleRegistry.getInstance().loadModules(main);
        List<String> tabs = new ArrayList<>();
        for (IQfqModule module : ModuleRegistry.getInstance().getModules()) {
            tabs.add(module.getConfig().getName());
        }
        // List equality checks both the names and their order.
        assertEquals(Arrays.asList("QFQ_FEEDCHICK", "QFQ_FEEDCHICK_GUIDE", "QFQ_SETTING"), tabs);
    }

    @Test
    public void quizAsksALocalQuestionAndJudgesTheAnswer() {
        AnswerAwardActivityDialog award = Robolectric.buildActivity(AnswerAwardActivityDialog.class).setup().get();
        // The challenge button starts the quiz, which is built from the intent it queued.
        award.findViewById(R.id.iv_challenge).performClick();
        Intent next = shadowOf(award).getNextStartedActivity();
        AnswerActivityDialog quiz = Robolectric.buildActivity(AnswerActivityDialog.class, next).setup().get();
        assertEquals("母鸡一般多久下一个蛋？", ((TextView) quiz.findViewById(R.id.tv_question)).getText().toString());
        // Tapping the second answer marks it wrong: the red gradient background and the wrong
        // icon, each compared by the resource it was created from.
        quiz.findViewById(R.id.cl_answer_two).performClick();
        assertEquals(R.drawable.radius_25dp_f45d4f_to_f0222c_bg, shadowOf(quiz.findViewById(R.id.cl_answer_two).getBackground()).getCreatedFromResId());
        assertEquals(R.drawable.wrong_icon, shadowOf(((ImageView) quiz.findViewById(R.id.iv_result_two)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void farmGuideListsItsLocalPagesAndOpensOne() throws Exception {
        RecyclerView list = show(VerifyLocalHtmlFragment.newInstance()).getView().findViewById(R.id.rv_content);
        // Waits up to 100 rounds for rows to load; the count must then be exactly 2.
        AppStart.runUntil(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(2, list.getAdapter().getItemCount());
        View first = row(list, 0);
        assertEquals("小鸡的喂养", text(first, R.id.tv_title));
        // The tap starts the web page on the application, with the asset's file URL in
        // ext_webView_from_url.
        first.performClick();
        Intent page = shadowOf(app).getNextStartedActivity();
        assertEquals(MyWebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/chicken_verify/feeding.html", page.getStringExtra("ext_webView_from_url"));
    }

    @Test
    public void farmRecordsListShowsACreatedShack() throws Exception {
        // as Android installs the providers of the manifest before the app starts
        Robolectric.setupContentProvider(UtilsFileProvider.class);
        ((RaiseChickenApplication) app).initDatabase();
        ProductionRecordsIndexFragment index = show(ProductionRecordsIndexFragment.newInstance());
        View records = index.getView();
        RecyclerView list = records.findViewById(R.id.rv_content);
        RefreshLayout refresh = records.findViewById(R.id.smart_refresh);
        // the list has loaded and its refresh has closed
        AppStart.runUntil(() -> list.getAdapter().getItemCount() > 0 && refresh.getState() == RefreshState.None);
        // The count before any shack is made, used as the baseline for the checks below.
        int shacks = list.getAdapter().getItemCount();
        CreateChickenShackActivity create = Robolectric.buildActivity(CreateChickenShackActivity.class).setup().get();
        ((TextView) create.findViewById(R.id.et_shack_name)).setText("一号鸡舍");
        ((TextView) create.findViewById(R.id.et_chick_count)).setText("30");
        // The commit saves the shack in the background; the open list is expected to pick it up
        // without being rebuilt.
        create.findViewById(R.id.tv_commit).performClick();
        AppStart.runUntil(() -> list.getAdapter().getItemCount() > shacks);
        assertEquals(shacks + 1, list.getAdapter().getItemCount());
        // the list runs by creation time, so the new shack comes last
        String name = text(row(list, shacks), R.id.tv_shack_name);
        assertTrue(name, name.contains("一号鸡舍"));
        // the shack dialog lists them too
        records.findViewById(R.id.tv_my_shack).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView mine = ((DialogFragment) index.getChildFragmentManager().findFragmentByTag("myShack"))
                .requireView().findViewById(R.id.rv_content);
        // The dialog's adapter may be set only after its data loads, so the wait checks for null
        // first.
        AppStart.runUntil(() -> mine.getAdapter() != null && mine.getAdapter().getItemCount() == shacks + 1);
        assertEquals(shacks + 1, mine.getAdapter().getItemCount());
    }

    @Test
    public void eatAnimationPlaysToItsEndAndOpensTheFeedSuccessDialog() throws Exception {
        // Output goes to a null stream; three seconds let the app reach the screen it settles on.
        AppStart.run(new PrintStream(OutputStream.nullOutputStream()), 3);
        // the tab's floating red packet flies forever: frames come only as the clock moves on
        ShadowChoreographer.setPaused(true);
        RaiseChickFragment farm = show(RaiseChickFragment.newInstance());
        LottieAnimationView eat = farm.getView().findViewById(R.id.lottie_chicken_eat);
        // what the feed request's success hands on to (ChickenPresenter.feedChicken)
        farm.hideLoading();
        // peek leaves the intent queued, so the assert below can still take it.
        AppStart.runUntil(() -> shadowOf(app).peekNextStartedActivity() != null);
        // The animation has stopped by the time the dialog is started.
        assertFalse(eat.isAnimating());
        assertEquals(FeedSuccessActivityDialog.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void weChatAnswerToWXEntryActivityReachesWeChatLoginActivity() throws Exception {
        Bundle auth = new Bundle();
        // The answer carries an empty SendAuth.Resp, written into a Bundle the way the SDK sends
        // it.
        new SendAuth.Resp().toBundle(auth);
        // Addressed only by class name, under the app's package, as the answer would arrive.
        Intent answer = new Intent().setClassName(app.getPackageName(), app.getPackageName() + ".wxapi.WXEntryActivity").putExtras(auth);
        // Resolved against the merged manifest; if no entry matches, this throws.
        ActivityInfo entry = app.getPackageManager().resolveActivity(answer, 0).activityInfo;
        assertTrue(entry.exported);
        // The entry is an alias, and its target is the screen that handles the login answer.
        assertEquals(WeChatLoginActivity.class.getName(), entry.targetActivity);
        Activity reached = Robolectric.buildActivity(Class.forName(entry.targetActivity).asSubclass(Activity.class), answer).setup().get();
        // The reached screen holds exactly the answer intent.
        assertEquals(answer, reached.getIntent());
    }
}
