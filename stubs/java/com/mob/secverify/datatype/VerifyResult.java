// Stand-in for MobTech SecVerify's VerifyResult (the SDK is not served): the tokens of a carrier
// verification. The stand-in never produces one, since no carrier can be reached.
package com.mob.secverify.datatype;

public class VerifyResult {

    private final String token;
    private final String opToken;
    private final String operator;

    public VerifyResult(String token, String opToken, String operator) {
        this.token = token;
        this.opToken = opToken;
        this.operator = operator;
    }

    public String getToken() {
        return token;
    }

    public String getOpToken() {
        return opToken;
    }

    public String getOperator() {
        return operator;
    }
}
