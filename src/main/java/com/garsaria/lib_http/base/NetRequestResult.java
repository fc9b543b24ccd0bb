package com.garsaria.lib_http.base;

/**
 * The server's reply envelope, read by Gson:
 * {"code":200,"message":"…","success":true,"result":{"successData":…,"failData":{"code":…,"msg":"…"}}}.
 * successData is the payload (type T) when success is true; failData says why otherwise.
 */
public class NetRequestResult<T> {

    private int code;
    private String message;
    private boolean success;
    private Result<T> result;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public Result<T> getResult() {
        return result;
    }

    /**
     * Gson leaves whichever half the reply omits as null, so read successData only when isSuccess
     * is true.
     */
    public static class Result<T> {

        private T successData;
        private FailData failData;

        public T getSuccessData() {
            return successData;
        }

        public FailData getFailData() {
            return failData;
        }
    }

    /**
     * code and msg stay 0 and null when the reply's failData lacks them.
     */
    public static class FailData {

        private int code;
        private String msg;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }
    }
}
