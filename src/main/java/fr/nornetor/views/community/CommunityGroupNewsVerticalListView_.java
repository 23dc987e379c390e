/*
 * Inflates the news list layout into the view, binds its child views and keeps display() on the
 * main thread. Each constructor calls init_ to register the view with its own notifier.
 * onFinishInflate then inflates the layout once and fires that notifier, which calls
 * onViewChanged. That method looks up the RecyclerView and both TextViews, wires the "more" click
 * to displayMoreNews, and calls init() to draw the list.
 */
package fr.nornetor.views.community;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommunityGroupNewsVerticalListView_ extends CommunityGroupNewsVerticalListView implements HasViews, OnViewChangedListener {
  public boolean alreadyInflated_ = false;

  public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

  public CommunityGroupNewsVerticalListView_(Context context) {
    super(context);
    init_();
  }

  public CommunityGroupNewsVerticalListView_(Context context, AttributeSet attrs) {
    super(context, attrs);
    init_();
  }

  public CommunityGroupNewsVerticalListView_(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
    init_();
  }

  @Override
  public void onFinishInflate() {
    // The flag keeps a repeated onFinishInflate from inflating the layout a second time, which
    // would add duplicate child views.
    if (!alreadyInflated_) {
      alreadyInflated_ = true;
      LinearLayout.inflate(getContext(), R.layout.view_community_group_news_list, this);
      onViewChangedNotifier_.notifyViewChanged(this);
    }
    super.onFinishInflate();
  }

  public final void init_() {
    // The static register call attaches to whichever notifier is current, so this view's notifier
    // is swapped in first and the previous one restored afterwards.
    OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
    OnViewChangedNotifier.registerOnViewChangedListener(this);
    OnViewChangedNotifier.replaceNotifier(previousNotifier);
  }

  @Override
  public <T extends View> T internalFindViewById(int id) {
    return (T) findViewById(id);
  }

  @Override
  public void onViewChanged(HasViews hasViews) {
    lstCommunityGroupNews = (RecyclerView) hasViews.internalFindViewById(R.id.lstCommunityGroupNews);
    txtCommunityGroupNewsTitle = (TextView) hasViews.internalFindViewById(R.id.txtCommunityGroupNewsTitle);
    txtCommunityGroupNewsMore = (TextView) hasViews.internalFindViewById(R.id.txtCommunityGroupNewsMore);
    // The lookup returns null if the layout lacks this id; the view then gets no click handler.
    if (txtCommunityGroupNewsMore!=null) {
      txtCommunityGroupNewsMore.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
          CommunityGroupNewsVerticalListView_.this.displayMoreNews();
        }
      });
    }
    // Runs only after the three views are assigned, so display() finds them set.
    init();
  }

  @Override
  public void display() {
    if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
      super.display();
    } else {
      // Posted with an empty id and zero delay, so display() runs later on the main thread and the
      // caller does not wait for it.
      UiThreadExecutor.runTask("", new Runnable() {
        @Override
        public void run() {
          CommunityGroupNewsVerticalListView_.super.display();
        }
      }, 0L);
    }
  }
}
