package app.network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

import java.util.Map;

/** A form-encoded POST that carries the given params and answers with the body as text. */
public class ParamStringRequest extends StringRequest {
    public final Map<String, String> params;

    public ParamStringRequest(String url, Map<String, String> params, Response.Listener<String> listener,
                              Response.ErrorListener errorListener) {
        super(Method.POST, url, listener, errorListener);
        this.params = params;
    }

    @Override
    protected Map<String, String> getParams() {
        return params;
    }
}
