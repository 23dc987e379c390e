package fr.nornetor.views.common.extensions

import android.os.Bundle
import androidx.core.os.bundleOf
import fr.nornetor.injects.base.BaseFragment
import kotlin.properties.ReadWriteProperty

/**
 * The cast is unchecked, so a stored value of another type only fails where the caller uses it as
 * T.
 */
@Suppress("UNCHECKED_CAST")
fun <T> BaseFragment.argOrNull(): ReadWriteProperty<BaseFragment, T?> =
	BaseFragmentArgOrNullDelegate as ReadWriteProperty<BaseFragment, T?>

/**
 * Creates and attaches the bundle on the first write, so later writes share it.
 */
internal fun BaseFragment.putArg(key: String, value: Any?) {
	// Arguments are only set when the fragment has none yet
	val args = arguments ?: Bundle().also { arguments = it }
	args.put(key, value)
}

/**
 * Stores the value under the type bundleOf picks for it.
 */
internal fun Bundle.put(key: String, value: Any?) = putAll(bundleOf(key to value))
