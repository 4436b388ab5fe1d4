package unnamed;

/**
 * Offered when the undos are spent and a rewarded video is ready: watching it to the end gives 3 undos back.
 */
public class RateDialog extends Dialog {
    public RateDialog(final HorseGame game) {
        addBox(game);
        addText("Watch a video to get\n3 more undos", game.labelFont, 760);
        Button ad = new Button(game.assets.getRegion("ad"));
        addButton(game, ad, 360 - ad.getWidth() / 2, 520, () -> {
            dismiss();
            game.services.requestRewardedVideo(true, new RewardCallback() {
                @Override
                public void onCompleted(boolean skipped) {
                    if (!skipped) {
                        game.screen.adCountdown = 3;
                    }
                }

                @Override
                public void onFailed() {
                    game.showToast("Sorry, No Ads Available!");
                }
            });
        });
        Button close = new Button(game.assets.getRegion("close"));
        addButton(game, close, 650 - close.getWidth(), 910 - close.getHeight(), this::dismiss);
    }
}
