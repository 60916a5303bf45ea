/*
 * Presenter for the ClassifySyncContract view that adds no methods of its own, so everything it
 * offers comes from FridgePresenterImpl.
 */
package com.sysato.icebox.presenter;

import com.sysato.common.core.UserRepository;
import com.sysato.common.netty.api.RemoteControlManager;
import com.sysato.icebox.base.presenter.FridgePresenterImpl;
import com.sysato.icebox.sync.ClassifySyncContract;
import com.sysato.icebox.core.IceboxRepository;

import javax.inject.Inject;

public class ClassifySyncPresenter extends FridgePresenterImpl<ClassifySyncContract.View>
    implements ClassifySyncContract.Presenter {

  /**
   * Dagger injects through this constructor, and the three dependencies pass unchanged to the base
   * class.
   */
  @Inject
  public ClassifySyncPresenter(UserRepository core,
      IceboxRepository iceboxCore, RemoteControlManager netty) {
    super(core, iceboxCore, netty);
  }
}
