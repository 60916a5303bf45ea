/*
 * Loads product pages for a list screen and reports each result to the Callback passed with that
 * call rather than to the view. This lets separate requests report to separate receivers. The four
 * load methods each subscribe once, with no retry, and register through addToComposite.
 * fetchProductDetailHtml instead returns an unsubscribed Observable for the caller to run.
 */
package com.sysato.mall.presenter;

import com.sysato.common.util.Logger;
import com.sysato.common.util.RxTransformers;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.core.UserRepository;
import com.sysato.mall.base.presenter.MallPresenterImpl;
import com.sysato.mall.contract.ProductListPageContract;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.ProductListEntity;

import javax.inject.Inject;

import io.reactivex.Observable;
import io.reactivex.observers.DisposableObserver;
import retrofit2.Response;

public class ProductListPresenter extends MallPresenterImpl<ProductListPageContract.View> implements ProductListPageContract.Presenter {


    @Inject
    public ProductListPresenter(UserRepository mDataManager, MallService mallApi, RemoteControlManager nettyPlugin) {
        super(mDataManager, mallApi, nettyPlugin);

    }

    /**
     * The observer captures the callback, so a null callback fails only when a result or error
     * arrives, not at call time.
     */
    @Override
    public void loadProductsByDefault(long shopId, Long pageNo, Long pageSize, ProductListPageContract.Callback callback) {
        addToComposite(mallApi.getHotProducts(shopId,pageNo,pageSize)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ProductListEntity>() {
                    @Override
                    public void onNext(ProductListEntity productListEntity) {
                        callback.onProductsLoaded(productListEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onProductsError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Sends the same getHotProducts request, with the same arguments, as loadProductsByDefault.
     * The only added step is logging the entity before the callback runs.
     */
    @Override
    public void loadProductsBySales(long shopId, Long pageNo, Long pageSize, ProductListPageContract.Callback callback) {
        addToComposite(mallApi.getHotProducts(shopId,pageNo,pageSize)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ProductListEntity>() {
                    @Override
                    public void onNext(ProductListEntity productListEntity) {
                        // String concatenation turns a null entity into the text "null" instead of
                        // throwing.
                        Logger.log(""+productListEntity);
                        callback.onProductsLoaded(productListEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onProductsError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * This is the same getHotProducts request as the default and sales loaders, with no extra
     * step.
     */
    @Override
    public void loadProductsByPrice(long shopId, Long pageNo, Long pageSize, ProductListPageContract.Callback callback) {
        addToComposite(mallApi.getHotProducts(shopId,pageNo,pageSize)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ProductListEntity>() {
                    @Override
                    public void onNext(ProductListEntity productListEntity) {
                        callback.onProductsLoaded(productListEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onProductsError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * shopId is not passed on, because getProductList takes only the page number and the page
     * size.
     */
    @Override
    public void loadProductsByNew(long shopId, Long pageNo, Long pageSize, ProductListPageContract.Callback callback) {
        addToComposite(mallApi.getProductList(pageNo,pageSize)
                .compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ProductListEntity>() {
                    @Override
                    public void onNext(ProductListEntity productListEntity) {
                        callback.onProductsLoaded(productListEntity);
                    }

                    @Override
                    public void onError(Throwable e) {
                        callback.onProductsError(e);
                    }

                    @Override
                    public void onComplete() {
                    }
                }));
    }

    /**
     * Returns mallApi.removeFavorite(shopId) as it is. Nothing subscribes here, no transformer or
     * retry is applied, and the call is not tracked by addToComposite. The caller therefore
     * chooses the threads and is responsible for disposing it.
     */
    @Override
    public Observable<Response<String>> fetchProductDetailHtml(long shopId) {
        return mallApi.removeFavorite(shopId);
    }
}
