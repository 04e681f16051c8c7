/*
 * Binds the home screen layout and an included message bar to a HomeViewModel and a HomePresenter.
 * Setters and observable-field callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings then snapshots and clears those bits under the lock; for each matching mask it
 * re-reads view-model fields, re-registers them for change callbacks, and pushes text, visibility
 * and listeners to views. Clicks arrive through BindingClickListener instances carrying a source
 * id, which onClick routes to presenter methods. The included topBar binding is invalidated, given
 * the lifecycle owner and executed together with this one.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewpager2.widget.ViewPager2;

import com.global.zawa.home.HomeViewModel;
import com.global.zawa.home.greeting.view.GreetingView;
import com.global.zawa.widget.HomeTabLayout;
import com.global.zawa.widget.RankingView;
import com.kisskiss.tagged.R;
import com.opensource.svgaplayer.SVGAImageView;

import app.binding.callback.BindingClickListener;
import app.home.HomePresenter;
import app.ui.ext.ViewBindingAdapters;

public class HomeFragmentBinding extends HomeFragmentBase implements BindingClickListener.ClickHandler {
	public static final ViewDataBinding.IncludedLayouts INCLUDES;
	public static final SparseIntArray VIEWS_WITH_IDS;

	static {
		// 15 slots in all; setIncludes places the message bar layout inside the view at index 0
		// and stores its binding at index 6.
		INCLUDES = new ViewDataBinding.IncludedLayouts(15);
		INCLUDES.setIncludes(0, new String[] { "home_msg_bar" }, new int[] { 6 }, new int[] { R.layout.home_msg_bar });
		VIEWS_WITH_IDS = new SparseIntArray();
		// Views with ids but no bound expressions get indices 7 to 14 and reach the base
		// constructor by position.
		VIEWS_WITH_IDS.put(R.id.iv_svga_video, 7);
		VIEWS_WITH_IDS.put(R.id.tv_video_1, 8);
		VIEWS_WITH_IDS.put(R.id.tv_video_2, 9);
		VIEWS_WITH_IDS.put(R.id.iv_svga_msg, 10);
		VIEWS_WITH_IDS.put(R.id.tv_msg_1, 11);
		VIEWS_WITH_IDS.put(R.id.tv_msg_2, 12);
		VIEWS_WITH_IDS.put(R.id.tab_layout, 13);
		VIEWS_WITH_IDS.put(R.id.home_pager, 14);
	}

	// Bits 0x1-0x8: observed fields, 0x10: view model, 0x20: presenter, 0x40: full rebind.
	public long mDirtyFlags = -1L;

	/**
	 * Each listener forwards to onClick with the source id given in the constructor; for example,
	 * emptyClickListener passes 4, which calls presenter.onEmptyClick.
	 */
	public final View.OnClickListener emptyClickListener;

	public final View.OnClickListener greetingClickListener;

	public final View.OnClickListener countdownClickListener;

	public final View.OnClickListener rankingClickListener;

	public final View.OnClickListener matchingClickListener;

	public HomeFragmentBinding(DataBindingComponent dataBindingComponent, View view) {
		this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 15, INCLUDES, VIEWS_WITH_IDS));
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (mDirtyFlags != 0L) {
				return true;
			}
		}
		// The included binding's pending state counts too, so pending work only in the message bar
		// still reports true.
		if (topBar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			// 64 is the full-rebind bit 0x40, which every update mask in executeBindings includes,
			// so the next pass reads every field and attaches listeners.
			mDirtyFlags = 64L;
		}
		topBar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// localFieldId is the slot passed to updateRegistration: 0 countdown state, 1 countdown
		// text, 2 message bar, 3 empty state; unknown slots return false.
		switch (localFieldId) {
			case 0: {
				return this.onChangeCountdownState((ObservableField) object, fieldId);
			}
			case 1: {
				return this.onChangeCountdownText((ObservableField) object, fieldId);
			}
			case 2: {
				return this.onChangeMsgBar((HomeFragmentBinding2) object, fieldId);
			}
			case 3: {
				return this.onChangeEmptyState((ObservableField) object, fieldId);
			}
			default: {
				return false;
			}
		}
	}

	@Override
	public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);

		topBar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		// Ids 9 and 5 match the ids sent by notifyPropertyChanged in setViewModel and setActions;
		// any other id returns false, so the caller knows it was not consumed.
		if (9 == variableId) {
			setViewModel((HomeViewModel) variable);
		} else {
			if (5 != variableId) {
				return false;
			}

			setActions((HomePresenter) variable);
		}

		return true;
	}

	public final boolean onChangeMsgBar(HomeFragmentBinding2 msgBarBinding, int fieldId) {
		// Only fieldId 0, a change to the whole object, marks the bit; other property ids return
		// false and are ignored.
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 4L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeEmptyState(ObservableField<Boolean> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 8L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeCountdownText(ObservableField<String> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 2L;
			}
			return true;
		}
		return false;
	}

	public final boolean onChangeCountdownState(ObservableField<Integer> field, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				mDirtyFlags |= 1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public final void onClick(int sourceId, View view) {
		boolean presenterSet = false;

		// The presenter is read at click time, so a click before setActions, or after the
		// presenter is set to null, does nothing.
		switch (sourceId) {
			case 1: {
				HomePresenter presenter = this.mPresenter;
				if (presenter != null) {
					presenterSet = true;
				}

				if (presenterSet) {
					// Source 1 (matchingClickListener on bottomBar) passes entry 2, while source 2
					// (greetingClickListener on greetingView) passes entry 1.
					presenter.onEntryClick(2);
				}

				return;
			}
			case 2: {
				HomePresenter presenter = this.mPresenter;
				presenterSet = false;
				if (presenter != null) {
					presenterSet = true;
				}

				if (presenterSet) {
					presenter.onEntryClick(1);
				}

				return;
			}
			case 3: {
				HomePresenter presenter = this.mPresenter;
				if (presenter != null) {
					presenterSet = true;
				}

				if (presenterSet) {
					presenter.onRankingClick();
				}

				return;
			}
			case 4: {
				HomePresenter presenter = this.mPresenter;
				if (presenter != null) {
					presenterSet = true;
				}

				if (presenterSet) {
					presenter.onEmptyClick();
				}

				return;
			}
			case 5: {
				HomePresenter presenter = this.mPresenter;
				if (presenter != null) {
					presenterSet = true;
				}

				if (presenterSet) {
					presenter.onCountdownClick();
				}

				return;
			}
			default: {
			}
		}
	}

	public void setActions(HomePresenter presenter) {
		this.mPresenter = presenter;
		synchronized (this) {
			this.mDirtyFlags |= 32L;
		}

		this.notifyPropertyChanged(5);
		super.requestRebind();
	}

	public void setViewModel(HomeViewModel viewModel) {
		this.mViewModel = viewModel;
		synchronized (this) {
			this.mDirtyFlags |= 16L;
		}
		this.notifyPropertyChanged(9);
		super.requestRebind();
	}

	@Override
	public void executeBindings() {
		long dirtyFlags;
		synchronized (this) {
			// Copying and clearing the flags under the lock means changes arriving during this
			// pass set fresh bits for the next pass rather than being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0L;
		}

		HomeViewModel viewModel = this.mViewModel;
		HomePresenter presenter = this.mPresenter;
		int countdownState;
		String countdownText;
		int emptyVisibility;
		// 0x5b covers the three observed field bits plus the view-model and full-rebind bits. For
		// example, flags 0x10 from setViewModel match 0x51, 0x52 and 0x58, so all three fields are
		// re-read.
		if ((0x5bL & dirtyFlags) != 0L) {
			if ((dirtyFlags & 0x51L) != 0L) {
				ObservableField<Integer> countdownStateField;
				if (viewModel != null) {
					countdownStateField = viewModel.getCountdownState();
				} else {
					countdownStateField = null;
				}
				// Registering slot 0 with the current field (or null) moves change callbacks to
				// the new view model's field, which onFieldChange maps back to bit 0x1.
				this.updateRegistration(0, countdownStateField);
				// safeUnbox turns a null field or null value into 0.
				countdownState = ViewDataBinding.safeUnbox(countdownStateField != null ? countdownStateField.get() : null);
			} else {
				countdownState = 0;
			}

			if ((dirtyFlags & 0x52L) != 0L) {
				ObservableField<String> countdownTextField;
				if (viewModel != null) {
					countdownTextField = viewModel.getCountdownText();
				} else {
					countdownTextField = null;
				}
				this.updateRegistration(1, countdownTextField);
				if (countdownTextField != null) {
					countdownText = countdownTextField.get();
				} else {
					countdownText = null;
				}
			} else {
				countdownText = null;
			}

			long emptyStateDirty = dirtyFlags & 0x58L;
			if (emptyStateDirty != 0L) {
				ObservableField<Boolean> emptyStateField;
				if (viewModel != null) {
					emptyStateField = viewModel.getEmptyState();
				} else {
					emptyStateField = null;
				}
				this.updateRegistration(3, emptyStateField);
				// A null view model, field or value unboxes to false.
				boolean emptyState = ViewDataBinding.safeUnbox(emptyStateField != null ? emptyStateField.get() : null);
				if (emptyStateDirty != 0L) {
					if (emptyState) {
						dirtyFlags |= 256L;
					} else {
						dirtyFlags |= 128L;
					}
				}
				// Not empty gives 2 and empty gives 0; the value is passed unchanged to
				// setVisibilityState for contentLayout.
				if (!emptyState) {
					emptyVisibility = 2;
				} else {
					emptyVisibility = 0;
				}
			} else {
				emptyVisibility = 0;
			}
		} else {
			countdownText = null;
			countdownState = 0;
			emptyVisibility = 0;
		}

		// The presenter is pushed to topBar when it changes (0x20) or on a full rebind, and the
		// view model likewise on 0x10 or a full rebind.
		if ((0x60L & dirtyFlags) != 0L) {
			this.topBar.setEventHandler(presenter);
		}

		if ((0x50L & dirtyFlags) != 0L) {
			this.topBar.setViewModel(viewModel);
		}

		// The listener objects are final, so they are attached only on a full rebind.
		if ((0x40L & dirtyFlags) != 0L) {
			this.contentLayout.setOnClickListener(this.emptyClickListener);
			this.rankingView.setOnClickListener(this.rankingClickListener);
			this.greetingView.setOnClickListener(this.greetingClickListener);
			this.bottomBar.setOnClickListener(this.matchingClickListener);
			this.unreadBadgeText.setOnClickListener(this.countdownClickListener);
		}

		if ((0x58L & dirtyFlags) != 0L) {
			ViewBindingAdapters.setVisibilityState(this.contentLayout, emptyVisibility);
		}

		if ((dirtyFlags & 0x52L) != 0L) {
			TextViewBindingAdapter.setText(this.unreadBadgeText, countdownText);
		}

		if ((dirtyFlags & 0x51L) != 0L) {
			ViewBindingAdapters.setVisibilityState(this.unreadBadgeText, countdownState);
		}

		// Runs the included binding's own pending work in this same pass, after its variables were
		// updated above.
		ViewDataBinding.executeBindingsOn(this.topBar);
	}

	public HomeFragmentBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
		// localFieldCount 4 matches observable slots 0 to 3; binding index 6 is the included
		// message bar and 7 to 14 are the id-only views.
		super(dataBindingComponent, view, 4, (ConstraintLayout) bindings[0], (HomeFragmentBinding2) bindings[6],
				(ViewPager2) bindings[14], (GreetingView) bindings[4], (RankingView) bindings[3],
				(SVGAImageView) bindings[10], (SVGAImageView) bindings[7], (ConstraintLayout) bindings[2],
				(HomeTabLayout) bindings[13], (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[8],
				(TextView) bindings[9], (ConstraintLayout) bindings[1], (TextView) bindings[5]);
		rootLayout.setTag(null);
		// Makes topBar a child of this binding so that its rebind requests are routed through this
		// one.
		setContainedBinding(topBar);
		contentLayout.setTag(null);
		rankingView.setTag(null);
		greetingView.setTag(null);
		bottomBar.setTag(null);
		unreadBadgeText.setTag(null);
		setRootTag(view);
		// These source ids are the cases switched on in onClick.
		emptyClickListener = new BindingClickListener(this, 4);
		greetingClickListener = new BindingClickListener(this, 2);
		countdownClickListener = new BindingClickListener(this, 5);
		rankingClickListener = new BindingClickListener(this, 3);
		matchingClickListener = new BindingClickListener(this, 1);
		// Sets the full-rebind bit, so the first executeBindings attaches listeners and reads
		// every field.
		invalidateAll();
	}

}
