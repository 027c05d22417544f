package com.tp.view.tubeplayer;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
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

import f.e.b.a.h1.m;
import f.e.b.b.a.h_2;
import f.e.b.b.a.i_2;
import f.e.b.b.a.v.b;
import f.e.b.b.a.v.c_2;
import f.e.b.b.e.a.ih2;

import h.b0;
import h.c0;
import h.d0;
import h.e0;
import h.f_2;
import h.g_2;
import h.t;
import h.w;
import h.z;

import j.a.a.d_2;
import j.a.a.g.e_2;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.matomo.sdk.extra.MatomoApplication;

public class Splash extends Activity {
    public boolean adFinished = false;
    public boolean permissionGranted;
    public boolean feedLoaded = false;
    public InterstitialAd interstitialAd;
    public h_2 admobInterstitial;
    public z httpClient;

    /**
     * Fetches a search URL, loads that page with a mobile user agent, sends the page
     * to the parser endpoint and collects the returned results.
     */
    public void loadFeed() {
        if (MainActivity.privacyEnabled) {
            z client = httpClient;
            c0.a requestBuilder = new c0.a();
            requestBuilder.b("http://203.0.113.10/free.php");

            // Encoded form field names and values
            ArrayList<String> names = new ArrayList<>();
            ArrayList<String> values = new ArrayList<>();
            names.add(w.b.a(w.k, "word", 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));
            values.add(w.b.a(w.k, "feed", 0, 0, " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, false, null, 91));

            requestBuilder.a(new t(names, values));


            f_2 searchCall = client.a(requestBuilder.a());
            g_2 searchCallback = new g_2() {

                @Override
                public void a(f_2 call, e0 response) {
                    z client = httpClient;
                    c0.a requestBuilder = new c0.a();
                    requestBuilder.b(response.i.m());
                    requestBuilder.a("User-Agent", "Mozilla/5.0 (SymbianOS/9.3; Series60/3.2 NokiaE72-1/031.023; Profile/MIDP-2.1 Configuration/CLDC-1.1 ) AppleWebKit/525 (KHTML, like Gecko) Version/3.0 BrowserNG/7.2.3.1");
                    f_2 requestCall = client.a(requestBuilder.a());
                    g_2 requestCallback = new g_2() {

                        @Override
                        public void a(f_2 call, e0 response) {
                            z client = httpClient;
                            c0.a requestBuilder = new c0.a();
                            requestBuilder.b("http://203.0.113.10:3002/request_s");
                            t.a builder = new t.a();
                            builder.a("search", "feed");
                            builder.a("requestbody", response.i.m());
                            requestBuilder.a(builder.a());
                            f_2 feedCall = client.a(requestBuilder.a());
                            g_2 feedCallback = new g_2() {

                                @Override
                                public void a(f_2 call, e0 response) {
                                    String body = response.i.m();
                                    try {
                                        JSONArray jsonArray = new JSONArray(body);
                                        for (int i = 0; i < jsonArray.length(); i++) {
                                            JSONObject object = jsonArray.getJSONObject(i);
                                            DashboardFragment.SearchResult feedResult = new DashboardFragment.SearchResult();
                                            feedResult.imageUrl = object.getString("image");
                                            feedResult.name = object.getString("title");
                                            feedResult.link = object.getString("href");
                                            MainActivity.feedResults.add(feedResult);
                                        }
                                    } catch (JSONException e2) {
                                        e2.printStackTrace();
                                    }
                                    feedLoaded = true;
                                    if (adFinished && permissionGranted) {
                                        openMainActivity();
                                    }
                                }

                                @Override
                                public void a(f_2 call, IOException iOException) {
                                    iOException.printStackTrace();
                                }
                            };
                            ((b0) feedCall).a(feedCallback);
                        }

                        @Override
                        public void a(f_2 call, IOException iOException) {
                            iOException.printStackTrace();
                        }
                    };
                    ((b0) requestCall).a(requestCallback);
                }

                @Override
                public void a(f_2 call, IOException iOException) {
                    iOException.printStackTrace();
                }
            };
            ((b0) searchCall).a(searchCallback);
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
        AudienceNetworkAds.initialize(this);
        z.a okBuilder = new z.a();

        okBuilder.a(30000L, TimeUnit.MILLISECONDS);
        okBuilder.b(30000L, TimeUnit.MILLISECONDS);
        okBuilder.c(30000L, TimeUnit.MILLISECONDS);
        okBuilder.d(30000L, TimeUnit.MILLISECONDS);
        httpClient = new z(okBuilder);

        d_2 tracker = ((MatomoApplication) getApplication()).b();
        j.a.a.g.f_2 customVariables = new j.a.a.g.f_2();
        e_2.a.a_2 callback = new e_2.a.a_2();
        e_2 dispatcher = new e_2(tracker);
        dispatcher.b(customVariables.a_4, callback);
        j.a.a.g.f_2 trackScreenView = new j.a.a.g.f_2();
        j.a.a.g.f_2.b path = new j.a.a.g.f_2.b(trackScreenView, "/Splash");
        path.e = "splash";
        path.a(tracker);
        ImageView imageView = findViewById(R.id.iv);
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(getAssets().open("movieprojector.jpg"));
            imageView.setImageBitmap(bitmap);
        } catch (IOException e) {
            e.printStackTrace();
        }

        Dexter.withActivity(this)
                .withPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .withListener(new MultiplePermissionsListener() {
                    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                    }

                    @Override // com.karumi.dexter.listener.multi.MultiplePermissionsListener
                    public void onPermissionsChecked(MultiplePermissionsReport multiplePermissionsReport) {
                        Splash.this.permissionGranted = true;
                        if (Splash.this.adFinished && Splash.this.feedLoaded) {
                            Splash.this.openMainActivity();
                        }
                    }
                })
                .check();
        z client = httpClient;
        c0.a requestBuilder = new c0.a();
        requestBuilder.b("http://203.0.113.10/privacy.php");
        requestBuilder.a("GET", (d0) null);
        f_2 privacyCall = client.a(requestBuilder.a());
        g_2 privacyCallback = new g_2() {
            @Override
            public void a(f_2 call, e0 response) {
                String string = response.i.m();
                try {
                    JSONObject stringObject = new JSONObject(string);
                    MainActivity.privacyEnabled = stringObject.getBoolean("privacy");
                    String link = stringObject.optString("url", null);
                    if (link != null) {
                        try {
                            Intent intent = new Intent("android.intent.action.VIEW");
                            intent.setData(Uri.parse(link));
                            intent.addCategory(Intent.CATEGORY_BROWSABLE);
                            startActivity(intent);
                        } catch (Exception unused) {
                        }
                    }
                    loadFeed();
                } catch (JSONException ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void a(f_2 call, IOException iOException) {
                iOException.printStackTrace();
            }
        };
        ((b0) privacyCall).a(privacyCallback);

        z visitClient = httpClient;
        c0.a visitBuilder = new c0.a();
        visitBuilder.b("http://203.0.113.10/visit.php");
        f_2 visitCall = visitClient.a(visitBuilder.a());
        g_2 visitCallback = new g_2() {
            @Override
            public void a(f_2 call, e0 response) {
                String string2 = response.i.m();
                try {
                    Runnable runnable;
                    // "ad" == 1 selects the AdMob interstitial, anything else the Audience Network one
                    if (new JSONObject(string2).optInt("ad", 0) == 1) {
                        runnable = new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                ih2.b().a(Splash.this, null, new c_2() {
                                    @Override // f.e.b.b.a.v.c_2
                                    public void a(b bVar) {
                                        Splash.this.admobInterstitial = new h_2(Splash.this);
                                        Splash.this.admobInterstitial.a("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");
                                        Splash.this.admobInterstitial.a(new f.e.b.b.a.c_2() {

                                            @Override // f.e.b.b.a.c_2
                                            public void d() {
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
                                Splash.this.interstitialAd = new InterstitialAd(Splash.this, "YOUR_PLACEMENT_ID");
                                Splash.this.interstitialAd.setAdListener(new InterstitialAdListener() {

                                    @Override // com.facebook.ads.InterstitialAdListener
                                    public void onAdClicked(Ad ad) {
                                    }

                                    @Override // com.facebook.ads.InterstitialAdListener
                                    public void onAdLoaded(Ad ad) {
                                        Splash.this.interstitialAd.show();
                                    }

                                    @Override // com.facebook.ads.InterstitialAdListener
                                    public void onError(Ad ad, AdError adError) {
                                        m.b(".", "error " + adError.getErrorMessage());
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
                                        adFinished = true;
                                    }

                                    @Override // com.facebook.ads.AdListener
                                    public void onLoggingImpression(Ad ad) {
                                    }
                                });
                                Splash.this.interstitialAd.loadAd();
                            }
                        };
                    }
                    runOnUiThread(runnable);
                } catch (JSONException e2) {
                    e2.printStackTrace();
                }
            }

            @Override
            public void a(f_2 call, IOException iOException) {
                iOException.printStackTrace();
            }
        };
        ((b0) visitCall).a(visitCallback);
    }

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
        finish();
    }
}
