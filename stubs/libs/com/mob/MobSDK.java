// Stand-in for MobSDK: keeps the user's privacy-policy grant and reports it done.
package com.mob;

public class MobSDK {
    private static Boolean policyGranted;

    public static void submitPolicyGrantResult(boolean granted, OperationCallback<Void> callback) {
        policyGranted = granted;
        if (callback != null) callback.onComplete(null);
    }

    public static Boolean getPolicyGranted() {
        return policyGranted;
    }
}
