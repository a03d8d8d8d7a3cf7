/*
 * Runs an HTTP GET off the main thread and hands the parsed skin list to the activity.
 * doInBackground takes the URL as params[0] and returns the body text, or null on any exception.
 * onPostExecute runs on the UI thread and casts the stored callback to
 * SkinsRemoteSource.SkinsRemoteCallback to reach its source and activity callback. On null text it
 * shows a message and clears MainActivity.dataLoaded; otherwise Gson parses the text and
 * onSkinsLoaded receives the list.
 */
package app.data.remote;

import android.os.AsyncTask;

import com.google.gson.Gson;
import com.skins_for_roblox.girls_boys_robux.robinskin.robux_roblox_skins_free.MainActivity;

import java.lang.reflect.Type;
import java.util.List;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public class SkinsFetchTask extends AsyncTask {

    public OkHttpClient client = new OkHttpClient();
    public FetchCallback callback;

    public SkinsFetchTask(FetchCallback fetchPostCallback) {
        callback = fetchPostCallback;
    }

    public interface FetchCallback {
    }

    @Override
    public void onPreExecute() {
        super.onPreExecute();

    }

    @Override
    public Object doInBackground(Object[] params) {
        String urlStr = (String) params[0];
        Request.Builder builder = new Request.Builder();
        builder.url(urlStr);
        String postJson = null;
        Call res = null;
        try {
            res = client.newCall(builder.build());
        } catch (Exception e) {
            return null;
        }

        try {
            // execute() blocks this worker thread. A non-2xx status still yields its body text,
            // while I/O errors return null.
            postJson = res.execute().body().string();

        } catch (Exception e) {
            return null;
        }

        return postJson;
    }

    @Override
    public void onPostExecute(Object _jsonData) {
        String jsonData = (String) _jsonData;
        super.onPostExecute(jsonData);
        if (SkinsRemoteSource.isNullFor(((SkinsRemoteSource.SkinsRemoteCallback)callback).source,jsonData)) {
            d.a.a.e_2.a(((MainActivity.SkinsCallback)((SkinsRemoteSource.SkinsRemoteCallback)callback).activityCallback).activity,"Cant Load Data, Check your Internet Connection",5000,true).show();
            MainActivity.dataLoaded = false;
            return;
        }
        Gson gson = new Gson();
        Type listType = new SkinListTypeToken(((SkinsRemoteSource.SkinsRemoteCallback) (callback))).getType();
        // Gson returns null for an empty body, and the next check then stops before onSkinsLoaded
        // is called.
        List<Skin> posts = gson.fromJson(jsonData, listType);
        if (SkinsRemoteSource.isNullFor(((SkinsRemoteSource.SkinsRemoteCallback)callback).source,posts))
            return;
        ((MainActivity.SkinsCallback)((SkinsRemoteSource.SkinsRemoteCallback)callback).activityCallback).onSkinsLoaded(posts);
    }
}
