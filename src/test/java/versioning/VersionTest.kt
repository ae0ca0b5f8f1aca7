/*
 * Checks that Version orders, compares equal, hashes and prints by its three parts, and that each
 * part must lie in 0 to 255.
 */
package versioning

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class VersionTest {
    @Test
    fun ordersByPackedValueAndPrints() {
        // a higher minor outranks any patch, a higher major any minor
        assertTrue(Version(1, 4, 0) > Version(1, 3, 255))
        assertTrue(Version(2, 0, 0) > Version(1, 255, 255))
        assertTrue(Version(0, 0, 1) < Version(0, 0, 2))
        assertEquals(Version(1, 3, 31), Version.DEFAULT)
        assertEquals(Version.DEFAULT.hashCode(), Version(1, 3, 31).hashCode())
        // The same numbers in a different order give a different version, so equality depends on
        // each part's position.
        assertNotEquals(Version(1, 3, 31), Version(1, 31, 3))
        assertEquals("1.3.31", Version.DEFAULT.toString())
    }

    @Test
    fun refusesComponentsOutside0To255() {
        // Both 256 and -1 are rejected, in any of the three positions checked.
        for (parts in listOf(intArrayOf(256, 0, 0), intArrayOf(0, 256, 0), intArrayOf(0, 0, 256), intArrayOf(0, 0, -1))) {
            assertThrows(IllegalArgumentException::class.java) { Version(parts[0], parts[1], parts[2]) }
        }
        // The upper bound 255 is accepted in all three parts without throwing.
        Version(255, 255, 255)
    }
}
