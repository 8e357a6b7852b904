/*
 * Volley request that turns the response body into an instance of the given class with Gson.
 * Volley calls parseNetworkResponse on a worker thread, where it yields either success or
 * ParseError. deliverResponse then hands a successful result to the listener, and failures go to
 * the error listener given to the constructor.
 */
package elledor.zsw.pjtour.plugin.volley;

import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.gson.Gson;

/**
 * 把返回的 JSON 解析成 T 的 Volley 请求
 */
public class GsonRequest<T> extends Request<T> {
    private final Gson gson = new Gson();
    private final Class<T> clazz;
    private final Response.Listener<T> listener;

    public GsonRequest(int method, String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(method, url, errorListener);
        this.clazz = clazz;
        this.listener = listener;
    }

    @Override
    protected Response<T> parseNetworkResponse(NetworkResponse response) {
        try {
            // The body is always decoded as UTF-8, whatever charset the headers name.
            T result = gson.fromJson(new String(response.data, "UTF-8"), clazz);
            // Gson returns null for an empty body, so that case becomes a ParseError instead of
            // delivering null to the listener.
            if (result == null) {
                return Response.error(new ParseError(response));
            }
            return Response.success(result, HttpHeaderParser.parseCacheHeaders(response));
        } catch (Exception e) {
            // Malformed JSON, a type mismatch and decoding errors all end here as a ParseError
            // that wraps the cause.
            return Response.error(new ParseError(e));
        }
    }

    @Override
    protected void deliverResponse(T response) {
        listener.onResponse(response);
    }
}
