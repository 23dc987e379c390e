/*
 * Wraps MyAccountAuthenticationEmailFragment with its lifecycle and view-binding wiring. onCreate
 * reads the arguments and registers for view notification. onCreateView supplies the email
 * authentication layout, and onViewCreated then triggers onViewChanged, which binds every view
 * field, attaches click handlers and finally calls baseAfterView and init. onDestroyView clears
 * all bound references. Several overridden UI methods are routed onto the main thread.
 * FragmentBuilder_ packs the two arguments into the Bundle that injectFragmentArguments_ later
 * reads back under the same keys.
 */
package fr.nornetor.views.acounts;

import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

import dagger.hilt.android.AndroidEntryPoint;

import fr.nornetor.R;
import fr.nornetor.core.utils.Dialogs;
import fr.nornetor.views.onboarding.OnboardingUserSettings;

import java.util.HashMap;
import java.util.Map;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@AndroidEntryPoint()
public final class MyAccountAuthenticationEmailFragment_ extends Hilt_MyAccountAuthenticationEmailFragment_ implements HasViews, OnViewChangedListener {

  /**
   * Collects the listeners registered during init_, so that onViewCreated can tell them once the
   * layout exists.
   */
  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public final Map<Class<?>, Object> beans_ = new HashMap<>();

