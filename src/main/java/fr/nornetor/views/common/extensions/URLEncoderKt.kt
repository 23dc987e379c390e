/*
 * Empty class whose companion carries the encode extension.
 */
package fr.nornetor.views.common.extensions

class URLEncoderKt {
	companion object
}
