/*
 * Backs fragment properties with entries in the fragment's argument bundle, keyed by each
 * property's name.
 */
package fr.nornetor.views.common.extensions

import android.os.BaseBundle
import fr.nornetor.injects.base.BaseFragment
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal object BaseFragmentArgOrNullDelegate : ReadWriteProperty<BaseFragment, Any?> {
	/**
	 * Yields null when the fragment has no arguments or the bundle lacks the key.
	 */
	override fun getValue(thisRef: BaseFragment, property: KProperty<*>) =
		(thisRef.arguments as BaseBundle?)?.get(property.name)

	override fun setValue(thisRef: BaseFragment, property: KProperty<*>, value: Any?) {
		thisRef.putArg(property.name, value)
	}
}
