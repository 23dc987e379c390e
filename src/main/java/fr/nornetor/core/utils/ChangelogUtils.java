/*
 * Decides when to show the changelog and shows it in a Material dialog built from bundled HTML
 * assets. shouldShowChangeLog and displayCurrentVersion share two preference keys:
 * application_first_install and a per-version changelog_<version> flag. displayCurrentVersion sets
 * the version flag after showing, so the check then returns false for that version. showChangeLog
 * loads the HTML, substitutes the title color, resolves inline images from drawable resources at
 * their declared sizes, and converts the result to styled text for the dialog's text view.
 */
package fr.nornetor.core.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;

import fr.nornetor.R;
import fr.nornetor.core.common.AppFeature;
import fr.nornetor.core.utils.prefs.SharedPreferencesRepository;
import fr.nornetor.views.common.AppThemeUtils;

import java.io.IOException;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Class to display the changelog
 */
public class ChangelogUtils
{
    /**
     * Check if changelog popup should be displayed
     */
    static public boolean shouldShowChangeLog(Context context, SharedPreferencesRepository sharedPreferencesRepository)
    {
        // if no install flag, then don't show
        if (sharedPreferencesRepository.getBoolean("application_first_install") == false)
        {
            return false;
        }
        // show changelog popup only when the startup popup is not available
        boolean isMainPopupAvailable = AppFeature.INCENTIVE_STARTUP_POPUP.isAvailable(context);

        if (isMainPopupAvailable)
        {
            return false;
        }

        // show it if not displayed
        boolean shouldShow = !sharedPreferencesRepository.getBoolean("changelog_" + AppUtils.getVersion(context));
        // The flag is keyed by app version, so a new version makes the check true again until that
        // version's changelog is shown.
        return shouldShow;
    }

    static public void displayCurrentVersion(Activity activity, SharedPreferencesRepository sharedPreferencesRepository)
    {
        // Shows only the current version's notes; setting both flags afterwards makes the next
        // shouldShowChangeLog call false for this version.
        showChangeLog(activity, false);
        sharedPreferencesRepository.editBoolean("application_first_install", true);
        sharedPreferencesRepository.editBoolean("changelog_" + AppUtils.getVersion(activity), true);
    }

    static public void displayAllVersions(Context context)
    {
        showChangeLog(context, true);
    }

    /**
     * @param context  The context showing the dialog
     * @param fullLogs If true, display the whole changelog. If false, only display last version changelog
     */
    static public void showChangeLog(final Context context, boolean fullLogs)
    {
        // A null context makes the call a silent no-op.
        if (context == null)
        {
            return;
        }

        String content;

        try
        {
            content = Assets.getAsString(context, "html/changelog_current_version.html");
            if (fullLogs)
            {
                content += Assets.getAsString(context, "html/changelog_all_time.html");
            }

            MaterialDialog dialog = new MaterialDialog.Builder(context)
                    .customView(R.layout.dlg_changelog, true)
                    .title(context.getString(R.string.support_changelog_title))
                    .theme(AppThemeUtils.isSystemDarkMode(context) ? Theme.DARK : Theme.LIGHT)
                    .positiveText(R.string.common_action_close)
                    .positiveColor(ContextCompat.getColor(context, R.color.dialogs_positive_text))
                    .build();
            // The text view comes from the dlg_changelog layout installed by customView, so this
            // lookup relies on that layout containing txtContent.
            TextView wv = (TextView) dialog.findViewById(R.id.txtContent);

            // get title color
            String colorTitleChangelogDialogModeDay = context.getResources().getString(R.color.dialogs_text_changelog_title);
            // The color resource text may carry an alpha byte. For "#ff3366cc" (9 characters),
            // "#ff" becomes "#" to give "#3366cc"; a 7-character value such as "#3366cc" is kept
            // as is.
            if (colorTitleChangelogDialogModeDay.length() > 7)
            {
                colorTitleChangelogDialogModeDay = colorTitleChangelogDialogModeDay.replace("#ff", "#");
            }

            // compute final html with title color
            String changelogContentHtml = content.replace("TITLE_COLOR", colorTitleChangelogDialogModeDay);

            // define image getter to determine which image is load with its size
            Html.ImageGetter imageGetter = new Html.ImageGetter()
            {
                @Override
                public Drawable getDrawable(String source)
                {
                    Drawable drawable;
                    // The img src is taken as the name of a drawable resource in the app package.
                    drawable = ContextCompat.getDrawable(context, context.getResources().getIdentifier(source, "drawable", context.getPackageName()));

                    // Two lookaheads find the img tag for this source whose width and height
                    // attributes, in either order, hold one to three digits. For <img src="logo"
                    // width="48" height="32"/>, the groups give 48 and 32.
                    String pattern = "<img(?=[^>]*src=\"" + source + "\")(?=[^>]*width=\"([0-9]{1,3})\")(?=[^>]*height=\"([0-9]{1,3})\")[^>]*/>";

                    Pattern r = Pattern.compile(pattern);

                    Matcher m = r.matcher(changelogContentHtml);

                    // Only the first matching tag is used, so an image repeated with different
                    // sizes takes the first size everywhere.
                    boolean find = m.find();

                    if (find)
                    {
                        int w = Integer.parseInt(m.group(1));
                        int h = Integer.parseInt(m.group(2));

                        drawable.setBounds(0, 0, w, h);
                    }
                    else
                    {
                        // Without a declared size, the drawable keeps its intrinsic dimensions.
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    }

                    return drawable;
                }
            };

            // transform html to spanned and display it in a text view (provided by the dialog)
            Spanned spanned;

            // Below Android N only the older fromHtml overload exists; from N on, legacy mode is
            // requested explicitly.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N)
            {
                spanned = Html.fromHtml(changelogContentHtml, imageGetter, null);
            }
            else
            {
                spanned = Html.fromHtml(changelogContentHtml, Html.FROM_HTML_MODE_LEGACY, imageGetter, null);
            }

            wv.setText(spanned);
            // finally show the dialog
            dialog.show();
        }
        catch (IOException e)
        {
            ExceptionsHandler.handle(e);
        }
    }
}
