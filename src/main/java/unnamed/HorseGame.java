/*
 * Sets up one 720 by 1280 camera, a batch, a stage and a tween manager in create. Each render then
 * clears the screen, lets the current screen draw into the open batch, draws the stage over it,
 * advances tweens unless paused and counts down one delayed callback. Settings live in
 * SharedPreferences named after the package and are read afresh by every getter, with defaults for
 * keys never written. The sound methods check those settings before playing, and the platform
 * methods pass straight through to PlatformServices.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The game: owns the camera, batch, stage, tween manager, the loaded assets and screens, keeps the
 * settings in SharedPreferences, plays the sound effects and hands the platform calls on to
 * PlatformServices.
 */
public class HorseGame extends Game {

    /**
     * Also the name of the SharedPreferences file and the id that rateApp passes to
     * openStoreListing.
     */
    public String packageName;
    public PlatformServices services;
    public SharedPreferences preferences;

    public GamePlayScreen screen;
    public MainMenuScreen mainMenuScreen;
    /**
     * Neither the constructor nor create assigns assets, the fonts, music or the sounds, so
     * drawOverlay, playMusic, stopMusic and the play methods throw NullPointerException if they
     * are called before these are set.
     */
    public AtlasLayer assets;
    public AssetManager assetManager;

    public BitmapFont titleFont, headerFont, labelFont, levelFont, bodyFont, counterFont;
    public Music music;
    public Sound clickSound, cutSound, moveSound, winSound, swipeSound;

    public OrthographicCamera camera;
    public Batch batch;
    public ShapeRenderer shapeRenderer;
    public Stage stage;
    public TweenManager tweenManager;
    public Renderer renderer = new Renderer();
    public Interpolation easing = Interpolation.fade;

    /** While true the tween manager stands still (a help page is open). */
    public boolean paused;
    /**
     * Only one callback can wait at a time: runDelayed overwrites both fields, so a second call
     * drops the first callback, and delayLeft is counted down only while delayed is set.
     */
    public float delayLeft;
    public Callback delayed;

    public HorseGame(String appName, String packageName, PlatformServices services) {
        this.packageName = packageName;
        this.services = services;
    }

    @Override
    public void create() {
        // Gdx.app is cast to an Android Context here, so create throws ClassCastException unless
        // the application object is one.
        preferences = ((Context) Gdx.app).getSharedPreferences(packageName, Context.MODE_PRIVATE);
        camera = new OrthographicCamera(720, 1280);
        batch = new GlBatch();
        shapeRenderer = new ShapeRenderer();
        // The stage shares the camera and batch with the screens, so actors and screen drawing use
        // the same 720 by 1280 coordinates.
        stage = new Stage(camera, batch);
        tweenManager = new TweenManager();
        // Back is caught so that it reaches the game instead of leaving the activity, which lets
        // the main menu open QuitDialog.
        Gdx.input.setCatchBackKey(true);
        setScreen(new LoadingScreen(this));
    }

    @Override
    public void render() {
        float delta = Gdx.graphics.getDeltaTime();
        Gdx.gl.glClearColor(renderer.clearColor.r, renderer.clearColor.g, renderer.clearColor.b, renderer.clearColor.a);
        // GL_COLOR_BUFFER_BIT
        Gdx.gl.glClear(16384);
        batch.setProjectionMatrix(camera.combined);
        // The screen renders between begin and end, so it draws into a batch that is already
        // begun.
        batch.begin();
        if (getScreen() != null)
            getScreen().render(delta);
        batch.end();
        // The stage acts and draws only after batch.end, so its actors appear above everything the
        // screen drew.
        stage.act(delta);
        stage.draw();
        // Tweens freeze while paused, but the delayed callback below keeps counting down.
        if (!paused)
            tweenManager.update(delta);
        // The && means delayLeft drops only while a callback waits; for example, runDelayed(0.5f,
        // cb) at about 60 frames a second (delta near 0.0167) fires cb on about the 30th frame.
        if (delayed != null && (delayLeft -= delta) <= 0) {
            Callback callback = delayed;
            // delayed is cleared before invoke, so the callback may call runDelayed to schedule
            // another one without that new one being wiped.
            delayed = null;
            callback.invoke();
        }
    }

    /** Holds the colour the screen is cleared with. */
    public static class Renderer {
        public Color clearColor = new Color(0, 0, 0, 1);

        public void setClearColor(Color color) {
            // Keeps the given Color object itself, so later changes to that object also change the
            // clear colour.
            clearColor = color;
        }
    }

    public void pauseGame() {
        paused = true;
    }

    public void resumeGame() {
        paused = false;
    }

    /** Calls callback after seconds of rendering, also while the game is paused. */
    public void runDelayed(float seconds, Callback callback) {
        delayLeft = seconds;
        delayed = callback;
    }

