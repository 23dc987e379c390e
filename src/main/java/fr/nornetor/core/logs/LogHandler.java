/*
 * Single-method sink for log messages, letting each implementation decide where a message goes.
 */
package fr.nornetor.core.logs;

public interface LogHandler {

    void log(String message);

}
