/*
 * Common response envelope holding an int code and a msg. EditUserActivity passes each result to
 * ResultUtil.checkCode before it reads the data.
 */
package com.evritro.qmt.entity.result;

//code 为 1 表示成功
public class BaseResult {
    private int code;
    private String msg;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
