/*
 * Connects MainActivity's annotated fields and click handler to views in its layout. The
 * constructor looks up each required view by id and casts it to the field's type. Seven tile views
 * get listeners that forward to MainActivity.onClick. Those views are kept in fields so that
 * unbind can detach the listeners and null every reference, which may happen only once per
 * binding.
 */
package com.sysato.icebox.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already cleared.
   */
  private MainActivity target;

  /**
   * This and the six view fields below are kept only so unbind can remove their listeners.
   */
  private View cookbookView;

  private View iceboxView;

  private View personalView;

  private View alarmView;

  private View marketView;

  private View memoView;

  private View homeView;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Binds against the window's decor view, so the content layout must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn before that view is stored in its own field.
    View view;
    // The description string names the field, so a missing view or a view of the wrong type gives
    // an error that says which field failed.
    target.tv_weekday = Utils.findRequiredViewAsType(source, R.id.tv_weekday, "field 'tv_weekday'", TextView.class);
    target.tv_date = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tv_date'", TextView.class);
    target.tv_lunar_date = Utils.findRequiredViewAsType(source, R.id.tv_lunar_date, "field 'tv_lunar_date'", TextView.class);
    target.tv_location = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tv_location'", TextView.class);
    target.tv_icebox_name = Utils.findRequiredViewAsType(source, R.id.tv_icebox_name, "field 'tv_icebox_name'", TextView.class);
    target.iv_weather = Utils.findRequiredViewAsType(source, R.id.iv_weather, "field 'iv_weather'", ImageView.class);
    target.tv_weather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tv_weather'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_cookbook, "method 'onClick'");
    cookbookView = view;
    // Every tile uses the same forwarding; the debouncing listener filters rapid repeat taps
    // before onClick sees them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_icebox, "method 'onClick'");
    iceboxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_personal, "method 'onClick'");
    personalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_alarm, "method 'onClick'");
    alarmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_market, "method 'onClick'");
    marketView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_memo, "method 'onClick'");
    memoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home, "method 'onClick'");
    homeView = view;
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
    MainActivity target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the activity drop its view references.
    target.tv_weekday = null;
    target.tv_date = null;
    target.tv_lunar_date = null;
    target.tv_location = null;
    target.tv_icebox_name = null;
    target.iv_weather = null;
    target.tv_weather = null;

    // Each listener is detached before the view reference is dropped, so the view no longer holds
    // a listener that points back at the activity.
    cookbookView.setOnClickListener(null);
    cookbookView = null;
    iceboxView.setOnClickListener(null);
    iceboxView = null;
    personalView.setOnClickListener(null);
    personalView = null;
    alarmView.setOnClickListener(null);
    alarmView = null;
    marketView.setOnClickListener(null);
    marketView = null;
    memoView.setOnClickListener(null);
    memoView = null;
    homeView.setOnClickListener(null);
    homeView = null;
  }
}
