/*
 * Runs the main menu: the constructor loads and places the sprites once, show() resets the
 * per-visit state (stage, tweens, input routing, ad banner, button positions, flags) and starts
 * the looping pulse, and render() draws the sprites each frame. touchDown maps world-space taps to
 * buttons and calls handleMenuButton or startGameMode, which play a short scale animation and
 * carry out the action from that sequence's listener rather than on the tap itself. menuOpen and
 * inputLocked are shared by touchDown and animateMenuToggle: a toggle locks input when it starts,
 * and its listener flips menuOpen and unlocks. The static helpers at the end give the anonymous
 * listeners access to the screen's fields.
 */
package unnamed;

/**
 * Displays main menu
 */
public class MainMenuScreen implements Screen, InputHandler {
    /**
     * Shared game object that supplies the sprite assets, batch, camera, stage, tween manager and
     * platform actions used throughout this screen.
     */
    public HorseGame game;

    public Sprite background;
    public Sprite logo;
    public Sprite settingsButton, shareButton;
    public Sprite volumeOnButton, volumeOffButton, musicOnButton, musicOffButton;
    public Sprite noAdsButton, privacyButton;
    public Sprite helpButton, rateUsButton;
    public Sprite singlePlayerButton, multiPlayerButton;

    /**
     * True once an open animation's listener has run; it gates taps on the eight menu buttons, and
     * animateMenuToggle reads it to pick a direction before the listener flips it.
     */
    public boolean menuOpen;
    /**
     * Set when a menu toggle starts and cleared only by animateMenuToggle's listener, so a second
     * settings tap or outside tap cannot start a competing toggle while one is running.
     */
    public boolean inputLocked;
    /**
     * Kept in a field so keyDown can stop the loop before opening the quit dialog.
     */
    public ActionSequence pulseSequence;

    /**
     * Rebuilt on every show, with freshly loaded textures each time.
     */
    public AdBanner adGroup;

    /**
     * Builds the sprites once; positions that must be restored on every visit are set again in
     * show(), so only the fixed placements live here.
     */
    public MainMenuScreen(final HorseGame game) {
        this.game = game;

        // Background sprite
        Texture bgTexture = new Texture(Gdx.files.internal("bg.jpg"));
        bgTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        background = new Sprite(bgTexture);

        // Logo
        Texture logoTexture = new Texture(Gdx.files.internal("name.png"));
        logoTexture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        logo = new Sprite(logoTexture);
        logo.setSize(540, 335);
        // Centred on x = 360: with a width of 540 the left edge is 360 - 270 = 90.
        logo.setPosition(360 - logo.getWidth() / 2, 1290);

        //#region Menu buttons
        settingsButton = game.assets.sprite("settings");
        settingsButton.setSize(110, 110);
        settingsButton.setPosition(-8, 1180);

        shareButton = game.assets.sprite("share");
        shareButton.setPosition(640, 1201);

        volumeOnButton = game.assets.sprite("volume-on");
        volumeOffButton = game.assets.sprite("volume-off");

        musicOnButton = game.assets.sprite("music-on");
        musicOffButton = game.assets.sprite("music-off");

        privacyButton = new Sprite(game.assets.sprite("privacy"));

        noAdsButton = game.assets.sprite("no-ads");

        helpButton = game.assets.sprite("help");

        rateUsButton = game.assets.sprite("rate-us");
        //#endregion

        //#region Start buttons
        singlePlayerButton = game.assets.sprite("single-player");
        // Centred at (360, 640) using the sprite's own size; the origin is centred so scale tweens
        // grow and shrink it about its middle rather than its corner.
        singlePlayerButton.setPosition(
                360 - singlePlayerButton.getWidth() / 2,
                640 - singlePlayerButton.getHeight() / 2);
        singlePlayerButton.setOriginCenter();

        multiPlayerButton = game.assets.sprite("multi-player");
        // Same centre x, but 143 units lower than the single-player button.
        multiPlayerButton.setPosition(
                360 - multiPlayerButton.getWidth() / 2,
                640 - multiPlayerButton.getHeight() / 2 - 143);
        multiPlayerButton.setOriginCenter();
        //#endregion
    }

