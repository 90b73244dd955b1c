/*
 * Room queries that read, replace and clear cached orders and products for each store. Reads
 * return Flows that emit again whenever the tables change, and writes are suspend functions.
 */
package com.elvavan.merchant.data.local

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import kotlinx.coroutines.flow.Flow

@Dao
interface MerchantDao {
    @Query("SELECT * FROM cached_orders WHERE storeId = :storeId ORDER BY createdAt DESC")
    fun getOrders(storeId: String): Flow<List<OrderEntity>>

    /**
     * REPLACE overwrites any row with the same id, so inserting a fetched list again updates those
     * rows instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrders(orders: List<OrderEntity>)

    @Query("DELETE FROM cached_orders WHERE storeId = :storeId")
    suspend fun clearOrders(storeId: String)

    @Query("SELECT * FROM cached_products WHERE storeId = :storeId ORDER BY title ASC")
    fun getProducts(storeId: String): Flow<List<ProductEntity>>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertProducts(products: List<ProductEntity>)

    @Query("DELETE FROM cached_products WHERE storeId = :storeId")
    suspend fun clearProducts(storeId: String)
}
