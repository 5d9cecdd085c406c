package qrcode.barcode.scannergold;

import java.io.Serializable;

import qrcode.barcode.scannergold.utils.AppConfigExt;

/**
 * Config start all of app
 * More config -> check in class / model : AppConfigExt.java
 */
@SuppressWarnings("unused")
public class AppConfig extends AppConfigExt implements Serializable {

    // Use to enabling Right-to-left layout
    public static final boolean RTL_LAYOUT = false;

    /**
     * Compile-time constant, so any code branching on it is fixed at build time.
     */
    public static final boolean USE_REMOTE_CONFIG = false;

    /**
     * Non-static fields with defaults, so values are read from a General instance, not from the
     * class.
     */
    public static class General {

        // Name of prefix file when you download or share image qr code
        public String prefix_filename = "qrcode_";

        // directory of download image QR code
        public String download_directory = "Qr Code";

        // (OPTIONAL) if need redirect user to another store when cannot open google play store
        // example using amazon store, please fill with url https://www.amazon.com/dp/{your_app_id}
        public String non_playstore_market_android = "";

        // Pagination for data on list box
        public Integer listing_pagination_count = 20;

        // Show dialog app review if user open app with set number.
        public Integer show_app_review_after_open = 8;

        // MORE TOOLS LINK
        public String privacy_policy_url = "https://vendor.example/en/article/website-and-application-terms-of-use";
        public String more_apps_url = "https://play.google.com/store/apps/dev?id=YOUR_DEVELOPER_ID";
        public String contact_us_url = "https://vendor.example/";
    }

}
