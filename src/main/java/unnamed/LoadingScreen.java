/*
 * Shows a splash with a spinning board icon while the game's assets load from a packed archive,
 * then hands over to the main menu. The constructor loads the splash textures and starts a tween
 * loop in which startSpin and delaySpinRestart schedule each other on game.tweenManager. render
 * works as a two-flag state machine: its first frame swaps in a zip-backed asset manager and
 * queues everything. Later frames pump that manager until it is done, then build the atlas layer,
 * fonts, sounds, extra textures and both screens once.
 */
package unnamed;

import java.util.Iterator;
import java.util.zip.ZipFile;

import unnamed.Texture.TextureFilter;

public class LoadingScreen implements Screen {
  public HorseGame game;
  public Batch batch;
  public Sprite background;
  /**
   * Set on the first render, so every later frame takes the loading branch instead of the setup
   * branch.
   */
  public boolean assetsQueued;
  /**
   * Set once the manager finishes; it guards the one-time handover and the release of this
   * screen's resources.
   */
  public boolean extrasLoaded;
  public Sprite logo;
  public Sprite boardIcon;
  public ProgressLabel label;

  public LoadingScreen(HorseGame game) {
    this.game = game;
    batch = new GlBatch();

    Texture texture = new Texture(Gdx.files.internal("bg.jpg"));
    background = new Sprite(texture);
    texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

    texture = new Texture(Gdx.files.internal("name.png"));
    logo = new Sprite(texture);
    // Centres the logo horizontally on x = 360: a logo 200 wide lands at x = 160.
    logo.setPosition(360.0F - (logo.getWidth() / 2), 900.0F);
    texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);

    texture = new Texture(Gdx.files.internal("board_icon.png"));
    texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
    boardIcon = new Sprite(texture);
    boardIcon.setPosition(360.0f - (boardIcon.getWidth() / 2), 110.0F);
    // The icon pivots on its centre, so the spin stays in place.
    boardIcon.setOriginCenter();

    // Starts the spin loop, which needs boardIcon and game.tweenManager, so it must follow their
    // setup.
    startSpin();

