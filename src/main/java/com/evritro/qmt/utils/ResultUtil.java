/*
 * Gates a parsed server reply before callers use its data; a null reply gets a fixed
 * network-failure toast instead of the server's msg.
 */
package com.evritro.qmt.utils;

import android.content.Context;
import android.widget.Toast;

import com.evritro.qmt.entity.result.BaseResult;

public class ResultUtil {
    //code 为 1 表示成功，否则提示服务器返回的信息
    public static boolean checkCode(Context context, BaseResult result) {
        if (result != null && result.getCode() == 1) {
            return true;
        }
        Toast.makeText(context, result == null ? "网络无法连接，请稍后再试!" : result.getMsg(), Toast.LENGTH_SHORT).show();
        return false;
    }
}
