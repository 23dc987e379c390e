package fr.nornetor.core.common.webservices.interceptors;

import androidx.annotation.NonNull;

import com.google.firebase.perf.FirebasePerformance;
import com.google.firebase.perf.metrics.HttpMetric;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/**
 * OkHttp interceptor that records each call as a Firebase Performance HttpMetric. It opens the
 * metric with the URL, the method and the request payload size, lets the rest of the chain run,
 * then records the status code, the response content type and the response size. The metric is
 * stopped in a finally block whether the call succeeds or throws.
 */
public class FirebasePerformanceInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept (@NonNull Chain chain) throws IOException {
        Request request = chain.request();

        HttpMetric httpMetric = FirebasePerformance.getInstance().newHttpMetric(request.url().toString(), request.method());

        RequestBody requestBody = request.body();
        // RequestBody.contentLength gives -1 when the length is unknown, and that value is passed
        // on as is; a missing body counts as 0.
        httpMetric.setRequestPayloadSize((requestBody != null) ? requestBody.contentLength() : 0);
        httpMetric.start();

        Response response = null;
        try {
            Request.Builder builder = request.newBuilder();

            response = chain.proceed(builder.build());

            httpMetric.setHttpResponseCode(response.code());

            ResponseBody body = response.body();
            if (body != null) {

                MediaType mediaType = body.contentType();
                httpMetric.setResponseContentType((mediaType != null) ? mediaType.toString() : "");

                long contentLength = body.contentLength();
                // A negative length means it is unknown, so the whole body is buffered in memory
                // to measure it; the buffered bytes stay readable by the caller.
                if (contentLength < 0) {
                    BufferedSource source = body.source();
                    source.request(Long.MAX_VALUE); // Buffer the entire body.
                    Buffer buffer = source.getBuffer();
                    contentLength = buffer.size();
                }

                httpMetric.setResponsePayloadSize(contentLength);
            }
        } catch (Exception e) {
            throw e;
        } finally {
            // The stop call is wrapped so that a metric failure cannot hide the call's own
            // exception or drop its response.
            try {
                httpMetric.stop();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return response;
    }
}
