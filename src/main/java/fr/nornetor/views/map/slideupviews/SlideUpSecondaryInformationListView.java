/*
 * Shows a vertical list of rows, each with an icon, a title, an optional link marker and an
 * optional click callback, built from the slideUpSecondaryInformations list. addDates, addPhone,
 * addWebsite and addEmail each append at most one entry and then call display, while
 * addSecondaryInformation only appends. display hides the whole view when the list is empty;
 * otherwise it removes the old rows and inflates one row per entry, tagging each row with its list
 * index so the shared click listener can find that entry's callback. Entries stay in the list
 * across display calls until clear or reset empties it.
 */
package fr.nornetor.views.map.slideupviews;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.utils.DateTimes;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.core.utils.toasts.ToastManager;
import fr.nornetor.views.map.slideupviews.models.SlideUpSecondaryInformation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * SlideUp Secondary information list view
 */
@AndroidEntryPoint
public class SlideUpSecondaryInformationListView extends Hilt_SlideUpSecondaryInformationListView {

    /**
     * Stays null until the subclass binds it in onViewChanged; until then display returns without
     * drawing, but entries added before that are kept and drawn when init runs.
     */
    protected LinearLayout laySecondaryInformations;

    //region Member variables

    public final Context context;
    /**
     * Row order follows this list, and each entry's index here is the tag given to its row.
     */
    public final List<SlideUpSecondaryInformation> slideUpSecondaryInformations = new ArrayList<>();

    @Inject
    protected ToastManager toastManager;

    public final View.OnClickListener onClickListener = v -> {
        // The tag is the Integer index set in display. The size check skips rows left over after
        // the list shrank: clear empties the list, but display then returns before removeAllViews,
        // so the old rows remain attached.
        int position = (int) v.getTag();
        if (slideUpSecondaryInformations != null && position < slideUpSecondaryInformations.size()) {
            SlideUpSecondaryInformation.Callback callback = slideUpSecondaryInformations.get(position).callback;
            // Verify that a callback has been set
            if (callback != null) {
                // Entries may have no callback; their rows still receive clicks, but nothing
                // happens.
                callback.onInformationClicked();
            }
        }
    };

    //endregion Member variables

    //region Constructor

    /**
     * Constructor
     * @param context
     */
    public SlideUpSecondaryInformationListView(Context context) {
        super(context);
        // Kept for resolving the colour resource ids in display; row inflation uses uiContext
        // instead.
        this.context = context;
    }

