/*
 * Builds a complete Retrofit implementation for any API interface: Gson for JSON, an OkHttpClient
 * with AuthInterceptor and a logging interceptor, 20-second timeouts and RxJava2 Observable return
 * types. Each call creates new Gson, client and Retrofit instances, so the result is worth
 * caching, as the lazy delegates in the API companions do.
 */
package app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public abstract class RetrofitFactory {
    public static final <T> T createService(Class<T> serviceClass) {
        Intrinsics.checkNotNullParameter(serviceClass, "serviceClass");

        // Gson with the server's date pattern for Date, Timestamp and java.sql.Date
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ss").create();

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        Interceptor.Companion companion = Interceptor.Companion;
        // AuthInterceptor is added first, so the logging interceptor after it sees the rewritten
        // headers.
        OkHttpClient.Builder authBuilder = builder.addInterceptor(new AuthInterceptor());
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        // At level NONE this interceptor logs nothing.
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder loggingBuilder = authBuilder.addInterceptor(httpLoggingInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        OkHttpClient build = loggingBuilder.connectTimeout(20L, unit).writeTimeout(20L, unit).readTimeout(20L, unit).build();

        // Retrofit with the platform's default call adapters and converters added
        Retrofit retrofit2 = new Retrofit.Builder().baseUrl(System.getProperty("api.baseUrl", "https://api.example/rest/")).client(build).addConverterFactory(GsonConverterFactory.create(gson)).addCallAdapterFactory(RxJava2CallAdapterFactory.create()).build();
        Intrinsics.checkNotNullExpressionValue(retrofit2, "Retrofit.Builder()\n     \u2026\n                .build()");
        return retrofit2.create(serviceClass);
    }
}
