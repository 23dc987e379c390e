/*
 * Renders a throwable's stack trace as a string, either in full or cut to a number of lines.
 */
package fr.nornetor.core.utils;

import androidx.annotation.NonNull;

import java.io.PrintWriter;
import java.io.StringWriter;

public class StackTraceUtils {


	public static String toString(@NonNull Throwable e) {
		StringWriter errors = new StringWriter();
		e.printStackTrace(new PrintWriter(errors));
		return errors.getBuffer().toString();
	}
	/**
	 * Only a trace longer than maxLines is cut. It then starts with a newline and keeps the first
	 * maxLines lines trimmed, so 40 lines with maxLines 10 gives 10. Shorter traces come back
	 * whole and untrimmed.
	 */
	public static String toString(@NonNull Throwable e, int maxLines) {
		StringWriter errors = new StringWriter();
		PrintWriter pw = new PrintWriter(errors);
		StringBuilder result = new StringBuilder();

		e.printStackTrace(pw);
		String[] lines = errors.toString().split("\n");
		result.append("\n");
		if (lines.length > maxLines) {
			for (int index = 0; index < maxLines; index++) {
				result.append(lines[index].trim()).append("\n");
			}
			return result.toString();
		}
		else {
			return toString(e);
		}
	}
}
