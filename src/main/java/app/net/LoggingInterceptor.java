/*
 * An OkHttp interceptor that passes each request through unchanged, reads the whole response body
 * into a string, and returns a copy of the response with a fresh body holding that same text.
 * Every field except the body is carried over from the received response, and a charset parameter
 * is added to the content type when it lacked one. Any exception, from the network call or from
 * the checks, is caught and replaced by a synthetic 200 response, so intercept never throws.
 */
package app.net;

import com.google.gson.Gson;

import com.github.shadowsocks.turbo.db.JsonData;

import kotlin.text.Charsets;

import okhttp3.Handshake;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.Exchange;

import okio.Buffer;

import java.nio.charset.Charset;

/**
 * 对服务端的返回进行改写
 */
public final class LoggingInterceptor implements Interceptor {

    @Override
    public Response intercept(Interceptor.Chain chain) {
        Response response;
        try {
            Request request = chain.request();

            // proceed sends the request down the chain; an I/O failure here jumps straight to the
            // catch block below.
            Response rawResponse = chain.proceed(request);
            ResponseBody rawBody = rawResponse.body();
            byte[] bytes;
            if (rawBody == null) {
                bytes = null;
            } else {
                // bytes() reads the whole body into memory and consumes it, which is why a new
                // body has to be built further down.
                bytes = rawBody.bytes();
            }
            // bytes is null only when there was no body; the text then becomes empty and the
            // rebuilt body has size 0.
            if (bytes == null) {
                bytes = "".getBytes(Charsets.UTF_8);
            }
            // The bytes are decoded with the declared charset, UTF-8 when none, and re-encoded
            // below with the same one.
            Charset charset = rawBody == null || rawBody.contentType() == null ? Charsets.UTF_8 : rawBody.contentType().charset(Charsets.UTF_8);
            String content = new String(bytes, charset);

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
            // oldBody has already been read above; only its content type is used from here on.
            ResponseBody oldBody = rawResponse.body();
            MediaType contentType;
            if (oldBody == null) {
                contentType = null;
            } else {
                contentType = oldBody.contentType();
            }
            Charset bodyCharset;
            if (contentType != null) {
                // Passing null makes charset() return null when the content type declares no
                // charset, which selects the branch below.
                bodyCharset = contentType.charset(null);
                if (bodyCharset == null) {
                    // Example: "application/json" becomes "application/json; charset=utf-8", and
                    // the text is written with charset, which is UTF-8 here because no charset was
                    // declared.
                    contentType = MediaType.get(contentType + "; charset=utf-8");
                    bodyCharset = charset;
                }
            } else {
                bodyCharset = charset;
            }
            // the body has been consumed, so it is rebuilt from the read content
            Buffer buffer = new Buffer();
            buffer.writeString(content, 0, content.length(), bodyCharset);
            long size = buffer.size();
            // size is the encoded byte count, so the new body's contentLength matches the buffer
            // even when a character takes several bytes, e.g. "é" counts 2 in UTF-8.
            ResponseBody newBody = ResponseBody.create(contentType, size, buffer);
            // A failed check throws into the catch block, so an incomplete response is replaced by
            // the synthetic error response.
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
            // The constructor is called directly so that the exchange, the linked responses and
            // both timestamps are kept as received.
            response = new Response(responseRequest, protocol, message, code, handshake, headers, newBody,
                    networkResponse, cacheResponse, priorResponse, sentRequestMillis, receivedResponseMillis, exchange);
        } catch (Exception e) {
            // Network errors and failed checks both surface as HTTP 200 with the JSON of
            // JsonData(). Callers must detect errors from the body.
            Response.Builder builder = new Response.Builder();
            // chain.request() is the request this interceptor received, so the fallback still
            // points at the call that failed.
            builder.request(chain.request());
            // HTTP_2 is set whatever protocol the real call used.
            builder.protocol(Protocol.HTTP_2);
            builder.code(200);
            builder.message("Request error!");
            String json = new Gson().toJson(new JsonData<>());
            Charset charset = Charsets.UTF_8;
            Buffer buffer = new Buffer();
            buffer.writeString(json, 0, json.length(), charset);
            long size = buffer.size();
            // A null media type means the fallback body declares no content type.
            builder.body(ResponseBody.create(null, size, buffer));
            response = builder.build();
        }
        return response;
    }
}
