/*
 * Shows a web page whose address comes from a string resource when the device is online; otherwise
 * it hides the web view and shows an offline message. A menu action records an analytics event and
 * starts an email. AboutFragment_ binds both view fields and then calls init() each time the view
 * is created, so init must never run before that binding.
 */
package fr.nornetor.views;

import android.os.Environment;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import fr.nornetor.App;
import fr.nornetor.R;
import fr.nornetor.core.utils.Analytics;
import fr.nornetor.core.utils.AppUtils;
import fr.nornetor.core.utils.Emails;
import fr.nornetor.core.utils.Internet;
import fr.nornetor.injects.base.BaseFragment;
import fr.nornetor.views.common.Titlable;

import javax.inject.Inject;

public class AboutFragment extends BaseFragment implements Titlable {

    @Inject
    public Analytics analytics;

    /**
     * Both are null until AboutFragment_ binds them, and null again after onDestroyView.
     */
    public WebView wbvAbout;
    public TextView txtInternetNotAvailable;


    public AboutFragment() {
        super();
    }


    @Override
    public String getTitle() {
        return appContext.getString(R.string.support_about_title);
    }

    @Override
    public void inject() {
        ((App) appContext).getDirectInjector().inject(this);
    }

    /////////////////////////////////////////////////////////////////
    //                       INITIALISATION                        //
    /////////////////////////////////////////////////////////////////

    public void init() {

        // Check if internet is here
        if (Internet.isAvailable(appContext)) {
            // Configure Webview
            wbvAbout.getSettings().setAppCacheMaxSize(1024 * 1024 * 256);
            // The size limit set just above is 1024*1024*256 = 268,435,456 bytes (256 MiB); the
            // cache directory is the external storage root plus Android/data/ and the package
            // name.
            wbvAbout.getSettings().setAppCachePath(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Android/data/" + AppUtils.getPackage(appContext));
            wbvAbout.getSettings().setAppCacheEnabled(true);
            // Cached copies are used even when stale; the network is used only when nothing is
            // cached.
            wbvAbout.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
            wbvAbout.setWebViewClient(new WebViewClient() {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Links open inside this WebView instead of leaving the app, and returning
                    // true marks the URL as handled.
                    view.loadUrl(url);
                    return true;
                }
            });

            wbvAbout.loadUrl(getResources().getString(R.string.url_about));
        } else {
            // Connectivity is checked once per view creation, so going online later does not load
            // the page until the view is rebuilt.
            txtInternetNotAvailable.setVisibility(View.VISIBLE);
            wbvAbout.setVisibility(View.GONE);
        }
    }

    /////////////////////////////////////////////////////////////////
    //                           ACTIONS                           //
    /////////////////////////////////////////////////////////////////


    public void sendFeedback() {
        analytics.menuClick("MenuSliderFeedback");
        Emails.send(uiContext, "feedback-android@support.example", "Nornetor Android", "");
    }
}
