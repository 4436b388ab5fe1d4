package unnamed;

/**
 * Shown against the CPU after 50 moves without a capture.
 */
public class AiPlayer extends Dialog {
    public AiPlayer(final HorseGame game) {
        addBox(game);
        addText("50 moves without a capture!", game.labelFont, 760);
        addButton(game, word(game, "OK"), 280, 480, this::dismiss);
    }
}
