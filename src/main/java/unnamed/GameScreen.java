/*
 * Lays out a pop-up with three level words, red and green bead buttons and a play button. Each
 * choice writes to the game's settings and calls select to refresh which options are faded; play
 * closes the dialog and switches to the game screen.
 */
package unnamed;

/**
 * Single-player set-up: pick the CPU's level and your colour, then play. The choices are kept in the settings.
 */
public class GameScreen extends Dialog {
    public static final String[] LEVELS = {"easy", "medium", "hard"};

    public HorseGame game;
    public Label[] levels = new Label[3];
    public Button red, green;

    public GameScreen(final HorseGame game) {
        this.game = game;
        addBox(game);
        addText("Single Player", game.headerFont, 850);
        for (int i = 0; i < 3; i++) {
            final String level = LEVELS[i];
            // Labels sit 180 apart starting at x 100, so easy, medium and hard land at 100, 280
            // and 460, all at y 700.
            levels[i] = addButton(game, word(game, level), 100 + 180 * i, 700, () -> {
                game.setLevel(level);
                select();
            });
        }
        red = addButton(game, new Button(game.assets.getRegion("red-goti")), 220, 560, () -> {
            game.setPlayerRed(true);
            select();
        });
        green = addButton(game, new Button(game.assets.getRegion("green-goti")), 412, 560, () -> {
            game.setPlayerRed(false);
            select();
        });
        addButton(game, new Button(game.assets.getRegion("play")), 255, 400, () -> {
            dismiss();
            game.setScreen(game.screen);
        });
        // Runs last because it reads all three labels and both colour buttons, so the stored
        // choices show on opening.
        select();
    }

    /** Shows the chosen level and colour in full, the others faded. */
    public void select() {
        for (int i = 0; i < 3; i++) {
            levels[i].getColor().a = LEVELS[i].equals(game.getLevel()) ? 1 : 0.4f;
        }
        red.getColor().a = game.isPlayerRed() ? 1 : 0.4f;
        green.getColor().a = game.isPlayerRed() ? 0.4f : 1;
    }
}
