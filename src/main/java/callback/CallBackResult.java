/*
 * Push result record that carries the command, content, package, mini program package and response
 * code. The response code starts at -2 until it is set.
 */
package callback;

import com.heytap.msp.push.mode.BaseMode;

public final class CallBackResult extends BaseMode {
	public int responseCode;
	public String miniProgramPkg;
	public String content;
	public int command;
	public String appPackage;

	public CallBackResult() {
		this.responseCode = -2;
	}

	@Override
	public final int getType() {
		return 4105;
	}

	@Override
	public final String toString() {
		// The register id and the SDK version always print as the literal 'null'.
		return "CallBackResult{" + ", mRegisterID='null'" + ", mSdkVersion='null'" + ", mCommand=" + this.command
				+ "'" + ", mContent='" + this.content + "'" + ", mAppPackage=" + this.appPackage + "'"
				+ ", mResponseCode=" + this.responseCode + ", miniProgramPkg=" + this.miniProgramPkg + '}';
	}
}
