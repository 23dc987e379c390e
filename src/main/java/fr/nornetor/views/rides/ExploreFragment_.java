/*
 * Adds view handling to the explore hub. It inflates frg_explore when the base supplies no view,
 * binds the three hub buttons to goRides, goTravels and goMyTrips, and then calls baseAfterView.
 * Binding follows a fixed order: onCreate registers this fragment on its own notifier,
 * onCreateView stores the root in contentView_, and onViewCreated fires the notifier, which calls
 * onViewChanged. It also moves showWaiter onto the main thread and offers a builder that returns
 * the base type.
 */
package fr.nornetor.views.rides;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class ExploreFragment_
  extends Hilt_ExploreFragment_
  implements HasViews, OnViewChangedListener
{


  public View contentView_;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public final Map<Class<?> , Object> beans_ = new HashMap<Class<?> , Object>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The notifier is swapped in only around init_ and super.onCreate, so the registration lands
    // on this fragment's notifier; the previous notifier is then restored for whatever was being
    // set up outside.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // contentView_ is null before onCreateView and after onDestroyView, so lookups made then
    // return null instead of throwing.
    return (contentView_ == null)?null:((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.frg_explore, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Cleared so that later lookups cannot reach views of a destroyed layout.
    contentView_ = null;
  }

  public final void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static ExploreFragment_.FragmentBuilder_ builder() {
    return new ExploreFragment_.FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    View btnGoRides_ = hasViews.internalFindViewById(R.id.btnGoRides);
    View btnGoTravels_ = hasViews.internalFindViewById(R.id.btnGoTravels);
    View btnMyTravels_ = hasViews.internalFindViewById(R.id.btnMyTravels);
    // Each button id is optional: if the layout lacks it, no listener is set and no error is
    // raised.
    if (btnGoRides_ != null) {
      btnGoRides_.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ExploreFragment_.this.goRides();
        }
      });
    }
    if (btnGoTravels_!= null) {
      btnGoTravels_.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ExploreFragment_.this.goTravels();
        }
      });
    }
    if (btnMyTravels_ != null) {
      btnMyTravels_.setOnClickListener(new View.OnClickListener() {


        @Override
        public void onClick(View view) {
          ExploreFragment_.this.goMyTrips();
        }
      });
    }
    // Runs after all listeners are attached, once for each time the view is created.
    baseAfterView();
  }

  @Override
  public void showWaiter(final Dialogs.DialogCancelListener cancelLisetener) {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      // On the main thread the waiter is shown at once, but only while the fragment is attached to
      // an activity.
      if (getActivity() != null)
        super.showWaiter(cancelLisetener);
    } else {
      // Off the main thread the call is posted with no delay, and the activity check is repeated
      // when it runs because the fragment may have detached in the meantime.
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          if (getActivity() != null) {
            ExploreFragment_.super.showWaiter(cancelLisetener);
          }
        }

      }, 0);
    }
  }

  public static class FragmentBuilder_
      extends FragmentBuilder<ExploreFragment_.FragmentBuilder_, ExploreFragment>
  {


    @Override
    public ExploreFragment build() {
      // Each build makes a new instance carrying the builder's arguments; callers receive it typed
      // as ExploreFragment.
      ExploreFragment_ fragment_ = new ExploreFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }
  }
}
