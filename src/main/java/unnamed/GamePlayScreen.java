/*
 * Runs one match on a 9 by 5 board, together with its side menu, undo credits and ad prompts.
 * startGame rebuilds the board, both bots, the piece sprites and the pulse tweens for a fresh
 * game. Board taps go through setupBoardListener, which selects a piece, marks its targets with
 * markMoves and hands the chosen Move to board.performMove. The undo button pops per-turn record
 * lists from moveHistory and reverses them with applyMove. Every frame render calls drawScene,
 * which draws the tallies of captured pieces from countPieces and schedules the game-over dialog
 * once a side reaches 16 captured. startGame, which show runs, must run before render, because
 * most fields are set there.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Stack;

/**
 * The stage comes before this class in the input multiplexer that startGame installs, so the undo
 * button and board listeners see a tap before touchDown here handles the menu and ad hit tests.
 */
public class GamePlayScreen implements Screen, InputProcessor {

    /**
     * Shared services used throughout: assets, stage, tweenManager, batch, fonts, camera, sound
     * and ad calls.
     */
    public HorseGame game;

    //Scene Assets
    public Sprite background;
    public Sprite topCut;
    public Sprite bottomCut;

    //UI buttons
    public Button undoButton;

    //Menu System
    public Sprite settingsButton;
    public Sprite volumeOnIcon;
    public Sprite volumeOffIcon;
    public Sprite musicOnIcon;
    public Sprite musicOffIcon;
    public Sprite noAdsIcon;
    public Sprite helpIcon;
    public Sprite rateUsIcon;
    /**
     * menuOpen flips only in the completion callback of toggleMenu, so it stays false while the
     * menu is still opening.
     */
    public boolean menuOpen;
    /**
     * menuBusy is set true before each menu animation starts and cleared in toggleMenu's callback.
     * While it is true, further menu taps are ignored.
     */
    public boolean menuBusy;

    //Game Play
    public boolean vsCpu;
    /**
     * True while the top side is to move. It starts as game.isPlayerRed(), and the two-player undo
     * path flips it by hand.
     */
    public boolean playerTurnIsTop;
    public GameBoard board;
    /**
     * Copy of the board taken once in startGame. Within this class only drawLinks reads it, to
     * draw the link lines.
     */
    public GameBoard simulationBoard;
    /**
     * While true, board taps only accept marked cells and check them against getJumpMoves of the
     * selected piece. This class only ever sets it false.
     */
    public boolean moveLocked;

    /**
     * playerPiece sits near the bottom of the screen and cpuPiece near the top. Each pulses
     * through its own tween while its side is shown as active.
     */
    public Sprite playerPiece;
    public Sprite cpuPiece;

    /**
     * Set once a side reaches 16 captured pieces. It stops drawScene from scheduling the dialog
     * again on later frames, and it makes undo refuse.
     */
    public boolean winShown;
    public Timeline playerTween;
    public Timeline cpuTween;

    //Advertisement
    public Sprite adCounterIcon;
    /**
     * Remaining undo credits, starting at game.getUndoBonus() + 3. Each undo uses one. At 0 the
     * undo button takes the ad path instead, and drawScene shows "Ad" in place of the number.
     */
    public int adCountdown;
    public AdBanner adBanner;
    /**
     * Timestamp in milliseconds used by render to space interstitial ads.
     */
    public long lastAdTime;

    //AI
    public TopBot topBot;
    public BottomBot bottomBot;
    public MoveListener moveListener;

    //Pieces
    public ArrayList<Piece> capturedPieces;
    /**
     * Refers to the static BottomBot.pieces list itself, so changes made here and through
     * BottomBot are the same list.
     */
    public ArrayList<Piece> livePieces;
    public Piece selectedPiece;
    /**
     * Moves currently offered to the player. drawScene draws a thick coloured line from each
     * move's start to its target, and clearHighlights empties the list.
     */
    public ArrayList<Move> highlightedMoves = new ArrayList<Move>();

    /**
     * Tally sprites for captured bottom pieces. drawPieces shows the first n of them, where n is
     * countPieces(BOTTOM).
     */
    public Sprite bottomPiece1;
    public Sprite bottomPiece2;
    public Sprite bottomPiece3;
    public Sprite bottomPiece4;
    public Sprite bottomPiece5;
    public Sprite bottomPiece6;
    public Sprite bottomPiece7;
    public Sprite bottomPiece8;
    public Sprite bottomPiece9;
    public Sprite bottomPiece10;
    public Sprite bottomPiece11;
    public Sprite bottomPiece12;
    public Sprite bottomPiece13;
    public Sprite bottomPiece14;
    public Sprite bottomPiece15;
    public Sprite bottomPiece16;
    /**
     * Tally sprites for captured top pieces, shown by drawPieces according to countPieces(TOP).
     */
    public Sprite topPiece1;
    public Sprite topPiece2;
    public Sprite topPiece3;
    public Sprite topPiece4;
    public Sprite topPiece5;
    public Sprite topPiece6;
    public Sprite topPiece7;
    public Sprite topPiece8;
    public Sprite topPiece9;
    public Sprite topPiece10;
    public Sprite topPiece11;
    public Sprite topPiece12;
    public Sprite topPiece13;
    public Sprite topPiece14;
    public Sprite topPiece15;
    public Sprite topPiece16;

    //Undo Feature history
    public Stack<ArrayList<MoveRecord>> moveHistory;
    /**
     * Starts as a new empty list on every startGame.
     */
    public ArrayList<MoveRecord> pendingMoves;
    /**
     * True only from startGame until the first onTurnChanged call.
     */
    public boolean firstMove;
    /**
     * Raised by onTurnChanged on each turn change, lowered by the undo button by the number of
     * turns taken back, and reset to 0 in startGame.
     */
    public int undoCount;
    /** Steps since the last capture; against the CPU a hint shows at 50. */
    public int movesWithoutCapture;
    /**
     * False while a move runs, set by the board around each move and true again at a new game.
     * While false, undo and board taps are refused, but for the chain's own markers while moveLocked.
     */
    public boolean inputEnabled = true;
    /** Whether a selected piece draws its ring. */
    public boolean showCircles;


    ///AI level stars
    public Sprite starEasy;
    public Sprite starMedium;
    public Sprite starHard;

