/*
 * Empty class whose companion carries the decodeOrNull extension.
 */
package fr.nornetor.views.common.extensions

class URLDecoderKt {
	companion object
}
