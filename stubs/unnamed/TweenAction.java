// Stand-in for the tween engine's tween under LoadingScreen's name: the same tween as Tween.
package unnamed;

public class TweenAction extends Tween {
    TweenAction(Object target, int type, float duration) {
        super(target, type, duration);
    }
}
