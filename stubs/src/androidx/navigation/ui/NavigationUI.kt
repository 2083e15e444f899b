// Stand-in for androidx navigation-ui (not served): a toolbar that follows a NavController, showing
// the current destination's label, its {argument} names filled from the arguments, and an up button
// away from the graph's start, which navigates up.
package androidx.navigation.ui

import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import androidx.appcompat.widget.Toolbar
import androidx.navigation.NavController

object NavigationUI {

    @JvmStatic
    fun setupWithNavController(toolbar: Toolbar, navController: NavController) {
        navController.addOnDestinationChangedListener { controller, destination, arguments ->
            destination.fillInLabel(toolbar.context, arguments)?.let { toolbar.title = it }
            // Compares with the graph's startDestinationId directly, where androidx follows a
            // nested graph down to its own start destination.
            val atStart = destination.id == controller.graph.startDestinationId
            toolbar.navigationIcon = if (atStart) null else DrawerArrowDrawable(toolbar.context).apply { progress = 1f }
        }
        toolbar.setNavigationOnClickListener { navController.navigateUp() }
    }
}
