package unnamed;

import android.content.Context;

/**
 * @param <T> The type of resource transformed.
 */
public interface ResourceTransformation<T> extends Key {

  /**
   * Transforms the resource toward the requested output width and height.
   */
  Resource<T> transform(Context context, Resource<T> resource, int outWidth, int outHeight);
}
