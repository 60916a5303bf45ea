/*
 * Butter Knife binding for TimeSettingsFragment: the constructor fills eight view fields and
 * routes clicks from six views to the fragment's onClick, and unbind reverses both. The three
 * delete buttons are both fields and click sources, the three reminder frames are click sources
 * only, and the two add icons and three text rows are fields only. Each clickable view is also
 * kept in a private field here, because unbind needs it to detach the listener after the
 * fragment's field is cleared, or when the fragment has no field for that view.
 */
package com.sysato.icebox.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class TimeSettingsFragment_ViewBinding implements Unbinder {
  private TimeSettingsFragment target;

  /**
   * Clickable views held so unbind can remove their listeners; the three frames are referenced
   * nowhere else.
   */
  private View deleteView;

  private View deleteView1;

  private View deleteView2;

  private View reminderView;

  private View addReminderView1;

  private View addReminderView2;

  @UiThread
  public TimeSettingsFragment_ViewBinding(final TimeSettingsFragment target, View source) {
    this.target = target;

    // Reused for each clickable lookup: found once as a plain View, then cast into the fragment
    // field and registered for clicks.
    View view;
    target.tv_countdown_reminder_0 = Utils.findRequiredViewAsType(source, R.id.tv_countdown_reminder_0, "field 'tv_countdown_reminder_0'", TextView.class);
    target.tv_countdown_reminder_1 = Utils.findRequiredViewAsType(source, R.id.tv_countdown_reminder_1, "field 'tv_countdown_reminder_1'", TextView.class);
    target.tv_countdown_reminder_2 = Utils.findRequiredViewAsType(source, R.id.tv_countdown_reminder_2, "field 'tv_countdown_reminder_2'", TextView.class);
    target.iv_add_reminder_1 = Utils.findRequiredViewAsType(source, R.id.iv_add_reminder_1, "field 'iv_add_reminder_1'", ImageView.class);
    target.iv_add_reminder_2 = Utils.findRequiredViewAsType(source, R.id.iv_add_reminder_2, "field 'iv_add_reminder_2'", ImageView.class);
    // The message names both the field and the method, so a missing id reports everything that
    // depends on it.
    view = Utils.findRequiredView(source, R.id.ib_countdown_delete, "field 'ib_countdown_delete' and method 'onClick'");
    target.ib_countdown_delete = Utils.castView(view, R.id.ib_countdown_delete, "field 'ib_countdown_delete'", ImageView.class);
    deleteView = view;
    // DebouncingOnClickListener forwards through doClick and drops extra clicks that arrive in
    // quick succession, so a double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_countdown_delete_1, "field 'ib_countdown_delete_1' and method 'onClick'");
    target.ib_countdown_delete_1 = Utils.castView(view, R.id.ib_countdown_delete_1, "field 'ib_countdown_delete_1'", ImageView.class);
    deleteView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ib_countdown_delete_2, "field 'ib_countdown_delete_2' and method 'onClick'");
    target.ib_countdown_delete_2 = Utils.castView(view, R.id.ib_countdown_delete_2, "field 'ib_countdown_delete_2'", ImageView.class);
    deleteView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Frames have no fragment field; they are looked up only to attach the click forwarder.
    view = Utils.findRequiredView(source, R.id.fl_countdown_reminder, "method 'onClick'");
    reminderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_countdown_reminder_add_1, "method 'onClick'");
    addReminderView1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_countdown_reminder_add_2, "method 'onClick'");
    addReminderView2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TimeSettingsFragment target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_countdown_reminder_0 = null;
    target.tv_countdown_reminder_1 = null;
    target.tv_countdown_reminder_2 = null;
    target.iv_add_reminder_1 = null;
    target.iv_add_reminder_2 = null;
    target.ib_countdown_delete = null;
    target.ib_countdown_delete_1 = null;
    target.ib_countdown_delete_2 = null;

    // Listeners are detached so the views stop holding the inner listeners, which capture the
    // fragment.
    deleteView.setOnClickListener(null);
    deleteView = null;
    deleteView1.setOnClickListener(null);
    deleteView1 = null;
    deleteView2.setOnClickListener(null);
    deleteView2 = null;
    reminderView.setOnClickListener(null);
    reminderView = null;
    addReminderView1.setOnClickListener(null);
    addReminderView1 = null;
    addReminderView2.setOnClickListener(null);
    addReminderView2 = null;
  }
}
