/*
 * Adds AndroidAnnotations view binding and thread dispatch on top of the activity, and serves as
 * the entry point that Hilt injects. During onCreate the activity registers itself with its own
 * OnViewChangedNotifier. Each setContentView overload then fires that notifier, which calls
 * onViewChanged to copy the layout's views into the inherited fields and then run bind(). Most
 * Otto @Subscribe handlers and UI methods call the superclass directly when already on the main
 * thread and otherwise post the call to it, so events from background threads still touch views on
 * the UI thread. A few methods always post, some with a delay, and the nested IntentBuilder_
 * builds intents that start this activity.
 */
package fr.nornetor.views;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.app.ActivityCompat;

import com.squareup.otto.Subscribe;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.activitytracker.events.ShowGrantMissingUserTracePermissionsDialogEvent;
import fr.nornetor.views.common.VisibleBottomNavigationBar;
import fr.nornetor.views.common.adapters.MainBottomNavigationView;
import fr.nornetor.views.common.events.RequestPermissionEvent;
import fr.nornetor.views.events.ClearFragmentsEvent;
import fr.nornetor.views.events.EnableVoiceGuideEvent;
import fr.nornetor.views.events.HideActionBarEvent;
import fr.nornetor.views.events.KillAppEvent;
import fr.nornetor.views.events.OnBaseAppDataLoadedEvent;
import fr.nornetor.views.events.PopFragmentEvent;
import fr.nornetor.views.events.ReplaceActivityEvent;
import fr.nornetor.views.events.ReplaceRootFragmentEvent;
import fr.nornetor.views.events.RestartActivityEvent;
import fr.nornetor.views.events.SetActionBarAsOverlayEvent;
import fr.nornetor.views.events.ShowActionBarEvent;
import fr.nornetor.views.events.ShowActivityEvent;
import fr.nornetor.views.events.ShowCrispActivityEvent;
import fr.nornetor.views.events.ShowFragmentEvent;
import fr.nornetor.views.events.ShowMessageInfoEvent;
import fr.nornetor.views.events.ShowRootFragmentEvent;
import fr.nornetor.views.events.ShowRootPlusFragmentEvent;
import fr.nornetor.views.events.UnsetActionBarAsOverlayEvent;
import fr.nornetor.views.events.UserTraceRecordingStatusEvent;
import fr.nornetor.views.map.MapBaseDataLoadedView;
import fr.nornetor.views.map.events.ShowRecordViewEvent;
import fr.nornetor.views.reports.MessageInfoView;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.ActivityIntentBuilder;
import org.androidannotations.api.builder.PostActivityStarter;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint
public final class MainActivity_ extends Hilt_MainActivity_ implements HasViews, OnViewChangedListener {
   /**
    * Collects the listeners registered while it is the current notifier during onCreate;
    * setContentView notifies them with this activity as the view source.
    */
   public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
   public final Map beans_ = new HashMap();

