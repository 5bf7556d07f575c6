/*
 * Logs each HTTP exchange as it passes through OkHttp. It logs the request URL, connection and
 * headers, then times the rest of the chain. It then logs the response URL, the elapsed
 * milliseconds and the headers. When the static debug flag is on, it also logs the body if it is
 * JSON, and returns the response unchanged.
 */
package com.solrolor.www.lib.tools.okhttp;

import com.google.gson.JsonSyntaxException;
import com.solrolor.www.lib.R;
import com.solrolor.www.lib.app.SApplication;
import com.solrolor.www.lib.app.SysConfiger;
import com.solrolor.www.lib.tools.HJson;
import com.solrolor.www.lib.tools.console.UJsonConsole;
import com.solrolor.www.lib.tools.log.ULog;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class LogInterceptor implements Interceptor {

  @Override
  public Response intercept(Chain chain) throws IOException {
    Request request = chain.request();
    long t1 = System.nanoTime();
    ULog.im(SApplication.getInstance().getString(R.string.libNetSend)+" %s on %s%n%s",
        request.url(), chain.connection(), request.headers());
    Response response = chain.proceed(request);
    long t2 = System.nanoTime();
    // Elapsed time is the nanoTime difference divided by 1e6, so 2,500,000 ns prints as 2.5ms.
    ULog.im(SApplication.getInstance().getString(R.string.libNetGet)+" [%s] %n"+SApplication.getInstance().getString(R.string.libNetGetTime)+" %.1fms%n%s",
        response.request().url(), (t2 - t1) / 1e6d, response.headers());
    if(SysConfiger.DEBUG_STATIC){
      // peekBody reads at most 1 MiB into a copy and leaves the real body unread for the caller;
      // larger bodies come back cut short.
      ResponseBody responseBody = response.peekBody(1024 * 1024);
      String json=responseBody.string();
      try {
        // The parse result is discarded; it only checks that the text is valid JSON, and a failure
        // takes the catch branch.
        HJson.fromJson(json, Object.class);
        ULog.json(json);
        UJsonConsole.printJson(json,SApplication.getInstance().getString(R.string.libNetBackData)+response.request().url());
      }catch(JsonSyntaxException e){
        ULog.i(SApplication.getInstance().getString(R.string.libBackNotJson));
      }
    }
    return response;
  }
}
