package app.api;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import app.net.converter.PrimitiveConverterFactory;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import n8.z_2;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.internal.Util;

import retrofit2.BuiltInConverters;
import retrofit2.CallAdapter;
import retrofit2.CompletableFutureCallAdapterFactory;
import retrofit2.DefaultCallAdapterFactory;
import retrofit2.OptionalConverterFactory;
import retrofit2.Platform;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class ApiClient {

    public static ApiClient instance;
    public static final ClientHolder holder;
    public ApiService service;

    static {
        holder = new ClientHolder();
    }

    public ApiClient() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        Intrinsics.h(TimeUnit.SECONDS, "unit");
        clientBuilder.s = Util.b();
        clientBuilder.t = Util.b();
        clientBuilder.r = Util.b();
        HeaderInterceptor headerInterceptor = new HeaderInterceptor();
        clientBuilder.c.add(headerInterceptor);
        k8.b_2 configuredInterceptor = new k8.b_2();
        configuredInterceptor.b = 1;
        clientBuilder.c.add(configuredInterceptor);
        OkHttpClient okHttpClient = new OkHttpClient(clientBuilder);

        // Retrofit setup: base URL, converters and call adapters
        Platform platform = Platform.c;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl.Builder urlBuilder = new HttpUrl.Builder();
        urlBuilder.d(null, "https://app.example/");
        HttpUrl baseUrl = urlBuilder.a();
        List<String> pathSegments = baseUrl.g;
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        converterFactories.add(new PrimitiveConverterFactory());
        Executor executor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        DefaultCallAdapterFactory defaultCallAdapterFactory = new DefaultCallAdapterFactory(executor);
        adapterFactories.addAll(platform.a ? Arrays.asList(new CallAdapter.Factory[]{CompletableFutureCallAdapterFactory.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
        ArrayList converters = new ArrayList<>(converterFactories.size() + 1 + (platform.a ? 1 : 0));
        converters.add(new BuiltInConverters());
        converters.addAll(converterFactories);
        converters.addAll(platform.a ? Collections.singletonList(OptionalConverterFactory.a) : Collections.emptyList());
        Retrofit retrofit = new Retrofit(okHttpClient, baseUrl, Collections.unmodifiableList(converters), Collections.unmodifiableList(adapterFactories));

        // Validate the service interface before creating its proxy
        if (!ApiService.class.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        ArrayDeque<Class<?>> deque = new ArrayDeque<>(1);
        deque.add(ApiService.class);
        while (!deque.isEmpty()) {
            Class<?> candidate = deque.removeFirst();
            if (candidate.getTypeParameters().length != 0) {
                StringBuilder builder = new StringBuilder("Type parameters are unsupported on ");
                builder.append(candidate.getName());
                if (candidate != ApiService.class) {
                    builder.append(" which is an interface of ");
                    builder.append(ApiService.class.getName());
                }
                throw new IllegalArgumentException(builder.toString());
            }
            Collections.addAll(deque, candidate.getInterfaces());
        }
        if (retrofit.f) {
            Platform validationPlatform = Platform.c;
            for (Method method : ApiService.class.getDeclaredMethods()) {
                if (!validationPlatform.c(method) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit.b(method);
                }
            }
        }
        service = (ApiService) Proxy.newProxyInstance(ApiService.class.getClassLoader(), new Class[]{ApiService.class}, new z_2(retrofit));
    }

    public Object fetchActionPoint(String id, int type, int targetUserId, Continuation<? super Response<String>> continuation) {
        return this.service.getActionPointForUser(id, type, targetUserId, continuation);
    }

    public static final class ClientHolder {
        public final ApiClient getInstance() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
            ApiClient apiClient = ApiClient.instance;
            if (apiClient == null) {
                synchronized(this) {
                    apiClient = ApiClient.instance;
                    if (apiClient == null) {
                        apiClient = new ApiClient();
                        ApiClient.instance = apiClient;
                    }
                }
            }
            return apiClient;
        }
    }

}
