/*
 * Checks the server URLs that BackendKt builds from the resources, which point at localhost:8787,
 * and how the nornetor_server_environment preference changes them.
 */
package fr.nornetor.core.common;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import fr.nornetor.core.utils.prefs.StaticNativeSharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The server URL rule of Backend.kt: the url_* string resources, with "[ENV]" replaced by the
 * environment chosen in the developer settings.
 */
@RunWith(RobolectricTestRunner.class)
public class BackendTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void prodUrlsPointAtThisMachine() {
        assertEquals("http://localhost:8787/nornetor/", BackendKt.getDataServerUrl(context));
        assertEquals("http://localhost:8787/nornetor/photos/", BackendKt.getPhotoServerUrl(context));
    }

    @Test
    public void environmentPreferenceChangesTheUrl() {
        // "staging" turns the nornetor path segment into nornetor-staging.
        StaticNativeSharedPreferences.INSTANCE.editString(context, "nornetor_server_environment", "staging");
        assertEquals("http://localhost:8787/nornetor-staging/", BackendKt.getDataServerUrl(context));
        // An unknown value falls back to prod.
        StaticNativeSharedPreferences.INSTANCE.editString(context, "nornetor_server_environment", "qa");
        assertEquals("http://localhost:8787/nornetor/", BackendKt.getDataServerUrl(context));
    }

    @Test
    public void fmdUrlCarriesFollowerAndToken() {
        StaticNativeSharedPreferences.INSTANCE.editString(context, "nornetor_server_environment", "dev");
        // The follower id 42 and the token abc become the last two path segments after
        // entreprise/fmd/, on the dev environment's base URL.
        assertEquals("http://localhost:8787/nornetor-dev/entreprise/fmd/42/abc",
                BackendKt.getEntrepriseFmdServerUrl(context, 42L, "abc"));
    }
}
