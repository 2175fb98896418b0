/*
 * Singleton holding two ordered startup lists; InitTask kind 0 runs the bootstrappers in insertion
 * order, calling init on each with the Application.
 */
package app.startup;

import java.util.ArrayList;

public final class InitializerRegistry {
    
    public static final InitializerRegistry INSTANCE = new InitializerRegistry();
    
    public final ArrayList<Initializer> initializers = new ArrayList<>();
    public final ArrayList<Initializer> bootstrappers = new ArrayList<>();
    
    public InitializerRegistry() {
        
        initializers.add(new GContextInitializer());
        initializers.add(new LoadingContextInitializer());
        initializers.add(new RefreshLayoutInitContext());
        initializers.add(LocaleProvider.instance);
        initializers.add(RetrofitInitContext.instance);
        
        // Add order is run order: PushNotificationContext runs before MiscInitContext.
        bootstrappers.add(PushNotificationContext.instance);
        bootstrappers.add(new MiscInitContext());
    }
}
