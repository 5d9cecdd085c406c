package kotlin.streams.jdk8

import qrcode.barcode.scannergold.activity.ActivityCreateResult

object ExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun getCached(cache: ClassValue<*>, type: Class<out Any?>?): Any? {
        // A null type makes ClassValue.get throw NullPointerException; otherwise each class's
        // value is computed once and cached.
        return cache.get(type)
    }

    @JvmStatic
    fun requestPermissions(
        activityCreateResult: ActivityCreateResult,
        permissions: Array<String>,
        requestCode: Int
    ) {
        activityCreateResult.requestPermissions(permissions, requestCode)
    }
}
