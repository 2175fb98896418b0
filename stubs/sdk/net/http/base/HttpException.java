// Stand-in for the Baidu OAuth SDK's HTTP error: the server answered with a status outside 2xx.
package sdk.net.http.base;

public class HttpException extends Exception {
    public final int statusCode;

    public HttpException(int statusCode) {
        super("HTTP " + statusCode);
        this.statusCode = statusCode;
    }
}
