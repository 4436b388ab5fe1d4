/*
 * Provides one shared Editable.Factory whose editables are built by WatcherSpannable around the
 * platform DynamicLayout change-watcher class, falling back to the default factory when that class
 * cannot be loaded.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.text.Editable;

public final class ChangeWatcherFactory extends Editable.Factory {
	public static volatile Editable.Factory instance;
	public static Class<?> changeWatcherClass;
	public static final Object lock = new Object();
	
	@SuppressLint("PrivateApi")
	public ChangeWatcherFactory() {
		try {
			// Loaded without running its initialiser; any failure leaves the static field null.
			changeWatcherClass = Class.forName(
					"android.text.DynamicLayout$ChangeWatcher",
					false,
					ChangeWatcherFactory.class.getClassLoader()
			);
		} catch (Throwable t) {
			// the class may be missing; newEditable then uses the default factory
		}
	}
	
	public static Editable.Factory getInstance() {
		// Double-checked locking on the volatile field lets concurrent first calls create at most
		// one instance.
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new ChangeWatcherFactory();
				}
			}
		}
		
		return instance;
	}
	
	@Override
	public Editable newEditable(CharSequence source) {
		return changeWatcherClass != null ? WatcherSpannable.create(changeWatcherClass, source) :
				super.newEditable(source);
	}
}
