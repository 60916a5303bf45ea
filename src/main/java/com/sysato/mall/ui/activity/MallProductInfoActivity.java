/*
 * Shows one product's details using ProductInfoPresenter. initData reads the product and mode from
 * the intent extras, binds the views and asks the presenter to load either the regular record or
 * the seckill record. The presenter answers through ProductInfoContract.View callbacks such as
 * showProductInfo and showSeckillProductInfo. Those callbacks fill the banner, prices, default
 * SKU, HTML description and limits, then wire the buttons. Later SKU picks arrive through
 * onSkuSelected and quantity changes through onNumberChanged. The add-to-cart handler reads the
 * shared state they set: productInfo, selectedSku, selectedSkuId, buyCount and productType.
 */
package com.sysato.mall.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.OverScroller;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.lxj.xpopup.XPopup;
import com.sysato.common.ui.activity.DirectLoginActivity;
import com.sysato.common.ui.widget.MessageCountIndicator;
import com.sysato.common.util.AppUtils;
import com.sysato.mall.R;
import com.sysato.mall.base.activity.MallBaseActivity;
import com.sysato.mall.contract.ProductInfoContract;
import com.sysato.mall.core.bean.DeliveryRuleResponse;
import com.sysato.mall.core.bean.OrderConfirmParams;
import com.sysato.mall.core.bean.ProductInfoEntity;
import com.sysato.mall.core.bean.ShopCartChangeItemParams;
import com.sysato.mall.presenter.ProductInfoPresenter;
import com.sysato.mall.ui.extra.SmoothFlyingBehavior;
import com.sysato.mall.ui.widget.PicDetailsPopupView;
import com.sysato.mall.ui.widget.ProductInfoSkuPopup;
import com.sysato.mall.ui.widget.anim.CartAnimationBuilder;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.io.File;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Product detail screen. productType selects the layout: 2 is the seckill flow (loaded through
 * loadSeckillProductInfo and priced from seckill fields), 1 shows the limit layout, and 0 shows the
 * regular layout. showProductInfo can raise 0 to 1 but never lowers it.
 */
public class MallProductInfoActivity extends MallBaseActivity<ProductInfoPresenter> implements AppBarLayout.OnOffsetChangedListener, View.OnClickListener, ProductInfoContract.View, ProductInfoSkuPopup.SkuSelectListener {

    protected AppBarLayout appBarLayout;

    protected CoordinatorLayout coordinatorLayout;

    protected NestedScrollView nestedScrollView;

    /**
     * Behavior taken from the app bar's layout params. initData gives it an offset listener and
     * swaps its scroller through reflection.
     */
    protected SmoothFlyingBehavior scrollBehavior;

    protected Toolbar toolbar;

    protected Banner banner;

    protected ImageView backButton;

    protected FrameLayout cartLayout;

    protected ImageView cartIcon;

    protected MessageCountIndicator cartCountIndicator;

    protected TextView titleText;

    protected ImageButton collectButton;

    protected TextView subTitleText;

    protected LinearLayout productLayout;

    protected TextView newPriceText;

    protected TextView oldPriceText;

    protected TextView deliveryTipsText;

    protected TextView selectSkuText;

    protected RecyclerView imageRecycler;

    protected RelativeLayout limitLayout;

    protected TextView detailText;

    protected TextView timeoutText;

    protected TextView productLimitNewPrice;

    protected TextView productLimitOldPrice;

    protected TextView productRemark;

    protected TextView addCartButton;

    protected WebView webView;

    protected FrameLayout purchaseLimitLayout;

    protected TextView purchaseLimitText;

    protected TextView peiqiServiceText;

    protected TextView extraText;

    protected LinearLayout tagLayout;

    /**
     * Seckill countdown started by showSeckillProductInfo and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;

    /**
     * Set by showProductInfo or showSeckillProductInfo and null until then. The add-to-cart
     * handler checks for null, while hideMallLoading and showCartChange read it directly.
     */
    private ProductInfoEntity productInfo;

    private List<ProductInfoEntity.Sku> skuList;

    /**
     * Current SKU. It starts as the default SKU chosen when data arrives and is replaced by
     * onSkuSelected. The seckill purchase reads its seckill stock, seckill SKU id and seckill
     * price.
     */
    private ProductInfoEntity.Sku selectedSku;

    private ProductInfoSkuPopup skuPopup;

    /**
     * Kept in step with selectedSku. The regular add-to-cart request sends this id.
     */
    private long selectedSkuId;

    /**
     * Mode from the intent extra, defaulting to 0. It decides which price views, stock field and
     * button wording are used.
     */
    private int productType;

    /**
     * Banner image addresses from the last loaded product. It is null before that, so banner taps
     * open nothing until data arrives.
     */
    private List<Object> imageList;

    private PicDetailsPopupView picDetailsPopup;

    /**
     * Quantity used for both cart changes and seckill orders. It starts at 1 and follows
     * onNumberChanged.
     */
    private int buyCount = 1;

    /**
     * Collapse distance at which the toolbar becomes fully opaque. scrollOffset holds the current
     * collapse as a positive number.
     */
    private int maxScrollOffset = 465;
    private int scrollOffset = 0;