  public View contentView_;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // registerOnViewChangedListener in init_ attaches to whichever notifier is current, so this
    // fragment's notifier must be installed first. The previous one is restored after
    // super.onCreate so other components keep their own.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    init_(savedInstanceState);
    super.onCreate(savedInstanceState);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    // This returns null before onCreateView and after onDestroyView. Lookups made then yield null
    // fields, and the null guards in onViewChanged skip their listeners.
    return contentView_ == null ? null : contentView_.findViewById(id);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
      Bundle savedInstanceState) {
    // A view returned by the parent class takes priority. The bundled layout is inflated only when
    // the parent returns null, with attachToRoot false because the fragment manager attaches it.
    contentView_ = super.onCreateView(inflater, container, savedInstanceState);
    if (contentView_ == null) {
      contentView_ = inflater.inflate(R.layout.frg_my_account_authentication_email, container, false);
    }
    return contentView_;
  }

  @Override
  public void onDestroyView() {
    // Every bound view reference is cleared after the parent's teardown, so none outlives the
    // view. Any view field added to onViewChanged must also be nulled here.
    super.onDestroyView();
    contentView_ = null;
    this.tlbAuthenticationEmail = null;
    this.tlbAuthenticationEmailTitle = null;
    this.layEmail = null;
    this.edtEmail = null;
    this.imgEmailValid = null;
    this.txtErrorEmailFormat = null;
    this.layPassword = null;
    this.edtPassword = null;
    this.imgPasswordSee = null;
    this.imgPasswordValid = null;
    this.txtErrorPasswordFormat = null;
    this.txtErrorCredentials = null;
    this.txtForgotPassword = null;
    this.layPasswordFormat = null;
    this.imgPasswordUpperCase = null;
    this.imgPasswordLowerCase = null;
    this.imgPasswordSpecialCharacter = null;
    this.imgPasswordDigit = null;
    this.layTermsPrivacyPolicy = null;
    this.ckbAllowTerms = null;
    this.ckbAllowPrivacyPolicy = null;
    this.btnValidate = null;
  }

  public final void init_(Bundle savedInstanceState) {
    // Registration comes before reading the arguments, and both happen before the view exists.
    // This means authenticationType and onboardingUserSettings are set by the time init runs.
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    injectFragmentArguments_();
    // Without this, onCreateOptionsMenu below would not be called for this fragment.
    setHasOptionsMenu(true);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // This call runs after the parent's onViewCreated, so the parent has finished with the view
    // before onViewChanged binds fields from contentView_.
    onViewChangedNotifier_.notifyViewChanged(this);
  }

  public static FragmentBuilder_ builder() {
    return new FragmentBuilder_();
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    // Each cast must match the widget type in the layout, or binding throws ClassCastException. An
    // id absent from the layout leaves its field null.
    tlbAuthenticationEmail = (Toolbar) hasViews.internalFindViewById(R.id.tlbAuthenticationEmail);
    tlbAuthenticationEmailTitle = (TextView) hasViews.internalFindViewById(R.id.tlbAuthenticationEmailTitle);
    layEmail = (ConstraintLayout) hasViews.internalFindViewById(R.id.layEmail);
    edtEmail = (EditText) hasViews.internalFindViewById(R.id.edtEmail);
    imgEmailValid = (ImageView) hasViews.internalFindViewById(R.id.imgEmailValid);
    txtErrorEmailFormat = (TextView) hasViews.internalFindViewById(R.id.txtErrorEmailFormat);
    layPassword = (ConstraintLayout) hasViews.internalFindViewById(R.id.layPassword);
    edtPassword = (EditText) hasViews.internalFindViewById(R.id.edtPassword);
    imgPasswordSee = (ImageView) hasViews.internalFindViewById(R.id.imgPasswordSee);
    imgPasswordValid = (ImageView) hasViews.internalFindViewById(R.id.imgPasswordValid);
    txtErrorPasswordFormat = (TextView) hasViews.internalFindViewById(R.id.txtErrorPasswordFormat);
    txtErrorCredentials = (TextView) hasViews.internalFindViewById(R.id.txtErrorCredentials);
    txtForgotPassword = (TextView) hasViews.internalFindViewById(R.id.txtForgotPassword);
    layPasswordFormat = (ConstraintLayout) hasViews.internalFindViewById(R.id.layPasswordFormat);
    imgPasswordUpperCase = (ImageView) hasViews.internalFindViewById(R.id.imgPasswordUpperCase);
    imgPasswordLowerCase = (ImageView) hasViews.internalFindViewById(R.id.imgPasswordLowerCase);
    imgPasswordSpecialCharacter = (ImageView) hasViews.internalFindViewById(R.id.imgPasswordSpecialCharacter);
    imgPasswordDigit = (ImageView) hasViews.internalFindViewById(R.id.imgPasswordDigit);
    layTermsPrivacyPolicy = (ConstraintLayout) hasViews.internalFindViewById(R.id.layTermsPrivacyPolicy);
    ckbAllowTerms = (CheckBox) hasViews.internalFindViewById(R.id.ckbAllowTerms);
    ckbAllowPrivacyPolicy = (CheckBox) hasViews.internalFindViewById(R.id.ckbAllowPrivacyPolicy);
    btnValidate = (MaterialButton) hasViews.internalFindViewById(R.id.btnValidate);
    // These three views are used only for clicks, so they stay local instead of becoming fields.
    View viewImgEmailErase = hasViews.internalFindViewById(R.id.imgEmailErase);
    View viewTxtTerms = hasViews.internalFindViewById(R.id.txtTerms);
    View viewTxtPrivacyPolicy = hasViews.internalFindViewById(R.id.txtPrivacyPolicy);
    // Each listener is attached only when its view was found. The fragment therefore tolerates a
    // layout that lacks any of these ids.
    if (viewImgEmailErase != null) {
      viewImgEmailErase.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MyAccountAuthenticationEmailFragment_.this.eraseEmail();
        }
      });
    }
    if (imgPasswordSee != null) {
      imgPasswordSee.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MyAccountAuthenticationEmailFragment_.this.seePassword();
        }
      });
    }
    if (txtForgotPassword != null) {
      txtForgotPassword.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MyAccountAuthenticationEmailFragment_.this.forgotPassword();
        }
      });
    }
    // Both checkboxes route to the same checkAllow, so one handler re-evaluates the two consents
    // together.
    if (ckbAllowTerms != null) {
      ckbAllowTerms.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MyAccountAuthenticationEmailFragment_.this.checkAllow();
        }
      });
    }
    if (ckbAllowPrivacyPolicy != null) {
      ckbAllowPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MyAccountAuthenticationEmailFragment_.this.checkAllow();
        }
      });
    }
    if (btnValidate != null) {
      btnValidate.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MyAccountAuthenticationEmailFragment_.this.validate();
        }
      });
    }
    if (viewTxtTerms != null) {
      viewTxtTerms.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MyAccountAuthenticationEmailFragment_.this.showTerms();
        }
      });
    }
    if (viewTxtPrivacyPolicy != null) {
      viewTxtPrivacyPolicy.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          MyAccountAuthenticationEmailFragment_.this.showPrivacyPolicy();
        }
      });
    }
    // These calls run last, after every field is bound and every listener is set, so both can rely
    // on non-null views that exist in the layout. The base hook runs before the fragment's own.
    baseAfterView();
    init();
  }

  public final void injectFragmentArguments_() {
    // A missing key leaves the field at its current value, and null arguments skip both reads. The
    // keys must match those written in FragmentBuilder_.
    Bundle args_ = getArguments();
    if (args_ != null) {
      if (args_.containsKey("extra_authentication_type")) {
        // A stored value of a different type throws ClassCastException here.
        authenticationType = (MyAccountAuthenticationFragment.AuthenticationType) args_.getSerializable("extra_authentication_type");
      }
      if (args_.containsKey("extra_onboarding_settings")) {
        onboardingUserSettings = (OnboardingUserSettings) args_.getSerializable("extra_onboarding_settings");
      }
    }
  }

  @Override
  public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
    // The empty menu is inflated before the parent gets its turn to add items.
    menuInflater.inflate(R.menu.menu_empty, menu);
    super.onCreateOptionsMenu(menu, menuInflater);
  }

  @Override
  public void showWaiter(final Dialogs.DialogCancelListener cancelListener) {
    // On the main thread the parent is called synchronously. From any other thread the call is
    // posted with no delay. A detached fragment (getActivity() null) skips the waiter.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      if (getActivity() != null) {
        super.showWaiter(cancelListener);
      }
      return;
    }
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        // The attachment is checked again inside the task, because the fragment can detach between
        // posting and running.
        if (getActivity() != null) {
          MyAccountAuthenticationEmailFragment_.super.showWaiter(cancelListener);
        }
      }
    }, 0);
  }

  @Override
  public void hideWaiter() {
    // Unlike showWaiter, there is no attachment check here, so the parent's hideWaiter runs even
    // while the fragment is detached.
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.hideWaiter();
      return;
    }
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        MyAccountAuthenticationEmailFragment_.super.hideWaiter();
      }
    }, 0);
  }

  @Override
  public void hideKeyboard() {
    // This call is always posted with a 100 ms delay, even from the main thread, so the keyboard
    // never hides synchronously within the caller.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        MyAccountAuthenticationEmailFragment_.super.hideKeyboard();
      }
    }, 100);
  }

  @Override
  public void showAccountExists() {
    // This task is posted even when already on the main thread, so it runs after the current
    // message finishes rather than inline.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        MyAccountAuthenticationEmailFragment_.super.showAccountExists();
      }
    }, 0);
  }

  @Override
  public void showBadCredentials() {
    // As with showAccountExists, the call is always deferred through the executor, never run
    // inline.
    UiThreadExecutor.runTask("", new Runnable() {
      @Override
      public void run() {
        MyAccountAuthenticationEmailFragment_.super.showBadCredentials();
      }
    }, 0);
  }

  /**
   * Builds fragments through the chained setters below. build returns the parent type but
   * instantiates this subclass, so the lifecycle hooks above take effect.
   */
  public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, MyAccountAuthenticationEmailFragment> {
    @Override
    public MyAccountAuthenticationEmailFragment build() {
      MyAccountAuthenticationEmailFragment_ fragment_ = new MyAccountAuthenticationEmailFragment_();
      // The arguments are set before the fragment is returned, so injectFragmentArguments_ finds
      // them in onCreate.
      fragment_.setArguments(args);
      return fragment_;
    }

    public FragmentBuilder_ authenticationType(
        MyAccountAuthenticationFragment.AuthenticationType authenticationType) {
      // This key must match the one read in injectFragmentArguments_, or the value is silently
      // ignored.
      args.putSerializable("extra_authentication_type", authenticationType);
      return this;
    }

    public FragmentBuilder_ onboardingUserSettings(OnboardingUserSettings onboardingUserSettings) {
      args.putSerializable("extra_onboarding_settings", onboardingUserSettings);
      return this;
    }
  }
}
