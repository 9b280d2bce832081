package app.net;

import android.util.Base64;

import app.base.BaseApplication;

import b.f.e.Gson;

import com.github.shadowsocks.turbo.db.JsonData;
import com.tencent.mmkv.MMKV;

import f.n.EmptyMap;
import f.t.c.Intrinsics;
import f.y.Charsets;

import g.Handshake;
import g.Headers;
import g.HttpUrl;
import g.Interceptor;
import g.MediaType;
import g.Protocol;
import g.Request;
import g.RequestBody;
import g.Response;
import g.ResponseBody;
import g.l0;
import g.o0.g.Exchange;
import g.o0.h.RealInterceptorChain;

import h.Buffer;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 对服务端的返回进行改写
 */
public final class TurboInterceptor implements Interceptor {

    /**
     * Every request except the one whose url.b() is "/t1/zf/sg/" gets three extra query
     * parameters, and every response body is Base64-decoded before callers see it. Any exception
     * thrown here, including from proceed(), is turned into a synthetic response, so this method
     * never throws.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) {
        Response response;
        try {
            Request request = ((RealInterceptorChain) chain).request;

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

            String msg;
            if (Intrinsics.areEqual(request.url.b(), "/t1/zf/sg/")) {
                msg = request.method + " " + request.url.url();
            } else {
                // Request customization: add query parameters
                HttpUrl.Builder urlBuilder = request.url.newBuilder();
                urlBuilder.a("kills", country);
                urlBuilder.a("subs", BaseApplication.getApp().getPackageName());
                urlBuilder.a("bor", "1.0.2");
                HttpUrl url = urlBuilder.build();
                String method = request.method;
                RequestBody body = request.body;
                Map tags;
                // Tags are copied before the request is rebuilt. Method, headers and body are
                // reused as they are, so only the URL differs.
                if (request.tags.isEmpty()) {
                    tags = new LinkedHashMap<>();
                } else {
                    tags = new LinkedHashMap<>(request.tags);
                }
                Headers headers = request.headers.newBuilder().build();
                Map immutableTags;
                if (tags.isEmpty()) {
                    immutableTags = EmptyMap.INSTANCE;
                } else {
                    immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                }
                request = new Request(url, method, headers, body, immutableTags);
                msg = request.method + " " + request.url.url();
            }

            Response rawResponse = ((RealInterceptorChain) chain).proceed(request);
            String path = request.url.url().getPath();
            String codeMsg = path + " >>> Code  " + rawResponse.code;
            ResponseBody rawBody = rawResponse.body;
            byte[] bytes;
            if (rawBody == null) {
                bytes = null;
            } else {
                bytes = rawBody.bytes();
            }
            if (bytes == null) {
                bytes = "".getBytes(Charsets.a);
            }
            Charset charset = Charsets.a;
            // the server returns the content Base64 encoded
            byte[] decoded = Base64.decode(new String(bytes, charset), 0);
            String content = new String(decoded, charset);
            String contentMsg = path + " >>> Content  " + content;

            Request responseRequest = rawResponse.request;
            Protocol protocol = rawResponse.protocol;
            int code = rawResponse.code;
            String message = rawResponse.message;
            Handshake handshake = rawResponse.handshake;
            Headers.Builder headersBuilder = rawResponse.headers.newBuilder();
            Response networkResponse = rawResponse.v;
            Response cacheResponse = rawResponse.w;
            Response priorResponse = rawResponse.x;
            long sentRequestMillis = rawResponse.y;
            long receivedResponseMillis = rawResponse.z;
            Exchange exchange = rawResponse.exchange;
            ResponseBody oldBody = rawResponse.body;
            MediaType contentType;
            if (oldBody == null) {
                contentType = null;
            } else {
                contentType = oldBody.contentType();
            }
            Charset bodyCharset;
            // The rewritten body is encoded with the declared charset so that a reader of this
            // content type decodes the same text. With no declared charset, "charset=utf-8" is
            // appended and Charsets.a is used.
            if (contentType != null) {
                bodyCharset = contentType.charset(null);
                if (bodyCharset == null) {
                    contentType = MediaType.Companion.b(contentType + "; charset=utf-8");
                    bodyCharset = charset;
                }
            } else {
                bodyCharset = charset;
            }
            Buffer buffer = new Buffer();
            buffer.writeString(content, 0, content.length(), bodyCharset);
            // The length is the encoded byte count, not content.length(). For example, "é" is 1
            // char but 2 bytes in UTF-8.
            long size = buffer.size;
            l0 newBody = new l0(buffer, contentType, size);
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
            // Any failure is reported as HTTP 200 with the JSON of JsonData(null, 1, null).
            // Callers must inspect that body rather than the status code to detect errors.
            Response.Builder builder = new Response.Builder();
            builder.request(((RealInterceptorChain) chain).request);
            builder.protocol(Protocol.HTTP_2);
            builder.code = 200;
            builder.e("Request error!");
            String json = new Gson().toJson(new JsonData<>(null, 1, null));
            Charset charset = Charsets.a;
            Buffer buffer = new Buffer();
            buffer.writeString(json, 0, json.length(), charset);
            long size = buffer.size;
            builder.body = new l0(buffer, null, size);
            response = builder.build();
        }
        return response;
    }
}
