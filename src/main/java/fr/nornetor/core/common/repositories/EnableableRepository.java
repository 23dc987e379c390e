package fr.nornetor.core.common.repositories;

public interface EnableableRepository {
    /**
     * Implementations report whether the repository is currently enabled.
     */
    boolean isEnabled ();
}
