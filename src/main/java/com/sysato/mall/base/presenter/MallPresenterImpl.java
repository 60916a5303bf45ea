/*
 * Mall presenter that turns MallService calls into view callbacks. Each load method subscribes to
 * one remote call, sends the result to the view in onNext, sends the error message to a view
 * method in onError, and registers the subscription through addToComposite. A cart update also
 * posts a ShopingCartItemChangeEvent on RxBus that records which cart screen the change came from.
 * The product search keeps its own subscription so that a newer search cancels an older one. Shop
 * id reads and writes go straight to MallService.
 */
package com.sysato.mall.base.presenter;

import android.support.v4.app.Fragment;

import com.sysato.common.base.presenter.BasePresenter;
import com.sysato.common.bus.RxBus;
import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.common.util.RxTransformers;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.bean.BannerEntity;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.core.bean.ProductListEntity;
import com.sysato.mall.core.bean.ProductTypeEntity;
import com.sysato.mall.core.bean.ShopCartChangeItemParams;
import com.sysato.mall.core.bean.Tip;
import com.sysato.mall.core.event.ShopingCartItemChangeEvent;
import com.sysato.mall.ui.activity.ShoppingCartActivity;
import com.sysato.mall.ui.fragment.PhoneShoppingCartFragment;
import com.sysato.mall.util.AppUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import java.io.IOException;
import java.util.List;

import retrofit2.Response;

public class MallPresenterImpl<T extends MallBaseView> extends BasePresenter<T> implements MallPresenter<T> {

    /**
     * Protected, so subclasses can make their own calls on the same service instances passed to
     * the constructor.
     */
    protected RemoteControlManager nettyApi;
    protected MallService mallApi;

    public MallPresenterImpl(UserRepository repository, MallService mallService, RemoteControlManager nettyApi) {
        super(repository);
        mallApi = mallService;
        this.nettyApi = nettyApi;
    }

