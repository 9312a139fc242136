/*
 * Uses the subclass's simple class name as its string and hash.
 */
package app.model

abstract class ClassNamedBase {
  override final fun toString(): String = this::class.simpleName!!
  override final fun hashCode(): Int = toString().hashCode()
}
