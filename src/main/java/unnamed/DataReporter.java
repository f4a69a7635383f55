/*
 * Sends data-report requests and checks success strings through RPC proxies that the constructor
 * builds from one gateway configuration, and keeps a single shared instance. reportData starts a
 * ReportTask on a new thread and blocks, polling the static lastResult (which setLastResult
 * writes) until a value appears or about five minutes pass. checkSuccess reads the "success" field
 * from the JSON string returned by the other proxy.
 */
package unnamed;

import android.content.Context;

import com.alipay.tscenter.biz.rpc.report.general.model.DataReportRequest;
import com.alipay.tscenter.biz.rpc.report.general.model.DataReportResult;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Data reporter
 */
public final class DataReporter implements DataReportClient {
    public com.alipay.android.phone.mrpc.core.w          mrpcService  = null;
    public com.alipay.tscenter.biz.rpc.a.a             rpcApi       = null;
    public com.alipay.tscenter.biz.rpc.report.general.a reportApi    = null;
    public static DataReporter instance;
    /**
     * Volatile so the polling loop in reportData sees a value written from another thread.
     */
    public static volatile DataReportResult                lastResult   = null;
    /**
     * Static, so report calls on any instance run one at a time and cannot clear each other's
     * pending result.
     */
    private static final Object                            REPORT_LOCK  = new Object();

    public DataReporter(Context context, String gateway) {
        // init mrpc service
        com.alipay.android.phone.mrpc.core.aa config = new com.alipay.android.phone.mrpc.core.aa();
        config.a(gateway);
        this.mrpcService = new com.alipay.android.phone.mrpc.core.h(context);
        this.rpcApi      = mrpcService.a(com.alipay.tscenter.biz.rpc.a.a.class,
            config);
        this.reportApi = mrpcService.a(
            com.alipay.tscenter.biz.rpc.report.general.a.class, config);
    }

    /**
     * get unique(singleton) DataReporter
     * 
     * @param context
     *            suggest to use application level context
     * @param gateway
     *            server of the gateway
     * @return the only one DataReporter
     */
    public synchronized static DataReporter getInstance(Context context, String gateway) {
        // Only the first call's context and gateway are used, and later arguments are ignored.
        if (instance == null) {
            instance = new DataReporter(context, gateway);
        }
        return instance;
    }

    @Override
    public final DataReportResult reportData(DataReportRequest request) throws InterruptedException {
        synchronized (REPORT_LOCK) {
            if (reportApi != null) {
                // Cleared first so that a result left by an earlier call does not end the wait at
                // once.
                lastResult = null;
                Thread aThread = new Thread(new ReportTask(this, request));
                aThread.start();

                int totalTime = 300000;// 300s
                // Starting at 300000 and subtracting 50 until the value drops below zero gives
                // 6001 sleeps, roughly 300 seconds, before the method returns null; the started
                // thread is not stopped.
                while (lastResult == null && totalTime >= 0) {
                    Thread.sleep(50);
                    totalTime -= 50;
                }
            }
            return lastResult;
        }
    }

    @Override
    public final boolean checkSuccess(String data) throws JSONException {
        if (TextUtil.isBlank(data)) {
            return false;
        }
        boolean result = false;
        if (rpcApi != null) {
            String resultString = null;
            try {
                TextUtil.transform(data);
                resultString = rpcApi.a();
            } catch (Throwable e) {
            }
            // Any exception from the call above leaves resultString null, so the method returns
            // false.
            if (!TextUtil.isBlank(resultString)) {
                JSONObject resultJSON = new JSONObject(resultString);
                // JSONObject.get throws JSONException if the key is absent, and the cast throws
                // ClassCastException if the value is not a boolean.
                result = (Boolean) resultJSON.get("success");
            }
        }
        return result;
    }

    public static com.alipay.tscenter.biz.rpc.report.general.a getReportApi(DataReporter reporter) {
        return reporter.reportApi;
    }

    public static DataReportResult getLastResult() {
        return lastResult;
    }
    
    public static DataReportResult setLastResult(DataReportResult result) {
        lastResult = result;
        return result;
    }
}
