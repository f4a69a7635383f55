// Stand-in for the MobTech SMS SDK's event handler (the SDK is not served), under the name the code
// imports: told of the outcome of each SMS request made through SmsCodeClient.
package unnamed;

public abstract class SmsEventHandler {

    public void afterEvent(int event, int result, Object data) {
    }
}
