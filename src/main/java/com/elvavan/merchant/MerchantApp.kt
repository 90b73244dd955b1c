package com.elvavan.merchant

import android.app.Application
import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class MerchantApp : Application()
