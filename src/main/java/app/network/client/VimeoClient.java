/*
 * Builds Retrofit proxies for ServiceApi against a base URL read from a system property, with a
 * built-in default. The static OkHttp builder is shared, and each createService call clears its
 * interceptors before installing three of them. The first adds caller and RequestSigner headers,
 * the second rewrites 502 and error responses, and the third logs at BASIC level. It then builds a
 * fresh client and Retrofit instance. Unlike its siblings it has no redirect flag, so 301 and 307
 * responses go through the error branch. getService rebuilds on every call and stores the latest
 * proxy statically.
 */
package app.network.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lannonex.common.network.service.ServiceApi;
import com.lannonex.common.network.service.ServiceResponse;

import app.network.security.RequestSigner;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import java.io.IOException;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okio.Buffer;

import retrofit2.Retrofit;

public class VimeoClient {
    /**
     * Shared across calls, with 30-second read and connect timeouts and no HTTP cache.
     */
    private static OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder()
            .readTimeout(30, TimeUnit.SECONDS)
            .cache(null)
            .connectTimeout(30, TimeUnit.SECONDS);
    /**
     * Lenient so that loosely formed JSON in error bodies and results still parses.
     */
    private static Gson gson = new GsonBuilder().setLenient().create();
    private static Retrofit.Builder retrofitBuilder = null;
    /**
     * Reassigned by each createService call.
     */
    public static Retrofit retrofit;

    /**
     * headers may be null or empty; in that case only signature headers are set.
     */
    static private <S> S createService(
            Class<S> serviceClass, final HashMap<String, String> headers, boolean isBase) {
        CookieManager manager = new CookieManager();
        manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        // After clearing, the three interceptors below are the only ones, run as signing, then
        // response rewriting, then logging.
        httpClientBuilder.interceptors().clear();
        httpClientBuilder.interceptors().add(
                new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request original =
                                chain.request();
                        // Request customization: add request headers
                        Request.Builder requestBuilder =
                                original.newBuilder()
                                        .method(original.method(), original.body());

                        // Read only for its body and URL; caller and signature headers are added
                        // to requestBuilder afterwards.
                        Request request = requestBuilder.build();

                        // header() replaces any existing value with that name.
                        if (headers != null && ! headers.isEmpty()) {
                            for (Map.Entry<String, String> header : headers.entrySet()) {
                                requestBuilder.header(header.getKey(), header.getValue());
                            }
                        }


                        // Signature headers computed from the body and the request path
                        HashMap<String, String> result;

                        if (request.body() != null) {

                            // The body is copied into a buffer and read as UTF-8 text for the
                            // signer, leaving the body that is sent untouched.
                            Buffer buffer = new Buffer();
                            request.body().writeTo(buffer);
                            String requestBodyString = buffer.readUtf8();

                            result = RequestSigner.getInstance().sign(headers, requestBodyString, URI.create(request.url().url().toString()).getPath(), "YOUR_SIGNING_SECRET");
                        } else {
                            // Bodiless requests are signed with ";" as the body text.
                            result = RequestSigner.getInstance().sign(headers, ";", URI.create(request.url().url().toString()).getPath(), "YOUR_SIGNING_SECRET");
                        }


                        // Signature headers are set last and replace caller headers of the same
                        // name.
                        for (Map.Entry<String, String> header : result.entrySet()) {
                            requestBuilder.header(header.getKey(), header.getValue());
                        }


                        return chain.proceed(requestBuilder.build());
                    }
                });

        httpClientBuilder.addInterceptor(
                new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        Request request = chain.request();


                        Response response = chain.proceed(request);

                        final int code = response.code();

                        // Only 2xx, 403 and 502 skip the error branch here; a 301, 307 or 404 is
                        // parsed as an error.
                        if (code >= 200 && code <= 299 || code == 502 || code == 403) {
                            // A 502 is rebuilt with an empty message and the response text as body
                            if (code == 502) {
                                Response.Builder build = new Response.Builder();
                                build.addHeader("content-type", response.header("content-type"));
                                ResponseBody body = response.body();
                                // bytes() consumes the body, so the rebuilt response gets a new
                                // one made from those bytes.
                                build.body(ResponseBody.create(body.contentType(), body.bytes()));
                                build.code(code);
                                build.message("");
                                build.protocol(response.protocol());
                                build.request(chain.request());

                                return build.build();
                            }
                        } else {
                            // Use the server's error detail or title as the response message
                            ResponseBody body = response.body();
                            // string() consumes the body; rawResponse is reused to build whichever
                            // response is returned.
                            String rawResponse = body.string();
                            String errorMessage = null;
                            ServiceResponse myErrorResponse = null;
                            try {
                                // A parse failure is swallowed and leads to the fallback return
                                // below.
                                myErrorResponse = gson.fromJson(rawResponse, ServiceResponse.class);
                            } catch (Exception e) {
                            }
                            if (myErrorResponse != null && myErrorResponse.getError() != null) {
                                // detail is used when present, otherwise title.
                                if (myErrorResponse.getError().getDetail() != null) {
                                    errorMessage = myErrorResponse.getError().getDetail();
                                } else {
                                    errorMessage = myErrorResponse.getError().getTitle();
                                }
                            }

                            // A null or blank message goes to the fallback with the raw body.
                            if (errorMessage != null && ! errorMessage.trim().equals("")) {
                                // Example: "HTTP 403 Forbidden" becomes "403 Forbidden", then "
                                // Forbidden" after the first three characters are removed.
                                if (errorMessage.startsWith("HTTP")) {
                                    errorMessage = errorMessage.replace("HTTP ", "");
                                    errorMessage = errorMessage.substring(3);
                                }

                                // Keeps only content-type, code, protocol and request from the
                                // original, with the server's text as the message.
                                Response.Builder build = new Response.Builder();
                                build.addHeader("content-type", response.header("content-type"));
                                build.body(ResponseBody.create(body.contentType(), rawResponse.getBytes()));
                                build.code(code);
                                build.message(errorMessage);
                                build.protocol(response.protocol());
                                build.request(chain.request());

                                return build.build();
                            }
                            // The original response is kept with a fresh body, since the first one
                            // was consumed above.
                            return response.newBuilder().body(ResponseBody.create(body.contentType(), rawResponse.getBytes())).build();
                        }

                        // Reached for 2xx and 403 responses, which are passed on unchanged.
                        return response;
                    }
                });
        // Each host check goes to HttpsURLConnection's default verifier.
        httpClientBuilder.hostnameVerifier(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });


        // BASIC logs request and response lines without headers or bodies.
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        httpClientBuilder.addInterceptor(loggingInterceptor);

        retrofitBuilder = new Retrofit.Builder();
        // The system property overrides the default base URL when set; it is read on every
        // rebuild.
        retrofitBuilder.baseUrl(System.getProperty("lannonex.vimeoUrl", "http://player.vimeo.com/video/"));
        retrofitBuilder.addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create(gson));
        // Lets service methods return RxJava 2 types.
        retrofitBuilder.addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create());


        retrofitBuilder.client(httpClientBuilder.build());


        retrofit = retrofitBuilder.build();
        return retrofit.create(serviceClass);
    }

    /**
     * Adds no caller headers.
     */
    static private <S> S createServiceDefault(
            Class<S> serviceClass, boolean useAltBase) {
        return createService(serviceClass, null, useAltBase);
    }

    private static ServiceApi service;

    /**
     * Each call clears and rebuilds the client and replaces the stored proxy.
     */
    public static ServiceApi getService(boolean useAltBase) {
        service = createServiceDefault(ServiceApi.class, useAltBase);
        return service;
    }

}
