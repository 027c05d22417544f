package com.tp.view.tubeplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import backend.BackendServer;

import com.karumi.dexter.DexterActivity;
import com.squareup.picasso.PicassoProvider;
import com.sun.net.httpserver.HttpServer;
import com.tp.view.tubeplayer.ui.dashboard.DashboardFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.matomo.sdk.extra.MatomoApplication;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** One test per job of the app, through Splash and MainActivity, against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    @Rule
    public TemporaryFolder videos = new TemporaryFolder();
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<Intent> started = new ArrayList<>();
    private BackendServer server;
    private HttpServer textServer;

    @Before
    public void setUp() throws IOException {
        for (String name : new String[] {"cat-jump", "dog-run"}) {
            write(new File(videos.getRoot(), name + ".mp4"), 300000);
        }
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Robolectric.setupContentProvider(PicassoProvider.class);
        MainActivity.privacyEnabled = true;
        MainActivity.searchResults.clear();
        MainActivity.downloads.clear();
    }

    @After
    public void tearDown() {
        if (server != null) {
            server.stop();
        }
        if (textServer != null) {
            textServer.stop(0);
        }
    }

    private void serve(String... options) throws IOException {
        String[] args = new String[options.length + 1];
        args[0] = videos.getRoot().getPath();
        System.arraycopy(options, 0, args, 1, options.length);
        server = BackendServer.start(args);
    }

    /** A backend that answers every request on port 80 with text that is neither JSON nor a URL. */
    private void serveText() throws IOException {
        textServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        textServer.createContext("/", ex -> {
            ex.sendResponseHeaders(200, 5);
            ex.getResponseBody().write("error".getBytes());
            ex.close();
        });
        textServer.start();
    }

    private static void write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
    }

    private static void waitFor(BooleanSupplier condition) {
        for (long end = System.currentTimeMillis() + 10000; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("timed out");
    }

    /** Waits until the app starts the activity, and returns its intent; every started intent stays in started. */
    private Intent waitForStart(Class<?> activity) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
                started.add(next);
                if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getName())) {
                    found[0] = next;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }

    private MainActivity main() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private void show(MainActivity activity, int button) {
        activity.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void result(String name) {
        DashboardFragment.SearchResult result = new DashboardFragment.SearchResult();
        result.name = name;
        result.link = "http://127.0.0.1/watch?v=" + name + ".mp4";
        result.imageUrl = "http://127.0.0.1/files/" + name + ".jpg";
        MainActivity.searchResults.add(result);
    }

    private View row(MainActivity activity, int id) {
        RecyclerView list = activity.findViewById(R.id.list);
        waitFor(() -> list.getChildCount() > 0);
        return list.getChildAt(0).findViewById(id);
    }

    @Test
    public void launchLoadsTheFeedThenOpensMain() throws IOException {
        serve("--ad", "0");
        Robolectric.buildActivity(Splash.class).setup();
        waitForStart(MainActivity.class);
        assertEquals(2, MainActivity.searchResults.size());
        assertEquals("cat-jump", MainActivity.searchResults.get(0).name);
        assertTrue(server.requests.stream().anyMatch(r -> r.startsWith("/search?word=feed ") && r.contains("NokiaE72")));
        assertTrue(((MatomoApplication) app).getTracker().hits.contains("screen /Splash splash"));
    }

    @Test
    public void launchWithoutPrivacyOpensItsUrlAndSkipsTheFeed() throws IOException {
        serve("--privacy", "false", "--url", "http://127.0.0.1/terms", "--ad", "1");
        Robolectric.buildActivity(Splash.class).setup();
        waitForStart(MainActivity.class);
        assertTrue(started.stream().anyMatch(i -> Intent.ACTION_VIEW.equals(i.getAction())
                && Uri.parse("http://127.0.0.1/terms").equals(i.getData())));
        assertFalse(server.requests.stream().anyMatch(r -> r.startsWith("/free.php")));
        assertTrue(MainActivity.searchResults.isEmpty());
    }

    @Test
    public void launchOpensMainWhenTheBackendFailsOrAnswersText() throws IOException {
        Robolectric.buildActivity(Splash.class).setup();
        waitForStart(MainActivity.class);
        serveText();
        Robolectric.buildActivity(Splash.class).setup();
        waitForStart(MainActivity.class);
    }

    @Test
    public void launchAfterADenialStillAsksForStorage() throws IOException {
        serve();
        shadowOf(app).denyPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        Robolectric.buildActivity(Splash.class).setup();
        Activity dexter = Robolectric.buildActivity(DexterActivity.class, waitForStart(DexterActivity.class)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(dexter).getLastRequestedPermission();
        dexter.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[request.requestedPermissions.length]);
        waitForStart(MainActivity.class);
    }

    @Test
    public void eachButtonShowsItsScreen() {
        MainActivity activity = main();
        assertTrue(activity.findViewById(R.id.list).isShown());
        show(activity, R.id.nav_home);
        assertTrue(activity.findViewById(R.id.text_home).isShown());
        show(activity, R.id.nav_notifications);
        assertTrue(activity.findViewById(R.id.rvdownload).isShown());
        show(activity, R.id.nav_dashboard);
        assertTrue(activity.findViewById(R.id.btn_search).isShown());
    }

    @Test
    public void searchReplacesTheFeedWithItsResults() throws IOException, InterruptedException {
        serve();
        result("feed-item");
        MainActivity activity = main();
        assertEquals("feed-item", ((TextView) row(activity, R.id.textview)).getText().toString());
        EditText input = activity.findViewById(R.id.input);
        input.setText("dog");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertTrue(MainActivity.loadingDialog.isShowing());
        for (int i = 0; i < 500 && server.requests.stream().noneMatch(r -> r.startsWith("/request_s")); i++) {
            Thread.sleep(20);
        }
        Thread.sleep(500);
        assertEquals("the list changes on the main thread only", "feed-item", MainActivity.searchResults.get(0).name);
        waitFor(() -> !MainActivity.loadingDialog.isShowing());
        assertEquals(1, MainActivity.searchResults.size());
        assertEquals("dog-run", ((TextView) row(activity, R.id.textview)).getText().toString());
        assertTrue(((MatomoApplication) app).getTracker().hits.contains("screen /Dashboard Dashboard"));
    }

    @Test
    public void searchThatCannotRunLeavesNoLoading() throws IOException {
        MainActivity activity = main();
        show(activity, R.id.btn_search);
        assertEquals("Now text input to search field", ShadowToast.getTextOfLatestToast());
        assertFalse(MainActivity.loadingDialog.isShowing());
        ((EditText) activity.findViewById(R.id.input)).setText("dog");
        MainActivity.privacyEnabled = false;
        show(activity, R.id.btn_search);
        assertFalse(MainActivity.loadingDialog.isShowing());
        MainActivity.privacyEnabled = true;
        serveText();
        show(activity, R.id.btn_search);
        waitFor(() -> !MainActivity.loadingDialog.isShowing());
    }

    @Test
    public void previewPlaysTheVideoItsLinkNames() throws IOException {
        serve();
        result("cat-jump");
        row(main(), R.id.preview).performClick();
        assertEquals("http://127.0.0.1/files/cat-jump.mp4", waitForStart(Player.class).getStringExtra("url"));
    }

    @Test
    public void previewWithoutBackendSaysNoAddress() {
        result("cat-jump");
        row(main(), R.id.preview).performClick();
        waitFor(() -> "No Address found".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void saveDownloadsTheVideoIntoDownloads() throws IOException {
        serve();
        result("cat-jump");
        row(main(), R.id.save).performClick();
        waitFor(() -> !MainActivity.downloads.isEmpty());
        assertEquals("cat-jump", MainActivity.downloads.values().iterator().next().title);
        waitFor(() -> MainActivity.downloads.isEmpty());
        assertEquals("Download of cat-jumpdone", ShadowToast.getTextOfLatestToast());
        File[] saved = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS).listFiles();
        assertEquals(1, saved.length);
        assertEquals(300000, saved[0].length());
    }

    @Test
    public void saveOfAnUnknownVideoSaysError() throws IOException {
        serve();
        result("unknown");
        row(main(), R.id.save).performClick();
        waitFor(() -> "Error to download unknown".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(MainActivity.downloads.isEmpty());
    }

    @Test
    public void downloadsScreenListsTheRunningDownloads() {
        MainActivity activity = main();
        show(activity, R.id.nav_notifications);
        assertTrue(activity.findViewById(R.id.tv).isShown());
        MainActivity.DownloadInfo info = new MainActivity.DownloadInfo();
        info.title = "cat-jump";
        info.progress = 40;
        MainActivity.downloads.put(7, info);
        show(activity, R.id.nav_notifications);
        RecyclerView list = activity.findViewById(R.id.rvdownload);
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("cat-jump", ((TextView) list.getChildAt(0).findViewById(R.id.tv)).getText().toString());
        assertEquals(40, ((ProgressBar) list.getChildAt(0).findViewById(R.id.pb)).getProgress());
        for (int progress : new int[] {70, 90}) {
            info.progress = progress;
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertEquals(progress, ((ProgressBar) list.getChildAt(0).findViewById(R.id.pb)).getProgress());
        }
        assertFalse(((ViewGroup) list.getParent()).getChildAt(1).isShown());
    }

    @Test
    public void savedVideosShowsTheMp4FilesAndPlaysOne() throws IOException {
        MainActivity activity = main();
        show(activity, R.id.nav_home);
        assertTrue(activity.findViewById(R.id.text_home).isShown());
        File downloads = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS);
        write(new File(downloads, "clip.mp4"), 10);
        write(new File(downloads, "notes.txt"), 10);
        show(activity, R.id.nav_home);
        RecyclerView grid = activity.findViewById(R.id.home_video);
        waitFor(() -> grid.getChildCount() > 0);
        assertEquals(1, grid.getAdapter().getItemCount());
        grid.getChildAt(0).performClick();
        assertEquals(Uri.fromFile(new File(downloads, "clip.mp4")).toString(),
                waitForStart(Player.class).getStringExtra("url"));
    }

    @Test
    public void playerPlaysItsUrl() {
        Intent intent = new Intent(app, Player.class).putExtra("url", "http://127.0.0.1/files/cat-jump.mp4");
        Player player = Robolectric.buildActivity(Player.class, intent).setup().get();
        VideoView video = player.findViewById(R.id.video);
        assertEquals("http://127.0.0.1/files/cat-jump.mp4", shadowOf(video).getVideoURIString());
        assertTrue(video.isPlaying());
    }
}
