/*
 * Lists the reviews that carry a text comment as stacked rows, with a title that shows how many
 * there are. setReviews sorts the given list in place with ReviewComparator and redraws it.
 * display builds one row per review whose comment is non-empty, using the adapter only to make row
 * views. reset empties the list and rows but leaves the title text and the rows layout's
 * visibility unchanged.
 */
package fr.nornetor.views.map.slideupviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.reports.Review;
import fr.nornetor.core.reports.comparators.ReviewComparator;
import fr.nornetor.core.utils.Strings;
import fr.nornetor.views.reports.adapters.ReviewListAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@AndroidEntryPoint
public class SlideUpReviewListView extends Hilt_SlideUpReviewListView {

  /**
   * Null until the layout is wired; display returns immediately while it is null.
   */
  protected LinearLayout layReviews;
  /**
   * Starts as an empty list rather than null, so display can call isEmpty before any reviews are
   * set.
   */
  public List<Review> reviews = new ArrayList<>();
  /**
   * Wired together with layReviews, so the non-null check on layReviews in display also covers
   * this field.
   */
  protected TextView txtNbComments;

  // =================================================================================================================
  public SlideUpReviewListView(Context context) {
    super(context);
  }

  // =================================================================================================================
  public SlideUpReviewListView(Context context, AttributeSet set) {
    super(context, set);
  }

  // =================================================================================================================
  public SlideUpReviewListView(Context context, AttributeSet set, int defStyle) {
    super(context, set, defStyle);
  }

  // =================================================================================================================
  public void init() {
    if (!this.isInEditMode()) {
      this.display();
    }
  }

  // =================================================================================================================
  public void display() {
    // Skips drawing before the views are wired; the reviews stay stored for the display call made
    // after wiring.
    if (this.layReviews == null) return;

    // Removes old rows so repeated calls do not stack duplicates.
    this.layReviews.removeAllViews();

    int nbReviewWitchComment = 0;//To display the number of review's text below the title
    ReviewListAdapter adapter = null;
    // An empty list hides the rows layout and leaves the count at 0. A non-empty list keeps the
    // layout visible even if no review has a comment.
    if (this.reviews.isEmpty()) {
      this.layReviews.setVisibility(GONE);
    } else {
      this.layReviews.setVisibility(VISIBLE);
      adapter = new ReviewListAdapter(this.uiContext, this.reviews);
      for (int i = 0; i < this.reviews.size(); i++) {
        // Reviews with a null or empty comment are skipped. For example, 3 reviews with one empty
        // comment give 2 rows and a count of 2.
        if(!Strings.isNullOrEmpty(this.reviews.get(i).getComment())){
          nbReviewWitchComment++;
          // Each row is built fresh with no recycled view, and the index passed is the review's
          // position in the full list, not its row number.
          this.layReviews.addView(adapter.getView(i, null, this.layReviews));
        }
      }
    }
    // The count is appended to the localized title in parentheses, as in "title (2)", and is
    // rewritten on every display.
    this.txtNbComments.setText(this.appContext.getString(R.string.report_review_comments_title) + " (" + nbReviewWitchComment + ")");
  }

  // =================================================================================================================
  public void setReviews(List<Review> reviews) {
    // The caller's list is kept by reference and sorted in place, so the caller sees the new
    // order. A null list makes Collections.sort throw.
    this.reviews = reviews;
    Collections.sort(reviews, new ReviewComparator());
    this.display();
  }

  // =================================================================================================================
  public void reset() {
    // A fresh empty list is assigned instead of clearing the old one, because the old one belongs
    // to the caller of setReviews.
    this.reviews = new ArrayList<>();
    if (this.layReviews != null) {
      this.layReviews.removeAllViews();
    }
  }
}
