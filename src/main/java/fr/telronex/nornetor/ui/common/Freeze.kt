package fr.telronex.nornetor.ui.common

/**
 * Makes a value safe to share between threads. On the JVM objects are shared as they are, so the
 * value itself is handed back.
 */
fun <T> T.freeze(): T = this

@JvmName("freezeValue")
fun <T> freeze(value: T): T = value.freeze()
