package fr.nornetor.core.common.managers;

/**
 * A manager that works only when what it needs (an account, a feature) is available.
 */
public interface EnablableManager {

    boolean isAvailable();

    void init();
}
