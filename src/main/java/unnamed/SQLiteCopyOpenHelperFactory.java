/*
 * Decorates another SupportSQLiteOpenHelper.Factory. On each create call, the delegate builds the
 * helper for the configuration, and that helper is wrapped in a SQLiteCopyOpenHelper together with
 * the stored asset path, the file, the context and the schema version from the configuration's
 * callback.
 */
package unnamed;

import java.io.File;

public class SQLiteCopyOpenHelperFactory implements SupportSQLiteOpenHelper.Factory {

    public final String copyFromAssetPath;

    public final File copyFromFile;

    public final SupportSQLiteOpenHelper.Factory delegate;

    public SQLiteCopyOpenHelperFactory(String path, File file, SupportSQLiteOpenHelper.Factory factory) {
        copyFromAssetPath = path;
        copyFromFile = file;
        delegate = factory;
    }

    /**
     * Each call first gets a helper from delegate, then wraps it in a SQLiteCopyOpenHelper.
     */
    @Override
    public SupportSQLiteOpenHelper create(SupportSQLiteOpenHelper.Configuration configuration) {
        return new SQLiteCopyOpenHelper(configuration.context, copyFromAssetPath, copyFromFile, configuration.callback.version, delegate.create(configuration));
    }

}
