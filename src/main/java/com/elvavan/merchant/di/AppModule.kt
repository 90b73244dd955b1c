package com.elvavan.merchant.di

import android.content.Context
import androidx.room.Room
import com.elvavan.merchant.data.local.MerchantDao
import com.elvavan.merchant.data.local.MerchantDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.ktor.client.HttpClient
import io.ktor.client.engine.cio.CIO
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.serialization.kotlinx.json.json
import javax.inject.Singleton
import kotlinx.serialization.json.Json

@Module
@InstallIn(SingletonComponent::class)
object AppModule {

    @Provides
    @Singleton
    fun provideMerchantDatabase(@ApplicationContext context: Context): MerchantDatabase =
        Room.databaseBuilder(context, MerchantDatabase::class.java, "merchant.db").build()

    @Provides
    fun provideMerchantDao(database: MerchantDatabase): MerchantDao = database.merchantDao()

    /**
     * Non-2xx answers throw, so MerchantApiService's runCatching turns them into failures.
     */
    @Provides
    @Singleton
    fun provideHttpClient(): HttpClient = HttpClient(CIO) {
        expectSuccess = true
        install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
    }
}
