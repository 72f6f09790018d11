package libraries;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View.MeasureSpec;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.liulishuo.filedownloader.database.FileDownloadDatabase;
import com.liulishuo.filedownloader.database.SqliteDatabaseImpl;
import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.model.FileDownloadStatus;
import com.liulishuo.filedownloader.util.FileDownloadHelper;
import com.liulishuo.filedownloader.util.FileDownloadUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import animation3.FrameValueAnimator;
import download.cache.TwoLevelDownloadCache;
import image.loader.FileResourceDecoder;
import video.view.AspectRatioMeasurer;
import video.view.VideoView;

/**
 * The copies of library code kept in the project (download cache, Glide file decoder, Lottie-style
 * frame animator, video aspect measurer), each used through the library types it is built for.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryCopiesTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * The cache that FileDownloader's database maker builds keeps a download's model in memory and
     * finds it by id; once the download pauses, the model is in the database too.
     */
    @Test
    public void downloadCacheFindsTheModelByIdAndStoresItOnPause() {
        FileDownloadHelper.holdContext(RuntimeEnvironment.getApplication());
        FileDownloadDatabase cache = new TwoLevelDownloadCache.CacheFactory().customMake();
        String url = "https://dl.example/egg.apk";
        String path = new File(RuntimeEnvironment.getApplication().getCacheDir(), "egg.apk").getPath();
        FileDownloadModel model = new FileDownloadModel();
        model.setId(FileDownloadUtils.generateId(url, path));
        model.setUrl(url);
        model.setPath(path, false);
        cache.insert(model);

        FileDownloadModel found = cache.find(model.getId());
        assertEquals(url, found.getUrl());
        assertEquals(path, found.getTargetFilePath());
        assertNull(cache.find(model.getId() + 1));

        model.setSoFar(300);
        cache.updatePause(model.getId(), 300);
        FileDownloadModel stored = new SqliteDatabaseImpl().find(model.getId());
        assertEquals(url, stored.getUrl());
        assertEquals(FileDownloadStatus.paused, stored.getStatus());
        assertEquals(300, stored.getSoFar());
    }

    /** The file decoder hands Glide the PNG file it is given, which decodes to the written size. */
    @Test
    public void fileDecoderHandsOverTheWrittenPng() throws Exception {
        File png = folder.newFile("picture.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        FileResourceDecoder decoder = new FileResourceDecoder();
        Options options = new Options();

        assertTrue(decoder.handles(png, options));
        Resource<File> resource = decoder.decode(png, 10, 10, options);
        Bitmap decoded = BitmapFactory.decodeFile(resource.get().getPath());
        assertEquals(30, decoded.getWidth());
        assertEquals(20, decoded.getHeight());
    }

    /**
     * With a 30 fps, 60-frame composition, half a second between two vsyncs moves the animator to
     * frame 15, a quarter of the composition.
     */
    @Test
    public void frameAnimatorGivesTheFrameForTheTimePlayed() {
        FrameValueAnimator animator = thirtyFpsSixtyFrameAnimator();
        animator.playAnimation();

        animator.doFrame(1_000_000_000L);
        animator.doFrame(1_500_000_000L);
        assertEquals(15f, animator.getFrame(), 0.001f);
        assertEquals(0.25f, (float) animator.getAnimatedValue(), 0.001f);
        animator.cancel();
    }

    /**
     * A 1920x1080 video in a 1000x1000 box keeps its 16:9 ratio: 1000x562, whether the box is exact
     * or an upper limit.
     */
    @Test
    public void aspectMeasurerSizesTheVideoToItsRatio() {
        AspectRatioMeasurer measurer = new AspectRatioMeasurer();
        measurer.setAspectMode(VideoView.ASPECT_DEFAULT);
        measurer.setVideoSize(1920, 1080);

        int exactly = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.EXACTLY);
        measurer.measure(exactly, exactly);
        assertEquals(1000, measurer.getMeasuredWidth());
        assertEquals(562, measurer.getMeasuredHeight());

        int atMost = MeasureSpec.makeMeasureSpec(1000, MeasureSpec.AT_MOST);
        measurer.measure(atMost, atMost);
        assertEquals(1000, measurer.getMeasuredWidth());
        assertEquals(562, measurer.getMeasuredHeight());
    }

    /**
     * Played again after a run that repeated once and ended, the animator starts afresh: it tells
     * its listeners of the start and repeats once more before the end.
     */
    @Test
    public void frameAnimatorPlayedAgainStartsAfresh() {
        FrameValueAnimator animator = thirtyFpsSixtyFrameAnimator();
        animator.setRepeatCount(1);
        List<String> events = eventsOf(animator);

        for (int run = 0; run < 2; run++) {
            animator.playAnimation();
            // 2.1 s between vsyncs is 63 frames, past the 60-frame end
            animator.doFrame(1_000_000_000L);
            animator.doFrame(3_100_000_000L);
            animator.doFrame(5_200_000_000L);
        }
        assertEquals(List.of("start", "repeat", "end", "start", "repeat", "end"), events);
    }

    /** Resumed after a cancel at frame 15, the animator goes on from frame 15. */
    @Test
    public void frameAnimatorResumesFromTheFrameReached() {
        FrameValueAnimator animator = thirtyFpsSixtyFrameAnimator();
        animator.playAnimation();
        animator.doFrame(1_000_000_000L);
        animator.doFrame(1_500_000_000L);
        animator.cancelAnimation();

        animator.resumeAnimation();
        animator.doFrame(2_000_000_000L);
        animator.doFrame(2_500_000_000L);
        assertEquals(30f, animator.getFrame(), 0.001f);
        animator.cancel();
    }

    /** A cancel tells the listeners, and they still hear the next start. */
    @Test
    public void frameAnimatorCancelledTellsItsListeners() {
        FrameValueAnimator animator = thirtyFpsSixtyFrameAnimator();
        List<String> events = eventsOf(animator);

        animator.playAnimation();
        animator.cancel();
        animator.playAnimation();
        animator.cancel();
        assertEquals(List.of("start", "cancel", "start", "cancel"), events);
    }

    /** The start, repeat, end and cancel events that the animator's listeners hear, in order. */
    private static List<String> eventsOf(FrameValueAnimator animator) {
        List<String> events = new ArrayList<>();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                events.add("start");
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
                events.add("repeat");
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                events.add("end");
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                events.add("cancel");
            }
        });
        return events;
    }

    /** An animator on an empty 30 fps, 60-frame composition. */
    private static FrameValueAnimator thirtyFpsSixtyFrameAnimator() {
        LottieComposition composition = LottieCompositionFactory.fromJsonStringSync(
                "{\"v\":\"5.5.2\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"layers\":[]}", null).getValue();
        FrameValueAnimator animator = new FrameValueAnimator();
        animator.setComposition(composition);
        return animator;
    }
}
