/*
 * Shared string keys for screens, sources and flags, the permission groups the app asks for, and
 * builders for the styled text shown in the permission and policy dialogs. Each builder loads a
 * string resource, wraps it in a SpannableString and colours chosen bullet labels with the
 * library's main colour through SpanUtils. The policy builder also turns the two agreement titles
 * into tappable spans that open the matching page. The builders share no state and return a new
 * SpannableString on each call.
 */
package app.core;

import android.text.SpannableString;

import cm.lib.utils.UtilsApp;

import app.core2.AppFactory;

import app.core.utils.PolicyHelper;
import app.core.utils.SpanUtils;
import app.core.utils.ResUtils;

public class AppConstants {
    public static final String PAGE_WIFI = "page_wifi";
    public static final String MAIN_TAB_INDEX = "main_tab_index";
    public static final String PULL_MOBILE_BOOST = "pull_mobile_boost";
    public static final String FROM = "from";
    public static final String FIRST_OPEN = "first_open";
    public static final String FIRST_TIME = "first_time";
    public static final String FIRST_CLEAN = "first_clean";
    public static final String CLEAN_COUNT = "clean_count";
    public static final String FIRST_CLEAN_SIZE = "first_clean_size";
    public static final String FIRST_SECURITY = "first_security";
    public static final String NETWORK_STATE = "network_state";
    public static final int MAX_ITEMS = 100;
    public static final String SPLASH = "splash";
    public static final String APPLICATION = "application";
    public static final String SCENE = "scene";
    public static final String ANIMATION_CREATE = "animation_create";
    public static final String MAIN_CREATE = "main_create";
    public static final String COMPLETE = "complete";
    public static final String IMPRESSION = "impression";
    public static final String CANCEL = "cancel";
    public static final String MAIN_BACK = "main_back";
    public static final String MAIN = "main";
    public static final String NOTIFICATION_WIFI_STATUS = "notification_wifi_status";
    public static final String FEEDBACK_EMAIL = "feedback@mail.example";
    public static final String PULL_BOOST = "pull_boost";
    public static final String PULL_BATTERY = "pull_battery";
    public static final String PULL_COOL = "pull_cool";
    public static final String PULL_CLEAN = "pull_clean";
    public static final String PULL_UNINSTALL = "pull_uninstall";
    public static final String PULL_INSTALL = "pull_install";
    /**
     * This key holds the same value as PAGE_CHARGE further down, so code that compares strings
     * cannot tell the two apart.
     */
    public static final String PAGE_CHARGE_SOURCE = "page_charge";
    public static final String PULL_BAIDU = "pull_baidu";
    public static final String PULL_FLASHLIGHT = "pull_flashlight";
    public static final String PULL_VIDEO = "pull_video";
    public static final String PULL_WIFI_BOOST = "pull_wifi_boost";
    public static final String PULL_NETWORK = "pull_network";
    public static final String PULL_WIFI = "pull_wifi";
    public static final String PAGE_BOOST = "page_boost";
    public static final String PAGE_BATTERY = "page_battery";
    public static final String PAGE_COOL = "page_cool";
    public static final String PAGE_CLEAN = "page_clean";
    public static final String PAGE_UNINSTALL = "page_uninstall";
    public static final String PAGE_INSTALL = "page_install";
    public static final String PAGE_CHARGE = "page_charge";
    public static final String PAGE_BAIDU = "page_baidu";
    public static final String PAGE_FLASHLIGHT = "page_flashlight";
    public static final String PAGE_VIDEO = "page_video";
    public static final String PAGE_WIFI_BOOST = "page_wifi_boost";
    public static final String PAGE_NETWORK = "page_network";
    /**
     * The full set of permissions requested together. The two arrays below each hold one of these
     * same entries on its own.
     */
    public static final String[] REQUIRED_PERMISSIONS = {
        "android.permission.READ_PHONE_STATE",
        "android.permission.WRITE_EXTERNAL_STORAGE",
        "android.permission.ACCESS_FINE_LOCATION"
    };
    public static final String[] LOCATION_PERMISSIONS = {"android.permission.ACCESS_FINE_LOCATION"};
    public static final String[] STORAGE_PERMISSIONS = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Photo dialog text: only the storage bullet is coloured. The label is passed as literal text,
     * so it must match the wording in the string resource exactly for it to get the colour.
     */
    public static SpannableString getPhotoPermissionHint() {
        int color = ResUtils.getColor(cm.lib.R.color.colorMain);
        SpannableString content = new SpannableString(ResUtils.getString(cm.largeboard.R.string.dialog_permission_photo_content));
        SpanUtils.setForegroundColor(content, "· 存储权限", color);
        return content;
    }

    /**
     * General permission dialog: the location, storage and phone/device bullets are coloured one
     * after another in the same loaded text.
     */
    public static SpannableString getPermissionHintText() {
        int color = ResUtils.getColor(cm.lib.R.color.colorMain);
        SpannableString content = new SpannableString(ResUtils.getString(cm.lib.R.string.dialog_permission_content));
        SpanUtils.setForegroundColor(content, "· 位置权限", color);
        SpanUtils.setForegroundColor(content, "· 存储权限", color);
        SpanUtils.setForegroundColor(content, "· 电话/设备权限", color);
        return content;
    }

    /**
     * Weather dialog variant: only the location bullet is coloured.
     */
    public static SpannableString getWeatherPermissionHint() {
        int color = ResUtils.getColor(cm.lib.R.color.colorMain);
        SpannableString content = new SpannableString(ResUtils.getString(cm.largeboard.R.string.dialog_permission_weather_content));
        SpanUtils.setForegroundColor(content, "· 位置权限", color);
        return content;
    }

    public static SpannableString getPolicyDialogText() {
        int color = ResUtils.getColor(cm.lib.R.color.colorMain);
        // The app name is formatted into the template before the SpannableString is created.
        // String.format returns a plain string, so any spans added earlier would be lost.
        SpannableString content = new SpannableString(String.format(ResUtils.getString(cm.lib.R.string.dialog_policy_content), UtilsApp.getMyAppName(AppFactory.Companion.getApplication())));
        // Each clickable title runs its lambda when tapped, so the Application is fetched at tap
        // time, not when the text is built.
        SpanUtils.setClickableSpan(content, color, "《用户协议》", () -> PolicyHelper.Companion.openUserAgreement(AppFactory.Companion.getApplication()));
        SpanUtils.setClickableSpan(content, color, "《隐私政策》", () -> PolicyHelper.Companion.openPrivacyPolicy(AppFactory.Companion.getApplication()));
        // The permission bullets only get colour here. They have no click handling, unlike the two
        // titles above.
        SpanUtils.setForegroundColor(content, "· 位置权限", color);
        SpanUtils.setForegroundColor(content, "· 存储权限", color);
        SpanUtils.setForegroundColor(content, "· 电话/设备权限", color);
        return content;
    }
}
