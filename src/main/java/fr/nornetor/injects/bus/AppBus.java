/*
 * Declares a message bus: post messages, register and unregister objects, list registrations.
 */
package fr.nornetor.injects.bus;

public interface AppBus {
    void post(Object message);

    void register(Object object);

    void unregister(Object object);

    void listRegistered();
}
