/*
 * Wraps one row of a multi-type list: itemType picks the row kind and one of four payload fields
 * carries its data. getItemType, required by the adapter library's MultiItemEntity, just returns
 * the stored itemType. Nothing ties it to which payload is set, so callers must set both together.
 */
package com.quasanex.app.huov7.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Java serialization of an instance also serializes each non-null payload field, so those payload
 * types must be serializable too or writing fails.
 */
public class HomeMultiTypeBean implements MultiItemEntity,Serializable{
    public GameListJingxuanBean.GameJingxuanBean gameListJingxuanBean;
    public HomeTopTypeBean homeTopTypeBean;
    public HomeHuodongBean homeHuodongBean;
    public HomeZhuantiListBean zhuantiListBean;
    /**
     * Stays 0 until setItemType is called; the fields are also public, so they can be written
     * without the setters.
     */
    public int itemType;


    public GameListJingxuanBean.GameJingxuanBean getGameListJingxuanBean() {
        return gameListJingxuanBean;
    }

    public void setGameListJingxuanBean(GameListJingxuanBean.GameJingxuanBean gameListJingxuanBean) {
        this.gameListJingxuanBean = gameListJingxuanBean;
    }

    public HomeHuodongBean getHomeHuodongBean() {
        return homeHuodongBean;
    }

    public void setHomeHuodongBean(HomeHuodongBean homeHuodongBean) {
        this.homeHuodongBean = homeHuodongBean;
    }

    public HomeTopTypeBean getHomeTopTypeBean() {
        return homeTopTypeBean;
    }

    public HomeZhuantiListBean getZhuantiListBean() {
        return zhuantiListBean;
    }

    public void setHomeTopTypeBean(HomeTopTypeBean homeTopTypeBean) {
        this.homeTopTypeBean = homeTopTypeBean;
    }
    public void setZhuantiListBean(HomeZhuantiListBean zhuantiListBean) {
        this.zhuantiListBean = zhuantiListBean;
    }

    @Override
    public int getItemType() {
        return itemType;
    }


    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

}