    @Override
    public void show() {
        // Clearing the tween manager drops any pulse, press or menu animation left from an earlier
        // visit, which is why scales, positions and flags are reset further down.
        game.stage.clear();
        game.tweenManager.clear();

        game.renderer.setClearColor(Colors.background);
        game.music.setVolume(0.4f);
        game.playMusic();

        // The stage is added before this screen, so stage actors such as dialogs see input first,
        // and this screen only gets events the stage does not handle.
        InputMultiplexer inputMultiplexer = new InputMultiplexer();
        inputMultiplexer.addProcessor(game.stage);
        inputMultiplexer.addProcessor(this);

        Gdx.input.setInputProcessor(inputMultiplexer);

        // The previous banner is released before it is replaced, because a new one is created on
        // every show.
        if (adGroup != null) adGroup.release();
        Sprite adBackgroundSprite = new Sprite(new Texture(Gdx.files.internal("adBg.png")));
        Sprite adFrameSprite = new Sprite(new Texture(Gdx.files.internal("adFrame.png")));
        adGroup = new AdBanner(adBackgroundSprite, adFrameSprite);
        // Right-aligned so that its right edge sits at x = 710 whatever its width.
        adGroup.setPosition(710 - adGroup.getWidth(), 500);
        adGroup.startAnimation(0.2f, game.tweenManager);

        // Restores the start value before the tween, so the logo animation replays from 1290
        // toward 900 over 1.5 seconds each time the menu is shown.
        logo.setPosition(360 - logo.getWidth() / 2, 1290);
        Tween.to(logo, 7, 1.5f)
                .target(900)
                .setEasing(Interpolation.fade)
                .start(game.tweenManager);

        // All eight menu sprites share one spot at 1195, the same value animateMenuToggle targets
        // when closing, so this layout matches menuOpen = false below.
        volumeOnButton.setPosition(10, 1195);
        volumeOffButton.setPosition(10, 1195);
        musicOnButton.setPosition(10, 1195);
        musicOffButton.setPosition(10, 1195);
        privacyButton.setPosition(10, 1195);
        noAdsButton.setPosition(10, 1195);
        helpButton.setPosition(10, 1195);
        rateUsButton.setPosition(10, 1195);

        menuOpen = false;
        inputLocked = false;
        // Scales are set back to 1 because clearing the tweens may have cut a pulse or press
        // animation partway through.
        singlePlayerButton.setScale(1, 1);
        multiPlayerButton.setScale(1, 1);

        pulseStartButtons();

        game.showAds();

        BoardView appIconWidget = new AppIconWidget(game, "com.example.boardgame", game.getAppIconPath());
        appIconWidget.setPosition(0, 130);
        game.stage.addActor(appIconWidget);

        // The help dialog opens on its own only on first run; the flag is cleared before the
        // dialog is shown so it does not appear again.
        if (game.isFirstRun()) {
            game.setFirstRun(false);
            HowToPlayScreen helpDialog = new HowToPlayScreen(game, true);
            helpDialog.show(game.stage);
        }
    }

