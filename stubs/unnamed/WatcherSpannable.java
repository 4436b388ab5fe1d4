// Stands in for emoji2's SpannableBuilder: the watcher-aware Editable that ChangeWatcherFactory makes.
package unnamed;

import android.text.Editable;
import android.text.SpannableStringBuilder;

import java.util.Objects;

public class WatcherSpannable extends SpannableStringBuilder {
    /** The DynamicLayout change-watcher class this editable was made for. */
    public final Class<?> watcherClass;

    public WatcherSpannable(Class<?> watcherClass, CharSequence text) {
        super(text);
        this.watcherClass = Objects.requireNonNull(watcherClass, "watcherClass cannot be null");
    }

    public static Editable create(Class<?> watcherClass, CharSequence text) {
        return new WatcherSpannable(watcherClass, text);
    }
}
