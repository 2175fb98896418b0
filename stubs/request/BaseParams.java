// Stand-in for the Baidu OAuth SDK's request parameters: the name-value pairs sent with a request.
package request;

import java.util.HashMap;

public class BaseParams {
    public final HashMap<String, String> params = new HashMap<>();
}
