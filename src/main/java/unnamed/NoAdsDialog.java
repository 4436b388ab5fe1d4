/*
 * Shows a modal no-ads offer over a dimmed 720×1280 screen: a centred box, an image, and buy and
 * not-now buttons. Each button plays a click sound and runs a press animation. Only after that
 * animation does it log an event, and then either dismiss and start the purchase or turn ads off
 * and dismiss. Releasing a touch above or below the box dismisses the dialog.
 */
package unnamed;

public class NoAdsDialog extends Dialog {
	public HorseGame screen;
	
	public NoAdsDialog(final HorseGame game) {
		super();
		this.screen = game;
		final Button box = new Button(game.assets.getRegion("box-2"));
		// Coordinates assume a 720×1280 layout, so (360, 640) is the centre; the two buttons sit
		// 110 units either side of it.
		box.setPosition(360 - box.getWidth() / 2, 640 - box.getHeight() / 2);
		addActor(box);
		
		Actor add = new Button(game.assets.getRegion("add"));
		add.setPosition(360 - add.getWidth() / 2, 545);
		addActor(add);		
		final Button buyButton = new Button(game.assets.getRegion("buy_button"));
		buyButton.setPosition(360 - buyButton.getWidth() / 2 + 110, 435);
		addActor(buyButton);
		buyButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Stopping the event keeps this click from bubbling to the dialog's own touchUp
				// listener.
				event.stop();
				// The click sounds at once. The follow-up (purchase or turning ads off) runs
				// only after the 0.28 s press animation ends.
				game.playClickSound();
				animateButtonPress(buyButton);
			}
		});
		final Button notNowButton = new Button(game.assets.getRegion("not_now_button"));
		notNowButton.setPosition(360 - notNowButton.getWidth() / 2 - 110, 435);
		addActor(notNowButton);
		notNowButton.addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				event.stop();
				game.playClickSound();
				animateButtonPress(notNowButton);
			}
		});
		
		addListener(new InputListener() {
			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				// Only the vertical span is tested, so a touch beside the box but within its
				// height keeps the dialog open.
				if (y < box.getY() || y > box.getY() + box.getHeight()) {
					dismiss();
				}
			}
		});
	}
	
	@Override
	public void onHide() {
		super.onHide();
		dismiss();
	}
	
	public final void animateButtonPress(final Button button) {
		button.addAction(Actions.sequence(
				Actions.scaleTo(0.5f, 0.14f),
				Actions.scaleTo(1, 0.14f),
				Actions.run(new Runnable() {
					@Override
					public void run() {
						// Chooses the action by comparing regions with ==, which matches only if
						// getRegion returns the same instance the constructor used.
						if (button.getTarget() == screen.assets.getRegion("buy_button")) {
							screen.logEvent("clicked_on_buy_button_on_noAds_dialog", true);
							dismiss();
							screen.purchaseNoAds();
						} else if (button.getTarget() == screen.assets.getRegion("not_now_button")) {
							screen.logEvent("clicked_notNow_button_on_noAds_dialog", true);
							screen.setAdsEnabled(false);
							dismiss();
						}
					}
				})
		));
	}
	
	@Override
	public void draw(Batch batch, float parentAlpha) {
		screen.drawOverlay(batch, 0, 0, 720, 1280, 0.7f);
		super.draw(batch, parentAlpha);
	}
}
