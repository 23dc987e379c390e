package fr.nornetor.core.common.managers;

/**
 * Interface for data manager classes which data need to be refreshed
 */
public interface RefreshableDataManager {

    void init();

    boolean isReady();

    void refresh(RefreshDataListener listener);

    void setAsDirty();

    /**
     * Callback given to refresh(), called when the refresh has finished.
     */
    interface RefreshDataListener {
        void onDataRefreshed();
    }
}
