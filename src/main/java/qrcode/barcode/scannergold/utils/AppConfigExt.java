/*
 * Holds one static AppConfig.General instance, shared by every reader, whose fields are the values
 * in effect.
 */
package qrcode.barcode.scannergold.utils;

import qrcode.barcode.scannergold.AppConfig;

/**
 * Base of AppConfig: holds the values the app reads. USE_REMOTE_CONFIG is false, so they are the
 * defaults of AppConfig.General.
 */
public class AppConfigExt {

    public static AppConfig.General general = new AppConfig.General();
}