    /**
     * Builds the sprites and the undo button once for the screen's lifetime. Per-game state and
     * the menu icon positions are set in startGame instead.
     */
    public GamePlayScreen(HorseGame gam) {
        game = gam;
        background = game.assets.N("b3");
        topCut = new Sprite(game.assets.N("goti-cut"));
        topCut.flip(true, false);
        topCut.M(360 - (topCut.getWidth() / 2), 1185);
        bottomCut = new Sprite(game.assets.N("goti-cut"));
        bottomCut.M(360 - (bottomCut.getWidth() / 2), 143);

        undoButton = new Button(game.assets.getRegion("undo-2"));
        undoButton.setPosition(532, 362);
        // The undo button handles the whole undo flow: it closes an open menu, checks credits and
        // history, reverses turns, spends a credit, and may schedule an interstitial.
        undoButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Stops the event from propagating further, so the board underneath does not also
                // treat the tap as a move.
                event.stop();
                // A tap on undo while the menu is open starts closing the menu and still goes on
                // to attempt the undo.
                if (menuOpen && !menuBusy) {
                    menuBusy = true;
                    toggleMenu();
                }
                // Undo is refused while a move is running, so that no turn gets reversed halfway
                // through.
                if (!inputEnabled)
                    return;

                // Example for the history check: against the CPU, one recorded turn is refused and
                // two are allowed. In two-player mode, zero recorded turns is refused and one is
                // allowed.
                if (adCountdown > 0) {
                    // against the CPU two moves are taken back, so two recorded moves are needed
                    if ((moveHistory.size() <= 1 && (vsCpu || moveHistory.size() <= 0)) || winShown)
                        game.showToast("Undo not possible!");
                    else {
                        game.playClickSound();
                        // Two turns are reversed here, the CPU's reply and the player's move, so
                        // playerTurnIsTop is left as it was.
                        if (vsCpu) {

                            undoLastMove();
                            undoLastMove();

                            game.logEvent("gamePlay_clickedOn_undo_vsCpu",true);
                            undoCount -= 2;
                        } else {
                            undoLastMove();
                            game.logEvent("gamePlay_clickedOn_undo_vsTwoPlayer",true);
                            // Exactly one turn is reversed here, so the side to move must be
                            // flipped back by hand.
                            playerTurnIsTop = !playerTurnIsTop;
                            undoCount -= 1;
                        }
                        // The three base credits are spent before the bonus ones. With a bonus of
                        // 2, adCountdown starts at 5. Undos at 5, 4 and 3 leave the bonus alone,
                        // undo at 2 lowers it to 1, and undo at 1 lowers it to 0.
                        if (adCountdown <= game.getUndoBonus())
                            game.setUndoBonus(game.getUndoBonus() - 1);
                        adCountdown--;

                        // Schedules an interstitial one second later whenever the remaining count
                        // is even and a network is available. For example, going from 5 to 4
                        // schedules one, while going from 4 to 3 does not.
                        if (adCountdown % 2 == 0 && Network.isAvailable()) {
                            Timeline.createParallel().delay(1).setCallback(new TweenCallback() {
                                @Override
                                public void onEvent(int type, BaseTween<?> source) {
                                    game.showInterstitialAd();
                                }
                            }).start(game.tweenManager);
                        }

                        // Markers are cleared and the movable pieces of the side to move are
                        // re-marked, because the board has just been restored.
                        clearHighlights();
                        highlightMovablePieces();

                    }
                } else {
                    // With no credits left, RateDialog is shown when a rewarded ad is ready.
                    // Otherwise a toast appears, and the event logged depends on whether the
                    // internet is on.
                    if (game.isRewardedAdReady(false)) {
                        game.playClickSound();
                        new RateDialog(game).show(game.stage);
                    } else {
                        game.showToast("Sorry, No Ads Available!");

                        if(game.isInternetOn())
                            game.logEvent("Ads_not_available_with_internet_ON",true);
                        else
                            game.logEvent("Ads_not_available_with_internet_OFF",true);

                    }
                }
            }
        });

        settingsButton = new Sprite(game.assets.N("settings"));
        settingsButton.P(85, 85);
        settingsButton.M(6, 1187);
        volumeOnIcon = new Sprite(game.assets.N("volume-on"));
        volumeOffIcon = new Sprite(game.assets.N("volume-off"));
        musicOnIcon = new Sprite(game.assets.N("music-on"));
        musicOffIcon = new Sprite(game.assets.N("music-off"));
        noAdsIcon = new Sprite(game.assets.N("no-ads"));
        helpIcon = new Sprite(game.assets.N("help"));
        rateUsIcon = new Sprite(game.assets.N("rate-us"));
        volumeOnIcon.P(50, 50);
        volumeOffIcon.P(50, 50);
        musicOnIcon.P(50, 50);
        musicOffIcon.P(50, 50);
        noAdsIcon.P(50, 50);
        helpIcon.P(50, 50);
        rateUsIcon.P(50, 50);


        game.counterFont.setColor(Color.WHITE);

        // Unlike the other sprites, this one is taken straight from game.assets.N without a new
        // Sprite wrapper.
        adCounterIcon = game.assets.N("undo");
        adCounterIcon.M(660, 427);
        adCounterIcon.flip(true, false);


        starEasy = new Sprite(game.assets.N("star-White"));
        starMedium = new Sprite(game.assets.N("star-White"));
        starHard = new Sprite(game.assets.N("star-White"));

    }

    /** A new game with the same settings (rematch). */
    public void restart() {
        startGame();
    }

    /** Called by the board right after the side to move has changed. */
    public void onTurnChanged() {
        undoCount++;
        firstMove = false;
    }

    /**
     * Resets everything for a new game. Stage actors and tweens from the previous game are cleared
     * first, and the static piece list is cleared before the bots are built. Only after that are
     * the board, bots, listeners, history and indicator tweens created.
     */
    public void startGame() {
        movesWithoutCapture = 0;
        game.stage.clear();
        game.tweenManager.clear();
        // BottomBot.pieces is a static list shared across games. It is cleared before the bots are
        // built, and livePieces then refers to that same list object rather than a copy.
        BottomBot.pieces.clear();
        // The stage is added first so that its actors get input before this screen's own
        // touchDown.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(game.stage);
        multiplexer.addProcessor(this);
        Gdx.input.setInputProcessor(multiplexer);

        // Any banner from a previous game is released before a new one replaces it.
        if (adBanner != null) adBanner.release();
        adBanner = new AdBanner(new Sprite(new Texture(Gdx.files.internal("adBg.png"))),
                new Sprite(new Texture(Gdx.files.internal("adFrame.png"))));
        adBanner.M(710 - adBanner.getWidth(), 950);
        adBanner.startAnimation(0.2f,game.tweenManager);

        // The board is 9 by 5. clearHighlights loops over exactly these sizes, so both places must
        // change together.
        board = new GameBoard(9, 5);
        game.stage.addActor(board);
        // Every menu icon starts at the same point while the menu is closed. toggleMenu spreads
        // them out and gathers them again.
        volumeOnIcon.M(22, 1205);
        volumeOffIcon.M(22, 1205);
        musicOnIcon.M(22, 1205);
        musicOffIcon.M(22, 1205);
        noAdsIcon.M(22, 1205);
        helpIcon.M(22, 1205);
        rateUsIcon.M(22, 1205);
        menuOpen = false;
        menuBusy = false;

        // Easy maps to 1, medium to 2, and any other level string to 3.
        int aiLevel = 3;
        if (game.getLevel().equals("easy"))
            aiLevel = 1;
        else if (game.getLevel().equals("medium"))
            aiLevel = 2;


        topBot = new TopBot(board, Piece.PieceSide.TOP, game.isPlayerRed(), aiLevel);
        bottomBot = new BottomBot(board, Piece.PieceSide.BOTTOM, !game.isPlayerRed());
        // livePieces is taken only after the bots are built, and it refers to the same static
        // list.
        livePieces = BottomBot.pieces;

        capturedPieces = new ArrayList<Piece>();
        // The click listener is attached to the board created just above, since each game gets a
        // new board.
        setupBoardListener();

        selectedPiece = null;
        // The top side moves first when the player is red.
        playerTurnIsTop = game.isPlayerRed();
        moveLocked = false;
        inputEnabled = true;

        firstMove = true;
        winShown = false;

        // The copy is taken from the freshly built board, before any move is made.
        simulationBoard = board.copyBoard(board);

        // Called from showDialogAfterTween("forCpuMove"), so each CPU turn starts 0.6 s after it
        // is requested and runs through topBot.onMove.
        moveListener = new MoveListener() {
            @Override
            public void onMove(GameBoard gameBoard) {

                topBot.onMove(gameBoard);
            }
        };

        moveHistory = new Stack<ArrayList<MoveRecord>>();
        pendingMoves = new ArrayList<MoveRecord>();
        // For example, an undo bonus of 2 gives 5 undo credits.
        adCountdown = game.getUndoBonus()+3;

        // The undo button is added again because game.stage.clear() above removed it.
        game.stage.addActor(undoButton);


        // Runs after the bots and livePieces exist, because it queries getMovablePieces on them.
        highlightMovablePieces();

        // When the CPU holds the first move, it makes that move 0.6 s after the game starts.
        if (vsCpu && playerTurnIsTop) {
            showDialogAfterTween("forCpuMove",false);
        }


        // The indicator sprites swap their assets according to the player's colour.
        if(game.isPlayerRed()){
            playerPiece = new Sprite(game.assets.N("red-goti"));
            cpuPiece = new Sprite(game.assets.N("green-goti"));
        }else{
            playerPiece = new Sprite(game.assets.N("green-goti"));
            cpuPiece = new Sprite(game.assets.N("red-goti"));
        }

        playerPiece.P(88, 88);
        playerPiece.M(125, 148);

        cpuPiece.P(88, 88);
        cpuPiece.M(508, 1185);

        game.labelFont.setColor(Color.WHITE);

        createPieces();


        undoCount = 0;



        // Scale is reset and the origin centred before the pulse tweens start, so each game begins
        // from full size.
        playerPiece.setScale(1.0f,1.0f);
        cpuPiece.setScale(1.0f,1.0f);

        playerPiece.setOriginCenter();
        cpuPiece.setOriginCenter();

        // tween type 3 animates the scale of both axes
        playerTween = Timeline.createSequence();
        playerTween.push(Tween.to(playerPiece, 3,0.75f).target(0.85f,0.85f));
        playerTween.push(Tween.to(playerPiece, 3,0.75f).target(1.0f,1.0f));
        playerTween.repeat(-1,0.0f);
        playerTween.start(game.tweenManager);

        cpuTween = Timeline.createSequence();
        cpuTween.push(Tween.to(cpuPiece, 3,0.75f).target(0.85f,0.85f));
        cpuTween.push(Tween.to(cpuPiece, 3,0.75f).target(1.0f,1.0f));
        cpuTween.repeat(-1,0.0f);
        cpuTween.start(game.tweenManager);

        // In two-player mode the indicator of the side to move keeps pulsing: with top to move,
        // the bottom one (playerTween) pauses, and with bottom to move, the top one (cpuTween)
        // pauses. Against the CPU its indicator never pulses, and the player's pauses when top
        // starts.
        if (!vsCpu){
            if(playerTurnIsTop){
                playerTween.pause();
            }else{
                cpuTween.pause();
            }
        } else {
            cpuTween.pause();
            if(playerTurnIsTop){
                playerTween.pause();
            }
        }

        // Cleared last, after createPieces and the tween setup.
        highlightedMoves.clear();

    }

    /**
     * Marks every piece of the side to move that has a legal move. The same livePieces list is
     * passed for both sides; the side argument picks which pieces count.
     */
    public void highlightMovablePieces() {
        if (playerTurnIsTop){
            ArrayList<Piece> topMoves = topBot.getMovablePieces(board, livePieces,Piece.PieceSide.TOP);
            for (int i = 0; i < topMoves.size(); i++) {
                topMoves.get(i).setSelected(true);
            }
        } else {
            ArrayList<Piece> bottomMoves = bottomBot.getMovablePieces(board, livePieces,Piece.PieceSide.BOTTOM);
            for (int i = 0; i < bottomMoves.size(); i++) {
                bottomMoves.get(i).setSelected(true);
            }
        }
    }

    /**
     * Resets every cell's marker and overlay, deselects every piece on the board, and empties
     * highlightedMoves. The loop bounds must match the board's 9 by 5 size.
     */
    public void clearHighlights() {


        highlightedMoves.clear();
        for (int i = 0; i < 9; i++) {
            for (int j = 0; j < 5; j++) {
                board.tiles[i][j].marker = null;
                board.tiles[i][j].setOverlay(null);
                if (board.tiles[i][j].getPiece() != null) {
                    board.tiles[i][j].getPiece().setSelected(false);
                }
            }
        }
    }

    /**
     * Clears only the movable-piece marks in livePieces; cell markers and highlightedMoves stay.
     */
    public final void clearPieceMarks() {
        for (int i = 0; i < livePieces.size(); i++) {
            livePieces.get(i).setSelected(false);
        }
    }

    /**
     * Callers must make sure moveHistory is non-empty. The undo button checks its size before
     * calling this once or twice.
     */
    public final void undoLastMove() {
        ArrayList<MoveRecord> lastSet = moveHistory.pop();


        // Records are reversed from last to first, so each reversal finds the piece where the
        // later step left it. For example, a chain A to B to C stored as [A→B, B→C] is undone as
        // C→B, then B→A.
        for (int i = lastSet.size() - 1; i >= 0; i--) {

            applyMove(lastSet.get(i));
        }

    }

    /**
     * Reverses one recorded move. The piece goes back from (toX, toY) to (fromX, fromY), and any captured
     * piece is restored on the cell between them. An undone capture leaves capturedPieces and
     * rejoins livePieces, so the count from countPieces for that side drops by one.
     */
    public final void applyMove(MoveRecord move){
        // The cell where the move ended is emptied first, before the piece is placed back on its
        // start cell.
        Cell startCell = board.tiles[move.toX][move.toY];
        startCell.setPiece(null);
        startCell.setOccupied(false);



        if(move.capturedPiece != null) {
            // A jump spans two cells, so the integer average gives the jumped cell exactly. For
            // example, from (2,1) to (4,3) gives (3,2).
            Cell deadCell = board.tiles[((move.fromX + move.toX) / 2)][((move.fromY + move.toY) / 2)];
            deadCell.setPiece(move.capturedPiece);
            deadCell.setOccupied(true);

            deadCell.getPiece().setX((move.fromX + move.toX) / 2);
            deadCell.getPiece().setY((move.fromY + move.toY) / 2);
            // The restored piece moves from capturedPieces back to livePieces, which lowers that
            // side's tally in drawPieces.
            livePieces.add(deadCell.getPiece());
            capturedPieces.remove(deadCell.getPiece());
        }

        // The moved piece returns to its start cell, and its own coordinates are reset to match.
        Cell targetCell = board.tiles[move.fromX][move.fromY];
        targetCell.setPiece(move.piece);
        targetCell.setOccupied(true);
        targetCell.getPiece().setX(move.fromX);
        targetCell.getPiece().setY(move.fromY);
    }

    @Override
    public void render(float delta) {
        drawScene(game.batch);


        // lastAdTime is reset in show() and after each interstitial. So one is shown at most once
        // every 10 * 60 * 1000 ms, ten minutes, counted from when the screen
        // appears.
        if (TimeUtils.millis() - lastAdTime > 10 * 60 * 1000){
            game.showInterstitialAd();
            lastAdTime = TimeUtils.millis();
        }
        adBanner.q(game.batch);

    }

    @Override
    public void hide() {
        if (board != null) {
            board.remove();
        }
    }

    @Override
    public void resize(int width, int height) {

    }

    @Override
    public void show() {
        startGame();
        game.music.setVolume(0.2f);
        game.levelFont.setColor(Color.WHITE);

        lastAdTime = TimeUtils.millis();

        // The stars are placed according to the level, matching the set that drawScene draws: one
        // for easy, two for medium, three otherwise.
        if (game.getLevel().equals("easy"))
            starEasy.M(44, 192);
        else if (game.getLevel().equals("medium")) {
            starEasy.M(32, 190);
            starMedium.M(64, 190);
        } else {

            starEasy.M(28, 186);
            starMedium.M(60, 186);
            starHard.M(44,208);
        }
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public boolean keyDown(int keycode) {
        // escape or back key
        if (131 == keycode || 4 == keycode) {
            new ExitDialog(game).show(game.stage);
        }
        // Returns false even after opening the exit dialog, so the key is not marked as consumed.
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
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        Vector3 point = new Vector3();
        point.set(screenX,screenY,0);
        game.camera.unproject(point);

        // The banner opens the native ad only when one is loaded. The tap then still goes on to
        // the menu checks below.
        if (game.getNativeAd() != null && adBanner.getBoundingRectangle().contains(point.x,point.y)) {
            game.logEvent("clicked_native_ad_icon_from_game_play",true);
            game.playClickSound();
            game.openNativeAd();
        }

        // A tap on settings pulses the button, and the menu toggles in animateButton's callback.
        // menuBusy stays true until toggleMenu's callback clears it.
        if (settingsButton.getBoundingRectangle().contains(point.x, point.y) && !menuBusy) {
            game.playClickSound();
            menuBusy = true;
            animateButton("settings");

        } else if (menuOpen && !menuBusy) {
            if (volumeOnIcon.getBoundingRectangle().contains(point.x, point.y)
                    || volumeOffIcon.getBoundingRectangle().contains(point.x, point.y)
                    || musicOnIcon.getBoundingRectangle().contains(point.x, point.y)
                    || musicOffIcon.getBoundingRectangle().contains(point.x, point.y)
                    || noAdsIcon.getBoundingRectangle().contains(point.x, point.y)
                    || helpIcon.getBoundingRectangle().contains(point.x, point.y)
                    || rateUsIcon.getBoundingRectangle().contains(point.x, point.y)) {

            } else {
                menuBusy = true;
                toggleMenu();
            }
        }

        // The on and off icons share one position, so a hit on either counts. The action only runs
        // while the menu is open and idle.
        if (volumeOnIcon.getBoundingRectangle().contains(point.x, point.y) || volumeOffIcon.getBoundingRectangle().contains(point.x, point.y)) {
            if (menuOpen && !menuBusy) {
                game.playClickSound();

                // The pulse is run on whichever icon drawScene is currently showing for the sound
                // state.
                if (game.isSoundOn()) {
                    animateButton("volume-on");
                } else {
                    animateButton("volume-off");
                }
            }
        } else if (musicOnIcon.getBoundingRectangle().contains(point.x, point.y) || musicOffIcon.getBoundingRectangle().contains(point.x, point.y)) {
            if (menuOpen && !menuBusy) {

                game.playClickSound();
                if (game.isMusicOn()) {
                      animateButton("music-on");

                } else {
                       animateButton("music-off");
                }
            }
        } else if (noAdsIcon.getBoundingRectangle().contains(point.x, point.y)) {
            if (menuOpen && !menuBusy) {
                game.playClickSound();
                animateButton("no-ads");
            }
        } else if (helpIcon.getBoundingRectangle().contains(point.x, point.y)) {
            if (menuOpen && !menuBusy) {
                game.playClickSound();
                animateButton("help");
            }
        }
        else if (rateUsIcon.getBoundingRectangle().contains(point.x, point.y)) {
            if (menuOpen && !menuBusy) {
                game.playClickSound();
                animateButton("rateUs");
            }
        }


        // Always returns false, so the tap is never reported as consumed by this processor.
        return false;
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(int amount) {
        return false;
    }

    /**
     * Callers set menuBusy to true before calling, and the callback clears it 0.35 s later and
     * flips menuOpen. Opening spreads the icons to heights about 51.5 apart: volume 1150, music
     * 1099, help 1048, rate 996.5 and no-ads 945. Closing moves them all back to 1205.
     */
    public final void toggleMenu() {

        // tween type 7 moves the icons along the y axis
        Timeline timeline = Timeline.createParallel();

        if (menuOpen) {
            timeline.push(Tween.to(volumeOnIcon, 7, 0.35f).target(1205));
            timeline.push(Tween.to(volumeOffIcon, 7, 0.35f).target(1205));
            timeline.push(Tween.to(musicOnIcon, 7, 0.35f).target(1205));
            timeline.push(Tween.to(musicOffIcon, 7, 0.35f).target(1205));
            timeline.push(Tween.to(noAdsIcon, 7, 0.35f).target(1205));
            timeline.push(Tween.to(helpIcon, 7, 0.35f).target(1205));
            timeline.push(Tween.to(rateUsIcon, 7, 0.35f).target(1205));
        } else {
            timeline.push(Tween.to(volumeOnIcon, 7, 0.35f).target(1150));
            timeline.push(Tween.to(volumeOffIcon, 7, 0.35f).target(1150));
            timeline.push(Tween.to(musicOnIcon, 7, 0.35f).target(1099));
            timeline.push(Tween.to(musicOffIcon, 7, 0.35f).target(1099));
            timeline.push(Tween.to(noAdsIcon, 7, 0.35f).target(945));
            timeline.push(Tween.to(helpIcon, 7, 0.35f).target(1048));
            timeline.push(Tween.to(rateUsIcon, 7, 0.35f).target(996.5f));
        }

        timeline.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                menuOpen = !menuOpen;
                menuBusy = false;
            }
        });
        timeline.start(game.tweenManager);
    }

    /**
     * Pulses the named sprite up to 1.15 and back over 0.36 s, then performs that button's action
     * in the completion callback.
     */
    public final void animateButton(final String name) {

        Timeline seq = Timeline.createSequence();

        if (name.equals("settings")) {
            seq.push(Tween.to(settingsButton, 3, 0.18f).target(1.15f, 1.15f));
            seq.push(Tween.to(settingsButton, 3, 0.18f).target(1.0f, 1.0f));
        } else if (name.equals("volume-on")) {
            seq.push(Tween.to(volumeOnIcon, 3, 0.18f).target(1.15f, 1.15f));
            seq.push(Tween.to(volumeOnIcon, 3, 0.18f).target(1.0f, 1.0f));
        } else if (name.equals("volume-off")) {
            seq.push(Tween.to(volumeOffIcon, 3, 0.18f).target(1.15f, 1.15f));
            seq.push(Tween.to(volumeOffIcon, 3, 0.18f).target(1.0f, 1.0f));
        } else if (name.equals("music-on")) {
            seq.push(Tween.to(musicOnIcon, 3, 0.18f).target(1.15f, 1.15f));
            seq.push(Tween.to(musicOnIcon, 3, 0.18f).target(1.0f, 1.0f));
        } else if (name.equals("music-off")) {
            seq.push(Tween.to(musicOffIcon, 3, 0.18f).target(1.15f, 1.15f));
            seq.push(Tween.to(musicOffIcon, 3, 0.18f).target(1.0f, 1.0f));
        }  else if (name.equals("no-ads")) {
            seq.push(Tween.to(noAdsIcon, 3, 0.18f).target(1.15f, 1.15f));
            seq.push(Tween.to(noAdsIcon, 3, 0.18f).target(1.0f, 1.0f));
        }
        else if (name.equals("help")) {
            seq.push(Tween.to(helpIcon, 3, 0.18f).target(1.15f, 1.15f));
            seq.push(Tween.to(helpIcon, 3, 0.18f).target(1.0f, 1.0f));
        }
        else if (name.equals("rateUs")) {
            seq.push(Tween.to(rateUsIcon, 3, 0.18f).target(1.15f, 1.15f));
            seq.push(Tween.to(rateUsIcon, 3, 0.18f).target(1.0f, 1.0f));
        }


        seq.setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                if (name.equals("settings")) {
                      toggleMenu();
                } else if (name.equals("volume-on") || name.equals("volume-off")) {
                    // Flips the stored sound setting, and drawScene then swaps the icon on the
                    // next frame.
                    game.setSoundOn(!game.isSoundOn());
                } else if (name.equals("music-on") || name.equals("music-off")) {
                        // The music setting is flipped first, and playback then follows the new
                        // value.
                        game.setMusicOn(!game.isMusicOn());
                        if(game.isMusicOn()){
                            game.playMusic();
                        }else{
                            game.stopMusic();
                        }
                }else if (name.equals("no-ads")) {
                    game.purchaseNoAds();
                }else if (name.equals("help")) {
                    new HowToPlayScreen(game,false).show(game.stage);
                }
                else if (name.equals("rateUs")) {
                    game.rateApp(true);
                }
            }
        });
        seq.start(game.tweenManager);
    }

    /**
     * Board taps flow through three states: choosing a piece, choosing a marked target or
     * switching pieces, and continuing a locked jump chain. The bottom side's turn is handled in
     * every mode, but the top side's turn only in two-player mode, so against the CPU a top-turn
     * tap does no more than close the menu.
     */
    public final void setupBoardListener() {
        board.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (menuOpen && !menuBusy) {
                    menuBusy = true;
                    toggleMenu();
                }
                // Taps are refused while a move runs, unless the jump chain is locked and waiting
                // for its next marked target.
                if (!inputEnabled && !moveLocked)
                    return;

                // The click target is cast to Cell, so every hit child of the board must be a
                // Cell.
                Cell target = (Cell) event.getTarget();
                Piece clickedPiece = target.getPiece();



                if (!playerTurnIsTop) {

                    if (!moveLocked) {
                        // A first tap on an own piece that has moves marks its targets, clears the
                        // movable-piece marks and highlights the piece. Pieces with no moves are
                        // ignored.
                        if (selectedPiece == null) {

                            if (clickedPiece != null && clickedPiece.getSide() == Piece.PieceSide.BOTTOM) {
                                ArrayList<Move> moves = clickedPiece.getMoves(board, clickedPiece);
                                if (moves.size() > 0) {
                                    markMoves(board, moves);

                                    clearPieceMarks();
                                    selectedPiece = clickedPiece;
                                    clickedPiece.setHighlighted(true);

                                }
                            }

                        } else {
                            // Moves are recomputed and matched by destination, with row compared
                            // to toX and column to toY. Highlights are cleared before performMove,
                            // so a board that re-marks during the move starts from a clean state.
                            if (target.marker != null) {

                                ArrayList<Move> moves = selectedPiece.getMoves(board, selectedPiece);
                                for (int i = 0; i < moves.size(); i++) {
                                    Move m = moves.get(i);
                                    if (m.toX == target.row && m.toY == target.column) {
                                        clearHighlights();
                                        board.performMove(board, new Move(selectedPiece.getX(), selectedPiece.getY(),
                                                target.row, target.column));
                                        break;
                                    }
                                }
                            } else {
                                // A tap on another own piece with moves switches the selection. A
                                // tap on an opponent's piece drops the selection. A tap on an
                                // empty unmarked cell changes nothing.
                                if (clickedPiece != null && clickedPiece.getSide() == Piece.PieceSide.BOTTOM) {
                                    ArrayList<Move> moves = clickedPiece.getMoves(board, clickedPiece);
                                    if (moves.size() > 0) {
                                        clearHighlights();
                                        markMoves(board, moves);

                                        selectedPiece.setHighlighted(false);
                                        selectedPiece = clickedPiece;
                                        clickedPiece.setHighlighted(true);


                                    }
                                } else if (clickedPiece != null && (clickedPiece.getSide() != Piece.PieceSide.BOTTOM)) {
                                    selectedPiece.setHighlighted(false);
                                    selectedPiece = null;
                                    clearHighlights();
                                }
                            }
                        }
                    } else {
                        // Inside a locked chain only jump moves of the selected piece are
                        // accepted, and only on marked cells. All other taps are ignored.
                        if (target.marker != null) {

                            if (selectedPiece == null)
                                return;
                            ArrayList<Move> moves = selectedPiece.getJumpMoves(board, selectedPiece);
                            for (int i = 0; i < moves.size(); i++) {
                                Move m = moves.get(i);
                                if (m.toX == target.row && m.toY == target.column) {
                                    clearHighlights();
                                    board.performMove(board, new Move(selectedPiece.getX(), selectedPiece.getY(),
                                            target.row, target.column));
                                    break;
                                }
                            }
                        }
                    }
                } else {
                    // The same flow as the bottom side, applied to TOP pieces.
                    if (!vsCpu) {
                        if (!moveLocked) {
                            if (selectedPiece == null) {

                                if (clickedPiece != null && clickedPiece.getSide() == Piece.PieceSide.TOP) {
                                    ArrayList<Move> moves = clickedPiece.getMoves(board, clickedPiece);
                                    if (moves.size() > 0) {
                                        markMoves(board, moves);


                                        clearPieceMarks();
                                        selectedPiece = clickedPiece;
                                        clickedPiece.setHighlighted(true);

                                    }
                                }

                            } else {
                                if (target.marker != null) {

                                    ArrayList<Move> moves = selectedPiece.getMoves(board, selectedPiece);
                                    for (int i = 0; i < moves.size(); i++) {
                                        Move m = moves.get(i);
                                        if (m.toX == target.row && m.toY == target.column) {
                                            clearHighlights();
                                            board.performMove(board, new Move(selectedPiece.getX(), selectedPiece.getY(),
                                                    target.row, target.column));
                                            break;
                                        }
                                    }
                                } else {
                                    if (clickedPiece != null && clickedPiece.getSide() == Piece.PieceSide.TOP) {
                                        ArrayList<Move> moves = clickedPiece.getMoves(board, clickedPiece);
                                        if (moves.size() > 0) {
                                            clearHighlights();
                                            markMoves(board, moves);

                                            selectedPiece.setHighlighted(false);
                                            selectedPiece = clickedPiece;
                                            clickedPiece.setHighlighted(true);


                                        }
                                    } else if (clickedPiece != null && (clickedPiece.getSide() != Piece.PieceSide.TOP)) {
                                        selectedPiece.setHighlighted(false);
                                        selectedPiece = null;
                                        clearHighlights();
                                    }
                                }
                            }
                        } else {
                            if (target.marker != null) {

                                if (selectedPiece == null)
                                    return;
                                ArrayList<Move> moves = selectedPiece.getJumpMoves(board, selectedPiece);
                                for (int i = 0; i < moves.size(); i++) {
                                    Move m = moves.get(i);
                                    if (m.toX == target.row && m.toY == target.column) {
                                        clearHighlights();
                                        board.performMove(board, new Move(selectedPiece.getX(), selectedPiece.getY(),
                                                target.row, target.column));
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }


        });

    }

    /**
     * Appends to highlightedMoves without clearing it. Each target cell gets a new marker sprite,
     * and the cell's marker field is what the tap handler checks.
     */
    public void markMoves(GameBoard board, ArrayList<Move> moves) {
        for (int i = 0; i < moves.size(); i++) {
            Move m = moves.get(i);

            board.tiles[m.toX][m.toY].marker = new Sprite(game.assets.N("blue-dot"));
            highlightedMoves.add(m);
        }
    }

    /**
     * Runs the named action after a 0.6 s delay on the game's tween manager. "forCpuMove" starts
     * the CPU turn, and "forWinDialog" ends the game and shows GameOverScene with topWon.
     */
    public void showDialogAfterTween(final String name, final boolean topWon){

        Timeline.createParallel().delay(0.6f).setCallback(new TweenCallback() {
            @Override
            public void onEvent(int type, BaseTween<?> source) {
                if (name.equals("forCpuMove")) {
                    moveListener.onMove(board);
                } else if (name.equals("forWinDialog")) {
                    game.onGameOver();
                    new GameOverScene(game, vsCpu, topWon).show(game.stage);
                }
            }
        }).start(game.tweenManager);
    }

    /**
     * Counts the captured pieces of one side, skipping null entries. drawScene treats a count of
     * 16 as the end of the game.
     */
    public final int countPieces(Piece.PieceSide side) {
        int total = 0;
        for (int i = 0; i < capturedPieces.size(); i++) {
            if (capturedPieces.get(i) != null && capturedPieces.get(i).getSide() == side)
                total++;
        }
        return total;
    }



    /**
     * Top and bottom tallies always use opposite assets, swapped by the player's colour. Each side
     * is laid out in two rows of eight, about 44 units apart. Top rows sit at 1238 and 1195,
     * bottom rows at 195 and 152.
     */
    public final void createPieces() {

        if (game.isPlayerRed()) {
            bottomPiece1 = new Sprite(game.assets.N("2"));
            bottomPiece2 = new Sprite(game.assets.N("2"));
            bottomPiece3 = new Sprite(game.assets.N("2"));
            bottomPiece4 = new Sprite(game.assets.N("2"));
            bottomPiece5 = new Sprite(game.assets.N("2"));
            bottomPiece6 = new Sprite(game.assets.N("2"));
            bottomPiece7 = new Sprite(game.assets.N("2"));
            bottomPiece8 = new Sprite(game.assets.N("2"));
            bottomPiece9 = new Sprite(game.assets.N("2"));
            bottomPiece10 = new Sprite(game.assets.N("2"));
            bottomPiece11 = new Sprite(game.assets.N("2"));
            bottomPiece12 = new Sprite(game.assets.N("2"));
            bottomPiece13 = new Sprite(game.assets.N("2"));
            bottomPiece14 = new Sprite(game.assets.N("2"));
            bottomPiece15 = new Sprite(game.assets.N("2"));
            bottomPiece16 = new Sprite(game.assets.N("2"));

            topPiece1 = new Sprite(game.assets.N("1"));
            topPiece2 = new Sprite(game.assets.N("1"));
            topPiece3 = new Sprite(game.assets.N("1"));
            topPiece4 = new Sprite(game.assets.N("1"));
            topPiece5 = new Sprite(game.assets.N("1"));
            topPiece6 = new Sprite(game.assets.N("1"));
            topPiece7 = new Sprite(game.assets.N("1"));
            topPiece8 = new Sprite(game.assets.N("1"));
            topPiece9 = new Sprite(game.assets.N("1"));
            topPiece10 = new Sprite(game.assets.N("1"));
            topPiece11 = new Sprite(game.assets.N("1"));
            topPiece12 = new Sprite(game.assets.N("1"));
            topPiece13 = new Sprite(game.assets.N("1"));
            topPiece14 = new Sprite(game.assets.N("1"));
            topPiece15 = new Sprite(game.assets.N("1"));
            topPiece16 = new Sprite(game.assets.N("1"));
        } else {

            bottomPiece1 = new Sprite(game.assets.N("1"));
            bottomPiece2 = new Sprite(game.assets.N("1"));
            bottomPiece3 = new Sprite(game.assets.N("1"));
            bottomPiece4 = new Sprite(game.assets.N("1"));
            bottomPiece5 = new Sprite(game.assets.N("1"));
            bottomPiece6 = new Sprite(game.assets.N("1"));
            bottomPiece7 = new Sprite(game.assets.N("1"));
            bottomPiece8 = new Sprite(game.assets.N("1"));
            bottomPiece9 = new Sprite(game.assets.N("1"));
            bottomPiece10 = new Sprite(game.assets.N("1"));
            bottomPiece11 = new Sprite(game.assets.N("1"));
            bottomPiece12 = new Sprite(game.assets.N("1"));
            bottomPiece13 = new Sprite(game.assets.N("1"));
            bottomPiece14 = new Sprite(game.assets.N("1"));
            bottomPiece15 = new Sprite(game.assets.N("1"));
            bottomPiece16 = new Sprite(game.assets.N("1"));

            topPiece1 = new Sprite(game.assets.N("2"));
            topPiece2 = new Sprite(game.assets.N("2"));
            topPiece3 = new Sprite(game.assets.N("2"));
            topPiece4 = new Sprite(game.assets.N("2"));
            topPiece5 = new Sprite(game.assets.N("2"));
            topPiece6 = new Sprite(game.assets.N("2"));
            topPiece7 = new Sprite(game.assets.N("2"));
            topPiece8 = new Sprite(game.assets.N("2"));
            topPiece9 = new Sprite(game.assets.N("2"));
            topPiece10 = new Sprite(game.assets.N("2"));
            topPiece11 = new Sprite(game.assets.N("2"));
            topPiece12 = new Sprite(game.assets.N("2"));
            topPiece13 = new Sprite(game.assets.N("2"));
            topPiece14 = new Sprite(game.assets.N("2"));
            topPiece15 = new Sprite(game.assets.N("2"));
            topPiece16 = new Sprite(game.assets.N("2"));
        }

        topPiece1.P(33, 33);
        topPiece2.P(33, 33);
        topPiece3.P(33, 33);
        topPiece4.P(33, 33);
        topPiece5.P(33, 33);
        topPiece6.P(33, 33);
        topPiece7.P(33, 33);
        topPiece8.P(33, 33);
        topPiece9.P(33, 33);
        topPiece10.P(33, 33);
        topPiece11.P(33, 33);
        topPiece12.P(33, 33);
        topPiece13.P(33, 33);
        topPiece14.P(33, 33);
        topPiece15.P(33, 33);
        topPiece16.P(33, 33);

        bottomPiece1.P(33, 33);
        bottomPiece2.P(33, 33);
        bottomPiece3.P(33, 33);
        bottomPiece4.P(33, 33);
        bottomPiece5.P(33, 33);
        bottomPiece6.P(33, 33);
        bottomPiece7.P(33, 33);
        bottomPiece8.P(33, 33);
        bottomPiece9.P(33, 33);
        bottomPiece10.P(33, 33);
        bottomPiece11.P(33, 33);
        bottomPiece12.P(33, 33);
        bottomPiece13.P(33, 33);
        bottomPiece14.P(33, 33);
        bottomPiece15.P(33, 33);
        bottomPiece16.P(33, 33);

        topPiece1.M(136, 1238);
        topPiece2.M(180, 1238);
        topPiece3.M(224, 1238);
        topPiece4.M(268, 1238);
        topPiece5.M(312, 1238);
        topPiece6.M(356, 1238);
        topPiece7.M(400, 1238);
        topPiece8.M(443, 1238);
        topPiece9.M(136, 1195);
        topPiece10.M(180, 1195);
        topPiece11.M(224, 1195);
        topPiece12.M(268, 1195);
        topPiece13.M(312, 1195);
        topPiece14.M(356, 1195);
        topPiece15.M(400, 1195);
        topPiece16.M(443, 1195);

        bottomPiece1.M(244, 195);
        bottomPiece2.M(287, 195);
        bottomPiece3.M(330, 195);
        bottomPiece4.M(374, 195);
        bottomPiece5.M(418, 195);
        bottomPiece6.M(461, 195);
        bottomPiece7.M(505, 195);
        bottomPiece8.M(550, 195);
        bottomPiece9.M(244, 152);
        bottomPiece10.M(287, 152);
        bottomPiece11.M(330, 152);
        bottomPiece12.M(374, 152);
        bottomPiece13.M(418, 152);
        bottomPiece14.M(461, 152);
        bottomPiece15.M(505, 152);
        bottomPiece16.M(550, 152);
    }

    /**
     * Draws the first n tally sprites of each side, where n is that side's captured count. For
     * example, a count of 3 draws sprites 1 to 3, and any count above 15 draws all 16.
     */
    public final void drawPieces(Batch batch) {
        int top = countPieces(Piece.PieceSide.TOP);
        if (top > 0)
            topPiece1.q(batch);
        if (top > 1)
            topPiece2.q(batch);
        if (top > 2)
            topPiece3.q(batch);
        if (top > 3)
            topPiece4.q(batch);
        if (top > 4)
            topPiece5.q(batch);
        if (top > 5)
            topPiece6.q(batch);
        if (top > 6)
            topPiece7.q(batch);
        if (top > 7)
            topPiece8.q(batch);
        if (top > 8)
            topPiece9.q(batch);
        if (top > 9)
            topPiece10.q(batch);
        if (top > 10)
            topPiece11.q(batch);
        if (top > 11)
            topPiece12.q(batch);
        if (top > 12)
            topPiece13.q(batch);
        if (top > 13)
            topPiece14.q(batch);
        if (top > 14)
            topPiece15.q(batch);
        if (top > 15)
            topPiece16.q(batch);

        int bottom = countPieces(Piece.PieceSide.BOTTOM);
        if (bottom > 0)
            bottomPiece1.q(batch);
        if (bottom > 1)
            bottomPiece2.q(batch);
        if (bottom > 2)
            bottomPiece3.q(batch);
        if (bottom > 3)
            bottomPiece4.q(batch);
        if (bottom > 4)
            bottomPiece5.q(batch);
        if (bottom > 5)
            bottomPiece6.q(batch);
        if (bottom > 6)
            bottomPiece7.q(batch);
        if (bottom > 7)
            bottomPiece8.q(batch);
        if (bottom > 8)
            bottomPiece9.q(batch);
        if (bottom > 9)
            bottomPiece10.q(batch);
        if (bottom > 10)
            bottomPiece11.q(batch);
        if (bottom > 11)
            bottomPiece12.q(batch);
        if (bottom > 12)
            bottomPiece13.q(batch);
        if (bottom > 13)
            bottomPiece14.q(batch);
        if (bottom > 14)
            bottomPiece15.q(batch);
        if (bottom > 15)
            bottomPiece16.q(batch);
    }



    /**
     * Draws a 5-wide line from each cell of simulationBoard to every linked neighbour. Only the
     * left and right links add a 2.5-radius dot at the cell's centre.
     */
    public final void drawLinks() {
        for (int i = 0; i < simulationBoard.tiles.length; i++) {


            for (int j = 0; j < simulationBoard.tiles[0].length; j++) {
                Cell comp = simulationBoard.tiles[i][j];


                // Only the left and right links also draw the dot at the cell centre.
                if (comp.left != null) {
                    game.shapeRenderer.rectLine(comp.centerX, comp.centerY,
                            comp.left.centerX, comp.left.centerY, 5);
                    game.shapeRenderer.circle(comp.centerX, comp.centerY, 2.5f);

                }
                if (comp.right != null) {
                    game.shapeRenderer.rectLine(comp.centerX, comp.centerY,
                            comp.right.centerX, comp.right.centerY, 5);

                    game.shapeRenderer.circle(comp.centerX, comp.centerY, 2.5f);
                }


                if (comp.up != null) {
                    game.shapeRenderer.rectLine(comp.centerX, comp.centerY,
                            comp.up.centerX, comp.up.centerY, 5);
                }
                if (comp.down != null) {
                    game.shapeRenderer.rectLine(comp.centerX, comp.centerY,
                            comp.down.centerX, comp.down.centerY, 5);

                }
                if (comp.upLeft != null) {
                    game.shapeRenderer.rectLine(comp.centerX, comp.centerY,
                            comp.upLeft.centerX, comp.upLeft.centerY, 5);

                }
                if (comp.upRight != null) {
                    game.shapeRenderer.rectLine(comp.centerX, comp.centerY,
                            comp.upRight.centerX, comp.upRight.centerY, 5);

                }
                if (comp.downLeft != null) {
                    game.shapeRenderer.rectLine(comp.centerX, comp.centerY,
                            comp.downLeft.centerX, comp.downLeft.centerY, 5);

                }
                if (comp.downRight != null) {
                    game.shapeRenderer.rectLine(comp.centerX, comp.centerY,
                            comp.downRight.centerX, comp.downRight.centerY, 5);

                }
            }
        }
    }

    /**
     * Expects game.batch to be begun when called, since it ends the batch for the shape pass and
     * begins it again. Draw order: background, bars, counter, indicators, menu, labels, tallies,
     * link lines, move lines, then the win check and level stars.
     */
    public final void drawScene(Batch batch) {

        background.q(batch);

        // Two translucent bars are drawn behind the top and bottom panels.
        game.drawOverlay(batch,0,140,720,105,0.7f);
        game.drawOverlay(batch,0,1175,720,105,0.7f);


        adCounterIcon.q(batch);

        // alignment 1 centers the text
        if(adCountdown > 0) {
            // Shows the remaining undo credits. When they run out, "Ad" is shown in their place.
            game.counterFont.draw(batch, "" + adCountdown, adCounterIcon.getPositionX(), 452, adCounterIcon.getWidth(), 1, false);
        }else {
            game.counterFont.draw(batch, "Ad", adCounterIcon.getPositionX(), 452, adCounterIcon.getWidth(), 1, false);
        }

        topCut.q(batch);
        bottomCut.q(batch);
        playerPiece.q(batch);
        cpuPiece.q(batch);

        if (game.isSoundOn()) {
            volumeOnIcon.q(batch);
        } else {
            volumeOffIcon.q(batch);
        }

        if (game.isMusicOn()) {
            musicOnIcon.q(batch);
        } else {
            musicOffIcon.q(batch);
        }

        noAdsIcon.q(batch);
        helpIcon.q(batch);
        rateUsIcon.q(batch);

        settingsButton.q(batch);

        // Labels read Cpu and You against the CPU, and P2 and P1 in two-player mode.
        if (vsCpu) {

            game.labelFont.draw(batch, "Cpu", cpuPiece.getPositionX(), 1248, cpuPiece.getWidth(), 1, false);

            game.labelFont.draw(batch, "You", playerPiece.getPositionX()-1, 205, playerPiece.getWidth(), 1, false);
        } else {

            game.labelFont.draw(batch, "P2", cpuPiece.getPositionX(), 1244, cpuPiece.getWidth(), 1, false);
            game.labelFont.draw(batch, "P1", playerPiece.getPositionX(), 205, playerPiece.getWidth(), 1, false);
        }

        drawPieces(batch);
        // Shape drawing is bracketed by game.batch.end() here and game.batch.begin() after it.
        game.batch.end();

        // GL_BLEND with GL_SRC_ALPHA, GL_ONE_MINUS_SRC_ALPHA
        Gdx.gl.glEnable(3042);
        Gdx.gl.glBlendFunc(770, 771);

        game.shapeRenderer.setProjectionMatrix(game.camera.combined);
        game.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);

        game.shapeRenderer.setColor(Color.valueOf("#424242"));
        drawLinks();


        // The colour of the move lines depends on both the side to move and the player's colour.
        // Top moving with the player not red, or bottom moving with the player red, gives #fc3f05.
        // The other two cases give #36bb43.
        if (highlightedMoves.size() > 0) {
            for (int i = 0; i < highlightedMoves.size(); i++) {
                Move move = highlightedMoves.get(i);
                if (playerTurnIsTop) {
                    if (!game.isPlayerRed()) {
                        game.shapeRenderer.setColor(Color.valueOf("#fc3f05"));
                    } else {
                        game.shapeRenderer.setColor(Color.valueOf("#36bb43"));

                    }
                } else {
                    if (game.isPlayerRed()) {
                        game.shapeRenderer.setColor(Color.valueOf("#fc3f05"));
                    } else {
                        game.shapeRenderer.setColor(Color.valueOf("#36bb43"));
                    }
                }
                // Each line runs from the move's start cell centre to its target cell centre,
                // drawn 8 wide so it stands out over the 5-wide links.
                game.shapeRenderer.rectLine(board.tiles[move.fromX][move.fromY].centerX, board.tiles[move.fromX][move.fromY].centerY,
                        board.tiles[move.toX][move.toY].centerX, board.tiles[move.toX][move.toY].centerY, 8);
            }
        }
        game.shapeRenderer.end();
        Gdx.gl.glDisable(3042);
        game.batch.begin();

        // All 16 top pieces captured means the bottom side won, so topWon is false. winShown
        // ensures only the first frame to see this schedules the dialog.
        if (!winShown && countPieces(Piece.PieceSide.TOP) == 16) {
            winShown = true;
            showDialogAfterTween("forWinDialog", false);

        }

        // All 16 bottom pieces captured means the top side won. If both sides reached 16 on the
        // same frame, only the top check above would schedule a dialog.
        if (!winShown && countPieces(Piece.PieceSide.BOTTOM) == 16) {
            winShown = true;
            showDialogAfterTween("forWinDialog", true);

        }

        // The level name and its stars are drawn only against the CPU, using the positions set in
        // show.
        if(vsCpu) {

            if (game.getLevel().equals("easy")) {
                game.levelFont.draw(game.batch, "Easy", 20, 178);
                starEasy.q(game.batch);
            } else if (game.getLevel().equals("medium")) {
                game.levelFont.draw(game.batch, "Medium", 6, 178);
                starEasy.q(game.batch);
                starMedium.q(game.batch);
            } else {
                game.levelFont.draw(game.batch, "Hard", 21, 178);
                starEasy.q(game.batch);
                starMedium.q(game.batch);
                starHard.q(game.batch);

            }
        }
    }


}
