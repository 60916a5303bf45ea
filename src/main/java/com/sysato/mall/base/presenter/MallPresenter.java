package com.sysato.mall.base.presenter;

import com.sysato.common.base.presenter.Presenter;
import com.sysato.mall.base.view.MallBaseView;
import com.sysato.mall.core.bean.ShopCartChangeItemParams;

public interface MallPresenter<T extends MallBaseView> extends Presenter<T> {


    /**
     * The implementation treats level as the parent category ID and loads its subcategories.
     */
    void loadProductTypes(int level, long shopId);


    /**
     * 加载伴随轮播图展示的提示信息
     */
    void loadTip(long shopId, int bannerId);


    /**
     * 按商铺ID、轮播图位置ID加载轮播图
     */
    void loadBannersWithType(long shopId, Integer type);


    /**
     * 加载轮播图
     *
     * @param shopId
     */
    void loadBanners(long shopId);


    /**
     * 加入商品到购物车
     */
    void updateShopCart(ShopCartChangeItemParams params);


    /**
     * 搜索商品
     *
     * @param page       页码
     * @param pageSize   每页的数量
     * @param categoryId 分类ID
     * @param keyword    搜索关键字
     */
    void loadProductList(Integer categoryId, Long shopId, Integer sort, String keyword,
                         Integer page, Long price1, Long price2, Integer pageSize);


    void removeShopCartItem(Long id);


    void loadProductInfo(long spuId);


    /**
     * Returns the current shop id from the mall service, the same id loadShoppingCartCount asks
     * the cart count for.
     */
    long getShopId();

    /**
     * 查询商品是否被收藏
     *
     * @param spuId
     */
    void queryFavorite(long spuId);

    /**
     * 加加载购物车数量
     */
    void loadShoppingCartCount();

    /**
     * Makes the shop with this id the current shop. No view callback follows.
     */
    void setShopId(long id);
}
