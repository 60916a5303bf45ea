/*
 * Wires FeedbackSceneActivity's toolbar title and four scene preferences to views in the given
 * source, and routes clicks on each preference to onViewClicked. The one-argument constructor uses
 * the activity's decor view as the source. The four clicked views are kept in fields so that
 * unbind can detach their listeners and drop every reference.
 */
package com.sysato.icebox.ui.activity;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;
import com.sysato.common.ui.widget.Preference;

public class FeedbackSceneActivity_ViewBinding implements Unbinder {
  private FeedbackSceneActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View viewSoftwareBug;

  private View viewPicBug;

  private View viewAccountBug;

  private View viewOhterBug;

  @UiThread
  public FeedbackSceneActivity_ViewBinding(FeedbackSceneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeedbackSceneActivity_ViewBinding(final FeedbackSceneActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // Looked up once as a plain View for the listener and cast to Preference for the field; a
    // missing view or wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.pr_software_bug, "field 'prSoftwareBug' and method 'onViewClicked'");
    target.prSoftwareBug = Utils.castView(view, R.id.pr_software_bug, "field 'prSoftwareBug'", Preference.class);
    viewSoftwareBug = view;
    // DebouncingOnClickListener filters rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pr_pic_bug, "field 'prPicBug' and method 'onViewClicked'");
    target.prPicBug = Utils.castView(view, R.id.pr_pic_bug, "field 'prPicBug'", Preference.class);
    viewPicBug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pr_account_bug, "field 'prAccountBug' and method 'onViewClicked'");
    target.prAccountBug = Utils.castView(view, R.id.pr_account_bug, "field 'prAccountBug'", Preference.class);
    viewAccountBug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pr_ohter_bug, "field 'prOhterBug' and method 'onViewClicked'");
    target.prOhterBug = Utils.castView(view, R.id.pr_ohter_bug, "field 'prOhterBug'", Preference.class);
    viewOhterBug = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @android.support.annotation.CallSuper
  public void unbind() {
    FeedbackSceneActivity target = this.target;
    // Unbinding twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.prSoftwareBug = null;
    target.prPicBug = null;
    target.prAccountBug = null;
    target.prOhterBug = null;

    // Listeners are removed before the references are cleared, so these views no longer call into
    // the activity.
    viewSoftwareBug.setOnClickListener(null);
    viewSoftwareBug = null;
    viewPicBug.setOnClickListener(null);
    viewPicBug = null;
    viewAccountBug.setOnClickListener(null);
    viewAccountBug = null;
    viewOhterBug.setOnClickListener(null);
    viewOhterBug = null;
  }
}