    /**
     * Constructor
     * @param context
     * @param attrs
     */
    public SlideUpSecondaryInformationListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    /**
     * Constructor
     * @param context
     * @param attrs
     * @param defStyle
     */
    public SlideUpSecondaryInformationListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
    }

    //endregion

    //region Initializations

    public void init() {
        if (isInEditMode()) {
            return;
        }
        display();
    }

    public void display() {
        if (laySecondaryInformations == null) {
            return;
        }
        if (slideUpSecondaryInformations == null || slideUpSecondaryInformations.isEmpty()) {
            // Only the visibility changes here; any rows already present stay attached, just
            // hidden.
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        // Every call rebuilds all rows, so addPhone followed by addEmail shows one row and then
        // two, never three.
        laySecondaryInformations.removeAllViews();
        int position = 0;

        for (SlideUpSecondaryInformation secondaryInformation : slideUpSecondaryInformations) {
            // Inflated without a parent, so each row is a fresh view and gets its layout params
            // when addView attaches it.
            @SuppressLint("InflateParams") View rowView = LayoutInflater.from(uiContext).inflate(R.layout.view_slideup_secondary_information_item, null);
            TextView txtTitle = rowView.findViewById(R.id.txtTitle);
            ImageView imgIcon = rowView.findViewById(R.id.imgIcon);
            ImageView imgLink = rowView.findViewById(R.id.imglink);

            imgIcon.setImageResource(secondaryInformation.icon);
            imgIcon.setColorFilter(ContextCompat.getColor(context, secondaryInformation.iconTintId));
            txtTitle.setText(secondaryInformation.title);
            txtTitle.setTextColor(ContextCompat.getColor(context, secondaryInformation.titleColorId));

            // Index 0 for the first entry, 1 for the next, matching positions in
            // slideUpSecondaryInformations as read back by onClickListener.
            rowView.setTag(position);
            rowView.setOnClickListener(onClickListener);

            // The link icon is only ever made visible here; since every row is newly inflated,
            // non-link rows keep the layout's own setting for it.
            if (secondaryInformation.isLink) {
                imgLink.setVisibility(VISIBLE);
            }
            laySecondaryInformations.addView(rowView);
            position++;
        }
    }

    //endregion Initializations

    //region Public methods

    /**
     * Clear list of secondary informations
     */
    public void clear() {
        slideUpSecondaryInformations.clear();
        display();
    }

    /**
     * Add dates to secondary input
     * @param startDate
     * @param endDate
     * @param callback
     */
    public void addDates(DateTime startDate, DateTime endDate, SlideUpSecondaryInformation.Callback callback) {
        // Stays null only when startDate is null, and in that case no row is added.
        String dateText = null;

        // Start date was set
        if (startDate != null) {
            // Start date
            dateText = DateTimes.simpleFormat(startDate, "dd MMM");

            // End date was set
            if (endDate != null) {
                // End date
                String endDateDateText = DateTimes.simpleFormat(endDate, "dd MMM");

                // Start and end dates are not on the same day
                if (!DateTimes.isSameDay(startDate, endDate)) {
                    // Start and end on the same day show only the start's "dd MMM" text. On
                    // different days the two parts are joined with the from and to strings, and
                    // when the years differ each part also gets its year appended.
                    if (!DateTimes.isSameYear(startDate, endDate)) {
                        dateText = appContext.getString(R.string.common_date_from, dateText) + " " + startDate.getYear() + " " + appContext.getString(R.string.common_date_to, endDateDateText) + " " + endDate.getYear();
                    } else {
                        dateText = appContext.getString(R.string.common_date_from, dateText) + " " + appContext.getString(R.string.common_date_to, endDateDateText);
                    }
                }
            }

            // A date row is added whenever startDate is set, even when endDate is null.
            addSecondaryInformation(R.drawable.ic_calendar,
                    R.color.primary_very_dark_gray,
                    dateText,
                    R.color.primary_very_dark_gray,
                    false,
                    callback);
        }
        // Called even when nothing was added, so an empty list still hides the view.
        display();
    }

    /**
     * Add phone to secondary input
     * @param phone
     * @param callback
     */
    public void addPhone(String phone, SlideUpSecondaryInformation.Callback callback) {
        // Null or empty input adds nothing, but display still runs afterwards.
        if(!Strings.isNullOrEmpty(phone)) {
            addSecondaryInformation(R.drawable.ic_phone,
                    R.color.primary_main_blue,
                    phone,
                    R.color.primary_very_dark_gray,
                    false,
                    callback);
        }
        display();
    }

    /**
     * Add link to secondary input
     * @param link
     * @param callback
     */
    public void addWebsite(String link, SlideUpSecondaryInformation.Callback callback) {
        if(!Strings.isNullOrEmpty(link)) {
            // The only add method that sets isLink to true, so website rows are the only ones
            // showing the link icon.
            addSecondaryInformation(R.drawable.ic_website,
                    R.color.primary_main_blue,
                    link,
                    R.color.primary_very_dark_gray,
                    true,
                    callback);
        }
        display();
    }

    /**
     * Add email to secondary input
     * @param email
     * @param callback
     */
    public void addEmail(String email, SlideUpSecondaryInformation.Callback callback) {
        if(!Strings.isNullOrEmpty(email)) {
            addSecondaryInformation(R.drawable.ic_mail,
                    R.color.primary_main_blue,
                    email,
                    R.color.primary_very_dark_gray,
                    false,
                    callback);
        }
        display();
    }

    /**
     * Add secondary information
     * @param iconId
     * @param iconTintId
     * @param title
     * @param titleColorId
     * @param isLink
     * @param callback
     */
    public void addSecondaryInformation(int iconId, int iconTintId, String title, int titleColorId, Boolean isLink, SlideUpSecondaryInformation.Callback callback) {
        SlideUpSecondaryInformation slideUpSecondaryInformation = new SlideUpSecondaryInformation(iconId, iconTintId, title, titleColorId, isLink, callback);
        // Does not redraw; the rows only change when display runs next.
        slideUpSecondaryInformations.add(slideUpSecondaryInformation);
    }

    /**
     * Unlike clear, this does not call display, so the visibility stays as it was while the rows
     * are removed directly.
     */
    public void reset() {
        // Clean datas
        slideUpSecondaryInformations.clear();

        // Remove all views of layout
        if (laySecondaryInformations != null) {
            laySecondaryInformations.removeAllViews();
        }
    }

    //endregion
}
