/*
 * Runs a search against a configured server and lists the results, each with a thumbnail, a title
 * and preview and save buttons. A search is three chained asynchronous HTTP calls: the server's
 * free.php returns a URL, the device fetches that URL, then the fetched page and the query go to
 * port 3002, whose JSON array replaces the result list. The list is the static
 * MainActivity.searchResults, reached through the results field, and network callbacks send every
 * UI change through the Handler. Preview and save both post the row's link to html.php. Preview
 * opens Player with the returned "f" address, while save queues a download and records it in
 * MainActivity.downloads.
 */
package com.tp.view.tubeplayer.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.simplepass.loadingbutton.customViews.CircularProgressButton;

import com.squareup.picasso.Picasso;
import com.tp.view.tubeplayer.MainActivity;
import com.tp.view.tubeplayer.Player;

import f.c.a.k_2;
import f.c.a.q;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.File;
import java.io.IOException;
import java.util.UUID;
import java.util.Vector;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.matomo.sdk.extra.MatomoApplication;

public class DashboardFragment extends Fragment implements View.OnClickListener {

    public EditText searchInput ;

    public Button searchButton;

    public RecyclerView resultsList;

    /**
     * Built when the fragment is constructed. It reads the results field on every bind and count,
     * so reassigning that field changes what it shows.
     */
    public ResultsAdapter adapter = new ResultsAdapter();
    /**
     * Binds to the looper of the thread that constructs the fragment. OkHttp callbacks post
     * Runnables here to get back to that thread before touching views.
     */
    public Handler handler = new Handler();
    /**
     * Replaced in onCreateView by a client with 30 second timeouts, so this default client only
     * serves calls made before the view exists.
     */
    public OkHttpClient httpClient = new OkHttpClient.Builder().build();
    /**
     * Re-pointed in onCreateView at the shared static vector, so the results outlive this fragment
     * instance and its views.
     */
    public Vector<SearchResult> results = new Vector<>();

