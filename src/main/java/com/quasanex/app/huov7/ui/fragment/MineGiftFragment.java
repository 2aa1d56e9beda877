/*
 * Reuses GiftListFragment unchanged except for the endpoint, which listPath switches to
 * user/gift/list.
 */
package com.quasanex.app.huov7.ui.fragment;

/**
 * 我的礼包: the gifts the user has claimed, each with its code to copy.
 */
public class MineGiftFragment extends GiftListFragment {

    @Override
    protected String listPath() {
        return "user/gift/list";
    }
}
