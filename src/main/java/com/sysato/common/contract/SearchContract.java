/*
 * Pairs a search view and presenter for MVP; both add nothing to their base types.
 */
package com.sysato.common.contract;

import com.sysato.common.base.presenter.Presenter;
import com.sysato.common.base.view.BaseView;

public interface SearchContract {
    interface SearchView extends BaseView {
    }

    interface SearchPresenter extends Presenter<SearchView> {
    }
}
