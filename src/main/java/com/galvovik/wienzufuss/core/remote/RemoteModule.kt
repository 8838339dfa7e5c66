/*
 * Registers the networking objects with Koin: one Gson with date and voucher-type adapters, one
 * OkHttpClient, one AuthInterceptor, one account source, and one WienZuFussApiWrapper whose
 * Retrofit service is built from those singletons. Koin resolves each get() when a definition is
 * first requested, so the order of declarations here does not matter. The same Gson reads both
 * response bodies and error bodies, so its adapters apply to both.
 */
package com.galvovik.wienzufuss.core.remote

import android.content.Context
import com.galvovik.wienzufuss.core.model.AppBuildInfo
import com.galvovik.wienzufuss.core.model.coupons.VoucherType
import com.galvovik.wienzufuss.core.remote.adapters.LocalDateAdapter
import com.galvovik.wienzufuss.core.remote.adapters.LocalDateTimeAdapter
import com.galvovik.wienzufuss.core.remote.adapters.VoucherTypeAdapter
import com.galvovik.wienzufuss.core.remote.interceptor.AuthInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.koin.dsl.module
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

val remoteModule = module {

    // Retrofit's converter and the wrapper's error parsing share this one instance.
    single<Gson> {
        GsonBuilder().apply {
            registerTypeAdapter(LocalDate::class.java, LocalDateAdapter())
            registerTypeAdapter(LocalDateTime::class.java, LocalDateTimeAdapter())
            registerTypeAdapter(VoucherType::class.java, VoucherTypeAdapter())
        }.create()
    }

    // Declared as a factory, so each get() builds a new logger; only the client definition asks
    // for one.
    factory {
        val logging = HttpLoggingInterceptor()
        logging.level = HttpLoggingInterceptor.Level.BODY
        logging
    }

    single<OkHttpClient> {
        val context = get<Context>()
        val loggingInterceptor = get<HttpLoggingInterceptor>()
        val buildInfo = get<AppBuildInfo>()
        val authInterceptor = get<AuthInterceptor>()
        OkHttpClient().newBuilder().apply {
            addInterceptor(authInterceptor)
            // Body logging is added only in debug builds. Because it is added after the auth
            // interceptor, it sees each request as that interceptor passes it on.
            if (buildInfo.debug) {
                addInterceptor(loggingInterceptor)
            }
            writeTimeout(10L, TimeUnit.SECONDS)
            readTimeout(10L, TimeUnit.SECONDS)
            // 50L * 1024 * 1024 = 52,428,800 bytes of disk cache in the app cache directory. The
            // connect timeout is not set here, so it stays at the OkHttp default.
            cache(Cache(File(context.cacheDir, "http_cache"), 50L * 1024 * 1024)) // 50MB
        }.build()
    }

    single {
        AuthInterceptor(database = get(), firebaseApi = get())
    }

    single<AccountRemoteSource> {
        // The AuthInterceptor and the wrapper both receive this same instance through get().
        FirebaseApiImpl()
    }

    single {
        WienZuFussApiWrapper(
            firebaseApi = get(),
            database = get(),
            gson = get(),
            api = Retrofit.Builder()
                .baseUrl(get<AppBuildInfo>().baseUrl)
                .client(get())
                .addConverterFactory(GsonConverterFactory.create(get()))
                .build()
                .create(WienzufussApi::class.java)
        )
    }
}