    /** Dims the rectangle with black at the given alpha. */
    public void drawOverlay(Batch batch, float x, float y, float width, float height, float alpha) {
        // The tint is copied first so that the restored value is not altered by setColor; region
        // "b3" is then stretched over the rectangle in black at the given alpha, and the tint is
        // put back so later draws are not dimmed.
        Color tint = new Color(batch.getColor());
        batch.setColor(new Color(0, 0, 0, alpha));
        batch.draw(assets.getRegion("b3"), x, y, width, height);
        batch.setColor(tint);
    }

    // Settings

    public boolean isSoundOn() {
        // Defaults to on when it was never saved.
        return preferences.getBoolean("sound", true);
    }

    public void setSoundOn(boolean on) {
        // apply updates the in-memory value at once and writes to disk in the background, so
        // isSoundOn sees the change right away; the platform mute follows the flag.
        preferences.edit().putBoolean("sound", on).apply();
        services.setMuted(!on);
    }

    public boolean isMusicOn() {
        return preferences.getBoolean("music", true);
    }

    public void setMusicOn(boolean on) {
        // Only stores the flag: music that is already playing keeps playing, and playMusic reads
        // the flag the next time it is called.
        preferences.edit().putBoolean("music", on).apply();
    }

    public boolean isFirstRun() {
        return preferences.getBoolean("firstRun", true);
    }

    public void setFirstRun(boolean firstRun) {
        preferences.edit().putBoolean("firstRun", firstRun).apply();
    }

    /** "easy", "medium" or "hard". */
    public String getLevel() {
        // Defaults to "easy"; any other stored string is returned as it is.
        return preferences.getString("level", "easy");
    }

    public void setLevel(String level) {
        preferences.edit().putString("level", level).apply();
    }

    public boolean isPlayerRed() {
        return preferences.getBoolean("playerRed", false);
    }

    public void setPlayerRed(boolean red) {
        preferences.edit().putBoolean("playerRed", red).apply();
    }

    public int getUndoBonus() {
        return preferences.getInt("undoBonus", 0);
    }

    public void setUndoBonus(int bonus) {
        preferences.edit().putInt("undoBonus", bonus).apply();
    }

    public boolean isAdFree() {
        return preferences.getBoolean("adFree", false);
    }

    public void setAdFree(boolean adFree) {
        preferences.edit().putBoolean("adFree", adFree).apply();
    }

    public boolean isAdsEnabled() {
        // Both conditions must hold: adsEnabled (default true) and not adFree, so adsEnabled true
        // with adFree true gives false.
        return preferences.getBoolean("adsEnabled", true) && !isAdFree();
    }

    public void setAdsEnabled(boolean enabled) {
        preferences.edit().putBoolean("adsEnabled", enabled).apply();
    }

    public void setConsentRequired(boolean required) {
        preferences.edit().putBoolean("consentRequired", required).apply();
    }

    // Sound

    public void playMusic() {
        if (isMusicOn())
            music.play();
    }

    public void stopMusic() {
        music.stop();
    }

    public void playSound(Sound sound) {
        if (isSoundOn())
            sound.play();
    }

    public void playClickSound() {
        playSound(clickSound);
    }

    public void playSwipeSound() {
        playSound(swipeSound);
    }

    public void onMoveStarted() {
        playSound(moveSound);
    }

    public void onPieceCaptured() {
        playSound(cutSound);
    }

    public void onGameOver() {
        playSound(winSound);
    }

    // Platform

    public void logEvent(String event, boolean value) {
        services.logEvent(event, value);
    }

    public void showToast(String message) {
        services.showToast(message);
    }

    public void showInterstitialAd() {
        services.showInterstitial();
    }

    public boolean isRewardedAdReady(boolean watchAdRequest) {
        return services.isVideoAvailable(watchAdRequest);
    }

    public boolean isInternetOn() {
        return services.isOnline();
    }

    public void openUrl(String url) {
        services.openUrl(url);
    }

    public void shareApp() {
        services.shareApp();
    }

    public void rateApp(boolean fromMenu) {
        // Opens the store page of this game's own package.
        services.openStoreListing(packageName);
    }

    public void purchaseNoAds() {
        services.purchaseNoAds();
    }

    public void showAds() {
        services.showBanner();
    }

    public void openPrivacy() {
        services.showConsentForm();
    }

    public void onAssetsReady() {
        // Lets the platform run its work after loading; LauncherServicesTest calls
        // onInitializationComplete directly to start its update check.
        services.onInitializationComplete();
    }

    public String getAppIconPath() {
        return "icons/more-apps.png";
    }

    /** The native ad of the screen on show, or null. */
    public Sprite getNativeAd() {
        // Chosen by which screen is current: the main menu gets the splash sprite, and any other
        // screen gets the game-play sprite.
        return getScreen() == mainMenuScreen ? services.getSplashSprite() : services.getGamePlaySprite();
    }

    public void openNativeAd() {
        // Same split as getNativeAd, so the ad that opens matches the sprite shown.
        if (getScreen() == mainMenuScreen)
            services.showSplashNative();
        else
            services.showGamePlayNative();
    }
}
