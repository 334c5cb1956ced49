package com.evritro.qmt.entity.event;

//文章收藏状态改变时发出
public class CollectEvent {
}
