/*
 * Builds OrderDetailViewModel objects for Dagger from two providers, a MerchantRepository and a
 * SavedStateHandle. get() pulls a value from each provider on every call and passes both to
 * newInstance, which runs the constructor. create wraps a pair of providers in a new factory.
 */
package com.elvavan.merchant.ui.screens.orders;

import androidx.lifecycle.SavedStateHandle;

import com.elvavan.merchant.data.repository.MerchantRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDetailViewModel_Factory implements Factory<OrderDetailViewModel> {
  private final Provider<MerchantRepository> repoProvider;

  private final Provider<SavedStateHandle> savedStateHandleProvider;

  public OrderDetailViewModel_Factory(Provider<MerchantRepository> repoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    this.repoProvider = repoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
  }

  @Override
  public OrderDetailViewModel get() {
    // Both providers are queried again on each call, so whether two view models share a repository
    // depends on how repoProvider is scoped. Arguments are evaluated left to right, repository
    // first.
    return newInstance(repoProvider.get(), savedStateHandleProvider.get());
  }

  public static OrderDetailViewModel_Factory create(Provider<MerchantRepository> repoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider) {
    return new OrderDetailViewModel_Factory(repoProvider, savedStateHandleProvider);
  }

  public static OrderDetailViewModel newInstance(MerchantRepository repo,
      SavedStateHandle savedStateHandle) {
    return new OrderDetailViewModel(repo, savedStateHandle);
  }
}
