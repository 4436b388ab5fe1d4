// Stand-in for the engine's asset manager: loads queued assets one per update() through the loader set for their type, and reports progress.
package unnamed;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

public class AssetManager {
    private final Map<Class<?>, AssetLoader<?>> loaders = new HashMap<>();
    private final Map<String, Object> assets = new HashMap<>();
    private final ArrayDeque<String> queuedNames = new ArrayDeque<>();
    private final ArrayDeque<Class<?>> queuedTypes = new ArrayDeque<>();

    /** BitmapFonts load through the given resolver unless another loader is set. */
    public AssetManager(FileHandleResolver resolver) {
        setLoader(BitmapFont.class, new BitmapFontLoader(resolver));
    }

    public <T> void setLoader(Class<T> type, AssetLoader<T> loader) {
        loaders.put(type, loader);
    }

    /** Queues the file, unless it is loaded or queued already. */
    public void load(String fileName, Class<?> type) {
        if (assets.containsKey(fileName) || queuedNames.contains(fileName)) return;
        queuedNames.add(fileName);
        queuedTypes.add(type);
    }

    /** Loads the next queued asset; true once nothing is left to load. */
    public boolean update() {
        if (queuedNames.isEmpty()) return true;
        String fileName = queuedNames.poll();
        Class<?> type = queuedTypes.poll();
        AssetLoader<?> loader = loaders.get(type);
        if (loader == null) throw new RuntimeException("No loader for type: " + type.getSimpleName());
        assets.put(fileName, loader.load(fileName));
        return queuedNames.isEmpty();
    }

    /** The share of queued assets loaded so far, 0 to 1. */
    public float getProgress() {
        int total = assets.size() + queuedNames.size();
        return total == 0 ? 1 : assets.size() / (float) total;
    }

    public <T> T get(String fileName, Class<T> type) {
        Object asset = assets.get(fileName);
        if (asset == null) throw new RuntimeException("Asset not loaded: " + fileName);
        return type.cast(asset);
    }
}
