/*
 * Wires SearchClassifyActivity's view fields and click handlers to its layout for ButterKnife. The
 * constructor looks up each required view under the source root, casts it, stores it in the
 * matching activity field, and gives the three clickable views listeners that forward to the
 * activity's onClick. unbind reverses this by nulling the fields and removing the listeners, and
 * it may succeed only once.
 */
package com.sysato.icebox.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.peiqifresh.icebox.R;

public class SearchClassifyActivity_ViewBinding implements Unbinder {
    private SearchClassifyActivity target;
    /**
     * These views are kept so unbind can detach the click listeners it attached.
     */
    private View viewBtnBack;
    private View viewBtSearch;
    private View viewClearAllRecords;

    @UiThread
    public SearchClassifyActivity_ViewBinding(SearchClassifyActivity target) {
        // Uses the window's decor view as the search root, so the activity's layout must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SearchClassifyActivity_ViewBinding(final SearchClassifyActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent or the view has the wrong type, and
        // the quoted field description goes into that error message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.common_toolbar, "field 'toolbar'", Toolbar.class);
        target.toolbar_logo = Utils.findRequiredViewAsType(source, R.id.toolbar_logo, "field 'toolbar_logo'", ImageView.class);
        target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
        target.search_et = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'search_et'", EditText.class);
        view = Utils.findRequiredView(source, R.id.bt_search, "field 'bt_search' and method 'onClick'");
        target.bt_search = Utils.castView(view, R.id.bt_search, "field 'bt_search'", Button.class);
        viewBtSearch = view;
        // ButterKnife's debouncing listener ignores a repeat click that arrives before the
        // previous one is handled, then passes the view to the activity's onClick switch.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_food_select, "field 'recyclerView'", RecyclerView.class);
        target.tv_search_empty = Utils.findRequiredViewAsType(source, R.id.tv_search_empty, "field 'tv_search_empty'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_back, "field 'btn_back' and method 'onClick'");
        target.btn_back = Utils.castView(view, R.id.btn_back, "field 'btn_back'", ImageButton.class);
        viewBtnBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.ll_history_content = Utils.findRequiredViewAsType(source, R.id.ll_history_content, "field 'll_history_content'", LinearLayout.class);
        target.rv_history = Utils.findRequiredViewAsType(source, R.id.rv_history, "field 'rv_history'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.clear_all_records, "field 'clear_all_records' and method 'onClick'");
        target.clear_all_records = Utils.castView(view, R.id.clear_all_records, "field 'clear_all_records'", ImageView.class);
        viewClearAllRecords = view;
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
        SearchClassifyActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.toolbar = null;
            target.toolbar_logo = null;
            target.toolbar_title = null;
            target.search_et = null;
            target.bt_search = null;
            target.recyclerView = null;
            target.tv_search_empty = null;
            target.btn_back = null;
            target.ll_history_content = null;
            target.rv_history = null;
            target.clear_all_records = null;
            // Removing the listeners drops the anonymous classes' reference to the activity, so
            // the views no longer keep it reachable.
            viewBtSearch.setOnClickListener(null);
            viewBtSearch = null;
            viewBtnBack.setOnClickListener(null);
            viewBtnBack = null;
            viewClearAllRecords.setOnClickListener(null);
            viewClearAllRecords = null;
        }
    }
}
