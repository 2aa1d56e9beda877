/*
 * Holds a page of entries: a count kept as a string and a list of HomeBean items. Each HomeBean
 * pairs a type string with a featured-game item and a topic-list item. The accessors store
 * whatever they are given, so which payload is filled for a given type is up to whoever builds the
 * object.
 */
package com.quasanex.app.huov7.model;

import java.util.ArrayList;

public class HomeListBean {

    String count;
    ArrayList<HomeBean> list;

    public String getCount() {
        return count;
    }

    public ArrayList<HomeBean> getList() {
        return list;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public void setList(ArrayList<HomeBean> list) {
        this.list = list;
    }

    /**
     * Non-static inner class, so creating one with new needs an enclosing HomeListBean instance.
     */
    public class HomeBean {
        GameListJingxuanBean.GameJingxuanBean jingxuanItem;
        String type;
        HomeZhuantiListBean zhuantiItem;

        public GameListJingxuanBean.GameJingxuanBean getJingxuanItem() {
            return jingxuanItem;
        }

        public String getType() {
            return type;
        }

        public HomeZhuantiListBean getZhuantiItem() {
            return zhuantiItem;
        }

        public void setJingxuanItem(GameListJingxuanBean.GameJingxuanBean jingxuanItem) {
            this.jingxuanItem = jingxuanItem;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setZhuantiItem(HomeZhuantiListBean zhuantiItem) {
            this.zhuantiItem = zhuantiItem;
        }
    }
}
