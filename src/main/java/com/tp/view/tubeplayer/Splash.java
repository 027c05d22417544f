/*
 * Runs a splash screen that waits for three independent steps before opening MainActivity: a
 * storage permission request, an interstitial ad, and a privacy check that may load a feed into
 * MainActivity.searchResults. Each step runs on its own thread (the Dexter callback or OkHttp
 * callback threads). Each one sets its volatile flag and then checks the other two, so whichever
 * step finishes last triggers openMainActivity. Network calls are chained: privacy.php must answer
 * (or fail) before loadFeed runs, because loadFeed reads the MainActivity.privacyEnabled value
 * that the privacy response writes. visit.php runs in parallel and decides which ad network to
 * show.
 */
package com.tp.view.tubeplayer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.tp.view.tubeplayer.ui.dashboard.DashboardFragment;

import f.e.b.b.a.h_2;
import f.e.b.b.a.i_2;
import f.e.b.b.a.v.b;
import f.e.b.b.a.v.c_2;
import f.e.b.b.e.a.ih2;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.matomo.sdk.Tracker;
import org.matomo.sdk.extra.MatomoApplication;
import org.matomo.sdk.extra.TrackHelper;

public class Splash extends Activity {
    /**
     * Completion flags for the three splash steps, written from OkHttp and main-thread callbacks
     * and read across threads, hence volatile. Every failure path also sets its flag, so a failed
     * step does not block the splash.
     */
    public volatile boolean adFinished = false;
    /**
     * Starts false through default initialisation and becomes true only in onPermissionsChecked.
     */
    public volatile boolean permissionGranted;
    public volatile boolean feedLoaded = false;
    public InterstitialAd interstitialAd;
    public h_2 admobInterstitial;
    /**
     * Built in onCreate before any request is made and shared by every call, so loadFeed must not
     * run before onCreate.
     */
    public OkHttpClient httpClient;

