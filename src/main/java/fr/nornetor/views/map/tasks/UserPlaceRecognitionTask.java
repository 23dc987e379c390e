/*
 * Matches a GeoAddress against the locally stored user places off the UI thread and reports a
 * match to a listener on the UI thread. A null result, a null listener or cancellation means no
 * callback.
 */
package fr.nornetor.views.map.tasks;

import android.os.AsyncTask;

import fr.nornetor.core.engine.GeoAddress;
import fr.nornetor.core.userplaces.UserPlace;
import fr.nornetor.core.userplaces.repositories.datasources.local.LocalUserPlaceDataSource;

public class UserPlaceRecognitionTask extends AsyncTask<GeoAddress, Void, UserPlace> {
    public final LocalUserPlaceDataSource localUserPlaceDataSource;
    public final Listner listener;

    public UserPlaceRecognitionTask(LocalUserPlaceDataSource localUserPlaceDataSource, Listner listener) {
        this.localUserPlaceDataSource = localUserPlaceDataSource;
        this.listener = listener;
    }

    @Override
    public UserPlace doInBackground(GeoAddress... addresses) {
        if(isCancelled()) return null;

        // An empty argument list yields null, and only the first address is used if several are
        // passed.
        if(addresses.length == 0) return null;

        GeoAddress address = addresses[0];

        return this.localUserPlaceDataSource.recognize(address);
    }

    @Override
    public void onPostExecute(UserPlace userPlace) {
        if (isCancelled()) return;

        if(userPlace != null && this.listener != null)this.listener.onUserPlaceRecognized(userPlace);
    }

    public interface Listner {
        void onUserPlaceRecognized(UserPlace userPlace);
    }
}
