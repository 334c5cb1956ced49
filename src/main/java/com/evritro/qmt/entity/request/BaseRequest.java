package com.evritro.qmt.entity.request;

//公共请求参数
public class BaseRequest {

}
