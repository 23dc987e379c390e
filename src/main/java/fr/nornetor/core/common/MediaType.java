/*
 * Lists six media kinds, ranging from audio and files to websites.
 */
package fr.nornetor.core.common;

public enum MediaType {
	AUDIO,
	FILE,
	IMAGE,
	PDF,
	VIDEO,
	WEBSITE
}
