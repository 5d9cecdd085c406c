package kotlin.streams.jdk8

import qrcode.barcode.scannergold.activity.ActivityCreateResult

object ExternalSyntheticApiModelOutline0 {
    @JvmStatic
    fun getCached(aCache1: ClassValue<*>, aType: Class<out Any?>?): Any? {
        // A null aType makes ClassValue.get throw NullPointerException; otherwise each class's
        // value is computed once and cached.
        return aCache1.get(aType)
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
