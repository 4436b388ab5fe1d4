package unnamed;

/**
 * Back or escape in a game: "Yes" leaves for the main menu, "No" or back goes on playing.
 */
public class ExitDialog extends Dialog {
    public ExitDialog(final HorseGame game) {
        addBox(game);
        addText("Leave this game?", game.labelFont, 760);
        addButton(game, word(game, "Yes"), 160, 480, () -> {
            dismiss();
            game.setScreen(game.mainMenuScreen);
        });
        addButton(game, word(game, "No"), 400, 480, this::dismiss);
    }
}
