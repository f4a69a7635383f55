// Stand-in for MobTech SecVerify's VerifyResult (the SDK is not served): the tokens of a carrier
// verification: the client token, the operator token (carrying the number for the backend
// stand-in) and the operator.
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
