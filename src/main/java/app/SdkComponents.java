/*
 * Groups the two callbacks AppEnvironment implements: starting the app's jobs and listing its
 * placements.
 */
package app;

import java.util.Collection;

/**
 * The parts that the background jobs ask of the app's environment.
 */
public interface SdkComponents {

    interface AppInitializer {
        void init();
    }

    interface PlacementIdProvider {
        Collection<String> getPlacementIds();
    }
}
