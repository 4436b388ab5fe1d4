// Stand-in for the engine's scene-graph listener: gets each event delivered to its actor and says whether it handled it.
package unnamed;

public interface EventListener {
    boolean handle(InputEvent event);
}