    /**
     * 根据父类目查询所有下属子类目
     *
     * @param parentId
     * @param shopId
     */
    @Override
    public void loadProductTypes(int parentId, long shopId) {
        // retry(2L) resubscribes after at most two errors, so the request is tried up to three
        // times before onError shows the last message.
        Disposable disposable = mallApi.getProductTypes(parentId, shopId).retry(2L).compose(RxTransformers.ioMainSingleTransformer()).subscribeWith(new DisposableObserver<List<ProductTypeEntity>>() {

            @Override
            public void onError(Throwable e) {
                view.showError(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(List<ProductTypeEntity> list) {
                onProductTypes(list);
            }

            public void onProductTypes(List<ProductTypeEntity> list) {
                view.showProductTypes(list);
            }

        });

        addToComposite(disposable);
    }

    @Override
    public void loadBanners(long shopId) {

        addToComposite(mallApi.getShopBanners(shopId).retry(2L).compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<List<BannerEntity>>() {

                    @Override
                    public void onError(Throwable e) {
                        // On failure the view gets a null list with flag false, which it can tell
                        // apart from a successful empty list that arrives with flag true.
                        view.showBannersWithFlag(null, false);
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(List<BannerEntity> entities) {
                        onBanners(entities);
                    }

                    private void onBanners(List<BannerEntity> entities) {
                        view.showBannersWithFlag(entities, true);
                    }

                }));

    }

    @Override
    public void loadTip(long shopId, int bannerId) {
        // Unlike the banner loads, the tip request is not retried, so a single failure goes
        // straight to showAlert.
        addToComposite(mallApi.getTip(shopId, bannerId).compose(RxTransformers.ioMainSingleTransformer()).subscribeWith(new DisposableObserver<Tip>() {
            @Override
            public void onError(Throwable e) {
                view.showAlert(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Tip tip) {
                onTip(tip);
            }

            private void onTip(Tip tip) {
                view.showTip(tip);
            }
        }));

    }

    @Override
    public void loadBannersWithType(long shopId, Integer type) {
        Disposable disposable = mallApi.getBanners(shopId, type).retry(2L).compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<List<BannerEntity>>() {

                    @Override
                    public void onError(Throwable e) {
                        view.showMallToast(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(List<BannerEntity> entities) {
                        onBannersWithType(entities);
                    }

                    public void onBannersWithType(List<BannerEntity> entities) {
                        // Passes the requested type back with the list, so each result is paired
                        // with the banner position it was loaded for.
                        view.showBanners(entities, type);
                    }
                });
        addToComposite(disposable);

    }


    @Override
    public void updateShopCart(ShopCartChangeItemParams params) {
        // Not retried, so a failed cart change is reported once through showHint and is not sent
        // again.
        addToComposite(mallApi.changeCartItem(params).compose(RxTransformers.ioMainSingleTransformer()).subscribeWith(new DisposableObserver<Response<String>>() {

            @Override
            public void onError(Throwable e) {
                view.showHint(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Response<String> response) {
                onCartResponse(response);
            }

            public void onCartResponse(Response<String> response) {

                // isSuccessful covers every 2xx status, and the body is parsed as the new cart
                // count in plain text.
                if (response.isSuccessful()) {
                    //商品加入购物车成功
                    try {
                        // A missing or non-integer body makes parseInt throw, and the exception is
                        // swallowed. In that case params keeps its previous count and
                        // showCartChange still runs.
                        params.setShoppingCartCount(Integer.parseInt(response.body()));
                    } catch (Exception e) {
                    }
                    // The posted event's first flag is true when the view is a
                    // PhoneShoppingCartFragment or a fragment nested in one. The second flag is
                    // true when the view is a ShoppingCartActivity or a fragment hosted in one.
                    // For example, a plain fragment inside ShoppingCartActivity posts (false,
                    // true).
                    view.showCartChange(params);

                    //发出购物车商品数量改变通知
                    RxBus.getInstance().post(new ShopingCartItemChangeEvent(view instanceof PhoneShoppingCartFragment || (view instanceof Fragment && ((Fragment) view).getParentFragment() instanceof PhoneShoppingCartFragment),
                            view instanceof ShoppingCartActivity || (view instanceof Fragment && ((Fragment) view).getActivity() instanceof ShoppingCartActivity)
                    ));

                } else {
                    // A 401 matches its own case and shows nothing. Every other failing code shows
                    // the error body text.
                    switch (response.code()) {
                        case 401:

                            break;
                        default:
                            try {
                                // string() reads the error body. An IOException while reading is
                                // only printed, so no hint appears in that case.
                                view.showHint(response.errorBody().string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            break;
                    }
                }
            }


        }));
    }

    /**
     * Holds only the latest product search, separately from the composite, so that loadProductList
     * can cancel it.
     */
    private Disposable disposable;

    @Override
    public void loadProductList(Integer categoryId, Long shopId, Integer sort, String keyword, Integer page, Long price1, Long price2, Integer pageSize) {
        // Disposing the previous search first means only the newest request can reach
        // showProductList. For example, paging quickly from page 1 to page 2 drops a late page 1
        // result.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = mallApi.searchProducts(categoryId, shopId, sort, keyword, page, price1, price2, pageSize).compose(RxTransformers.ioMainSingleTransformer()).subscribeWith(new DisposableObserver<ProductListEntity>() {


            @Override
            public void onError(Throwable e) {
                view.showWarning(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(ProductListEntity products) {
                onProductList(products);
            }

            public void onProductList(ProductListEntity products) {
                view.showProductList(products);
            }
        });
        addToComposite(disposable);
    }

    @Override
    public void removeShopCartItem(Long id) {
        addToComposite(mallApi.removeFavorite(id).compose(RxTransformers.ioMainSingleTransformer()).subscribeWith(new DisposableObserver<Response<String>>() {

            @Override
            public void onError(Throwable e) {
                view.showInfo(e.getMessage());
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onNext(Response<String> response) {
                onRemoveResponse(response);
            }

            public void onRemoveResponse(Response<String> response) {
                // Only an exact 200 hides the loading indicator. Any other code, including another
                // 2xx such as 204, shows the fixed status-code error text.
                if (response.code() == 200) {
                    view.hideMallLoading();
                } else {
                    view.showInfo("状态码错误");
                }
            }
        }));
    }

    @Override
    public void loadProductInfo(long spuId) {
        addToComposite(mallApi.getProductInfo(spuId).compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<ProductInfoEntity>() {

                    @Override
                    public void onError(Throwable e) {
                        // Sends both the raw exception message and the message AppUtils derives
                        // from the same exception.
                        view.showResult(e.getMessage(), AppUtils.getErrorMessage(e));
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onNext(ProductInfoEntity entity) {
                        onProductInfo(entity);
                    }

                    private void onProductInfo(ProductInfoEntity entity) {
                        view.showProductInfo(entity);
                    }

                }));
    }


    @Override
    public void queryFavorite(long spuId) {
        addToComposite(mallApi.isFavorite(spuId).compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Boolean>() {
                    @Override
                    public void onError(Throwable e) {
                        view.showSuccess(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        onFavorite(aBoolean);
                    }

                    private void onFavorite(Boolean aBoolean) {
                        view.setLoading(aBoolean.booleanValue());
                    }
                }));
    }

    @Override
    public void setShopId(long id) {
        // Nothing is reloaded here, so data already on screen stays for the old shop until the
        // next load call.
        mallApi.setShopId(id);
    }

    @Override
    public void loadShoppingCartCount() {
        // Reads the current shop id at call time, so an earlier setShopId decides which shop's
        // cart is counted.
        addToComposite(mallApi.getCartCount(mallApi.getShopId()).compose(RxTransformers.ioMainSingleTransformer())
                .subscribeWith(new DisposableObserver<Integer>() {

                    @Override
                    public void onError(Throwable e) {
                        view.showNotice(e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }

                    @Override
                    public void onNext(Integer cartCount) {
                        onCartCount(cartCount);
                    }

                    public void onCartCount(Integer cartCount) {
                        view.showStatusCode(cartCount.intValue());
                    }

                }));
    }

    @Override
    public long getShopId() {
        return mallApi.getShopId();
    }
}
