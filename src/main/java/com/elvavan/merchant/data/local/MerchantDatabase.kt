/*
 * Room database that holds the order and product cache tables and exposes them through one DAO.
 */
package com.elvavan.merchant.data.local

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [OrderEntity::class, ProductEntity::class], version = 1, exportSchema = false)
abstract class MerchantDatabase : RoomDatabase() {
    abstract fun merchantDao(): MerchantDao
}
