/*
 * Names three backend environments as constants: Dev, Staging and Prod.
 */
package fr.nornetor.core.common;

public enum BackendEnvironment {
    Dev,
    Staging,
    Prod
}
