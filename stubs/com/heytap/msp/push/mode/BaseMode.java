// Stand-in for the Heytap (OPPO) push SDK's message base class com.heytap.msp.push.mode.BaseMode.
package com.heytap.msp.push.mode;

public abstract class BaseMode {
    public abstract int getType();
}
