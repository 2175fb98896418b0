// Stand-in for the support library's Fragment type, which arouter-compiler 1.5.2 looks up while it builds the route tables and arouter-api checks routed fragments against; the app has no such fragment.
package android.support.v4.app;

public class Fragment {
}
