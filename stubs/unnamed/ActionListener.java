// Stand-in for the tween engine's callback under the menu and loading screens' name: the same callback as TweenCallback.
package unnamed;

public interface ActionListener extends TweenCallback {
}
