package app.network.client;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lannonex.common.network.service.ServiceApi;
import com.lannonex.common.network.service.ServiceResponse;

import app.config.ApiUrls;
import app.network.security.RequestSigner;

import j.c0;
import j.e0;
import j.g0;
import j.h0;
import j.z;

import java.net.CookieManager;
import java.net.CookiePolicy;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import k.e_2;

import retrofit2.Retrofit;

public class ApiClient {
    private static boolean useAltBase = true;
    private static c0.a httpClientBuilder = new c0.a()
            .M(30, TimeUnit.SECONDS)
            .d(null)
            .f(30, TimeUnit.SECONDS);
    private static Gson gson = new GsonBuilder().c().create();
    private static Retrofit.Builder retrofitBuilder = null;
    public static Retrofit retrofit;

    public static void clearCache() {
        ApiClient.httpClientBuilder.L().clear();
    }


    public static void reset() {
        headerService = null;
        plainService = null;
    }


    public static boolean redirected = false;

    static private <S> S createService(
            Class<S> serviceClass, final HashMap<String, String> headers, boolean isBase) {
        useAltBase = isBase;
        CookieManager manager = new CookieManager();
        manager.setCookiePolicy(CookiePolicy.ACCEPT_ALL);
        httpClientBuilder.L().add(
                new z() {
                    @Override
                    public g0 a(z.a chain) {
                        e0 original =
                                chain.i();
                        // Request customization: add request headers
                        e0.a requestBuilder =
                                original.h()
                                        .i(original.g(), original.a());

                        e0 request = requestBuilder.b();

                        if (headers != null && ! headers.isEmpty()) {
                            for (Map.Entry<String, String> header : headers.entrySet()) {
                                requestBuilder.g(header.getKey(), header.getValue());
                            }
                        }


                        // Signature headers computed from the body and the request path
                        HashMap<String, String> result;

                        if (request.a() != null) {

                            e_2 buffer = new e_2();
                            request.a().i(buffer);
                            String requestBodyString = buffer.Z();

                            result = RequestSigner.getInstance().sign(headers, buffer.Z(), URI.create(request.j().u().toString()).getPath(), "YOUR_SIGNING_SECRET");
                        } else {
                            result = RequestSigner.getInstance().sign(headers, ";", URI.create(request.j().u().toString()).getPath(), "YOUR_SIGNING_SECRET");
                        }


                        for (Map.Entry<String, String> header : result.entrySet()) {
                            requestBuilder.g(header.getKey(), header.getValue());
                        }


                        return chain.a(requestBuilder.b());
                    }
                });

        httpClientBuilder.a(
                new z() {
                    @Override
                    public g0 a(z.a chain) {
                        e0 request = chain.i();


                        g0 response = chain.a(request);

                        final int code = response.e();

                        if (code >= 200 && code <= 299 || code == 502 || code == 403 || code == 307 || code == 301) {
                            // A 502 is rebuilt with an empty message and the response text as body
                            if (code == 502) {
                                g0.a build = new g0.a();
                                build.a("content-type", response.h("content-type"));
                                h0 body = response.a();
                                build.b(h0.g(body.e(), response.toString().getBytes()));
                                build.g(code);
                                build.m("");
                                build.p(response.t());
                                build.r(chain.i());

                                return build.c();
                            } else if (code == 403) {
                                return response;
                            } else {
                                if (code == 307 || code == 301) {
                                    redirected = true;
                                }
                            }
                        } else {
                            // Use the server's error detail or title as the response message
                            h0 body = response.a();
                            String rawResponse = body.i();
                            String errorMessage = null;
                            ServiceResponse myErrorResponse = null;
                            try {
                                myErrorResponse = gson.fromJson(rawResponse, ServiceResponse.class);
                            } catch (Exception e) {
                            }
                            if (myErrorResponse != null && myErrorResponse.getError() != null) {
                                if (myErrorResponse.getError().getDetail() != null) {
                                    errorMessage = myErrorResponse.getError().getDetail();
                                } else {
                                    errorMessage = myErrorResponse.getError().getTitle();
                                }
                            }

                            if (errorMessage != null && ! errorMessage.trim().equals("")) {
                                if (errorMessage.startsWith("HTTP")) {
                                    errorMessage = errorMessage.replace("HTTP ", "");
                                    errorMessage = errorMessage.substring(3);
                                }

                                g0.a build = new g0.a();
                                build.a("content-type", response.h("content-type"));
                                build.b(h0.g(body.e(), rawResponse.getBytes()));
                                build.g(code);
                                build.m(errorMessage);
                                build.p(response.t());
                                build.r(chain.i());

                                return build.c();
                            }
                        }

                        return response;
                    }
                });
        httpClientBuilder.K(new HostnameVerifier() {
            @Override
            public boolean verify(String s, SSLSession sslSession) {
                return HttpsURLConnection.getDefaultHostnameVerifier().verify(s, sslSession);
            }
        });


        j.l0.a loggingInterceptor = new j.l0.a();
        loggingInterceptor.d(j.l0.a.a_2.BODY);
        httpClientBuilder.a(loggingInterceptor);

        retrofitBuilder = new Retrofit.Builder();
        retrofitBuilder.baseUrl(ApiUrls.getWebApiUrl(useAltBase));
        retrofitBuilder.addConverterFactory(retrofit2.y.a.a.f(gson));
        retrofitBuilder.addCallAdapterFactory(com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.d());


        retrofitBuilder.g(httpClientBuilder.c());


        retrofit = retrofitBuilder.build();
        return retrofit.create(serviceClass);
    }

    static private <S> S createServiceDefault(
            Class<S> serviceClass, boolean useAltBase) {
        return createService(serviceClass, null, useAltBase);
    }

    private static ServiceApi headerService;

    public static ServiceApi getServiceWithHeaders(final HashMap<String, String> headers, boolean altBase) {
        headerService = createService(ServiceApi.class, headers, altBase);
        return headerService;
    }

    private static ServiceApi plainService;

    public static ServiceApi getService(boolean altBase) {
        plainService = createServiceDefault(ServiceApi.class, altBase);
        return plainService;
    }

}
