// Stand-in for the Baidu OAuth SDK's request description: url, parameters, headers, cookies, body and timeout (ms).
package request;

import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;

public class RequestParams {
    public String url;
    public BaseParams params;
    public HashMap<String, String> headers;
    public List<HttpCookie> cookies;
    public String body;
    public int timeout;
}
