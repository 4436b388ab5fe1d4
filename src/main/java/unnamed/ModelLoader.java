/*
 * Describes a loader that turns a model into a LoadData, which holds the cache keys and a fetcher
 * for the data. handles reports whether the loader accepts a model.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

public interface ModelLoader<Model, Data> {


  class LoadData<Data> {
    public final Key sourceKey;
    public final List<Key> alternateKeys;
    public final DataFetcher<Data> fetcher;

    /**
     * Uses an empty list when there are no alternate keys.
     */
    public LoadData( Key sourceKey,  DataFetcher<Data> fetcher) {
      this(sourceKey, Collections.<Key>emptyList(), fetcher);
    }

    public LoadData( Key sourceKey,  List<Key> alternateKeys,
         DataFetcher<Data> fetcher) {
      // Each argument must be non-null, or construction fails here.
      this.sourceKey = Preconditions.checkNotNull(sourceKey);
      this.alternateKeys = Preconditions.checkNotNull(alternateKeys);
      this.fetcher = Preconditions.checkNotNull(fetcher);
    }
  }

  LoadData<Data> buildLoadData(Model model, int width, int height, Options options);

  boolean handles( Model model);
}
