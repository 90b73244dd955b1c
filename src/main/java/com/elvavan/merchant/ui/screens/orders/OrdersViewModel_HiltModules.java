/*
 * Enters OrdersViewModel into Dagger map multibindings keyed by its class. BindsModule supplies
 * the instance as a ViewModel value, while KeyModule supplies a fixed true Boolean under the
 * identical key.
 */
package com.elvavan.merchant.ui.screens.orders;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrdersViewModel_HiltModules {
  private OrdersViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrdersViewModel.class)
    public abstract ViewModel binds(OrdersViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrdersViewModel.class)
    public static boolean provide() {
      // The constant value leaves the key as the entry's only information.
      return true;
    }
  }
}
