/*
 * Starts a SkinsFetchTask for a fixed URL. The caller's callback is paired with this instance so
 * the task can reach both when the result arrives. isNullFor routes null checks through the given
 * instance.
 */
package app.data.remote;

public class SkinsRemoteSource implements SkinsFetcher {

    @Override
    public void load(Callback<Skin> callback) {
        // AsyncTask.execute has to be called on the UI thread. The URL is decoded from Base64 on
        // every call.
        new SkinsFetchTask(new SkinsRemoteCallback(callback,this)).execute(new String[]{SkinsUtils.decodeBase64("aHR0cHM6Ly9hcGkubnBvaW50LmlvL2IwZDgyN2I0N2Y5ZTJjODIxYTI2")});
    }

    // Carries the caller's callback and this source to the fetch task's result handling.
    public static class SkinsRemoteCallback implements SkinsFetchTask.FetchCallback {

        final Callback<Skin> activityCallback;
        final SkinsRemoteSource source;

        public SkinsRemoteCallback(Callback<Skin> callback, SkinsRemoteSource skinsRemoteSource) {
            activityCallback = callback;
            source = skinsRemoteSource;
        }

    }

    public final boolean isNull(Object obj){
        if (obj == null)
            return true;

        return false;
    }

    public static boolean isNullFor(SkinsRemoteSource source, Object obj) {
        return source.isNull(obj);
    }
}
