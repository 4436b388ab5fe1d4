/*
 * Shows a two-page how-to-play dialog over a paused game. The constructor builds both pages inside
 * pageContainer, a title bar, and a bottom panel holding the skip, back and play controls. A
 * horizontal fling, or the back button's pulse animation, slides one page in through slidePage,
 * whose end callback updates onFirstPage and detaches the other page. draw reads onFirstPage to
 * highlight one of two indicator dots. Skip and play both dismiss, which resumes the game, and
 * switch to game.screen only when newGame is set.
 */
package unnamed;

public class HowToPlayScreen extends Dialog {

  public HorseGame game;
  public final GameBase firstPage;
  public final Button youtubeButton;
  public final GameBase secondPage;
  public final GameBase pageContainer;
  public final Label skipButton;
  public final Button backButton;
  public final Button playButton;
  /**
   * Set by the caller; it picks the play or resume drawable and decides whether skip and play
   * switch to game.screen after dismissing.
   */
  public boolean newGame;
  /**
   * True while the first page is showing; flipped only in slidePage's end callback and read by the
   * fling handler and by the indicator dots in draw.
   */
  public boolean onFirstPage = true;

  public HowToPlayScreen(final HorseGame game, final boolean newGame) {
    this.game = game;
    this.newGame = newGame;
    // The game is paused here and resumed in dismiss, so every way out must pass through dismiss.
    game.pauseGame();

    // A full-size button with the same background drawable sits beneath every other actor as the
    // dialog's backdrop.
    Button background = new Button(game.assets.getDrawable("b3"));
    background.setPosition(0, 0);
    addActor(background);

    pageContainer = new GameBase();
    pageContainer.setSize(720f, 1280f);

    firstPage = new GameBase();
    firstPage.align(3);
    firstPage.setSize(720f, 1280f);
    firstPage.setPosition(0, 0);
    firstPage.setBackground(game.assets.getDrawable("b3"));

    // Blank newline label pads the top of the page before the content rows.
    firstPage.add(new Label("\n\n\n", new Label.Style(game.bodyFont, Colors.valueOf("#000000"))));
    firstPage.row();
    this.youtubeButton = new Button(game.assets.getDrawable("how-to-play_youtube-button"));

    this.youtubeButton.setSize(250f, 120f);
    // Places the button 240 in from the right edge and 150 down from the top: 720 - 250 - 240 =
    // 230 for x, 1280 - 120 - 150 = 1010 for y.
    this.youtubeButton.setPosition(720f - this.youtubeButton.getWidth() - 240f,
        1280f - this.youtubeButton.getHeight() - 150f);
    this.youtubeButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        event.stop();
        game.playClickSound();
        // The link opens 0.25 later through runDelayed rather than inside the click handler
        // itself.
        game.runDelayed(0.25f, new Callback() {
          @Override
          public void invoke() {
            game.openUrl("https://www.youtube.com/watch?v=lgozqDPOQ4A");
          }
        });
      }
    });

    firstPage.add(youtubeButton);
    firstPage.row();
    firstPage.add(new Label("", new Label.Style(game.bodyFont, Colors.valueOf("#000000"))));
    firstPage.row();
    Button helpImage = new Button(game.assets.getDrawable("help-image-new"));
    helpImage.setSize(167f, 300f);
    firstPage.add(helpImage);
    firstPage.row();
    //first left
    firstPage.add(new Label("\n1. Players decide what colors to play, and\n who starts first. Players alternate their\n turns, and only use one piece to either move\n or capture per turn.",
        new Label.Style(game.bodyFont, Colors.valueOf("#000000"))));
    firstPage.row();

    // second page
    secondPage = new GameBase();
    secondPage.align(3);
    secondPage.setSize(720f, 1280f);
    // The second page starts one page width (720) to the right, off screen, until a slide moves it
    // to x 0.
    secondPage.setPosition(720f, 0);
    secondPage.setBackground(game.assets.getDrawable("b3"));

    secondPage.add(new Label("\n\n\n", new Label.Style(game.bodyFont, Colors.valueOf("#000000"))));
    secondPage.row();

    //second right
    secondPage.add(new Label("2. Each players pieces are initially set up on\n"
        + "the first four ranks of their side of the\n"
        + "board.\n\n"
        + "3. A piece moves one space per turn in any\n"
        + " direction following pattern on the board on-\n"
        + " -to an unoccupied point on the board.\n\n"
        + "4. A piece can capture enemy piece in any\n"
        + " direction by the short leap as in Draughts\n"
        + " or Checkers. The player's piece must be\n"
        + " adjacent to the enemy piece, and leap over\n"
        + " it onto a vacant point on the other side.\n"
        + " The leap must be in a straight line following\n"
        + " the pattern on board. The same piece can\n"
        + " continue capture and even change direction\n"
        + " to capture provided capturing requirements\n"
        + " are satisfied. A piece must continue to\n"
        + " capture if it is able to do so.\n\n"
        + "5. If a player has more than one option to\n"
        + " capture, then the player can choose any\n"
        + " one (and only one) of them.",

        new Label.Style(game.bodyFont, Colors.valueOf("#000000"))));
    secondPage.row();

    //add pages to container
    pageContainer.addActor(firstPage);
    pageContainer.addActor(secondPage);
    //add container to screen

    addActor(pageContainer);

    // The title bar draws a 0.8 overlay across its bounds before its label.
    GameBase title = new GameBase() {
      @Override
      public void draw(Batch batch, float parentAlpha) {
        game.drawOverlay(batch, getX(), getY(), getWidth(), getHeight(), 0.8f);
        super.draw(batch, parentAlpha);
      }
    };
    title.setSize(720f, 105f);
    title.add(new Label("How To Play 16 Beads",
        new Label.Style(game.headerFont, Colors.TEXT)))
        .expandX();
    title.setPosition(0, 1175f);
    addActor(title);
    skipButton = new Label("Skip",
        new Label.Style(game.headerFont, Colors.TEXT));
    skipButton.setPosition(30, 28);
    backButton = new Button(game.assets.getDrawable("back"));
    backButton.setPosition(650, 28);

    // New games show a play drawable, otherwise a resume drawable; the click behaviour is the same
    // apart from the newGame check.
    if (newGame) {
      playButton = new Button(game.assets.getDrawable("play"));
    } else {
      playButton = new Button(game.assets.getDrawable("resume"));
    }
    playButton.setSize(210f, 80f);
    playButton.setPosition(500, 12);
    // Play spans x 500 to 710 and overlaps the back button at 650, so exactly one of the two is
    // made visible per page: back on the first, play on the second.
    playButton.setVisible(false);
    skipButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        event.stop();
        game.playClickSound();
        dismiss();
        // Only a new game switches to the game screen. Otherwise dismiss alone runs.
        if (newGame) {
          game.setScreen(game.screen);
        }
      }
    });
    backButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        event.stop();
        game.playClickSound();
        // Re-adds the second page, which an earlier slide may have detached, before the pulse's
        // end callback slides it in.
        pageContainer.addActor(secondPage);
        runPulse(backButton);
      }
    });
    playButton.addListener(new ClickListener() {
      @Override
      public void clicked(InputEvent event, float x, float y) {
        event.stop();
        game.playClickSound();
        dismiss();
        if (newGame) {
          game.setScreen(game.screen);
        }
      }
    });
    // Swipes are the other way to change page and keep the same button visibility as runPulse.
    addListener(new SwipeListener() {
      @Override
      public void fling(InputEvent event, float velocityX, float velocityY, int button) {
        // Only mostly horizontal flings count; for example velocityX -900 with velocityY 300 moves
        // to the second page, while a positive velocityX returns to the first.
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
          if (velocityX > 0) {
            // Flinging toward a page that is already showing does nothing, including no swipe
            // sound.
            if (!onFirstPage) {
              game.playSwipeSound();
              pageContainer.addActor(firstPage);
              slidePage(firstPage, 0);
              backButton.setVisible(true);
              playButton.setVisible(false);
            }
          } else {
            if (onFirstPage) {
              game.playSwipeSound();
              pageContainer.addActor(secondPage);
              slidePage(secondPage, 0);
              backButton.setVisible(false);
              playButton.setVisible(true);
            }
          }
        }
      }
    });
    // The bottom panel draws a 0.9 overlay behind skip, back and play.
    GameBase panel = new GameBase() {
      @Override
      public void draw(Batch batch, float parentAlpha) {
        game.drawOverlay(batch, getX(), getY(), getWidth(), getHeight(), 0.9f);
        super.draw(batch, parentAlpha);

        // Resetting Y on every draw pins the panel at 140, overriding any position set elsewhere.
        setY(140);
      }
    };
    panel.setSize(720f, 105f);

    panel.addActor(skipButton);
    panel.addActor(backButton);
    panel.addActor(playButton);
    addActor(panel);
  }

  /**
   * Hiding goes through dismiss so the game is resumed on that path too.
   */
  @Override
  public void onHide() {
    dismiss();
  }

  /**
   * Callers pass 0. onFirstPage changes only when the tween ends, so a fling during the slide still
   * sees the old page.
   */
  public final void slidePage(GameBase page, float delay) {
    // Tweens the page to x 0, then runs the callback that records the new page and detaches the
    // other one.
    page.addAction(
        Tweens.sequence(Tweens.moveTo(delay, 0f, 0.2f),
            Tweens.run(new java.lang.Runnable() {
              @Override
              public void run() {
                // Set from the page that slid in, so two slides to the same page agree. The page
                // that left is parked one width off screen and removed.
                onFirstPage = page == firstPage;
                if (!onFirstPage) {
                  firstPage.setX(-720f);
                  pageContainer.removeActor(firstPage);
                } else {
                  secondPage.setX(720f);
                  pageContainer.removeActor(secondPage);
                }
              }
            })
        )
    );
  }

  /**
   * Scales the button down to 0.5 and back to 1 at 0.1 per step, then chooses the page by
   * comparing the button's drawable against named assets by reference: "back" shows play and
   * slides in the second page, "back2" shows back and slides in the first.
   */
  public final void runPulse(final Button button) {
    button.addAction(
        Tweens.chain(Tweens.scaleTo(0.5f, 0.1f), Tweens.scaleTo(1f, 0.1f),
            Tweens.run(new java.lang.Runnable() {
              @Override
              public void run() {
                if (button.getDrawable() == game.assets.getDrawable("back")) {
                  backButton.setVisible(false);
                  playButton.setVisible(true);
                  slidePage(secondPage, 0);
                } else if (button.getDrawable() == game.assets.getDrawable("back2")) {
                  backButton.setVisible(true);
                  playButton.setVisible(false);
                  slidePage(firstPage, 0);
                }
              }
            })
        )
    );
  }

  @Override
  public void draw(Batch batch, float parentAlpha) {
    super.draw(batch, parentAlpha);
    // The sprite batch is ended before the shape renderer begins and restarted after it ends, so
    // the two drawing passes never overlap.
    batch.end();
    game.shapeRenderer.begin(ShapeRenderer.ShapeType.Filled);
    // Two dots at x 345 and 364; the ACTIVE colour marks the current page, left for the first page
    // and right for the second.
    if (onFirstPage) {
      game.shapeRenderer.setColor(Colors.ACTIVE);
      game.shapeRenderer.circle(345f, 191f, 5f);
      game.shapeRenderer.setColor(Colors.TEXT);
      game.shapeRenderer.circle(364f, 191f, 5f);
    } else {
      game.shapeRenderer.setColor(Colors.TEXT);
      game.shapeRenderer.circle(345f, 191f, 5f);
      game.shapeRenderer.setColor(Colors.ACTIVE);
      game.shapeRenderer.circle(364f, 191f, 5f);
    }

    game.shapeRenderer.end();
    batch.begin();
  }

  @Override
  public void dismiss() {
    // Resuming here pairs with the pauseGame call in the constructor.
    super.dismiss();
    game.resumeGame();
  }
}
