/*
 * Public string constants naming ad slots and ad events. No code in this class reads them, so what
 * each key means is set by the code that passes it on.
 */
package app.core;

public class AdSlots {
    public static final String splashAd = "splash_ad";
    public static final String mainViewAd = "view_ad_main";
    public static final String resultPageAd = "page_ad_result";
    public static final String resultViewAd = "view_ad_result";
    public static final String backPageAd = "page_ad_back";
    public static final String exitPageAd = "page_ad_exit";
    public static final String videoPageAd = "page_ad_video";
    public static final String emptySlot = "";
    public static final String rewardVideoPageAd = "page_ad_reward_video";
    /**
     * The last three keys name ad events (a reward click, an impression and a task) rather than
     * screens or views.
     */
    public static final String rewardClick = "reward_click";
    public static final String impression = "impression";
    public static final String task = "task";
}
