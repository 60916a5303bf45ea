/*
 * ButterKnife binding for MainSettingsFragment: the constructor looks up views in the inflated
 * layout, stores them in the fragment's fields and wires click listeners that forward to the
 * fragment's onClick; unbind reverses all of it. Each clickable view is also kept in a private
 * field here so its listener can be removed later.
 */
package com.sysato.icebox.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

/**
 * Holds the fragment only between construction and unbind; a null target means the bindings are
 * already cleared.
 */
public class MainSettingsFragment_ViewBinding implements Unbinder {
  private MainSettingsFragment target;

  private View viewBtLogOut;

  private View viewFlGropManagement;

  private View viewFlFeedbackAndSuggestions;

  private View viewFlAccountManagement;

  private View viewFlAboutUs;

  private View viewFlTimeSetting;

  private View viewFlSkinSwitch;

  private View viewFlCountdownReminder;

  private View viewFlFontSize;

  /**
   * Runs on the UI thread with the fragment's root view as source. findRequiredView throws when an
   * id is missing, naming the field or method from the description string. The version row is
   * stored as a field but gets no listener, since the fragment observes its clicks through RxView;
   * the time, skin, countdown and font rows get listeners but no fragment field.
   */
  @UiThread
  public MainSettingsFragment_ViewBinding(final MainSettingsFragment target, View source) {
    this.target = target;

    View view;
    target.tv_setting_software_version = Utils.findRequiredViewAsType(source, R.id.tv_setting_software_version, "field 'tv_setting_software_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_log_out, "field 'bt_log_out' and method 'onClick'");
    target.bt_log_out = Utils.castView(view, R.id.bt_log_out, "field 'bt_log_out'", Button.class);
    viewBtLogOut = view;
    // Every clickable view gets the same forwarding listener; the fragment's switch on the view id
    // decides what each click does.
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_grop_management, "field 'fl_grop_management' and method 'onClick'");
    target.fl_grop_management = Utils.castView(view, R.id.fl_grop_management, "field 'fl_grop_management'", ViewGroup.class);
    viewFlGropManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_feedback_and_suggestions, "field 'fl_feedback_and_suggestions' and method 'onClick'");
    target.fl_feedback_and_suggestions = Utils.castView(view, R.id.fl_feedback_and_suggestions, "field 'fl_feedback_and_suggestions'", ViewGroup.class);
    viewFlFeedbackAndSuggestions = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_account_management, "field 'fl_account_management' and method 'onClick'");
    target.fl_account_management = Utils.castView(view, R.id.fl_account_management, "field 'fl_account_management'", ViewGroup.class);
    viewFlAccountManagement = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.fl_sw_version = Utils.findRequiredViewAsType(source, R.id.fl_sw_version, "field 'fl_sw_version'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.fl_about_us, "field 'fl_about_us' and method 'onClick'");
    target.fl_about_us = Utils.castView(view, R.id.fl_about_us, "field 'fl_about_us'", FrameLayout.class);
    viewFlAboutUs = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_time_setting, "method 'onClick'");
    viewFlTimeSetting = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_skin_switch, "method 'onClick'");
    viewFlSkinSwitch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_countdown_reminder, "method 'onClick'");
    viewFlCountdownReminder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fl_font_size, "method 'onClick'");
    viewFlFontSize = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * May run only once: a second call throws IllegalStateException because target is already null.
   * It nulls the fragment's view fields and removes each listener so the views stop referencing
   * the fragment.
   */
  @Override
  @CallSuper
  public void unbind() {
    MainSettingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_setting_software_version = null;
    target.bt_log_out = null;
    target.fl_grop_management = null;
    target.fl_feedback_and_suggestions = null;
    target.fl_account_management = null;
    target.fl_sw_version = null;
    target.fl_about_us = null;

    viewBtLogOut.setOnClickListener(null);
    viewBtLogOut = null;
    viewFlGropManagement.setOnClickListener(null);
    viewFlGropManagement = null;
    viewFlFeedbackAndSuggestions.setOnClickListener(null);
    viewFlFeedbackAndSuggestions = null;
    viewFlAccountManagement.setOnClickListener(null);
    viewFlAccountManagement = null;
    viewFlAboutUs.setOnClickListener(null);
    viewFlAboutUs = null;
    viewFlTimeSetting.setOnClickListener(null);
    viewFlTimeSetting = null;
    viewFlSkinSwitch.setOnClickListener(null);
    viewFlSkinSwitch = null;
    viewFlCountdownReminder.setOnClickListener(null);
    viewFlCountdownReminder = null;
    viewFlFontSize.setOnClickListener(null);
    viewFlFontSize = null;
  }
}
