/*
 * Subtype of SkinsFetcher that SkinsDataSource implements; it adds no methods.
 */
package app.data.remote;

public interface SkinsSource extends SkinsFetcher {}
