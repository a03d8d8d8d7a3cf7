/*
 * Satisfies SkinsSource by passing each load call to a SkinsRemoteSource built in the constructor.
 */
package app.data.remote;

import android.content.Context;

public class SkinsDataSource implements SkinsSource {

    public SkinsFetcher source;
    public SkinsDataSource(Context context) {
        source = new SkinsRemoteSource();
    }

    @Override
    public void load(Callback<Skin> callback) {
        source.load(callback);
    }
}
