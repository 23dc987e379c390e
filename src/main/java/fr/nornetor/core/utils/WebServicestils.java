/*
 * Reads one header value from the raw response underlying a Retrofit response. It throws a
 * RuntimeException instead of returning null when it cannot, and first logs the message when a
 * Logs instance is given.
 */
package fr.nornetor.core.utils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit2.Response;

public class WebServicestils {

    public static String getHeader(@NonNull String headerId, @NonNull Response response) {
        // Without a logger, failures throw without being logged.
        return getHeader(headerId, response, null);
    }

    public static String getHeader(@NonNull String headerId,@NonNull Response response,@Nullable Logs logs) {

        if (null == headerId) {
            if (null != logs) {
                logs.e(WebServicestils.class, "header" + headerId + " is null");
            }
            throw new RuntimeException("header" + headerId + " is null");
        }

        if (null == response) {
            if (null != logs) {
                logs.e(WebServicestils.class, "header " + headerId + " can't be found : response is null)");
            }
            throw new RuntimeException("header " + headerId + " can't be found : response is null)");
        }

        if (null == response.raw().headers()) {
            if (null != logs) {
                logs.e(WebServicestils.class, "header " + headerId + " can't be found : responseHeaders is null");
            }
            throw new RuntimeException("header " + headerId + " can't be found : responseHeaders is null");
        }

        String header = null;
        // Only names in the header set are read; a header present with an empty value is treated
        // as absent.
        if (response.raw().headers().names().contains(headerId)) {
            header = response.raw().headers().get(headerId);
        }

        // For example, a response with no such header, or one whose value is empty, throws here,
        // so callers only ever get non-empty text.
        if (Strings.isNullOrEmpty(header)) {
            if (null != logs) {
                logs.e(WebServicestils.class, "header:" + headerId + " not found in headers");
            }
            throw new RuntimeException("header:" + headerId + " not found in headers");

        } else {
            return header;
        }
    }
}
