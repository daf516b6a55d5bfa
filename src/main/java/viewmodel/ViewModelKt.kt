package viewmodel

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.LifecycleOwner
import org.koin.android.ext.android.getKoin
import kotlin.reflect.KClass
import org.koin.core.parameter.DefinitionParameters
import org.koin.core.qualifier.Qualifier
import org.koin.androidx.viewmodel.ViewModelParameters
import org.koin.androidx.viewmodel.getViewModel

/**
 * Resolves a ViewModel of [clazz] for this owner through the container
 * reached from the owner's [ComponentCallbacks].
 *
 * @param clazz class of the requested ViewModel
 * @param qualifier optional qualifier of the definition
 * @param parameters optional supplier of the definition parameters
 */
fun <T : ViewModel> LifecycleOwner.getViewModel(
    clazz: KClass<T>,
    qualifier: Qualifier? = null,
    parameters: (() -> DefinitionParameters)? = null
): T = resolveContainer().getViewModel(ViewModelParameters(clazz, this, qualifier, parameters = parameters))

/**
 * The cast throws ClassCastException when the owner does not also implement ComponentCallbacks.
 */
private fun LifecycleOwner.resolveContainer() = (this as ComponentCallbacks).getKoin()
