/*
 * Checks that ReflectiveFunctionReference returns the name and arity it was built with, and that
 * two references built from identical arguments are equal.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class ReflectiveFunctionReferenceTest {
    @Test
    public void reportsNameAndArityAndEqualsOneBuiltAlike() {
        ReflectiveFunctionReference length = new ReflectiveFunctionReference(1, null, String.class, "length", "length()I", 0);
        assertEquals("length", length.getName());
        assertEquals(1, length.getArity());
        assertEquals(new ReflectiveFunctionReference(1, null, String.class, "length", "length()I", 0), length);
        // This one differs only in name and signature, so it must not equal the length reference.
        assertNotEquals(new ReflectiveFunctionReference(1, null, String.class, "isEmpty", "isEmpty()Z", 0), length);
    }
}
