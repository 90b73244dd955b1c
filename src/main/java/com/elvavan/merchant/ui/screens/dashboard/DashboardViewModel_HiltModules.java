/*
 * Adds DashboardViewModel to Dagger map multibindings keyed by its class. The abstract BindsModule
 * binds the injected instance into a ViewModel map, and KeyModule puts a fixed true into a Boolean
 * map under the matching key.
 */
package com.elvavan.merchant.ui.screens.dashboard;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class DashboardViewModel_HiltModules {
  private DashboardViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(DashboardViewModel.class)
    public abstract ViewModel binds(DashboardViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(DashboardViewModel.class)
    public static boolean provide() {
      // Always true; the map entry's key is what distinguishes it.
      return true;
    }
  }
}
