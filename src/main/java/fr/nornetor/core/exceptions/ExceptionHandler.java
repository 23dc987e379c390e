package fr.nornetor.core.exceptions;

/**
 * Interface for exception handling
 */
public interface ExceptionHandler { // NOPMD - suppressed MissingStaticMethodInNonInstantiatableClass - Interface

    /**
     * Receives any throwable from callers; each implementation decides the handling.
     */
    void handle(Throwable e);
}
