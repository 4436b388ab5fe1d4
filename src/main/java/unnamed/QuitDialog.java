package unnamed;

/**
 * Back or escape on the main menu: "Yes" quits the app, "No" or back returns to the menu.
 */
public class QuitDialog extends Dialog {
    public HorseGame game;

    public QuitDialog(final HorseGame game) {
        this.game = game;
        addBox(game);
        addText("Do you want to quit?", game.labelFont, 760);
        addButton(game, word(game, "Yes"), 160, 480, () -> Gdx.app.exit());
        addButton(game, word(game, "No"), 400, 480, this::onHide);
    }

    /** The menu stopped its start-button pulse for this dialog. */
    @Override
    public void onHide() {
        dismiss();
        game.mainMenuScreen.pulseStartButtons();
    }
}