    /**
     * Fetches a search URL, loads that page with a mobile user agent, sends the page
     * to the parser endpoint and collects the returned results.
     */
    public void loadFeed() {
        // When privacy is off, no feed request is made and the feed step counts as finished at
        // once, possibly leaving MainActivity.searchResults empty.
        if (MainActivity.privacyEnabled) {
            Request.Builder requestBuilder = new Request.Builder();
            requestBuilder.url("http://" + MainActivity.server + "/free.php");
            requestBuilder.post(new FormBody.Builder().add("word", "feed").build());


            // Feed loading is three chained calls, each started from the previous call's
            // onResponse. With the 30000 ms call timeout, a stalled chain can take up to about 90
            // s before feedLoaded is set, on top of the privacy call.
            httpClient.newCall(requestBuilder.build()).enqueue(new Callback() {

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Request.Builder requestBuilder = new Request.Builder();
                    try {
                        // The first response body is used verbatim as the next URL. A malformed
                        // URL makes url() throw IllegalArgumentException, which is routed to this
                        // callback's own onFailure so the feed step still completes.
                        requestBuilder.url(response.body().string());
                    } catch (IllegalArgumentException e) {
                        onFailure(call, new IOException(e));
                        return;
                    }
                    requestBuilder.header("User-Agent", "Mozilla/5.0 (SymbianOS/9.3; Series60/3.2 NokiaE72-1/031.023; Profile/MIDP-2.1 Configuration/CLDC-1.1 ) AppleWebKit/525 (KHTML, like Gecko) Version/3.0 BrowserNG/7.2.3.1");
                    httpClient.newCall(requestBuilder.build()).enqueue(new Callback() {

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            Request.Builder requestBuilder = new Request.Builder();
                            requestBuilder.url("http://" + MainActivity.server + ":3002/request_s");
                            FormBody.Builder builder = new FormBody.Builder();
                            builder.add("search", "feed");
                            // string() reads the whole page into memory and consumes the body, so
                            // it cannot be read again later.
                            builder.add("requestbody", response.body().string());
                            requestBuilder.post(builder.build());
                            httpClient.newCall(requestBuilder.build()).enqueue(new Callback() {

                                @Override
                                public void onResponse(Call call, Response response) throws IOException {
                                    // The parser endpoint is expected to return a JSON array of
                                    // objects with image, title and href keys.
                                    String body = response.body().string();
                                    try {
                                        JSONArray jsonArray = new JSONArray(body);
                                        // Results are appended to the shared static list as they
                                        // are parsed, not collected first. For a three-element
                                        // array whose second object lacks "href", getString throws
                                        // on it and stops the loop, so only the first result is
                                        // kept.
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            DashboardFragment.SearchResult feedResult = new DashboardFragment.SearchResult();
                                            feedResult.imageUrl = object.getString("image");
                                            feedResult.name = object.getString("title");
                                            feedResult.link = object.getString("href");
                                            MainActivity.searchResults.add(feedResult);
                                        }
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    // Set whether or not parsing succeeded, so bad JSON yields
                                    // fewer or no results but never a stuck splash.
                                    feedLoaded = true;
                                    if (adFinished && permissionGranted) {
                                        openMainActivity();
                                    }
                                }

                                @Override
                                public void onFailure(Call call, IOException iOException) {
                                    iOException.printStackTrace();
                                    feedLoaded = true;
                                    if (adFinished && permissionGranted) {
                                        openMainActivity();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onFailure(Call call, IOException iOException) {
                            iOException.printStackTrace();
                            feedLoaded = true;
                            if (adFinished && permissionGranted) {
                                openMainActivity();
                            }
                        }
                    });
                }

                @Override
                public void onFailure(Call call, IOException iOException) {
                    iOException.printStackTrace();
                    feedLoaded = true;
                    if (adFinished && permissionGranted) {
                        openMainActivity();
                    }
                }
            });
        } else {
            feedLoaded = true;
            if (adFinished && permissionGranted) {
                openMainActivity();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        // Initialises Audience Network before any InterstitialAd can be created in the visit.php
        // callback.
        AudienceNetworkAds.initialize(this);
        OkHttpClient.Builder okBuilder = new OkHttpClient.Builder();

        // Each limit is 30000 ms. callTimeout bounds the whole call, so no single request can hold
        // a splash step open longer than 30 s.
        okBuilder.connectTimeout(30000L, TimeUnit.MILLISECONDS);
        okBuilder.readTimeout(30000L, TimeUnit.MILLISECONDS);
        okBuilder.writeTimeout(30000L, TimeUnit.MILLISECONDS);
        okBuilder.callTimeout(30000L, TimeUnit.MILLISECONDS);
        httpClient = okBuilder.build();

        // Requires the Application class to be a MatomoApplication, otherwise this cast throws
        // ClassCastException during onCreate.
        Tracker tracker = ((MatomoApplication) getApplication()).getTracker();
        TrackHelper.track().download().with(tracker);
        TrackHelper.track().screen("/Splash").title("splash").with(tracker);
        ImageView imageView = findViewById(R.id.iv);
        // If the asset cannot be opened, the error is only logged and the ImageView stays empty.
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(getAssets().open("movieprojector.jpg"));
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Dexter shows the system prompt. The listener runs once with the combined result for all
        // listed permissions.
        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // Continuing after the rationale lets the system prompt appear without any
                        // extra explanation screen.
                        permissionToken.continuePermissionRequest();
                    }

                    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        // Marks the permission step done once Dexter reports, whatever the user
                        // chose; the report is not inspected.
                        Splash.this.permissionGranted = true;
                        if (Splash.this.adFinished && Splash.this.feedLoaded) {
                            Splash.this.openMainActivity();
                        }
                    }
                })
                .check();
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.url("http://" + MainActivity.server + "/privacy.php");
        requestBuilder.get();
        // Privacy must be known before loadFeed, so loadFeed is called only from this callback, on
        // both success and failure.
        httpClient.newCall(requestBuilder.build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    JSONObject privacy = new JSONObject(body);
                    // getBoolean throws JSONException if "privacy" is missing or not a boolean. In
                    // that case privacyEnabled keeps its previous value and no url is opened.
                    MainActivity.privacyEnabled = privacy.getBoolean("privacy");
                    // optString with a null fallback leaves link null only when "url" is absent,
                    // so any url value the server sends is handed to the browser.
                    String link = privacy.optString("url", null);
                    if (link != null) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(link));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            // Any exception while launching the browser intent, such as no
                            // matching activity, is swallowed so loadFeed still runs.
                            startActivity(intent);
                        } catch (Exception unused) {
                        }
                    }
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
                loadFeed();
            }

            @Override
            public void onFailure(Call call, IOException iOException) {
                iOException.printStackTrace();
                loadFeed();
            }
        });

        Request.Builder visitBuilder = new Request.Builder();
        visitBuilder.url("http://" + MainActivity.server + "/visit.php");
        // Runs in parallel with the privacy and feed chain. Its only job is to choose an ad
        // network and eventually set adFinished.
        httpClient.newCall(visitBuilder.build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body().string();
                try {
                    Runnable runnable;
                    // "ad" == 1 selects the AdMob interstitial, anything else the Audience Network one
                    if (new JSONObject(body).optInt("ad", 0) == 1) {
                        runnable = new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                // The ad set-up below runs only after this call invokes the c_2
                                // callback.
                                ih2.b().a(Splash.this, null, new c_2() {
                                    @Override // f.e.b.b.a.v.c_2
                                    public void a(b bVar) {
                                        Splash.this.admobInterstitial = new h_2(Splash.this);
                                        Splash.this.admobInterstitial.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                                        // Both the no-argument a() and the a(i_2) callbacks count
                                        // as the ad step ending. The e() callback does nothing.
                                        Splash.this.admobInterstitial.a(new f.e.b.b.a.c_2() {

                                            @Override // f.e.b.b.a.c_2
                                            public void d() {
                                                // Called from d(), which acts on the loaded
                                                // interstitial through its a field.
                                                Splash.this.admobInterstitial.a.b();
                                            }

                                            @Override // f.e.b.b.a.c_2
                                            public void a() {
                                                adFinished = true;
                                                if (feedLoaded && permissionGranted) {
                                                    openMainActivity();
                                                }
                                            }

                                            @Override // f.e.b.b.a.c_2
                                            public void a(i_2 error) {
                                                adFinished = true;
                                                if (feedLoaded && permissionGranted) {
                                                    openMainActivity();
                                                }
                                            }

                                            @Override // f.e.b.b.a.c_2
                                            public void e() {
                                            }
                                        });
                                        // Builds a request with default settings and passes its a
                                        // field to the interstitial's a member, starting the load
                                        // whose outcome arrives in the callbacks above.
                                        f.e.b.b.a.e_2 adRequest = new f.e.b.b.a.e_2.a().a();
                                        Splash.this.admobInterstitial.a.a(adRequest.a);
                                    }
                                });
                            }
                        };
                    } else {
                        runnable = new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                // Created inside the Runnable, so construction, listener setup and
                                // loadAd all happen on the main thread.
                                Splash.this.interstitialAd = new InterstitialAd(Splash.this, "YOUR_PLACEMENT_ID");
                                Splash.this.interstitialAd.setAdListener(new InterstitialAdListener() {

                                    @Override // com.facebook.ads.InterstitialAdListener
                                    public void onAdClicked(Ad ad) {
                                    }

                                    @Override // com.facebook.ads.InterstitialAdListener
                                    public void onAdLoaded(Ad ad) {
                                        // Shown as soon as it loads, with no wait for the other
                                        // splash steps.
                                        Splash.this.interstitialAd.show();
                                    }

                                    @Override // com.facebook.ads.InterstitialAdListener
                                    public void onError(Ad ad, AdError adError) {
                                        // A load error ends the ad step the same way a successful
                                        // display does, so the splash does not wait for an ad that
                                        // will never come.
                                        Log.e(".", "error " + adError.getErrorMessage());
                                        adFinished = true;
                                        if (feedLoaded && permissionGranted) {
                                            openMainActivity();
                                        }
                                    }

                                    @Override // com.facebook.ads.InterstitialAdListener
                                    public void onInterstitialDismissed(Ad ad) {
                                    }

                                    @Override // com.facebook.ads.InterstitialAdListener
                                    public void onInterstitialDisplayed(Ad ad) {
                                        // The ad step ends when the interstitial appears, not when
                                        // it is dismissed. MainActivity can therefore be started
                                        // while the ad is still on screen.
                                        adFinished = true;
                                        if (feedLoaded && permissionGranted) {
                                            openMainActivity();
                                        }
                                    }

                                    @Override // com.facebook.ads.AdListener
                                    public void onLoggingImpression(Ad ad) {
                                    }
                                });
                                Splash.this.interstitialAd.loadAd();
                            }
                        };
                    }
                    // The Runnable is posted to the main thread because this callback runs on an
                    // OkHttp thread.
                    runOnUiThread(runnable);
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Unparseable visit.php output skips ads entirely and counts the ad step as
                    // finished.
                    adFinished = true;
                    if (feedLoaded && permissionGranted) {
                        openMainActivity();
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException iOException) {
                iOException.printStackTrace();
                adFinished = true;
                if (feedLoaded && permissionGranted) {
                    openMainActivity();
                }
            }
        });
    }

    /**
     * Called from background callbacks, so the activity switch is posted to the main thread.
     * finish() removes the splash so Back from MainActivity does not return to it.
     */
    public void openMainActivity() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Intent intent = new Intent(Splash.this, MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override // android.app.Activity
    public void onDestroy() {
        super.onDestroy();
    }

    @Override // android.app.Activity
    public void onStop() {
        super.onStop();
        // Any stop, including the user leaving the app, ends the splash. Callbacks already queued
        // may still run afterwards and call openMainActivity.
        finish();
    }
}
