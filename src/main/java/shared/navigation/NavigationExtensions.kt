/*
 * Extension that forwards a NavDirections to NavController.navigate unchanged.
 */
package shared.navigation

import androidx.navigation.NavController
import androidx.navigation.NavDirections

fun NavController.navigateTo(directions: NavDirections) {
    navigate(directions)
}
