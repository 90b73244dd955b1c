/*
 * Exposes AddProductViewModel_HiltModules.KeyModule.provide as a Factory<Boolean>. get() boxes its
 * result, and create returns one shared instance.
 */
package com.elvavan.merchant.ui.screens.products;

import dagger.internal.Factory;

public final class AddProductViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AddProductViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AddProductViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Holder class: INSTANCE is created on first access by JVM class initialization, with no
   * explicit locking.
   */
  private static final class InstanceHolder {
    private static final AddProductViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AddProductViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
