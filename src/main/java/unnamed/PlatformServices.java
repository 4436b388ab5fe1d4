/*
 * Declares the calls the game makes out to the platform, and it also takes on
 * AppUpdateHelper.Listener's methods. HorseGame forwards to it one for one, for example
 * isInternetOn to isOnline and rateApp to openStoreListing with the game's package name.
 */
package unnamed;

/**
 * What the game asks of the platform: ads, purchases, sharing, links, consent and device facts.
 */
public interface PlatformServices extends AppUpdateHelper.Listener {
    void showConsentForm();

    void notifyGameLoaded();

    boolean isOnline();

    String getDeviceInfo();

    boolean launchPackage(String packageName);

    void logEvent(String message, boolean value);

    void openUrl(String url);

    void openStoreListing(String packageName);

    void openDeveloperPage();

    void shareApp();

    void setMuted(boolean muted);

    void sendEmail(String recipient, String subject, String text);

    void showToast(String message);

    void showInterstitial();

    boolean isVideoAvailable(boolean watchAdRequest);

    /**
     * The outcome comes back through callback, either as onCompleted with a skipped flag or as
     * onFailed; RateDialog grants undos only when skipped is false.
     */
    void requestRewardedVideo(boolean hint, RewardCallback callback);

    void showBanner();

    Sprite getSplashSprite();

    void showSplashNative();

    Sprite getGamePlaySprite();

    void showGamePlayNative();

    void purchaseNoAds();

    void purchaseUndo();
}
