package fr.nornetor.core.common.repositories;

/**
 * Contract for repositories that can be marked dirty and refreshed on demand.
 */
public interface RefreshableDataRepository {
    void setAsDirty ();
    void refresh (RefreshDataListener listener);
    boolean isReady ();
    void init ();

    interface RefreshDataListener {
        void onDataRefreshed ();
    }
}
