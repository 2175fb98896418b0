/*
 * Carries one flag, always true, which ApiClient passes to each ResponseCallback.
 */
package network;

public class RequestOptions {
    public final boolean enabled;

    public RequestOptions() {
        super();
        this.enabled = true;
    }
}
