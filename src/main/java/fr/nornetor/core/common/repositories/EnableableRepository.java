package fr.nornetor.core.common.repositories;

public interface EnableableRepository {
    /**
     * Implementations with a switch report whether the repository is currently enabled; the
     * others always are.
     */
    default boolean isEnabled () { return true; }
}
