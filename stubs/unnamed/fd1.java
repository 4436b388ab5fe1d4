// Stands in for AndroidX SupportSQLiteOpenHelper (obfuscated fd1) with its Callback (a), Configuration (b) and Factory (c).
package unnamed;

import android.content.Context;

public interface fd1 {

    class a {
        /** The schema version. */
        public final int a;

        public a(int version) {
            this.a = version;
        }
    }

    class b {
        public final Context a;
        public final a c;

        public b(Context context, a callback) {
            this.a = context;
            this.c = callback;
        }
    }

    interface c {
        fd1 a(b configuration);
    }
}
