// Stand-in for the Baidu OAuth SDK's HTTP methods.
package sdk.net.http.base;

public enum HttpMethod {
    GET
}
