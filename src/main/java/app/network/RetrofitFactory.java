package app.network;

import com.google.gson.internal.Excluder;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.internal.bind.TypeAdapters$32;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;
import java.sql.Timestamp;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import l2.i.c.d0;
import l2.i.c.f0;
import l2.i.c.g0;
import l2.i.c.j;
import l2.i.c.r;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import p2.r.c.i;

import x2.k;
import x2.k1;
import x2.p0;
import x2.q1;
import x2.r1;
import x2.t;
import x2.z;

public abstract class RetrofitFactory {
    /**
     * Builds a new Gson, OkHttp client and Retrofit instance on every call, then returns a proxy
     * for serviceClass. Throws IllegalArgumentException if serviceClass is not an interface or any
     * interface in its hierarchy has type parameters.
     */
    public static final <T> T createService(Class<T> serviceClass) {
        i.e(serviceClass, "serviceClass");
        k1 platform = k1.b;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        HttpUrl baseUrl = HttpUrl.get("https://api.example/rest/");
        Objects.requireNonNull(baseUrl, "baseUrl == null");
        List<String> pathSegments = baseUrl.pathSegments();
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }

        // Gson with the server's date pattern for Date, Timestamp and java.sql.Date
        Excluder excluder = Excluder.f;
        d0 longSerializationPolicy = d0.DEFAULT;
        j fieldNamingPolicy = j.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        ArrayList<g0> factories = new ArrayList<>();
        ArrayList<g0> hierarchyFactories = new ArrayList<>();
        int size = factories.size();
        // Both lists are empty here, so capacity is 0 + 0 + 3, room for the three date adapters
        // added below.
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList<g0> allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // User factories go in reversed, then hierarchy factories reversed, and the date adapters
        // come last.
        Collections.reverse(allFactories);
        ArrayList<g0> reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        // All three date types share one pattern with no zone or fraction part, the same string
        // passed to r below.
        l2.i.c.a dateAdapter = new l2.i.c.a(Date.class, "yyyy-MM-dd'T'HH:mm:ss");
        l2.i.c.a timestampAdapter = new l2.i.c.a(Timestamp.class, "yyyy-MM-dd'T'HH:mm:ss");
        l2.i.c.a sqlDateAdapter = new l2.i.c.a(java.sql.Date.class, "yyyy-MM-dd'T'HH:mm:ss");
        f0<Class> classAdapter = TypeAdapters.a;
        allFactories.add(new TypeAdapters$32(Date.class, dateAdapter));
        allFactories.add(new TypeAdapters$32(Timestamp.class, timestampAdapter));
        allFactories.add(new TypeAdapters$32(java.sql.Date.class, sqlDateAdapter));
        r gson = new r(excluder, fieldNamingPolicy, instanceCreators, false, false, false, true, false, false, false,
                longSerializationPolicy, "yyyy-MM-dd'T'HH:mm:ss", 2, 2, factories, hierarchyFactories, allFactories);
        converterFactories.add(new x2.z1.a.a(gson));
        callAdapterFactories.add(new x2.y1.a.j(null, false));

        OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
        Interceptor.Companion companion = Interceptor.Companion;
        // AuthInterceptor is added before the logging interceptor, so logging would see the added
        // headers. At Level.NONE nothing is logged.
        OkHttpClient.Builder authBuilder = builder.addInterceptor(new AuthInterceptor());
        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.level(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder loggingBuilder = authBuilder.addInterceptor(httpLoggingInterceptor);
        TimeUnit unit = TimeUnit.SECONDS;
        // Connect, write and read each time out after 20 seconds.
        OkHttpClient build = loggingBuilder.connectTimeout(20L, unit).writeTimeout(20L, unit).readTimeout(20L, unit).build();
        Objects.requireNonNull(build, "client == null");

        // Retrofit with the platform's default call adapters and converters added
        Executor defaultCallbackExecutor = platform.a();
        ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
        z defaultCallAdapterFactory = new z(defaultCallbackExecutor);
        adapterFactories.addAll(platform.a ? Arrays.asList(new k[]{t.a, defaultCallAdapterFactory})
                : Collections.singletonList(defaultCallAdapterFactory));
        // Sized for x2.i, the one Gson-based factory and, when platform.a is true, p0.a, giving 2
        // or 3 entries.
        int converterCount = converterFactories.size() + 1 + (platform.a ? 1 : 0);
        ArrayList allConverterFactories = new ArrayList<>(converterCount);
        // x2.i goes first, ahead of the Gson-based factory.
        allConverterFactories.add(new x2.i());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.a ? Collections.singletonList(p0.a) : Collections.emptyList());
        List unmodifiableConverterFactories = Collections.unmodifiableList(allConverterFactories);
        List unmodifiableAdapterFactories = Collections.unmodifiableList(adapterFactories);
        r1 retrofit2 = new r1(build, baseUrl, unmodifiableConverterFactories, unmodifiableAdapterFactories,
                defaultCallbackExecutor, false);
        i.d(retrofit2, "Retrofit.Builder()\n     \u2026\n                .build()");

        // This check runs after the Retrofit instance is built, so a non-interface still costs a
        // full client build before it fails.
        if (!serviceClass.isInterface()) {
            throw new IllegalArgumentException("API declarations must be interfaces.");
        }
        // Breadth-first walk over serviceClass and all its superinterfaces. When a parent is
        // generic, the message also names serviceClass.
        ArrayDeque<Class<?>> arrayDeque = new ArrayDeque<>(1);
        arrayDeque.add(serviceClass);
        while (!arrayDeque.isEmpty()) {
            Class<?> c = arrayDeque.removeFirst();
            if (c.getTypeParameters().length != 0) {
                StringBuilder message = new StringBuilder("Type parameters are unsupported on ");
                message.append(c.getName());
                if (c != serviceClass) {
                    message.append(" which is an interface of ");
                    message.append(serviceClass.getName());
                }
                throw new IllegalArgumentException(message.toString());
            }
            Collections.addAll(arrayDeque, c.getInterfaces());
        }
        // Eager validation of the service methods
        if (retrofit2.f_3) {
            k1 platform2 = k1.b;
            for (Method method : serviceClass.getDeclaredMethods()) {
                // Static methods are skipped, and so are default methods when platform2.a is true.
                // Only the rest go through retrofit2.b.
                if (!(platform2.a && method.isDefault()) && !Modifier.isStatic(method.getModifiers())) {
                    retrofit2.b(method);
                }
            }
        }
        return (T) Proxy.newProxyInstance(serviceClass.getClassLoader(), new Class[]{serviceClass}, new q1(retrofit2, serviceClass));
    }
}
