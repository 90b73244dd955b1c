/*
 * Application class that starts Hilt's generated dependency container for the whole app.
 */
package com.elvavan.merchant

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp(Application::class)
class MerchantApp : Hilt_MerchantApp()
