/*
 * OkHttp interceptor that sends each request to the host named in a JSON file in the app cache
 * directory, then rebuilds the response with its body read fully into memory. The host comes from
 * ConnectVpn.info parsed with Gson, and the rewritten request goes down the chain. The returned
 * response is copied field by field around a freshly buffered body. Any Exception on the way is
 * printed and replaced by a synthetic 200 response whose body is a serialized JsonData, so no
 * Exception reaches callers.
 */
package app.network;

import com.google.gson.Gson;

import com.github.shadowsocks.turbo.db.ConnectVpn;
import com.github.shadowsocks.turbo.db.JsonData;

import app.base.BaseApplication;

import kotlin.jvm.internal.Intrinsics;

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

import java.io.File;
import java.nio.charset.Charset;

public final class HeartLogInterceptor implements Interceptor {
    @Override
    public final Response intercept(Interceptor.Chain chain) {
        Response response;
        try {
            Request request = chain.request();
            HttpUrl.Builder urlBuilder = request.url().newBuilder();
            String readString = "";
            try {
                // The file is read as UTF-8 on every request, so a change to it takes effect on
                // the next call.
                readString = kotlin.io.FilesKt.readText(new File(Intrinsics.stringPlus(BaseApplication.getApp().getCacheDir().getAbsolutePath(), "/ConnectVpn.info")), kotlin.text.Charsets.UTF_8);
            } catch (Exception ignored) {
                // A missing or unreadable file leaves the host empty.
            }
            ConnectVpn connectVpn = null;
            if (!(readString.length() == 0)) {
                try {
                    connectVpn = new Gson().fromJson(readString, ConnectVpn.class);
                } catch (Exception ignored) {
                }
            }
            String host = connectVpn == null ? null : connectVpn.getHost();
            // A missing file, unparsable JSON or absent host all end with an empty host being
            // passed to urlBuilder.host.
            if (host == null) {
                host = "";
            }
            // Only the host part changes. The scheme, port, path and query stay as the caller
            // built them.
            urlBuilder.host(host);
            HttpUrl url = urlBuilder.build();
            // Only the URL changes. Method, headers, body and tags come from the original request.
            Request newRequest = request.newBuilder().url(url).build();
            Response rawResponse = chain.proceed(newRequest);
            ResponseBody body = rawResponse.body();
            byte[] bytes = null;
            if (body != null) {
                // bytes() consumes and closes the network body, which is why a new body is built
                // below instead of reusing this one.
                bytes = body.bytes();
            }
            if (bytes == null) {
                bytes = "".getBytes(kotlin.text.Charsets.UTF_8);
            }
            // Decodes with the body's declared charset and falls back to UTF-8 when there is no
            // body, no content type or no charset parameter.
            String content = new String(bytes, body == null || body.contentType() == null ? kotlin.text.Charsets.UTF_8 : body.contentType().charset(kotlin.text.Charsets.UTF_8));
            int code = rawResponse.code();
            Request responseRequest = rawResponse.request();
            Protocol protocol = rawResponse.protocol();
            String message = rawResponse.message();
            Handshake handshake = rawResponse.handshake();
            Headers.Builder headersBuilder = rawResponse.headers().newBuilder();
            Response networkResponse = rawResponse.networkResponse();
            Response cacheResponse = rawResponse.cacheResponse();
            Response priorResponse = rawResponse.priorResponse();
            long sentAtMillis = rawResponse.sentRequestAtMillis();
            long receivedAtMillis = rawResponse.receivedResponseAtMillis();
            Exchange exchange = rawResponse.exchange();
            ResponseBody originalBody = rawResponse.body();
            MediaType mediaType = originalBody == null ? null : originalBody.contentType();
            Charset charset = kotlin.text.Charsets.UTF_8;
            if (mediaType != null) {
                Charset mediaCharset = mediaType.charset(null);
                if (mediaCharset == null) {
                    // A content type without a charset gets "; charset=utf-8" appended, so the new
                    // body declares the UTF-8 that is used to re-encode the content.
                    mediaType = MediaType.get(mediaType + "; charset=utf-8");
                } else {
                    charset = mediaCharset;
                }
            }
            Buffer buffer = new Buffer();
            buffer.writeString(content, 0, content.length(), charset);
            long size = buffer.size();
            // The content is re-encoded with the same charset it was decoded with. size is the
            // byte count in the buffer, which can exceed content.length(). For example, two
            // characters of two-byte UTF-8 text give a size of 4.
            ResponseBody newBody = ResponseBody.create(mediaType, size, buffer);
            // These checks repeat the ones Response.Builder applies, because the constructor is
            // called directly here.
            if (!(code >= 0)) {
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
            // Headers, handshake, linked responses, timestamps and exchange carry over unchanged;
            // only the body is new.
            response = new Response(responseRequest, protocol, message, code, handshake, headersBuilder.build(), newBody, networkResponse, cacheResponse, priorResponse, sentAtMillis, receivedAtMillis, exchange);
        } catch (Exception e) {
            e.printStackTrace();
            Gson gson = new Gson();
            Response.Builder builder = new Response.Builder();
            builder.request(chain.request());
            // The fallback reports HTTP/2, code 200 and the message "Request error!", so a status
            // check alone cannot tell it from success.
            builder.protocol(Protocol.HTTP_2);
            builder.code(200);
            builder.message("Request error!");
            String json = gson.toJson(new JsonData());
            Charset charset = kotlin.text.Charsets.UTF_8;
            Buffer buffer = new Buffer();
            buffer.writeString(json, 0, json.length(), charset);
            long size = buffer.size();
            builder.body(ResponseBody.create(null, size, buffer));
            response = builder.build();
        }
        return response;
    }
}
