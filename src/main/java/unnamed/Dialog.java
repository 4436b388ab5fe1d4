package unnamed;

/**
 * Base of the game's pop-ups: a group over the whole 720x1280 screen. While it is on the stage it takes
 * every touch that reaches it, and back or escape calls onHide.
 */
public class Dialog extends Group {
    public InputProcessor screenInput;
    public InputMultiplexer input;

    public Dialog() {
        setSize(720, 1280);
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true;
            }
        });
    }

    /** Puts the dialog on the stage, and its back key before the screen's input. */
    public void show(Stage stage) {
        stage.addActor(this);
        screenInput = Gdx.input.getInputProcessor();
        input = new InputMultiplexer();
        input.addProcessor(new InputProcessor() {
            @Override
            public boolean keyDown(int keycode) {
                // 131: escape, 4: back
                if ((131 == keycode || 4 == keycode) && parent != null) {
                    onHide();
                    return true;
                }
                return false;
            }
        });
        input.addProcessor(screenInput);
        Gdx.input.setInputProcessor(input);
    }

    /** The back key: closes the dialog. */
    public void onHide() {
        dismiss();
    }

    /** Takes the dialog off the stage and gives the keys back to the screen. */
    public void dismiss() {
        remove();
        if (Gdx.input.getInputProcessor() == input) {
            Gdx.input.setInputProcessor(screenInput);
        }
    }

    /** Adds the box-2 panel in the middle of the screen. */
    public Button addBox(HorseGame game) {
        Button box = new Button(game.assets.getRegion("box-2"));
        box.setPosition(360 - box.getWidth() / 2, 640 - box.getHeight() / 2);
        addActor(box);
        return box;
    }

    /** Adds black text centred on x 360, with its bottom at y. */
    public Label addText(String text, BitmapFont font, float y) {
        Label label = new Label(text, new Label.Style(font, Colors.valueOf("#000000")));
        label.setPosition(360 - label.getWidth() / 2, y);
        addActor(label);
        return label;
    }

    /** Adds the actor at (x, y); a click on it plays the click sound and runs action. */
    public <T extends Actor> T addButton(final HorseGame game, T actor, float x, float y, final Runnable action) {
        actor.setPosition(x, y);
        actor.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                game.playClickSound();
                action.run();
            }
        });
        addActor(actor);
        return actor;
    }

    /** A word that works as a button, with a 160x80 touch area. */
    public Label word(HorseGame game, String text) {
        Label label = new Label(text, new Label.Style(game.headerFont, Colors.valueOf("#000000")));
        label.setSize(160, 80);
        return label;
    }
}
