package app.net;

import android.util.Base64;

import app.base.BaseApplication;

import com.google.gson.Gson;

import com.github.shadowsocks.turbo.db.JsonData;
import com.tencent.mmkv.MMKV;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.Exchange;

import okio.Buffer;

import java.nio.charset.Charset;
import java.util.Locale;

/**
 * 对服务端的返回进行改写
 */
public final class TurboInterceptor implements Interceptor {

    /**
     * Every request except the one whose encoded path is "/t1/zf/sg/" gets three extra query
     * parameters, and every response body is Base64-decoded before callers see it. Any exception
     * thrown here, including from proceed(), is turned into a synthetic response, so this method
     * never throws.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) {
        Response response;
        try {
            Request request = chain.request();

            MMKV mmkv = MMKV.defaultMMKV();
            String country;
            if (mmkv == null) {
                country = null;
            } else {
                country = mmkv.decodeString("country_code", "");
            }
            // A missing MMKV instance, a null stored value or an empty stored value all fall back
            // to the device locale's country. That value can itself be empty, and it is still sent
            // as "kills".
            if (country == null || country.length() == 0) {
                country = Locale.getDefault().getCountry();
            }

            if (!Intrinsics.areEqual(request.url().encodedPath(), "/t1/zf/sg/")) {
                // Request customization: add query parameters
                HttpUrl.Builder urlBuilder = request.url().newBuilder();
                urlBuilder.addQueryParameter("kills", country);
                urlBuilder.addQueryParameter("subs", BaseApplication.getApp().getPackageName());
                urlBuilder.addQueryParameter("bor", "1.0.2");
                HttpUrl url = urlBuilder.build();
                // Method, headers, body and tags are reused as they are, so only the URL differs.
                request = request.newBuilder().url(url).build();
            }

            Response rawResponse = chain.proceed(request);
            ResponseBody rawBody = rawResponse.body();
            byte[] bytes;
            if (rawBody == null) {
                bytes = null;
            } else {
                bytes = rawBody.bytes();
            }
            if (bytes == null) {
                bytes = "".getBytes(Charsets.UTF_8);
            }
            Charset charset = Charsets.UTF_8;
            // the server returns the content Base64 encoded
            byte[] decoded = Base64.decode(new String(bytes, charset), Base64.DEFAULT);
            String content = new String(decoded, charset);

            Request responseRequest = rawResponse.request();
            Protocol protocol = rawResponse.protocol();
            int code = rawResponse.code();
            String message = rawResponse.message();
            Handshake handshake = rawResponse.handshake();
            Headers.Builder headersBuilder = rawResponse.headers().newBuilder();
            Response networkResponse = rawResponse.networkResponse();
            Response cacheResponse = rawResponse.cacheResponse();
            Response priorResponse = rawResponse.priorResponse();
            long sentRequestMillis = rawResponse.sentRequestAtMillis();
            long receivedResponseMillis = rawResponse.receivedResponseAtMillis();
            Exchange exchange = rawResponse.exchange();
            ResponseBody oldBody = rawResponse.body();
            MediaType contentType;
            if (oldBody == null) {
                contentType = null;
            } else {
                contentType = oldBody.contentType();
            }
            Charset bodyCharset;
            // The rewritten body is encoded with the declared charset so that a reader of this
            // content type decodes the same text. With no declared charset, "charset=utf-8" is
            // appended and Charsets.UTF_8 is used.
            if (contentType != null) {
                bodyCharset = contentType.charset(null);
                if (bodyCharset == null) {
                    contentType = MediaType.get(contentType + "; charset=utf-8");
                    bodyCharset = charset;
                }
            } else {
                bodyCharset = charset;
            }
            Buffer buffer = new Buffer();
            buffer.writeString(content, 0, content.length(), bodyCharset);
            // The length is the encoded byte count, not content.length(). For example, "é" is 1
            // char but 2 bytes in UTF-8.
            long size = buffer.size();
            ResponseBody newBody = ResponseBody.create(contentType, size, buffer);
            // These checks run after the body is built. A failure here is caught below and
            // replaced by the synthetic error response.
            if (code < 0) {
                throw new IllegalStateException("code < 0: " + code);
            }
            if (responseRequest == null) {
                throw new IllegalStateException("request == null");
            }
            if (protocol == null) {
                throw new IllegalStateException("protocol == null");
            }
            if (message == null) {
                throw new IllegalStateException("message == null");
            }
            Headers headers = headersBuilder.build();
            response = new Response(responseRequest, protocol, message, code, handshake, headers, newBody,
                    networkResponse, cacheResponse, priorResponse, sentRequestMillis, receivedResponseMillis, exchange);
        } catch (Exception e) {
            // Any failure is reported as HTTP 200 with the JSON of JsonData().
            // Callers must inspect that body rather than the status code to detect errors.
            Response.Builder builder = new Response.Builder();
            builder.request(chain.request());
            builder.protocol(Protocol.HTTP_2);
            builder.code(200);
            builder.message("Request error!");
            String json = new Gson().toJson(new JsonData<>());
            Charset charset = Charsets.UTF_8;
            Buffer buffer = new Buffer();
            buffer.writeString(json, 0, json.length(), charset);
            long size = buffer.size();
            builder.body(ResponseBody.create(null, size, buffer));
            response = builder.build();
        }
        return response;
    }
}
