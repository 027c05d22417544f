package com.tp.view.tubeplayer;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.tp.view.tubeplayer.ui.dashboard.DashboardFragment;
import com.tp.view.tubeplayer.ui.home.HomeFragment;
import com.tp.view.tubeplayer.ui.notifications.NotificationsFragment;

import f.c.a.Downloader;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Vector;

/**
 * Shows the saved videos, the search and the running downloads, one at a time, switched by three
 * buttons, and holds the state that they and Splash share.
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {

    /** The backend's host: the system property tubeplayer.server, else the address the app ships with. */
    public static final String server = System.getProperty("tubeplayer.server", "203.0.113.10");

    /** Set from privacy.php; the backend requests run only while it is on. */
    public static boolean privacyEnabled;
    /** The start feed that Splash loads, then the results of each search. */
    public static Vector<DashboardFragment.SearchResult> searchResults = new Vector<>();
    /** The running downloads, by download id. */
    public static Map<Integer, DownloadInfo> downloads = new LinkedHashMap<>();
    public static ProgressDialog loadingDialog;
    public static Context context;
    public static Downloader downloadManager;

    public static class DownloadInfo {
        public String title;
        public int progress;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        context = getApplicationContext();
        loadingDialog = new ProgressDialog(this);
        loadingDialog.setMessage(getString(R.string.loading));
        if (downloadManager == null) {
            downloadManager = new Downloader();
        }
        findViewById(R.id.nav_home).setOnClickListener(this);
        findViewById(R.id.nav_dashboard).setOnClickListener(this);
        findViewById(R.id.nav_notifications).setOnClickListener(this);
        if (savedInstanceState == null) {
            show(new DashboardFragment());
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.nav_home) {
            show(new HomeFragment());
        } else if (v.getId() == R.id.nav_dashboard) {
            show(new DashboardFragment());
        } else {
            show(new NotificationsFragment());
        }
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }
}
