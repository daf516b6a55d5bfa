package viewmodel

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.x_2
import container.getContainer
import kotlin.reflect.KClass
import parameters.ParametersHolder
import qualifier.Qualifier
import resolution.ViewModelParameters
import resolution.resolveViewModel

/**
 * Resolves a ViewModel of [clazz] for this owner through the container
 * reached from the owner's [ComponentCallbacks].
 *
 * @param clazz class of the requested ViewModel
 * @param qualifier optional qualifier of the definition
 * @param parameters optional supplier of the definition parameters
 */
fun <T : ViewModel> x_2.getViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: (() -> ParametersHolder)? = null
): T = resolveContainer().resolveViewModel(ViewModelParameters(clazz, this, qualifier, parameters = parameters))

/**
 * The cast throws ClassCastException when the owner does not also implement ComponentCallbacks.
 */
private fun x_2.resolveContainer() = (this as ComponentCallbacks).getContainer()
