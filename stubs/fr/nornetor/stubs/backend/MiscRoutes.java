/*
 * Stand-in for the app's own backend (stubs/).
 */
package fr.nornetor.stubs.backend;

final class MiscRoutes {

    private MiscRoutes() {
    }

    static void register(Router router, BackendStore store) {
    }
}
