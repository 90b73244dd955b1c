/*
 * Puts OrderDetailViewModel into Dagger's class-keyed maps. BindsModule binds the view model as a
 * ViewModel value, and KeyModule adds a constant true Boolean under the same OrderDetailViewModel
 * key.
 */
package com.elvavan.merchant.ui.screens.orders;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class OrderDetailViewModel_HiltModules {
  private OrderDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(OrderDetailViewModel.class)
    public abstract ViewModel binds(OrderDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(OrderDetailViewModel.class)
    public static boolean provide() {
      // Only the key varies between such entries; the value never changes.
      return true;
    }
  }
}
