package app.net;

import b.f.e.Gson;

import com.github.shadowsocks.turbo.db.JsonData;

import f.y.Charsets;

import g.Handshake;
import g.Headers;
import g.Interceptor;
import g.MediaType;
import g.Protocol;
import g.Request;
import g.Response;
import g.ResponseBody;
import g.l0;
import g.o0.g.Exchange;
import g.o0.h.RealInterceptorChain;

import h.Buffer;

import java.nio.charset.Charset;

/**
 * 对服务端的返回进行改写
 */
public final class LoggingInterceptor implements Interceptor {

    /**
     * The request is passed on unchanged. The whole response body is read into memory and replaced
     * by a copy. Any exception becomes the synthetic response in the catch, so this method never
     * throws.
     */
    @Override
    public Response intercept(Interceptor.Chain chain) {
        Response response;
        try {
            Request request = ((RealInterceptorChain) chain).request;
            String msg = request.method + " " + request.url.url();

            Response rawResponse = ((RealInterceptorChain) chain).proceed(request);
            String path = request.url.url().getPath();
            String codeMsg = path + " >>> Code  " + rawResponse.code;
            ResponseBody rawBody = rawResponse.body;
            byte[] bytes;
            if (rawBody == null) {
                bytes = null;
            } else {
                // The entire body is held in memory at once, so size is bounded only by what the
                // server sends.
                bytes = rawBody.bytes();
            }
            if (bytes == null) {
                bytes = "".getBytes(Charsets.a);
            }
            Charset charset = Charsets.a;
            // The bytes are decoded with Charsets.a whatever charset is declared, then re-encoded
            // below with bodyCharset. When the two differ, the bytes sent on differ from the bytes
            // received.
            String content = new String(bytes, charset);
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
            if (contentType != null) {
                bodyCharset = contentType.charset(null);
                if (bodyCharset == null) {
                    contentType = MediaType.Companion.b(contentType + "; charset=utf-8");
                    bodyCharset = charset;
                }
            } else {
                bodyCharset = charset;
            }
            // the body has been consumed, so it is rebuilt from the read content
            Buffer buffer = new Buffer();
            buffer.writeString(content, 0, content.length(), bodyCharset);
            long size = buffer.size;
            l0 newBody = new l0(buffer, contentType, size);
            // A failure here is caught below, and the response already read from the network is
            // replaced.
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
            // Network errors and failed checks both surface as HTTP 200 with the JSON of
            // JsonData(null, 1, null). Callers must detect errors from the body.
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
