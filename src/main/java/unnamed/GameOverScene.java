/*
 * Shows the end-of-game dialog. The constructor logs a result event when playing the CPU, then
 * builds the panel, rotating rays, winner bead and rematch button, picking colours from which side
 * won and the player's colour. draw paints a dimmed overlay, then the dialog's actors, then the
 * winner text. Pressing rematch logs the difficulty, pulses the button, then closes the dialog,
 * restarts the game screen and may queue the no-ads offer.
 */
package unnamed;

public class GameOverScene extends Dialog {

    /**
     * Shared game object; supplies fonts, assets, level, event logging, the stage and the tween
     * manager used below.
     */
    public HorseGame game;
    public boolean vsCpu;
    /**
     * True when the top side won; with vsCpu set, the top side is the CPU, as the labels in draw
     * show.
     */
    public boolean topWon;

    public GameOverScene(final HorseGame game, boolean vsCpu, boolean topWon) {
        this.game = game;
        this.vsCpu = vsCpu;
        this.topWon = topWon;
        // These fonts belong to the game, so setting them to black here also affects anything else
        // that later draws with them.
        game.titleFont.setColor(Colors.valueOf("#000000"));
        game.labelFont.setColor(Colors.valueOf("#000000"));
        // Events are logged only against the CPU. Any difficulty other than easy or medium
        // is logged as hard.
        if (vsCpu) {
            if (topWon) {
                if (game.getLevel().equals("easy")) {
                    game.logEvent("Win_CPU_Easy", true);
                } else if (game.getLevel().equals("medium")) {
                    game.logEvent("Win_CPU_Medium", true);
                } else {
                    game.logEvent("Win_CPU_Hard", true);
                }
            } else {
                if (game.getLevel().equals("easy")) {
                    game.logEvent("User_Win_AgainstCPU_Easy", true);
                } else if (game.getLevel().equals("medium")) {
                    game.logEvent("User_Win_AgainstCPU_Medium", true);
                } else {
                    game.logEvent("User_Win_AgainstCPU_Hard", true);
                }
            }
        }
        Actor box = new Button(game.assets.getRegion("box-2"));
        // 360 and 640 are half of the 720 by 1280 area covered by the overlay in draw, so the box
        // is centred on it.
        box.setPosition(360.0F - box.getWidth() / 2.0F, 640.0F - box.getHeight() / 2.0F);
        addActor(box);

        Actor rays;
        Actor goti;
        // The rays and bead show the winner's colour: the top side is green when the player is red.
        if (topWon) {
            if (game.isPlayerRed()) {
                rays = new Button(game.assets.getRegion("green-rays"));
                goti = new Button(game.assets.getRegion("green-goti"));
            } else {
                rays = new Button(game.assets.getRegion("red-rays"));
                goti = new Button(game.assets.getRegion("red-goti"));
            }
        } else {
            if (!game.isPlayerRed()) {
                rays = new Button(game.assets.getRegion("green-rays"));
                goti = new Button(game.assets.getRegion("green-goti"));
            } else {
                rays = new Button(game.assets.getRegion("red-rays"));
                goti = new Button(game.assets.getRegion("red-goti"));
            }
        }

        rays.setPosition(360.0F - rays.getWidth() / 2.0F, 425);
        // The origin is moved to the centre so the rotation below turns the rays in place rather
        // than around their corner.
        rays.setOrigin(rays.getWidth() / 2.0F, rays.getHeight() / 2.0F);
        // A 30-unit turn over 2 is repeated with a count of -1, so the rays keep spinning while
        // the dialog is open.
        rays.addAction(Tweens.repeat(-1, Tweens.rotateBy(30, 2)));
        addActor(rays);

        // Placed at 520, above the rays at 425, and centred horizontally like the other actors.
        goti.setPosition(360.0F - goti.getWidth() / 2.0F, 520);
        addActor(goti);

        final Button rematch = new Button(game.assets.getRegion("rematch"));
        rematch.setPosition(360.0F - rematch.getWidth() / 2.0F, 370);
        addActor(rematch);
        rematch.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Stopping the event keeps the click from also reaching the dialog and other
                // parent actors.
                event.stop();
                game.playClickSound();
                if (game.getLevel().equals("easy")) {
                    game.logEvent("after_game_end_pressed_rematch_button_with_easy_mode", true);
                } else if (game.getLevel().equals("medium")) {
                    game.logEvent("after_game_end_pressed_rematch_button_with_medium_mode", true);
                } else {
                    game.logEvent("after_game_end_pressed_rematch_button_with_hard_mode", true);
                }
                // Closing and restarting wait until the pulse animation has played.
                animateRematch(rematch);

            }
        });
    }


    @Override
    public void draw(Batch batch, float delta) {
        // The overlay is drawn before the actors so the box, rays and buttons appear over it, and
        // the text is drawn after them so it lies on top of the box.
        game.drawOverlay(batch, 0, 0, 720, 1280, 0.3f);

        super.draw(batch, delta);
        // Each text line is laid out in a box from x 0 that is 720 wide, with alignment value 1.
        game.titleFont.draw(batch, "WINNER", 0, 750, 720, 1, false);
        if (vsCpu) {
            if (topWon) {
                game.labelFont.draw(batch, "Cpu", 0, 600, 720, 1, false);
            } else {
                game.labelFont.draw(batch, "You", 0, 600, 720, 1, false);
            }
        } else {
            // Labels for two players sit 3 units lower than the others.
            if (topWon) {
                game.labelFont.draw(batch, "P2", 0, 597, 720, 1, false);
            } else {
                game.labelFont.draw(batch, "P1", 0, 597, 720, 1, false);
            }
        }
    }

    public final void animateRematch(final Button rematch) {
        // The button fades to 0.5 and back to 1, each over 0.12, and only then runs the restart
        // step.
        rematch.addAction(Tweens.sequence(Tweens.alpha(0.5f, 0.12f), Tweens.alpha(1, 0.12f), Tweens.run(new Runnable() {
            @Override
            public void run() {
                // Restarts only while the button still shows the "rematch" region.
                if (rematch.getRegion() == game.assets.getRegion("rematch")) {
                    dismiss();
                    game.screen.restart();
                    // The offer is scheduled on the game's tween manager with a delay of 20 after
                    // the restart, and only when ads are on and the network is reachable.
                    if (game.isAdsEnabled() && Network.isAvailable()) {
                        if (Network.isAvailable()) {
                            ActionSequence.create().delay(20).setCallback(new ActionListener() {
                                @Override
                                public void onEvent(int eventType, BaseTween<?> event) {
                                    new NoAdsDialog(game).show(game.stage);
                                }
                            }).start(game.tweenManager);
                        }
                    }
                }
            }
        })));
    }



}
