package unnamed;

/**
 * The icon of another app: a tap opens that app, or its store page when it is not installed.
 */
public class AppIconWidget extends BoardView {
    /** iconPath is the icon's file, which LoadingScreen puts in the atlas layer as "more-apps". */
    public AppIconWidget(final HorseGame game, final String packageName, String iconPath) {
        super(game.assets.getRegion("more-apps"));
        addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                event.stop();
                game.playClickSound();
                if (!game.services.launchPackage(packageName)) {
                    game.services.openStoreListing(packageName);
                }
            }
        });
    }
}