    /**
     * Opens a full-screen viewer at the tapped banner position over the given list. When the
     * viewer pages, the banner is kept as its source view, so closing animates back to the
     * matching image. Files for the viewer come from a Glide download; if it fails, the error is
     * logged and null is returned.
     */
    private void showPicDetails(int position, List<Object> imageList) {
        picDetailsPopup = new PicDetailsPopupView(this)
                .isShowSaveButton(false)
                .setSrcView(banner, position)
                .setImageUrls(imageList)
                .setSrcViewUpdateListener(new PicDetailsPopupView.PicDetailsListener() {
                    @Override
                    public void onImageChanged(@NonNull PicDetailsPopupView picDetailsPopupView, int position) {
                        picDetailsPopupView.updateSrcView(banner, imageList.get(position));
                    }
                })
                .setXPopupImageLoader(new com.lxj.xpopup.interfaces.XPopupImageLoader() {
                    @Override
                    public File getImageFile(@NonNull Context context, @NonNull Object object) {
                        try {
                            // submit().get() blocks the calling thread until Glide finishes the
                            // download or throws.
                            return Glide.with(context).downloadOnly().load(object).submit().get();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        return null;
                    }

                    @Override
                    public void loadImage(int position, @NonNull Object uri, @NonNull ImageView imageView) {
                        Glide.with(imageView).load(uri).into(imageView);
                    }
                });
        new XPopup.Builder(getContext()).asCustom(picDetailsPopup).show();
    }

    /**
     * Wraps the description fragment in a page whose viewport matches the device width with user
     * zoom off. Its images shrink to at most the page width, so wide pictures do not force
     * sideways scrolling.
     */
    private String wrapHtml(String html) {
        return "<html>" +
                "<head>" +
                "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
                "</head>" +
                "<body>" + html + "</body></html>";
    }

    /**
     * Sizes the first character at 12dp, the middle at 19dp and the last two characters at 12dp.
     * For a six-character text, character 0 is small, characters 1 to 3 large and 4 to 5 small.
     * The text needs at least three characters, otherwise the middle span ends before it starts
     * and setSpan throws.
     */
    private CharSequence formatNewPrice(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(19, true), 1, spannableString.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(12, true), spannableString.length() - 2, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * True only for an http or https scheme in any letter case. A null URL, a relative one with no
     * scheme, or any other scheme gives false.
     */
    private static boolean isWebUrl(String url) {
        if (url == null) {
            return false;
        }
        String scheme = Uri.parse(url).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Strikes through the whole text; it marks the former price next to the current one.
     */
    private CharSequence strikeThrough(String text) {
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new StrikethroughSpan(), 0, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * Configures the description WebView and its clients. The client takes over link navigation;
     * the other overrides either call the default behavior or do nothing.
     */
    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);  //允许JavaScript开启新window
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(false);
        webSettings.setBuiltInZoomControls(false);      //缩放功能
        webSettings.setDisplayZoomControls(false);      //隐藏原生的缩放控件
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);   //优先使用缓存
        webSettings.setAllowFileAccess(false);   //不允许访问本地文件
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//可否通过js的语法打开新窗口
        webSettings.setDefaultTextEncodingName("utf-8");
        // This later call replaces the cache mode set above, so pages end up loading with
        // LOAD_NO_CACHE.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setNeedInitialFocus(false);
        //H5页面可以访问本地缓存
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setAppCacheEnabled(true);
        // Automatic image loading is switched on for API 19 and later; older versions start with
        // it off.
        if (Build.VERSION.SDK_INT >= 19) {
            webSettings.setLoadsImagesAutomatically(true);
        } else {
            webSettings.setLoadsImagesAutomatically(false);
        }

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
            }

            @Override
            public void onReceivedError(WebView webView, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(webView, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
            }

            @Override
            public void onLoadResource(WebView view, String url) {
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from navigating by itself. Only http or https
                // links are loaded into this same view, and links with any other scheme are
                // dropped.
                if (isWebUrl(url)) {
                    view.loadUrl(url);
                }
                return true;
            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // the default implementation cancels the load
                super.onReceivedSslError(webView, sslErrorHandler, sslError);
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }
        });
    }

    /**
     * Each call adds a further subscription to the same two buttons. It runs from both
     * showProductInfo and showSeckillProductInfo.
     */
    private void bindClickEvents() {
        // throttleFirst passes only the first click in each one-second window, so rapid taps send
        // one request. This click passes the product id to presenter.removeShopCartItem, which
        // needs productInfo already set.
        com.jakewharton.rxbinding2.view.RxView.clicks(collectButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .doOnNext(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        presenter.removeShopCartItem(Long.valueOf(productInfo.getProdId()));
                    }
                })
                .subscribe();

        com.jakewharton.rxbinding2.view.RxView.clicks(addCartButton)
                .throttleFirst(1, TimeUnit.SECONDS)
                .doOnNext(new io.reactivex.functions.Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        if (productInfo != null) {
                            // Seckill mode skips the cart and goes straight to settlement. The
                            // user must be logged in and the selected SKU must have seckill stock
                            // left.
                            if (productType == 2) {
                                if (!presenter.isLoggedIn()) {
                                    showToast("请先登录账号！");
                                    navigateTo(DirectLoginActivity.class);
                                    return;
                                }
                                if (selectedSku.getSeckillStocks() == 0) {
                                    showToast("库存不足");
                                    return;
                                }
                                // Settlement receives the quantity, the seckill SKU id, address id
                                // 0, the seckill unit price under "total" and a seckill flag.
                                Intent intent = new Intent(MallProductInfoActivity.this, SettlementActivity.class);
                                OrderConfirmParams orderConfirmParams = new OrderConfirmParams();
                                orderConfirmParams.setProdCount((long) buyCount);
                                orderConfirmParams.setSeckillSkuId(selectedSku.getSeckillSkuId());
                                orderConfirmParams.setAddrId(0L);
                                intent.putExtra("selected", orderConfirmParams);
                                intent.putExtra("total", selectedSku.getSeckillPrice());
                                intent.putExtra("seckill", true);
                                startActivity(intent);
                                return;
                            } else {
                                // Regular mode sends a cart change with basket id 0, the current
                                // buyCount and selectedSkuId.
                                ShopCartChangeItemParams itemParams = new ShopCartChangeItemParams.Builder()
                                        .setBasketId(0L)
                                        .setCount(buyCount)
                                        .setProdId(productInfo.getProdId())
                                        .setShopId(productInfo.getShopId())
                                        .setProductInfoEntity(productInfo)
                                        .setSkuId(selectedSkuId)
                                        .create();

                                Log.d("TRF1308", "itemParams = " + itemParams);

                                // A product from a different shop than the presenter's current one
                                // only triggers a warning; the cart update below still goes out.
                                if (Double.compare(presenter.getShopId(), productInfo.getShopId()) != 0) {
                                    showToast("该商品不在当前店铺");
                                }
                                presenter.updateShopCart(itemParams);
                            }
                        }
                    }
                })
                .subscribe();
    }


    /**
     * Starts the banner with a single loading placeholder until showProductInfo or
     * showSeckillProductInfo supplies the real image list. Autoplay stays off.
     */
    private void initBanner() {
        banner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                // FIT_CENTER keeps the whole picture visible inside the banner frame without
                // cropping.
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                Glide.with(context)
                        .load(path)
                        .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.ic_loading))
                        .into(imageView);
            }
        });

        List imgList = new ArrayList();
        // A single loading drawable fills the banner until real images replace it.
        imgList.add(R.drawable.ic_loading);

        banner.setImages(imgList);
        banner.isAutoPlay(false);
        banner.setBannerAnimation(Transformer.Default);

        banner.setIndicatorGravity(6);
        banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Taps on the placeholder banner open nothing, because imageList is still null.
                if (AppUtils.isNotEmpty(imageList)) {
                    showPicDetails(position, imageList);
                }
            }
        });
        banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        banner.start();
    }

    /**
     * Returns a fixed list holding the same remote image address five times.
     */
    private List<String> getDemoImageUrls() {
        List<String> imageUrls = new ArrayList<>();
        imageUrls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1572501337851&di=2b32a3672ef20d04628bc93d120ca9c0&imgtype=0&src=http%3A%2F%2Fimg1.lvyou114.com%2FTukuMax%2F74%2F201382219323.jpg");
        imageUrls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1572501337851&di=2b32a3672ef20d04628bc93d120ca9c0&imgtype=0&src=http%3A%2F%2Fimg1.lvyou114.com%2FTukuMax%2F74%2F201382219323.jpg");
        imageUrls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1572501337851&di=2b32a3672ef20d04628bc93d120ca9c0&imgtype=0&src=http%3A%2F%2Fimg1.lvyou114.com%2FTukuMax%2F74%2F201382219323.jpg");
        imageUrls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1572501337851&di=2b32a3672ef20d04628bc93d120ca9c0&imgtype=0&src=http%3A%2F%2Fimg1.lvyou114.com%2FTukuMax%2F74%2F201382219323.jpg");
        imageUrls.add("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1572501337851&di=2b32a3672ef20d04628bc93d120ca9c0&imgtype=0&src=http%3A%2F%2Fimg1.lvyou114.com%2FTukuMax%2F74%2F201382219323.jpg");
        return imageUrls;
    }

    /**
     * List adapter over image address strings. Each item shows its image in iv_product_img, with
     * the loading drawable as placeholder.
     */
    class ProductImageAdapter extends com.chad.library.adapter.base.BaseQuickAdapter {

        public ProductImageAdapter(int layoutResId, @Nullable List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(com.chad.library.adapter.base.BaseViewHolder holder, Object item) {
            // Items are cast to String, so the list must hold only address strings.
            loadImage(holder, (String) item);
        }

        protected void loadImage(com.chad.library.adapter.base.BaseViewHolder holder, String item) {
            Glide.with(MallProductInfoActivity.this)
                    .load(item)
                    .apply(com.bumptech.glide.request.RequestOptions.placeholderOf(R.drawable.ic_loading))
                    .into((ImageView) holder.getView(R.id.iv_product_img));
        }
    }

    /**
     * Maps how far the app bar has collapsed to the toolbar's background alpha, over the RGB of
     * defaultBackground. verticalOffset is 0 when expanded and negative while collapsing, so its
     * negation is the collapsed distance. Example: -232 gives 232/465 × 255 ≈ 127.2, cast to 127;
     * 465 or more gives 255.
     */
    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        scrollOffset = -verticalOffset;
        final int baseColor = getResources().getColor(R.color.defaultBackground);
        final int red = Color.red(baseColor);
        final int green = Color.green(baseColor);
        final int blue = Color.blue(baseColor);
        final int alpha;

        // fade the toolbar background in while the app bar collapses
        if (scrollOffset <= 0) {
            alpha = 0;
            toolbar.setBackgroundColor(Color.argb(alpha, red, green, blue));
        } else if (scrollOffset > 0 && scrollOffset <= maxScrollOffset) {
            alpha = (int) (((double) scrollOffset / (double) maxScrollOffset) * 255.0);
            toolbar.setBackgroundColor(Color.argb(alpha, red, green, blue));
        } else {
            alpha = 255;
            toolbar.setBackgroundColor(Color.argb(alpha, red, green, blue));
        }
    }

    /**
     * Shows the delivery line with the arrival time in minutes. An isFree of 0 selects the
     * free-shipping wording; any other value shows the threshold from getFreightFreePrice.
     */
    @Override
    public void showDeliveryRuleInfo(DeliveryRuleResponse response) {
        deliveryTipsText.setVisibility(View.VISIBLE);
        deliveryTipsText.setText(
                String.format(
                        " 现在下单，最快%1$s分钟到达，%2$s",
                        response.getArrivedTime(),
                        response.getIsFree() == 0 ? "免运费" : String.format("满%1$s元免运费", response.getFreightFreePrice())
                )
        );
    }

    /**
     * Applies a SKU picked in the popup: it stores the SKU, updates the SKU label and fills the
     * price views for the current mode. In modes 0 and 1, a positive today price is shown against
     * the regular price; otherwise the regular price is shown against the original price. Mode 2
     * shows the seckill price against the regular price. The first ':'-separated part of the SKU
     * properties fills the price format's second slot.
     */
    @Override
    public void onSkuSelected(ProductInfoEntity.Sku sku) {
        boolean hasTodayPrice = sku.getTodayPrice() > 0;
        selectedSku = sku;
        selectedSkuId = sku.getSkuId();

        selectSkuText.setText(String.format(getResources().getString(R.string.product_info_sku_item), "", sku.getSkuName()));

        if (productType == 1) {
            String[] properties = sku.getProperties().split(":");
            productLimitNewPrice.setText(formatNewPrice(String.format(getResources().getString(R.string.product_info_new_price), "" + (hasTodayPrice ? sku.getTodayPrice() : sku.getPrice()), properties[0])));
            productLimitOldPrice.setText(strikeThrough("" + (hasTodayPrice ? sku.getPrice() : sku.getOriPrice())));
        } else if (productType == 2) {
            String[] properties = sku.getProperties().split(":");
            productLimitNewPrice.setText(formatNewPrice(String.format(getResources().getString(R.string.product_info_new_price), "" + sku.getSeckillPrice(), properties[0])));
            productLimitOldPrice.setText(strikeThrough("" + sku.getPrice()));
        } else {
            String[] properties = sku.getProperties().split(":");
            newPriceText.setText(formatNewPrice(String.format(getResources().getString(R.string.product_info_new_price), "" + (hasTodayPrice ? sku.getTodayPrice() : sku.getPrice()), properties[0])));
            oldPriceText.setText(strikeThrough("" + (hasTodayPrice ? sku.getPrice() : sku.getOriPrice())));

            // The struck-through price is hidden unless the shown price is strictly lower. Today 8
            // against regular 10 compares to -1 and stays visible; equal prices compare to 0 and
            // are hidden.
            if (new BigDecimal(hasTodayPrice ? sku.getTodayPrice() : sku.getPrice()).compareTo(new BigDecimal(hasTodayPrice ? sku.getPrice() : sku.getOriPrice())) != -1) {
                oldPriceText.setVisibility(View.GONE);
            } else {
                oldPriceText.setVisibility(View.VISIBLE);
            }
        }

        // Mode 2 checks seckill stock, other modes regular stock. Zero stock only swaps the button
        // label to the out-of-stock text; the button stays enabled.
        int tempStocks = productType == 2 ? sku.getSeckillStocks() : sku.getStocks();
        if (tempStocks == 0) {
            addCartButton.setText("库存不足");
        } else {
            addCartButton.setText(productType == 2 ? "立即抢购" : "加入购物车");
        }
    }

    /**
     * Fills the page from a regular product record and wires the buttons. The layout mode is
     * settled first, and the default SKU is chosen before pricing, because the prices shown come
     * from that SKU.
     */
    @Override
    public void showProductInfo(ProductInfoEntity data) {
        super.showProductInfo(data);
        boolean hasTodayPrice = data.getTodayPrice() > 0;
        // Only a positive today price that differs from the regular price switches to mode 1.
        // Today 8 with price 10 sets mode 1. A today price of 0 compares the price with itself and
        // leaves the mode unchanged.
        if ((hasTodayPrice ? data.getTodayPrice() : data.getPrice()) != data.getPrice()) {
            productType = 1;
        }

        if (productType == 0) {
            productLayout.setVisibility(View.VISIBLE);
            limitLayout.setVisibility(View.GONE);
        } else if (productType == 1) {
            productLayout.setVisibility(View.GONE);
            limitLayout.setVisibility(View.VISIBLE);
            productRemark.setVisibility(View.GONE);
        }

        productInfo = data;
        skuList = data.getSkuList();

        // getImgs is a comma-separated list; each part becomes one banner image and one viewer
        // entry.
        List<String> strings = Arrays.asList(data.getImgs().split(","));
        List<Object> images = new ArrayList<>();
        images.addAll(strings);
        imageList = images;
        banner.update(images);

        titleText.setText(data.getProdName());
        subTitleText.setText(data.getBrief());

        // default to the first SKU that is in stock
        ProductInfoEntity.Sku tempSku = data.getSkuList().get(0);
        // Falls back to the first SKU when none has stock. The list must not be empty, since
        // get(0) is read before the loop.
        for (ProductInfoEntity.Sku sku : data.getSkuList()) {
            if (sku.getStocks() != 0) {
                tempSku = sku;
                break;
            }
        }

        selectedSku = tempSku;

        // Mode 1 hides the countdown, which only the seckill flow fills.
        if (productType == 1) {
            String[] properties = tempSku.getProperties().split(":");
            productLimitNewPrice.setText(formatNewPrice(String.format(getResources().getString(R.string.product_info_new_price), "" + (hasTodayPrice ? tempSku.getTodayPrice() : tempSku.getPrice()), properties[0])));
            productLimitOldPrice.setText(strikeThrough("" + (hasTodayPrice ? tempSku.getPrice() : tempSku.getOriPrice())));
            timeoutText.setVisibility(View.GONE);
        } else {
            String[] properties = tempSku.getProperties().split(":");
            newPriceText.setText(formatNewPrice(String.format(getResources().getString(R.string.product_info_new_price), "" + (hasTodayPrice ? tempSku.getTodayPrice() : tempSku.getPrice()), properties[0])));
            oldPriceText.setText(strikeThrough("" + (hasTodayPrice ? tempSku.getPrice() : tempSku.getOriPrice())));

            // Same strictly-lower test as onSkuSelected. This branch only hides the old price;
            // otherwise it leaves the visibility as it was.
            if (new BigDecimal(hasTodayPrice ? tempSku.getTodayPrice() : tempSku.getPrice()).compareTo(new BigDecimal(hasTodayPrice ? tempSku.getPrice() : tempSku.getOriPrice())) != -1) {
                oldPriceText.setVisibility(View.GONE);
            }
        }
        // The checked flag is set on the SKU object inside data, which is the same data the popup
        // below is built from.
        tempSku.setChecked(true);
        selectedSkuId = tempSku.getSkuId();

        selectSkuText.setText(String.format(getResources().getString(R.string.product_info_sku_item), "", tempSku.getSkuName()));

        // A new popup is built on every load and carries the current mode.
        skuPopup = new ProductInfoSkuPopup(this, data, productType);
        skuPopup.setSkuSelectListener(this);
        // With a null base URL, the wrapped description loads as a standalone page.
        webView.loadDataWithBaseURL(null, wrapHtml(data.getContent()), "text/html", "utf-8", null);

        if (tempSku.getStocks() == 0) {
            addCartButton.setText("库存不足");
        } else {
            addCartButton.setText("加入购物车");
        }

        // bindClickEvents runs after these calls, and RxView.clicks installs its own click
        // listener when subscribed. The collect and add buttons therefore end up driven by those
        // subscriptions rather than onClick.
        selectSkuText.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        addCartButton.setOnClickListener(this);
        bindClickEvents();

        // The limit notice appears only when there is no today price. Inside this branch both
        // ternaries reduce to price and original price, so the first format argument is ten times
        // price divided by original price.
        if (data.getPurchaseLimit() > 0 && !hasTodayPrice) {
            purchaseLimitLayout.setVisibility(View.VISIBLE);
            purchaseLimitText.setText(String.format(getString(R.string.purchase_limit), 10 * ((hasTodayPrice ? data.getTodayPrice() : data.getPrice()) / (hasTodayPrice ? data.getPrice() : data.getOriPrice())), data.getPurchaseLimit()));
        } else {
            purchaseLimitLayout.setVisibility(View.GONE);
        }
        // Tags are cleared first, so a reload does not stack a second today-offer tag.
        tagLayout.removeAllViews();
        if (hasTodayPrice) {
            View tagView = LayoutInflater.from(this).inflate(R.layout.product_tag_today_special_offer, tagLayout, false);
            tagLayout.addView(tagView);
        } else {
            tagLayout.setVisibility(View.GONE);
        }
        // The stock lookup is keyed by the product's shop id.
        presenter.loadProductStock(data.getShopId());
    }

    /**
     * Runs after the presenter reports a cart change. It flies the product picture from the add
     * button to the cart icon, vibrates for 200 ms and reloads the cart count.
     */
    @Override
    public void showCartChange(ShopCartChangeItemParams data) {
        super.showCartChange(data);
        new CartAnimationBuilder()
                .setActivity(this)
                .setStartView(addCartButton)
                .setEndView(cartIcon)
                .setImageUrl(productInfo.getPic())
                .build()
                .start();
        com.sysato.mall.util.AppUtils.vibrate(this, 200L);
        presenter.loadShoppingCartCount();
        // Warns only when the cart count reaches exactly one above the limit and there is no today
        // price. With a limit of 2, a count of 3 warns and a count of 4 does not.
        if (data.getProductInfoEntity().getPurchaseLimit() > 0 && data.getShoppingCartCount() == productInfo.getPurchaseLimit() + 1) {
            if (data.getProductInfoEntity() == null || (data.getProductInfoEntity().getTodayPrice() <= 0)) {
                showToast(String.format(getString(R.string.purchase_limit_prompt), productInfo.getPurchaseLimit(), productInfo.getPurchaseLimit()));
            }
        }
    }

    /**
     * A result message containing 下线 (offline) switches the add button to the offline label and
     * disables it; other messages only reach the base class.
     */
    @Override
    public void showResult(String code, String errorMsg) {
        super.showResult(code, errorMsg);
        Log.d("alex", " errorMsg = " + errorMsg);
        if (!TextUtils.isEmpty(errorMsg) && errorMsg.contains("下线")) {
            addCartButton.setText("商品已下线");
            addCartButton.setEnabled(false);
        }
    }

    /**
     * On a load failure only the delivery line is hidden; the rest of the page keeps what it
     * already showed.
     */
    @Override
    public void showProductInfoError(Throwable error) {
        deliveryTipsText.setVisibility(View.GONE);
    }

    /**
     * Fills the page from a seckill record. The seckill name and tag replace the title and
     * subtitle, prices come from seckill fields, and a countdown to the end time runs in
     * timeoutText.
     */
    @Override
    public void showSeckillProductInfo(ProductInfoEntity data) {
        if (productType == 2) {
            productLayout.setVisibility(View.GONE);
            limitLayout.setVisibility(View.VISIBLE);
        }

        productInfo = data;
        skuList = data.getSkuList();

        List<String> strings = Arrays.asList(data.getImgs().split(","));
        List<Object> images = new ArrayList<>();
        images.addAll(strings);
        imageList = images;
        banner.update(images);

        // default to the first SKU with seckill stock left
        ProductInfoEntity.Sku tempSku = data.getSkuList().get(0);
        // Picks the first SKU with seckill stock left, else the first SKU. The list must be
        // non-empty.
        for (ProductInfoEntity.Sku sku : data.getSkuList()) {
            if (sku.getSeckillStocks() != 0) {
                tempSku = sku;
                break;
            }
        }
        selectedSku = tempSku;

        titleText.setText(data.getSeckill().getSeckillName());

        if (!TextUtils.isEmpty(data.getSeckill().getSeckillTag())) {
            subTitleText.setVisibility(View.VISIBLE);
            subTitleText.setText(data.getSeckill().getSeckillTag());
        } else {
            subTitleText.setVisibility(View.GONE);
        }

        {
            // The seckill price is shown against the regular price.
            String[] properties = tempSku.getProperties().split(":");
            productLimitNewPrice.setText(formatNewPrice(String.format(getResources().getString(R.string.product_info_new_price), "" + tempSku.getSeckillPrice(), properties[0])));
            productLimitOldPrice.setText(strikeThrough("" + tempSku.getPrice()));
        }

        String startDateTime = data.getSeckill().getStartTime();
        String endDateTime = data.getSeckill().getEndTime();

        // Times are parsed as local yyyy-MM-dd HH:mm. If parsing fails, the error is logged and
        // endDate keeps the time it was created, so the timer below starts with no time left.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        Date nowDate = new Date();
        Date startDate = new Date();
        Date endDate = new Date();

        try {
            startDate = simpleDateFormat.parse(startDateTime);
            endDate = simpleDateFormat.parse(endDateTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // A CountDownTimer given zero or negative time calls onFinish as soon as it starts, so a
        // past end time shows the ended text at once.
        long tempMillis = endDate.getTime() - System.currentTimeMillis();
        countDownTimer = new CountDownTimer(tempMillis, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the remaining time into days, hours, minutes and seconds. Example:
                // 90,061,000 ms gives 1 day, then 3,661,000 ms left gives 1 hour, then 61,000 ms
                // gives 1 minute and 1 second.
                long day = millisUntilFinished / (24 * 60 * 60 * 1000);
                long hour = ((millisUntilFinished - day * 24 * 60 * 60 * 1000) / (60 * 60 * 1000));
                long minute = ((millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000) / (60 * 1000));
                long second = ((millisUntilFinished - day * 24 * 60 * 60 * 1000 - hour * 60 * 60 * 1000 - minute * 60 * 1000) / 1000);
                timeoutText.setText(String.format("距结束 %1s", day + "天 " + hour + " 时 " + minute + " 分 " + second + " 秒"));
            }

            @Override
            public void onFinish() {
                timeoutText.setText("活动结束");
            }
        };
        countDownTimer.start();

        tempSku.setChecked(true);
        selectedSkuId = tempSku.getSkuId();

        selectSkuText.setText(String.format(getResources().getString(R.string.product_info_sku_item), "", tempSku.getSkuName()));
        skuPopup = new ProductInfoSkuPopup(this, data, productType);
        skuPopup.setSkuSelectListener(this);
        webView.loadDataWithBaseURL(null, wrapHtml(data.getContent()), "text/html", "utf-8", null);

        if (tempSku.getSeckillStocks() == 0) {
            addCartButton.setText("库存不足");
        } else {
            addCartButton.setText("立即抢购");
        }

        selectSkuText.setOnClickListener(this);
        collectButton.setOnClickListener(this);
        addCartButton.setOnClickListener(this);
        bindClickEvents();

        // A positive per-user cap shows the seckill limit remark; zero or less hides it.
        if (data.getSeckill().getMaxNum() > 0) {
            productRemark.setVisibility(View.VISIBLE);
            productRemark.setText(String.format(getString(R.string.kill_purchase_limit), data.getSeckill().getMaxNum()));
        } else {
            productRemark.setVisibility(View.GONE);
        }

        // Seckill pages never show the today-offer tag.
        tagLayout.setVisibility(View.GONE);
        presenter.loadProductStock(data.getShopId());
    }

    /**
     * Only the first argument is checked: a value containing 下线 disables the add button with the
     * offline label. content is not read.
     */
    @Override
    public void showProductSpec(String s, String content) {
        if (!TextUtils.isEmpty(s) && s.contains("下线")) {
            addCartButton.setText("商品已下线");
            addCartButton.setEnabled(false);
        }
    }

    /**
     * isCollection picks the filled or the outline collect icon.
     */
    @Override
    public void setLoading(boolean isCollection) {
        super.setLoading(isCollection);
        Log.d("TRF1308", "isCollection = " + isCollection);
        collectButton.setImageResource(
                isCollection
                        ? R.mipmap.ic_product_collect_select
                        : R.mipmap.ic_product_collect
        );
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mall_product;
    }

    /**
     * The code is used as the cart count and shown on the indicator over a fixed red background.
     */
    @Override
    public void showStatusCode(int code) {
        super.showStatusCode(code);
        cartCountIndicator.setCount(code);
        cartCountIndicator.setBackgroundColor(Color.parseColor("#FF2D2D"));
    }

    /**
     * Warns only when the quantity rises to exactly one above the purchase limit and there is no
     * today price. With a limit of 3, going from 3 to 4 warns; 4 to 5 or 5 to 4 does not. The old
     * buyCount is compared before it is overwritten.
     */
    @Override
    public void onNumberChanged(int val) {
        if (val > buyCount && val == productInfo.getPurchaseLimit() + 1) {
            if (productInfo.getTodayPrice() <= 0) {
                showToast(String.format(getString(R.string.purchase_limit_prompt), productInfo.getPurchaseLimit(), productInfo.getPurchaseLimit()));
            }
        }
        buyCount = val;
    }

    /**
     * The intent must carry extras. Without a product_info entry the screen closes before any load
     * starts or view is bound.
     */
    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        productType = bundle.getInt("product_info_type_key", 0);
        ProductInfoEntity productInfoEntity = (ProductInfoEntity) bundle.getSerializable("product_info");
        if (productInfoEntity == null) {
            finish();
            return;
        }
        // Mode 2 loads by seckill id; every other mode loads by product id.
        if (productType == 2) {
            presenter.loadSeckillProductInfo(productInfoEntity.getSeckillId());
        } else {
            presenter.loadProductInfo(productInfoEntity.getProdId());
        }
        // The cart count and favorite state are queried only for a logged-in user.
        if (presenter.isLoggedIn()) {
            presenter.loadShoppingCartCount();
        }

        if (presenter.isLoggedIn()) {
            presenter.queryFavorite(productInfoEntity.getProdId());
        }

        appBarLayout = findViewById(R.id.appBarLayout);
        coordinatorLayout = findViewById(R.id.coordinator);
        nestedScrollView = findViewById(R.id.nsDetails);
        // The app bar's layout behavior must be a SmoothFlyingBehavior, or this cast throws.
        scrollBehavior = (SmoothFlyingBehavior) ((CoordinatorLayout.LayoutParams) appBarLayout.getLayoutParams()).getBehavior();
        toolbar = findViewById(R.id.toolbar);
        banner = findViewById(R.id.banner);
        backButton = findViewById(R.id.iv_product_back);
        cartLayout = findViewById(R.id.fl_product_cart);
        cartCountIndicator = findViewById(R.id.mci_shopping_cart_count);
        cartIcon = findViewById(R.id.iv_product_cart);
        titleText = findViewById(R.id.tv_title);
        collectButton = findViewById(R.id.iv_product_collect);
        subTitleText = findViewById(R.id.tv_sub_title);
        productLayout = findViewById(R.id.ll_product);
        newPriceText = findViewById(R.id.tv_product_new_price);
        oldPriceText = findViewById(R.id.tv_product_old_price);
        deliveryTipsText = findViewById(R.id.tv_product_tips);
        selectSkuText = findViewById(R.id.tv_product_select_sku);
        imageRecycler = findViewById(R.id.rv_product_img);
        limitLayout = findViewById(R.id.rl_limit_product);
        detailText = findViewById(R.id.tv_detail);
        timeoutText = findViewById(R.id.tv_timeout);
        productLimitNewPrice = findViewById(R.id.tv_product_limit_new_price);
        productLimitOldPrice = findViewById(R.id.tv_product_limit_old_price);
        productRemark = findViewById(R.id.tv_product_remark);
        addCartButton = (Button) findViewById(R.id.bt_add_shopping_cart);
        webView = findViewById(R.id.webview);
        purchaseLimitLayout = findViewById(R.id.fl_purchase_limit);
        purchaseLimitText = findViewById(R.id.tv_purchase_limit);
        peiqiServiceText = findViewById(R.id.tv_peiqi_service);
        tagLayout = findViewById(R.id.ll_tag_layout);

        appBarLayout.addOnOffsetChangedListener(this);
        backButton.setOnClickListener(this);
        cartLayout.setOnClickListener(this);
        initWebView();
        initBanner();

        // The first button label follows the mode before any stock is known.
        addCartButton.setText(productType == 2 ? "立即抢购" : "加入购物车");

        // Colors the last six characters of the detail label, so the layout text must be at least
        // six characters long.
        SpannableString spannableString = new SpannableString(detailText.getText());
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.productDetailColor));
        spannableString.setSpan(foregroundColorSpan, spannableString.length() - 6, spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        detailText.setText(spannableString);

        // Colors the last seven characters of the service label in the same way.
        SpannableString peiqiSpannableString = new SpannableString(peiqiServiceText.getText());
        ForegroundColorSpan foregroundColorSpan2 = new ForegroundColorSpan(getResources().getColor(R.color.productDetailColor));
        peiqiSpannableString.setSpan(foregroundColorSpan, peiqiSpannableString.length() - 7, peiqiSpannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        peiqiServiceText.setText(peiqiSpannableString);

        // getOffset reports the space between the scroll view's bottom edge and the coordinator's
        // bottom. isAtTop is true while the app bar's bottom lies below the toolbar, meaning the
        // bar is not fully collapsed.
        scrollBehavior.setOffsetListener(new SmoothFlyingBehavior.FlingOffsetListener() {
            @Override
            public float getOffset() {
                return coordinatorLayout.getHeight() -
                        (nestedScrollView.getY() + nestedScrollView.getHeight());
            }

            @Override
            public boolean isAtTop() {
                return appBarLayout.getBottom() > toolbar.getHeight();
            }
        });

        // Replaces the behavior's scroller through reflection. If looking up or writing the field
        // fails, the error is logged and the behavior keeps its own scroller.
        try {
            Field scrollerField = scrollBehavior.getScrollerField();
            scrollerField.setAccessible(true);
            // replace the behavior's scroller so a fling cannot pass the content's bottom bound
            OverScroller scrollerCompat = new OverScroller(this) {
                @Override
                public void fling(int startX, int startY, int velocityX, int velocityY,
                                  int minX, int maxX, int minY, int maxY) {
                    // Example: app bar 600, coordinator 1800 and scroll view 1500 give -(600 -
                    // 1800 + 1500) = -300 as the fling's minimum Y. A positive result is clamped
                    // to 0; for instance, a 1000 scroll view gives 200, which becomes 0.
                    int topBound = -(appBarLayout.getHeight() - coordinatorLayout.getHeight() + nestedScrollView.getHeight());
                    super.fling(startX, startY, velocityX, velocityY, minX, maxX,
                            topBound > 0 ? 0 : topBound, maxY);
                }
            };

            scrollerField.set(scrollBehavior, scrollerCompat);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initView() {

    }

    @Override
    public void showSuccess(String msg) {
        super.showSuccess(msg);
    }

    @Override
    public void showInfo(String msg) {
        super.showInfo(msg);

    }

    /**
     * Hints are also shown to the user as a toast.
     */
    @Override
    public void showHint(String msg) {
        super.showHint(msg);
        showToast(msg);
    }

    @Override
    public void showNotice(String msg) {
        super.showNotice(msg);
    }

    /**
     * The favorite state is queried again every time loading ends, so productInfo must already be
     * set by one of the show callbacks.
     */
    @Override
    public void hideMallLoading() {
        super.hideMallLoading();
        presenter.queryFavorite(productInfo.getProdId());
    }

    /**
     * Handles taps on back, the SKU picker and the cart. The SKU popup opens anchored at the add
     * button, and only after a product has loaded, because skuPopup is null before that.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_product_back) {
            finish();
        } else if (v.getId() == R.id.tv_product_select_sku) {
            if (skuPopup != null) {
                skuPopup.setEnabled(true);
                new XPopup.Builder(this)
                        .atView(addCartButton)
                        .asCustom(skuPopup)
                        .show();
            }
        } else if (v.getId() == R.id.fl_product_cart) {
            navigateTo(ShoppingCartActivity.class);
        }
    }

    /**
     * Blanks and detaches the WebView before destroying it. It then closes the image viewer and
     * cancels the countdown, so neither runs on after the activity is gone.
     */
    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
            webView.clearHistory();
            ((ViewGroup) webView.getParent()).removeView(webView);
            webView.destroy();
            webView = null;
        }
        if (picDetailsPopup != null) {
            picDetailsPopup.dismiss();
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    /**
     * Refreshes the cart badge on every return to this screen, for a logged-in user only, so cart
     * edits made elsewhere show up here.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (presenter.isLoggedIn()) {
            presenter.loadShoppingCartCount();
        }
    }
}