    @Override
    public void render(float delta) {
        // Draw order sets stacking: the background first, the start buttons above the menu, and
        // the ad banner last, over everything else.
        background.draw(game.batch);

        logo.draw(game.batch);

        // Draw menu buttons
        if (game.isSoundOn()) volumeOnButton.draw(game.batch);
        else volumeOffButton.draw(game.batch);

        // Only one sprite of each on/off pair is drawn, chosen by the current setting; touchDown
        // uses the same choice to name the pressed button.
        if (game.isMusicOn()) musicOnButton.draw(game.batch);
        else musicOffButton.draw(game.batch);

        privacyButton.draw(game.batch);
        noAdsButton.draw(game.batch);
        helpButton.draw(game.batch);
        rateUsButton.draw(game.batch);

        settingsButton.draw(game.batch);
        shareButton.draw(game.batch);

        // Draw start buttons
        singlePlayerButton.draw(game.batch);
        multiPlayerButton.draw(game.batch);

        adGroup.draw(game.batch);
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void hide() {

    }

    /**
     * Plays a press animation on the chosen start button, and its listener then either shows a
     * GameScreen on the stage or switches to the game's screen.
     */
    public final void startGameMode(final String name) {
        ActionSequence actionSequence = ActionSequence.create();

        // Press feedback: tween type 5 on the button goes to 0.5 and back to 1, 0.12 seconds each;
        // any other name leaves the sequence empty, and the listener matches neither branch.
        if (name.equals("single-player")) {
            actionSequence.add(Tween.to(singlePlayerButton, 5, 0.12f)
                    .target(0.5f));
            actionSequence.add(Tween.to(singlePlayerButton, 5, 0.12f)
                    .target(1));
        } else if (name.equals("multi-player")) {
            actionSequence.add(Tween.to(multiPlayerButton, 5, 0.12f)
                    .target(0.5f));
            actionSequence.add(Tween.to(multiPlayerButton, 5, 0.12f)
                    .target(1));
        }

        actionSequence.addListener(new ActionListener() {
            @Override
            public void onEvent(int events, BaseTween<?> event) {
                // The mode is applied only after the press animation completes. Single player
                // opens a GameScreen on the stage, while multi-player switches the whole screen;
                // both set vsCpu first.
                if (name.equals("single-player")) {
                    getGame(MainMenuScreen.this).screen.vsCpu = true;
                    GameScreen gameScreen = new GameScreen(MainMenuScreen.getGame(MainMenuScreen.this));
                    gameScreen.show(MainMenuScreen.getGame(MainMenuScreen.this).stage);
                } else if (name.equals("multi-player")) {
                    getGame(MainMenuScreen.this).logEvent("gameplay_playing_against_2player", true);
                    getGame(MainMenuScreen.this).screen.vsCpu = false;
                    getGame(MainMenuScreen.this).setScreen(getGame(MainMenuScreen.this).screen);
                }
            }
        });

        actionSequence.start(game.tweenManager);
    }

    /**
     * Shared press handler for the corner and menu buttons: it bounces the named sprite, and the
     * listener then performs the matching action.
     */
    public final void handleMenuButton(final String name) {
        ActionSequence actionSequence = ActionSequence.create();

        // Every branch scales its sprite to 1.15 and back to 1, 0.18 seconds each step, so a press
        // lasts 0.36 seconds before the action runs.
        if (name.equals("settings")) {
            actionSequence.add(Tween.to(settingsButton, 3, 0.18f)
                    .scale(1.15f, 1.15f));
            actionSequence.add(Tween.to(settingsButton, 3, 0.18f)
                    .scale(1, 1));
        } else if (name.equals("share")) {
            actionSequence.add(Tween.to(shareButton, 3, 0.18f)
                    .scale(1.15f, 1.15f));
            actionSequence.add(Tween.to(shareButton, 3, 0.18f)
                    .scale(1, 1));
        } else if (name.equals("volume-on")) {
            actionSequence.add(Tween.to(volumeOnButton, 3, 0.18f)
                    .scale(1.15f, 1.15f));
            actionSequence.add(Tween.to(volumeOnButton, 3, 0.18f)
                    .scale(1, 1));
        } else if (name.equals("volume-off")) {
            actionSequence.add(Tween.to(volumeOffButton, 3, 0.18f)
                    .scale(1.15f, 1.15f));
            actionSequence.add(Tween.to(volumeOffButton, 3, 0.18f)
                    .scale(1, 1));
        } else if (name.equals("music-on")) {
            actionSequence.add(Tween.to(musicOnButton, 3, 0.18f)
                    .scale(1.15f, 1.15f));
            actionSequence.add(Tween.to(musicOnButton, 3, 0.18f)
                    .scale(1, 1));
        } else if (name.equals("music-off")) {
            actionSequence.add(Tween.to(musicOffButton, 3, 0.18f)
                    .scale(1.15f, 1.15f));
            actionSequence.add(Tween.to(musicOffButton, 3, 0.18f)
                    .scale(1, 1));
        } else if (name.equals("privacy")) {
            actionSequence.add(Tween.to(privacyButton, 3, 0.18f)
                    .scale(1.15f, 1.15f));
            actionSequence.add(Tween.to(privacyButton, 3, 0.18f)
                    .scale(1, 1));
        } else if (name.equals("no-ads")) {
            actionSequence.add(Tween.to(noAdsButton, 3, 0.18f)
                    .scale(1.15f, 1.15f));
            actionSequence.add(Tween.to(noAdsButton, 3, 0.18f)
                    .scale(1, 1));
        } else if (name.equals("help")) {
            actionSequence.add(Tween.to(helpButton, 3, 0.18f)
                    .scale(1.15f, 1.15f));
            actionSequence.add(Tween.to(helpButton, 3, 0.18f)
                    .scale(1, 1));
        } else if (name.equals("rateUs")) {
            // "rateUs" is the key touchDown passes, unlike the asset name "rate-us" used when the
            // sprite was loaded.
            actionSequence.add(Tween.to(rateUsButton, 3, 0.18f)
                    .scale(1.15f, 1.15f));
            actionSequence.add(Tween.to(rateUsButton, 3, 0.18f)
                    .scale(1, 1));
        }

        actionSequence.addListener(new ActionListener() {
            @Override
            public void onEvent(int events, BaseTween<?> event) {
                if (name.equals("settings")) {
                    // Settings goes through toggleMenu, which starts animateMenuToggle; the
                    // inputLocked set in touchDown stays on until that second animation's listener
                    // clears it.
                    toggleMenu(MainMenuScreen.this);
                } else if (name.equals("share")) {
                    getGame(MainMenuScreen.this).logEvent("splashScreen_clicked_on_share", true);
                    getGame(MainMenuScreen.this).shareApp();
                } else if (name.equals("volume-on") || name.equals("volume-off")) {
                    // Flips whatever the current value is, so volume-on and volume-off lead to the
                    // same toggle.
                    getGame(MainMenuScreen.this).setSoundOn(!getGame(MainMenuScreen.this).isSoundOn());
                } else if (name.equals("music-on") || name.equals("music-off")) {
                    getGame(MainMenuScreen.this).setMusicOn(!getGame(MainMenuScreen.this).isMusicOn());
                    // After the flip, music is started or stopped to match the new setting.
                    if (getGame(MainMenuScreen.this).isMusicOn()) getGame(MainMenuScreen.this).playMusic();
                    else getGame(MainMenuScreen.this).stopMusic();
                } else if (name.equals("privacy")) {
                    getGame(MainMenuScreen.this).openPrivacy();
                } else if (name.equals("no-ads")) {
                    getGame(MainMenuScreen.this).purchaseNoAds();
                } else if (name.equals("help")) {
                    HowToPlayScreen helpDialog = new HowToPlayScreen(MainMenuScreen.getGame(MainMenuScreen.this), true);
                    helpDialog.show(MainMenuScreen.getGame(MainMenuScreen.this).stage);
                } else if (name.equals("rateUs")) {
                    getGame(MainMenuScreen.this).rateApp(true);
                }
            }
        });
        actionSequence.start(game.tweenManager);
    }

    /**
     * Moves all eight menu sprites in parallel, 0.35 seconds each, then flips menuOpen and unlocks
     * input from the listener.
     */
    public final void animateMenuToggle() {
        ActionSequence actionSequence = ActionSequence.createParallel();

        // menuOpen is read here before the listener flips it, so true means the menu is now
        // closing.
        if (menuOpen) {
            actionSequence.add(Tween.to(volumeOnButton, 7, 0.35f).target(1195));
            actionSequence.add(Tween.to(volumeOffButton, 7, 0.35f).target(1195));
            actionSequence.add(Tween.to(musicOnButton, 7, 0.35f).target(1195));
            actionSequence.add(Tween.to(musicOffButton, 7, 0.35f).target(1195));
            actionSequence.add(Tween.to(privacyButton, 7, 0.35f).target(1195));
            actionSequence.add(Tween.to(noAdsButton, 7, 0.35f).target(1195));
            actionSequence.add(Tween.to(helpButton, 7, 0.35f).target(1195));
            actionSequence.add(Tween.to(rateUsButton, 7, 0.35f).target(1195));
        } else {
            // Opening fans the buttons into a column in 72-unit steps from 1126 down to 766, with
            // each on/off pair sharing a slot; closing returns all eight to 1195.
            actionSequence.add(Tween.to(volumeOnButton, 7, 0.35f).target(1126));
            actionSequence.add(Tween.to(volumeOffButton, 7, 0.35f).target(1126));
            actionSequence.add(Tween.to(musicOnButton, 7, 0.35f).target(1054));
            actionSequence.add(Tween.to(musicOffButton, 7, 0.35f).target(1054));
            actionSequence.add(Tween.to(helpButton, 7, 0.35f).target(982));
            actionSequence.add(Tween.to(rateUsButton, 7, 0.35f).target(910));
            actionSequence.add(Tween.to(noAdsButton, 7, 0.35f).target(838));
            actionSequence.add(Tween.to(privacyButton, 7, 0.35f).target(766));
        }

        actionSequence.addListener(new ActionListener() {
            @Override
            public void onEvent(int events, BaseTween<?> event) {
                // Done only once the sequence's listener fires, so menu button taps stay blocked
                // until the move finishes.
                setMenuOpen(MainMenuScreen.this, !isMenuOpen(MainMenuScreen.this));
                setInputLocked(MainMenuScreen.this, false);
            }
        });
        actionSequence.start(game.tweenManager);
    }

    /**
     * One cycle scales single-player up to 1.06 and back, then multi-player the same way, each
     * step 0.75 seconds, making 3 seconds per cycle; each call replaces the stored sequence.
     */
    public final void pulseStartButtons() {
        pulseSequence = ActionSequence.create();

        pulseSequence.add(Tween.to(singlePlayerButton, 3, 0.75f).scale(1.06f, 1.06f));
        pulseSequence.add(Tween.to(singlePlayerButton, 3, 0.75f).scale(1, 1));

        pulseSequence.add(Tween.to(multiPlayerButton, 3, 0.75f).scale(1.06f, 1.06f));
        pulseSequence.add(Tween.to(multiPlayerButton, 3, 0.75f).scale(1, 1));

        // repeat forever
        pulseSequence.repeat(-1, 0);
        // Runs on the shared tween manager, so show()'s clear and keyDown's stop are what end it.
        pulseSequence.start(game.tweenManager);
    }

    @Override
    public boolean keyDown(int keycode) {
        // 131: escape, 4: back
        if (131 == keycode || 4 == keycode) {
            // The pulse is stopped before the quit dialog opens; the method returns false, so the
            // key is not marked as consumed.
            pulseSequence.stop();

            QuitDialog quitDialog = new QuitDialog(game);
            quitDialog.show(game.stage);
        }
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        // Touch coordinates are unprojected into camera world space, so they can be compared with
        // the sprite positions set in world units.
        Vector3 touchPoint = new Vector3();
        touchPoint.set(x, y, 0);
        game.camera.unproject(touchPoint);

        // Native ad banner
        if (game.getNativeAd() != null && adGroup.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
            // This check stands on its own, outside the chains below, so a tap on the banner can
            // also trigger a button it overlaps; nothing happens when the game has no native ad.
            game.logEvent("clicked_native_ad_icon_from_splash", true);
            game.playClickSound();
            game.openNativeAd();
        }

        // Settings toggles the menu; a tap outside the open menu closes it
        if (settingsButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y) && !inputLocked) {
            // A settings tap is ignored while input is locked; otherwise it locks input and starts
            // the press animation, whose listener opens or closes the menu.
            game.playClickSound();
            inputLocked = true;
            handleMenuButton("settings");
        } else if (menuOpen
                && !volumeOnButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)
                && !volumeOffButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)
                && !musicOnButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)
                && !musicOffButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)
                && !noAdsButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)
                && !helpButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)
                && !rateUsButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)
                && !privacyButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)
                && !inputLocked) {
            // An outside tap while the menu is open closes it straight away, without a press
            // animation or click sound; the excluded sprites cover all eight menu buttons.
            inputLocked = true;
            animateMenuToggle();
        }

        // This chain is separate from the one above, so a settings tap can also reach it; share
        // comes first and needs neither an open menu nor unlocked input.
        if (shareButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
            game.playClickSound();
            handleMenuButton("share");
        } else if ((volumeOnButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)
                || volumeOffButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y))
                && menuOpen && !inputLocked) {
            // Either sprite of the pair counts as a hit because both occupy the same slot; the
            // name passed follows the current setting, matching the sprite render draws.
            game.playClickSound();
            if (game.isSoundOn()) handleMenuButton("volume-on");
            else handleMenuButton("volume-off");
        } else if ((musicOnButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)
                || musicOffButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y))
                && menuOpen && !inputLocked) {
            game.playClickSound();
            if (game.isMusicOn()) handleMenuButton("music-on");
            else handleMenuButton("music-off");
        } else if (privacyButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y) && menuOpen && !inputLocked) {
            game.playClickSound();
            handleMenuButton("privacy");
        } else if (noAdsButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y) && menuOpen && !inputLocked) {
            game.playClickSound();
            handleMenuButton("no-ads");
        } else if (helpButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y) && menuOpen && !inputLocked) {
            game.playClickSound();
            handleMenuButton("help");
        } else if (rateUsButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y) && menuOpen && !inputLocked) {
            game.playClickSound();
            handleMenuButton("rateUs");
        } else if (singlePlayerButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
            // Start buttons come last, so where an open menu button overlaps them the menu button
            // wins; they ignore menuOpen and inputLocked.
            game.playClickSound();
            startGameMode("single-player");
        } else if (multiPlayerButton.getBoundingRectangle().contains(touchPoint.x, touchPoint.y)) {
            game.playClickSound();
            startGameMode("multi-player");
        }
        // Returns false, but as the last processor in the multiplexer there is nothing after it to
        // receive the event.
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    /**
     * Static accessors used from the anonymous listeners, each taking the screen explicitly.
     */
    public static HorseGame getGame(final MainMenuScreen mainMenuScreen) {
        return mainMenuScreen.game;
    }

    public static void toggleMenu(final MainMenuScreen mainMenuScreen) {
        mainMenuScreen.animateMenuToggle();
    }

    public static boolean isMenuOpen(final MainMenuScreen mainMenuScreen) {
        return mainMenuScreen.menuOpen;
    }

    /**
     * Returns the value it stored; the caller here ignores it.
     */
    public static boolean setMenuOpen(final MainMenuScreen mainMenuScreen, final boolean menuOpen) {
        mainMenuScreen.menuOpen = menuOpen;
        return menuOpen;
    }

    public static boolean setInputLocked(final MainMenuScreen mainMenuScreen, final boolean inputLocked) {
        mainMenuScreen.inputLocked = inputLocked;
        return inputLocked;
    }
}
