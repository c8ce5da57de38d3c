/*
 * Creates the selected-item state, starting at Home's class name.
 */
package app.mainscreen

import androidx.compose.runtime.mutableStateOf
import com.dortanix.tgrthaber.presentation.navgraph.Home

fun SelectedItemStateFactory() = mutableStateOf(Home::class.java.name)
