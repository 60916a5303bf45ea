/*
 * Supplies the app-wide data layer objects to AppComponent. Every provider carries
 * @ApplicationScope, the scope of AppComponent, so the component builds each object once and
 * reuses that instance for every consumer. The graph runs bottom-up: LocalDataSource and
 * SettingsStore need no inputs, and IceboxApi wraps the two HTTP service interfaces.
 * FoodClassifyRepository combines the local source with the user store, IceboxRepository combines
 * those four, and NotificationHandler sits on top of IceboxRepository and UserRepository.
 */
package com.sysato.icebox.di.fragment;

import android.content.Context;

import com.sysato.common.core.UserRepository;
import com.sysato.common.core.store.UserInfoStore;
import com.sysato.common.network.scope.ApplicationScope;
import com.sysato.icebox.core.IceboxRepository;
import com.sysato.icebox.core.classify.CachedFoodClassifyRepository;
import com.sysato.icebox.core.classify.FoodClassifyRepository;
import com.sysato.icebox.core.data.NotificationHandler;
import com.sysato.icebox.core.data2.FoodRepository;
import com.sysato.icebox.core.data2.LocalDataSource;
import com.sysato.icebox.core.food.SettingsStore;
import com.sysato.icebox.core.food.SharedPreferencesSettings;
import com.sysato.icebox.core.http.IceboxApi;
import com.sysato.icebox.core.http.IceboxApiImpl;
import com.sysato.icebox.core.http.api.ApiService;
import com.sysato.icebox.core.http.api.WeatherService;
import com.sysato.icebox.util.ExpirationRemindDialog;

import dagger.Module;
import dagger.Provides;

@Module
public class CoreModule {

    /**
     * Needs a Context binding from elsewhere in the graph; the dialog is built with it once.
     */
    @ApplicationScope
    @Provides
    ExpirationRemindDialog provideDeviceManager(Context context) {
        return new ExpirationRemindDialog(context);
    }

    @ApplicationScope
    @Provides
    IceboxApi provideHttpService(ApiService apiService, WeatherService weatherService) {
        return new IceboxApiImpl(apiService, weatherService);
    }

    /**
     * Receives the same scoped LocalDataSource instance that provideCore receives.
     */
    @ApplicationScope
    @Provides
    FoodClassifyRepository provideCacheStore(LocalDataSource localDataSource,
                                             UserInfoStore userInfoStore) {
        return new CachedFoodClassifyRepository(localDataSource, userInfoStore);
    }

    /**
     * Binds the LocalDataSource interface to FoodRepository. Changing the class here changes it
     * for every consumer.
     */
    @ApplicationScope
    @Provides
    LocalDataSource provideCoreBridge() {
        return new FoodRepository();
    }

    @ApplicationScope
    @Provides
    SettingsStore provideRuleEngine() {
        return new SharedPreferencesSettings();
    }

    /**
     * Parameter order must match the IceboxRepository constructor: api, local source, settings,
     * then classify repository.
     */
    @ApplicationScope
    @Provides
    IceboxRepository provideCore(IceboxApi api,
                                 LocalDataSource localDataSource,
                                 SettingsStore settingsStore,
                                 FoodClassifyRepository fof) {
        return new IceboxRepository(api, localDataSource, settingsStore, fof);
    }

    /**
     * AppComponent.dataService() also returns this same scoped instance.
     */
    @ApplicationScope
    @Provides
    NotificationHandler provideDataService(IceboxRepository icebox, UserRepository commonCore) {
        return new NotificationHandler(icebox, commonCore);
    }
}
