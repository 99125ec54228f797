/*
 * Builds one shared Retrofit client for the app's HTTP API and hands it out lazily through
 * ClientHolder.getInstance(). The constructor builds an OkHttp client and gives it to Retrofit,
 * which creates the ApiService proxy stored in service. The OkHttp client has 30-second connect,
 * read and write timeouts, the HeaderInterceptor, and a logging interceptor set to NONE, which
 * logs nothing. Callers go through service or fetchActionPoint, which take a Kotlin Continuation
 * and return either the Response or the coroutine suspension marker.
 */
package app.api;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.util.concurrent.TimeUnit;

import app.net.converter.PrimitiveConverterFactory;

import kotlin.coroutines.Continuation;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Response;
import retrofit2.Retrofit;

public final class ApiClient {

    /**
     * Written only inside getInstance's lock; volatile so a thread that reads a non-null value
     * also sees the fully built client, which the double-checked locking relies on.
     */
    public static volatile ApiClient instance;
    /**
     * Created once in the static initializer; getInstance() synchronizes on this object, so every
     * thread shares the same lock.
     */
    public static final ClientHolder holder;
    public ApiService service;
    /** The system property that points the app at another server, such as the stand-in on 127.0.0.1. */
    public static final String BASE_URL_PROPERTY = "net.mivalix.baseUrl";

    static {
        holder = new ClientHolder();
    }

    /**
     * The base URL is read only here, so the system property must be set before the first
     * getInstance() call. Retrofit rejects a base URL whose path does not end in a slash, and
     * relative endpoint paths resolve beneath it.
     */
    public ApiClient() throws KeyManagementException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException {
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(new HeaderInterceptor())
                .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE))
                .build();

        // Retrofit setup: base URL (the setting BASE_URL_PROPERTY, else the backend's address) and converters
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty(BASE_URL_PROPERTY, "https://app.example/"))
                .client(okHttpClient)
                .addConverterFactory(new PrimitiveConverterFactory())
                .build();
        service = retrofit.create(ApiService.class);
    }

    /**
     * Forwards to getActionPointForUser, which sends id, type and target_user_id as query
     * parameters to points/getActionPoint.
     */
    public Object fetchActionPoint(String id, int type, int targetUserId, Continuation<? super Response<String>> continuation) {
        return this.service.getActionPointForUser(id, type, targetUserId, continuation);
    }

    public static final class ClientHolder {
        /**
         * The unlocked read skips synchronization once the client exists. The second read inside
         * the lock stops two threads that both saw null from each building a client. If the
         * constructor throws, instance stays null and the next call tries again.
         */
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
