/*
 * Provides a RemoteControlManager built from the Context and UserRepository; @Singleton keeps one
 * instance per component.
 */
package com.sysato.common.di.module;

import android.content.Context;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class NettyModule {

    @Singleton
    @Provides
    RemoteControlManager createNettyClient(Context context, UserRepository sessionManager) {
        return new RemoteControlManager(context,sessionManager);
    }

}
