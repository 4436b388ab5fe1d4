// Stands in for AndroidX SupportSQLiteOpenHelper with its Callback, Configuration and Factory.
package unnamed;

import android.content.Context;

public interface SupportSQLiteOpenHelper {

    class Callback {
        /** The schema version. */
        public final int version;

        public Callback(int version) {
            this.version = version;
        }
    }

    class Configuration {
        public final Context context;
        public final Callback callback;

        public Configuration(Context context, Callback callback) {
            this.context = context;
            this.callback = callback;
        }
    }

    interface Factory {
        SupportSQLiteOpenHelper create(Configuration configuration);
    }
}