   /**
    * The notifier swap must bracket init_ so that the registration inside it lands on this
    * activity's notifier and not on whichever notifier was current. The previous notifier is
    * restored before setContentView, which then notifies only onViewChangedNotifier_.
    */
   public void onCreate(Bundle savedInstanceState) {
      OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.onViewChangedNotifier_);
      this.init_(savedInstanceState);
      super.onCreate(savedInstanceState);
      OnViewChangedNotifier.replaceNotifier(previousNotifier);
      // Inflating the layout here triggers onViewChanged through the setContentView override, so
      // the view fields are bound only after super.onCreate has returned.
      this.setContentView(R.layout.act_main);
   }

   /**
    * Lookup used by onViewChanged through the HasViews interface; it returns null when the id is
    * not in the current content view.
    */
   public <T extends View> T internalFindViewById(int id) {
      return MainActivity_.this.findViewById(id);
   }

   public final void init_(Bundle savedInstanceState) {
      // Registers this activity on the notifier that is current at this moment, which onCreate has
      // set to onViewChangedNotifier_.
      OnViewChangedNotifier.registerOnViewChangedListener(this);
   }

   /**
    * All three overloads notify after the superclass has set the content, so onViewChanged runs
    * again and rebinds every view field each time the content view changes.
    */
   public void setContentView(int layoutResID) {
      super.setContentView(layoutResID);
      this.onViewChangedNotifier_.notifyViewChanged(this);
   }

   public void setContentView(View view, ViewGroup.LayoutParams params) {
      super.setContentView(view, params);
      this.onViewChangedNotifier_.notifyViewChanged(this);
   }

   public void setContentView(View view) {
      super.setContentView(view);
      this.onViewChangedNotifier_.notifyViewChanged(this);
   }

   /**
    * Starting point for building an intent that targets this activity, for example intent(context)
    * followed by a start call on the returned builder.
    */
   public static MainActivity_.IntentBuilder_ intent(Context context) {
      return new MainActivity_.IntentBuilder_(context);
   }

   /**
    * Fills the inherited view fields from the content view; an id missing from the layout leaves
    * its field null. bind() runs last so that it sees every field already assigned.
    */
   public void onViewChanged(HasViews hasViews) {
      this.acbToolbar = (Toolbar)hasViews.internalFindViewById(R.id.acbToolbar);
      this.acbToolbarTitle = (TextView)hasViews.internalFindViewById(R.id.acbToolbarTitle);
      this.viewBaseDataLoaded = (MapBaseDataLoadedView)hasViews.internalFindViewById(R.id.viewBaseDataLoaded);
      this.viewActionBarPadding = hasViews.internalFindViewById(R.id.viewActionBarPadding);
      this.layStartUpMenu = (ViewGroup)hasViews.internalFindViewById(R.id.layStartUpMenu);
      this.btvNavigationView = (MainBottomNavigationView)hasViews.internalFindViewById(R.id.btvNavigationView);
      this.laySnackbar = (CoordinatorLayout)hasViews.internalFindViewById(R.id.laySnackbar);
      this.viewMessageInfo = (MessageInfoView)hasViews.internalFindViewById(R.id.viewMessageInfo);
      this.bind();
   }

   /**
    * Inflates menu_empty before deferring to the superclass.
    */
   public boolean onCreateOptionsMenu(Menu menu) {
      this.getMenuInflater().inflate(R.menu.menu_empty, menu);
      return super.onCreateOptionsMenu(menu);
   }

   /**
    * The home (up) item is consumed here and routed to up(); any other item falls through to the
    * superclass.
    */
   public boolean onOptionsItemSelected(MenuItem item) {
      if (item.getItemId() == android.R.id.home) {
         this.up();
         return true;
      } else {
         return super.onOptionsItemSelected(item);
      }
   }

   /**
    * The superclass always sees the result first. Only request code 2011 additionally passes
    * resultCode to onTtsAvailabilityChecked.
    */
   public void onActivityResult(int requestCode, int resultCode, Intent data) {
      super.onActivityResult(requestCode, resultCode, data);
      if (requestCode == 2011) {
         this.onTtsAvailabilityChecked(resultCode);
      }

   }

   /**
    * Unlike most methods below, this always posts to the UI thread, even when called on it. The
    * superclass handling therefore runs after the current message finishes rather than inside the
    * caller.
    */
   public void handleIntent(final Intent intent) {
      UiThreadExecutor.runTask("", new Runnable() {
         public void run() {
            MainActivity_.super.handleIntent(intent);
         }
      }, 0L);
   }

   /**
    * Runs inline when the caller is on the main looper's thread. Otherwise it posts with zero
    * delay, so the call returns before the work happens and the caller cannot rely on the view
    * having changed.
    */
   public void showMainView(final MainActivity.MainView type) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.showMainView(type);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.showMainView(type);
            }
         }, 0L);
      }
   }

   /**
    * Same dispatch as showMainView; the enum value is captured by the runnable, so the posted call
    * uses the value passed in.
    */
   public void updateBottomNavigationViewSelection(final VisibleBottomNavigationBar.Type typeView) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.updateBottomNavigationViewSelection(typeView);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.updateBottomNavigationViewSelection(typeView);
            }
         }, 0L);
      }
   }

   /**
    * Always posted with a 500 ms delay, so the superclass call happens at least half a second
    * after this returns, and always on the UI thread.
    */
   public void displayStartUpMenu() {
      UiThreadExecutor.runTask("", new Runnable() {
         public void run() {
            MainActivity_.super.displayStartUpMenu();
         }
      }, 500L);
   }

   /**
    * Bus events can be posted from a thread other than the UI thread, so each handler from here on
    * checks for the main thread and posts otherwise. Either way the superclass method receives the
    * same event object.
    */
   @Subscribe
   public void popFragment(final PopFragmentEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.popFragment(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.popFragment(e);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void showCrispActivity(final ShowCrispActivityEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.showCrispActivity(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.showCrispActivity(e);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void showFragment(final ShowFragmentEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.showFragment(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.showFragment(e);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void replaceActivity(final ReplaceActivityEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.replaceActivity(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.replaceActivity(e);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void showRecordView(final ShowRecordViewEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.showRecordView(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.showRecordView(e);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void showActivity(final ShowActivityEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.showActivity(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.showActivity(e);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void replaceRootFragment(final ReplaceRootFragmentEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.replaceRootFragment(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.replaceRootFragment(e);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void showRootFragment(final ShowRootFragmentEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.showRootFragment(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.showRootFragment(e);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void showRootPlusFragment(final ShowRootPlusFragmentEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.showRootPlusFragment(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.showRootPlusFragment(e);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void clearFragments(final ClearFragmentsEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.clearFragments(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.clearFragments(e);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void hideActionBar(final HideActionBarEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.hideActionBar(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.hideActionBar(e);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void showActionBar(final ShowActionBarEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.showActionBar(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.showActionBar(e);
            }
         }, 0L);
      }
   }

   /**
    * Not a bus handler; the float is captured in the runnable, so the posted call applies the
    * value as it was at call time.
    */
   public void setActionBarAlpha(final float alpha) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.setActionBarAlpha(alpha);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.setActionBarAlpha(alpha);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void setActionBarAsOverlay(final SetActionBarAsOverlayEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.setActionBarAsOverlay(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.setActionBarAsOverlay(e);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void unsetActionBarAsOverlay(final UnsetActionBarAsOverlayEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.unsetActionBarAsOverlay(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.unsetActionBarAsOverlay(e);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void enableVoiceGuide(final EnableVoiceGuideEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.enableVoiceGuide(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.enableVoiceGuide(e);
            }
         }, 0L);
      }
   }

   /**
    * When posted, the superclass work happens only once the UI thread reaches the queued runnable,
    * so code after the post on the calling thread keeps running first.
    */
   @Subscribe
   public void killApp(final KillAppEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.killApp(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.killApp(e);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void displayBaseDataLoaded(final OnBaseAppDataLoadedEvent event) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.displayBaseDataLoaded(event);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.displayBaseDataLoaded(event);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void restartActivity(final RestartActivityEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.restartActivity(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.restartActivity(e);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void requestPermission(final RequestPermissionEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.requestPermission(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.requestPermission(e);
            }
         }, 0L);
      }
   }

   /**
    * Always posted with a 3000 ms delay regardless of the calling thread, so the superclass call
    * comes about three seconds after the event arrives.
    */
   @Subscribe
   public void showGrantMissingUserTracePermissionsDialog(final ShowGrantMissingUserTracePermissionsDialogEvent e) {
      UiThreadExecutor.runTask("", new Runnable() {
         public void run() {
            MainActivity_.super.showGrantMissingUserTracePermissionsDialog(e);
         }
      }, 3000L);
   }

   @Subscribe
   public void updateBottomBarRecordingStatus(final UserTraceRecordingStatusEvent e) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.updateBottomBarRecordingStatus(e);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.updateBottomBarRecordingStatus(e);
            }
         }, 0L);
      }
   }

   @Subscribe
   public void showMessageInfo(final ShowMessageInfoEvent event) {
      if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
         super.showMessageInfo(event);
      } else {
         UiThreadExecutor.runTask("", new Runnable() {
            public void run() {
               MainActivity_.super.showMessageInfo(event);
            }
         }, 0L);
      }
   }

   /**
    * Always posted and never run inline, so callers already on the UI thread see the update only
    * after their current work ends.
    */
   public void updateLogoAndUp() {
      UiThreadExecutor.runTask("", new Runnable() {
         public void run() {
            MainActivity_.super.updateLogoAndUp();
         }
      }, 0L);
   }

   /**
    * Holds the starting context and, when built from one, a platform or support fragment.
    * startForResult uses whichever fragment is set so that the result is delivered to that
    * fragment.
    */
   public static class IntentBuilder_ extends ActivityIntentBuilder<MainActivity_.IntentBuilder_> {
      /**
       * The matching constructor sets at most one of these two fields; both stay null when the
       * Context constructor is used.
       */
      public Fragment fragment_;
      public androidx.fragment.app.Fragment fragmentSupport_;

      public IntentBuilder_(Context context) {
         super(context, MainActivity_.class);
      }

      public IntentBuilder_(Fragment fragment) {
         // The fragment's current activity becomes the builder's context.
         super(fragment.getActivity(), MainActivity_.class);
         this.fragment_ = fragment;
      }

      public IntentBuilder_(androidx.fragment.app.Fragment fragment) {
         super(fragment.getActivity(), MainActivity_.class);
         this.fragmentSupport_ = fragment;
      }

      /**
       * Checks the support fragment first, then the platform fragment, then whether the context is
       * an Activity. A plain Context cannot receive results, so the last branch starts the
       * activity without a request code.
       */
      public PostActivityStarter startForResult(int requestCode) {
         if (this.fragmentSupport_ != null) {
            this.fragmentSupport_.startActivityForResult(this.intent, requestCode);
         } else if (this.fragment_ != null) {
            this.fragment_.startActivityForResult(this.intent, requestCode, this.lastOptions);
         } else if (this.context instanceof Activity) {
            ActivityCompat.startActivityForResult((Activity)this.context, this.intent, requestCode, this.lastOptions);
         } else {
            this.context.startActivity(this.intent, this.lastOptions);
         }

         // The returned starter wraps the builder's context, including when the start went through
         // a fragment.
         return new PostActivityStarter(this.context);
      }
   }
}
