/*
 * Registers AddProductViewModel under its class key in two Dagger maps. The abstract BindsModule
 * binds the injected instance as a ViewModel, and KeyModule contributes a fixed true Boolean under
 * that same key.
 */
package com.elvavan.merchant.ui.screens.products;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddProductViewModel_HiltModules {
  private AddProductViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddProductViewModel.class)
    public abstract ViewModel binds(AddProductViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddProductViewModel.class)
    public static boolean provide() {
      // The value never varies, so the map entry is identified by its key only.
      return true;
    }
  }
}
