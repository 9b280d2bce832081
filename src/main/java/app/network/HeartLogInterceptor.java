package app.network;

import b.f.e.i_2;

import com.github.shadowsocks.turbo.db.ConnectVpn;
import com.github.shadowsocks.turbo.db.JsonData;

import app.base.BaseApplication;

import f.n.k_2;
import f.t.c.j_2;

import g.a0;
import g.b0;
import g.e0;
import g.f0;
import g.j0;
import g.k0;
import g.l0;
import g.o0.h.g_2;
import g.x;
import g.y;
import g.z;

import h.e_2;

import java.io.File;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Replaces every request's host with the one saved in the cache file, forwards the request, then
 * rebuilds the response with a re-created body. Any exception becomes a synthetic 200 response.
 */
public final class HeartLogInterceptor implements a0 {
    @Override
    public final j0 a(a0.a chain) {
        j0 response;
        j_2.e(chain, "chain");
        try {
            g_2 realChain = (g_2) chain;
            f0 request = realChain.f_4;
            z.a urlBuilder = request.b_5.f();
            String readString = "";
            try {
                readString = f.s.c_2.e(new File(j_2.j(BaseApplication.getApp().getCacheDir().getAbsolutePath(), "/ConnectVpn.info")), null, 1);
            } catch (Exception ignored) {
                // A missing or unreadable file leaves the host empty.
            }
            ConnectVpn connectVpn = null;
            if (!(readString.length() == 0)) {
                try {
                    connectVpn = new i_2().b(readString, ConnectVpn.class);
                } catch (Exception ignored) {
                }
            }
            String host = connectVpn == null ? null : connectVpn.getHost();
            // A missing file, unparsable JSON or absent host all end with an empty host being
            // passed to urlBuilder.e.
            if (host == null) {
                host = "";
            }
            urlBuilder.e(host);
            z url = urlBuilder.b();
            j_2.e(request, "request");
            j_2.e(url, "url");
            // Tags are copied into a new unmodifiable map, so the rebuilt request does not share
            // the original's map.
            Map tags = request.f_4.isEmpty() ? new LinkedHashMap() : new LinkedHashMap(request.f_4);
            Map immutableTags = tags.isEmpty() ? k_2.o : Collections.unmodifiableMap(new LinkedHashMap(tags));
            // Only the URL changes. Method, copied headers and body come from the original
            // request.
            f0 newRequest = new f0(url, request.c, request.d.d().c(), request.e, immutableTags);
            StringBuilder messageBuilder = new StringBuilder();
            messageBuilder.append(newRequest.c);
            messageBuilder.append(' ');
            messageBuilder.append(newRequest.b_5.j());
            StringBuilder tagBuilder = new StringBuilder();
            tagBuilder.append("TurboNet_");
            tagBuilder.append("Heart");
            String tag = tagBuilder.toString();
            String requestMessage = messageBuilder.toString();
            j_2.e(tag, "tag");
            j_2.e(requestMessage, "msg");
            j0 rawResponse = realChain.b(newRequest);
            String path = newRequest.b_5.j().getPath();
            StringBuilder codeBuilder = new StringBuilder();
            codeBuilder.append(path);
            codeBuilder.append(" >>> Code  ");
            codeBuilder.append(rawResponse.r);
            String logTag = "TurboNet_" + "Heart";
            String codeMessage = codeBuilder.toString();
            j_2.e(logTag, "tag");
            j_2.e(codeMessage, "msg");
            k0 body = rawResponse.u;
            byte[] bytes = null;
            if (body != null) {
                // The body is read here, so a new body built from the same text is attached to the
                // returned response.
                bytes = body.a();
            }
            // A null body is treated as empty content.
            if (bytes == null) {
                bytes = "".getBytes(f.y.a.a);
                j_2.d(bytes, "(this as java.lang.String).getBytes(charset)");
            }
            String content = new String(bytes, f.y.a.a);
            StringBuilder contentBuilder = new StringBuilder();
            contentBuilder.append(path);
            contentBuilder.append(" >>> Content  ");
            contentBuilder.append(content);
            String contentMessage = contentBuilder.toString();
            j_2.e(logTag, "tag");
            j_2.e(contentMessage, "msg");
            int code = rawResponse.r;
            j_2.e(rawResponse, "response");
            f0 responseRequest = rawResponse.o;
            e0 protocol = rawResponse.p;
            String message = rawResponse.q;
            x handshake = rawResponse.s;
            y.a headersBuilder = rawResponse.t.d();
            j0 networkResponse = rawResponse.v;
            j0 cacheResponse = rawResponse.w;
            j0 priorResponse = rawResponse.x;
            long sentAtMillis = rawResponse.y;
            long receivedAtMillis = rawResponse.z;
            g.o0.g.c_2 exchange = rawResponse.A;
            k0 originalBody = rawResponse.u;
            b0 mediaType = originalBody == null ? null : originalBody.c();
            j_2.e(content, "$this$toResponseBody");
            Charset charset = f.y.a.a;
            // With no charset in the media type, "; charset=utf-8" is appended, so "text/plain"
            // becomes "text/plain; charset=utf-8". Otherwise the declared charset encodes the
            // content.
            if (mediaType != null) {
                Pattern pattern = b0.a_4;
                Charset mediaCharset = mediaType.a(null);
                if (mediaCharset == null) {
                    mediaType = b0.a.b(mediaType + "; charset=utf-8");
                } else {
                    charset = mediaCharset;
                }
            }
            e_2 buffer = new e_2();
            j_2.e(content, "string");
            j_2.e(charset, "charset");
            buffer.A(content, 0, content.length(), charset);
            // Size is the encoded byte count, not content.length(). In UTF-8, "é" is one char but
            // two bytes.
            long size = buffer.p;
            j_2.e(buffer, "$this$asResponseBody");
            l0 newBody = new l0(buffer, mediaType, size);
            // A failed check here is caught below and turns into the synthetic response.
            if (!(code >= 0)) {
                throw new IllegalStateException(("code < 0: " + code).toString());
            }
            if (responseRequest == null) {
                throw new IllegalStateException("request == null".toString());
            }
            if (protocol == null) {
                throw new IllegalStateException("protocol == null".toString());
            }
            if (message == null) {
                throw new IllegalStateException("message == null".toString());
            }
            response = new j0(responseRequest, protocol, message, code, handshake, headersBuilder.c(), newBody, networkResponse, cacheResponse, priorResponse, sentAtMillis, receivedAtMillis, exchange);
        } catch (Exception e) {
            j_2.e(e, "throwable");
            e.printStackTrace();
            i_2 gson = new i_2();
            j0.a builder = new j0.a();
            // The synthetic response is tied to the request from the chain, not to the rewritten
            // one.
            builder.g(((g_2) chain).f_4);
            builder.f(e0.HTTP_2);
            builder.c = 200;
            builder.e("Request error!");
            String json = gson.f(new JsonData(null, 1, null));
            j_2.d(json, "Gson().toJson(JsonData<String>())");
            Charset charset = f.y.a.a;
            e_2 buffer = new e_2();
            buffer.A(json, 0, json.length(), charset);
            long size = buffer.p;
            builder.g = new l0(buffer, null, size);
            response = builder.a();
        }
        return response;
    }
}
