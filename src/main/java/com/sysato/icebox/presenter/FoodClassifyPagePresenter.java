/*
 * Presenter for FoodClassifyPageContract that works through dataSource and reports results to the
 * view. clearPage fetches the account's classify list and feeds each entry into loadClassifyPage,
 * which writes a shelf life through updateShelfLife. refreshClassifyPage runs deleteRecord and
 * maps its outcome to a view state. Both asynchronous chains go to addToComposite.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.misc.FoodClassifyPageContract;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.bean.FoodClassify;
import com.sysato.icebox.core.http.bean.HttpSyncFoodClassify;

import java.util.List;

import javax.inject.Inject;

public class FoodClassifyPagePresenter extends FridgePresenterImpl<FoodClassifyPageContract.View>
        implements FoodClassifyPageContract.Presenter {

    @Inject
    public FoodClassifyPagePresenter(UserRepository core,
      IceboxRepository iceboxCore, RemoteControlManager netty) {
        super(core, iceboxCore, netty);
    }

    /**
     * Calls updateShelfLife directly on the current thread with both arguments unchanged, and
     * gives the view no callback.
     */
    @Override
    public void loadClassifyPage(long id, int shelf_life) {
        dataSource.updateShelfLife(id,shelf_life);
    }

    @Override
    public void refreshClassifyPage(long id, int shelfLife) {
        // Each item the unwrapped deleteRecord result emits triggers showPageEmpty. Any error
        // triggers showPageContent, and completion does nothing.
        addToComposite(dataSource.deleteRecord(id, shelfLife)
                .compose(RxTransformers.ioMainSingleTransformer())
                .compose(RxTransformers.unwrapBaseResponseTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<Object>() {
                    @Override
                    public void onNext(Object o) {
                        view.showPageEmpty();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showPageContent();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    @Override
    public List<FoodClassify> getClassifyPageItems() {
        // Returns the repository's list with no thread switch, so the read happens on the caller's
        // thread.
        return dataSource.listRootClassifies();
    }

    @Override
    public void clearPage() {
        // The account is read from dataManager at call time, and 0 is passed as the second query
        // argument.
        addToComposite(dataSource.queryFoodClassifies(dataManager.getAccount(), 0)
                .compose(RxTransformers.unwrapDataTransformer())
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new io.reactivex.observers.DisposableObserver<List<HttpSyncFoodClassify>>() {
                    @Override
                    public void onNext(List<HttpSyncFoodClassify> classifies) {
                        // For entries (appLocalId 7, validPeriod 30) and (9, 14), this calls
                        // updateShelfLife(7, 30) and then updateShelfLife(9, 14). An empty list
                        // makes no calls.
                        for (HttpSyncFoodClassify classify : classifies) {
                            loadClassifyPage(classify.getAppLocalId(), classify.getValidPeriod());
                        }
                        // Runs once per emitted list, after the loop, even when the list is empty.
                        view.showPageLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.onPageLoaded();
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }
}
