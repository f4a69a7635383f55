// Stand-in for MobTech's MobSDK (the SDK is not served): records the user's privacy-policy grant.
package com.mob;

public class MobSDK {

    private static Boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, Object callback) {
        policyGranted = granted;
    }

    /** The last grant submitted, or null if none was. */
    public static Boolean getPolicyGrantResult() {
        return policyGranted;
    }
}
