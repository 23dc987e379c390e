package fr.nornetor.core.common.repositories;

/**
 * Contract for repositories that can be marked dirty and refreshed on demand.
 */
public interface RefreshableDataRepository {
    /** Repositories that keep no ready state have nothing to mark dirty. */
    default void setAsDirty () {}
    void refresh (RefreshDataListener listener);
    /** Repositories that keep no ready state are always ready. */
    default boolean isReady () { return true; }
    void init ();

    interface RefreshDataListener {
        void onDataRefreshed ();
    }
}
