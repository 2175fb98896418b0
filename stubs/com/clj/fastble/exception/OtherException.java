// Stand-in for FastBle's OtherException: any other BLE failure (code 102).
package com.clj.fastble.exception;

public class OtherException extends BleException {
    public OtherException(String description) {
        super(102, description);
    }
}
