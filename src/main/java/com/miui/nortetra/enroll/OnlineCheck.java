/*
 * Sends a recorded audio file to an online speech-recognition service and parses the reply. A
 * fixed JSON request template is filled with the device id, a new request id, the device model and
 * the Base64 audio, then POSTed with an authorization header. A 401 reply leads to a retry with a
 * refreshed token. The helpers below join characters with ":", the separator that the
 * word-alignment check splits on.
 */
package com.miui.nortetra.enroll;

import android.content.Context;
import android.os.Build;
import android.util.Base64;
import android.util.Log;

import com.miui.nortetra.baseUtils.ApiUtils;
import com.miui.nortetra.baseUtils.CommonUtil;
import speech.SpeechEngineHelper;
import app.audio.FileUtils;
import app.audio.GsonUtils;
import app.audio.NetUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONObject;

public class OnlineCheck {
    public static final String TAG = "OnlineCheck";
    private static final int MAX_RETRY_COUNT = 3;

    /**
     * Any failure while reading the file, parsing the template or sending the request is caught
     * here and gives null.
     */
    public static ASROnlineResult requestOnlineCheck(Context context, String filePath) {
        String data = "{\"device_id\":\"\",\"request_id\":\"\",\"asr_audio\":\"\",\"asr_format\":{\"codec\":\"pcm\",\"bits\":16,\"rate\":16000,\"channel\":1,\"lang\":\"zh-CN\",\"vendor\":\"ByDefault\"},\"device\":{\"network\":\"none\",\"model\":\"none\",\"ip\":\"\",\"platform_id\":0,\"feature_id\":0,\"license_provider\":0,\"bind_id\":\"\",\"miot_version\":\"\",\"latitude\":\"0.0\",\"longitude\":\"0.0\"},\"user_info\":{\"id_type\":\"null\",\"id\":\"null\",\"gender\":\"\",\"age\":0,\"ip\":\"\"}}";
        ASROnlineResult asrOnlineResult = null;
        try {
            JSONObject requestDataJson = new JSONObject(data);
            byte[] bytes = FileUtils.fileToByteArray(filePath);
            String base64_str = Base64.encodeToString(bytes, Base64.DEFAULT);
            String jsonStr = requestDataJson.toString();
            // The template goes through JSONObject and then Gson to become a bean whose fields are
            // set next.
            ASROnlineBean asrTest = GsonUtils.gsonToObject(jsonStr, ASROnlineBean.class);
            asrTest.setDevice_id(CommonUtil.getDeviceId(context));
            asrTest.setRequest_id(ApiUtils.randomRequestId(false));
            asrTest.getDevice().setModel(Build.MODEL);
            asrTest.setAsr_audio(base64_str);
            asrOnlineResult = requestOnlineCheckImp(context, asrTest);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return asrOnlineResult;
    }
    private static ASROnlineResult requestOnlineCheckImp(Context context, ASROnlineBean asrOnlineBean) {
        // The service address can be overridden by the nortetra.asr_url system property.
        String targetUrl = System.getProperty("nortetra.asr_url", "https://asr.vendor.example/speech/v1.0/asr");
        ASROnlineResult asrOnlineResult = null;
        boolean isRefresh = false;
        AtomicInteger leftRetryCount = new AtomicInteger(MAX_RETRY_COUNT);
        // decrementAndGet from 3 gives 2, 1, 0, so there are at most three attempts; only a 401
        // reply moves on to the next one.
        while (leftRetryCount.decrementAndGet() >= 0) {
            String authorization = SpeechEngineHelper.getNoAccountAuthorization(context, isRefresh);
            // If no token is available, the header is sent with an empty value.
            authorization = (authorization == null) ? "" : authorization;
            try {
                NetUtils.ResponseCode responseCode = new NetUtils.ResponseCode();
                Map<String, String> httpHeaders = new HashMap<>();
                httpHeaders.put("Authorization", authorization);
                String jsonStr = GsonUtils.gsonString(asrOnlineBean);
                String result = NetUtils.httpsRequest(context, targetUrl, httpHeaders,
                        jsonStr, "POST", true, responseCode);
                int code = responseCode.getCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    asrOnlineResult = GsonUtils.gsonToObject(result, ASROnlineResult.class);
                }
                // After a 401 the token is asked for again with refresh set. Three 401 replies in
                // a row give null.
                if (code == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    isRefresh = true;
                    continue;
                }
                // Any status other than 200 or 401 ends the attempts; only a 200 reply yields a
                // parsed result.
                break;
            } catch (Exception e) {
                Log.e(TAG, "requestRecommendList: ", e);
                break;
            }
        }
        return asrOnlineResult;
    }

    static boolean isChineseStr (String originStr) {
        return originStr.matches("^[\\u4e00-\\u9fa5]*$");
    }
    /**
     * 规则插入 ":" 符号逻辑
     *
     * @param originStr, 需要处理的原始字符串
     * @return resultStr
     */
    static String getInsertChar(String originStr) {
        List<Integer> indexs= new ArrayList<>();
        String regContent;
        int len = 0;

        //1、设置插入符号分段的个数值
        for(int i = 0; i < originStr.length(); i ++){
            regContent = originStr.substring(i, i + 1);
            if(regContent.matches("[\u4e00-\u9fa5]")){
                //中文
            } else if(regContent.matches("[A-Za-z]")) {
                //英文
            } else if(regContent.matches("[0-9]")) {
                //数字
            }
            // len becomes 1 on every character, so each index is recorded no matter which class
            // the character is in, and each character forms its own segment.
            if ( ++ len >= 1) {
                indexs.add(i);
                len = 0;
            }
        }

        //2、按照分段的个数值插入符号
        StringBuilder lastStr = new StringBuilder();
        // Example: "abc" records 0, 1, 2 and builds "a:", "b:", then "c", giving "a:b:c". A single
        // character "a" gives "a:", and an empty input gives "".
        if(indexs.size() > 0) {
            for(int i = 0; i < indexs.size() + 1; i ++) {
                if(i == 0) {
                    lastStr.append(originStr.substring(0, indexs.get(i) + 1));
                    lastStr.append(":"); // append插入的符号
                } else if(i < originStr.length() - 1) {
                    lastStr.append(originStr.substring(indexs.get(i - 1) + 1, indexs.get(i) + 1));
                    lastStr.append(":"); // append插入的符号
                } else {
                    // The last pass of the loop starts after the last recorded index, so it
                    // appends an empty string.
                    lastStr.append(originStr.substring(indexs.get(i - 1) + 1, originStr.length()));
                }
            }
        }
        return lastStr.toString();
    }
}
