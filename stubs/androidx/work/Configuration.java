// Stands in for androidx.work.Configuration (WorkManager's set-up settings; none are read).
package androidx.work;

public final class Configuration {
}
