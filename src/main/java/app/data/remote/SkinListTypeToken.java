/*
 * Subclassing captures List<Skin> as a full generic type, so Gson can read a JSON array of skins.
 */
package app.data.remote;

import com.google.gson.reflect.TypeToken;

import java.util.List;

public class SkinListTypeToken extends TypeToken<List<Skin>> {
    public SkinListTypeToken(SkinsRemoteSource.SkinsRemoteCallback callback) {
    }
}
