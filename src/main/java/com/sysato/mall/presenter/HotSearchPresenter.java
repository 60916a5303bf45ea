/*
 * Drives the search screen. It loads popular search terms asynchronously into the view, and
 * forwards search-history reads and writes straight to mallApi. mallApi and view come from
 * MallPresenterImpl, and view must be attached before a request completes.
 */
package com.sysato.mall.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.HotSearchContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.HotSearchEntity;
import com.sysato.mall.core.search.SearchHistory;

import java.util.List;

import javax.inject.Inject;

public class HotSearchPresenter extends MallPresenterImpl<HotSearchContract.View> implements HotSearchContract.Presenter {
    @Inject
    public HotSearchPresenter(UserRepository userRepository, MallService mallService, RemoteControlManager remoteControlManager) {
        super(userRepository, mallService, remoteControlManager);
    }

    @Override
    public void loadHotSearch(int type, long categoryId, Integer count) {
        // subscribeWith returns the observer itself, so the disposable handed to addToComposite is
        // this observer.
        addToComposite(mallApi.getHotSearches(type, categoryId, count)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<List<HotSearchEntity>>() {
                    @Override
                    public void onNext(List<HotSearchEntity> t) {
                        // Passes the list unchanged; an empty list reaches the view as is.
                        view.showHotSearch(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // getMessage() can be null for exceptions built without a message, so
                        // showSearchTip may receive null.
                        view.showSearchTip(e.getMessage());
                    }

                    // Nothing follows the list, so the view gets no separate end-of-load signal.
                    @Override
                    public void onComplete() {

                    }
                }));
    }

    @Override
    public void saveSearchHistory(SearchHistory entry) {
        // Runs synchronously on the caller's thread, with no RxJava transformer applied.
        mallApi.saveHistory(entry);
    }

    @Override
    public List<SearchHistory> getHotWords(int size) {
        // Returns at most size recent history entries from mallApi, rather than the hot-search
        // list.
        return mallApi.getRecentHistory(size);
    }

    @Override
    public void removeSearchHistory(SearchHistory entry) {
        mallApi.removeHistory(entry);
    }

    @Override
    public List<SearchHistory> getSearchHistory() {
        // Synchronous like the other history calls; this returns every stored entry.
        return mallApi.getAllHistory();
    }

    @Override
    public void clearSearchHistory() {
        mallApi.clearHistory();
    }
}
