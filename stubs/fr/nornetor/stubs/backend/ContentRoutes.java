/*
 * Stand-in for the app's own backend (stubs/).
 */
package fr.nornetor.stubs.backend;

final class ContentRoutes {

    private ContentRoutes() {
    }

    static void register(Router router, BackendStore store) {
    }
}
