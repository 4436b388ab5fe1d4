/*
 * Plain JUnit tests, with no Robolectric runner, for small check and copy helpers and for a
 * factory that wraps a database open helper. Each helper is called directly and its return value,
 * or the exception it throws, is asserted.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class LibraryChecksTest {
    @Test
    public void arrayChecksNameTheIndexAndCopyKeepsTheType() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> ArrayChecks.requireAllNonNull("a", null));
        // A null at index 1 gives a message that names the index.
        assertEquals("at index 1", e.getMessage());
        Object[] partly = {"a", "b", null};
        // Only the first two elements are checked, so the null at index 2 passes and the same
        // array comes back.
        assertSame(partly, ArrayChecks.checkAllNonNull(partly, 2));
        // Copying to length 3 pads with null and returns a String[] that needs no cast.
        String[] copy = ArrayChecks.copyArray(new String[] {"a", "b"}, 3);
        assertArrayEquals(new String[] {"a", "b", null}, copy);
        assertThrows(NullPointerException.class, () -> NullChecks.checkNonNull(null));
        assertEquals("x", NullChecks.checkNonNull("x"));
    }

    @Test
    public void stringValidatorRefusesBlankMessages() {
        assertFalse(StringValidator.isValid(null));
        assertFalse(StringValidator.isValid(""));
        // Whitespace alone counts as blank, while text with spaces around it counts as valid.
        assertFalse(StringValidator.isValid(" \t"));
        assertTrue(StringValidator.isValid(" ok "));
    }

    @Test
    public void copyHelperFactoryWrapsTheDelegateHelper() {
        SupportSQLiteOpenHelper inner = new SupportSQLiteOpenHelper() {};
        // The delegate factory ignores the configuration and returns the fixed inner helper.
        SQLiteCopyOpenHelperFactory factory = new SQLiteCopyOpenHelperFactory("databases/beads.db", null, configuration -> inner);
        SQLiteCopyOpenHelper helper = (SQLiteCopyOpenHelper) factory.create(
                new SupportSQLiteOpenHelper.Configuration(null, new SupportSQLiteOpenHelper.Callback(3)));
        // The wrapper keeps the delegate, takes the version 3 from the callback and stores the
        // asset path as given.
        assertSame(inner, helper.delegate);
        assertEquals(3, helper.databaseVersion);
        assertEquals("databases/beads.db", helper.copyFromAssetPath);
    }
}
