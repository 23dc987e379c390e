/*
 * Wraps a single Review in a public field that receivers can read or reassign.
 */
package fr.nornetor.views.reports.events;

import fr.nornetor.core.reports.Review;

public class AddReviewSuccessEvent
{
  public Review review;
  
  public AddReviewSuccessEvent(Review review)
  {
    this.review = review;
  }
}
