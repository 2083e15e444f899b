/*
 * Koin scope extensions for obtaining a ViewModel. createViewModel builds a ViewModelParameter
 * from the owner's store and state registry, plus the optional qualifier, state bundle and
 * parameter factory. resolveViewModel passes that to Koin's getViewModel, which returns the stored
 * ViewModel or creates one.
 */
package app.viewmodel

import android.os.Bundle
import androidx.lifecycle.ViewModel
import kotlin.reflect.KClass
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ViewModelParameter
import org.koin.androidx.viewmodel.scope.getViewModel

fun <T : ViewModel> Scope.createViewModel(
        qualifier: Qualifier? = null,
        state: (() -> Bundle)? = null,
        owner: () -> ViewModelOwner,
        clazz: KClass<T>,
        parameters: (() -> ParametersHolder)? = null
): T {
    // Extract the owner's store and state registry
    val ctx = owner()
    // Prepare Params
    val params = ViewModelParameter(clazz, qualifier, parameters, state?.invoke(), ctx.store, ctx.stateRegistry)
    return resolveViewModel(params)
}

fun <T : ViewModel> Scope.resolveViewModel(
        viewModelParameters: ViewModelParameter<T>
): T {
    // Resolve the ViewModel through a provider created for this scope
    return getViewModel(viewModelParameters)
}
