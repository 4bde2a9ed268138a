/*
 * Build-time settings held as constants: a debug flag, application id, build type, version number
 * and name, flavor, channel and campaign tags, policy page locations, API host and domain,
 * switches for ads and logging, and signing values.
 */
package app.core;

public final class AppConfig {
    /**
     * These are static final primitives and strings, so the Java compiler copies them into every
     * class that reads them. Changing a value means rebuilding those classes too, not only this
     * one.
     */
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.taste.readable.bigfont";
    public static final String BUILD_TYPE = "release";
    public static final String CAMPAIGN_TAG = "word_z1HWCampaign_1";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0.1";
    public static final String PRODUCT_FLAVOR = "word_z1";
    public static final String CHANNEL_CODE = "HW";
    public static final String CAMPAIGN_NAME = "campaign_1";
    public static final String ANALYTICS_KEY = "YOUR_ANALYTICS_KEY";
    public static final String UI_VERSION = "UI_21";
    public static final String PRIVACY_URL = "http://h5.toolhost.example/h5/Privacy/app/dazi_privacy_Z1.html";
    public static final String USER_AGREEMENT_URL = "http://h5.toolhost.example/h5/User/app/dazi_use_Z1.html";
    public static final String EXTRA_URL = "";
    public static final String API_HOST = "news.apphost.example";
    public static final String DOMAIN = "apphost.example";
    public static final boolean ENABLE_ADS = true;
    public static final boolean ENABLE_LOG = true;
    public static final String SIGNATURE_SALT = "YOUR_SIGNATURE_SALT";
    public static final String OPTIONAL_TOKEN = "";
    public static final String OPTIONAL_SECRET = "";
}