    /**
     * Finds the views, attaches the adapter and the search triggers, builds the timed HTTP client
     * and points the list at the shared results.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        DashboardViewModel dashboardViewModel =
                ViewModelProviders.of(this).get(DashboardViewModel.class);
        View root = inflater.inflate(com.tp.view.tubeplayer.R.layout.fragment_dashboard, container, false);
        searchInput = root.findViewById(com.tp.view.tubeplayer.R.id.input);
        searchButton = root.findViewById(com.tp.view.tubeplayer.R.id.btn_search);
        resultsList = root.findViewById(com.tp.view.tubeplayer.R.id.list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL,false);
        resultsList.setLayoutManager(layoutManager);
        resultsList.setAdapter(adapter);
        searchButton.setOnClickListener(this);
        // The keyboard's search action hides the keyboard and then runs the button's click path,
        // so both triggers go through the same checks and requests.
        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager keyboard = (InputMethodManager)requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    keyboard.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
                    searchButton.callOnClick();
                    handled = true;
                }
                // Returns true only for the search action, so other editor actions keep their
                // default handling.
                return handled;
            }
        });
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // Each phase is limited to 30 seconds. callTimeout also bounds the whole call, including
        // any redirects, to 30 seconds.
        builder.connectTimeout(30000, TimeUnit.MILLISECONDS);
        builder.readTimeout(30000, TimeUnit.MILLISECONDS);
        builder.writeTimeout(30000, TimeUnit.MILLISECONDS);
        builder.callTimeout(30000, TimeUnit.MILLISECONDS);
        httpClient = builder.build();
        adapter.notifyDataSetChanged();
        // From here the adapter reads the shared vector, and the search callbacks fill that same
        // object in place.
        results = MainActivity.searchResults;


        return root;
    }

    /**
     * Handles only the search button. The row buttons are handled by ResultViewHolder.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == com.tp.view.tubeplayer.R.id.btn_search){
            // Empty input shows a toast and sends no request.
            if(searchInput.getText().length() == 0){
                Toast.makeText(requireContext(),"Now text input to search field",Toast.LENGTH_LONG).show();
            }else{
                final String query = searchInput.getText().toString();
                // When privacy is not enabled, the click returns before the loading dialog is
                // shown, so nothing needs to be dismissed.
                if(!MainActivity.privacyEnabled)
                    return;
                // Every end of the three-call chain, success or failure, posts a dismissal of this
                // dialog.
                MainActivity.loadingDialog.show();
                Request.Builder builder = new Request.Builder();
                builder.url("http://" + MainActivity.server + "/free.php");

                FormBody.Builder wordBody = new FormBody.Builder();
                // The query goes as the form field "word" in a POST body to the server's free.php.
                wordBody.add("word", query);
                builder.post(wordBody.build());

                // The first response is a URL; the body fetched from it is sent along with the search
                httpClient.newCall(builder.build()).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        // The whole response body is taken as the next URL, untrimmed.
                        // Request.Builder.url throws IllegalArgumentException for text that is not
                        // an http or https URL, and that is passed to this callback's onFailure so
                        // the dialog is still dismissed.
                        String body = response.body().string();
                        Request.Builder builder = new Request.Builder();
                        try {
                            builder.url(body);
                        } catch (IllegalArgumentException e) {
                            onFailure(call, new IOException(e));
                            return;
                        }

                        httpClient.newCall(builder.build()).enqueue(new Callback() {
                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The fetched page is forwarded verbatim as the "requestbody"
                                // field, together with the original query as "search".
                                String page = response.body().string();
                                Request.Builder builder = new Request.Builder();
                                builder.url("http://" + MainActivity.server + ":3002/request_s");
                                FormBody.Builder formBody = new FormBody.Builder();
                                formBody.add("search", query);
                                formBody.add("requestbody", page);
                                builder.post(formBody.build());
                                httpClient.newCall(builder.build()).enqueue(new Callback() {
                                    @Override
                                    public void onResponse(Call call, Response response) throws IOException {
                                        // Expects a JSON array of objects that each have the
                                        // string keys image, name and link. For example,
                                        // [{"image":"a","name":"b","link":"c"}] yields one
                                        // SearchResult.
                                        String body = response.body().string();
                                        final Vector<SearchResult> found = new Vector<>();
                                        try {
                                            // A missing key or malformed JSON throws
                                            // JSONException, which skips the list swap entirely,
                                            // so the old results stay on screen.
                                            JSONArray array = new JSONArray(body);
                                            for(int i = 0;i < array.length();i++){
                                                JSONObject curobj = array.getJSONObject(i);
                                                SearchResult sr = new SearchResult();
                                                sr.imageUrl = curobj.getString("image");
                                                sr.name = curobj.getString("name");
                                                sr.link = curobj.getString("link");

                                                found.add(sr);
                                            }
                                            // The list is cleared and refilled on the Handler's
                                            // thread, the same one the adapter binds on, so a bind
                                            // never sees a half-built list.
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    results.clear();
                                                    results.addAll(found);
                                                    adapter.notifyDataSetChanged();
                                                }
                                            });
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // Posted after the parse on both the success and the
                                        // JSONException path, so the dialog closes either way.
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                // The dialog is a static field of MainActivity, so
                                                // it is checked for null before being dismissed.
                                                if (MainActivity.loadingDialog == null)
                                                    return;
                                                MainActivity.loadingDialog.dismiss();
                                            }
                                        });
                                    }

                                    @Override
                                    public void onFailure(Call call, IOException e) {
                                        e.printStackTrace();
                                        handler.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                if (MainActivity.loadingDialog == null)
                                                    return;
                                                MainActivity.loadingDialog.dismiss();
                                            }
                                        });
                                    }
                                });
                            }

                            @Override
                            public void onFailure(Call call, IOException e) {
                                e.printStackTrace();
                                handler.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (MainActivity.loadingDialog == null)
                                            return;
                                        MainActivity.loadingDialog.dismiss();
                                    }
                                });
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (MainActivity.loadingDialog == null)
                                    return;
                                MainActivity.loadingDialog.dismiss();
                            }
                        });
                    }
                });
            }
        }
    }



    /**
     * Records a screen view for "/Dashboard" with the application's Matomo tracker each time the
     * fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        // The cast assumes the host application extends MatomoApplication; otherwise this throws
        // ClassCastException.
        org.matomo.sdk.Tracker tracker = ((MatomoApplication)requireActivity().getApplication()).getTracker(); // Retrieve a valid Tracker instance
        org.matomo.sdk.extra.TrackHelper.track().screen("/Dashboard").title("Dashboard").with(tracker);
    }
    /**
     * Shows the fragment's results field directly, with no copy. Positions index the vector, and
     * the item count is its current size.
     */
    public class ResultsAdapter extends RecyclerView.Adapter{

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each row inflates the itemrv layout with the fragment's inflater and is wrapped in a
            // ResultViewHolder, which wires its buttons once.
            return new ResultViewHolder(getLayoutInflater().inflate(com.tp.view.tubeplayer.R.layout.itemrv,parent,false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ResultViewHolder viewHolder = (ResultViewHolder) holder;
            SearchResult result = results.get(position);
            viewHolder.titleView.setText(result.name);
            // Picasso loads the thumbnail from imageUrl in the background. The null callback means
            // load failures are not reported here.
            Picasso.get().load(result.imageUrl).into(viewHolder.thumbnail,null);
            // The link is stored on the holder at bind time, so after recycling the buttons act on
            // the row that is currently shown.
            viewHolder.link = result.link;
        }

        @Override
        public int getItemCount() {
            return results.size();
        }
    }

