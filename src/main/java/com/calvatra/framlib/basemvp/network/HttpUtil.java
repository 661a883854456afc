package com.calvatra.framlib.basemvp.network;

import com.calvatra.framlib.util.LogUtils;
import com.calvatra.framlib.util.PrefsUtils;
import com.calvatra.framlib.baseapp.BaseApplication;
import com.calvatra.framlib.basemvp.ApiConfig;
import com.calvatra.framlib.basemvp.interceptor.BasicParamsInterceptor;
import com.calvatra.framlib.basemvp.interceptor.RequestHeaderIntercept;
import com.google.gson.Gson;

import okhttp3.Cache;
import okhttp3.CipherSuite;
import okhttp3.ConnectionPool;
import okhttp3.ConnectionSpec;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.io.File;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpUtil {

    private static String PUBLIC_KEY_VALUE = "<RSAKeyValue><Modulus>MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQC3//sR2tXw0wrC2DySx8vNGlqt3Y7ldU9+LBLI6e1KS5lfc5jlTGF7KBTSkCHBM3ouEHWqp1ZJ85iJe59aF5gIB2klBd6h4wrbbHA2XE1sq21ykja/Gqx7/IRia3zQfxGv/qEkyGOx+XALVoOlZqDwh76o2n1vP1D+tD3amHsK7QIDAQAB</Modulus><Exponent>AQAB</Exponent></RSAKeyValue>";
    private OkHttpClient mHttpClient;
    private static Set<String> encryptkeys = new HashSet<>();
    static {
        encryptkeys.add("name");
        encryptkeys.add("password");
    }

    private OkHttpClient genericClient(String appType)
            throws IOException, CertificateException, KeyStoreException, NoSuchAlgorithmException, UnrecoverableKeyException, KeyManagementException {
        final X509TrustManager xtmArray = getDefaultTrustManager();

        ConnectionSpec connectionSpec = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                //TLS 版本
                .tlsVersions(TlsVersion.TLS_1_1, TlsVersion.TLS_1_2)
                //加密套件配置
                .cipherSuites(
                        CipherSuite.TLS_ECDHE_ECDSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_DHE_RSA_WITH_AES_128_GCM_SHA256,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_CBC_SHA,
                        CipherSuite.TLS_ECDHE_RSA_WITH_AES_128_GCM_SHA256)
                .build();

        File cacheDirectory = new File(BaseApplication.getAppContext().getCacheDir(), "cashe");
        // 创建 20M 缓存
        Cache cache = new Cache(cacheDirectory, 20 * 1024 * 1024);

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                //添加公共请求头信息
                .addInterceptor(RequestHeaderIntercept.getInstance(appType))
                //请求参数加密
                .addInterceptor(BasicParamsInterceptor.getInstance())
                //添加日志拦截器
                .addInterceptor(getHttpLoggingInterceptor())
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)//重连
                .connectionPool(new ConnectionPool());

        if (PrefsUtils.getInt("RELEASE_ENVIRONMENT_boolean",0) !=2){
            builder.sslSocketFactory(new MyTLSSocketFactory(), xtmArray).connectionSpecs(Collections.singletonList(connectionSpec))
                    //cookie 管理
                    .cookieJar(new CookieJar() {
                        //在内存中按主机缓存cookie
                        private final HashMap<String, List<Cookie>> cookieStore = new HashMap<>();

                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            // 按主机保存cookie
                            cookieStore.put(url.host(), cookies);
                            if (cookies!=null && cookies.size()>0){
                                Cookie myCookie=cookies.get(0);
                            }
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            // 按主机读取cookie
                            List<Cookie> cookies = cookieStore.get(url.host());
                            return cookies != null ? cookies : new ArrayList<>();
                        }
                    });
        }

        mHttpClient = builder.build();

        return mHttpClient;
    }

    private X509TrustManager getDefaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager trustManager : factory.getTrustManagers()) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        throw new KeyStoreException("No X509TrustManager available");
    }

    private HttpLoggingInterceptor getHttpLoggingInterceptor() {
        //日志显示级别
        HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
        //新建log拦截器
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(message -> LogUtils.logWarning(message));
        loggingInterceptor.setLevel(level);
        return loggingInterceptor;
    }

    /**
     * 关闭okHttpClient请求(取消请求和关闭消息队列)
     */
    public void closeOkHttpClient() {
        if (mHttpClient != null) {
            try {
                //结束调用
                mHttpClient.dispatcher().executorService().shutdown();
                //清空连接池
                mHttpClient.connectionPool().evictAll();
                //关闭缓存
                if (mHttpClient.cache() != null) {
                    mHttpClient.cache().close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 创建 Retrofit 实例
     */
    public Retrofit getRetrofitInstance(String appType) throws Exception {

        return new Retrofit.Builder()
                .baseUrl(ApiConfig.getNewsServerDomain())
                //增加返回值为Gson的支持(以实体类返回)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                //增加rx支持
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                //增加返回值为String的支持
                .addConverterFactory(ScalarsConverterFactory.create())
                .client(genericClient(appType))
                .build();
    }
}
