// Stand-in for the TUTK IOTC SDK's St_IOTCCheckDeviceOutput: the device-check result holder.
package com.tutk.IOTC;

public class St_IOTCCheckDeviceOutput {
}
