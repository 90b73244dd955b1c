/*
 * Supplies a MerchantDao to Dagger: get() takes a MerchantDatabase from the injected provider and
 * passes it to AppModule.INSTANCE.provideMerchantDao. The static create and provideMerchantDao let
 * callers build the factory or run the provision step without an instance.
 */
package com.elvavan.merchant.di;

import com.elvavan.merchant.data.local.MerchantDao;
import com.elvavan.merchant.data.local.MerchantDatabase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppModule_ProvideMerchantDaoFactory implements Factory<MerchantDao> {
  private final Provider<MerchantDatabase> databaseProvider;

  public AppModule_ProvideMerchantDaoFactory(Provider<MerchantDatabase> databaseProvider) {
    this.databaseProvider = databaseProvider;
  }

  @Override
  public MerchantDao get() {
    return provideMerchantDao(databaseProvider.get());
  }

  public static AppModule_ProvideMerchantDaoFactory create(
      Provider<MerchantDatabase> databaseProvider) {
    return new AppModule_ProvideMerchantDaoFactory(databaseProvider);
  }

  public static MerchantDao provideMerchantDao(MerchantDatabase database) {
    // checkNotNullFromProvides throws if the module method returns null, so a missing DAO fails
    // here instead of at a later use site.
    return Preconditions.checkNotNullFromProvides(AppModule.INSTANCE.provideMerchantDao(database));
  }
}
