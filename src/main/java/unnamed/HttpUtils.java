/*
 * Performs a blocking GET with 30-second connect and read timeouts and optional headers. It
 * returns the body only for HTTP 200, and "" otherwise.
 */
package unnamed;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

public class HttpUtils {

	/**
	 * 使用http get模式发送http请求
	 */
	public static String httpGet(String postUrl, Map header) {
		// Stays "" for an empty URL, a non-200 status, or any exception, since all are caught
		// below.
		String result = "";
		BufferedReader reader = null;
		HttpURLConnection conn = null;
		if(TextUtils.isEmpty(postUrl)) {
			return result;
		}

		try {
			URL url = new URL(postUrl);
			//打开和url之间的连接
			if (url.getProtocol().toLowerCase().equals("https")) {
				// http ssl
				HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();
				conn = httpsURLConnection;
			} else {
				conn = (HttpURLConnection)url.openConnection();
			}
			//设置通用的请求属性
			conn.setConnectTimeout(30000);
			conn.setReadTimeout(30000);
			conn.setRequestMethod("GET");
			conn.setDoOutput(false);

			// The map is raw, so keys and values are cast to String. A non-String entry throws
			// ClassCastException, which the outer catch turns into "".
			if(header != null && header.size() > 0) {
				Set keys = header.keySet();
				Iterator it = keys.iterator();
				String key;
				while(it.hasNext()) {
					key = (String) it.next();
					conn.addRequestProperty(key, (String) header.get(key));
				}
			}

			//建立实际的连接
			conn.connect();
			// Only 200 reads the body. For example, 201 or 204 leaves the result as "".
			if(conn.getResponseCode()==HttpURLConnection.HTTP_OK) {
				//定义BufferedReader输入流来读取URL的响应
				reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
				String line;
				StringBuffer buffer = new StringBuffer();

				while ((line = reader.readLine()) != null) {
					// readLine drops line terminators and lines are appended without them, so
					// "a\nb" becomes "ab". The reader uses the platform default charset.
					buffer.append(line);
				}
				result = buffer.toString();
				reader.close();
				// Nulling the reader after closing keeps the finally block from closing it a
				// second time.
				reader = null;
			}
		} catch (MalformedURLException e) {

		} catch (Exception e) {

		} finally {
			try {
				if (reader != null) reader.close();
				if (conn != null) conn.disconnect();
			} catch (Exception e2) {
			}
		}
		return result;
	}

}
