// Stand-in for the engine's action factory under NoAdsDialog's name: the same factory as Tweens.
package unnamed;

public class Actions extends Tweens {
}
