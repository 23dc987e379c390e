/*
 * Sets up the permissions screen fragment: it supplies the frg_permissions_main layout, reads the
 * permission list from the fragment arguments, binds viewPager and makes sure waiter dialogs are
 * shown and dismissed on the main thread. During onCreate it registers itself on its own notifier
 * and reads the arguments. When onViewCreated fires that notifier, onViewChanged binds viewPager
 * and then runs baseAfterView and init. FragmentBuilder_ puts the list under the same
 * "extra_permission_list" key that injectFragmentArguments_ reads back.
 */
package fr.nornetor.views.permissions;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class RequestPermissionsMainFragment_
    extends Hilt_RequestPermissionsMainFragment_
    implements HasViews, OnViewChangedListener {

  /**
   * Notifier owned by this instance: init_ registers the fragment on it, and onViewCreated fires
   * it to trigger onViewChanged.
   */
  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
  public View contentView_;
  public final Map<Class<?>, Object> beans_ = new HashMap<>();

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // replaceNotifier installs this instance's notifier as the static current one and returns the
    // previous one, so the registration inside init_ lands here. Restoring it afterwards leaves
    // the static slot as it was for other objects. Because init_ runs first, requestPermissions is
    // already set when super.onCreate runs.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // Returns null before onCreateView has run and again after onDestroyView has cleared the view,
    // so onViewChanged then gets a null viewPager.
    if (contentView_ == null) {
      return null;
    }
    return ((T) contentView_.findViewById(id));
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // A view from the superclass takes priority, and the layout is inflated only as a fallback.
    // attachToRoot is false because the fragment framework adds the returned view to the container
    // itself.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.frg_permissions_main, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // Drops the view references so a fragment that outlives its view, for example on the back
    // stack, does not keep the destroyed hierarchy alive.
    super.onDestroyView();
    contentView_ = null;
    viewPager = null;
  }

  public final void init_(Bundle savedInstanceState) {
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // Runs after super so the view exists; this is what reaches onViewChanged.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static RequestPermissionsMainFragment_.FragmentBuilder_ builder() {
    return new RequestPermissionsMainFragment_.FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // viewPager is bound before baseAfterView and init so both can use it. It is null if the
    // layout has no viewPager id.
    viewPager = hasViews.internalFindViewById(R.id.viewPager);
    baseAfterView();
    init();
  }

  public final void injectFragmentArguments_() {
    Bundle args_ = getArguments();
    if (args_!= null) {
      // If the key is absent or the arguments are null, requestPermissions keeps its previous
      // value.
      if (args_.containsKey("extra_permission_list")) {
        requestPermissions = args_.getStringArrayList("extra_permission_list");
      }
    }
  }

  @Override
  public void showWaiter(Dialogs.DialogCancelListener cancelListener) {
    // On the main thread the call runs directly; from any other thread it is posted with no delay.
    // In both cases it is skipped when the fragment has no activity.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if ((getActivity()!= null)) {
        super.showWaiter(cancelListener);
      }
    } else {
      UiThreadExecutor.runTask("", new Runnable() {


        @Override
        public void run() {
          if ((getActivity()!= null)) {
            RequestPermissionsMainFragment_.super.showWaiter(cancelListener);
          }
        }
      }, 0);
    }
  }

  @Override
  public void dismiss() {
    // Always posted, even when called on the main thread, with a 500 ms delay, so the dismissal
    // happens at least half a second later. Unlike showWaiter, it does not check the activity.
    UiThreadExecutor.runTask("", new Runnable() {


      @Override
      public void run() {
        RequestPermissionsMainFragment_.super.dismiss();
      }
    }, 500);
  }

  /**
   * Builds the fragment with its arguments bundle filled in; set requestPermissions before calling
   * build.
   */
  public static class FragmentBuilder_
      extends FragmentBuilder<RequestPermissionsMainFragment_.FragmentBuilder_, RequestPermissionsMainFragment> {


    @Override
    public RequestPermissionsMainFragment build() {
      RequestPermissionsMainFragment_ fragment_ = new RequestPermissionsMainFragment_();
      fragment_.setArguments(args);
      return fragment_;
    }

    /**
     * Returns this so calls can be chained; a null list is stored as null under the key.
     */
    public RequestPermissionsMainFragment_.FragmentBuilder_ requestPermissions(ArrayList<String> requestPermissions) {
      args.putStringArrayList("extra_permission_list", requestPermissions);
      return this;
    }
  }
}
