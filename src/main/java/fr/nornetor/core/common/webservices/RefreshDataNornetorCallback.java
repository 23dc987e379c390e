package fr.nornetor.core.common.webservices;

import androidx.annotation.Nullable;

import fr.nornetor.core.common.repositories.RefreshableDataRepository;

/**
 * Abstract NornetorCallback that holds an optional, replaceable RefreshDataListener and leaves all
 * response handling to subclasses.
 */
public abstract class RefreshDataNornetorCallback<T> implements NornetorCallback<T> {

    /**
     * May be null at any time; the field is public, and the accessor and mutator below are final,
     * so subclasses cannot override them.
     */
    @Nullable
    public RefreshableDataRepository.RefreshDataListener listener;

    /**
     * The listener given here may be null and can be swapped later with setListener.
     */
    public RefreshDataNornetorCallback (@Nullable RefreshableDataRepository.RefreshDataListener listener) {
        this.listener = listener;
    }

    @Nullable
    public final RefreshableDataRepository.RefreshDataListener getListener() {
        return this.listener;
    }

    public final void setListener(@Nullable RefreshableDataRepository.RefreshDataListener refreshDataListener) {
        this.listener = refreshDataListener;
    }

}
