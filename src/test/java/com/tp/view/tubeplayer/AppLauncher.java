package com.tp.view.tubeplayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ContentProvider;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.karumi.dexter.DexterActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/**
 * Starts the app with Robolectric as its host, not a test (the README's start command runs it):
 * starts the backend stand-in on the folder -Dvideos names (options in -Dbackend), installs the
 * manifest's content providers, starts the launcher activity and each activity that the app starts,
 * grants the permissions that Dexter asks for, and prints what MainActivity shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void run() throws Exception {
        BackendServer server = BackendServer.start((System.getProperty("videos") + " " + System.getProperty("backend", "")).trim().split("\\s+"));
        try {
            Application app = RuntimeEnvironment.getApplication();
            PackageManager packages = app.getPackageManager();
            for (ProviderInfo provider : packages.getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers) {
                Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
            }
            Intent next = packages.getLaunchIntentForPackage(app.getPackageName());
            for (long end = System.currentTimeMillis() + 60000; System.currentTimeMillis() < end; next = shadowOf(app).getNextStartedActivity()) {
                shadowOf(Looper.getMainLooper()).idle();
                if (next == null) {
                    Thread.sleep(50);
                } else if (next.getComponent() == null) {
                    System.out.println("Opens outside the app: " + next.getAction() + " " + next.getData());
                } else {
                    System.out.println("Starts " + next.getComponent().getClassName());
                    Activity activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                    if (activity instanceof DexterActivity) {
                        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
                        shadowOf(app).grantPermissions(request.requestedPermissions);
                        int[] granted = new int[request.requestedPermissions.length];
                        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
                        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted);
                    } else if (activity instanceof MainActivity) {
                        for (int i = 0; i < 20; i++) {
                            shadowOf(Looper.getMainLooper()).idle();
                            Thread.sleep(50);
                        }
                        print(activity.getWindow().getDecorView());
                        return;
                    }
                }
            }
            System.out.println("MainActivity did not open within a minute");
        } finally {
            server.stop();
        }
    }

    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            System.out.println(text.getText().length() > 0 ? text.getText() : "[" + text.getHint() + "]");
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
