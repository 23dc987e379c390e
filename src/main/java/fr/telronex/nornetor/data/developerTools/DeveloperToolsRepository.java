/*
 * Declares a single call to upload all traces, giving back a boolean.
 */
package fr.telronex.nornetor.data.developerTools;

public interface DeveloperToolsRepository {

    boolean uploadAllTraces();

}
