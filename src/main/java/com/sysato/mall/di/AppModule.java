/*
 * Supplies the mall feature's own objects: a repository wrapping the Retrofit MallApi, three
 * parameterless stores, a MallService built from those four, and a push handler that combines
 * MallService with the parent's user repository. Every method is @MallScope, so MallComponentImpl
 * caches each result per component.
 */
package com.sysato.mall.di;

import com.sysato.common.core.UserRepository;
import com.sysato.mall.core.MallService;
import com.sysato.mall.core.history.SearchHistoryStore;
import com.sysato.mall.core.history.SearchHistoryStoreImpl;
import com.sysato.mall.core.api.MallApiImpl;
import com.sysato.mall.core.network.api.MallApi;
import com.sysato.mall.core.push.PushNotificationHandler;
import com.sysato.mall.core.shop.SharedPrefShopStore;
import com.sysato.mall.core.shop.ShopStore;
import com.sysato.mall.core.stamp.Stamp;
import com.sysato.mall.core.stamp.StampImpl;
import com.sysato.mall.injection.scope.MallScope;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
  @Provides
  @MallScope
  com.sysato.mall.core.api.MallApi provideRepository(MallApi apiService) {
    return new MallApiImpl(apiService);
  }

  @Provides
  @MallScope
  SearchHistoryStore provideStore() {
    return new SearchHistoryStoreImpl();
  }

  @Provides
  @MallScope
  ShopStore provideDataSource() {
    return new SharedPrefShopStore();
  }

  @Provides
  @MallScope
  Stamp provideAdapter() {
    return new StampImpl();
  }

  @Provides
  @MallScope
  MallService provideCore(
      com.sysato.mall.core.api.MallApi repository,
      SearchHistoryStore store,
      ShopStore source,
      Stamp adapter
  ) {
    // The argument order differs from the method's parameters: the constructor takes the store
    // first and the repository second.
    return new MallService(store, repository, source, adapter);
  }

  @Provides
  @MallScope
  PushNotificationHandler provideCoreCache(MallService core, UserRepository commonService) {
    // The UserRepository comes from the parent AppComponent, not from this module.
    return new PushNotificationHandler(core, commonService);
  }

}
