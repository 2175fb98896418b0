package app.ui2;

public final class LoginRouteTask implements Runnable {
    @Override 
    public final void run() {
        androidx.recyclerview.widget.b_2.e("/app/login");
    }
}
