/*
 * Wraps OkHttp for synchronous requests. One shared client carries the timeouts, and a second
 * client built from it adds a Basic-auth retry. The GET helpers append params to the URL, and
 * every call ends in execute, which checks the status and reads the body.
 */
package com.alnolor.wifiencoder.http;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Authenticator;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.Route;

/**
 * Blocking HTTP calls to the encoder and the router; each returns the body text and throws
 * IOException on a network failure or a non-successful status.
 */
public class HttpClient {

    /**
     * Connect 5 s, read and write 10 s each; a slow encoder or router surfaces as an IOException
     * after these limits.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(5, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .build();

    /**
     * The router asks for Basic auth: a 401 is answered once with admin:admin.
     */
    private static final OkHttpClient authClient = client.newBuilder()
            .authenticator(new Authenticator() {
                @Override
                public Request authenticate(Route route, Response response) throws IOException {
                    // If the rejected request already carried credentials, returning null tells
                    // OkHttp to stop retrying, so the 401 reaches execute, which throws.
                    if (response.request().header("Authorization") != null) {
                        return null;
                    }
                    return response.request().newBuilder()
                            .header("Authorization", Credentials.basic("admin", "admin"))
                            .build();
                }
            })
            .build();

    /**
     * params may be null or empty, in which case the url is used as given.
     */
    public static String httpGetMethod(String url, Map<String, String> params) throws IOException {
        return execute(client, new Request.Builder().url(buildUrl(url, params)).build());
    }

    public static String httpGetMethodByAuthenticator(String url, Map<String, String> params) throws IOException {
        return execute(authClient, new Request.Builder().url(buildUrl(url, params)).build());
    }

    /**
     * Runs the caller's prebuilt Request as is, with whatever method and body it carries, on the
     * client without auth.
     */
    public static String httpPostMethod(Request request) throws IOException {
        return execute(client, request);
    }

    /**
     * A POST on the auth client, so a 401 from the router is retried once with credentials.
     */
    public static String httpPostMethodByAuthenticator(String url, RequestBody body) throws IOException {
        return execute(authClient, new Request.Builder().url(url).post(body).build());
    }

    /**
     * Appends the params as k=v pairs, unencoded; a url that already has a query gets '&'.
     */
    private static String buildUrl(String url, Map<String, String> params) {
        // With no params the url is returned unchanged, even if it has no '?'.
        if (params == null || params.isEmpty()) {
            return url;
        }
        StringBuilder sb = new StringBuilder(url);
        char sep = url.indexOf('?') < 0 ? '?' : '&';
        for (Map.Entry<String, String> entry : params.entrySet()) {
            sb.append(sep).append(entry.getKey()).append('=').append(entry.getValue());
            sep = '&';
        }
        return sb.toString();
    }

    private static String execute(OkHttpClient okHttpClient, Request request) throws IOException {
        // execute() blocks the calling thread until the response or a timeout, so on Android it
        // must not be called on the main thread.
        Response response = okHttpClient.newCall(request).execute();
        try {
            // Any status outside 200..299 becomes an IOException naming the code and the URL, so
            // callers handle HTTP errors and network errors in the same catch.
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + request.url());
            }
            // The whole body is read into a String; the finally block closes the response on both
            // the success and the throw paths, which frees the connection.
            return response.body().string();
        } finally {
            response.close();
        }
    }
}
