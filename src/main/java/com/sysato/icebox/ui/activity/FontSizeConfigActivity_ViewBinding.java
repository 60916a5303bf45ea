/*
 * Connects FontSizeConfigActivity's views to its fields and sends clicks on the two size
 * preferences to its onClick. The one-argument constructor looks views up in the window's decor
 * view, so it must run after the content view is set. Any missing or wrongly typed view throws
 * during construction. The two clickable views are kept in fields so unbind can detach their
 * listeners; unbind works once, and a second call throws.
 */
package com.sysato.icebox.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;
import com.sysato.common.ui.widget.Preference;

public class FontSizeConfigActivity_ViewBinding implements Unbinder {
  private FontSizeConfigActivity target;

  private View viewPrDefaultSize;

  private View viewPrLargerSize;

  @UiThread
  public FontSizeConfigActivity_ViewBinding(FontSizeConfigActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FontSizeConfigActivity_ViewBinding(final FontSizeConfigActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pr_default_size, "field 'prDefaultSize' and method 'onClick'");
    target.prDefaultSize = Utils.castView(view, R.id.pr_default_size, "field 'prDefaultSize'", Preference.class);
    viewPrDefaultSize = view;
    // The debouncing listener drops a repeat tap that arrives before the main thread has handled
    // the previous one, then forwards the click to the activity's single onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.pr_larger_size, "field 'prLargerSize' and method 'onClick'");
    target.prLargerSize = Utils.castView(view, R.id.pr_larger_size, "field 'prLargerSize'", Preference.class);
    viewPrLargerSize = view;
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
    FontSizeConfigActivity target = this.target;
    // The field is nulled before anything else is cleared, so a repeated unbind fails here rather
    // than on the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.prDefaultSize = null;
    target.prLargerSize = null;

    // Only the two views that had click listeners need them removed; removing them releases the
    // anonymous listeners and the activity they capture.
    viewPrDefaultSize.setOnClickListener(null);
    viewPrDefaultSize = null;
    viewPrLargerSize.setOnClickListener(null);
    viewPrLargerSize = null;
  }
}