    /**
     * Plain holder for one result. Each field is filled from the JSON key image, name or link of
     * the third response.
     */
    public static class SearchResult{
        public String imageUrl;
        public String name;
        public String link;
    }

    /**
     * Row view with a thumbnail, a title and two progress buttons. Both buttons share one click
     * handler that posts the row's link to html.php.
     */
    public class ResultViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        public ImageView thumbnail;
        public TextView titleView;
        public CircularProgressButton previewButton,saveButton;

        /**
         * Set on every bind, and sent as the form field "q" when either button is clicked.
         */
        public String link;

        public ResultViewHolder(View itemView){
            super(itemView);
            previewButton = itemView.findViewById(com.tp.view.tubeplayer.R.id.preview);
            saveButton = itemView.findViewById(com.tp.view.tubeplayer.R.id.save);
            thumbnail = itemView.findViewById(com.tp.view.tubeplayer.R.id.imageview);
            titleView = itemView.findViewById(com.tp.view.tubeplayer.R.id.textview);
            previewButton.setOnClickListener(this);
            saveButton.setOnClickListener(this);
        }

        /**
         * Tells the two buttons apart by view id. Both need privacyEnabled and expect a JSON
         * object with an "f" field in the response.
         */
        @Override
        public void onClick(View v) {
            if(v.getId() == com.tp.view.tubeplayer.R.id.preview){
                // Declared final so the asynchronous callbacks can update this button after the
                // request returns.
                final CircularProgressButton pView = (CircularProgressButton)v;
                if(!MainActivity.privacyEnabled)
                    return;
                pView.j();
                Request.Builder builder = new Request.Builder();
                builder.url("http://" + MainActivity.server + "/html.php");
                FormBody.Builder formBody = new FormBody.Builder();
                formBody.add("q", link);
                builder.post(formBody.build());

                // The reply is parsed on OkHttp's thread, but the button update and the activity
                // start are posted to the Handler.
                httpClient.newCall(builder.build()).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                         String body = response.body().string();
                        final JSONObject jsonObject;
                        try {
                             jsonObject = new JSONObject(body);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // Resets the label to "Preview" before launching, so the
                                    // button reads correctly when the user returns.
                                    pView.k();
                                    pView.setText("Preview");
                                    Intent startVideo = new Intent(DashboardFragment.this.requireContext(),Player.class);
                                    try {
                                        // The player gets the "f" string as its "url" extra. If
                                        // "f" is missing, JSONException is printed and no activity
                                        // starts.
                                        startVideo.putExtra("url",jsonObject.getString("f"));
                                        startActivity(startVideo);
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                            // A body that is not a JSON object goes through the same onFailure
                            // path as a network error, which restores the button and shows "No
                            // Address found".
                            onFailure(call, new IOException(e));
                        }
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (MainActivity.loadingDialog == null)
                                    return;
                                MainActivity.loadingDialog.dismiss();
                            }
                        });
                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                        // A failed request or a bad reply restores the button's label and tells
                        // the user that no address came back.
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                pView.i();
                                pView.setText("Preview");
                                Toast.makeText(DashboardFragment.this.requireContext(),"No Address found",Toast.LENGTH_LONG).show();
                            }
                        });
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (MainActivity.loadingDialog == null)
                                    return;
                                MainActivity.loadingDialog.dismiss();
                            }
                        });
                    }
                });
            }else if(v.getId() == com.tp.view.tubeplayer.R.id.save){
                final CircularProgressButton pView = (CircularProgressButton)v;
                // The title is read from the row when clicked, so the download toasts name this
                // video even if the row is rebound later.
                final String title = titleView.getText().toString();
                if(!MainActivity.privacyEnabled)
                    return;
                pView.j();
                Request.Builder builder = new Request.Builder();
                builder.url("http://" + MainActivity.server + "/html.php");
                FormBody.Builder formBody = new FormBody.Builder();
                formBody.add("q", link);
                builder.post(formBody.build());

                httpClient.newCall(builder.build()).enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        String body = response.body().string();
                        final JSONObject jsonObject;
                        try {
                            // As with preview, the object is parsed off the main thread, and all
                            // download setup runs in Runnables on the Handler.
                            jsonObject = new JSONObject(body);
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    pView.i();
                                    // This nested post runs the download setup on a later pass of
                                    // the loop, after the button update has been handled.
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            String destination = "";
                                            try {
                                                // Reading "title" first means a reply without that
                                                // key throws JSONException, so no download is queued
                                                // and the error toast is shown.
                                                destination = jsonObject.getString("title");

                                                if(destination.length() > 64)
                                                    destination = destination.substring(0,64);
                                                // The saved file is always named with a fresh random
                                                // UUID plus ".mp4" in the Downloads folder of
                                                // external storage, such as
                                                // <external>/Download/<uuid>.mp4, so repeated saves
                                                // of one video never collide.
                                                destination = Environment.getExternalStorageDirectory()+ File.separator
                                                        + Environment.DIRECTORY_DOWNLOADS+File.separator+ UUID.randomUUID().toString()+".mp4";
                                                Toast toast = null;
                                                // Only an "f" value that starts with "http" is
                                                // queued, which also covers https. Any other value
                                                // only gets the error toast.
                                                if(jsonObject.getString("f").startsWith("http")){
                                                    k_2.b builder = new  k_2.b();
                                                    // The builder gets the "f" address and the
                                                    // destination path. The other settings are passed
                                                    // exactly as written.
                                                    builder.b(jsonObject.getString("f"));
                                                    builder.a(5);
                                                    builder.b(20, TimeUnit.SECONDS);
                                                    builder.a(10, TimeUnit.SECONDS);
                                                    builder.g = q.HIGH;
                                                    builder.i = 3;
                                                    builder.a(destination);
                                                    // Each callback gets the download id and uses it as
                                                    // the key into MainActivity.downloads. The overloads
                                                    // that take a message or a path remove the entry.
                                                    builder.j = new f.c.a.a(){
                                                        @Override
                                                        public void a(int id, int code, String message) {
                                                            MainActivity.downloads.remove(id);
                                                            Log.e("error",message);
                                                            Toast.makeText(MainActivity.context,"Error to download "+title,Toast.LENGTH_LONG).show();
                                                        }

                                                        @Override
                                                        public void a(int id, String path) {
                                                            Toast.makeText(MainActivity.context,"Download of "+title+"done",Toast.LENGTH_LONG).show();
                                                            MainActivity.downloads.remove(id);
                                                        }

                                                        @Override
                                                        public void a(int id) {

                                                        }

                                                        @Override
                                                        public void a(int id, long total) {

                                                        }

                                                        @Override
                                                        public void a(int id, long written, long total) {
                                                            // Float division keeps fractions that integer
                                                            // division would drop. For example, written 25 and
                                                            // total 200 give 0.125, times 100, which casts to
                                                            // 12.
                                                            MainActivity.downloads.get(id).progress = (int) (((float)written / total)*100);
                                                        }

                                                    };
                                                    k_2 download = new k_2(builder,null);
                                                    // The id returned when the download is queued
                                                    // becomes the key of the new DownloadInfo, so the
                                                    // callbacks above find this entry.
                                                    int downloadId = MainActivity.downloadManager.a(download);
                                                    MainActivity.DownloadInfo dI = new MainActivity.DownloadInfo();
                                                    dI.title = title;
                                                    dI.progress = 0;
                                                    // The entry starts at progress 0 and is only added
                                                    // after the download is queued.
                                                    MainActivity.downloads.put(downloadId,dI);
                                                    toast =  Toast.makeText(MainActivity.context,"Start Download of "+title,Toast.LENGTH_SHORT);



                                                }else{
                                                    toast = Toast.makeText(MainActivity.context,"Error to download "+title,Toast.LENGTH_LONG);

                                                }
                                                // Both branches assign the toast, so it is never
                                                // null here.
                                                toast.show();
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                                Toast.makeText(MainActivity.context,"Error to download "+title,Toast.LENGTH_LONG).show();
                                            }catch(IllegalArgumentException e){
                                                e.printStackTrace();
                                                Toast.makeText(MainActivity.context,"Error to download "+title,Toast.LENGTH_LONG).show();
                                            }catch(Exception e){
                                                e.printStackTrace();
                                                Toast.makeText(MainActivity.context,"Error to download "+title,Toast.LENGTH_LONG).show();
                                            }
                                            handler.post(new Runnable() {
                                                @Override
                                                public void run() {

                                                }
                                            });
                                        }
                                    });

                                }
                            });

                        } catch (JSONException e) {
                            e.printStackTrace();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    pView.i();
                                    pView.setText("Save");
                                }
                            });
                        }
                    }

                    // A network failure restores the Save button, shows "No Address found" and
                    // dismisses the shared loading dialog if it exists.
                    @Override
                    public void onFailure(Call call, IOException e) {
                        e.printStackTrace();
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                pView.i();
                                pView.setText("Save");
                                Toast.makeText(DashboardFragment.this.requireContext(),"No Address found",Toast.LENGTH_LONG).show();
                            }
                        });
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (MainActivity.loadingDialog == null)
                                    return;
                                MainActivity.loadingDialog.dismiss();
                            }
                        });
                    }
                });
            }

        }
    }
}