    label = new ProgressLabel();
    label.setColor(Color.valueOf("ffca08"));
    label.setText(null);
    label.setX(367.7F);
    label.setY(22.0F);
  }

  /**
   * Turns the icon 180 degrees over 0.5 s. On completion, delaySpinRestart waits 0.3 s and calls
   * this again, so the spin repeats until the tween manager is cleared.
   */
  public final void startSpin() {
    ActionSequence sequence = ActionSequence.begin();
    // turn the board icon by half a rotation
    sequence.push(TweenAction.to(boardIcon, 4, 0.5F).target(boardIcon.getRotation() - 180.0F));
    sequence
        .addListener(new ActionListener() {
          @Override
          public void onEvent(int type, BaseTween<?> event) {
            // Rotation falls by 180 each spin, going 0, -180, -360. At -360 it snaps back to 0,
            // which looks the same, so the angle stays bounded across endless cycles.
            if (LoadingScreen.getBoardIcon(LoadingScreen.this).getRotation() <= -360) {
              LoadingScreen.getBoardIcon(LoadingScreen.this).setRotation(0);
            }
            LoadingScreen.onSpinCycle(LoadingScreen.this);
          }
        })
        .start(game.tweenManager);
  }

  /**
   * Switches the font's texture to linear filtering and returns the same font, so fetched fonts
   * can be filtered inline.
   */
  public final BitmapFont useLinearFont(BitmapFont font){
    font.getRegion().getTexture().setFilter(TextureFilter.Linear, TextureFilter.Linear);
    return font;
  }

  /**
   * Waits 0.3 s, then calls startSpin through restartSpin, closing the spin loop.
   */
  public final void delaySpinRestart() {
    ActionSequence
        .begin()
        .delay(0.3F)
        .addListener(new ActionListener() {
          @Override
          public void onEvent(int type, BaseTween<?> event) {
            LoadingScreen.restartSpin(LoadingScreen.this);
          }
        })
        .start(game.tweenManager);
  }

  /**
   * Copies the fonts and sounds queued by queueAssets from the manager into the game. It may run
   * only after update has reported loading done, which render ensures. The menu music is set to
   * loop.
   */
  public final void loadFontsAndSounds() {
    AssetManager assets = game.assetManager;
    game.titleFont =  useLinearFont(assets.get("cal80.fnt", BitmapFont.class));
    game.headerFont =  useLinearFont(assets.get("cal60.fnt", BitmapFont.class));
    game.labelFont =  useLinearFont(assets.get("cal40.fnt", BitmapFont.class));
    game.levelFont =  useLinearFont(assets.get("cal35.fnt", BitmapFont.class));
    game.bodyFont =  useLinearFont(assets.get("cal26.fnt", BitmapFont.class));
    game.counterFont = useLinearFont(assets.get("cal18.fnt", BitmapFont.class));
    game.clickSound = assets.get("sound/click-sound.mp3", Sound.class);
    game.cutSound = assets.get("sound/token-cut.mp3", Sound.class);
    game.moveSound = assets.get("sound/token-move.mp3", Sound.class);
    game.winSound = assets.get("sound/win.mp3", Sound.class);
    game.swipeSound = assets.get("sound/swipe.mp3", Sound.class);
    game.music = assets.get("sound/menuscreen.mp3", Music.class);
    game.music.setLooping(true);
    FontUtil.setDefaultFont(useLinearFont(assets.get("cal18.fnt", BitmapFont.class)));
  }

  /**
   * Keys and types here must match those read back in loadFontsAndSounds. This only queues them;
   * nothing loads until update is pumped.
   */
  public final void queueAssets(){
    AssetManager assets = game.assetManager;
    assets.load("cal80.fnt", BitmapFont.class);
    assets.load("cal60.fnt", BitmapFont.class);
    assets.load("cal40.fnt", BitmapFont.class);
    assets.load("cal35.fnt", BitmapFont.class);
    assets.load("cal26.fnt", BitmapFont.class);
    assets.load("cal18.fnt", BitmapFont.class);
    assets.load("sound/click-sound.mp3", Sound.class);
    assets.load("sound/token-cut.mp3", Sound.class);
    assets.load("sound/token-move.mp3", Sound.class);
    assets.load("sound/win.mp3", Sound.class);
    assets.load("sound/swipe.mp3", Sound.class);
    assets.load("sound/menuscreen.mp3", Music.class);
  }

  /**
   * Needs graphics.atlas already loaded. Every atlas page gets linear filtering before the atlas
   * is wrapped as game.assets, which later receives the extra textures.
   */
  public final void setupAtlasLayer() {
    TextureAtlas atlas = game.assetManager.get("graphics.atlas", TextureAtlas.class);
    Iterator<Texture> textureIterator = atlas.getTextures().iterator();
    while (textureIterator.hasNext()){
      Texture texture = textureIterator.next();
      texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
    }
    game.assets = new AtlasLayer(atlas);
  }

  public final void loadAtlas() {
    game.assetManager.load("graphics.atlas", TextureAtlas.class);
  }

  @Override
  public void render(float delta) {
    Gdx.gl.glClearColor(0, 0, 0, 1);
    // GL_COLOR_BUFFER_BIT
    Gdx.gl.glClear(16384);
    batch.setProjectionMatrix(game.camera.combined);
    batch.begin();
    if (!assetsQueued) {
      // Set before the try, so a failed setup is not retried every frame and the wrapped exception
      // propagates instead.
      assetsQueued = true;
      try {
        FileHandle packHandle = PackFiles.open("horse.pack");
        ZipFile zipFile = new ZipFile(packHandle.file());
        ZipFileResolver fileResolver = new ZipFileResolver(zipFile);
        // Replaces game.assetManager, so loaders must be set and loads queued after this line.
        game.assetManager = new AssetManager(fileResolver);
        // The atlas loader reads through the zip resolver, while the sound and music loaders get a
        // separate ResourceResolver.
        game.assetManager.setLoader(TextureAtlas.class, new TextureAtlasLoader(fileResolver));
        ResourceResolver resourceResolver = new ResourceResolver();
        game.assetManager.setLoader(Sound.class, new SoundLoader(resourceResolver));
        game.assetManager.setLoader(Music.class, new MusicLoader(resourceResolver));
        loadAtlas();
        queueAssets();
      } catch (Exception e){
        throw new RuntimeException("horse.pack could not be opened", e);
      }
    } else {
      // Progress is read before this frame's update, so the label shows the previous step as a
      // percent: 0.42 becomes 42.
      label.setValue(game.assetManager.getProgress() * 100.0F);
      // update returns true once all queued loads finish, and extrasLoaded makes the handover
      // below run only on the first such frame.
      if (game.assetManager.update() && !extrasLoaded) {
        extrasLoaded = true;
        setupAtlasLayer();
        loadFontsAndSounds();
        // These three textures come from Gdx.files.internal rather than the pack and are stored
        // under the keys more-apps, ad and close.
        Texture more_apps = new Texture(Gdx.files.internal("icons/more-apps.png"));
        more_apps.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        game.assets.put("more-apps", more_apps);
        Texture ad = new Texture(Gdx.files.internal("ad.png"));
        ad.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        game.assets.put("ad", ad);
        Texture close = new Texture(Gdx.files.internal("cross.png"));
        close.setFilter(TextureFilter.Linear, TextureFilter.Linear);
        game.assets.put("close", close);
        // Both screens are built here, but only the main menu is shown; game.screen keeps the
        // gameplay screen ready.
        game.mainMenuScreen = new MainMenuScreen(game);
        game.screen = new GamePlayScreen(game);
        game.setScreen(game.mainMenuScreen);
        game.onAssetsReady();
      }
    }
    // Drawn every frame, including the handover frame, before the release below.
    background.draw(batch);
    logo.draw(batch);
    boardIcon.draw(batch);
    batch.end();
    // Once the menu has taken over, this screen is not drawn again, so its batch and textures go.
    if (extrasLoaded) {
      batch.release();
      background.getTexture().release();
      logo.getTexture().release();
      boardIcon.getTexture().release();
    }
  }

  @Override
  public void show() {
    // Centres the label on x = 360 at a height of 90 once the screen is shown.
    label.setPosition(360.0F - (label.getWidth() / 2), 90.0F);
  }

  @Override
  public void hide() {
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

  /**
   * These static relays let the anonymous tween listeners reach this screen's members.
   */
  public static void restartSpin(LoadingScreen screen) {
    screen.startSpin();
  }

  public static Sprite getBoardIcon(LoadingScreen screen) {
    return screen.boardIcon;
  }

  public static void onSpinCycle(LoadingScreen screen) {
    screen.delaySpinRestart();
  }
}
