// Stand-in for the app's SDK: the {code, msg, data} answer that bridge methods give pages (as JSON).
package com.yy.mobile.util.javascript;

public class ResultData {
    public int code;
    public String msg;
    public Object data;
    public int result;

    public ResultData() {
    }

    public ResultData(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "ResultData{code=" + code + ", msg=" + msg + ", data=" + data + ", result=" + result + '}';
    }
}
