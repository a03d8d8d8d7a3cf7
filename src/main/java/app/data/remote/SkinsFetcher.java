/*
 * Contract for loading skins. Callback declares no methods, so implementations cast it to a
 * concrete type.
 */
package app.data.remote;

public interface SkinsFetcher {
    interface Callback<V> {}
    void load(Callback<Skin> callback);
}
