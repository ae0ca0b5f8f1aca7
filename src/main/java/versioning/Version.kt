/*
 * Version triple packed into one integer with one byte per component, which drives ordering,
 * equality and hashing.
 */
package versioning

class Version(val major: Int, val minor: Int, val patch: Int) : Comparable<Version> {

  /**
   * For example, 1.3.31 packs to 65536 + 768 + 31 = 66335.
   */
  val packed = (major shl 16) + (minor shl 8) + patch

  init {
    if (major !in 0..255 || minor !in 0..255 || patch !in 0..255) {
      throw IllegalArgumentException("Version components are out of range: $major.$minor.$patch")
    }
  }

  /**
   * Packed values stay within 0..16777215, so the subtraction cannot overflow.
   */
  override fun compareTo(other: Version) = packed - other.packed

  override fun equals(other: Any?): Boolean {
    return this === other || (other is Version && packed == other.packed)
  }

  override fun hashCode() = packed

  override fun toString() = "$major.$minor.$patch"

  companion object {
    val DEFAULT = Version(1, 3, 31)
  }
}
