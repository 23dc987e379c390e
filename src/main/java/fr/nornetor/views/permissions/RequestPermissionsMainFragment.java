/*
 * Full-screen fragment that pages through the permissions still missing, one
 * RequestPermissionPageFragment per page in a ViewPager. Each resume recomputes the missing list
 * from requestPermissions, so permissions granted in the meantime drop out, and the fragment
 * closes itself when none remain. Pages report skips through notNow(), which moves to the next
 * page or closes after the last one. Closing calls the optional cancel listener and posts a bus
 * event to pop the fragment.
 */
package fr.nornetor.views.permissions;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.app.ActivityCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.core.account.repositories.AccountRepository;
import fr.nornetor.core.utils.BatteryOptimisationUtils;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.core.utils.permissions.PermissionsUtils;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.common.ActionBarOverlayed;
import fr.nornetor.views.common.NoActionBar;
import fr.nornetor.views.events.PopFragmentEvent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import javax.inject.Inject;

@AndroidEntryPoint
public class RequestPermissionsMainFragment extends Hilt_RequestPermissionsMainFragment implements ActionBarOverlayed, NoActionBar, RequestPermissionActionListener {

    protected ViewPager viewPager;
    /**
     * Must be non-null before onResume, since init() builds a set from it.
     */
    protected ArrayList<String> requestPermissions;
    /**
     * Rebuilt on each init(); its order follows the HashSet, not the order of requestPermissions.
     */
    protected ArrayList<String> missingPermissions;

    @Inject
    protected AccountRepository accountRepository;

    @Inject
    protected SharedPreferencesRepository prefs;

    public interface OnCancelListener {
        void onCancel();
    }

    protected OnCancelListener onCancelListener;

    /**
     * Creates one page view per missing permission string. Pages are plain views, so
     * isViewFromObject matches them by identity.
     */
    public static class PermissionsPagerAdapter extends PagerAdapter {

        public final Context context;
        /**
         * Holds the list it was given; init() builds a new list and a new adapter each time.
         */
        public final ArrayList missingPermissions;
        public final RequestPermissionActionListener listener;

        public PermissionsPagerAdapter(Context context, ArrayList<String> missingPermissions,
                                       RequestPermissionActionListener listener) {
            this.context = context;
            this.listener = listener;
            this.missingPermissions = missingPermissions;
        }

        @Override
        public int getCount() {
            return missingPermissions.size();
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            String permission = (String) missingPermissions.get(position);
            // A new page is built for each position. setMissingPermission throws for a string that
            // has no Permission entry, such as ACCESS_COARSE_LOCATION, which is why init() strips
            // it.
            RequestPermissionPageFragment view = RequestPermissionPageFragment_.build(context);
            view.setRequestPermissionActionListener(listener);
            view.setMissingPermission(permission);
            collection.addView(view);
            return view;
        }

        @Override
        public void destroyItem(View collection, int position, Object view) {
            ((ViewPager) collection).removeView((View) view);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }
    }

    public RequestPermissionsMainFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public void init() {
        // Without appContext the grant checks below cannot run, so the fragment closes at once.
        if(appContext == null) {
            dismiss();
            return;
        }

        // The set removes duplicates. Coarse location is removed because the fine location page
        // already requests it and Permission has no entry for it.
        HashSet<String> manualPatch = new HashSet<>(requestPermissions);
        manualPatch.remove(Manifest.permission.ACCESS_COARSE_LOCATION); // part of ACCESS_FINE_LOCATION permission group

        missingPermissions = new ArrayList<>(manualPatch);
        for (Iterator<String> iterator = missingPermissions.iterator(); iterator.hasNext(); ) {
            String permission = iterator.next();
            // Battery optimisation exemption is not a runtime grant, so it is checked through
            // BatteryOptimisationUtils instead of PermissionsUtils.
            if(permission.contentEquals(Manifest.permission.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS)) {
                //special case
                if(BatteryOptimisationUtils.isIgnoringBatteryOptimizations(appContext)) {
                    iterator.remove();
                }
            }
            else {
                if (PermissionsUtils.hasPermissions(appContext, permission)) {
                    iterator.remove();
                }
            }
        }

        // Example: requesting fine, coarse and battery with only fine granted and no exemption
        // leaves [REQUEST_IGNORE_BATTERY_OPTIMIZATIONS], which shows one page.
        if(!missingPermissions.isEmpty()) {
            viewPager.setAdapter(new PermissionsPagerAdapter(getActivity(), missingPermissions, this));
        }
        else {
            // permissions already all granted
            dismiss();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running init() on every resume picks up grants made in system dialogs or settings while
        // the fragment was paused.
        init();
    }

    public void setOnCancelListener(OnCancelListener onCancelListener) {
        this.onCancelListener = onCancelListener;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // check permission result
        for(int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            int result = grantResults[i];

            // grantResults[i] is the result for permissions[i]; only denials lead to any action.
            if(result == PackageManager.PERMISSION_DENIED) {
                if(!ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), permission)) {
                    // denied with "never ask again": the user has to enable it manually
                    Dialogs.notifyManualPermissionEnablingNeeded(uiContext);
                }
            }
        }
    }

    @Override
    public void notNow() {
        // With 3 pages, a skip on index 0 or 1 moves forward, while a skip on index 2 closes the
        // fragment.
        if(viewPager.getCurrentItem() < missingPermissions.size() - 1) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
        }
        else {
            dismiss();
        }
    }


    public void dismiss() {
        // The cancel listener runs on every close, whether pages were skipped or everything was
        // already granted.
        if(onCancelListener != null) {
            onCancelListener.onCancel();
        }
        bus.post(new PopFragmentEvent());
    }
}
