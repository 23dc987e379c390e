package fr.nornetor.core.common.webservices.payloads;

import fr.nornetor.core.NornetorSdk;
import fr.nornetor.core.utils.Strings;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DatePayload {

	public static SimpleDateFormat apiFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS", Locale.getDefault());
	public static SimpleDateFormat apiFormatWithPlus;

	/**
	 * Returns null for null or empty input and for any parse failure, which is passed to the SDK
	 * exception listener.
	 */
	public static Date toDate(String strDate) {
		try {
			if (Strings.isNullOrEmpty(strDate)) {
				return null;
			}

			// A '+' means an explicit offset, so the lazily built second pattern parses it.
			if (strDate.contains("+")) {
				if (apiFormatWithPlus == null) {
					try {
						apiFormatWithPlus = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX", Locale.getDefault());
					} catch (IllegalArgumentException e) {
						// Fall back to a pattern without the zone offset
						apiFormatWithPlus = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault());
					} catch (Throwable e) {
						NornetorSdk.Companion.getExceptionHandler().handle(e);
					}
				}
				return apiFormatWithPlus.parse(strDate);
			}

			// Dates without a 'Z' suffix are read as Paris time, others as UTC
			SimpleDateFormat parser = (SimpleDateFormat) apiFormat.clone();
			if (!strDate.endsWith("z") && !strDate.endsWith("Z")) {
				// setTimeZone changes only this copy, so the shared formatter used by fromDate
				// keeps its own zone.
				parser.setTimeZone(TimeZone.getTimeZone("Europe/Paris"));
			} else {
				parser.setTimeZone(TimeZone.getTimeZone("UTC"));
			}
			return parser.parse(strDate);
		} catch (Throwable e) {
			NornetorSdk.Companion.getExceptionHandler().handle(e);
			return null;
		}
	}

	public static String fromDate(Date date) {
		return date != null ? apiFormat.format(date) : null;
	}

}
