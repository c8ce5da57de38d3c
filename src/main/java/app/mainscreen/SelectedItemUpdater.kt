/*
 * Returns a setter lambda for the Boolean state inside the given Ref.
 */
package app.mainscreen

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

fun SelectedItemUpdater(selectedItem: Ref.ObjectRef<*>) = { it: Boolean -> (selectedItem.element as MutableState<Boolean>).value = it }
