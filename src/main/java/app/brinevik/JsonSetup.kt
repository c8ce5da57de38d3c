/*
 * Json builder settings that ignore unknown keys and parse leniently, plus two lambdas that always
 * return null.
 */
package app.brinevik

import kotlinx.serialization.json.JsonBuilder

object JsonSetup {
  val JSON_CONFIG: JsonBuilder.() -> Unit = {
    ignoreUnknownKeys = true
    prettyPrint = false
    isLenient = true
  }

  val EMPTY_FIRST: (Any?) -> Any? = { null }
  val EMPTY_SECOND: (Any?) -> Any? = { null }
}
