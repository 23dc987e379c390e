/*
 * Inflates and binds CommunityGroupNewsCardView. Each constructor registers the view on its own
 * notifier. onFinishInflate inflates the card layout into the view once and fires that notifier.
 * onViewChanged then looks up the child views, attaches the click handlers and calls init, which
 * draws the card. hideLoader and display post calls made off the main thread to it and run
 * main-thread calls directly.
 */
package fr.nornetor.views.community;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import fr.nornetor.R;

import org.androidannotations.api.UiThreadExecutor;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CommunityGroupNewsCardView_ extends CommunityGroupNewsCardView
        implements HasViews, OnViewChangedListener {

	/**
	 * build calls onFinishInflate itself, so this flag stops a second call from inflating the
	 * layout again and duplicating the children.
	 */
	public boolean alreadyInflated_ = false;

	public final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	public CommunityGroupNewsCardView_(Context context) {
		super(context);
		init_();
	}

	public CommunityGroupNewsCardView_(Context context, AttributeSet attrs) {
		super(context, attrs);
		init_();
	}

	public CommunityGroupNewsCardView_(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init_();
	}

	/**
	 * Creates a card from code and inflates it at once, so its child views exist before it is
	 * returned.
	 */
	public static CommunityGroupNewsCardView build(Context context) {
		CommunityGroupNewsCardView_ instance = new CommunityGroupNewsCardView_(context);
		instance.onFinishInflate();
		return instance;
	}

	@Override
	public void onFinishInflate() {
		if (!alreadyInflated_) {
			alreadyInflated_ = true;
			// The layout's children are added to this view, and the notifier then starts binding
			// them.
			ViewGroup.inflate(getContext(), R.layout.view_community_group_news_card, this);
			onViewChangedNotifier_.notifyViewChanged(this);
		}
		super.onFinishInflate();
	}

	/**
	 * Swaps this instance's notifier in for the duration of registration, so this view is bound to
	 * onViewChangedNotifier_, then puts back the one that was active.
	 */
	public final void init_() {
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
		// Each lookup yields null when the layout lacks that id; display's null check on
		// txtCommunityGroupTitle relies on that.
		txtCommunityGroupTitle = (TextView) hasViews.internalFindViewById(R.id.txtCommunityGroupTitle);
		txtCommunityGroupNewsLastUpdate = (TextView) hasViews.internalFindViewById(R.id.txtCommunityGroupNewsLastUpdate);
		txtCommunityGroupNewsDescription = (TextView) hasViews.internalFindViewById(R.id.txtCommunityGroupNewsDescription);
		imgCommunityGroup = (ImageView) hasViews.internalFindViewById(R.id.imgCommunityGroup);
		imgCommunityGroupNews = (ImageView) hasViews.internalFindViewById(R.id.imgCommunityGroupNews);
		txtCommunityGroupNewsLink = (TextView) hasViews.internalFindViewById(R.id.txtCommunityGroupNewsLink);
		imgCommunityGroupNewsLink = (ImageView) hasViews.internalFindViewById(R.id.imgCommunityGroupNewsLink);
		grpCommunityGroupNewsLink = (Group) hasViews.internalFindViewById(R.id.grpCommunityGroupNewsLink);
		{
			// The news photo opens the full-screen viewer, and both the link icon and the link
			// label below call onLinkClick.
			View view = hasViews.internalFindViewById(R.id.imgCommunityGroupNews);
			if (view != null) {
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						CommunityGroupNewsCardView_.this.onCardClick();
					}

				});
			}
		}
		{
			View view = hasViews.internalFindViewById(R.id.imgCommunityGroupNewsLink);
			if (view != null) {
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						CommunityGroupNewsCardView_.this.onLinkClick();
					}

				});
			}
		}
		{
			View view = hasViews.internalFindViewById(R.id.txtCommunityGroupNewsLink);
			if (view != null) {
				view.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						CommunityGroupNewsCardView_.this.onLinkClick();
					}

				});
			}
		}
		// init runs last, after every field is assigned, so its call to display sees bound views.
		init();
	}

	@Override
	public void hideLoader() {
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.hideLoader();
		} else {
			UiThreadExecutor.runTask("", new Runnable() {

				@Override
				public void run() {
					CommunityGroupNewsCardView_.super.hideLoader();
				}

			}, 0);
		}
	}

	@Override
	public void display() {
		// Main-thread calls draw right away, while calls from other threads are queued with no
		// delay.
		if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
			super.display();
		} else {
			UiThreadExecutor.runTask("", new Runnable() {

				@Override
				public void run() {
					CommunityGroupNewsCardView_.super.display();
				}

			}, 0);
		}
	}
}
