/*
 * Stand-in for the app's own backend (stubs/).
 */
package fr.nornetor.stubs.backend;

final class CommunityRoutes {

    private CommunityRoutes() {
    }

    static void register(Router router, BackendStore store) {
    }
}
